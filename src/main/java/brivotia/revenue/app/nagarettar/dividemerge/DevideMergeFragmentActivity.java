/*
 * Shows the divide/merge workspace for one village as two tabs, a plot list and a map. onCreate
 * reads VILLAGE_NAME, VILLAGE_CODE and TOTAL_AREA from the starting intent and builds the title
 * from the name and code. It then links a TabLayout and a CustomViewPager both ways, so a tab tap
 * moves the pager and a page change selects the tab. PagerAdapter gives each page fragment the
 * village code in its arguments. The static selection list in MultiCheckPlotListAdapter is cleared
 * on every resume and on back, so each visit starts with no plots selected.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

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
    Intent intent;
    /**
     * villageCode must be set in onCreate before the pager asks PagerAdapter.getItem for
     * fragments, because each fragment's arguments copy it.
     */
    String villageName,villageCode,totalAreaOfSelectedKhasra;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list);
        intent=getIntent();
        totalAreaOfSelectedKhasra =intent.getStringExtra("TOTAL_AREA");
        TextView txt_title =(TextView) findViewById(R.id.text_title);
        try {
            villageName = intent.getStringExtra("VILLAGE_NAME");
             villageCode = intent.getStringExtra("VILLAGE_CODE");
            // The title is set only for a non-empty name; otherwise the layout's own text stays.
            // For example, name "X" and code "123" give "X [123]  विभाजन/विलय".
            if (villageName != null && !"".equals(villageName)) {
                txt_title.setText(villageName + " [" + villageCode + "]  विभाजन/विलय");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tab order must match the positions in PagerAdapter.getItem: the first tab is the list
        // fragment and the second is the map fragment.
        tabLayout.addTab(tabLayout.newTab().setText("सूची से चुने"));
        tabLayout.addTab(tabLayout.newTab().setText("मैप से चुने"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.pager);
        viewPager.setPagingEnabled(false);
        // With two pages and an offscreen limit of 2, the pager keeps both fragments attached, so
        // switching tabs does not recreate the list or the map.
        viewPager.setOffscreenPageLimit(2);
        // The page count is taken from the tab count, which is 2, so pages and tabs stay
        // one-to-one.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This keeps the selected tab in step when the pager changes page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // This moves the pager when a tab is tapped; reselecting or unselecting a tab does
        // nothing.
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
        // The activity is closed before the superclass handles the up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * A FragmentStatePagerAdapter whose getItem builds a new fragment with a fresh argument bundle
     * each time the pager asks for a page.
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
                    DevideMergeListFragment listView = new DevideMergeListFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("VILLAGE_CODE",villageCode);
                    listView.setArguments(bundle);
                    return listView;
                case 1:
                    DevideMergeMapFragment mapView = new DevideMergeMapFragment();
                    Bundle bundle1=new Bundle();
                    bundle1.putString("VILLAGE_CODE",villageCode);
                    mapView.setArguments(bundle1);
                    return mapView;
                // Null is returned only for a position above 1, which the page count of 2 never
                // requests.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP, so if the dashboard is
        // already in the back stack, the activities above it are closed.
        if (item.getItemId() == R.id.action_home) {
            Intent intent =new Intent(DevideMergeFragmentActivity.this,DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared selection is cleared after the back press so selected plots do not carry over
        // into the next village opened.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on resume also drops selections when the user returns from the merge or divide
        // screens started by the list fragment.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }

    /**
     * Returns true without inflating a menu or calling the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
