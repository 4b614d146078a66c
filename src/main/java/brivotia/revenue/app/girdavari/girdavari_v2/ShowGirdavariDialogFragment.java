/*
 * Dialog showing a khasra's header details and three crop lists, with accept, review and reject
 * buttons for the farmer's entry. newInstance puts the header values into the arguments that
 * onCreateView reads. updateList can be called before or after the view exists: the lists are
 * stored and bound once the view is there. Button clicks pass the current farmer list to the host
 * activity, which is cast to the callback interface when the dialog attaches.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Review dialog of the survey hub: the satellite (AI), farmer and patwari crops of one khasra side
 * by side. Accept, review and reject of the farmer's entry go to the host, which must implement
 * IGirdawariDialogActionPerform.
 */
public class ShowGirdavariDialogFragment extends DialogFragment {

    public interface IGirdawariDialogActionPerform {
        void onAcceptClickListener(ArrayList<SavedCropDto> kisanCropList);

        void onReviewClickListener(ArrayList<SavedCropDto> kisanCropList);

        void onRejectClickListener(ArrayList<SavedCropDto> kisanCropList);
    }

    private ArrayList<AICropListItem> aiCropList = new ArrayList<>();
    private ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
    private ArrayList<SavedCropDto> patwariCropList = new ArrayList<>();
    private IGirdawariDialogActionPerform listener;
    private View rootView;

    public static ShowGirdavariDialogFragment newInstance(String farmerName, String khasraNumber, String area, String farmerLatLong, String villageCode) {
        ShowGirdavariDialogFragment fragment = new ShowGirdavariDialogFragment();
        Bundle args = new Bundle();
        args.putString("FARMER_NAME", farmerName);
        args.putString("KHASRA_NUMBER", khasraNumber);
        args.putString("KHASRA_AREA", area);
        args.putString("FARMER_LAT_LONG", farmerLatLong);
        args.putString("VILLAGE_CODE", villageCode);
        fragment.setArguments(args);
        return fragment;
    }

    /** Sets the three lists; an open dialog shows them at once. */
    public void updateList(ArrayList<AICropListItem> ai, ArrayList<SavedCropDto> farmer, ArrayList<SavedCropDto> patwari) {
        // The caller's lists are stored as given, so the dialog shows the contents they hold at
        // bind time.
        aiCropList = ai;
        kisanCropList = farmer;
        patwariCropList = patwari;
        // Before onCreateView there is no view to bind; onCreateView calls bindLists itself.
        if (rootView != null) {
            bindLists();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException at attach if the host does not implement the callback
        // interface.
        listener = (IGirdawariDialogActionPerform) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_show_girdavari, container, false);
        // requireArguments throws if no arguments were set, so the dialog must be created through
        // newInstance.
        Bundle args = requireArguments();
        ((TextView) rootView.findViewById(R.id.input_name)).setText("नाम- " + args.getString("FARMER_NAME"));
        ((TextView) rootView.findViewById(R.id.input_khasra_no)).setText("खसरा नंबर- " + args.getString("KHASRA_NUMBER") + " [LGD -" + args.getString("VILLAGE_CODE") + "]");
        ((TextView) rootView.findViewById(R.id.input_area)).setText("क्षेत्र (हे.)- " + args.getString("KHASRA_AREA"));
        ((TextView) rootView.findViewById(R.id.txt_distance)).setText(args.getString("FARMER_LAT_LONG"));
        for (int id : new int[]{R.id.recyclerAI, R.id.recyclerGIR, R.id.recyclerPatwari}) {
            ((RecyclerView) rootView.findViewById(id)).setLayoutManager(new LinearLayoutManager(getContext()));
        }
        Button btnAccept = rootView.findViewById(R.id.btn_accept);
        Button btnReview = rootView.findViewById(R.id.btn_review);
        Button btnReject = rootView.findViewById(R.id.btn_reject);
        // Each lambda reads the kisanCropList field at click time, so a list set later by
        // updateList is what the host receives.
        btnAccept.setOnClickListener(v -> listener.onAcceptClickListener(kisanCropList));
        btnReview.setOnClickListener(v -> listener.onReviewClickListener(kisanCropList));
        btnReject.setOnClickListener(v -> listener.onRejectClickListener(kisanCropList));
        bindLists();
        return rootView;
    }

    private void bindLists() {
        // A new adapter is built for each list on every bind rather than updating the existing
        // ones.
        Context context = rootView.getContext();
        ((RecyclerView) rootView.findViewById(R.id.recyclerAI)).setAdapter(new AIListAdapter(context, aiCropList));
        ((RecyclerView) rootView.findViewById(R.id.recyclerGIR)).setAdapter(new KisanListAdapter(context, kisanCropList));
        ((RecyclerView) rootView.findViewById(R.id.recyclerPatwari)).setAdapter(new PatwariListAdapter(context, patwariCropList));
        // Each empty list shows its own "no data" text in place of its rows.
        rootView.findViewById(R.id.txt_satteliteNodata).setVisibility(aiCropList.isEmpty() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.txt_kisanNodata).setVisibility(kisanCropList.isEmpty() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.txt_patwariNodata).setVisibility(patwariCropList.isEmpty() ? View.VISIBLE : View.GONE);
        // Accept, review and reject act on the farmer's entry: without one there is nothing to decide.
        int farmerButtons = kisanCropList.isEmpty() ? View.GONE : View.VISIBLE;
        rootView.findViewById(R.id.btn_accept).setVisibility(farmerButtons);
        rootView.findViewById(R.id.btn_review).setVisibility(farmerButtons);
        rootView.findViewById(R.id.btn_reject).setVisibility(farmerButtons);
    }
}
