/*
 * Lists the help-and-support items that are not videos, using a DataViewModel shared with the host
 * activity. onCreate fetches the view model. onCreateView shows a progress dialog, binds an empty
 * list to the RecyclerView, observes the view model's data and then asks it to load. Each
 * non-empty response replaces the list contents with its non-VIDEO items and refreshes the
 * adapter. The dialog is dismissed on every response and when the view is destroyed.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.localuser.adapter.DocumentListAdapter;
import brivotia.revenue.app.localuser.dto.HelpnSupportAttributeTypeItem;
import brivotia.revenue.app.localuser.viewmodel.DataViewModel;

public class DocsFragment extends Fragment {
    List<HelpnSupportAttributeTypeItem> listDocs;
    private RecyclerView recyclerView;
    private DataViewModel viewModel;
    private DocumentListAdapter adapter;
    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one instance with anything else in that
        // activity that asks for DataViewModel.
        this.viewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_docs, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        init();
        return view;
    }

    private void init() {
        showProgress();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter holds this same list object, and the observer changes it in place.
        // Reassigning listDocs would leave the adapter showing the old list.
        listDocs = new ArrayList<>();
        adapter = new DocumentListAdapter(getContext(), listDocs);
        recyclerView.setAdapter(adapter);
        try {
            // Tied to the view's lifecycle, so updates stop once this view is destroyed. A null or
            // empty response leaves the list unchanged, and the dialog is dismissed either way.
            viewModel.getData(getActivity()).observe(getViewLifecycleOwner(), lyHelpResponse -> {
                if (lyHelpResponse != null && !lyHelpResponse.getHelpnSupportAttributeType().isEmpty()) {
                    listDocs.clear();
                    for (HelpnSupportAttributeTypeItem item : lyHelpResponse.getHelpnSupportAttributeType()) {
                        // The comparison ignores case, so "video" or "Video" items are also left
                        // out.
                        if (!item.getContentType().equalsIgnoreCase("VIDEO")) {
                            listDocs.add(item);
                            Log.d("ListDocsItems", "DocumentList: " + listDocs);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    dismissProgress();
                }
                dismissProgress();
            });
            // The observer is registered before the load is requested.
            viewModel.loadData(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog is not left showing after the list it
        // covered is gone.
        dismissProgress();
        super.onDestroyView();
    }

    /**
     * Closes any dialog that is still showing first, so mProgressDialog only ever refers to the
     * latest one.
     */
    public void showProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                dismissProgress();
            }
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getContext().getString(R.string.please_wait));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field makes repeat calls do nothing. The observer calls this twice on a
     * non-empty response, and onDestroyView calls it again.
     */
    public void dismissProgress() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
