/*
 * Shows damaged crop khata entries for a village and calamity type, passed in as intent extras,
 * and opens FarmerListActivity for the tapped entry. setDamagedKhateList builds a new adapter over
 * damagedKhateList and attaches it to the ListView. When FarmerListActivity returns RESULT_OK on
 * request code 1, the list is cleared and the adapter is rebuilt. Back and Up both report
 * RESULT_OK to the caller before closing. The home menu item opens one of two dashboards,
 * depending on the stored user type.
 */
package brivotia.revenue.app.cropdamage.activity;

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
import brivotia.revenue.app.cropdamage.adapter.DamagedCropKhateListAdapter;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class DamagedKhateListActivity extends AppCompatActivity
{
    ListView lvDamagedKhate;
    private DamagedCropKhateListAdapter addFarmerListAdapter;
    DatabaseHelper dbHelper;
    private RegistrationDto registrationDto;
    String strCalamityType = "";
    String strVillageCode = "";
    String strVillageName = "";
    /**
     * Backs the ListView; the click listener indexes it by the tapped position, so it must stay in
     * step with the adapter's rows.
     */
    private ArrayList<CropDamageDetail> damagedKhateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_damaged_khate);
        dbHelper         = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getIntentData();
        // Runs after getIntentData, so the click listener forwards the village and calamity values
        // read from the intent.
        inIt();
        setDamagedKhateList();
        // Loaded after the list is shown, and used only by the home menu item.
        registrationDto = dbHelper.getRegistrationDetail();

    }
    @Override
    public boolean onSupportNavigateUp()
    {
        // Returns RESULT_OK so that the calling screen sees a normal close, the same as
        // onBackPressed does.
        setResult(RESULT_OK, new Intent());
        finish();
        return super.onSupportNavigateUp();
    }
    private void inIt()
    {
        lvDamagedKhate = (ListView) findViewById(R.id.lvDamagedKhate);

        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("\u0935\u0930\u094d\u091c\u0928 \n3.9.4");

        lvDamagedKhate.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent iReg = new Intent(DamagedKhateListActivity.this,FarmerListActivity.class);
                iReg.putExtra("VILLAGE_CODE", strVillageCode);
                iReg.putExtra("VILLAGE_NAME", strVillageName);
                iReg.putExtra("CALAMITY_TYPE", strCalamityType);
                // Land owner id, khasra number and owner name are all taken from the entry at the
                // tapped position.
                iReg.putExtra("LAND_OWNER_ID", damagedKhateList.get(position).getLandownerid());
                iReg.putExtra("KHASRA_NO", damagedKhateList.get(position).getKhasraNumber());
                iReg.putExtra("LAND_OWNER_NAME",  damagedKhateList.get(position).getLandownername());
                // Request code 1 is the one onActivityResult checks before reloading the list.
                startActivityForResult(iReg, 1);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }


    private void getIntentData()
    {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
    }

    private void setDamagedKhateList()
    {
        // A new adapter is built on every call, so rebuilding after clearing shows only what
        // damagedKhateList holds at that moment.
        addFarmerListAdapter = new DamagedCropKhateListAdapter(this, damagedKhateList);
        lvDamagedKhate.setAdapter(addFarmerListAdapter);
        addFarmerListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_home)
        {
            // Any user type other than PATWARI goes to MisDashboardReportActivity; PATWARI goes to
            // DashboardActivity. This fails if no registration was stored, because registrationDto
            // would be null.
            if (!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                Intent iHome = new Intent(this, MisDashboardReportActivity.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iHome);
                return true;
            } else {
                Intent iHome = new Intent(this, DashboardActivity.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iHome);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed()
    {
        // super is not called; the result is set first and then finish closes the screen, so the
        // caller gets RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1)
        {
            // Only a RESULT_OK from FarmerListActivity clears and rebinds the list; other result
            // codes leave it as it is.
            if(resultCode == RESULT_OK) {
                damagedKhateList.clear();
                setDamagedKhateList();
            }
        }
    }
}
