/*
 * Runs the local user's dashboard screen: tiles open the other work modules, a banner slider is
 * filled from a server call, a dashboard report request is started when online, and logout is
 * confirmed before it is sent to the server. The banner request goes through `init`, and every
 * failure path falls back to the copy of the last good banner response kept in SharedPreferences.
 * The slider advances itself through one shared `Handler` and `Runnable`, rescheduled every 50
 * seconds until the activity is destroyed. Logout runs in this order: `showLogoutAlert`,
 * `updateLogoutStatus` built from `requestJson`, then `getLogout`, which clears stored settings
 * and goes to `UserTypeActivity`. The shared `dbHelper` supplies the registration details used by
 * the click handlers, the report request, the banner request and the logout payload.
 */
package brivotia.revenue.app.localuser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.dashboard.PersonalInfoActivity;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.adapter.DashboardSliderAdapter;
import brivotia.revenue.app.dashboard.background.DashboardReportAsync;
import brivotia.revenue.app.dashboard.dto.BannerResponse;
import brivotia.revenue.app.dashboard.dto.DashboardChartData;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dhaaranaadhikaar.DhaaranaAdhikaarAcivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.mpsslr.view.dashboard.DashboardActivityNew;
import brivotia.revenue.app.pendingworks.interfaces.ResultOfService;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.ticketing_tool.view.TicketListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LYDashboardActivity extends BaseActivity implements ResultOfService {
    private DatabaseHelper dbHelper;
    private TextView btn_activate,btn_cce_survey,txt_misensus;
    TextView txt_Dharanadhikar,txtSeemank,txtTool,txtProfile,txtLogout;
    private ListView listView_dashboard_reports;
    private ViewPager view_pager_slider;
    private DashboardSliderAdapter mySliderPagerAdapter;
    private Handler handler;
    private Runnable runnable;
    /**
     * Only read by the slider runnable: while it is true, the runnable skips the page change but
     * still reschedules itself, so sliding resumes once it is false again.
     */
    private boolean isViewPagerPressed = false;
    private ArrayList<DashboardChartData> dashboardChartList;
    private static final String MIS_DASHBOARD_CHART_DATA = "MIS_DASHBOARD_CHART_DATA";
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_user);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.mis_dashboard_title));

        listView_dashboard_reports = findViewById(R.id.listView_dashboard_reports);
        btn_activate = findViewById(R.id.btn_activate);
        btn_cce_survey = findViewById(R.id.btn_cce_survey);
        txt_Dharanadhikar = findViewById(R.id.txt_Dharanadhikar);
        txtSeemank = findViewById(R.id.txt_seemank);
        txtTool = findViewById(R.id.txt_tool);
        txtProfile = findViewById(R.id.txt_profile);
        txt_misensus = findViewById(R.id.txt_misensus);
        txtLogout = findViewById(R.id.txt_logout);
        // Must be assigned before `init()` and the report request further down, since both read
        // registration details through it during `onCreate`.
        dbHelper = DatabaseHelper.getInstance(this);
        btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LYDashboardActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        btn_cce_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The registration row is read at click time, so the CCE screen gets whatever user
                // id is stored when the tile is tapped.
                RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
                Intent intent=new Intent(LYDashboardActivity.this, CceTypeActivity.class);
                intent.putExtra("USER_ID",registrationDto.getUserId());
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txt_Dharanadhikar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchActivity(LYDashboardActivity.this, DhaaranaAdhikaarAcivity.class, false);
                overridePendingTransition(R.anim.left,R.anim.right);

            }
        });
        txtSeemank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchActivity(LYDashboardActivity.this, DashboardActivityNew.class, false);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txtTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LYDashboardActivity.this, TicketListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("Coming soon");
                switchActivity(LYDashboardActivity.this, PersonalInfoActivity.class, false);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txt_misensus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent miCensus= new Intent(LYDashboardActivity.this,MiCensusVillageList.class);
                startActivity(miCensus);
            }
        });
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutAlert();
            }
        });

        // The banner request is sent whether or not the device is online; its failure callback
        // shows the cached banner instead. Only the report request below is gated on connectivity.
        init();
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        if (Utility.isConnectingToInternet(this)) {
            // Payload for the dashboard report: mobile number, IMEI and user id from the stored
            // registration, with `Bhucode` sent empty. A `JSONException` is only logged, so the
            // task still runs with whatever fields were added.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Mobileno", registrationDto.getUsermobile());
                jsonObject.put("IMEINumber", registrationDto.getUserimei1());
                jsonObject.put("Bhucode", "");
                jsonObject.put("UserID", registrationDto.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // The activity itself is handed to the task along with the payload.
            new DashboardReportAsync(LYDashboardActivity.this, jsonObject).execute();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    public void showLogoutAlert() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("जानकारी");
        builder1.setMessage("क्या आप लॉगआउट करना चाहते हैं");

        // Not cancelable, so only the two buttons close the dialog. The positive button sends the
        // logout request before dismissing; the negative button only dismisses.
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                updateLogoutStatus();
                                dialog.cancel();
                            }
                        });

        builder1.setNegativeButton(
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog1 = builder1.create();
        alertDialog1.show();
    }

    /**
     * Function To make webrequest to change status about whether user is logged in/logged out
     */
    private void updateLogoutStatus() {
        // The progress indicator is dismissed in both `onResponse` and `onFailure`, so every
        // outcome of the call clears it.
        showProgress();
        RestClient rc = new RestClient(this.getApplicationContext());
        // Asynchronous Retrofit call. Its body is the JSON from `requestJson()`, converted to a
        // request body.
        rc.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                // Retrofit leaves `body()` null for unsuccessful HTTP responses, which lands in
                // the else branch below.
                ResponseUpdateLoginLogout loginLogout = response.body();

                if (null != loginLogout) {
                    try {
                        // Only response code "104" finishes the logout locally. Any other code
                        // shows the server's message and leaves the user logged in. A null
                        // response code throws here and is only logged.
                        if (loginLogout.getResponseCode().equalsIgnoreCase("104"))
                            getLogout();
                        else
                            showAlert("Info", "" + loginLogout.getResponseMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("Info", "kuch takneeki truti");
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * function to formulate json that needs to be sent to server for changing status about whether user is logged in/logged out
     *
     * @return Json
     */
    private JSONObject requestJson() {
        // If any step throws, the exception is logged and the partly filled object is still
        // returned.
        JSONObject object = null;
        try {
            object = new JSONObject();
            RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();
            // The `"" +` prefix turns a null value into the text "null" rather than failing. For
            // example, user type 3 and user id 1203 produce `UserName` "3#1203".
            String usertype = "" + registrationDetail.getUsertype();
            String usercode = "" + registrationDetail.getUserId();
            String season = dbHelper.getCurrentSeason();
            object.put("UserName", usertype + "#" + usercode);
            object.put("Type", getString(R.string.action_logout));
            object.put("seasoninfo", season);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Clears the stored login settings and returns to the user type screen.
     */
    private void getLogout() {
        // Sets the three stored login settings to empty strings, so the next start does not see a
        // logged-in user.
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");

        // The database helper is closed before leaving. The helper is obtained through
        // `getInstance`, so other holders of the same instance are affected too.
        dbHelper.close();//close session of database helper
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        // Finishing removes the dashboard from the back stack, so Back from the user type screen
        // does not return here.
        finish();
    }

    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(tital);
        builder1.setMessage(msg);

        // Generic info dialog shared by the logout and banner paths. The OK button only applies
        // the back transition animation, and the dialog is dismissed by the button press itself.
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                            }
                        });


        AlertDialog alertDialog1 = builder1.create();
        alertDialog1.show();
    }

    void init() {
        view_pager_slider = findViewById(R.id.view_pager_slider);
        JSONObject object = new JSONObject();
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        try {
            // The banner request carries only the stored user id, under the key "Username".
            object.put("Username", registrationDto.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient rc = new RestClient(this.getApplicationContext());
        rc.getWebService().getDashboardBanner(Utility.convertJsonToRequestBody(object)).enqueue(new
                Callback<BannerResponse>() {
                    @Override
                    public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                        BannerResponse apiResponse = response.body();
                        try {
                            if (apiResponse != null) {
                                Log.d("Api Message", "Api Response Sucessfull");
                                // Only code "200" is treated as success. The slider is built from
                                // the fresh attributes and the whole response is then cached for
                                // later fallbacks.
                                if (apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    mySliderPagerAdapter = new DashboardSliderAdapter(LYDashboardActivity.this,
                                            apiResponse.getAttributes());
                                    view_pager_slider.setAdapter(mySliderPagerAdapter);
                                    slideViewPager(apiResponse.getAttributes());
                                    // Cache Dashboard data

                                    saveDashboardDataToCache(apiResponse);
                                } else {
                                    // For a non-200 code, the server message is shown and the
                                    // previously cached banner is displayed underneath it.
                                    showAlert("Info", "" + apiResponse.getResponseMessage());
                                    showDashboardFromCache();
                                }
                            } else {
                                /*
                                 * Api Response Looks Like Null. Will Try to use Cache Data.
                                 * */
                                showDashboardFromCache();
                                showAlert("Dashboard data", "api response failed");
                            }
                        } catch (Exception e) {
                            // Any exception, including a null response code, falls back to the
                            // cached banner. `slideViewPager` clears earlier callbacks, so a
                            // slider started just before the exception does not run twice.
                            showDashboardFromCache();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BannerResponse> call, Throwable t) {
                        /*
                         * API call failed; fall back to cached data.
                         * */
                        showDashboardFromCache();
                    }
                });
    }

    private void showDashboardFromCache() {
        // Reads the same "JSON" preference file and "BANNER_RESPONSE" key that
        // `saveDashboardDataToCache` writes. When the result is null, the slider is left as it is.
        BannerResponse dashboardData = this.getDashboardDataFromCache(LYDashboardActivity.this, "BANNER_RESPONSE", "");
        // Show data on UI
        if (dashboardData != null) {
            mySliderPagerAdapter = new DashboardSliderAdapter(LYDashboardActivity.this,
                    dashboardData.getAttributes());
            view_pager_slider.setAdapter(mySliderPagerAdapter);
            slideViewPager(dashboardData.getAttributes());
        }
    }

    /**
     * Creates a new runnable each time and replaces the old one. The runnable captures the
     * attribute list to know where to wrap around.
     */
    public void slideViewPager(final List attribute) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isViewPagerPressed) {
                    // Wraps to the first page after the last one. With 3 banners, the pages go 0 →
                    // 1 → 2 → 0, one step every 50 seconds.
                    if (view_pager_slider.getCurrentItem() == attribute.size() - 1) {
                        view_pager_slider.setCurrentItem(0, true);
                    } else {
                        view_pager_slider.setCurrentItem(view_pager_slider.getCurrentItem() + 1, true);
                    }
                }
                // The runnable reposts itself even when the step was skipped, so the loop
                // continues until the handler's callbacks are removed.
                handler.postDelayed(runnable, 50000);
            }
        };
        // The handler is created lazily and reused, and pending posts are cleared first. This
        // keeps repeated calls, such as after a fresh response and then a cache fallback, from
        // stacking several advancing loops.
        if (handler == null) handler = new Handler();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, 50000);
    }

    @Override
    protected void onDestroy() {
        // Stops the self-rescheduling runnable, so it does not keep touching the pager after the
        // activity is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Serialises the whole response with Gson. `commit()` writes synchronously on the calling
     * thread, so the cache is on disk before the callback returns.
     */
    private void saveDashboardDataToCache(BannerResponse apiResponse) {
        SharedPreferences prefs = getSharedPreferences("JSON", MODE_PRIVATE);
        SharedPreferences.Editor jsonEditor = prefs.edit();
        Gson gson = new Gson();
        String dashboardDataJson = gson.toJson(apiResponse);
        jsonEditor.putString("BANNER_RESPONSE", dashboardDataJson);
        jsonEditor.commit();
    }

    /**
     * Deserialises whatever JSON is stored under `variable` with Gson. Returns null when Gson
     * yields no object, and `showDashboardFromCache` checks for that case.
     */
    public BannerResponse getDashboardDataFromCache(Context con, String variable, String defaultData) {
        SharedPreferences prefs = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String var = prefs.getString(variable, defaultData);
        Gson gson = new Gson();
        BannerResponse obj = gson.fromJson(var, BannerResponse.class);
        return obj;
    }

    /**
     * The `ResultOfService` callbacks do nothing in this activity: the result callback returns
     * null and errors are ignored.
     */
    @Override
    public String ResultService(String result) {
        return null;
    }

    @Override
    public void onError(String error) {

    }
}
