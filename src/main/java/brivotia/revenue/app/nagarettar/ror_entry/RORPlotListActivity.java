/*
 * Lists a rural village's plots from the local database for RoR entry and narrows the list as a
 * search is typed. onCreate reads the village from the intent, sets the title and builds
 * RORPlotListAdapter with one list passed as both of its list arguments. onCreateOptionsMenu hooks
 * the toolbar search box to the adapter's filter, which runs on every change to the query.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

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
 * The rural village's plots (tbl_Plots_rural) for RoR entry. The village comes from the
 * VILLAGE_CODE and VILLAGE_NAME extras. Rural plots have no sector, so s_sector stays empty; the
 * property tagging filters by it.
 */
public class RORPlotListActivity extends BaseActivity {
    public static String s_sector = "";
    String bhucode, villageName;
    SwipeRefreshLayout mSwipeRefreshLayout;
    DatabaseHelper databaseHelper;
    RecyclerView homeRecyclerView;
    RORPlotListAdapter mRORPlotListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView and relies on the theme providing an action bar; without
        // one, getSupportActionBar() returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_ror_plot_list_activity);
        databaseHelper = DatabaseHelper.getInstance(this);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        // The title reads like "Rampur [123456] RoR प्लाट सूची"; a missing extra shows as "null".
        getSupportActionBar().setTitle(villageName + " [" + bhucode + "] RoR प्लाट सूची ");
        // The rows are read once when the activity is created, with the same second argument the
        // divide map uses, so rows changed elsewhere only show after the activity is recreated.
        ArrayList<PlotDataDto> alldataList = databaseHelper.getRuralPlotDetail(bhucode, false);
        homeRecyclerView = findViewById(R.id.recycler_view);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same list instance is passed for both adapter list arguments.
        mRORPlotListAdapter = new RORPlotListAdapter(this, alldataList, alldataList);
        homeRecyclerView.setAdapter(mRORPlotListAdapter);
        // No refresh listener is set, so the indicator is only switched off here.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard's action key shows as "done" instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling; filtering
                // has already happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the text, goes through the adapter's filter.
                mRORPlotListAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
