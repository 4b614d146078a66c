/*
 * Hosts the divide/merge screen for one village as two tabs in a CustomViewPager, backed by
 * DevideMergeListFragment and DevideMergeMapFragment. onCreate reads the village name, code,
 * sector and total area from the starting intent, sets the title, and links the tabs and the pager
 * in both directions. The inner PagerAdapter gives the list fragment the village code and sector,
 * and gives the map fragment the village code only. The static
 * MultiCheckPlotListAdapter.selectedModelList is cleared on resume and on back, so selections
 * don't carry over between visits.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.helper.CustomViewPager;

public class DevideMergeFragmentActivity extends BaseActivity {
    String villageCode, villageName, Sector;
    Intent intent;
    String totalAreaOfSelectedKhasra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list);

        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        TextView textViewTitle = (TextView) findViewById(R.id.text_title);

        // Any exception while reading extras is printed and skipped, so the tabs below are still
        // built.
        try {
            villageName = intent.getStringExtra("VILLAGE_NAME");
            villageCode = intent.getStringExtra("VILLAGE_CODE");
            Sector = getIntent().getStringExtra("Sector");

            // The title changes only for a non-empty name; for example, name "X" and code "123"
            // give "X [123]" followed by the Hindi suffix.
            if (villageName != null && !"".equals(villageName)) {
                textViewTitle.setText(villageName + " [" + villageCode + "]"+"  विभाजन/विलय");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("सूची से चुने"));
        tabLayout.addTab(tabLayout.newTab().setText("मैप से चुने"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.pager);
        viewPager.setPagingEnabled(false);
        // There are two pages, so a limit of 2 keeps both fragments alive and switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The page count comes from the tab count, so a new tab needs a matching case in getItem,
        // which returns null for any other position.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Pager-to-tab sync; the listener below does tab-to-pager, so tapping a tab is what moves
        // the page.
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
        // finish() runs first so navigating up always closes this screen, whatever the superclass
        // returns.
        finish();// close this activity and return to previous activity (if there is any)
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // If DashboardActivity is already in the back stack, CLEAR_TOP closes the activities
            // above it, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu here.
        return true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared plot selection is emptied after leaving, so the next visit starts with
        // nothing selected.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also cleared on every resume, so returning from another screen drops any selection made
        // before leaving.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }

    /**
     * FragmentStatePagerAdapter calls getItem whenever a page needs a new fragment, and it reads
     * villageCode and Sector from the activity's fields at that time. onCreate sets those fields
     * before setAdapter.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    DevideMergeListFragment fragmentListFragment = new DevideMergeListFragment();

                    Bundle bundleList = new Bundle();
                    bundleList.putString("VILLAGE_CODE", villageCode);
                    // Only the list fragment receives Sector; the map fragment gets just the
                    // village code.
                    bundleList.putString("Sector",Sector);

                    fragmentListFragment.setArguments(bundleList);
                    return fragmentListFragment;
                case 1:
                    DevideMergeMapFragment fragmentMapFragment = new DevideMergeMapFragment();
                    Bundle bundleMap = new Bundle();
                    bundleMap.putString("VILLAGE_CODE", villageCode);
                    fragmentMapFragment.setArguments(bundleMap);
                    return fragmentMapFragment;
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
