/*
 * Shows three crop-type tabs (single, mix, intercrop) for one khasra, whose details arrive as
 * intent extras. When the khasra needs geotagging, it asks for location permissions, prompts to
 * turn location on, and registers itself for GPS and network fixes. Each fix is compared with the
 * khasra's stored coordinates from DatabaseHelper, and the resulting distance and the fix's
 * coordinates are pushed into the single-crop fragment. The inner adapter keeps the
 * singleCropFragment field pointing at the live fragment so that onLocationChanged can reach it.
 * Updates are registered in onStart and removed in onStop and on back press.
 */
package brivotia.revenue.app.supervisor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.tabs.TabLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.fragment.InterCropFragment;
import brivotia.revenue.app.girdavari.fragment.MixCropsFragment;
import brivotia.revenue.app.girdavari.fragment.SingleCropFragment;

public class SupervisorSelectCropTypeActivity extends AppCompatActivity implements LocationListener {

    String totalAreaOfSelectedKhasra;
    SingleCropFragment singleCropFragment;
    /**
     * These four are filled from intent extras in onCreate and are null if the caller left an
     * extra out, because getStringExtra returns null and replaces the empty initial value.
     */
    String TYPE_TAG = "";
    String KHASRA_NUMBER = "";
    String KHASRA_ID = "";
    String villageCode = "";

    /**
     * Request code for the location-settings dialog opened by startResolutionForResult; the
     * dialog's outcome comes back to onActivityResult with this code.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;

    /**
     * Static flag that is true only between onStart and onStop of the most recent instance.
     */
    public static boolean active = false;
    /**
     * Request code for the runtime permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_CODE = 4;

    /**
     * Device coordinates as text, written only inside calcDistance. They stay empty until a fix
     * arrives for a khasra whose stored coordinates are set and do not round to zero.
     */
    public static String strCurrentLatitude = "", strCurrentLongitude = "";
    private LocationManager locationManager;

    /**
     * Decides in onCreate whether location tracking starts at all; being static, it keeps the last
     * instance's value.
     */
    public static boolean isGeoTag = false;
    boolean IS_GEOTAG = false;
    Intent intent;

