/*
 * Start-up screen that shows either a splash layout or, on the very first launch, a three-page
 * welcome slider, and then requires seven runtime permissions before it continues. Once they are
 * held it waits three seconds, checks Firebase Remote Config for a newer version, asks the server
 * for the current season, and routes the stored login by user type to a dashboard or to
 * UserTypeActivity; a changed season first sends a logout. A village download chain also lives
 * here: downloadLandRecord feeds PostLandRecordAsync, which leads to downloadLandGeoRecord, while
 * syncAsync feeds PostResponseSycnAsyc, which starts syncDamageCropInfo and getOldNonCropInfo.
 * These steps share the singleton dbHelper, the villageCode field and the progress views created
 * by showDownLoadProgress.
 */
package brivotia.revenue.app.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.GetLossCropResponse;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.GeoInfoVillageRecords;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.KisangirdavariDto;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.OldNonCropDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.utils.PregManager;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.io.activity.IOMisDashboardReportActivity;
import brivotia.revenue.app.localuser.LYDashboardActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSplash extends BaseActivity {
    /**
     * Delay in milliseconds between scheduling the start-up routine in checkPermissions and
     * running it, so the splash layout stays on screen for three seconds before any update check
     * or routing happens.
     */
    private static int SPLASH_TIME_OUT = 3000;
    String currentSeason;
    DatabaseHelper dbHelper;
    /**
     * Built on the first showDownLoadProgress call and reused on later calls; its progress bar and
     * label are reached through the progressBar and txtProgressPercent fields.
     */
    AlertDialog dialogDownLoad;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    /**
     * Layout resources of the welcome pages. Its length fixes the page count for the adapter, the
     * dot row and the last-page test, and it stays null when the splash layout is shown instead of
     * the slider.
     */
    private int[] layouts;
    private Button btnSkip, btnNext;
    private PregManager prefManager;
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Set only when checkPermissions schedules the delayed start-up routine; the skip and next
     * handlers remove that pending runnable so it cannot run a second time after the slider has
     * been left.
     */
    private Handler handler = null;
    private Runnable runnable = null;
    /**
     * Starts true and becomes false on the first skip or final next tap, so a double tap starts
     * the permission flow only once; nothing in this activity sets it back to true.
     */
    private boolean isButtonClicked = true;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Shared Remote Config instance: checkForAppUpdate sets its defaults and settings and fetches,
     * and checkForUpdate reads the five keys declared below from it.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private HashMap<String, Object> firebaseDefaultMap;
    /**
     * Remote Config keys read by checkForUpdate: the newest version code, whether the update may
     * be declined, the dialog text, whether OK only closes the app, and whether a logout request
     * is sent.
     */
    public static final String VERSION_CODE_KEY = "latest_version_of_app";
    public static final String IS_MANDATORY_UPDATE_KEY = "is_mandatory_update";
    public static final String MESSAGE_TO_USER = "message_to_user";
    public static final String IS_APP_EXIT = "is_app_exit";
    public static final String IS_LOGOUT = "is_logout";
    private ProgressBar progressBar;
    private TextView txtProgressPercent;
    /**
     * Requested as one group. checkPermissions and its rationale test address the seven entries by
     * index 0 to 6, so adding or removing an entry means changing both chains. On Android 13 and
     * later the media-images permission takes the place of external-storage read.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA};
    private boolean needHandler = false;
    /**
     * Static and cleared to empty on every onCreate by gettingBothImeiIfDualSim;
     * PostResponseSycnAsyc joins them into the device info it sends, so that value becomes the
     * mobile number followed by two empty fields.
     */
    public static String imeiSIM1 = "";
    public static String imeiSIM2 = "";
    public static String mobileNo = "";
    /**
     * Village currently being downloaded. downloadLandRecord sets it and PostLandRecordAsync,
     * syncAsync and PostResponseSycnAsyc read it later, so a second download started before these
     * finish changes the village they work on.
     */
    String villageCode = "";
    String TAG = "DownloadVillageWiseData";
    /**
     * Holds the result of insertLandRecord from the latest PostLandRecordAsync run.
     */
    public boolean dataDownloaded = false;
    /**
     * Set to true only when the user accepts the new-season prompt; the reply handlers in
     * updateLogoutStatus and showAlert then continue through checkUserData. When the logout is
     * triggered by Remote Config it stays false, so the update dialog stays in front.
     */
    private boolean routeAfterLogout = false;
    /**
     * Formats days as dd-MM-yyyy; both the write of LAST_API_CALL_DATE_KEY and the comparison in
     * isADayPassedSinceLastApiCall use it, so a stored value matches only when it was written on
     * the same calendar day.
     */
    SimpleDateFormat sdf = null;
    /**
     * Key under which getOldNonCropInfo stores the day of the last successful non-crop sync, read
     * back by isADayPassedSinceLastApiCall.
     */
    private static final String LAST_API_CALL_DATE_KEY = "lastApiCallDate";

    /**
     * Chooses the screen from the first-launch flag: a returning launch goes straight into the
     * permission flow with the splash layout, while a first launch shows the welcome slider, whose
     * skip and final next buttons start that same flow. The flag is cleared only inside
     * checkPermissions, once every permission is held.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The singleton helper is the one the village download chain writes through;
            // checkUserData instead opens its own helpers by the stored database name.
            dbHelper = DatabaseHelper.getInstance(this);
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }

        prefManager = new PregManager(this);
        try {
            // Only resets the two static SIM fields; the returned list is not used.
            gettingBothImeiIfDualSim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!prefManager.isFirstTimeLaunch()) {
            // The permission check runs before the layout is set, so any delayed routine it
            // schedules is already queued when the splash appears, and the three-second delay
            // counts from here.
            checkPermissions();
            setContentView(R.layout.activity_splash);
        } else {
            // Making notification bar transparent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets the slider draw behind the status bar; changeStatusBarColor then makes that
                // bar transparent.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            setContentView(R.layout.activity_welcome);

            viewPager = findViewById(R.id.view_pager);
            dotsLayout = findViewById(R.id.layoutDots);
            btnSkip = findViewById(R.id.btn_skip);
            btnNext = findViewById(R.id.btn_next);

            // layouts of all welcome sliders
            layouts = new int[]{
                    R.layout.welcome_side_one,
                    R.layout.welcome_side_two,
                    R.layout.welcome_side_three};

            // adding bottom dots
            addBottomDots(0);

            // making notification bar transparent
            changeStatusBarColor();

            // The adapter reads layouts, so layouts must be assigned before the adapter is
            // attached here.
            myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts once: later taps find the guard false. Any pending start-up runnable is
                    // removed before the permission flow starts.
                    if (isButtonClicked) {
                        isButtonClicked = false;
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        needHandler = false;
                        launchHomeScreen();
                    }
                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checking for last page
                    // if last page home screen will be launched
                    int current = getItem(1);
                    if (current < layouts.length) {
                        // move to next screen
                        viewPager.setCurrentItem(current);
                    } else {
                        if (isButtonClicked) {
                            isButtonClicked = false;
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            needHandler = false;
                            launchHomeScreen();
                        }
                    }
                }
            });
        }
    }

    /**
     * Drives the start-up order. When all seven permissions are held on a returning launch, it
     * schedules the splash routine: clear the first-launch flag, then run the Remote Config update
     * check if online or route from the stored login if offline. On a first launch it clears the
     * flag and restarts this activity. Missing permissions are requested, and
     * onRequestPermissionsResult calls back into this method.
     */
    private void checkPermissions() {

        if (ContextCompat.checkSelfPermission(AppSplash.this,
                permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[1]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[2]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[3]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[4]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[5]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppSplash.this,
                        permissions[6]) == PackageManager.PERMISSION_GRANTED) {
            if (!prefManager.isFirstTimeLaunch()) {
                handler = new Handler();
                handler.postDelayed(runnable = new Runnable() {
                    @Override
                    public void run() {
                        prefManager.setFirstTimeLaunch(false);
                        // Offline start-up skips both the update check and the season check and
                        // routes straight from the stored login.
                        if (Utility.isConnectingToInternet(AppSplash.this)) {
                            checkForAppUpdate();
                        } else {
                            checkUserData();
                        }
                    }
                }, SPLASH_TIME_OUT);
            } else {
                // The restarted instance finds the flag cleared, shows the splash layout and
                // schedules the delayed routine, while this slider instance is finished.
                prefManager.setFirstTimeLaunch(false);
                startActivity(new Intent(AppSplash.this, AppSplash.class));
                finish();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[3])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[4])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[5])
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[6])) {
            // Both branches issue the same request for the whole array; the system shows dialogs
            // only for permissions not yet granted and reports the granted ones without asking.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
        } else {
            // The result returns through onRequestPermissionsResult, which calls checkPermissions
            // again. The flow therefore repeats until every permission is granted or one is
            // denied with do-not-ask-again.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * Builds the version request body. A missing registration or any helper failure is logged and
     * leaves the user id empty, and a null id is sent as empty too; the device field is always
     * empty and the season field is a fixed literal.
     */
    private JSONObject getVersionInfoRequest() {
        DatabaseHelper databaseHelper = null;
        String userId = "";
        try {
            databaseHelper = DatabaseHelper.getInstance(this);
            if (databaseHelper != null) {
                userId = databaseHelper.getRegistrationDetail().getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("udeviceinfo", "");
            if (userId == null) {
                jsonObject.put("uadmininfo", "");
            } else {
                jsonObject.put("uadmininfo", userId);
            }
            jsonObject.put("seasoninfo", "Rabi#2023");
        } catch (JSONException e) {
            // Rethrown unchecked, so a JSON failure reaches the caller as an exception instead of
            // sending an incomplete body.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * Asks the server for version and season data and decides where start-up goes next. The url
     * argument is not read. Every outcome except a null body and a pending new-season prompt ends
     * in checkUserData, including exceptions thrown while reading the reply.
     */
    private void getAppVersion(String url) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getAppVersion(Utility.convertJsonToRequestBody(getVersionInfoRequest())).enqueue(new Callback<AppVersionInfoResponse>() {
            @Override
            public void onResponse(Call<AppVersionInfoResponse> call, Response<AppVersionInfoResponse> response) {
                dismissProgress();
                try {
                    AppVersionInfoResponse appVersionInfoResponse = response.body();
                    // A null body only shows a toast; start-up does not move on from this screen
                    // in that case.
                    if (appVersionInfoResponse == null || appVersionInfoResponse.equals("")) {
                        Toast.makeText(AppSplash.this, "Error!!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The server signals no record with this exact message text, including its
                        // double space; start-up then routes from the stored login without
                        // touching the cached response or stored season.
                        if (appVersionInfoResponse.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                            checkUserData();
                        } else {
                            // The whole response is cached before the season check, so
                            // getSeasonFromCache can read it even while the prompt below is open.
                            saveSeasonAndVersionInCache(appVersionInfoResponse);
                            // The season key is name and year joined by '#', taken from the first
                            // season entry; an empty season list throws here and the catch below
                            // routes from the stored login.
                            String newSeason = appVersionInfoResponse.getSeasonInfo().get(0).getSeasonname_e() + "#" + appVersionInfoResponse.getSeasonInfo().get(0).getSeasonyear();
                            // On the first reply ever, the empty stored season is seeded with the
                            // reported one, so the comparison below passes and no logout is
                            // forced.
                            if (Utility.getSetting(AppSplash.this, "CurrentSeason", "").equalsIgnoreCase("")) {
                                Utility.setSetting(AppSplash.this, "CurrentSeason", newSeason);
                            }
                            // Example: stored Kharif#<year> and reported Rabi#<year> differ, so
                            // the non-cancelable prompt appears; its only button sends a logout
                            // and stores the new season so the prompt does not return on the next
                            // launch.
                            if (Utility.getSetting(AppSplash.this, "CurrentSeason", "").equalsIgnoreCase(newSeason)) {
                                checkUserData();
                            } else {
                                new androidx.appcompat.app.AlertDialog.Builder(AppSplash.this)
                                        .setTitle("जानकारी!")
                                        .setCancelable(false)
                                        .setMessage(Html.fromHtml("<font color='#ce001f'>डिजिटल क्रॉप सर्वे का नवीन सीजन प्रारम्भ हो चुका है कृपया पुनः लॉगिन कर सर्वे पूर्ण करे!</font>"))
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton("ठीक हैं", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Set before the request so the reply handlers in
                                                // updateLogoutStatus and showAlert route onward
                                                // instead of leaving the user on this screen.
                                                routeAfterLogout = true;
                                                updateLogoutStatus();
                                                // Stored right after the logout request is sent, not
                                                // after its reply, so even a failed logout clears
                                                // the prompt for later launches.
                                                Utility.setSetting(AppSplash.this, "CurrentSeason", newSeason);
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkUserData();
                }
            }

            @Override
            public void onFailure(Call<AppVersionInfoResponse> call, Throwable t) {
                // A network failure shows a toast and routes the user from the stored login.
                dismissProgress();
                showToast("Error! " + t.toString());
                checkUserData();
            }
        });
    }

    /**
     * Non-cancelable prompt: OK opens the app's store listing through a view intent, and No
     * finishes the activity. The empty-string prefix turns a null message into the text null.
     */
    public void newAppVersionAlert(final String messaage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("" + messaage).setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=brivotia.revenue.app"));
                        startActivity(i);
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Serialises the response with Gson into the JSON preference file under GetAppVersion; commit
     * writes synchronously, so the value is stored before the season check that follows.
     */
    private void saveSeasonAndVersionInCache(AppVersionInfoResponse appVersionInfoResponse) {
        SharedPreferences sharedPreferences = getSharedPreferences("JSON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String responseString = gson.toJson(appVersionInfoResponse);
        editor.putString("GetAppVersion", responseString);
        editor.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission denied with do-not-ask-again ends the flow; otherwise the whole permission
        // check is run again.
        for (int i = 0; i < grantResults.length; i++) {
            // grantResults and permissions share indices. An empty grantResults skips the loop and
            // re-runs the whole check, which requests the permissions again.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                showToast("कृपया ऐप सेटिंग्स में सभी अनुमतियाँ प्रदान करें");
                finish();
                return;
            }
        }
        checkPermissions();
    }

    /**
     * Rebuilds the dot row for the given page: every dot is recreated in the inactive colour for
     * that page, then the selected dot is recoloured with the active colour. Both colour arrays
     * are indexed by page number, so each must hold at least as many entries as layouts.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * Page index offset from the current one; the next button passes 1 to find the following page.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * The slider ends in the permission flow; the first-launch flag is cleared there once every
     * permission is held, not here.
     */
    private void launchHomeScreen() {
        checkPermissions();
    }

    //	viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // On the last page, index 2 with three layouts, next is relabelled as start and skip is
        // hidden; any other page restores both. The dots are redrawn on every selection.
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            // changing the next button text
            if (position == layouts.length - 1) {
                // last page
                btnNext.setText(getString(R.string.start));
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The system-bar-backgrounds flag must be set for setStatusBarColor to have an effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        /**
         * Pages are inflated fresh whenever the pager asks for them, and the inflated view itself
         * is returned as the page key, which is why isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Removes the view that instantiateItem returned; the pager keeps only pages near the
         * current one, so a page may be inflated again later.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Routes from the stored login. The stored database name is copied into the static
     * DATABASE_NAME even when empty. A login flag that is empty or N sends the user to
     * UserTypeActivity, as does a registration with no user type; otherwise the user type,
     * compared ignoring case, picks the screen. Every branch finishes this activity.
     */
    private void checkUserData() {
        String isLoggedIn = Utility.getSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        String loggedInDBName = Utility.getSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");

        DatabaseHelper.DATABASE_NAME = "" + loggedInDBName;
        if (!loggedInDBName.equalsIgnoreCase("")) {
            new DatabaseHelper(this, loggedInDBName).close();
        }

        // "N" marks a user whose activation is pending: not logged in.
        if (!isLoggedIn.equalsIgnoreCase("") && !isLoggedIn.equalsIgnoreCase("N")) {
            DatabaseHelper dbHelper = new DatabaseHelper(this, loggedInDBName);
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            Log.e("Registration Detail", "" + registrationDto.getUsertype());
            if (registrationDto.getUsertype() != null) {
                // PATWARI, LOCALUSER and TEHSILDAR each have their own screen; any other non-null
                // type opens IOMisDashboardReportActivity. Each dashboard receives the stored user
                // name as USER_ID.
                if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("USER_ID", Utility.getSetting(this, "USER_NAME", ""));
                    startActivity(intent);
                    finish();
                } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
                    Intent intent = new Intent(getApplicationContext(), LYDashboardActivity.class);
                    intent.putExtra("USER_ID", Utility.getSetting(this, "USER_NAME", ""));
                    startActivity(intent);
                    finish();
                } else if (registrationDto.getUsertype().equalsIgnoreCase("TEHSILDAR")) {
                    Intent intent = new Intent(getApplicationContext(), MisDashboardReportActivity.class);
                    intent.putExtra("USER_ID", Utility.getSetting(this, "USER_NAME", ""));
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), IOMisDashboardReportActivity.class);
                    intent.putExtra("USER_ID", Utility.getSetting(this, "USER_NAME", ""));
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), UserTypeActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), UserTypeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Clears both static SIM fields and returns a two-element list of empty strings; no device
     * identifier is read.
     */
    private ArrayList gettingBothImeiIfDualSim() {
        ArrayList<String> arrListIMEI = new ArrayList<>();
        imeiSIM1 = "";
        imeiSIM2 = "";
        arrListIMEI.add("");
        arrListIMEI.add(imeiSIM2);
        return arrListIMEI;
    }

    /**
     * Lists files in the app's databases directory, found by replacing the last segment of the
     * files directory path, e.g. /data/user/0/pkg/files becomes /data/user/0/pkg/databases. If the
     * directory cannot be listed, the exception is logged and an empty list is returned.
     */
    public ArrayList<String> getDbfileNameList(Activity activity) {
        ArrayList<String> arrFileNames = new ArrayList<String>();
        try {
            String path = activity.getFilesDir().getPath();
            path = path.substring(0, path.lastIndexOf("/")) + "/databases";

            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                Log.i("Files", "FileName:" + files[i].getName());
                arrFileNames.add(files[i].getName() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrFileNames;

    }

    /**
     * Reads back what saveSeasonAndVersionInCache stored. When parsing yields null, as for a null
     * default with nothing stored, currentSeason keeps its previous value, which starts as null;
     * otherwise it becomes the first season's name and year joined by '#'.
     */
    public String getSeasonFromCache(Context context, String prefName, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JSON", MODE_PRIVATE);
        String JsonResponse = sharedPreferences.getString(prefName, defaultValue);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(JsonResponse, AppVersionInfoResponse.class);
        if (appVersionInfoResponse == null || appVersionInfoResponse.equals("")) {

        } else {
            currentSeason = appVersionInfoResponse.getSeasonInfo().get(0).getSeasonname_e() + "#" + appVersionInfoResponse.getSeasonInfo().get(0).getSeasonyear();
        }
        return currentSeason;
    }

    /**
     * The dialog cannot be cancelled; OK applies the back transition animation and, after the
     * new-season prompt, routes the user from the stored login.
     */
    public void showAlert(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the transition animation is set here; the dialog itself closes
                        // because a builder button dismisses it when pressed.
                        AppSplash.this.overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                        if (routeAfterLogout) {
                            checkUserData();
                        }
                    }
                });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Seeds Remote Config with the installed version code as the default for
     * latest_version_of_app, so without a server value checkForUpdate finds nothing newer. The
     * fetch accepts cached values up to 3600 seconds old; success continues in checkForUpdate and
     * failure goes straight to getAppVersion.
     */
    private void checkForAppUpdate() {
        // Create Firebase map
        firebaseDefaultMap = new HashMap<>();
        int versionCode = 0;
        try {
            // A lookup failure leaves 0 as the default, so any positive remote version would then
            // prompt for an update.
            versionCode = getPackageManager().getPackageInfo(getPackageName(),
                    0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        firebaseDefaultMap.put(VERSION_CODE_KEY, versionCode);

        // Set defaults based on in app VERSION CODE
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);

        // Apply default Remote Config settings
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Fetch remote version from Firebase, with a cache expiration of one hour
        mFirebaseRemoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activate remote config data
                    mFirebaseRemoteConfig.activate();
                    // After activate we check the app version comparison
                    checkForUpdate();
                } else {
                    getAppVersion("");
                }
            }
        });
    }

    /**
     * Example: installed code 41 and remote latest 42 show the update dialog; remote 41 or 40 goes
     * on to getAppVersion. With is_app_exit, OK just finishes; otherwise the update button opens
     * the store page and finishes. The No button appears only when the update is neither mandatory
     * nor exit-only, and it continues with getAppVersion.
     */
    private void checkForUpdate() {
        // Get latest version code
        long latest_version = mFirebaseRemoteConfig.getLong(VERSION_CODE_KEY);
        boolean is_mandatory_update = mFirebaseRemoteConfig.getBoolean(IS_MANDATORY_UPDATE_KEY);
        String message_to_user = mFirebaseRemoteConfig.getString(MESSAGE_TO_USER);
        boolean is_app_exit = mFirebaseRemoteConfig.getBoolean(IS_APP_EXIT);
        boolean is_logout = mFirebaseRemoteConfig.getBoolean(IS_LOGOUT);

        // Get App version
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // <<< check to make sure the version is greater than set in the firebase console >>>
        if (latest_version > versionCode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(message_to_user);
            // if app exit for update
            if (is_app_exit) {
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            } else {
                builder.setPositiveButton("अपडेट", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent("android.intent.action.VIEW");
                        i.setData(Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(i);
                        finish();
                    }
                });

            }
            // The logout request is sent while the dialog is being built, not on a button press;
            // routeAfterLogout is left as it is, so the replies do not route onward.
            if (is_logout) {
                updateLogoutStatus();
            }
            if (!is_mandatory_update && !is_app_exit) {
                builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAppVersion("");
                    }
                });
            }
            // Not cancelable, so back cannot dismiss it; without a No button the only way out is
            // the positive button, which finishes the activity.
            builder.setCancelable(false).show();
        } else {
            // <<< No new app available, proceed >>>
            getAppVersion("");
        }
    }

    /**
     * Builds the logout body from the singleton helper: user type and id joined by '#', e.g.
     * PATWARI and 123 give PATWARI#123, with null parts written as null. Any failure is logged and
     * the object built so far is returned, possibly empty.
     */
    private JSONObject requestJson() {
        JSONObject jsonObject = null;
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            String userType = "" + registrationDto.getUsertype();
            String userName = "" + registrationDto.getUserId();
            String seasonCode = dbHelper.getCurrentSeason();
            jsonObject.put("UserName", userType + "#" + userName);
            jsonObject.put("Type", this.getString(R.string.action_logout));
            jsonObject.put("seasoninfo", seasonCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reports a logout to the server. Response code 104 clears the stored login through getLogout;
     * any other code, or a null body, shows the server or generic message in showAlert, whose OK
     * routes onward only when routeAfterLogout is set. Exceptions and network failures route
     * onward under the same flag.
     */
    private void updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout responseUpdateLoginLogout = response.body();
                if (responseUpdateLoginLogout != null) {
                    try {
                        if (responseUpdateLoginLogout.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert(getString(R.string.information), responseUpdateLoginLogout.getResponseMessage() + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (routeAfterLogout) {
                            checkUserData();
                        }
                    }
                } else {
                    showAlert(getString(R.string.information), "" + getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
                if (routeAfterLogout) {
                    checkUserData();
                }
            }
        });
    }

    /**
     * Empties the three login settings that checkUserData reads, so later launches treat the user
     * as logged out, then moves to UserTypeActivity.
     */
    private void getLogout() {
        Utility.setSetting(this.getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(this.getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(this.getApplicationContext(), "USER_NAME", "");
        switchActivity(this, UserTypeActivity.class, true);
    }

    /**
     * Returns false only when the stored day string equals today's; an empty value or any other
     * day returns true. The comparison is on dd-MM-yyyy text, so the answer changes at local
     * midnight rather than after 24 hours.
     */
    private boolean isADayPassedSinceLastApiCall() {
        String lastApiCallDate = Utility.getSetting(this, LAST_API_CALL_DATE_KEY, "");
        String currentDate = sdf.format(new Date());
        boolean isToadyLoginDoneFirstTime = true;
        if (lastApiCallDate.equalsIgnoreCase(currentDate)) {
            isToadyLoginDoneFirstTime = false;
        } else if (lastApiCallDate.equalsIgnoreCase("")) {
            isToadyLoginDoneFirstTime = true;
        }
        return isToadyLoginDoneFirstTime;
    }

    /**
     * Inflates the download dialog and keeps its progress bar and percent label in fields that
     * syncAsync and getOldNonCropInfo set to 10 and 100. The dialog is built on the first call
     * only and later calls reuse it; it is shown non-cancelable on the UI thread.
     */
    private void showDownLoadProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final View dialogLayout = LayoutInflater.from(this).inflate(R.layout.download_dialog_layout, null);
        progressBar = (ProgressBar) dialogLayout.findViewById(R.id.progressBar);
        txtProgressPercent = (TextView) dialogLayout.findViewById(R.id.txtProgressPercent);
        builder.setView(dialogLayout);
        this.runOnUiThread(() -> {
            if (dialogDownLoad == null) {
                dialogDownLoad = builder.create();
            }
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.show();
        });
    }


    /* Web service api*/
    private void downloadLandRecord(String villCode) {
        // Shared with the async tasks below, which read this field rather than the argument.
        villageCode = villCode;
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            jsonObject.put("villcode", villCode);

            jsonObject.put("udeviceinfo", "" + registrationDto.getUsermobile());
            jsonObject.put("uadmininfo", registrationDto.getDistcode() + "#" + registrationDto.getUserId());
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, the method returns after a toast and before the dialog is shown, so the request
        // body built above is discarded.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            Log.d(TAG, "downloadLandGeoRecord::No Internet");
            return;
        } else {
            showDownLoadProgress();

            try {
                new RestClient(getApplicationContext()).getWebService().getLandRecord(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<LandRecordModel>() {
                    @Override
                    public void onResponse(Call<LandRecordModel> call, Response<LandRecordModel> response) {
                        if (response.body() != null) {
                            LandRecordModel landRecordModel = response.body();
                            if (landRecordModel.getResponseMessage() != null && landRecordModel.getResponseMessage().equalsIgnoreCase("Success")) {
                                Log.d(TAG, "downloadLandRecord::response_success");
                                // The local write and the uploaded-records sync start together:
                                // the task replaces land records in the background while the
                                // syncAsync request is in flight, and neither waits for the other.
                                new PostLandRecordAsync().execute(landRecordModel);
                                syncAsync(villCode);
                            } else {
                                Toast.makeText(AppSplash.this, landRecordModel.getResponseMessage(), Toast.LENGTH_LONG).show();
                                Log.d(TAG, "downloadLandRecord::response_" + landRecordModel.getResponseMessage() + " DISMISSED");
                                dismissProgress();
                            }
                        } else {
                            Log.d(TAG, "downloadLandRecord::response_null DISMISSED");
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<LandRecordModel> call, Throwable t) {
                        Log.d(TAG, "downloadLandRecord::api_request_failed DISMISSED");
                        dismissProgress();
                    }
                });
            } catch (Exception ex) {
                Log.d(TAG, "downloadLandRecord::Error::" + ex.getMessage() + " DISMISSED");
                dismissProgress();
            }

        }

    }

    /**
     * Replaces the village's land records on a background thread. The village is flagged No before
     * the delete and Yes only after every update, so an exception midway leaves it flagged No.
     * Crop-damage owner ids go to the current table when the selected season equals the current
     * one, which is the default when none is selected, and to the old table otherwise.
     */
    class PostLandRecordAsync extends AsyncTask<LandRecordModel, Void, Void> {
        @Override
        protected Void doInBackground(LandRecordModel... args) {
            try {
                dbHelper.deleteLandReocrdOfVillage(villageCode);
                dbHelper.updateVillageList(villageCode, "No");
                dataDownloaded = dbHelper.insertLandRecord(args[0].getKhasraInfo());
                dbHelper.updateIsUpdateFlagInCropAsLandRecord(villageCode);
                dbHelper.updatelandowneridInCropAsLandRecord(villageCode);
                String selectedSeason = Utility.getSetting(AppSplash.this, "SELECTED_SEASON", dbHelper.getCurrentSeason());
                if (dbHelper.getCurrentSeason().equalsIgnoreCase(selectedSeason)) {
                    dbHelper.updatelandowneridInCropDamageAsLandRecord(villageCode, "current");
                } else {
                    dbHelper.updatelandowneridInCropDamageAsLandRecord(villageCode, "old");
                }
                dbHelper.updateVillageList(villageCode, "Yes");
                Log.d(TAG, "PostLandRecordAsync::doInBackground::complete");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG, "PostLandRecordAsync::onPostExecute::complete");
            // Runs on the UI thread after the database work, then starts the geo download for
            // whichever village the field names at that moment.
            downloadLandGeoRecord(villageCode);
        }
    }

    /**
     * Fetches geo data for the village by the district and tehsil codes from the registration,
     * through a separate client with its own base address. Only a reply with at least one record
     * is written; empty, null and failed replies are only logged.
     */
    private void downloadLandGeoRecord(String villCode) {
        Log.d(TAG, "downloadLandGeoRecord::started");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        String dcr = registrationDto.getDistcode();
        String teh = registrationDto.getTehcode();
        showProgress();

        try {
            RestClient landGeoApiRest = new RestClient("https://mpbhulekh.gov.in", 0);

            landGeoApiRest.getWebService().getLandGeoRecord(dcr, teh, villCode).enqueue(new Callback<GeoInfoVillageRecords>() {
                @Override
                public void onResponse(Call<GeoInfoVillageRecords> call, Response<GeoInfoVillageRecords> response) {
                    if (response.body() != null) {
                        Log.d(TAG, "downloadLandGeoRecord::onResponse");
                        GeoInfoVillageRecords records = response.body();
                        if (records.getTotalRecords() > 0) {
                            new TaskUpdateLandGeoRecords().execute(records);
                        } else {
                            Log.d(TAG, "downloadLandGeoRecord::response_no_records");
                        }
                    } else {
                        Log.d(TAG, "downloadLandGeoRecord::response_null");
                    }
                }

                @Override
                public void onFailure(Call<GeoInfoVillageRecords> call, Throwable t) {
                    Log.d(TAG, "downloadLandGeoRecord::onFailure");
                }
            });
        } catch (Exception err) {
            Log.e(TAG, "downloadLandGeoRecord::Error::" + err.getLocalizedMessage());
        }
    }

    /**
     * Writes the geo records on a background thread; errors are logged and nothing is reported
     * back to the UI.
     */
    private class TaskUpdateLandGeoRecords extends AsyncTask<GeoInfoVillageRecords, Void, Void> {
        @Override
        protected Void doInBackground(GeoInfoVillageRecords... args) {
            try {
                GeoInfoVillageRecords records = args[0];
                dbHelper.updateGeoInfo(records);
                Log.d(TAG, "TaskUpdateLandGeoRecords::doInBackground");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, "TaskUpdateLandGeoRecords::doInBackground::error::" + ex.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG, "TaskUpdateLandGeoRecords::onPostExecute");
        }
    }

    /**
     * Fetches the crop records already uploaded for the village. Success hands the list to
     * PostResponseSycnAsyc and sets progress to 10, which needs the views from
     * showDownLoadProgress. The no-record message with its double space counts as a finished
     * download: a toast and a LastSyncTime entry keyed by village code, e.g. 123456LastSyncTime.
     * Other messages are shown as toasts.
     */
    private void syncAsync(String bhucode) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            jsonObject.put("villcode", bhucode);
            // Device info is mobile, first and second IMEI joined by '#', taken from the stored
            // registration rather than from the static SIM fields.
            jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() + "#" + registrationDto.getUserimei2());
            jsonObject.put("uadmininfo", registrationDto.getDistcode() + "#" + registrationDto.getUserId());
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new RestClient(getApplicationContext()).getWebService().getUploadedRecordByPatwari(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetUploadedRecords>() {
                @Override
                public void onResponse(Call<GetUploadedRecords> call, Response<GetUploadedRecords> response) {
                    ArrayList<SavedCropDto> listUpload = new ArrayList<>();
                    if (response.body() != null) {
                        GetUploadedRecords record = response.body();
                        Log.d(TAG, "syncAsync::onResponse::Message::" + record.getResponseMessage());
                        if (record.getResponseMessage().equalsIgnoreCase("Success")) {
                            listUpload = record.getUploadedRecords();
                            new PostResponseSycnAsyc().execute(listUpload);
                            txtProgressPercent.setText("Progress 10%");
                            progressBar.setProgress(10);
                        } else if (record.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                            Toast.makeText(AppSplash.this, "खसरा रिकॉर्ड डाउनलोड संपन्न|", Toast.LENGTH_LONG).show();
                            Utility.setSetting(AppSplash.this, villageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                        } else {
                            Toast.makeText(AppSplash.this, record.getResponseMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.d(TAG, "syncAsync::onResponse_null");
                    }
                }

                @Override
                public void onFailure(Call<GetUploadedRecords> call, Throwable t) {
                    Log.d(TAG, "syncAsync::onResponse_failure");
                }
            });
        } catch (Exception ex) {
            Log.d(TAG, "syncAsync::onRequest_resp_error::" + ex.getMessage());
            Log.e(TAG, "syncAsync::Error::" + ex.getLocalizedMessage());
        }
    }

    /**
     * Merges the uploaded records into the local crop table in the background, then starts the
     * damage and non-crop syncs on the UI thread. LastSyncTime is written for a null list too, but
     * not when an exception is thrown.
     */
    class PostResponseSycnAsyc extends AsyncTask<ArrayList<SavedCropDto>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<SavedCropDto>... args) {
            Log.d(TAG, "PostResponseSycnAsyc::doInBackground::started");
            try {
                ArrayList<SavedCropDto> listUploaded = args[0];
                if (listUploaded != null) {
                    String csvKhasraNum = "";
                    if (!(listUploaded.size() > 0)) {

                    } else {
                        // Builds a SQL list of quoted khasra numbers: 12 and 7/1 give '12','7/1',
                        // since sqlEscapeString wraps each value in single quotes and doubles any
                        // embedded quote. An empty list skips the delete and flag update but still
                        // inserts and marks the village.
                        for (int i = 0; i < listUploaded.size(); ++i) {
                            SavedCropDto savedCropDto = listUploaded.get(i);
                            if (i == 0) {
                                csvKhasraNum = DatabaseUtils.sqlEscapeString("" + savedCropDto.getFkhasarano());
                            } else {
                                csvKhasraNum = csvKhasraNum + "," + DatabaseUtils.sqlEscapeString("" + savedCropDto.getFkhasarano());
                            }
                        }
                        // Local rows for these numbers are deleted and flagged before the server
                        // copies are inserted, so the server list replaces them.
                        dbHelper.deleteUploadedRecordWhileSync(villageCode, csvKhasraNum, "Yes");
                        dbHelper.updateIsUploadFlagForCropTbl(villageCode, csvKhasraNum);
                    }
                    dbHelper.insertAddedRecordByList(listUploaded);
                    dbHelper.updateUploadStatusOfVillage(villageCode, "No");
                    dbHelper.updateLandOwnerIdInSavedCropTbl(villageCode);
                    dbHelper.insertFarmerProfileData(villageCode);
                    // Both follow-up requests start from the UI thread; the non-crop call builds
                    // its device info from the static SIM fields and asks for all records by
                    // passing No.
                    runOnUiThread(() -> {
                        RegistrationDto registrationDto = dbHelper.getRegisteredMobileAndDist();
                        String seasionCode = dbHelper.getCurrentSeason();
                        syncDamageCropInfo(villageCode, true);
                        getOldNonCropInfo(villageCode, registrationDto.getUsermobile() + "#" + imeiSIM1 + "#" + imeiSIM2, registrationDto.getDistcode() + "#" + dbHelper.getRegistrationDetail().getUserId(), seasionCode, "No");
                    });
                } else {
                    runOnUiThread(() -> Toast.makeText(AppSplash.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show());
                }
                Utility.setSetting(AppSplash.this, villageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG, "PostResponseSycnAsyc::onPostExecute");
        }
    }

    /**
     * Downloads crop-damage details for the village and replaces the matching local rows. Details
     * of every khata are flattened into one list and one quoted, comma-separated GUID string; the
     * status update, delete and insert then go to the current or old table under the same season
     * rule as PostLandRecordAsync. A network failure does nothing.
     */
    private void syncDamageCropInfo(String bhucode, boolean isIt) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() + "#" + registrationDto.getUserimei2());
            // Unlike the other requests here, the admin field carries the district code alone.
            jsonObject.put("uadmininfo", "" + registrationDto.getDistcode());
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason());
            jsonObject.put("CommaSeparatedHalkaNumber", bhucode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().getLossCrop(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetLossCropResponse>() {
                @Override
                public void onResponse(Call<GetLossCropResponse> call, Response<GetLossCropResponse> response) {
                    ArrayList<CropDamageDetail> listUpload = new ArrayList<>();
                    if (response.body() != null) {
                        GetLossCropResponse cropResponse = response.body();
                        Log.d(TAG, "syncDamageCropInfo::onResponse::Message::" + cropResponse.getResponseMessage());
                        if (cropResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                            String cropDamageCsv = "";
                            for (int j = 0; j < cropResponse.getListofKhata().size(); j++) {
                                for (int k = 0; k < cropResponse.getListofKhata().get(j).getCropDamageDetails().size(); k++) {
                                    CropDamageDetail cropDamageDetail = cropResponse.getListofKhata().get(j).getCropDamageDetails().get(k);
                                    if (cropDamageCsv.equalsIgnoreCase("")) {
                                        cropDamageCsv = DatabaseUtils.sqlEscapeString("" + cropDamageDetail.getCropDamageGuid());
                                    } else {
                                        cropDamageCsv = cropDamageCsv + "," + DatabaseUtils.sqlEscapeString("" + cropDamageDetail.getCropDamageGuid());
                                    }

                                    listUpload.add(cropDamageDetail);
                                }
                            }
                            // These database calls run inside the Retrofit callback, which on
                            // Android is delivered on the main thread. With no details, the GUID
                            // string stays empty and the list is empty.
                            String selectedSeason = Utility.getSetting(AppSplash.this, "SELECTED_SEASON", dbHelper.getCurrentSeason());
                            if (selectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                                dbHelper.checkAndUpdateCropDamageDetailStatus(bhucode, cropDamageCsv, "No", "current");
                                dbHelper.deleteCropDamageDetailRecords(bhucode, cropDamageCsv, "current");
                                dbHelper.insertCropDamageDetails(listUpload, "current");
                            } else {
                                dbHelper.checkAndUpdateCropDamageDetailStatus(bhucode, cropDamageCsv, "No", "old");
                                dbHelper.deleteCropDamageDetailRecords(bhucode, cropDamageCsv, "old");
                                dbHelper.insertCropDamageDetails(listUpload, "old");
                            }

                            Log.d(TAG, "syncDamageCropInfo::onResponse::completed");
                        }
                    } else {
                        Log.d(TAG, "syncDamageCropInfo::onResponse_null");
                    }
                }

                @Override
                public void onFailure(Call<GetLossCropResponse> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Fetches earlier non-crop records for the village and inserts those whose crop-table check
     * yields No, so khasras already present are not added again. On success it refreshes owner
     * ids, marks the village downloaded, records today's date and sets progress to 100; other
     * replies and failures change nothing.
     */
    private void getOldNonCropInfo(String villcode, String udeviceinfo, String uadmininfo, String seasoninfo, String IsIrrigationAndWithoutAreaOnly) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("villcode", villcode);
            jsonObject.put("udeviceinfo", udeviceinfo);
            jsonObject.put("uadmininfo", uadmininfo);
            jsonObject.put("seasoninfo", seasoninfo);
            jsonObject.put("IsIrrigationAndWithoutAreaOnly", IsIrrigationAndWithoutAreaOnly);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient restClient = new RestClient(this);
        restClient.getWebService().getOldNonCropData(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<OldNonCropDataResponse>() {
            @Override
            public void onResponse(Call<OldNonCropDataResponse> call, Response<OldNonCropDataResponse> response) {
                ArrayList savedCropDtoList = new ArrayList();
                if (response.body() != null) {
                    OldNonCropDataResponse oldNonCropDataResponse = response.body();
                    if (oldNonCropDataResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                        for (SavedCropDto savedCropDto: oldNonCropDataResponse.getOldNonCropData()){
                            String status = dbHelper.checkKhasraInfoFromCropTbl(savedCropDto.getFkhasarano(),savedCropDto.getBhucode());
                            if(status == "No"){
                                savedCropDtoList.add(savedCropDto);
                            }

                        }
                        dbHelper.insertAddedRecordByList(savedCropDtoList);
                        dbHelper.updateLandOwnerIdInSavedCropTbl(villcode);
                        dbHelper.updateVillageList(villcode, "Yes");
                        // isADayPassedSinceLastApiCall reads this key. It is written only after a
                        // successful non-crop sync.
                        Utility.setSetting(AppSplash.this, LAST_API_CALL_DATE_KEY, sdf.format(new Date()) + "");
                        txtProgressPercent.setText("Progress 100%");
                        progressBar.setProgress(100);
                    }
                }

            }

            @Override
            public void onFailure(Call<OldNonCropDataResponse> call, Throwable t) {
                Log.e("onFailure", t.getMessage() + "");
            }

        });
    }

    /**
     * Replaces the village's kisan girdavari records: delete, flag No, insert the uploaded
     * records, flag Yes. The No flag is set when deleteKisanGir returns zero or more; null bodies,
     * non-success replies and failures change nothing.
     */
    private void downloadKisanGirRecord(String villcode) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            // The empty-string prefix sends a null user id as the text null.
            jsonObject.put("User_Name", "" + dbHelper.getRegistrationDetail().getUserId());
            jsonObject.put("Village_LGD_Code", villcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient restClient = new RestClient(this);
        restClient.getWebService().getKisan_Girdavari_Survey(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<KisangirdavariDto>() {
            @Override
            public void onResponse(Call<KisangirdavariDto> call, Response<KisangirdavariDto> response) {
                if (response.body() != null) {
                    KisangirdavariDto kisangirdavariDto = response.body();
                    if (kisangirdavariDto.getResponseMessage() != null && kisangirdavariDto.getResponseMessage().equalsIgnoreCase("Success")) {
                        Integer isKisanRecord = dbHelper.deleteKisanGir(villcode);

                        if (isKisanRecord >= 0) {
                            dbHelper.updateKisanGirList(villcode, "No");
                        }
                        dbHelper.insertRecordKisanGirdavari(kisangirdavariDto.getUploadedRecords());
                        dbHelper.updateKisanGirList(villcode, "Yes");


                    }

                }

            }

            @Override
            public void onFailure(Call<KisangirdavariDto> call, Throwable t) {
                Log.e("onFailure", t.getMessage() + "");
            }
        });
    }
}
