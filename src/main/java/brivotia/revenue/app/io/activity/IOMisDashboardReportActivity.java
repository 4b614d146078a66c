/*
 * Shows a dashboard screen with a toolbar, a row of links that open other app modules, an
 * auto-advancing banner slider and a logout action. onCreate wires the click listeners and then
 * calls init, which fetches banners from the web service. On success the banners are shown and the
 * response is cached in SharedPreferences; on any failure the screen falls back to that cache.
 * When the device is online, onCreate also starts a dashboard report request built from the
 * locally stored registration. Logout asks for confirmation and reports the logout to the server.
 * Only response code "104" clears the saved login settings and returns to the user-type screen.
 */
package brivotia.revenue.app.io.activity;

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

/**
 * Also implements ResultOfService so that it can be handed to background tasks as a result
 * receiver.
 */
public class IOMisDashboardReportActivity extends BaseActivity implements ResultOfService {

    private static final String MIS_DASHBOARD_CHART_DATA = "MIS_DASHBOARD_CHART_DATA";

    private ArrayList<DashboardChartData> dashboardChartList;

    /**
     * Comes from DatabaseHelper.getInstance. It is read by the click handlers, init and
     * requestJson, and getLogout closes it.
     */
    private DatabaseHelper dbHelper;

    Intent intent;
    private ListView listView_dashboard_reports;
    private TextView btn_activate, btn_cce_survey;
    TextView txt_Dharanadhikar, txtSeemank, txtProfile, txtTool,txt_misensus, txtLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_dashboard_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.mis_dashboard_title));

        listView_dashboard_reports = (ListView) findViewById(R.id.listView_dashboard_reports);
        btn_activate = (TextView) findViewById(R.id.btn_activate);
        btn_cce_survey = (TextView) findViewById(R.id.btn_cce_survey);
        txt_Dharanadhikar = (TextView) findViewById(R.id.txt_Dharanadhikar);
        txtSeemank = (TextView) findViewById(R.id.txt_seemank);
        txtProfile = (TextView) findViewById(R.id.txt_profile);
        txtTool = (TextView) findViewById(R.id.txt_tool);
        txt_misensus = (TextView) findViewById(R.id.txt_misensus);
        txtLogout = (TextView) findViewById(R.id.txt_logout);

        dbHelper = DatabaseHelper.getInstance(this);


        btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IOMisDashboardReportActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });


        btn_cce_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The registration is read at click time, so the user id passed as the "USER_ID"
                // extra is whatever is stored when the button is pressed.
                final RegistrationDto user = dbHelper.getRegistrationDetail();
                Intent intentobj = new Intent(IOMisDashboardReportActivity.this, CceTypeActivity.class);
                intentobj.putExtra("USER_ID", user.getUserId());
                startActivity(intentobj);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        txt_Dharanadhikar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switchActivity(IOMisDashboardReportActivity.this, DhaaranaAdhikaarAcivity.class, false);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        txtSeemank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switchActivity(IOMisDashboardReportActivity.this, DashboardActivityNew.class, false);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });


        txtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switchActivity(IOMisDashboardReportActivity.this, PersonalInfoActivity.class, false);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        txtTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(IOMisDashboardReportActivity.this, TicketListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });


        txt_misensus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IOMisDashboardReportActivity.this, MiCensusVillageList.class);
                startActivity(intent);
            }
        });

        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogoutAlert();
            }
        });

        // The banner request in init and the report request below are both asynchronous, so their
        // responses can arrive in either order.
        init();

        // Mobile number, IMEI and user id all come from the single stored registration record.
        RegistrationDto user1 = dbHelper.getRegistrationDetail();
        // The report request is sent only when a connection is detected; unlike the banners, it
        // has no cached fallback here.
        if (Utility.isConnectingToInternet(this)) {
            JSONObject json = new JSONObject();
            try {
                json.put("Mobileno", user1.getUsermobile());
                json.put("IMEINumber", user1.getUserimei1());
                json.put("Bhucode", "");
                json.put("UserID", user1.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The activity itself is passed to the task along with the request body built above.
            new DashboardReportAsync(IOMisDashboardReportActivity.this, json).execute();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    /**
     * setCancelable(false) means the dialog can only be closed with one of its two buttons.
     */
    public void showLogoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("क्या आप लॉगआउट करना चाहते हैं");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // updateLogoutStatus returns at once because its network call is queued,
                        // so the dialog closes while the progress indicator stays up until the
                        // server answers.
                        updateLogoutStatus();

                        dialog.cancel();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the logout request body. UserName joins user type and user id with "#", so type 2 and
     * id 15 give "2#15". If any step throws, the exception is printed and the partly filled object
     * is still returned.
     */
    private JSONObject requestJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            RegistrationDto user = dbHelper.getRegistrationDetail();
            String usertype = user.getUsertype() + "";
            String userId = (user.getUserId()) + "";
            String crntSeason = dbHelper.getCurrentSeason();
            json.put("UserName", usertype + "#" + userId);
            json.put("Type", getString(R.string.action_logout));
            json.put("seasoninfo", crntSeason);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    private void updateLogoutStatus() {
        showProgress();
        // requestJson is evaluated before the call is built, so the body reflects the registration
        // and season as stored at the moment of the tap.
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()))
                .enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        // The progress indicator is dismissed before the body is inspected, so
                        // every response path closes it.
                        dismissProgress();
                        ResponseUpdateLoginLogout downloadAlfaNumericRes = response.body();
                        if (downloadAlfaNumericRes != null) {

                            try {

                                // Only code "104" counts as a completed logout. Any other code
                                // shows the server message, and the user stays logged in. If the
                                // code is null, equalsIgnoreCase throws, and the catch below only
                                // prints the trace.
                                if (downloadAlfaNumericRes.getResponseCode().equalsIgnoreCase("104")) {

                                    getLogout();

                                } else {
                                    showAlert("Info", "" + downloadAlfaNumericRes.getResponseMessage());
                                }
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
                        // On a network failure the user only gets a toast; local login state is
                        // left unchanged.
                        showToast("Error! " + t.toString());
                    }
                });

    }

    /**
     * Clears the three saved login settings and closes the database before opening
     * UserTypeActivity. It then calls finish so that Back does not return to this dashboard.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        dbHelper.close();
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Only the transition is set here; the button press itself closes the
                        // dialog.
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Slider state. handler and runnable are shared by slideViewPager and onDestroy, and
     * isViewPagerPressed pauses page changes while it is true.
     */
    private DashboardSliderAdapter mySliderPagerAdapter;
    private ViewPager view_pager_slider;
    private Handler handler;
    private boolean isViewPagerPressed = false;
    private Runnable runnable;

    void init() {
        view_pager_slider = (ViewPager) findViewById(R.id.view_pager_slider);


        // The banner request sends only the stored user id, under the key "Username".
        JSONObject json = new JSONObject();
        try {
            json.put("Username", dbHelper.getRegistrationDetail().getUserId());


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each outcome of this callback shows banners either from the fresh response or from the
        // cache: a success code, another code, a null body, an exception or a network failure.
        new RestClient(getApplicationContext()).getWebService().getDashboardBanner(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse downloadAlfaNumericRes = response.body();
                try {
                    if (downloadAlfaNumericRes != null) {
                        Log.d("Api Message", "Api Response Sucessfull");
                        // Only code "200" is treated as fresh banner data; any other code shows
                        // the server message and then falls back to the cache.
                        if (downloadAlfaNumericRes.getResponseCode().equalsIgnoreCase("200")) {


                            mySliderPagerAdapter = new DashboardSliderAdapter(IOMisDashboardReportActivity.this, downloadAlfaNumericRes.getAttributes());
                            view_pager_slider.setAdapter(mySliderPagerAdapter);
                            slideViewPager(downloadAlfaNumericRes.getAttributes());
                            // The cache is written only after a successful display, so it always
                            // holds the last response that had code "200".
                            saveDashboardDataToCache(downloadAlfaNumericRes);
                        } else {
                            showAlert("Info", "" + downloadAlfaNumericRes.getResponseMessage());
                            showDashboardFromCache();
                        }


                    } else {
                        // A null body happens when the HTTP call completed without a parsable
                        // success body; the cached banners are shown first, then the alert.
                        showDashboardFromCache();
                        showAlert("Dashboard data", "api response failed");

                    }
                } catch (Exception e) {
                    // Covers exceptions raised while handling the response, such as a null
                    // response code reaching equalsIgnoreCase.
                    showDashboardFromCache();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                showDashboardFromCache();
            }
        });

    }

    /**
     * Reads back the JSON stored under "BANNER_RESPONSE". The null check means nothing is shown
     * when no usable cached response is found.
     */
    private void showDashboardFromCache() {

        BannerResponse bannerResponse = getDashboardDataFromCache(this,"BANNER_RESPONSE","");
        if (bannerResponse != null)
        {
            mySliderPagerAdapter = new DashboardSliderAdapter(IOMisDashboardReportActivity.this, bannerResponse.getAttributes());
            view_pager_slider.setAdapter(mySliderPagerAdapter);
            slideViewPager(bannerResponse.getAttributes());
        }

    }

    /**
     * Starts the auto-advance loop for the banner pager. The Handler is created once; on later
     * calls the previous Runnable is removed first, so repeated calls from success and cache paths
     * still leave only one loop. Each tick advances one page and wraps from the last page to the
     * first. For example, with 3 banners, page 1 goes to 2 and page 2 goes back to 0. Both the
     * first post and each repost wait 50000 ms.
     */
    public void slideViewPager(List attribute) {

        if (handler == null) {
            // Created without a Looper argument, so it runs on the thread that first calls this
            // method.
            handler = new Handler();
        } else if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            public void run() {

                if (!isViewPagerPressed) {
                    if (view_pager_slider.getCurrentItem() == attribute.size() - 1) {
                        view_pager_slider.setCurrentItem(0, true);
                    } else {
                        view_pager_slider.setCurrentItem(view_pager_slider.getCurrentItem() + 1, true);
                    }
                }
                // The Runnable reposts itself even while paused, so the loop keeps running until
                // its callbacks are removed.
                handler.postDelayed(runnable, 50000);
            }
        };
        handler.postDelayed(runnable, 50000);


    }

    @Override
    protected void onDestroy() {
        // Removes every pending slider tick so the Runnable cannot touch the pager after the
        // activity is destroyed.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Serialises the whole response with Gson into the private "JSON" preferences file, replacing
     * any earlier value. commit writes synchronously on the calling thread.
     */
    private void saveDashboardDataToCache(BannerResponse bannerResponse) {
        SharedPreferences chartPrefs = getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor chartPrefsEditor = chartPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(bannerResponse);
        chartPrefsEditor.putString("BANNER_RESPONSE", json);
        chartPrefsEditor.commit();

    }


    /**
     * Reads any key from the same "JSON" preferences file and parses it as a BannerResponse;
     * showDashboardFromCache uses it with the "BANNER_RESPONSE" key written by
     * saveDashboardDataToCache.
     */
    public BannerResponse getDashboardDataFromCache(Context con,String variable,String defaultValue) {
        SharedPreferences mPrefs = con.getSharedPreferences("JSON",MODE_PRIVATE);
        String json = mPrefs.getString(variable, defaultValue);
        Gson gson = new Gson();
        BannerResponse bannerResponse = gson.fromJson(json, BannerResponse.class);

        return bannerResponse;
    }


    @Override
    public String ResultService(String result) {
        return null;
    }

    @Override
    public void onError(String msg) {

    }
}
