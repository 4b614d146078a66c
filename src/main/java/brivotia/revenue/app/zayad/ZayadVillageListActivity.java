/*
 * Lists the villages stored in the local database and lets the user open the crop list for one of
 * them. When a row in ZayadVillageListAdapter is tapped, checkIsVillageValidForEntry runs. If the
 * device is online, it posts {"Bhucode": code} to getJayadSownCropVillages, and only a response
 * code of "200" opens ZayadAddedCropList with VILLAGE_CODE and VILLAGE_NAME; any other code shows
 * the server's message. If the device is offline, it opens ZayadAddedCropList at once with
 * VILLAGE_CODE only.
 */
package brivotia.revenue.app.zayad;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZayadVillageListActivity extends BaseActivity {

	DatabaseHelper dbHelper;
	private RecyclerView homeRecyclerView;
	private RecyclerView.LayoutManager homeActivityLayoutManager;
	ArrayList<VillageDto> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_village_list);

		dbHelper = DatabaseHelper.getInstance(this);
		mList = dbHelper.getVillageRecord();

		// With no stored villages the recycler view never gets a layout manager or adapter, so the
		// screen stays empty.
		if (mList.size() > 0) {

			homeRecyclerView = findViewById(R.id.card_recycler_view);
			homeActivityLayoutManager = new LinearLayoutManager(this);
			homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
			ZayadVillageListAdapter adapter = new ZayadVillageListAdapter(this, mList);
			homeRecyclerView.setAdapter(adapter);
		}
	}

	/**
	 * If put fails, the exception is only printed and the returned object lacks the "Bhucode" key.
	 */
	private JSONObject createJsonRequest(String bhucode) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Bhucode", bhucode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public void checkIsVillageValidForEntry(String bhucode, String villagename) {
		if (Utility.isConnectingToInternet(ZayadVillageListActivity.this)) {

			showProgress();
			try {
				new RestClient(getApplicationContext()).getWebService().getJayadSownCropVillages(Utility.convertJsonToRequestBody(createJsonRequest(bhucode))).enqueue(new Callback<ServiceResponse>() {
					@Override
					public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

						dismissProgress();

						// A null body dismisses the progress dialog without any message to the
						// user.
						if (response.body() != null) {

							try {

								ServiceResponse serviceResponse = response.body();
								// The code is compared as text, so "200" passes and any other
								// value, including a numeric-looking "201", goes to the alert.
								if (serviceResponse.getResponseCode().equalsIgnoreCase("200")) {
									Intent intent = new Intent(ZayadVillageListActivity.this, ZayadAddedCropList.class);
									// Prefixing "" turns a null code or name into the text "null"
									// instead of a null extra.
									intent.putExtra("VILLAGE_CODE", "" + bhucode);
									intent.putExtra("VILLAGE_NAME", "" + villagename);
									startActivity(intent);
								} else {
									showAlert(ZayadVillageListActivity.this, serviceResponse.getResponseMessage(), false);
								}

							} catch (Exception ex) {
								ex.printStackTrace();
							}

						}
					}

					@Override
					public void onFailure(Call<ServiceResponse> call, Throwable t) {

						dismissProgress();
						showToast("Error! " + t.toString());
					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
				dismissProgress();
				showToast("Server Error : " + ex.getMessage());
			}

		} else {
			// The offline path skips the server check and sends no VILLAGE_NAME extra.
			Intent intent = new Intent(ZayadVillageListActivity.this, ZayadAddedCropList.class);
			intent.putExtra("VILLAGE_CODE", "" + bhucode);
			startActivity(intent);
		}

	}

}
