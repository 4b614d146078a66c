/*
 * Lists the village's plots from the local database and wires two floating buttons that open the
 * merge or divide screen for that village. The village code comes from the fragment arguments
 * under "VILLAGE_CODE" and is passed on under the same extra name. Each time the fragment resumes,
 * it hides both action panels and rebuilds the list, so changes saved on the merge or divide
 * screen show on return. The public panel methods let the list adapter, which is handed this
 * fragment, switch which action panel is visible.
 */
package brivotia.revenue.app.swamitva.dividemerge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DevideMergeListFragment extends Fragment {

    Intent intent;
    FloatingActionButton btn_merge, btn_devide;
    DatabaseHelper databaseHelper;
    String strVillageCode = "";
    RecyclerView mListView;
    RelativeLayout rel_merge, rel_devide;

    public DevideMergeListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_devide_merge_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inIt();
    }

    private void inIt() {
        // The arguments bundle must be set; if it is null, this line throws. If the key is absent,
        // the code is null and is still forwarded to both screens.
        strVillageCode = getArguments().getString("VILLAGE_CODE");
        // These views are looked up in the host activity's layout, not in the fragment's own view.
        // If an id is not there, findViewById returns null and the listener calls below throw.
        btn_merge = getActivity().findViewById(R.id.btn_nerge);
        btn_devide = getActivity().findViewById(R.id.btn_devide);
        rel_devide = getActivity().findViewById(R.id.rel_devide);
        rel_merge = getActivity().findViewById(R.id.rel_merge);

        // Each click builds a new intent into the shared field, so only the latest one is kept.
        btn_merge.setOnClickListener(v -> {
            intent = new Intent(getActivity(), MergePlotActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            startActivity(intent);
        });
        btn_devide.setOnClickListener(v -> {
            intent = new Intent(getActivity(), DevidePlotActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            startActivity(intent);
        });

    }

    /**
     * Runs from onResume, after onViewCreated, so getView is non-null here. A new adapter and
     * layout manager are created on each call, which resets the list's scroll position.
     */
    private void setPlotList() {
        databaseHelper = DatabaseHelper.getInstance(getActivity());
        ArrayList<PlotDataDto> list = databaseHelper.getSwamitvaPlotDetail(strVillageCode, false);
        mListView = getView().findViewById(R.id.Recycler_List);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MultiCheckPlotListAdapter data = new MultiCheckPlotListAdapter(DevideMergeListFragment.this, list);
        mListView.setAdapter(data);
    }

    public void visibleMerge() {
        rel_merge.setVisibility(View.VISIBLE);
        rel_devide.setVisibility(View.GONE);
    }

    public void visibleDevide() {
        rel_merge.setVisibility(View.GONE);
        rel_devide.setVisibility(View.VISIBLE);
    }

    public void invisibleBoth() {
        rel_merge.setVisibility(View.GONE);
        rel_devide.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Panels are hidden before the list reloads, so no panel from an earlier selection stays
        // visible.
        invisibleBoth();
        setPlotList();
    }



}
