/*
 * Lets the user pick a calamity type for the crop record being worked on and passes the choice on
 * to AddDamageCropActivity. The village, crop name and selected khasra list arrive as intent
 * extras. They are forwarded unchanged, together with the chosen type and the season. The calamity
 * types come from the local DatabaseHelper, and each one becomes a radio button. When the next
 * screen returns a result for request code 1, this screen closes as well. The home menu item goes
 * to one of two dashboards, depending on the stored user type.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.CalimityTypeInfo;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class CalamityTypeActivity extends AppCompatActivity
{

    String strVillageCode = "";
    String strVillageName = "";
    String strKhasraNo = "";
    String strFarmerName = "";
    /**
     * Filled from DatabaseHelper.getCalamityType() in onCreate; addRadioButtons makes one radio
     * button per entry, in list order.
     */
    private ArrayList<CalimityTypeInfo> calimityTypeInfoArrayList = new ArrayList<>();
    DatabaseHelper dbHelper;
    RadioGroup rgFarmerName;
    Button btnSelectCalamity;
    /**
     * Arrives as a serializable extra and is put back into the outgoing intent as it is; it stays
     * null if the caller sent no such extra.
     */
    ArrayList<SavedCropDto> selectedKhasraList;
    String fromWhere = "";
    String selectedSeason = "";
    /**
     * Read at the end of onCreate and used only by onOptionsItemSelected to choose which dashboard
     * the home item opens.
     */
    private RegistrationDto registrationDto;
    String selectedCropName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calamity_type);
        dbHelper         = DatabaseHelper.getInstance(this);
        fromWhere = getIntent().getStringExtra("fromWhere");
        selectedSeason = getIntent().getStringExtra("SELECTED_SEASON");
        // Reads the remaining extras before inIt, so the button listener forwards the values that
        // came in.
        getIntentData();
        // Binds rgFarmerName here, because addRadioButtons adds its buttons to this group and
        // would fail if the group were not yet bound.
        inIt();
        calimityTypeInfoArrayList = dbHelper.getCalamityType();
        // Must run after the calamity list is loaded; an empty list leaves the group with no
        // buttons.
        addRadioButtons();
        registrationDto = dbHelper.getRegistrationDetail();

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return super.onSupportNavigateUp();
    }

    private void inIt()
    {
        rgFarmerName = (RadioGroup) findViewById(R.id.rgFarmerName);
        btnSelectCalamity = (Button) findViewById(R.id.btnSelectCalamity);
        btnSelectCalamity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // then gives null, so that case shows the toast instead of starting the next
                // screen.
                if (findViewById(rgFarmerName.getCheckedRadioButtonId())!=null) {
                        Intent iReg = new Intent(CalamityTypeActivity.this, AddDamageCropActivity.class);
                        iReg.putExtra("VILLAGE_CODE", strVillageCode);
                        iReg.putExtra("VILLAGE_NAME", strVillageName);
                        // The calamity type is passed as the visible text of the checked button,
                        // which is the getType() value set in addRadioButtons.
                        iReg.putExtra("CALAMITY_TYPE", ((RadioButton) findViewById(rgFarmerName.getCheckedRadioButtonId())).getText().toString());
                        iReg.putExtra("SELECTED_KHASRA_LIST", selectedKhasraList);
                        iReg.putExtra("CROP_NAME", selectedCropName);
                        iReg.putExtra("SELECTED_SEASON", selectedSeason);
                        // Request code 1 is the one onActivityResult checks before closing this
                        // screen.
                        startActivityForResult(iReg, 1);
                        overridePendingTransition(R.anim.left, R.anim.right);
                }else{
                    Toast.makeText(CalamityTypeActivity.this, getResources().getString(R.string.please_select_type_of_calamity), Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        txt_app_version.setText("\u0935\u0930\u094d\u091c\u0928 \n3.9.4");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen finishes for any result code on request 1, so the user does not come back to
        // it from AddDamageCropActivity.
        if (requestCode == 1)
        {
            finish();
        }
    }


    private void getIntentData()
    {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        selectedCropName = getIntent().getStringExtra("CROP_NAME");
        selectedKhasraList = (ArrayList<SavedCropDto>) getIntent().getSerializableExtra("SELECTED_KHASRA_LIST");
    }



    public void addRadioButtons()
    {

        for (int row = 0;row < calimityTypeInfoArrayList.size();row++)
        {
            RadioButton rbn = new RadioButton(this);
            // Each button gets a generated unique id so the RadioGroup can track which one is
            // checked and hand that id back to the click listener.
            rbn.setId(View.generateViewId());
            // Checking the first button before it is added makes the group record it as checked,
            // so a calamity type is preselected whenever the list is not empty.
            if(row == 0 ){
                rbn.setChecked(true);
            }
            rbn.setText(calimityTypeInfoArrayList.get(row).getType());
            rgFarmerName.addView(rbn);
        }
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
            // Any user type other than PATWARI, compared without regard to case, goes to
            // MisDashboardReportActivity; PATWARI goes to DashboardActivity. CLEAR_TOP removes the
            // screens above the dashboard if it is already in the task.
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
}
