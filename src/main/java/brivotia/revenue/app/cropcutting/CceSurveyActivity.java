/*
 * Runs a six-page crop cutting survey form: a ViewPager of detail fragments kept in step with a
 * row of radio buttons and page dots, a location feed that stamps each fix onto the survey unless
 * it is under review, and a save step that validates, checks distance and writes the record
 * through the local database helper. The record lives in two public static fields, cceInfo and
 * cceSurveyDataObj, which onCreate fills either from the intent's CceInfo and its stored JSON part
 * or from shared preference values for a new survey. Location access flows from locationPermission
 * through the permission, settings dialog and activity result callbacks to
 * requestLocationPermission, which registers GPS and network updates. saveCCE_Survey runs
 * checkValidation, then the smart CCE distance and khasra checks, serializes cceSurveyDataObj back
 * into cceInfo and finishes with RESULT_OK only when the part one upload status allows changes.
 */
package brivotia.revenue.app.cropcutting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.frag.FragBasicDetail;
import brivotia.revenue.app.cropcutting.frag.FragCCEDetail;
import brivotia.revenue.app.cropcutting.frag.FragCropDetail;
import brivotia.revenue.app.cropcutting.frag.FragImageDetail;
import brivotia.revenue.app.cropcutting.frag.FragOtherDetail;
import brivotia.revenue.app.cropcutting.frag.FragYieldDetail;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.webService.clsGeneral;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

public class CceSurveyActivity extends BaseActivity implements LocationListener, CommunicatorCCE {

    /**
     * Request code shared by the runtime permission request and by the app settings screen opened
     * from showRationale; onRequestPermissionsResult and onActivityResult both branch on it.
     */
    private static final int LOCATION_CODE = 2344;
    /**
     * Request code for the location settings resolution dialog; onActivityResult uses it to tell
     * that dialog's result apart from the others.
     */
    private static final int REQUEST_CHECK_SETTINGS = 7757 ;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    /**
     * Only the length of this array is read, by addBottomDots, so it must stay equal to the six
     * pages added in setupViewPager or the current dot index can fall outside it.
     */
    private int[] layouts;
    private View snackbar;
    private LocationManager locationManager;

    private clsGeneral objGeneral;
    /**
     * Survey answers kept public and static so other classes can reach them without a reference;
     * onCreate replaces it on every launch, and saveCCE_Survey serializes it to JSON into cceInfo.
     */
    public static CceSurveyData cceSurveyDataObj;

    /**
     * True between onPause and onResume; onLocationChanged skips pushing fixes to the image
     * fragment while it is set.
     */
    private boolean isPause = false;

    /**
     * Whole-string match of up to four integer digits and an optional dot with up to four
     * decimals: "12.5" and "1234.5678" match, "12345" and "1.23456" do not; because every group is
     * optional, an empty string and a lone dot also match.
     */
    Pattern FLOAT_9_4 = Pattern
            .compile("(([0-9]{1})([0-9]{0,3})?)?(\\.[0-9]{0,4})?");

    /**
     * Assigned from the intent only on the update path of onCreate; a new survey leaves this
     * static as it was, and onLocationChanged, calcDistance, checkValidation and saveCCE_Survey
     * all read it.
     */
    public static CceInfo cceInfo;

    private RadioButton rbBasic;
    private RadioButton rbCrop;
    private RadioButton rbYield;
    private RadioButton rbCCE;
    private RadioButton rbImages;
    private RadioButton rbOther;

    public static String separatorString = "§";

    /**
     * Never changed from 0 in this class, so onPageSelected always syncs the radio buttons.
     */
    private int lastPager = 0;
    private Calendar cal;
    private DatabaseHelper mydb;
    String[] statusParts;

    //Fragment Declaration
    private FragBasicDetail fragBasicDetail;
    /**
     * Created in setupViewPager; onLocationChanged calls fragImageDetail directly to pass each fix
     * on.
     */
    private FragCropDetail fragCropDetail;
    private FragYieldDetail fragYieldDetail;
    private FragCCEDetail fragCCEDetail;
    private FragImageDetail fragImageDetail;
    private FragOtherDetail fragOtherDetail;

    /**
     * Builds a "State : name, District : name, Block : name" line from localized labels and the
     * static survey data, so onCreate must have set cceSurveyDataObj first.
     */
    public static String getSubtitleName(Context context) {
        return context.getString(R.string.state) + " : "
                + cceSurveyDataObj.getState_Name() + ", " + context.getString(R.string.district) + " : " + cceSurveyDataObj.getDistrict_Name() + ", " + context.getString(R.string.block) + " : "
                + cceSurveyDataObj.getBlock_Name();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patta_application);

