/*
 * Downloads one village's data from remote services into the local database and map folder. It
 * shows a status icon for each step and saves that status in settings, so it is restored when the
 * screen reopens. Tapping the land-record button starts a chain. First, downloadLandRecord stores
 * khasra records through PostLandRecordAsync, which then starts the village GeoJSON and geo-record
 * downloads. Meanwhile, syncAsync pulls the user's uploaded crop records and, after a confirmation
 * dialog, starts the crop-damage and old non-crop downloads. Five boolean flags, reset at the
 * start of the chain, record which steps have ended, and dismissVillageDownloadProgress closes the
 * shared progress indicator only when all five are set. Map files take a separate path: apiMapData
 * fetches the file, DownloadZipFileTask writes it to disk behind a progress dialog and renames it
 * after the village code, and on success the server is told of the download.
 */
package brivotia.revenue.app.girdavari.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.GetLossCropResponse;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AIGirdavariRes;
import brivotia.revenue.app.girdavari.dto.GeoInfoVillageRecords;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.KisangirdavariDto;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.OldNonCropDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageGeoJsonResponse;
import brivotia.revenue.app.girdavari.maptest.NewMapGISResponse;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.AppWebService;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.MapFileDataResponse;
import brivotia.revenue.app.utils.DateUtil;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * showProgress, dismissProgress, showToast and showAlert are not declared in this class, so they
 * come from BaseActivity or its supertypes. Every network callback here calls one of the dismiss
 * methods on each path it ends.
 */
public class VillagedataDownloadActivity extends BaseActivity {

    private static final String TAG = "DownloadVillageWiseData";
    TextView tvkisanGir, txt_request_for_new_gdb_file, tvMapRequestDT, tvMapDownloadDT;
    TextView tvLrd, tvVillageCode, tvSatelite, tvTpk, tvGeoBind;
    String villagename;
    String fileNameGeodatabase;
    String version;
    /**
     * Static, so it is shared by every instance of this screen. It holds the result of whichever
     * insert (land, kisan or satellite records) wrote to it last.
     */
    public static boolean dataDownloaded = false;
    AlertDialog dialogDownLoad;
    /**
     * saveToDisk reports progress and failure through this field rather than through a parameter.
     * The field must therefore point at the running task before that task's doInBackground reaches
     * saveToDisk.
     */
    DownloadZipFileTask downloadZipFileTask;
    private ProgressBar progressBar;
    private TextView txtProgressPercent;
    String distric_code;
    /**
     * jsonObject is overwritten by each request builder that uses it. This works because every
     * builder converts it into a request body right after filling it, on the same thread.
     */
    JSONObject jsonObject, jsonObjectAI;
    String villageCode;
    DatabaseHelper dbHelper;
    RegistrationDto dto1;
    /**
     * These hold the last map URL built by a click handler. apiMapData receives the URL as an
     * argument and does not read these fields.
     */
    private String strTpkFilePath, strGeoDbFilePath;
    CardView card_other_source;
    private ExecutorService service;
    JSONObject json;
    LinearLayout lnrDataDownload;
    TextView tvGetKhasra, tvgetdata, tvgetJsonLgdGirdwar;

    /**
     * Cached copies of the per-village step results read from settings. Each holds "Y", "N", or ""
     * when the step has never run for this village.
     */
    String IsGetKhasra = "";
    String Isgetdata = "";
    String IsgetJsonLgdGirdwar = "";

