package brivotia.revenue.app.girdavari.girdavari_v2;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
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

/**
 * Edits the crop entries of a khasra, records khasra discrepancy reports and handles the server
 * replies to edit uploads.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData,
        CropListAdapter.ItemActionListener {
    Button btnUpload;
    String strKhasraNumber = "",
            strLandType = "", strKhasraID = "",
            strSowingLandArea = "", strVillageCode = "", strVillageName = "";
    CardView card12No;
    ListView cropListView;
    DatabaseHelper dbHelper;
    Intent intent;
    LatLng centerLtLng;
    String ACTIVITY = "", strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    String strRemark = "";

    private LocationManager locationManager;

    /**
     * Returns true once both permissions are granted, even when GPS or network location is off. In
     * that case the settings prompt is shown. Returns false while permissions are missing.
     */
    private boolean locationPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled && networkEnabled) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(EditKhasraDetailActivity.this);
            }

            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 4 identifies this request in the permission result callback. Below
                // API 23 nothing is requested and false is returned.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
            }
            return false;
        }
    }

    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_report_issue, null);
        Button btnAddFeature = dialogView.findViewById(R.id.submit_issue_report);
        builder.setView(dialogView);
        final AlertDialog alertDialogS = builder.create();
        TextView txtRemArea = dialogView.findViewById(R.id.txt_remaining_area);
        if (strTotakArea != null) {
            txtRemArea.setText(strTotakArea + "");
        }

        alertDialogS.setOnCancelListener(dialog -> {

        });
        btnAddFeature.setOnClickListener(v -> {
            RadioGroup rg = dialogView.findViewById(R.id.radio_group);

            EditText edtRemark = dialogView.findViewById(R.id.edt_remark);
            // With no selection the checked id is -1, so rb is null.
            RadioButton rb = alertDialogS.findViewById(rg.getCheckedRadioButtonId());
            String strRemark = edtRemark.getText().toString();
            // No selection leaves the type empty so the prompt below is shown
            String strInfoType = rb == null ? "" : rb.getText().toString();
            // The displayed remaining area becomes the sowing area. It must parse as a decimal,
            // because Double.parseDouble is applied to it below.
            strSowingLandArea = txtRemArea.getText().toString();

            if (strInfoType.equalsIgnoreCase("")) {
                Toast.makeText(this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else {
                // ACTIVITY selects which caller's save path runs. An unmatched value saves
                // nothing.
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                    // Rounds to 3 decimals, for example 1.23456 becomes 1.235.
                    roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    // Every crop field gets the same discrepancy label, so the row is stored as a
                    // khasra discrepancy rather than as a crop.
                    cropDetailDto.setCropnameh("खसरा में बिसंगति");
                    cropDetailDto.setCroptype("खसरा में बिसंगति");
                    cropDetailDto.setCroppattern("खसरा में बिसंगति");
                    cropDetailDto.setCropveriety("खसरा में बिसंगति");
                    cropDetailDto.setCropid("खसरा में बिसंगति");
                    // The helper takes a quoted id list, so the single id is wrapped in single
                    // quotes.
                    String areaUsingKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    // The remaining area is rounded to 3 decimals. The check below only proceeds
                    // when remaining plus sown equals the khasra area at that precision. For
                    // example, 2.5 - 1.2 = 1.3, and 1.3 + 1.2 = 2.5 matches. When they differ,
                    // nothing is saved and no message is shown.
                    double remArea = Double.parseDouble(areaUsingKhasraIds) - Double.parseDouble(sowingAreaFromKhasraId);
                    remArea = Math.round(remArea * 1000.0) / 1000.0;
                    double roundKhasraArea = Math.round(Double.parseDouble(areaUsingKhasraIds) * 1000.0) / 1000.0;
                    double roundSeededArea = Math.round((remArea + Double.parseDouble(sowingAreaFromKhasraId)) * 1000.0) / 1000.0;
                    if (Double.compare(roundKhasraArea, roundSeededArea) == 0) {

                        double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                        String seededArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        // An empty result means nothing is sown yet, so it counts as zero.
                        if (seededArea.equalsIgnoreCase("")) {
                            seededArea = "0.0";
                        }
                        double totalSeededArea = Double.parseDouble(seededArea);
                        // Rounds to 5 decimals, for example 1.2 + 0.4 gives 1.6 rather than a
                        // binary tail such as 1.6000000000000001.
                        double net_seeded_area = Math.round((roundSetAreaInHect + totalSeededArea) * 100000.0) / 100000.0;
                        // This can only be true when the stored seeded area is negative, because
                        // net_seeded_area is the entered area plus the stored one, rounded to 5
                        // decimals.
                        if (roundSetAreaInHect > net_seeded_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (net_seeded_area > Double.parseDouble(areaUsingKhasraIds)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // This branch saves the area rounded to 3 decimals and finishes only
                            // when a row was written. The KhasraListActivity branch passes the
                            // unrounded entered area.
                            long rows = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            if (rows > 0) {
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    // With exactly one khasra selected, the area checks run. With several
                    // selected, each is saved with area 0.0 and no checks.
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String areaUsingKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double remArea = Double.parseDouble(areaUsingKhasraIds) - Double.parseDouble(sowingAreaFromKhasraId);
                        remArea = Math.round(remArea * 1000.0) / 1000.0;
                        double roundKhasraArea = Math.round(Double.parseDouble(areaUsingKhasraIds) * 1000.0) / 1000.0;
                        double roundSeededArea = Math.round((remArea + Double.parseDouble(sowingAreaFromKhasraId)) * 1000.0) / 1000.0;
                        if (Double.compare(roundKhasraArea, roundSeededArea) == 0) {

                            double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                            String seededArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (seededArea.equalsIgnoreCase("")) {
                                seededArea = "0.0";
                            }
                            double totalSeededArea = Double.parseDouble(seededArea);
                            double net_seeded_area = Math.round((roundSetAreaInHect + totalSeededArea) * 100000.0) / 100000.0;
                            if (roundSetAreaInHect > net_seeded_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (net_seeded_area > Double.parseDouble(areaUsingKhasraIds)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                long rows = setDto(landRecordDto, cropDetailDto, roundSetAreaInHect);
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                // If KhasraListActivity is already on the back stack, the
                                // activities above it are cleared instead of a second copy being
                                // stacked.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            long rows = setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        alertDialogS.show();//showing the dialog
    }

    private void customAlert() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.prompt, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);
        final EditText edt = promptView.findViewById(R.id.editTextDialogUserInput);
        alertDialogBuilder.setCancelable(false).setPositiveButton(
                "जमा करें",
                (dialog, id) -> {
                    strRemark = edt.getText().toString();
                    // When the button reads the upload string, the diversion check is skipped.
                    if (btnUpload.getText().toString().equalsIgnoreCase(this.getResources().getString(R.string.upload))) {
                        checkAndUpload();
                    } else {
                        ArrayList<SavedCropDto> savedCropDto = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
                        String cropString = "";
                        // Builds a quoted, comma-separated id list, for example ids 12 and 15 give
                        // '12','15'. An empty crop list gives "".
                        for (int i = 0; i < savedCropDto.size(); i++) {
                            cropString = cropString + "'" + savedCropDto.get(i).getCropid() + "'";
                            if (i < savedCropDto.size() - 1) {
                                cropString = cropString + ",";
                            }
                        }
                        boolean isDiversion = dbHelper.isCropIdForDiversion(cropString);
                        boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);

                        // The diversion dialog is shown only for private land that also has a
                        // diversion crop. Every other case uploads directly.
                        if (isPrivateBhu && isDiversion) {
                            dialogIsDiversion(strVillageCode, strKhasraNumber);
                        } else {
                            checkAndUpload();
                        }
                    }
                }).setNegativeButton(
                "रद्द करें",
                (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Returns local time in the default time zone, or null if formatting throws.
     */
    private String getTimeStamp() {
        String timeString = null;
        try {
            String dateformat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
            timeString = sdf.format(new Date()); // Find todays date
            Log.i("time :", timeString + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    @Override
    public void resultInsertCropEditRequestData(ArrayList<String> mResponseList) {
        // Each response is handled on its own. Null entries are skipped, and a body whose
        // ResponseMessage is not "Success" is ignored without a message.
        for (int i = 0; i < mResponseList.size(); i++) {
            String strResponse = mResponseList.get(i);
            if (strResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String status = jsonObject.getString("ResponseMessage");
                    if (status.equals("Success")) {
                        JSONObject jObjme = jsonObject.getJSONObject("ResMessage");
                        // Code 116 marks the edit as uploaded and then queues the image upload
                        // worker.
                        if (jObjme.getString("ReturnCode").equalsIgnoreCase("116")) {
                            dbHelper.updateEditCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            showUploadAlert(jObjme.getString("ReturnMsg"));
                            OneTimeWorkRequest downloadData = new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                    .build();
                            WorkManager.getInstance().enqueue(downloadData);
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("110")) {

                            // Order matters for code 110: the old added-crop rows are deleted
                            // first, then the "put_edit" records are copied into the added table,
                            // and only after that are the edit records removed. Deleting the edit
                            // records earlier would leave nothing to copy.
                            dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                            ArrayList<SavedCropDto> records = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
                            for (int l = 0; l < records.size(); l++) {
                                long rowId = dbHelper.insertAddedRecord(records.get(l), "");
                            }
                            dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(strVillageCode, strKhasraNumber, "Yes");
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "finish");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("111")) {
                            // Codes 111 and 112 both pass "logout" to insertUpdateStatus.
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "logout");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "logout");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("113")) {
                            // Codes 113, 114, 115, 301 and any unknown code only report the server
                            // message.
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");


                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("114")) {

                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");

                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        } else if (jObjme.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(jObjme.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    // Any parse or key error, including a missing ResMessage or ReturnCode, ends
                    // up here.
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }


    @Override
    public void onDeleteButtonClick(View view) {
        String uploadStatus = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
        String uniqueId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();
        // Rows already uploaded cannot be deleted. The status and id are read from the row's own
        // TextViews.
        if (uploadStatus.equalsIgnoreCase("Yes")) {
            showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
        } else {
            AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(this);
            alertDialogBuilder1.setTitle("चेतावनी !!");
            alertDialogBuilder1.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            alertDialogBuilder1.setPositiveButton("हाँ", (dialog, id) -> {
                String deletedCrop = dbHelper.deleteAddedCropRecord(uploadStatus, uniqueId, "edit");
                showAlert(deletedCrop, "");
                dialog.dismiss();
                // The list is reloaded with the khasra number quoted, the same form the helper
                // takes for id lists.
                String strS12GntNos = "'" + strKhasraNumber + "'";
                ArrayList<SavedCropDto> addedCropList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode,
                        strS12GntNos, "edit");
                CropListAdapter listAdapter = new CropListAdapter(this, addedCropList);
                cropListView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                visibilityOn();
                refresh();
                // The card reappears only for land types other than शासकीय.
                if (!strLandType.equalsIgnoreCase("शासकीय")) {
                    card12No.setVisibility(View.VISIBLE);
                }
            });
            alertDialogBuilder1.setNegativeButton("नहीं", (dialog, id) -> dialog.dismiss());
            alertDialogBuilder1.show();

        }
    }

    /**
     * Distance in metres, passed to the map as BUFFER_DISTANCE_MTR. It stays 0.0 until
     * getExtraAllowdDistance finds a stored value.
     */
    private double bufferDistance = 0.0;

    private void showMpsslrMap(String bhucode, String strKhasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", bhucode);
        bundle.putString("Khasranumber", strKhasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        // centerLtLng must be set before this is called.
        bundle.putDouble("LATITUDE", centerLtLng.latitude);
        bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        ShowSelectedKhasraMap mapsFragment = new ShowSelectedKhasraMap();
        mapsFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mapviewFrameLayout, mapsFragment);
        // replace() drops any map fragment already in the frame.
        ft.commit();
    }

    /**
     * Reads the JSON stored under ID in the "JSON" preferences and returns the first season's
     * geotagging distance, also keeping it in bufferDistance. Returns 0.0 when nothing is stored,
     * leaving bufferDistance as it was.
     */
    public double getExtraAllowdDistance(Context con, String ID, String defaultValue) {
        String jsonvalue;
        SharedPreferences prefs = con.getSharedPreferences("JSON", MODE_PRIVATE);
        jsonvalue = prefs.getString(ID, defaultValue);
        Gson gson = new Gson();
        AppVersionInfoResponse model = gson.fromJson(jsonvalue, AppVersionInfoResponse.class);

        if (model != null && !model.equals("")) {
            bufferDistance = Double.parseDouble(((SeasonInfo) model.getSeasonInfo().get(0)).getGeotaggingdistanceinmtrs());
            return bufferDistance;
        }

        return 0.0;
    }


}
