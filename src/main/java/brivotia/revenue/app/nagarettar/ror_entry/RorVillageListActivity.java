/*
 * Lists the villages and plot counts held in the local database and, when a village is chosen,
 * checks the server for a newer map-data version before opening that village's plot list. onCreate
 * starts an asynchronous request for the user's assigned villages and then fills the list from
 * DatabaseHelper. The reply to that request only shows or hides the list. checkFileStatus is the
 * entry point for a chosen village: it calls checkNewFileAvailableStatus, which opens
 * RORPlotListActivity, shows a download prompt, or shows a finalize prompt that leads to the
 * renumbering screen. Several failure paths still open the plot list, so it also opens without a
 * connection.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagarettar.activity.DownloadAssignVillageList;
import brivotia.revenue.app.nagarettar.model.RuralAssignVillageListResponse;
import brivotia.revenue.app.nagarettar.model.RuralMapFileDataResponse;
import brivotia.revenue.app.nagarettar.renumbring.RenumbringVillageList;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RorVillageListActivity extends BaseActivity {
    /**
     * The assign-list request starts before this field is assigned, so the visibility callback
     * relies on running after the findViewById call in onCreate.
     */
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    DatabaseHelper databaseHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_entry_list_nagaratter);

        databaseHelper = DatabaseHelper.getInstance(this);

        // The request is asynchronous, and its reply only sets the list's visibility; the rows
        // themselves come from the local database below.
        uploadVerificationDataToServer(databaseHelper.getRegistrationDetail());

        homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ArrayList<PlotDataDto> propertyName = databaseHelper.getRuralTotalVillageAndPlotForGT();

        // The list gets an adapter only when the query returns at least one row and the first
        // row's plot count is not the string "0". Only the first row is tested, so a first row
        // with count "0" leaves the list without an adapter even if later rows have plots.
        if (propertyName.size() > 0 && !propertyName.get(0).getPlotCount().equalsIgnoreCase("0")) {
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            ROREntryListAdapter rgListAdapter=new ROREntryListAdapter(this,propertyName);
            homeRecyclerView.setAdapter(rgListAdapter);
        }
    }

    /**
     * Builds the body {"Bhucode": bhucode} for the map-version request; a failing put is only
     * logged, so the object may come back without the key.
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

    /**
     * check new file available on server
     */
    public void checkNewFileAvailableStatus(final String bhucode, final String strVillageName) {
        // Without a connection the plot list opens at once. With one, the version request decides
        // the outcome: a null body, a response code other than "200" or an exception while reading
        // the reply still opens the plot list. A network failure, or an exception while starting
        // the call, only shows a toast and stays on this screen.
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().Get_Rural_MapData_Version(Utility.convertJsonToRequestBody(createJsonRequest(bhucode))).enqueue(new Callback<RuralMapFileDataResponse>() {
                    public void onResponse(Call<RuralMapFileDataResponse> call, Response<RuralMapFileDataResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                RuralMapFileDataResponse mapFileDataResponse = response.body();
                                if (mapFileDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    // The saved version is read from the setting "mapFileversion"
                                    // + bhucode, e.g. "mapFileversion" + "123" gives
                                    // "mapFileversion123". If nothing is saved, the default "0"
                                    // is used, so any server version counts as newer. If
                                    // the saved version is 3 and the server reports 4, the
                                    // download alert is shown instead.
                                    if (Integer.parseInt(Utility.getSetting(RorVillageListActivity.this, "mapFileversion"+bhucode, "0")) < mapFileDataResponse.getMapFileDataVersion())
                                        showFileStatusAlert(mapFileDataResponse.getResponseMessage(), mapFileDataResponse.getMapFileDataVersion() + "");
                                    else if(mapFileDataResponse.getTotal_unmapped()>0)
                                    {
                                        // Reached when the saved version is current and
                                        // getTotal_unmapped is above zero. This test runs before
                                        // the orphan test, so with 2 unmapped and 5 orphan records
                                        // the plot list opens and the finalize prompt is not
                                        // shown.
                                        Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                        intent.putExtra("VILLAGE_CODE", bhucode);
                                        intent.putExtra("VILLAGE_NAME", strVillageName);
                                        startActivity(intent);
                                    }
                                    else if(mapFileDataResponse.getOrphen_Records()>0)
                                    {
                                        // Reached only when the version is current, there are no
                                        // unmapped records and getOrphen_Records is above zero.
                                        showMappingStatusAlert("कृपया अद्यतन प्लाट को Finalize करें");
                                    }
                                    else {
                                        // With a current version and both counts at zero or below,
                                        // the plot list opens with the same two extras as every
                                        // other branch.
                                        Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                        intent.putExtra("VILLAGE_CODE", bhucode);
                                        intent.putExtra("VILLAGE_NAME", strVillageName);
                                        startActivity(intent);
                                    }


                                } else {
                                    // A response code other than "200" is not treated as an error;
                                    // the plot list opens without any version check.
                                    Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                    intent.putExtra("VILLAGE_CODE", bhucode);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception while reading the reply, such as a saved version
                                // that parseInt cannot read or a null response code, falls back to
                                // opening the plot list.
                                Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                intent.putExtra("VILLAGE_CODE", bhucode);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                startActivity(intent);
                            }
                        } else {
                            // With no body the plot list still opens, and the error toast follows.
                            Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                            intent.putExtra("VILLAGE_CODE", bhucode);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            startActivity(intent);
                            showToast(getString(R.string.error_occured));
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralMapFileDataResponse> call, Throwable t) {
                        // A network failure only dismisses the progress indicator and shows the
                        // throwable; no screen opens.
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }

        } else {
            // Without a connection the version check is skipped and the plot list opens directly.
            Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
            intent.putExtra("VILLAGE_CODE", bhucode);
            intent.putExtra("VILLAGE_NAME", strVillageName);
            startActivity(intent);
        }
    }

    /**
     * check map file status for the selected village
     */
    public void checkFileStatus(final String strVillageCode, final String strVillageName) {
        // Adds nothing of its own; the village code is passed through as the bhucode.
        checkNewFileAvailableStatus(strVillageCode, strVillageName);
    }

    /**
     * show alert for map file update
     */
    private void showFileStatusAlert(String message, final String version) {
        // The OK button opens DownloadAssignVillageList with the server version as the string
        // extra "version". This activity stays on the back stack.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RorVillageListActivity.this, DownloadAssignVillageList.class);
                        intent.putExtra("version", version);
                        startActivity(intent);
                    }
                })
                .show();
    }

    private void showMappingStatusAlert(String message) {
        // Unlike the download prompt, OK here also calls finish, so going back from the
        // renumbering screen does not return to this list.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RorVillageListActivity.this, RenumbringVillageList.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * create json request
     */
    private JSONObject createJsonRequestVerificationData(RegistrationDto dto) {
        // Wraps mobileno, IMEI1 and UserName inside an "InputString" object. IMEI1 is the fixed
        // value "R" here, while DownloadAssignVillageList in the nagriya package sends "U" for the
        // same field.
        JSONObject jsonReqObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobileno", dto.getUsermobile());
            jsonObject.put("IMEI1", "R");
            jsonObject.put("UserName", dto.getUserId());

            jsonReqObj.put("InputString", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonReqObj;
    }

    /**
     * fetch the assigned village list from server and show or hide the list
     */
    private void uploadVerificationDataToServer(RegistrationDto dto) {
        // No data is uploaded: the method fetches the assigned village list and uses only whether
        // it is empty. Without a connection it shows a toast and returns, leaving the list as
        // onCreate set it.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetRuralAssignVillageList(Utility.convertJsonToRequestBody(createJsonRequestVerificationData(dto))).enqueue(new Callback<RuralAssignVillageListResponse>() {
                @Override
                public void onResponse(Call<RuralAssignVillageListResponse> call, Response<RuralAssignVillageListResponse> response) {
                    dismissProgress();
                    // A null body is ignored once the progress indicator is dismissed, so the list
                    // keeps its current visibility.
                    if (response.body() != null) {
                        try {
                            RuralAssignVillageListResponse assignVillageListResponse = response.body();
                            // Only the size of getInfo is used. A null list throws inside this
                            // try, is logged, and leaves the visibility unchanged.
                            if (assignVillageListResponse.getInfo().size() > 0) {
                                homeRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                homeRecyclerView.setVisibility(View.GONE);
                                showToast("No Villages Assign");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<RuralAssignVillageListResponse> call, Throwable t) {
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

}
