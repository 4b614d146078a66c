/*
 * Lists one sector's urban plots at a time from the local database and lets the search box filter
 * the shown list. onCreate loads every plot of the village once into alldataList and fills the
 * sector spinner. It then relies on the spinner's selection callback, which Android also fires for
 * the first item once the spinner has items, to set s_sector and build the first adapter. setList
 * replaces the adapter on each sector pick and passes it both the sector's rows and the
 * whole-village list. The search view sends each change of its text to the current adapter's
 * filter.
 */
package brivotia.revenue.app.nagriya.ror_entry;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

/**
 * The urban village's plots for RoR entry, one sector at a time (tbl_Plots_urban is keyed by
 * village and sector). The village comes from the VILLAGE_CODE and VILLAGE_NAME extras; the
 * picked sector is kept in s_sector, which the plot rows and the property tagging read.
 */
public class RORPlotListActivity extends BaseActivity {
    /**
     * Static, so other screens read the sector picked here; it is "" when the village has no
     * sectors.
     */
    public static String s_sector = "";
    String bhucode, villageName;
    SwipeRefreshLayout mSwipeRefreshLayout;
    DatabaseHelper databaseHelper;
    RecyclerView homeRecyclerView;
    RORPlotListAdapter mRORPlotListAdapter;
    /**
     * Every plot of the village, loaded once and handed to each sector's adapter.
     */
    ArrayList<PlotDataDto> alldataList = new ArrayList<>();
    Spinner sp_sector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_ror_plot_list_activity);
        databaseHelper = DatabaseHelper.getInstance(this);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        homeRecyclerView = findViewById(R.id.recycler_view);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        getSupportActionBar().setTitle(villageName + " [" + bhucode + "] RoR प्लाट सूची ");
        alldataList = databaseHelper.getUrbanPlotDetail(bhucode, false);
        sp_sector = findViewById(R.id.sp_sector);
        sp_sector.setVisibility(View.VISIBLE);
        // Sector names come from the local plot table of this village only.
        sp_sector.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, databaseHelper.getAllUrbanPlotSector(bhucode)));
        // Picking a sector shows that sector's plots; search still covers the whole village.
        sp_sector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                s_sector = parent.getItemAtPosition(position).toString();
                // Each pick queries the database again for that sector's plots.
                setList(databaseHelper.getUrbanPlotBySector(bhucode, s_sector, false));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With no sectors the selection callback never runs, so no list is shown. s_sector is
        // reset so that a sector left from an earlier visit is not kept.
        if (sp_sector.getAdapter().getCount() == 0) {
            s_sector = "";
            showToast("सेक्टर उपलब्ध नहीं है");
        }
    }

    private void setList(ArrayList<PlotDataDto> mList) {
        // A new adapter per sector, so any search text typed earlier no longer applies to the new
        // list.
        mRORPlotListAdapter = new RORPlotListAdapter(this, mList, alldataList);
        homeRecyclerView.setAdapter(mRORPlotListAdapter);
        // Also stops the refresh spinner if a swipe started it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the search view's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before any sector is picked there is no adapter, and typing does nothing.
                if (mRORPlotListAdapter != null) mRORPlotListAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
