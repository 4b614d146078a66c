/*
 * Lists downloaded villages under the "HEADER" extra, or shows a no-info text instead of the list
 * when there are none. Tapping a row opens ReportActivity with the row's village code and name,
 * using a custom transition animation.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.ReportVillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class ReportVillageActivity extends Activity {

    /**
     * Holds the launching intent until a row tap replaces it with the intent for ReportActivity.
     */
    Intent intent;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    String strHeader;
    TextView txtHeader,txtNoInfioAvail;
    ReportVillageListAdapter adapter;
    ListView listviewVillage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_village_list);
        // Must run before the visibility toggling below, since init assigns txtNoInfioAvail and
        // listviewVillage.
        init();

        dbHelper = DatabaseHelper.getInstance(this);

        mList = dbHelper.getDownloadedVillage();

        // The size is never negative, so this branch is taken exactly when no village is returned.
        if(mList.size()<=0){
            txtNoInfioAvail.setVisibility(View.VISIBLE);
            listviewVillage.setVisibility(View.GONE);
        }else{
            txtNoInfioAvail.setVisibility(View.GONE);
            listviewVillage.setVisibility(View.VISIBLE);

            adapter = new ReportVillageListAdapter(this,mList);
            listviewVillage.setAdapter(adapter);

            listviewVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    intent = new Intent(ReportVillageActivity.this, ReportActivity.class);
                    TextView txtVillageCode = (TextView)view.findViewById(R.id.txt_village_code);
                    String strVillageCode = txtVillageCode.getText().toString();
                    TextView txtVillageName = (TextView)view.findViewById(R.id.txt_village_name);
                    String strVillageName = txtVillageName.getText().toString();

                    // ReportActivity is expected to read these same two keys.
                    intent.putExtra("VILLAGE_CODE",strVillageCode);
                    intent.putExtra("VILLAGE_NAME",strVillageName);
                    startActivity(intent);
                    // Called right after startActivity so that the left and right animations apply
                    // to this transition instead of the system default.
                    overridePendingTransition(R.anim.left,R.anim.right);
                }
            });

        }

    }

    private void init(){

        intent = getIntent();
        strHeader = intent.getStringExtra("HEADER");
        txtNoInfioAvail = (TextView)findViewById(R.id.txt_no_info_available);
        listviewVillage = (ListView) findViewById(R.id.listview_village);
        txtHeader = (TextView)findViewById(R.id.text_header);
        txtHeader.setText(strHeader);
        TextView txtAppVersion = (TextView)findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");
    }
}
