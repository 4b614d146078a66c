/*
 * Lists the villages already downloaded to the local database; tapping one reconciles its khasra
 * records with the server and uploads the pending crop entries. A tap first clears upload flags on
 * khasras whose area does not match. SyncKhasraAreaFromServerAsync then reports back through
 * resultSyncKhasraAreaFromServer, which flags local records the server lacks. FetchAddedRecord
 * loads the records flagged "No" for the village and season, and insertCropDetail packs them into
 * '#'-delimited strings that postFarmerCropInfo sends through Retrofit. The tapped village code
 * lives in a field that the later callbacks read, and server return codes decide whether to mark
 * the khasra uploaded and queue UploadImageWorker, or to log the user out through
 * updateLogoutStatus.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.ReportVillageListAdapter;
import brivotia.revenue.app.girdavari.background.SyncKhasraAreaFromServerAsync;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.interfaces.ResultSyncKhasraAreaFromServer;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ResultSyncKhasraAreaFromServer so the sync task can hand its JSON back, and
 * ResultInsertCrop so a list of raw upload responses can be handled by resultInsertCrop.
 */
public class SyncVillageKhasraAreaActivity extends BaseActivity implements ResultSyncKhasraAreaFromServer, ResultInsertCrop {
    TextView txtHeader;
    Intent intent;
    String strHeader;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    /**
     * Records awaiting upload for the tapped village. FetchAddedRecord fills this off the main
     * thread, and uploadSelectedKhasra() reads it afterwards on the main thread. It starts empty,
     * so that loop sees no entries before any fetch.
     */
    ArrayList<SavedCropDto> mKhasraList=new ArrayList<>();
    ArrayList<UploadDataDto> multipleUserList;
    /**
     * Comma-separated quoted khasra numbers, rebuilt from scratch on each call of
     * uploadSelectedKhasra().
     */
    String khasraNo="";
    /**
     * Set when a village row is tapped. The sync result, the pending-record fetch, the record
     * queries and the upload-status updates all read it, so it must be set before any of them run.
     */
    String strVillageCode="";
    String strVillageName="";
    /**
     * Firebase registration id, sent as one field of giradmindata; filled once in onCreate by
     * displayFirebaseRegId.
     */
    String strGcmToken="";
    String udeviceinfo="";
    String uadmininfo="";
    String seasoninfo="";
    String giradmindata="";
    String girtrandata="";
    ReportVillageListAdapter adapter;
    String response="";
    /**
     * Reused for each request in postFarmerCropInfo. It is turned into a request body before the
     * next iteration replaces it, so each call carries its own payload.
     */
    JSONObject json;
    String imagepath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_nic_village_list);
        init();
        displayFirebaseRegId();
        // Must be assigned before UpdatePartiallyUploadKhasras starts, because that task's
        // background step calls dbHelper.
        dbHelper=DatabaseHelper.getInstance(SyncVillageKhasraAreaActivity.this);
        // Keeps a non-cancelable progress dialog up while the partially filled khasras are updated
        // on a background thread.
        new UpdatePartiallyUploadKhasras().execute();
        mList=dbHelper.getDownloadedVillage();
        // With no downloaded villages the list gets no adapter and no click listener, so nothing
        // can start a sync.
        if (mList.size()>0){
            ListView lv=(ListView) findViewById(R.id.listview_village);
            adapter=new ReportVillageListAdapter(SyncVillageKhasraAreaActivity.this,mList);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Village code and name are read back from the tapped row's views rather than
                    // from mList, so they are whatever the adapter displayed.
                    strVillageCode=((TextView)view.findViewById(R.id.txt_village_code)).getText().toString();
                    strVillageName=((TextView)view.findViewById(R.id.txt_village_name)).getText().toString();

                    // reset the upload flag of khasras whose area does not match
                    ArrayList<SavedCropDto> mismatchList=dbHelper.getMismatchKhasraArea(strVillageCode);
                    // Both the saved-crop record and the land record of each mismatched khasra get
                    // their upload flag reset. This happens before the network check, so it runs
                    // even when the sync below is skipped.
                    if (mismatchList!=null&&mismatchList.size()!=0){
                        for (int i=0;i<mismatchList.size();i++){
                            dbHelper.updateIsUploadFlagOfKhasraInSavedCropRecord(strVillageCode, mismatchList.get(i).getFkhasarano());
                            dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, mismatchList.get(i).getFkhasarano());
                        }
                    }

                    // When offline, the alert's OK button finishes the activity instead of only
                    // closing the dialog.
                    if (isNetworkAvailable()){
                        RegistrationDto dto=dbHelper.getRegisteredMobileAndDist();
                        String currentseason=dbHelper.getCurrentSeason();
                        String villageTotalArea=dbHelper.getTotalAreaOfVillage(strVillageCode);
                        // Task arguments, in order: village code, the village's total area from
                        // the database, device info as "mobile#imei1#imei2", district code and
                        // current season. The answer comes back through
                        // resultSyncKhasraAreaFromServer.
                        new SyncKhasraAreaFromServerAsync(SyncVillageKhasraAreaActivity.this).execute(strVillageCode,villageTotalArea,dto.getUsermobile()+"#"+AppSplash.imeiSIM1+"#"+AppSplash.imeiSIM2,dto.getDistcode(),currentseason);
                    }else showUploadAlert("डेटा सिंक करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                }
            });
        }

    }
    /**
     * Either source can yield null. In that case strGcmToken holds null, and string concatenation
     * later writes it as "null" into giradmindata.
     */
    private void displayFirebaseRegId() {
        String token =  FirebaseInstanceId.getInstance().getToken();
        // Prefer the reg id saved in shared preferences over the instance token
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase",0);
        String regId = pref.getString("regId",null);
        if(regId==null){
            regId=token;
        }
        strGcmToken=regId;
    }
    /**
     * Reads the "HEADER" extra from the launching intent into the title view. A missing extra
     * gives null, which TextView shows as empty text.
     */
    private void init() {
        intent=getIntent();
        strHeader=intent.getStringExtra("HEADER");

        txtHeader=(TextView) findViewById(R.id.txt_header);
        txtHeader.setText(strHeader);


    }
    /**
     * Quotes a single khasra number the same way uploadSelectedKhasra() quotes each entry, then
     * passes it to insertCropDetail.
     */
    private void uploadSelectedKhasra(final String khasraNo){
        final String khasraNo1="'"+khasraNo+"'";
        if(khasraNo1==null||khasraNo1.equalsIgnoreCase(""))
            Toast.makeText(getApplicationContext(),"अपलोड करने हेतु खसरा चुने",Toast.LENGTH_LONG).show();
        else insertCropDetail(khasraNo1);
    }
    /**
     * Returns true only when an active network exists and reports connected. This says nothing
     * about whether the server is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo!=null && activeNetworkInfo.isConnected()){
            return true;
        }
        return false;
    }
    /**
     * Non-cancelable alert whose only button finishes the activity, so every path that ends here,
     * success included, closes this screen.
     */
    public void showUploadAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                        finish();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void resultSyncKhasraAreaFromServer(String result) {
        ArrayList<SavedCropDto> addedList=new ArrayList<>();
        ArrayList<SavedCropDto> mPendingList=new ArrayList<>();
        try{
            JSONObject obj=new JSONObject(result);
            String msgFromXml=obj.getString("Message");
            boolean hasData=obj.getBoolean("Status");
            if (hasData){
                JSONArray responseArray=obj.getJSONArray("Data");
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject jObj = responseArray.getJSONObject(i);
                    SavedCropDto tempSavedCrop=new SavedCropDto();
                    tempSavedCrop.setKhasraid(jObj.getString("KhasraId"));
                    tempSavedCrop.setFkhasarano(jObj.getString("KhasraNo"));
                    tempSavedCrop.setAreainhact(jObj.getString("UploadedArea"));

                    addedList.add(tempSavedCrop);
                }
                // find local records whose khasra id is not in the server list
                ArrayList<SavedCropDto> dbList=dbHelper.getAllAddedRecordFromBhuCode(strVillageCode);
                // Example: server ids {A, B} and local ids {A, C}. A is matched and left alone,
                // while C gets a fresh UUID and the flag "No", the flag the later fetch queries
                // for. Ids are compared with equals, so the match is exact and case-sensitive.
                for( SavedCropDto dbListObj : dbList ){
                    boolean matched = false;
                    for( SavedCropDto addedListObj : addedList ){
                        if( dbListObj.getKhasraid().equals( addedListObj.getKhasraid() ) ) {
                            matched = true;
                            break;
                        }
                    }
                    if( !matched ){
                        mPendingList.add(dbListObj);
                        String randomString = UUID.randomUUID().toString();
                        dbHelper.updateCropAreaAsServer(strVillageCode,dbListObj.getKhasraid(),randomString,"No");
                    }
                }
                // The upload chain starts only when the server answered with Status true; a false
                // status just shows the server message as a toast.
                new FetchAddedRecord().execute();
            }else{
                Toast.makeText(SyncVillageKhasraAreaActivity.this,""+msgFromXml,Toast.LENGTH_SHORT).show();
            }
        }catch(JSONException je){
            je.printStackTrace();
        }
    }
    /**
     * Loads the pending records off the main thread, then continues on the main thread with
     * uploadSelectedKhasra() once the dialog is dismissed.
     */
    private class FetchAddedRecord extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(SyncVillageKhasraAreaActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();

        }
        @Override
        protected String doInBackground(String... params) {
            // Queries with flag "No", the tapped village and the current season. The result
            // replaces mKhasraList rather than adding to it.
            mKhasraList = dbHelper.getAddedRecordForUpload("No",strVillageCode,dbHelper.getCurrentSeason());
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            uploadSelectedKhasra();
        }
    }
    /**
     * Rebuilds khasraNo from each non-null khasra number, quoted and comma separated. For "12"
     * and "15/2" the result is "'12','15/2'".
     */
    private void uploadSelectedKhasra(){
        khasraNo="";
        for (int i=0;i<mKhasraList.size();i++){
            if (mKhasraList.get(i).getFkhasarano()!=null){
                if(khasraNo.equalsIgnoreCase("")){
                    khasraNo="'"+mKhasraList.get(i).getFkhasarano()+"'";
                }else khasraNo=khasraNo+",'"+mKhasraList.get(i).getFkhasarano()+"'";
            }
        }
        // An empty list, or one whose khasra numbers are all null, leaves khasraNo empty, so a
        // toast is shown instead of an upload.
        if(khasraNo==null||khasraNo.equalsIgnoreCase("")){
            Toast.makeText(getApplicationContext(),"अपलोड करने हेतु खसरा चुने",Toast.LENGTH_LONG).show();
        }
        else{
            insertCropDetail(khasraNo);
        }
    }

    /**
     * Builds one UploadDataDto per quoted khasra in mKhasraNo, then posts them all when online.
     * For each khasra, every crop record returned by getAllAddedRecordFromKhasraId becomes one
     * '#'-delimited row ending in '#', and rows are joined with '$'. Two records give
     * "row1#...#$row2#...#".
     */
    public void insertCropDetail(final String mKhasraNo) {
        RegistrationDto dto=dbHelper.getRegistrationDetail();
        String userName=dto.getUsermobile();
        if (dto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)){
            String imeiTwo=AppSplash.imeiSIM2;
        }else {
            String imeiOne=AppSplash.imeiSIM1;
        }

        multipleUserList=new ArrayList<UploadDataDto>();
        // These locals hide the fields of the same names, so the fields keep their old values and
        // only the locals go into the DTOs. They are declared outside the khasra loop and
        // overwritten whenever j is 0.
        String udeviceinfoxml="";
        String uadmininfo="";
        String seasoninfo="";
        String girtrandata="";
        String giradmindata="";

        // The string is split on commas and each element keeps its quotes. For example,
        // "'12','15/2'" gives "'12'" and "'15/2'", and that quoted form is what the record query
        // receives.
        for(int i=0;i<mKhasraNo.split(",").length;i++) {

            ArrayList<SavedCropDto> multipleCropDetail = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode,mKhasraNo.split(",")[i],"");

            for(int j=0;j<multipleCropDetail.size(); j++){
            String distrocode = multipleCropDetail.get(j).getDistrorcode();
            String tehsilcode = multipleCropDetail.get(j).getTehrorcode();
            String circlecode = multipleCropDetail.get(j).getRicirclecode();
            String vill_halka_no = multipleCropDetail.get(j).getHalkanumber();
            String villcode = multipleCropDetail.get(j).getVillrorcode();
            String bhucode = multipleCropDetail.get(j).getBhucode();
            String fkhataholdername = multipleCropDetail.get(j).getFname();
            // '#' is the field separator in girtrandata, so it is removed from the holder name to
            // keep the field positions fixed.
            if(fkhataholdername.contains("#")){
                fkhataholdername = fkhataholdername.replace("#", "");
            }
            String landRecordId = multipleCropDetail.get(j).getFlandrecordid();
            String fimeino = multipleCropDetail.get(j).getImeino();
            String fcontactno = multipleCropDetail.get(j).getFmobileno();
            // userMobile is filled from the registration user id, not from a mobile-number getter.
            String userMobile=dto.getUserId();
            String faddress = multipleCropDetail.get(j).getFaddress();
            String fkhasaranum = multipleCropDetail.get(j).getFkhasarano();
            String fkhasaraareainacre = multipleCropDetail.get(j).getFkhasaraarea();
            String karastype = multipleCropDetail.get(j).getCroptype();
            String croptypeid = multipleCropDetail.get(j).getCropid();
            String croptypename = multipleCropDetail.get(j).getCropname();
            String fkhasaraareaichacre = multipleCropDetail.get(j).getAreainhact();
                try {
                    // A negative area is sent as "0.0". Text that fails to parse is sent
                    // unchanged, and only the stack trace is printed.
                    double area = Double.parseDouble(fkhasaraareaichacre);
                    if (area < 0) {
                        fkhasaraareaichacre = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            String seasoncode = multipleCropDetail.get(j).getSeason();
            String flandsamgraid = multipleCropDetail.get(j).getFsamgrano();
            String fidvdetail = multipleCropDetail.get(j).getSitr_id();
            String cropsowingpattern = multipleCropDetail.get(j).getCroppattern();
            String cropsowingtype = multipleCropDetail.get(j).getSowingmethod();
            String cropvariety = multipleCropDetail.get(j).getVeriety();
            String cropcategory = multipleCropDetail.get(j).getCropcategory();
            String uniquecropid = multipleCropDetail.get(j).getUniquecropid();
            String ouniquecropid = multipleCropDetail.get(j).getUniquesubcropid();
            String fprayojan=dto.getUsertype();
            // The user type maps case-insensitively to a one-letter code: LOCALUSER gives "L",
            // PATWARI gives "P", and anything else gives "S".
            if(fprayojan.equalsIgnoreCase("LOCALUSER")){
                fprayojan="L";
            }else if(fprayojan.equalsIgnoreCase("PATWARI")){
                fprayojan="P";
            }else fprayojan="S";
            if(fprayojan==null){
                fprayojan="";
            }
            String accepted_status = multipleCropDetail.get(j).getAccepted_status();
            String fkhasaraid = multipleCropDetail.get(j).getKhasraid();
            String girdcode = multipleCropDetail.get(j).getIrrigationsystem();
            String source_ip = multipleCropDetail.get(j).getSource_ip();
            String pmobileno = multipleCropDetail.get(j).getPmobileno();
            String appversion = multipleCropDetail.get(j).getAppversion();
            String khasraOrder=multipleCropDetail.get(j).getKhasraorder();
            String landtypecode = multipleCropDetail.get(j).getLandtype();
            String cropsowingorder = multipleCropDetail.get(j).getCropsowingseq();
            String cropsowingmonth = multipleCropDetail.get(j).getCropsowingmonth();
            String cropsowingyear = multipleCropDetail.get(j).getCropsowingyear();
            String latitude = multipleCropDetail.get(j).getLatitude();
            String longitude = multipleCropDetail.get(j).getLongitude();
            String beforecropname = multipleCropDetail.get(j).getMixcropratio();
            String cropPurpose = multipleCropDetail.get(j).getCropPurpose();
            String irrigationpatternid = multipleCropDetail.get(j).getIrrigationPattern();
            String isEuparbhav=multipleCropDetail.get(j).getIseuparbhav();
                // A null isEuparbhav becomes empty, so the row carries an empty field instead of
                // the text "null".
                if(isEuparbhav==null){
                    isEuparbhav="";
                }
            String ienchroachment =multipleCropDetail.get(j).getEnchroachment();
            String enchrocherName = Utility.stripSeparators(multipleCropDetail.get(j).getEncname());
            String enchrocherFatherName = Utility.stripSeparators(multipleCropDetail.get(j).getEncfatherName());
            String enchrocherAddress = Utility.stripSeparators(multipleCropDetail.get(j).getEncaddress());
            String enchroDetail = Utility.stripSeparators(multipleCropDetail.get(j).getEncdetail());

            // Device info, season, admin info and giradmindata come only from the first record of
            // each khasra. giradmindata joins the location codes, user name, both IMEIs, a fixed
            // literal, the Firebase token, user type and user id with '#'.
            if (j==0){
                RegistrationDto registrationDetail=dbHelper.getRegistrationDetail();
                seasoninfo=dbHelper.getCurrentSeason();
                udeviceinfoxml=registrationDetail.getUsermobile()+"#"+ AppSplash.imeiSIM1+"#"+AppSplash.imeiSIM2;
                giradmindata=distrocode+"#"+tehsilcode+"#"+circlecode+"#"+vill_halka_no+"#"+bhucode+"#"+userName+"#"+ AppSplash.imeiSIM1+"#"+ AppSplash.imeiSIM2+"#3.9.4#"+ strGcmToken+"#"+registrationDetail.getUsertype()+"#"+registrationDetail.getUserId();

                // Fields are positional and one blank field sits between irrigationpatternid and
                // isEuparbhav. Adding or moving a field shifts every later position in both this
                // line and the one below, so the two must stay identical.
                girtrandata=fcontactno+"#"+userMobile+"#"+landRecordId+"#"+fkhataholdername+"#"+fkhasaraid+"#"+fkhasaranum+"#"+khasraOrder+"#"+fkhasaraareainacre+"#"+landtypecode+"#"+fprayojan+"#"+uniquecropid+"#"+croptypeid+"#"+cropcategory+"#"+karastype+"#"+croptypename+"#"+fkhasaraareaichacre+"#"+cropsowingpattern+"#"+cropsowingtype+"#"+cropvariety+"#"+girdcode+"#"+cropsowingorder+"#"+cropsowingmonth+"#"+cropsowingyear+"#"+latitude+"#"+longitude+"#"+beforecropname+"#"+cropPurpose+"#"+irrigationpatternid+"#"+""+"#"+isEuparbhav+"#"+ienchroachment+"#"+enchrocherName+"#"+enchrocherFatherName+"#"+enchrocherAddress+"#"+enchroDetail+"#";
                uadmininfo=distrocode;
            }else {
                // Each later record of the same khasra is appended with a leading '$' as a new
                // row.
                girtrandata=girtrandata+"$"+fcontactno+"#"+userMobile+"#"+landRecordId+"#"+fkhataholdername+"#"+fkhasaraid+"#"+fkhasaranum+"#"+khasraOrder+"#"+fkhasaraareainacre+"#"+landtypecode+"#"+fprayojan+"#"+uniquecropid+"#"+croptypeid+"#"+cropcategory+"#"+karastype+"#"+croptypename+"#"+fkhasaraareaichacre+"#"+cropsowingpattern+"#"+cropsowingtype+"#"+cropvariety+"#"+girdcode+"#"+cropsowingorder+"#"+cropsowingmonth+"#"+cropsowingyear+"#"+latitude+"#"+longitude+"#"+beforecropname+"#"+cropPurpose+"#"+irrigationpatternid+"#"+""+"#"+isEuparbhav+"#"+ienchroachment+"#"+enchrocherName+"#"+enchrocherFatherName+"#"+enchrocherAddress+"#"+enchroDetail+"#";

            }
        }

            UploadDataDto objData=new UploadDataDto();
            objData.setUdeviceinfo(udeviceinfoxml);
            objData.setSeasoninfo(seasoninfo);
            objData.setUadmininfo(uadmininfo);
            objData.setGiradmindata(giradmindata);
            objData.setGirtrandata(girtrandata);
            // The image path is left empty here. Images go through UploadImageWorker, which is
            // queued only after a return code of 110.
            objData.setImagepath("");

            multipleUserList.add(objData);
        }
        // Posting happens once, after every khasra is packed. When offline, the closing alert is
        // shown and nothing is sent.
        if(isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        }else showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
    }
    @Override
    public void resultInsertCrop(ArrayList<String> result) {
        String data;
        for(int k=0;k<result.size();k++) {
            data = result.get(k);
            // Null entries are skipped silently; any parse error or missing key shows the closing
            // failure alert.
            if (data != null) {
                try {
                    JSONObject jObj = new JSONObject(data);
                    String Status = jObj.getString("ResponseMessage");
                    if (Status.equals("Success")) {
                        JSONObject messageObj = jObj.getJSONObject("ResMessage");
                        if (messageObj.getString("ReturnCode").equalsIgnoreCase("110")) {
                            String filekhasraid = messageObj.getString("LandOwnerID");
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, filekhasraid, "Yes");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, filekhasraid, "Yes");
                            String message = messageObj.getString("ReturnMsg");
                            showUploadAlert(message);
                            OneTimeWorkRequest upload =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                            // The work request carries no input data.
                            WorkManager.getInstance().enqueue(upload);
                        } else if (messageObj.getString("ReturnCode").equalsIgnoreCase("111")) {
                            String message1 = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(message1, "logout");

                        } else if (messageObj.getString("ReturnCode").equalsIgnoreCase("112")) {
                            String messageBhuCode = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(messageBhuCode, "logout");
                        } else if (messageObj.getString("ReturnCode").equalsIgnoreCase("113")) {
                            String messageBhuCode = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(messageBhuCode, "");
                        } else if (messageObj.getString("ReturnCode").equalsIgnoreCase("114")) {
                            String messageFarmer = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(messageFarmer, "");

                        } else if (messageObj.getString("ReturnCode").equalsIgnoreCase("115")) {
                            String messageImage = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(messageImage, "");

                        }else if (messageObj.getString("ReturnCode").equalsIgnoreCase("301")) {
                            String messageArea = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(messageArea, "");

                        } else {
                            String message2 = messageObj.getString("ReturnMsg");
                            insertUpdateStatus(message2, "");
                        }
                    }
                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }
    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default time zone and logs it. It
     * returns null only if formatting throws.
     */
    private String getTimeStamp() {

        SimpleDateFormat dateFormat = null;
        String date = null;
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = null;
            d1 = new Date();
            date = dateFormat.format(d1);
            Log.i("time :", "" + date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }
    /**
     * OK always closes the dialog, and when logout is "logout" it also starts updateLogoutStatus.
     * Unlike showUploadAlert, this leaves the activity open.
     */
    public void insertUpdateStatus(String message, final String logout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(message);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        if (logout.equalsIgnoreCase("logout")){
                            updateLogoutStatus();
                        }
                        if (logout.equalsIgnoreCase("")){
                            dialog.cancel();
                        }else {
                            dialog.cancel();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Logout request body: UserName as "usertype#userid", Type from the action_logout string
     * resource, and the current season. An exception keeps whatever was put so far and is only
     * printed.
     */
    private JSONObject requestJson() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            RegistrationDto dto=dbHelper.getRegistrationDetail();
            // Appending "" turns a null user type into the text "null" rather than throwing.
            String userType=dto.getUsertype()+"";

            String username=dto.getUserId()+"";
            String seasonName=dbHelper.getCurrentSeason();
            data.put("UserName", userType+"#"+username);
            data.put("Type",getString(R.string.action_logout));
            data.put("seasoninfo", seasonName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * Posts the logout. Response code "104" clears the login settings and returns to
     * UserTypeActivity. Any other code, or a missing body, shows an info alert, and a network
     * failure shows a toast.
     */
    private void  updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();

                ResponseUpdateLoginLogout responseBody = response.body();

                if (responseBody != null) {
                    try {
                        if (responseBody.getResponseCode().equalsIgnoreCase("104")){
                            getLogout();
                        }else  showAlert("Info", responseBody.getResponseMessage() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("Info", "kuch takneeki truti" );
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
     * Blanks IS_LOGGEDIN, LOGGEDIN_DBNAME and USER_NAME before leaving, and reassigns the intent
     * field to the new intent.
     */
    private void getLogout() {

        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME","");
        Utility.setSetting(getApplicationContext(), "USER_NAME","");
        startActivity(intent=new Intent(getApplicationContext(), UserTypeActivity.class));
        finish();
    }
    /**
     * OK only closes the dialog; the activity stays open.
     */
    public void showAlert(String title,String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(message);
        builder.setCancelable(false).setPositiveButton("ओके",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Sends one insertCropData call per DTO, each with its own progress show and dismiss.
     * Responses can arrive in any order, and on 110 the khasra id comes from the response, not the
     * request, to pick the records to mark uploaded.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> obj){

        try{
            for(int j=0;j<obj.size();j++){
                imagepath =obj.get(j).getImagepath();
                json=new JSONObject();
                json.put("udeviceinfo", obj.get(j).getUdeviceinfo());
                json.put("uadmininfo", obj.get(j).getUadmininfo());
                json.put("seasoninfo", obj.get(j).getSeasoninfo());
                json.put("giradmindata", obj.get(j).getGiradmindata());
                json.put("girtrandata", obj.get(j).getGirtrandata());
                json.put("RequestInfo", obj.get(j).getRequestInfo());

                showProgress();
                new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        // A null body throws inside the try and ends in the closing failure alert.
                        // A ResponseMessage other than "Success" shows nothing, and the progress
                        // dialog is dismissed in every case.
                        InsertCropDataResponse responseBody = response.body();
                        try {
                            if (responseBody.getResponseMessage().equals("Success")){
                                if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("110")){
                                    String filekhasraid=responseBody.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, filekhasraid,"Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, filekhasraid, "Yes");
                                    showUploadAlert(responseBody.getResMessage().getReturnMsg());
                                    OneTimeWorkRequest upload =  new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(upload);
                                }else if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("111")){
                                    insertUpdateStatus(responseBody.getResMessage().getReturnMsg(),"logout");
                                }else if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("112")){
                                    insertUpdateStatus(responseBody.getResMessage().getReturnMsg(),"logout");
                                }else insertUpdateStatus(responseBody.getResMessage().getReturnMsg(),"");
                            }
                        } catch (Exception e) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                        dismissProgress();
                    }
                    @Override
                    public void onFailure(Call<InsertCropDataResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Server Error : " + t.toString());
                    }
                });
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs dbHelper.updatePartiallyFilledKhasra() once per screen creation, behind a
     * non-cancelable progress dialog.
     */
    private class UpdatePartiallyUploadKhasras extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(SyncVillageKhasraAreaActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            dbHelper.updatePartiallyFilledKhasra();
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
        }
    }
}
