package brivotia.revenue.app.localuser;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    String strKhasraNumber="",strKhasraID="",strSowingLandArea="",strVillageCode="",strVillageName="";
    String ACTIVITY="";
    String strCropId="";
    Intent intent;
    DatabaseHelper dbHelper;
    double roundTotalAreaOfSelectedKhasra=0;
    TextView Dialoglocation;
    String dialogDistance="0";
    String response="";
   TextView txtDifDistanceLGD,txtDifferenceDistance;

    /**
     * Shows the issue-report dialog with the given area filled in. On submit it saves the report
     * for the khasra or khasras chosen on the opening screen.
     */
    public void issuesReportDialog(String strTotakArea) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.dialog_report_issue;
        final View dialogView = inflater.inflate(layout, null);
        Button buttonSubmit = (Button) dialogView.findViewById(R.id.submit_issue_report);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        final TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);
        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText editText_invites = (EditText) dialogView.findViewById(R.id.edittext_invites);
                int selectedId = rg.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(selectedId);
                message = editText_invites.getText().toString();
                // no issue type chosen leaves the message empty
                message = radioButton != null ? radioButton.getText().toString() : "";
                // The area is read back from the dialog. Double.parseDouble throws unless this is
                // a decimal number.
                strSowingLandArea = txtRemainingArea.getText().toString();
                if (message.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {
                    // ACTIVITY names the opening screen. The two names differ, so at most one
                    // branch runs. Any other value makes submit do nothing after the type check.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        double iAreaSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        // Rounded to three decimals, e.g. 1.23456 becomes 1.235.
                        roundTotalAreaOfSelectedKhasra = Math.round(iAreaSelectedKhasra * 1000.0) / 1000.0;
                        Intent intent = getIntent();
                        // Replaces the field with the id the screen was launched with.
                        strKhasraID = intent.getStringExtra("KHASRA_ID");

                        LandRecordDto clsLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto ClsCropDetailDto = new CropDetailDto();
                        // The same marker text fills every crop field, including the id, so the
                        // row is stored as an issue report rather than a crop.
                        ClsCropDetailDto.setCropnameh("खसरा में बिसंगति");
                        ClsCropDetailDto.setCroptype("खसरा में बिसंगति");
                        ClsCropDetailDto.setCroppattern("खसरा में बिसंगति");
                        ClsCropDetailDto.setCropveriety("खसरा में बिसंगति");
                        ClsCropDetailDto.setCropid("खसरा में बिसंगति");

                        // The id is passed single-quoted, the form these multi-id lookups take.
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                        // The stored sown area is subtracted from the khasra area and then added
                        // back, both rounded to three decimals. The save goes ahead only if the
                        // result equals the khasra area, e.g. 2.5 − 1.2 = 1.3 and 1.3 + 1.2 = 2.5.
                        // If they differ, nothing is saved or shown and the dialog stays open.
                        double remainingTotalArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                        double khasraAreaNum = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;

                        double remainingAreaFloatPoint = Math.round((remainingTotalArea + Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                        int checkValue = Double.compare(khasraAreaNum, remainingAreaFloatPoint);
                        if (checkValue == 0) {
                            double IsowingAreaNum = Double.parseDouble(strSowingLandArea);
                            String totolSowinArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            totolSowinArea = (totolSowinArea.equalsIgnoreCase("")) ? "0.0" : totolSowinArea;
                            // The existing total plus the new entry is rounded to five decimals,
                            // not three, e.g. 0.4 + 0.25 = 0.65.
                            double dTotalSowingArea = Math.round((Double.parseDouble(totolSowinArea) + IsowingAreaNum) * 100000.0) / 100000.0;
                            // This can also hold when the five-decimal rounding lowers the sum
                            // below an entry with more decimals, e.g. 0 + 0.123454 gives 0.12345.
                            if (IsowingAreaNum > dTotalSowingArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (dTotalSowingArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // setDto returns more than zero on success. Only this path checks
                                // that value before finishing.
                                long iReturn = setDto(clsLandRecordDto, ClsCropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (iReturn > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        // selectedList is static and shared with the adapter. Exactly one khasra
                        // goes through the area checks. Any other count, including zero, skips
                        // them and still reports success.
                        int iKhasraListSize = KhasraListAdapter.selectedList.size();
                        if (iKhasraListSize == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto clsLandRecordDto1 = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto ClsCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double remainingTotalArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                            double khasraAreaNum = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;

                            double remainingAreaFloatPoint = Math.round((remainingTotalArea + Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                            int checkValue = Double.compare(khasraAreaNum, remainingAreaFloatPoint);
                            if (checkValue == 0) {
                                double IsowingAreaNum = Double.parseDouble(strSowingLandArea);
                                String totolSowinArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                totolSowinArea = (totolSowinArea.equalsIgnoreCase("")) ? "0.0" : totolSowinArea;
                                double dTotalSowingArea = Math.round((Double.parseDouble(totolSowinArea) + IsowingAreaNum) * 100000.0) / 100000.0;
                                if (IsowingAreaNum > dTotalSowingArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (dTotalSowingArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    // The entered area is saved as typed, without the
                                    // three-decimal rounding.
                                    setDto(clsLandRecordDto1, ClsCropDetailDto, IsowingAreaNum);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP returns to an existing KhasraListActivity and
                                    // removes the screens above it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            for (int index = 0; index < KhasraListAdapter.selectedList.size(); index++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(index).getKhasraid();
                                CropDetailDto ClsCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto clsLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                // With several khasras, each one is saved with zero area, because
                                // a single entered area cannot be split among them.
                                double strSowingLandAreaNum = 0.0;
                                setDto(clsLandRecordDto, ClsCropDetailDto, strSowingLandAreaNum);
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

    /**
     * If the edit table already has rows for this khasra, the edit prompt is shown at once.
     * Otherwise the saved rows are first copied into it. An upload flag of "Yes" means a
     * correction was already requested, so only a notice is shown.
     */
    private void editKhasraFromServer() {
        ArrayList<SavedCropDto> listSavedCropDto = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber,"get_edit");
        int iCount = dbHelper.checkEntryInEditCropTable(strVillageCode, strKhasraNumber);
        if (iCount > 0) {
            showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");
        } else {
            for (int index = 0; index < listSavedCropDto.size(); index++) {
                dbHelper.insertAddedRecord(listSavedCropDto.get(index), "put_edit");
            }
            String uploadFlag = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);
            if (uploadFlag.equalsIgnoreCase("Yes")) {
                Toast.makeText(this, "आपके द्वारा इस खसरे में सुधार का निवेदन किया जा चूका है|", Toast.LENGTH_SHORT).show();
            } else {
                showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");
            }
        }
    }

    //------------------------LOGOUT---------------------------------------------------------

    private JSONObject requestJson() {
        // The constructor cannot fail, so job is never null. If a lookup throws, the fields put so
        // far are still returned.
        JSONObject job = null;
        try {
            job = new JSONObject();
            RegistrationDto clsregistrationDetail = dbHelper.getRegistrationDetail();
            String usertype = "" + clsregistrationDetail.getUsertype();
            String userid = "" + clsregistrationDetail.getUserId();
            String strSeason = dbHelper.getCurrentSeason();
            // Sent as type and id joined by '#', e.g. "2" and "45" give "2#45". A null part
            // becomes the text "null".
            job.put("UserName", usertype + "#" + userid);
            job.put("Type", getString(R.string.action_logout));
            job.put("seasoninfo", strSeason);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return job;
    }

    private void updateLogoutStatus() {
        showProgress();
        JSONObject jsonRequest = requestJson();
        RestClient cls = new RestClient(getApplicationContext());
        cls.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(jsonRequest)).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                // Retrofit gives a null body for non-2xx responses.
                ResponseUpdateLoginLogout responseData = response.body();
                if (responseData != null) {
                    try {
                        // Only code "104" clears the local login. Any other code shows the
                        // server's message.
                        if (responseData.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("Info", "" + responseData.getResponseMessage());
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
                // The progress indicator is dismissed on failure as well, so it never stays on
                // screen.
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }
    /**
     * The login settings are blanked rather than removed. The user type screen then opens and this
     * one closes.
     */
    private void getLogout(){
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only the first satellite row's flag is used. "Y" picks the distance from the khasra, and any
     * other value picks the distance from the village. An empty list leaves dialogDistance
     * unchanged. The value is stored even when no dialog label exists.
     */
    private void showDistance(){
        ArrayList<AICropListItem> listauto1 = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        if (listauto1.size() > 0) {
            if (listauto1.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                dialogDistance=txtDifferenceDistance.getText().toString();
                if(Dialoglocation!=null) {
                    Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                }
            }else {
                dialogDistance=txtDifDistanceLGD.getText().toString();
                if(Dialoglocation!=null) {
                    Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                }
            }
        }
    }

    private void distanceCalculation(){
        double distanceLatLng=0,distanceLatLngNew=0;
        // Uses whatever khasra id the field holds at call time.
        distanceLatLng=dbHelper.getFarthenDistance(strKhasraID);
        DecimalFormat df2 = new DecimalFormat("#.##");
        // Both distances are cut to two decimals before subtracting, e.g. 5.678 − 1.234 becomes
        // 5.68 − 1.23 = 4.45.
        distanceLatLngNew=Double.valueOf(df2.format(SelectCropTypeActivity.distance))-Double.valueOf(df2.format(distanceLatLng));
        showLocationDistance(distanceLatLngNew);
    }

}
