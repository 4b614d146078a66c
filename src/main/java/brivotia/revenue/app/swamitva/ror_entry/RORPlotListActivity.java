/*
 * Lists the RoR plots of one village, whose code and name come in the VILLAGE_CODE and
 * VILLAGE_NAME extras, using data from the local DatabaseHelper. onCreate loads every plot once
 * into alldataList and shows it through RORPlotListAdapter. The same list also backs the search
 * box, which passes each typed query to the adapter's filter. A sector spinner is filled and wired
 * to rebuild the list per sector, but it is hidden right away, so the first screen is the
 * unfiltered list. The chosen sector is held in a static field, so it outlives this activity
 * instance.
 */
package brivotia.revenue.app.swamitva.ror_entry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import brivotia.revenue.app.swamitva.renumbring.PlotMapping;

public class RORPlotListActivity extends BaseActivity {
    String bhucode, villageName;
    SwipeRefreshLayout mSwipeRefreshLayout;
    DatabaseHelper databaseHelper;
    LinearLayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    RORPlotListAdapter mRORPlotListAdapter;
    ArrayList<PlotDataDto> alldataList;
    /**
     * Static, so the last selected sector stays set across launches of this screen within the same
     * process. Empty means no sector chosen.
     */
    public static  String s_sector  = "";
    Spinner sp_sector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_ror_plot_list_activity);
        databaseHelper = DatabaseHelper.getInstance(this);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        getSupportActionBar().setTitle(villageName + " [" + bhucode + "] RoR प्लाट सूची ");
        sp_sector = findViewById(R.id.sp_sector);
        try {
            // This full list is the search source for every adapter this activity builds,
            // including the per-sector ones.
            alldataList = databaseHelper.getSwamitvaPlotDetail(bhucode, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner entries come from the sectors the database reports for this village.
        ArrayList<String> allSectors = databaseHelper.getAllPlotSector(bhucode);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, allSectors);
        sp_sector.setAdapter(adapter);
        sp_sector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // An empty sector still triggers the rebuild before the toast asks the user to
                // pick a sector.
                s_sector = parent.getItemAtPosition(position).toString();
                setList(alldataList);
                if (s_sector.equals("")){
                    showToast("सेक्टर चुनें");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The spinner is hidden just after being wired, so setAllList decides what first appears.
        sp_sector.setVisibility(View.GONE);
        setAllList(alldataList);
    }
    /**
     * Shows only the plots of s_sector but keeps alldataList as the adapter's search source, so a
     * search can return plots from other sectors. When the query returns no rows, nothing is
     * replaced and the previous adapter stays on screen.
     */
    private void setList(ArrayList<PlotDataDto> alldataList) {
        ArrayList<PlotDataDto> mList = databaseHelper.getSwamitvaPlotBySector(bhucode, s_sector, false);
        homeRecyclerView = findViewById(R.id.recycler_view);
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        // Both checks test the same thing, a non-empty list.
        if (!mList.isEmpty() && mList.size() > 0) {
            mRORPlotListAdapter = new RORPlotListAdapter(this, mList,alldataList);
            homeRecyclerView.setAdapter(mRORPlotListAdapter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Shows every plot, using the same list as both the displayed rows and the search source. An
     * empty list leaves the RecyclerView without an adapter.
     */
    private void setAllList(ArrayList<PlotDataDto> alldataList) {
        homeRecyclerView = findViewById(R.id.recycler_view);
        homeActivityLayoutManager = new LinearLayoutManager(this);
        homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
        if (!alldataList.isEmpty() && alldataList.size() > 0) {
            mRORPlotListAdapter = new RORPlotListAdapter(this, alldataList,alldataList);
            homeRecyclerView.setAdapter(mRORPlotListAdapter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView1 = (SearchView) searchItem.getActionView();
        searchView1.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                Log.d("newText1", newText);
                // Returning false leaves the submit to SearchView's default handling, since
                // filtering already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("newText", newText);
                try {
                    // If no adapter has been set yet (for example, no plots), mRORPlotListAdapter
                    // is null and the caught exception means typing has no effect.
                    mRORPlotListAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True marks the change as handled.
                return true;
            }
        });
        return true;
    }
    
    /**
     * Asks the user to finalize the old/new plot data. OK opens PlotMapping for this village code,
     * and the negative button closes this screen.
     */
    private void showPlotMappingAlert() {
        AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(RORPlotListActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Plot Mapping")
                .setMessage("Please finalize new old plot data before adding new ROR")
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent =new Intent(RORPlotListActivity.this, PlotMapping.class);
                        intent.putExtra("VILLAGE_CODE", bhucode);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialogBuilder.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Keeps the first occurrence of each element in its original order, comparing with equals
     * through contains. Each check scans newList, so the cost grows with the square of the size.
     * Example: [a, b, a, c] gives [a, b, c].
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        // Create a new ArrayList
        ArrayList<T> newList = new ArrayList<T>();

        // Traverse through the first list
        for (T element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }



}
