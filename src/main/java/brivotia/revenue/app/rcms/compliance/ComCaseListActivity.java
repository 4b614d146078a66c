/*
 * Screen that lists cases for the villages held in DownloadDataVM. onCreate binds the views, loads
 * the registration detail through DatabaseHelper and gets the view model. Every onResume then
 * builds a JSON body with a password and a comma-joined list of village codes, posts it through
 * RestClient, and on reply either shows the no-data text or fills a new ComCaseAdapter. A
 * non-empty reply is also saved under the GetCyberCaseDetail setting. The network check runs
 * before the progress indicator appears, so an offline device sees only a toast.
 */
package brivotia.revenue.app.rcms.compliance;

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
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComCaseListActivity extends BaseActivity {

    @BindView(R.id.cyberCaseList)
    RecyclerView cyberCaseList;
    @BindView(R.id.txt_noData)
    TextView txt_noData;
    private RegistrationDto registrationDetail;
    private DatabaseHelper dbHelper;

    private ComCaseAdapter adapter;
     DownloadDataVM model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_case_list);
        ButterKnife.bind(this);
        registrationDetail = new RegistrationDto();
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        registrationDetail = dbHelper.getRegistrationDetail();
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same
        // DownloadDataVM instance survives configuration changes.
        model  = ViewModelProviders.of(this).get(DownloadDataVM.class);

    }

    private void getCyberCaseDetail() {
            JSONObject object = new JSONObject();
            try {

                object.put("Password", "YOUR_RCMS_PASSWORD");
                ArrayList<Object> list = new ArrayList<>();
                // Each entry of the view model's list is cast to VillageDto, and only its village
                // code is sent.
                for (int i = 0; i < model.getMList().size(); i++){
                    list.add(((VillageDto) model.getMList().get(i)).getVillagecode());
                }
                // For example, codes 101, 202 and 303 become "[101, 202, 303]" from
                // Arrays.toString and then "101, 202, 303" once the brackets are removed, with a
                // space after each comma. An empty list gives an empty string.
                object.put("Bhucode", ""+ Arrays.toString(list.toArray()).replace("[", "").replace("]", ""));

            } catch (JSONException e) {
                // If a put fails, the request still goes out with whatever keys were added before
                // the failure.
                e.printStackTrace();
            }
            if (!Utility.isConnectingToInternet(this)) {
                showToast(getString(R.string.please_check_your_internet_connection));
                return;
            } else {
                showProgress();
            }
        try {
            RestClient restClient = new RestClient(getApplicationContext(),"https://rcms.mp.gov.in/");
            Call<List<GetCyberCaseResponseItem>> call = null;
            call = restClient.getWebService().getCyberCaseDetail(Utility.convertJsonToRequestBody(object));
            // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
            // thread, so the views can be changed directly inside them.
            call.enqueue(new Callback<List<GetCyberCaseResponseItem>>() {
                @Override
                public void onResponse(Call<List<GetCyberCaseResponseItem>> call, Response<List<GetCyberCaseResponseItem>> response) {
                    dismissProgress();
                    // Retrofit gives a null body for unsuccessful responses. In that case the
                    // progress is dismissed, the screen keeps its previous state and no message is
                    // shown.
                    if (response.body() != null) {
                        Log.e("responseData", "" + String.valueOf(response.body()));
                        if (response.body().size() == 0) {
                            txt_noData.setVisibility(View.VISIBLE);
                            cyberCaseList.setVisibility(View.GONE);
                        }
                        else {
                            txt_noData.setVisibility(View.GONE);
                            cyberCaseList.setVisibility(View.VISIBLE);
                            // A new adapter is built on every reply, because each onResume fetches
                            // the whole list again.
                            adapter = new ComCaseAdapter(ComCaseListActivity.this, response.body());
                            cyberCaseList.setAdapter(adapter);
                            // The stored text is the list's toString, so its format depends on how
                            // GetCyberCaseResponseItem prints itself. An empty reply leaves the
                            // stored value unchanged.
                            Utility.setSetting(ComCaseListActivity.this, "GetCyberCaseDetail", "" + String.valueOf(response.body()));
                        }
                    }


                }

                @Override
                public void onFailure(Call<List<GetCyberCaseResponseItem>> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on first start, right after onCreate, and again each time the screen
        // returns to the foreground.
        getCyberCaseDetail();
    }
}
