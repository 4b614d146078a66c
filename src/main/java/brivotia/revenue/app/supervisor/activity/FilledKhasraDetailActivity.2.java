package brivotia.revenue.app.supervisor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.iid.FirebaseInstanceId;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import brivotia.revenue.app.girdavari.adapter.SurveyorCropListAdaptor;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.AccptRejectRes;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one khasra's filled girdavari to an approver and lets them accept, send for review or
 * reject it. Local crop and status rows are updated only after the server reports success.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {
    String strFarmerName = "";
    String strKhasraNumber = "";
    String strLandType = "";
    String strKhasraSowingArea = "";
    String strKhasraTotalArea = "";
    String strKhasraID = "";
    String strVillageCode = "";
    String strGcmToken = "";
    private String khasraLat = "";
    private String khasraLon = "";
    DatabaseHelper dbHelper;
    Intent intent;
    public static boolean IS_EDIT_REQUEST = false;
    String response = "";
    CardView card12No;

    /**
     * Builds a full-screen dialog comparing the kisan, satellite, patwari and surveyor crop lists.
     * Any list that is empty shows its no-data label instead of an adapter.
     */
    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, ArrayList<SavedCropDto> patwariCropList) {

        final Dialog dialog;
        View dialogView = View.inflate(this, R.layout.dialog_approver, null);
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        RecyclerView girRecycler = dialogView.findViewById(R.id.recyclerGIR);
        RecyclerView aiRecycler = dialogView.findViewById(R.id.recyclerAI);
        RecyclerView patwariRecycler = dialogView.findViewById(R.id.recyclerPatwari);
        RecyclerView surveyorRecycler = dialogView.findViewById(R.id.recyclerSurveyor);
        Button btnChecked = dialogView.findViewById(R.id.txt_accept_with_patwari);
        Button btnReject = dialogView.findViewById(R.id.txt_review_reject_patwari);
        TextView txt_kisanNoData = dialogView.findViewById(R.id.txt_kisanNodata);
        TextView txt_satteliteNoData = dialogView.findViewById(R.id.txt_satteliteNodata);
        TextView txt_patwariNoData = dialogView.findViewById(R.id.txt_patwariNodata);
        TextView txt_surveyorNoData = dialogView.findViewById(R.id.txt_surveyorNodata);
        TextView tvInputName = dialogView.findViewById(R.id.input_name);
        TextView tvNumber = dialogView.findViewById(R.id.input_khasra_no);
        TextView tvTotalArea = dialogView.findViewById(R.id.input_area);
        TextView tvKhasraLoc = dialogView.findViewById(R.id.tv_khasra_location);
        tvTotalArea.setText("क्षेत्र (हे.)- " + strKhasraTotalArea);
        tvNumber.setText("खसरा नंबर- " + strKhasraNumber + " [LGD -" + strVillageCode + "]");
        tvInputName.setText("नाम- " + strFarmerName);
        tvKhasraLoc.setText("खसरे की लोकेशन- " + khasraLat + "," + khasraLon);
        tvKhasraLoc.setOnClickListener(v -> {
            String geoUri = "http://maps.google.com/maps?q=loc:" + khasraLon + "," + khasraLat;
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        });
        if (kisanCropList.size() != 0) {
            girRecycler.setAdapter(new KisanListAdapter(FilledKhasraDetailActivity.this, kisanCropList));
        } else {
            txt_kisanNoData.setVisibility(View.VISIBLE);
        }
        if (AICroplist.size() != 0) {
            aiRecycler.setAdapter(new AIListAdapter(FilledKhasraDetailActivity.this, AICroplist));
        } else {
            txt_satteliteNoData.setVisibility(View.VISIBLE);
        }
        // Surveyor rows are taken from the patwari list, so an empty patwari list also leaves the
        // surveyor section empty.
        if (patwariCropList.size() != 0) {
            patwariRecycler.setAdapter(new PatwariListAdapter(FilledKhasraDetailActivity.this, patwariCropList));
            if (isSurveyorDataPresent(patwariCropList)) {
                surveyorRecycler.setAdapter(new SurveyorCropListAdaptor(FilledKhasraDetailActivity.this, patwariCropList));
            } else {
                txt_surveyorNoData.setVisibility(View.VISIBLE);
            }
        } else {
            txt_patwariNoData.setVisibility(View.VISIBLE);
            txt_surveyorNoData.setVisibility(View.VISIBLE);
        }
        final RegistrationDto detail = dbHelper.getRegistrationDetail();
        String action_taken = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        // When the stored action contains "T2", the second button is relabelled, and that label
        // decides the action code sent on click.
        if (action_taken.contains("T2")) {
            btnReject.setText(getString(R.string.self_girdawari));
        }
        btnChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert(detail.getUserId(), 1, strVillageCode, strKhasraNumber, "Ok", patwariCropList);
            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice between review (2) and reject (3) is made by comparing the button's
                // visible text with the review_patwari string. Changing either string resource
                // changes which code is sent.
                if (btnReject.getText().toString().equals(getString(R.string.review_patwari))) {
                    showAlert(detail.getUserId(), 2, strVillageCode, strKhasraNumber, "Review", patwariCropList);
                } else {
                    showAlert(detail.getUserId(), 3, strVillageCode, strKhasraNumber, "Reject", patwariCropList);
                }
            }
        });
        // The dialog covers the whole screen, so cancelling it also closes the activity rather
        // than leaving an empty screen behind it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Returns true if at least one entry was introduced by "L", in any letter case. Every entry
     * checked before a match needs a non-null introducedby.
     */
    private boolean isSurveyorDataPresent(ArrayList<SavedCropDto> patwariCropList) {
        for (SavedCropDto dto : patwariCropList) {
            if (dto.getIntroducedby().equalsIgnoreCase("L"))
                return true;
        }
        return false;
    }

    /**
     * Sends the approver's decision for one khasra: 1 accept, 2 review, 3 reject. Nothing is sent
     * and no local data changes when there is no connection.
     */
    private void updateGirdavariStatusByPatwariTehsildar(final String name, final int actiontaken, final String villageCode, final String khasraNo, String remark, final ArrayList<SavedCropDto> patwariCropList) {

        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {

            JSONObject jsonObject = null;

            try {
                jsonObject = requestJson();
                jsonObject.put("KhasraNumber", khasraNo);
                jsonObject.put("BhuCode", villageCode);
                jsonObject.put("ActionTaken", actiontaken);
                jsonObject.put("Remark", remark);
                jsonObject.put("UserName", name);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // call retrofit
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            Call<AccptRejectRes> call = restClient.getWebService().updateGirdavariStatusByPatwariTehsildar(Utility.convertJsonToRequestBody(jsonObject));
            call.enqueue(new Callback<AccptRejectRes>() {

                @Override
                public void onResponse(Call<AccptRejectRes> call, Response<AccptRejectRes> response) {
                    dismissProgress();
                    AccptRejectRes res = response.body();
                    if (res != null) {
                        try {
                            String result = res.getMessage();
                            // Local rows change only when the message is "Success", in any case.
                            // Any other message is shown to the user and leaves the database as it
                            // was.
                            if (result.equalsIgnoreCase("Success")) {
                                // Review marks the khasra as not uploaded, stores the patwari
                                // crops locally and records "P_T2", so onResume fetches the other
                                // sources again.
                                if (actiontaken == 2) {
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "No");
                                    dbHelper.insertAddedRecordByList(patwariCropList);
                                    dbHelper.updateSavedCropDetailPatwariStatus(villageCode, khasraNo, "Yes");
                                    dbHelper.updateUserActionBasedOnTheirDecesion(villageCode, khasraNo, "P_T2");
                                } else if (actiontaken == 3) {
                                    dbHelper.deleteCropAddedByPatwari(villageCode, khasraNo, "");
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "No");
                                } else { //ACCEPTED
                                    dbHelper.deleteCropAddedByPatwari(villageCode, khasraNo, "");
                                    dbHelper.insertAddedRecordByList(patwariCropList);
                                    dbHelper.updateUserActionBasedOnTheirDecesion(villageCode, khasraNo, "P_T1_");
                                    dbHelper.updateSavedCropDetailUploadStatus(villageCode, khasraNo, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "Yes");
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                }
                                // The screen closes only after the local updates have run, so the
                                // next screen reads the new state.
                                finish();
                            } else {
                                showUploadAlert("" + res.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgress();
                        }
                    } else {
                        // Reached when the response has no body, as happens for a non-2xx reply.
                        showAlert(FilledKhasraDetailActivity.this, "Please try after sometimes", false);
                    }
                }

                @Override
                public void onFailure(Call<AccptRejectRes> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }

            });

        } else {
            showToast("Please check your internet connection");
        }
    }

    private void sendToEditCrop(String cropkisantype, String strCropEntry, String strCropName, String txtAreaPatern,
                                String strCropEntryArea, String strEncDetail) {
        // Only entries with the "एकल" area pattern open the editor. Any other pattern does
        // nothing.
        if (txtAreaPatern.equalsIgnoreCase("एकल")) {

            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strCropEntry);
            // Non-breaking spaces are stripped from the crop name before it is passed on.
            String cropName = strCropName.replace("\u00A0", "");
            intent.putExtra("CROP_NAME", cropName);
            intent.putExtra("CROP_AREA", strCropEntryArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", cropkisantype);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

    /**
     * Returns the saved main crops, plus all satellite crops when none of the satellite crop ids
     * matches a saved one. For example, saved {A,B} with satellite {B,C} adds nothing, while
     * satellite {C,D} adds both C and D.
     */
    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<SavedCropDto> aiList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean isAiEqualDataPresent = false;

        for (AICropListItem aiexist : sateliteListData) {
            for (SavedCropDto cropname : aiList) {
                if (aiexist.getCropId().equals(cropname.getCropid())) {
                    isAiEqualDataPresent = true;
                    // This only leaves the inner loop. The outer loop keeps running, but the flag
                    // cannot go back to false.
                    break;
                }
            }//Closes Inner For Loop
        }//Closes Main for loop

        if (!isAiEqualDataPresent) {
            for (AICropListItem aiItems : sateliteListData) {
                SavedCropDto addCropToADMList = new SavedCropDto();
                addCropToADMList.setAreainhact(aiItems.getArea());
                addCropToADMList.setCropname(aiItems.getCropName());
                addCropToADMList.setFkhasarano(aiItems.getKhasraNo());
                addCropToADMList.setCropid(aiItems.getCropId());
                addCropToADMList.setCropcategory(aiItems.getCropCategory());
                addCropToADMList.setEncname(aiItems.getCropName());
                aiList.add(addCropToADMList);
            }
        }


        return aiList;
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
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Goes back to the dashboard already in the back stack, if there is one, and removes
            // every screen above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        FirebaseInstanceId mfirebaseInstanceId = FirebaseInstanceId.getInstance();
        String refreshedToken = mfirebaseInstanceId.getToken();

        String regId = getApplicationContext().getSharedPreferences("ah_firebase",
                Context.MODE_PRIVATE).getString("regId", null);

        // A registration id saved in preferences takes priority over the token read from Firebase.
        if (regId != null) {
            this.strGcmToken = regId;
        } else {
            this.strGcmToken = refreshedToken;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCropList();
        // This flag is static, so resetting it here affects every instance of the activity.
        IS_EDIT_REQUEST = false;
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sowing area becomes "0.0" so the checks and parseDouble calls below get a
        // number.
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        String action_taken;
        String uploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        action_taken = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        // The other sources are fetched again when the khasra is not uploaded, or when the
        // recorded action contains "T2", even if it is uploaded.
        if (!uploadStatus.equals("Yes") || action_taken.contains("T2")) {
            GetGirdavari_OtherSource();
        }
        if (strKhasraSowingArea.equalsIgnoreCase("") || strKhasraSowingArea == null || strKhasraSowingArea.equalsIgnoreCase("0.0") || strKhasraSowingArea.equalsIgnoreCase("0")) {
            visibilityOn();
        } else {
            // A sowing area that is not numeric throws NumberFormatException here.
            if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
                visibilityOff(uploadStatus);
            } else {
                visibilityOn();
            }
        }
        // The card is shown unless the land is "शासकीय" and the total area exceeds the sown area.
        // For example, a total of 2.5 with 1.0 sown keeps it hidden, while 2.5 sown shows it. The
        // total area must also parse as a number.
        if (strLandType.equalsIgnoreCase("शासकीय") && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }

}//Closes Class
