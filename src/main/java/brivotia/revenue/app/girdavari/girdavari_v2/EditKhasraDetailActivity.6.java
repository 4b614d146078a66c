package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    /**
     * Set while the encroachment dialog computes the remaining area and passed to the purpose
     * spinner setup.
     */
    boolean IsAreaAvailable = false;
    /**
     * Only the AddedCopListActivity save path sets this, to the typed area rounded to three
     * places.
     */
    double roundTotalAreaOfSelectedKhasra = 0;

    DatabaseHelper dbHelper;

    String strKhasraID = "";
    String strSowingLandArea = "";
    String strVillageName ="";
    String ACTIVITY = "";
    String strCropId = "";

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields null, which counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setTitle(alertMsg);
        // Sets the shared static refresh flag before this activity finishes.
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            dialog.cancel();
            AddedCropListFragment.isRefresh = true;
            finish();
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            // Logout is started in addition to closing the dialog; statuses other than "finish"
            // only cancel the dialog.
            if(status.equalsIgnoreCase("logout")){
                updateLogoutStatus();
            }
            if(status.equalsIgnoreCase("")){
                dialog.cancel();

            }else if(status.equalsIgnoreCase("finish")){
                dialog.cancel();
                finish();
            }else {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the logout request body. If reading registration or season throws, the object is
     * returned with only the fields put so far.
     */
    private JSONObject requestJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            String userType=""+registrationDto.getUsertype();
            String UserId=""+registrationDto.getUserId();
            String season=dbHelper.getCurrentSeason();

            // User type and id joined with '#', e.g. type 2 and id 45 give "2#45".
            jsonObject.put("UserName", userType + "#" + UserId);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", season);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()))
                .enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        dismissProgress();
                        ResponseUpdateLoginLogout logoutResponse = response.body();
                        if (logoutResponse != null) {
                            try {
                                // Only code "104" clears the local session; any other code shows
                                // the server message. A null code throws and is caught, so nothing
                                // is shown.
                                if (logoutResponse.getResponseCode().equalsIgnoreCase("104")) {
                                    getLogout();
                                } else {
                                    showAlert("Info", "" + logoutResponse.getResponseMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null body means no parsed response, so a generic message is shown.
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

    Intent intent;

    /**
     * Clears the stored login state to empty strings before returning to user type selection and
     * closing this screen.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");

        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    Spinner spinEnchroachmentPurpose;
    Spinner spinDeptName;
    String strDeptName;
    String strEnchPurpose = "";
    String strName = "";
    String strUse = "";

    /**
     * Shows the encroachment form for the current khasra selection, prefilled with the remaining
     * unsown area, and saves a crop record when the form is valid.
     */
    public void enchroachmentDialog( String strtitle) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
        final View convertView = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        alertDialogBuilder.setView(convertView);
        AlertDialog alertDialog = alertDialogBuilder.create();

        LinearLayout linear_dialog = convertView.findViewById(R.id.linear_dept_list);
        TextView txtlabel= convertView.findViewById(R.id.txt_dwn_crop);
        Button btndownload= convertView.findViewById(R.id.btn_caps_down);
        EditText edt_name= convertView.findViewById(R.id.edt_name);
        EditText edt_land_area= convertView.findViewById(R.id.edt_land_area);
        EditText edt_enchro= convertView.findViewById(R.id.edt_enchro);

        txtlabel.setText(strtitle);

        spinEnchroachmentPurpose = convertView.findViewById(R.id.spin_encroachment);
        spinDeptName = convertView.findViewById(R.id.spin_dept_name);

        TextView txt_remaining_area = convertView.findViewById(R.id.txt_remaining_area);

        String multipleKhasraIDs = "";
        // Each pass overwrites the string, so afterwards it holds only the last selected id in
        // quotes.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleKhasraIDs = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // When opened from AddedCopListActivity the khasra comes from the KHASRA_ID extra, not
        // from the adapter selection.
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")){
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIDs = "'" + strKhasraID + "'";
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            String total_area_in_db = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ("'" + strKhasraID + "'"));
            double total_area_of_selected_khasra = Double.parseDouble(total_area_in_db);
            double sowing_area = Double.parseDouble(sowing_area_of_selected_khasra);
            // Rounds to three decimal places: a total of 1.2345 and sowing of 0.5 give 734.5,
            // which rounds to 735, so 0.735 is shown.
            double remaining_area = (Math.round((total_area_of_selected_khasra - sowing_area) * 1000)/1000.0);
            // The flag compares the unrounded values, so a difference below 0.0005 still marks
            // area as available while 0.0 is displayed.
            if (total_area_of_selected_khasra == sowing_area) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            // Sowing larger than the total would give a negative remainder; it is shown as zero
            // instead.
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);
        }
        // Uses whatever id string is current here: the intent khasra for AddedCopListActivity,
        // otherwise the last selected id.
        String total_area_of_selected_khasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraIDs);
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleKhasraIDs = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            double total_area = Double.parseDouble(total_area_of_selected_khasra);
            double sowing_area_of_selected_khasra_double = Double.parseDouble(sowing_area_of_selected_khasra);
            double remaining_area = (Math.round((total_area- sowing_area_of_selected_khasra_double ) * 1000)/1000.0);
            txt_remaining_area.setText(""+ remaining_area);
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);

            if (total_area == sowing_area_of_selected_khasra_double) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        // Appends to the value left by the earlier steps rather than starting from an empty
        // string.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleKhasraIDs = multipleKhasraIDs + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowing_area_of_selected_khasra = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIDs);
            double total_area = Double.parseDouble(total_area_of_selected_khasra);
            double sowing_area = Double.parseDouble(sowing_area_of_selected_khasra);
            double diff = (total_area - sowing_area) * 1000;
            double round_diff_area = Math.round(diff);
            // With more than one khasra the area field is read-only and holds the combined
            // remaining area.
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            double remaining_area = (Math.round(round_diff_area) / 1000.0);
            if (total_area == sowing_area) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if(remaining_area<0.0){
                remaining_area=0.0;
            }
            txt_remaining_area.setText(""+remaining_area);
            edt_land_area.setText(""+remaining_area);
        }
        String category = "12 Number";
        String mcat="अतिक्रमण";
        setEnchrochmentSpinner(category,mcat,IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());

        alertDialog.setOnCancelListener(dialog -> {

        });
        btndownload.setOnClickListener(v -> {
            strName = edt_name.getText().toString();
            strSowingLandArea = edt_land_area.getText().toString();
            strUse = edt_enchro.getText().toString();
            strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
            strDeptName = spinDeptName.getSelectedItem().toString();
            // Checks run in order name, use, purpose, area; the first failure shows a toast and
            // nothing is saved.
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
            } else if (strUse.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
            } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                Toast.makeText(EditKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")){
                    double setAreaInHect = Double.parseDouble(strSowingLandArea);
                    roundTotalAreaOfSelectedKhasra = Math.round(setAreaInHect*1000)/1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(
                            VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double temp_khasra_area = (Double.parseDouble(khasra_area) - Double.parseDouble(sowing_area));
                    double temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                    double total_khasra_area = (Double.parseDouble(khasra_area));
                    double total_khasra_area_round = (Math.round(total_khasra_area* 1000)/1000.0);
                    temp_khasra_area = temp_khasra_area_round + Double.parseDouble(sowing_area);
                    temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                    // Rounds the remaining area to three places, adds the sowing area back and
                    // compares that with the rounded total, e.g. 2.0 total and 0.5 sown give 1.5 +
                    // 0.5 = 2.0, so n is 0. When they differ, the click does nothing and shows no
                    // message.
                    int n = Double.compare(total_khasra_area_round, temp_khasra_area_round);
                    if (n == 0) {
                        double current_sowing_from_textview = Double.parseDouble(strSowingLandArea); //parsing sowing area from textview
                        String sowing_from_db = dbHelper.getSowingAreaFromKhasraId(strKhasraID, ""); //getting sowing area from db
                        // An empty result from the database is treated as zero sowing area.
                        if (sowing_from_db.equalsIgnoreCase("")){
                            sowing_from_db="0.0";
                        }
                        double sowing_area_from_db_parsed_double = Double.parseDouble(sowing_from_db); //parsing above sowing area from db
                        double added_sowing = sowing_area_from_db_parsed_double + current_sowing_from_textview;//adding above two to get added area
                        // This sum is rounded to five places, not three as elsewhere: 0.1234567
                        // becomes 0.12346.
                        double round_added_sowing = Math.round(added_sowing*100000)/100000.0;//rounding the above sum
                        // The typed area can exceed the sum only when the stored sowing area is
                        // negative or the five-place rounding pulls the sum below the input.
                        boolean result = current_sowing_from_textview > round_added_sowing; // comparing added_sowing with current input from textview
                        if (result) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // Compares against the unrounded khasra area taken from the database.
                            boolean result_added_sowing_with_khasra_area = round_added_sowing > Double.parseDouble(khasra_area);
                            if (result_added_sowing_with_khasra_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // Stores the three-place rounded area; only this path checks the
                                // returned row status before reporting success.
                                long statusOfKhasraInsertDb = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (statusOfKhasraInsertDb > 0) {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
                // Checked independently of the branch above; ACTIVITY is compared
                // case-insensitively.
                if(ACTIVITY.equalsIgnoreCase("KhasraListActivity")){
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(
                                VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double temp_khasra_area = (Double.parseDouble(khasra_area) - Double.parseDouble(sowing_area));
                        double temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                        double total_khasra_area = (Double.parseDouble(khasra_area));
                        double total_khasra_area_round = (Math.round(total_khasra_area* 1000)/1000.0);
                        temp_khasra_area = temp_khasra_area_round + Double.parseDouble(sowing_area);
                        temp_khasra_area_round = (Math.round(temp_khasra_area* 1000)/1000.0);
                        int n = Double.compare(total_khasra_area_round, temp_khasra_area_round);
                        if (n == 0) {
                            double current_sowing_from_textview = Double.parseDouble(strSowingLandArea); //parsing sowing area from textview
                            String sowing_from_db = dbHelper.getSowingAreaFromKhasraId(strKhasraID, ""); //getting sowing area from db
                            if (sowing_from_db.equalsIgnoreCase("")){
                                sowing_from_db="0.0";
                            }
                            double sowing_area_from_db_parsed_double = Double.parseDouble(sowing_from_db); //parsing above sowing area from db
                            double added_sowing = sowing_area_from_db_parsed_double + current_sowing_from_textview;//adding above two to get added area
                            double round_added_sowing = Math.round(added_sowing*100000)/100000.0;//rounding the above sum
                            boolean result = current_sowing_from_textview > round_added_sowing; // comparing added_sowing with current input from textview
                            if (result) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                boolean result_added_sowing_with_khasra_area = round_added_sowing > Double.parseDouble(khasra_area);
                                if (result_added_sowing_with_khasra_area) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    // Passes the typed area as parsed, not the three-place rounded
                                    // value used in the AddedCopListActivity path.
                                    setDto(landRecordDto, cropDetailDto, current_sowing_from_textview);
                                    Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent m_intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                                    m_intent.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP brings back the existing KhasraListActivity and
                                    // removes the activities above it, this one included.
                                    m_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(m_intent);

                                }
                            }
                        }

                    } else {
                        // With several khasras selected, each gets its own record with area 0.0
                        // and no area checks are run.
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent m_intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                        m_intent.putExtra("VILLAGE_NAME", strVillageName);
                        m_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(m_intent);
                    }
                }
            }
        });
        alertDialog.show();
    }

    private void setEnchTypeSpinner(ArrayList<String> mList) {
        ArrayAdapter adapter = new ArrayAdapter(EditKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        // Placeholder at position 0, so the adapter is never empty and getSelectedItem has an item
        // to return.
        adapter.add("उद्देश्य");
        adapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(adapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder, so it never overwrites an earlier chosen purpose.
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter adapter = new ArrayAdapter(EditKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        // Unlike the purpose placeholder, the save handler does not reject this entry.
        adapter.add("विभाग का नाम ");
        adapter.addAll(mList);
        spinDeptName.setAdapter(adapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

}
