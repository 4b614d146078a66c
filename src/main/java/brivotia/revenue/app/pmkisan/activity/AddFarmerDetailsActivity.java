/*
 * Collects a farmer's personal, share and bank details for the land owner named in the launching
 * intent. District, bank and branch spinners are chained, so each choice reloads the next list
 * from the local DatabaseHelper tables, and picking a branch fills the IFSC field. onCreate reads
 * the intent extras, the district list and the registration record before inIt binds the views,
 * because the labels, name suggestions and spinners are built from those values. The save handler
 * checks the required fields one by one, and a text link starts a ZXing QR scan whose XML payload
 * is parsed into an AadharInfoDto. The home menu item picks a dashboard by the stored user type.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.BankInfo;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.dto.AadharInfoDto;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements OnClickListener so that one handler can route clicks from the scan link and the
 * buttons. inIt later gives the save button its own anonymous listener, which takes the place of
 * this one.
 */
public class AddFarmerDetailsActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTitle, land_owner_name, tvTotalKhataArea, tvBasraNo, tvTotalKhasraNo, txtNoListMsg;
    Spinner spDistrict, spBankName, spBranchName, spCast;
    AutoCompleteTextView edtFarmerName;
    EditText edtFarmerNameEng, edtMiddleName, edtLastName, edtFatherName, edtFthrOrHsbndName, edtSamagraId, edtRelation, edtshare1, edtshare2, edtAadharNo, edtDivertedArea, edtCultivatedArea, edtAccountNo, edtIfsc, edtMobile, edtAge;
    RadioGroup rgFarmerName, rgGender, rg_dispute;
    RadioButton rbYes, rbNo;
    Button btnSave, btnSaveAsDraft, btnReset;
    DatabaseHelper dbHelper;
    TextView txtAadharScanLink;
    /**
     * Filled from the FARMER_NAME extra and written into the farmer name field when the page is
     * first set up.
     */
    String strFarmerName = "";
    String landOwnerId = "";
    /**
     * Suggestion entries for the farmer name field, rebuilt from strLandOwnerName on every text
     * change.
     */
    String[] addresses;
    String strVillageCode = "";
    String strVillageName = "";
    String strLandOwnerId = "";
    String strLandOwnerName = "";
    String strTotalKhasraNo = "";
    String strTotalKhataArea = "";
    private RegistrationDto registrationDto;
    /**
     * Each list holds rows for a spinner whose position 0 is a prompt, so list index i is spinner
     * position i + 1.
     */
    private ArrayList<BankInfo> districtList = new ArrayList<>();
    private ArrayList<BankInfo> bankArrayList = new ArrayList<>();
    private ArrayList<BankInfo> branchArrayList = new ArrayList<>();
    /**
     * Tags the camera permission request, so its result can be told apart from other permission
     * results.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer_details_pmkisan);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Loaded before inIt runs, because setDistrictList builds the district spinner from this
        // list.
        districtList = dbHelper.getDistinctDistrictFromBankInfo();
        // Must run before inIt, since setPageDefauktData copies these extras into the header
        // labels and the name field.
        getIntentData();//for intent obj
        // Kept for onOptionsItemSelected, which reads its user type to choose the home screen.
        registrationDto = dbHelper.getRegistrationDetail();
        inIt();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends RESULT_OK with an empty intent back to the caller before this screen closes.
        setResult(RESULT_OK, new Intent());
        finish();
        return super.onSupportNavigateUp();
    }

    public void scanNow() {

        // When the camera permission is denied, the code only asks for it and starts no scan; the
        // scan is launched only from the else branch.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {

            // Requesting the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_CAMERA_REQUEST_CODE);
        } else {

            final Activity activity = this;
            // IntentIntegrator opens the scanner activity for this activity, limited to QR formats
            // and camera id 0, and the outcome comes back through onActivityResult.
            IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
            intentIntegrator.setDesiredBarcodeFormats(intentIntegrator.QR_CODE_TYPES);
            intentIntegrator.setPrompt("Scan a Aadharcard QR Code");
            intentIntegrator.setCameraId(0);
            intentIntegrator.initiateScan();
        }

    }

    /**
     * Binds every view, registers click listeners, fills the page defaults and builds the three
     * spinners. The order matters: setPageDefauktData uses edtFarmerName, so it has to run after
     * the views are found.
     */
    private void inIt() {

        tvTitle = findViewById(R.id.tvTitle);

        spDistrict = findViewById(R.id.spDistrict);
        spBankName = findViewById(R.id.spBankName);
        spBranchName = findViewById(R.id.spBranchName);
        spCast = findViewById(R.id.spCast);

        edtFarmerName = findViewById(R.id.auto_farmer_name);
        edtFarmerNameEng = findViewById(R.id.edtFarmerNameEng);
        edtFatherName = findViewById(R.id.edtFatherName);
        edtAccountNo = findViewById(R.id.edtAccountNo);
        edtIfsc = findViewById(R.id.edtIfsc);
        edtMobile = findViewById(R.id.edtMobile);
        edtshare1 = findViewById(R.id.edtshare1);
        edtshare2 = findViewById(R.id.edtshare2);

        rgFarmerName = findViewById(R.id.rgFarmerName);
        rgGender = findViewById(R.id.gender);
        rg_dispute = findViewById(R.id.rg_dispute);
        rbYes = findViewById(R.id.rbYes);
        rbNo = findViewById(R.id.rbNo);

        btnSave = findViewById(R.id.btn_save);
        btnSaveAsDraft = findViewById(R.id.btn_save_as_draft);
        btnReset = findViewById(R.id.btn_reset);

        edtMiddleName = findViewById(R.id.edt_middle_name);
        edtLastName = findViewById(R.id.edtLastName);
        edtAge = findViewById(R.id.edtAge);
        edtAadharNo = findViewById(R.id.edtAadharNo);
        edtFthrOrHsbndName = findViewById(R.id.edt_fthr_hsbnd);
        edtSamagraId = findViewById(R.id.edt_samagra_id);
        edtDivertedArea = findViewById(R.id.edt_diverted_area);
        edtCultivatedArea = findViewById(R.id.edt_cultivable_area);
        edtRelation = findViewById(R.id.edtRelationType);

        txtAadharScanLink = findViewById(R.id.txt_aadhar_scan);

        btnSave.setOnClickListener(this);
        btnSaveAsDraft.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        txtAadharScanLink.setOnClickListener(this);
        // At this point the intent strings are already set by getIntentData, so the labels show
        // the owner name, khata area and khasra count.
        setPageDefauktData();
        setDistrictList();
        // bankArrayList and branchArrayList are still empty here, so these spinners show only
        // their prompt until a district is chosen.
        setBankList();
        setBranchList();


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strFarmerName = edtFarmerName.getText().toString();
                String strFarmerNameEng = edtFarmerNameEng.getText().toString();
                String strFatherName = edtFatherName.getText().toString();
                String strShare1 = edtshare1.getText().toString();
                String strShare2 = edtshare2.getText().toString();
                String strAccountNo = edtAccountNo.getText().toString();
                String strIfsc = edtIfsc.getText().toString();
                String strMobile = edtMobile.getText().toString();

                String strRelation = edtRelation.getText().toString();
                String strFthrOrHsbndName = edtFthrOrHsbndName.getText().toString();
                String strAge = edtAge.getText().toString();
                String strShare11 = edtshare1.getText().toString();
                String strShare22 = edtshare2.getText().toString();
                String strDivertedArea = edtDivertedArea.getText().toString();
                String strCultivatedArea = edtCultivatedArea.getText().toString();
                String strAccountNo1 = edtAccountNo.getText().toString();
                String strMiddleName = edtMiddleName.getText().toString();
                String strLastName = edtLastName.getText().toString();

                // A button in each radio group needs to be checked before saving. With none
                // checked, the id is -1 and no RadioButton is found for it.
                int selectedId = rgGender.getCheckedRadioButtonId();
                RadioButton radioButton = rgGender.findViewById(selectedId);
                String gender = radioButton.getText().toString();
                int selectedIdRgDispute = rg_dispute.getCheckedRadioButtonId();
                RadioButton radioBtnRgDispute = rg_dispute.findViewById(selectedIdRgDispute);
                String isDispute = radioBtnRgDispute.getText().toString();
                String cast = spCast.getSelectedItem().toString();
                String strSamagraId = edtSamagraId.getText().toString();

                String strBank = spBankName.getSelectedItem().toString();
                // Branch position 0 is the prompt. For example, position 3 reads
                // branchArrayList.get(2), and that row's IFSC takes the place of whatever was
                // typed.
                int intBranchPos = spBranchName.getSelectedItemPosition();
                if (intBranchPos != 0) {
                    String strDistrict = branchArrayList.get(intBranchPos - 1).getDistrict();
                    String strDistrictCode = branchArrayList.get(intBranchPos - 1).getDistrictCode();
                    String strBankName = branchArrayList.get(intBranchPos - 1).getBank();
                    String strBranchPlace = branchArrayList.get(intBranchPos - 1).getBranchPlace();
                    String strBranchType = branchArrayList.get(intBranchPos - 1).getBranchType();
                    strIfsc = branchArrayList.get(intBranchPos - 1).getIFSCode();
                }

                // The checks run in order: first name, English name, father's name, both shares,
                // account number, IFSC, then whether that IFSC is in the local bank table. Only
                // the first failing check shows a toast.
                if ("".equals(strFarmerName)) {
                    showToast(" कृपया किसान का प्रथम नाम दर्ज करें");
                } else if ("".equals(strFarmerNameEng)) {
                    showToast(" कृपया किसान का अँग्रेज़ी में नाम दर्ज करें");
                } else if ("".equals(strFatherName)) {
                    showToast(" कृपया किसान के पिता का नाम दर्ज करें");
                } else if ("".equals(strShare1) || "".equals(strShare2)) {
                    showToast(" कृपया क्षति मे हिस्सा दर्ज करें");
                } else if ("".equals(strAccountNo)) {
                    showToast("कृपया बॅंक अकाउंट नंबर दर्ज करें");
                } else if ("".equals(strIfsc)) {
                    showToast("  कृपया IFSC कोड अथवा ब्रांच दर्ज करें");
                } else if (!dbHelper.isIfscExist(strIfsc)) {
                    showToast(" आपके द्वारा दर्ज किया गया IFSC कोड सही नही है");
                } else {
                    // No branch chosen: bank details come from the entered IFSC code
                    if (intBranchPos == 0) {
                        // Reached only after isIfscExist has accepted strIfsc, so this lookup runs
                        // on a code that the table holds.
                        BankInfo bankInfo = dbHelper.getBankDetailsByIfsc(strIfsc);
                        String strDistrict = bankInfo.getDistrict();
                        String strDistrictCode = bankInfo.getDistrictCode();
                        String strBankName = bankInfo.getBank();
                        String strBranchPlace = bankInfo.getBranchPlace();
                        String strBranchType = bankInfo.getBranchType();
                    }
                    // The mobile number is checked only after every earlier field and the IFSC
                    // lookup have passed.
                    if ("".equals(strMobile)) {
                        showToast("कृपया किसान का मोबाइल नंबर दर्ज करें");
                    }
                }

            }
        });
    }

    /**
     * Copies the intent values into the owner, khata area and khasra labels, clears the basra
     * label, and fills the farmer name field. It then adds a watcher that keeps the name
     * suggestions up to date.
     */
    private void setPageDefauktData() {
        TextView tvAppVersion = findViewById(R.id.txt_app_version);
        tvAppVersion.setText("वर्जन \n3.9.4");

        land_owner_name = findViewById(R.id.land_owner_name);
        tvTotalKhataArea = findViewById(R.id.tvTotalKhataArea);
        tvBasraNo = findViewById(R.id.tvBasraNo);
        tvTotalKhasraNo = findViewById(R.id.tvTotalKhasraNo);

        land_owner_name.setText(strLandOwnerName);
        tvTotalKhataArea.setText(strTotalKhataArea);
        tvBasraNo.setText("");
        tvTotalKhasraNo.setText(strTotalKhasraNo);
        edtFarmerName.setText("" + strFarmerName);

        // Each change to the text rebuilds the suggestion adapter, including the change made by
        // the setText call just above.
        edtFarmerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getAutoFarmerName(AddFarmerDetailsActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Splits strLandOwnerName on commas, so each owner becomes one suggestion. For example,
     * "Ram,Shyam" gives two entries, and "Ram," gives one, because split drops trailing empty
     * parts. The AutoCompleteTextView's own filter matches the typed text against these entries.
     */
    private void getAutoFarmerName(Context mContext) {
        String[] list = strLandOwnerName.split(",");
        addresses = new String[list.length];
        for (int k = 0; k < list.length; k++) {
            addresses[k] = list[k];
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, addresses);
        edtFarmerName.setAdapter(adapter);
    }

    /**
     * getStringExtra returns null for any key the caller left out. LAND_OWNER_ID is read into both
     * strLandOwnerId and landOwnerId.
     */
    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        strLandOwnerId = getIntent().getStringExtra("LAND_OWNER_ID");
        strLandOwnerName = getIntent().getStringExtra("LAND_OWNER_NAME");
        strTotalKhasraNo = getIntent().getStringExtra("TOTAL_KHASRA_NO");
        strTotalKhataArea = getIntent().getStringExtra("TOTAL_KHATA_AREA");
        landOwnerId = getIntent().getStringExtra("LAND_OWNER_ID");
    }

    private void setDistrictList() {
        // Adds the prompt first so that districtList index i lands at spinner position i + 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("जिला चुनें");
        for (int i = 0; i < districtList.size(); i++) {
            adapter.add(districtList.get(i).getDistrict());
        }
        spDistrict.setAdapter(adapter);
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Spinner reports its first selection when the adapter is set, so this guard skips
                // position 0, the prompt. Any real district reloads the banks and empties the
                // branch list.
                if (spDistrict.getSelectedItemPosition() != 0) {
                    // For example, position 2 uses districtList.get(1) to get the district code
                    // for the bank query.
                    bankArrayList = dbHelper.getDistinctBankByDistrictFromBankInfo(districtList.get(spDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                    setBankList();
                    // Cleared so that branches from the previous district or bank are not left in
                    // the branch spinner.
                    branchArrayList = new ArrayList<>();
                    setBranchList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void setBankList() {
        // Rebuilds the adapter and the listener on each call, so a new district gives a fresh list
        // that starts at the prompt.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("बैंक चुनें");
        for (int i = 0; i < bankArrayList.size(); i++) {
            adapter.add(bankArrayList.get(i).getBank());
        }
        spBankName.setAdapter(adapter);
        spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Needs both a district and a bank. The query uses the district code and the shown
                // bank name text as keys.
                if (spBankName.getSelectedItemPosition() != 0 && spDistrict.getSelectedItemPosition() != 0) {
                    branchArrayList = dbHelper.getBranchByDistrictBankFromBankInfo(districtList.get(spDistrict.getSelectedItemPosition() - 1).getDistrictCode(), spBankName.getSelectedItem().toString());
                    setBranchList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void setBranchList() {
        // Lists branch place names in the order they come back from the branch query, after the
        // prompt.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("शाखा चुनें");
        for (int i = 0; i < branchArrayList.size(); i++) {
            adapter.add(branchArrayList.get(i).getBranchPlace());
        }
        spBranchName.setAdapter(adapter);
        spBranchName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (spBranchName.getSelectedItemPosition() != 0) {
                    // Uses the position argument with the same offset. For example, position 1
                    // copies the IFSC of branchArrayList.get(0) into the IFSC field, and the save
                    // handler reads that field.
                    edtIfsc.setText(branchArrayList.get(position - 1).getIFSCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose home item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            // The comparison ignores case. Any user type other than PATWARI opens
            // MisDashboardReportActivity, and PATWARI opens DashboardActivity. In both cases
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
            if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                Intent intent = new Intent(this, MisDashboardReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            } else {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
        }
        // Any other item, including the up arrow, goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the scanner's, so results
        // from other activities reach the final else branch.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (intentResult != null) {
            String barcodeContentsValue = intentResult.getContents();
            String barcodeFormatNameValue = intentResult.getFormatName();
            // A scan that ends with no contents, or empty contents, is reported as cancelled.
            if (barcodeContentsValue != null && !barcodeContentsValue.isEmpty()) {

                processScannedData(barcodeContentsValue);

            } else {
                Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else {
            // not a scanner result
            Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Walks the payload as XML with a pull parser, and only the PrintLetterBarcodeData start tag
     * fills the DTO, from its named attributes. An attribute that is missing gives null for that
     * field. If several such tags appear, the last one wins.
     */
    protected AadharInfoDto processScannedData(String scanData) {

        Log.d("TAG", scanData);
        AadharInfoDto aadharDto = new AadharInfoDto();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // With namespace processing off, tag names come back as written and attributes can be
            // looked up with a null namespace.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(new StringReader(scanData));
            int eventType = xpp.getEventType();
            // next() moves to the following event, so the loop ends at END_DOCUMENT or when the
            // parser throws.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d("TAG", "Start document");
                } else if (eventType == XmlPullParser.START_TAG) {

                    if ("PrintLetterBarcodeData".equals(xpp.getName())) {
                        aadharDto.setUid(xpp.getAttributeValue(null, "uid"));
                        aadharDto.setName(xpp.getAttributeValue(null, "name"));
                        aadharDto.setGender(xpp.getAttributeValue(null, "gender"));
                        aadharDto.setYearOfBirth(xpp.getAttributeValue(null, "yob"));
                        aadharDto.setCareOf(xpp.getAttributeValue(null, "co"));
                        aadharDto.setVillageTehsil(xpp.getAttributeValue(null, "vtc"));
                        aadharDto.setPostOffice(xpp.getAttributeValue(null, "po"));
                        aadharDto.setDistrict(xpp.getAttributeValue(null, "dist"));
                        aadharDto.setState(xpp.getAttributeValue(null, "state"));
                        aadharDto.setPostCode(xpp.getAttributeValue(null, "pc"));
                    }

                } else if (eventType == XmlPullParser.END_TAG) {
                    // End tags and text are only logged; they never change the DTO.
                    Log.d("TAG", "End tag " + xpp.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    Log.d("TAG", "Text " + xpp.getText());
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return aadharDto;
    }

    @Override
    public void onClick(View view) {

        // Only the scan link has a case here. Any other view registered with this listener reaches
        // the default branch.
        switch (view.getId()) {

            case R.id.txt_aadhar_scan:
                scanNow();
                break;
            default:

                break;

        }

    }

}
