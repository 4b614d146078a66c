/*
 * Lists the beneficiaries stored for one village, with a search box and a home menu. getIntentData
 * reads the village name and code, sets the header and loads the beneficiaries from DatabaseHelper
 * into a new FarmerListAdapter. onResume rebuilds that adapter when the static upload flag is set,
 * and clears the flag. Searching runs through the adapter's filter when searchClick is called, and
 * emptying the box resets it. The home item picks a dashboard from the user type in the stored
 * registration record.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.pmkisan.adapter.FarmerListAdapter;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class FarmerListActivity extends BaseActivity {

    DatabaseHelper dbHelper;

    RecyclerView lvFarmerDetails;
    TextView txt_header;
    EditText edt_search;
    String strVillageCode = "", strVillageName = "", strLandOwnerId = "", strLandOwnerName = "", strTotalKhasraNo = "", strTotalKhataArea = "";
    /**
     * Replaced each time setFarmerList runs, so the search calls always filter the newest adapter.
     */
    public FarmerListAdapter farmerListAdapter;

    private RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_list_pmkisani);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // inIt runs first because getIntentData writes the header and sets the adapter on views
        // that inIt finds.
        inIt();
        getIntentData();
        // Loaded last; only the home menu handler reads it.
        registrationDto = dbHelper.getRegistrationDetail();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns RESULT_OK with an empty intent to whatever screen started this one.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        lvFarmerDetails = findViewById(R.id.lvFarmerDetails);
        lvFarmerDetails.setLayoutManager(new LinearLayoutManager(this));
        TextView txt_app_version = findViewById(R.id.txt_app_version);
        txt_header = findViewById(R.id.txt_header);
        edt_search = findViewById(R.id.edt_search);
        txt_app_version.setText(("वर्जन \n" + "3.9.4"));

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.e("-----", "beforeTextChanged: " + charSequence);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("-----", "onTextChanged: " + charSequence);

                // clearing the search box shows the full list again
                if (charSequence.length() == 0) {
                    // Typing only resets the filter when the box is cleared; a new search runs
                    // only through searchClick.
                    farmerListAdapter.getFilter().filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        txt_header.setText(strVillageName + " ग्राम की जानकारी");

        setFarmerList(dbHelper.getPmKisanTopupBeneficiary(strVillageCode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and FarmerDetailActivity also checks it, so clearing it here stops
        // repeated reloads and stops a later detail screen from closing as soon as it resumes.
        if (PmKisanImgUploadActivity.isUploded){
            PmKisanImgUploadActivity.isUploded = false;
            setFarmerList(dbHelper.getPmKisanTopupBeneficiary(strVillageCode));
        }
    }

    private void setFarmerList(List<ActualBenificiaryItem> mIstActualBenificiaryItem) {
        // A fresh adapter shows the full list, so any search text still in the box is not applied
        // again.
        farmerListAdapter = new FarmerListAdapter(this, mIstActualBenificiaryItem, strVillageCode);
        lvFarmerDetails.setAdapter(farmerListAdapter);
        farmerListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_home) {

            // Any user type other than "PATWARI", ignoring case, goes to the MIS report; CLEAR_TOP
            // removes the screens above an existing instance of the target.
            if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                Intent intent = new Intent(this, MisDashboardReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so it can act as a click handler; the adapter's Filter runs the filtering
     * asynchronously and publishes the result afterwards.
     */
    public void searchClick(View view) {
        farmerListAdapter.getFilter().filter(edt_search.getText().toString());
    }
}
