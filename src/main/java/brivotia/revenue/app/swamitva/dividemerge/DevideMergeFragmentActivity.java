/*
 * Hosts two tabs for one village, choosing plots from a list (DevideMergeListFragment) or from a
 * map (DevideMergeMapFragment), in a CustomViewPager. The village code and name arrive as Intent
 * extras, and the code is forwarded to both fragments through their argument bundles. The static
 * MultiCheckPlotListAdapter.selectedModelList is cleared on every resume and on back, so
 * selections do not carry over between visits.
 */
package brivotia.revenue.app.swamitva.dividemerge;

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
    String villageName;
    String villageCode;
    String totalAreaOfSelectedKhasra;
    Intent intent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_khasra_list);
        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        TextView text_title = (TextView) this.findViewById(R.id.text_title);
        // Any exception while reading extras or setting the title is printed and skipped, so the
        // tabs below are still set up.
        try {
            villageName = intent.getStringExtra("VILLAGE_NAME");
            villageCode = intent.getStringExtra("VILLAGE_CODE");
            // The title is set only when a name is present, giving for example "X [123]
            // विभाजन/विलय"; otherwise the layout's default text stays.
            if (villageName != null && !"".equals(villageName)) {
                text_title.setText(villageName + " [" + villageCode + "]  विभाजन/विलय");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        // The tabs read "choose from list" and "choose from map"; their order must match the
        // positions handled in PagerAdapter.getItem.
        tabLayout.addTab(tabLayout.newTab().setText("सूची से चुने"));
        tabLayout.addTab(tabLayout.newTab().setText("मैप से चुने"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final CustomViewPager viewPager = (CustomViewPager) this.findViewById(R.id.pager);
        // Page changes are driven by the tab listener through setCurrentItem; paging is passed to
        // CustomViewPager as disabled.
        viewPager.setPagingEnabled(false);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);
        // The tab count is read after both tabs are added, so the pager gets 2 pages.
        PagerAdapter adapter = new PagerAdapter(this.getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the tab indicator in step with the pager, while the tab listener below moves the
        // pager when a tab is picked.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish is called before delegating, so up navigation always closes this screen.
        finish();
        return super.onSupportNavigateUp();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // CLEAR_TOP finishes any activities above an existing dashboard in the task instead of
            // stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared plot selection as the screen is left by back.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also clears the selection on every resume, including a return from another screen, so
        // any plots selected before leaving are dropped.
        MultiCheckPlotListAdapter.selectedModelList.clear();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource in this method.
        return true;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new DevideMergeListFragment();
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("VILLAGE_CODE", villageCode);
                    fragment.setArguments(bundle0);
                    break;
                case 1:
                    fragment = new DevideMergeMapFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("VILLAGE_CODE", villageCode);
                    fragment.setArguments(bundle);
                    break;
                default:
                    return null;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Equals the tab count passed in, so pages and tabs stay one-to-one.
            return mNumOfTabs;
        }
    }
}
