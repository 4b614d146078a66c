/*
 * Lists the villages returned by getVillageForUpload and opens UploadActivity for the tapped one.
 * Its code and name are read from the row's text views and passed as the VILLAGE_CODE and
 * VILLAGE_NAME extras. The launching intent's HEADER extra becomes the screen title, and with an
 * empty list no adapter or listener is attached, so nothing can be opened.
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
import brivotia.revenue.app.girdavari.adapter.UploadVillageListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class UploadVillageListActivity extends Activity {
    String strHeader;
    TextView txtHeader;
    Intent intent;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    UploadVillageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_village_list);
        init();
        dbHelper = DatabaseHelper.getInstance(this);
        mList=dbHelper.getVillageForUpload();
        if(mList.size()>0) {
            ListView listview = (ListView) findViewById(R.id.listview_village);
            adapter = new UploadVillageListAdapter(this, mList);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This reuses the intent field, so after a tap it no longer holds the
                    // launching intent; init has already read HEADER from it.
                    intent = new Intent(UploadVillageListActivity.this, UploadActivity.class);
                    String strVillageCode = ((TextView) view.findViewById(R.id.txt_village_code)).getText().toString();
                    String strVillageName = ((TextView) view.findViewById(R.id.txt_village_name)).getText().toString();
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    startActivity(intent);
                }
            });
        }
    }

    private void init()
    {
        intent=getIntent();
        strHeader=intent.getStringExtra("HEADER");
        txtHeader=(TextView)findViewById(R.id.txt_header);
        txtHeader.setText(strHeader);
    }
}
