/*
 * Lists the plots of one village and gives merge and divide actions for them. inIt runs from
 * onViewCreated: it reads VILLAGE_CODE from the fragment arguments and finds the two action
 * buttons and their panels in the host activity's view tree. Each button starts MergePlotActivity
 * or DevidePlotActivity with the village code. Every onResume hides both panels and reloads the
 * plots from the database into a MultiCheckPlotListAdapter, which receives this fragment. The
 * public visible* and invisibleBoth methods switch between the merge panel and the divide panel.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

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

    FloatingActionButton btn_merge,btn_devide;
    RecyclerView mListView;
    RelativeLayout rel_devide,rel_merge;
    DatabaseHelper databaseHelper;
    Intent intent;
    /**
     * Starts as an empty string and is replaced in inIt by the argument value, which is null if
     * the bundle has no VILLAGE_CODE.
     */
    String strVillageCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_devide_merge_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // inIt runs before onResume, so the panels and the village code exist by the time onResume
        // calls invisibleBoth and setPlotList.
        inIt();
    }

    private void inIt() {
        strVillageCode = getArguments().getString("VILLAGE_CODE");
        // These views are looked up through getActivity(), not the fragment's own view, so they
        // must be present in the host activity's layout.
        btn_merge = getActivity().findViewById(R.id.btn_nerge);
        btn_devide = getActivity().findViewById(R.id.btn_devide);
        rel_devide = getActivity().findViewById(R.id.rel_devide);
        rel_merge = getActivity().findViewById(R.id.rel_merge);
        // Each click builds a new intent in the shared intent field and passes the current village
        // code.
        btn_merge.setOnClickListener(v -> {
            intent = new Intent(getActivity(), MergePlotActivity.class);
            intent.putExtra("VILLAGE_CODE",strVillageCode);
            startActivity(intent);
        });
        btn_devide.setOnClickListener(v -> {
            intent = new Intent(getActivity(), DevidePlotActivity.class);
            intent.putExtra("VILLAGE_CODE",strVillageCode);
            startActivity(intent);
        });
    }

    /**
     * Called on every resume, so plot changes made in the merge or divide screens appear when the
     * user returns. getView() is non-null here because onViewCreated has already run.
     */
    private void setPlotList() {
        ArrayList<PlotDataDto>plotDataDtos;
        databaseHelper =DatabaseHelper.getInstance(getActivity());
        // Plots are fetched for strVillageCode with the flag false.
        plotDataDtos =databaseHelper.getRuralPlotDetail(strVillageCode,false);
        mListView=(RecyclerView)getView().findViewById(R.id.Recycler_List);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is created on each reload, and it holds a reference to this fragment.
        MultiCheckPlotListAdapter adapter=new MultiCheckPlotListAdapter(DevideMergeListFragment.this,plotDataDtos);
        mListView.setAdapter(adapter);
    }

    /**
     * Only one panel is shown at a time; showing merge hides divide.
     */
    public void visibleMerge() {
        rel_merge.setVisibility(View.VISIBLE);
        rel_devide.setVisibility(View.GONE);
    }

    /**
     * Shows the divide panel and hides merge.
     */
    public void visibleDevide() {
        rel_merge.setVisibility(View.GONE);
        rel_devide.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both panels; onResume calls this so no action panel shows until something selects one
     * again.
     */
    public void invisibleBoth() {
        rel_merge.setVisibility(View.GONE);
        rel_devide.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        invisibleBoth();
        setPlotList();
    }
}
