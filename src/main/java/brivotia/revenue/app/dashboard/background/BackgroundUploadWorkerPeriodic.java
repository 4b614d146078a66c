/*
 * Runs as a WorkManager job that, inside a night-time window, uploads crop images saved in the
 * local database one at a time and updates each record the server accepts. doWork checks the hour
 * and calls codeYouWantToRun, which sets the shared context and databaseHelper fields, checks the
 * upload switch in shared preferences and passes each pending image to uploadData.
 * insertCropDetail packs the saved records of each khasra into UploadDataDto requests, and
 * resultInsertCrop reads the server's JSON replies to mark records uploaded or change the stored
 * registration. Every helper reads the two fields, so codeYouWantToRun must run before any of
 * them.
 */
package brivotia.revenue.app.dashboard.background;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ResultInsertCrop so that replies to crop uploads arrive through resultInsertCrop.
 */
public class BackgroundUploadWorkerPeriodic extends Worker implements ResultInsertCrop {

    /**
     * Null until codeYouWantToRun sets it; uploadData, insertCropDetail and isNetworkAvailable all
     * read it.
     */
    Context context;
    /**
     * Created anew on each run of codeYouWantToRun; it is the only database access the other
     * methods use.
     */
    DatabaseHelper databaseHelper;

    public static final String TAG = "BackgroundPeriodic";

