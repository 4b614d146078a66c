/*
 * Lists help-and-support items whose content type is VIDEO in a RecyclerView, loaded through a
 * DataViewModel shared with the host activity. onCreateView shows a non-cancelable progress
 * dialog, attaches an adapter over a list that is later refilled in place, registers an observer
 * and only then asks the model to load. The dialog is dismissed when a response arrives or the
 * view is destroyed.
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
import brivotia.revenue.app.localuser.adapter.VideoListAdapter;
import brivotia.revenue.app.localuser.dto.HelpnSupportAttributeTypeItem;
import brivotia.revenue.app.localuser.viewmodel.DataViewModel;

public class VideoFragment extends Fragment {
    private  DataViewModel viewModel;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    public ProgressDialog mProgressDialog;
    List<HelpnSupportAttributeTypeItem>listVideo;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the model to the activity keeps it across fragment recreation and shares it with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewVideos);
        init();
        return view;
    }
    private void init() {
        showProgress();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listVideo = new ArrayList<>();
        // The adapter keeps this same list instance, so clearing and refilling listVideo and then
        // notifying refreshes the rows without a new adapter.
        adapter = new VideoListAdapter(getContext(),listVideo);
        recyclerView.setAdapter(adapter);
        try{
            // The observer is tied to the view lifecycle, so it stops with the view. The dialog
            // is dismissed once a response arrives, even if it is null or empty.
            viewModel.getData(getActivity()).observe(getViewLifecycleOwner(), response -> {
                // A null or empty response leaves the current list as it was.
                if (response != null && !response.getHelpnSupportAttributeType().isEmpty()) {
                    listVideo.clear();
                  for (HelpnSupportAttributeTypeItem answer : response.getHelpnSupportAttributeType()) {

                        // Matching ignores case; items with any other content type are left out.
                        if (answer.getContentType().equalsIgnoreCase("VIDEO")) {
                            listVideo.add(answer);
                          Log.d("ListVideoItems","VideoList: "+answer);
                        }
                        adapter.notifyDataSetChanged();
                      dismissProgress();
                    }
                }
                dismissProgress();
            });
            // Loading is requested after the observer is registered, so the result reaches it.
            viewModel.loadData(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view.
        dismissProgress();
        super.onDestroyView();
    }
    public void showProgress() {
        try {
            // Any dialog still showing is closed first, so only one is ever on screen.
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
    public void dismissProgress() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                // Nulling the field makes later calls, such as the second one after a response, do
                // nothing.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
