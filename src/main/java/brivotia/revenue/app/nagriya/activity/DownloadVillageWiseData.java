/*
 * Lets the user download one village's data, for one sector, onto the device. Property and Samagra
 * member lists, plot geodata and uploaded RoR entries go into the local SQLite database, and
 * geodatabase and tile files go into the app's Nagriya folder. Each row's TextView is both the
 * button that starts its download and the status marker, getting the R.drawable.dc icon once data
 * exists. onCreate reads the intent extras, marks what is already stored and wires the click
 * handlers. Each handler sends its own Retrofit request. File downloads go through apiMapData,
 * then DownloadZipFileTask and saveToDisk, sharing the progress dialog, its views and the current
 * task through activity fields.
 */
package brivotia.revenue.app.nagriya.activity;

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
import brivotia.revenue.app.nagriya.model.UrbanDataAbstractResponse;
import brivotia.revenue.app.nagriya.model.UrbanGeoDataResponse;
import brivotia.revenue.app.nagriya.model.UrbanGeoDbPlotDataItem;
import brivotia.revenue.app.nagriya.model.UrbanMapFileDataResponse;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.nagriya.model.UrbanRorEntryDataResponse;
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
 * Screen for one village code and sector taken from the launching intent; every request and local
 * file name below is keyed by them.
 */
public class DownloadVillageWiseData extends BaseActivity {

