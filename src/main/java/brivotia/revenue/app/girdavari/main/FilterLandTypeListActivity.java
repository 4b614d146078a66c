/*
 * Lets the user pick one of two fixed land types for a village and passes the village code, name
 * and chosen label on to KhasraListActivity. The village data arrives as intent extras, and the
 * name is shown in a header.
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
import brivotia.revenue.app.girdavari.adapter.FilterLandListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;

public class FilterLandTypeListActivity extends Activity {

    ArrayList<String> mList;
    DatabaseHelper dbHelper;
    TextView txtAppVersion;
    TextView txtVillName;
    FilterLandListAdapter adapter;
    Intent intent;
    String strVillageCode="",strVillageName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_land_type_list);


        txtVillName = findViewById(R.id.txt_village_name);
        intent = getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtVillName.setText("गांव का नाम - " + strVillageName);
        txtAppVersion = findViewById(R.id.txt_app_version);
        // The version text is a fixed string here, not read from the package info.
        txtAppVersion.setText("वर्जन \n3.9.4");
        mList = new ArrayList<>();
        // setting the land types into the list
        mList.add("निजी");
        mList.add("संस्था");
        ListView lView = (ListView) findViewById(R.id.listview_filter_list_type);
        // Creating the adapter for the list items in listview

        adapter = new FilterLandListAdapter(this,mList);
        lView.setAdapter(adapter);

        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FilterLandTypeListActivity.this, KhasraListActivity.class);
                // ListView Clicked item value
                String prefixName = ((TextView) view.findViewById(R.id.txt_filtered_name)).getText().toString();
                intent.putExtra("VILLAGE_CODE",strVillageCode);
                intent.putExtra("VILLAGE_NAME",strVillageName);
                // The village extras are forwarded unchanged, including null if this screen
                // received none.
                intent.putExtra("LAND_TYPE",prefixName);
                startActivity(intent);

            }
        });

    }
}
