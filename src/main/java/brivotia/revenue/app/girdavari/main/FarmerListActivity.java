/*
 * Shows the farmer contact records of one village, read from the local database by the village
 * code passed in the launching intent, in a searchable list. onCreate loads the records and, when
 * the village has none yet, asks the helper to insert profile data and reads again. The toolbar
 * SearchView sends every query change and submit to the adapter's filter. onResume rebuilds the
 * adapter from the database and re-applies the current query, so database changes show up and the
 * filter is kept. Tapping a row opens FarmerContactDetail with the chosen record.
 */
package brivotia.revenue.app.girdavari.main;

import android.annotation.TargetApi;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.FarmerContactInfoAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;

public class FarmerListActivity extends AppCompatActivity implements FarmerContactInfoAdapter.ContactsAdapterListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    DatabaseHelper dbHelper;
    String villageCode,villageName;
    Intent intent;

    private RecyclerView recyclerView;
    private List<FarmerContactInfoDto> contactList;
    private FarmerContactInfoAdapter mAdapter;
    private SearchView searchView;

    public FarmerListActivity(){
        this.villageCode="";
        this.villageName="";
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_list);

         setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

         dbHelper = DatabaseHelper.getInstance(this);

        intent = getIntent();
        // Both extras may be null if the caller omits them, and they replace the empty defaults
        // set in the constructor.
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");



        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        contactList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 36));


        // An empty result triggers one insert call for the village and one more read; whatever
        // that second read returns, even an empty list, goes to the adapter.
        contactList = dbHelper.getFarmerContactInfo(villageCode);
        if(contactList.size() == 0)
        {
            dbHelper.insertFarmerProfileData(villageCode);
            contactList = dbHelper.getFarmerContactInfo(villageCode);
        }
        mAdapter = new FarmerContactInfoAdapter(this, contactList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmer_info_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The menu item's action view must be the androidx SearchView imported here, or this cast
        // fails.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("खसरा या मोबाइल नंबर लिखें");
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lifts the default width cap so the expanded field can fill the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mAdapter.getFilter().filter(query);
                // Returning false lets the SearchView also run its default submit handling after
                // the list is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when query text changes
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Consuming the click here leaves expanding the field to the SearchView itself.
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

    @TargetApi(Build.VERSION_CODES.M)
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onContactSelected(FarmerContactInfoDto contact) {

        intent = new Intent(getApplicationContext(), FarmerContactDetail.class);
        // The DTO travels under the key FARMER_DETAIL, so it must be Serializable or Parcelable
        // for this putExtra overload to compile.
        intent.putExtra("FARMER_DETAIL",contact);
        startActivity(intent);
        overridePendingTransition(R.anim.left, R.anim.right);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on first start the list is read and the
        // adapter built twice; later calls pick up any database changes made while the screen was
        // hidden.
        contactList = dbHelper.getFarmerContactInfo(villageCode);
        mAdapter = new FarmerContactInfoAdapter(this, contactList, this);
        recyclerView.setAdapter(mAdapter);
        // searchView stays null until the options menu has been created, so the query is only
        // re-applied once the menu exists.
        if (searchView != null) {
            mAdapter.getFilter().filter(searchView.getQuery());
        }
    }
}
