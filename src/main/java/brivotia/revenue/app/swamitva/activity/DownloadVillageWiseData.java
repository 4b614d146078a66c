/*
 * Lets the user pull one village's data onto the device and marks each menu item with a check
 * drawable once that data exists locally. The Samagra, property and plot downloads call the server
 * through RestClient and, in their Retrofit callbacks, delete and reinsert local rows via
 * DatabaseHelper and set the marker. A successful plot download also starts the geodatabase file
 * download and sends a "G" status report. ROR sync first asks getDataAbstract for a page count,
 * then queues one page request per page, and the shared totalPages and completedPages counters
 * decide when the download dialog closes. Map files go from apiMapData to a DownloadZipFileTask,
 * which registers itself in downloadZipFileTask so saveToDisk can publish progress, and a
 * successful save ends with a "T" report that reruns defaultStatus.
 */
package brivotia.revenue.app.swamitva.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.AppWebService;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.DataAbstractResponse;
import brivotia.revenue.app.swamitva.model.MapFileDataResponse;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.RorEntryDataResponse;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.swamitva.model.SwamitvaGeoDbPlotDataItem;
import brivotia.revenue.app.swamitva.model.SwamitwaGeoDataResponse;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * showProgress, dismissProgress and showToast come from BaseActivity and drive the plain spinner
 * used by the list downloads; the separate dialogDownLoad with a percentage bar serves the ROR
 * paging and the file downloads.
 */
public class DownloadVillageWiseData extends BaseActivity {

