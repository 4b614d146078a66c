/*
 * Lists crop records from DatabaseHelper in a RecyclerView and filters them as the user types in
 * the toolbar's SearchView. Tapping a row opens CropProfileActivity with that record as the
 * "CROP_DETAIL" extra. The list and adapter are rebuilt on every resume, and a search query that
 * is still shown is applied again to the new adapter. searchView is set only once the options menu
 * is created, and both onBackPressed and onResume read it.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropProfileListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.main.MyDividerItemDecoration;

public class CropProfileListActivity extends AppCompatActivity implements CropProfileListAdapter.ContactsAdapterListener {
    /**
     * Holds MainActivity's simple name, not this class's.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private List<CropDetailDto> cropList;
    private CropProfileListAdapter mAdapter;
    private SearchView searchView;
    DatabaseHelper dbHelper;Intent intent;
    String villageCode = "",villageName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_profile_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        dbHelper = DatabaseHelper.getInstance(this);
        intent = getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        cropList = new ArrayList<>();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 36));
        // The "only crops" argument selects which records DatabaseHelper returns; the empty list
        // created above is replaced here.
        cropList = dbHelper.getAllCropRecord("only crops");
        // Passing this as the listener makes row taps call onContactSelected.
        mAdapter = new CropProfileListAdapter(this, cropList, this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_info_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
searchView.setQueryHint("फसल का नाम लिखें");
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Without the max-width override, the expanded search box would not stretch across the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false leaves SearchView to run its default submit action after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Reports the search item as handled; the action view does the expanding itself.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // close search view on back button pressed
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    // calling white coloured notification bar
    private void whiteNotificationBar(View view) {
        // The light status bar flag exists from API 23 (M); it gives dark icons that stay readable
        // on the white bar set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onContactSelected(CropDetailDto contact) {

        intent = new Intent(getApplicationContext(), CropProfileActivity.class);
        // CropProfileActivity reads this extra with getSerializableExtra, so the DTO goes through
        // as a Serializable.
        intent.putExtra("CROP_DETAIL",contact);
        startActivity(intent);
        // Applies the left and right animation resources to this switch of screens.
        overridePendingTransition(R.anim.left, R.anim.right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database on every resume, so changes made elsewhere show up. Any search
        // text still shown is applied again to the new adapter.
        cropList = dbHelper.getAllCropRecord("only crops");
        mAdapter = new CropProfileListAdapter(this,cropList, this);recyclerView.setAdapter(mAdapter);
        // On first start, onResume runs before the menu exists, so searchView can still be null
        // here.
        if (searchView != null && searchView.getQuery().length() > 0) {
            mAdapter.getFilter().filter(searchView.getQuery());
        }
    }
}
