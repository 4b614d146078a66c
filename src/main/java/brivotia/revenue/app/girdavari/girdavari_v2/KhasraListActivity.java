/*
 * Hosts a single tab whose pager page is a KhasraListFragment, titles the screen with the village
 * name and code, and offers a home action back to the dashboard. Leaving by up or back also clears
 * KhasraListAdapter's static selection lists.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.fragment.KhasraListFragment;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Khasras of a village to pick for the crop survey (extras VILLAGE_CODE, VILLAGE_NAME, LAND_TYPE);
 * the save paths of the entry screens return here with CLEAR_TOP. Patwari copy of the local
 * user's LYKhasraListActivity; its map tab needs the map-selection fragment, which is not there.
 */
public class KhasraListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list);
        Intent intent = getIntent();
        String villageName = intent.getStringExtra("VILLAGE_NAME");
        String villageCode = intent.getStringExtra("VILLAGE_CODE");
        if (getSupportActionBar() != null) {
            if (villageName != null && !"".equals(villageName)) {
                // The up arrow appears only when a village name was passed; the title below is set
                // either way, with the name string appended as it is.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setTitle(villageName + " [" + villageCode + "] " + "के खसरा चुनें");
        }
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("सूची से चुने"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPager viewPager = findViewById(R.id.pager);
        // One page only, matching the single tab added above; getItem builds a new
        // KhasraListFragment whenever the pager asks for one.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new KhasraListFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Same static-list reset as onBackPressed, so leaving by the up arrow also starts the next
        // visit with nothing selected.
        KhasraListAdapter.modelArrayList.clear();
        KhasraListAdapter.selectedList.clear();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // With CLEAR_TOP, a dashboard already in the task is brought forward and the
            // activities above it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The selection lists of KhasraListAdapter are static: a later visit starts with none.
        KhasraListAdapter.modelArrayList.clear();
        KhasraListAdapter.selectedList.clear();
    }
}
