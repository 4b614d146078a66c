/*
 * Hosts the crop-damage khasra list for one village in a pager holding a single
 * KshatiUploadeFilledFragment. onCreate reads the village, calamity and season extras, sets the
 * title from them and sizes the pager adapter from the tab count; the tab strip holds one tab and
 * is hidden. PagerAdapter copies the same four values into the fragment's arguments. Up and back
 * both finish with RESULT_OK.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.fragment.KshatiUploadeFilledFragment;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.fragment.SingleCropFragment;

public class KshatiKhasraListTabActivity extends AppCompatActivity {
    public static boolean active = false;
    String TYPE_TAG = "";
    String KHASRA_NUMBER = "";
    String KHASRA_ID = "";
    DatabaseHelper dbHelper;
    Intent intent;
    String strVillageCode = "", strVillageName = "", strCalamityType = "", strSelectedSeason = "";
    String totalAreaOfSelectedKhasra;
    SingleCropFragment singleCropFragment;
    protected static final int REQUEST_CHECK_SETTINGS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kshati_khasra_list_tab);

        dbHelper = DatabaseHelper.getInstance(this);
        intent = getIntent();
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strCalamityType = intent.getStringExtra("CALAMITY_TYPE");
        strSelectedSeason = intent.getStringExtra("SELECTED_SEASON");

        TextView text_title = (TextView) findViewById(R.id.text_title);
        // A null extra shows as "null" in the title through string concatenation.
        text_title.setText("ग्राम : " + strVillageName + " [ " + strCalamityType + " ] क्षति जानकारी");

        TabLayout tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        // The tab is still added while hidden because its count of one sets the number of pages
        // below.
        tab_layout.setVisibility(View.GONE);
        tab_layout.addTab(tab_layout.newTab().setText("खसरे"));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(2);

        //Creating our pager adapter
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount());// Adding adapter to pager
        // The adapter's page count is fixed when it is built, from getTabCount(), here 1, so tabs
        // added later would not add pages.
        viewPager.setAdapter(adapter);
        // The two listeners keep tabs and pages in step both ways: a swipe selects the tab, and a
        // tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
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
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home) {
            // The home action always goes to DashboardActivity, whatever the user type; CLEAR_TOP
            // closes screens above an existing instance.
            Intent dashboard = new Intent(this, DashboardActivity.class);
            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboard);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the caller always gets RESULT_OK with an empty
        // intent, the same as the up arrow.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh Bundle is built for each page, reading the activity's fields at the time the
            // pager asks for that page.
            Bundle args = new Bundle();
            args.putString("VILLAGE_CODE", strVillageCode);
            args.putString("VILLAGE_NAME", strVillageName);
            args.putString("CALAMITY_TYPE", strCalamityType);
            args.putString("SELECTED_SEASON", strSelectedSeason);


            switch (position) {
                case 0:
                    // Only position 0 has a page, and getCount returns 1 here, so the null branch
                    // is not reached; the fragment also gets the activity through its constructor.
                    KshatiUploadeFilledFragment tab1 = new KshatiUploadeFilledFragment(KshatiKhasraListTabActivity.this);
                    tab1.setArguments(args);
                    return tab1;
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
