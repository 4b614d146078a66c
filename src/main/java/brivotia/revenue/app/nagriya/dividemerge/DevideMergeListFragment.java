/*
 * Shows the plots of one village sector as a multi-select list and opens the divide or merge
 * screen for the selection. The village code and sector come from the fragment arguments. The
 * merge and divide buttons and their containers are looked up in the host activity's layout, not
 * in this fragment's view. Each time the fragment resumes, it hides both containers and rebuilds
 * the list from the database, so a divide or merge done in the launched activity shows up on
 * return.
 */
package brivotia.revenue.app.nagriya.dividemerge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DevideMergeListFragment extends Fragment {
    RecyclerView mListView;
    DatabaseHelper databaseHelper;
    String strVillageCode = "";
    String Sector = "";
    Intent intent;

    FloatingActionButton btn_merge, btn_devide;
    RelativeLayout rel_merge, rel_devide;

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
        // Fragment arguments must be present and carry both keys. The village code read here is
        // the only extra passed on to the merge and divide activities.
        strVillageCode = getArguments().getString("VILLAGE_CODE");
        Sector = getArguments().getString("Sector");
        // These views belong to the host activity's layout, so the host must include btn_nerge,
        // btn_devide, rel_devide and rel_merge. If one is missing, the setOnClickListener calls
        // below fail.
        btn_merge = getActivity().findViewById(R.id.btn_nerge);
        btn_devide = getActivity().findViewById(R.id.btn_devide);

        rel_devide = getActivity().findViewById(R.id.rel_devide);
        rel_merge = getActivity().findViewById(R.id.rel_merge);

        btn_merge.setOnClickListener(view -> {
            intent = new Intent(getActivity(), MergePlotActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            startActivity(intent);
        });

        // DevidePlotActivity reads the first entry of MultiCheckPlotListAdapter.selectedModelList
        // in its init, so at least one plot must already be selected when this button is pressed.
        btn_devide.setOnClickListener(view -> {
            intent = new Intent(getActivity(), DevidePlotActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            startActivity(intent);
        });

    }

    /**
     * Builds a new adapter from a fresh query on every call, and onResume calls it each time. The
     * adapter receives this fragment, which exposes the visibility methods below. When the query
     * returns no rows, only a short toast is shown and the RecyclerView keeps whatever adapter it
     * already had.
     */
    private void setPlotList() {
        databaseHelper = DatabaseHelper.getInstance(getActivity());
        ArrayList<PlotDataDto> list = databaseHelper.getUrbanPlotBySector(strVillageCode, Sector, false);
        if (list.size() > 0) {
            // getView() is non-null here because onResume runs only after onViewCreated.
            mListView = getView().findViewById(R.id.Recycler_List);
            mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            MultiCheckPlotListAdapter adapter = new MultiCheckPlotListAdapter(DevideMergeListFragment.this, list);
            mListView.setAdapter(adapter);
        } else
            Toast.makeText(getActivity(), "विभाजन/विलय हेतु कोई प्लाट उपलब्ध नहीं है", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows the merge container and hides the divide one. At most one of the two containers is
     * ever visible.
     */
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

    /**
     * Runs again on return from MergePlotActivity or DevidePlotActivity. Both containers are
     * hidden before the list is reloaded, so the buttons stay hidden until the new adapter shows
     * one of them.
     */
    @Override
    public void onResume() {
        super.onResume();
        invisibleBoth();
        setPlotList();
    }

}
