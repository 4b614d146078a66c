package brivotia.revenue.app.supervisor.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a khasra that already has entries. Location updates check whether the device is
 * inside the khasra polygon and how far it is from the village, and the issue dialog saves a
 * discrepancy entry in place of a crop.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    TextView txtCurrentLocation, txtDifferenceDistance, txtKhasraLocation;
    TextView btnAccuracy;
    Intent intent;
    private boolean isCoordinatesAvailable = false;
    private String geoTagLevel = "";
    String strKhasraID = "", strCropId = "";
    String strKhasraNumber = "";
    String strSowingLandArea = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    DatabaseHelper dbHelper;
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    long timeStamp = 0;
    double accuracy = 0.0;
    String strVillageCode = "", strVillageName = "";
    Polygon polygon;
    double Villagedistance = 0.0;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    String response = "";

    /**
     * Shows the issue dialog. On submit, the selected issue is saved as an entry for the khasra in
     * place of a crop, using the area shown in the dialog.
     */
    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_report_issue, null);

        Button button = (Button) dialogView.findViewById(R.id.submit_issue_report);
        alertDialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);

        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioGroup roadTypeRadioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText editText = (EditText) dialogView.findViewById(R.id.other_issue);
                int selectedId = roadTypeRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(selectedId);
                String issueTextFromEdit = editText.getText().toString();
                // No radio button is checked when nothing was selected
                String issueTextFromRadio = radioButton != null ? radioButton.getText().toString() : "";
                // The area comes from the dialog's text view, and only the branches below parse it
                // as a number.
                strSowingLandArea = txtRemainingArea.getText().toString();
                if (issueTextFromRadio.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        // Rounds the entered area to 3 decimals, for example 1.23456 becomes
                        // 1.235. Non-numeric text throws NumberFormatException here.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        //*********** SAVE SELECTED KHASRA DETAIL WITH SELECTED CROP *************//
                        CropDetailDto cropDetailDto = new CropDetailDto();
                        // Every crop field gets the same fixed discrepancy label, so this entry
                        // can be told apart from real crops.
                        cropDetailDto.setCropnameh("खसरा में बिसंगति"); //name
                        cropDetailDto.setCroptype("खसरा में बिसंगति");//type
                        cropDetailDto.setCroppattern("खसरा में बिसंगति");//pattern
                        cropDetailDto.setCropveriety("खसरा में बिसंगति");//veriety
                        cropDetailDto.setCropid("खसरा में बिसंगति");//id
                        // The helper takes a list of quoted ids, so a single id is passed as 'id'.
                        String totalKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                        String totalSetAreaInHect = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        // Consistency check, for example: area 2.5 and stored sowing 1.2 give
                        // remaining 1.3, and 1.3 + 1.2 rounds back to 2.5. If the two 3-decimal
                        // values differ, nothing is saved and no message is shown.
                        double total = Double.parseDouble(totalKhasraArea) - Double.parseDouble(totalSetAreaInHect);
                        double total1 = Math.round(total * 1000.0) / 1000.0;
                        double khasraArea = (Math.round(Double.parseDouble(totalKhasraArea) * 1000.0)) / 1000.0;
                        double dbtotal = Math.round((total1 + Double.parseDouble(totalSetAreaInHect)) * 1000.0) / 1000.0;
                        if (Double.compare(khasraArea, dbtotal) == 0) {

                            double enteredTotalArea = Double.parseDouble(strSowingLandArea);

                            String setAreaInHect = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            // Stored sowing area for this khasra plus the entered area, rounded to
                            // 5 decimals, with an empty stored value counted as 0. For example,
                            // 0.4 + 0.25 gives 0.65.
                            double total2 = Math.round((Double.parseDouble(setAreaInHect.equalsIgnoreCase("") ? "0.0" : setAreaInHect) + enteredTotalArea) * 100000.0) / 100000.0;
                            // total2 already includes the entered area, so this holds only when
                            // the stored area is negative or the 5-decimal rounding trims the
                            // entered value.
                            if (enteredTotalArea > total2) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (total2 > Double.parseDouble(totalKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // A positive row result counts as success. In this path the
                                // 3-decimal rounded area is saved.
                                long result = setDto(dto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                            Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!",
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // This is not an else-if, but ACTIVITY holds one caller name, so at most one
                    // of the two blocks runs.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        // Only a single selected khasra goes through the area checks, using the
                        // entered area. With several khasras selected, each is saved with area 0.0
                        // and no checks. With an empty selection the loop saves nothing, but the
                        // success toast and navigation still happen.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            //*********** SAVE SELECTED KHASRA DETAIL WITH SELECTED CROP *************//
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String totalKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                            String totalSetAreaInHect = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double total = Double.parseDouble(totalKhasraArea) - Double.parseDouble(totalSetAreaInHect);
                            double total1 = Math.round(total * 1000.0) / 1000.0;
                            double khasraArea = (Math.round(Double.parseDouble(totalKhasraArea) * 1000.0)) / 1000.0;
                            double dbtotal = Math.round((total1 + Double.parseDouble(totalSetAreaInHect)) * 1000.0) / 1000.0;
                            if (Double.compare(khasraArea, dbtotal) == 0) {
                                double enteredTotalArea = Double.parseDouble(strSowingLandArea);

                                String setAreaInHect = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double total2 = Math.round((Double.parseDouble(setAreaInHect.equalsIgnoreCase("") ? "0.0" : setAreaInHect) + enteredTotalArea) * 100000.0) / 100000.0;
                                if (enteredTotalArea > total2) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (total2 > Double.parseDouble(totalKhasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    setDto(dto, cropDetailDto, enteredTotalArea);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                            Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    // If KhasraListActivity is already in the back stack, the
                                    // activities above it, this one included, are cleared so the
                                    // existing list comes back to the top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto record = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(record, cropDetailDto, 0.0);
                            }

                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                    Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // show alert
        alertDialog.show();
    }

    /**
     * Name of the calling screen, compared case-insensitively to choose the save path.
     */
    String
            ACTIVITY = "";
    FloatingActionButton accuracyFab;

    /*This method create Json part to send in API request for logout*/
    private JSONObject requestJson() {
        JSONObject jsonLogoutDetail = null;
        try {
            jsonLogoutDetail = new JSONObject();
            RegistrationDto profileDetail = dbHelper.getRegistrationDetail();
            String userType = "" + profileDetail.getUsertype();
            String userId = "" + profileDetail.getUserId();
            String seasoninfo = dbHelper.getCurrentSeason();
            jsonLogoutDetail.put("UserName", userType + "#" + userId);
            jsonLogoutDetail.put("Type", getString(R.string.action_logout));
            jsonLogoutDetail.put("seasoninfo", seasoninfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonLogoutDetail;
    }

    /*Api HIT Method for updating the logout status*/
    private void updateLogoutStatus() {
        showProgress();

        // The logout request body is built from requestJson.
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout data = response.body();
                if (data != null) {
                    try {
                        // Only response code "104" clears the local session. Any other code shows
                        // the server's message and the user stays logged in.
                        if (data.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("Info", "" + data.getResponseMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body, for example from a non-2xx reply, gets a generic message.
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

    /******
     * This Method are used for GetGirdavariOnKhasra_OtherSource
     **************/
    private void GetGirdavari_OtherSource() {
        // If building the JSON fails, the request is still sent with whatever fields were already
        // put.
        JSONObject requestJson = null;
        try {
            requestJson = new JSONObject();

            requestJson.put("Bhucode", strVillageCode);
            requestJson.put("KhasraNumber", strKhasraNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();

        new RestClient(getApplicationContext()).getWebService().GetGirdavari_OtherSource(Utility.convertJsonToRequestBody(requestJson)).enqueue(new Callback<GetGirdavariOnKhasraResponse>() {
            @Override
            public void onResponse(Call<GetGirdavariOnKhasraResponse> call, Response<GetGirdavariOnKhasraResponse> response) {
                dismissProgress();
                GetGirdavariOnKhasraResponse apiResponse = response.body();
                if (apiResponse != null) {
                    try {
                        showAICropAlert(apiResponse);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert(getString(R.string.information), getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<GetGirdavariOnKhasraResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }


    /********************
     * Logout Redirection Here
     ***************/
    private void getLogout() {
        // Login settings are cleared before UserTypeActivity starts, so the next screen sees no
        // logged-in user.
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");

        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /* Location services overriding method */

    @Override
    public void onLocationChanged(Location location) {

        /***** DISTANCE BETWEEN KHASRA AND CURRENT LOCATION *******/

        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
        // The distance is written to a static field of SelectCropTypeActivity, so other screens
        // read the latest value.
        SelectCropTypeActivity.distance = calcDistance(location, dto);
        Log.d("onLocationChanged", "distance" + SelectCropTypeActivity.distance);

        /*************VILLAGE DISTANCE*************/
        getVillageFarthestDistFromCache();
        Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
        Log.d("onLocationChanged", "distance" + Villagedistance);

        //*************** Check Inside Outside Geofence ******************//
        DecimalFormat df = new DecimalFormat("#.######");
        // Reads the string fields, not the location argument. They start empty, and an empty
        // string throws NumberFormatException, so they must be set before the first update. Six
        // decimals are kept, for example 23.2599333 becomes 23.259933.
        double currentLatitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLatitude)));

        double currentLongitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLongitude)));
        // dto must be non-null for the current village code and khasra id.
        txtKhasraLocation.setText(dto.getLatitude() + " - " + dto.getLongitude());
        txtCurrentLocation.setText(currentLatitude + " - " + currentLongitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
        // This sets isLocationCorrect, and the geoTagLevel check below may then override it, so
        // this call must stay before that check.
        checkInsideOutSide(currentLatitude, currentLongitude);


        // Any geo-tag level other than V or K marks both the khasra and village location as
        // incorrect, whatever the polygon test gave.
        if (!geoTagLevel.equalsIgnoreCase("V") && !geoTagLevel.equalsIgnoreCase("K")) {
            isLocationCorrect = false;
            isVillageLocationCorrect = false;
        }
        DecimalFormat decimalFormat = new DecimalFormat(("#.##"));
        btnAccuracy.setText("" + decimalFormat.format(accuracy));
        // The accuracy field, not the location's own accuracy, picks the colour: green at 100 or
        // below, red above.
        if (accuracy <= 100) {
            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
        } else {
            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
        }
        // The distance and village checks run after both correctness flags are final for this
        // update.
        distanceCalculation();
        villageDistanceCalculation();

        showDistance();
    }

    /*
     * This function used to check current Location inside or outside Geofance
     * of Khasra*/
    private void checkInsideOutSide(double mCurrentLatitude, double mCurrentLongitude) {
        Log.d("checkInsideOutSide ", "Current lat: " + mCurrentLatitude + " long: " + mCurrentLongitude);
        // The point is built x then y, so longitude goes before latitude.
        Point currentLocationPoint = PointUtils.createPoint(mCurrentLongitude, mCurrentLatitude, SpatialReferences.getWgs84());
        boolean insideOrOutSide = CoordinateConversionUtils.getInstance().isPointInsideGeometry(currentLocationPoint, polygon);

        Log.d(" snh insideOrOutSide :", "" + insideOrOutSide);

        Log.d("checkInsideOutSide", "geoTagLevel" + geoTagLevel);
        Log.d("checkInsideOutSide", "coordinates available" + isCoordinatesAvailable);
        // Without khasra coordinates, the polygon result is ignored and the location counts as
        // correct.
        if (insideOrOutSide && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        } else if (!insideOrOutSide && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }

    }


}
