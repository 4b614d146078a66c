/*
 * Android form that edits or creates one farmer's bank details and loss share for a crop-damage
 * entry, and saves the record to the local database through DatabaseHelper. onCreate reads the
 * intent extras and, when IS_NEW_FARMER is "No", loads an existing record before inIt fills the
 * form and wires the listeners. The district, bank and branch spinners cascade: picking a district
 * reloads the banks, picking a bank reloads the branches, and picking a branch fills the IFSC
 * field. Every spinner list starts with a placeholder, so spinner position p maps to list index p
 * - 1. Save checks the fields in a fixed order and takes bank details either from the chosen
 * branch or from an IFSC lookup. It then updates or inserts the record and finishes with
 * RESULT_OK.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.BankInfo;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

/**
 * Form state is shared across onCreate, the spinner listeners and the save handler. String fields
 * set in getIntentData become null when the matching extra is absent.
 */
public class AddFarmerDetailsActivity extends BaseActivity {

    TextView tvTitle;
    TextView txtNoListMsg;
    Spinner spDistrict, spBankName, spBranchName;
    EditText edtFarmerName, edtFarmerNameEng, edtFatherName, edtAccountNo, edtIfsc, edtMobile, edtshare1, edtshare2;
    RadioGroup rgFarmerName;
    RadioButton rbYes, rbNo;
    Button btnSave;

    /**
     * Comes from the FARMER_NAME extra and is copied into the name field when the Yes radio
     * becomes checked.
     */
    String strFarmerName = "";
    String strShareInLoss = "";
    String strCalamityType = "";

    /**
     * landOwnerId and farmerIndividualId are used to find an existing non-master record, and they
     * are stamped onto the record that gets saved.
     */
    String landOwnerId = "";
    /**
     * A non-empty value is the main key for finding and updating an existing record, both on load
     * and on save.
     */
    String landOwnerIdDept = "";
    String farmerIndividualId = "";

    String strVillageCode = "";

    String strVillageName = "";
    /**
     * These back the three spinners, and each adapter puts a placeholder at position 0 ahead of
     * them. The bank and branch lists stay empty until a district or bank is chosen.
     */
    private ArrayList<BankInfo> districtList = new ArrayList<>();
    private ArrayList<BankInfo> bankArrayList = new ArrayList<>();
    private ArrayList<BankInfo> branchArrayList = new ArrayList<>();