    /**
     * Completion flags for the five steps of the land-record chain. Every end path of a step
     * (success, failure, offline or skipped) sets its flag, so the gated dismissal can close the
     * progress indicator.
     */
    private boolean isDownloadLandRecordApiFinished = false;
    private boolean isDownloadLandGeoApiFinished = false;
    private boolean isSyncAsyncApiFinished = false;
    private boolean isSyncDamageCropInfoApiFinished = false;
    private boolean isGetOldNonCropInfoApiFinished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_download_villagedata);
        dbHelper = DatabaseHelper.getInstance(this);
        // An optional map file version passed in by the caller. DownloadZipFileTask.onPostExecute
        // compares it with the version stored under "mapFileversion" plus the village code.
        version = getIntent().getStringExtra("version");
        Intent intent = getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villagename = intent.getStringExtra("VILLAGE_NAME");
        // The registration row supplies the district code here and the user id, mobile number and
        // device fields for the request bodies built later.
        dto1 = dbHelper.getRegistrationDetail();
        distric_code = dto1.getDistcode();
        tvVillageCode = findViewById(R.id.tv_villagecode);
        tvVillageCode.setText(villagename + "(" + villageCode + ")");

        tvLrd = findViewById(R.id.txt_download_lrd);
        tvLrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadLandRecord(villageCode);
            }
        });
        dbHelper.getDownloadSateliteStatus(villageCode);
        tvSatelite = findViewById(R.id.txt_download_satalite_data);
        tvSatelite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        tvGeoBind = findViewById(R.id.txt_download_geobind_data);
        tvMapDownloadDT = findViewById(R.id.tv_map_download_dt);
        tvMapRequestDT = findViewById(R.id.tv_webgis_request_dt);
        tvkisanGir = findViewById(R.id.txt_download_kisan_data);
        card_other_source = findViewById(R.id.card_other_source);
        // Local users do not see the other-source card at all; other user types keep it visible.
        if (dto1.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            card_other_source.setVisibility(View.GONE);
        }
        tvTpk = findViewById(R.id.txt_download_tpk_data);
        txt_request_for_new_gdb_file = findViewById(R.id.txt_request_for_new_gdb_file);
        // Sets the land, satellite, map-file and kisan icons from the database and the map folder.
        // updateVillageStatus runs afterwards at the end of onCreate and can replace the
        // land-record icon with a cross.
        checkData(villageCode, false);
        tvGeoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getFileName later takes the text after the last slash, so the file is saved as
                // the village code followed by ".geodatabase". That is the name checkData looks
                // for.
                strGeoDbFilePath = "http://gis.example/web/maps/" + villageCode + ".geodatabase";
                Log.d("FileName", strGeoDbFilePath);
                apiMapData(strGeoDbFilePath);

            }
        });

        tvkisanGir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadKisanGirRecord(villageCode);
            }
        });

        tvTpk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TPK file name also comes from the last path segment, which here includes the
                // query string. renameFile then renames the file using the village code.
                strTpkFilePath = "https://gis.example/Services_live/PatwariAppServiceLive/Hard_TPK_Download.ashx?bhucode=" + villageCode;
                apiMapData(strTpkFilePath);
            }
        });

        txt_request_for_new_gdb_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the registration details fresh at click time instead of reusing dto1 from
                // onCreate.
                RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
                requestForNewMapFileFromGIS(registrationDto.getUserId(), registrationDto.getDistcode(), registrationDto.getTehcode(), villageCode);

            }
        });

        tvTpk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strTpkFilePath = "https://gis.example/Services_live/PatwariAppServiceLive/Hard_TPK_Download.ashx?bhucode=" + villageCode;
                apiMapData(strTpkFilePath);
            }
        });
        // Shows the last map-request and map-download times saved in settings for this village.
        checkUpdateLastUpdate();
        // Must run before any download button can be used. It is what assigns lnrDataDownload and
        // the three step views that resetAllDownloadUIStatus and the update*UI methods touch.
        updateVillageStatus();


    }

    /**
     * Restores the three sub-step icons of the land-record download from settings keys of the form
     * villageCode + step name. The steps are GetKhasra, getJsonLgdGirdwar and getdata. A key
     * holding "" matches neither branch, so its icon stays as laid out.
     */
    void updateVillageStatus() {
        lnrDataDownload = findViewById(R.id.lnrDataDownload);
        tvGetKhasra = findViewById(R.id.tvGetKhasra);
        tvgetdata = findViewById(R.id.tvgetdata);
        tvgetJsonLgdGirdwar = findViewById(R.id.tvgetJsonLgdGirdwar);

        // Starts true and becomes false as soon as any stored sub-step result is "N". An all-empty
        // history therefore leaves the land-record icon that checkData chose.
        boolean lrdDone = true;


        IsGetKhasra = Utility.getSetting(VillagedataDownloadActivity.this, villageCode + "GetKhasra", "");
        IsgetJsonLgdGirdwar = Utility.getSetting(VillagedataDownloadActivity.this, villageCode + "getJsonLgdGirdwar", "");
        Isgetdata = Utility.getSetting(VillagedataDownloadActivity.this, villageCode + "getdata", "");

        if (IsGetKhasra.equalsIgnoreCase("Y")) {
            // The sub-step panel is made visible only when the khasra step last succeeded. After a
            // failure it keeps its layout visibility, while the cross icons are still set.
            lnrDataDownload.setVisibility(View.VISIBLE);
            tvGetKhasra.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (IsGetKhasra.equalsIgnoreCase("N")) {
            tvGetKhasra.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            lrdDone = false;
        }

        if (IsgetJsonLgdGirdwar.equalsIgnoreCase("Y")) {
            tvgetJsonLgdGirdwar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (IsgetJsonLgdGirdwar.equalsIgnoreCase("N")) {
            tvgetJsonLgdGirdwar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            lrdDone = false;
        }

        if (Isgetdata.equalsIgnoreCase("Y")) {
            tvgetdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (Isgetdata.equalsIgnoreCase("N")) {
            tvgetdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            lrdDone = false;
        }

        // One failed sub-step is enough to mark the whole land-record download with a cross. For
        // example, GetKhasra "Y", getdata "N" and getJsonLgdGirdwar "" give a cross.
        if (!lrdDone) {
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);

        }

    }

    /**
     * The two settings keys are written when a map-file request succeeds and when a geodatabase
     * download finishes. A key that was never written leaves its date view untouched.
     */
    private void checkUpdateLastUpdate() {
        try {
            String mapRequest = Utility.getSetting(this, "VILLAGE_MAP_REQUEST_" + villageCode, "");
            String mapDownload = Utility.getSetting(this, "VILLAGE_MAP_DOWNLOAD_" + villageCode, "");

            if (!mapRequest.equals("")) {
                tvMapRequestDT.setText(String.format("(%s)", mapRequest));
            }

            if (!mapDownload.equals("")) {
                tvMapDownloadDT.setText(String.format("(%s)", mapDownload));
            }

        } catch (Exception rx) {
            rx.printStackTrace();
        }
    }

    /**
     * Derives each icon from stored state. The database status strings decide the land, satellite
     * and kisan icons, and the presence of a map file decides the geo icon. offlineDownload picks
     * which progress dismissal runs when no map file exists.
     */
    void checkData(String villagecode, boolean offlineDownload) {

        if (dbHelper.getDownloadKhasraStatus(villagecode).equals("Yes")) {
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
            // Writes the "Yes" status back to the village list so it agrees with the khasra
            // download status just read.
            dbHelper.updateVillageList(villagecode, "Yes");
        } else {
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download, 0);
        }

        if (dbHelper.getDownloadSateliteStatus(villagecode) == ("Yes")) {
            tvSatelite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else {
            tvSatelite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download, 0);
        }

        // Two file names count as a downloaded map: "<code>.geodatabase" and "<code>.getdatabase",
        // both in the map folder.
        File dir = new File(MethodUtils.getGirdavariMapFolder(this), villagecode + ".geodatabase");
        File dir1 = new File(MethodUtils.getGirdavariMapFolder(getApplicationContext()), villagecode + ".getdatabase");

        if (dir.exists() || dir1.exists()) {
            tvGeoBind.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else
        {
            // When called from the old non-crop download, the dismissal goes through the five-flag
            // gate so other steps still running keep the indicator. From onCreate it dismisses
            // directly.
            if (offlineDownload) {
                dismissVillageDownloadProgress();
            } else {
                dismissProgress();
            }
            tvGeoBind.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download, 0);
        }

        if (dbHelper.getDownloadKisanStatus(villagecode).equals("Yes")) {
            tvkisanGir.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
            dbHelper.updateKisanGirList(villagecode, "Yes");
        } else {
            tvkisanGir.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download, 0);
        }
    }

    /**
     * Entry point of the land-record chain. On a "Success" reply, PostLandRecordAsync stores the
     * records on a background thread while syncAsync fetches uploaded crop records at the same
     * time. Failure paths here dismiss the progress directly, because none of the gated steps
     * started.
     */
    private void downloadLandRecord(final String villagecode) {
        // Flags are cleared before the internet check. Otherwise flags left true by an earlier run
        // would let the gate close the progress before this run's steps have finished.
        resetApiCallFlags();
        if (!Utility.isConnectingToInternet(this)) {
            Log.d(TAG, "downloadLandRecord::No Internet");
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        // The old sub-step icons are cleared only once a download will really be attempted, so an
        // offline tap keeps the previous results visible.
        resetAllDownloadUIStatus();

        try {
            jsonObject = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            jsonObject.put("villcode", villagecode);
            jsonObject.put("udeviceinfo", "" + dto.getUsermobile());
            // Sends the admin info as district code and user id joined by "#", matching the format
            // used by syncAsync.
            jsonObject.put("uadmininfo", dto.getDistcode() + "#" + dto.getUserId());
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();

        try {
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().getLandRecord(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<LandRecordModel>() {
                @Override
                public void onResponse(Call<LandRecordModel> call, Response<LandRecordModel> response) {
                    if (response.body() != null) {
                        LandRecordModel model = response.body();
                        if (model.getResponseMessage() != null && model.getResponseMessage().equalsIgnoreCase("Success")) {
                            Log.d(TAG, "downloadLandRecord::response_success");
                            // Starts the database write in the background and returns at once.
                            // syncAsync below runs its request in parallel and does not wait for
                            // the land records to be stored.
                            new PostLandRecordAsync().execute(model);
                            //Download land record success. Now get updated record by patwari
                            syncAsync(villagecode);
                            // The khasra step is marked "Y" as soon as the server reply arrives.
                            // If storing fails, PostLandRecordAsync later overwrites it with "N".
                            updateLandDataDownloadUI("Y");

                        } else {
                            Toast.makeText(VillagedataDownloadActivity.this, model.getResponseMessage(), Toast.LENGTH_LONG).show();
                            Log.d(TAG, "downloadLandRecord::response_" + model.getResponseMessage() + " DISMISSED");
                            dismissProgress();
                            updateLandDataDownloadUI("N");
                        }
                    } else {
                        showUploadAlert(getString(R.string.error_occured));
                        Log.d(TAG, "downloadLandRecord::response_null DISMISSED");
                        dismissProgress();
                        updateLandDataDownloadUI("N");
                    }
                }

                @Override
                public void onFailure(Call<LandRecordModel> call, Throwable t) {
                    Log.d(TAG, "downloadLandRecord::api_request_failed DISMISSED");
                    updateLandDataDownloadUI("N");
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "downloadLandRecord::Error::" + e.getMessage() + " DISMISSED");
            updateLandDataDownloadUI("N");
            dismissProgress();
        }
    }

    /**
     * Hides the sub-step panel and removes all three icons, so stale ticks or crosses from a
     * previous run are not shown during a new one.
     */
    private void resetAllDownloadUIStatus() {
        lnrDataDownload.setVisibility(View.GONE);
        tvGetKhasra.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvgetdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvgetJsonLgdGirdwar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Persists the khasra sub-step result under villageCode + "GetKhasra" so updateVillageStatus
     * restores it next time. "N" also puts a cross on the land-record button. A value other than
     * "Y" or "N" is stored but changes no icon.
     */
    private void updateLandDataDownloadUI(String flag) {
        lnrDataDownload.setVisibility(View.VISIBLE);
        Utility.setSetting(VillagedataDownloadActivity.this, villageCode + "GetKhasra", flag);
        if (flag.equalsIgnoreCase("Y")) {
            tvGetKhasra.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (flag.equalsIgnoreCase("N")) {
            tvGetKhasra.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
        }
    }

    private void resetApiCallFlags() {
        isDownloadLandRecordApiFinished = false;
        isDownloadLandGeoApiFinished = false;
        isSyncAsyncApiFinished = false;
        isSyncDamageCropInfoApiFinished = false;
        isGetOldNonCropInfoApiFinished = false;
    }

    /**
     * Called only from PostLandRecordAsync.onPostExecute, as the second half of the geo stage. On
     * success, isDownloadLandGeoApiFinished is set by TaskUpdateLandGeoRecords after the database
     * write. Every other path sets it here before calling the gated dismissal.
     */
    private void downloadLandGeoRecord(final String villagecode) {
        Log.d(TAG, "downloadLandGeoRecord::started");
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            isDownloadLandGeoApiFinished = true;
            dismissVillageDownloadProgress();
            Log.d(TAG, "downloadLandGeoRecord::No Internet");
            return;
        }

        RegistrationDto dto = dbHelper.getRegistrationDetail();
        String district_code = dto.getDistcode();
        String teh_Code = dto.getTehcode();
        showProgress();
        try {
            // This request goes to a separate land-records host instead of the default service
            // that RestClient(Context) uses.
            RestClient restClient = new RestClient("https://landrecords.example", 0);
            restClient.getWebService().getLandGeoRecord(district_code, teh_Code, villagecode).enqueue(new Callback<GeoInfoVillageRecords>() {
                @Override
                public void onResponse(Call<GeoInfoVillageRecords> call, final Response<GeoInfoVillageRecords> response) {
                    if (response.body() != null) {
                        Log.d(TAG, "downloadLandGeoRecord::onResponse");
                        final GeoInfoVillageRecords villageRecords = response.body();
                        // A reply with zero records is treated like a failure: the sub-step
                        // becomes "N" and nothing in the database changes.
                        if (villageRecords.getTotalRecords() > 0) {
                            new TaskUpdateLandGeoRecords().execute(villageRecords);
                            // The sub-step is marked done before the background write has run. The
                            // progress indicator still waits for that write, because the flag is
                            // set in TaskUpdateLandGeoRecords.onPostExecute.
                            updateKhasraMapDownloadUI("Y");
                        } else {
                            Log.d(TAG, "downloadLandGeoRecord::response_no_records");
                            isDownloadLandGeoApiFinished = true;
                            dismissVillageDownloadProgress();
                            updateKhasraMapDownloadUI("N");
                        }
                    } else {
                        Log.d(TAG, "downloadLandGeoRecord::response_null");
                        showUploadAlert(getString(R.string.error_occured));
                        isDownloadLandGeoApiFinished = true;
                        dismissVillageDownloadProgress();
                        updateKhasraMapDownloadUI("N");
                    }
                }

                @Override
                public void onFailure(Call<GeoInfoVillageRecords> call, Throwable t) {
                    Log.d(TAG, "downloadLandGeoRecord::onFailure");
                    isDownloadLandGeoApiFinished = true;
                    dismissVillageDownloadProgress();
                    updateKhasraMapDownloadUI("N");
                }
            });
        } catch (Exception e) {
            isDownloadLandGeoApiFinished = true;
            dismissVillageDownloadProgress();
            updateKhasraMapDownloadUI("N");
            Log.e(TAG, "downloadLandGeoRecord::Error::" + e.getLocalizedMessage());
        }
    }

    /**
     * Same pattern as updateLandDataDownloadUI, but stores the geo-record result under villageCode
     * + "getJsonLgdGirdwar".
     */
    private void updateKhasraMapDownloadUI(String flag) {
        lnrDataDownload.setVisibility(View.VISIBLE);
        Utility.setSetting(VillagedataDownloadActivity.this, villageCode + "getJsonLgdGirdwar", flag);
        if (flag.equalsIgnoreCase("Y")) {
            tvgetJsonLgdGirdwar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (flag.equalsIgnoreCase("N")) {
            tvgetJsonLgdGirdwar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
        }
    }

    /**
     * A stand-alone download that is not part of the flag-gated chain, so every end path calls
     * dismissProgress directly. The existing rows for the village are deleted and the new list is
     * inserted on the main thread inside the callback.
     */
    private void downloadKisanGirRecord(String villagecode) {
        try {
            jsonObject = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            jsonObject.put("User_Name", "" + dto.getUserId());
            jsonObject.put("Village_LGD_Code", villagecode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().getKisan_Girdavari_Survey(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<KisangirdavariDto>() {
                @Override
                public void onResponse(Call<KisangirdavariDto> call, Response<KisangirdavariDto> response) {
                    if (response.body() != null) {
                        KisangirdavariDto villageRecords = response.body();
                        if (villageRecords.getResponseMessage() != null && villageRecords.getResponseMessage().equalsIgnoreCase("Success")) {
                            Integer status;
                            status = dbHelper.deleteKisanGir(villagecode);
                            // deleteKisanGir's returned status decides whether the village is
                            // first marked "No". It is marked "Yes" again once the insert has run.
                            if (status >= 0) {
                                dbHelper.updateKisanGirList(villagecode, "No");
                            }
                            // dataDownloaded keeps the insert result, but the village is marked
                            // "Yes" and the icon turns green after the insert whatever that result
                            // is.
                            dataDownloaded = dbHelper.insertRecordKisanGirdavari(villageRecords.getUploadedRecords());
                            dbHelper.updateKisanGirList(villagecode, "Yes");
                            tvkisanGir.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
                            dismissProgress();
                            Toast.makeText(VillagedataDownloadActivity.this, villageRecords.getResponseMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(VillagedataDownloadActivity.this, villageRecords.getResponseMessage(), Toast.LENGTH_LONG).show();
                            dismissProgress();
                        }
                    } else {
                        showUploadAlert(getString(R.string.error_occured));
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<KisangirdavariDto> call, Throwable t) {
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // show alert
    public void showUploadAlert(String message) {
        // A non-cancelable dialog whose title carries the message. Its single button only closes
        // the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(message);
        builder1.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                );
        AlertDialog alert = builder1.create();
        alert.show();
    }


    // show alert to ask user if server is not responding
    public void serverNotRespondingDialog() {
        // Shown when the uploaded-records request gives no usable reply. Pressing the button marks
        // the sync, crop-damage and old non-crop steps as finished, because those steps depend on
        // that reply and will not run. The gate can then close the progress indicator.
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle("");
        alert.setMessage("सर्वर रिस्पांस नहीं कर रहा है| कृपया कुछ समय बाद कोशिश करें");
        alert.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                isSyncAsyncApiFinished = true;
                isSyncDamageCropInfoApiFinished = true;
                isGetOldNonCropInfoApiFinished = true;
                dismissVillageDownloadProgress();
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * Applies the downloaded geo records in the background. It updates geo info, then replaces the
     * master khasra-map entries by deleting and re-inserting them. Errors are only logged, and
     * onPostExecute still marks the step finished so the progress indicator cannot stay open
     * forever.
     */
    private class TaskUpdateLandGeoRecords extends AsyncTask<GeoInfoVillageRecords, Void, Void> {

        @Override
        protected Void doInBackground(GeoInfoVillageRecords... params) {
            try {
                dbHelper.updateGeoInfo(params[0]);
                Log.d(TAG, "TaskUpdateLandGeoRecords::doInBackground");
                dbHelper.deleteMasterBhulekhKhasraMapEntry();
                dbHelper.insertMasterBhulekhKhasraMapEntry(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "TaskUpdateLandGeoRecords::doInBackground::error::" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "TaskUpdateLandGeoRecords::onPostExecute");
            isDownloadLandGeoApiFinished = true;
            dismissVillageDownloadProgress();
        }
    }


    // stores the downloaded land records of the village, then starts the geo downloads
    class PostLandRecordAsync extends AsyncTask<LandRecordModel, Void, Void> {
        /**
         * Set when any database step throws. onPostExecute reads it on the UI thread to decide
         * whether the geo downloads are started.
         */
        private boolean insertFailed = false;

        @Override
        protected Void doInBackground(LandRecordModel... lists) {
            try {
                // The village is marked "No" before the delete-and-insert and marked "Yes" only
                // after all updates. An exception part-way through therefore leaves the village
                // marked as not downloaded.
                dbHelper.deleteLandReocrdOfVillage(villageCode);
                dbHelper.updateVillageList(villageCode, "No");
                dataDownloaded = dbHelper.insertLandRecord(lists[0].getKhasraInfo());
                dbHelper.updateIsUpdateFlagInCropAsLandRecord(villageCode);
                dbHelper.updatelandowneridInCropAsLandRecord(villageCode);
                // The stored season choice defaults to the current season. Matching it sends the
                // crop-damage owner-id update to the "current" data set, and a different choice
                // sends it to "old".
                String selectedSeason = Utility.getSetting(VillagedataDownloadActivity.this, "SELECTED_SEASON", dbHelper.getCurrentSeason());
                if (dbHelper.getCurrentSeason().equalsIgnoreCase(selectedSeason)) {
                    dbHelper.updatelandowneridInCropDamageAsLandRecord(villageCode, "current");
                } else {
                    dbHelper.updatelandowneridInCropDamageAsLandRecord(villageCode, "old");
                }

                dbHelper.updateVillageList(villageCode, "Yes");

                Log.d(TAG, "PostLandRecordAsync::doInBackground::complete");
            } catch (Exception e) {
                e.printStackTrace();
                insertFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The land-record step counts as finished whether or not storing succeeded. The
            // failure branch below also marks the geo step finished, because the geo downloads are
            // skipped.
            isDownloadLandRecordApiFinished = true;
            Log.d(TAG, "PostLandRecordAsync::onPostExecute::complete");
            if (insertFailed) {
                updateLandDataDownloadUI("N");
                isDownloadLandGeoApiFinished = true;
                dismissVillageDownloadProgress();
                return;
            }

            // Both geo downloads start only after the land records are stored. The gated dismissal
            // below normally leaves the progress open, since the geo flag stays false until
            // TaskUpdateLandGeoRecords ends.
            downloadVillageGeoJson(villageCode);
            downloadLandGeoRecord(villageCode);
            dismissVillageDownloadProgress();
        }
    }

    /**
     * Asked after the uploaded records are stored. Both answers start the crop-damage and old
     * non-crop downloads. "Yes" sends "No" for the IsIrrigationAndWithoutAreaOnly field, and "No"
     * sends "Yes" and also refreshes land-owner ids. Until an answer is given, their two flags
     * stay false and the progress indicator remains.
     */
    public void showConfirmmtionDialogForDownloadOldCrop(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("जानकारी");
        builder1.setMessage(message);
        builder1.setCancelable(false).setPositiveButton("हाँ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.d(TAG, "showConfirmmtionDialogForDownloadOldCrop::Yes");
                        VillagedataDownloadActivity.this.showProgress();
                        dialog.cancel();
                        RegistrationDto registeredMobileAndDist = dbHelper.getRegisteredMobileAndDist();
                        String seasoninfo = dbHelper.getCurrentSeason();
                        syncDamageCropInfo(villageCode, true);
                        // Device info is the registered mobile and the two SIM identifiers from
                        // AppSplash, joined by "#". Admin info is the district code and user id
                        // joined by "#".
                        getOldNonCropInfo(villageCode, registeredMobileAndDist.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, registeredMobileAndDist.getDistcode() + "#" + dbHelper.getRegistrationDetail().getUserId(), seasoninfo, "No");

                    }
                }
        ).setNegativeButton("नहीं",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.d(TAG, "showConfirmmtionDialogForDownloadOldCrop::No");
                        VillagedataDownloadActivity.this.showProgress();
                        dialog.cancel();
                        RegistrationDto registeredMobileAndDist = dbHelper.getRegisteredMobileAndDist();
                        String seasoninfo = dbHelper.getCurrentSeason();
                        syncDamageCropInfo(villageCode, true);
                        getOldNonCropInfo(villageCode, registeredMobileAndDist.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, registeredMobileAndDist.getDistcode() + "#" + dbHelper.getRegistrationDetail().getUserId(), seasoninfo, "Yes");
                        new TaskUpdateLandOwnerId().execute();
                    }
                }
        );
        AlertDialog alert = builder1.create();
        alert.show();
    }

    /**
     * Runs updateLandOwnerIdInSavedCropTbl for this village off the main thread. It is started
     * only by the "No" answer of the confirmation dialog and sets no completion flag.
     */
    private class TaskUpdateLandOwnerId extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            dbHelper.updateLandOwnerIdInSavedCropTbl(villageCode);
            Log.d(TAG, "TaskUpdateLandOwnerId::doInBackground");
            return null;
        }
    }

    /**
     * halkanumber receives the village code. It fetches crop-damage records for the current season
     * and replaces the matching local rows in the "current" or "old" data set, depending on the
     * stored season choice. Every end path sets isSyncDamageCropInfoApiFinished before the gated
     * dismissal.
     */
    private void syncDamageCropInfo(final String halkanumber, boolean fromOfflineDownload) {
        try {
            jsonObject = new JSONObject();
            RegistrationDto registeredMobileAndDist = dbHelper.getRegistrationDetail();
            jsonObject.put("udeviceinfo", registeredMobileAndDist.getUsermobile() + "#" + registeredMobileAndDist.getUserimei1() + "#" + registeredMobileAndDist.getUserimei2());
            jsonObject.put("uadmininfo", registeredMobileAndDist.getDistcode() + "");
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason());
            jsonObject.put("CommaSeparatedHalkaNumber", halkanumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().getLossCrop(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetLossCropResponse>() {
                @Override
                public void onResponse(final Call<GetLossCropResponse> call, final Response<GetLossCropResponse> response) {
                    // Flattens the damage details of every khata in the reply into one list for a
                    // single insert call.
                    final ArrayList<CropDamageDetail> cropDamageDetails = new ArrayList<>();
                    if (response.body() != null) {
                        final GetLossCropResponse getLossCropResponse = response.body();
                        Log.d(TAG, "syncDamageCropInfo::onResponse::Message::" + getLossCropResponse.getResponseMessage());
                        if (getLossCropResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                            String StrRecordid = "";
                            for (int i = 0; i < getLossCropResponse.getListofKhata().size(); i++) {
                                for (int j = 0; j < getLossCropResponse.getListofKhata().get(i).getCropDamageDetails().size(); j++) {
                                    CropDamageDetail cropDamageDetail = getLossCropResponse.getListofKhata().get(i).getCropDamageDetails().get(j);
                                    // Builds an SQL-quoted, comma-separated list of the damage
                                    // record GUIDs. For example, GUIDs a and b give 'a','b'.
                                    // sqlEscapeString also doubles any single quote inside a
                                    // value.
                                    if (StrRecordid.equalsIgnoreCase("")) {
                                        StrRecordid = DatabaseUtils.sqlEscapeString(String.valueOf(cropDamageDetail.getCropDamageGuid()));
                                    } else {
                                        StrRecordid = StrRecordid + "," + DatabaseUtils.sqlEscapeString(String.valueOf(cropDamageDetail.getCropDamageGuid()));
                                    }
                                    cropDamageDetails.add(cropDamageDetail);
                                }
                            }

                            String mCurrentSelectedSeason = Utility.getSetting(VillagedataDownloadActivity.this, "SELECTED_SEASON", dbHelper.getCurrentSeason());
                            // The same three steps run in both branches: update statuses, delete
                            // matching records, then insert the new list. Only the data-set
                            // argument differs. They run on the main thread inside the callback.
                            if (mCurrentSelectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                                dbHelper.checkAndUpdateCropDamageDetailStatus(halkanumber, StrRecordid, "No", "current");
                                dbHelper.deleteCropDamageDetailRecords(halkanumber, StrRecordid, "current");
                                dbHelper.insertCropDamageDetails(cropDamageDetails, "current");
                            } else {
                                dbHelper.checkAndUpdateCropDamageDetailStatus(halkanumber, StrRecordid, "No", "old");
                                dbHelper.deleteCropDamageDetailRecords(halkanumber, StrRecordid, "old");
                                dbHelper.insertCropDamageDetails(cropDamageDetails, "old");
                            }

                            isSyncDamageCropInfoApiFinished = true;
                            Log.d(TAG, "syncDamageCropInfo::onResponse::completed");
                            dismissVillageDownloadProgress();
                        } else {
                            isSyncDamageCropInfoApiFinished = true;
                            dismissVillageDownloadProgress();
                        }
                    } else {
                        Log.d(TAG, "syncDamageCropInfo::onResponse_null");
                        showUploadAlert(getString(R.string.error_occured));
                        isSyncDamageCropInfoApiFinished = true;
                        dismissVillageDownloadProgress();
                    }
                }

                @Override
                public void onFailure(Call<GetLossCropResponse> call, Throwable t) {
                    isSyncDamageCropInfoApiFinished = true;
                    dismissVillageDownloadProgress();
                }
            });
        } catch (
                Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
            isSyncDamageCropInfoApiFinished = true;
            dismissVillageDownloadProgress();
        }
    }

    /**
     * Posts the village code with an empty token and the user id. On a "Success" reply it replaces
     * the village's satellite records and turns the satellite icon green. It is a stand-alone
     * request that dismisses the progress indicator directly.
     */
    private void downloadSateliteRecord(final String villagecode) {
        try {
            jsonObjectAI = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            jsonObjectAI.put("bhucode", villageCode);
            jsonObjectAI.put("token", "");
            jsonObjectAI.put("username", "" + dto.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().getSateliteRecord(Utility.convertJsonToRequestBody(jsonObjectAI)).enqueue(new Callback<AIGirdavariRes>() {
            @Override
            public void onResponse(Call<AIGirdavariRes> call, Response<AIGirdavariRes> response) {
                if (response.body() != null) {
                    AIGirdavariRes villageRecords = response.body();
                    if (villageRecords.getMessage() != null && villageRecords.getMessage().equalsIgnoreCase("Success")) {
                        //Insert data in sqlite
                        dbHelper.deleteSateliteRecord(villagecode);
                        dataDownloaded = dbHelper.insertSateliteRecord(villageRecords.getAICropList());
                        tvSatelite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
                        Toast.makeText(getApplicationContext(), "सैटेलाइट रिकॉर्ड सफलतापूर्वक डाउनलोड", Toast.LENGTH_LONG).show();
                        dismissProgress();
                    } else {
                        Toast.makeText(VillagedataDownloadActivity.this, "इस गांव का सैटेलाइट रिकॉर्ड उप्लब्ध नहीं है ", Toast.LENGTH_LONG).show();
                        dismissProgress();
                    }
                } else {
                    showUploadAlert(getString(R.string.error_occured));
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<AIGirdavariRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Fetches the village boundary GeoJSON and stores one coordinate list in settings under
     * villagecode + "GeoJson". It sets no completion flag of its own and only calls the gated
     * dismissal, so the geo-record step decides when the indicator closes.
     */
    private void downloadVillageGeoJson(final String villagecode) {
        Log.d(TAG, "downloadVillageGeoRecord::started");
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            dismissVillageDownloadProgress();
            return;
        }
        try {
            RestClient restClient = new RestClient("https://landrecords.example", 0);
            restClient.getWebService().getVillageGeoJson(villagecode, "village").enqueue(new Callback<VillageGeoJsonResponse>() {
                @Override
                public void onResponse(Call<VillageGeoJsonResponse> call, final Response<VillageGeoJsonResponse> response) {
                    try {
                        if (response.body() != null) {
                            Log.d(TAG, "downloadVillageGeoRecord::onResponse");
                            final VillageGeoJsonResponse villageRecords = response.body();
                            if (villageRecords.getFeatures().size() > 0) {
                                // Takes the list two levels into the first feature's coordinate
                                // array. A reply shaped differently throws inside this try, which
                                // the catch below turns into an "N" result.
                                List<Object> coordinates = villageRecords.getFeatures().get(0).getGeometry().getCoordinates().get(0).get(0);
                                Utility.saveVillageGeoJson(VillagedataDownloadActivity.this, villagecode + "GeoJson", coordinates);
                                Log.e(TAG, villagecode + ":GeoJson Saved Successfully");
                                dismissVillageDownloadProgress();
                                updateVillageMapDownloadUI("Y");
                            } else {
                                dismissVillageDownloadProgress();
                                updateVillageMapDownloadUI("N");
                            }
                        } else {
                            Log.d(TAG, "downloadVillageGeoRecord::response_null");
                            dismissVillageDownloadProgress();
                            updateVillageMapDownloadUI("N");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        updateVillageMapDownloadUI("N");
                        dismissVillageDownloadProgress();
                    }
                }

                @Override
                public void onFailure(Call<VillageGeoJsonResponse> call, Throwable t) {
                    Log.d(TAG, "downloadVillageGeoRecord::onFailure");
                    updateVillageMapDownloadUI("N");
                    dismissVillageDownloadProgress();
                }
            });
        } catch (
                Exception e) {
            dismissVillageDownloadProgress();
            updateVillageMapDownloadUI("N");
            Log.e(TAG, "downloadVillageGeoRecord::Error::" + e.getLocalizedMessage());
        }
    }

    /**
     * Stores the village-map sub-step result under villageCode + "getdata", the key
     * updateVillageStatus reads back.
     */
    private void updateVillageMapDownloadUI(String flag) {
        lnrDataDownload.setVisibility(View.VISIBLE);
        Utility.setSetting(VillagedataDownloadActivity.this, villageCode + "getdata", flag);
        if (flag.equalsIgnoreCase("Y")) {
            tvgetdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
        } else if (flag.equalsIgnoreCase("N")) {
            tvgetdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
            tvLrd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
        }
    }

    /**
     * Downloads any map file by its URL. A new Retrofit client is built on each call, with
     * callbacks posted to the main looper. The file name is taken from the URL before the request
     * is sent and shared with DownloadZipFileTask through fileNameGeodatabase.
     */
    private void apiMapData(String strPath) {
        showProgress();
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utility.serverUrl("https://gis.example/"))
                .client(client.build())
                // callbacks on the main thread, as Retrofit does on a device (on the JVM it would not)
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .build();
        final AppWebService apiInterface = retrofit.create(AppWebService.class);

        retrofit2.Call<ResponseBody> call = apiInterface.downloadMapiFileWithAsync(Utility.serverUrl(strPath));

        fileNameGeodatabase = getFileName(strPath);
        call.enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, final retrofit2.Response<okhttp3.ResponseBody> response) {

                if (response.isSuccessful()) {
                    // The general progress indicator is closed here because DownloadZipFileTask
                    // shows its own dialog with a percentage while writing the file.
                    dismissProgress();

                    Log.d("TAG", "Got the body for the file");
                    downloadZipFileTask = new DownloadZipFileTask();
                    downloadZipFileTask.execute(response.body());

                } else {
                    dismissProgress();
                    Toast.makeText(VillagedataDownloadActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    if (response.code() == 404) {
                        dismissProgress();
                        Toast.makeText(VillagedataDownloadActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "Connection failed " + response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                dismissProgress();
                t.printStackTrace();
                Log.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Formats the current time as day-month-year with a 12-hour clock and AM/PM marker. The result
     * is stored as the map request and download times.
     */
    private String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
        return format.format(calendar.getTime());
    }

    /**
     * Writes a downloaded map file on a background thread. Progress values are pairs of (bytes
     * written, total length). (100, 100) signals completion and (-1, -1) signals failure.
     * saveToDisk sets saveFailed through the activity's downloadZipFileTask field.
     */
    public class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        boolean saveFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... containers) {
            // Called from the background thread. showDownLoadProgress posts the dialog work to the
            // UI thread itself.
            showDownLoadProgress();

            // The rename is skipped after a failed save, so a partly written file keeps its
            // URL-derived name.
            saveToDisk(containers[0], fileNameGeodatabase);
            if (saveFailed) {
                return null;
            }

            // give the downloaded file the village code as its name
            renameFile(fileNameGeodatabase, villageCode);

            return null;
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {

            Log.d("API123", progress[0].second + " ");
            // The (100, 100) completion pair closes the dialog and resets its text for the next
            // download.
            if (progress[0].first == 100 && dialogDownLoad != null) {
                txtProgressPercent.setText("Progress 0%");
                dialogDownLoad.dismiss();
            }
            // Percent is bytes so far divided by total, times 100. For example, 2048 of 8192 bytes
            // gives 25. A total of zero or less, as when the length is unknown or for the failure
            // pair, skips the update.
            if (progress[0].second > 0) {
                Log.e(TAG, "onProgressUpdate: " + progress[0].first);

                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                progressBar.setProgress(currentProgress);
                txtProgressPercent.setText("Progress " + currentProgress + "%");

            }
            // The failure pair from saveToDisk shows a toast and closes the dialog.
            if (progress[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                if (dialogDownLoad != null) {
                    txtProgressPercent.setText("Progress 0%");
                    dialogDownLoad.dismiss();
                }
            }
        }

        /**
         * A public wrapper around publishProgress, which is protected in AsyncTask, so saveToDisk
         * in the outer activity can report progress.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onPostExecute(String result) {
            // After a failed save nothing is recorded: no icon, no timestamp and no server
            // notifications.
            if (saveFailed) {
                return;
            }
            // Only geodatabase files turn the geo icon green and update the stored and displayed
            // download time. Other files, such as TPK downloads, skip this step.
            if (fileNameGeodatabase.contains(".geodatabase")) {
                tvGeoBind.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_green, 0);
                Toast.makeText(VillagedataDownloadActivity.this, "\u0906\u092a\u0915\u0947 \u0928\u0958\u094d\u0936\u0947 \u0915\u093e \u0921\u093e\u091f\u093e \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0939\u094b \u091a\u0942\u0915\u093e \u0939\u0948 ", Toast.LENGTH_SHORT).show();

                String lastSyncTime = getCurrentDateTime();
                Utility.setSetting(VillagedataDownloadActivity.this, "VILLAGE_MAP_DOWNLOAD_" + villageCode, lastSyncTime);
                tvMapDownloadDT.setText(String.format("(%s)", lastSyncTime));

            }

            // Fetches the map version in the background. Its reply arrives later, so the version
            // read on the next line is the one stored by an earlier download, or "" for the first
            // one.
            saveFileAvailableStatus(villageCode);
            String mMapFileVersion = Utility.getSetting(VillagedataDownloadActivity.this, "mapFileversion" + villageCode, "");
            // Every branch of this comparison reports status "T" to the server.
            if (version != null && !version.equalsIgnoreCase("") && !mMapFileVersion.equalsIgnoreCase("")) {
                if (Integer.parseInt(version) != Integer.parseInt(mMapFileVersion)) {
                    apiUpdateFileDownloadStatus("T");

                } else {
                    apiUpdateFileDownloadStatus("T");
                }
            } else {
                apiUpdateFileDownloadStatus("T");

            }

        }
    }

    /**
     * Requests the permission when it is not granted. apiMapData continues with its download
     * without waiting for the user's answer.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(getApplicationContext(), "Permission was denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the text after the last '/'. For example, ".../maps/123.geodatabase" gives
     * "123.geodatabase". A string with no slash is returned whole, and null or empty input gives
     * "".
     */
    private String getFileName(String filePath) {
        String fileName = "";
        if (filePath != null && !filePath.equalsIgnoreCase("")) {
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    /**
     * The layout is inflated on the calling thread, but the dialog is created and shown on the UI
     * thread. Once created, the dialog is reused, so later builders' views are discarded.
     */
    private void showDownLoadProgress() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(VillagedataDownloadActivity.this).inflate(R.layout.download_dialog_layout, null);
        progressBar = dialogView.findViewById(R.id.progressBar);
        txtProgressPercent = dialogView.findViewById(R.id.txtProgressPercent);
        dialogBuilder.setView(dialogView);
        runOnUiThread(() -> {
            if (dialogDownLoad == null) {
                dialogDownLoad = dialogBuilder.create();
            }
            dialogDownLoad.setCancelable(false);
            dialogDownLoad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogDownLoad.show();
            // The views are re-read from the shown dialog so progress updates reach the dialog on
            // screen rather than the freshly inflated but unused view.
            progressBar = dialogDownLoad.findViewById(R.id.progressBar);
            txtProgressPercent = dialogDownLoad.findViewById(R.id.txtProgressPercent);
        });
    }



    /**
     * Streams the response body in 4096-byte chunks into the map folder under the given name,
     * reporting the running byte count after each chunk. Any read or write error marks the task
     * failed and sends the (-1, -1) pair instead of the completion pair.
     */
    private void saveToDisk(final ResponseBody body, final String filename) {
        try {
            File futureStudioIconFile = new File(MethodUtils.getGirdavariMapFolder(VillagedataDownloadActivity.this), filename);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the server sends no length. onProgressUpdate then skips
                // the percentage until the completion pair arrives.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                Log.d(TAG, "File Size=" + fileSize);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // The byte count is narrowed to int to fit the pair's first element.
                    Pair<Integer, Long> progressDetails = new Pair<>((int) fileSizeDownloaded, fileSize);
                    downloadZipFileTask.doProgress(progressDetails);
                    Log.d(TAG, "Progress: " + fileSizeDownloaded + "/" + fileSize + " >>>> " + (float) fileSizeDownloaded / fileSize);
                }
                outputStream.flush();

                Log.d(TAG, futureStudioIconFile.getParent());
                // Sent after the loop ends. The completion pair is what closes the progress dialog
                // in onProgressUpdate.
                Pair<Integer, Long> progressDetails = new Pair<>(100, (long) 100);
                downloadZipFileTask.doProgress(progressDetails);
            } catch (IOException e) {
                e.printStackTrace();
                Pair<Integer, Long> progressDetails = new Pair<>(-1, (long) -1);
                downloadZipFileTask.saveFailed = true;
                downloadZipFileTask.doProgress(progressDetails);
                Log.d(TAG, "Failed to save the file!");

            } finally {
                // The streams are closed in finally so a write error does not leave the output
                // file open. An error while closing is caught by the outer catch and only logged.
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
     * Renames a file in the map folder to targetFile plus the original extension, taken from the
     * last '.' in its absolute path. For example, "123.geodatabase" for village 123 keeps the name
     * "123.geodatabase". A path with no dot makes substring throw, which is caught, and the file
     * keeps its name.
     */
    private void renameFile(String originalPath, String targetFile) {
        try {
            File extStoredirectory = MethodUtils.getGirdavariMapFolder(this);
            if (extStoredirectory.exists()) {
                File from = new File(extStoredirectory, originalPath);
                String extension = from
                        .getAbsolutePath()
                        .substring(from.getAbsolutePath().lastIndexOf("."));
                File to = new File(extStoredirectory, targetFile + extension);
                if (from.exists()) {
                    from.renameTo(to);
                }
            }
        } catch (Exception rx) {
            rx.printStackTrace();
        }
    }

    /**
     * Asks the server for the map data version of the given village code and stores it under
     * "mapFileversion" plus the code when the reply code is "200". Offline calls and failures
     * store nothing and show nothing.
     */
    public void saveFileAvailableStatus(String data) {
        JSONObject object = new JSONObject();
        try {
            object.put("Bhucode", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isConnectingToInternet(this)) {
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().Get_Swamitva_MapData_Version(
                    Utility.convertJsonToRequestBody(object)).enqueue(new Callback<MapFileDataResponse>() {
                @Override
                public void onResponse(Call<MapFileDataResponse> call, Response<MapFileDataResponse> response) {
                    if (response.body() != null) {
                        MapFileDataResponse mapFileDataVersionResponse = response.body();
                        if (mapFileDataVersionResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Utility.setSetting(VillagedataDownloadActivity.this, "mapFileversion" + data, mapFileDataVersionResponse.getMapFileDataVersion() + "");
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
     * Reports the download status given by ForWhat for this village and shows the server's message
     * whether or not the reply code is "200". An unsuccessful HTTP reply only closes the progress
     * indicator.
     */
    private void apiUpdateFileDownloadStatus(String ForWhat) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().updateDownloadFileStatus(Utility.convertJsonToRequestBody(createUpdateStatusRequest(ForWhat))).enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                                getResources().getDrawable(R.drawable.dc);
                                VillagedataDownloadActivity.this.showToast(response.body().getResponseMessage());
                            } else {
                                VillagedataDownloadActivity.this.showToast(response.body().getResponseMessage());
                            }
                        } else {
                            Toast.makeText(VillagedataDownloadActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    dismissProgress();

                    VillagedataDownloadActivity.this.showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();

            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Nests the fields inside an "InputString" object, producing
     * {"InputString":{"mobileno":…,"IMEI1":…,"Village_LGDCode":…,"ForWhat":"T"}}.
     */
    private JSONObject createUpdateStatusRequest(String ForWhat) {
        JSONObject object = new JSONObject();
        JSONObject input = new JSONObject();
        try {
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            input.put("mobileno", registrationDto.getUsermobile());
            input.put("IMEI1", registrationDto.getUserimei1());
            input.put("Village_LGDCode", villageCode);
            input.put("ForWhat", ForWhat);

            object.put("InputString", input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Fetches the crop records this user has already uploaded for the village. A "Success" reply
     * hands the list to PostResponseSycnAsyc. Its confirmation dialog then starts the last two
     * steps of the chain, so every other ending must mark those steps finished here.
     */
    private void syncAsync(final String bhucode) {
        Log.d(TAG, "syncAsync::started");
        if (!Utility.isConnectingToInternet(this)) {
            Log.d(TAG, "syncAsync::No Internet");
            showToast(getString(R.string.please_check_your_internet_connection));
            isSyncAsyncApiFinished = true;
            dismissVillageDownloadProgress();
            return;
        }

        try {
            jsonObject = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            jsonObject.put("villcode", bhucode);
            jsonObject.put("udeviceinfo", dto.getUsermobile() + "#" + dto.getUserimei1() + "#" + dto.getUserimei2());
            jsonObject.put("uadmininfo", dto.getDistcode() + "#" + dto.getUserId());
            jsonObject.put("seasoninfo", dbHelper.getCurrentSeason() + "");
        } catch (JSONException e) {
            Log.e(TAG, "syncAsync::JSONException::" + e.getMessage());
            e.printStackTrace();
        }
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().getUploadedRecordByPatwari(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetUploadedRecords>() {
                @Override
                public void onResponse(Call<GetUploadedRecords> call, Response<GetUploadedRecords> response) {
                    ArrayList<SavedCropDto> listUploaded = new ArrayList<>();

                    if (response.body() != null) {
                        GetUploadedRecords uploadedRecords = response.body();
                        Log.d(TAG, "syncAsync::onResponse::Message::" + uploadedRecords.getResponseMessage());
                        // The message checks run on the reply text. Only an exact,
                        // case-insensitive "Success" stores records.
                        if (uploadedRecords.getResponseMessage().equalsIgnoreCase("Success")) {
                            listUploaded = uploadedRecords.getUploadedRecords();
                            new PostResponseSycnAsyc().execute(listUploaded);
                        } else if (uploadedRecords.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                            Toast.makeText(VillagedataDownloadActivity.this, "खसरा रिकॉर्ड डाउनलोड संपन्न|", Toast.LENGTH_LONG).show();
                            Utility.setSetting(VillagedataDownloadActivity.this, villageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                            isSyncAsyncApiFinished = true;
                            isSyncDamageCropInfoApiFinished = true;
                            isGetOldNonCropInfoApiFinished = true;
                            dismissVillageDownloadProgress();
                        } else {
                            Toast.makeText(VillagedataDownloadActivity.this, uploadedRecords.getResponseMessage(), Toast.LENGTH_LONG).show();
                            isSyncAsyncApiFinished = true;
                            isSyncDamageCropInfoApiFinished = true;
                            isGetOldNonCropInfoApiFinished = true;
                            dismissVillageDownloadProgress();
                        }
                    } else {
                        // A missing body does not set the flags here. The dialog's button sets
                        // them when pressed.
                        Log.d(TAG, "syncAsync::onResponse_null");
                        serverNotRespondingDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetUploadedRecords> call, Throwable t) {
                    Log.d(TAG, "syncAsync::onResponse_failure");
                    isSyncAsyncApiFinished = true;
                    isSyncDamageCropInfoApiFinished = true;
                    isGetOldNonCropInfoApiFinished = true;
                    dismissVillageDownloadProgress();
                    serverNotRespondingDialog();
                }
            });
        } catch (
                Exception e) {
            Log.d(TAG, "syncAsync::onRequest_resp_error::" + e.getMessage());
            Log.e(TAG, "syncAsync::Error::" + e.getLocalizedMessage());
        }
    }

    /**
     * Applies the uploaded records in the background. It replaces local uploaded rows that share a
     * khasra number, inserts the list and refreshes village status, owner ids and farmer profile
     * data. It then asks on the UI thread whether old non-crop data should be downloaded.
     */
    class PostResponseSycnAsyc extends AsyncTask<ArrayList<SavedCropDto>, Void, Void> {

        @Override
        protected Void doInBackground(ArrayList<SavedCropDto>... lists) {
            Log.d(TAG, "PostResponseSycnAsyc::doInBackground::started");
            try {
                ArrayList<SavedCropDto> listUploaded = lists[0];
                if (listUploaded != null) {
                    // An empty list skips the delete and update but still runs the insert and
                    // refresh steps and still shows the confirmation dialog.
                    if (listUploaded.size() > 0) {
                        String likeQuery = "";
                        for (int i = 0; i < listUploaded.size(); i++) {
                            SavedCropDto dto = listUploaded.get(i);
                            // Builds an SQL-quoted list of the uploaded khasra numbers. For
                            // example, 12 and 15 give '12','15'. The delete and update calls below
                            // receive it as their filter.
                            if (i == 0) {
                                likeQuery = DatabaseUtils.sqlEscapeString(String.valueOf(dto.getFkhasarano()));
                            } else {
                                likeQuery = likeQuery + "," + DatabaseUtils.sqlEscapeString(String.valueOf(dto.getFkhasarano()));
                            }
                        }
                        dbHelper.deleteUploadedRecordWhileSync(villageCode, likeQuery, "Yes");
                        dbHelper.updateIsUploadFlagForCropTbl(villageCode, likeQuery);
                    }
                    dbHelper.insertAddedRecordByList(listUploaded);
                    dbHelper.updateUploadStatusOfVillage(villageCode, "No");
                    dbHelper.updateLandOwnerIdInSavedCropTbl(villageCode);
                    dbHelper.insertFarmerProfileData(villageCode);


                    runOnUiThread(() -> {

                        showConfirmmtionDialogForDownloadOldCrop("खसरा रिकॉर्ड डाउनलोड संपन्न| क्या आप पुराने सर्वे का गैर कृषि का डेटा डाउनलोड करना चाहते हैं");
                        Toast.makeText(VillagedataDownloadActivity.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                    });
                } else {
                    runOnUiThread(() -> {
                        Toast.makeText(VillagedataDownloadActivity.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                    });
                }
                // The last sync date is saved after any run that did not throw, including a null
                // list.
                Utility.setSetting(VillagedataDownloadActivity.this, villageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "PostResponseSycnAsyc::onPostExecute");
            // Only the sync flag is set here. The crop-damage and old non-crop flags wait for the
            // steps started from the confirmation dialog.
            isSyncAsyncApiFinished = true;
            dismissVillageDownloadProgress();
        }

    }

    /**
     * mhkanumber receives the village code. Old non-crop records are filtered and stored on a
     * single-thread executor instead of the callback's main thread. The result is then shown and
     * the step marked finished back on the UI thread.
     */
    private void getOldNonCropInfo(String mhkanumber, String deviceinfoo, String admininfo, String seasoninfo, String irrigatedLand) {
        try {
            json = new JSONObject();
            json.put("villcode", mhkanumber);
            json.put("udeviceinfo", deviceinfoo);
            json.put("uadmininfo", admininfo);
            json.put("seasoninfo", seasoninfo);
            json.put("IsIrrigationAndWithoutAreaOnly", irrigatedLand);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().getOldNonCropData(Utility.convertJsonToRequestBody(json)).enqueue(
                new Callback<OldNonCropDataResponse>() {
                    @Override
                    public void onResponse(Call<OldNonCropDataResponse> call, Response<OldNonCropDataResponse> response) {
                        ArrayList<SavedCropDto> listUploaded = new ArrayList<>();

                        if (response.body() != null) {
                            OldNonCropDataResponse oldNonCropDataResponse = response.body();
                            Log.d(TAG, "getOldNonCropInfo::onResponse::Message::" + oldNonCropDataResponse.getResponseMessage());
                            // The executor is kept in a field so onDestroy can shut it down.
                            service = Executors.newSingleThreadExecutor();
                            service.execute(() -> {
                                if (oldNonCropDataResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                                    // A record is kept only when the crop table has no row for its
                                    // khasra number and village, so existing local records are not
                                    // duplicated.
                                    for (SavedCropDto dto : oldNonCropDataResponse.getOldNonCropData()) {
                                        if (dbHelper.checkKhasraInfoFromCropTbl(dto.getFkhasarano(), dto.getBhucode()) == "No")
                                            listUploaded.add(dto);
                                    }
                                    dbHelper.insertAddedRecordByList(listUploaded);
                                    dbHelper.updateLandOwnerIdInSavedCropTbl(mhkanumber);
                                    dbHelper.updateVillageList(mhkanumber, "Yes");

                                }
                                // This runs for any reply with a body, including a message other
                                // than "Success". The step is marked finished and the icons are
                                // refreshed either way.
                                runOnUiThread(() -> {
                                    Toast.makeText(getApplicationContext(), "खसरा रिकॉर्ड सफलतापूर्वक डाउनलोड", Toast.LENGTH_LONG).show();
                                    // Passes true so that a missing map file closes the progress
                                    // indicator through the five-flag gate instead of directly.
                                    checkData(mhkanumber, true);
                                    isGetOldNonCropInfoApiFinished = true;
                                    dismissVillageDownloadProgress();
                                });
                                Log.d(TAG, "getOldNonCropInfo::onResponse::completed");
                            });
                        } else {
                            isGetOldNonCropInfoApiFinished = true;
                            dismissVillageDownloadProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<OldNonCropDataResponse> call, Throwable t) {
                        Log.d(TAG, "getOldNonCropInfo::onResponse::Failure");
                        isGetOldNonCropInfoApiFinished = true;
                        dismissVillageDownloadProgress();
                    }
                });


    }

    // hides the progress only once every step of the village download has finished
    private void dismissVillageDownloadProgress() {
        // A step that is skipped or fails sets its own flag before calling here. Calling this
        // early therefore only closes the indicator once the last running step also ends.
        if (isDownloadLandRecordApiFinished &&
                isDownloadLandGeoApiFinished &&
                isSyncAsyncApiFinished &&
                isSyncDamageCropInfoApiFinished &&
                isGetOldNonCropInfoApiFinished) {
            Log.d(TAG, "dismissVillageDownloadProgress");
            dismissProgress();
        }
    }
    
    /**
     * Asks the map service for a new map file for the village, with an empty remark. Reply code
     * "200" or "201" counts as accepted: the request time is stored under VILLAGE_MAP_REQUEST_
     * plus the village code and shown next to the button.
     */
    private void requestForNewMapFileFromGIS(String userId, String distCode, String tehsileCode, String bhuCode) {

        showProgress();

        JSONObject object = new JSONObject();
        try {
            object.put("DistCode", distCode);
            object.put("TehsilCode", tehsileCode);
            object.put("BhuCode", bhuCode);
            object.put("ReqestedBy", userId);
            object.put("RequestRemark", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient restClient = new RestClient(this);
        restClient.getWebService().Insert_LGDMAP_Request(Utility.convertJsonToRequestBody(object)).enqueue(new Callback<NewMapGISResponse>() {
            @Override
            public void onResponse(Call<NewMapGISResponse> call, Response<NewMapGISResponse> response) {
                // A null body, such as on an HTTP error status, gets the generic error alert
                // rather than the server's message.
                NewMapGISResponse res = response.body();
                if (res != null) {
                    String responseCode = res.getResponseCode();
                    if (responseCode.equals("200") || responseCode.equals("201")) {
                        showAlert(VillagedataDownloadActivity.this, res.getResponseMessage(), false);
                        String currentDateTime = getCurrentDateTime();
                        Utility.setSetting(VillagedataDownloadActivity.this, "VILLAGE_MAP_REQUEST_" + bhuCode, currentDateTime);
                        tvMapRequestDT.setText(String.format("(%s)", currentDateTime));
                        dismissProgress();
                    } else {
                        dismissProgress();
                        showAlert(VillagedataDownloadActivity.this, res.getResponseMessage(), false);
                    }
                } else {
                    dismissProgress();
                    showAlert(VillagedataDownloadActivity.this, "तकनीकी त्रुटि के कारण सेवाएं काम नहीं कर रही हैं कृपया बाद में पुनः प्रयास करें", false);

                }
            }

            @Override
            public void onFailure(Call<NewMapGISResponse> call, Throwable t) {
                dismissProgress();
                Toast.makeText(VillagedataDownloadActivity.this, "Error", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // shutdown lets the executor thread end once its submitted work is done. It does not
        // cancel a task that is already running.
        super.onDestroy();
        if (service != null) {
            service.shutdown();
        }
    }


    // for lat lang
    class CoordinatesDto {
        double lat;
        double lang;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLang() {
            return lang;
        }

        public void setLang(double lang) {
            this.lang = lang;
        }
    }
}
