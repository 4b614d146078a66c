/*
 * Screen for downloading one village's revenue data: property, Samagra members, rural plots with
 * their geodatabase map, the survey image tile package, ROR entries and Bhu Abhilekh land records.
 * Each row's click handler calls a web service, replaces the matching local rows through
 * DatabaseHelper, and then sets a check drawable on that row, the same mark defaultStatus sets at
 * startup from local counts and files. Map files come back as a Retrofit ResponseBody.
 * DownloadZipFileTask writes the file on a background thread and reports progress into a dialog
 * through the activity fields progressBar, txtProgressPercent, dialogDownLoad and
 * downloadZipFileTask. The geodatabase path is chained: plot rows are inserted first, then the
 * file is downloaded and status "G" is posted, and after the file is saved the map version is
 * stored and status "T" is posted.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagarettar.model.RuralGeoDataResponse;
import brivotia.revenue.app.nagarettar.model.RuralGeoDbPlotDataItem;
import brivotia.revenue.app.nagarettar.model.RuralMapFileDataResponse;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.nagarettar.model.RuralRorEntryDataResponse;
import brivotia.revenue.app.retrofit.AppWebService;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Uses the inherited showProgress, dismissProgress and showToast for the busy indicator and
 * messages around every network call.
 */
public class DownloadVillageWiseData extends BaseActivity {

