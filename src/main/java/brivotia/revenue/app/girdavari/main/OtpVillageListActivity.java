/*
 * Lists the villages returned by getVillageForOtp under a header taken from the "HEADER" extra.
 * Tapping a row opens OtpVerificationActivity, passing the code and name read from that row's
 * views. With an empty list, no adapter or click listener is set.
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
import brivotia.revenue.app.girdavari.adapter.OtpVillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class OtpVillageListActivity extends Activity {

    /**
     * First holds the launching intent in init; a row tap then overwrites it with the outgoing
     * intent.
     */
    Intent intent;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    String strHeader;
    TextView txtHeader;
    OtpVillageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_village_list);
        // init only uses the intent and the header view, so it can run before dbHelper is
        // assigned.
        init();
        dbHelper = DatabaseHelper.getInstance(this);
        mList = dbHelper.getVillageForOtp();

        if(mList.size()>0){
            ListView listView = (ListView) findViewById(R.id.listview_village);
            adapter = new OtpVillageListAdapter(this,mList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    intent = new Intent(OtpVillageListActivity.this, OtpVerificationActivity.class);
                    TextView txtVillageCode = (TextView)view.findViewById(R.id.txt_village_code);
                    String strVillageCode = txtVillageCode.getText().toString();
                    TextView txtVillageName = (TextView)view.findViewById(R.id.txt_village_name);
                    String strVillageName = txtVillageName.getText().toString();

                    // These keys must match the ones OtpVerificationActivity.init reads; a
                    // mismatch leaves its village code and name null.
                    intent.putExtra("VILLAGE_CODE",strVillageCode);
                    intent.putExtra("VILLAGE_NAME",strVillageName);
                    startActivity(intent);

                }
            });

        }

    }

    private void init(){

        intent = getIntent();
        strHeader = intent.getStringExtra("HEADER");

        txtHeader = (TextView)findViewById(R.id.text_header);
        txtHeader.setText(strHeader);

    }
}
