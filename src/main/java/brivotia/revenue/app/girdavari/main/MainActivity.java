/*
 * Serves as the home screen of the survey app: it shows a menu whose entries and labels depend on
 * the registered user's type, which onCreate reads once from the local database. Each menu click
 * either opens another screen or runs a local action such as a network-gated sync, an update
 * prompt, a close confirmation or a database backup. For users whose type is not PATWARI, it posts
 * the user's mobile, IMEI and id to a web service and merges the returned village and khasra
 * assignments into the local database. A backup copies the database file into a timestamped file
 * under external storage and reports the result through a dialog or a toast. A static helper
 * schedules a one-time background upload job for 21:00 on the following day.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.gis.LoadGeoDB;
import brivotia.revenue.app.girdavari.interfaces.ResultCropInfo;
import brivotia.revenue.app.girdavari.utils.NotificationUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.model.AssignedKhasraResponseItem;
import brivotia.revenue.app.supervisor.model.LstBhucodeAndKhasraListItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every menu click in one onClick switch and also receives parsed crop data through the
 * ResultCropInfo callback.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ResultCropInfo {

    private static final String TAG = "MainActivity";

    LinearLayout llFarmerInfo, llBackupReport;
    TextView txtDownload, txtSync, txtUpdate, txt_download_map, txtAppVersion;
    /**
     * One shared Intent field is reused by each navigation case in onClick and is overwritten on
     * every click.
     */
    Intent intent;
    DatabaseHelper dbHelper;
    String strTokenId = "";
    Typeface tf;
    TextView txtUpload, txtReport, txtBackup, txtFarmerDetail, txtGeoTagged, txtMisReport;
    TextView txtAddCrop;
    TextView txtOtp, txtClose;
    CardView cvMisReport, cvSync;
    /**
     * Loaded in checkUserType during onCreate and read again by the sync case in onClick, so that
     * case relies on onCreate having run first.
     */
    RegistrationDto registrationDto;
    /**
     * Registered in onResume only when it is non-null; nothing in this class assigns it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The database helper must exist before checkUserType runs, because that method reads the
        // registration row through it.
        dbHelper = DatabaseHelper.getInstance(MainActivity.this);
        // inIt has to run before checkUserType, because checkUserType changes the visibility and
        // text of views that inIt looks up.
        inIt();
        checkUserType();
    }


    private void inIt() {

        // The asset font is applied only to the download and add-crop labels; the other entries
        // keep the default typeface.
        tf = Typeface.createFromAsset(getAssets(), "fonts/CV KunjBt.ttf");
        txtAppVersion = findViewById(R.id.txt_app_version);
        // The version label is a fixed literal and does not come from the package manager.
        txtAppVersion.setText("वर्जन 5.0.3");
        txtBackup = findViewById(R.id.txt_db_backup);
        txtDownload = findViewById(R.id.txt_download);
        txtDownload.setTypeface(tf);
        txtAddCrop = findViewById(R.id.add_crop);
        txtAddCrop.setTypeface(tf);
        txtUpload = findViewById(R.id.txt_upload);
        txtOtp = findViewById(R.id.txt_opt);
        txtClose = findViewById(R.id.txt_close);
        txtSync = findViewById(R.id.txt_sync);
        txtReport = findViewById(R.id.txt_report);
        txt_download_map = findViewById(R.id.txt_download_map);
        txtUpdate = findViewById(R.id.txt_update);
        txtFarmerDetail = findViewById(R.id.txt_farmer_detail);
        txtGeoTagged = findViewById(R.id.txt_geotagged_girdawari);
        txtMisReport = findViewById(R.id.txt_mis_report);
        cvMisReport = findViewById(R.id.cvMisReport);
        cvSync = findViewById(R.id.cvSync);
        llBackupReport = findViewById(R.id.llBackupReport);
        llFarmerInfo = findViewById(R.id.llFarmerInfo);
        txtBackup.setOnClickListener(this);
        txtDownload.setOnClickListener(this);
        txtAddCrop.setOnClickListener(this);
        txtUpload.setOnClickListener(this);
        txtOtp.setOnClickListener(this);
        txtClose.setOnClickListener(this);
        txtSync.setOnClickListener(this);
        txtReport.setOnClickListener(this);
        txt_download_map.setOnClickListener(this);
        txtMisReport.setOnClickListener(this);
        txtUpdate.setOnClickListener(this);
        txtFarmerDetail.setOnClickListener(this);
        txtGeoTagged.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so this call has to come after the listener
        // is attached for the update entry to start out unclickable; the light colour and the
        // disabled icon below make it look inactive.
        txtUpdate.setClickable(false);
        txtUpdate.setTextColor(getResources().getColor(R.color.lightBlue));
        Drawable image = getResources().getDrawable(R.drawable.icon_update_dis);
        txtUpdate.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
    }

    private void checkUserType() {

        String userType = "";
        registrationDto = dbHelper.getRegistrationDetail();
        // The role string comes from Utility rather than straight from the DTO, and every
        // comparison below ignores case.
        userType = Utility.getUserType(registrationDto);
        // Any non-PATWARI user starts an assignment download as soon as the screen opens, which
        // shows the progress indicator at once.
        if (!userType.equalsIgnoreCase("PATWARI")) {
            assignedVillages(registrationDto.getUsermobile(),
                    registrationDto.getUserimei1(), "", registrationDto.getUserId());
        }
        // Non-PATWARI users lose the farmer-info and backup rows and get the sync and MIS-report
        // cards instead.
        if (!userType.equalsIgnoreCase("PATWARI")) {
            llFarmerInfo.setVisibility(View.GONE);
            llBackupReport.setVisibility(View.GONE);
            cvSync.setVisibility(View.VISIBLE);
            cvMisReport.setVisibility(View.VISIBLE);

            if (!userType.equalsIgnoreCase("LOCALUSER")) {
                txtAddCrop.setText(R.string.txt_crop_verification);
            }
        }

        // The label that ends up on screen always comes from this chain. For example, a TEHSILDAR
        // first gets the verification text above and then the satyapan text here, while an
        // unrecognised role falls through to the janch text.
        if (userType.equalsIgnoreCase("LOCALUSER")) {
            txtAddCrop.setText(R.string.crop_survey);
        } else if (userType.equalsIgnoreCase("PATWARI")) {
            txtAddCrop.setText(R.string.crop_anumodan);
        } else if (userType.equalsIgnoreCase("TEHSILDAR")) {
            txtAddCrop.setText(R.string.txt_crop_satyapan);
        } else {
            txtAddCrop.setText(R.string.txt_crop_janch);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver instance is registered for two actions, so either the registration
        // broadcast or the push broadcast reaches it.
        if (mRegistrationBroadcastReceiver != null) {
            // register registration complete receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            // register new push message receiver
            // by doing this, the activity will be notified each time a new message arrives
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }


    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver only listens
        // while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back finishes only this activity and asks nothing, unlike the close entry, which asks
        // first and then calls finishAffinity.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each case is keyed on a view id wired in inIt; a view without a case is ignored.
        switch (view.getId()) {

            case R.id.txt_db_backup:
                intent = new Intent(MainActivity.this, BackupActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_download:
                intent = new Intent(MainActivity.this, DownloadDataActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.add_crop:
                intent = new Intent(MainActivity.this, VillageListActivity.class);
                // The add-crop label chosen by role in checkUserType is passed on as fromWhere, so
                // the village list receives the role-specific label text.
                intent.putExtra("fromWhere", txtAddCrop.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_upload:
                intent = new Intent(MainActivity.this, UploadVillageListActivity.class);
                intent.putExtra("HEADER", "अपलोड");
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            // The MIS-report card and the report entry open the same screen.
            case R.id.txt_mis_report:
            case R.id.txt_report:
                intent = new Intent(MainActivity.this, ReportVillageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_opt:
                intent = new Intent(MainActivity.this, OtpVillageListActivity.class);
                intent.putExtra("HEADER", "ओटीपी सत्यापन");
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_close:
                showAlert();
                // The transition override runs right after the dialog is shown, before the user
                // answers it.
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_sync:
                // Sync needs a connection. Non-PATWARI users re-fetch their assignments in place,
                // while PATWARI users go to the sync filter screen instead.
                if (isNetworkAvailable()) {
                    if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                        assignedVillages(registrationDto.getUsermobile(), registrationDto.getUserimei1(),
                                "", registrationDto.getUserId());
                    } else {
                        intent = new Intent(MainActivity.this, SyncFilterActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.left, R.anim.right);
                    }
                } else {
                    showUploadAlert("कृपया डेटा सिंक करने के लिए अपना इंटरनेट कनेक्शन जांचें");
                }
                break;

            case R.id.txt_download_map:
                intent = new Intent(MainActivity.this, MapDownloadActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.txt_update:
                // The update prompt only opens when a network is available; otherwise a one-button
                // alert is shown.
                if (isNetworkAvailable()) {
                    showUpdateAlert();
                } else {
                    showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
                }
                break;

            case R.id.txt_farmer_detail:
                intent = new Intent(MainActivity.this, FarmerInfoVillageList.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            case R.id.txt_geotagged_girdawari:
                intent = new Intent(MainActivity.this, LoadGeoDB.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
        }
    }

    /*Checks whether a network connection is available*/
    @Override
    public boolean isNetworkAvailable() {
        // Overrides the BaseActivity check and returns true only when there is an active network
        // that reports itself connected; with no active network, getActiveNetworkInfo returns null
        // and the result is false.
        Context context = MainActivity.this;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Asks for confirmation before a backup; only the positive button runs saveDatabase, and the
     * dialog cannot be dismissed by tapping outside it.
     */
    public void showBackupAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप अपने द्वारा किये गए कार्य का बैकअप लेना चाहते हैं");
        builder.setMessage("बैकअप लेने के लिए हाँ पर क्लिक करे")
                .setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        saveDatabase();

                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Copies the app database from the data directory to the external storage root and then offers
     * it through a share chooser. If storage is not writable, file stays null and the method
     * returns at the null check. If the source is missing, file is set but never created, so the
     * exists check returns instead.
     */
    public void exportDB(Context ctx) {

        File sd = null;
        File data = null;
        File source = null;
        File file = null;
        try {
            sd = Environment.getExternalStorageDirectory();
            data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // Builds the database path relative to the data directory from the package name
                // and the database name resource.
                String currentDBPath = "//data//" + ctx.getPackageName() + "//databases//" + getResources().getString(R.string.db_name);
                source = new File(data, currentDBPath);
                file = new File(sd, getResources().getString(R.string.db_name));

                if (source.exists()) {
                    try (FileInputStream fis = new FileInputStream(source);
                         FileOutputStream fos = new FileOutputStream(file)) {
                    FileChannel src = fis.getChannel();
                    FileChannel dst = fos.getChannel();
                    // Transfers the whole source channel, from position 0 for src.size() bytes,
                    // into the destination file in a single call.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the copy returns without offering a share, even if a partial file
            // was written.
            return;
        }

        if (file == null || !file.exists()) {
            return;
        }

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("*/*");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"export@mail.example"});
        // A random integer is appended so that successive exports get different subject lines.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Local db " + new Random().nextInt());
        // The file is attached as a file-scheme Uri of the copied database.
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(emailIntent, "Export database"));
    }

    public void showUpdateAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप एप्लीकेशन को अपडेट करना चाहते हैं");
        builder.setMessage("अपडेट करने के लिए हाँ पर क्लिक करे")
                .setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    // The positive button opens the store listing through an ACTION_VIEW intent;
                    // the app itself is not updated here.
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE"));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    public void showAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप बंद करना चाहते हैं");
        builder.setMessage("बंद करने के लिए हाँ  क्लिक करें")
                .setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity, so the whole app stack is closed.
                        finishAffinity();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Receives a JSON string whose CropInfo array holds one object per crop, and inserts each crop
     * into the local database.
     */
    @Override
    public void resultCropInfo(String result) {
        // A null result is ignored, and nothing is inserted.
        if (result != null) {
            try {
                JSONObject jsonRootObject = new JSONObject(result);

                JSONArray jsonArray = jsonRootObject.getJSONArray("CropInfo");

                // Each array element becomes one CropDetailDto and one insertCropRecord call.
                // getString throws when a key is missing, which ends the loop at the catch below,
                // while earlier elements have already been passed to insertCropRecord.
                for (int i = 0; i < jsonArray.length(); i++) {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    cropDetailDto.setCropveriety(jsonObject.getString("cropVariety"));
                    cropDetailDto.setCropid(jsonObject.getString("cropid"));
                    cropDetailDto.setCropnameh(jsonObject.getString("cropnameh"));
                    cropDetailDto.setCroppattern(jsonObject.getString("croppattern"));
                    cropDetailDto.setCropseason(jsonObject.getString("cropseason"));
                    cropDetailDto.setCroptype(jsonObject.getString("croptype"));
                    cropDetailDto.setSowingmethod(jsonObject.getString("sowingmethod"));
                    cropDetailDto.setCropcategory(jsonObject.getString("cropcategory"));
                    cropDetailDto.setIsareamandate(jsonObject.getString("isareamandate"));
                    cropDetailDto.setIsrepeatinSeason(jsonObject.getString("isrepeatinSeason"));
                    cropDetailDto.setMixcropratio(jsonObject.getString("mixcropratio"));

                    // The English name and the CropName_H_E value fill separate DTO fields from
                    // the other crop attributes.
                    cropDetailDto.setCropname_e(jsonObject.getString("CropName_E"));
                    cropDetailDto.setCropname_rh(jsonObject.getString("CropName_H_E"));
                    dbHelper.insertCropRecord(cropDetailDto);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDatabase() {
        Date date = new Date();
        // The 14-digit pattern runs from year down to seconds, so backups taken in different
        // seconds get distinct names. Two backups in the same second share one name, and the later
        // copy overwrites the earlier one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateAndTime = simpleDateFormat.format(date);

        String myOutPath = Environment.getExternalStorageDirectory()
                + "/GirdavariBckp/GirdavariDB_" + currentDateAndTime + ".sqlite";
        // The source is the database file named by the DatabaseHelper path and name constants, not
        // the package-relative path used in exportDB.
        CopyFile(DatabaseHelper.DIFFERENT_DATABASE_FILE_PATH + DatabaseHelper.DATABASE_NAME, myOutPath);
    }

    /**
     * Copies SourceFile to DestinationFile. It shows the success dialog only when the copy
     * finishes, and a toast when it fails.
     */
    private void CopyFile(String SourceFile, String DestinationFile) {
        String message;
        File backUpDir = null;

        try {
            // The backup folder is created first, because FileOutputStream throws
            // FileNotFoundException when the parent directory does not exist. The result of mkdirs
            // is not checked, so a failure surfaces as that exception.
            backUpDir = new File(Environment.getExternalStorageDirectory() + "/GirdavariBckp/");
            if (!backUpDir.exists()) {
                backUpDir.mkdirs();
            }

            // Open the source db as the input stream and the backup file as the output stream
            try (InputStream myInput = new FileInputStream(SourceFile);
                 OutputStream myOutput = new FileOutputStream(DestinationFile)) {

                // transfer bytes from the input file to the output file
                byte[] buffer = new byte[1024];
                int length;
                // Each read fills at most 1024 bytes, and only length bytes are written. For
                // example, a 2500-byte file is copied as 1024, 1024 and then 452 bytes, until read
                // returns -1.
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }

                // Close the streams
                myInput.close();
                myOutput.flush();
                myOutput.close();
            }

        } catch (FileNotFoundException e) {

            // A missing source file or an uncreatable destination lands here and shows the same
            // failure toast as the general catch below.
            message = "बैकअप लेने में असमर्थ| कृपया थो\u095cी देर बाद प्रयास करें";
            Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
            Log.e("tag", e.getMessage());
            // Both catch blocks return, so the success dialog after the try is reached only when
            // the copy completed without an exception.
            return;
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            message = "बैकअप लेने में असमर्थ| कृपया थो\u095cी देर बाद प्रयास करें";
            Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        // This is reached only after a complete copy; the dialog it opens reports the backup
        // folder name.
        showBackupAlert(DestinationFile);
    }

    /**
     * Shows a single-button success dialog whose message names the GirdavariBckp folder.
     */
    public void showBackupAlert(String dbpath) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("बैकअप सफलतापूर्वक लिया गया");
        builder.setMessage("आपके डेटा का बैकअप फोल्डर GirdavariBckp में सेव कर दिया गया हैं")
                .setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * A generic one-button alert that puts the given message in the title. It is used for
     * missing-network and server-error cases, and it cannot be cancelled by tapping outside.
     */
    public void showUploadAlert(String alertmessage) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertmessage);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts the user's identifiers as JSON and stores the returned village assignments locally.
     * Bhucode is passed as an empty string by both callers in this class.
     */
    private void assignedVillages(String Mobileno, String IMEINumber, String Bhucode, String UserID) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Mobileno", Mobileno);
            jsonObject.put("IMEINumber", IMEINumber);
            jsonObject.put("Bhucode", Bhucode);
            jsonObject.put("UserID", UserID);

        } catch (JSONException e) {
            // If put throws, the request is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }

        // The progress indicator is shown before the asynchronous call, and every callback branch
        // below dismisses it.
        showProgress();

        new RestClient(getApplicationContext()).getWebService().surveyStatusModel(Utility.convertJsonToRequestBody(jsonObject)).
                enqueue(new Callback<List<AssignedKhasraResponseItem>>() {
                    @Override
                    public void onResponse(Call<List<AssignedKhasraResponseItem>> call, Response<List<AssignedKhasraResponseItem>> response) {
                        // A null body, which Retrofit returns for an unsuccessful HTTP response,
                        // is treated as an error and shows the generic error alert.
                        if (response.body() != null) {
                            for (int i = 0; i < response.body().size(); i++) {
                                VillageDto villageDto = new VillageDto();
                                // Only the first entry of each response item's list is read; each
                                // item yields one village.
                                villageDto.setHalkavillcode(response.body().get(i).getLstBhucodeAndKhasraList().get(0).getHalkacode());
                                villageDto.setVillagecode(response.body().get(i).getLstBhucodeAndKhasraList().get(0).getBhucode());
                                villageDto.setVillagename(response.body().get(i).getLstBhucodeAndKhasraList().get(0).getVillageName());
                                villageDto.setHalkaname(response.body().get(i).getLstBhucodeAndKhasraList().get(0).getHalkaName());
                                villageDto.setAssignedKhasras(response.body().get(i).getLstBhucodeAndKhasraList().get(0).getCommasepearatedKhasraNUmbers());
                                // Each fetched village is marked as not downloaded, whether the
                                // row ends up inserted or updated.
                                villageDto.setIsdownloaded("No");

                                // The bhucode acts as the key. An existing row gets its assigned
                                // khasras updated, and otherwise a new row is inserted, so
                                // repeated syncs do not duplicate villages.
                                if (dbHelper.getVillageRecordByBhucode(villageDto.getVillagecode()).size() > 0) {
                                    // update assigned khasra information
                                    dbHelper.updateVillageRecord(villageDto);
                                } else {
                                    // insert village information with khasra
                                    dbHelper.insertVillageRecord(villageDto);
                                }
                            }
                            // The availability flag is set to Y only after the whole response has
                            // been stored.
                            Utility.setSetting(MainActivity.this, "IsAssignKhasraAvailable", "Y");
                            showToast("डाटा सफलतापूर्वक अपडेट हुआ");
                            dismissProgress();
                        } else {
                            showUploadAlert(getString(R.string.error_occured));
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AssignedKhasraResponseItem>> call, Throwable t) {
                        // Network or parsing failures dismiss the progress first and then show the
                        // same error alert as a null body.
                        dismissProgress();
                        showUploadAlert(getString(R.string.error_occured));
                    }
                });

    }

    /**
     * Schedules one UploadImageWorker run at 21:00 on the following calendar day. No unique work
     * name is used, so each call enqueues a separate request.
     */
    public static void scheduleMidnightTask(Context context) {
        // Calculate the delay until 9:00 PM of the next day
        Calendar currentDate = Calendar.getInstance();
        // nextDate starts as the current time, gets its time fields replaced, and is then moved
        // forward one day.
        Calendar nextDate = Calendar.getInstance();
        nextDate.set(Calendar.HOUR_OF_DAY, 21); // 9:00 PM
        nextDate.set(Calendar.MINUTE, 00);
        nextDate.set(Calendar.SECOND, 0);
        nextDate.set(Calendar.MILLISECOND, 0);
        nextDate.add(Calendar.DATE, 1); // Move to the next day

        // The delay is the gap between now and that target. For example, at 20:00 it is 25 hours,
        // or 90,000,000 ms, and at 22:00 it is 23 hours. The target is tomorrow even when today's
        // 21:00 has not passed yet.
        long initialDelay = nextDate.getTimeInMillis() - currentDate.getTimeInMillis();

        // Create a one-time work request
        OneTimeWorkRequest midnightWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS) // Set the initial delay
                .build();

        // Enqueue the work request
        WorkManager.getInstance(context).enqueue(midnightWorkRequest);
    }

}
