/*
 * Shows a village's crop damage summary, read from the local database, and lets the user open the
 * damaged khasra list or the damaged khata list; when either screen returns RESULT_OK the counts
 * are read again. The upload icon asks for confirmation, then builds one JSON request per distinct
 * damaged khata. Each request holds that khata's crop damage rows and farmer rows, tied together
 * by one freshly generated loss survey guid, and is sent asynchronously through Retrofit. On a
 * "Success" reply the sent rows are marked "Yes" in the database and the uploaded and remaining
 * counts are refreshed.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.UploadLossInfoResponse;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CropDamageDetailsActivity extends BaseActivity {
    CardView cvCropDamage, cvFarmerDetails;
    ImageView ivUpload;
    DatabaseHelper dbHelper;
    /**
     * Set from the launching intent in getIntentData; getStringExtra returns null for an absent
     * extra, so these can end up null rather than "".
     */
    String strVillageCode = "", strVillageName = "", strCalamityType = "";
    String fromWhere = "";
    private TextView tvKhasraCount, tvTotalArea, tvAffectedArea, tvKhataCount, tvTotalKhate, tvTotalFarmer, tvRemainingKhate, tvUploadedCrop, tvUploadedFarmer, tvRemainingCrop, tvRemainingFarmer;
    /**
     * Supplies the device info, district, tehsil, circle and halka codes for the upload and the
     * user type for the home menu item.
     */
    private RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_damage_details);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        fromWhere = getIntent().getStringExtra("fromWhere");
        // Must run before inIt, because inIt queries every count with strVillageCode.
        getIntentData();
        inIt();
        // Loaded after inIt, but it is only read inside click listeners and the menu handler,
        // which cannot run before onCreate returns.
        registrationDto = dbHelper.getRegistrationDetail();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen, so the up arrow acts as back rather than following a parent activity
        // declared elsewhere.
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        cvCropDamage = findViewById(R.id.cvCropDamage);
        cvFarmerDetails = findViewById(R.id.cvFarmerDetails);
        ivUpload = findViewById(R.id.ivUpload);
        tvKhasraCount = findViewById(R.id.tvKhasraCount);
        tvTotalArea = findViewById(R.id.tvTotalArea);
        tvAffectedArea = findViewById(R.id.tvAffectedArea);
        tvKhataCount = findViewById(R.id.tvKhataCount);
        tvTotalKhate = findViewById(R.id.tvTotalKhate);
        tvTotalFarmer = findViewById(R.id.tvTotalFarmer);
        tvRemainingKhate = findViewById(R.id.tvRemainingKhate);
        tvUploadedCrop = findViewById(R.id.tvUploadedCrop);
        tvUploadedFarmer = findViewById(R.id.tvUploadedFarmer);
        tvRemainingCrop = findViewById(R.id.tvRemainingCrop);
        tvRemainingFarmer = findViewById(R.id.tvRemainingFarmer);
        // Concatenating with "" turns the numeric count into a string; setText with a bare int
        // would be taken as a resource id.
        tvKhasraCount.setText("" + dbHelper.getAffectedKhasraCountOfVillage(strVillageCode));
        // The query runs twice, once for the null check and once for the text; null shows an empty
        // field, otherwise the value gets the unit suffix.
        tvTotalArea.setText((dbHelper.getTotalAreaOfAffectedKhasraOfVillage(strVillageCode) == null) ? "" : (dbHelper.getTotalAreaOfAffectedKhasraOfVillage(strVillageCode) + " है."));
        tvAffectedArea.setText((dbHelper.getAffectedTotalAreaOfVillage(strVillageCode) == null) ? "" : (dbHelper.getAffectedTotalAreaOfVillage(strVillageCode) + " है."));
        tvKhataCount.setText("" + dbHelper.getDistinctDamagedKhateCountOfVillage(strVillageCode));
        // Shows the same distinct damaged khata count as tvKhataCount, in a second view.
        tvTotalKhate.setText("" + dbHelper.getDistinctDamagedKhateCountOfVillage(strVillageCode));
        tvTotalFarmer.setText("" + dbHelper.getFarmerCountOfAffectedKhateOfVillage(strVillageCode));
        // Counts damaged khate whose farmer information has not been entered yet.
        tvRemainingKhate.setText("" + dbHelper.getDamagedKhateFarmerInfoNotAvailableOfVillage(strVillageCode));
        // "Yes" and "No" select rows by upload status; they match the "Yes" written by the status
        // updates after a successful upload, so uploaded plus remaining covers both states.
        tvUploadedCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "Yes"));
        tvUploadedFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "Yes"));
        tvRemainingCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "No"));
        tvRemainingFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "No"));
        cvCropDamage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cards use request code 1, so onActivityResult refreshes the summary
                // whichever list was opened.
                Intent intent = new Intent(CropDamageDetailsActivity.this, KshatiKhasraListTabActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        cvFarmerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CropDamageDetailsActivity.this, DamagedKhateListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CropDamageDetailsActivity.this);
                builder.setTitle("क्या आप क्षति की जानकारी सर्वर पे अपलोड करना चाहते है ?");
                builder.setCancelable(false).setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // One entry per distinct damaged khata in the crop damage table; its
                        // landowner id drives the crop and farmer queries below, and an empty list
                        // means nothing is sent.
                        ArrayList<CropDamageDetail> farmerList = dbHelper.getDistinctDamagedKhate(strVillageCode, "tbl_crop_damage_details");
                        // One upload request per damaged khata (land owner)
                        if (farmerList.size() > 0) {
                            for (int i = 0; i < farmerList.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // Mobile number and both IMEIs joined with '#', sent again in
                                    // every request.
                                    jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() + "#" + registrationDto.getUserimei2());
                                    jsonObject.put("uadmininfo", registrationDto.getDistcode());
                                    jsonObject.put("seasoninfo", dbHelper.getCurrentSeason());
                                    JSONObject lossInformation = new JSONObject();
                                    JSONObject lossDetail = new JSONObject();

                                    // Generated once per khata and written into every crop object,
                                    // every farmer object and LossDetail, so all parts of one
                                    // request share the same guid.
                                    String lossSurveyGuid = Utility.generatedCropUniqueId("");
                                    JSONArray cropdamageArray = new JSONArray();
                                    // Fetches this landowner's crop damage rows in the village for
                                    // the "current" selection; its size decides whether the
                                    // request is sent.
                                    ArrayList<CropDamageDetail> cropDamageList = dbHelper.getCropDamageDetailsToUpload(strVillageCode, farmerList.get(i).getLandownerid(), "current");
                                    for (int j = 0; j < cropDamageList.size(); j++) {
                                        JSONObject cropdamageObject = new JSONObject();
                                        cropdamageObject.put("BhuCode", cropDamageList.get(j).getBhuCode());
                                        cropdamageObject.put("KhasraNumber", cropDamageList.get(j).getKhasraNumber());
                                        cropdamageObject.put("CropID", cropDamageList.get(j).getCropID());
                                        cropdamageObject.put("CropName", cropDamageList.get(j).getCropName());
                                        cropdamageObject.put("DamageArea", cropDamageList.get(j).getDamageArea());
                                        cropdamageObject.put("DamagePercent", cropDamageList.get(j).getDamagePercent());
                                        cropdamageObject.put("EstimatedDamageAmt", cropDamageList.get(j).getEstimatedDamageAmt());
                                        cropdamageObject.put("image1", cropDamageList.get(j).getImage1());
                                        cropdamageObject.put("image2", cropDamageList.get(j).getImage2());
                                        cropdamageObject.put("lattitude", cropDamageList.get(j).getLattitude());
                                        cropdamageObject.put("longitude", cropDamageList.get(j).getLongitude());
                                        // The survey date is always sent as an empty string.
                                        cropdamageObject.put("surveyDate", "");
                                        cropdamageObject.put("cropDamageGuid", cropDamageList.get(j).getCropDamageGuid());
                                        cropdamageObject.put("LossSurveyGuid", lossSurveyGuid);
                                        cropdamageObject.put("LandOwnerId", cropDamageList.get(j).getLandownerid());
                                        cropdamageObject.put("LandOwnerId_Dept", cropDamageList.get(j).getLandowneriddept());
                                        cropdamageObject.put("LandOwnerName", cropDamageList.get(j).getLandownername());
                                        cropdamageObject.put("LossType", cropDamageList.get(j).getLosstype());
                                        cropdamageObject.put("CropArea", cropDamageList.get(j).getCropSownArea());
                                        cropdamageObject.put("TotalAreaKhasra", cropDamageList.get(j).getTotalareakhasra());
                                        cropdamageArray.put(cropdamageObject);
                                    }


                                    JSONArray farmerArray = new JSONArray();
                                    // Farmer rows are fetched by the same village and landowner
                                    // id, so both arrays describe the same khata.
                                    ArrayList<FarmerDetail> farmerDetailsList = dbHelper.getFarmerDetailsKshatiToUpload(strVillageCode, farmerList.get(i).getLandownerid());
                                    for (int j = 0; j < farmerDetailsList.size(); j++) {
                                        JSONObject farmerObject = new JSONObject();

                                        farmerObject.put("BhuCode", farmerDetailsList.get(j).getBhuCode());
                                        farmerObject.put("LandOwnerId", farmerDetailsList.get(j).getLandOwnerId());
                                        farmerObject.put("LandOwnerId_Dept", farmerDetailsList.get(j).getLandOwnerIdDept());
                                        farmerObject.put("LandOwnerName", farmerDetailsList.get(j).getLandOwnerName());
                                        farmerObject.put("LandOwnerName_E", farmerDetailsList.get(j).getLandOwnerName_E());
                                        farmerObject.put("Fh_Name", farmerDetailsList.get(j).getFhName());
                                        farmerObject.put("BankName", farmerDetailsList.get(j).getBankName());
                                        farmerObject.put("AccountNo", farmerDetailsList.get(j).getAccountNo());
                                        farmerObject.put("IFSC_Code", farmerDetailsList.get(j).getIFSCCode());
                                        farmerObject.put("Branch_Place", farmerDetailsList.get(j).getBranchPlace());
                                        farmerObject.put("Branch_Type", farmerDetailsList.get(j).getBranchType());
                                        farmerObject.put("MobileNo", farmerDetailsList.get(j).getMobileNo());
                                        farmerObject.put("ShareInLoss", farmerDetailsList.get(j).getShareInLoss());
                                        farmerObject.put("isKhatedaar", farmerDetailsList.get(j).getIsKhatedaar());
                                        farmerObject.put("farmerGuid", farmerDetailsList.get(j).getFarmerGuid());
                                        farmerObject.put("LossSurveyGuid", lossSurveyGuid);
                                        farmerObject.put("DistName_E",farmerDetailsList.get(j).getDistrict());
                                        farmerObject.put("DistCode", farmerDetailsList.get(j).getDistrictcode());
                                        farmerArray.put(farmerObject);
                                    }
                                    // A khata is sent only when it has at least one crop damage
                                    // row and at least one farmer row; otherwise a toast is shown
                                    // and continue moves to the next khata without sending or
                                    // showing progress.
                                    if (cropDamageList.size() > 0 && farmerDetailsList.size() > 0) {
                                        // Called once for each request actually sent; each
                                        // callback calls dismissProgress.
                                        showProgress();
                                        lossDetail.put("DistCode", registrationDto.getDistcode());
                                        lossDetail.put("TehCode", registrationDto.getTehcode());
                                        lossDetail.put("RiCircleCode", registrationDto.getRiCode());
                                        lossDetail.put("HalkaNumber", registrationDto.getHalkaNumber());
                                        lossDetail.put("BhuCode", strVillageCode);
                                        // LossType and KhasraNumber come from the first crop row
                                        // only; a khata with rows for khasras 12 and then 15
                                        // reports only 12 here.
                                        lossDetail.put("LossType", cropDamageList.get(0).getLosstype());
                                        lossDetail.put("KhasraNumber", cropDamageList.get(0).getKhasraNumber());
                                        lossDetail.put("LossSurveyGuid", lossSurveyGuid);

                                        lossInformation.put("LossDetail", lossDetail);
                                        lossInformation.put("CropDamageDetails", cropdamageArray);
                                        lossInformation.put("FarmerDetails", farmerArray);
                                        jsonObject.put("Lossinfo", lossInformation);
                                    } else {
                                        showToast("कृपया उपलोड करने से पहले फसल की क्षति जानकारी एवं किसान की जानकारी भरें");
                                        continue;
                                    }
                                    // Copies the loop index into a final local so the anonymous
                                    // callback can compare it with the list size.
                                    final int j = i;
                                    // enqueue returns at once, so the loop sends every khata's
                                    // request without waiting; responses can arrive in any order,
                                    // and cropDamageList and farmerDetailsList are captured so the
                                    // callback marks exactly the rows that were sent.
                                    new RestClient(getApplicationContext()).getWebService().uploadLossInfo(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<UploadLossInfoResponse>() {
                                        @Override
                                        public void onResponse(Call<UploadLossInfoResponse> call, Response<UploadLossInfoResponse> response) {

                                            // Retrofit returns a null body for a non-2xx reply,
                                            // which the next check treats like a missing status
                                            // and skips the status updates.
                                            UploadLossInfoResponse responsedto = response.body();

                                            // Status and message must both be present; otherwise
                                            // no rows change and only the progress is dismissed.
                                            if (responsedto != null && responsedto.getStatus() != null && responsedto.getResponseMessage() != null) {
                                                if (responsedto.getStatus().equalsIgnoreCase("Success")) {

                                                    int k;
                                                    // Holds the farmer guids as a quoted, comma
                                                    // separated list passed to the farmer status update.
                                                    String cropDamageFarmerDetailuniqueIds = "";
                                                    String cropDamageGuid = "";

                                                    // Quoted, comma separated guid lists for the status update
                                                    for (k = 0; k < cropDamageList.size(); k++) {

                                                        if (k == 0) {
                                                            // The first guid has no leading comma; guids a and b
                                                            // give 'a','b'.
                                                            cropDamageGuid = "'" + cropDamageList.get(k).getCropDamageGuid() + "'";
                                                        } else {
                                                            cropDamageGuid = cropDamageGuid + ",'" + cropDamageList.get(k).getCropDamageGuid() + "'";
                                                        }
                                                    }
                                                    // Marks only the crop damage rows sent in this
                                                    // request as uploaded, so they leave the "No" count.
                                                    dbHelper.updateCropDamageDetailStatus(cropDamageGuid, "Yes");

                                                    for (k = 0; k < farmerDetailsList.size(); k++) {
                                                        if (k == 0) {
                                                            cropDamageFarmerDetailuniqueIds = "'" + farmerDetailsList.get(k).getFarmerGuid() + "'";
                                                        } else {
                                                            cropDamageFarmerDetailuniqueIds = cropDamageFarmerDetailuniqueIds + ",'" + farmerDetailsList.get(k).getFarmerGuid() + "'";
                                                        }
                                                    }
                                                    // Marks the farmer rows of this khata as uploaded
                                                    // with the same quoted list format.
                                                    dbHelper.updateFarmerDetailKshatiStatus(cropDamageFarmerDetailuniqueIds, "Yes");
                                                    // Reads the counts again so the screen reflects the
                                                    // rows just marked.
                                                    tvUploadedCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "Yes"));
                                                    tvUploadedFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "Yes"));
                                                    tvRemainingCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "No"));
                                                    tvRemainingFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "No"));

                                                }
                                                // Only the callback for the last khata in farmerList
                                                // shows the server message, whatever its status;
                                                // because replies come back in any order, this need
                                                // not be the last reply to arrive.
                                                if (farmerList.size() == j + 1) {
                                                    showToast(responsedto.getResponseMessage());
                                                    dismissProgress();
                                                }
                                            }
                                            // Runs for every response, including ones skipped by
                                            // the null check above.
                                            dismissProgress();
                                        }

                                        @Override
                                        public void onFailure(Call<UploadLossInfoResponse> call, Throwable t) {
                                            // Nothing is marked on failure, so those rows stay
                                            // "No" and are sent again on the next upload.
                                            Log.v("Failed", "Failed");
                                            dismissProgress();
                                        }
                                    });

                                } catch (JSONException e) {
                                    // A JSON error drops only this khata; the loop goes on to the
                                    // next one.
                                    e.printStackTrace();
                                    dismissProgress();
                                }
                            }
                        }
                        // Closes the dialog once all requests are queued, before any reply
                        // arrives.
                        dialog.cancel();
                    }
                }).setNegativeButton("नही", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
                //Creating dialog box
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        TextView txtAppVersion = (TextView) findViewById(brivotia.revenue.app.R.id.txt_app_version);
        // Fixed text shown in the version label, with a line break after the label word.
        txtAppVersion.setText("वर्जन \n5.0.3");
    }

    private void getIntentData() {
        // Reads the same extra keys that the two card listeners pass on to the list screens.
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(brivotia.revenue.app.R.menu.menu_home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case brivotia.revenue.app.R.id.action_home:
                // Any user type other than "PATWARI", compared case-insensitively, goes to the MIS
                // report dashboard.
                if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                    Intent intent = new Intent(CropDamageDetailsActivity.this, MisDashboardReportActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of
                    // the target from the back stack instead of stacking a new copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return true;
                } else {
                    Intent intent = new Intent(CropDamageDetailsActivity.this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return true;
                }

            // Any other item, including the home arrow, falls through to the superclass handling.
            default:

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 comes from both list screens; any other code is ignored.
        if (requestCode == 1) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Repeats the same count queries as inIt, so edits made in either list show up
                // here without recreating the activity.
                tvKhasraCount.setText("" + dbHelper.getAffectedKhasraCountOfVillage(strVillageCode));
                tvTotalArea.setText((dbHelper.getTotalAreaOfAffectedKhasraOfVillage(strVillageCode) == null) ? "" : (dbHelper.getTotalAreaOfAffectedKhasraOfVillage(strVillageCode) + " है."));
                tvAffectedArea.setText((dbHelper.getAffectedTotalAreaOfVillage(strVillageCode) == null) ? "" : (dbHelper.getAffectedTotalAreaOfVillage(strVillageCode) + " है."));
                tvKhataCount.setText("" + dbHelper.getDistinctDamagedKhateCountOfVillage(strVillageCode));
                tvTotalKhate.setText("" + dbHelper.getDistinctDamagedKhateCountOfVillage(strVillageCode));
                tvTotalFarmer.setText("" + dbHelper.getFarmerCountOfAffectedKhateOfVillage(strVillageCode));
                tvRemainingKhate.setText("" + dbHelper.getDamagedKhateFarmerInfoNotAvailableOfVillage(strVillageCode));
                tvUploadedCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "Yes"));
                tvUploadedFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "Yes"));
                tvRemainingCrop.setText("" + dbHelper.getDamagedCropCount(strVillageCode, "No"));
                tvRemainingFarmer.setText("" + dbHelper.getFarmerCount(strVillageCode, "No"));
            }
        }

    }


}
