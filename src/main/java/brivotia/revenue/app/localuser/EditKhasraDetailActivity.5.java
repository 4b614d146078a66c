package brivotia.revenue.app.localuser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that records an encroachment against one or more selected khasras. It checks the entered
 * area against the area still unsown on each khasra.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {


    Spinner spinEnchroachmentPurpose, spinDeptName;
    String strDeptName;
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strVillageName = "";
    String ACTIVITY = "";
    String strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    boolean IsAreaAvailable = false;
    String strEnchPurpose = "", strName = "", strUse = "";

    DatabaseHelper dbHelper;
    Intent intent;

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports that it is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public void showUploadAlert(String alertMsg) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, which) -> {
            dialog.cancel();
            // The refresh flag is set before finish() so it is already true when the previous
            // screen comes back.
            AddedCropListFragment.isRefresh = true;
            finish();
        });

        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * status is compared case-insensitively and must not be null. "logout" also sends the logout
     * request, and "finish" closes the screen. Every other value only dismisses the dialog.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, which) -> {
            if (status.equalsIgnoreCase("logout")) {
                updateLogoutStatus();
            }
            if (status.equalsIgnoreCase("")) {
                dialog.cancel();
            } else if (status.equalsIgnoreCase("finish")) {
                dialog.cancel();
                finish();
            } else {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private JSONObject requestJson() {
        JSONObject requestObject = null;
        try {
            requestObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            String strUserType = "" + registrationDto.getUsertype();
            String strUserId = "" + registrationDto.getUserId();
            String currentSeason = dbHelper.getCurrentSeason();
            // UserName is "<usertype>#<userId>", for example a user type of 2 and an id of 15 give
            // "2#15".
            requestObject.put("UserName", strUserType + "#" + strUserId);
            requestObject.put("Type", getString(R.string.action_logout));
            requestObject.put("seasoninfo", currentSeason);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * call webservice to update the logout status.
     */
    private void updateLogoutStatus() {
        showProgress();
        Call<ResponseUpdateLoginLogout> call = new RestClient(getApplicationContext()).getWebService()
                .UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()));
        call.enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // Only response code "104" clears the local login. Any other code shows
                        // the server message. A null code throws, and the catch below logs it.
                        if (responseBody.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("Info", "" + responseBody.getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body, such as from a non-2xx reply, gets a generic alert.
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
        // The keys are set to "" rather than removed, so readers must treat an empty value as
        // logged out.
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        // The user-type screen is started before finish() so the task is not left with no
        // activity.
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Builds and shows the encroachment dialog. It prefills the remaining area and saves on the
     * Save button according to ACTIVITY and how many khasras are selected.
     */
    public void enchroachmentDialog(String enchroachmentType) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_encroachment, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        LinearLayout linearDeptList = dialogView.findViewById(R.id.linear_dept_list);
        TextView tvEnchro = dialogView.findViewById(R.id.tv_enchroachment);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        EditText edName = dialogView.findViewById(R.id.edt_name);
        EditText edLandArea = dialogView.findViewById(R.id.edt_land_area);
        EditText edUse = dialogView.findViewById(R.id.edt_enchro);
        tvEnchro.setText(enchroachmentType);
        spinEnchroachmentPurpose = dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = dialogView.findViewById(R.id.spin_dept_name);
        TextView tvRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        String khasraId = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            // Each pass overwrites khasraId, so it ends up holding only the last selected id in
            // quotes. With an empty selection it stays "".
            khasraId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraId = "'" + strKhasraID + "'";
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            String khasraAreaAcre = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");
            // Both database strings must be numeric. A null, empty or non-numeric value throws
            // here, and nothing catches it.
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            // Remaining area is rounded to 3 decimals. For example, a total of 2.5 with 1.2346
            // already sown gives 1.2654 × 1000 = 1265.4, which rounds to 1265 and becomes 1.265.
            double remainingArea = Math.round((dbKhasraAreaAcre - enteredKhasraArea) * 1000.0) / 1000.0;
            // The flag compares the unrounded values exactly. With a total of 2.5 and 2.4999 sown,
            // the remaining area shows 0.0 but the flag is still true.
            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            // Over-sown khasras are clamped. With 2.6 sown on 2.5, the result of -0.1 is shown and
            // prefilled as 0.
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);
        }
        // The total is read here, before the size checks below rebuild khasraId, so it covers
        // whichever quoted ids khasraId holds at this point.
        String khasraAreaAcre = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraId);
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            double remainingArea = (Math.round(1000.0 * (dbKhasraAreaAcre - enteredKhasraArea)) / 1000.0);
            tvRemainingArea.setText(remainingArea + "");
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);

            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                // khasraId already holds a quoted id on entry, and each selected id is appended
                // after a comma, giving a list like 'a','b'.
                khasraId = khasraId + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            double dbKhasraAreaAcre = Double.parseDouble(khasraAreaAcre);
            double enteredKhasraArea = Double.parseDouble(singleKhasraAreaCrop);
            double remainingArea = (dbKhasraAreaAcre - enteredKhasraArea) * 1000.0;
            Math.round(remainingArea);
            // With several khasras selected, the area field is read-only and only shows the
            // combined remaining area.
            edLandArea.setClickable(false);
            edLandArea.setFocusable(false);
            remainingArea = Math.round(remainingArea) / 1000.0;
            if (dbKhasraAreaAcre == enteredKhasraArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            tvRemainingArea.setText(remainingArea + "");
            edLandArea.setText("" + remainingArea);
        }
        // IsAreaAvailable must be settled by the branches above before this call, because its
        // value is passed in.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());
        dialog.setOnCancelListener(dialogInterface -> {
        });
        btnSave.setOnClickListener(v -> {
            strName = edName.getText().toString();
            strSowingLandArea = edLandArea.getText().toString();
            strUse = edUse.getText().toString();
            strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
            strDeptName = spinDeptName.getSelectedItem().toString();
            // Checks run in order, and only the first failing field is reported. Text fields are
            // compared with "" and not trimmed, so a value of only spaces passes.
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
            } else if (strUse.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
            } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                // ACTIVITY selects the save path. If it matches neither name, including the
                // default "", the button only validates and saves nothing.
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The typed area is rounded to 3 decimals before saving, so "0.12345" is
                    // stored as 0.123.
                    roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0);
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                    CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double khasraBalance = Math.round((Double.parseDouble(strKhasraArea) - Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;
                    double khasraAreaAcre1 = Math.round(Double.parseDouble(strKhasraArea) * 1000.0) / 1000.0;
                    double khasraAreaAcre2 = Math.round((khasraBalance + Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;

                    // Both sides are rounded to 3 decimals. The save and the area checks run only
                    // when they match. When they differ, the click does nothing and shows no
                    // message.
                    int compareValue = Double.compare(khasraAreaAcre1, khasraAreaAcre2);
                    if (compareValue == 0) {
                        double enteredArea = Double.parseDouble(strSowingLandArea);
                        String singleKhasraAreaInrabi = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        // An empty sown area is treated as 0.0, since Double.parseDouble("")
                        // throws.
                        singleKhasraAreaInrabi = singleKhasraAreaInrabi.equalsIgnoreCase("") ? "0.0" : singleKhasraAreaInrabi;
                        // This is the sum of the new entry and the existing sown area, rounded to
                        // 5 decimals. For example, 0.5 entered plus 1.25 already sown gives 1.75,
                        // which must not exceed the khasra area.
                        double dbEnteredArea = Math.round((enteredArea + Double.parseDouble(singleKhasraAreaInrabi)) * 100000.0) / 100000.0;
                        if (enteredArea > dbEnteredArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (dbEnteredArea > Double.parseDouble(strKhasraArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                        } else {
                            long k = setDto(landRecordDto, recordFromCropId, roundTotalAreaOfSelectedKhasra);
                            // A positive row id from setDto counts as success. Only then does the
                            // screen close.
                            if (k > 0) {
                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                            }
                        }
                    }

                }
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String singleKhasraAreaCrop = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double khasraBalance = Math.round((Double.parseDouble(strKhasraArea) - Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;
                        double khasraAreaAcre1 = Math.round(Double.parseDouble(strKhasraArea) * 1000.0) / 1000.0;
                        double khasraAreaAcre2 = Math.round((khasraBalance + Double.parseDouble(singleKhasraAreaCrop)) * 1000.0) / 1000.0;

                        int compareValue = Double.compare(khasraAreaAcre1, khasraAreaAcre2);
                        if (compareValue == 0) {
                            double enteredArea = Double.parseDouble(strSowingLandArea);

                            String singleKhasraAreaInrabi = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            singleKhasraAreaInrabi = singleKhasraAreaInrabi.equalsIgnoreCase("") ? "0.0" : singleKhasraAreaInrabi;
                            double dbEnteredArea = Math.round((enteredArea + Double.parseDouble(singleKhasraAreaInrabi)) * 100000.0) / 100000.0;
                            if (enteredArea > dbEnteredArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (dbEnteredArea > Double.parseDouble(strKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                            } else {
                                setDto(landRecordDto, recordFromCropId, enteredArea);

                                Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(this, LYKhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                // CLEAR_TOP reuses an existing LYKhasraListActivity in the back
                                // stack and removes the activities above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto recordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            // In multi-selection, each selected khasra is saved with area 0.0. The
                            // value in the area field is not used.
                            setDto(landRecordDto, recordFromCropId, 0.0);
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, LYKhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        dialog.show();
    }

    private void setEnchTypeSpinner(ArrayList<String> mList) {
        ArrayAdapter<String> enchadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        enchadapter.add("उद्देश्य");
        enchadapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(enchadapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Picking it leaves strEnchPurpose at its previous
                // value.
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter<String> enchdeptadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        enchdeptadapter.add("विभाग का नाम ");
        enchdeptadapter.addAll(mList);
        spinDeptName.setAdapter(enchdeptadapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder "विभाग का नाम ". Picking it leaves strDeptName
                // unchanged.
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

}
