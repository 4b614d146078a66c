/*
 * Shows three auto-sync options, for photo uploads, girdavari data and RCMS data, as a vertical
 * list. Each option is paired with its stored on/off flag. onCreate finds the RecyclerView and
 * then calls init, which builds the list from shared-preference booleans and attaches an
 * AutoSyncListAdapter.
 */
package brivotia.revenue.app.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.adapter.AutoSyncListAdapter;
import brivotia.revenue.app.dashboard.dto.AutoSyncData;
import brivotia.revenue.app.girdavari.utils.Utility;

public class AutoSyncOptionsActivity extends AppCompatActivity {

    private RecyclerView rvAutoSyncOptions;
    /**
     * The order of the adds in init sets the row order on screen.
     */
    private ArrayList<AutoSyncData> autoSyncDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_sync_options);

        rvAutoSyncOptions = findViewById(R.id.rvAutoSyncOptions);

        init();
    }

    private void init() {
        // Each flag is read once when the screen opens; the list does not refresh if the
        // preference changes later.
        autoSyncDataArrayList.add(new AutoSyncData(getString(R.string.photos_upload), Utility.getBooleanFromSharedPref(this, "IS_IMAGE_UPLOAD_ENABLED")));
        autoSyncDataArrayList.add(new AutoSyncData(getString(R.string.girdavari_data), Utility.getBooleanFromSharedPref(this, "IS_GIRDAVARI_UPLOAD_ENABLED")));
        autoSyncDataArrayList.add(new AutoSyncData(getString(R.string.rcms_data), Utility.getBooleanFromSharedPref(this, "IS_RCMS_UPLOAD_ENABLED")));

        AutoSyncListAdapter autoSyncListAdapter = new AutoSyncListAdapter(this, autoSyncDataArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // This declares that the list's own size does not depend on adapter contents, which holds
        // for this fixed set of three rows.
        rvAutoSyncOptions.setHasFixedSize(true);

        rvAutoSyncOptions.setLayoutManager(layoutManager);
        rvAutoSyncOptions.setAdapter(autoSyncListAdapter);
    }
}