    DatabaseHelper dbHelper;
    String fromWhere = "";
    /**
     * Starts as an empty record, so a new farmer goes down the insert path on save. onCreate may
     * replace it with a loaded record.
     */
    FarmerDetail farmerDetail = new FarmerDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer_details);
        dbHelper = DatabaseHelper.getInstance(AddFarmerDetailsActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Must be loaded before inIt, because setDistrictList builds its adapter from this list.
        districtList = dbHelper.getDistinctDistrictFromBankInfo();
        fromWhere = getIntent().getStringExtra("fromWhere");
        // Must run before the isNewFarmer check below, because it is what sets isNewFarmer and the
        // lookup ids.
        getIntentData();
        // Kept for the home menu, which picks a dashboard from the user type.
        registrationDto = dbHelper.getRegistrationDetail();
        if (isNewFarmer.equalsIgnoreCase("No")) {
            // Lookup order is the kshati record by department id, then the master record by
            // department id, then a non-master record by village, owner and individual id. If none
            // of the ids is usable, the empty default record stays.
            if (landOwnerIdDept != null && !"".equals(landOwnerIdDept) && dbHelper.isFarmerDetailKshatiExist(landOwnerIdDept)) {
                farmerDetail = dbHelper.getFarmerDetailKshati(landOwnerIdDept);
            } else if (landOwnerIdDept != null && !"".equals(landOwnerIdDept)) {
                farmerDetail = dbHelper.getFarmerDetail(landOwnerIdDept);
            } else if (farmerIndividualId != null && !"".equals(farmerIndividualId)) {
                // farmerIndividualId must be a decimal integer string here, or parseInt throws
                // NumberFormatException.
                farmerDetail = dbHelper.getFarmerDetailOtherThanMaster(strVillageCode, landOwnerId, Integer.parseInt(farmerIndividualId));
            }
        }
        // Runs after farmerDetail is settled, because inIt prefills the form from it.
        inIt();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation returns the same RESULT_OK with an empty intent that a successful save
        // returns.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        tvTitle = findViewById(R.id.tvTitle);
        spDistrict = findViewById(R.id.spDistrict);
        spBankName = findViewById(R.id.spBankName);
        spBranchName = findViewById(R.id.spBranchName);
        edtFarmerName = findViewById(R.id.edtFarmerName);
        edtFarmerNameEng = findViewById(R.id.edtFarmerNameEng);
        edtFatherName = findViewById(R.id.edtFatherName);
        edtAccountNo = findViewById(R.id.edtAccountNo);
        edtIfsc = findViewById(R.id.edtIfsc);
        edtMobile = findViewById(R.id.edtMobile);
        edtshare1 = findViewById(R.id.edtshare1);
        edtshare2 = findViewById(R.id.edtshare2);
        rgFarmerName = findViewById(R.id.rgFarmerName);
        rbYes = findViewById(R.id.rbYes);
        rbNo = findViewById(R.id.rbNo);
        btnSave = findViewById(R.id.btnSave);
        //set data
        if (farmerDetail != null) {
            edtFarmerName.setText(farmerDetail.getLandOwnerName() == null ? "" : farmerDetail.getLandOwnerName());
            edtFarmerNameEng.setText(farmerDetail.getLandOwnerName_E() == null ? "" : farmerDetail.getLandOwnerName_E());
            edtFatherName.setText(farmerDetail.getFhName() == null ? "" : farmerDetail.getFhName());
            edtAccountNo.setText(farmerDetail.getAccountNo() == null ? "" : farmerDetail.getAccountNo());
            edtIfsc.setText(farmerDetail.getIFSCCode() == null ? "" : farmerDetail.getIFSCCode());
            edtMobile.setText(farmerDetail.getMobileNo() == null ? "" : farmerDetail.getMobileNo());
            // Loss share is stored as "a/b". For example, "1/3" puts 1 in the first box and 3 in
            // the second, and a stored value without "/" leaves both boxes empty.
            if (farmerDetail.getShareInLoss() != null && !"".equals(farmerDetail.getShareInLoss()) && farmerDetail.getShareInLoss().contains("/")) {
                edtshare1.setText(farmerDetail.getShareInLoss().split("/")[0]);
                edtshare2.setText(farmerDetail.getShareInLoss().split("/")[1]);
            }
            // Any non-empty value other than "Yes" (ignoring case) checks No.
            if (farmerDetail.getIsKhatedaar() != null && !"".equals(farmerDetail.getIsKhatedaar())) {
                if ("Yes".equalsIgnoreCase(farmerDetail.getIsKhatedaar())) {
                    rbYes.setChecked(true);
                } else {
                    rbNo.setChecked(true);
                }
            }
        }
        // Runs after the prefill, so a new farmer always starts with No checked.
        if (isNewFarmer.equalsIgnoreCase("Yes")) {
            rbNo.setChecked(true);
        }
        // Registered after the initial radio checks, so prefilling does not fire it. Later,
        // choosing Yes copies the name from the intent, and choosing No clears the name field.
        rgFarmerName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbYes.isChecked()) {
                    if (strFarmerName != null) {
                        edtFarmerName.setText(strFarmerName);
                    }
                } else {
                    edtFarmerName.setText("");
                }
            }
        });
        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");
        // The bank and branch adapters are built from still-empty lists here, so they show only
        // their placeholders until a district is chosen.
        setDistrictList();
        setBankList();
        setBranchList();
        // Selects the saved district, shifted by one for the placeholder: district index 2 becomes
        // position 3. The resulting item-selected callback loads the banks and selects the saved
        // bank. That in turn loads the branches, selects the saved branch and fills the IFSC
        // field.
        if (farmerDetail != null && farmerDetail.getDistrictcode() != null && !"".equals(farmerDetail.getDistrictcode())) {
            for (int i = 0; i < districtList.size(); i++) {
                if (farmerDetail.getDistrictcode().equals(districtList.get(i).getDistrictCode())) {
                    spDistrict.setSelection(i + 1);
                    break;
                }
            }
        }
        // Uploaded records are shown read-only, and Save is hidden so they cannot be changed here.
        if (farmerDetail != null && farmerDetail.getIsUpload() != null && "Yes".equals(farmerDetail.getIsUpload())) {
            edtFarmerName.setEnabled(false);
            edtFarmerName.setFocusable(false);
            edtFarmerName.setClickable(false);
            edtFarmerNameEng.setEnabled(false);
            edtFarmerNameEng.setFocusable(false);
            edtFarmerNameEng.setClickable(false);
            edtFatherName.setEnabled(false);
            edtFatherName.setFocusable(false);
            edtFatherName.setClickable(false);
            edtshare1.setEnabled(false);
            edtshare1.setFocusable(false);
            edtshare1.setClickable(false);
            edtshare2.setEnabled(false);
            edtshare2.setFocusable(false);
            edtshare2.setClickable(false);
            edtAccountNo.setEnabled(false);
            edtAccountNo.setFocusable(false);
            edtAccountNo.setClickable(false);
            edtIfsc.setEnabled(false);
            edtIfsc.setFocusable(false);
            edtIfsc.setClickable(false);
            edtMobile.setEnabled(false);
            edtMobile.setFocusable(false);
            edtMobile.setClickable(false);
            edtMobile.setEnabled(false);
            edtMobile.setClickable(false);
            spDistrict.setEnabled(false);
            spDistrict.setClickable(false);
            spBankName.setEnabled(false);
            spBankName.setClickable(false);
            spBranchName.setEnabled(false);
            spBranchName.setClickable(false);
            btnSave.setVisibility(View.GONE);
        }
        // Reads every field, resolves the bank details, checks the input, then updates or inserts
        // and closes the screen.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String landOwnerName = edtFarmerName.getText().toString();
                String landOwnerNameEng = edtFarmerNameEng.getText().toString();
                String fatherName = edtFatherName.getText().toString();
                String share1 = edtshare1.getText().toString();
                String share2 = edtshare2.getText().toString();
                String accountNo = edtAccountNo.getText().toString();
                String ifsc = edtIfsc.getText().toString();
                String mobile = edtMobile.getText().toString();
                String districtCode = "";
                String bankName = "";
                String branchPlace = "";
                String district = "";
                String branchType = "";
                // Position 0 means no branch was picked. In that case the IFSC typed by the user
                // is used, and the bank details come from the IFSC lookup further down.
                int branchPos = spBranchName.getSelectedItemPosition();
                if (branchPos != 0) {
                    district = branchArrayList.get(branchPos - 1).getDistrict();
                    districtCode = branchArrayList.get(branchPos - 1).getDistrictCode();
                    bankName = branchArrayList.get(branchPos - 1).getBank();
                    branchPlace = branchArrayList.get(branchPos - 1).getBranchPlace();
                    branchType = branchArrayList.get(branchPos - 1).getBranchType();
                    // A picked branch's IFSC overrides whatever is in the IFSC field.
                    ifsc = branchArrayList.get(branchPos - 1).getIFSCode();
                }
                // Checks run in order; the first empty field shows a toast and returns without
                // saving anything.
                if ("".equals(landOwnerName)) {
                    showToast(" कृपया किसान का नाम दर्ज करें");
                    return;
                }
                if ("".equals(landOwnerNameEng)) {
                    showToast(" कृपया किसान का अँग्रेज़ी में नाम दर्ज करें");
                    return;
                }
                if ("".equals(fatherName)) {
                    showToast(" कृपया किसान के पिता का नाम दर्ज करें");
                    return;
                }
                if ("".equals(share1) || "".equals(share2)) {
                    showToast(" कृपया क्षति मे हिस्सा दर्ज करें");
                    return;
                }
                if ("".equals(accountNo)) {
                    showToast("कृपया बॅंक अकाउंट नंबर दर्ज करें");
                    return;
                }
                if ("".equals(ifsc)) {
                    showToast("  कृपया IFSC कोड अथवा ब्रांच दर्ज करें");
                    return;
                }
                // The IFSC must exist in the local bank table. This also ensures the lookup below
                // finds a row when no branch was picked.
                if (!dbHelper.isIfscExist(ifsc)) {
                    showToast(" आपके द्वारा दर्ज किया गया IFSC कोड सही नहीं है");
                    return;
                }
                // With no branch picked, district, bank, branch place and type all come from the
                // bank row matching the typed IFSC.
                if (branchPos == 0) {
                    BankInfo bankDetailsByIfsc = dbHelper.getBankDetailsByIfsc(ifsc);
                    district = bankDetailsByIfsc.getDistrict();
                    districtCode = bankDetailsByIfsc.getDistrictCode();
                    bankName = bankDetailsByIfsc.getBank();
                    branchPlace = bankDetailsByIfsc.getBranchPlace();
                    branchType = bankDetailsByIfsc.getBranchType();
                }
                if ("".equals(mobile)) {
                    showToast("कृपया किसान का मोबाइल नंबर दर्ज करें");
                    return;
                }
                // Links the record to its village and land owner before it is saved.
                farmerDetail.setBhuCode(strVillageCode);
                farmerDetail.setLandOwnerId(landOwnerId);

                // New farmers get an empty department id, so the save skips the department-id
                // update and goes through the guid path.
                if (isNewFarmer.equalsIgnoreCase("No")) {
                    farmerDetail.setLandOwnerIdDept(landOwnerIdDept);
                } else {
                    farmerDetail.setLandOwnerIdDept("");
                }

                farmerDetail.setDistrictcode(districtCode);
                farmerDetail.setDistrict(district);
                farmerDetail.setBankName(bankName);
                farmerDetail.setBranchPlace(branchPlace);
                farmerDetail.setBranchType(branchType);
                farmerDetail.setIFSCCode(ifsc);
                farmerDetail.setAccountNo(accountNo);
                farmerDetail.setMobileNo(mobile);
                farmerDetail.setShareInLoss(share1 + "/" + share2);
                farmerDetail.setLandOwnerName(landOwnerName);
                farmerDetail.setLandOwnerName_E(landOwnerNameEng);
                farmerDetail.setFhName(fatherName);
                // If neither radio is checked, isKhatedaar keeps the value the record already had.
                if (rbYes.isChecked()) {
                    farmerDetail.setIsKhatedaar("Yes");
                }
                if (rbNo.isChecked()) {
                    farmerDetail.setIsKhatedaar("No");
                }
                // Save path: if a kshati row exists for the department id, it is updated.
                // Otherwise a record with a guid is updated by guid, and a record without one gets
                // a new guid and is inserted.
                if (farmerDetail.getLandOwnerIdDept() != null && !"".equals(farmerDetail.getLandOwnerIdDept()) && dbHelper.isFarmerDetailKshatiExist(farmerDetail.getLandOwnerIdDept())) {
                    showProgress();
                    dbHelper.updateFarmerDetailKshati(farmerDetail);
                    showToast("किसान की जानकारी सफलतापूर्वक अपडेट कर दी गई है");
                    dismissProgress();
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    showProgress();
                    if (farmerDetail.getFarmerGuid() != null && !"".equals(farmerDetail.getFarmerGuid())) {
                        dbHelper.updateFarmerDetailKshatiByFarmerGuid(farmerDetail);
                        showToast("किसान की जानकारी सफलतापूर्वक अपडेट कर दी गई है");
                    } else {
                        // A new guid marks the record as stored, so later saves of it take the
                        // update-by-guid branch.
                        farmerDetail.setFarmerGuid(Utility.generatedCropUniqueId(""));
                        // Marking it "No" keeps the form editable when reopened, because inIt
                        // locks only records marked "Yes".
                        farmerDetail.setIsUpload("No");
                        dbHelper.insertFarmerDetailKshati(farmerDetail);
                        showToast("किसान की जानकारी सफलतापूर्वक जमा कर दी गई है");
                    }
                    dismissProgress();
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
    }

    /**
     * Each extra is read as a String, and an absent extra yields null.
     */
    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        strShareInLoss = getIntent().getStringExtra("FARMER_SHARE_IN_LOSS");
        landOwnerId = getIntent().getStringExtra("LAND_OWNER_ID");
        landOwnerIdDept = getIntent().getStringExtra("LAND_OWNER_ID_DEPT");
        farmerIndividualId = getIntent().getStringExtra("FARMER_INDIVIDUAL_ID");
        isNewFarmer = getIntent().getStringExtra("IS_NEW_FARMER");
    }

    /**
     * Fills the district spinner under its placeholder and reloads the banks whenever a real
     * district is chosen.
     */
    private void setDistrictList() {
        ArrayAdapter<String> gpArrayAdapter = new ArrayAdapter<String>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        gpArrayAdapter.add("जिला चुनें");
        for (int i = 0; i < districtList.size(); i++)
            gpArrayAdapter.add(districtList.get(i).getDistrict());
        spDistrict.setAdapter(gpArrayAdapter);
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                int pos = spDistrict.getSelectedItemPosition();
                if (pos != 0) {
                    // Uses the selected position minus one to index districtList for the district
                    // code.
                    bankArrayList = dbHelper.getDistinctBankByDistrictFromBankInfo(districtList.get(spDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                    setBankList();
                    // Selects the saved bank by a case-insensitive name match. This selection
                    // triggers the bank listener, which loads the branches.
                    if (farmerDetail != null && farmerDetail.getBankName() != null && !"".equals(farmerDetail.getBankName())) {
                        for (int j = 0; j < bankArrayList.size(); j++) {
                            if (farmerDetail.getBankName().equalsIgnoreCase(bankArrayList.get(j).getBank())) {
                                spBankName.setSelection(j + 1);
                                break;
                            }
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    /**
     * Each call sets a new adapter, which puts the bank selection back on the placeholder.
     */
    private void setBankList() {
        ArrayAdapter<String> bankArrayAdapter = new ArrayAdapter<String>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        bankArrayAdapter.add("बैंक चुनें");
        for (int i = 0; i < bankArrayList.size(); i++)
            bankArrayAdapter.add(bankArrayList.get(i).getBank());
        spBankName.setAdapter(bankArrayAdapter);
        spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                int pos = spBankName.getSelectedItemPosition();
                if (pos != 0) {
                    // Branches are queried by district code and the bank's display text. The
                    // district spinner is off its placeholder here, because the bank list is empty
                    // until a district is chosen.
                    branchArrayList = dbHelper.getBranchByDistrictBankFromBankInfo(districtList.get(spDistrict.getSelectedItemPosition() - 1).getDistrictCode(), spBankName.getSelectedItem().toString());
                    setBranchList();
                    // Selects the saved branch by a case-insensitive match on branch place, which
                    // fires the branch listener and fills the IFSC field.
                    if (farmerDetail != null && farmerDetail.getBranchPlace() != null && !"".equals(farmerDetail.getBranchPlace())) {
                        for (int j = 0; j < branchArrayList.size(); j++) {
                            if (farmerDetail.getBranchPlace().equalsIgnoreCase(branchArrayList.get(j).getBranchPlace())) {
                                spBranchName.setSelection(j + 1);
                                break;
                            }
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    /**
     * Fills the branch spinner and copies the chosen branch's IFSC into the IFSC field.
     */
    private void setBranchList() {
        ArrayAdapter<String> branchArrayAdapter = new ArrayAdapter<String>(AddFarmerDetailsActivity.this, android.R.layout.simple_spinner_dropdown_item);
        branchArrayAdapter.add("शाखा चुनें");
        for (int i = 0; i < branchArrayList.size(); i++)
            branchArrayAdapter.add(branchArrayList.get(i).getBranchPlace());
        spBranchName.setAdapter(branchArrayAdapter);
        spBranchName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                int pos = spBranchName.getSelectedItemPosition();
                if (pos != 0) {
                    // Save reads the IFSC from the selected branch again, so editing this field
                    // after picking a branch does not change what is saved.
                    edtIfsc.setText(branchArrayList.get(pos - 1).getIFSCode());
                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * The home item opens the MIS dashboard for any user type other than PATWARI, and the main
     * dashboard for PATWARI. CLEAR_TOP finishes any activities above an existing instance of the
     * target.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                Intent i = new Intent(this, MisDashboardReportActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            } else {
                Intent i = new Intent(this, DashboardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set from the IS_NEW_FARMER extra and compared to "Yes" or "No" ignoring case. It decides
     * whether a record is loaded and whether the department id is kept on save.
     */
    String isNewFarmer = "";
    private RegistrationDto registrationDto;
}
