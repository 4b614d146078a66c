/*
 * Home screen that opens the e-diary screen directly, but opens the reports screen only once the
 * current year's calendar is in the local database, downloading and storing it first when it is
 * missing. The download is an asynchronous call behind a progress dialog that is dismissed in
 * every outcome.
 */
package brivotia.revenue.app.diary.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.data.remote.model.MPCalendar;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen of the e-diary, leading to the diary and the reports
 */
public class EdiaryHomeActivity extends BaseActivity {
    CardView cardDiary, cardReport;
    TextView txtAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ediary_home);


        setToolbar();
        initViews();
        setClickListeners();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.header);
        toolbar.setTitle(getString(R.string.txt_ediary));
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(EdiaryHomeActivity.this, R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void initViews() {
        cardDiary = findViewById(R.id.card_ediary);
        cardReport = findViewById(R.id.card_report);
        txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText(String.format("वर्जन \n%s", "5.0.3"));
    }

    private void setClickListeners() {

        // Opens the diary with no check; EDiaryActivity does its own network and permission
        // handling.
        cardDiary.setOnClickListener(view -> startActivity(new Intent(EdiaryHomeActivity.this, EDiaryActivity.class)));

        cardReport.setOnClickListener(view -> downloadMPCalendar());

    }

    private void downloadMPCalendar() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        final Calendar ci = Calendar.getInstance();
        // The lookup uses the calendar year, as the entries are stored under it. The version
        // check short-circuits before the lookup, so older devices always download.
        boolean isExist = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && dbHelper.getCalendarCount(ci.get(Calendar.YEAR)) > 0;
        if (isExist) {
            //Already Calendar in our DB
            startActivity(new Intent(EdiaryHomeActivity.this, ReportsActivity.class));
        } else {
            // With no stored calendar and no network, the reports screen is not opened.
            if (!isNetworkAvailable()) {
                showAlert(EdiaryHomeActivity.this, getString(R.string.please_check_your_internet_connection), true);
            } else {
                showProgress();
                // Built with a fixed base address and a second argument of 0, unlike the
                // context-based client EDiaryActivity uses.
                Call<MPCalendar> callGetCalendar = new RestClient("https://diary.mp.gov.in", 0).getWebService().get_mp_diary_calendar();
                callGetCalendar.enqueue(new Callback<MPCalendar>() {
                    @Override
                    public void onResponse(@NonNull Call<MPCalendar> call, @NonNull Response<MPCalendar> response) {
                        // A successful status with a null body counts as an error, so nothing is
                        // stored.
                        if (response.isSuccessful() && response.body() != null) {
                            MPCalendar body = response.body();
                            List<MPCalendar.Entry> table = body.getTable();
                            // Uses the year captured when the card was tapped, the same one the
                            // lookup checked, so a call finishing after a year change still stores
                            // the entries under that year.
                            String year = String.valueOf(ci.get(Calendar.YEAR));
                            // Stores the whole table under that year before opening reports, so on
                            // N and later the next tap finds a count above zero and skips the
                            // download.
                            dbHelper.insertMpCalendarEntry(table, year);
                            dismissProgress();
                            startActivity(new Intent(EdiaryHomeActivity.this, ReportsActivity.class));
                        } else {
                            dismissProgress();
                            showToast(getString(R.string.error_occured));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MPCalendar> call, @NonNull Throwable t) {
                        dismissProgress();
                        showToast(getString(R.string.error_occured));
                    }
                });
            }
        }
    }
}
