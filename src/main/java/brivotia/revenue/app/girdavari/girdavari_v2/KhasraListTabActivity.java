/*
 * Shows one village's khasra lists as swipeable tabs, with the set of tabs chosen by the
 * registered district code. onCreate reads the district code from the database and the village
 * name and code from the launching Intent. It then builds the tabs and links a ViewPager to the
 * TabLayout in both directions. The inner PagerAdapter reads the same district code field to map
 * each tab position to a fragment, so the labels added in onCreate and the cases in getItem must
 * stay in the same order. A menu item goes back to the dashboard.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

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
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.fragment.DiscrepancyCropFragment;
import brivotia.revenue.app.girdavari.fragment.KhateBarFragment;
import brivotia.revenue.app.girdavari.fragment.PartiallyFilledFragment;
import brivotia.revenue.app.girdavari.fragment.PendingCropFragment;
import brivotia.revenue.app.girdavari.fragment.RejectedGirdawariFragment;
import brivotia.revenue.app.girdavari.fragment.SingleCropFragment;
import brivotia.revenue.app.girdavari.fragment.UploadeFilledFragment;

public class KhasraListTabActivity extends AppCompatActivity {
    public static boolean active;
    DatabaseHelper dbHelper;
    protected static final int REQUEST_CHECK_SETTINGS = 0x2;
    Intent intent;
    String strVillageName = "";
    String strVillageCode = "";
    String strDistCode = "";
    SingleCropFragment singleCropFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list_tab);
        dbHelper = DatabaseHelper.getInstance(this);
        // This is read once here, and the inner PagerAdapter relies on this field, so it must be
        // set before the adapter below is created.
        strDistCode = dbHelper.getRegistrationDetail().getDistcode();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        intent = getIntent();

        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        // The launching Intent must carry the VILLAGE_NAME and VILLAGE_CODE extras; if either is
        // missing, the string null shows in the title.
        toolbar.setTitle(strVillageName + " [" + strVillageCode + "] की जानकारी");
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_filter));
        setSupportActionBar(toolbar);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Districts 48 and 37 get seven tabs, with two extra lists at positions 3 and 4, and all
        // other districts get five; these labels must match PagerAdapter.getItem position by
        // position.
        if (strDistCode.equals("48") || strDistCode.equals("37")) {

            tabLayout.addTab(tabLayout.newTab().setText("सभी खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("लंबित खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("अपलोड हेतु बाकी"));
            tabLayout.addTab(tabLayout.newTab().setText("सर्वेयर क्रॉप सर्वे"));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.txt_review_khasre)));
            tabLayout.addTab(tabLayout.newTab().setText("अपलोड खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("खाते बार"));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("सभी खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("लंबित खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("अपलोड हेतु बाकी"));
            tabLayout.addTab(tabLayout.newTab().setText("अपलोड खसरे"));
            tabLayout.addTab(tabLayout.newTab().setText("खाते बार"));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // One page on each side of the current one is kept alive, and the state adapter destroys
        // pages further away and saves their state.
        viewPager.setOffscreenPageLimit(1);
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab, and the listener below turns tab taps into page changes,
        // so both stay in step.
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

        TextView txtVersion = findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // If the dashboard is already in the back stack, the activities above it, this one
            // included, are cleared instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // For district 48 or 37, position 3 gives the discrepancy list, 4 the rejected list, 5
            // the uploaded list and 6 the khata list. In any other district, position 3 is already
            // the uploaded list and 4 the khata list, and 5 and 6 are never asked for because
            // getCount returns 5.
            switch (position) {
                case 0:
                    return new AddedCropListFragment();
                case 1:
                    return new PendingCropFragment();
                case 2:
                    return new PartiallyFilledFragment();
                case 3:
                    if (strDistCode.equals("48") || strDistCode.equals("37")) {
                        return new DiscrepancyCropFragment();
                    } else
                        return new UploadeFilledFragment();
                case 4:
                    if (strDistCode.equals("48") || strDistCode.equals("37")) {
                        return new RejectedGirdawariFragment();
                    } else
                        return new KhateBarFragment();
                case 5:
                    return new UploadeFilledFragment();
                case 6:
                    return new KhateBarFragment();
                default:
                    // This is never reached while mNumOfTabs matches the tabs built in onCreate.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

}
