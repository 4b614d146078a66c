/*
 * Lets the user pick a district, tehsil and revenue circle from cascading spinners filled by
 * server calls, then choose halkas and villages from multi-choice dialogs, and stores the chosen
 * villages in the local database before returning RESULT_OK. Each spinner selection clears the
 * levels below it and fetches the next level's list through Retrofit, keyed by the codes chosen
 * above it. Confirming the halka dialog builds composite halka codes and starts VillagesAsync,
 * whose JSON result comes back through resultVillages and opens the village dialog. The str*
 * fields, the four lists and the code TextViews are shared by every step, and the code TextViews
 * also hold the selected codes that the register button reads.
 */
package brivotia.revenue.app.io.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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

/**
 * Implements ResultVillages so that this activity can be handed to VillagesAsync and receive the
 * village JSON in resultVillages.
 */
public class IOAssignVillagesActivity extends BaseActivity implements ResultVillages {

    private static final String TAG = MainActivity.class.getSimpleName();
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    LinearLayout layDistrict, layTehsil, layRICircle, layHalka, layVillage;
    Spinner spRICircle;
    private TextView txtVillage, txtHalkas, txtHalkasCode, txtVillageCode;
    private Button btnRegister;
    private Spinner districtSpinner, tehsilSpinner;
    DatabaseHelper databaseHelper;

