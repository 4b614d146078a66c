/*
 * Shows villages with their plot counts from the local database and, when one is chosen, decides
 * where the user goes next from the server's map data status. onCreate first requests the assigned
 * village list, whose reply only shows or hides the list, then fills the RecyclerView from
 * DatabaseHelper. checkFileStatus sends the village code to the map data version service and
 * compares the reply with the version saved for that village. A newer file prompts a download,
 * unmapped or orphan plots redirect to renumbering, and otherwise RORPlotListActivity opens. When
 * offline, on a non-200 code, a null body or a parse error, the plot list opens without these
 * checks.
 */
package brivotia.revenue.app.swamitva.ror_entry;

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
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.activity.DownloadAssignVillageList;
import brivotia.revenue.app.swamitva.model.AssignVillageListResponse;
import brivotia.revenue.app.swamitva.model.MapFileDataResponse;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.renumbring.RenumbringVillageList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network call shows the inherited progress indicator and dismisses it in every callback and
 * catch path.
 */
public class RorVillageListActivity extends BaseActivity {
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_entry_list_swamitva);
        databaseHelper = DatabaseHelper.getInstance(this);
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // This call starts before homeRecyclerView is assigned below, and its callback reads that
        // field, so it depends on the reply arriving after onCreate returns.
        uploadVerificationDataToServer(registrationDto);

        homeRecyclerView = findViewById(R.id.recycler_view);
        ArrayList<PlotDataDto> villageListSelectedForRegistration = databaseHelper.getTotalVillageAndPlotForGT(); // Get village and plots from DB

        // Only the first entry's plot count is checked, as a string; for example, a list whose
        // first entry has count "0" gets no adapter even if later entries have plots, and the
        // RecyclerView stays empty.
        if (villageListSelectedForRegistration.size() > 0 && !villageListSelectedForRegistration.get(0).getPlotCount().equalsIgnoreCase("0")) {
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            ROREntryListAdapter listAdapter = new ROREntryListAdapter(this, villageListSelectedForRegistration);
            homeRecyclerView.setAdapter(listAdapter);
        }
    }

    /**
     * Builds the body {"Bhucode": villageCode} for the map data version request.
     */
    private JSONObject createJsonRequest(String villageCode) {
        JSONObject jsonObjectReq = new JSONObject();

        try {
            jsonObjectReq.put("Bhucode", villageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObjectReq;
    }

    public void checkNewFileAvailableStatus(String villageCode, String strVillageName) {
        // Without a connection the version check is skipped and the plot list for the village
        // opens at once.
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                RestClient restClient = new RestClient(getApplicationContext());
                restClient.getWebService().Get_Swamitva_MapData_Version(Utility.convertJsonToRequestBody(createJsonRequest(villageCode))).enqueue(new Callback<MapFileDataResponse>() {
                    @Override
                    public void onResponse(Call<MapFileDataResponse> call, final Response<MapFileDataResponse> response) {
                        dismissProgress();
                        // A null body, which Retrofit returns for unsuccessful HTTP responses,
                        // still opens the plot list and then shows a generic error toast.
                        if (response.body() != null) {
                            try {
                                MapFileDataResponse responseData = response.body();

                                // The response code is compared as text; any value other than
                                // "200" opens the plot list without checking versions or mapping.
                                if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                                    // The local version is stored per village, e.g. code "123"
                                    // uses key "mapFileversion123". If nothing is stored the
                                    // default "" prompts a download.
                                    String strCurrentMapFileVersion = Utility.getSetting(RorVillageListActivity.this, "mapFileversion" + villageCode, "");
                                    // Example: a stored "3" and server version 5 give 3 < 5, so
                                    // the download prompt carries "5"; a stored value that is not
                                    // an integer throws here and falls to the catch below.
                                    if (strCurrentMapFileVersion.isEmpty() || Integer.parseInt(strCurrentMapFileVersion) < responseData.getMapFileDataVersion()) {
                                        showFileStatusAlert(responseData.getResponseMessage(), responseData.getMapFileDataVersion() + "");
                                    } else {
                                        // Pending mapping is checked only when the local file is
                                        // current, and unmapped plots take precedence over orphan
                                        // records; for example, 4 unmapped plots yield the message
                                        // with [4] even if orphans also exist.
                                        if (responseData.getTotal_unmapped() > 0) {
                                            String str = "कृपया शेष [" + responseData.getTotal_unmapped() + "] अद्यतन प्लाट को ROR से मैप करें";
                                            showMappingStatusAlert(str);
                                        } else if (responseData.getOrphen_Records() > 0)
                                            showMappingStatusAlert("कृपया अद्यतन प्लाट को Finalize करें");
                                        else {
                                            // Reached only when the file is current and both
                                            // counts are zero.
                                            Intent intent3 = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                            intent3.putExtra("VILLAGE_CODE", villageCode);
                                            intent3.putExtra("VILLAGE_NAME", strVillageName);
                                            startActivity(intent3);
                                        }
                                    }
                                } else {
                                    Intent intent3 = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                    intent3.putExtra("VILLAGE_CODE", villageCode);
                                    intent3.putExtra("VILLAGE_NAME", strVillageName);
                                    startActivity(intent3);
                                }
                            } catch (Exception exp) {
                                exp.printStackTrace();
                                Intent intent3 = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                                intent3.putExtra("VILLAGE_CODE", villageCode);
                                intent3.putExtra("VILLAGE_NAME", strVillageName);
                                startActivity(intent3);
                            }
                        } else {
                            Intent intent3 = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
                            intent3.putExtra("VILLAGE_CODE", villageCode);
                            intent3.putExtra("VILLAGE_NAME", strVillageName);
                            startActivity(intent3);

                            showToast(getString(R.string.error_occured));
                        }
                    }

                    // Unlike the other failure paths, a transport failure only reports the error
                    // and does not open the plot list.
                    @Override
                    public void onFailure(Call<MapFileDataResponse> call, Throwable t) {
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
            Intent intent3 = new Intent(RorVillageListActivity.this, RORPlotListActivity.class);
            intent3.putExtra("VILLAGE_CODE", villageCode);
            intent3.putExtra("VILLAGE_NAME", strVillageName);
            startActivity(intent3);
        }

    }

    /**
     * Public alias that passes both values unchanged to checkNewFileAvailableStatus.
     */
    public void checkFileStatus(String strVillageCode, String strVillageName) {
        checkNewFileAvailableStatus(strVillageCode, strVillageName);
    }

    /**
     * Offers only an OK button, which opens DownloadAssignVillageList with the server's version as
     * the "version" string extra; this activity stays on the back stack.
     */
    private void showFileStatusAlert(String message, final String version) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(RorVillageListActivity.this, DownloadAssignVillageList.class);
                        intent.putExtra("version", version);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * OK opens RenumbringVillageList and finishes this activity, so leaving renumbering does not
     * return to this list.
     */
    private void showMappingStatusAlert(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("File Data")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(RorVillageListActivity.this, RenumbringVillageList.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    /**
     * Nests the user fields under "InputString", producing {"InputString": {"mobileno": ...,
     * "IMEI1": ..., "UserName": ...}} from the registration record.
     */
    private JSONObject createJsonRequestVerificationData(RegistrationDto registrationDto) {
        JSONObject jsonObjectReq = new JSONObject();
        JSONObject jsonObjectReq1 = new JSONObject();

        try {
            jsonObjectReq.put("mobileno", registrationDto.getUsermobile());
            jsonObjectReq.put("IMEI1", "");
            jsonObjectReq.put("UserName", registrationDto.getUserId());

            jsonObjectReq1.put("InputString", jsonObjectReq);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObjectReq1;
    }

    /**
     * The assigned-village reply only decides whether the list is visible; the rows themselves
     * always come from the local database.
     */
    private void uploadVerificationDataToServer(RegistrationDto registrationDto) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                RestClient restClient = new RestClient(getApplicationContext());
                restClient.getWebService().GetSwamitvaAssignVillageList(Utility.convertJsonToRequestBody(createJsonRequestVerificationData(registrationDto))).enqueue(new Callback<AssignVillageListResponse>() {
                    @Override
                    public void onResponse(Call<AssignVillageListResponse> call, final Response<AssignVillageListResponse> response) {
                        dismissProgress();
                        // A null body ends the call silently after the progress indicator is
                        // dismissed.
                        if (response.body() != null) {
                            try {
                                AssignVillageListResponse data = response.body();
                                // An empty info list hides the RecyclerView and tells the user no
                                // villages are assigned; a null list throws and is only logged.
                                if (data.getInfo().size() > 0)
                                    homeRecyclerView.setVisibility(View.VISIBLE);
                                else {
                                    homeRecyclerView.setVisibility(View.GONE);
                                    showToast("No Villages Assign");
                                }
                            } catch (Exception exp) {
                                exp.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AssignVillageListResponse> call, Throwable t) {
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
            showToast(getString(R.string.please_check_your_internet_connection));
        }
    }
}
