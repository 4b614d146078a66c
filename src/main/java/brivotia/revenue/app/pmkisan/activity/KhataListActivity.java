/*
 * Lists the khata records stored for one village in a ListView and opens the farmer list for the
 * one tapped. onCreate reads the village from the intent, loads the records from DatabaseHelper
 * with the "All" option, then binds the views and builds the adapter from that same list. A tap
 * sends the village and the chosen record's land record id, owner name, khasra count and area to
 * FarmerListActivity. Both the up button and back return RESULT_OK, and the home item picks a
 * dashboard from the stored user type.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.pmkisan.adapter.KhataListAdapter;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class KhataListActivity extends AppCompatActivity {

    ListView lvDamagedKhate;

    DatabaseHelper dbHelper;

    String strVillageName = "", strVillageCode = "";

    private KhataListAdapter khataListAdapter;
    /**
     * Replaced in onCreate by the database result; the adapter is built from this same list, so a
     * row position indexes straight into it.
     */
    private ArrayList<SavedCropDto> khataList = new ArrayList<>();

    private RegistrationDto registrationDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khata_list_pmkisan);
        dbHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Must run before the query, which needs the village code read here.
        getIntentData();
        khataList = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(strVillageCode, "All", "");
        // The click listener reads khataList when a row is tapped, so the list has to be loaded
        // before any tap, as it is here.
        inIt();
        setKhateList();
        registrationDto = dbHelper.getRegistrationDetail();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt() {
        lvDamagedKhate = findViewById(R.id.lvDamagedKhate);
        TextView txt_app_version = findViewById(R.id.txt_app_version);
        txt_app_version.setText(("वर्जन \n" + "3.9.4"));

        lvDamagedKhate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(KhataListActivity.this, FarmerListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("LAND_OWNER_ID", khataList.get(position).getFlandrecordid());
                intent.putExtra("LAND_OWNER_NAME", khataList.get(position).getFname());
                // The count is turned into a String by concatenation, so this extra is a String,
                // not a number.
                intent.putExtra("TOTAL_KHASRA_NO", "" + dbHelper.getKhasraCountInKhata(strVillageCode, khataList.get(position).getFlandrecordid()));
                intent.putExtra("TOTAL_KHATA_AREA", khataList.get(position).getFkhasaraarea());
                startActivity(intent);
                // Applies the slide animations to the move into the farmer list.
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
    }

    private void setKhateList() {
        khataListAdapter = new KhataListAdapter(this, khataList);
        lvDamagedKhate.setAdapter(khataListAdapter);
        khataListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_home) {

            // Same rule as the farmer list: any user type other than "PATWARI", ignoring case,
            // goes to the MIS report, and CLEAR_TOP removes the screens above the target.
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

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
