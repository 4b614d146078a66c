/*
 * onCreate first fills the shared surveyDataResponse from rows saved in SQLite. Then, if a
 * registration is stored, it sends two requests with that user's id. The applications reply
 * replaces the shared response and is written back to SQLite, while the team reply becomes the
 * RecyclerView's adapter. The two results arrive through separate Retrofit callbacks, in either
 * order.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyDataResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.TeamInfoList;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Land-rights (dharanadhikar) home, opened from the three dashboards: the user's applications
 * (Flag 2, kept in surveyDataResponse and SQLite for SurveyListAvtivity) and the investigation
 * team (Flag 1, listed here with TeamInfoAdapter).
 */
public class DhaaranaAdhikaarAcivity extends BaseActivity {

    /** The applications last loaded (from SQLite, then from the server); read by SurveyListAvtivity. */
    public static SurveyDataResponse surveyDataResponse;
    /** Map URL of the team row last opened. */
    public static String ulbcode;

    /**
     * Team list; it has no adapter until the team request succeeds.
     */
    private RecyclerView rvTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.dhaarana_adhikaar_title));
        setContentView(R.layout.activity_dhaarana_adhikaar);
        rvTeam = findViewById(R.id.rv_team);
        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        // SurveyListAvtivity reads the static surveyDataResponse, so it shows whatever was loaded
        // by the time the button is pressed.
        findViewById(R.id.btn_survey_list).setOnClickListener(v -> switchActivity(this, SurveyListAvtivity.class, false));

        List<ResponseMessageItem> saved = DatabaseHelper.getInstance(this).getRCMSDharanAdhikarData();
        // Only a non-empty cache replaces the static value; otherwise it keeps whatever an earlier
        // load left in it.
        if (saved != null && !saved.isEmpty()) {
            surveyDataResponse = new SurveyDataResponse();
            surveyDataResponse.setResponseMessage(saved);
        }
        RegistrationDto registrationDto = DatabaseHelper.getInstance(this).getRegistrationDetail();
        // Without a saved registration neither request is made, leaving only cached data and an
        // empty team list.
        if (registrationDto != null) {
            loadApplications(registrationDto.getUserId());
            loadTeam(registrationDto.getUserId());
        }
    }

    /**
     * On failure this only shows a toast, and the cached applications stay in place.
     */
    private void loadApplications(String userId) {
        new RestClient(getApplicationContext(), "https://api.example/").getWebService().getDharanAdhikarUserDtl(userId, "2")
                .enqueue(new Callback<SurveyDataResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SurveyDataResponse> call, @NonNull Response<SurveyDataResponse> response) {
                        // All three checks are needed before use: a successful reply may still
                        // carry no body or no message list.
                        if (response.isSuccessful() && response.body() != null && response.body().getResponseMessage() != null) {
                            surveyDataResponse = response.body();
                            // Saves the fresh list so the next onCreate can show it before the
                            // network answers.
                            DatabaseHelper.getInstance(DhaaranaAdhikaarAcivity.this).insertRCMSDharanAdhikar(surveyDataResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SurveyDataResponse> call, @NonNull Throwable t) {
                        showToast(getString(R.string.please_check_your_internet_connection));
                    }
                });
    }

    private void loadTeam(String userId) {
        // Only this request shows the progress indicator; each callback path dismisses it.
        showProgress();
        new RestClient(getApplicationContext(), "https://api.example/").getWebService().getTeamInfoList(userId, "1")
                .enqueue(new Callback<TeamInfoList>() {
                    @Override
                    public void onResponse(@NonNull Call<TeamInfoList> call, @NonNull Response<TeamInfoList> response) {
                        // Dismissed before the checks so the indicator goes away whatever the
                        // outcome.
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null && response.body().getTeamInfoResponses() != null) {
                            rvTeam.setAdapter(new TeamInfoAdapter(DhaaranaAdhikaarAcivity.this, response.body().getTeamInfoResponses()));
                        } else {
                            // Covers an unsuccessful status, a missing body and a missing team
                            // list.
                            showToast(getString(R.string.data_not_available));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TeamInfoList> call, @NonNull Throwable t) {
                        dismissProgress();
                        showToast(getString(R.string.please_check_your_internet_connection));
                    }
                });
    }
}
