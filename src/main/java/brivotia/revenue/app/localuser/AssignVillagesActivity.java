/*
 * Runs a cascading picker that lets the user choose villages and saves them into the local
 * database. District, tehsil and RI-circle spinners are filled from REST calls, and each selection
 * fetches the next level. Halkas and villages are then chosen in multi-select dialogs, and the
 * village list comes back through resultVillages from VillagesAsync. The selected names and ids
 * live in the str* fields and the four lists, which every listener reads and resets. Pressing
 * register validates each visible level in order, upserts the matching VillageDto rows, and
 * finishes with RESULT_OK.
 */
package brivotia.revenue.app.localuser;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.background.VillagesAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultVillages;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.utils.NotificationUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.models.CommonPostResponse;
import brivotia.revenue.app.retrofit.responses.district.District;
import brivotia.revenue.app.retrofit.responses.district.DistrictResponse;
import brivotia.revenue.app.retrofit.responses.halka.Halka;
import brivotia.revenue.app.retrofit.responses.halka.HalkaResponse;
import brivotia.revenue.app.retrofit.responses.ri.Ri;
import brivotia.revenue.app.retrofit.responses.ri.RiResponse;
import brivotia.revenue.app.retrofit.responses.tehsil.Tehsil;
import brivotia.revenue.app.retrofit.responses.tehsil.TehsilResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignVillagesActivity extends BaseActivity implements ResultVillages {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Validates the selections and, when online, writes the chosen villages to the database before
     * finishing.
     */
    private Button btnRegister;

    /**
     * Registered in onResume only when non-null, and unregistered in onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Spinner for the RI circle level, filled by setRiList.
     */
    Spinner spRICircle;


    /**
     * Row containers whose visibility decides which levels the register click validates; a hidden
     * level is skipped.
     */
    LinearLayout layDistrict, layTehsil, layRICircle, layHalka, layVillage;
    /**
     * Selected display names and codes for each level. Each id defaults to "00", and the halka
     * code defaults to "00000", which register treats as "no halka chosen". The halka and village
     * codes are comma-joined lists once picked.
     */
    String strDistrict = "";
    String strDistrictId = "00";
    String strTehsil = "";
    String strTehsilId = "00";
    String strHalka = "";
    String strVillage = "";
    String strVillageCode = "";
    String strHalkaCode = "00000";
    String strRICircle = "";
    String strRICircleId = "00";
    /**
     * Season read from the database in onCreate and passed to VillagesAsync with every village
     * request.
     */
    String currentSeason = "";

    private Spinner districtSpinner, tehsilSpinner;

    private TextView txtHalkas, txtHalkasCode, txtVillage, txtVillageCode;

    /**
     * Rows behind each picker. Index i of a list matches spinner position i + 1, because position
     * 0 holds the placeholder prompt.
     */
    private ArrayList<District> districtList = new ArrayList<>();
    private ArrayList<Tehsil> tehsilList = new ArrayList<>();
    private ArrayList<Ri> riList = new ArrayList<>();
    private ArrayList<Halka> halkaList = new ArrayList<>();

    /**
     * Villages parsed from the last VillagesAsync result. Register matches the comma-separated
     * village codes against this list.
     */
    ArrayList<VillageDto> villageList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages);
        ButterKnife.bind(this);
        // The database must be ready before init, because init reads registrationDto and
        // currentSeason indirectly through getVillageList.
        databaseHelper = DatabaseHelper.getInstance(this);
        currentSeason = databaseHelper.getCurrentSeason();
        Log.e("currentSeason",currentSeason);
        // Supplies the user's mobile number sent with every village request.
        registrationDto = databaseHelper.getRegistrationDetail();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }

        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Binds the views, wires the register button, fills the three spinners with just their
     * placeholders, shows the first four rows, and starts the district download that drives the
     * rest of the chain.
     */
    private void init() {

        spRICircle = findViewById(R.id.sp_ricircle);


        layDistrict = findViewById(R.id.lay_district);
        layTehsil = findViewById(R.id.lay_tehsil);
        layRICircle = findViewById(R.id.lay_ricircle);
        layHalka = findViewById(R.id.lay_halka);
        layVillage = findViewById(R.id.lay_village);

        districtSpinner = findViewById(R.id.district_spinner);
        tehsilSpinner = findViewById(R.id.block_spinner);

        txtHalkas = findViewById(R.id.txt_halkas);
        txtVillage = findViewById(R.id.txt_village);
        txtHalkasCode = findViewById(R.id.txt_halkas_code);
        txtVillageCode = findViewById(R.id.txt_village_code);


        Utility.getSetting(this, "strMobile", "");
        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the codes from the text views, so edits made through the pickers are
                // what gets validated. An empty halka field falls back to "00000".
                strHalkaCode = txtHalkasCode.getText().toString();
                strVillageCode = txtVillageCode.getText().toString();
                if ("".equals(strHalkaCode)) {
                    strHalkaCode = "00000";
                }
                Log.e("page data", strDistrict + "-" + strTehsil + "-" + strVillage + "--" + strHalkaCode + "");

                // Checks run top-down and stop at the first failure, so only one toast appears. A
                // spinner level fails when its name is empty or it still shows the placeholder at
                // position 0. The halka level fails on an empty value or on the "00000" default.
                if ((layDistrict.getVisibility() == View.VISIBLE) && !isValidSelection(districtSpinner, strDistrict)) {
                    showToast(getString(R.string.val_district));
                } else if ((layTehsil.getVisibility() == View.VISIBLE) && !isValidSelection(tehsilSpinner, strTehsil)) {
                    showToast(getString(R.string.val_tehsil));
                } else if ((layRICircle.getVisibility() == View.VISIBLE) && !isValidSelection(spRICircle, strRICircle)) {
                    showToast(getString(R.string.val_ricircle));
                } else if ((layHalka.getVisibility() == View.VISIBLE) && (!isValidInput(strHalkaCode) || "00000".equals(strHalkaCode))) {
                    showToast(getString(R.string.val_halka));
                } else if ((layVillage.getVisibility() == View.VISIBLE) && (!isValidInput(strVillageCode))) {
                    showToast(getString(R.string.val_village));
                } else {
                    // Connectivity is required even though this branch only writes to the local
                    // database; offline users get a dialog instead.
                    if (isNetworkAvailable()) {
                        // Codes are comma-joined without spaces. For example, "1001,1002" becomes
                        // ["1001","1002"], and each villageList entry whose code equals an element
                        // is saved.
                        String[] selected_villages = strVillageCode.split(",");
                        for (int i = 0; i < villageList.size(); i++) {
                            for(int j=0;j<selected_villages.length;j++) {
                                if(villageList.get(i).getVillagecode().equals(selected_villages[j])){
                                    //Insert Village in DB
                                    if(databaseHelper.getVillageRecordByBhucode(villageList.get(i).getVillagecode()).size()>0){
                                        databaseHelper.updateVillageRecord(villageList.get(i));
                                    }else{
                                        databaseHelper.insertVillageRecord(villageList.get(i));
                                    }
                                }
                            }
                        }
                        // Returns RESULT_OK with an empty intent; the caller only learns that
                        // villages were saved.
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        showUploadAlert("पंजीकरण हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                    }
                }
            }

        });

        setDistrictList();
        setTehsilList();
        setRiList();
        layDistrict.setVisibility(View.VISIBLE);
        layTehsil.setVisibility(View.VISIBLE);
        layRICircle.setVisibility(View.VISIBLE);
        layHalka.setVisibility(View.VISIBLE);
        getDistrictList();
    }

    /**
     * True only when the stored name is non-empty and the spinner is past the placeholder at
     * position 0. Both conditions are needed because the name can remain set after the spinner is
     * reset to its placeholder.
     */
    private boolean isValidSelection(Spinner spinner, String input) {
        if (TextUtils.isEmpty(input) || spinner.getSelectedItemPosition() == 0) {
            return false;
        }
        return true;
    }

    /**
     * True when the text is neither null nor empty; whitespace-only text still passes.
     */
    private boolean isValidInput(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        return true;
    }

    /**
     * Shows a non-cancelable dialog with only a title and an OK button that closes it.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AssignVillagesActivity.this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        builder.create().show();
    }

    /**
     * Shows a non-cancelable titled message. Its OK button only applies the back transition
     * animations.
     */
    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AssignVillagesActivity.this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                overridePendingTransition(R.anim.backanimleft,
                                        R.anim.backanimright);
                            }
                        });
        builder.create().show();
    }

    /**
     * Downloads all districts and refills the district spinner. The progress shown here is
     * dismissed in both callbacks.
     */
    private void getDistrictList() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService()
                .getDistrictList()
                .enqueue(new Callback<DistrictResponse>() {
                    @Override
                    public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                        dismissProgress();
                        DistrictResponse driverResponse = response.body();
                        // A null body, a false status or an empty list all lead to the same toast,
                        // and the old districtList is kept.
                        if (driverResponse != null && driverResponse.getStatus() && driverResponse.getDistrictList().size() > 0) {
                            districtList.clear();
                            districtList.addAll(driverResponse.getDistrictList());
                            setDistrictList();
                        } else {
                            showToast("Data is not available for this category..");
                        }
                    }

                    @Override
                    public void onFailure(Call<DistrictResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Rebuilds the district adapter with the placeholder at position 0, followed by each
     * district's Hindi name, or its English name when the Hindi name is null or empty.
     */
    private void setDistrictList() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AssignVillagesActivity.this, android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.add("जिला चुनें");

        for (int i = 0; i < districtList.size(); i++) {
            dataAdapter.add(districtList.get(i).getDistNameH() != null && !"".equals(districtList.get(i).getDistNameH()) ? districtList.get(i).getDistNameH() : districtList.get(i).getDistNameE());
        }

        districtSpinner.setAdapter(dataAdapter);

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Position 0 is ignored, so resetting the adapter to its placeholder never
                // triggers a download.
                if (districtSpinner.getSelectedItemPosition() != 0) {
                    // Resets the lower levels only when a different district name is chosen.
                    // Choosing the same name again keeps the tehsil, RI circle, halka and village
                    // selections, but still refetches tehsils below.
                    if (!strDistrict.equals(districtSpinner.getSelectedItem().toString())) {
                        tehsilList.clear();
                        setTehsilList();
                        strTehsil = "";
                        strTehsilId = "00";

                        riList.clear();
                        setRiList();
                        strRICircle = "";
                        strRICircleId = "00";

                        halkaList.clear();

                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        txtVillage.setText("");
                        txtVillageCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                    }
                    strDistrict = districtSpinner.getSelectedItem().toString();
                    // position - 1 skips the placeholder. For example, spinner position 3 reads
                    // districtList index 2.
                    strDistrictId = districtList.get(position - 1).getDistCode();
                    getTehsilList(strDistrictId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fetches the tehsils of one district and refills the tehsil spinner. A failed or empty reply
     * keeps the previous tehsilList and shows a toast.
     */
    private void getTehsilList(String distId) {
        new RestClient(getApplicationContext()).getWebService()
                .getTehsilList(distId)
                .enqueue(new Callback<TehsilResponse>() {
                    @Override
                    public void onResponse(Call<TehsilResponse> call, Response<TehsilResponse> response) {
                        dismissProgress();
                        TehsilResponse driverResponse = response.body();
                        if (driverResponse != null && driverResponse.getStatus() && driverResponse.getTehsilList().size() > 0) {
                            tehsilList.clear();
                            tehsilList.addAll(driverResponse.getTehsilList());
                            setTehsilList();
                        } else {
                            showToast("Data is not available for this category..");
                        }
                    }

                    @Override
                    public void onFailure(Call<TehsilResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Same layout as setDistrictList: placeholder first, then a Hindi name with English fallback
     * for each tehsil.
     */
    private void setTehsilList() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AssignVillagesActivity.this, android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.add("तहसील चुनें");

        for (int i = 0; i < tehsilList.size(); i++) {
            dataAdapter.add(tehsilList.get(i).getTehNameH() != null && !"".equals(tehsilList.get(i).getTehNameH()) ? tehsilList.get(i).getTehNameH() : tehsilList.get(i).getTehNameE());
        }

        tehsilSpinner.setAdapter(dataAdapter);

        tehsilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (tehsilSpinner.getSelectedItemPosition() != 0) {
                    // A changed tehsil clears the RI circle, halka and village selections; the
                    // district stays as it is.
                    if (!strTehsil.equals(tehsilSpinner.getSelectedItem().toString())) {
                        riList.clear();
                        setRiList();
                        strRICircle = "";
                        strRICircleId = "00";

                        halkaList.clear();

                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        txtVillage.setText("");
                        txtVillageCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                    }
                    strTehsil = tehsilSpinner.getSelectedItem().toString();
                    // Looks up the tehsil code with the same one-based offset, then requests RI
                    // circles using both the district and tehsil codes.
                    strTehsilId = tehsilList.get(position - 1).getTehCode();
                    getRiList(strDistrictId, strTehsilId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fetches RI circles for the given district and tehsil codes and refills spinner spRICircle.
     */
    private void getRiList(String distId, String tehCode) {
        new RestClient(getApplicationContext()).getWebService()
                .getRiList(distId, tehCode)
                .enqueue(new Callback<RiResponse>() {
                    @Override
                    public void onResponse(Call<RiResponse> call, Response<RiResponse> response) {
                        dismissProgress();
                        RiResponse driverResponse = response.body();
                        if (driverResponse != null && driverResponse.getStatus() && driverResponse.getRiList().size() > 0) {
                            riList.clear();
                            riList.addAll(driverResponse.getRiList());
                            setRiList();
                        } else {
                            showToast("Data is not available for this category..");
                        }
                    }

                    @Override
                    public void onFailure(Call<RiResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Rebuilds the RI circle adapter with the placeholder at position 0 and a Hindi-or-English
     * name for each entry.
     */
    private void setRiList() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AssignVillagesActivity.this, android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.add("राजस्व वृत्त चुनें");

        for (int i = 0; i < riList.size(); i++) {
            dataAdapter.add(riList.get(i).getRICircleNameH() != null && !"".equals(riList.get(i).getRICircleNameH()) ? riList.get(i).getRICircleNameH() : riList.get(i).getRICircleNameE());
        }

        spRICircle.setAdapter(dataAdapter);

        spRICircle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (spRICircle.getSelectedItemPosition() != 0) {
                    // A new RI circle only clears the halka and village picks. Its code then
                    // completes the triple used to build halka codes.
                    if (!strRICircle.equals(spRICircle.getSelectedItem().toString())) {
                        halkaList.clear();

                        txtHalkas.setText("");
                        txtHalkasCode.setText("");
                        txtVillage.setText("");
                        txtVillageCode.setText("");
                        strHalka = "";
                        strHalkaCode = "00000";
                    }
                    strRICircle = spRICircle.getSelectedItem().toString();
                    strRICircleId = riList.get(position - 1).getRICircleCode();
                    getHalkaList(strDistrictId, strTehsilId, strRICircleId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Requests the halkas for the chosen district, tehsil and RI circle. On success the halka
     * dialog opens immediately.
     */
    private void getHalkaList(String distId, String tehCode, String riCode) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService()
                .getHalkaList(distId, tehCode, riCode)
                .enqueue(new Callback<HalkaResponse>() {
                    @Override
                    public void onResponse(Call<HalkaResponse> call, Response<HalkaResponse> response) {
                        dismissProgress();
                        HalkaResponse driverResponse = response.body();
                        if (driverResponse != null && driverResponse.getStatus() && driverResponse.getHalkaList().size() > 0) {
                            halkaList.clear();
                            halkaList.addAll(driverResponse.getHalkaList());
                            setHalkaList();
                        } else {
                            showToast("Data is not available for this category..");
                        }
                    }

                    @Override
                    public void onFailure(Call<HalkaResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Shows every halka in a non-cancelable multi-select dialog with nothing checked. On confirm,
     * the checked entries are appended to the halka text views and the village download starts.
     */
    private void setHalkaList() {

        final ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < halkaList.size(); i++) {
            Halka halkaDto = halkaList.get(i);
            arrayList.add(halkaDto.getHalkaNameH() != null && !"".equals(halkaDto.getHalkaNameH()) ? halkaDto.getHalkaNameH() : halkaDto.getHalkaNameE());
        }

        final CharSequence[] charSequenceItems = arrayList.toArray(new CharSequence[arrayList.size()]);
        android.app.AlertDialog.Builder builder_single = new android.app.AlertDialog.Builder(AssignVillagesActivity.this);
        // Holds the checked state by index. The dialog listener updates it and the confirm handler
        // reads it, so it must stay in step with halkaList order.
        final boolean[] flags = new boolean[halkaList.size()];
        for (int i = 0; i < halkaList.size(); i++) {
            flags[i] = false;
        }
        builder_single.setMultiChoiceItems(charSequenceItems, flags, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                flags[which] = isChecked;
                halkaList.get(which).getHalkaNameH();
                halkaList.get(which).getHalkaNumber();
            }
        });
        builder_single.setCancelable(false);
        builder_single.setTitle("हल्का चुने");
        builder_single.setPositiveButton("चुने",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Existing text is kept and a separator is added, so picks accumulate
                        // across repeated openings. For example, "A" plus a new pick B gives
                        // "A,B," before trimming.
                        if (txtHalkasCode.length() > 0) {
                            txtHalkasCode.append(",");
                        }
                        if (txtHalkas.length() > 0) {
                            txtHalkas.append(",");
                        }
                        for (int i = 0; i < flags.length; i++) {
                            if (flags[i]) {
                                txtHalkas.setText(txtHalkas.getText() + (halkaList.get(i).getHalkaNameH() != null && !"".equals(halkaList.get(i).getHalkaNameH()) ? halkaList.get(i).getHalkaNameH() : halkaList.get(i).getHalkaNameE()) + ",");
                                // Each halka code is the concatenation district id + tehsil id +
                                // RI circle id + halka number. For example, "05" + "12" + "03" +
                                // "041" gives "051203041".
                                txtHalkasCode.setText(txtHalkasCode.getText() + strDistrictId + strTehsilId + strRICircleId + halkaList.get(i).getHalkaNumber() + ",");
                            }
                        }
                        strHalkaCode = txtHalkasCode.getText().toString();

                        // Removes only the single trailing comma left by the loop, so
                        // "051203041,051203042," becomes "051203041,051203042".
                        String modifedString = strHalkaCode.replaceAll(",$", "");
                        txtHalkasCode.setText("");
                        txtHalkasCode.setText(modifedString);

                        String modifedHalkaString = txtHalkas.getText().toString().replaceAll(",$", "");
                        txtHalkas.setText("");
                        txtHalkas.setText(modifedHalkaString);
                        // Starts the village download from the trimmed codes even when no halka
                        // was checked.
                        getVillageList();
                    }
                });
        builder_single.setNegativeButton("हटाएँ",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        builder_single.create().show();
    }

    /**
     * Sends the comma-joined halka codes, the user's mobile number, an empty third argument and
     * the current season to VillagesAsync. The reply arrives in resultVillages.
     */
    private void getVillageList() {
        String halkacodes = txtHalkasCode.getText().toString();
        showProgress();
        new VillagesAsync(AssignVillagesActivity.this).execute(halkacodes,registrationDto.getUsermobile(),"", currentSeason);
    }

    @Override
    public void resultVillages(String result) {
        dismissProgress();
        villageList.clear();
        if(result!=null)
        {
            try {
                JSONObject mResultObj = new JSONObject(result);
                // Expects an object with a "VillageList" array of objects that each have the four
                // string keys read below. Any missing key or bad JSON goes to the catch block.
                JSONArray jsonArray = mResultObj.getJSONArray("VillageList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject villageObj = jsonArray.getJSONObject(i);
                    VillageDto villageDto = new VillageDto();
                    villageDto.setHalkavillcode(villageObj.getString("halkavillcode"));
                    villageDto.setVillagecode(villageObj.getString("villagecode"));
                    villageDto.setVillagename(villageObj.getString("villagename"));
                    villageDto.setHalkaname(villageObj.getString("halkaname"));
                    // New rows are marked as not downloaded, and register saves them with this
                    // flag.
                    villageDto.setIsdownloaded("No");
                    villageList.add(villageDto);
                }
                // Opens the village dialog only after the whole array parsed, so a partly parsed
                // list is never shown.
                setVillageList();
            } catch (Exception e) {
                e.printStackTrace();
                // Clears rows added before the failure, so register cannot match a partial list.
                villageList.clear();
                showToast("Data is not available for this category..");
            }
        }
    }

    /**
     * Lists every village by name in a non-cancelable multi-select dialog with nothing checked. On
     * confirm, the checked villages' names and codes are appended to the village text views.
     */
    private void setVillageList() {
        final ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < villageList.size(); i++) {
            arrayList.add(villageList.get(i).getVillagename());
        }

        final CharSequence[] charSequenceItems = arrayList.toArray(new CharSequence[arrayList.size()]);
        android.app.AlertDialog.Builder builder_single = new android.app.AlertDialog.Builder(AssignVillagesActivity.this);
        final boolean[] flags = new boolean[villageList.size()];
        for (int i = 0; i < villageList.size(); i++) {
            flags[i] = false;
        }
        builder_single.setMultiChoiceItems(charSequenceItems, flags, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                flags[which] = isChecked;
            }
        });
        builder_single.setCancelable(false);
        builder_single.setTitle("गांव चुने");
        builder_single.setPositiveButton("चुने",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // As in the halka dialog, earlier village picks are kept and new ones are
                        // appended after a comma.
                        if (txtVillageCode.length() > 0) {
                            txtVillageCode.append(",");
                        }
                        if (txtVillage.length() > 0) {
                            txtVillage.append(",");
                        }
                        for (int i = 0; i < flags.length; i++) {
                            if (flags[i]) {
                                txtVillage.setText(txtVillage.getText() + villageList.get(i).getVillagename() + ",");
                                txtVillageCode.setText(txtVillageCode.getText() + villageList.get(i).getVillagecode() + ",");
                            }
                        }
                        // The trimmed village codes are built in strHalkaCode, and the click
                        // handler reads the halka code from its text view again before validating.
                        strHalkaCode = txtVillageCode.getText().toString();

                        // Removes the single trailing comma; for example, "1001,1002," becomes
                        // "1001,1002".
                        String modifedString = strHalkaCode.replaceAll(",$", "");
                        txtVillageCode.setText("");
                        txtVillageCode.setText(modifedString);

                        String modifedHalkaString = txtVillage.getText().toString().replaceAll(",$", "");
                        txtVillage.setText("");
                        txtVillage.setText(modifedHalkaString);
                    }
                });
        builder_single.setNegativeButton("हटाएँ",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        builder_single.create().show();
    }

    /**
     * Posts the JSON object as a request body and reports the outcome with a toast. Only a
     * non-null body with a true status counts as success.
     */
    private void registration(JSONObject jsonObject) {
        new RestClient(getApplicationContext()).getWebService()
                .registration(Utility.convertJsonToRequestBody(jsonObject))
                .enqueue(new Callback<CommonPostResponse>() {
                    @Override
                    public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                        dismissProgress();
                        CommonPostResponse driverResponse = response.body();
                        if (driverResponse != null && driverResponse.getStatus()) {

                            showToast("Your feedback has been successfully submitted");

                        } else {
                            showToast("Data is not available for this category..");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }
}
