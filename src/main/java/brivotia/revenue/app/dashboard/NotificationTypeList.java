/*
 * Lists notification types for one village, whose code and name come from the launching intent's
 * extras. The list holds a single entry, the kisan_girdavari string, shown through
 * FilterLandListAdapter. A tapped row's label decides which intent starts, and the village code,
 * village name and that label are passed on as extras.
 */
package brivotia.revenue.app.dashboard;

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

public class NotificationTypeList extends Activity {

    TextView txtAppVersion;
    TextView txtVillName;
    DatabaseHelper dbHelper;
    ArrayList<String> mList;
    FilterLandListAdapter adapter;
    Intent intent;
    String strVillageCode = "", strVillageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_notification_type_list);

        txtVillName = findViewById(R.id.txt_farmer_notification_village_name);
        intent = getIntent();
        // getStringExtra returns null when an extra is absent, and string concatenation then shows
        // "null" in the village label.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtVillName.setText("गांव का नाम - " + strVillageName);


        txtAppVersion = (TextView) findViewById(R.id.txt_app_version);

        String version_name = "3.9.4";

        txtAppVersion.setText("वर्जन \n" + version_name);


        mList = new ArrayList<>();
        // The single list entry comes from resources, so its text follows the active locale.
        mList.add(getResources().getString(R.string.kisan_girdavari));

        ListView listView = (ListView) findViewById(R.id.listview_filter_list_type);
        adapter = new FilterLandListAdapter(NotificationTypeList.this, mList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // The label is read from the row's txt_filtered_name view rather than from mList,
                // so it relies on the adapter's row layout having that id.
                TextView text = (TextView) view.findViewById(R.id.txt_filtered_name);
                String strItemSelected = text.getText().toString();

                if (strItemSelected.equalsIgnoreCase(getResources().getString(R.string.kisan_swaghoshna_satyapan))) {

                    // This branch adds the extras to the intent this screen was launched with, or
                    // to the one left by an earlier tap, and starts it.
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    intent.putExtra("ITEM_TYPE", strItemSelected);
                    startActivity(intent);

                } else {

                    // Overwrites the intent field, so a later tap that takes the branch above
                    // reuses this FarmerNotificationList intent.
                    intent = new Intent(NotificationTypeList.this, FarmerNotificationList.class);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    intent.putExtra("ITEM_TYPE", strItemSelected);
                    startActivity(intent);
                }


            }
        });

        // Sets the same version text as the assignment above.
        txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n" + "3.9.4");
    }

}