    /**
     * Ids default to "00" and the halka code to "00000", meaning nothing is chosen yet; the
     * spinner listeners reset them to these values, and the register check rejects a halka code
     * equal to "00000".
     */
    String strDistrict = "",strDistrictId="00", strTehsil = "",strTehsilId="00", strHalka = "", strVillage = "",
            strVillageCode = "", strHalkaCode = "00000", strRICircle="",strRICircleId="00", currentSeason = "";
    /**
     * These lists hold the server entries behind each spinner in adapter order, shifted by one,
     * because adapter position 0 is the prompt item, so spinner position p maps to list index p-1.
     */
    private ArrayList<District> districtList= new ArrayList<>();
    private ArrayList<Tehsil> tehsilList= new ArrayList<>();
    private ArrayList<Ri> riList= new ArrayList<>();
    private ArrayList<Halka> halkaList= new ArrayList<>();
    /**
     * Filled only by resultVillages; the register button matches the selected village codes
     * against this list, so only villages from the latest fetch can be saved.
     */
    ArrayList<VillageDto> villageList= new ArrayList<>();
    RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages);
        ButterKnife.bind(this);
        // The season and registration detail are read before init so that getVillageList has the
        // mobile number and season ready when the halka dialog is confirmed.
        databaseHelper = DatabaseHelper.getInstance(this);
        currentSeason = databaseHelper.getCurrentSeason();
        Log.e("currentSeason",currentSeason);
        registrationDto = databaseHelper.getRegistrationDetail();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register registration complete receiver
        if (mRegistrationBroadcastReceiver != null) {
            // Registers only when a receiver exists; the same receiver is registered under both
            // action filters, and onPause undoes this.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
            // register new push message receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("pushNotification"));
        }
        // clear the notification area
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    // Checks the network connection availability
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network at all, as well as when one exists but is
        // not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Initializes UI and variables or objects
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
        Utility.getSetting(this,"strMobile","");

        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code TextViews are the source of truth for selections, so the codes are read
                // back from them here rather than from the fields set by the dialogs.
                strHalkaCode = txtHalkasCode.getText().toString();
                strVillageCode = txtVillageCode.getText().toString();
                // An empty halka text is mapped back to the "00000" sentinel, which the halka
                // check below then rejects.
                if("".equals(strHalkaCode)){
                    strHalkaCode = "00000";
                }
                Log.e("page data",strDistrict+"-"+strTehsil+"-"+strVillage+"--"+strHalkaCode);
                // Levels are checked top-down and only when their layout is visible; the first
                // failing level shows its message and stops the click, so at most one toast
                // appears.
                if (layDistrict.getVisibility() == View.VISIBLE && !isValidSelection(districtSpinner, strDistrict)) {
                    showToast(getString(R.string.val_district));
                    return;
                } else if (layTehsil.getVisibility() == View.VISIBLE && !isValidSelection(tehsilSpinner, strTehsil)) {
                    showToast(getString(R.string.val_tehsil));
                    return;
                } else if (layRICircle.getVisibility() == View.VISIBLE && !isValidSelection(spRICircle, strRICircle)) {
                    showToast(getString(R.string.val_ricircle));
                    return;
                } else if (layHalka.getVisibility() == View.VISIBLE && (!isValidInput(strHalkaCode) || "00000".equals(strHalkaCode))) {
                    showToast(getString(R.string.val_halka));
                    return;
                } else if (layVillage.getVisibility() == View.VISIBLE && !isValidInput(strVillageCode)) {
                    showToast(getString(R.string.val_village));
                    return;
                }

                if (isNetworkAvailable()) {
                    // Splits the comma-joined codes, for example "101,205" into "101" and "205",
                    // then compares each with every loaded village; a match updates the local
                    // record when one exists for that code and inserts it otherwise, so repeating
                    // a registration does not duplicate rows.
                    String [] villageCodes = strVillageCode.split(",");
                    for (int i = 0 ; i < villageList.size(); i++){
                        for (int j = 0 ; j < villageCodes.length; j++){
                            if(villageList.get(i).getVillagecode().equals(villageCodes[j])){
                                if(databaseHelper.getVillageRecordByBhucode(villageList.get(i).getVillagecode()).size() > 0){
                                    databaseHelper.updateVillageRecord(villageList.get(i));
                                }else{
                                    databaseHelper.insertVillageRecord(villageList.get(i));
                                }
                            }
                        }
                    }
                    // The result intent carries no extras; the caller only learns that villages
                    // were saved.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Without a network nothing is written and the screen stays open behind a
                    // non-cancelable alert.
                    showUploadAlert("पंजीकरण हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                }
            }
        });

        // The lists are still empty here, so each spinner starts with only its prompt item;
        // getDistrictList then refills the district spinner when the server answers.
        setDistrictList();
        setTehsilList();
        setRiList();
        layDistrict.setVisibility(View.VISIBLE);
        layTehsil.setVisibility(View.VISIBLE);
        layRICircle.setVisibility(View.VISIBLE);
        layHalka.setVisibility(View.VISIBLE);
        getDistrictList();
    }

    // Checks the spinner item is selected
    private boolean isValidSelection(Spinner spinner, String value) {
        // Both conditions are required: a non-empty stored name and a spinner that is not on the
        // prompt at position 0.
        return !TextUtils.isEmpty(value) && spinner.getSelectedItemPosition() != 0;
    }

    // Checks the edittext inputs
    private boolean isValidInput(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Shows alert
     *
     * @param alertMsg
     */
    public void showUploadAlert(String alertMsg) {
        // The dialog cannot be dismissed by back or an outside tap; its single button only closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows alert
     *
     * @param tital
     * @param msg
     */
    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The button applies the back transition animation but does not finish the
                // activity; the dialog closes because AlertDialog buttons dismiss it after the
                // click.
                IOAssignVillagesActivity.this.overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void getDistrictList(){
        // Progress is shown here and dismissed in both callbacks, so every outcome of the call
        // clears it.
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());

        Call<DistrictResponse> catDataResponseCall = restClient.getWebService().getDistrictList();

        catDataResponseCall.enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, retrofit2.Response<DistrictResponse> response) {
                dismissProgress();
                DistrictResponse simpleResponse = response.body();
                // A null body, which Retrofit gives for an unsuccessful HTTP response, or a false
                // status shows a toast; an empty list also shows a toast and leaves the previous
                // districtList and spinner unchanged.
                if (simpleResponse != null && simpleResponse.getStatus()) {
                    if(simpleResponse.getDistrictList().size()>0) {
                        // Clearing before addAll replaces the list instead of appending, which
                        // keeps list indexes aligned with spinner positions.
                        districtList.clear();
                        districtList.addAll(simpleResponse.getDistrictList());
                        setDistrictList();
                    }else{
                        showToast("Data is not available for this category..");
                    }
                }else{
                    showToast("Data is not available for this category..");
                }

            }

            @Override
            public void onFailure(Call<DistrictResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }

    // Prepairs district List
    private void setDistrictList() {

        // The prompt is added first so that position 0 never maps to a district.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("जिला चुनें");
        for(int i = 0 ;i < districtList.size(); i ++){
            // The Hindi name is used when it is non-null and non-empty, otherwise the English
            // name; for example, an entry with an empty Hindi name shows its English name.
            String districtName = districtList.get(i).getDistNameH() != null && !"".equals(districtList.get(i).getDistNameH()) ?
                    districtList.get(i).getDistNameH() :districtList.get(i).getDistNameE();
            arrayAdapter.add(districtName);
        }
        districtSpinner.setAdapter(arrayAdapter);

        // A fresh listener is attached each time the adapter is rebuilt; the position check
        // ignores the prompt, which the spinner also reports right after a new adapter is set.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (districtSpinner.getSelectedItemPosition() != 0) {

                    // Comparing by display name means only a different district clears the tehsil,
                    // circle, halka and village state, so codes from an earlier district cannot be
                    // combined with the new one; choosing the same district again keeps them but
                    // still refetches tehsils.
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
                    // position-1 skips the prompt; for example, spinner position 3 reads
                    // districtList index 2.
                    strDistrictId = districtList.get(position-1).getDistCode();
                    getTehsilList(strDistrictId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getTehsilList(String districtId){
        RestClient restClient = new RestClient(getApplicationContext());

        // Tehsils are fetched for the district code alone; this call does not show progress, yet
        // both callbacks dismiss it.
        Call<TehsilResponse> catDataResponseCall = restClient.getWebService().getTehsilList(districtId);

        catDataResponseCall.enqueue(new Callback<TehsilResponse>() {
            @Override
            public void onResponse(Call<TehsilResponse> call, retrofit2.Response<TehsilResponse> response) {
                dismissProgress();
                TehsilResponse simpleResponse = response.body();
                // Same handling as the district response: a null body, false status or empty list
                // shows a toast, and any other response replaces tehsilList and rebuilds the
                // tehsil spinner.
                if (simpleResponse != null && simpleResponse.getStatus()) {
                    if(simpleResponse.getTehsilList().size()>0) {
                        tehsilList.clear();
                        tehsilList.addAll(simpleResponse.getTehsilList());
                        setTehsilList();
                    }else{
                        showToast("Data is not available for this category..");
                    }
                }else{
                    showToast("Data is not available for this category..");
                }

            }

            @Override
            public void onFailure(Call<TehsilResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }

    private void setTehsilList() {

        // Rebuilt with the prompt at position 0; when called after clearing tehsilList, this
        // leaves only the prompt, so the old tehsils cannot be chosen.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.add("तहसील चुनें");
        for(int i = 0 ;i < tehsilList.size(); i ++){
            String districtName = tehsilList.get(i).getTehNameH() != null && !"".equals(tehsilList.get(i).getTehNameH()) ?
                    tehsilList.get(i).getTehNameH() :tehsilList.get(i).getTehNameE();
            arrayAdapter.add(districtName);
        }
        tehsilSpinner.setAdapter(arrayAdapter);

        tehsilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (tehsilSpinner.getSelectedItemPosition() != 0) {
                    // A new tehsil clears the circle, halka and village state but keeps the
                    // district choice.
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
                    // Index position-1 again maps past the prompt; the circle request below needs
                    // both the district and tehsil codes.
                    strTehsilId = tehsilList.get(position-1).getTehCode();
                    getRiList(strDistrictId,strTehsilId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getRiList(String districtId,String tehsilId){
        RestClient restClient = new RestClient(getApplicationContext());

        // Circles are requested for the district and tehsil pair, so both codes must be set before
        // this call.
        Call<RiResponse> catDataResponseCall = restClient.getWebService().getRiList(districtId,tehsilId);

        catDataResponseCall.enqueue(new Callback<RiResponse>() {
            @Override
            public void onResponse(Call<RiResponse> call, retrofit2.Response<RiResponse> response) {
                dismissProgress();
                RiResponse simpleResponse = response.body();
                // A null body, false status or empty list shows a toast; otherwise riList is
                // replaced and the circle spinner rebuilt.
                if (simpleResponse != null && simpleResponse.getStatus()) {
                    if(simpleResponse.getRiList().size()>0) {
                        riList.clear();
                        riList.addAll(simpleResponse.getRiList());
                        setRiList();
                    }else{
                        showToast("Data is not available for this category..");
                    }
                }else{
                    showToast("Data is not available for this category..");
                }

            }

            @Override
            public void onFailure(Call<RiResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }

    private void setRiList() {

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // Same layout as the other spinners: the prompt first, then each circle's Hindi name or,
        // when that is empty, its English name.
        arrayAdapter.add("राजस्व वृत्त चुनें");
        for(int i = 0 ;i < riList.size(); i ++){
            String districtName = riList.get(i).getRICircleNameH() != null && !"".equals(riList.get(i).getRICircleNameH()) ?
                    riList.get(i).getRICircleNameH() :riList.get(i).getRICircleNameE();
            arrayAdapter.add(districtName);
        }
        spRICircle.setAdapter(arrayAdapter);

        spRICircle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spRICircle.getSelectedItemPosition() != 0) {
                    // A new circle clears only the halka and village selections; the district and
                    // tehsil choices stay.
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
                    // The circle code is stored before the halka request, whose response builds
                    // halka codes from all three stored ids.
                    strRICircleId = riList.get(position-1).getRICircleCode();
                    getHalkaList(strDistrictId,strTehsilId,strRICircleId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getHalkaList(String districtId,String tehsilId,String ricircleId){
        // Unlike the tehsil and circle calls, this one shows progress, because the halka response
        // opens a dialog.
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());

        Call<HalkaResponse> catDataResponseCall = restClient.getWebService().getHalkaList(districtId,tehsilId,ricircleId);

        catDataResponseCall.enqueue(new Callback<HalkaResponse>() {
            @Override
            public void onResponse(Call<HalkaResponse> call, retrofit2.Response<HalkaResponse> response) {
                dismissProgress();
                HalkaResponse simpleResponse = response.body();
                if (simpleResponse != null && simpleResponse.getStatus()) {
                    if(simpleResponse.getHalkaList().size()>0) {
                        // Only a non-empty list replaces halkaList and opens the selection dialog;
                        // any other response just shows a toast.
                        halkaList.clear();
                        halkaList.addAll(simpleResponse.getHalkaList());
                        setHalkaList();
                    }else{
                        showToast("Data is not available for this category..");
                    }
                }else{
                    showToast("Data is not available for this category..");
                }

            }

            @Override
            public void onFailure(Call<HalkaResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }

    // Displays the halka multi-choice list
    private void setHalkaList() {

        // Initialize an array of titles
        ArrayList<String> titleArrayList = new ArrayList<>();
        // Titles are built in halkaList order so that a dialog row index equals the list index
        // used when confirming.
        for(int i = 0 ;i < halkaList.size(); i ++){
            Halka halkaDto = halkaList.get(i);
            String halkaName = halkaDto.getHalkaNameH() != null && !"".equals(halkaDto.getHalkaNameH()) ?
                    halkaDto.getHalkaNameH() :halkaDto.getHalkaNameE();
            titleArrayList.add(halkaName);
        }
        final CharSequence[] arrListTitles = titleArrayList.toArray(new CharSequence[titleArrayList.size()]);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        // Every opening starts with all rows unchecked; earlier picks are kept only in the code
        // and name TextViews.
        final boolean[] checkedItems = new boolean[halkaList.size()];
        for(int i=0;i<halkaList.size();i++)
            checkedItems[i]=false;

        builder.setMultiChoiceItems(arrListTitles, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The array is written on each toggle because the confirm handler reads the
                // checked state from it rather than from the dialog.
                checkedItems[which] = isChecked;
                halkaList.get(which).getHalkaNameH();
                halkaList.get(which).getHalkaNumber();
            }
        });

        builder.setCancelable(false);
        builder.setTitle("हल्का चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // When codes from an earlier confirmation exist, a comma is added first, so picks
                // accumulate: existing "A" plus new pick "B" becomes "A,B," and then "A,B" after
                // trimming.
                if (txtHalkasCode.length() > 0) {
                    txtHalkasCode.append(",");
                }
                if (txtHalkas.length() > 0) {
                    txtHalkas.append(",");
                }
                for(int j=0;j<checkedItems.length;j++) {
                    if(checkedItems[j]) {
                        Halka halkaDto = halkaList.get(j);
                        String halkaName = halkaDto.getHalkaNameH() != null && !"".equals(halkaDto.getHalkaNameH()) ?
                                halkaDto.getHalkaNameH() :halkaDto.getHalkaNameE();
                        txtHalkas.setText( txtHalkas.getText() + halkaName + "," );
                        // A halka code is the district id, tehsil id, circle id and halka number
                        // joined with no separator; for ids "05", "12", "03" and halka number "7"
                        // it is "0512037", followed by a comma.
                        txtHalkasCode.setText( txtHalkasCode.getText() + strDistrictId+strTehsilId+strRICircleId+
                                halkaList.get(j).getHalkaNumber() + "," );
                    }
                }

                // strHalkaCode briefly keeps the trailing comma here; the register button reads
                // the trimmed text back from txtHalkasCode.
                strHalkaCode = txtHalkasCode.getText().toString();
                // The ",$" pattern removes only the single comma at the end, leaving the
                // separators between codes.
                String halkaCodes = strHalkaCode.replaceAll(",$", "");
                txtHalkasCode.setText("");
                txtHalkasCode.setText(halkaCodes);

                String halkaNames = txtHalkas.getText().toString().replaceAll(",$", "");
                txtHalkas.setText("");
                txtHalkas.setText(halkaNames);

                // Villages are fetched for every code in the text, including halkas kept from
                // earlier confirmations.
                getVillageList();
            }
        });
        builder.setNegativeButton("हटाएं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void getVillageList(){
        // The trimmed, comma-joined halka codes from the TextView are sent, not only the ones just
        // picked.
        String halkaCodes = txtHalkasCode.getText().toString();
        showProgress();
        // Fetches villages of the selected halkas
        VillagesAsync villagesAsync = new VillagesAsync(this);
        // The arguments are the halka codes, the registered mobile number, an empty string and the
        // current season; resultVillages dismisses the progress shown above.
        villagesAsync.execute(halkaCodes,registrationDto.getUsermobile(),"",currentSeason);
    }

    @Override
    public void resultVillages(String result) {
        // The list is cleared before parsing so that each fetch replaces the earlier villages; a
        // null result leaves it empty with no message.
        dismissProgress();
        villageList.clear();
        if (result != null) {
            try {
                JSONObject responseObject = new JSONObject(result);
                // A missing "VillageList" key or field throws and is caught below, which empties
                // villageList and tells the user.
                JSONArray villageListArray = responseObject.getJSONArray("VillageList");
                for (int j = 0; j < villageListArray.length(); j++) {
                    JSONObject villageListObject = villageListArray.getJSONObject(j);

                    VillageDto villageDto = new VillageDto();
                    villageDto.setHalkavillcode(villageListObject.getString("halkavillcode"));
                    villageDto.setVillagecode(villageListObject.getString("villagecode"));
                    villageDto.setVillagename(villageListObject.getString("villagename"));
                    villageDto.setHalkaname(villageListObject.getString("halkaname"));
                    // Every parsed village starts with its download flag set to "No" before it is
                    // saved.
                    villageDto.setIsdownloaded("No");

                    villageList.add(villageDto);
                }
                // The dialog opens only after every entry parses; a failure part-way leads to the
                // catch block instead.
                setVillageList();
            } catch (Exception e) {
                e.printStackTrace();
                villageList.clear();
                showToast("Data is not available for this category..");
            }
        }
    }

    // Displays the village multi-choice list
    private void setVillageList() {

        // Titles follow villageList order, so a dialog row index equals the villageList index.
        ArrayList<String> titleArrayList = new ArrayList<>();
        for(int i = 0 ;i < villageList.size(); i ++){
            String villageName = villageList.get(i).getVillagename();
            titleArrayList.add(villageName);
        }
        final CharSequence[] arrListTitles = titleArrayList.toArray(new CharSequence[titleArrayList.size()]);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        // All rows start unchecked on each opening, as in the halka dialog.
        final boolean[] checkedItems = new boolean[villageList.size()];
        for(int i=0;i<villageList.size();i++){
            checkedItems[i]=false;
        }

        builder.setMultiChoiceItems(arrListTitles, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
            }
        });

        builder.setCancelable(false);
        builder.setTitle("गांव चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Village picks accumulate like halka picks: a comma is added before new codes
                // when the text already has some, and one trailing comma is trimmed below.
                if (txtVillageCode.length() > 0) {
                    txtVillageCode.append(",");
                }
                if (txtVillage.length() > 0) {
                    txtVillage.append(",");
                }
                for(int j=0; j<checkedItems.length; j++) {
                    if(checkedItems[j]) {
                        // The names and codes are appended in the same order, so position k in
                        // each comma list describes the same village.
                        txtVillage.setText(txtVillage.getText() + villageList.get(j).getVillagename() + ",");
                        txtVillageCode.setText(txtVillageCode.getText() + villageList.get(j).getVillagecode() + ",");
                    }
                }

                // This assignment does not affect validation, because the register button sets
                // strHalkaCode from txtHalkasCode before checking it.
                strHalkaCode = txtVillageCode.getText().toString();
                // Removes the one trailing comma left by the loop; for example, "101,205," becomes
                // "101,205".
                String villageCodes = strHalkaCode.replaceAll(",$", "");
                txtVillageCode.setText("");
                txtVillageCode.setText(villageCodes);

                String villageNames = txtVillage.getText().toString().replaceAll(",$", "");
                txtVillage.setText("");
                txtVillage.setText(villageNames);
            }
        });
        builder.setNegativeButton("हटाएं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closing with this button keeps the previous village selection text unchanged.
                dialogInterface.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Posts the registration data to the server
    private void registration(JSONObject jsonObject) {

        // The JSON object is converted into a request body by Utility.convertJsonToRequestBody and
        // posted; this method shows no progress itself but dismisses it in both callbacks.
        RestClient restClient = new RestClient(getApplicationContext());

        Call<CommonPostResponse> feedbackResponseCall = restClient.getWebService().registration(Utility.convertJsonToRequestBody(jsonObject));

        feedbackResponseCall.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                dismissProgress();
                CommonPostResponse simpleResponse = response.body();
                // A body with a true status shows the success toast; a false status or a null body
                // shows the generic message, and a transport failure shows the error text.
                if (simpleResponse != null ) {
                    if(simpleResponse.getStatus()) {
                        showToast("Your feedback has been successfully submitted");
                    }else{
                        showToast("Data is not available for this category..");
                    }
                }else{
                    showToast("Data is not available for this category..");
                }

            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! "+t.toString());
            }
        });
    }
}