        cal = Calendar.getInstance(Locale.ENGLISH);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mydb = DatabaseHelper.getInstance(this);

        // Update path rebuilds the survey answers from the JSON that saveCCE_Survey stored in
        // DataObjectPart1; a null or empty part starts from a blank CceSurveyData, while the
        // new-survey path seeds location names and codes from shared preferences.
        if (getIntent().getBooleanExtra("isForUpdate", false)) {
            cceInfo = (CceInfo) getIntent().getSerializableExtra("CCE_INFO");
            if(cceInfo.getDataObjectPart1()!=null && !cceInfo.getDataObjectPart1().equalsIgnoreCase(""))
            {
                Gson gson = new Gson();
                cceSurveyDataObj = gson.fromJson(cceInfo.getDataObjectPart1(),new TypeToken<CceSurveyData>(){}.getType());
            }
            else
            {
                cceSurveyDataObj = new CceSurveyData();
            }
        } else
           setInitialData();


        snackbar = findViewById(R.id.activity_patta_details);

        findViewById(R.id.rb_cce_survey).setVisibility(View.VISIBLE);

        rbBasic = (RadioButton) findViewById(R.id.rb_cce_survey_basic_detail);
        rbCrop = (RadioButton) findViewById(R.id.rb_cce_survey_crop_details);
        rbYield = (RadioButton) findViewById(R.id.rb_cce_survey_yield_details);
        rbCCE = (RadioButton) findViewById(R.id.rb_cce_survey_cce_details);
        rbImages = (RadioButton) findViewById(R.id.rb_cce_survey_images_details);
        rbOther = (RadioButton) findViewById(R.id.rb_cce_survey_other_details);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        // The adapter is set before layouts is assigned, but layouts must exist before
        // addBottomDots reads its length, here and on each later page change.
        setupViewPager(viewPager);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        layouts = new int[]{
                R.layout.frag2_aavedak_vivran,
                R.layout.frag2_aavedak_vivran,
                R.layout.frag2_aavedak_vivran,
                R.layout.frag2_aavedak_vivran,
                R.layout.frag3_chatursima_vivaran,
                R.layout.frag3_chatursima_vivaran
        };
        addBottomDots(0);

        // Each radio button moves the pager to its fixed index, 0 to 5 in setupViewPager order;
        // onPageSelected does the reverse, so the two stay in step whichever is used.
        rbBasic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        rbCrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

