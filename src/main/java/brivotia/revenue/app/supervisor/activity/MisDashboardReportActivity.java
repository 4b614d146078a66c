/*
 * A supervisor home screen that sends each tile tap to another module's screen. It fills a
 * rotating banner slider from a web service, and falls back to a copy cached in SharedPreferences.
 * When the device is online it also starts a background dashboard report task. Logout runs from a
 * confirmation dialog, through a server call, to clearing the stored session settings. The
 * database helper, the slider pager, and the handler/runnable pair driving auto-rotation are
 * shared across these paths. init() must run after setContentView because its network callback
 * writes to the pager found there.
 */
package brivotia.revenue.app.supervisor.activity;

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
 * switchActivity, showProgress, dismissProgress and showToast are not defined here, so they come
 * from BaseActivity or its ancestors.
 */
public class MisDashboardReportActivity extends BaseActivity implements ResultOfService {

    private static final String MIS_DASHBOARD_CHART_DATA = "MIS_DASHBOARD_CHART_DATA";
    private ListView listView_dashboard_reports;
    private TextView btn_activate;
    private TextView btn_cce_survey;
    TextView txt_Dharanadhikar, txtSeemank, txtProfile, txtTool, txt_misensus;
    private DatabaseHelper dbHelper;
    private ArrayList<DashboardChartData> dashboardChartList;
    /**
     * Found in init() and later given an adapter by either the fresh banner response or the cached
     * one.
     */
    private ViewPager view_pager_slider;
    /**
     * Created lazily by slideViewPager and emptied in onDestroy, so it never carries pending posts
     * past the activity's life.
     */
    private Handler handler;
    private Runnable runnable;
    private DashboardSliderAdapter mySliderPagerAdapter;
    /**
     * While true, the rotation runnable skips advancing the page but still reschedules itself.
     */
    private boolean isViewPagerPressed =false;
    Intent intent;
    TextView txtLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_dashboard_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.mis_dashboard_title));
        listView_dashboard_reports = (ListView)findViewById(R.id.listView_dashboard_reports);
        btn_activate = (TextView)findViewById(R.id.btn_activate);
        btn_cce_survey = (TextView)findViewById(R.id.btn_cce_survey);
        txt_Dharanadhikar=findViewById(R.id.txt_Dharanadhikar);
        txtSeemank=findViewById(R.id.txt_seemank);
        txtProfile=findViewById(R.id.txt_profile);
        txtTool=findViewById(R.id.txt_tool);
        txt_misensus=findViewById(R.id.txt_misensus);
        txtLogout=findViewById(R.id.txt_logout);

        // Single helper shared by the click handlers, requestJson and init, all of which read the
        // stored registration through it.
        dbHelper = DatabaseHelper.getInstance(this);

        btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MisDashboardReportActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });

        btn_cce_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The registration is read at click time, so the user id passed on is whatever is
                // stored when the tile is tapped.
                RegistrationDto registrationDto=dbHelper.getRegistrationDetail();
                Intent intent = new Intent(MisDashboardReportActivity.this, CceTypeActivity.class);
                intent.putExtra("USER_ID",registrationDto.getUserId());
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txt_Dharanadhikar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the plain intents above, these tiles go through the inherited
                // switchActivity helper.
                switchActivity(MisDashboardReportActivity.this, DhaaranaAdhikaarAcivity.class,false);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        txtSeemank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switchActivity(MisDashboardReportActivity.this, DashboardActivityNew.class,false);

                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        txtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchActivity(MisDashboardReportActivity.this, PersonalInfoActivity.class,false);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        txtTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MisDashboardReportActivity.this, TicketListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left,R.anim.right);
            }
        });
        txt_misensus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MisDashboardReportActivity.this, MiCensusVillageList.class);
                startActivity(intent);
            }
        });
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogoutAlert();
            }
        });
        // Runs before the report task and needs no connection check, because its failure path
        // shows cached banners instead.
        init();
        RegistrationDto registrationDto=dbHelper.getRegistrationDetail();

        // The report is fetched only when online; offline, the screen shows just the banners.
        if(Utility.isConnectingToInternet(this)){
            JSONObject json = new JSONObject();
            try {
                json.put("Mobileno",registrationDto.getUsermobile());
                json.put("IMEINumber",registrationDto.getUserimei1());
                json.put("Bhucode", "");
                json.put("UserID", registrationDto.getUserId());


            } catch (JSONException e) {
                e.printStackTrace();
            }

            DashboardReportAsync dashboardReportAsync = new DashboardReportAsync(this,json);
            dashboardReportAsync.execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }


    @Override
    public String ResultService(String result) {
        return null;
    }

    @Override
    public void onError(String msg) {

    }
    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose a button.
     * Only the positive one starts the server logout, and local state is cleared later, only after
     * the server agrees.
     */
    public void showLogoutAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("क्या आप लॉगआउट करना चाहते हैं");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                updateLogoutStatus();

                                dialog.cancel();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Builds the logout request body. UserName joins user type and id with '#', so type 3 and id
     * 45 give "3#45". Because the object is created before anything can throw, a failure returns a
     * partly filled object rather than null.
     */
    private JSONObject requestJson() {

        JSONObject request = null;
        try {
            request = new JSONObject();

            RegistrationDto registrationDto=dbHelper.getRegistrationDetail();

            // String concatenation turns a null value into the text "null" rather than throwing.
            String username =""+registrationDto.getUsertype();
            String userId =""+registrationDto.getUserId();
            String seasoninfo = dbHelper.getCurrentSeason();

            request.put("UserName", username+"#"+userId);
            request.put("Type", getString(R.string.action_logout));
            request.put("seasoninfo", seasoninfo);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * A progress indicator is shown first and dismissed in both callbacks, so it clears whether
     * the call answers or fails.
     */
    private void updateLogoutStatus(){
        showProgress();
        RestClient client = new RestClient(this.getApplicationContext());
        client.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout bankResponse = response.body();
                if(bankResponse!=null){
                    try {
                        // Only response code "104" clears the session. Any other code shows the
                        // server's message and the user stays logged in. An exception here, such
                        // as a missing code, is only logged, and the progress indicator has
                        // already been dismissed.
                        if(bankResponse.getResponseCode().equalsIgnoreCase("104")){
                            getLogout();

                        }
                        else {

                            showAlert("Info",""+bankResponse.getResponseMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{

                    // Reached when the body is null, for example on a non-success HTTP status.
                    showAlert("Info","kuch takneeki truti");

                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }
    /**
     * Blanks the three stored session settings and closes the database helper. It then opens the
     * user type screen and finishes this one, so back does not return to the dashboard.
     */
    private void getLogout(){

        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        dbHelper.close();
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * The positive button only sets a transition animation; the AlertDialog closes itself after a
     * button tap.
     */
    public void showAlert(String tital, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                overridePendingTransition(R.anim.backanimleft,R.anim.backanimright);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();


    }
    /**
     * Requests banners for the stored user id. A "200" response fills the slider and is cached.
     * Any other code, a null body, an exception or a network failure shows the last cached banners
     * instead.
     */
    void init(){
        view_pager_slider = (ViewPager) findViewById(R.id.view_pager_slider);
        JSONObject json = new JSONObject();
        try {
            json.put("Username", dbHelper.getRegistrationDetail().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient client = new RestClient(this.getApplicationContext());
        client.getWebService().getDashboardBanner(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse apiResponse =response.body();
                try {
                    if(apiResponse != null){
                        Log.d("Api Message", "Api Response Sucessfull");
                        // A non-200 code shows the alert first and then the cached banners; a null
                        // body reverses that order.
                        if (apiResponse.getResponseCode().equalsIgnoreCase("200") )
                        {
                            mySliderPagerAdapter = new DashboardSliderAdapter(MisDashboardReportActivity.this,apiResponse.getAttributes());
                            view_pager_slider.setAdapter(mySliderPagerAdapter);
                            slideViewPager(apiResponse.getAttributes());
                            // The cache is written only after the slider is set up from the same
                            // response.
                            saveDashboardDataToCache(apiResponse);
                        }else {
                            showAlert("Info",""+apiResponse.getResponseMessage());
                            showDashboardFromCache();

                        }
                    }else {


                        showDashboardFromCache();
                        showAlert("Dashboard data","api response failed");
                    }
                } catch (Exception e) {
                   // Also catches failures from building the adapter or starting rotation, so a
                   // broken fresh response still falls back to cache.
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
     * Reads the response saved by saveDashboardDataToCache under the same key. The slider is set
     * up only when parsing yields an object, so with nothing cached the pager stays empty.
     */
    private void showDashboardFromCache() {
        BannerResponse apiResponse = getDashboardDataFromCache(this,"BANNER_RESPONSE","");
        if(apiResponse !=null)
        {
            mySliderPagerAdapter = new DashboardSliderAdapter(MisDashboardReportActivity.this,apiResponse.getAttributes());
            view_pager_slider.setAdapter(mySliderPagerAdapter);
            slideViewPager(apiResponse.getAttributes());
        }
    }

    /**
     * Advances the slider one page every 50000 ms (50 s) and wraps from the last page to the
     * first. With 3 banners, page 2 equals size − 1, so the next tick shows page 0; from page 0 it
     * goes to 1. Removing all pending posts first keeps repeated calls, such as one from the cache
     * and one from a fresh response, from stacking several timers.
     */
    public void slideViewPager(List attribute){
        if (handler == null) handler = new Handler();
        handler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            @Override
            public void run() {
                if(!isViewPagerPressed){
                    // The list is captured when rotation starts, so the wrap point follows the
                    // banners that were set most recently.
                    if (view_pager_slider.getCurrentItem() == attribute.size() -1) {

                        view_pager_slider.setCurrentItem(0,true);
                    } else {


                        view_pager_slider.setCurrentItem(view_pager_slider.getCurrentItem() +1,true);
                    }
                }
                // The runnable reposts itself on every tick, including paused ones, so rotation
                // continues until the handler is emptied.
                handler.postDelayed(runnable, 50000);
            }



            };
        handler.postDelayed(runnable, 50000);
        }

    @Override
    protected void onDestroy() {
        // Without this, the self-reposting runnable would keep running and touching the pager
        // after the activity is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Serializes the whole response with Gson under the "BANNER_RESPONSE" key in the "JSON"
     * preferences file. commit() writes synchronously on the calling thread, which here is
     * Retrofit's callback.
     */
    private void saveDashboardDataToCache(BannerResponse apiResponse)
    {
        SharedPreferences sharedPref = getSharedPreferences("JSON",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        String json =new Gson().toJson(apiResponse);
        editor.putString("BANNER_RESPONSE",json);
        editor.commit();
    }
    /**
     * Takes the context, key and default from the caller; showDashboardFromCache passes the same
     * file key used when saving. The parsed object may be null, and the caller checks for that.
     */
    public BannerResponse getDashboardDataFromCache(Context con, String variable, String d_value)
    {
        SharedPreferences sharedPref = con.getSharedPreferences("JSON",MODE_PRIVATE);
        String json = sharedPref.getString(variable, d_value);
        BannerResponse	obj = new Gson().fromJson(json,  BannerResponse.class);
        return obj;
    }

}
