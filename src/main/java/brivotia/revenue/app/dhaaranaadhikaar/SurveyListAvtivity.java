/*
 * Shows survey records as a scrolling list and lets the user filter it and download it again. The
 * list starts from the static DhaaranaAdhikaarAcivity.surveyDataResponse, so it shows whatever an
 * earlier screen last stored there. A swipe-to-refresh gesture starts a Retrofit request. On
 * success the request replaces that static response, writes the records through DatabaseHelper and
 * installs a new adapter. Text typed into the search menu item goes to the filter of whichever
 * adapter is current at that moment.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyDataResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyListAvtivity extends BaseActivity {

    private RecyclerView lvFarmerDetails;
    private SurveyListAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null when no earlier download exists, and the adapter is then built with that null.
     */
    private List<ResponseMessageItem> list;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sl_download));
        setContentView(R.layout.activity_surveylist);


        lvFarmerDetails = findViewById(R.id.lvFarmerDetails);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        lvFarmerDetails.setLayoutManager(new LinearLayoutManager(this));
        // Kept for the refresh callback, which writes downloaded records through this helper.
        databaseHelper = DatabaseHelper.getInstance(this);
        if (DhaaranaAdhikaarAcivity.surveyDataResponse != null)
            list = DhaaranaAdhikaarAcivity.surveyDataResponse.getResponseMessage();


        // A refresh is the only path here into the download, and both of its callbacks stop the
        // spinner again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getDharanAdhikarUserDtl();
        });
        adapter = new SurveyListAdapter(this, list);
        lvFarmerDetails.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false on submit leaves the SearchView's default submit action in place, while
        // returning true on change marks each keystroke as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d("newText1", query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("newText", newText);
                // Reads the adapter field on every keystroke, so after a refresh swaps in a new
                // adapter, filtering reaches the new one and not the stale one.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    public void searchClick(View view) {


    }


    /**
     * Sends the stored user id and the constant "2" to the web service and handles the reply
     * asynchronously; progress is shown before the call and dismissed in both callbacks.
     */
    private void getDharanAdhikarUserDtl() {
        RegistrationDto registrationDto = DatabaseHelper.getInstance(this).getRegistrationDetail();
        showProgress();
        Call<SurveyDataResponse> call = new RestClient(getApplicationContext(), "https://api.example/").getWebService().getDharanAdhikarUserDtl(registrationDto.getUserId(), "2");
        // Retrofit on Android delivers these callbacks on the main thread, which is why they touch
        // views and show toasts directly.
        call.enqueue(new Callback<SurveyDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<SurveyDataResponse> call, @NonNull Response<SurveyDataResponse> response) {
                dismissProgress();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getResponseMessage() != null) {

                        // print which items are unchanged and which differ from the previous download
                        if (DhaaranaAdhikaarAcivity.surveyDataResponse != null) {
                            // Sets compare items by their equals and hashCode, and duplicates
                            // collapse: "similar" is the intersection of new and old.
                            Collection<ResponseMessageItem> similar = new HashSet<ResponseMessageItem>(response.body().getResponseMessage());
                            Collection<ResponseMessageItem> different = new HashSet<ResponseMessageItem>();
                            different.addAll(response.body().getResponseMessage());

                            different.addAll(DhaaranaAdhikaarAcivity.surveyDataResponse.getResponseMessage());

                            similar.retainAll(DhaaranaAdhikaarAcivity.surveyDataResponse.getResponseMessage());
                            // "different" becomes the union minus the intersection; for new {A,B}
                            // and old {B,C} this gives similar {B} and different {A,C}.
                            different.removeAll(similar);

                            // Only printed to standard output; the result does not affect the
                            // screen or the database.
                            System.out.printf("Similar:%s%nDifferent:%s%n", similar, different);
                        }
                        // The static field is replaced before the insert, so other screens and the
                        // next refresh's comparison see the new download.
                        DhaaranaAdhikaarAcivity.surveyDataResponse = response.body();
                        databaseHelper.insertRCMSDharanAdhikar(DhaaranaAdhikaarAcivity.surveyDataResponse.getResponseMessage());
                        // The adapter holds the list it was built with: show the new one.
                        adapter = new SurveyListAdapter(SurveyListAvtivity.this, DhaaranaAdhikaarAcivity.surveyDataResponse.getResponseMessage());
                        lvFarmerDetails.setAdapter(adapter);

                    } else {
                        // A successful reply with no body or no message list leaves the old list
                        // and the static response untouched.
                        showToast(getString(R.string.data_not_available));
                    }


                } else {
                    // For non-2xx replies only a 404 gets its own text; every other code shares
                    // one generic message.
                    if (response.code() == 404) {
                        Toast.makeText(SurveyListAvtivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SurveyListAvtivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SurveyDataResponse> call, @NonNull Throwable t) {
                dismissProgress();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or it would get the generic connection message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    // A cancelled call that reaches this branch prints to standard output and
                    // shows no toast.
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }
}