    private static final String TAG = "DownloadVillageWiseData";
    /**
     * All of these are read from the launching intent in inIt and stay null when an extra is
     * missing. strGeoDbFilePath and strTpkFilePath are server paths passed as they stand to
     * downloadMapiFileWithAsync. strURLmapPDF is opened as a local file path, not fetched.
     */
    private String strVillageCode, strVillageName, strGeoDbFilePath, strTpkFilePath, strURLmapPDF, version;
    /**
     * Each view is a tappable row. Setting R.drawable.dc as its right-hand compound drawable is
     * the only "downloaded" marker the screen keeps.
     */
    private TextView txt_download_village_data, txt_property, txt_PDFmap, txt_samagra_data, txt_paririst,
            txt_download_map_data, txt_map_data, txt_download_survey_image, txt_ror_sync, txt_bhuAbhilekh;
    private DatabaseHelper databaseHelper;
    /**
     * Assigned by the running task in doInBackground so that saveToDisk, a method of the activity,
     * can publish progress and flag failure. saveToDisk dereferences it, so it must be set before
     * any call to saveToDisk.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * Both views live inside the download dialog and are reassigned by each showDownLoadProgress
     * call, so they always point at the newest dialog.
     */
    private ProgressBar progressBar;
    private TextView txtProgressPercent;
    /**
     * At most one download dialog is kept. showDownLoadProgress dismisses the previous one before
     * replacing it, and onProgressUpdate dismisses it on completion or failure.
     */
    AlertDialog dialogDownLoad;
    int totalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_nagarettar_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: inIt assigns the row views and village fields, and onClick calls
        // setOnClickListener on those same views, so swapping the two calls would throw
        // NullPointerException.
        inIt();
        onClick();
    }

    private void inIt() {
        // Obtained first because defaultStatus, reached later in this method, queries it.
        databaseHelper = DatabaseHelper.getInstance(this);
        txt_download_village_data = findViewById(R.id.txt_download_village_data);
        txt_property = findViewById(R.id.txt_property);
        txt_PDFmap = findViewById(R.id.txt_PDFmap);
        txt_samagra_data = findViewById(R.id.txt_samagra_data);
        txt_paririst = findViewById(R.id.txt_paririst);
        txt_download_map_data = findViewById(R.id.txt_download_map_data);
        txt_map_data = findViewById(R.id.txt_map_data);
        txt_download_survey_image = findViewById(R.id.txt_download_survey_image);
        txt_ror_sync = findViewById(R.id.txt_ror_sync);
        txt_bhuAbhilekh = findViewById(R.id.txt_bhuAbhilekh);
        // Covers reading the extras, the title and defaultStatus. If any of them throws, the
        // exception is only printed, so the screen still opens with whatever fields were already
        // set and no check marks.
        try {

            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
            strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
            strGeoDbFilePath = getIntent().getStringExtra("geodatabseFilePath");
            strTpkFilePath = getIntent().getStringExtra("TpkFilePath");
            strURLmapPDF = getIntent().getStringExtra("URLmapPDF");
            version = getIntent().getStringExtra("version");
            // Example: name "Rampur" and code "123" give the title "डाउनलोड [Rampur (123) ]".
            getSupportActionBar().setTitle("डाउनलोड [" + strVillageName + " (" + strVillageCode + ") ]");
            defaultStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the PDF row is hidden even when reading the extras failed.
        // Nothing shown here makes it visible again.
        txt_PDFmap.setVisibility(View.GONE);
    }

    /**
     * Only adds check marks, never removes them: a row is marked when its DatabaseHelper count for
     * this village is above zero, or when its map file exists.
     */
    private void defaultStatus() {
        Drawable img = getResources().getDrawable(R.drawable.dc);
        if (databaseHelper.getSamagraDataCount(strVillageCode) > 0) {
            txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        if (databaseHelper.getPropertyDataCount(strVillageCode) > 0) {
            txt_property.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        if (databaseHelper.getRuralPlotData(strVillageCode) > 0) {
            txt_download_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        if (databaseHelper.getRuralRoRCount(strVillageCode) > 0) {
            txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        if (databaseHelper.getRuralBhuAbhilekhCount(strVillageCode) > 0) {
            txt_bhuAbhilekh.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        //geodatabase
        File file = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagarettar"), strVillageCode + ".geodatabase");
        if (file.exists()) {
            txt_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        //tpk
        File file1 = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagarettar"), strVillageCode + ".tpk");
        if (file1.exists()) {
            txt_download_survey_image.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
    }

    /**
     * Wires every row to its download or navigation action. Handlers that can throw synchronously
     * are wrapped so that a failure only prints a stack trace.
     */
    private void onClick() {
        txt_property.setOnClickListener(view -> apiPropertyData());

        txt_PDFmap.setOnClickListener(view -> {
            // An empty path means no map was supplied and gives the alert dialog. Any non-empty
            // value is treated as a file path.
            if (!strURLmapPDF.equals("")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.fromFile wraps the given path as a file URI. NO_HISTORY keeps the viewer
                    // out of the back stack, and the chooser lets the user pick a PDF app.
                    intent.setDataAndType(Uri.fromFile(new File(strURLmapPDF)), "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(Intent.createChooser(intent, "Open PDF File"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
                }
            } else {
                new AlertDialog.Builder(this).setTitle("मैप उपलब्ध नहीं हैं")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("ठीक हैं", null).show();
            }
        });

        txt_samagra_data.setOnClickListener(view -> apiSamagraData());

        // Only navigates, passing the village code under the same "VILLAGE_CODE" key this screen
        // reads. Nothing is downloaded.
        txt_paririst.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(this, ShowPariristhActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        txt_map_data.setOnClickListener(view -> {
            try {
                // Starts the chained map download: plot rows first, then the geodatabase file and
                // the "G" status update.
                getRuralGeoDbPlotDataFromBhucode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        txt_ror_sync.setOnClickListener(view -> {
            try {
                getUploadedRorEntryData(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        txt_bhuAbhilekh.setOnClickListener(view -> getBhuAbhilekhData(strVillageCode));

        // showProgress runs here because apiMapData does not show the indicator itself. It is
        // dismissed by onPostExecute once the .tpk file exists, or by apiMapData on an HTTP error
        // or network failure.
        txt_download_survey_image.setOnClickListener(view -> {
            try {
                showProgress();
                apiMapData(strTpkFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the nested body {"InputString":{"mobileno","IMEI1","VillageCode"}} that the Samagra
     * call sends. If the registration lookup or a put throws, the exception is printed and a
     * partly filled object is returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
            jsonObject.put("mobileno", registrationDto.getUsermobile());
            jsonObject.put("IMEI1", registrationDto.getUserimei1());
            jsonObject.put("VillageCode", strVillageCode);
            jsonRequest.put("InputString", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Builds the flat body {"bhucode": village code} that the plot-data request sends.
     */
    private JSONObject createJsonRequestbhucode() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("bhucode", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * The request body is built before the connectivity check, so going offline only skips the
     * call. This body uses the user id as "username" and an empty "udeviceinfo".
     */
    private void apiPropertyData() {
        JSONObject jsonObject = new JSONObject();
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        try {
            jsonObject.put("bhucode", strVillageCode);
            jsonObject.put("udeviceinfo", "");
            jsonObject.put("username", registrationDto.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().
                    GetPropertyDataByVillageCode1(Utility.convertJsonToRequestBody(jsonObject)).enqueue
                    (new Callback<PropertyByVillageResponse>() {
                        @Override
                        public void onResponse(Call<PropertyByVillageResponse> call, Response<PropertyByVillageResponse> response) {
                            dismissProgress();
                            if (response.isSuccessful()) {
                                // An empty or missing info list fails this test, so the stored
                                // property rows are kept and the server message is shown instead.
                                if (response.body() != null && response.body().getInfo() != null
                                        && !response.body().getInfo().isEmpty()) {
                                    // The delete call takes no village code, so whatever it
                                    // removes is replaced only by this response's rows.
                                    databaseHelper.deletePropertyDataSwamitva();
                                    databaseHelper.insertPropertySwamitvaData(response.body().getInfo());
                                    Drawable img = getResources().getDrawable(R.drawable.dc);
                                    txt_property.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                    Toast.makeText(DownloadVillageWiseData.this, "Property data downloaded successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // A null body throws NullPointerException here. It is
                                        // caught, so no message appears. Non-2xx responses skip
                                        // both branches and only dismiss the progress indicator.
                                        Toast.makeText(DownloadVillageWiseData.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PropertyByVillageResponse> call, Throwable t) {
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

    /**
     * Same flow as apiPropertyData, but the request comes from createJsonRequest and the Samagra
     * tables are replaced.
     */
    private void apiSamagraData() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().
                    GetSamagraMemberDataByVillageCode1(Utility.convertJsonToRequestBody(createJsonRequest())).enqueue
                    (new Callback<SamagraMemberByVillageResponse>() {
                        @Override
                        public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                            dismissProgress();
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getInfo() != null
                                        && !response.body().getInfo().isEmpty()) {
                                    databaseHelper.deleteSamagraDataSwamitva();
                                    databaseHelper.insertSamagraSwamitvaData(response.body().getInfo());
                                    Drawable img = getResources().getDrawable(R.drawable.dc);
                                    txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                    Toast.makeText(DownloadVillageWiseData.this, "Samagra data downloaded successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        Toast.makeText(DownloadVillageWiseData.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SamagraMemberByVillageResponse> call, Throwable t) {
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

    /**
     * Wraps the status flag under "InputString" with the user's mobile number, IMEI and village
     * code. This screen sends "G" after plot rows are saved and "T" after each successful file
     * save.
     */
    private JSONObject createUpdateStatusRequest(String ForWhat) {
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
            jsonObject.put("mobileno", registrationDto.getUsermobile());
            jsonObject.put("IMEI1", registrationDto.getUserimei1());
            jsonObject.put("Village_LGDCode", strVillageCode);
            jsonObject.put("ForWhat", ForWhat);
            jsonRequest.put("InputString", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Fetches the plot attributes for the village and, only when some arrive, replaces the local
     * plots and starts the geodatabase file download.
     */
    private void getRuralGeoDbPlotDataFromBhucode() {

        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();

        try {
            new RestClient(getApplicationContext()).getWebService().
                    GetRuralGeoDbPlotDataFromBhucode(Utility.convertJsonToRequestBody
                            (createJsonRequestbhucode()))
                    .enqueue(new Callback<RuralGeoDataResponse>() {
                        @Override
                        public void onResponse(Call<RuralGeoDataResponse> call, Response<RuralGeoDataResponse> response) {
                            if (response.isSuccessful()) {
                                // An empty plot list fails this check, so the existing rows are
                                // kept and the server message is shown instead.
                                if (response.body() != null && response.body().getRuralGeoDbPlotData() != null && !response.body().getRuralGeoDbPlotData().isEmpty()) {

                                    // Old rows for this village are deleted and then recounted.
                                    // Inserting, downloading and posting "G" happen only when the
                                    // count is back to zero; otherwise only the count is logged.
                                    deletePlotDataFromLgdCode(strVillageCode);
                                    long ruralPlotVillageCount = databaseHelper.getRuralPlotVillageCount(strVillageCode);
                                    if (ruralPlotVillageCount == 0) {
                                        insertPlotsRuralData(response.body().getRuralGeoDbPlotData());
                                        // Both calls are asynchronous and run independently. A
                                        // successful "G" update marks txt_download_map_data even
                                        // before the file finishes downloading.
                                        apiMapData(strGeoDbFilePath);
                                        apiUpdateFileDownloadStatus("G");
                                    } else {
                                        Log.e(TAG, "onProgressUpdate: " + ruralPlotVillageCount);
                                    }
                                } else {
                                    Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Runs for every response, successful or not, after the branches
                            // above. It runs before the file download and the status call it may
                            // have started have finished.
                            dismissProgress();
                        }

                        @Override
                        public void onFailure(Call<RuralGeoDataResponse> call, Throwable t) {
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

    /**
     * Unlike the other fetches, this method shows no progress indicator and its onFailure does not
     * dismiss one. On success it calls dismissProgress only after every entry has been applied.
     */
    private void getUploadedRorEntryData(int Pages) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bhucode", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new RestClient(getApplicationContext()).getWebService().getUploadedRorEntryDataRural(Utility.convertJsonToRequestBody(jsonObject)).
                    enqueue(new Callback<RuralRorEntryDataResponse>() {
                        @Override
                        public void onResponse(Call<RuralRorEntryDataResponse> call, Response<RuralRorEntryDataResponse> response) {
                            if (response.isSuccessful()) {
                                // Only a null list is rejected. An empty list still reaches the
                                // success toast and the check mark.
                                if (response.body() != null && response.body().getUploadedRorEntryDataList() != null) {

                                    for (RuralRoREntrySaveData rorData : response.body().getUploadedRorEntryDataList()) {
                                        // Entries whose owner type equals "शासकीय" go to the GOV
                                        // update with the ownership type. All others go to the
                                        // general update with the IMEI and name and blank values
                                        // for the two unnamed fields. Both updates mark the plot
                                        // "uploaded".
                                        if ("शासकीय".equalsIgnoreCase(rorData.getOwner_type())) {
                                            long i = databaseHelper.updateRuralPlotsROREntyDataGOV(strVillageCode, rorData.getClr_plot_no(),
                                                    rorData.getOwner_type(), "uploaded", rorData.getOwnership_type());
                                            Log.e(TAG, "onResponse: updated id" + i);

                                        } else {
                                            long i = databaseHelper.updateRuralPlotsROREntyData(strVillageCode, rorData.getClr_plot_no(),
                                                    rorData.getOwner_type(), "", "", rorData.getImeiNo(), "uploaded", rorData.getName());
                                            Log.e(TAG, "onResponse: updated id" + i);
                                        }
                                        // Every entry is also inserted as a local ROR record,
                                        // whichever update branch it took.
                                        databaseHelper.insertRORDATARuralFromApi(rorData);
                                    }
                                    Drawable img = getResources().getDrawable(R.drawable.dc);
                                    txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                    Toast.makeText(DownloadVillageWiseData.this, "ROR data downloaded successfully", Toast.LENGTH_SHORT).show();
                                    dismissProgress();
                                } else {
                                    Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RuralRorEntryDataResponse> call, Throwable t) {
                            showToast("Error! " + t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * This call is not inside a try. Success is recognised only by a ResponseMessage equal to
     * "Success" ignoring case, not by the HTTP status.
     */
    private void getBhuAbhilekhData(String villageCode) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("villcode", villageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getBhu_Abhilekh(Utility.convertJsonToRequestBody
                (jsonObject)).enqueue(new Callback<LandRecordModel>() {
            @Override
            public void onResponse(Call<LandRecordModel> call, Response<LandRecordModel> response) {
                if (response.body() != null) {
                    LandRecordModel landRecordModel = response.body();
                    if (landRecordModel.getResponseMessage() != null && landRecordModel.getResponseMessage().equalsIgnoreCase("Success")) {
                        // Stores the message under the village code plus "bhuAbhilekh". Example:
                        // village "123" stores "Success" under key "123bhuAbhilekh".
                        Utility.setSetting(DownloadVillageWiseData.this, villageCode + "bhuAbhilekh", landRecordModel.getResponseMessage());
                        databaseHelper.deleteBhu_AbhilekhOfVillage(villageCode);
                        // Rows are inserted only if the delete left none for this village. The row
                        // is marked and the toast shown even when the insert is skipped.
                        long ruralBhuAbhilekhCount = databaseHelper.getRuralBhuAbhilekhCount(villageCode);
                        if (ruralBhuAbhilekhCount == 0)
                            databaseHelper.insert_Bhu_Abhilekh(landRecordModel.getKhasraInfo());

                        Drawable img = getResources().getDrawable(R.drawable.dc);
                        txt_bhuAbhilekh.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                        Toast.makeText(DownloadVillageWiseData.this, landRecordModel.getResponseMessage(), Toast.LENGTH_LONG).show();
                        dismissProgress();
                    } else {
                        Toast.makeText(DownloadVillageWiseData.this, landRecordModel.getResponseMessage(), Toast.LENGTH_LONG).show();
                        dismissProgress();
                    }
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<LandRecordModel> call, Throwable t) {
                // A network failure only hides the progress indicator and shows no message.
                dismissProgress();
            }
        });
    }

    /**
     * Reports to the server that a file type was downloaded. Success requires a body whose
     * response code is the string "200".
     */
    private void apiUpdateFileDownloadStatus(String ForWhat) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().
                    updateDownloadFileStatusRural(Utility.convertJsonToRequestBody(createUpdateStatusRequest(ForWhat)))
                    .enqueue(new Callback<ServiceResponse>() {
                        @Override
                        public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getResponseCode().equalsIgnoreCase("200")) {

                                        Drawable img = getResources().getDrawable(R.drawable.dc);
                                        // This row is marked for either flag, so a "T" sent after
                                        // a tile package download also marks the map-data row.
                                        txt_download_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                        showToast(response.body().getResponseMessage());

                                    } else {
                                        showToast(response.body().getResponseMessage());
                                    }
                                } else {
                                    Toast.makeText(DownloadVillageWiseData.this, response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            dismissProgress();
                        }

                        @Override
                        public void onFailure(Call<ServiceResponse> call, Throwable t) {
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

    /**
     * The permission request does not block: the download is enqueued right away, whatever the
     * user later answers. Each call builds a new Retrofit instance and OkHttp client on the base
     * URL returned by Utility.serverUrl.
     */
    private void apiMapData(String zipfilePath) {
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utility.serverUrl("https://saara.mp.gov.in/"))
                .client(new OkHttpClient.Builder().build())
                .build();
        AppWebService downloadService = retrofit.create(AppWebService.class);
        Call<ResponseBody> call = downloadService.downloadMapiFileWithAsync(zipfilePath);
        // Each DownloadZipFileTask keeps its own copy of this name to choose the file extension.
        // Example: "folder/123.geodatabase" yields "123.geodatabase".
        final String requestedFileName = getFileName(zipfilePath);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "Got the body for the file");
                    // saveToDisk publishes progress through downloadZipFileTask, which the task
                    // sets to itself when it starts.
                    DownloadZipFileTask task = new DownloadZipFileTask();
                    task.fileName = requestedFileName;
                    task.execute(response.body());
                } else {
                    // An HTTP error status hides the indicator and reports a missing file. A
                    // network failure only logs and hides the indicator.
                    dismissProgress();
                    Toast.makeText(DownloadVillageWiseData.this, "File not found.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.e(TAG, t.getMessage());
                dismissProgress();
            }
        });
    }

    /**
     * Returns the text after the last "/". Example: "maps/v2/123.tpk" gives "123.tpk". A path
     * without "/" is returned whole because lastIndexOf gives -1 and the substring starts at 0. A
     * null or empty path gives "", which lets DownloadZipFileTask take its .tpk branch without a
     * null check.
     */
    private String getFileName(String url) {
        String fileName = "";
        if (url != null && !url.equalsIgnoreCase("")) {
           return url.substring(url.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    /**
     * Builds a Retrofit service for any interface and base URL, each call with its own OkHttp
     * client. No converter factory is added, so the interface is limited to the body types
     * Retrofit handles without one.
     */
    public <T> T createService(
            Class<T> serviceClass, final String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * The extension comes from the last "." in the old absolute path and is appended to newName.
     * Example: "123.tpk" with newName "123" gives "123.tpk", the same file. A path without "."
     * makes substring(-1) throw StringIndexOutOfBoundsException, which is caught and printed.
     */
    private void renameFile(String fileName, String newName) {
        try {
            File file = MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagarettar");
            if (file.exists()) {
                File fileOld = new File(file, fileName);
                String extension = fileOld.getAbsolutePath().substring(fileOld.getAbsolutePath().lastIndexOf("."));
                File fileNew = new File(file, newName + extension);

                if (fileOld.exists()) {
                    fileOld.renameTo(fileNew);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Download Async Task
    public class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        /**
         * Set by saveToDisk when writing throws IOException. onPostExecute then stops before the
         * version and "T" status calls.
         */
        boolean saveFailed = false;
        /**
         * Set by apiMapData before execute. doInBackground calls contains on it, so it must not be
         * null.
         */
        private String fileName;

        /*Update the progress from background task to UI thread*/
        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {
            // Runs on the UI thread. The completion sentinel dismisses the dialog and then,
            // because its second value is also positive, sets the bar to 100%.
            Log.d("API123", progress[0].second + " ");

            if (progress[0].first == 100 && dialogDownLoad != null) {
                txtProgressPercent.setText("Progress " + 0 + "%");
                dialogDownLoad.dismiss();
            }
            // A content length of -1, which OkHttp reports when the length is unknown, skips the
            // percentage, as does the failure sentinel.
            if (progress[0].second > 0) {
                Log.e(TAG, "onProgressUpdate: " + progress[0].first);
                // Example: 2048 of 8192 bytes gives 2048 / 8192 * 100 = 25%.
                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100); // calculate data download progress percent
                progressBar.setProgress(currentProgress);
                txtProgressPercent.setText("Progress " + currentProgress + "%");
            }

            // Only the failure sentinel reaches this branch. It resets the label and closes the
            // dialog so the next download starts from 0%.
            if (progress[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                if (dialogDownLoad != null) {
                    txtProgressPercent.setText("Progress " + 0 + "%");
                    dialogDownLoad.dismiss();
                }
            }
        }

        /**
         * Lets saveToDisk, which belongs to the activity, reach publishProgress, which can only be
         * called from within the task class.
         */
        public void doProgress(Pair<Integer, Long> completedPercent) {
            publishProgress(completedPercent);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... urls) {
            // The dialog is created and downloadZipFileTask is set before saveToDisk runs, because
            // saveToDisk reports through that field.
            showDownLoadProgress();
            downloadZipFileTask = this;
            // The local name comes from the village code, not the server file name. Only a
            // requested name containing "geodatabase" is saved as .geodatabase. Anything else,
            // including "", is saved as .tpk.
            if (!fileName.contains("geodatabase")) {
                saveToDisk(urls[0], strVillageCode + ".tpk");
                renameFile(strVillageCode + ".tpk", strVillageCode);
            } else {
                saveToDisk(urls[0], strVillageCode + ".geodatabase");
                renameFile(strVillageCode + ".geodatabase", strVillageCode);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The check marks follow the files on disk. saveToDisk deletes a partial file on
            // failure, so a failed download adds no mark. The progress indicator is dismissed here
            // only when a .tpk file exists.
            Drawable img = getResources().getDrawable(R.drawable.dc);
            File file12 = new File(MethodUtils.getSwamitvaFolder(DownloadVillageWiseData.this, "/mpRevenue/Nagarettar"), strVillageCode + ".tpk");
            if (file12.exists()) {
                dismissProgress();
                txt_download_survey_image.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            }

            File file = new File(MethodUtils.getSwamitvaFolder(DownloadVillageWiseData.this, "/mpRevenue/Nagarettar"), strVillageCode + ".geodatabase");
            if (file.exists()) {
                txt_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            }

            if (saveFailed) {
                return;
            }
            // Fetches and stores the village's map data version under its own key, independently
            // of the intent value saved below.
            saveFileAvailableStatus(strVillageCode);
            String version_of_file = Utility.getSetting(DownloadVillageWiseData.this, "mapFileversion", "");
            if (version != null && !version.equalsIgnoreCase("")) {
                // The intent's version is stored under the plain key "mapFileversion", while
                // saveFileAvailableStatus uses a key with the village code appended. Example:
                // "mapFileversion123".
                Utility.setSetting(DownloadVillageWiseData.this, "mapFileversion", version);
            }

            // Posted after every successful save, so a geodatabase download reports "T" in
            // addition to the "G" sent when its plots were inserted.
            apiUpdateFileDownloadStatus("T");
        }
    }

    /**
     * Deletes the rural plots whose soi_village_lgd_code equals the given code and returns how
     * many rows were removed. This screen passes strVillageCode, the same value it sends to the
     * server as bhucode.
     */
    public Integer deletePlotDataFromLgdCode(String bhucode) {
        return databaseHelper.getWritableDatabase().delete("tbl_Plots_rural", "soi_village_lgd_code = ? ",
                new String[]{bhucode});
    }


    /**
     * Inserts one tbl_Plots_rural row per item, column by column from the item's getters, with no
     * transaction, so each insert is committed on its own. SQLiteDatabase.insert returns -1 for a
     * row it could not insert, and that value is only logged.
     */
    public void insertPlotsRuralData(List<RuralGeoDbPlotDataItem> ruralGeoDbPlotData) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        for (RuralGeoDbPlotDataItem geoDbPlotDataItem : ruralGeoDbPlotData) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("objectid", geoDbPlotDataItem.getObjectid());
            contentValues.put("soi_district_code", geoDbPlotDataItem.getSoiDistrictCode());
            contentValues.put("soi_tehsil_code", geoDbPlotDataItem.getSoiTehsilCode());
            contentValues.put("soi_ri_code", geoDbPlotDataItem.getSoiRiCode());
            contentValues.put("soi_halka_code", geoDbPlotDataItem.getSoiHalkaCode());
            contentValues.put("soi_village_code", geoDbPlotDataItem.getSoiVillageCode());
            contentValues.put("soi_village_lgd_code", geoDbPlotDataItem.getSoiVillageLgdCode());
            contentValues.put("soi_block_no", geoDbPlotDataItem.getSoiBlockNo());
            contentValues.put("soi_khasra_no", geoDbPlotDataItem.getSoiKhasraNo());
            contentValues.put("clr_plot_no", geoDbPlotDataItem.getClrPlotNo());
            contentValues.put("soi_plot_serial_no", geoDbPlotDataItem.getSoiPlotSerialNo());
            contentValues.put("soi_plot_categary", geoDbPlotDataItem.getSoiPlotCategary());
            contentValues.put("soi_plot_area_ha", geoDbPlotDataItem.getSoiPlotAreaSqmt());
            contentValues.put("soi_uniq_id", geoDbPlotDataItem.getSoiUniqId());
            contentValues.put("soi_survey_date", geoDbPlotDataItem.getSoiSurveyDate());
            contentValues.put("soi_village_name", geoDbPlotDataItem.getSoiVillageName());
            contentValues.put("soi_sheet_no", geoDbPlotDataItem.getSoiSheetNo());
            contentValues.put("soi_addl_info", geoDbPlotDataItem.getSoiAddlInfo());
            contentValues.put("soi_perimeter_mtr", geoDbPlotDataItem.getSoiPerimeterMtr());
            contentValues.put("rd_mark_for_gt", geoDbPlotDataItem.getRdMarkForGt());
            contentValues.put("soi_mark_for_gt", geoDbPlotDataItem.getSoiMarkForGt());
            contentValues.put("clr_old_survey_no", geoDbPlotDataItem.getClrOldSurveyNo());
            contentValues.put("clr_webgis", geoDbPlotDataItem.getClrWebgis());
            contentValues.put("clr_cate_rights", geoDbPlotDataItem.getClrCateRights());
            contentValues.put("imported_datetime", geoDbPlotDataItem.getImportedDatetime());
            contentValues.put("globalid", geoDbPlotDataItem.getGlobalid());
            contentValues.put("created_user", geoDbPlotDataItem.getCreatedUser());
            contentValues.put("created_date", geoDbPlotDataItem.getCreatedDate());
            contentValues.put("last_edited_user", geoDbPlotDataItem.getLastEditedUser());
            contentValues.put("last_edited_date", geoDbPlotDataItem.getLastEditedDate());
            contentValues.put("gdb_archive_oid", geoDbPlotDataItem.getGdbArchiveOid());
            contentValues.put("gdb_from_date", geoDbPlotDataItem.getGdbFromDate());
            contentValues.put("gdb_to_date", geoDbPlotDataItem.getGdbToDate());
            long insert = database.insert("tbl_Plots_rural", null, contentValues);
            Log.e(TAG, "Plots onProgressUpdate: Plots no"+insert);
        }
    }

    /**
     * Does nothing offline. On a "200" response it stores the version as text, for example 3
     * becomes "3" and a null value becomes "null", under "mapFileversion" plus the code. Failures
     * are ignored silently.
     */
    public void saveFileAvailableStatus(String bhucode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isConnectingToInternet(this)) {
            new RestClient(getApplicationContext()).getWebService().Get_Rural_MapData_Version(Utility.convertJsonToRequestBody(jsonObject))
                    .enqueue(new Callback<RuralMapFileDataResponse>() {
                        @Override
                        public void onResponse(Call<RuralMapFileDataResponse> call, Response<RuralMapFileDataResponse> response) {
                            if (response.body() != null) {
                                RuralMapFileDataResponse body = response.body();
                                if (body.getResponseCode().equalsIgnoreCase("200")) {
                                    Utility.setSetting(DownloadVillageWiseData.this, "mapFileversion" + bhucode, "" + body.getMapFileDataVersion());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RuralMapFileDataResponse> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Opens a local PDF with any app that can view it. Only ActivityNotFoundException is caught,
     * so any other exception reaches the caller.
     */
    private void openFile(File url) {
        try {
            Uri uri = Uri.fromFile(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the task's background thread. The body is copied in chunks of up to 4096 bytes, and
     * the running total is published after each chunk. Example: a 10000-byte body could be
     * published as 4096, 8192 and then 10000 of 10000.
     */
    private void saveToDisk(ResponseBody body, String filename) {
        try {
            File destinationFile = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagarettar"), filename);

            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                Log.d(TAG, "File Size=" + fileSize);
                long fileSizeDownloaded = 0;
                is = body.byteStream();
                os = new FileOutputStream(destinationFile);
                int read = 0;
                while ((read = is.read(fileReader)) != -1) {
                    os.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Pair<Integer, Long> completedPercent = new Pair<Integer, Long>((int) fileSizeDownloaded, fileSize);
                    downloadZipFileTask.doProgress(completedPercent);
                    Log.d(TAG, "Progress: " + fileSizeDownloaded + "/" + fileSize + " >>>> " + (float) fileSizeDownloaded / fileSize);
                }
                os.flush();
                Log.d(TAG, destinationFile.getParent());
                // Sent only after the loop reaches end of stream and the flush succeeds, so it
                // tells onProgressUpdate to close the dialog.
                Pair<Integer, Long> completedPercent = new Pair<>(100, 100l);
                downloadZipFileTask.doProgress(completedPercent);
            } catch (IOException e) {
                e.printStackTrace();
                // The failure flag is set and the partial file deleted before the sentinel is
                // published, so onPostExecute sees neither a file nor a success.
                Pair<Integer, Long> completedPercent = new Pair<Integer, Long>(-1, -1l);
                downloadZipFileTask.saveFailed = true;
                destinationFile.delete();
                downloadZipFileTask.doProgress(completedPercent);
                Log.d(TAG, "Failed to save the file!");
            } finally {
                // If close throws, the exception is caught by the outer handler and only logged,
                // without setting saveFailed.
                if (is != null) is.close();
                if (os != null) os.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "Failed to save the file!");
        }
    }

    /**
     * Asks for the permission whenever it is not yet granted. Both branches make the same request,
     * and the answer arrives later in onRequestPermissionsResult.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // should we show an explanation to user?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getApplicationContext(), "Permission was denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Callback for permission access
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 101:
                    Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Views are inflated on the calling thread. A new dialog is created for each download,
     * replacing any earlier one.
     */
    private void showDownLoadProgress() {
        // The inner views are looked up and stored straight away, so onProgressUpdate can write to
        // them even before the dialog is shown.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.download_dialog_layout, null);
        progressBar = dialogView.findViewById(R.id.progressBar);
        txtProgressPercent = dialogView.findViewById(R.id.txtProgressPercent);
        dialogBuilder.setView(dialogView);
        // Creating and showing the dialog is posted to the UI thread because this method is called
        // from doInBackground.
        runOnUiThread(() -> {
            if (dialogDownLoad != null) {
                dialogDownLoad.dismiss();
            }
            dialogDownLoad = dialogBuilder.create();
            // The dialog is not cancelable, so only the completion or failure sentinel in
            // onProgressUpdate closes it.
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.show();
        });
    }
}