        rbYield.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(2);
                }
            }
        });

        rbCCE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(3);
                }
            }
        });

        rbImages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(4);
                }
            }
        });

        rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(5);
                }
            }
        });

        startAnimationSwipePage();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // locationPermission returns true only when both permissions are already held, after
        // asking for location settings if either provider is off; only then are updates registered
        // here, while a missing permission is requested and handled in onRequestPermissionsResult.
        if (locationPermission())
            requestLocationPermission();
    }

    private void setInitialData() {
        // Only this path creates objGeneral; the values read are the state, district and block
        // names and codes.
        objGeneral = new clsGeneral();
        cceSurveyDataObj = new CceSurveyData();
        cceSurveyDataObj.setState_Name(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "State_Name"));
        cceSurveyDataObj.setStateCode(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "StateCode"));
        cceSurveyDataObj.setDistrict_Name(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "District_Name"));
        cceSurveyDataObj.setDistrictCode(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "DistrictCode"));
        cceSurveyDataObj.setBlock_Name(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "Block_Name"));
        cceSurveyDataObj.setBlockCode(objGeneral.getSharedPreferencesValue(CceSurveyActivity.this, "BlockCode"));
    }

    //Location
    private void requestLocationPermission() {
        // Returns without registering only when neither fine nor coarse permission is held;
        // otherwise both GPS and network providers are asked for updates at 0 ms and 0 m, so each
        // fix they report reaches onLocationChanged.
        if (ActivityCompat.checkSelfPermission(CceSurveyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(CceSurveyActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

    }

    private void displayLocationSettingsRequest(Context context) {
        // Checks through Play services whether device settings satisfy a high accuracy request
        // with a 10 s interval and 5 s fastest interval, and when they do not, asks the user to
        // change them.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                // The client is needed only for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        //  GPS enabled
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(CceSurveyActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("CceSurveyActivity", "PendingIntent unable to execute request.");
                        }
                        break;
                    // Only logs; no dialog and no retry follow from this branch.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("CceSurveyActivity", "Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e("denied", "onLocationChanged");
        if (location != null) {
            try {
                // While the status part after "~" is Review, fixes are ignored so the stored
                // location and timestamp stay as they were; a null status or one without "~" falls
                // through to the update.
                String[] statusParts = cceInfo.getCCEStatus().split("~");
                if (statusParts.length > 1 && statusParts[1].equalsIgnoreCase("Review")) {
                    return;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // The image fragment is updated only while resumed and while the pager is on index 4,
            // the image page, or later.
            if(!isPause && (viewPager.getCurrentItem() == 4 || viewPager.getCurrentItem() == 5 || viewPager.getCurrentItem() == 6))
            fragImageDetail.setLatitudeLongitude(location);

            // Every fix overwrites these, so the values saved are those of the last fix before
            // saveCCE_Survey; the photo coordinates copy the same fix.
            cceSurveyDataObj.setLatitude("" + location.getLatitude());
            cceSurveyDataObj.setLongitude("" + location.getLongitude());
            cceSurveyDataObj.setPhotoLat("" + location.getLatitude());
            cceSurveyDataObj.setPhotoLong("" + location.getLongitude());
            cceSurveyDataObj.setgPSAccuracy("" + location.getAccuracy());

            // calcDistance later measures from this field location to the assigned smart CCE
            // point.
            cceInfo.setCCELocationLatdAtField("" + location.getLatitude());
            cceInfo.setCCELocationLongtAtField("" + location.getLongitude());

            try {

                // Month is not zero padded and hours use the 24-hour clock.
                // The format uses the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
                // location.getTime() is the fix time in epoch milliseconds, so the done-on stamp
                // records when the fix was taken rather than when it was handled.
                String dateString = sdf.format(location.getTime());
                Log.e("date :", "" + dateString);
                cceInfo.setCCEPart1DoneOn("" + dateString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Returns the distance in metres between the given point and cceInfo's field location via
     * Location.distanceTo; all four values go through Double.parseDouble, which throws on null or
     * non-numeric text. For example, points 0.001 degree of latitude apart give about 111 m, over
     * the 100 m limit saveCCE_Survey applies.
     */
    private double calcDistance(String capturedLat, String capturedLong)
    {
        Location captureLocation = new Location("");
        captureLocation.setLatitude(Double.parseDouble(capturedLat));
        captureLocation.setLongitude(Double.parseDouble(capturedLong));

        Location assignLocation = new Location("");
        assignLocation.setLatitude(Double.parseDouble(cceInfo.getCCELocationLatdAtField()));
        assignLocation.setLongitude(Double.parseDouble(cceInfo.getCCELocationLongtAtField()));

        //in meters
        double distanceInMeters = captureLocation.distanceTo(assignLocation);
        return distanceInMeters;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Log.e("denied", "onStatusChanged");
    }

    @Override
    public void onProviderEnabled(String s) {
        Log.e("denied", "onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String s) {
        // Logs both the enabled and disabled messages; no location state changes when a provider
        // turns off.
        onProviderEnabled(s);
        Log.e("denied", "onProviderDisabled");
    }

    /**
     * A true result means both permissions are already held; in that case it also starts the
     * settings check when either the GPS or network provider is off. When either permission is
     * missing it requests both on API 23 and above and returns false.
     */
    private boolean locationPermission() {
        if (ContextCompat.checkSelfPermission(CceSurveyActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(CceSurveyActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } else {
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                Log.e("denied", "GPS_PROVIDER_Enable");
            else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE: {
                // An empty result array means the request was interrupted, so nothing is done.
                if (grantResults.length > 0) {
                    // A rationale still being allowed means the user denied without choosing never
                    // ask again, so the request is made again through locationPermission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(CceSurveyActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Log.e("denied", permissions[0]);
                        locationPermission();
                    } else if (ActivityCompat.checkSelfPermission(CceSurveyActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permissions[0]);
                        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            Log.e("denied", "GPS_PROVIDER_Enable");
                            requestLocationPermission();
                        }
                        else {
                            Log.e("denied", "GPS_PROVIDER_notEnable");
                            displayLocationSettingsRequest(this);
                        }
                    } else { //set to never ask again
                        Log.e("set to never ask again", permissions[0]);
                        showRationale(getString(R.string.permission_denied), getString(R.string.permission_denied_location));
                    }
                }
            }
        }
    }

    /**
     * Offers the app details settings page for this package; returning from it lands in
     * onActivityResult under LOCATION_CODE, which tries to register updates again. The dialog
     * cannot be cancelled, so one of the two buttons must be pressed.
     */
    private void showRationale(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CceSurveyActivity.this, R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setIcon(getResources().getDrawable(R.drawable.problem_icon));
        builder.setMessage(msg + "\n" + getString(R.string.setting_permission_path_on));
        builder.setPositiveButton("पुन: प्रयास",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, LOCATION_CODE);
                    }
                });
        builder.setNegativeButton("मना", null);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Back from app settings: requestLocationPermission registers updates only if a permission
        // was granted there.
        if (requestCode == LOCATION_CODE) {
            requestLocationPermission();
        } else if (requestCode == REQUEST_CHECK_SETTINGS)
        {
            // A declined settings dialog is shown again, so the user is asked repeatedly until
            // they accept.
            if (resultCode== RESULT_OK)
                requestLocationPermission();
            else
                displayLocationSettingsRequest(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //End Location
    //swipe animation
    private void startAnimationSwipePage() {
        // Shows a swipe hint overlay whose animation restarts itself from onAnimationEnd, looping
        // until the overlay is tapped; the tap hides the overlay and clears the image's animation.
        final ImageView iv_swape_pager = (ImageView) findViewById(R.id.iv_swape_pager);
        TextView tvSwipe = (TextView) findViewById(R.id.tv_swipe);
        Typeface tf = Typeface.createFromAsset(getAssets(),  "fonts/chopinscript.ttf");
        tvSwipe.setTypeface(tf);

        final RelativeLayout activity_patta_details = (RelativeLayout) findViewById(R.id.activity_school_details_demo);
        activity_patta_details.setVisibility(View.VISIBLE);

        final Animation swipeAnim = AnimationUtils.loadAnimation(this, R.anim.swap);
        swipeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_swape_pager.startAnimation(swipeAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_swape_pager.startAnimation(swipeAnim);

        activity_patta_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity_patta_details.setVisibility(View.GONE);
                iv_swape_pager.setAnimation(null);
            }
        });

    }

    /**
     * Page order fixes the indices used by the radio buttons, the dots and the page check in
     * onLocationChanged: 0 basic, 1 crop, 2 yield, 3 CCE, 4 images, 5 other.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        fragBasicDetail = new FragBasicDetail();
        fragCropDetail = new FragCropDetail();
        fragYieldDetail = new FragYieldDetail();
        fragCCEDetail = new FragCCEDetail();
        fragImageDetail = new FragImageDetail();
        fragOtherDetail = new FragOtherDetail();

        adapter.addFragment(fragBasicDetail, " ");
        adapter.addFragment(fragCropDetail, " ");
        adapter.addFragment(fragYieldDetail, " ");
        adapter.addFragment(fragCCEDetail, " ");
        adapter.addFragment(fragImageDetail, " ");
        adapter.addFragment(fragOtherDetail, "");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment; all fragments must
     * be added before setAdapter, since getCount and getItem read the lists directly.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    //Save CCE survey data in DB
    @Override
    public void saveCCE_Survey() {
        // checkValidation shows its own snackbar on failure, so a false result just ends the save.
        if (checkValidation()) {
            // Smart CCE surveys must be within 100 m of the assigned point for the type stored in
            // settings: a 150 m result shows the distance in a toast and aborts, 60 m passes; a
            // distance of exactly 0 is not checked, and a type other than the four handled values
            // skips the check.
            if(cceInfo.getIsSmartCCE().equalsIgnoreCase("Y"))
            {
                // The distance check runs here on the UI thread, so a distance over 100 m returns
                // from the save.
                {
                    {
                        double distance = 0;

                        // The setting key is per notification number and defaults to an empty
                        // string when absent.
                        String smartCCEType = Utility.getSetting(CceSurveyActivity.this, "SMART_CCE_TYPE_" + cceInfo.getNotificationTRNo(), "");
                        if(smartCCEType.equalsIgnoreCase("primary"))
                        {
                            distance = calcDistance(cceInfo.getsCcePrimaryLat(), cceInfo.getsCcePrimaryLong());
                            if(distance != 0) {
                                if (distance > 100) {
                                    showToast("चुने हुए प्रयोग से आपकी दूरी " + distance + " मीटर है");
                                    return;
                                }
                            }
                        }
                        if(smartCCEType.equalsIgnoreCase("secondary"))
                        {
                            distance = calcDistance(cceInfo.getsCceSecondaryLat(), cceInfo.getsCceSecondaryLong());
                            if(distance != 0) {
                                if (distance > 100) {
                                    showToast("चुने हुए प्रयोग से आपकी दूरी " + distance + " मीटर है");
                                    return;
                                }
                            }
                        }

                        if(smartCCEType.equalsIgnoreCase("tersary"))
                        {
                            distance = calcDistance(cceInfo.getsCceTersaryLat(), cceInfo.getsCceTersaryLong());
                            if(distance != 0) {
                                if (distance > 100) {
                                    showToast("चुने हुए प्रयोग से आपकी दूरी " + distance + " मीटर है");
                                    return;
                                }
                            }
                        }
                        // With no type stored, a toast without a number is shown and the save
                        // continues.
                        if(smartCCEType.equalsIgnoreCase(""))
                            showToast("चुने हुए प्रयोग से आपकी दूरी - मीटर है");
                    }

                }
            }

            // When the village was changed to a different one, the chosen khasra number must
            // appear in that village's list from the database, otherwise the save stops with a red
            // snackbar.
            if (cceInfo.getUdatedVillageCode() != null && !cceInfo.getUdatedVillageCode().equalsIgnoreCase("") && !cceInfo.getUdatedVillageCode().equalsIgnoreCase(cceInfo.getVillageCode())) {
                List<String> newKhasraNo = mydb.getKhasraNumberListWithDetail(cceInfo.getUdatedVillageCode()).get("khasraList");
                if (!newKhasraNo.contains(cceInfo.getUpdatedKhasraNo())) {
                    showSnack("कृपया सही खसरा नंबर चुने", snackbar, Color.RED);
                    return;
                }
            }
            Gson gson = new Gson();

            // The JSON stored here is what onCreate parses back on the update path, so
            // CceSurveyData field names act as the stored keys.
            cceInfo.setDataObjectPart1(gson.toJson(cceSurveyDataObj));
            // Overwrites the field location that onLocationChanged set with the survey's own
            // coordinates, which come from the same fixes.
            cceInfo.setCCELocationLatdAtField(cceSurveyDataObj.getLatitude());
            cceInfo.setCCELocationLongtAtField(cceSurveyDataObj.getLongitude());
            cceInfo.setPartType("1");
            // The IMEI is read from a static field on AppSplash, so it holds whatever that class
            // set earlier in the process.
            cceInfo.setIMEINo(AppSplash.imeiSIM1);

            if (cceInfo.getCCENotificationUnitType() == null || cceInfo.getCCENotificationUnitType().equalsIgnoreCase(""))
                cceInfo.setCCENotificationUnitType(cceInfo.getCCENotificationUnitType());


            String currentCceStatus = "";

            try {
                // Keeps the part after "~"; a null status or one without "~" leaves
                // currentCceStatus empty.
                statusParts = cceInfo.getCCEStatus().split("~");
                if (statusParts.length > 1) {
                    currentCceStatus = statusParts[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Saving is allowed when the database has no part one upload status for this
            // notification number, or when the status is Review; otherwise a toast is shown and
            // the activity stays open.
            String partOneUploadStatus = mydb.getPartOneUploadStatus("" + cceInfo.getNotificationTRNo());

            if (partOneUploadStatus == null || partOneUploadStatus.isEmpty() || currentCceStatus.equalsIgnoreCase("Review")) {
                // Writes cceInfo through the database helper, then returns RESULT_OK to the caller
                // and closes.
                mydb.updateAssignedCceKhasraList(cceInfo);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showToast("अपलोड होने के बाद परिवर्तन नहीं किया जा सकता|");
            }
        }
    }

    /**
     * Returns false at the first failing rule, after showing its message. Location and the two
     * photo paths are required only when the status has a part after "~" that is not Review; area,
     * green weight, unit type and CCE size are checked in every case.
     */
    private boolean checkValidation() {

        String[] statusParts = cceInfo.getCCEStatus().split("~");
        if (statusParts.length > 1) {
            if (!statusParts[1].equalsIgnoreCase("Review")) {
                if (cceSurveyDataObj.getLatitude() == null || cceSurveyDataObj.getLatitude().isEmpty() ||
                        cceSurveyDataObj.getLongitude() == null || cceSurveyDataObj.getLongitude().isEmpty()) {
                    showSnack(getString(R.string.please_wait_for_lattitude_longitude), snackbar, Color.RED);
                    return false;
                }
                if (cceSurveyDataObj.getPathPhoto1() == null || cceSurveyDataObj.getPathPhoto1().isEmpty()) {
                    showSnack(getString(R.string.capture_image) + " : " + getString(R.string.overview_of_field), snackbar, Color.RED);
                    return false;
                }
                if (cceSurveyDataObj.getPathPhoto2() == null || cceSurveyDataObj.getPathPhoto2().isEmpty()) {
                    showSnack(getString(R.string.capture_image) + " : " + getString(R.string.crop_cut_area), snackbar, Color.RED);
                    return false;
                }
            }
        }

        if (cceSurveyDataObj.getTotalAreaCropUnderCce() == null || cceSurveyDataObj.getTotalAreaCropUnderCce().equalsIgnoreCase("")) {
            showSnack("फसल का कुल रकबा लिखे!", snackbar, Color.RED);
            return false;
        }
        if (cceSurveyDataObj.getGreenWeightCCE() == null || cceSurveyDataObj.getGreenWeightCCE().equalsIgnoreCase("")) {
            showSnack("प्राप्त उत्पाद का वजन लिखे!", snackbar, Color.RED);
            return false;
        }
        // Green weight is parsed as a double: 25 passes, 25.5 fails, and non-numeric text throws
        // NumberFormatException out of this method.
        if(Double.parseDouble(cceSurveyDataObj.getGreenWeightCCE())  > 25) {
            showSnack("प्राप्त उत्पाद का वजन 25 किलोग्राम से ज्यादा नहीं हो सकता!", snackbar, Color.RED);
            return false;
        }

        // The CCE size is checked against FLOAT_9_4 only once a notification unit type is present;
        // a missing unit type fails first.
        if(cceInfo.getCCENotificationUnitType() == null || cceInfo.getCCENotificationUnitType().equalsIgnoreCase(""))
        {
            showSnack("कृपया प्रयोग का क्षेत्र लिखे!", snackbar, Color.RED);
            return false;
        }
        else
        {
            if(cceSurveyDataObj.getSizeOfCCE() == null || !FLOAT_9_4.matcher(cceSurveyDataObj.getSizeOfCCE()).matches()) {
                showSnack(getString(R.string.invalid_size_of_cce), snackbar, Color.RED);
                return false;
            }
        }
        return true;
    }

    //Page Switching
    private void addBottomDots(int currentPage) {
        // Rebuilds all dots on every call: each gets the dot_active color, then the current page's
        // dot is set to dot_inactive. currentPage must be below layouts.length.
        dots = new TextView[layouts.length];

        int colorsInactive = getResources().getColor(R.color.dot_inactive);
        int colorsActive = getResources().getColor(R.color.dot_active);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsActive);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsInactive);
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Checking a radio button fires its listener, which calls setCurrentItem with the page
            // already shown.
            addBottomDots(position);
            if (lastPager == 0) {
                switch (position + 1) {
                    case 1:
                        rbBasic.setChecked(true);
                        break;
                    case 2:
                        rbCrop.setChecked(true);
                        break;
                    case 3:
                        rbYield.setChecked(true);
                        break;
                    case 4:
                        rbCCE.setChecked(true);
                        break;
                    case 5:
                        rbImages.setChecked(true);
                        break;
                    case 6:
                        rbOther.setChecked(true);
                        break;
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };
    //End Pager

    @Override
    public void onBackPressed() {
        // Back goes page by page and leaves the activity only from the first page.
        btnPrevious();
    }

    /**
     * Offset from the current page; btnPrevious passes -1.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    //go to previous page, or finish the activity on the first page
    private void btnPrevious() {
        // On page 0 location updates are removed before finishing with RESULT_CANCELED; on any
        // other page it only moves back one page.
        int position = viewPager.getCurrentItem();
        int current = getItem(-1);
        if (position != 0) {
            viewPager.setCurrentItem(current);
        } else {
            locationManager.removeUpdates(this);
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        isPause = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // removeUpdates drops every registration of this listener, so neither provider delivers
        // fixes after the activity is gone.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation follows the same page-by-page path as back; returning false reports that
        // no up navigation was done here.
        btnPrevious();
        return false;
    }

    /**
     * Static so other classes can show the same style: a long snackbar on the given view with the
     * given background color and a fixed action label that carries no click listener.
     */
    public static void showSnack(String string, View snackbar, int color) {
        final Snackbar snackBar = Snackbar.make(snackbar, string, Snackbar.LENGTH_LONG).setAction("", null);
        snackBar.getView().setBackgroundColor(color);
        snackBar.setAction("ठीक हैं", null);
        snackBar.show();
    }

}
