/*
 * Lists property records for a village, narrowed by cascading zone, ward and colony spinners and a
 * text filter. The spinner lists come from the database, keyed by the static
 * ROREntryActivity.villagecode and RORPlotListActivity.s_sector values, so those must hold values
 * before this screen opens. A zone selection reloads the ward list, a ward selection reloads the
 * colony list, and each choice is kept in s_zone, s_ward or s_colony. btnSearch loads the matching
 * records into a PropertyTagAdapter. btnAdd closes the screen only when the static
 * RORAddLandHolderActivity.propertyIdList is non-empty.
 */
package brivotia.revenue.app.swamitva.activity;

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
import brivotia.revenue.app.swamitva.adapter.PropertyTagAdapter;
import brivotia.revenue.app.swamitva.ror_entry.RORAddLandHolderActivity;
import brivotia.revenue.app.swamitva.ror_entry.ROREntryActivity;
import brivotia.revenue.app.swamitva.ror_entry.RORPlotListActivity;

public class PropertyTagActivity extends AppCompatActivity  {
    private DatabaseHelper databaseHelper;
    SearchView searchView;
    RecyclerView recyclerView;
    PropertyTagAdapter propertyTagAdapter;
    Spinner sp_zone,sp_ward,sp_colony;

    /**
     * These stay empty until the matching spinner reports a selection, so the initial ward and
     * colony lists, and a search made before any selection, are queried with empty strings.
     */
    String s_zone = "",s_ward = "",s_colony = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tag);
        // The list is static and shared with RORAddLandHolderActivity; clearing it here stops ids
        // from an earlier visit from satisfying the btnAdd check.
        RORAddLandHolderActivity.propertyIdList.clear();
        databaseHelper = DatabaseHelper.getInstance(this);

        sp_zone = (Spinner)findViewById(R.id.sp_zone);
        sp_ward = (Spinner)findViewById(R.id.sp_ward);
        sp_colony = (Spinner)findViewById(R.id.sp_colony);
        searchView = (SearchView)findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting adds nothing, because filtering already runs on every text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // propertyTagAdapter stays null until btnSearch runs. Typing before that
                    // throws and the exception is swallowed here; setListAdapter applies the
                    // typed text once the adapter exists.
                    propertyTagAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;

            }
        });
        // Zones depend only on the village code and sector, so this list is built once per screen.
        ArrayAdapter<String> zoneAdapter = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBZoneData(ROREntryActivity.villagecode,RORPlotListActivity.s_sector));
        sp_zone.setAdapter(zoneAdapter);
        sp_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new zone rebuilds only the ward spinner; s_ward and the colony spinner keep
                // their old values until a ward selection is reported.
                s_zone = adapterView.getItemAtPosition(i).toString();

                ArrayAdapter<String> WardAdapter = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode,s_zone,RORPlotListActivity.s_sector));
                sp_ward.setAdapter(WardAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Built while s_zone is still empty, this initial ward list is replaced by the zone
        // listener once a zone is selected.
        ArrayAdapter<String> WardAdapter = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode,s_zone,RORPlotListActivity.s_sector));
        sp_ward.setAdapter(WardAdapter);

        sp_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_ward = adapterView.getItemAtPosition(i).toString();

                // Colonies are keyed by village, zone, ward and sector together, so this query
                // uses the zone chosen earlier.
                ArrayAdapter<String> WardAdapter = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBColoneyData(ROREntryActivity.villagecode,s_zone,s_ward,RORPlotListActivity.s_sector));
                sp_colony.setAdapter(WardAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Like the initial ward list, this one is queried with empty zone and ward and is replaced
        // when a ward is selected.
        ArrayAdapter<String> ColonyAdapter = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBColoneyData(ROREntryActivity.villagecode,s_zone,s_ward, RORPlotListActivity.s_sector));
        sp_colony.setAdapter(ColonyAdapter);
        sp_colony.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only stored here; nothing reloads until btnSearch is pressed.
                s_colony = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



    }

    public void btnAdd(View view) {
        // For example, with no ids in the shared list the Hindi toast appears and the screen stays
        // open; with one or more ids it finishes.
        if(RORAddLandHolderActivity.propertyIdList.size() == 0){
            Toast.makeText(this, "प्रॉपर्टी डेटा चुने", Toast.LENGTH_SHORT).show();
        }else{
            finish();
        }
    }

    public void btnSearch(View view) {

        // Passes whatever zone, ward and colony are stored now; any not yet selected goes in as an
        // empty string.
        setListAdapter(ROREntryActivity.villagecode,s_zone,s_ward,s_colony);

    }


    private void setListAdapter(String villageCode, String Zone , String Ward, String Coloney) {


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Each search builds a new adapter, dropping the previous list together with its filter
        // state.
        propertyTagAdapter = new PropertyTagAdapter(PropertyTagActivity.this, databaseHelper.getULBSwamitvaData(villageCode,Zone,Ward,Coloney), "version");
        recyclerView.setAdapter(propertyTagAdapter);
        String query = searchView.getQuery().toString();
        // The fresh adapter starts unfiltered, so the text already in the box is applied again; an
        // empty query leaves every record shown.
        if (!query.isEmpty()) {
            propertyTagAdapter.getFilter().filter(query);
        }



    }



}