    /**
     * The context argument goes only to the superclass; the context field stays null here.
     */
    public BackgroundUploadWorkerPeriodic(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * WorkManager calls this on a background thread, so the blocking network calls below do not
     * touch the UI thread.
     */
    @NonNull
    @Override
    public Result doWork() {

        final Calendar c = Calendar.getInstance();

        String amPM;

        // HOUR_OF_DAY runs from 0 to 23; AM_PM is AM for hours 0 to 11 and PM for 12 to 23.
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        if(c.get(Calendar.AM_PM) == Calendar.AM)
            amPM = "am";
        else
            amPM = "pm";


        // Only run the upload late in the evening or during the early morning hours
        if(((mHour == 11 || mHour == 23) && amPM.matches("pm")) || (mHour < 07 && amPM.matches("am"))) {

            // The test passes for hour 23 and for hours 0 to 6; for example, 22:30 gives mHour 22
            // with pm and 07:10 gives mHour 7 with am, so neither uploads.
            codeYouWantToRun();
        }

        // Success is returned whether or not the time window matched, after every upload in the
        // window has answered or failed.
        return Result.success();
    }

    public void codeYouWantToRun(){
        try {
            // Sets context and databaseHelper first, because uploadData and updateLocalDbImagePath
            // read them.
            Log.v(TAG, "jobStarted");

            context = getApplicationContext();
            databaseHelper = new DatabaseHelper(context);

            // A missing key counts as disabled, the same as a stored false, and nothing is
            // uploaded.
            if(Utility.isInSharedPeferences(context,  "IS_IMAGE_UPLOAD_ENABLED")){

                if(Utility.getBooleanFromSharedPref(context,  "IS_IMAGE_UPLOAD_ENABLED")) {

                    ArrayList<SavedCropDto> mLocalStorageImages = databaseHelper.getImagesToUpload();
                    Log.v(TAG, "Images to upload  -  " + mLocalStorageImages.size());

                    for (int i = 0; i < mLocalStorageImages.size(); i++) {

                        Log.v(TAG, "uploading image at index - " + i);
                        // The path stored in getEncextra becomes the file sent; the file is not
                        // checked before the request is built.
                        final File mFileImage = new File(mLocalStorageImages.get(i).getEncextra());
                        // Each call waits for its response before the loop moves on.
                        uploadData(mLocalStorageImages.get(i).getUniquecropid(), mLocalStorageImages.get(i).getDistrorcode(), mLocalStorageImages.get(i).getBhucode(), mFileImage);
                    }
                }
            }
        } catch (Exception e){
            // An exception anywhere in the loop ends it, so the images after it wait for a later
            // run while doWork still returns success.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized covers building and executing the request. The response is handled before this
     * method returns.
     */
    private synchronized void uploadData(final String UniqueCropId, String DistCode, String BhuCode, File mFile) {

        // Sends one image as a multipart request and, when the server accepts it, updates that
        // record in the local database.
        Log.v(TAG, UniqueCropId + "----" + DistCode + "----" + BhuCode);

        // A new client is built for every image.
        RestClient mRestClient = new RestClient(getApplicationContext());
        // prepareFilePart reads the context field and names the form part "image"; it runs outside
        // the try, so a failure here reaches codeYouWantToRun's catch and ends its loop.
        Call<String> call = mRestClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode, Utility.prepareFilePart(context,"image", mFile, Uri.fromFile(mFile)));
        try {
            // execute blocks until the server answers, which keeps uploads one after another and
            // in list order.
            Response<String> response = call.execute();
            // Only this exact reply, ignoring case, counts as success; any other body, or a null
            // one, leaves the database untouched.
            if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")){
                Log.v(TAG, "deleting image path from local db");
                updateLocalDbImagePath(UniqueCropId);
            }
        } catch (Exception e) {
            // The exception detail is dropped, and the caller goes on to the next image.
            Log.v(TAG, "Failure");
        }
    }

    private void updateLocalDbImagePath(String uniqueCropId) {
        Log.v(TAG, "updating - " + uniqueCropId);
        // Relies on databaseHelper having been set by codeYouWantToRun.
        databaseHelper.updateImagePathAfterUpload(uniqueCropId);
    }

    private void uploadSelectedKhasra(final ArrayList<SavedCropDto> mList) {

        // Builds a comma-separated list of quoted khasra numbers; for numbers 12 and 15/2 it
        // becomes '12','15/2'. An empty list gives an empty string, and insertCropDetail is then
        // not called.
        Log.v(TAG, "Khasra to upload :" + mList.size());
        String lstkhasra = "";

        for (int i = 0; i < mList.size(); i++) {
            if (lstkhasra.equalsIgnoreCase("")) {
                lstkhasra = "'" + mList.get(i).getFkhasarano() + "'";
            } else {
                lstkhasra = lstkhasra + "," + "'" + mList.get(i).getFkhasarano() + "'";
            }
        }

        if (lstkhasra != null && !lstkhasra.equalsIgnoreCase("")) {
            insertCropDetail(lstkhasra);
        }
    }

    public void insertCropDetail(String mKhasraNo) {

        // Builds one UploadDataDto per khasra in mKhasraNo that has saved records and collects
        // them in multipleUserList.
        String currentSeasonID = databaseHelper.getCurrentSeason();
        RegistrationDto mRegistrationDto = databaseHelper.getRegistrationDetail();
        String mUserMobileNumber = mRegistrationDto.getUsermobile();
        String mImeiNo = mRegistrationDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1;

        // The list is replaced on every call, so requests from an earlier call are discarded.
        multipleUserList = new ArrayList<>();

        String deviceInfo = "";
        String UADMININFO = "";
        String SESSIONID = "";

        String GIRADMINDATA = "";
        String GIRTRANDATA = "";

        String mImagePathId = "";

        // Splitting '12','15/2' on commas gives '12' and '15/2' with their quotes kept, and each
        // is passed to the database lookup in that form.
        for (int s = 0; s < mKhasraNo.split(",").length; s++) {

            ArrayList<SavedCropDto> mListUserData = databaseHelper.getAllAddedRecordFromKhasraId("", mKhasraNo.split(",")[s], "");
            // A khasra with no saved records adds no request to the list.
            if (mListUserData.isEmpty()) continue;

            for (int i = 0; i < mListUserData.size(); i++) {

                String mDistroCode = mListUserData.get(i).getDistrorcode();
                String mTehroCode = mListUserData.get(i).getTehrorcode();
                String mRICircleCode = mListUserData.get(i).getRicirclecode();
                String mHalkaNumber = mListUserData.get(i).getHalkanumber();
                String villrorcode = mListUserData.get(i).getVillrorcode();
                String bhucode = mListUserData.get(i).getBhucode();

                // FNAME must not be null, since contains would then throw and end the whole
                // method.
                String FNAME = mListUserData.get(i).getFname();

                // '#' is the field separator of the upload format
                if(FNAME.contains("#"))
                    FNAME = FNAME.replace("#","");

                String FLANDRECORDID = mListUserData.get(i).getFlandrecordid();
                String IMEINO = mListUserData.get(i).getImeino();
                String FMOBILENO = mListUserData.get(i).getFmobileno();
                String FAADHARNO = mListUserData.get(i).getFaadharno();
                String FADDRESS = mListUserData.get(i).getFaddress();
                String FKHASARANO = mListUserData.get(i).getFkhasarano();
                String FKHASAREAREA = mListUserData.get(i).getFkhasaraarea();

                String CROPTYPE = mListUserData.get(i).getCroptype();
                String CROPID = mListUserData.get(i).getCropid();
                String CROPNAME = mListUserData.get(i).getCropname();
                String AREAINHACT = mListUserData.get(i).getAreainhact();
                try {
                    // A negative area such as -0.5 becomes 0.0; text that does not parse stays as
                    // it is, and only a stack trace is printed.
                    if(Double.parseDouble(AREAINHACT) < 0.0) AREAINHACT = "0.0";
                }catch (Exception e){
                    e.printStackTrace();
                }
                String SEASON = mListUserData.get(i).getSeason();
                String FSAMGRANO = mListUserData.get(i).getFsamgrano();

                String SITR_ID = mListUserData.get(i).getSitr_id();
                String CROPPATTERN = mListUserData.get(i).getCroppattern();
                String SOWINGMETHOD = mListUserData.get(i).getSowingmethod();
                String VERIETY = mListUserData.get(i).getVeriety();
                String CROPCATEGORY = mListUserData.get(i).getCropcategory();

                String UNIQUECROPID = mListUserData.get(i).getUniquecropid();
                String UNIQUESUBCROPID = mListUserData.get(i).getUniquesubcropid();

                String INTRODUCEDBY = mListUserData.get(i).getIntroducedby();

                // Null becomes an empty string here; other null fields are concatenated as the
                // text "null".
                if (INTRODUCEDBY == null) INTRODUCEDBY = "";

                String ACCEPTEDSTATUS = mListUserData.get(i).getAccepted_status();
                String KHASRAID = mListUserData.get(i).getKhasraid();
                String IRRIGATIONSYSTEM = mListUserData.get(i).getIrrigationsystem();

                String SOURCEIP = mListUserData.get(i).getSource_ip();
                String PMOBILENO = mListUserData.get(i).getPmobileno();
                String APPVERSION = mListUserData.get(i).getAppversion();

                String LANDTRANSACTIONORDER = mListUserData.get(i).getKhasraorder();
                String LANDTYPE = mListUserData.get(i).getLandtype();

                String SOWINGSEQ = mListUserData.get(i).getCropsowingseq();
                String SOWINGMONTH = mListUserData.get(i).getCropsowingmonth();
                String SOWINGYEAR = mListUserData.get(i).getCropsowingyear();

                String LATITUDE = mListUserData.get(i).getLatitude();
                String LONGITUDE = mListUserData.get(i).getLongitude();

                String MIXCROPRATIO = mListUserData.get(i).getMixcropratio();

                // Overwritten for each record, so the request carries the sitr_id of the khasra's
                // last record.
                mImagePathId = mListUserData.get(i).getSitr_id();

                String cropPurpose = mListUserData.get(i).getCropPurpose();

                String IRRIGATIONPATTERN = mListUserData.get(i).getIrrigationPattern();

                String CROPIMAGEBASE = mListUserData.get(i).getCropImageBase();

                String ISEUPARBHAV = mListUserData.get(i).getIseuparbhav();

                if (ISEUPARBHAV == null) ISEUPARBHAV = "";

                String ENCHROACHMENT = mListUserData.get(i).getEnchroachment();
                String ENCNAME = Utility.stripSeparators(mListUserData.get(i).getEncname());
                String ENCFATHERNAME = Utility.stripSeparators(mListUserData.get(i).getEncfatherName());
                String ENCADDRESS = Utility.stripSeparators(mListUserData.get(i).getEncaddress());
                String ENCDETAIL = Utility.stripSeparators(mListUserData.get(i).getEncdetail());

                // Each khasra's first record resets the strings and starts a new GIRTRANDATA, so
                // data from one khasra never carries into the next request.
                if (i == 0) {

                    deviceInfo = mRegistrationDto.getUsermobile() + "#" + mRegistrationDto.getUserimei1() + "#" + mRegistrationDto.getUserimei2();

                    // Ten fields joined by '#' with no trailing separator: district, tehsil, RI
                    // circle, halka, bhucode, user mobile, both SIM IMEIs, the literal "3.9.4" and
                    // the Firebase token.
                    GIRADMINDATA = mDistroCode + "#" + mTehroCode + "#" + mRICircleCode + "#" + mHalkaNumber + "#" + bhucode + "#" + mUserMobileNumber + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#" + "3.9.4" + "#" + FirebaseInstanceId.getInstance().getToken();

                    // Thirty-five fields, each followed by '#'. The order must stay the same as in
                    // the else branch. FNAME has '#' removed and the encroacher fields '#' and '$',
                    // so a '#' or '$' in any other field shifts the parsed fields.
                    GIRTRANDATA = FMOBILENO + "#" + FAADHARNO + "#" + FLANDRECORDID + "#" + FNAME + "#" + KHASRAID + "#" + FKHASARANO + "#" + LANDTRANSACTIONORDER + "#" +
                            FKHASAREAREA + "#" + LANDTYPE + "#" + INTRODUCEDBY + "#" + UNIQUECROPID + "#" + CROPID + "#" + CROPCATEGORY + "#" + CROPTYPE + "#" +
                            CROPNAME + "#" + AREAINHACT + "#" + CROPPATTERN + "#" + SOWINGMETHOD + "#" + VERIETY + "#" + IRRIGATIONSYSTEM + "#" + SOWINGSEQ + "#" +
                            SOWINGMONTH + "#" + SOWINGYEAR + "#" + LATITUDE + "#" + LONGITUDE + "#" + MIXCROPRATIO + "#" + cropPurpose + "#" + IRRIGATIONPATTERN + "#" +
                            CROPIMAGEBASE + "#" + ISEUPARBHAV + "#" + ENCHROACHMENT + "#" + ENCNAME + "#" + ENCFATHERNAME + "#" + ENCADDRESS + "#" + ENCDETAIL + "#";

                    // Both values are taken from the first record only; later records of the
                    // khasra do not change them.
                    UADMININFO = mDistroCode;
                    SESSIONID = currentSeasonID;

                } else {
                    // Further records of the same khasra are appended with '$' as record separator
                    GIRTRANDATA = GIRTRANDATA + "$" + FMOBILENO + "#" + FAADHARNO + "#" + FLANDRECORDID + "#" + FNAME + "#" + KHASRAID + "#" + FKHASARANO + "#" + LANDTRANSACTIONORDER + "#" +
                            FKHASAREAREA + "#" + LANDTYPE + "#" + INTRODUCEDBY  + "#" + UNIQUECROPID + "#" + CROPID + "#" + CROPCATEGORY + "#" + CROPTYPE + "#" +
                            CROPNAME + "#" + AREAINHACT + "#" + CROPPATTERN + "#" + SOWINGMETHOD + "#" + VERIETY + "#" + IRRIGATIONSYSTEM + "#" + SOWINGSEQ + "#" +
                            SOWINGMONTH + "#" + SOWINGYEAR + "#" + LATITUDE + "#" + LONGITUDE + "#" + MIXCROPRATIO + "#" + cropPurpose + "#" + IRRIGATIONPATTERN + "#" +
                            CROPIMAGEBASE + "#" + ISEUPARBHAV + "#" + ENCHROACHMENT + "#" + ENCNAME + "#" + ENCFATHERNAME + "#" + ENCADDRESS + "#" + ENCDETAIL + "#";
                }
            }

            // For two records of one khasra, GIRTRANDATA reads r1 fields each ending in '#', then
            // '$', then r2 fields each ending in '#'.
            UploadDataDto mRequest = new UploadDataDto();
            mRequest.setUdeviceinfo(deviceInfo);
            mRequest.setSeasoninfo(SESSIONID);
            mRequest.setUadmininfo(UADMININFO);
            mRequest.setGiradmindata(GIRADMINDATA);
            mRequest.setGirtrandata(GIRTRANDATA);
            mRequest.setImagepath(mImagePathId);

            multipleUserList.add(mRequest);
        }

        isNetworkAvailable();
    }

    /**
     * Reads the context field, so it throws if codeYouWantToRun has not run yet; returns true only
     * when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Holds the requests built by the latest insertCropDetail call.
     */
    ArrayList<UploadDataDto> multipleUserList;

    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {

        Log.v(TAG, "Uploaded khasra ");
        if (mResponseList.size() > 0) {

            for (int i = 0; i < mResponseList.size(); i++) {

                String mResponse = mResponseList.get(i);

                if (mResponse != null) {

                    try {

                        // A reply that is not JSON or lacks a key jumps to the catch, skipping the
                        // rest of that reply's entries while the later replies are still read.
                        JSONObject object = new JSONObject(mResponse);

                        Log.v(TAG, "resmsg :" + object.getString("ResponseMessage"));

                        // The top-level status must equal Success exactly, with case, while each
                        // ReturnMsg below is compared ignoring case.
                        if (object.getString("ResponseMessage").equals("Success")) {

                            JSONArray jsonArray = object.getJSONArray("ResMessage");

                            for (int j = 0; j < jsonArray.length(); j++) {

                                JSONObject json = jsonArray.getJSONObject(j);

                                // Each entry of ResMessage is handled alone; a message matching
                                // none of these branches, or Halka not Exists., changes nothing.
                                if (json.getString("ReturnMsg").equalsIgnoreCase("Crop detail successfully mapped.")) {

                                    String mLandOwnerId = json.getString("LandOwnerID");
                                    String mBhuCode = json.getString("Bhucode");

                                    // Both tables are marked "Yes" for the Bhucode and LandOwnerID
                                    // pair the server returns.
                                    databaseHelper.updateSavedCropDetailKhasraWise(mBhuCode, mLandOwnerId, "Yes");
                                    databaseHelper.updateUploadStatusFromKhasraId(mBhuCode, mLandOwnerId, "Yes");

                                } else if (json.getString("ReturnMsg").equalsIgnoreCase("Halka not Exists.")) {

                                } else if (json.getString("ReturnMsg").equalsIgnoreCase("IMEI not Exists.")) {

                                    // An unknown IMEI removes the local registration.
                                    databaseHelper.deleteRegisteredData();
                                } else if (json.getString("ReturnMsg").equalsIgnoreCase("MobileNo not Exists.")) {

                                    // The registration is deleted before DeviceStatus is read, so
                                    // a reply without DeviceStatus still leaves it deleted but
                                    // ends this reply's loop.
                                    databaseHelper.deleteRegisteredData();
                                    String mMobileNumber = object.getJSONArray("DeviceStatus").getJSONObject(0).getString("MobileNo");
                                } else if (json.getString("ReturnMsg").equalsIgnoreCase("Device not active.")) {

                                    // The IMEI comes from the first DeviceStatus entry; if it is
                                    // missing, the activation status is not set to "N".
                                    String IMEINo = object.getJSONArray("DeviceStatus").getJSONObject(0).getString("IMEINo");
                                    databaseHelper.updateActivationStatus(IMEINo, "N");
                                } else if (json.getString("ReturnMsg").equalsIgnoreCase("Mobile and IMEI Not Exists.")) {

                                    // As for an unknown IMEI or mobile number, the local
                                    // registration is removed.
                                    databaseHelper.deleteRegisteredData();

                                }
                            }
                        }

                    } catch (Exception e) {
                        // Databases calls sit inside this try, so a failure there is printed here
                        // as well.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
