/*
 * Lists the crop damage records saved on the device for one village and season, and lets the user
 * search, delete and upload them. The village, calamity type and season arrive as intent extras.
 * Every database read, delete and status update picks the "current" or "old" data set by comparing
 * the selected season with the database's current season. The list is rebuilt from the database on
 * resume, after a search, after a delete and after each upload response. An upload groups the rows
 * by land owner and sends one JSON request per owner through the Retrofit service. When the server
 * answers Success, it marks that owner's rows "Yes".
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.adapter.AddDamageCropAdapter;
import brivotia.revenue.app.cropdamage.models.UploadLossInfoResponse;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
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
 * Screen state lives in fields shared by the listeners and the upload callbacks, so the village
 * code and season read from the intent are what every later query and request uses.
 */
public class AddDamageCropActivity extends BaseActivity {
    RecyclerView recyclerView;
    AddDamageCropAdapter addDamageCropAdapter;
    Button fab, btnUpload;
    ArrayList<CropDamageDetail> mList;
    /**
     * These start empty but are replaced by the intent extras in getIntentData. getStringExtra
     * returns null for a missing extra, so SELECTED_SEASON must be supplied or setList fails on
     * its equalsIgnoreCase call.
     */
    String strVillageName = "", strVillageCode = "", strCalamityType = "", strSelectedSeason = "";
    DatabaseHelper databaseHelper;
    RegistrationDto registrationDto;
    TextView txt_header;
    /**
     * Reset to zero at the start of each upload and raised by one for every owner group the server
     * accepts. The increments happen in callbacks, after uploadRemainingKhasra has already
     * returned.
     */
    int success = 0;
    EditText edtSearch;
    Button imgSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_damage_crop);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (Button) findViewById(R.id.imgSearch);
        txt_header = findViewById(R.id.txt_header);
        // Emptying the search box restores the full list at once, so the user does not have to
        // press the search button to clear a filter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    setList("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSearch = edtSearch.getText().toString();
                // An empty query is ignored here; the text watcher above handles the cleared case.
                if (!strSearch.equalsIgnoreCase("")) {
                    setList(strSearch);
                }
            }
        });
        // The registration row supplies the device and administrative codes that every upload
        // request carries.
        databaseHelper = DatabaseHelper.getInstance(this);
        registrationDto = databaseHelper.getRegistrationDetail();
        // Must run after txt_header is bound, because it writes the header text.
        getIntentData();
        // set adapter
        setAdapter();

    }

    /**
     * This only binds the add button, the upload button and the recycler view. The adapter itself
     * is built in setList, which onResume calls after onCreate, so recyclerView is already set by
     * then.
     */
    private void setAdapter() {

        fab = findViewById(R.id.fab);
        btnUpload = findViewById(R.id.btn_upload);
        recyclerView = findViewById(R.id.recycler_view);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same village, calamity and season extras on, so the next screen works
                // on the same data set. When the user comes back, onResume reloads the list.
                Intent intent = new Intent(AddDamageCropActivity.this, KshatiKhasraListTabActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                intent.putExtra("SELECTED_SEASON", strSelectedSeason);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog starts the upload only because its action argument is
                // "upload".
                showUploadAlert("क्या आप जिन खसरो में क्षति जानकारी भरी गई है उन्हें सर्वर पर अपलोड करना चाहते हैं ? एक बार क्लिक करने पर अधिकतम 50 खसरे ही अपलोड होंगे", "upload");

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display and whenever the user returns, so records added or changed on
        // another screen show up here.
        setList("");

    }

    /**
     * Reads the matching records for the village from the current-season or old-season data set.
     * Each call builds a new adapter and layout manager instead of updating the old adapter. An
     * empty search string lists every record.
     */
    private void setList(String strSearch) {
        if (strSelectedSeason.equalsIgnoreCase(databaseHelper.getCurrentSeason())) {
            mList = databaseHelper.getAddedCropDamageDetailsSearch(strVillageCode, strSearch, "current");
        } else {
            mList = databaseHelper.getAddedCropDamageDetailsSearch(strVillageCode, strSearch, "old");
        }
        addDamageCropAdapter = new AddDamageCropAdapter(this, mList, strSelectedSeason);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(addDamageCropAdapter);
    }

    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
        strSelectedSeason = getIntent().getStringExtra("SELECTED_SEASON");
        // The header shows the village name and calamity type; a missing extra appears as the text
        // null through string concatenation.
        txt_header.setText("ग्राम : " + strVillageName + " [ " + strCalamityType + " ] " + "क्षति जानकारी");

    }

    /**
     * On confirmation, deletes every damage row that shares this record's bhu code and khasra
     * number in the selected data set, then reloads the list. Choosing no only closes the dialog.
     */
    public void AskForDeleteDialog(CropDamageDetail cropDamageDetail) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.information))
                .setMessage("क्या आप इस रिकॉर्ड को हटाना चाहते हैं ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (databaseHelper.getCurrentSeason().equalsIgnoreCase(strSelectedSeason)) {
                            databaseHelper.deleteCropDamageDetailRecordsFromKhasraNo(cropDamageDetail.getBhuCode(), cropDamageDetail.getKhasraNumber(), "current");
                        } else {
                            databaseHelper.deleteCropDamageDetailRecordsFromKhasraNo(cropDamageDetail.getBhuCode(), cropDamageDetail.getKhasraNumber(), "old");
                        }
                        Toast.makeText(AddDamageCropActivity.this, "रिकॉर्ड सफलतापूर्वक हटाया गया", Toast.LENGTH_SHORT).show();
                        setList("");
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so the user must pick a button.
     * Any action other than "upload" just closes it.
     */
    public void showUploadAlert(String alertMsg, final String action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //set title for alert dialog
        builder.setTitle("जानकारी");
        //set message for alert dialog
        builder.setMessage(alertMsg);
        builder.setCancelable(false);
        //performing positive action
        builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                if (action.equalsIgnoreCase("upload")) {
                    uploadRemainingKhasra();
                }
            }
        }).setNegativeButton("नहीं", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        //create the alert dialog and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * A plain message dialog with a single button and no follow-up action.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //set title for alert dialog
        builder.setTitle("जानकारी");
        //set message for alert dialog
        builder.setMessage(alertMsg);
        builder.setCancelable(false);
        //performing positive action
        builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        //create the alert dialog and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Collects the distinct land owners that have damage rows in the selected data set and sends
     * each owner's rows as a separate asynchronous request. The loop does not wait for responses,
     * so several requests can be in flight at once and their callbacks can arrive in any order.
     */
    private void uploadRemainingKhasra() {
        int j = 0;
        ArrayList<CropDamageDetail> distinctDamagedKhasraForUpload;
        if (strSelectedSeason.equalsIgnoreCase(databaseHelper.getCurrentSeason())) {
            distinctDamagedKhasraForUpload = databaseHelper.getDistinctDamagedKhate(strVillageCode, "current");
        } else {
            distinctDamagedKhasraForUpload = databaseHelper.getDistinctDamagedKhate(strVillageCode, "old");
        }
        success = 0;
        // With no owners returned, nothing is sent and only the alert is shown.
        if (distinctDamagedKhasraForUpload.size() > 0) {
            showProgress();
            for (int i = 0; i < distinctDamagedKhasraForUpload.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Device info is packed as mobile, IMEI 1 and IMEI 2 joined by #, giving a
                    // shape like M#A#B.
                    jsonObject.put("udeviceinfo", registrationDto.getUsermobile() + "#" + registrationDto.getUserimei1() +
                            "#" + registrationDto.getUserimei2());
                    jsonObject.put("uadmininfo", "" + registrationDto.getDistcode());
                    // A current-season upload sends the season name itself; any other season is
                    // sent as the literal Previous.
                    if (strSelectedSeason.equalsIgnoreCase(databaseHelper.getCurrentSeason())) {
                        jsonObject.put("seasoninfo", databaseHelper.getCurrentSeason());
                    } else {
                        jsonObject.put("seasoninfo", "Previous");
                    }
                    JSONObject Lossinfo = new JSONObject();
                    JSONObject LossDetail = new JSONObject();
                    Utility.generatedCropUniqueId("");
                    JSONArray cropDamageDetailsArray = new JSONArray();
                    // Effectively final within each iteration, so each callback below updates the
                    // rows of the owner its own request carried.
                    String landOwnerId = distinctDamagedKhasraForUpload.get(i).getLandownerid();
                    ArrayList<CropDamageDetail> cropDamageDetails;
                    if (strSelectedSeason.equalsIgnoreCase(databaseHelper.getCurrentSeason())) {
                        cropDamageDetails = databaseHelper.getCropDamageDetailsToUpload(strVillageCode, landOwnerId, "current");
                    } else {
                        cropDamageDetails = databaseHelper.getCropDamageDetailsToUpload(strVillageCode, landOwnerId, "old");
                    }
                    // Builds one JSON entry per stored damage row of this owner. The image,
                    // location and survey date fields are sent as empty strings or zero here.
                    for (j = 0; j < cropDamageDetails.size(); j++) {
                        JSONObject CropDamageDetails = new JSONObject();
                        CropDamageDetails.put("BhuCode", cropDamageDetails.get(j).getBhuCode());
                        CropDamageDetails.put("KhasraNumber", cropDamageDetails.get(j).getKhasraNumber());
                        CropDamageDetails.put("CropID", cropDamageDetails.get(j).getCropID());
                        CropDamageDetails.put("CropName", cropDamageDetails.get(j).getCropName());
                        CropDamageDetails.put("DamageArea", cropDamageDetails.get(j).getDamageArea());
                        CropDamageDetails.put("DamagePercent", cropDamageDetails.get(j).getDamagePercent());
                        CropDamageDetails.put("EstimatedDamageAmt", cropDamageDetails.get(j).getEstimatedDamageAmt());
                        CropDamageDetails.put("image1", "");
                        CropDamageDetails.put("image2", "");
                        CropDamageDetails.put("lattitude", "0.0");
                        CropDamageDetails.put("longitude", "0.0");
                        CropDamageDetails.put("surveyDate", "");
                        CropDamageDetails.put("cropDamageGuid", cropDamageDetails.get(j).getCropDamageGuid());
                        CropDamageDetails.put("LossSurveyGuid", "3.9.4");
                        CropDamageDetails.put("LandOwnerId", cropDamageDetails.get(j).getLandownerid());
                        CropDamageDetails.put("LandOwnerId_Dept", cropDamageDetails.get(j).getLandowneriddept());
                        CropDamageDetails.put("LandOwnerName", cropDamageDetails.get(j).getLandownername());
                        CropDamageDetails.put("LossType", cropDamageDetails.get(j).getLosstype());
                        CropDamageDetails.put("CropArea", cropDamageDetails.get(j).getCropSownArea());
                        CropDamageDetails.put("TotalAreaKhasra", cropDamageDetails.get(j).getTotalareakhasra());
                        // Owners are split by total khasra area: under 2.0 gives category 1 and
                        // anything else gives 2, so "1.75" maps to 1 and "2.0" maps to 2. A
                        // non-numeric value throws NumberFormatException, which the JSONException
                        // handler below does not catch.
                        if (Double.parseDouble(cropDamageDetails.get(j).getTotalareakhasra()) < 2.0) {
                            CropDamageDetails.put("FarmerCategoryId", 1);
                        } else {
                            CropDamageDetails.put("FarmerCategoryId", 2);
                        }
                        CropDamageDetails.put("below25Area", cropDamageDetails.get(j).getImage1());
                        CropDamageDetails.put("between25To33Area", cropDamageDetails.get(j).getImage2());
                        CropDamageDetails.put("between33To50Area", cropDamageDetails.get(j).getLattitude());
                        CropDamageDetails.put("above50Area", cropDamageDetails.get(j).getLongitude());
                        CropDamageDetails.put("seasonID", "1");
                        CropDamageDetails.put("KhasraId", "");
                        CropDamageDetails.put("CropCategoryId", cropDamageDetails.get(j).getEstimatedDamageAmt());
                        CropDamageDetails.put("ExtraParam", cropDamageDetails.get(j).getSurveyDate());
                        cropDamageDetailsArray.put(CropDamageDetails);
                    }
                    // The header block takes the loss type and khasra number from the first row
                    // only, so an owner with rows on several khasras is labelled by the first one
                    // the query returns.
                    if (cropDamageDetails.size() > 0) {
                        LossDetail.put("DistCode", registrationDto.getDistcode());
                        LossDetail.put("TehCode", registrationDto.getTehcode());
                        LossDetail.put("RiCircleCode", registrationDto.getRiCode());
                        LossDetail.put("HalkaNumber", registrationDto.getHalkaNumber());
                        LossDetail.put("BhuCode", strVillageCode);
                        LossDetail.put("LossType", cropDamageDetails.get(0).getLosstype());
                        LossDetail.put("KhasraNumber", cropDamageDetails.get(0).getKhasraNumber());
                        LossDetail.put("LossSurveyGuid", "3.9.4");
                        Lossinfo.put("LossDetail", LossDetail);
                        Lossinfo.put("CropDamageDetails", cropDamageDetailsArray);
                        Lossinfo.put("FarmerDetails", "");
                        jsonObject.put("Lossinfo", Lossinfo);

                        // enqueue returns at once. Retrofit on Android delivers onResponse and
                        // onFailure on the main thread, so the database update and list reload
                        // there run on the UI thread.
                        new RestClient(getApplicationContext()).getWebService().uploadLossInfo(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<UploadLossInfoResponse>() {
                            @Override
                            public void onResponse(Call<UploadLossInfoResponse> call, Response<UploadLossInfoResponse> response) {
                                UploadLossInfoResponse uploadLossInfoResponse = response.body();
                                // A null body, as on an HTTP error status, skips the status update
                                // and only reloads the list.
                                if (uploadLossInfoResponse != null) {
                                    if (uploadLossInfoResponse.getStatus() != null && uploadLossInfoResponse.getResponseMessage() != null) {
                                        // Only a case-insensitive Success marks the owner's rows
                                        // Yes. Any other status shows the server message and
                                        // leaves those rows' status unchanged.
                                        if (uploadLossInfoResponse.getStatus().equalsIgnoreCase("Success")) {
                                            if (strSelectedSeason.equalsIgnoreCase(databaseHelper.getCurrentSeason())) {
                                                databaseHelper.updateCropDamageDetailStatusByKhasra(strVillageCode, landOwnerId, "Yes", "current");
                                            } else {
                                                databaseHelper.updateCropDamageDetailStatusByKhasra(strVillageCode, landOwnerId, "Yes", "old");

                                            }
                                            success = success + 1;
                                        } else {
                                            showToast(uploadLossInfoResponse.getResponseMessage());
                                        }
                                        dismissProgress();
                                    }
                                }
                                // The reload runs for every response with or without a body, so
                                // rows marked Yes are reflected as each request finishes.
                                setList("");
                                dismissProgress();
                            }

                            @Override
                            public void onFailure(Call<UploadLossInfoResponse> call, Throwable t) {
                                // A network failure changes no rows and leaves the list as it was.
                                Log.v("Failed", "Failed");
                                dismissProgress();
                            }
                        });
                    } else {
                        // Shown for each owner whose detail query returns no rows; the loop then
                        // moves on to the next owner without sending anything for this one.
                        showToast("कृपया उपलोड करने से पहले फसल की क्षति जानकारी एवं किसान की जानकारी भरें");
                    }

                } catch (JSONException e) {
                    // A JSON error skips only this owner, and the loop carries on with the rest.
                    e.printStackTrace();
                    dismissProgress();
                }
            }
        } else {
            showAlert("कृपया उपलोड करने से पहले फसल की क्षति जानकारी की जानकारी भरें");
        }
    }
}
