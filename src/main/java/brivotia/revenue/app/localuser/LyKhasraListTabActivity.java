/*
 * Shows one village's khasras as six swipeable tabs, each backed by a fragment from the localuser
 * frags package. onCreate builds the toolbar title from the VILLAGE_NAME and VILLAGE_CODE extras,
 * adds the six tabs and attaches a PagerAdapter whose page count is the tab count. Two listeners
 * keep the TabLayout and ViewPager in step: a page swipe moves the tab indicator, and a tab tap
 * moves the pager. The home menu item returns to LYDashboardActivity, and the up arrow closes this
 * screen.
 */
package brivotia.revenue.app.localuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.localuser.frags.AddedCropListFragment;
import brivotia.revenue.app.localuser.frags.DiscrepancyCropFragment;
import brivotia.revenue.app.localuser.frags.KhateBarFragment;
import brivotia.revenue.app.localuser.frags.PartiallyFilledFragment;
import brivotia.revenue.app.localuser.frags.PendingCropFragment;
import brivotia.revenue.app.localuser.frags.UploadeFilledFragment;

/**
 * The local user's village screen (opened from the village list for LOCALUSER): the six khasra
 * lists of LYKhasraCardsAcivity as tabs. The fragments read VILLAGE_CODE and VILLAGE_NAME from
 * this activity's intent.
 */
public class LyKhasraListTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        // Both extras are concatenated directly, so a missing extra shows as the text "null" in
        // the title.
        toolbar.setTitle(intent.getStringExtra("VILLAGE_NAME") + " [" + intent.getStringExtra("VILLAGE_CODE") + "] की जानकारी");
        // The filter icon replaces the toolbar's default overflow (three-dot) icon for the menu
        // inflated in onCreateOptionsMenu.
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_filter));
        setSupportActionBar(toolbar);

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The order must match PagerAdapter.getItem.
        tabLayout.addTab(tabLayout.newTab().setText("सभी खसरे"));
        tabLayout.addTab(tabLayout.newTab().setText("लंबित खसरे"));
        tabLayout.addTab(tabLayout.newTab().setText("अपलोड हेतु बाकी"));
        tabLayout.addTab(tabLayout.newTab().setText("पुनःअवलोकन/अस्वीकृत"));
        tabLayout.addTab(tabLayout.newTab().setText("अपलोड खसरे"));
        tabLayout.addTab(tabLayout.newTab().setText("खाते बार"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // A limit of 1 keeps only the pages next to the current one alive;
        // FragmentStatePagerAdapter destroys farther fragments and saves their state.
        viewPager.setOffscreenPageLimit(1);
        // The page count comes from the tabs just added, so adding a tab here without a matching
        // case in getItem would show the default fragment at that position.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // This listener handles the pager-to-tab direction, and the OnTabSelectedListener below
        // handles tab-to-pager; both are needed for swipes and taps to agree.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        TextView txtVersion = findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity is finished before the superclass handles the up action, so up always
        // closes this screen rather than relying on a declared parent.
        finish();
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
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing dashboard instance
            // and brings that instance forward, instead of stacking a second dashboard.
            Intent intent = new Intent(this, LYDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int numOfTabs) {
            super(fm);
            mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AddedCropListFragment();
                case 1:
                    return new PendingCropFragment();
                case 2:
                    return new PartiallyFilledFragment();
                case 3:
                    return new DiscrepancyCropFragment();
                case 4:
                    return new UploadeFilledFragment();
                default:
                    // Any position from 5 upward falls through to this fragment; with a count of
                    // 6, only position 5 reaches it.
                    return new KhateBarFragment();
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
