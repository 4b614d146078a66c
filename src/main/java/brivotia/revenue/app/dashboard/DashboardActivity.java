/*
 * Builds the patwari home screen. onCreate wires each module button to open its screen with the
 * registered user's ID, loads the banner, and when online starts DashboardReportAsync with the
 * user's mobile, IMEI and ID. A banner reply with code 200 is cached in the JSON preferences and
 * shown; a failed or rejected call falls back to the last cached banner. Farmer notifications
 * first ask for one of the villages stored in DatabaseHelper. Logout asks for confirmation and
 * reports it to the server; only on code "104" does it clear the saved login settings and go to
 * UserTypeActivity.
 */
package brivotia.revenue.app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.b1vaachan.MahabhiyanActivity;
import brivotia.revenue.app.cmbhuadhikar.view.BhuDashActivity;
import brivotia.revenue.app.cmkky.view.CmKisanDashboard;
import brivotia.revenue.app.cropcutting.CceTypeActivity;
import brivotia.revenue.app.cropdamage.activity.CropDamageDashboardActivity;
import brivotia.revenue.app.dhaaranaadhikaar.DhaaranaAdhikaarAcivity;
import brivotia.revenue.app.diary.ui.activities.EdiaryHomeActivity;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.mpsslr.view.dashboard.DashboardActivityNew;
import brivotia.revenue.app.nagriya.activity.NagriyDashboard;
import brivotia.revenue.app.nagrettar.activity.NagaretterDashboard;
import brivotia.revenue.app.pendingworks.PendingWorksList;
import brivotia.revenue.app.pmkisan.activity.PMKiSaNDashboardActivity;
import brivotia.revenue.app.pmkisan.activity.PmKisanVillageList;
import brivotia.revenue.app.rcms.compliance.ComCaseListActivity;
import brivotia.revenue.app.rcms.newprativedan.PrativedanDashActivity;
import brivotia.revenue.app.swamitva.activity.SwamitvaDashboard;
import brivotia.revenue.app.ticketing_tool.view.TicketListActivity;
import brivotia.revenue.app.zayad.ZayadVillageListActivity;
import brivotia.revenue.app.dashboard.adapter.DashboardSliderAdapter;
import brivotia.revenue.app.dashboard.background.DashboardReportAsync;
import brivotia.revenue.app.dashboard.dto.BannerResponse;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pendingworks.interfaces.ResultOfService;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The patwari home: banner slider (cached), the module entries, the survey report and logout.
 * Reached from AppSplash and UserTypeActivity for PATWARI users; the module screens return here
 * with CLEAR_TOP.
 */
public class DashboardActivity extends BaseActivity implements ResultOfService {
    /**
     * The shared DatabaseHelper instance, which holds the registration details, the villages and
     * the current season that this screen reads.
     */
    private DatabaseHelper dbHelper;
    private ViewPager view_pager_slider;
    private ListView listView_dashboard_reports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().setTitle(getString(R.string.txt_patwari));
        // Must be set before entry(), loadBanner() and the report request, because all of them
        // read the registration through it.
        dbHelper = DatabaseHelper.getInstance(this);
        view_pager_slider = findViewById(R.id.view_pager_slider);
        listView_dashboard_reports = findViewById(R.id.listView_dashboard_reports);

        entry(R.id.txt_my_profile, MyProfileActivity.class);
        entry(R.id.txt_profile, PersonalInfoActivity.class);
        entry(R.id.txt_change_mobile, ChangeMobileNumberActivity.class);
        entry(R.id.txt_feedback, FeedbackActivity.class);
        // the sibling homes' entries (LYDashboardActivity, MisDashboardReportActivity, IOMisDashboardReportActivity)
        entry(R.id.btn_activate, MainActivity.class);
        entry(R.id.btn_cce_survey, CceTypeActivity.class);
        entry(R.id.txt_Dharanadhikar, DhaaranaAdhikaarAcivity.class);
        entry(R.id.txt_seemank, DashboardActivityNew.class);
        entry(R.id.txt_tool, TicketListActivity.class);
        entry(R.id.txt_misensus, MiCensusVillageList.class);
        // module homes that return "home" here and that nothing else starts
        entry(R.id.txt_crop_damage, CropDamageDashboardActivity.class);
        entry(R.id.txt_pm_kisan, PMKiSaNDashboardActivity.class);
        entry(R.id.txt_pm_kisan_village, PmKisanVillageList.class);
        entry(R.id.txt_cm_kisan, CmKisanDashboard.class);
        entry(R.id.txt_bhu_adhikar, BhuDashActivity.class);
        entry(R.id.txt_swamitva, SwamitvaDashboard.class);
        entry(R.id.txt_nagriya, NagriyDashboard.class);
        entry(R.id.txt_nagarettar, NagaretterDashboard.class);
        entry(R.id.txt_prativedan, PrativedanDashActivity.class);
        entry(R.id.txt_compliance, ComCaseListActivity.class);
        entry(R.id.txt_pending_works, PendingWorksList.class);
        entry(R.id.txt_zayad, ZayadVillageListActivity.class);
        entry(R.id.txt_b1_vaachan, MahabhiyanActivity.class);
        entry(R.id.txt_ediary, EdiaryHomeActivity.class);
        // Farmer notifications need a village first, so this button opens a picker instead of a
        // screen.
        findViewById(R.id.txt_farmer_notification).setOnClickListener(v -> chooseVillage());
        findViewById(R.id.txt_logout).setOnClickListener(v -> showLogoutAlert());

