package brivotia.revenue.app.localuser;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

import org.json.JSONObject;

public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    ListView cropListView;
    Button btnUpload;
    CardView card12No;
    Intent intent;
    DatabaseHelper dbHelper;
    String strKhasraNumber = "", strLandType = "", strKhasraID = "",strSowingLandArea="", strVillageCode = "",strVillageName="";
    String ACTIVITY = "";
    String strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    String strRemark = "";
    private LocationManager locationManager;
    LatLng centerLtLng;
    private double bufferDistance=0;

    /**
     * This shows the issue-report dialog with the given area. On submit, it records an issue entry
     * for the khasra, using the path that matches ACTIVITY.
     */
    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_report_issue, null);
        Button btnDialogSubmit = (Button) mView.findViewById(R.id.submit_issue_report);
        mBuilder.setView(mView);
        final AlertDialog infoDialog = mBuilder.create();

        TextView textViewRemainingArea = (TextView) mView.findViewById(R.id.txt_remaining_area);
        if(strTotakArea!=null){
            textViewRemainingArea.setText(strTotakArea+"");
        }
        infoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        btnDialogSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vSubmit) {
                RadioGroup radioGroup = (RadioGroup) mView.findViewById(R.id.radio_group);
                EditText editTextOtherType =mView.findViewById(R.id.etOtherIssueType);

                int selectedId = radioGroup.getCheckedRadioButtonId();
                // When no option is checked, getCheckedRadioButtonId returns -1 and no view is
                // found, so radioButton is null.
                RadioButton radioButton = (RadioButton) infoDialog.findViewById(selectedId);
                String strOther= editTextOtherType.getText().toString();
                // no selection counts as an empty issue type
                String strReportType = radioButton == null ? "" : radioButton.getText().toString();
                // This overwrites the field with the area shown in the dialog. The area checks
                // below read it, not a separate user entry.
                strSowingLandArea = textViewRemainingArea.getText().toString();

                if (strReportType.equalsIgnoreCase("")) {
                    Toast.makeText(EditKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {

                    // The save path depends on the value of ACTIVITY, compared ignoring case. Any
                    // other value saves nothing, even after a type is chosen.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        // The dialog text is rounded to three decimals, for example 1.23456
                        // becomes 1.235. Text that is not numeric makes Double.parseDouble throw
                        // NumberFormatException, and nothing in this handler catches it.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                        CropDetailDto crop = new CropDetailDto();
                        crop.setCropnameh("खसरा में बिसंगति");
                        crop.setCroptype("खसरा में बिसंगति");
                        crop.setCroppattern("खसरा में बिसंगति");
                        crop.setCropveriety("खसरा में बिसंगति");
                        crop.setCropid("खसरा में बिसंगति");

                        // The id is wrapped in single quotes because these lookups take a quoted
                        // id list. Here the list has one element.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String totalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        //Remaining Area
                        double remainingAreaTemp = Math.round((Double.parseDouble(totalArea) - Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;
                        //Total Area == remaining Area + Total Saved Area
                        double totalAreaOfSelectedKhasra = Math.round(Double.parseDouble(totalArea) * 1000) / 1000.0;
                        double totalReomaining = Math.round((remainingAreaTemp + Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;

                        if (Double.compare(totalAreaOfSelectedKhasra, totalReomaining) == 0) {
                            double totalUserEnteredSowingArea = Double.parseDouble(strSowingLandArea);// Get Sowing area enter by user
                            String strPreviousSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                            // An empty previous sowing area counts as 0.0, so the parse below does
                            // not throw.
                            strPreviousSowingArea = strPreviousSowingArea.equalsIgnoreCase("") ? "0.0" : strPreviousSowingArea;
                            // Rounding to five decimals removes floating-point noise from the sum.
                            // For example, 0.1 + 0.2 gives 0.30000000000000004, which becomes 0.3.
                            double totalSowingArea = Math.round((Double.parseDouble(strPreviousSowingArea) + totalUserEnteredSowingArea) * 100000) / 100000.0;

                            // This can only be true when the previous area is negative, or when
                            // rounding to five places brings the sum below the entered value. For
                            // example, 1.123454 + 0 rounds to 1.12345.
                            if (totalUserEnteredSowingArea > totalSowingArea) {

                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            }
                            else if (totalSowingArea > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // A value of zero or below means the insert failed. Only a
                                // positive result closes this screen.
                                long value = setDto(objLandRecordDto, crop, roundTotalAreaOfSelectedKhasra);
                                if (value <= 0) {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        // One selected khasra goes through the area checks. Several selections
                        // skip them and save each one with area 0.0. An empty selection also
                        // reaches that branch: the loop does nothing, but the success toast and
                        // the navigation still run.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                            CropDetailDto crop = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String totalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            //Remaining Area
                            double remainingAreaTemp = Math.round((Double.parseDouble(totalArea) - Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;
                            //Total Area == remaining Area + Total Saved Area
                            double totalAreaOfSelectedKhasra = Math.round(Double.parseDouble(totalArea) * 1000) / 1000.0;
                            double totalReomaining = Math.round((remainingAreaTemp + Double.parseDouble(totalSavedArea)) * 1000) / 1000.0;

                            if (Double.compare(totalAreaOfSelectedKhasra, totalReomaining) == 0) {
                                double totalUserEnteredSowingArea = Double.parseDouble(strSowingLandArea);// Get Sowing area enter by user
                                String strPreviousSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                                strPreviousSowingArea = strPreviousSowingArea.equalsIgnoreCase("") ? "0.0" : strPreviousSowingArea;
                                double totalSowingArea = Math.round((Double.parseDouble(strPreviousSowingArea) + totalUserEnteredSowingArea) * 100000) / 100000.0;

                                if (totalUserEnteredSowingArea > totalSowingArea) {

                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                }
                                else if (totalSowingArea > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    setDto(objLandRecordDto, crop, totalUserEnteredSowingArea);  // Save data in table
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent1 = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                                    intent1.putExtra("VILLAGE_NAME",strVillageName);
                                    // If LYKhasraListActivity is already on the back stack, the
                                    // activities above it are finished. The user returns to it
                                    // instead of stacking a new copy.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto objCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto objLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(objLandRecordDto, objCropDetailDto, 0.0);  // Save data in table
                            }
                            Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent1 = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                            intent1.putExtra("VILLAGE_NAME",strVillageName);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }

                }
            }
        });
        infoDialog.show();
    }

    /**
     * This returns local time as yyyy-MM-dd HH:mm:ss, or null if formatting throws.
     */
    private String getTimeStamp() {
        String date_time = null;
        try {
            String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
            date_time = sdf.format(date);
            Log.i("time :", date_time + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date_time;
    }


    /**
     * This handles each server reply for uploaded crop edits. Null entries are skipped. A
     * ResponseMessage other than "Success" is ignored silently. A parse or key error shows the
     * retry alert.
     */
    @Override
    public void resultInsertCropEditRequestData(ArrayList<String> mResponseList) {

        for (int i = 0; i < mResponseList.size(); i++) {
            String result = mResponseList.get(i);
            if (result != null) {
                try {
                    JSONObject parentObj = new JSONObject(result);
                    if (parentObj.getString("ResponseMessage").equals("Success")) {
                        JSONObject ResMessage = parentObj.getJSONObject("ResMessage");
                        // Return codes are compared as strings, ignoring case. Code 116 marks the
                        // edit as uploaded and queues the image upload work.
                        if (ResMessage.getString("ReturnCode").equalsIgnoreCase("116")) {
                            dbHelper.updateEditCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            showUploadAlert(ResMessage.getString("ReturnMsg"));
                            OneTimeWorkRequest uploadImageWork = new OneTimeWorkRequest.Builder(UploadImageWorker.class)

                                    .build();
                            WorkManager.getInstance().enqueue(uploadImageWork);
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("110")) {

                            // The order matters. Old added rows for this khasra are deleted, the
                            // "put_edit" rows are inserted in their place, and only then are the
                            // edit rows removed and the upload flags set.
                            dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");

                            for (int j = 0; j < mList.size(); j++) {
                                dbHelper.insertAddedRecord(mList.get(j), "");
                            }
                            dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(strVillageCode, strKhasraNumber, "Yes");
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "finish");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("111")) {
                            // Codes 111 and 112 pass "logout". Every other code, including unknown
                            // ones, passes "".
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "logout");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "logout");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("113")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("114")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else if (ResMessage.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(ResMessage.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }

    /**
     * This is the remark prompt shown before upload. It can only be dismissed through its buttons.
     * The remark is stored before either upload path runs.
     */
    private void customAlert() {
        // get prompt view
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(EditKhasraDetailActivity.this);
        View promptView = layoutInflaterAndroid.inflate(R.layout.prompt, null);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setView(promptView);

        final EditText edtRemark = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
        // setup a dialog window
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("जमा करें", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        strRemark = edtRemark.getText().toString();
                        // The button label decides the path. When it matches R.string.upload, the
                        // diversion check is skipped.
                        if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                            checkAndUpload();
                        } else {
                            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
                            String strCropId = "";
                            for (int i = 0; i < mList.size(); i++) {
                                // This builds a quoted, comma-separated id list. For example, ids
                                // 5 and 7 give '5','7'. No saved crops leave it empty.
                                strCropId += "'" + mList.get(i).getCropid() + "'";
                                if (i < mList.size() - 1) {
                                    strCropId += ",";
                                }
                            }
                            boolean isCropInList = dbHelper.isCropIdForDiversion(strCropId);
                            boolean isPvtBhuCode = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);
                            // The diversion dialog appears only for a private khasra whose crops
                            // are in the diversion list.
                            if (isPvtBhuCode && isCropInList) {
                                dialogIsDiversion(strVillageCode, strKhasraNumber);
                            } else {
                                checkAndUpload();
                            }
                        }
                    }
                })

                .setNegativeButton("रद्द करें",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create an alert dialog
        android.app.AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();

    }

    /**
     * This deletes a saved crop row after confirmation. The upload flag and the unique id are read
     * from the clicked row's own views.
     */
    @Override
    public void onDeleteButtonClick(View mView) {

        final String txtIsUpload = ((TextView) mView.findViewById(R.id.txt_is_upload)).getText().toString();
        final String txtCropUniqueId = ((TextView) mView.findViewById(R.id.txt_crop_unique_id)).getText().toString();


        // A row already marked "Yes" (in any case) cannot be deleted.
        if (txtIsUpload.equalsIgnoreCase("Yes")) {
            showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("चेतावनी !!");
            builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    String result = dbHelper.deleteAddedCropRecord(txtIsUpload, txtCropUniqueId, "edit");

                    showAlert(result, "");
                    dialog.dismiss();

                    // The list is reloaded with the khasra number, quoted like the other id-list
                    // lookups.
                    String strTempKhasraId = "'" + strKhasraNumber + "'";

                    // show the added crop list
                    ArrayList<SavedCropDto> mList1 = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strTempKhasraId, "edit");

                    CropListAdapter objAdapter1 = new CropListAdapter(EditKhasraDetailActivity.this, mList1);
                    cropListView.setAdapter(objAdapter1);
                    objAdapter1.notifyDataSetChanged();
                    visibilityOn();
                    refresh();

                    // The card is shown again unless the land type is "शासकीय".
                    if (!strLandType.equalsIgnoreCase("शासकीय")) {
                        card12No.setVisibility(View.VISIBLE);
                    }
                }
            });
            builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * This replaces whatever fragment is in mapviewFrameLayout with the khasra map. centerLtLng
     * must be set first, or reading latitude throws a NullPointerException. The buffer is whatever
     * getExtraAllowdDistance last stored, 0 if it never ran.
     */
    private void showMpsslrMap(String strVillageCode, String strKhasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", strVillageCode);
        bundle.putString("Khasranumber", strKhasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        bundle.putDouble("LATITUDE",centerLtLng.latitude);
        bundle.putDouble("LONGITUDE",centerLtLng.longitude);
        bundle.putDouble("BUFFER_DISTANCE_MTR",bufferDistance);

        ShowSelectedKhasraMap fragInfo = new ShowSelectedKhasraMap();
        fragInfo.setArguments(bundle);
        FragmentTransaction transaction = EditKhasraDetailActivity.this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mapviewFrameLayout, fragInfo).commit();
    }

    /**
     * This reads the first season's geotagging distance in metres from the stored JSON and also
     * stores it in bufferDistance. With no stored value, Gson returns null, the method returns
     * 0.0, and bufferDistance keeps its old value. An empty season list or a non-numeric distance
     * throws.
     */
    public double getExtraAllowdDistance(Context mContext, String key, String defValue) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("JSON", MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defValue);
        Gson gson = new Gson();
        AppVersionInfoResponse objSeasonInfo = gson.fromJson(value, AppVersionInfoResponse.class);
        double bufferAllowbleDistance=0.0;

        if (objSeasonInfo != null && !objSeasonInfo.equals("")) {
             bufferAllowbleDistance = objSeasonInfo != null ? Double.parseDouble(((SeasonInfo) objSeasonInfo.getSeasonInfo().get(0)).getGeotaggingdistanceinmtrs()) : 0.0;
             bufferDistance=bufferAllowbleDistance;
        }
        return  bufferAllowbleDistance;

    }
    /**
     * Both fine and coarse permissions must be granted. In that case this returns true even when a
     * provider is off, after asking to open location settings.
     */
    private boolean locationPermission() {

        //Check GPS permission
        int locationPermissionStatus = ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarseStatus = ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermissionStatus == PackageManager.PERMISSION_GRANTED && locationCoarseStatus == PackageManager.PERMISSION_GRANTED) {

            // GPS and network must both be enabled. If either one is off, the settings request is
            // shown.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(EditKhasraDetailActivity.this);
            }
            return true;
        } else {
            // Below API 23, denied permissions are not requested here. The result of the request
            // arrives under request code 4.
            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        4);

            }
            return false;

        }
    }
}
