/*
 * Hosts the three crop-entry tabs (single, mix, intercrop) for one khasra and, when geotagging
 * applies, feeds live location fixes to the single-crop tab. onCreate reads the khasra, village,
 * area and type extras, builds the tabs, and registers this activity for GPS and network updates
 * only if geotagging is on and a location permission is granted. Each fix goes through
 * onLocationChanged, which looks up the khasra's stored point, computes the distance in
 * calcDistance and passes the fix and distance to the SingleCropFragment that PagerAdapter keeps
 * in singleCropFragment. onStart and onStop register and remove the updates, so fixes arrive only
 * while the screen is visible.
 */
package brivotia.revenue.app.localuser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.localuser.frags.InterCropFragment;
import brivotia.revenue.app.localuser.frags.MixCropsFragment;
import brivotia.revenue.app.localuser.frags.SingleCropFragment;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * The local user's copy: hosts the localuser single, mix and intercrop entry tabs for the
 * khasra(s) of the localuser survey hub (FilledKhasraDetailActivity, EditKhasraDetailActivity,
 * SelectedKhasraActivity). When
 * geotagging applies it follows GPS and network fixes and hands each one, with the distance to the
 * khasra's stored point, to the single-crop tab; the crop forms read the last fix from the static
 * fields.
 */
public class SelectCropTypeActivity extends BaseActivity implements LocationListener {

    /** True only between onStart and onStop. */
    public static boolean active = false;
    public static String strCurrentLatitude = "", strCurrentLongitude = "";
    /** Distance in km from the last fix to the khasra's stored point. */
    public static double distance = 0;

    /**
     * These values are set once from the launching intent in onCreate; TOTAL_AREA and TYPE_TAG are
     * forwarded to the single-crop tab, and KHASRA_ID with VILLAGE_CODE select the land record
     * used for distances.
     */
    String totalAreaOfSelectedKhasra, TYPE_TAG = "", KHASRA_ID = "", villageCode = "";
    /**
     * Set by both getItem and instantiateItem, so it also points at a fragment that the fragment
     * manager restored after recreation; it stays null until tab 0 is instantiated.
     */
    SingleCropFragment singleCropFragment;
    /**
     * It stays null when geotagging does not apply or no location permission was held in onCreate,
     * and onStart and onStop then skip location handling.
     */
    private LocationManager locationManager;
    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_crop_type);
        dbHelper = DatabaseHelper.getInstance(this);
        Intent intent = getIntent();
        TYPE_TAG = intent.getStringExtra("TYPE_TAG");
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        KHASRA_ID = intent.getStringExtra("KHASRA_ID");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.single)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.mix)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.intercrop)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // With three tabs, a limit of 3 keeps every tab alive, so the entered values on each form
        // survive switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.getPosition()); }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // The database is queried only when the IS_GEOTAG extra is false, because the OR
        // short-circuits.
        boolean isGeoTag = intent.getBooleanExtra("IS_GEOTAG", false) || dbHelper.isGeoTag(KHASRA_ID);
        if (isGeoTag && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum time of 0 and a minimum distance of 0 ask for every fix the provider
            // produces; both providers report to the same onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, this);
        }
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("\u0935\u0930\u094d\u091c\u0928 \n5.0.3");
    }

    /** Distance in km (3 decimals) from the fix to the khasra's stored point; 0 without one. */
    private double calcDistance(Location currentLocation) {
        LandRecordDto column = dbHelper.getKhasraInfoFromLandRecord(villageCode, KHASRA_ID);
        // A coordinate that rounds to 0, meaning anything strictly between -0.5 and 0.5 degrees,
        // is treated as no stored point; for example, a latitude of "0.3" returns 0.
        if (Math.round(Double.parseDouble(column.getLatitude())) == 0 || Math.round(Double.parseDouble(column.getLongitude())) == 0) {
            return 0;
        }
        Location saveLocation = new Location("");
        saveLocation.setLatitude(Double.parseDouble(column.getLatitude()));
        saveLocation.setLongitude(Double.parseDouble(column.getLongitude()));
        // distanceTo returns metres; rounding to whole metres and dividing by 1000.0 gives
        // kilometres with three decimals, so 1234.6 m becomes 1235 and then 1.235 km.
        return Math.round(currentLocation.distanceTo(saveLocation)) / 1000.0;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before the single-crop tab exists are dropped, not queued.
        if (location == null || singleCropFragment == null) {
            return;
        }
        // Without stored coordinates, the fix is passed on with the static distance as it
        // currently stands, which starts at 0.
        double d = distance;
        LandRecordDto khasra = dbHelper.getKhasraInfoFromLandRecord(villageCode, KHASRA_ID);
        if (khasra.getLatitude() != null && khasra.getLongitude() != null
                && !"".equals(khasra.getLatitude()) && !"".equals(khasra.getLongitude())) {
            d = calcDistance(location);
        }
        // The coordinates are turned into strings by concatenating with the empty string, in
        // Java's default double format.
        singleCropFragment.updateLatLong(location.getLatitude() + "", location.getLongitude() + "", d);
    }

    @Override
    public void onProviderDisabled(String provider) { }
    @Override
    public void onProviderEnabled(String provider) { }
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) { }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
        // Updates are registered again here because onStop removes them; the permission is checked
        // again because it can be revoked while the activity is stopped.
        if (locationManager != null && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true without calling the superclass marks the up action as handled once the
        // activity is finished.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, LYDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Positions follow the tab order of onCreate. */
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
                    // getItem runs only when the adapter has no saved fragment for the position,
                    // so the arguments bundle is attached only to newly created single-crop
                    // fragments.
                    singleCropFragment = new SingleCropFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TOTAL_AREA", totalAreaOfSelectedKhasra);
                    bundle.putString("TYPE_TAG", TYPE_TAG);
                    singleCropFragment.setArguments(bundle);
                    return singleCropFragment;
                case 1:
                    return new MixCropsFragment();
                default:
                    return new InterCropFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                singleCropFragment = (SingleCropFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
