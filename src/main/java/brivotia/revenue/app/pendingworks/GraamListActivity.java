/*
 * Lists the villages stored as downloaded in the local database with the app's resources switched
 * to Hindi. When one is picked, it opens either the legacy patta screen or the patta application
 * list. The choice depends on the "tag" extra this activity was started with.
 */
package brivotia.revenue.app.pendingworks;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.adapter.GraamListAdapter;

public class GraamListActivity extends AppCompatActivity {

    private RecyclerView rv_graam_list;
    private GraamListAdapter graamListAdapter;
    /**
     * Starts empty and is replaced by the database result in onCreate.
     */
    private ArrayList<VillageDto> graamList = new ArrayList<>();
    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change to hindi
        Locale locale = new Locale("hi");
        Resources resources = getResources();
        DisplayMetrics dm =resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
        setContentView(R.layout.activity_graam_list);

        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

        dbHelper = DatabaseHelper.getInstance(this);
        graamList = dbHelper.getDownloadedVillage();
        // With no downloaded villages, no layout manager or adapter is set and the list stays
        // blank.
        if(graamList.size() > 0)
        {
            rv_graam_list.setLayoutManager(new LinearLayoutManager(this));
            graamListAdapter = new GraamListAdapter(GraamListActivity.this, graamList);
            rv_graam_list.setAdapter(graamListAdapter);
        }
    }

    private void initViews() {
        rv_graam_list = (RecyclerView) findViewById(R.id.rv_graam_list);
        findViewById(R.id.ll_header_village_name).setVisibility(View.VISIBLE);
    }

    public void performGraamListItemClick(VillageDto villageDto)
    {
        // The launching intent must carry a "tag" extra, since equalsIgnoreCase is called on it
        // directly. A tag matching neither value starts nothing, but the transition below still
        // runs.
        if(getIntent().getStringExtra("tag").equalsIgnoreCase("PATTA_LEGACY"))
            startActivity(new Intent(this, LegacyPattaActivity.class).putExtra("dataObj", villageDto));
        else if(getIntent().getStringExtra("tag").equalsIgnoreCase("PATTA_SERVEKSHAN"))
            startActivity(new Intent(this, PattaApplicationListActivity.class).putExtra("dataObj", villageDto));

        // Applied right after startActivity so it animates the transition just requested.
        overridePendingTransition(R.anim.left, R.anim.right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen before the default up navigation runs.
        finish(); // close this activity and return to previous activity (if there is any)
        return super.onSupportNavigateUp();
    }
}
