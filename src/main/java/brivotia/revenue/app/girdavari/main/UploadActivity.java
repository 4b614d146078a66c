/*
 * Lists one village's crop records from the current season that have not been uploaded yet, lets
 * the user tick khasras, and checks each ticked khasra's diversion status in the local database.
 * It then packs each khasra's records into '#'- and '$'-delimited strings and posts one Retrofit
 * request per khasra. FetchAddedRecord loads the list off the main thread from onCreate, and the
 * buttons read and reset the selection held in UploadCropAdapter's static modelArrayList and
 * count. Response callbacks mark khasras uploaded, enqueue an image worker and update counters
 * they all share, which decide when the final alert appears. Some server codes start a logout
 * request that ends on the user-type screen.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.UploadCropAdapter;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.utils.NotificationUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the village taken from the launching intent, the loaded records, the Firebase token and
 * the upload counters, all shared across the click handlers and the asynchronous Retrofit
 * callbacks.
 */
public class UploadActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Registered for two actions in onResume and removed in onPause, so it only gets broadcasts
     * while the activity is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Filled on a background thread by FetchAddedRecord and only read in its onPostExecute.
     * postFarmerCropInfo's parameter of the same name hides it.
     */
    ArrayList<SavedCropDto> mList;
    DatabaseHelper dbHelper;
    UploadCropAdapter addedCropAdapter;
    ListView addedCropListView;
    TextView txtAppVersion, txtHeader, txtNoInfo;
    Button btnUpload, btnClear;
    Intent intent;
    /**
     * Overwritten in init from the VILLAGE_CODE extra. Every database read and update in this
     * activity filters by it, so it must be set before FetchAddedRecord runs.
     */
    String villageCode = "";
    String villageName = "";
    /**
     * Set by displayFirebaseRegId and sent as the tenth '#' field of giradmindata.
     */
    String strGcmToken = "";
    ArrayList<UploadDataDto> multipleUserList;
    String[] loids;
    /**
     * Reset at the start of each upload. successUploadCount and failedUploadCount rise inside the
     * response callbacks and are compared with the request count and selectedCount to pick the
     * final alert.
     */
    int uploadedCount = 0, selectedCount = 0, successUploadCount = 0, failedUploadCount = 0;

    String uploadRes = "", imagepath;
    String fkhasarano = "";
    String udeviceinfo = "";
    String uadmininfo = "";
    String seasoninfo = "";
    String giradmindata = "";
    String girtrandata = "", response = "";
    /**
     * The quoted khasra numbers from the last upload attempt, such as "'12'" and "'15/2'". Its
     * length is shown in the success summary.
     */
    String[] selectedKhasre;
    /**
     * Rebuilt for each request in postFarmerCropInfo before it becomes the request body.
     */
    JSONObject json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("जो\u095cी गई जानकारी");
        // A "registrationComplete" broadcast subscribes to the "global" topic and reads the token
        // again. A "pushNotification" broadcast shows its "message" extra in a toast.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Runs before init and before any upload, so strGcmToken already holds a value when the
        // admin string is built.
        displayFirebaseRegId();
        init();
        // The helper is obtained before FetchAddedRecord runs because doInBackground calls it
        // straight away. init has already set villageCode, which the query needs.
        dbHelper = DatabaseHelper.getInstance(UploadActivity.this);
        new FetchAddedRecord().execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing dashboard and drops the activities above
        // it instead of stacking a new copy.
        if (item.getItemId() == R.id.action_home) {
            Intent intentDash = new Intent(UploadActivity.this, DashboardActivity.class);
            intentDash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentDash);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A regId stored in the "ah_firebase" preferences wins over the token from FirebaseInstanceId.
     * If both are null, strGcmToken becomes null and string concatenation later writes it as
     * "null".
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("refreshedToken", "" + refreshedToken);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        refreshedToken = regId != null ? regId : refreshedToken;
        Log.e(TAG, "Firebase reg id: " + refreshedToken);
        strGcmToken = refreshedToken;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters. The single unregisterReceiver call in
        // onPause removes it for both.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Reads the village extras and wires the views and buttons. It must run before
     * FetchAddedRecord because that task and its onPostExecute use villageCode and these views.
     */
    public void init() {
        intent = getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");

        txtHeader = (TextView) findViewById(R.id.txt_crop_header);
        txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        // The same literal is sent in giradmindata by insertCropDetail.
        txtAppVersion.setText("वर्जन" + " \n" + "3.9.4");
        txtNoInfo = (TextView) findViewById(R.id.txt_no_info_available);
        txtHeader.setText(villageName + " की जानकारी अपलोड करे");
        addedCropListView = (ListView) findViewById(R.id.added_crop_listview);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnClear = (Button) findViewById(R.id.btn_clear);

        // Clears the tick on every row in the adapter's static list and resets its static count,
        // then redraws. The button is only visible when the list is non-empty, which is also the
        // only case where addedCropAdapter exists.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < UploadCropAdapter.modelArrayList.size(); i++) {
                    UploadCropAdapter.modelArrayList.get(i).setSelected(false);
                }
                UploadCropAdapter.count = 0;
                addedCropAdapter.notifyDataSetChanged();
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSelectedKhasra();
            }
        });
    }

    /**
     * The dialog can't be cancelled, so OK is the only way out, and OK also closes the activity.
     */
    public void showUploadRemaingAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setTitle(alertMsg);
        // Click action message
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Collects the ticked rows into one comma-joined string of quoted khasra numbers. For example,
     * ticked rows 12 and 15/2 give "'12','15/2'" and selectedCount 2. It then either blocks the
     * upload or passes the string on.
     */
    private void uploadSelectedKhasra() {
        String mKhasraNo = "";
        // The counters are zeroed here because the callbacks of a new run compare against them.
        selectedCount = 0;
        successUploadCount = 0;
        failedUploadCount = 0;
        for (int i = 0; i < UploadCropAdapter.modelArrayList.size(); i++) {
            if (UploadCropAdapter.modelArrayList.get(i).getSelected()) {
                selectedCount++;
                if (mKhasraNo.equalsIgnoreCase("")) {
                    mKhasraNo = "'" + UploadCropAdapter.modelArrayList.get(i).getFkhasarano() + "'";
                } else {
                    mKhasraNo += "" + "," + "'" + UploadCropAdapter.modelArrayList.get(i).getFkhasarano() + "'";
                }

            }
        }

        // An empty string means no row was ticked, so a toast asks the user to pick a khasra and
        // nothing is sent.
        if (mKhasraNo == null || mKhasraNo.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        } else {
            ArrayList<String> mKhasraList = new ArrayList<String>();
            // Splitting on ',' gives one quoted token per ticked row, so selectedKhasre.length
            // equals selectedCount.
            selectedKhasre = mKhasraNo.split(",");

            // selected khasras whose diversion status is not "NA" block the upload
            String mKhasraDiv = "";
            for (int i = 0; i < selectedKhasre.length; i++) {
                // The lookup binds the khasra number as a parameter, so the quotes added above are
                // taken off first.
                String divStatus = dbHelper.getdDiversionAgainsCropIdFromBhuCodeKhasraNo(villageCode, selectedKhasre[i].substring(1, selectedKhasre[i].length() - 1));
                // divCheck becomes true only when the stored status is "NA". Any other status puts
                // the khasra on the blocked list. For example, statuses "NA" and "Y" for '12' and
                // '15/2' block only '15/2', and mKhasraDiv becomes ",'15/2' ".
                boolean divCheck = false;
                if (divStatus.equalsIgnoreCase("NA") && divCheck == false) {
                    divCheck = true;
                }
                if (!divCheck || divStatus == null) {
                    mKhasraDiv = mKhasraDiv + "," + selectedKhasre[i] + " ";
                    mKhasraList.add(selectedKhasre[i]);
                }
            }

            // A single blocked khasra stops the whole upload and shows the list in an alert.
            // Otherwise the original quoted string goes on unchanged.
            if (!mKhasraList.isEmpty()) {
                showAlert("अपलोड हेतु चुने हुए खसरों में से " + "[ " + mKhasraDiv + " ]" + " प\u095cत दर्ज की गई है एवं" + " डायवर्सन की जानकारी नहीं दी गई है " + "कृपया प\u095cत वाले खसरों में डायवर्सन की जानकारी भरें ", "");
            } else {
                insertCropDetail(mKhasraNo);
            }
        }
    }

    // builds the upload payload for each selected khasra and posts it
    public void insertCropDetail(String mKhasraNo) {
        // The registration row is read once here and supplies the user id and user type for every
        // record.
        RegistrationDto objRegister = dbHelper.getRegistrationDetail();
        String str_user_mobno = objRegister.getUsermobile();
        String str_user_imei = (objRegister.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1;
        String mUdeviceinfo = "";
        String mUadmininfo = "";
        String mSeasoninfo = "";
        String mGiradmindata = "";
        String mGirtrandata = "";
        multipleUserList = new ArrayList<UploadDataDto>();

        // Each quoted token becomes one UploadDataDto and, later, one request. The token is passed
        // to the record lookup with its quotes, as the caller built it.
        for (int j = 0; j < mKhasraNo.split(",").length; j++) {

            /*pull all crop details for different khasara to be uplodaed*/
            ArrayList<SavedCropDto> records = dbHelper.getAllAddedRecordFromKhasraId(villageCode, mKhasraNo.split(",")[j], "");
            for (int i = 0; i < records.size(); i++) {
                String distrorcode = records.get(i).getDistrorcode();
                String tehrorcode = records.get(i).getTehrorcode();
                String ricirclecode = records.get(i).getRicirclecode();
                String halkanumber = records.get(i).getHalkanumber();
                String villrorcode = records.get(i).getVillrorcode();
                String bhucode = records.get(i).getBhucode();
                String fname = records.get(i).getFname();
                // '#' is the field separator in girtrandata, so it is stripped from the farmer
                // name to keep the field count intact; the encroacher fields lose '#' and '$'.
                if (fname.contains("#")) {
                    fname = fname.replace("#", "");
                }
                String flandrecordid = records.get(i).getFlandrecordid();
                String imeino = records.get(i).getImeino();
                String fmobileno = records.get(i).getFmobileno();
                String fuserid = objRegister.getUserId();
                String faddress = records.get(i).getFaddress();
                String fkhasarano = records.get(i).getFkhasarano();
                String fkhasaraarea = records.get(i).getFkhasaraarea();
                String croptype = records.get(i).getCroptype();
                String cropid = records.get(i).getCropid();
                String cropname = records.get(i).getCropname();
                String areainhact = records.get(i).getAreainhact();
                try {
                    // Negative areas are sent as "0.0": "-0.25" parses to -0.25 and is replaced. A
                    // value that doesn't parse is logged and sent unchanged.
                    double d = Double.parseDouble(areainhact);
                    if (d < 0) {
                        areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String season = records.get(i).getSeason();
                String fsamgrano = records.get(i).getFsamgrano();
                String sitrid = records.get(i).getSitr_id();
                String croppattern = records.get(i).getCroppattern();
                String sowingmethod = records.get(i).getSowingmethod();
                String veriety = records.get(i).getVeriety();
                String cropcategory = records.get(i).getCropcategory();
                String uniquecropid = records.get(i).getUniquecropid();
                String uniquesubcropid = records.get(i).getUniquesubcropid();
                String usertype = objRegister.getUsertype();
                // The stored user type is shortened to one letter: LOCALUSER gives "L", PATWARI
                // gives "P", and any other value gives "S".
                if (usertype.equalsIgnoreCase("LOCALUSER")) {
                    usertype = "L";
                } else if (usertype.equalsIgnoreCase("PATWARI")) {
                    usertype = "P";
                } else {
                    usertype = "S";
                }
                if (usertype == null) {
                    usertype = "";
                }
                String acceptedstatus = records.get(i).getAccepted_status();
                String khasraid = records.get(i).getKhasraid();
                String irrigationsystem = records.get(i).getIrrigationsystem();
                String source_ip = records.get(i).getSource_ip();
                String pmobileno = records.get(i).getPmobileno();
                String appversion = records.get(i).getAppversion();
                String khasraorder = records.get(i).getKhasraorder();
                String landtype = records.get(i).getLandtype();
                String cropsowingseq = records.get(i).getCropsowingseq();
                String cropsowingmonth = records.get(i).getCropsowingmonth();
                String cropsowingyear = records.get(i).getCropsowingyear();
                String latitude = records.get(i).getLatitude();
                String longitude = records.get(i).getLongitude();
                String mixcropratio = records.get(i).getMixcropratio();
                String cropPurpose = records.get(i).getCropPurpose();

                String irrigationPattern = records.get(i).getIrrigationPattern();
                //ENCROACHMENT FIELDS
                String iseuparbhav = records.get(i).getIseuparbhav();
                // A null flag becomes an empty field so the text "null" is not concatenated into
                // girtrandata.
                if (iseuparbhav == null) {
                    iseuparbhav = "";
                }
                String encroachFlag = records.get(i).getEnchroachment();
                String encNamechr = Utility.stripSeparators(records.get(i).getEncname());
                String encFathernamechr = Utility.stripSeparators(records.get(i).getEncfatherName());
                String encAddresschr = Utility.stripSeparators(records.get(i).getEncaddress());
                String encDetailschr = Utility.stripSeparators(records.get(i).getEncdetail());
                String timestamp = records.get(i).getTimestamp();

                // The first record of a khasra builds the device, admin and season strings and
                // starts girtrandata. Each later record is appended after a '$'. Two records give
                // "rec1$rec2", each with 36 '#'-separated fields, the 29th left empty.
                if (i == 0) {
                    // for first record hit these lines of code
                    RegistrationDto objDto = dbHelper.getRegistrationDetail();
                    mSeasoninfo = dbHelper.getCurrentSeason();
                    // Three fields: the registered mobile number, then both SIM IMEIs.
                    mUdeviceinfo = "" + objDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    // Twelve fields: five location codes from the first record, the mobile number,
                    // both IMEIs, the version literal, the Firebase token, the full user type and
                    // the user id.
                    mGiradmindata =   distrorcode + "#" + tehrorcode + "#" + ricirclecode + "#" + halkanumber + "#" + bhucode + "#" + str_user_mobno + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#" + "3.9.4" + "#" + strGcmToken + "#" + objDto.getUsertype() + "#" + objDto.getUserId();
                    mGirtrandata = fmobileno + "#" + fuserid + "#" + flandrecordid + "#" +  fname + "#" + khasraid + "#" + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landtype + "#" + usertype + "#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" + croptype + "#" + cropname + "#" + areainhact + "#" + croppattern + "#" + sowingmethod + "#" + veriety + "#" + irrigationsystem + "#" + cropsowingseq + "#" + cropsowingmonth + "#" + cropsowingyear + "#" + latitude + "#" + longitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "#" + iseuparbhav + "#" + encroachFlag + "#" + encNamechr + "#" + encFathernamechr + "#" + encAddresschr + "#" + encDetailschr + "#" + timestamp;
                    // The district code of the khasra's first record is sent as uadmininfo.
                    mUadmininfo = distrorcode;
                } else {
                    mGirtrandata = mGirtrandata + "" + "$" + fmobileno + "#" + fuserid + "#" + flandrecordid + "#" +  fname + "#" + khasraid + "#" + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landtype + "#" + usertype + "#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" + croptype + "#" + cropname + "#" + areainhact + "#" + croppattern + "#" + sowingmethod + "#" + veriety + "#" + irrigationsystem + "#" + cropsowingseq + "#" + cropsowingmonth + "#" + cropsowingyear + "#" + latitude + "#" + longitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "#" + iseuparbhav + "#" + encroachFlag + "#" + encNamechr + "#" + encFathernamechr + "#" + encAddresschr + "#" + encDetailschr + "#" + timestamp;
                }
            }
            // Built after each khasra's inner loop from the m-strings, which are declared outside
            // the outer loop. The image path is always empty here.
            UploadDataDto objUploadNewData = new UploadDataDto();
            objUploadNewData.setUdeviceinfo(mUdeviceinfo);
            objUploadNewData.setSeasoninfo(mSeasoninfo);
            objUploadNewData.setUadmininfo(mUadmininfo);
            objUploadNewData.setGiradmindata(mGiradmindata);
            objUploadNewData.setGirtrandata(mGirtrandata);
            objUploadNewData.setImagepath("");
            multipleUserList.add(objUploadNewData);
        }

        // Offline, nothing is posted. The alert's OK resets the selection count and closes the
        // activity.
        if (isNetworkAvailable() == true) {
            postFarmerCropInfo(multipleUserList);
        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss", for example "2023-01-05 14:03:09"
     * with made-up numbers. It returns null if formatting throws.
     */
    private String getTimeStamp() {

        String stringTime = null;
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();
            stringTime = df.format(today);
            Log.i("time :", "" + stringTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringTime;
    }

    /**
     * The final notice of an upload run. OK resets the adapter's static selection count and
     * finishes the activity, so the list is reloaded the next time the activity opens.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // Click action message
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                UploadCropAdapter.count = 0;
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Only the "logout" status does extra work: it sends the logout request before the dialog is
     * dismissed. Every other status just dismisses it.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // Click action message
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (status.equalsIgnoreCase("logout")) {
                    updateLogoutStatus();
                }
                if (status.equalsIgnoreCase("")) {
                    dialog.cancel();
                } else {
                    dialog.cancel();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Builds the logout body: UserName is "usertype#userId", plus the Type string resource and the
     * current season. If a step throws, the object is returned with only the keys already put.
     */
    private JSONObject requestJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            RegistrationDto objDto = dbHelper.getRegistrationDetail();
            String userType = "" + objDto.getUsertype();
            String userId = "" + objDto.getUserId();
            String seasonInfo = dbHelper.getCurrentSeason();
            json.put("UserName", userType + "#" + userId);
            json.put("Type", getString(R.string.action_logout));
            json.put("seasoninfo", seasonInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Response code "104" clears the saved login and leaves for the user-type screen. Any other
     * code shows the server's message, and a null body shows a generic alert. Transport failures
     * show a toast.
     */
    private void updateLogoutStatus() {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout objRespon = response.body();
                if (objRespon != null) {
                    try {
                        if (objRespon.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + objRespon.getResponseMessage(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("kuch takneeki truti", "");
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Dismisses on OK and does nothing else. The action argument isn't read.
     */
    public void showAlert(String alertMsg, String action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // Click action message
        builder.setCancelable(false).setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Blanks the three login settings, then starts the user-type screen and closes this activity.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Checks the active network, if there is one, and reports whether it is connected. It
        // doesn't check that the server can be reached.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Enqueues one request per DTO, and so one per khasra, inside the loop without waiting for
     * replies. Responses come back in any order and all update the same counters.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
            showProgress();

            for (int k = 0; k < mList.size(); k++) {
                // Overwritten on each pass, so it ends up holding the last DTO's path, which
                // insertCropDetail always sets to "".
                imagepath = mList.get(k).getImagepath();
                json = new JSONObject();
                json.put("udeviceinfo", mList.get(k).getUdeviceinfo());
                json.put("uadmininfo", mList.get(k).getUadmininfo());
                json.put("seasoninfo", mList.get(k).getSeasoninfo());
                json.put("giradmindata", mList.get(k).getGiradmindata());
                json.put("girtrandata", mList.get(k).getGirtrandata());
                json.put("RequestInfo", mList.get(k).getRequestInfo());

                new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        InsertCropDataResponse objDto = response.body();

                        try {
                            // A "Success" envelope is checked next for its return code. Any other
                            // envelope message is shown as a toast and changes no counter.
                            if (objDto.getResponseMessage().equals("Success")) {
                                if (objDto.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    // mark the uploaded khasra as uploaded locally
                                    String updatedKhasraNo = objDto.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailKhasraWise(villageCode, updatedKhasraNo, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, updatedKhasraNo, "Yes");
                                    successUploadCount = successUploadCount + 1;
                                    // Each successful khasra enqueues its own one-time
                                    // UploadImageWorker, so three successes queue three workers.
                                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(uploadWorkRequest);
                                    dismissProgress();
                                } else if (objDto.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    // Codes "111" and "112" both open a dialog whose OK sends the
                                    // logout request. Neither counts as success or failure.
                                    insertUpdateStatus(objDto.getResMessage().getReturnMsg(), "logout");
                                    dismissProgress();
                                } else if (objDto.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(objDto.getResMessage().getReturnMsg(), "logout");
                                    dismissProgress();
                                } else {
                                    // Only this unrecognised-code branch counts as a failed
                                    // upload. Transport errors and the logout codes leave
                                    // failedUploadCount unchanged.
                                    failedUploadCount = failedUploadCount + 1;
                                    showToast(objDto.getResMessage().getReturnMsg());
                                    dismissProgress();
                                }

                                // Compares counts against the total. With three khasras, the
                                // summary appears on the third success, and the retry alert
                                // appears once three responses have taken the failure branch
                                // above.
                                if (successUploadCount == mList.size()) {
                                    dismissProgress();
                                    showUploadAlert("चुने गए  " + selectedKhasre.length + " खातेदार में से " + successUploadCount + " की जानकारी सफलतापूर्वक अपलोड की जा चुकी है |");
                                } else if (failedUploadCount == selectedCount) {
                                    dismissProgress();
                                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                                }

                            } else {
                                dismissProgress();
                                showToast("" + objDto.getResponseMessage());
                            }
                        } catch (Exception e) {
                            dismissProgress();
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                    }

                    @Override
                    public void onFailure(Call<InsertCropDataResponse> call, Throwable t) {
                        // A transport failure only shows a toast and changes no counter.
                        dismissProgress();
                        showToast("Server Error : " + t.toString());
                    }
                });

            }
        } catch (Exception e) {
            // Catches a JSONException from building a request body. Requests already enqueued
            // before the failing DTO still run.
            dismissProgress();
            e.printStackTrace();
        }
    }

    // fetch all addded recored
    private class FetchAddedRecord extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cannot be cancelled, so the screen stays blocked until onPostExecute dismisses it
            // after the query.
            pd = new ProgressDialog(UploadActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The season is read at load time, so rows from earlier seasons that were never
            // uploaded don't appear.
            mList = dbHelper.getAddedRecordForUpload("No", villageCode, dbHelper.getCurrentSeason());
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Buttons and adapter appear only when rows exist. With none, the list and both
            // buttons are hidden and the no-info text is shown instead.
            if (mList.size() > 0) {
                btnClear.setVisibility(View.VISIBLE);
                btnUpload.setVisibility(View.VISIBLE);
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new UploadCropAdapter(UploadActivity.this, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            } else {
                btnClear.setVisibility(View.GONE);
                btnUpload.setVisibility(View.GONE);
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            }

            pd.dismiss();
        }
    }
}
