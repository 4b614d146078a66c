/*
 * Shows two lists for the village code and khasra number passed in the intent: farmer crop records
 * and satellite crop records, both read from the local database. onCreate reads the VILLAGE_CODE
 * and KHASRA_NUMBER extras, then kisandata and AIdata each run one query and bind the result to a
 * RecyclerView through its adapter.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class PopupActivity extends AppCompatActivity {

    ArrayList<SavedCropDto> mList;
    ArrayList<AICropListItem> AICropList;
    RecyclerView recyclerGIR;
    RecyclerView recyclerAI;
    ImageView txt_rejectkisan;
    ImageView txt_selectkisan;
    /**
     * Both are overwritten in onCreate with the intent extras, which are null when the extra is
     * absent, and are passed unchanged to the queries.
     */
    String strVillageCode = "";
    String strKhasraNo = "";
    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup2);
        this.dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        strVillageCode = this.getIntent().getStringExtra("VILLAGE_CODE");
        strKhasraNo = this.getIntent().getStringExtra("KHASRA_NUMBER");
        // These two image views are bound, but no listeners are attached to them here.
        txt_selectkisan = findViewById(R.id.txt_selectkisan);
        txt_rejectkisan = findViewById(R.id.txt_rejectkisan);
        // Both loaders depend on the extras read just above, so they must run after them.
        kisandata();
        AIdata();

    }

    public void kisandata() {
        mList = new ArrayList<>();
        // The empty list created on the line above is replaced by the query result.
        mList = this.dbHelper.getAllkisanGirData(strVillageCode, strKhasraNo);
        recyclerGIR = findViewById(R.id.recyclerGIR);
        KisanListAdapter mAdapter = new KisanListAdapter(PopupActivity.this, mList);
        recyclerGIR.setAdapter(mAdapter);


    }

    public void AIdata() {
        AICropList = new ArrayList<>();
        // Satellite crop rows for the same village code and khasra number as the farmer list.
        AICropList = this.dbHelper.getSateliteListData(strVillageCode, strKhasraNo);
        recyclerAI = findViewById(R.id.recyclerAI);
        AIListAdapter aiListAdapter = new AIListAdapter(PopupActivity.this, AICropList);
        recyclerAI.setAdapter(aiListAdapter);

    }
}
