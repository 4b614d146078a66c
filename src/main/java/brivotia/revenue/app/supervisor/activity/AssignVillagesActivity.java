/*
 * Lets a user pick a district, tehsil and RI circle from cascading spinners, then halkas and
 * villages from multi-choice dialogs, and saves the chosen villages to the local database before
 * closing with RESULT_OK. onCreate loads the current season and registration record, and init
 * wires the views and starts the chain by fetching districts. Each spinner selection clears every
 * lower level and requests the next list through Retrofit. Confirming halkas starts VillagesAsync,
 * whose result arrives in resultVillages and opens the village dialog. The selection strings, ids
 * and lists are activity fields shared by all these callbacks, so each step depends on the ones
 * before it having run.
 */
package brivotia.revenue.app.supervisor.activity;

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
import java.util.List;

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
     * Registered in onResume only when non-null and unregistered in onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    DatabaseHelper databaseHelper;
    private Button btnRegister;

    Spinner spRICircle;
    LinearLayout layDistrict, layTehsil,layRICircle, layHalka, layVillage;

    private Spinner districtSpinner;
    private Spinner tehsilSpinner;
    private TextView txtHalkas;
    private TextView txtVillage;
    private TextView txtHalkasCode, txtVillageCode;
    RegistrationDto registrationDto;

    /**
     * The "00" ids and the "00000" halka code mean nothing chosen yet; each reset restores them,
     * and the register check rejects "00000" for the halka.
     */
    String strDistrict = "", strDistrictId="00";
    String strTehsil = "", strTehsilId="00";
    String strHalka = "" ;
    String strVillage = "", strVillageCode = "" ;
    String strHalkaCode = "00000";
    String strRICircle = "";
    String strRICircleId = "00";
    String currentSeason = "";

    /**
     * Each list lines up with its spinner shifted by one, because the adapter puts a prompt at
     * position 0, so spinner position p maps to list index p-1.
     */
    private ArrayList<District> districtList = new ArrayList<>();
    private ArrayList<Tehsil> tehsilList = new ArrayList<>();
    private ArrayList<Ri> riList = new ArrayList<>();
    private ArrayList<Halka> halkaList = new ArrayList<>();
    /**
     * Replaced on every village fetch; the register click saves only entries from this list whose
     * codes were picked.
     */
    ArrayList<VillageDto> villageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_villages);
        ButterKnife.bind(this);

        // The season and registration record are read before init, because getVillageList later
        // passes registrationDto.getUsermobile() and currentSeason to VillagesAsync.
        databaseHelper = DatabaseHelper.getInstance(AssignVillagesActivity.this);
        currentSeason = databaseHelper.getCurrentSeason();
        Log.e("currentSeason",currentSeason);
        registrationDto = databaseHelper.getRegistrationDetail();

        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered for two actions, so it receives both
        // "registrationComplete" and "pushNotification" broadcasts while the screen is in front.
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(AssignVillagesActivity.this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            LocalBroadcastManager.getInstance(AssignVillagesActivity.this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }

        // Clears notifications every time the screen resumes, not only on the first start.
        NotificationUtils.clearNotifications(getApplicationContext());

    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver gets no
        // broadcasts while paused.
        LocalBroadcastManager.getInstance(AssignVillagesActivity.this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }



    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline, as does a network that exists but is not connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private void init(){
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

        Utility.getSetting(AssignVillagesActivity.this,"strMobile","");

        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These text views hold the comma-joined codes written by the halka and village
                // dialogs, so the saved selection is whatever text they show at the moment of the
                // click.
                strHalkaCode = txtHalkasCode.getText().toString();
                strVillageCode = txtVillageCode.getText().toString();
                // An empty halka code is turned into "00000" so the check below rejects it the
                // same way as a never-set value.
                if("".equals(strHalkaCode)){
                    strHalkaCode = "00000";
                }
                Log.e("page data", strDistrict + "-" + strTehsil + "-" + strVillage + "--"+strHalkaCode);

                // Each level is checked only while its layout is visible, and the first failing
                // level shows its message and stops the click.
                if(layDistrict.getVisibility()==View.VISIBLE) {
                    if (!isValidSelection(districtSpinner, strDistrict)) {
                        showToast(getString(R.string.val_district));
                        return;
                    }
                }
                if(layTehsil.getVisibility()==View.VISIBLE) {
                    if (!isValidSelection(tehsilSpinner, strTehsil)) {
                        showToast(getString(R.string.val_tehsil));
                        return;
                    }
                }
                if(layRICircle.getVisibility()==View.VISIBLE) {
                    if (!isValidSelection(spRICircle, strRICircle)) {
                        showToast(getString(R.string.val_ricircle));
                        return;
                    }
                }
                if(layHalka.getVisibility()==View.VISIBLE) {
                    if (!isValidInput(strHalkaCode) || ("00000".equals(strHalkaCode))) {
                        showToast(getString(R.string.val_halka));
                        return;
                    }
                }
                if(layVillage.getVisibility()==View.VISIBLE) {
                    if (!isValidInput(strVillageCode)) {
                        showToast(getString(R.string.val_village));
                        return;
                    }
                }
                // The steps below write only to databaseHelper; without a connection an alert is
                // shown and the screen stays open with the choices kept.
                if (isNetworkAvailable()) {
                    // This local array shadows the field, which is reached explicitly through
                    // AssignVillagesActivity.this. For example, "101,205" gives two codes, and
                    // each villageList entry matching either code is saved once per match.
                    String strVillageCode[] = AssignVillagesActivity.this.strVillageCode.split(",");
                    for (int i = 0; i < villageList.size(); i++) {
                        for (int j = 0; j < strVillageCode.length; j++) {
                            if (villageList.get(i).getVillagecode().equals(strVillageCode[j])) {
                                // Upserts by village code: an existing row found by
                                // getVillageRecordByBhucode is updated, otherwise a new row is
                                // inserted, so a second assignment does not duplicate records.
                                if(databaseHelper.getVillageRecordByBhucode(villageList.get(i).getVillagecode()).size() > 0) {
                                    databaseHelper.updateVillageRecord(villageList.get(i));
                                } else  {
                                    databaseHelper.insertVillageRecord(villageList.get(i));
                                }
                            }
                        }
                    }
                    // Returns an empty result intent; the caller gets only RESULT_OK, and the
                    // saved villages live in the database.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();


                } else {
                    showUploadAlert("पंजीकरण हेतु कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                }
            }

        });

        // The lists are still empty here, so these calls give each spinner an adapter holding only
        // its prompt, plus its selection listener, before any network data arrives.
        setDistrictList();

        setTehsilList();
        setRiList();

        // Four layouts are forced visible, so district, tehsil, RI circle and halka are always
        // validated on register; the village layout keeps whatever visibility the layout file
        // gives it.
        layDistrict.setVisibility(View.VISIBLE);
        layTehsil.setVisibility(View.VISIBLE);
        layRICircle.setVisibility(View.VISIBLE);
        layHalka.setVisibility(View.VISIBLE);
        // Starts the cascade; every later list request is triggered by a user selection.
        getDistrictList();
    }

    /**
     * Fails when the stored text is empty or the spinner still shows its prompt at position 0, so
     * both the field and the spinner must agree that a choice was made.
     */
    private boolean isValidSelection(Spinner spinner, String inputData){
        if (TextUtils.isEmpty(inputData) || (spinner.getSelectedItemPosition()==0)) {
            return false;
        }
        return true;
    }

    private boolean isValidInput(String inputData){
        if (TextUtils.isEmpty(inputData)) {
            return false;
        }
        return true;
    }


    //*** Function for showing Alert msg************//
    public void showUploadAlert(String titalName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(AssignVillagesActivity.this);
        builder.setTitle(titalName);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //*** Function for showing Alert msg************//
    public void showAlert(String title, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(AssignVillagesActivity.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //***************** get District List Code Start **************//////////////
    private void getDistrictList() {
        // The progress shown here is dismissed in both callbacks, whether the request succeeds or
        // fails.
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        Call<DistrictResponse> call = restClient.getWebService().getDistrictList();
        call.enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                dismissProgress();
                DistrictResponse listResponse = response.body();

                // The district list is replaced only when the body exists, its status is true and
                // it has entries; otherwise the old list stays and a toast is shown.
                if (listResponse != null && listResponse.getStatus() && listResponse.getDistrictList().size() > 0) {
                    districtList.clear();
                    districtList.addAll(listResponse.getDistrictList());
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
     * Rebuilds the adapter from districtList with a prompt first, using the Hindi name and falling
     * back to the English name when the Hindi one is null or empty.
     */
    private void setDistrictList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssignVillagesActivity.this,
                android.R.layout.simple_spinner_dropdown_item);

        adapter.add("जिला चुनें");
        for (int i = 0; i < districtList.size(); i++) {
            if(districtList.get(i).getDistNameH()==null || "".equals(districtList.get(i).getDistNameH())){
                adapter.add(districtList.get(i).getDistNameE());
            } else {
                adapter.add(districtList.get(i).getDistNameH());
            }
        }

        districtSpinner.setAdapter(adapter);

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Position 0 is the prompt, so selecting it, including the selection that comes
                // with a new adapter, changes nothing and fetches nothing.
                if (districtSpinner.getSelectedItemPosition() != 0) {
                    // The reset is keyed on the display text: choosing a different district clears
                    // tehsil, RI circle, halka and village state and their views, while picking
                    // the same name again keeps them.
                    if (!strDistrict.equals(districtSpinner.getSelectedItem().toString())) {
                        tehsilList.clear();
                        setTehsilList();
                        strTehsil = "";
                        strTehsilId="00";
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
                    // Offset by one for the prompt; for example, spinner position 3 reads
                    // districtList index 2.
                    strDistrictId = districtList.get(position-1).getDistCode();
                    // Sent on every non-prompt selection, even when the name did not change, so
                    // the tehsil list is fetched again.
                    getTehsilList(strDistrictId);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    //***************** get Tehsil List Code Start **************//////////////
    private void getTehsilList(final String distCode) {
        // Unlike the district and halka requests, this one does not show progress, but both
        // callbacks still call dismissProgress.
        RestClient restClient = new RestClient(getApplicationContext());
        Call<TehsilResponse> call = restClient.getWebService().getTehsilList(distCode);
        call.enqueue(new Callback<TehsilResponse>() {
            @Override
            public void onResponse(Call<TehsilResponse> call, Response<TehsilResponse> response) {
                dismissProgress();
                TehsilResponse listResponse = response.body();

                // Same rule as districts: the list is replaced only on a true status with entries,
                // otherwise the old list stays and a toast is shown.
                if (listResponse != null && listResponse.getStatus() && listResponse.getTehsilList().size() > 0) {
                    tehsilList.clear();
                    tehsilList.addAll(listResponse.getTehsilList());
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
     * Same pattern as setDistrictList; called with an empty list on a district change, so the
     * spinner shows only the prompt until the new tehsils arrive.
     */
    private void setTehsilList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssignVillagesActivity.this,
                android.R.layout.simple_spinner_dropdown_item);

        adapter.add("तहसील चुनें");
        for (int i = 0; i < tehsilList.size(); i++) {
            if(tehsilList.get(i).getTehNameH()==null || "".equals(tehsilList.get(i).getTehNameH())){
                adapter.add(tehsilList.get(i).getTehNameE());
            } else {
                adapter.add(tehsilList.get(i).getTehNameH());
            }
        }

        tehsilSpinner.setAdapter(adapter);

        tehsilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (tehsilSpinner.getSelectedItemPosition() != 0) {
                    // A changed tehsil clears RI circle, halka and village state but keeps the
                    // district.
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
                    // Uses the district id stored by the district listener, so the district must
                    // have been chosen first for this request to carry a real code.
                    strTehsilId = tehsilList.get(position - 1).getTehCode();
                    getRiList(strDistrictId,strTehsilId);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }


    //***************** get RI Circle List Code Start **************//////////////
    private void getRiList(final String distCode, final String tehsilCode) {
        // The RI request needs both the district and the tehsil code, taken from fields set by the
        // two spinner listeners above.
        RestClient restClient = new RestClient(getApplicationContext());
        Call<RiResponse> call = restClient.getWebService().getRiList(distCode, tehsilCode);
        call.enqueue(new Callback<RiResponse>() {
            @Override
            public void onResponse(Call<RiResponse> call, Response<RiResponse> response) {
                dismissProgress();
                RiResponse listResponse = response.body();

                if (listResponse != null && listResponse.getStatus() && listResponse.getRiList().size() > 0) {
                    riList.clear();
                    riList.addAll(listResponse.getRiList());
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
     * Same prompt-plus-names adapter pattern; called empty on district or tehsil changes so stale
     * circles disappear.
     */
    private void setRiList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssignVillagesActivity.this,
                android.R.layout.simple_spinner_dropdown_item);

        adapter.add("राजस्व वृत्त चुनें");
        for (int i = 0; i < riList.size(); i++) {
            if(riList.get(i).getRICircleNameH()==null || "".equals(riList.get(i).getRICircleNameH())){
                adapter.add(riList.get(i).getRICircleNameE());
            } else {
                adapter.add(riList.get(i).getRICircleNameH());
            }
        }

        spRICircle.setAdapter(adapter);

        spRICircle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (spRICircle.getSelectedItemPosition() != 0) {
                    // A changed circle clears halka and village text and resets strHalkaCode;
                    // reselecting the same circle keeps the earlier halka text, so the next
                    // confirmation appends to it.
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
                    // Each non-prompt selection fetches halkas, and the halka dialog opens when
                    // they arrive.
                    getHalkaList(strDistrictId,strTehsilId, strRICircleId);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    //***************** get Halka List Code Start **************//////////////
    private void getHalkaList(final String distCode, final String tehsilCode, final String RICircleCode) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        Call<HalkaResponse> call = restClient.getWebService().getHalkaList(distCode, tehsilCode, RICircleCode);
        call.enqueue(new Callback<HalkaResponse>() {
            @Override
            public void onResponse(Call<HalkaResponse> call, Response<HalkaResponse> response) {
                dismissProgress();
                HalkaResponse listResponse = response.body();

                // The halka dialog opens only on a true status with entries, so an empty reply
                // shows a toast and no dialog.
                if (listResponse != null && listResponse.getStatus() && listResponse.getHalkaList().size() > 0) {
                    halkaList.clear();
                    halkaList.addAll(listResponse.getHalkaList());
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
     * Opens a non-cancelable multi-choice dialog of halka names, Hindi first with English as
     * fallback, with every box unchecked; the checked array is filled by the item listener and
     * read when "चुने" is pressed.
     */
    private void setHalkaList() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < halkaList.size(); i++) {
            Halka halkaDto = halkaList.get(i);
            if(halkaDto.getHalkaNameH()==null || "".equals(halkaDto.getHalkaNameH())){
                list.add(halkaDto.getHalkaNameE());
            } else {
                list.add(halkaDto.getHalkaNameH());
            }
        }
        CharSequence[] cs = list.toArray(new CharSequence[list.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AssignVillagesActivity.this);
        final boolean[] checked = new boolean[halkaList.size()];
        for (int i = 0; i < halkaList.size(); i++) {
            checked[i] = false;
        }
        builder.setMultiChoiceItems(cs, checked, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                checked[which] = isChecked;
                halkaList.get(which).getHalkaNameH();
                halkaList.get(which).getHalkaNumber();
            }
        });
        builder.setCancelable(false);
        builder.setTitle("हल्का चुने");
        builder.setPositiveButton("चुने",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // A separator is added before appending when the views already hold
                        // earlier choices, so new picks join the existing text instead of
                        // replacing it.
                        if (txtHalkasCode.length() > 0) {
                            txtHalkasCode.append(",");
                        }
                        if (txtHalkas.length() > 0) {
                            txtHalkas.append(",");
                        }
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                txtHalkas.setText(txtHalkas.getText() + (halkaList.get(i).getHalkaNameH() != null && !"".equals(halkaList.get(i).getHalkaNameH()) ? halkaList.get(i).getHalkaNameH() : halkaList.get(i).getHalkaNameE()) + ",");
                                // Builds each halka code as district id + tehsil id + RI circle id
                                // + halka number. For example, ids "05", "12", "03" with halka
                                // numbers "1" and "4" give "0512031,0512034," before the trailing
                                // comma is removed.
                                txtHalkasCode.setText(txtHalkasCode.getText() + strDistrictId +strTehsilId+strRICircleId+halkaList.get(i).getHalkaNumber() + ",");

                            }
                        }

                        strHalkaCode = txtHalkasCode.getText().toString();
                        // The regex ",$" removes one trailing comma. For example, "A," with
                        // nothing newly checked goes back to "A", and an empty view with nothing
                        // checked stays empty.
                        String halkaCodes = strHalkaCode.replaceAll(",$","");
                        txtHalkasCode.setText("");
                        txtHalkasCode.setText(halkaCodes);

                        String halkaNames = txtHalkas.getText().toString().replaceAll(",$","");
                        txtHalkas.setText("");
                        txtHalkas.setText(halkaNames);

                        // Requests villages for the full comma-joined halka text, including halkas
                        // picked in earlier confirmations.
                        getVillageList();
                    }
                });

        // Cancel only closes the dialog; the halka text and village lists stay as they were.
        builder.setNegativeButton("हटाएँ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Passes the halka codes, the registered mobile number, an empty string and the season to
     * VillagesAsync; resultVillages is the ResultVillages callback this activity implements.
     */
    private void getVillageList() {
        String villageCode = txtHalkasCode.getText().toString();
        showProgress();
        new VillagesAsync(this).execute(villageCode,registrationDto.getUsermobile(),"",currentSeason);
    }

    @Override
    public void resultVillages(String result) {
        dismissProgress();
        // Cleared first, so a null result leaves no villages and shows no message, and the
        // register click then has nothing to save.
        villageList.clear();

        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing "VillageList" key or a missing field throws, and the exception is
                // caught below, which empties villageList and tells the user.
                JSONArray jsonArray = jsonObject.getJSONArray("VillageList");

                for(int i = 0; i < jsonArray.length(); i++){
                    jsonObject = jsonArray.getJSONObject(i);
                    VillageDto villageDto = new VillageDto();
                    villageDto.setHalkavillcode(jsonObject.getString("halkavillcode"));
                    villageDto.setVillagecode(jsonObject.getString("villagecode"));
                    villageDto.setVillagename(jsonObject.getString("villagename"));
                    villageDto.setHalkaname(jsonObject.getString("halkaname"));
                    // Every parsed village starts with isdownloaded set to "No"; the register
                    // click saves that value with the record.
                    villageDto.setIsdownloaded("No");
                    villageList.add(villageDto);
                }
                // Runs only after the whole array parsed, so the dialog never shows a partly built
                // list.
                setVillageList();
            } catch (Exception e) {
                e.printStackTrace();
                villageList.clear();
                showToast("Data is not available for this category..");
            }
        }
    }

    /**
     * Same dialog pattern as the halka picker, listing village names only, with the names and
     * codes appended to txtVillage and txtVillageCode.
     */
    private void setVillageList() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < villageList.size(); i++) {
            list.add(villageList.get(i).getVillagename());
        }
        CharSequence[] cs = list.toArray(new CharSequence[list.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AssignVillagesActivity.this);
        final boolean[] checked = new boolean[villageList.size()];
        for (int i = 0; i < villageList.size(); i++) {
            checked[i] = false;
        }
        builder.setMultiChoiceItems(cs, checked, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("गांव चुने");
        builder.setPositiveButton("चुने",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (txtVillageCode.length() > 0) {
                            txtVillageCode.append(",");
                        }
                        if (txtVillage.length() > 0) {
                            txtVillage.append(",");
                        }
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                txtVillage.setText(txtVillage.getText() + villageList.get(i).getVillagename() + ",");
                                // Village codes are taken exactly as the server sent them, with no
                                // prefix, and the register click matches them against
                                // getVillagecode.
                                txtVillageCode.setText(txtVillageCode.getText() + villageList.get(i).getVillagecode() + ",");

                            }
                        }

                        // strHalkaCode briefly holds the village code text here; the register
                        // click reads strHalkaCode again from txtHalkasCode before validating, so
                        // this value is replaced then.
                        strHalkaCode = txtVillageCode.getText().toString();
                        String villageCodes = strHalkaCode.replaceAll(",$","");
                        txtVillageCode.setText("");
                        txtVillageCode.setText(villageCodes);

                        // Strips one trailing comma from the names so that the next confirmation's
                        // separator check works on clean text.
                        String villageNames = txtVillage.getText().toString().replaceAll(",$","");
                        txtVillage.setText("");
                        txtVillage.setText(villageNames);
                    }
                });

        builder.setNegativeButton("हटाएँ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Converts the JSON to a request body with Utility.convertJsonToRequestBody and posts it; a
     * true status shows a success toast, and a missing body or false status shows the no-data
     * toast.
     */
    private void registration(JSONObject jsonObject) {
        RestClient restClient = new RestClient(getApplicationContext());
        Call<CommonPostResponse> call = restClient.getWebService().registration(Utility.convertJsonToRequestBody(jsonObject));
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                dismissProgress();
                CommonPostResponse listResponse = response.body();

                if (listResponse != null && listResponse.getStatus()) {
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