    /**
     * Last computed distance in km, kept between fixes, so a fix for a khasra without stored
     * coordinates reports the previous value (0 at first).
     */
    double distance = 0;

    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_crop_type);

        dbHelper = DatabaseHelper.getInstance(SupervisorSelectCropTypeActivity.this);
        intent = getIntent();
        TYPE_TAG = intent.getStringExtra("TYPE_TAG");
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        KHASRA_NUMBER = intent.getStringExtra("KHASRA_NUMBER");
        KHASRA_ID = intent.getStringExtra("KHASRA_ID");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.single)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mix)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.intercrop)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // With three tabs, a limit of 3 keeps every tab fragment alive while swiping, so the
        // single-crop fragment that receives location updates is not torn down when another tab is
        // shown.
        viewPager.setOffscreenPageLimit(3);

        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener and the tab listener below keep the tab strip and the pager in step in
        // both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {viewPager.setCurrentItem(tab.getPosition());}
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // The intent flag forces geotagging; otherwise the database decides for this khasra ID.
        if(IS_GEOTAG){
            isGeoTag = true;
        }else{
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        }

        if(isGeoTag) {
            // locationManager is assigned only here, so it stays null when no geotag is needed,
            // and every lifecycle hook below checks for null before touching location updates.
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // locationPermission returns true only when both permissions are already granted.
            // Otherwise it requests them, and registration waits for onRequestPermissionsResult.
            if (locationPermission()) {
                requestLocationPermission();
            }
        }

        TextView txt_app_version = (TextView)findViewById(R.id.txt_app_version);
        String str = "\u0935\u0930\u094d\u091c\u0928 \n3.9.4";
        txt_app_version.setText(str);
    }

    /**
     * Registers for GPS and network fixes with zero minimum time and distance, so every fix from
     * either provider reaches onLocationChanged. It needs only one of the two permissions, while
     * locationPermission checks for both. With neither granted, it does nothing.
     */
    private void requestLocationPermission() {
        if(ActivityCompat.checkSelfPermission(SupervisorSelectCropTypeActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(SupervisorSelectCropTypeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, SupervisorSelectCropTypeActivity.this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, this);
        }
    }
    /**
     * With both permissions granted, it opens the settings prompt when a provider is off and
     * returns true. Otherwise, on Android 6.0 and above, it requests both permissions and returns
     * false.
     */
    private boolean locationPermission() {
        if(ContextCompat.checkSelfPermission(SupervisorSelectCropTypeActivity.this,  Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(SupervisorSelectCropTypeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED) {

            // The prompt appears if either provider is off; both must be on to skip it.
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                Log.e("denied","GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(SupervisorSelectCropTypeActivity.this);
            }else{
                Log.e("denied","GPS_PROVIDER_Enable");
            }
            return true;
        }

        // Below API 23, permissions are granted at install time, so there is nothing to request
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
        }
        return false;
    }
    /**
     * Asks Play services whether the device's settings meet a balanced-power request with a 10 s
     * interval and a 5 s fastest interval. When they do not but the user can fix them, the system
     * dialog is shown.
     */
    private void displayLocationSettingsRequest(Context context) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client exists only for this one check, so it is disconnected as soon as the
                // answer arrives.
                googleApiClient.disconnect();
                // SUCCESS and any other code fall through with no action; only RESOLUTION_REQUIRED
                // opens the dialog.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(SupervisorSelectCropTypeActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("ritu", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("ritu", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    // Calculate distance in km between two lat-long
    private double calcDistance(Location currentLocation){
        double _distance = 0;
        // Both stored values are parsed as doubles, so the caller has to make sure neither is
        // empty.
        LandRecordDto column = dbHelper.getKhasraInfoFromLandRecord(villageCode, KHASRA_ID);
        // A stored value that rounds to 0, from -0.5 up to but not including 0.5 degrees, counts
        // as unset. The method then returns 0 without updating the static coordinate strings.
        if(Math.round(Double.parseDouble(column.getLatitude())) == 0 || Math.round(Double.parseDouble(column.getLongitude())) == 0){
            return _distance;
        }

        Location currentLocation1 = new Location("");
        currentLocation1.setLatitude(currentLocation.getLatitude());
        currentLocation1.setLongitude(currentLocation.getLongitude());
        strCurrentLatitude = ""+currentLocation.getLatitude();
        strCurrentLongitude = ""+currentLocation.getLongitude();

        Location saveLocation = new Location("");
        saveLocation.setLatitude(Double.parseDouble(column.getLatitude()));
        saveLocation.setLongitude(Double.parseDouble(column.getLongitude()));

        // Get distance in (km)
        float meter = currentLocation1.distanceTo(saveLocation);
        // Example: 1234.56 m gives 1.23456 km, and the rounding below turns this into
        // Math.round(1234.56) = 1235, which is 1.235 km.
        _distance = meter / 1000;

        // Round 3 digit after decimal point
        _distance = (Math.round(_distance * 1000.0))/1000.0;

        return _distance;
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
        // Registers again after onStop removed the updates; the manager is null when geotagging is
        // off.
        if(locationManager!=null)
            requestLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries registration after the permission dialog closes. requestLocationPermission
        // checks the grants itself, so a denial just leaves updates off.
        if(requestCode == LOCATION_CODE && locationManager!=null)
            requestLocationPermission();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops location updates while the screen is hidden. onStart registers them again.
        active = false;
        if(locationManager!=null)
            locationManager.removeUpdates(SupervisorSelectCropTypeActivity.this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes updates right away; onStop would also remove them once the screen is hidden.
        if(locationManager!=null)
            locationManager.removeUpdates(SupervisorSelectCropTypeActivity.this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return super.onSupportNavigateUp();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // FLAG_ACTIVITY_CLEAR_TOP: if the dashboard is already in the task, the screens above it,
        // this one included, are closed.
        if(item.getItemId() == R.id.action_home){
            Intent intent = new Intent(SupervisorSelectCropTypeActivity.this,MisDashboardReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread, because the updates were requested there, for every fix from both
     * providers. Each call reads the khasra record once here and once more inside calcDistance.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(location!= null) {

            // Calculate distance
            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(villageCode, KHASRA_ID);
            // If either stored coordinate is empty, distance keeps its previous value, which is 0
            // at start.
            if(!khasraInfoFromLandRecord.getLatitude().equalsIgnoreCase("") && !khasraInfoFromLandRecord.getLongitude().equalsIgnoreCase(""))
                distance = calcDistance(location);

            // singleCropFragment is assigned in the adapter's getItem(0) and instantiateItem for position 0.
            singleCropFragment.updateLatLong(location.getLatitude()+"", location.getLongitude()+"", distance);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {}

    /**
     * Creates tab fragments on demand. FragmentStatePagerAdapter saves and restores their state,
     * which is why instantiateItem also captures tab 0.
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
                    singleCropFragment = new SingleCropFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TOTAL_AREA", totalAreaOfSelectedKhasra);
                    bundle.putString("TYPE_TAG", TYPE_TAG);
                    singleCropFragment.setArguments(bundle);
                    return singleCropFragment;
                case 1:
                    return new MixCropsFragment();
                case 2:
                    return new InterCropFragment();
                default:
                    // Not reached in practice, since getCount returns the tab count of 3.
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0)
                singleCropFragment = (SingleCropFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
