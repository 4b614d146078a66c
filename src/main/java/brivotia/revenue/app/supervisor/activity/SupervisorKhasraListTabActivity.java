/*
 * onCreate fills in a missing village code, titles the toolbar, adds five tabs and pairs them with
 * a ViewPager whose adapter asks page() for each position's fragment. The page count is read from
 * the tab count, and two listeners keep the tab strip and the pager in step in both directions.
 * page() and home() are protected, so a subclass can swap the tab fragments or the screen the home
 * menu item returns to. That item opens home() with CLEAR_TOP.
 */
package brivotia.revenue.app.supervisor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.supervisor.fragments.ApprovedCropFragment;
import brivotia.revenue.app.supervisor.fragments.AssignedKhasraFragment;
import brivotia.revenue.app.supervisor.fragments.DiscrepancyCropFragment;
import brivotia.revenue.app.supervisor.fragments.NotAssignedKhasraFragment;
import brivotia.revenue.app.supervisor.fragments.PendingCropFragment;

/**
 * A reviewer's khasra lists of one village in five tabs (not assigned, assigned, pending,
 * approved, discrepancy). Opened by VillageListAdapter with VILLAGE_CODE, VILLAGE_NAME,
 * SELECTED_SEASON and fromWhere; the tab fragments read these extras from this activity's intent.
 */
public class SupervisorKhasraListTabActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_list_tab);
        Intent intent = getIntent();
        // The add-crop screens come back here with the village name only: the village is the one
        // last opened from the village list.
        if (intent.getStringExtra("VILLAGE_CODE") == null) {
            // Writing into the activity's own intent means the tab fragments, reading getIntent()
            // later, also see the filled-in code.
            intent.putExtra("VILLAGE_CODE", VillageListActivity.BHU_CODE);
        }
        String strVillageName = intent.getStringExtra("VILLAGE_NAME");
        String strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // For example, name A and code 101 give the title "A [101] की जानकारी".
        toolbar.setTitle(strVillageName + " [" + strVillageCode + "] की जानकारी");
        setSupportActionBar(toolbar);

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The order of these titles must match the positions in page(): 0 is not assigned, 1
        // assigned, 2 pending, 3 approved, 4 discrepancy.
        for (int title : new int[]{R.string.tab_not_assigned, R.string.tab_assigned, R.string.tab_pending,
                R.string.tab_approved, R.string.tab_discrepancy}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed.
        // The state adapter may destroy far-off pages and rebuild them later through getItem.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return page(position);
            }

            @Override
            public int getCount() {
                // Tying the count to the tab strip keeps pages and tabs equal, so adding a title
                // above also adds a page.
                return tabLayout.getTabCount();
            }
        });
        // Swipes move the tab indicator, and the next line makes tab taps move the pager. Without
        // both, the two would drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /** The fragment of tab position. */
    protected Fragment page(int position) {
        // Each call builds a new fragment, and any position from 4 up falls to the discrepancy
        // tab.
        switch (position) {
            case 0:
                return new NotAssignedKhasraFragment();
            case 1:
                return new AssignedKhasraFragment();
            case 2:
                return new PendingCropFragment();
            case 3:
                return new ApprovedCropFragment();
            default:
                return new DiscrepancyCropFragment();
        }
    }

    /** The reviewer's home. */
    protected Class<?> home() {
        return MisDashboardReportActivity.class;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen whatever the up navigation does afterwards.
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
            Intent intent = new Intent(this, home());
            // CLEAR_TOP closes the activities above an existing home instance in the task instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