        loadBanner();
        // Without a connection, no report request is made.
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        if (Utility.isConnectingToInternet(this)) {
            JSONObject json = new JSONObject();
            try {
                json.put("Mobileno", registrationDto.getUsermobile());
                json.put("IMEINumber", registrationDto.getUserimei1());
                json.put("Bhucode", "");
                json.put("UserID", registrationDto.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new DashboardReportAsync(this, json).execute();
        }
    }

    /**
     * Every id passed here must exist in activity_dashboard, or setOnClickListener throws
     * NullPointerException. The registration is read when the button is clicked, so the USER_ID
     * sent is the one stored at that moment.
     */
    private void entry(int id, Class<?> screen) {
        View v = findViewById(id);
        v.setOnClickListener(view -> {
            Intent intent = new Intent(DashboardActivity.this, screen);
            intent.putExtra("USER_ID", dbHelper.getRegistrationDetail().getUserId());
            startActivity(intent);
            // Called right after startActivity so that the new screen opens with the left and
            // right animations instead of the default ones.
            overridePendingTransition(R.anim.left, R.anim.right);
        });
    }

    /** Farmer notifications are listed per village: the user picks one of the halka's villages. */
    private void chooseVillage() {
        // The list order decides which village each dialog row stands for; with no villages the
        // dialog shows only its title.
        final ArrayList<VillageDto> villages = dbHelper.getVillageRecord();
        String[] names = new String[villages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = villages.get(i).getVillagename();
        }
        // which is the tapped row's index into both names and villages; for example, tapping the
        // second name sends the code and name of villages.get(1).
        new AlertDialog.Builder(this).setTitle("गांव चुनें").setItems(names, (dialog, which) -> {
            Intent intent = new Intent(DashboardActivity.this, NotificationTypeList.class);
            intent.putExtra("VILLAGE_CODE", villages.get(which).getVillagecode());
            intent.putExtra("VILLAGE_NAME", villages.get(which).getVillagename());
            startActivity(intent);
        }).show();
    }

    /**
     * Sends the user ID as Username. Retrofit's enqueue delivers the reply on the main thread, so
     * the callbacks can update the slider directly.
     */
    private void loadBanner() {
        JSONObject object = new JSONObject();
        try {
            object.put("Username", dbHelper.getRegistrationDetail().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new RestClient(getApplicationContext()).getWebService().getDashboardBanner(Utility.convertJsonToRequestBody(object)).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse banner = response.body();
                // Only a reply with code "200" replaces the cache. Any other code, an empty body
                // or an HTTP error falls back to the cached banner.
                if (banner != null && "200".equalsIgnoreCase(banner.getResponseCode())) {
                    // commit() writes synchronously, and the whole reply is stored as JSON so that
                    // bannerFromCache can parse it back later.
                    getSharedPreferences("JSON", MODE_PRIVATE).edit().putString("BANNER_RESPONSE", new Gson().toJson(banner)).commit();
                    showBanner(banner);
                } else {
                    showBanner(bannerFromCache());
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                showBanner(bannerFromCache());
            }
        });
    }

    /**
     * Parses the stored reply back into a BannerResponse; if the result is null, showBanner
     * ignores it.
     */
    private BannerResponse bannerFromCache() {
        SharedPreferences prefs = getSharedPreferences("JSON", MODE_PRIVATE);
        return new Gson().fromJson(prefs.getString("BANNER_RESPONSE", ""), BannerResponse.class);
    }

    private void showBanner(BannerResponse banner) {
        // A missing banner or banner list leaves the slider as it was.
        if (banner != null && banner.getAttributes() != null) {
            view_pager_slider.setAdapter(new DashboardSliderAdapter(this, banner.getAttributes()));
        }
    }

    public void showLogoutAlert() {
        // The dialog cannot be cancelled, so only its two buttons close it.
        new AlertDialog.Builder(this).setTitle("जानकारी").setMessage("क्या आप लॉगआउट करना चाहते हैं")
                .setCancelable(false)
                .setPositiveButton("ठीक है", (dialog, id) -> {
                    // The logout request starts before the dialog closes; the progress shown by
                    // updateLogoutStatus stays until the reply or a failure dismisses it.
                    updateLogoutStatus();
                    dialog.cancel();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel())
                .show();
    }

    private void updateLogoutStatus() {
        showProgress();
        JSONObject request = new JSONObject();
        try {
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            // UserName is the user type and the user ID joined by '#'; for example, type P and ID
            // 123 give "P#123".
            request.put("UserName", registrationDto.getUsertype() + "#" + registrationDto.getUserId());
            request.put("Type", getString(R.string.action_logout));
            request.put("seasoninfo", dbHelper.getCurrentSeason());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(request)).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout body = response.body();
                // Code "104" is the only reply taken as a completed logout. Any other reply keeps
                // the user logged in and shows the server message, or a generic error when the
                // body is empty.
                if (body != null && "104".equalsIgnoreCase(body.getResponseCode())) {
                    // Blanks the stored login flag, database name and user name before leaving the
                    // screen.
                    Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
                    Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
                    Utility.setSetting(getApplicationContext(), "USER_NAME", "");
                    dbHelper.close();
                    startActivity(new Intent(getApplicationContext(), UserTypeActivity.class));
                    // Finishing removes the dashboard, so Back from UserTypeActivity does not
                    // return to it after logout.
                    finish();
                } else {
                    showToast(body == null ? getString(R.string.error_occured) : "" + body.getResponseMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                // A network failure leaves the login state untouched and shows the exception text.
                showToast("Error! " + t.toString());
            }
        });
    }

    @Override
    public String ResultService(String result) {
        return null;
    }

    @Override
    public void onError(String message) {
    }
}
