/*
 * Lets the user enter crop damage for each sown crop of one land record in a village and writes
 * one damage row per crop to the local database. onCreate reads the intent extras first, because
 * every later query uses them. It then loads the group rows, builds the child list through
 * prepareListData, and calls inIt to bind views and wire the save button. On save, values are read
 * back from adapter child views and each crop is inserted or updated in the "current" or "old"
 * season table, chosen by comparing the selected season with the database's current season. A
 * closing alert finishes the screen with result code 1.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.adapter.AddKshatiExpandableListAdapter;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class AddKshatiActivity extends BaseActivity {

    DatabaseHelper dbHelper;
    Button btn_save;
    TextView txtOwnerName, txtKhasraCount, calimity_type;
    EditText edt_less_then_25, edt_25_to_33, edt_33_to_50, edt_more_then_50, edt_more_then_33;
    TextView txtSowingArea, txtTotalArea;
    /**
     * These defaults are overwritten in getIntentData, where getStringExtra returns null for any
     * extra the caller did not send; inIt relies on a null calamity type to trigger its fallback.
     */
    String strCalamityType = "", strVillageCode = "", strVillageName = "", fLandRecordid = "", strLandOwnerName = "", strSelectedSeason = "";
    /**
     * Group rows for the adapter; they must be loaded before inIt, which builds the adapter from
     * this list.
     */
    List<SavedCropDto> listGroup = new ArrayList<>();

    /**
     * Child rows keyed by land record id; prepareListData puts exactly one key, so the adapter
     * sees child rows under a single key.
     */
    HashMap<String, List<CropDamageDetail>> listDataChild = new HashMap<>();

    private AddKshatiExpandableListAdapter addKshatiExpandableListAdapter;
    ExpandableListView lvExp;
    ArrayList<SavedCropDto> selectedKhasraList;
    /**
     * Loaded at the end of onCreate and read only by the home menu action.
     */
    private RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kshati);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getIntentData();
        listGroup = dbHelper.getAllCropDetailOfKhasra(strVillageCode, fLandRecordid);
        prepareListData(fLandRecordid);
        inIt();
        registrationDto = dbHelper.getRegistrationDetail();

    }

    /**
     * Picks the season table the same way the save handler does, then keeps only crops whose sown
     * area parses above zero. For example, "0.25" is kept while "0" and "0.0" are dropped, so
     * unsown crops never get an input row.
     */
    private void prepareListData(String khasraNumber) {
        ArrayList<CropDamageDetail> AllCropDamageDetails = new ArrayList<>();
        ArrayList<CropDamageDetail> damagedCrops;
        // A null selected season makes equalsIgnoreCase return false, which selects the "old"
        // table.
        if (dbHelper.getCurrentSeason().equalsIgnoreCase(strSelectedSeason)) {
            damagedCrops = dbHelper.getAddedAndAffectedCrop(strVillageCode, khasraNumber, "current");
        } else {
            damagedCrops = dbHelper.getAddedAndAffectedCrop(strVillageCode, khasraNumber, "old");
        }

        for (int i = 0; i < damagedCrops.size(); i++) {
            if (Double.compare(Double.parseDouble(damagedCrops.get(i).getCropSownArea()), 0.0d) > 0) {
                AllCropDamageDetails.add(damagedCrops.get(i));
            }
        }

        listDataChild.put(khasraNumber, AllCropDamageDetails);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen before the superclass handles up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        lvExp = findViewById(R.id.lvExp);

        btn_save = findViewById(R.id.btn_save);
        txtOwnerName = findViewById(R.id.land_owner_name);
        calimity_type = findViewById(R.id.calimity_type);
        txtSowingArea = findViewById(R.id.txt_sowing_area);
        txtTotalArea = findViewById(R.id.txt_total_area);
        txtKhasraCount = findViewById(R.id.txtKhasraCount);

        txtOwnerName.setText(strLandOwnerName);
        // Queried again without the sown-area filter, so crops with zero area still count when
        // choosing the loss type and the upload state below.
        ArrayList<CropDamageDetail> damagedCrops;
        if (dbHelper.getCurrentSeason().equalsIgnoreCase(strSelectedSeason)) {
            damagedCrops = dbHelper.getAddedAndAffectedCrop(strVillageCode, fLandRecordid, "current");
        } else {
            damagedCrops = dbHelper.getAddedAndAffectedCrop(strVillageCode, fLandRecordid, "old");
        }

        // When no calamity type came in the intent, the loss type of the first crop that has one
        // is used; if no crop has one, the label stays unset and strCalamityType stays null.
        if (strCalamityType == null) {

            for (int i = 0; i < damagedCrops.size(); i++) {
                if (damagedCrops.get(i).getLosstype() != null) {
                    strCalamityType = damagedCrops.get(i).getLosstype();
                    calimity_type.setText(damagedCrops.get(i).getLosstype());
                    break;
                }
            }
        } else {
            calimity_type.setText(strCalamityType);
        }

        try {
            // Only the first crop's upload flag decides visibility: null or "No" shows the save
            // button, and any other value hides it. With no crops, the layout's own visibility is
            // left unchanged.
            if (damagedCrops.size() > 0) {
                if (damagedCrops.get(0).getIsUpload() == null || damagedCrops.get(0).getIsUpload().equalsIgnoreCase("No")) {
                    btn_save.setVisibility(View.VISIBLE);
                } else {
                    btn_save.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

        addKshatiExpandableListAdapter = new AddKshatiExpandableListAdapter(this, listGroup, listDataChild);

        lvExp.setAdapter(addKshatiExpandableListAdapter);
        // listDataChild holds one entry, so this expands only group 0.
        for (int i = 0; i < listDataChild.size(); i++) {
            lvExp.expandGroup(i);
        }
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // This is the filtered list built by prepareListData, so its indexes match the
                // child positions asked of the adapter below.
                ArrayList<CropDamageDetail> cropDetailList = (ArrayList<CropDamageDetail>) listDataChild.get(fLandRecordid);
                for (int i = 0; i < cropDetailList.size(); i++) {
                    CropDamageDetail cropDamageDetail = cropDetailList.get(i);
                    // The adapter builds child i of group 0 with no recycled view, and the entered
                    // values are read from that view; a null view skips that crop without saving
                    // it.
                    View view1 = addKshatiExpandableListAdapter.getChildView(0, i, false, null, null);

                    if (view1 != null) {
                        EditText edtKshatiArea = view1.findViewById(R.id.edtKshatiArea);
                        EditText edtAddKshatiPercent = view1.findViewById(R.id.edtAddKshatiPercent);
                        EditText edtExpDamageCost = view1.findViewById(R.id.edtExpDamageCost);
                        edt_less_then_25 = view1.findViewById(R.id.edt_image1);
                        edt_25_to_33 = view1.findViewById(R.id.edt_image2);
                        edt_33_to_50 = view1.findViewById(R.id.edt_lattitute);
                        edt_more_then_50 = view1.findViewById(R.id.edt_longitude);
                        edt_more_then_33 = view1.findViewById(R.id.txt_more_then_33);

                        String strEnteredKshatiArea = edtKshatiArea.getText().toString();
                        // A blank entry or a lone "." is skipped before parseDouble, leaving the
                        // crop's damage area as it was.
                        if (!"".equals(strEnteredKshatiArea) && !".".equals(strEnteredKshatiArea)) {
                            // Damage area must not exceed sown area. With sown 0.5 and entered 0.6
                            // the compare is negative, so the toast shows and saving stops; rows
                            // already written for earlier crops in this loop stay in the database.
                            // An entry of 0.5 passes.
                            if (Double.compare(Double.parseDouble(cropDamageDetail.getCropSownArea()), Double.parseDouble(strEnteredKshatiArea)) < 0) {
                                showToast("क्षति का रकबा बोए गए रकबे से ज़्यादा नहीं हो सकता |");
                                edtKshatiArea.requestFocus();
                                dismissProgress();
                                return;
                            } else {
                                cropDamageDetail.setDamageArea(strEnteredKshatiArea);
                            }
                        }

                        String strAddKshatiPercent = edtAddKshatiPercent.getText().toString();
                        if (!"".equals(strAddKshatiPercent)) {
                            cropDamageDetail.setDamagePercent(strAddKshatiPercent);
                        }

                        // Set even when the field is empty, so a cleared cost is saved as an empty
                        // string.
                        cropDamageDetail.setEstimatedDamageAmt(edtExpDamageCost.getText().toString());


                        // A fresh record is built from the edited list item, so the row written to
                        // the database carries only the fields copied here.
                        CropDamageDetail mCropDamageDetailData = new CropDamageDetail();
                        mCropDamageDetailData.setBhuCode(strVillageCode);
                        mCropDamageDetailData.setLandownerid(cropDamageDetail.getLandownerid());
                        mCropDamageDetailData.setLandowneriddept(cropDamageDetail.getLandowneriddept());
                        mCropDamageDetailData.setLandownername(cropDamageDetail.getLandownername());
                        mCropDamageDetailData.setKhasraNumber(cropDamageDetail.getKhasraNumber());
                        mCropDamageDetailData.setTotalareakhasra(cropDamageDetail.getTotalareakhasra());
                        mCropDamageDetailData.setLosstype(calimity_type.getText().toString() + "");
                        mCropDamageDetailData.setCropSownArea(cropDamageDetail.getCropSownArea());
                        mCropDamageDetailData.setCropID(cropDamageDetail.getCropID());
                        mCropDamageDetailData.setCropName(cropDamageDetail.getCropName());
                        // Damage area and cost are taken from the list item just updated above,
                        // not read again from the fields.
                        mCropDamageDetailData.setDamageArea(cropDamageDetail.getDamageArea());
                        mCropDamageDetailData.setEstimatedDamageAmt(cropDamageDetail.getEstimatedDamageAmt());
                        mCropDamageDetailData.setImage1(edt_less_then_25.getText().toString());
                        mCropDamageDetailData.setImage2(edt_25_to_33.getText().toString());
                        mCropDamageDetailData.setLattitude(edt_33_to_50.getText().toString());
                        mCropDamageDetailData.setLongitude(edt_more_then_50.getText().toString());
                        mCropDamageDetailData.setDamagePercent(edt_more_then_33.getText().toString());
                        mCropDamageDetailData.setSurveyDate("");
                        mCropDamageDetailData.setCropDamageGuid(cropDamageDetail.getCropDamageGuid());
                        // Whether a row with this crop damage GUID already exists decides between
                        // update and insert. An update keeps the item's existing upload flag; an
                        // insert marks the row "No" and uses strCalamityType instead of the label
                        // text.
                        if (strSelectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                            if (dbHelper.isCropDamageDetailsExist(cropDamageDetail.getCropDamageGuid(), "current")) {
                                mCropDamageDetailData.setIsUpload(cropDamageDetail.getIsUpload());
                                dbHelper.updateCropDamageDetail(mCropDamageDetailData, "current");
                            } else {
                                mCropDamageDetailData.setIsUpload("No");
                                mCropDamageDetailData.setLosstype(strCalamityType);
                                dbHelper.insertCropDamageDetail(mCropDamageDetailData, "current");
                            }
                        } else {
                            if (dbHelper.isCropDamageDetailsExist(cropDamageDetail.getCropDamageGuid(), "old")) {
                                mCropDamageDetailData.setIsUpload(cropDamageDetail.getIsUpload());
                                dbHelper.updateCropDamageDetail(mCropDamageDetailData, "old");
                            } else {
                                mCropDamageDetailData.setIsUpload("No");
                                mCropDamageDetailData.setLosstype(strCalamityType);
                                dbHelper.insertCropDamageDetail(mCropDamageDetailData, "old");
                            }
                        }
                    }
                }
                // The success alert is shown after the loop, even when every child view was null
                // and nothing was written.
                dismissProgress();
                showAlert("फसल क्षति की जानकारी सफलतापूर्वक जमा कर दी गई है");
            }
        });

        lvExp.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header keeps it expanded
                // instead of collapsing it.
                lvExp.expandGroup(groupPosition);
                return true;
            }
        });


        // Listview Group expanded listener
        lvExp.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });


        // Listview Group collasped listener
        lvExp.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {


            }
        });

    }


    private boolean checkArea(Double totalArea) {
        String less_then_25 = edt_less_then_25.getText().toString();
        String edt_25_to_33 = this.edt_25_to_33.getText().toString();
        String edt_33_to_50 = this.edt_33_to_50.getText().toString();
        String edt_more_then_50 = this.edt_more_then_50.getText().toString();

        if (edt_25_to_33.equals("") || edt_33_to_50.equals("") || edt_more_then_50.equals("") || less_then_25.equals("")) {
            showToast("कृपया क्षति का क्षेत्र दर्ज करें");
            return false;
        } else {
            Double inputTotalArea = (Double.parseDouble(less_then_25) + Double.parseDouble(edt_25_to_33 + "")
                    + Double.parseDouble(edt_33_to_50 + "") + (Double.parseDouble(edt_more_then_50 + "")));

            double total = Math.round(inputTotalArea * 1000.0) / 1000.0;
            if (totalArea == total) {
                return true;
            } else {
                showToast("दर्ज किया गया क्षेत्र खसरे के कुल क्षेत्र के बराबर होना चाहिए");
                return false;
            }
        }
    }

    /**
     * Copies the caller's extras into the fields used by the queries in onCreate.
     */
    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
        fLandRecordid = getIntent().getStringExtra("LAND_RECORD_ID");
        strLandOwnerName = getIntent().getStringExtra("FARMER_NAME");
        strSelectedSeason = getIntent().getStringExtra("SELECTED_SEASON");
        selectedKhasraList = (ArrayList<SavedCropDto>) getIntent().getSerializableExtra("SELECTED_KHASRA_LIST");
        // When a khasra list is passed, its first entry's khasra number replaces the
        // LAND_RECORD_ID extra; the other entries are not used here.
        if (selectedKhasraList != null) {
            fLandRecordid = selectedKhasraList.get(0).getFkhasarano();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Non-PATWARI users go to the MIS report dashboard and PATWARI users to DashboardActivity.
        // CLEAR_TOP removes activities above the target when it is already in the task.
        if (id == R.id.action_home) {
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
     * The dialog cannot be dismissed by back or an outside tap. Its only button sets result code 1
     * and finishes, so the caller always receives that code after a save.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);

        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent i = new Intent(AddKshatiActivity.this, CalamityTypeActivity.class);
                        setResult(1, i);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