    /**
     * Single shared helper from getInstance; most writes go through its methods, but
     * tbl_Plots_urban is also written directly through getWritableDatabase below.
     */
    private DatabaseHelper databaseHelper;
    /**
     * strVillageCode is sent as the village or bhucode value in every request and is also the base
     * name of each saved file. strGeoDbFilePath and strTpkFilePath are server paths handed to
     * apiMapData, and strURLmapPDF is a local file path opened in a PDF viewer.
     */
    private String strVillageCode, strVillageName, strURLmapPDF, strGeoDbFilePath, strTpkFilePath;
    /**
     * version is only checked for being non-empty after a file download; Sector is sent as
     * sectorNo and matched against soi_addl_info when plot rows are deleted.
     */
    private String version, Sector;
    /**
     * A row counts as done only when its right-hand compound drawable is set; nothing here ever
     * clears it again during the screen's life.
     */
    private TextView txt_property, txt_samagra_data, txt_download_village_data, txt_paririst, txt_plot_data, txt_ror_sync, txt_map_data,
            txt_download_survey_image, txt_PDFmap, txt_download_map_data;
    /**
     * progressBar and txtProgressPercent are rebound to the views of the newest dialog on every
     * showDownLoadProgress call, so progress always lands on the dialog shown last.
     */
    private ProgressBar progressBar;
    private TextView txtProgressPercent;
    private static final String TAG = "DownloadVillageWiseData";
    /**
     * Set by the running task in doInBackground so that saveToDisk, an activity method, can
     * publish progress and flag failure on it; it always holds the most recently started task.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * The one download dialog at a time; it is dismissed on completion, on failure, or when the
     * page count comes back zero.
     */
    AlertDialog dialogDownLoad;
    /**
     * Holds the page count from the last data-abstract response; it stays 0 until one arrives.
     */
    int totalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before inIt, because inIt looks up the views with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_nagariy_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // inIt must run before onClick, because the click handlers read the village code, sector
        // and file paths that inIt loads from the intent.
        inIt();
        onClick();
    }

    /**
     * Binds the row views, loads the intent extras, sets the title and marks rows whose data is
     * already present.
     */
    private void inIt() {
        databaseHelper = DatabaseHelper.getInstance(this);
        txt_download_village_data = (TextView) findViewById(R.id.txt_download_village_data);
        txt_property = (TextView) findViewById(R.id.txt_property);
        txt_PDFmap = (TextView) findViewById(R.id.txt_PDFmap);
        txt_samagra_data = (TextView) findViewById(R.id.txt_samagra_data);
        txt_paririst = (TextView) findViewById(R.id.txt_paririst);
        txt_download_map_data = (TextView) findViewById(R.id.txt_download_map_data);
        txt_plot_data = (TextView) findViewById(R.id.txt_plot_data);
        txt_map_data = (TextView) findViewById(R.id.txt_map_data);
        txt_download_survey_image = (TextView) findViewById(R.id.txt_download_survey_image);
        txt_ror_sync = (TextView) findViewById(R.id.txt_ror_sync);

        // Any exception while reading extras or counting stored data is printed and the screen
        // still opens, just without the completion marks.
        try {
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
            strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
            strGeoDbFilePath = getIntent().getStringExtra("geodatabseFilePath");
            strTpkFilePath = getIntent().getStringExtra("TpkFilePath");
            strURLmapPDF = getIntent().getStringExtra("URLmapPDF");
            version = getIntent().getStringExtra("version");
            Sector = getIntent().getStringExtra("Sector");

            // For name "X", code "123" and sector "4" the title reads "डाउनलोड [X (123), सेक्टर 4
            // ]"; a missing extra appears as the text "null".
            getSupportActionBar().setTitle("डाउनलोड [" + strVillageName + " (" + strVillageCode + "), सेक्टर "+ Sector + " ]");

            defaultStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try so the PDF row stays hidden whatever happens inside it.
        txt_PDFmap.setVisibility(View.GONE);


    }

    /**
     * Marks rows whose data already exists: database counts above zero, or a
     * <villageCode>.geodatabase or <villageCode>.tpk file in the Nagriya folder. It only ever adds
     * icons and never removes them.
     */
    private void defaultStatus() {
        Drawable img_Complet;
        img_Complet = getResources().getDrawable(R.drawable.dc);
        long countSamagraData = databaseHelper.getSamagraDataCount(strVillageCode);
        if (countSamagraData > 0)
            txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);

        long countProperty = databaseHelper.getPropertyDataCount(strVillageCode);
        if (countProperty > 0)
            txt_property.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);

        // Plot and RoR counts are scoped to village and sector, while the Samagra and property
        // counts above use the village code alone.
        long countUrbanPlotData = databaseHelper.getUrbanPlotData(strVillageCode, Sector);
        if (countUrbanPlotData > 0)
            txt_plot_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);

        long countUrbanROR = databaseHelper.getUrbanRoRCount(strVillageCode, Sector);
        if (countUrbanROR > 0)
            txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);

        // These names match what DownloadZipFileTask saves, so a finished file download shows as
        // done the next time this screen opens.
        File filegeodatabase = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagriya"), strVillageCode + ".geodatabase");
        if (filegeodatabase.exists()) {
            txt_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
        }
        File filesurvey = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagriya"), strVillageCode + ".tpk");
        if (filesurvey.exists()) {
            txt_download_survey_image.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
        }
    }

    private void onClick() {
        // Property, Samagra, plot and RoR rows download into the database, while the map data and
        // survey image rows both call apiMapData with different server paths.
        txt_property.setOnClickListener(v -> {
            apiPropertyData();
        });

        txt_PDFmap.setOnClickListener(v -> {

            // An empty path shows an alert instead. Otherwise the file opens through a chooser,
            // with FLAG_ACTIVITY_NO_HISTORY so the viewer is not kept on the back stack. Any
            // exception from starting it ends in the "File not found!" toast.
            if (!strURLmapPDF.equals("")) {
                try {
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.setDataAndType(Uri.fromFile(new File(strURLmapPDF)), "application/pdf");
                    target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    Intent intent = Intent.createChooser(target, "Open PDF File");
                    startActivity(intent);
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

        txt_samagra_data.setOnClickListener(v -> {

            apiSamagraData();
        });

        txt_paririst.setOnClickListener(v -> {

            try {
                Intent intent = new Intent(this, ShowPariristhActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        txt_plot_data.setOnClickListener(v -> {
            try {

                getSwamitvaGeoDbPlotDataFromBhucode();


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The saved file becomes .geodatabase or .tpk depending only on whether the path's last
        // segment contains "geodatabase", not on which row was tapped.
        txt_map_data.setOnClickListener(v -> {
            try {
                apiMapData(strGeoDbFilePath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Passes page 0; the request body it builds carries only the village code and sector.
        txt_ror_sync.setOnClickListener(v -> {
            try {
                getUploadedRorEntryData(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        txt_download_survey_image.setOnClickListener(v -> {
            try {
                apiMapData(strTpkFilePath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }


    /**
     * Builds the nested body {"InputString": {"mobileno", "IMEI1", "VillageCode"}} from the stored
     * registration. InputString is put last, so if reading the registration throws, the exception
     * is printed and an empty object is returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject json = new JSONObject();
        JSONObject InputStringObject = new JSONObject();
        try {
            RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
            InputStringObject.put("mobileno", registrationDto.getUsermobile());
            InputStringObject.put("IMEI1", registrationDto.getUserimei1());
            InputStringObject.put("VillageCode", strVillageCode);
            json.put("InputString", InputStringObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
    /**
     * Flat body {"bhucode", "sectorNo"} used for the plot download; a null Sector leaves sectorNo
     * out, since JSONObject.put with a null value removes the key.
     */
    private JSONObject createJsonRequestbhucode() {
        JSONObject json = new JSONObject();
        try {
            json.put("bhucode", strVillageCode);
            json.put("sectorNo", Sector);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Downloads property records for the village and replaces the stored ones. The body is built
     * before the connectivity check, so the registration is read even when offline.
     */
    private void apiPropertyData() {
        JSONObject json = new JSONObject();
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();

        try {
            json.put("bhucode", strVillageCode);
            json.put("udeviceinfo", "");
            json.put("username", registrationDto.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetPropertyDataByVillageCode1
                    (Utility.convertJsonToRequestBody(json))
                    .enqueue(new Callback<PropertyByVillageResponse>() {
                        @Override
                        public void onResponse(Call<PropertyByVillageResponse> call, Response<PropertyByVillageResponse> response) {

                            // Dismissed first so that every path through onResponse closes the
                            // spinner.
                            dismissProgress();
                            if (response.isSuccessful()) {

                                // Existing rows are deleted only when the new list is non-empty,
                                // so a null or empty reply keeps the old data;
                                // deletePropertyDataSwamitva takes no village argument. An
                                // unsuccessful HTTP status shows no message at all.
                                if (response.body() != null && response.body().getInfo() != null && !response.body().getInfo().isEmpty()) {
                                    databaseHelper.deletePropertyDataSwamitva();
                                    databaseHelper.insertPropertySwamitvaData(response.body().getInfo());
                                    Drawable img_Complet;
                                    img_Complet = getResources().getDrawable(R.drawable.dc);
                                    txt_property.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
                                    Toast.makeText(DownloadVillageWiseData.this, "Property data downloaded successfully", Toast.LENGTH_SHORT).show();

                                } else {
                                    try {
                                        // If the body is null, the resulting exception is caught
                                        // here and no toast appears.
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
     * Same flow as the property download, but the nested createJsonRequest body is used, and the
     * Samagra table is replaced only when the returned list is non-empty.
     */
    private void apiSamagraData() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetSamagraMemberDataByVillageCode1
                    (Utility.convertJsonToRequestBody(createJsonRequest()))
                    .enqueue(new Callback<SamagraMemberByVillageResponse>() {
                        @Override
                        public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {

                            dismissProgress();
                            if (response.isSuccessful()) {

                                if (response.body() != null && response.body().getInfo() != null && !response.body().getInfo().isEmpty()) {
                                    databaseHelper.deleteSamagraDataSwamitva();
                                    databaseHelper.insertSamagraSwamitvaData(response.body().getInfo());
                                    Drawable img_Complet;
                                    img_Complet = getResources().getDrawable(R.drawable.dc);
                                    txt_samagra_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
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
     * Same nested shape as createJsonRequest, with the village under Village_LGDCode plus a
     * ForWhat flag; onPostExecute passes "T".
     */
    private JSONObject createUpdateStatusRequest(String forWhat) {
        JSONObject json = new JSONObject();
        JSONObject InputStringObject = new JSONObject();
        try {
            RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
            InputStringObject.put("mobileno", registrationDto.getUsermobile());
            InputStringObject.put("IMEI1", registrationDto.getUserimei1());
            InputStringObject.put("Village_LGDCode", strVillageCode);
            InputStringObject.put("ForWhat", forWhat);

            json.put("InputString", InputStringObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Replaces the plot rows for this village and sector. It deletes them, checks that the count
     * is now zero and only then inserts the new list, so old and new plots are never mixed. If the
     * recount is not zero, it logs the count and inserts nothing.
     */
    private void getSwamitvaGeoDbPlotDataFromBhucode() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().GetNagriyaGeoDbPlotDataFromBhucode
                    (Utility.convertJsonToRequestBody(createJsonRequestbhucode()))
                    .enqueue(new Callback<UrbanGeoDataResponse>() {
                        @Override
                        public void onResponse(Call<UrbanGeoDataResponse> call, Response<UrbanGeoDataResponse> response) {

                            if (response.isSuccessful()) {

                                // An empty plot list fails this check, so the existing rows are
                                // kept and the server message is shown instead.
                                if (response.body() != null && response.body().getUrbanGeoDbPlotData() != null && !response.body().getUrbanGeoDbPlotData().isEmpty()) {
                                    // Deletes by soi_village_lgd_code and soi_addl_info; the
                                    // recount below uses a separate helper method.
                                    deletePlotDataFromLgdCode(strVillageCode,Sector);

                                    long villageDataCount = databaseHelper.getUrbanPlotVillageCount(strVillageCode,Sector);
                                    if (villageDataCount == 0) {
                                        insertPlotsUrbanData(response.body().getUrbanGeoDbPlotData());

                                        Drawable img_Complet;
                                        img_Complet = getResources().getDrawable(R.drawable.dc);
                                        txt_plot_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
                                        Toast.makeText(DownloadVillageWiseData.this, "Plot data downloaded successfully", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Log.e(TAG, "onProgressUpdate: " +villageDataCount);
                                    }


                                } else {
                                    Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Reached after both successful and unsuccessful HTTP statuses, so the
                            // spinner closes in either case.
                            dismissProgress();
                        }

                        @Override
                        public void onFailure(Call<UrbanGeoDataResponse> call, Throwable t) {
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
     * For each uploaded RoR entry, the matching plot row (village, sector, plot serial number,
     * block) is marked "uploaded" and the entry is copied into the local RoR table. A null list
     * shows the server message, but an empty list still passes the check and marks the row done.
     */
    private void getUploadedRorEntryData(int pages) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("bhucode", strVillageCode);
            json.put("sectorNo", Sector);

        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().getUploadedRorEntryDataUrban
                    (Utility.convertJsonToRequestBody(json))
                    .enqueue(new Callback<UrbanRorEntryDataResponse>() {
                        @Override
                        public void onResponse(Call<UrbanRorEntryDataResponse> call, Response<UrbanRorEntryDataResponse> response) {

                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getUploadedRorEntryDataList() != null) {
                                    for (UrbanRoREntrySaveData rorEntrySaveData : response.body().getUploadedRorEntryDataList()) {
                                        // The owner type is compared, ignoring case, with the
                                        // Devanagari literal. Matching entries go to the GOV
                                        // update with ownership_type. All others go to the general
                                        // update with the IMEI and name, with two empty strings in
                                        // between.
                                        if("शासकीय".equalsIgnoreCase(rorEntrySaveData.getOwner_type())){

                                            long id = databaseHelper.updateUrbanPlotsROREntyDataGOV(strVillageCode,Sector,rorEntrySaveData.getSoi_plot_serial_no(),rorEntrySaveData.getBlockNo(),rorEntrySaveData.getOwner_type(),
                                                    "uploaded",rorEntrySaveData.getOwnership_type());

                                            Log.e(TAG, "onResponse: updated id" + id);
                                        }else {
                                            long id = databaseHelper.updateUrbanPlotsROREntyData(strVillageCode,Sector,rorEntrySaveData.getSoi_plot_serial_no(),rorEntrySaveData.getBlockNo(),rorEntrySaveData.getOwner_type(),
                                                    "",  "", rorEntrySaveData.getImeiNo(), "uploaded",rorEntrySaveData.getName());

                                            Log.e(TAG, "onResponse: updated id" + id);
                                        }

                                        // Runs for both branches, after the plot row update.
                                        databaseHelper.insertRORDATAUrbanFromApi(rorEntrySaveData);
                                    }
                                    Drawable img_Complet;
                                    img_Complet = getResources().getDrawable(R.drawable.dc);
                                    txt_ror_sync.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
                                    Toast.makeText(DownloadVillageWiseData.this, "ROR data downloaded successfully", Toast.LENGTH_SHORT).show();


                                } else {
                                    Toast.makeText(DownloadVillageWiseData.this, response.body() != null ? response.body().getResponseMessage() : response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            dismissProgress();
                        }

                        @Override
                        public void onFailure(Call<UrbanRorEntryDataResponse> call, Throwable t) {
                            showToast("Error! " + t.toString());
                            dismissProgress();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            showToast("Server Error : " + e.getMessage());
            dismissProgress();
        }

    }

    /**
     * Asks for the RoR page count and then issues one getUploadedRorEntryData call per page.
     * Because each call is asynchronous, the loop finishes before any response arrives, so the bar
     * shows requests started, not pages received. For example, 3 pages give three calls, the bar
     * at 3 and the text "Progress 3%".
     */
    private void getDataAbstract() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("bhucode", strVillageCode);
            json.put("forwhat", "RoR");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called on the main thread, so runOnUiThread inside shows the dialog at once and
        // progressBar is bound before the loop below uses it.
        showDownLoadProgress();
        new RestClient(getApplicationContext()).getWebService().getDataAbstractUrban
                (Utility.convertJsonToRequestBody(json))
                .enqueue(new Callback<UrbanDataAbstractResponse>() {
                    @Override
                    public void onResponse(Call<UrbanDataAbstractResponse> call, Response<UrbanDataAbstractResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getPages() == 0) {
                                    showToast("डाटा नहीं है!");
                                    dialogDownLoad.dismiss();
                                } else {
                                    for (int i = 1; i <= response.body().getPages(); i++) {
                                        totalPages = response.body().getPages();
                                        getUploadedRorEntryData(i);
                                        progressBar.setProgress(i);
                                        // Past 100 pages the text is held at a fixed value; for
                                        // example, page 150 shows "Progress 95%".
                                        if (i > 100) {
                                            txtProgressPercent.setText("Progress " + "95%");

                                        } else
                                            txtProgressPercent.setText("Progress " + i + "%");
                                    }
                                }
                            } else {
                                Toast.makeText(DownloadVillageWiseData.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UrbanDataAbstractResponse> call, Throwable t) {
                        dialogDownLoad.dismiss();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Tells the server the file was downloaded. Only responseCode "200" marks
     * txt_download_map_data, while any other code just shows the server's message.
     */
    private void apiUpdateFileDownloadStatus(String forWhat) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().updateDownloadFileStatusUrban
                    (Utility.convertJsonToRequestBody(createUpdateStatusRequest(forWhat)))
                    .enqueue(new Callback<ServiceResponse>() {
                        @Override
                        public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                            if (response.isSuccessful()) {

                                if (response.body() != null) {

                                    if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                                        Drawable img_Complet;
                                        img_Complet = getResources().getDrawable(R.drawable.dc);
                                        txt_download_map_data.setCompoundDrawablesWithIntrinsicBounds(null, null, img_Complet, null);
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
     * Downloads a file by its server path and saves it through DownloadZipFileTask. The permission
     * request is asynchronous, and the download is enqueued in this same call without waiting for
     * the user's answer.
     */
    private void apiMapData(String fileurl) {
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        // A separate Retrofit instance with a default OkHttp client, not the RestClient used
        // elsewhere; fileurl is resolved against this base URL.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Utility.serverUrl("https://saara.mp.gov.in/"))
                .client(new OkHttpClient.Builder().build());
        Retrofit retrofit = builder.build();
        AppWebService downloadService = retrofit.create(AppWebService.class);
        Call<ResponseBody> call = downloadService.downloadMapiFileWithAsync(fileurl);

        // Each DownloadZipFileTask keeps its own copy of this name to choose the local file
        // extension.
        final String requestedFileName = getFileName(fileurl);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The body is handed to the AsyncTask, so reading and writing the stream happen in
                // doInBackground, off the main thread.
                if (response.isSuccessful()) {
                    Log.d("TAG", "Got the body for the file");

                    DownloadZipFileTask task = new DownloadZipFileTask();
                    task.fileName = requestedFileName;
                    task.execute(response.body());
                } else {
                    // Only 404 gets a toast; other error codes and onFailure are just logged. No
                    // dialog exists yet at this point, so there is nothing to dismiss.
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
     * Returns the text after the last '/'. For example, "maps/123.geodatabase" gives
     * "123.geodatabase". With no slash, lastIndexOf gives -1, so the whole string is returned.
     * Null or empty input gives "".
     */
    private String getFileName(String url) {
        if (url != null && !url.equalsIgnoreCase("")) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * Progress values are pairs of (bytes written so far, content length), plus two signal pairs
     * from saveToDisk: (100, 100) for done and (-1, -1) for failure. saveFailed is set from
     * outside, by saveToDisk, through the shared downloadZipFileTask field.
     */
    public class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        boolean saveFailed = false;
        private String fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... urls) {
            // Runs on the worker thread; showDownLoadProgress inflates the views here but creates
            // and shows the dialog through runOnUiThread.
            showDownLoadProgress();
            // Must be set before saveToDisk, which reports progress and failure only through this
            // field.
            downloadZipFileTask = this;
            // A name containing "geodatabase" is saved as <villageCode>.geodatabase. Anything
            // else, including an empty name, becomes <villageCode>.tpk; for example,
            // "tiles/abc.tpk" is saved as "123.tpk" for village 123.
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
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {

            Log.d("API123", progress[0].second + " ");

            if (progress[0].first == 100 && dialogDownLoad != null) {
                txtProgressPercent.setText("Progress 0%");

                dialogDownLoad.dismiss();
            }

            if (progress[0].second > 0) {
                Log.e(TAG, "onProgressUpdate: " + progress[0].first);


                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                progressBar.setProgress(currentProgress);
                txtProgressPercent.setText("Progress " + currentProgress + "%");

            }


            // The failure pair has a negative length, so the percentage branch above is skipped
            // and only the toast and dismissal happen.
            if (progress[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                if (dialogDownLoad != null) {
                    txtProgressPercent.setText("Progress 0%");
                    dialogDownLoad.dismiss();
                }
            }

        }

        /**
         * Public wrapper because publishProgress is a protected AsyncTask method that saveToDisk,
         * in the enclosing activity, cannot call on this task directly.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs after every download attempt. When saveToDisk reported a failure
            // it stops; otherwise it first stores the server's map version, then reports the
            // download status with "T".
            if (saveFailed) {
                return;
            }
            // The version lookup and the status report below are two independent asynchronous
            // requests with no ordering between their responses.
            saveFileAvailableStatus(strVillageCode);
            String getVersion = Utility.getSetting(DownloadVillageWiseData.this, "mapFileversion", "");
            if (version != null && !version.equalsIgnoreCase("")) {
                try {
                    int APIVer = Integer.parseInt(version);
                    int DBVer = Integer.parseInt(getVersion);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            apiUpdateFileDownloadStatus("T");

        }
    }

    /**
     * Builds a service of any interface type against the given base URL, creating a fresh OkHttp
     * client on each call.
     */
    public <T> T createService(Class<T> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .build()
                .create(serviceClass);
    }

    /**
     * Keeps the old file's extension, taken from its last '.', and puts it after the new base
     * name; for example, old "123.tpk" with new "abc" becomes "abc.tpk". Nothing happens when the
     * folder or the old file does not exist, and exceptions are only printed.
     */
    private void renameFile(String oldFileName, String newFileName) {
        try {
            File fileDir = MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagriya");

            if (fileDir.exists()) {

                File file = new File(fileDir, oldFileName);
                String extension = file.getAbsolutePath().substring(file
                        .getAbsolutePath().lastIndexOf("."));
                File to = new File(fileDir, newFileName + extension);
                if (file.exists())//check file exist or not
                    file.renameTo(to); //rename the file
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates a fresh dialog view and points progressBar and txtProgressPercent at it before the
     * dialog is shown; callers may then update these views.
     */
    private void showDownLoadProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View loadingDataView = LayoutInflater.from(this).inflate(R.layout.download_dialog_layout, null);
        progressBar = (ProgressBar) loadingDataView.findViewById(R.id.progressBar);
        txtProgressPercent = (TextView) loadingDataView.findViewById(R.id.txtProgressPercent);

        builder.setView(loadingDataView);
        runOnUiThread(() -> {
            // A new dialog is created for each download, replacing any earlier one.
            if (dialogDownLoad != null)
                dialogDownLoad.dismiss();
            dialogDownLoad = builder.create();
            // Not cancelable, so it can only close through the dismiss calls on completion, on
            // failure, or when there are no pages.
            dialogDownLoad.setCancelable(false);
            // Asks for the soft keyboard to be shown whenever the dialog's window gains focus.
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.show();
        });
    }

    /**
     * Streams the body in 4096-byte chunks into the Nagriya folder, overwriting any file with that
     * name. It publishes progress after every chunk, and the (100, 100) pair after the final
     * flush.
     */
    private void saveToDisk(ResponseBody body, String filename) {

        try {
            File destinationFile = new File(MethodUtils.getSwamitvaFolder(this, "/mpRevenue/Nagriya"), filename);

            InputStream is = null;
            OutputStream os = null;
            try {
                is = body.byteStream();
                os = new FileOutputStream(destinationFile);
                byte data[] = new byte[4096];
                // OkHttp returns -1 here when the length is unknown; onProgressUpdate then skips
                // the percentage.
                long fileSize = body.contentLength();
                Log.d(TAG, "File Size=" + fileSize);
                int fileSizeDownloaded = 0;

                int count;
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                    fileSizeDownloaded += count;

                    Pair<Integer, Long> progress = new Pair<>(fileSizeDownloaded, fileSize);
                    downloadZipFileTask.doProgress(progress);

                    Log.d(TAG, "Progress: " +
                            fileSizeDownloaded + "/" + fileSize + " >>>> " + (float) fileSizeDownloaded / fileSize);
                }

                os.flush();
                Log.d(TAG, destinationFile.getParent());
                // The (100, 100) pair is what makes onProgressUpdate dismiss the dialog.
                Pair<Integer, Long> progress = new Pair<>(100, 100L);
                downloadZipFileTask.doProgress(progress);


            } catch (IOException e) {
                e.printStackTrace();

                //Change the progress message to -1 to indicate failure
                Pair<Integer, Long> progress = new Pair<>(-1, -1L);
                // Set before the failure pair is published, so the later onPostExecute skips the
                // status calls; deleting the partial file keeps defaultStatus from marking the row
                // done.
                downloadZipFileTask.saveFailed = true;
                destinationFile.delete();
                downloadZipFileTask.doProgress(progress);

                Log.d(TAG, "Failed to save the file!");

            } finally {
                // An IOException from close() goes to the outer catch, which only logs it and does
                // not set saveFailed.
                if (is != null) is.close();
                if (os != null) os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "Failed to save the file!");
        }
    }

    /**
     * When the permission is not held, it requests it with the given code; the answer arrives
     * later in onRequestPermissionsResult.
     */
    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                //And finally ask for the permission
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }

        } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(getApplicationContext(), "Permission was denied", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the current permission state of the first entry instead of grantResults. An empty
        // permissions array, as from a cancelled request, gives the "Permission denied" toast, and
        // "Permission granted" is shown only for request code 101.
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 101) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the plots for one village LGD code whose soi_addl_info equals the sector, and
     * returns the number of rows removed. Both values are bound as strings, so neither may be
     * null.
     */
    public Integer deletePlotDataFromLgdCode(String bhucode, String sectorNo) {

        SQLiteDatabase wdSQLiteDatabase = databaseHelper.getWritableDatabase();

        int count = wdSQLiteDatabase.delete(
                "tbl_Plots_urban",
                "soi_village_lgd_code = ? and soi_addl_info = ?",
                new String[]{bhucode, sectorNo});

        return count;

    }

    /**
     * Inserts one tbl_Plots_urban row per item, with no transaction around the loop. A failed
     * insert returns -1, which is only logged, and the loop continues with the next item.
     */
    public void insertPlotsUrbanData(List<UrbanGeoDbPlotDataItem> urbanGeoDbPlotData) {
        long noOfPlots;
        SQLiteDatabase wdSQlDb = databaseHelper.getWritableDatabase();
        ContentValues contentValues;
        for (UrbanGeoDbPlotDataItem urbanGeoDbPlotDataItem : urbanGeoDbPlotData) {
            contentValues = new ContentValues();
            // Set values for each column based on your GeoDbPlotData class

            contentValues.put("objectid", urbanGeoDbPlotDataItem.getObjectid());
            contentValues.put("soi_district_code", urbanGeoDbPlotDataItem.getSoiDistrictCode());
            contentValues.put("soi_tehsil_code", urbanGeoDbPlotDataItem.getSoiTehsilCode());
            contentValues.put("soi_ri_code", urbanGeoDbPlotDataItem.getSoiRiCode());
            contentValues.put("soi_halka_code", urbanGeoDbPlotDataItem.getSoiHalkaCode());
            contentValues.put("soi_village_code", urbanGeoDbPlotDataItem.getSoiVillageCode());
            contentValues.put("soi_village_lgd_code", urbanGeoDbPlotDataItem.getSoiVillageLgdCode());
            contentValues.put("soi_block_no", urbanGeoDbPlotDataItem.getSoiBlockNo());
            contentValues.put("soi_khasra_no", urbanGeoDbPlotDataItem.getSoiKhasraNo());
            contentValues.put("clr_plot_no", urbanGeoDbPlotDataItem.getClrPlotNo());
            contentValues.put("soi_plot_serial_no", urbanGeoDbPlotDataItem.getSoiPlotSerialNo());
            contentValues.put("soi_plot_categary", urbanGeoDbPlotDataItem.getSoiPlotCategary());
            contentValues.put("soi_plot_area_ha", urbanGeoDbPlotDataItem.getSoiPlotAreaSqmt());
            contentValues.put("soi_uniq_id", urbanGeoDbPlotDataItem.getSoiUniqId());
            contentValues.put("soi_survey_date", urbanGeoDbPlotDataItem.getSoiSurveyDate());
            contentValues.put("soi_village_name", urbanGeoDbPlotDataItem.getSoiVillageName());
            contentValues.put("soi_sheet_no", urbanGeoDbPlotDataItem.getSoiSheetNo());
            contentValues.put("soi_addl_info", urbanGeoDbPlotDataItem.getSoiAddlInfo());
            contentValues.put("soi_perimeter_mtr", urbanGeoDbPlotDataItem.getSoiPerimeterMtr());
            contentValues.put("rd_mark_for_gt", urbanGeoDbPlotDataItem.getRdMarkForGt());
            contentValues.put("soi_mark_for_gt", urbanGeoDbPlotDataItem.getSoiMarkForGt());
            contentValues.put("clr_old_survey_no", urbanGeoDbPlotDataItem.getClrOldSurveyNo());
            contentValues.put("clr_webgis", urbanGeoDbPlotDataItem.getClrWebgis());
            contentValues.put("clr_cate_rights", urbanGeoDbPlotDataItem.getClrCateRights());
            contentValues.put("imported_datetime", urbanGeoDbPlotDataItem.getImportedDatetime());
            contentValues.put("globalid", urbanGeoDbPlotDataItem.getGlobalid());
            contentValues.put("created_user", urbanGeoDbPlotDataItem.getCreatedUser());
            contentValues.put("created_date", urbanGeoDbPlotDataItem.getCreatedDate());
            contentValues.put("last_edited_user", urbanGeoDbPlotDataItem.getLastEditedUser());
            contentValues.put("last_edited_date", urbanGeoDbPlotDataItem.getLastEditedDate());
            contentValues.put("gdb_archive_oid", urbanGeoDbPlotDataItem.getGdbArchiveOid());
            contentValues.put("gdb_from_date", urbanGeoDbPlotDataItem.getGdbFromDate());
            contentValues.put("gdb_to_date", urbanGeoDbPlotDataItem.getGdbToDate());

            // Insert the data into the local database
            noOfPlots = wdSQlDb.insert("tbl_Plots_urban", null, contentValues);
            Log.e(TAG, "Plots onProgressUpdate: " + "Plots no" + noOfPlots);
        }
    }


    /**
     * Fetches the server's map file version for a bhucode and, on responseCode "200", stores it
     * under "mapFileversion" + bhucode; for example, bhucode 123 uses the key "mapFileversion123".
     * It does nothing when offline, and failures and null bodies are ignored.
     */
    public void saveFileAvailableStatus(String bhucode) {
        JSONObject json = new JSONObject();
        try {
            json.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isConnectingToInternet(this)) {

            new RestClient(getApplicationContext()).getWebService().Get_Nagriya_MapData_Version(Utility.convertJsonToRequestBody(json))
                    .enqueue(new Callback<UrbanMapFileDataResponse>() {
                        @Override
                        public void onResponse(Call<UrbanMapFileDataResponse> call, Response<UrbanMapFileDataResponse> response) {
                            if (response.body() != null) {
                                UrbanMapFileDataResponse maFileDataResponse = response.body();
                                if (maFileDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    Utility.setSetting(DownloadVillageWiseData.this,
                                            "mapFileversion" + bhucode, maFileDataResponse.getMapFileDataVersion() + "");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UrbanMapFileDataResponse> call, Throwable t) {
                            //No Need to handle this
                        }
                    });
        }
    }

    /**
     * Opens a local PDF through a file URI in a new task; only ActivityNotFoundException is
     * caught, and it shows a toast.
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
}
