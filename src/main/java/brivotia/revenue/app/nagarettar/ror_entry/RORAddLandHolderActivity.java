/*
 * Collects one land holder's details for a record-of-rights entry and hands them back to the
 * calling screen as a result. init() fills the village and plot header from static fields of
 * ROREntryActivity. It can also prefill the form from a JSON extra, in which case it runs a search
 * at once. btnSearch() looks the Samagra ID up in the local DatabaseHelper and, if nothing is
 * there, in a Retrofit call; setData() then shows the record. btnSamagra() scans a QR code into
 * the Aadhaar field. btnSave() returns the form only after a search for the exact ID now in the
 * field has stored a record in dataSamagra.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagarettar.activity.PropertyTagActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.swamitva.ror_entry.InputString;
import brivotia.revenue.app.swamitva.ror_entry.SamagraByIDRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the item listener for sp_relation only; sp_khasra gets its own anonymous listener in
 * init().
 */
public class RORAddLandHolderActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    Spinner sp_khasra;
    Spinner sp_relation;
    private EditText samagraET, aadhatET, hissaET, hissaET1, hissaETOrganization, hissaETOrganization1, mobileET, emailET, sansthanameET;
    private EditText sansthaAddress;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    TextView txtName,txtPropertyId,txtMobileNo;
    private TextView fTV, mTV, lTV, relationFatherHusTV, genederTv, dobTv, castTv, castSTv, addressTV, holderDetailTV, fatherHusTV;
    String selectedType="";
    /**
     * Static, so the last khasra picked stays readable by other classes after this screen closes;
     * it is rewritten on every selection in sp_khasra.
     */
    public static String s_khasra = "";
    /**
     * Static list of tagged property IDs. init() and btnPropertyClear() empty it, and onStart()
     * shows it whenever it is not empty.
     */
    public static ArrayList<String> propertyIdList = new ArrayList<>();
    /**
     * Holds the record from the last lookup, or null when neither the local table nor the server
     * returned one; btnSave refuses to finish while it is null.
     */
    private SamagraMemberByVillageResponse.Info dataSamagra;
    /**
     * The trimmed ID of the last search; btnSave compares the field against it, so editing the ID
     * after a search forces a new search.
     */
    private String searchedSamagraId = "";
    private DatabaseHelper databaseHelper;
    private LinearLayout shareLay, sansthaLay;
    /**
     * Built once in init() and reused by every remote lookup, with only the Samagra ID inside
     * inputString changing per search.
     */
    SamagraByIDRequest samagra;
    RadioGroup rg_type;
    LinearLayout lnrProperty, lnr_type, lnrkhasraNo;
    private TextView txt_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_add_land_holder2);
        init();
    }

    /**
     * IMEI and mobile come from the stored registration once in init(); btnSearch sets the Samagra
     * ID on this same object before each remote call.
     */
    InputString inputString;
    PropertyByVillageResponse.Info item;

    private void init() {
        // Because the list is static, IDs left from an earlier instance would otherwise appear in
        // onStart() of this one.
        propertyIdList.clear();
        item = (PropertyByVillageResponse.Info) getIntent().getSerializableExtra("PropertyItem");
        databaseHelper = DatabaseHelper.getInstance(this);
        RegistrationDto regDto = databaseHelper.getRegistrationDetail();
        samagra = new SamagraByIDRequest();
        inputString = new InputString();
        inputString.setIMEI1(regDto.getUserimei1());
        inputString.setMobileno(regDto.getUsermobile());
        txtName = findViewById(R.id.txtName);
        txtPropertyId = findViewById(R.id.txtPropertyId);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        shareLay = findViewById(R.id.shareLay);
        sansthanameET = findViewById(R.id.sansthanameET);
        sansthaAddress = findViewById(R.id.sansthaAddress);
        sansthaLay = findViewById(R.id.sansthaLay);
        sp_khasra = findViewById(R.id.sp_khasra);
        sp_relation = findViewById(R.id.sp_relation);
        sp_relation.setOnItemSelectedListener(this);
        // holderType picks which share layout is visible; if it matches neither string, both
        // layouts keep their XML visibility.
        if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
            shareLay.setVisibility(View.VISIBLE);
            sansthaLay.setVisibility(View.GONE);
        } else if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
            shareLay.setVisibility(View.GONE);
            sansthaLay.setVisibility(View.VISIBLE);
        }
        TextView villageTV = findViewById(R.id.villageTV);
        TextView lgdvillageTV = findViewById(R.id.lgdvillageTV);
        TextView plotvillageTV = findViewById(R.id.plotvillageTV);
        TextView plotKhasaraTV = findViewById(R.id.plot_khasara);
        TextView plotAreaTV = findViewById(R.id.plot_area);
        TextView landUses = findViewById(R.id.landUses);
        TextView holderTyeTv = findViewById(R.id.holderTypeTv);

        samagraET = findViewById(R.id.samagraET);
        lnr_type = findViewById(R.id.lnr_type);
        lnrProperty = findViewById(R.id.lnrProperty);
        lnrkhasraNo = findViewById(R.id.lnrkhasraNo);
        txt_Id = findViewById(R.id.txt_Id);
        rg_type = findViewById(R.id.rg_type);
        aadhatET = findViewById(R.id.aadhatET);
        hissaET = findViewById(R.id.hissaET);
        hissaET1 = findViewById(R.id.hissaET1);
        hissaETOrganization = findViewById(R.id.hissaETOrganization);
        hissaETOrganization1 = findViewById(R.id.hissaETOrganization1);
        mobileET = findViewById(R.id.mobileET);
        emailET = findViewById(R.id.emailET);
        fTV = findViewById(R.id.fTV);
        mTV = findViewById(R.id.mTV);
        lTV = findViewById(R.id.lTV);
        relationFatherHusTV = findViewById(R.id.relationFatherHusTV);
        fatherHusTV = findViewById(R.id.fatherHusTV);
        genederTv = findViewById(R.id.genederTv);
        dobTv = findViewById(R.id.dobTv);
        castTv = findViewById(R.id.castTv);
        castSTv = findViewById(R.id.castSTv);
        holderDetailTV = findViewById(R.id.holderDetailTV);
        addressTV = findViewById(R.id.addressTV);

        // Khasra names come from the local database for the current village code.
        ArrayList<String> mKhasraList = databaseHelper.getKhasraNumberName(ROREntryActivity.villagecode);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mKhasraList);
        sp_khasra.setAdapter(spinnerArrayAdapter);
        sp_khasra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner reports its first selection without a touch as well, so s_khasra takes a
                // value even if the user never opens the list.
                s_khasra = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Prefill for an existing holder: Gson returns null for a missing extra, so a fresh entry
        // skips this block. An exception, for example from a null share, stops the rest of the
        // prefill but not init().
        try {
            String result = getIntent().getStringExtra("RoREntrySaveDataAt");
            Gson gson = new Gson();
            RoREntrySaveData data = gson.fromJson(result, RoREntrySaveData.class);
            if (data != null) {
                samagraET.setText(data.getSamagraID());
                aadhatET.setText(data.getAadhar());
                txtPropertyId.setText(data.getPropertyID());
                String share = data.getShare();
                // A share like "3/4" puts "3" into the second field and "4" into the first one. A
                // value with no slash, or with two slashes such as "1/2/3", goes whole into the
                // first field and leaves the second unchanged.
                String[] part = share.split("/");
                if (part.length == 2) {
                    hissaET.setText(part[1]);
                    hissaET1.setText(part[0]);
                    hissaETOrganization.setText(part[1]);
                    hissaETOrganization1.setText(part[0]);
                } else {
                    hissaET.setText(data.getShare());
                    hissaETOrganization.setText(data.getShare());
                }
                mobileET.setText(data.getMobile());
                emailET.setText(data.getEmail());
                sansthaAddress.setText(data.getOrganization_address());
                sansthanameET.setText(data.getOrganization_name());
                // Runs the lookup for the prefilled ID so that dataSamagra and searchedSamagraId
                // are set and the form can be saved without a manual search.
                btnSearch(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Header values come from static fields of ROREntryActivity, so they reflect whatever that
        // screen stored last.
        try {
            holderTyeTv.setText(ROREntryActivity.holderType);
            villageTV.setText(getString(R.string.village_) + ROREntryActivity.vname);
            lgdvillageTV.setText(getString(R.string.lgd_code) + ROREntryActivity.villagecode);
            plotvillageTV.setText("पार्सल क्र. :" + ROREntryActivity.plotNo);
            if (ROREntryActivity.khasaraNo != null) {
                plotKhasaraTV.setText(ROREntryActivity.khasaraNo);
            }
            plotAreaTV.setText(ROREntryActivity.plotArea);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The comma is added only when both uses are set, giving for example
        // "residential,industry" or just one of them.
        if (ROREntryActivity.strResidencial) {
            landUses.append(getString(R.string.residencial));
        }
        if (ROREntryActivity.boolIndustry) {
            landUses.append((ROREntryActivity.strResidencial ? "," : "") + getString(R.string.industry));
        }
    }

    /**
     * Opens the property tagging screen; the IDs picked there are shown by onStart() when this
     * activity becomes visible again.
     */
    public void btnProperty(View view) {
        Intent intent = new Intent(this, PropertyTagActivity.class);
        intent.putExtra("id", "");
        startActivity(intent);
    }

    public void btnPropertyClear(View view) {
        txtPropertyId.setText("");
        propertyIdList.clear();

    }

    /**
     * Local lookup first, server second. The view argument is not read, which lets init() call
     * this with null.
     */
    public void btnSearch(View view) {
        String samagraID = samagraET.getText().toString().trim();
        if (samagraID.equalsIgnoreCase("")) {
            showToast("कृपया समग्र आईडी दर्ज करें");
            return;
        }
        // Stored before the lookup result is known, so a failed lookup still pairs this ID with a
        // null dataSamagra.
        searchedSamagraId = samagraID;
        dataSamagra = databaseHelper.getSamagraSwamitvaData(samagraID);
        if (dataSamagra != null) {
            setData();
        } else {
            // The remote call is asynchronous: dataSamagra and the fields change later, in the
            // callback.
            inputString.setSamagraID(samagraID);
            samagra.setInputString(inputString);
            getSamagraDataBySamagraId();
        }
    }

    /**
     * Splits the name on single spaces, so doubled spaces yield empty words that count toward
     * length. For example, "A  B" splits into "A", "" and "B", takes case 3 and shows an empty
     * middle name.
     */
    private void setData() {
        String[] name = dataSamagra.getName().split(" ");
        int length = name.length;
        switch (length) {
            case 1:
                fTV.setText(name[0]);
                mTV.setText("");
                lTV.setText("");
                break;
            case 2:
                fTV.setText(name[0]);
                mTV.setText("");
                lTV.setText(name[1]);
                break;
            case 3:
                fTV.setText(name[0]);
                mTV.setText(name[1]);
                lTV.setText(name[2]);
                break;
            default:
                try {
                    // With four or more words, the last two become middle and last name, and the
                    // words before them form the first name. For
                    // example, "A B C D" gives first "A B", middle "C" and last "D".
                    fTV.setText(TextUtils.join(" ", Arrays.copyOfRange(name, 0, name.length - 2)));
                    mTV.setText(name[name.length - 2]);
                    lTV.setText(name[name.length - 1]);
                } catch (Exception e) {
                    fTV.setText(dataSamagra.getName());
                    mTV.setText("");
                    lTV.setText("");
                    e.printStackTrace();
                }
                break;
        }
        // Selections 1, 2 and 3 depend on the order of entries in the relation spinner. Selecting
        // a new position fires onItemSelected, which updates relationTxt. An empty relation leaves
        // the spinner where it was.
        if (!dataSamagra.getRelation().equalsIgnoreCase("")) {
            if (dataSamagra.getRelation().equalsIgnoreCase("पिता")) {
                sp_relation.setSelection(1);
            } else if (dataSamagra.getRelation().equalsIgnoreCase("माता")) {
                sp_relation.setSelection(2);
            } else if (dataSamagra.getRelation().equalsIgnoreCase("Wife") || dataSamagra.getRelation().equalsIgnoreCase("Self") ||
                    dataSamagra.getRelation().equalsIgnoreCase("पति")) {
                sp_relation.setSelection(3);
            } else {
                // An unknown relation resets the spinner to position 0, which clears relationTxt,
                // so the user must choose a relation before saving.
                sp_relation.setSelection(0);
            }
        }
        relationFatherHusTV.setText(dataSamagra.getRelation());
        fatherHusTV.setText(dataSamagra.getFatherSpouseName());
        genederTv.setText(dataSamagra.getGender());
        dobTv.setText(dataSamagra.getDoB());
        castTv.setText(dataSamagra.getCast());
        // The second caste field is always blanked; no record value feeds it.
        castSTv.setText("");
        addressTV.setText(dataSamagra.getAddress());
    }

    /**
     * Clears only the displayed values. dataSamagra is left as it is; on the remote path btnSearch
     * has already set it to the null local result.
     */
    private void clearDataSamagra() {
        fTV.setText("");
        mTV.setText("");
        lTV.setText("");
        relationFatherHusTV.setText("");
        fatherHusTV.setText("");
        genederTv.setText("");
        dobTv.setText("");
        castTv.setText("");
        castSTv.setText("");
        addressTV.setText("");
    }

    /**
     * Set only by the relation spinner's listener; btnSave rejects it while empty.
     */
    String relationTxt = "";

    /**
     * Scans a QR code into the Aadhaar field, not the Samagra field. While camera permission is
     * denied, this branch only requests the permission and starts no scan.
     */
    public void btnSamagra(View view) {
        //scan here
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {
            // The zxing scanner returns its result through onActivityResult below.
            IntentIntegrator intentIntegrator = new IntentIntegrator(this);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            intentIntegrator.setPrompt("आधार कार्ड स्कैन करें");
            intentIntegrator.setCameraId(0);
            intentIntegrator.initiateScan();
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. On success, the form is
     * sent back to the caller with result code 200.
     */
    public void btnSave(View view) {
        if (TextUtils.isEmpty(samagraET.getText())) {
            showToast("कृपया समग्र आईडी दर्ज करें");
            return;
        }
        // Needs a successful search for exactly the trimmed ID now in the field; a stale record
        // from another ID is rejected.
        if (dataSamagra == null || !samagraET.getText().toString().trim().equals(searchedSamagraId)) {
            showToast("कृपया समग्र आईडी से डाटा खोजे");
            return;
        }
        if (TextUtils.isEmpty(aadhatET.getText())) {
            showToast("कृपया आधार नंबर दर्ज करें");
            return;
        }
        // Only the first share field of the visible layout is required; the second share field may
        // stay empty.
        if (hissaET.getText().toString().trim().equalsIgnoreCase("") && ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
            showToast("कृपया हिस्सा दर्ज करें");
            return;
        }
        if (hissaETOrganization.getText().toString().trim().equalsIgnoreCase("") && ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
            showToast("कृपया हिस्सा दर्ज करें");
            return;
        }
        if (relationTxt.trim().equalsIgnoreCase("")) {
            showToast("कृपया संबंध चुने");
            return;
        }
        // Mobile and email are optional, and each is checked only when filled.
        if (!TextUtils.isEmpty(mobileET.getText()) && !isValidMobile(mobileET.getText().toString())) {
            showToast("कृपया मान्य मोबाइल नंबर दर्ज करें");
            return;
        }
        if (!TextUtils.isEmpty(emailET.getText()) && !emailValidator(emailET.getText().toString())) {
            showToast("कृपया मान्य ईमेल आईडी दर्ज करें");
            return;
        }
        // If holderType matches neither string, the share and organization extras are left out of
        // the result.
        Intent intent = new Intent();
        intent.putExtra("samagraid", samagraET.getText().toString().trim());
        intent.putExtra("aadhar_no", aadhatET.getText().toString().trim());
        if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
            intent.putExtra("share", hissaET.getText().toString().trim());
            intent.putExtra("share1", hissaET1.getText().toString().trim());
            intent.putExtra("organization_name", "");
            intent.putExtra("organization_address", "");
        } else if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
            intent.putExtra("share", hissaETOrganization.getText().toString().trim());
            intent.putExtra("share1", hissaETOrganization1.getText().toString().trim());
            intent.putExtra("organization_name", sansthanameET.getText().toString().trim());
            intent.putExtra("organization_address", sansthaAddress.getText().toString().trim());
        }
        intent.putExtra("mobile", mobileET.getText().toString().trim());
        intent.putExtra("email", emailET.getText().toString().trim());
        intent.putExtra("relation", relationTxt);
        // The whole looked-up record is returned as JSON, so the caller gets every field shown on
        // screen plus any others the record holds.
        intent.putExtra("data", new Gson().toJson(dataSamagra));
        setResult(200, intent);
        finish();
    }

    private boolean isValidMobile(String phone) {
        // Strings containing an ASCII letter are rejected by content. Any other string of
        // 10 to 13 characters passes, e.g. "9876543210" (10) or "+919876543210" (13).
        return !Pattern.matches(".*[a-zA-Z].*", phone) && (phone.length() > 9) && (phone.length() <= 13);
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * parseActivityResult returns null for results that do not come from a zxing scan, which leads
     * to the second toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String scanData = result.getContents();
            String type = result.getFormatName();
            // A null or empty content means the scan was cancelled, and the Aadhaar field then
            // stays unchanged.
            if (scanData != null && !scanData.isEmpty()) {
                String aadharInfo = processScannedData(scanData);
                // Receives the uid from the scanned XML; an empty string clears the field when no
                // matching element was found.
                aadhatET.setText(aadharInfo);
            } else {
                Toast.makeText(getApplicationContext(), "स्कैनिंग रद्द", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "कोई जानकारी प्राप्त नहीं हुई !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the scanned text as XML and keeps the uid attribute of the last PrintLetterBarcodeData
     * element. Text that is not XML ends the loop with an exception, and the value found up to
     * that point is returned. The element without a uid attribute yields null.
     */
    public String processScannedData(String scanData) {
        Log.d("TAG", "Scanned data length " + scanData.length());
        String aadharId = "";
        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            // With namespace handling off, getName() gives the raw tag, and
            // getAttributeValue(null, ...) finds plain attribute names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("TAG", "Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            aadharId = parser.getAttributeValue(null, "uid");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d("TAG", "End tag " + parser.getName());
                        break;
                    case XmlPullParser.TEXT:
                        Log.d("TAG", "Text " + parser.getText());
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return aadharId;
    }

    /**
     * Sends the shared samagra request asynchronously. With no connection it returns at once and
     * dataSamagra stays null. An unsuccessful response or an empty body only closes the progress
     * dialog and leaves the fields as they were.
     */
    private void getSamagraDataBySamagraId() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            new RestClient(getApplicationContext()).getWebService().getSamagraDataBySamagraId1(samagra).enqueue(new Callback<SamagraMemberByVillageResponse>() {
                @Override
                public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                    dismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            try {
                                SamagraMemberByVillageResponse responseBody = response.body();
                                if (responseBody.getInfo() != null && !responseBody.getInfo().isEmpty()) {
                                    // Only the first record of the list is used, even when the
                                    // server returns several.
                                    dataSamagra = responseBody.getInfo().get(0);
                                    if (dataSamagra != null) {
                                        setData();
                                    }
                                } else {
                                    clearDataSamagra();
                                    String msg = "कोई रिकॉर्ड नहीं मिला";
                                    showToast(msg);
                                }
                            } catch (Exception e) {
                                clearDataSamagra();
                                String msg = "कोई रिकॉर्ड नहीं मिला";
                                showToast(msg);
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SamagraMemberByVillageResponse> call, Throwable t) {
                    dismissProgress();
                    clearDataSamagra();
                    String msg = "कोई रिकॉर्ड नहीं मिला";
                    showToast(msg);
                    // Shows a second toast with the exception text after the general one.
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            clearDataSamagra();
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    /**
     * Also runs on return from PropertyTagActivity. ArrayList.toString() formats the IDs, for
     * example as "[12, 15]". An empty list leaves any prefilled property ID in place.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (propertyIdList.size() != 0) {
            txtPropertyId.setText("" + propertyIdList);
        }
    }

    /**
     * Relation spinner listener: any other position stores that entry's text for btnSave to
     * return.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 clears relationTxt. btnSave then rejects the empty value.
        if (i == 0) {
            relationTxt = "";
            return;
        }
        relationTxt = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
