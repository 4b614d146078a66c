/*
 * Shows the villages that have plots in the local database and checks, before a village's plot
 * list opens, whether its map file or plot mapping needs attention first. onCreate sends the
 * user's registration details to the server and shows or hides the list depending on whether any
 * villages come back. checkFileStatus asks the server for the village's map data version and
 * compares it with the version stored in settings. The result either prompts a download, prompts
 * mapping or finalizing of plots, or opens RORPlotListActivity. With no connection, an unreadable
 * reply, a non-"200" code or a null body, it falls through to opening the plot list; only a call
 * failure stays on this screen.
 */
package brivotia.revenue.app.nagriya.ror_entry;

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
import brivotia.revenue.app.nagriya.activity.DownloadAssignVillageList;
import brivotia.revenue.app.nagriya.model.UrbanAssignVillageListResponse;
import brivotia.revenue.app.nagriya.model.UrbanMapFileDataResponse;
import brivotia.revenue.app.nagriya.renumbring.RenumbringVillageList;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RorVillageListActivity extends BaseActivity {

    LinearLayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    /**
     * Shared singleton helper; every local read in this activity goes through it.
     */
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_entry_list_nagariy);
        databaseHelper = DatabaseHelper.getInstance(RorVillageListActivity.this);

        // The server call starts before homeRecyclerView is assigned below. Retrofit on Android
        // delivers its callbacks on the main thread after onCreate returns, so the callback's use
        // of homeRecyclerView finds it set.
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        uploadVerificationDataToServer(registrationDto);

        homeRecyclerView = findViewById(R.id.recycler_view);
        // The list is bound only when the query returns rows and the first row's plot count string
        // is not "0". For example, a first row with plot count "0" leaves the RecyclerView without
        // a layout manager or adapter, so nothing is shown.
        ArrayList<PlotDataDto> plotDataDtos = databaseHelper.getUrbanTotalVillageAndPlotForGT();
        if (plotDataDtos.size() > 0) {
            if (!(plotDataDtos.get(0).getPlotCount().equalsIgnoreCase("0"))) {
                homeActivityLayoutManager = new LinearLayoutManager(RorVillageListActivity.this);
                homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
                ROREntryListAdapter viewdapter = new ROREntryListAdapter(RorVillageListActivity.this, plotDataDtos);
                homeRecyclerView.setAdapter(viewdapter);
            }
        }


    }

    /*
     * Now create json object with required request
     * */
    private JSONObject createJsonRequest(String bhucode) {
        // Produces a body of the form {"Bhucode": bhucode}. A failure in put is printed and
        // swallowed, so the caller may get an empty object rather than an exception.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /*
    * check if new Map file is available on server
    * */
    public void checkNewFileAvailableStatus(String villageCode, String strVillageName) {
        // Without a connection no version check is made and the plot list opens directly, as in
        // the else branch below.
        if (Utility.isConnectingToInternet(RorVillageListActivity.this)) {
            showProgress();

            try {
                // The request body is the single-key Bhucode object built from the village code.
                Call<UrbanMapFileDataResponse> mService = new RestClient(getApplicationContext())
                        .getWebService()
                        .Get_Nagriya_MapData_Version(Utility.convertJsonToRequestBody(createJsonRequest(villageCode)));
                mService.enqueue(new Callback<UrbanMapFileDataResponse>() {
                    @Override
                    public void onResponse(Call<UrbanMapFileDataResponse> call, Response<UrbanMapFileDataResponse> response) {
                        dismissProgress();
                        // A null body, which Retrofit gives for non-success HTTP replies, still
                        // opens the plot list but also shows a generic error toast.
                        if (response.body() != null) {
                            try {
                                UrbanMapFileDataResponse fileVersion = response.body();
                                // Only a responseCode of "200" runs the version and mapping
                                // checks. Any other code opens the plot list unchecked.
                                if (fileVersion.getResponseCode().equalsIgnoreCase("200")) {

                                    // With no version stored for this village the default "0"
                                    // is used, so any server version counts as newer.
                                    String szLocatlFileVersion = Utility.getSetting(RorVillageListActivity.this, "mapFileversion" + villageCode, "0");
                                    // A stored value that is not an integer throws here. So does a
                                    // null response code above. Either one lands in the catch
                                    // below, which opens the plot list.
                                    int localFileVersion = Integer.parseInt(szLocatlFileVersion);
                                    int serverVersion = fileVersion.getMapFileDataVersion();
                                    // The checks run in a fixed order: newer map file first, then
                                    // unmapped plots, then orphan records. For example, local
                                    // version 3 and server version 5 show the download prompt
                                    // carrying "5", even when unmapped plots also exist.
                                    if (localFileVersion < serverVersion) {
                                        showFileStatusAlert(fileVersion.getResponseMessage(), "" + fileVersion.getMapFileDataVersion());

                                    } else if (fileVersion.getTotal_unmapped() > 0) {
                                        /*
                                        * Some latest plots are not yet mapped with ROR
                                        * */
                                        showMappingStatusAlert("कृपया शेष [" + fileVersion.getTotal_unmapped()
                                                + "] अद्यतन प्लाट को ROR से मैप करें");
                                    } else if (fileVersion.getOrphen_Records() > 0) {
                                        /*
                                        *  Only finalize plots are remaining
                                        * */
                                        showMappingStatusAlert("कृपया अद्यतन प्लाट को Finalize करें");
                                    } else {
                                        // Reached only when the local map is current and both the
                                        // unmapped and orphan counts are zero.
                                        Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                        intent.putExtra("VILLAGE_CODE", villageCode);
                                        intent.putExtra("VILLAGE_NAME", strVillageName);
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                    intent.putExtra("VILLAGE_CODE", villageCode);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                intent.putExtra("VILLAGE_CODE", villageCode);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                            intent.putExtra("VILLAGE_CODE", villageCode);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            startActivity(intent);
                            showToast(getString(R.string.error_occured));
                        }
                    }

                    // A transport failure only reports the error. Unlike the other fallbacks, it
                    // does not open the plot list.
                    @Override
                    public void onFailure(Call<UrbanMapFileDataResponse> call, Throwable t) {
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
            Intent intent = new Intent(this, RORPlotListActivity.class);
            intent.putExtra("VILLAGE_CODE", villageCode);
            intent.putExtra("VILLAGE_NAME", strVillageName);
            startActivity(intent);
        }
    }

    /*
    * Check status of plot for selected village
    **/
    public void checkFileStatus(String strVillageCode, String strVillageName) {
        // Only delegates. It is the public entry point that takes a village code and name and
        // starts the server check.
        checkNewFileAvailableStatus(strVillageCode, strVillageName);
    }

    /**
     * The OK button opens DownloadAssignVillageList with the server version passed as a string
     * extra "version". This activity is not finished, so returning comes back to the village list.
     */
    private void showFileStatusAlert(final String strMessage, final String strVersion) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(strMessage)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RorVillageListActivity.this, DownloadAssignVillageList.class);
                        intent.putExtra("version", strVersion);
                        startActivity(intent);
                    }

                });
        alert.show();
    }

    /**
     * Unlike the file alert, OK here opens RenumbringVillageList and finishes this activity, so
     * back does not return to the village list.
     */
    private void showMappingStatusAlert(final String strMessage) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(strMessage)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RorVillageListActivity.this, RenumbringVillageList.class);
                        startActivity(intent);
                        finish();
                    }

                });
        alert.show();
    }

    /*
     * Now create json object with required request
     * */
    private JSONObject createJsonRequestVerificationData(RegistrationDto registrationDto) {
        // Builds a nested body: {"InputString": {"mobileno": ..., "IMEI1": "U", "UserName": ...}}.
        // The inner object is stored as a JSONObject value, not as a string, and IMEI1 is always
        // the fixed "U".
        JSONObject jsonObject = new JSONObject();
        JSONObject stringFormatJsonObject = new JSONObject();
        try {
            jsonObject.put("mobileno", registrationDto.getUsermobile());
            jsonObject.put("IMEI1", "U");
            jsonObject.put("UserName", registrationDto.getUserId());

            stringFormatJsonObject.put("InputString", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringFormatJsonObject;
    }

    /*
     * share registration detail to server
     * */
    private void uploadVerificationDataToServer(RegistrationDto registrationDto) {
        // Offline, the method only shows a toast and returns before showProgress. The list keeps
        // whatever visibility onCreate gave it.
        if (!Utility.isConnectingToInternet(RorVillageListActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();

        try {
            Call<UrbanAssignVillageListResponse> mService = new RestClient(getApplicationContext())
                    .getWebService()
                    .GetNagriyaAssignVillageList(
                            Utility.convertJsonToRequestBody(createJsonRequestVerificationData(registrationDto)));
            mService.enqueue(new Callback<UrbanAssignVillageListResponse>() {
                @Override
                public void onResponse(Call<UrbanAssignVillageListResponse> call, Response<UrbanAssignVillageListResponse> response) {
                    dismissProgress();
                    // A null body is silently ignored apart from dismissing progress, so the list
                    // visibility is left unchanged.
                    if (response.body() != null) {
                        try {
                            UrbanAssignVillageListResponse verificationDataResponse = response.body();
                            // Any non-empty village list makes the RecyclerView visible. An empty
                            // one hides it and tells the user. A null info list throws and is
                            // swallowed by the catch below.
                            if (verificationDataResponse.getInfo().size() > 0) {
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
                public void onFailure(Call<UrbanAssignVillageListResponse> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + ex.getMessage());
        }
    }

}
