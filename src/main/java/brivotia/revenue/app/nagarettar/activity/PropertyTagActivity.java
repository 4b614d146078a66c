/*
 * Screen for choosing property records through cascading zone, ward and colony spinners. Each
 * spinner list is read from DatabaseHelper for the village in ROREntryActivity.villagecode and the
 * sector in RORPlotListActivity.s_sector. Search loads the matching records into a
 * PropertyTagAdapter, which the search box filters as the text changes. The screen uses the static
 * RORAddLandHolderActivity.propertyIdList: it clears the list on open, and Add closes the screen
 * only when the list holds at least one id.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.nagarettar.adapter.PropertyTagAdapter;
import brivotia.revenue.app.nagarettar.ror_entry.ROREntryActivity;
import brivotia.revenue.app.nagarettar.ror_entry.RORPlotListActivity;
import brivotia.revenue.app.nagarettar.ror_entry.RORAddLandHolderActivity;

public class PropertyTagActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    SearchView searchView;
    Spinner sp_zone,sp_ward,sp_colony;
    /**
     * These start empty, so the first ward and colony queries run with "" for zone and ward until
     * a spinner reports a selection.
     */
    String s_zone="",s_ward="",s_colony="";
    private DatabaseHelper databaseHelper;
    PropertyTagAdapter propertyTagAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tag);
        // Clearing first means ids left over from an earlier visit cannot satisfy btnAdd's
        // non-empty check.
        RORAddLandHolderActivity.propertyIdList.clear();
        databaseHelper= DatabaseHelper.getInstance(this);
        sp_zone=findViewById(R.id.sp_zone);
        sp_ward=findViewById(R.id.sp_ward);
        sp_colony=findViewById(R.id.sp_colony);
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    // propertyTagAdapter is null until the first search. Until then the exception
                    // is caught; setListAdapter applies the typed text once the adapter exists.
                    propertyTagAdapter.getFilter().filter(newText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // The zone list is loaded only here, while the ward and colony lists are rebuilt from the
        // selections above them.
        ArrayAdapter<String> zoneAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, databaseHelper.getULBZoneData(ROREntryActivity.villagecode,RORPlotListActivity.s_sector));
        sp_zone.setAdapter(zoneAdapter);
        sp_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Android also reports a spinner's initial selection. With a non-empty zone list,
                // s_zone therefore takes the first zone without a tap, and the ward list reloads.
                s_zone=adapterView.getItemAtPosition(i).toString();
                ArrayAdapter<String> wardAdapter = new ArrayAdapter<String>(PropertyTagActivity.this,
                        android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode,s_zone,RORPlotListActivity.s_sector));
                sp_ward.setAdapter(wardAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Placeholder ward list for s_zone "", which the zone listener replaces once a zone is
        // reported.
        ArrayAdapter<String> wardAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode,s_zone,RORPlotListActivity.s_sector));
        sp_ward.setAdapter(wardAdapter);

        sp_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                s_ward=adapterView.getItemAtPosition(i).toString();
                // Picking a ward rebuilds the colony list. s_colony keeps its old value until the
                // new colony spinner reports a selection.
                ArrayAdapter<String> colonyAdapter = new ArrayAdapter<String>(PropertyTagActivity.this,
                        android.R.layout.simple_list_item_1,databaseHelper.getULBColoneyData(ROREntryActivity.villagecode,s_zone,s_ward,RORPlotListActivity.s_sector));
                sp_colony.setAdapter(colonyAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> colonyAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, databaseHelper.getULBColoneyData(ROREntryActivity.villagecode,s_zone,s_ward,RORPlotListActivity.s_sector));
        sp_colony.setAdapter(colonyAdapter);
        sp_colony.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_colony=adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * At least one id must be in the shared list for the screen to close. Otherwise a Hindi toast
     * asks the user to choose property data and the screen stays open.
     */
    public void btnAdd(View view){
        if(RORAddLandHolderActivity.propertyIdList.size() == 0)
        {
            Toast.makeText(this, "प्रॉपर्टी डेटा चुने", Toast.LENGTH_SHORT).show();
        }else {
            finish();
        }
    }

    public void btnSearch(View view){

        // Uses the selections the spinners last reported, which may still be "" if a spinner list
        // was empty.
        setListAdapter(ROREntryActivity.villagecode,s_zone,s_ward,s_colony);
    }

    /**
     * Each search queries getULBSwamitvaData and installs a fresh adapter, which drops any filter
     * held by the previous one.
     */
    private void setListAdapter(String villageCode,String Zone,String Ward,String Coloney) {

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        propertyTagAdapter = new PropertyTagAdapter(PropertyTagActivity.this, databaseHelper.getULBSwamitvaData(villageCode,Zone,Ward,Coloney),"version");
        recyclerView.setAdapter(propertyTagAdapter);
        String query = searchView.getQuery().toString();
        // An empty query leaves the full result list visible.
        if (!query.isEmpty()) {
            propertyTagAdapter.getFilter().filter(query);
        }
    }
}
