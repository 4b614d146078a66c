package brivotia.revenue.app.girdavari.girdavari_v2;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    DatabaseHelper dbHelper;
    Intent intent;
    String strKhasraNumber = "",
            strKhasraID = "",
            strSowingLandArea = "",
            strVillageCode = "",
            strVillageName = "",
            ACTIVITY = "",
            strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    String response = "";


    /**
     * Shows the issue-report dialog with the given area pre-filled. On submit it requires an issue
     * type, then saves through setDto according to which screen opened this activity.
     */
    public void issuesReportDialog(String strTotakArea) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_report_issue, null);
        final Button submit = (Button) dialogView.findViewById(R.id.submit_issue_report);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        final TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);

        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText etComment = (EditText) dialogView.findViewById(R.id.et_comment);

                int checkedId = radioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId() returns -1 when nothing is checked, so the lookup
                // gives null and the issue type becomes the empty string, which blocks the save
                // below.
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(checkedId);

                String strComment = etComment.getText().toString();
                // No issue type selected yet
                String strIssueType = radioButton != null ? radioButton.getText().toString() : "";

                // Overwrites the shared field with the dialog's displayed area before it is parsed
                // below.
                strSowingLandArea = txtRemainingArea.getText().toString();
                if (strIssueType.equalsIgnoreCase(""))
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                else {
                    // Only one branch can run, because the two ACTIVITY values differ. They are
                    // separate ifs, not else-if.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        // Throws NumberFormatException if the dialog text is not a number.
                        // Otherwise it is rounded to three decimals, e.g. 1.23456 becomes 1.235.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math
                                .round(roundTotalAreaOfSelectedKhasra * 1000d) / 1000d;

                        // This branch takes the khasra id from the launching intent, while the
                        // KhasraListActivity branch takes it from the adapter's selection.
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                        CropDetailDto cropDetailDto = new CropDetailDto();
                        // Every crop field holds the same marker text, so the saved row carries
                        // the issue label instead of a real crop.
                        cropDetailDto.setCropnameh("खसरा में बिसंगति");
                        cropDetailDto.setCroptype("खसरा में बिसंगति");
                        cropDetailDto.setCroppattern("खसरा में बिसंगति");
                        cropDetailDto.setCropveriety("खसरा में बिसंगति");
                        cropDetailDto.setCropid("खसरा में बिसंगति");

                        // The id is wrapped in single quotes, the form these multiple-id lookups
                        // take.
                        String strAoORevenueAreaSdeo = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String strExistingSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                        double existingSowingArea = Double.parseDouble(strExistingSowingArea);

                        double ao = Double.parseDouble(strAoORevenueAreaSdeo);

                        double strDraftSowingArea = Math.round((ao - existingSowingArea) * 1000d) / 1000d;

                        //  AO_AREA == (Draft Sowing Area + Existing Sowing Area)
                        if (Double.compare(Math.round(ao * 1000d) / 1000d, Math.round((strDraftSowingArea + existingSowingArea) * 1000d) / 1000d) == 0) {
                            //  CHECK 1 Remain khasra sowing area should not greater than total khasra area
                            double currentSetSowingArea = Double.parseDouble(strSowingLandArea);

                            String strTotalExistSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            // An empty result means nothing is sown on this khasra yet; it is read
                            // as 0.0 so parseDouble does not throw.
                            strTotalExistSowingArea = strTotalExistSowingArea.equalsIgnoreCase("") ? "0.0" : strTotalExistSowingArea;
                            // Rounds the sum to five decimals so floating error does not trip the
                            // area checks, e.g. 0.1 + 0.2 = 0.30000000000000004 becomes 0.3.
                            double afterAddTotalCrop = Math.round((Double.parseDouble(strTotalExistSowingArea) + currentSetSowingArea) * 100000d) / 100000d;

                            if ((currentSetSowingArea) > afterAddTotalCrop)
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                //  CHECK 2 Exist sowing area not greater than AO Area
                            else if (afterAddTotalCrop > Double.parseDouble(strAoORevenueAreaSdeo))
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            else {
                                long lngInsert = setDto(dto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (lngInsert > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // Closes this screen only after a successful insert. On
                                    // failure the dialog stays open for another try.
                                    finish();
                                } else
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        // With exactly one khasra selected, the entered area is checked and
                        // stored. With more, each gets the crop at area 0.0 and no area check
                        // runs. An empty list skips the loop but still reports success and
                        // navigates.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String strAoORevenueAreaSdeo = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String strExistingSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double existingSowingArea = Double.parseDouble(strExistingSowingArea);

                            double ao = Double.parseDouble(strAoORevenueAreaSdeo);

                            double strDraftSowingArea = Math.round((ao - existingSowingArea) * 1000d) / 1000d;

                            //  AO_AREA == (Draft Sowing Area + Existing Sowing Area)
                            if (Double.compare(Math.round(ao * 1000d) / 1000d, Math.round((strDraftSowingArea + existingSowingArea) * 1000d) / 1000d) == 0) {
                                double currentSetSowingArea = Double.parseDouble(strSowingLandArea);

                                String strTotalExistSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                strTotalExistSowingArea = strTotalExistSowingArea.equalsIgnoreCase("") ? "0.0" : strTotalExistSowingArea;
                                double afterAddTotalCrop = Math.round((Double.parseDouble(strTotalExistSowingArea) + currentSetSowingArea) * 100000d) / 100000d;

                                if ((currentSetSowingArea) > afterAddTotalCrop)
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                else if (afterAddTotalCrop > Double.parseDouble(strAoORevenueAreaSdeo))
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                else {
                                    setDto(dto, cropDetailDto, currentSetSowingArea);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP reuses the KhasraListActivity already in the stack
                                    // and finishes every activity above it, this one included.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            }

                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(dto, cropDetailDto, 0.0);
                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }

                }


            }
        });
        alertDialog.show();
    }

    // Asks to confirm an edit of this khasra on the server. If the edit table has no entries for it yet,
    // the saved records are copied there first, and no confirmation is asked when a correction was already requested.

    private void editKhasraFromServer() {

        // Read before the check but used only when the edit table has no entries yet.
        ArrayList<SavedCropDto> savedCropDtoArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "get_edit");

        if (dbHelper.checkEntryInEditCropTable(strVillageCode, strKhasraNumber) > 0) {
            showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");

        } else {

            // The copy must happen before reading the upload flag, because the flag is read from
            // the edit-table rows written here.
            for (int i = 0; i < savedCropDtoArrayList.size(); i++) {
                SavedCropDto dto = savedCropDtoArrayList.get(i);
                dbHelper.insertAddedRecord(dto, "put_edit");
            }

            String uploadStatus = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);

            if (uploadStatus.equalsIgnoreCase("Yes")) {

                Toast.makeText(FilledKhasraDetailActivity.this, "आपके द्वारा इस खसरे में सुधार का निवेदन किया जा चूका है|", Toast.LENGTH_SHORT).show();

            } else {

                showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");

            }


        }

    }

    private JSONObject requestJson() {
        // If anything below throws, the object is returned with only the fields put before the
        // failure.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            String userType = "" + dto.getUsertype();
            String userId = "" + dto.getUserId();
            String currentSeason = dbHelper.getCurrentSeason();

            // Server user name is usertype#userId, e.g. type "2" and id "45" give "2#45". The "" +
            // prefix turns a null value into the text "null".
            jsonObject.put("UserName", userType + "#" + userId);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", currentSeason);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void updateLogoutStatus() {
        showProgress();
        RestClient client = new RestClient(getApplicationContext());
        client.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                // The progress indicator is dismissed first in both callbacks, so it also closes
                // when the body is null or the call fails.
                dismissProgress();
                ResponseUpdateLoginLogout logoutResp = response.body();
                if (logoutResp != null) {
                    try {
                        // Only code "104" clears the local login. Any other code just shows the
                        // server's message.
                        if (logoutResp.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("Info", "" + logoutResp.getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("Info", "kuch takneeki truti");
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    private void getLogout() {

        // Empty values mark the user as logged out in the stored settings.
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        // Finishing here keeps Back from returning to this screen after logout.
        finish();
    }

}
