package brivotia.revenue.app.supervisor.activity;

import android.content.DialogInterface;
import android.location.LocationListener;
import android.util.Log;
import android.view.View;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

import org.json.JSONObject;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        LocationListener {
    DatabaseHelper dbHelper;

    String strKhasraNumber = "";
    String strVillageCode = "";

    /**
     * Non-cancelable, so OK is the only way out; it flags the crop list to refresh and closes this
     * screen.
     */
    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        //Setting title and message and performing action on button click
        builder.setTitle(getString(brivotia.revenue.app.R.string.information));

        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        AddedCropListFragment.isRefresh = true;
                        finish();

                    }
                });
        //Creating dialog box
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns local time as "yyyy-MM-dd HH:mm:ss" (24-hour, 19 characters), or null if formatting
     * throws.
     */
    private String getTimeStamp() {
        String timeStamp = null;
        try {
            timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            Log.i("time :", timeStamp + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /********
     * Responses from Update Crop Info
     **************/
    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        // Each response is handled on its own; null entries are skipped, and a response whose
        // ResponseMessage is not "Success" produces no alert at all.
        for (int i = 0; i < mResponseList.size(); i++) {

            String mResponse = mResponseList.get(i);

            if (mResponse != null) {

                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    if (jsonObject.getString("ResponseMessage").equals("Success")) {
                        JSONObject resObj = jsonObject.getJSONObject("ResMessage");

                        // Only code 110 marks the data uploaded; every other code just shows the
                        // server's ReturnMsg.
                        if (resObj.getString("ReturnCode").equalsIgnoreCase("110")) {
                            // The server's LandOwnerID is used as the khasra id for the second
                            // status update.
                            String strKhasraID = resObj.getString("LandOwnerID");

                            // saved crop detail with upload status yes.
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");

                            // upload status update by khasra id
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraID, "Yes");

                            // set introduced-by to P for the farmer crop entry
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                            // The alert is shown before the worker is enqueued; the screen closes
                            // only when the user presses OK.
                            showUploadAlert(resObj.getString("ReturnMsg"));

                            // start work request for uploading pending media
                            OneTimeWorkRequest uploadWorkRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                            .build();
                            //enqueue work-manager
                            WorkManager.getInstance()
                                    .enqueue(uploadWorkRequest);

                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("111")) {
                            // Codes 111 and 112 log the user out once OK is pressed; all other
                            // non-success codes only dismiss the dialog and leave the screen open.
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "logout");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "logout");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("113")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("114")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");

                        } else {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");

                        }
                    }
                } catch (Exception jEx) {
                    // Any parse or missing-key failure, including one thrown during the database
                    // updates, ends in this retry message, which also closes the screen.
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }

    }

    public void insertUpdateStatus(String alertMsg, final String status) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        //Setting title and message and performing action on button click
        builder.setTitle("जानकारी");

        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Matched ignoring case, so any casing of "logout" triggers the logout.
                        if (status.equalsIgnoreCase("logout")) {
                            updateLogoutStatus();
                        }
                        if (status.equalsIgnoreCase(""))
                            dialog.cancel();
                        else
                            dialog.cancel();
                    }
                });
        //Creating dialog box
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }
}
