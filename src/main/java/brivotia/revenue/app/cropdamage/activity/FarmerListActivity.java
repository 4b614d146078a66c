/*
 * Shows the farmers recorded against one land owner id in one village for crop-damage entry, and
 * opens the farmer detail screen to add a farmer or edit one. onCreate reads the village, calamity
 * and owner values from the launching intent and builds farmerDetailArrayList from two database
 * queries, de-duplicating the first by department land owner id, then binds it through
 * setFarmerList. When both queries return nothing, it splits the owner name passed in into single
 * names, inserts each as a new farmer row and reloads. Both launches of the detail screen use
 * request code 1, and onActivityResult rebuilds the same list when that screen returns RESULT_OK.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.adapter.AddFarmerListAdapter;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class FarmerListActivity extends BaseActivity {
    /**
     * Recreated on each setFarmerList call over farmerDetailArrayList, the same list the row click
     * handler reads, so list positions match row positions.
     */
    public AddFarmerListAdapter addFarmerListAdapter;
    Button btn_add_farmer_details;
    ListView lvFarmerDetails;
    TextView tvNoDataAvailable;
    LinearLayout layout_more;
    DatabaseHelper dbHelper;
    private RegistrationDto registrationDto;
    //Intent
    String strCalamityType = "", strVillageCode = "", strVillageName = "", strLandOwnerId = "", strLandOwnerName = "";

    //list for add farmer list
    private ArrayList<FarmerDetail> farmerDetailArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_list_kshati);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // getIntentData must run before the queries below, which use the intent values, and inIt
        // must run before setFarmerList, which touches the views it finds.
        getIntentData();
        inIt();

        ArrayList<FarmerDetail> farmerDetailTempArrayList = dbHelper.getFarmerListOfKhata(strVillageCode, strLandOwnerId);
        //skip entries whose department land owner id is already in the list

        for (int i = 0; i < farmerDetailTempArrayList.size(); i++) {
            if (farmerDetailArrayList.size() == 0) {
                farmerDetailArrayList.add(farmerDetailTempArrayList.get(i));
            } else {
                // Scans the kept rows: a break means a match, and reaching j + 1 == size with no
                // match appends the row. The appended row then sits at index j + 1 and matches
                // itself on the next pass, which ends the loop. For ids A, B, A the list becomes
                // A, B.
                for (int j = 0; j < farmerDetailArrayList.size(); j++) {
                    if (farmerDetailArrayList.get(j).getLandOwnerIdDept().equals(farmerDetailTempArrayList.get(i).getLandOwnerIdDept())) {
                        break;
                    }
                    if (farmerDetailArrayList.size() == j + 1) {
                        farmerDetailArrayList.add(farmerDetailTempArrayList.get(i));
                    }
                }
            }
        }

        // Rows from the second query are appended after the master rows without the de-duplication
        // check.
        farmerDetailTempArrayList = dbHelper.getFarmerListOfKhateOtherThanMaster(strVillageCode, strLandOwnerId);
        farmerDetailArrayList.addAll(farmerDetailTempArrayList);
        setFarmerList();
        // Loaded here for the home menu, which picks its dashboard from the user type.
        registrationDto = dbHelper.getRegistrationDetail();
        try {
            // Fallback when neither query returned a row: the owner name is split on commas and
            // then on hyphens, and each piece becomes its own farmer, so "Ram-Shyam,Mohan" gives
            // three rows, Ram, Shyam and Mohan. Each gets a generated GUID, an empty department id
            // and IsUpload "No".
            if (farmerDetailArrayList.size() == 0) {
                ArrayList<String> temp = new ArrayList<>();
                String names[] = strLandOwnerName.split(",");

                for (int i = 0; i < names.length; i++) {
                    String shortNames[] = names[i].split("-");
                    for (int j = 0; j < shortNames.length; j++) {
                        temp.add(shortNames[j]);
                    }
                }
                for (int i = 0; i < temp.size(); i++) {
                    FarmerDetail pojoFarmer = new FarmerDetail();
                    pojoFarmer.setBhuCode(strVillageCode);
                    pojoFarmer.setLandOwnerId(strLandOwnerId);
                    pojoFarmer.setLandOwnerIdDept("");
                    pojoFarmer.setLandOwnerName(temp.get(i));
                    pojoFarmer.setFarmerGuid(Utility.generatedCropUniqueId(""));
                    pojoFarmer.setIsUpload("No");
                    dbHelper.insertFarmerDetailKshati(pojoFarmer);
                }
                // Only the second query is re-run, so the inserted rows are expected to come back
                // from it; the list was empty, so addAll leaves just those rows.
                farmerDetailTempArrayList = dbHelper.getFarmerListOfKhateOtherThanMaster(strVillageCode, strLandOwnerId);
                farmerDetailArrayList.addAll(farmerDetailTempArrayList);
                setFarmerList();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent();
        // RESULT_OK tells the launching screen that this one closed normally.
        setResult(RESULT_OK, intent);
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        lvFarmerDetails = (ListView) findViewById(R.id.lvFarmerDetails);
        btn_add_farmer_details = (Button) findViewById(R.id.btn_add_farmer_details);
        layout_more = (LinearLayout) findViewById(R.id.layout_more);
        tvNoDataAvailable = (TextView) findViewById(R.id.tvNoDataAvailable);
        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");
        btn_add_farmer_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmerListActivity.this, AddFarmerDetailsActivity.class);
                // New-farmer mode: no individual id or name is passed, the department id is empty
                // and IS_NEW_FARMER is "Yes". Request code 1 ties the result to onActivityResult.
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                intent.putExtra("LAND_OWNER_ID_DEPT", "");
                intent.putExtra("IS_NEW_FARMER", "Yes");
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        lvFarmerDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(FarmerListActivity.this, AddFarmerDetailsActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                // Position i indexes farmerDetailArrayList directly, which holds because the
                // adapter was built over the same list; the individual id is turned into a string
                // by concatenation.
                intent.putExtra("FARMER_INDIVIDUAL_ID", "" + farmerDetailArrayList.get(i).getFarmerIndividualId());
                intent.putExtra("LAND_OWNER_ID", farmerDetailArrayList.get(i).getLandOwnerId());
                intent.putExtra("LAND_OWNER_ID_DEPT", farmerDetailArrayList.get(i).getLandOwnerIdDept());
                intent.putExtra("FARMER_NAME", farmerDetailArrayList.get(i).getLandOwnerName());
                intent.putExtra("IS_NEW_FARMER", "No");
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
        strLandOwnerId = getIntent().getStringExtra("LAND_OWNER_ID");
        strLandOwnerName = getIntent().getStringExtra("LAND_OWNER_NAME");
    }


    private void setFarmerList() {
        // A new adapter is set on every call, and the empty-state text and layout_more are toggled
        // so that only one of them shows.
        addFarmerListAdapter = new AddFarmerListAdapter(this, farmerDetailArrayList);
        lvFarmerDetails.setAdapter(addFarmerListAdapter);
        addFarmerListAdapter.notifyDataSetChanged();
        if (farmerDetailArrayList.size() > 0) {

            layout_more.setVisibility(View.VISIBLE);
            tvNoDataAvailable.setVisibility(View.GONE);
        } else {

            layout_more.setVisibility(View.GONE);
            tvNoDataAvailable.setVisibility(View.VISIBLE);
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
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home) {

            // Any user type other than PATWARI, compared ignoring case, goes to the MIS report
            // dashboard; CLEAR_TOP closes the screens above an existing instance of the target.
            if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                Intent dashboard = new Intent(this, DashboardActivity.class);
                dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboard);
            } else {
                Intent dashboard = new Intent(this, MisDashboardReportActivity.class);
                dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboard);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds only when the detail screen (request 1) returns RESULT_OK, clearing first so
        // rows are not doubled. Unlike onCreate, no fallback farmers are inserted when both
        // queries come back empty.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                farmerDetailArrayList.clear();
                ArrayList<FarmerDetail> farmerDetailTempArrayList = dbHelper.getFarmerListOfKhata(strVillageCode, strLandOwnerId);

                for (int i = 0; i < farmerDetailTempArrayList.size(); i++) {
                    if (farmerDetailArrayList.size() == 0) {
                        farmerDetailArrayList.add(farmerDetailTempArrayList.get(i));
                    } else {
                        for (int j = 0; j < farmerDetailArrayList.size(); j++) {
                            if (farmerDetailArrayList.get(j).getLandOwnerIdDept().equals(farmerDetailTempArrayList.get(i).getLandOwnerIdDept())) {
                                break;
                            }
                            if (farmerDetailArrayList.size() == j + 1) {
                                farmerDetailArrayList.add(farmerDetailTempArrayList.get(i));
                            }
                        }
                    }
                }

                farmerDetailTempArrayList = dbHelper.getFarmerListOfKhateOtherThanMaster(strVillageCode, strLandOwnerId);
                farmerDetailArrayList.addAll(farmerDetailTempArrayList);
                setFarmerList();
            }
        }
    }
}
