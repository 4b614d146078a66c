/*
 * Lets the user pick khasras for a village either from a list or on a map, through two tabs bound
 * to a pager of two fragments. Tab selection drives the pager and pager changes update the tabs.
 * Leaving the screen by Back or Up clears the static model and selection lists in
 * `KhasraListAdapter`, so selections do not carry into the next visit.
 */
package brivotia.revenue.app.localuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.helper.CustomViewPager;
import brivotia.revenue.app.localuser.frags.ArcGisFragment;
import brivotia.revenue.app.localuser.frags.KhasraListFragment;

public class LYKhasraListActivity extends BaseActivity  {
    String villageName,villageCode,totalAreaOfSelectedKhasra;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_khasra_list);
        intent = getIntent();
        // `TOTAL_AREA` is stored here but not read anywhere else in this class.
        totalAreaOfSelectedKhasra= intent.getStringExtra("TOTAL_AREA");
        TextView txtTitle = findViewById(R.id.text_title);

        try {
            villageName = intent.getStringExtra("VILLAGE_NAME");
            villageCode = intent.getStringExtra("VILLAGE_CODE");
            // The up arrow is enabled only for a non-empty village name, but the title is set
            // either way. A missing name or code shows as "null" in the title text.
            if (null != villageName && !"".equals(villageName)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            String titleText = villageName + " [" + villageCode + "] " + "के खसरा चुनें";
            getSupportActionBar().setTitle(titleText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("सूची से चुने"));
        tabLayout.addTab(tabLayout.newTab().setText("मैप से चुने"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final CustomViewPager viewPager = findViewById(R.id.pager);
        // Paging is switched off through `setPagingEnabled(false)`, so page changes come from tab
        // selection via `setCurrentItem` in the listener below.
        viewPager.setPagingEnabled(false);

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate the list or the map.
        viewPager.setOffscreenPageLimit(2);


        // The page count is taken from the tab count (2), which keeps the adapter's positions in
        // step with the tabs above.
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        // Static lists shared with `KhasraListAdapter`, cleared so the next visit starts with no
        // models or selections.
        KhasraListAdapter.modelArrayList.clear();
        KhasraListAdapter.selectedList.clear();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // `action_home` goes back to `DashboardActivity` with `FLAG_ACTIVITY_CLEAR_TOP`, which
        // finishes the activities above an existing dashboard instance.
        if (id == R.id.action_home) {
            Intent intent = new Intent(LYKhasraListActivity.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // When the back stack is empty, the activity closes and the shared lists are cleared.
        // Otherwise only the top entry is popped and the selections are kept.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            KhasraListAdapter.modelArrayList.clear();
            KhasraListAdapter.selectedList.clear();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Returns true without inflating a menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
            mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the list fragment and position 1 is the map fragment. Any other
            // position returns null, which `getCount` never allows while the tab count is 2.
            switch (position) {
                case 0:
                    KhasraListFragment khasraListFragment = new KhasraListFragment();
                    return khasraListFragment;

                case 1:
                    ArcGisFragment arcGisFragment = new ArcGisFragment();
                    return arcGisFragment;

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
