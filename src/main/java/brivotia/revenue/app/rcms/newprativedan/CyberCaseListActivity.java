/*
 * Shows the cyber cases for the user's villages. onCreate binds the views, loads the stored
 * registration and obtains DownloadDataVM. Each onResume then builds a JSON request from the
 * village codes held in that view model, posts it through RestClient and, on a non-null body,
 * either shows the no-data text or fills the RecyclerView with a CyberCaseAdapter and saves the
 * response text as a setting. A missing connection and failed calls are reported with toasts.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.rcms.adapter.CyberCaseAdapter;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CyberCaseListActivity extends BaseActivity {

    @BindView(R.id.cyberCaseList)
    RecyclerView cyberCaseList;

    @BindView(R.id.txt_noData)
    TextView txt_noData;

    DownloadDataVM model;
    private DatabaseHelper dbHelper;
    private CyberCaseAdapter adapter;
    private RegistrationDto registrationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyber_case_list);
        ButterKnife.bind(this);
        // This placeholder is replaced on the next lines by the database result, so
        // registrationDetail ends up as whatever getRegistrationDetail returns.
        registrationDetail = new RegistrationDto();
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        registrationDetail = dbHelper.getRegistrationDetail();

        // getCyberCaseDetail reads the village list from this model, so it must be assigned before
        // the first onResume, which Android runs after onCreate.
        model = ViewModelProviders.of(this).get(DownloadDataVM.class);
    }

    private void getCyberCaseDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Password", "YOUR_RCMS_PASSWORD");

            // Collects each VillageDto code in list order, and the cast needs every element to be
            // a VillageDto. For codes A1 and B2, Arrays.toString gives "[A1, B2]", and stripping
            // the brackets sends "A1, B2" with a space after each comma.
            ArrayList<String> spinnerArray = new ArrayList<>();
            for (int i = 0; i < model.getMList().size(); i++) {
                spinnerArray.add(((VillageDto) model.getMList().get(i)).getVillagecode());

            }
            // village codes sent as a comma-separated list
            jsonObject.put("Bhucode", "" + Arrays.toString(spinnerArray.toArray()).replace("[", "").replace("]", ""));

        } catch (JSONException e) {
            // A JSON error is only logged; the request still goes out with whatever keys were put
            // before it.
            e.printStackTrace();
        }
        // Without a connection nothing is sent, and the views keep whatever they showed before.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
        } else {
            showProgress();
            try {

                // A new client is created on each resume with this base URL.
                RestClient rest = new RestClient(getApplicationContext(), "https://rcms.mp.gov.in/");
                Call<List<GetCyberCaseResponseItem>> call = rest.getWebService().getCyberCaseDetail(
                        Utility.convertJsonToRequestBody(jsonObject)

                );

                // On Android, Retrofit runs the call off the main thread but delivers these
                // callbacks on it, so the views can be changed directly below.
                call.enqueue(new Callback<List<GetCyberCaseResponseItem>>() {
                    @Override
                    public void onResponse(Call<List<GetCyberCaseResponseItem>> call, Response<List<GetCyberCaseResponseItem>> response) {
                        dismissProgress();
                        // A null body, as Retrofit returns for a non-2xx status, only dismisses
                        // the progress and leaves the views unchanged with no message.
                        if (response.body() != null) {
                            Log.e("responseData", "" + String.valueOf(response.body()));

                            // An empty list shows the no-data text and hides the list. Nothing is
                            // saved in this branch, so any earlier saved value stays.
                            if (response.body().size() == 0) {

                                txt_noData.setVisibility(View.VISIBLE);
                                cyberCaseList.setVisibility(View.GONE);
                            } else {
                                txt_noData.setVisibility(View.GONE);
                                cyberCaseList.setVisibility(View.VISIBLE);
                                // A fresh adapter replaces the old one on every successful fetch,
                                // so the list mirrors the latest response.
                                adapter = new CyberCaseAdapter(CyberCaseListActivity.this, response.body());
                                cyberCaseList.setAdapter(adapter);

                                // Saves the String.valueOf text of the list, built from each
                                // item's toString, under the key GetCyberCaseDetail.
                                Utility.setSetting(CyberCaseListActivity.this, "GetCyberCaseDetail", "" + String.valueOf(response.body()));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetCyberCaseResponseItem>> call, Throwable t) {
                        // Network and conversion errors arrive here, and the toast shows the
                        // throwable's own text.
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });

            } catch (Exception e) {
                // Catches only exceptions thrown while building or enqueuing the call; errors from
                // the request itself go to onFailure.
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume reloads the list after a return from another screen, at the
        // cost of one request per resume.
        getCyberCaseDetail();
    }
}
