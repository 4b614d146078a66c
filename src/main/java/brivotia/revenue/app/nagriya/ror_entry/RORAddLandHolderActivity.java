/*
 * Collects one holder's details for an RoR entry and hands them back to the calling screen as
 * result extras. init wires the views and fills the header from static fields of ROREntryActivity.
 * It loads the khasra spinner from the local database. When a saved entry arrives as JSON, it
 * restores those fields and reruns the holder search. btnSearch tries the local database first and
 * falls back to a network request, and both paths end in setData, which fills the read-only
 * identity fields. btnSave validates the form, packs the fields and a JSON copy of the holder
 * record into an Intent, sets result code 200 and finishes.
 */
package brivotia.revenue.app.nagriya.ror_entry;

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
import brivotia.revenue.app.nagriya.activity.PropertyTagActivity;
import brivotia.revenue.app.nagriya.model.PropertyDetailResponse;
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
 * Per-screen form state lives in instance fields. The public static fields keep their values
 * across instances of this class because they are static.
 */
public class RORAddLandHolderActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Request code passed to requestPermissions when btnSamagra finds the camera permission
     * denied.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    PropertyByVillageResponse.Info item;
    RadioGroup rg_type;
    String selectedType = "";
    Spinner sp_khasra, sp_ownerType;
    /**
     * Updated by the khasra spinner listener on every selection. Being static, it keeps the last
     * choice after this screen closes.
     */
    public static String s_khasra = "";
    /**
     * Updated by the owner-type spinner listener. btnSave rejects the placeholder entry "चुने"
     * here, so an unchanged spinner blocks saving.
     */
    public static String s_ownerType = "";
    private EditText aadhatET, hissaET, hissaET1, hissaETOrganization, hissaETOrganization1, mobileET, emailET;
    private EditText fTV, mTV, lTV, fatherHusTV, genederTv, dobTv, castTv, castSTv, addressTV;
    private TextView relationFatherHusTV;
    private TextView holderDetailTV;
    private TextView txt_Id;
    private EditText samagraET;
    /**
     * Static list that init and btnPropertyClear empty. onStart shows it in txtPropertyId whenever
     * it is non-empty.
     */
    public static ArrayList<String> propertyIdList = new ArrayList<>();
    /**
     * Set from the first result of a successful property lookup in getPropertyDataById.
     */
    public static String strPropertyNo = "";
    private DatabaseHelper databaseHelper;
    SamagraByIDRequest samagra;
    InputString inputString;
    /**
     * Holder record found by btnSearch, either from the local database or from the first entry of
     * the network response. setData reads it. btnSave replaces it with a record rebuilt from the
     * on-screen fields.
     */
    private SamagraMemberByVillageResponse.Info dataSamagra;
    /**
     * The ID that btnSearch last searched for. btnSave refuses to save if samagraET has been
     * edited since, so the shown details always belong to the entered ID.
     */
    private String searchedSamagraId = "";
    private ArrayList<String> mKhasraList = new ArrayList<>();
    LinearLayout lnr_type, lnrProperty, lnrkhasraNo, lnrName, lnrFatherName, lnrAddress;
    Spinner sp_relation;
    /**
     * Text of the chosen relation. It is empty while the spinner sits on position 0, and btnSave
     * rejects an empty value.
     */
    String relationTxt = "";
    private LinearLayout shareLay;
    private LinearLayout sansthaLay;
    private EditText sansthanameET;
    private EditText sansthaAddress;
    TextView txtName, txtPropertyId, txtPropertyNo, txtMobileNo, txtPropertyName, txtPropertyFatherName, txtPropertyAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_add_land_holder1);
        init();
    }

    /**
     * The views must be bound before the saved-entry block runs, because btnSearch and setData
     * write into fTV, mTV, lTV and the other identity fields. The fields are disabled at the end.
     * Because the network path is asynchronous, a "not found" reply that arrives later can still
     * re-enable them.
     */
    private void init() {
        propertyIdList.clear();
        item = (PropertyByVillageResponse.Info) getIntent().getSerializableExtra("PropertyItem");
        databaseHelper = DatabaseHelper.getInstance(this);
        RegistrationDto registrationDetail = databaseHelper.getRegistrationDetail();
        // The request body is built once with the device IMEI and mobile from the stored
        // registration. btnSearch sets only the ID on it before each network lookup.
        samagra = new SamagraByIDRequest();
        inputString = new InputString();
        inputString.setIMEI1(registrationDetail.getUserimei1());
        inputString.setMobileno(registrationDetail.getUsermobile());
        txtName = findViewById(R.id.txtName);
        txtPropertyId = findViewById(R.id.txtPropertyId);
        txtPropertyNo = findViewById(R.id.txtPropertyNo);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtPropertyName = findViewById(R.id.txtPropertyName);
        txtPropertyFatherName = findViewById(R.id.txtPropertyFatherName);
        txtPropertyAddress = findViewById(R.id.txtPropertyAddress);

        lnrName = findViewById(R.id.lnrName);
        lnrFatherName = findViewById(R.id.lnrFatherName);
        lnrAddress = findViewById(R.id.lnrAddress);

        shareLay = findViewById(R.id.shareLay);
        sansthanameET = findViewById(R.id.sansthanameET);
        sansthaAddress = findViewById(R.id.sansthaAddress);
        sansthaLay = findViewById(R.id.sansthaLay);
        sp_khasra = findViewById(R.id.sp_khasra);
        sp_relation = findViewById(R.id.sp_relation);
        sp_ownerType = findViewById(R.id.sp_ownerType);

        sp_relation.setOnItemSelectedListener(this);
        sp_ownerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_ownerType = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With any other holder type, both share layouts keep their layout-file visibility.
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
        TextView plot_khasara = findViewById(R.id.plot_khasara);
        TextView plot_area = findViewById(R.id.plot_area);
        TextView landUses = findViewById(R.id.landUses);
        TextView holderTypeTv = findViewById(R.id.holderTypeTv);

        samagraET = findViewById(R.id.samagraET);
        lnr_type = findViewById(R.id.lnr_type);
        lnrProperty = findViewById(R.id.lnrProperty1);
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


        // The khasra list comes from the local database for the current village code. Its
        // selection only feeds s_khasra.
        ArrayList<String> khasraList = databaseHelper.getKhasraNumberName(ROREntryActivity.villagecode);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, khasraList);
        sp_khasra.setAdapter(arrayAdapter);
        sp_khasra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_khasra = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restoring a saved entry is optional. A missing extra makes fromJson return null and
        // skips the block, and any exception here only logs, so the screen still opens empty.
        try {
            String stringExtra = getIntent().getStringExtra("RoREntrySaveDataAt");
            RoREntrySaveData savedData = new Gson().fromJson(stringExtra, RoREntrySaveData.class);
            if (savedData != null) {
                samagraET.setText(savedData.getSamagraID());
                aadhatET.setText(savedData.getAadhar());
                txtPropertyId.setText(savedData.getPropertyID());
                // A share stored as "numerator/denominator" is split back into its two boxes. For
                // "3/4", s[0]="3" goes to hissaET1 and hissaETOrganization1, and s[1]="4" goes to
                // hissaET and hissaETOrganization. Any other form, such as "1" or "1/2/3", is put
                // whole into the second box of each pair.
                String[] s = savedData.getShare().split("/");
                if (s.length == 2) {
                    hissaET.setText(s[1]);
                    hissaET1.setText(s[0]);
                    hissaETOrganization.setText(s[1]);
                    hissaETOrganization1.setText(s[0]);
                } else {
                    hissaET.setText(savedData.getShare());
                    hissaETOrganization.setText(savedData.getShare());
                }
                mobileET.setText(savedData.getMobile());
                emailET.setText(savedData.getEmail());
                sansthaAddress.setText(savedData.getOrganization_address());
                sansthanameET.setText(savedData.getOrganization_name());
                // Reruns the lookup for the restored ID, so the identity fields and
                // searchedSamagraId match what btnSave will check.
                btnSearch(null);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header values come from static fields of ROREntryActivity. A failure here is logged
        // and leaves the remaining header views unset.
        try {
            holderTypeTv.setText(ROREntryActivity.holderType);
            villageTV.setText(getString(R.string.village_) + ROREntryActivity.vname);
            lgdvillageTV.setText(getString(R.string.lgd_code) + ROREntryActivity.villagecode);
            plotvillageTV.setText(getString(R.string.plotno_) + ROREntryActivity.plotNo);
            if (ROREntryActivity.khasaraNo != null)
                plot_khasara.setText(ROREntryActivity.khasaraNo);
            plot_area.setText(ROREntryActivity.plotArea);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comma goes before industry only when residential is shown before it.
        if (ROREntryActivity.strResidencial)
            landUses.append(getString(R.string.residencial));
        if (ROREntryActivity.boolIndustry)
            landUses.append((ROREntryActivity.strResidencial ? "," : "") + getString(R.string.industry));

        // The identity fields are read-only by default because their values come from the lookup.
        // They become editable only when the network lookup returns no record.
        fTV.setEnabled(false);
        mTV.setEnabled(false);
        lTV.setEnabled(false);
        fatherHusTV.setEnabled(false);
        genederTv.setEnabled(false);
        dobTv.setEnabled(false);
        castTv.setEnabled(false);
        castSTv.setEnabled(false);
        addressTV.setEnabled(false);
    }

    public void btnProperty(View view) {
        Intent intent = new Intent(this, PropertyTagActivity.class);
        intent.putExtra("id", "");
        startActivity(intent);
    }

    public void btnPropertyClear(View view) {
        txtPropertyId.setText("");
        propertyIdList.clear();
    }

    public void btnPropertySearch(View view) {
        // A blank property number shows a toast and makes no request. For "A'1", the filter sent
        // is PropertyNo eq 'A''1'.
        if (!txtPropertyNo.getText().toString().equalsIgnoreCase("")) {
            // single quotes are doubled so the value stays inside the filter literal
            getPropertyDataById("PropertyNo eq '" + txtPropertyNo.getText().toString().replace("'", "''") + "'");
        } else {
            showToast("कृपया प्रॉपर्टी आईडी दर्ज करें");
        }
    }


    /**
     * The view argument is unused, which is why init can call this with null.
     */
    public void btnSearch(View view) {
        String id = samagraET.getText().toString().trim();
        if (id.equalsIgnoreCase("")) {
            showToast("कृपया सामग्र आईडी दर्ज करें");
            return;
        }
        // The ID is recorded before the lookup, so it holds even if the network lookup then fails.
        searchedSamagraId = id;
        // The local database is checked first. Only a miss goes to the network, which fills the
        // fields later through its callback.
        dataSamagra = databaseHelper.getSamagraSwamitvaData(id);
        if (dataSamagra != null) {
            setData();
        } else {
            inputString.setSamagraID(id);
            samagra.setInputString(inputString);
            getSamagraDataBySamagraId();
        }
    }

    /**
     * Fills the identity fields from dataSamagra, which must be non-null. Both callers check this
     * before calling.
     */
    private void setData() {
        // The name is split on single spaces, and the number of parts picks the layout. Repeated
        // spaces make empty parts, and those count toward the length. With four or more parts, the
        // last two go to the middle and last fields. The first field gets the parts before them,
        // so "A B C D" gives "A B".
        String[] split = dataSamagra.getName().split(" ");
        switch (split.length) {
            case 1:
                fTV.setText(split[0]);
                mTV.setText("");
                lTV.setText("");
                break;
            case 2:
                fTV.setText(split[0]);
                mTV.setText("");
                lTV.setText(split[1]);
                break;
            case 3:
                fTV.setText(split[0]);
                mTV.setText(split[1]);
                lTV.setText(split[2]);
                break;
            default:
                try {
                    fTV.setText(TextUtils.join(" ", Arrays.copyOfRange(split, 0, split.length - 2)));
                    mTV.setText(split[split.length - 2]);
                    lTV.setText(split[split.length - 1]);

                } catch (Exception e) {
                    fTV.setText(dataSamagra.getName());
                    mTV.setText("");
                    lTV.setText("");
                    e.printStackTrace();
                }
                break;
        }

        // Maps the looked-up relation to spinner positions 1 to 3. Unmatched values select
        // position 0, which clears relationTxt in onItemSelected. An empty relation leaves the
        // spinner untouched.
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

        // The raw relation value is shown as it is, whatever spinner position it mapped to.
        relationFatherHusTV.setText(dataSamagra.getRelation());
        fatherHusTV.setText(dataSamagra.getFatherSpouseName());
        genederTv.setText(dataSamagra.getGender());
        dobTv.setText(dataSamagra.getDoB());
        castTv.setText(dataSamagra.getCast());
        // castSTv has no source in the holder record, so it is always cleared.
        castSTv.setText("");
        addressTV.setText(dataSamagra.getAddress());
    }

    /**
     * Empties the identity fields. It leaves their enabled state, searchedSamagraId and
     * dataSamagra unchanged.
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
     * When the camera permission is denied, this method only requests it and does not start a
     * scan. Otherwise it opens the QR scanner, whose result arrives in onActivityResult.
     */
    public void btnSamagra(View view) {
        int REQUEST_CODE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        if (REQUEST_CODE == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(RORAddLandHolderActivity.this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            integrator.setPrompt("आधार कार्ड स्कैन करें");
            // Camera 0 is the first camera the device reports.
            integrator.setCameraId(0);
            integrator.initiateScan();
        }
    }

    /**
     * The checks run in a fixed order and the first failure returns after one toast. The name
     * comes first, then the ID and the match with the searched ID, then aadhatET, share, relation
     * and owner type, and then the optional mobile and email.
     */
    public void btnSave(View view) {
        if (TextUtils.isEmpty(fTV.getText().toString())) {
            showToast("कृपया नाम दर्ज करें");
            return;
        }
        SamagraMemberByVillageResponse samagraMemberByVillageResponse = new SamagraMemberByVillageResponse();
        // The record is rebuilt from the on-screen fields, so edits made after a "not found"
        // lookup are what get saved.
        dataSamagra = samagraMemberByVillageResponse.new Info();

        // The three name parts are joined with single spaces even when one is empty. First "A",
        // middle "" and last "B" give "A  B" with two spaces.
        dataSamagra.setName(fTV.getText().toString() + " " + mTV.getText().toString() + " " + lTV.getText().toString());
        dataSamagra.setSamagraID(samagraET.getText().toString().trim());
        dataSamagra.setFatherSpouseName("" + fatherHusTV.getText().toString());
        dataSamagra.setRelation("" + relationTxt);
        dataSamagra.setGender("" + genederTv.getText().toString());
        dataSamagra.setDoB("" + dobTv.getText().toString());
        dataSamagra.setCast("" + castTv.getText().toString());
        dataSamagra.setAddress("" + addressTV.getText().toString());

        if (TextUtils.isEmpty(samagraET.getText())) {
            showToast("कृपया सामग्र आईडी दर्ज करें");
            return;
        }
        // Saving is blocked when the ID was changed after the last search. For example, after
        // searching "123" and then typing "124", the save is refused until the search is run
        // again.
        if (dataSamagra == null || !samagraET.getText().toString().trim().equals(searchedSamagraId)) {
            showToast("कृपया सामग्र आईडी से डाटा खोजे");
            return;
        }
        if (TextUtils.isEmpty(aadhatET.getText())) {
            showToast("कृपया आधार नंबर दर्ज करें");
            return;
        }

        // Only the share box that belongs to the current holder type is required.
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
        if (s_ownerType.trim().equalsIgnoreCase("चुने")) {
            showToast("कृपया स्वत्व का विवरण चुने");
            return;
        }
        // Mobile and email are optional. They are validated only when something has been entered.
        if (!TextUtils.isEmpty(mobileET.getText()) && !isValidMobile(mobileET.getText().toString())) {
            showToast("कृपया मान्य मोबाइल नंबर दर्ज करें");
            return;
        }
        if (!TextUtils.isEmpty(emailET.getText()) && !emailValidator(emailET.getText().toString())) {
            showToast("कृपया मान्य ईमेल आईडी दर्ज करें");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("samagraid", samagraET.getText().toString().trim());
        intent.putExtra("aadhar_no", aadhatET.getText().toString().trim());
        // The share extras come from the box pair of the current holder type. For any other holder
        // type, no share or organization extras are added.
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
        // The full holder record travels as JSON under "data", next to the individual extras.
        intent.putExtra("data", new Gson().toJson(dataSamagra));
        // The caller receives result code 200 with these extras.
        setResult(200, intent);
        finish();
    }

    /**
     * Rejects any input containing a letter. Anything else passes if its length is 10 to 13.
     * For example, "98765-4321" passes, "abc1234567" fails, and "12345" fails on length.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that did not come from the scanner, which
        // leads to the "no data" toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String contents = result.getContents();
            String format = result.getFormatName();

            // A cancelled scan gives null contents. aadhatET is changed only when something was
            // scanned.
            if (contents == null || contents.isEmpty()) {
                Toast.makeText(getApplicationContext(), "स्कैनिंग रद्द", Toast.LENGTH_SHORT).show();
            } else {
                String id = processScannedData(contents);
                aadhatET.setText(id);
            }
        } else {
            Toast.makeText(getApplicationContext(), "कोई जानकारी प्राप्त नहीं हुई !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the uid attribute of the PrintLetterBarcodeData element, or "" when the scan holds
     * no such element or is not XML. A parse error returns whatever was found before it. Only the
     * scanned content's length is written to the log.
     */
    public String processScannedData(String scanData) {
        Log.d("TAG", "Scanned data length " + scanData.length());
        String tag = "TAG";
        XmlPullParserFactory pullParserFactory;
        String idAadhar = "";
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespace processing off, getName returns the tag exactly as written, and
            // getAttributeValue(null, ...) matches an unprefixed attribute.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d(tag, "Start document");
                } else if (eventType == XmlPullParser.START_TAG) {
                    // If the element appears more than once, the last one wins, since each
                    // START_TAG overwrites idAadhar.
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {
                        idAadhar = parser.getAttributeValue(null, "uid");
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    Log.d(tag, "End tag " + parser.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    Log.d(tag, "Text " + parser.getText());
                }
                // The loop advances one parse event per pass until END_DOCUMENT. A parse error
                // leaves through the catch blocks and keeps any uid already read.
                eventType = parser.next();
            }
        } catch (
                XmlPullParserException e) {
            e.printStackTrace();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return idAadhar;
    }

    /**
     * The argument is a complete filter expression, built by btnPropertySearch, and not a bare ID.
     * With no connection, it shows a toast and sends nothing.
     */
    private void getPropertyDataById(String propertyID) {
        if (!Utility.isConnectingToInternet(RORAddLandHolderActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        // This call uses a separate base address from the default RestClient and asks for JSON
        // output.
        new RestClient(getApplicationContext(), "https://www.mpenagarpalika.gov.in:8005/").getWebService().getPropertyDetails(propertyID, "json").enqueue(new Callback<PropertyDetailResponse>() {
            @Override
            public void onResponse(Call<PropertyDetailResponse> call, Response<PropertyDetailResponse> response) {
                dismissProgress();
                // An unsuccessful response or an empty body only dismisses the progress indicator,
                // with no message.
                if (response.isSuccessful() && response.body() != null) {
                    PropertyDetailResponse resposnse = response.body();
                    if (resposnse.getD() != null) {
                        lnrName.setVisibility(View.VISIBLE);
                        lnrFatherName.setVisibility(View.VISIBLE);
                        lnrAddress.setVisibility(View.VISIBLE);
                        // Only the first result is used. Its name, father name and address rows
                        // are made visible before they are filled.
                        strPropertyNo = resposnse.getD().getResults().get(0).getPropertyNo();
                        txtPropertyName.setText("" + resposnse.getD().getResults().get(0).getName());
                        txtPropertyFatherName.setText("" + resposnse.getD().getResults().get(0).getFatherName());
                        // The address is assembled as "houseNo, street, colony, city postalCode",
                        // for example "12, Main, East, City 123456".
                        txtPropertyAddress.setText(resposnse.getD().getResults().get(0).getHouseNo() + ", " + resposnse.getD().getResults().get(0).getStreet() + ", " + resposnse.getD().getResults().get(0).getColony() + ", " + resposnse.getD().getResults().get(0).getCity() + " " + resposnse.getD().getResults().get(0).getPostalCode());

                    } else {
                        showToast("कोई रिकॉर्ड नहीं मिला");
                    }
                }
            }

            @Override
            public void onFailure(Call<PropertyDetailResponse> call, Throwable t) {
                dismissProgress();
                showToast("कोई रिकॉर्ड नहीं मिला");
            }
        });
    }

    /**
     * Sends the samagra request that btnSearch filled with the entered ID, so it must run after
     * btnSearch sets that ID.
     */
    private void getSamagraDataBySamagraId() {
        if (!Utility.isConnectingToInternet(RORAddLandHolderActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            // The callback runs after this method returns. setData or the manual-entry path
            // happens there, not in btnSearch.
            new RestClient(getApplicationContext()).getWebService().getSamagraDataBySamagraId1(samagra).enqueue(new Callback<SamagraMemberByVillageResponse>() {
                @Override
                public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            SamagraMemberByVillageResponse responseData = response.body();
                            // Only the first entry of the info list is used.
                            if (responseData.getInfo() != null && !responseData.getInfo().isEmpty()) {
                                dataSamagra = responseData.getInfo().get(0);
                                if (dataSamagra != null) {
                                    setData();
                                }
                            } else {
                                // With no record, the fields are cleared and made editable so the
                                // holder can be entered by hand. btnSave then saves those typed
                                // values.
                                clearDataSamagra();
                                showToast("कोई रिकॉर्ड नहीं मिला");
                                fTV.setEnabled(true);
                                mTV.setEnabled(true);
                                lTV.setEnabled(true);
                                fatherHusTV.setEnabled(true);
                                genederTv.setEnabled(true);
                                dobTv.setEnabled(true);
                                castTv.setEnabled(true);
                                castSTv.setEnabled(true);
                                addressTV.setEnabled(true);
                            }

                        } catch (Exception e) {
                            clearDataSamagra();
                            showToast("कोई रिकॉर्ड नहीं मिला");
                            e.printStackTrace();
                        }

                    }
                }

                // A transport failure clears the fields but leaves them disabled.
                @Override
                public void onFailure(Call<SamagraMemberByVillageResponse> call, Throwable t) {
                    dismissProgress();
                    clearDataSamagra();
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
     * Position 0 is the placeholder and clears relationTxt, so btnSave rejects it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            relationTxt = "";
            return;
        }
        relationTxt = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is shown through ArrayList.toString, so two IDs appear as "[a, b]". It runs on
        // every start, including a return from another screen.
        if (propertyIdList.size() != 0)
            txtPropertyId.setText("" + propertyIdList);
    }
}
