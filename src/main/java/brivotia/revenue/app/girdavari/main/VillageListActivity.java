/*
 * Shows the villages returned by dbHelper.getDownloadedVillage() as a vertical list, with a title
 * and an empty-list message chosen from the registered user's type and the "fromWhere" intent
 * extra. onCreate binds the views, reads the registration record, sets those texts, then loads the
 * village list and hands it, together with fromWhere and selectedSeason, to VillageListAdapter.
 * When the list is empty, only the message is shown. The home menu item sends non-PATWARI users to
 * MisDashboardReportActivity and PATWARI users to DashboardActivity, using the same user-type test
 * as onCreate.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.VillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.supervisor.activity.MisDashboardReportActivity;

public class VillageListActivity extends AppCompatActivity {
    RecyclerView.LayoutManager homeActivityLayoutManager;
    private RegistrationDto registrationDto;
    TextView txtNoListMsg;
    ArrayList<VillageDto> mList;
    DatabaseHelper dbHelper;
    String fromWhere="";
    /**
     * Stays "" unless the caller came in with fromWhere "FromCropDamage", in which case it takes
     * the SELECTED_SEASON extra and is passed on to the adapter.
     */
    String selectedSeason="";
    VillageListAdapter adapter;
    TextView tvTitle;
    /**
     * Static, so one value is shared by every instance of this screen; no code in this class
     * assigns these two fields.
     */
    public static String VILLAGE_NAME = "";
    public static String BHU_CODE = "";

    private RecyclerView homeRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);
        dbHelper = DatabaseHelper.getInstance(this);
        // getStringExtra returns null when the caller sent no "fromWhere", which replaces the ""
        // default; that is why each branch below tests fromWhere for null first.
        fromWhere=getIntent().getStringExtra("fromWhere");


        // Must run before the title and message are set, because it is what looks up tvTitle,
        // txtNoListMsg and the RecyclerView.
        inIt();
        registrationDto = dbHelper.getRegistrationDetail();
        // Any user type other than PATWARI, compared ignoring case, gets the plain village-list
        // texts whatever fromWhere holds.
        if(!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")){
            tvTitle.setText(this.getResources().getString(R.string.village_list));
            txtNoListMsg.setText(this.getResources().getString(R.string.no_village_assigned));
        }else{
            if(fromWhere!=null&& fromWhere.equalsIgnoreCase("FromCropDamage")){
                tvTitle.setText(this.getResources().getString(R.string.select_village_txt));
                txtNoListMsg.setText(this.getResources().getString(R.string.downloaded_village));
                selectedSeason=getIntent().getStringExtra("SELECTED_SEASON");
            }else if(fromWhere!=null&&fromWhere.equalsIgnoreCase("FromPMKiSaN")){
                tvTitle.setText(this.getResources().getString(R.string.select_village_txt));
                txtNoListMsg.setText(this.getResources().getString(R.string.downloaded_village));

            }else if(fromWhere!=null&&fromWhere.equalsIgnoreCase("PMKISAN_DASHBOARD")){
                tvTitle.setText(this.getResources().getString(R.string.select_village_txt));
                txtNoListMsg.setText(this.getResources().getString(R.string.downloaded_village));

            }else if(fromWhere!=null&&fromWhere.equalsIgnoreCase("MapTesting")){
                tvTitle.setText("ग्राम नक्शा");
                TextView downloadVillage=(TextView)findViewById(R.id.linearLayout1_2);
                downloadVillage.setVisibility(View.VISIBLE);
            }else{
                tvTitle.setText(this.getResources().getString(R.string.add_crop));
                txtNoListMsg.setText(this.getResources().getString(R.string.no_downloaded_village));
            }
        }
        // Every user type and entry path loads the same downloaded-village list; only the texts
        // above differ.
        mList = dbHelper.getDownloadedVillage();

        // A non-empty list hides the message and shows the RecyclerView; an empty one does the
        // reverse in the else branch.
        if (mList.size() > 0) {
            txtNoListMsg.setVisibility(View.GONE);
            homeRecyclerView.setVisibility(View.VISIBLE);

            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);

            // fromWhere and selectedSeason travel into the adapter, so the entry path chosen above
            // also reaches each village row.
            VillageListAdapter adapter = new VillageListAdapter(VillageListActivity.this, mList, fromWhere,selectedSeason);
            homeRecyclerView.setAdapter(adapter);
            homeRecyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(VillageListActivity.this, "click", 1).show();
                }
            });

        } else {
            txtNoListMsg.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);
        }

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen before the superclass handles the up action.
        finish();
        return super.onSupportNavigateUp();
    }
    private void inIt() {
        txtNoListMsg = (TextView) findViewById(R.id.txt_no_downloaded_village);
        tvTitle=(TextView)findViewById(R.id.tvTitle);
        homeRecyclerView = (RecyclerView) findViewById(R.id.downloaded_village_recycleview);
        TextView versionTxt=(TextView)findViewById(R.id.txt_app_version);
        versionTxt.setText("वर्जन "+"\n"+"3.9.4");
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
        if (id == R.id.action_home) {
            // Repeats the onCreate user-type test; registrationDto was filled there, so this runs
            // only after onCreate.
            if(!registrationDto.getUsertype().equalsIgnoreCase("PATWARI")){
                Intent ds = new Intent(this, MisDashboardReportActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the dashboard is already in the task, the
                // activities above it are removed and it comes forward instead of a new copy being
                // stacked.
                ds.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ds);
            }else{
                Intent ds = new Intent(this, DashboardActivity.class);
                ds.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ds);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Not called from this class; setCancelable(false) means back presses and outside taps do not
     * dismiss it, so the single positive button, which cancels the dialog, is the only way out.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
