/*
 * Collects one land holder's details for an RoR entry and returns them to the calling activity as
 * result extras. Property context such as holder type, village, plot and land use is read from
 * static fields of ROREntryActivity, and an optional JSON extra prefills the form for editing. A
 * SamagraID is looked up first in the local DatabaseHelper and otherwise through the RestClient
 * web service. Either way, setData fills the read-only name and relation fields from dataSamagra.
 * The aadhatET field can be filled by scanning a QR code whose XML carries a uid attribute, and
 * btnSave validates the form and finishes only after a lookup matches the entered ID.
 */
package brivotia.revenue.app.swamitva.ror_entry;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.activity.PropertyTagActivity;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RORAddLandHolderActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Request code that btnSamagra passes when it asks for camera permission.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private TextView txtName, txtPropertyId, txtMobileNo;
    private LinearLayout shareLay, sansthaLay, lnrkhasraNo;
    private TextView villageTV;
    private TextView lgdvillageTV;
    private TextView plotvillageTV;
    private TextView plot_khasara;
    private TextView plot_area;
    private TextView landUses;
    private TextView holderTypeTv;
    private EditText samagraET;
    private EditText aadhatET;
    private EditText hissaET, hissaET1;
    private EditText hissaETOrganization, hissaETOrganization1;
    private EditText mobileET;
    private EditText emailET;
    private TextView txt_Id;
    private TextView fTV;
    private TextView mTV;
    private TextView lTV;
    private EditText sansthanameET;
    private EditText sansthaAddress;
    private TextView relationFatherHusTV;
    private TextView fatherHusTV;
    private TextView genederTv;
    private TextView dobTv;
    private TextView castTv;
    private TextView castSTv;
    private TextView holderDetailTV;
    private TextView addressTV;
    Spinner sp_relation, sp_khasra;
    String selectedType = "";
    InputString inputString;
    /**
     * Request wrapper sent by getSamagraDataBySamagraId. It carries inputString, whose SamagraID
     * is updated before each network lookup.
     */
    SamagraByIDRequest samagra;
    LinearLayout lnr_type, lnrProperty;
    RadioGroup rg_type;
    PropertyByVillageResponse.Info item;
    private DatabaseHelper databaseHelper;
    /**
     * Result of the latest successful lookup, local or remote. btnSave sends it as JSON in the
     * "data" extra and refuses to save while it is null.
     */
    private SamagraMemberByVillageResponse.Info dataSamagra;
    /**
     * ID captured at the start of the last btnSearch, before its lookup finishes. btnSave compares
     * it with the current text, so an ID edited after a search must be searched again.
     */
    private String searchedSamagraId = "";
    private ArrayList<String> mKhasraList = new ArrayList<>();
    /**
     * Spinner choice recorded by onItemSelected. It stays empty until a non-placeholder item is
     * picked, and btnSave requires it.
     */
    String relationTxt = "";
    public static String s_khasra = "";
    /**
     * Static, so it outlives this activity instance. init clears it, btnPropertyClear empties it,
     * and onStart displays whatever it holds whenever this screen becomes visible.
     */
    public static ArrayList<String> propertyIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_add_land_holder);
        init();
    }

    private void init() {
        // Cleared first so that ids collected for an earlier holder do not appear on this new
        // form.
        propertyIdList.clear();
        item = (PropertyByVillageResponse.Info) getIntent().getSerializableExtra("PropertyItem");
        databaseHelper = DatabaseHelper.getInstance(RORAddLandHolderActivity.this);
        // The registration row supplies the IMEI and mobile number sent with every remote lookup,
        // so it must be non-null before this screen opens.
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();

        samagra = new SamagraByIDRequest();
        inputString = new InputString();
        inputString.setIMEI1(registrationDto.getUserimei1());
        inputString.setMobileno(registrationDto.getUsermobile());

        txtName = findViewById(R.id.txtName);
        txtPropertyId = findViewById(R.id.txtPropertyId);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        shareLay = findViewById(R.id.shareLay);
        sansthanameET = findViewById(R.id.sansthanameET);
        sansthaAddress = findViewById(R.id.sansthaAddress);
        sansthaLay = findViewById(R.id.sansthaLay);
        sp_khasra = findViewById(R.id.sp_khasra);
        sp_relation = findViewById(R.id.sp_relation);
        // Because the listener is registered, the setSelection calls in setData also reach
        // onItemSelected, so a lookup can set relationTxt without the user touching the spinner.
        sp_relation.setOnItemSelectedListener(RORAddLandHolderActivity.this);

        // holderType is read with no null check and outside any try, so ROREntryActivity must set
        // it before this activity starts. A value matching neither string leaves both layouts as
        // inflated.
        if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
            shareLay.setVisibility(View.VISIBLE);
            sansthaLay.setVisibility(View.GONE);
        } else if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
            shareLay.setVisibility(View.GONE);
            sansthaLay.setVisibility(View.VISIBLE);
        }

        villageTV = findViewById(R.id.villageTV);
        lgdvillageTV = findViewById(R.id.lgdvillageTV);
        plotvillageTV = findViewById(R.id.plotvillageTV);
        plot_khasara = findViewById(R.id.plot_khasara);
        plot_area = findViewById(R.id.plot_area);
        landUses = findViewById(R.id.landUses);
        holderTypeTv = findViewById(R.id.holderTypeTv);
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


        // Khasra names stored locally for the current village code populate sp_khasra.
        ArrayList<String> mKhasraList = databaseHelper.getKhasraNumberName(ROREntryActivity.villagecode);
        ArrayAdapter<String> lUsesAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, mKhasraList);
        sp_khasra.setAdapter(lUsesAdapter);

        // Both sections start hidden on every open.
        lnrProperty.setVisibility(View.GONE);
        lnrkhasraNo.setVisibility(View.GONE);
        try {
            // Edit mode: the caller may pass a saved entry as JSON. When the extra is absent, Gson
            // returns null for the null string and the form stays blank.
            String userDataString = getIntent().getStringExtra("RoREntrySaveDataAt");
            RoREntrySaveData userData = new Gson().fromJson(userDataString, RoREntrySaveData.class);

            if (userData != null) {
                samagraET.setText(userData.getSamagraID());
                aadhatET.setText(userData.getAadhar());
                txtPropertyId.setText(userData.getPropertyID());
                // A share such as "1/4" is split so that hissaET1 gets "1" and hissaET gets "4",
                // and btnSave later returns them as share1 and share. Any other form, such as
                // "1/2/3", goes whole into hissaET. A null share throws here, and the catch skips
                // the remaining fields.
                String[] shareArray = userData.getShare().split("/");
                if (shareArray.length == 2) {
                    hissaET.setText(shareArray[1]);
                    hissaET1.setText(shareArray[0]);
                    // Both the personal and the organization share fields are filled, because the
                    // holder type decides which layout is visible.
                    hissaETOrganization.setText(shareArray[1]);
                    hissaETOrganization1.setText(shareArray[0]);
                } else {
                    hissaET.setText(userData.getShare());
                    hissaETOrganization.setText(userData.getShare());
                }

                mobileET.setText(userData.getMobile());
                emailET.setText(userData.getEmail());
                sansthaAddress.setText(userData.getOrganization_address());
                sansthanameET.setText(userData.getOrganization_name());
                // Reruns the lookup for the prefilled ID so that dataSamagra and searchedSamagraId
                // get set. Without it, btnSave would reject an unchanged edited entry. The null
                // view is harmless because btnSearch never reads its argument.
                btnSearch(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Display-only property context. An exception here is logged and leaves the later labels
        // unset.
        try {
            holderTypeTv.setText(ROREntryActivity.holderType);
            villageTV.setText(getString(R.string.village_) + ROREntryActivity.vname);
            lgdvillageTV.setText(getString(R.string.lgd_code) + ROREntryActivity.villagecode);
            plotvillageTV.setText(getString(R.string.plotno_) + ROREntryActivity.plotNo);

            if (ROREntryActivity.khasaraNo != null) {
                plot_khasara.setText(ROREntryActivity.khasaraNo);
            }
            plot_area.setText(ROREntryActivity.plotArea);


        } catch (Exception e) {
            e.printStackTrace();
        }


        if (ROREntryActivity.strResidencial) {
            landUses.append(getString(R.string.residencial));
        }
        // The comma is added only when the residential label was appended first. Both flags give
        // "<residencial>,<industry>", and industry alone gets no leading comma.
        if (ROREntryActivity.boolIndustry) {
            landUses.append((ROREntryActivity.strResidencial ? "," : "") + getString(R.string.industry));
        }

    }

    /**
     * Opens PropertyTagActivity with an empty "id" extra. When this screen returns to view,
     * onStart displays propertyIdList.
     */
    public void btnProperty(View view) {
        Intent intent = new Intent(RORAddLandHolderActivity.this, PropertyTagActivity.class);
        intent.putExtra("id",""+"");
        startActivity(intent);
    }
    /**
     * Clears both the label and the shared static list, so onStart does not show the old ids
     * again.
     */
    public void btnPropertyClear(View view) {
        txtPropertyId.setText("");
        propertyIdList.clear();
    }


    /**
     * The local database is tried first, and only a miss goes to the network. The network reply
     * arrives later and fills dataSamagra asynchronously, so dataSamagra may still be unset when
     * this method returns.
     */
    public void btnSearch(View view) {
        String samagraId = samagraET.getText().toString().trim();

        if (samagraId.equalsIgnoreCase("")) {
            showToast("कृपया समग्र आईडी दर्ज करें");
        } else {
            // Recorded before the lookup result is known. btnSave checks it together with
            // dataSamagra.
            searchedSamagraId = samagraId;
            dataSamagra = databaseHelper.getSamagraSwamitvaData(samagraId);
            if (dataSamagra != null) {
                setData();
            } else {
                // The same inputString and samagra objects are reused for every search, so only
                // the SamagraID changes between requests.
                inputString.setSamagraID(samagraId);
                samagra.setInputString(inputString);
                getSamagraDataBySamagraId();
            }
        }

    }

    /**
     * Splits the name on single spaces. With four or more parts, the last two become middle and
     * last name, and the first name is the text before the last two parts. For example, "Ram Kumar
     * Singh Yadav" gives first "Ram Kumar " (trailing space kept), middle "Singh" and last
     * "Yadav". A name of only spaces splits into zero parts, so indexing throws and the catch
     * shows the full name.
     */
    private void setData() {
        String[] parts = dataSamagra.getName().split(" ");
        switch (parts.length) {
            case 1: /* only Firstname*/
                fTV.setText(parts[0]);
                mTV.setText("");
                lTV.setText("");
                break;
            case 2: /* only Firstname & LastName*/
                fTV.setText(parts[0]);
                mTV.setText("");
                lTV.setText(parts[1]);
                break;
            case 3: /* Firstname, middlename and LastName*/
                fTV.setText(parts[0]);
                mTV.setText(parts[1]);
                lTV.setText(parts[2]);
                break;
            default: {
                try {
                    String fullName = dataSamagra.getName();
                    fTV.setText(fullName.substring(0, fullName.lastIndexOf(parts[parts.length - 2] + " " + parts[parts.length - 1])));
                    mTV.setText(parts[parts.length - 2]);
                    lTV.setText(parts[parts.length - 1]);
                } catch (Exception e) {
                    fTV.setText(dataSamagra.getName());
                    mTV.setText("");
                    lTV.setText("");
                    e.printStackTrace();
                }
            }

        }

        // An empty relation leaves the spinner where it is. The recognized values select index 1,
        // 2 or 3. Any other value falls back to index 0, the placeholder that onItemSelected
        // rejects, so the user must then pick a relation by hand.
        if (!dataSamagra.getRelation().equalsIgnoreCase("")) {
            if (dataSamagra.getRelation().equalsIgnoreCase("पिता")) {
                sp_relation.setSelection(1);
            } else if (dataSamagra.getRelation().equalsIgnoreCase("माता")) {
                sp_relation.setSelection(2);
            } else if (dataSamagra.getRelation().equalsIgnoreCase("Wife") || dataSamagra.getRelation().equalsIgnoreCase("Self") || dataSamagra.getRelation().equalsIgnoreCase("पति")) {
                sp_relation.setSelection(3);
            } else {
                sp_relation.setSelection(0);
            }
        }
        relationFatherHusTV.setText(dataSamagra.getRelation());
        fatherHusTV.setText(dataSamagra.getFatherSpouseName());
        genederTv.setText(dataSamagra.getGender());
        dobTv.setText(dataSamagra.getDoB());
        castTv.setText(dataSamagra.getCast());
        castSTv.setText("");
        addressTV.setText(dataSamagra.getAddress());

    }

    /**
     * Blanks only the displayed fields. dataSamagra keeps its last value.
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
     * Without camera permission, this call only requests it and returns, so a scan starts only on
     * a tap made after permission is granted. The scan result comes back through onActivityResult.
     */
    public void btnSamagra(View view) {
        // Check camera permission
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Request camera permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {
            // Initialize IntentIntegrator
            IntentIntegrator qrCode = new IntentIntegrator(RORAddLandHolderActivity.this);
            qrCode.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES); // Scan only QR codes
            qrCode.setPrompt("आधार कार्ड स्कैन करें"); // Change scanner message
            qrCode.setCameraId(0); // Set back camera
            qrCode.initiateScan();
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted. The share is required
     * only from the field of the active holder type, and mobile and email are checked only when
     * non-empty. On success, the form is returned with result code 200 and the activity finishes.
     */
    public void btnSave(View view) {
        if (TextUtils.isEmpty(samagraET.getText())) {
            showToast("कृपया समग्र आईडी दर्ज करें");
        } else if (dataSamagra == null || !samagraET.getText().toString().trim().equals(searchedSamagraId)) {
            showToast("कृपया समग्र आईडी से डाटा खोजे");
        } else if (TextUtils.isEmpty(aadhatET.getText())) {
            showToast("कृपया आधार नंबर दर्ज करें");
        } else if (hissaET.getText().toString().trim().equalsIgnoreCase("") && ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
            showToast("कृपया हिस्सा दर्ज करें");
        } else if (hissaETOrganization.getText().toString().trim().equalsIgnoreCase("") && ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
            showToast("कृपया हिस्सा दर्ज करें");
        } else if (relationTxt.trim().equalsIgnoreCase("")) {
            showToast("कृपया संबंध चुने");
        } else if (!TextUtils.isEmpty(mobileET.getText()) && !isValidMobile(mobileET.getText().toString())) {
            showToast("कृपया मान्य मोबाइल नंबर दर्ज करें");
        } else if (!TextUtils.isEmpty(emailET.getText()) && !emailValidator(emailET.getText().toString())) {
            showToast("कृपया मान्य ईमेल आईडी दर्ज करें");
        } else {
            Intent intent = new Intent();
            intent.putExtra("samagraid", samagraET.getText().toString().trim());
            intent.putExtra("aadhar_no", aadhatET.getText().toString().trim());
            // For a holder type matching neither string, no share or organization extras are
            // added.
            if (ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_property))) {
                intent.putExtra("share", hissaET.getText().toString().trim());
                intent.putExtra("share1", hissaET1.getText().toString().trim());
                intent.putExtra("organization_name", "");
                intent.putExtra("organization_address", "");
            }else if(ROREntryActivity.holderType.equalsIgnoreCase(getString(R.string.persional_swami_trust))) {
                intent.putExtra("share", hissaETOrganization.getText().toString().trim());
                intent.putExtra("share1", hissaETOrganization1.getText().toString().trim());
                intent.putExtra("organization_name", sansthanameET.getText().toString().trim());
                intent.putExtra("organization_address", sansthaAddress.getText().toString().trim());
            }
            intent.putExtra("mobile", mobileET.getText().toString().trim());
            intent.putExtra("email", emailET.getText().toString().trim());
            intent.putExtra("relation", relationTxt);
            // The looked-up record travels as a Gson JSON string in the "data" extra.
            intent.putExtra("data", new Gson().toJson(dataSamagra));
            setResult(200, intent);
            finish();
        }
    }

    /**
     * Rejects any input containing a letter; anything else passes if it is 10 to 13
     * characters long. For example, "+919876543210" (13) passes, but "abc1234567" does not, since
     * it contains letters.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        if (!Pattern.matches(".*[a-zA-Z].*", phone)) {
            if (phone.length() > 9 && phone.length() <= 13) {
                check = true;
            } else {
                check = false;
            }
        } else {
            check = false;
        }
        return check;
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    // Get the results:
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that did not come from the scanner,
        // so any other activity result ends in the no-data toast. Null or empty contents mean the
        // scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            String format = result.getFormatName();
            if (contents != null && !contents.isEmpty()) {
                String scannedData = processScannedData(contents);
                // The parsed uid replaces whatever was typed in the field.
                aadhatET.setText(scannedData);
            } else {
                Toast.makeText(getApplicationContext(), "स्कैनिंग रद्द", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "कोई जानकारी प्राप्त नहीं हुई !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the whole XML and keeps the uid attribute of the last PrintLetterBarcodeData start
     * tag. A parse error stops the walk but still returns any uid found before it. Input without
     * that tag returns an empty string, and a tag without uid yields null. Other events are only
     * logged.
     */
    public String processScannedData(String scanData) {
        XmlPullParserFactory pullParserFactory;
        String adhaarNo = "";

        try {
            // Create instance of XML parser
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespace processing off, the tag is matched by its plain name.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            StringReader in_s = new StringReader(scanData);

            parser.setInput(in_s);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("TAG", "Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(tagName)) {
                            adhaarNo = parser.getAttributeValue(null, "uid");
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
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return adhaarNo;
    }

    /**
     * Returns without sending a request when offline. Retrofit runs the callback on the main
     * thread, so it can update views directly.
     */
    private void getSamagraDataBySamagraId() {
        if (!Utility.isConnectingToInternet(RORAddLandHolderActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();

        try {
            Call<SamagraMemberByVillageResponse> response;
            RestClient restClient = new RestClient(getApplicationContext());
            response = restClient.getWebService().getSamagraDataBySamagraId(samagra);
            response.enqueue(new Callback<SamagraMemberByVillageResponse>() {
                @Override
                public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                    dismissProgress();
                    // An unsuccessful status or a null body only hides the progress indicator, and
                    // the fields and dataSamagra keep their earlier values.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            SamagraMemberByVillageResponse memberResponse = response.body();
                            // A null or empty info list counts as no record. When several entries
                            // come back, only the first is used.
                            if (memberResponse.getInfo() != null && !memberResponse.getInfo().isEmpty()) {
                                dataSamagra = memberResponse.getInfo().get(0);
                                if (dataSamagra != null) {
                                    setData();
                                }
                            } else {
                                clearDataSamagra();
                                showToast("कोई रिकॉर्ड नहीं मिला");
                            }
                        } catch (Exception e) {
                            clearDataSamagra();
                            showToast("कोई रिकॉर्ड नहीं मिला");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SamagraMemberByVillageResponse> call, Throwable t) {
                    dismissProgress();
                    clearDataSamagra();
                    showToast("कोई रिकॉर्ड नहीं मिला");
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            // Reached only for errors thrown while building or enqueuing the call, before any
            // callback can run.
            clearDataSamagra();
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 is the placeholder, so choosing it leaves relationTxt unchanged rather than
        // clearing it. Any other pick stores the item text and echoes it in a toast.
        if (position == 0) {
            showToast("कृपया संबंध चुने");
        } else {
            relationTxt = parent.getItemAtPosition(position).toString();
            Toast.makeText(parent.getContext(), relationTxt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onStart() {
        // Runs on first start and on each return to this screen, for example from
        // PropertyTagActivity. A list holding "P1" and "P2" shows as "[P1, P2]" through
        // ArrayList.toString. An empty list leaves the label as is, so a prefilled property id
        // stays.
        super.onStart();
        if (propertyIdList.size() != 0) {
            txtPropertyId.setText("" + propertyIdList);
        }
    }
}
