/*
 * Sets the title from VILLAGE_NAME, builds two tabs and links them to a ViewPager in both
 * directions: the pager's page change listener moves the tab selection, and the tab listener moves
 * the pager. The adapter makes the fragment for each position on demand and takes its page count
 * from the tab count, so a new tab also needs its own case in getItem.
 */
package brivotia.revenue.app.girdavari.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.fragment.UploadedKhasraListFragment;
import brivotia.revenue.app.girdavari.fragment.ZinswiseFragment;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * The report of one village (extras VILLAGE_CODE, VILLAGE_NAME, read by the fragments): crop-wise
 * areas from the local database and the khasras already uploaded, one tab each.
 */
public class ReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        TextView txtTitle = findViewById(R.id.text_title);
        // A missing VILLAGE_NAME extra is concatenated as the text "null".
        txtTitle.setText("ग्राम : " + getIntent().getStringExtra("VILLAGE_NAME") + " की रिपोर्ट");
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("फसलवार"));
        tabLayout.addTab(tabLayout.newTab().setText("अपलोड किए गए खसरे"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The count is read after both tabs are added, so the pager has two pages.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index and page index are the same, so the position is passed through
                // unchanged.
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

    public class PagerAdapter extends FragmentStatePagerAdapter {
        private final int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int numOfTabs) {
            // Only the visible page's fragment is resumed; the other is held in the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the crop-wise fragment and every other position the uploaded list,
            // which receives this activity; each call makes a new fragment instance.
            return position == 0 ? new ZinswiseFragment() : new UploadedKhasraListFragment(ReportActivity.this);
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
