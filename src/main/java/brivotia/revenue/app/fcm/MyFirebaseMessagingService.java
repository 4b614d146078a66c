/*
 * Receives Firebase data messages and acts on the "Method" in their payload: it syncs one
 * village's land records, wipes the app's data directory, or stores a farmer notification and
 * shows it. The sync is a chain of calls. codeYouWantToRun starts LandInfoAsync, resultLandInfo
 * replaces the village's land records, and syncAsync then posts to the web service and merges the
 * uploaded crop records it returns. resultGirdawriMobileNumber starts OldNonCropDataAsync, and
 * resultOldNonCropData stores its crop rows and shows a notification that opens the dashboard.
 * sendNotification sets the fields strVillageCode, bundle, notificationTitle and
 * notificationMessage, and the later callbacks read them, so a newer message overwrites them for
 * any chain still running.
 */
package brivotia.revenue.app.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.background.LandInfoAsync;
import brivotia.revenue.app.girdavari.background.OldNonCropDataAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.GetUploadedRecords;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.NotificationDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.NotificationDetailActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultGirdawriMobileNumber;
import brivotia.revenue.app.girdavari.interfaces.ResultLandInfo;
import brivotia.revenue.app.girdavari.interfaces.ResultOldNonCropData;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements ResultLandInfo, ResultOldNonCropData, ResultGirdawriMobileNumber {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * sendNotification and codeYouWantToRun each replace this with a new DatabaseHelper, and the
     * callbacks use whichever was set last. The farmer branch uses DatabaseHelper.getInstance
     * instead.
     */
    DatabaseHelper databaseHelper;
    /**
     * Request body built by syncAsync. The local jsonObject variables in sendNotification,
     * resultLandInfo and resultOldNonCropData shadow it.
     */
    JSONObject jsonObject;
    /**
     * sendNotification recreates this empty for each message, and resultOldNonCropData adds
     * ServiceURL to it before notifying.
     */
    Bundle bundle;

    /**
     * The service itself, used as the Context and passed to the async tasks it starts, since it
     * implements their result interfaces.
     */
    MyFirebaseMessagingService context = MyFirebaseMessagingService.this;
    /**
     * Taken from the payload's "Bhucode". Each sync step, and the LastSyncTime setting key, uses
     * it.
     */
    private String strVillageCode;
    /**
     * Title and text from the latest notificationObj. resultOldNonCropData reuses them when it
     * shows its notification.
     */
    String notificationTitle="";
    String notificationMessage="";

    /**
     * Rebuilds the data map as one JSON object. Values that start with "{" after trimming become
     * nested objects, so sendNotification can read them with getJSONObject. For example,
     * notificationObj = {"title":"A","text":"B"} becomes an object, while a plain value such as
     * "x" stays a string.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data message carries "notificationObj" and "payload", each a JSON text.
        if (remoteMessage.getData().size() > 0) {
            JSONObject body = new JSONObject();
            try {
                for (java.util.Map.Entry<String, String> e : remoteMessage.getData().entrySet()) {
                    String v = e.getValue();
                    body.put(e.getKey(), v != null && v.trim().startsWith("{") ? new JSONObject(v) : v);
                }
            } catch (JSONException e) {
                // A bad nested value stops the loop, but the entries put before it are still
                // passed on to sendNotification.
                e.printStackTrace();
            }
            sendNotification(body.toString());
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Reads notificationObj into the title and message fields, then branches on payload.Method.
     * SyncLandRecordData with DoSync true starts the land record sync, and ClearAppData with
     * DoClear true wipes the data directory. Anything else is treated as a farmer notification
     * that is saved and shown. Every JSON error and every other exception is caught here and only
     * printed.
     */
    private void sendNotification(String messageBody) {

        bundle=new Bundle();

            try {
                JSONObject jsonObject = new JSONObject(messageBody);

                // getJSONObject throws when the key is absent or not an object, so a message
                // without notificationObj goes to the catch and nothing below it runs.
                JSONObject notificationObj = jsonObject.getJSONObject("notificationObj");

                if (notificationObj != null) {
                    notificationTitle = notificationObj.getString("title");
                    notificationMessage = notificationObj.getString("text");
                }

                if (jsonObject.has("payload")) {

                    JSONObject payload = jsonObject.getJSONObject("payload");

                    Log.e("payloadObj",""+payload);

                    // Method is compared exactly. A missing or different value, or a sync or clear
                    // request whose flag is false, gets no further handling unless it falls to the
                    // farmer branch.
                    if (payload.has("Method") && payload.getString("Method").equals("SyncLandRecordData")) {
                        if (payload.has("DoSync") && payload.getBoolean("DoSync")) {

                            databaseHelper = new DatabaseHelper(context);
                            // The key is "Bhucode" with a lower-case c, while the farmer branch
                            // reads "BhuCode".
                            strVillageCode = payload.getString("Bhucode");
                            // Only starts the chain. The land data arrives later through
                            // resultLandInfo.
                            codeYouWantToRun();
                        }
                    }else if (payload.has("Method") && payload.getString("Method").equals("ClearAppData")) {
                        if (payload.has("DoClear") && payload.getBoolean("DoClear")) {
                            clearApplicationData();
                        }
                    }else {
                        //send notification to the farmer
                        NotificationDto notificationDto = new NotificationDto();

                        // Each getString throws if its key is absent, so all six keys must be
                        // present before anything is stored or shown.
                        notificationDto.setKhasraArea(payload.getString("KhasraArea"));
                        notificationDto.setKhasraNo(payload.getString("KhasraNo"));
                        notificationDto.setNotificationCategory(payload.getString("NotificationCategory"));
                        notificationDto.setBhuCode(payload.getString("BhuCode"));
                        notificationDto.setFarmerName(payload.getString("FarmerName"));
                        notificationDto.setServiceURL(payload.getString("ServiceURL"));

                        long notificationId = DatabaseHelper.getInstance(this).insertFarmerNotificationDetail(notificationDto);
                        Log.e("insertFarmerNoti", "" + notificationId);
                        // insert returns -1 on failure. Any other value shows the notification.
                        if (notificationId == -1) {
                            Toast.makeText(context, "Error!!!", Toast.LENGTH_SHORT).show();
                        } else {
                            // The bundle holds only PAYLOAD, so mShowNotification's ServiceURL
                            // lookup gets null rather than "", and the notification opens
                            // NotificationDetailActivity.
                            bundle.putSerializable("PAYLOAD", notificationDto);

                            mShowNotification(bundle, notificationTitle, notificationMessage);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Builds a compat notification that opens NotificationDetailActivity with the given extras, on
     * the channel named by app_name. It does not create that channel itself. It posts with id 0,
     * so each call replaces the previous notification it posted.
     */
    private void showNotification(Bundle bundle,String messageTitle, String messageBody) {
        Intent intent = new Intent(this, NotificationDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // With request code 0, Android returns an existing matching PendingIntent if one is
        // still alive (intent matching ignores extras); FLAG_UPDATE_CURRENT puts this message's
        // extras into it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notificationBuilder.setSmallIcon(R.drawable.icon_notification);
        }
        else
        {
            notificationBuilder.setSmallIcon(R.drawable.icon_notification);

        }

            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            // The title is always prefixed, so a title "Alert" reads "Revenue App - Alert".
            notificationBuilder.setContentTitle("Revenue App" +" - "+messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Shows a notification whose tap target depends on the bundle's ServiceURL. It uses the
     * platform builder and fixed id 1, separate from showNotification's id 0.
     */
    private void mShowNotification(Bundle bundle,String messageTitle, String messageBody) {
        String channelId = getString(R.string.app_name);
        String channelDescription = getString(R.string.app_name);


        Intent intent;
        // Only an exact "" picks DashboardActivity. resultOldNonCropData sets "" and gets the
        // dashboard, while null (as in the farmer branch) or any other value gets
        // NotificationDetailActivity.
        if(("").equals(bundle.getString("ServiceURL"))) {
            intent = new Intent(this, DashboardActivity.class);
        }else{
            intent = new Intent(this, NotificationDetailActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // Request code 0 applies here too, and it is shared with showNotification. A live
        // PendingIntent for the same activity is reused, with this notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android O and later a notification without a registered channel is not shown, so the
        // channel id is set here and the channel is created before notify.
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle("Revenue App" +" - "+messageTitle);
        builder.setContentText(messageBody);
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setChannelId(channelId);


        NotificationManager manager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id again does not change its importance, so the
            // settings from the first creation stay in force.
            NotificationChannel channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // A newer notification from this method replaces the one still on screen with the same id.
        manager.notify(1, builder.build());
    }

    /**
     * Step one of the village sync. It needs strVillageCode to be set already, as sendNotification
     * does just before calling it.
     */
    public void codeYouWantToRun() {
        try {
            Log.d(TAG, "DownloadLandRecordService Started");

            context = MyFirebaseMessagingService.this;
            databaseHelper = new DatabaseHelper(context);
            // With no connected network nothing starts, and the sync request has no further
            // effect.
            if (isNetworkAvailable()) {

                RegistrationDto regdt = databaseHelper.getRegisteredMobileAndDist();
                String season = databaseHelper.getCurrentSeason();
                Log.d(TAG, "Calling LandInfoAsync");
                // The device argument joins the mobile and both SIM IMEI fields with "#". Mobile M
                // and IMEIs I1, I2 give "M#I1#I2", and a null static IMEI is written as the text
                // "null".
                new LandInfoAsync(context).execute(strVillageCode, regdt.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, regdt.getDistcode(), season);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the land info response. On "Success" with a non-empty KhasraInfo it replaces the
     * village's land records, marks the village downloaded, and then starts syncAsync if a network
     * is available. A null or empty output, any other message, or an empty array changes nothing.
     */
    @Override
    public void resultLandInfo(String output) {
        Log.e(TAG, "resultLandInfo : " + output);
        ArrayList<RegistrationDto> patwariList = new ArrayList<>();
        if (output != null && !output.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(output);
                String responseMessage = jsonObject.getString("ResponseMessage");
                ArrayList<LandRecordDto> arrLrecord = new ArrayList<LandRecordDto>();
                if (responseMessage.equalsIgnoreCase("Success")) {
                    JSONArray khasraInfo = jsonObject.getJSONArray("KhasraInfo");
                    if (khasraInfo.length() > 0) {
                        // Old rows are deleted before the new ones are parsed. If any entry lacks
                        // one of the keys below, getString throws, the insert is skipped, and the
                        // village stays empty and marked "No".
                        int result = databaseHelper.deleteLandReocrdOfVillage(strVillageCode); //remove land record of village
                        if (result >= 0) {
                            databaseHelper.updateVillageList(strVillageCode, "No"); //mark village as not downloaded once its old data is deleted
                        }

                        for (int i = 0; i < khasraInfo.length(); i++) {
                            JSONObject c = khasraInfo.getJSONObject(i);

                            LandRecordDto recordDto = new LandRecordDto();
                            recordDto.setArea(c.getString("areainha"));
                            recordDto.setBhuCode(c.getString("bhucode"));
                            recordDto.setDistrictCode(c.getString("districtcode"));
                            recordDto.setHalkaNumber(c.getString("halkanumber"));
                            recordDto.setKhasra_and_area(c.getString("khasraandarea"));
                            recordDto.setKhasraNumber(c.getString("khasranumber"));
                            recordDto.setLandHolderName(c.getString("landownername"));
                            recordDto.setLandHolderId(c.getString("landownnerid"));
                            recordDto.setRiCircleCode(c.getString("ricirclecode"));
                            recordDto.setTehsilCode(c.getString("tehsilcode"));
                            recordDto.setVillcode(c.getString("villcode"));
                            recordDto.setKhasraid(c.getString("khasraid"));
                            recordDto.setLandtype(c.getString("landtype"));
                            recordDto.setOwnertype(c.getString("ownertype"));
                            recordDto.setIs_upload(c.getString("is_upload"));
                            recordDto.setKhasraorder(c.getString("khasraorder"));
                            recordDto.setIsgeotag(c.getString("isgeotag"));
                            recordDto.setLatitude(c.getString("latitude"));
                            recordDto.setLongitude(c.getString("longitude"));
                            recordDto.setIs_diverted(c.getString("IS_DIVERTED"));
                            recordDto.setRentAmt(c.getString("RentAmt"));
                            arrLrecord.add(recordDto);
                        }

                        // The flag update and the "Yes" mark come only after the whole list is
                        // inserted, so "Yes" means the insert was reached.
                        databaseHelper.insertLandRecord(arrLrecord);

                        databaseHelper.updateIsUpdateFlagInCropAsLandRecord(strVillageCode);

                        databaseHelper.updateVillageList(strVillageCode, "Yes"); //update download status of village after the records are inserted

                        //Now Call SyncAsync
                        if (isNetworkAvailable()) {
                            RegistrationDto regdt = databaseHelper.getRegisteredMobileAndDist();

                            String season = databaseHelper.getCurrentSeason();
                            Log.d(TAG, "Calling SyncAsync");
                            // syncAsync builds its request from the stored registration and season
                            // itself, and uses only the village code argument.
                            syncAsync(strVillageCode, regdt.getUsermobile(), regdt.getDistcode(), season);

                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Saves the mobile number list, then starts OldNonCropDataAsync with the same argument layout
     * as LandInfoAsync. Its result comes back through resultOldNonCropData.
     */
    @Override
    public void resultGirdawriMobileNumber(String output) {
        databaseHelper.saveFarmerMobileNumberList(output);
            RegistrationDto regdt = databaseHelper.getRegisteredMobileAndDist();

            String season = databaseHelper.getCurrentSeason();
            Log.d(TAG, "Calling OldNonCropDataAsync");

            OldNonCropDataAsync oldNonCropAsync = new OldNonCropDataAsync(context);
            oldNonCropAsync.execute(strVillageCode, regdt.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, regdt.getDistcode(), season);
    }

    /**
     * Parses OldNonCropData into crop rows, inserts them, and refreshes the land owner ids for the
     * village. It then shows the stored title and message as a notification that opens the
     * dashboard. Exceptions in parsing or storing are caught and printed.
     */
    @Override
    public String resultOldNonCropData(String output) {
        Log.e(TAG, " resultOldNonCropData : " + output);
        if (output != null) {
            try {

                JSONObject jsonObject = new JSONObject(output);
                JSONArray oldNonCropData = jsonObject.getJSONArray("OldNonCropData");

                ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<>();
                for (int i = 0; i < oldNonCropData.length(); i++) {

                    JSONObject cropData = oldNonCropData.getJSONObject(i);

                    SavedCropDto savedCropDto = new SavedCropDto();
                // Asks the crop table whether this khasra already exists for this bhucode before a
                // row is built from the entry.
                String is_available=databaseHelper.checkKhasraInfoFromCropTbl(cropData.getString("fkhasarano"), cropData.getString("bhucode"));

                if(is_available =="No"){
                    savedCropDto.setAppversion(cropData.getString("appversion"));
                    savedCropDto.setDistrorcode(cropData.getString("distrorcode"));
                    savedCropDto.setTehrorcode(cropData.getString("tehrorcode"));
                    savedCropDto.setRicirclecode(cropData.getString("ricirclecode"));
                    savedCropDto.setHalkanumber(cropData.getString("halkanumber"));
                    savedCropDto.setBhucode(cropData.getString("bhucode"));
                    savedCropDto.setFname(cropData.getString("fname"));
                    savedCropDto.setFlandrecordid(cropData.getString("flandrecordid"));
                    savedCropDto.setImeino(cropData.getString("imeino"));
                    savedCropDto.setFmobileno(cropData.getString("fmobileno"));
                    savedCropDto.setFaadharno(cropData.getString("faadharno"));
                    savedCropDto.setCropsowingmonth(cropData.getString("cropsowingmonth"));
                    savedCropDto.setCropsowingyear(cropData.getString("cropsowingyear"));
                    savedCropDto.setCropsowingseq(cropData.getString("cropsowingseq"));
                    savedCropDto.setFkhasarano(cropData.getString("fkhasarano"));
                    savedCropDto.setFkhasaraarea(cropData.getString("fkhasaraarea"));
                    savedCropDto.setCroptype(cropData.getString("croptype"));
                    savedCropDto.setCropid(cropData.getString("cropid"));
                    savedCropDto.setCropname(cropData.getString("cropname"));
                    savedCropDto.setAreainhact(cropData.getString("areainhact"));
                    savedCropDto.setIsupload(cropData.getString("is_upload"));
                    savedCropDto.setCroppattern(cropData.getString("croppattern"));
                    savedCropDto.setSowingmethod(cropData.getString("sowingmethod"));
                    savedCropDto.setVeriety(cropData.getString("veriety"));
                    savedCropDto.setCropcategory(cropData.getString("crop_category"));
                    savedCropDto.setUniquecropid(cropData.getString("unique_crop_id"));
                    savedCropDto.setKhasraid(cropData.getString("khasraid"));
                    savedCropDto.setIrrigationsystem(cropData.getString("irrigationsystem"));
                    savedCropDto.setIntroducedby(cropData.getString("introduceby"));
                    savedCropDto.setKhasraorder(cropData.getString("khasraorder"));
                    savedCropDto.setLandtype(cropData.getString("landtype"));
                    savedCropDto.setLatitude(cropData.getString("latitude"));
                    savedCropDto.setLongitude(cropData.getString("longitude"));
                    savedCropDto.setMixcropratio(cropData.getString("mixcropratio"));
                    savedCropDto.setPmobileno(cropData.getString("pmobileno"));
                    savedCropDto.setCropPurpose(cropData.getString("croppurpose"));
                    savedCropDto.setIrrigationPattern(cropData.getString("irrigationpattern"));
                    savedCropDto.setCropImageBase(cropData.getString("cropimagebase64"));
                    savedCropDto.setIseuparbhav(cropData.getString("iseuparbhav"));
                    savedCropDto.setEnchroachment(cropData.getString("enctype"));
                    savedCropDto.setEncname(cropData.getString("encname"));
                    savedCropDto.setEncfatherName(cropData.getString("encfname"));
                    savedCropDto.setEncaddress(cropData.getString("encaddress"));
                    savedCropDto.setEncdetail(cropData.getString("encdetail"));

                    savedCropDtoArrayList.add(savedCropDto);
                }
                }
                // The insert happens after the loop, so a key missing from any entry throws before
                // it and no rows from this response are stored.
                databaseHelper.insertAddedRecordByList(savedCropDtoArrayList);

                databaseHelper.updateLandOwnerIdInSavedCropTbl(strVillageCode);



            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs after the try, so the notification is shown even when output is null or
        // parsing failed. ServiceURL "" sends the tap to DashboardActivity.
        bundle.putString("ServiceURL","");
            mShowNotification(bundle, notificationTitle, notificationMessage);
        // The returned String is always null.
        return null;
    }

    /* Check network */
    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline here.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /* Deletes everything in the app's data directory except "lib" */
    public void clearApplicationData() {
        // The cache directory's parent is the app's own data directory, so the loop below visits
        // every top-level entry in it.
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "File /data/data/APP_PACKAGE/" + s + " DELETED");
                }
            }
        }
    }

    /**
     * Deletes depth-first and stops at the first failure. For a/b/c.txt it deletes c.txt, then b,
     * then a, and returns false at once if any of them fails, leaving the remaining entries in
     * place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file is deleted directly, and a directory is deleted here once its children are
        // gone.
        return dir.delete();
    }

    /**
     * Last step of the village sync. It asks the server for records already uploaded for the
     * village and merges them into the local crop table. It then records the sync date under the
     * key strVillageCode + "LastSyncTime".
     */
    private void syncAsync(String villcode, String udeviceinfo, String uadmininfo, String seasoninfo) {


        try {
            jsonObject = new JSONObject();
            // Device info is "mobile#imei1#imei2" from the stored registration, and the district
            // and season are prefixed with "" so they are sent as text.
            RegistrationDto registeredInfo = databaseHelper.getRegistrationDetail();
            jsonObject.put("villcode", villcode);
            jsonObject.put("udeviceinfo", registeredInfo.getUsermobile() + "#" + registeredInfo.getUserimei1() + "#" + registeredInfo.getUserimei2());
            jsonObject.put("uadmininfo", "" + registeredInfo.getDistcode());
            jsonObject.put("seasoninfo", "" + databaseHelper.getCurrentSeason());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue returns at once. The callbacks below run when the request completes, and by then
        // strVillageCode may already belong to a newer message.
        new RestClient(getApplicationContext()).getWebService().getUploadedRecordByPatwari(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<GetUploadedRecords>() {
            @Override
            public void onResponse(Call<GetUploadedRecords> call, Response<GetUploadedRecords> response) {

                ArrayList<SavedCropDto> dataList = new ArrayList<>();
                // A null body, as from an HTTP error, skips everything, including the toast and
                // the sync time.
                if (response.body() != null) {

                    GetUploadedRecords saoResModel = response.body();
                    if (saoResModel.getResponseMessage().equalsIgnoreCase("Success")) {

                        dataList = saoResModel.getUploadedRecords();
                        if (dataList != null) {

                            if (dataList.size() > 0) {
                                String faadharNoList = "";
                                for (int i = 0; i < dataList.size(); i++) {
                                    SavedCropDto recordDto = dataList.get(i);
                                    // sqlEscapeString wraps each value in single quotes and
                                    // doubles any quote inside it, so 12 and 34 give the list
                                    // "'12','34'" for use inside an SQL IN clause.
                                    String quotedAadhar = DatabaseUtils.sqlEscapeString(String.valueOf(recordDto.getFaadharno()));
                                    if (i == 0) {
                                        faadharNoList = quotedAadhar;
                                    } else {
                                        faadharNoList += "," + quotedAadhar;
                                    }

                                }
                                // Both calls get the same quoted list and run before the server
                                // records are inserted, so local copies of those records are
                                // cleared or flagged first.
                                databaseHelper.deleteUploadedRecordWhileSync(strVillageCode, faadharNoList, "Yes");

                                databaseHelper.updateIsUploadFlagForCropTbl(strVillageCode, faadharNoList);
                            }

                            // A PATWARI user keeps each record's upload flag. For other users only
                            // records introduced by "S" keep it, and the rest are set to "No". The
                            // registration is read again for every record.
                            for (SavedCropDto recordDto : dataList) {
                                if(databaseHelper.getRegistrationDetail().getUsertype().equalsIgnoreCase("PATWARI")){
                                    recordDto.setIsupload(recordDto.getIsupload());
                                }else{
                                    if(recordDto.getIntroducedby().equalsIgnoreCase("S")){
                                        recordDto.setIsupload(recordDto.getIsupload());
                                    }else{
                                        recordDto.setIsupload("No");
                                    }

                                }

                            }

                            // A null list skips all of this, but the success toast and the sync
                            // time below still apply.
                            databaseHelper.insertAddedRecordByList(dataList);

                            // Marks the village's upload status "No" after the merge, then
                            // refreshes the owner ids and farmer profiles from the merged rows.
                            databaseHelper.updateUploadStatusOfVillage(strVillageCode, "No");


                            databaseHelper.updateLandOwnerIdInSavedCropTbl(strVillageCode);

                            databaseHelper.insertFarmerProfileData(strVillageCode);

                            Toast.makeText(MyFirebaseMessagingService.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MyFirebaseMessagingService.this, " गांव का डाटा सफलतापूर्वक डाउनलोड हुआ", Toast.LENGTH_LONG).show();
                        }


                        // The date is formatted with DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH and
                        // stored per village, so each village keeps its own last sync time.
                        Utility.setSetting(MyFirebaseMessagingService.this, strVillageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                    } else if (saoResModel.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                        // The message must match, ignoring case, this text with its double space.
                        // This case also saves the sync time.
                        Toast.makeText(MyFirebaseMessagingService.this , "खसरा रिकॉर्ड डाउनलोड संपन्न|",Toast.LENGTH_LONG).show();
                        Utility.setSetting(MyFirebaseMessagingService.this, strVillageCode + "LastSyncTime", DateUtil.changeLocalDateFormat(new Date(), DateUtil.FORMAT_DD_MM_YYYY_FRONT_SLASH));
                    } else {
                        // Any other response message is shown as it is, and no sync time is saved.
                        Toast.makeText(MyFirebaseMessagingService.this, saoResModel.getResponseMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            // Network and conversion failures are ignored: there is no toast, no retry and no
            // LastSyncTime update.
            @Override
            public void onFailure(Call<GetUploadedRecords> call, Throwable t) {
            }
        });

    }

}