    private static final String TAG = "DownloadVillageWiseData";
    /**
     * Menu items of the screen; a right-hand compound drawable R.drawable.dc on an item marks that
     * its data is present locally, set by defaultStatus and by the download callbacks.
     */
    private TextView txt_download_village_data, txt_property, txt_PDFmap, txt_samagra_data, txt_paririst, txt_download_map_data, txt_map_data, txt_download_survey_image, txt_ror_sync;
    private DatabaseHelper databaseHelper;
    /**
     * Filled from the starting Intent in inIt; strVillageCode keys the server requests, local
     * table filters and saved file names, and version is only parsed after a file download.
     */
    private String strVillageCode, strGeoDbFilePath, strTpkFilePath, version, strURLmapPDF;
    /**
     * Shared by the ROR paging and the file download flows; showDownLoadProgress replaces it, and
     * callbacks of either flow dismiss whichever dialog is current.
     */
    AlertDialog dialogDownLoad;
    /**
     * Both views point into the layout of the latest dialog built by showDownLoadProgress, so
     * every update writes to the newest dialog.
     */
    private TextView txtProgressPercent;
    private ProgressBar progressBar;
    /**
     * Assigned by the running task at the start of doInBackground; saveToDisk publishes progress
     * through this field, so the assignment has to happen before saveToDisk runs.
     */
    private DownloadZipFileTask downloadZipFileTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before inIt looks up views, and inIt must finish before onClick
        // attaches listeners to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_swamitva_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inIt();
        onClick();
    }

    private void inIt() {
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

        // Missing extras come back as null; any exception while reading them or computing the
        // markers is only logged, so the visibility settings below still run.
        try {
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
            strGeoDbFilePath = getIntent().getStringExtra("geodatabseFilePath");
            strTpkFilePath = getIntent().getStringExtra("TpkFilePath");
            strURLmapPDF = getIntent().getStringExtra("URLmapPDF");
            version = getIntent().getStringExtra("version");
            getSupportActionBar().setTitle("डाउनलोड [" + strVillageCode + "]");
            // Runs after the extras are read because every check in defaultStatus filters by
            // strVillageCode.
            defaultStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the property item gone its click handler cannot be reached from the screen; the PDF
        // item is made visible.
        txt_property.setVisibility(View.GONE);
        txt_PDFmap.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the marker to each item whose data is present: a non-zero row count for Samagra, plot
     * and ROR data, or a file named after the village code with .geodatabase or .tpk in the
     * Swamitva folder. It only sets markers and never clears one. Example: code 123 with 123.tpk
     * present marks the survey image item.
     */
    private void defaultStatus() {
        Drawable dc = getResources().getDrawable(R.drawable.dc);
        if (databaseHelper.getSamagraDataCount(strVillageCode) > 0) {
            txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
        }
        if (databaseHelper.getAabadiPlotData(strVillageCode) > 0) {
            txt_download_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
        }
        if (databaseHelper.getRoRCount(strVillageCode) > 0) {
            txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
        }
        File file = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Swamitva"), strVillageCode + ".geodatabase");
        if (file.exists()) {
            txt_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
        }
        File file1 = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Swamitva"), strVillageCode + ".tpk");
        if (file1.exists()) {
            txt_download_survey_image.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
        }
    }

    private void onClick() {
        txt_property.setOnClickListener(view -> {
            apiPropertyData();
        });

        // A null or empty path shows an alert; otherwise the path is offered to a chooser as a
        // file Uri with PDF type, and any exception while starting it shows a not-found toast.
        txt_PDFmap.setOnClickListener(view -> {
            if (strURLmapPDF != null && !strURLmapPDF.equals("")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(strURLmapPDF)), "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(Intent.createChooser(intent, "Open PDF File"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("मैप उपलब्ध नहीं हैं")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("ठीक हैं", null)
                        .show();
            }
        });

        txt_samagra_data.setOnClickListener(view -> {
            apiSamagraData();
        });

        txt_paririst.setOnClickListener(view -> {
            try {
                // Passes the village code on under the same extra key this screen reads.
                Intent intent = new Intent(this, ShowPariristhActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Plot rows are fetched first; the geodatabase download starts only from that response.
        txt_map_data.setOnClickListener(view -> {
            try {
                getSwamitvaGeoDbPlotDataFromBhucode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        txt_ror_sync.setOnClickListener(view -> {
            try {
                getDataAbstract();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The saved name is picked in DownloadZipFileTask from whether this path contains
        // "geodatabase", not from the item tapped.
        txt_download_survey_image.setOnClickListener(view -> {
            try {
                apiMapData(strTpkFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the Samagra body nested under InputString, e.g.
     * {"InputString":{"mobileno":...,"IMEI1":...,"VillageCode":"123"}}. If a step throws, the
     * exception is logged and the outer object is returned empty, because InputString is attached
     * last.
     */
    private JSONObject createJsonRequest() {
        JSONObject params = new JSONObject();
        JSONObject params1 = new JSONObject();
        try {
            RegistrationDto mRegistrationDto = databaseHelper.getRegistrationDetail();
            params1.put("mobileno", mRegistrationDto.getUsermobile());
            params1.put("IMEI1", mRegistrationDto.getUserimei1());
            params1.put("VillageCode", strVillageCode);
            params.put("InputString", params1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Flat body {"bhucode": code} used by the plot data request.
     */
    private JSONObject createJsonRequestbhucode() {
        JSONObject params = new JSONObject();
        try {
            params.put("bhucode", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sends bhucode, an empty device info and the registered user id. A non-empty info list
     * deletes the stored property data and inserts the new list; an empty or missing list shows
     * the server message, and a non-success HTTP status only closes the spinner.
     */
    private void apiPropertyData() {
        JSONObject params = new JSONObject();
        RegistrationDto mRegistrationDto = databaseHelper.getRegistrationDetail();
        try {
            params.put("bhucode", strVillageCode);
            params.put("udeviceinfo", "");
            params.put("username", mRegistrationDto.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a connection nothing is sent and no spinner is shown.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<PropertyByVillageResponse> loginUserCall = mApiService.GetPropertyDataByVillageCode(Utility.convertJsonToRequestBody(params));
            loginUserCall.enqueue(new Callback<PropertyByVillageResponse>() {
                @Override
                public void onResponse(Call<PropertyByVillageResponse> call, Response<PropertyByVillageResponse> response) {
                    dismissProgress();
                    if (response.isSuccessful()) {
                        // Local rows are touched only for a non-empty list, so an empty reply
                        // leaves earlier data in place.
                        if (response.body() != null && response.body().getInfo() != null && !response.body().getInfo().isEmpty()) {
                            databaseHelper.deletePropertyDataSwamitva();
                            databaseHelper.insertPropertySwamitvaData(response.body().getInfo());
                            Drawable dc = getResources().getDrawable(R.drawable.dc);
                            txt_property.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
                            Toast.makeText(DownloadVillageWiseData.this, "Property data downloaded successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Covers a null body, where getMessage would throw; the exception
                                // is logged and no toast appears.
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
     * Same delete-then-insert pattern as apiPropertyData for Samagra member data, with the body
     * built by createJsonRequest.
     */
    private void apiSamagraData() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<SamagraMemberByVillageResponse> loginUserCall = mApiService.GetSamagraMemberDataByVillageCode(Utility.convertJsonToRequestBody(createJsonRequest()));
            loginUserCall.enqueue(new Callback<SamagraMemberByVillageResponse>() {
                @Override
                public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                    dismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getInfo() != null && !response.body().getInfo().isEmpty()) {
                            databaseHelper.deleteSamagraDataSwamitva();
                            databaseHelper.insertSamagraSwamitvaData(response.body().getInfo());
                            Drawable dc = getResources().getDrawable(R.drawable.dc);
                            txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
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
     * Status report body nested under InputString; forWhat is "G" after plot data is inserted and
     * "T" after a file is saved.
     */
    private JSONObject createUpdateStatusRequest(String forWhat) {
        JSONObject params = new JSONObject();
        JSONObject params1 = new JSONObject();
        try {
            RegistrationDto mRegistrationDto = databaseHelper.getRegistrationDetail();
            params1.put("mobileno", mRegistrationDto.getUsermobile());
            params1.put("IMEI1", mRegistrationDto.getUserimei1());
            params1.put("Village_LGDCode", strVillageCode);
            params1.put("ForWhat", forWhat);
            params.put("InputString", params1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Downloads plot rows for the village. Existing rows for the village are deleted before the
     * count, so insertion, the geodatabase download and the "G" report run only when the count
     * then reads zero; otherwise the count is logged and nothing else happens.
     */
    private void getSwamitvaGeoDbPlotDataFromBhucode() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<SwamitwaGeoDataResponse> loginUserCall = mApiService.GetSwamitvaGeoDbPlotDataFromBhucode(Utility.convertJsonToRequestBody(createJsonRequestbhucode()));
            loginUserCall.enqueue(new Callback<SwamitwaGeoDataResponse>() {
                @Override
                public void onResponse(Call<SwamitwaGeoDataResponse> call, Response<SwamitwaGeoDataResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getSwamitvaGeoDbPlotData() != null && !response.body().getSwamitvaGeoDbPlotData().isEmpty()) {
                            deletePlotDataFromLgdCode(strVillageCode);
                            long villageCount = databaseHelper.getSwamitvaPlotVillageCount(strVillageCode);
                            if (villageCount == 0) {
                                // The file download and the "G" report are both asynchronous, so
                                // the report is sent without waiting for the file to be saved.
                                insertPlotsSwamitvaData(response.body().getSwamitvaGeoDbPlotData());
                                apiMapData(strGeoDbFilePath);
                                apiUpdateFileDownloadStatus("G");
                            } else {
                                Log.e(TAG, "onProgressUpdate: " + villageCount);
                            }
                        } else {
                            Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached for every HTTP status; a non-success status shows nothing beyond
                    // closing the spinner.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<SwamitwaGeoDataResponse> call, Throwable t) {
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
     * This is the page count from the last getDataAbstract response. getUploadedRorEntryData
     * compares it with the number of pages handled so far to detect the last one.
     */
    int totalPages = 0;

    /**
     * Number of pages whose response has been handled since the last getDataAbstract response.
     */
    int completedPages = 0;

    /**
     * Fetches one page of uploaded ROR entries and applies them locally. Pages may answer in any
     * order; only the number of handled pages decides when the dialog closes.
     */
    private void getUploadedRorEntryData(int pageNo) {
        // Without a connection this page is skipped before any request, and completedPages is not
        // increased for it.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("bhucode", strVillageCode);
            // PageNo is the 1-based loop index from getDataAbstract.
            params.put("PageNo", pageNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<RorEntryDataResponse> loginUserCall = mApiService.getUploadedRorEntryData(Utility.convertJsonToRequestBody(params));
            loginUserCall.enqueue(new Callback<RorEntryDataResponse>() {

                @Override
                public void onResponse(Call<RorEntryDataResponse> call, Response<RorEntryDataResponse> response) {
                    if (response.isSuccessful()) {
                        // A non-null list sets the ROR marker even when empty; a null list or body
                        // shows a message, yet still counts as a handled page below.
                        if (response.body() != null && response.body().getUploadedRorEntryDataList() != null) {
                            for (RoREntrySaveData data : response.body().getUploadedRorEntryDataList()) {
                                // Entries matching the fixed owner-type string update the plot
                                // with owner and ownership type; others update it with IMEI and
                                // name, the two empty strings filling the remaining arguments.
                                // Both mark the plot "uploaded", and every entry is then inserted
                                // as an ROR row.
                                if ("शासकीय".equalsIgnoreCase(data.getOwner_type())) {
                                    long updated_id = databaseHelper.updatePlotsROREntyDataGOV(strVillageCode, data.getClr_plot_no(),
                                            data.getOwner_type(), "uploaded", data.getOwnership_type());
                                    Log.e(TAG, "onResponse: updated id" + updated_id);
                                } else {
                                    long updated_id = databaseHelper.updatePlotsROREntyData(strVillageCode, data.getClr_plot_no(),
                                            data.getOwner_type(), "", "", data.getImeiNo(), "uploaded", data.getName());
                                    Log.e(TAG, "onResponse: updated id" + updated_id);
                                }
                                databaseHelper.insertRORDATASwamitvaFromApi(data);
                            }
                            Drawable dc = getResources().getDrawable(R.drawable.dc);
                            txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);

                        } else {
                            Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes when the responses for all totalPages pages have
                        // been handled. This page's entries have already been applied at this
                        // point.
                        completedPages++;
                        if (totalPages == completedPages) {
                            Toast.makeText(DownloadVillageWiseData.this, "ROR data downloaded successfully", Toast.LENGTH_SHORT).show();
                            progressBar.setProgress(100);
                            txtProgressPercent.setText("Progress " + 100 + "%");
                            dialogDownLoad.dismiss();
                        }
                    } else {
                        // A non-success status closes the shared dialog at once, without counting
                        // this page toward completedPages.
                        dialogDownLoad.dismiss();
                        showToast("Error! " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<RorEntryDataResponse> call, Throwable t) {
                    // A network failure on any page closes the shared dialog as well.
                    dialogDownLoad.dismiss();
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Asks the server how many ROR pages exist for the village and queues one
     * getUploadedRorEntryData call per page. The dialog is closed by a zero page count, a
     * non-success status, a network failure, or the page handlers once every page is counted.
     */
    private void getDataAbstract() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("bhucode", strVillageCode);
            params.put("forwhat", "RoR");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog has to exist before any page handler runs, because they write to progressBar
        // and dismiss dialogDownLoad.
        showDownLoadProgress();
        RestClient mRestClient = new RestClient(getApplicationContext());
        AppWebService mApiService = mRestClient.getWebService();
        Call<DataAbstractResponse> loginUserCall = mApiService.getDataAbstract(Utility.convertJsonToRequestBody(params));
        loginUserCall.enqueue(new Callback<DataAbstractResponse>() {
            @Override
            public void onResponse(Call<DataAbstractResponse> call, Response<DataAbstractResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getPages() == 0) {
                            showToast("डाटा नहीं है!");
                            dialogDownLoad.dismiss();
                        } else {
                            // Each page is requested with its own asynchronous call. All of them
                            // are queued here without waiting for earlier pages to answer. The bar
                            // and text show the share of pages queued so far.
                            completedPages = 0;
                            for (int i = 1; i <= response.body().getPages(); i++) {
                                // Set on every pass to the same value, before the first page call
                                // is queued.
                                totalPages = response.body().getPages();
                                getUploadedRorEntryData(i);
                                progressBar.setProgress(i * 100 / totalPages);
                                txtProgressPercent.setText("Progress " + (i * 100 / totalPages) + "%");
                            }
                        }
                    } else {
                        Toast.makeText(DownloadVillageWiseData.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialogDownLoad.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataAbstractResponse> call, Throwable t) {
                dismissProgress();
                dialogDownLoad.dismiss();
                showToast("Error! " + t.toString());
            }
        });

    }

    /**
     * Reports a finished step to the server; callers pass "G" after plot data and "T" after a
     * saved file. A "200" reply with "T" reruns defaultStatus, so markers for files now on disk
     * appear.
     */
    private void apiUpdateFileDownloadStatus(String forWhat) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<ServiceResponse> loginUserCall = mApiService.updateDownloadFileStatus(Utility.convertJsonToRequestBody(createUpdateStatusRequest(forWhat)));
            loginUserCall.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    // A non-success HTTP status only closes the spinner.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The response code is compared as a string. Only "200" sets a check
                            // mark: on the map data item for "G", otherwise on the items whose
                            // files are saved, while the server message is shown in either case.
                            if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                                if ("G".equals(forWhat)) {
                                    Drawable dc = getResources().getDrawable(R.drawable.dc);
                                    txt_download_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, dc, null);
                                } else {
                                    defaultStatus();
                                }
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
     * Downloads a map file as a raw ResponseBody through a separate Retrofit instance with its own
     * OkHttp client. No converter factory is added, which suffices because only this ResponseBody
     * method is called on it. On success the body goes to a new DownloadZipFileTask, which saves
     * it on a worker thread.
     */
    private void apiMapData(String filePath) {
        // The permission request is asynchronous and does not hold back the download below.
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utility.serverUrl("https://mapfiles.example/"))
                .client(client)
                .build();
        AppWebService downloadService = retrofit.create(AppWebService.class);

        Call<ResponseBody> call = downloadService.downloadMapiFileWithAsync(filePath);
        // Each DownloadZipFileTask keeps its own copy of this name to pick the saved extension.
        final String requestedFileName = getFileName(filePath);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "Got the body for the file");

                    DownloadZipFileTask task = new DownloadZipFileTask();
                    task.fileName = requestedFileName;
                    // The task streams the body itself, so it is passed on unread.
                    task.execute(response.body());
                }else {
                    // Only 404 gets a toast; other error codes and network failures are just
                    // logged, and no download dialog opens because no task starts.
                    if (response.code() == 404) {
                        Toast.makeText(DownloadVillageWiseData.this, "File not found.", Toast.LENGTH_SHORT).show();
                    }

                    Log.d(TAG, "Connection failed " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.e(TAG, t.getMessage());
            }
        });

    }


    /**
     * Returns the text after the last "/", e.g. "maps/123.geodatabase" gives "123.geodatabase".
     * With no "/", lastIndexOf gives -1 and the whole path is returned. Null or empty gives "",
     * which DownloadZipFileTask saves as a .tpk file.
     */
    private String getFileName(String filePath) {
        String fileNameWithExt = "";
        if (filePath != null && !filePath.equalsIgnoreCase("")) {
            fileNameWithExt = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileNameWithExt;
    }
    // generate retrofit instance
    public <T> T createService(Class<T> serviceClass, String baseUrl){
        Retrofit retrofit =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Renames oldName in the Swamitva folder to newName plus oldName's extension; the "+ 0" keeps
     * the dot. Example: "123.tpk" and "123" give ext ".tpk" and target 123.tpk in the same folder.
     * A missing folder or source file does nothing, and exceptions are only logged.
     */
    private void renameFile(String oldName, String newName) {
        try {
            File directory = MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Swamitva");
            if (directory.exists()) {
                File from = new File(directory, oldName);
                final String ext = from.getAbsolutePath().substring(from.getAbsolutePath().lastIndexOf(".") + 0);
                File to = new File(directory, newName + ext);
                if (from.exists()) {
                    from.renameTo(to);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A new dialog is created on each call, replacing any earlier one. The progress views are
     * taken from its freshly inflated layout. Creating and showing the dialog are posted to the UI
     * thread, so this can be called from the background task.
     */
    @SuppressLint("MissingInflatedId")
    private void showDownLoadProgress() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.download_dialog_layout, null);
        // The fields are reassigned on the calling thread before the dialog is posted, so code
        // reading progressBar right after this call already gets the new views.
        progressBar = dialogView.findViewById(R.id.progressBar);
        txtProgressPercent = dialogView.findViewById(R.id.txtProgressPercent);
        dialogBuilder.setView(dialogView);
        runOnUiThread(() -> {
            if (dialogDownLoad != null) {
                dialogDownLoad.dismiss();
            }
            dialogDownLoad = dialogBuilder.create();
            // Not cancelable, so the dialog stays until the completion or failure code dismisses
            // it.
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.show();
        });
    }


    /**
     * Streams the body into the Swamitva folder under fileName in 4096-byte chunks and publishes
     * (bytes so far, content length) through downloadZipFileTask after each chunk. A finished copy
     * publishes (100, 100) and a failed one (-1, -1). Runs on the task's worker thread.
     */
    private void saveToDisk(ResponseBody body,String fileName) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                File directory = MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Swamitva");
                File destinationFile = new File(directory, fileName);
                byte[] fileReader = new byte[4096];

                // contentLength() is -1 when the server sends no length; onProgressUpdate then
                // skips the bar because the second value is not positive.
                long fileSize = body.contentLength();

                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(destinationFile);
                Log.d(TAG, "File Size=" + fileSize);


                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Example: 2048 bytes read of 8192 publishes (2048, 8192), shown as 25%.
                    Pair<Integer, Long> pairs = new Pair<>((int) fileSizeDownloaded, fileSize);

                    downloadZipFileTask.doProgress(pairs);

                    Log.d(TAG, "Progress: " + fileSizeDownloaded + "/" + fileSize + " >>>> " + (float) fileSizeDownloaded / fileSize);
                }
                outputStream.flush();
                Log.d(TAG, destinationFile.getParent());
                // This pair is the completion signal: onProgressUpdate dismisses the dialog when
                // the first value is 100, then shows 100%.
                Pair<Integer, Long> pairs = new Pair<>(100, 100L);

                downloadZipFileTask.doProgress(pairs);
            } catch (IOException e) {
                e.printStackTrace();
                Pair<Integer, Long> pairs = new Pair<>(-1, -1L);
                // saveFailed is set before publishing, so onPostExecute returns without status
                // calls; the partial file is deleted so defaultStatus does not treat it as
                // downloaded.
                downloadZipFileTask.saveFailed = true;
                new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Swamitva"), fileName).delete();
                downloadZipFileTask.doProgress(pairs);
                Log.d(TAG, "Failed to save the file!");
            } finally {
                // Streams are closed after a failure too; an IOException from close reaches the
                // outer catch and is only logged.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "Failed to save the file!");
        }
    }

    /**
     * Requests the permission only when it is not granted, with the same request in both branches;
     * the answer arrives later in onRequestPermissionsResult with this requestCode, 101 from
     * apiMapData.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                //This is called if user has denied the permission before
                //In this case I am just asking the permission again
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current state of the first requested permission instead of grantResults; the
        // granted toast needs request code 101, while the denied toast shows for any code.
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == 101) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes this village's Plots rows by soi_village_lgd_code and returns how many were removed,
     * 0 when none matched. The parameter shadows the field of the same name.
     */
    public Integer deletePlotDataFromLgdCode(String strVillageCode) {

        return databaseHelper.getWritableDatabase().delete("Plots",
                "soi_village_lgd_code = ? ",
                new String[]{strVillageCode});
    }

    /**
     * Inserts one Plots row per item from a fresh ContentValues, each insert on its own with no
     * shared transaction; SQLiteDatabase.insert returns -1 for a failed row, which is only logged.
     */
    public void insertPlotsSwamitvaData(List<SwamitvaGeoDbPlotDataItem> swamitvaGeoDbPlotData) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        for (SwamitvaGeoDbPlotDataItem data : swamitvaGeoDbPlotData) {
            ContentValues cValues = new ContentValues();
            cValues.put("objectid", data.getObjectid());
            cValues.put("soi_district_code", data.getSoiDistrictCode());
            cValues.put("soi_tehsil_code", data.getSoiTehsilCode());
            cValues.put("soi_ri_code", data.getSoiRiCode());
            cValues.put("soi_halka_code", data.getSoiHalkaCode());
            cValues.put("soi_village_code", data.getSoiVillageCode());
            cValues.put("soi_village_lgd_code", data.getSoiVillageLgdCode());
            cValues.put("soi_block_no", data.getSoiBlockNo());
            cValues.put("soi_khasra_no", data.getSoiKhasraNo());
            cValues.put("clr_plot_no", data.getClrPlotNo());
            cValues.put("soi_plot_serial_no", data.getSoiPlotSerialNo());
            cValues.put("soi_plot_categary", data.getSoiPlotCategary());
            cValues.put("soi_plot_area_ha", data.getSoiPlotAreaSqmt());
            cValues.put("soi_uniq_id", data.getSoiUniqId());
            cValues.put("soi_survey_date", data.getSoiSurveyDate());
            cValues.put("soi_village_name", data.getSoiVillageName());
            cValues.put("soi_sheet_no", data.getSoiSheetNo());
            cValues.put("soi_addl_info", data.getSoiAddlInfo());
            cValues.put("soi_perimeter_mtr", data.getSoiPerimeterMtr());
            cValues.put("rd_mark_for_gt", data.getRdMarkForGt());
            cValues.put("soi_mark_for_gt", data.getSoiMarkForGt());
            cValues.put("clr_old_survey_no", data.getClrOldSurveyNo());
            cValues.put("clr_webgis", data.getClrWebgis());
            cValues.put("clr_cate_rights", data.getClrCateRights());
            cValues.put("imported_datetime", data.getImportedDatetime());
            cValues.put("globalid", data.getGlobalid());
            cValues.put("created_user", data.getCreatedUser());
            cValues.put("created_date", data.getCreatedDate());
            cValues.put("last_edited_user", data.getLastEditedUser());
            cValues.put("last_edited_date", data.getLastEditedDate());
            cValues.put("gdb_archive_oid", data.getGdbArchiveOid());
            cValues.put("gdb_from_date", data.getGdbFromDate());
            cValues.put("gdb_to_date", data.getGdbToDate());

            long id = db.insert("Plots", null, cValues);
            Log.e(TAG, "Plots onProgressUpdate: Plots no" + id);
        }
    }


    /**
     * Saves one downloaded body: doInBackground writes the file on a worker thread, while
     * onProgressUpdate and onPostExecute run on the UI thread to move the bar and finish. fileName
     * must be set before execute, since doInBackground calls contains on it.
     */
    public class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        /**
         * Set by saveToDisk on an IOException; onPostExecute reads it to skip the status calls.
         */
        boolean saveFailed = false;
        private String fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... params) {
            showDownLoadProgress();
            // Must be assigned before saveToDisk, which publishes through this outer field.
            downloadZipFileTask = this;
            // The saved name comes from the village code, not the server path: a fileName without
            // "geodatabase" is stored as the code plus .tpk, the name defaultStatus checks.
            if(!fileName.contains("geodatabase")){
                saveToDisk(params[0],strVillageCode+".tpk");
                renameFile(strVillageCode+".tpk",strVillageCode);
            }else {
                saveToDisk(params[0],strVillageCode+".geodatabase");
                renameFile(strVillageCode+".geodatabase",strVillageCode);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {
            Log.d("API123", progress[0].second + " ");
            // Per update: a first value of 100 closes the dialog, a positive total moves the bar,
            // and -1 shows a failure toast and closes the dialog. Example: (100, 100) closes the
            // dialog and then sets 100%; (-1, -1) skips the bar because the total is not positive.
            if (progress[0].first == 100 && dialogDownLoad != null) {
                txtProgressPercent.setText("Progress " + 0 + "%");
                dialogDownLoad.dismiss();
            }
            if (progress[0].second > 0) {
                Log.e(TAG, "onProgressUpdate: " + progress[0].first);
                // Divided in double before the cast to int, e.g. 3000 of 12000 gives 25.
                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                progressBar.setProgress(currentProgress);
                txtProgressPercent.setText("Progress " + currentProgress + "%");
            }

            if (progress[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                if (dialogDownLoad != null) {
                    txtProgressPercent.setText("Progress " + 0 + "%");
                    dialogDownLoad.dismiss();
                }
            }
        }

        /**
         * Public wrapper because publishProgress is protected in AsyncTask; saveToDisk in the
         * outer class calls it from this task's worker thread.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onPostExecute(String result) {
            // A failed save stops here, so no version is stored and no "T" report is sent.
            if (saveFailed) {
                return;
            }
            // Only queues a request; the version it stores is written later, when that reply
            // arrives.
            saveFileAvailableStatus(strVillageCode);
            String mapFileVersion = Utility.getSetting(DownloadVillageWiseData.this, "mapFileversion" + strVillageCode, "");
            int currentVersionMap = 0;
            if (version != null && !version.equalsIgnoreCase("")) {
                currentVersionMap = Integer.parseInt(version);
                int swamitvaVersion = 0;
                swamitvaVersion = mapFileVersion.isEmpty() ? 0 : Integer.parseInt(mapFileVersion);
            }
            // Sent for .tpk and .geodatabase saves alike; a "200" reply refreshes the markers
            // through defaultStatus.
            apiUpdateFileDownloadStatus("T");
        }
    }

    /**
     * Asks the server for the map data version of bhucode and, on a "200" code, stores it in
     * settings under "mapFileversion" plus the code, e.g. "mapFileversion123". Without a
     * connection nothing is sent, and network failures are ignored.
     */
    public void saveFileAvailableStatus(String bhucode) {
        JSONObject params = new JSONObject();
        try {
            params.put("Bhucode", bhucode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isConnectingToInternet(this)) {
            RestClient mRestClient = new RestClient(getApplicationContext());
            AppWebService mApiService = mRestClient.getWebService();
            Call<MapFileDataResponse> loginUserCall = mApiService.Get_Swamitva_MapData_Version(Utility.convertJsonToRequestBody(params));
            loginUserCall.enqueue(new Callback<MapFileDataResponse>() {
                @Override
                public void onResponse(Call<MapFileDataResponse> call, Response<MapFileDataResponse> response) {
                    if (response.body() != null) {
                        MapFileDataResponse info = response.body();
                        if (info.getResponseCode().equalsIgnoreCase("200")) {
                            Utility.setSetting(DownloadVillageWiseData.this, "mapFileversion" + bhucode, "" + info.getMapFileDataVersion());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MapFileDataResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Opens the file in a PDF viewer as a new task; only a missing viewer app is caught, showing a
     * toast.
     */
    private void openFile(File file)
    {
        try
        {
            Uri path = Uri.fromFile(file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e)
        {
            Toast.makeText(this, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }
}
