/*
 * Lets the user narrow property records by zone, then ward, then colony. The spinners are filled
 * from the local database for the village in ROREntryActivity.villagecode and the sector in
 * RORPlotListActivity.s_sector, both static fields read at creation and on each selection.
 * Choosing a zone reloads the ward choices, and choosing a ward reloads the colony choices.
 * btnSearch then lists the matching records in a PropertyTagAdapter that the search box filters by
 * text. The static RORAddLandHolderActivity.propertyIdList is cleared on entry and must hold at
 * least one entry before btnAdd closes the screen.
 */
package brivotia.revenue.app.nagriya.activity;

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
import brivotia.revenue.app.nagriya.adapter.PropertyTagAdapter;
import brivotia.revenue.app.nagriya.ror_entry.ROREntryActivity;
import brivotia.revenue.app.nagriya.ror_entry.RORPlotListActivity;
import brivotia.revenue.app.nagriya.ror_entry.RORAddLandHolderActivity;

public class PropertyTagActivity extends AppCompatActivity {
    PropertyTagAdapter propertyTagAdapter;
    SearchView searchView;
    RecyclerView recyclerView;
    Spinner sp_zone, sp_ward, sp_colony;
    /**
     * Current spinner choices. They stay "" until a spinner reports a selection, and those ""
     * values feed the first ward and colony queries and any early search.
     */
    String s_zone = "", s_ward = "", s_colony = "";
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tag);

        // Starts each visit with no chosen properties, so btnAdd cannot finish on entries left
        // from an earlier visit.
        RORAddLandHolderActivity.propertyIdList.clear();
        databaseHelper = DatabaseHelper.getInstance(this);

        sp_zone = (Spinner) findViewById(R.id.sp_zone);
        sp_ward = (Spinner) findViewById(R.id.sp_ward);
        sp_colony = (Spinner) findViewById(R.id.sp_colony);

        searchView = (SearchView) findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting only consumes the event; filtering happens as the text changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // The adapter is null until the first search. The resulting exception is
                    // caught; setListAdapter applies the typed text once the adapter exists.
                    propertyTagAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return true;
            }
        });


        ArrayAdapter<String> zoneSp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, databaseHelper.getULBZoneData(ROREntryActivity.villagecode, RORPlotListActivity.s_sector));
        sp_zone.setAdapter(zoneSp);

        sp_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_zone = adapterView.getItemAtPosition(i).toString();
                // A new zone replaces the ward choices with that zone's wards; s_ward keeps its
                // old value until the ward spinner reports a selection.
                ArrayAdapter<String> wardSp = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode, s_zone, RORPlotListActivity.s_sector));
                sp_ward.setAdapter(wardSp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Built before any zone is reported, so this query uses s_zone as ""; it is replaced once
        // the zone spinner reports a selection.
        ArrayAdapter<String> wardSp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, databaseHelper.getULBWardData(ROREntryActivity.villagecode, s_zone, RORPlotListActivity.s_sector));
        sp_ward.setAdapter(wardSp);

        sp_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_ward = adapterView.getItemAtPosition(i).toString();
                // Queries colonies for the current s_zone and the new ward; s_colony keeps its
                // previous value until the colony spinner reports a selection.
                ArrayAdapter<String> coloneySp = new ArrayAdapter<String>(PropertyTagActivity.this, android.R.layout.simple_list_item_1, databaseHelper.getULBColoneyData(ROREntryActivity.villagecode, s_zone, s_ward, RORPlotListActivity.s_sector));
                sp_colony.setAdapter(coloneySp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Initial colony choices, queried with the zone and ward still at "" unless a selection
        // has already been reported.
        ArrayAdapter<String> coloneySp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, databaseHelper.getULBColoneyData(ROREntryActivity.villagecode, s_zone, s_ward, RORPlotListActivity.s_sector));
        sp_colony.setAdapter(coloneySp);

        sp_colony.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_colony = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void btnAdd(View view) {
        // This class only clears the list, so an entry must be added elsewhere before Add can
        // close the screen; otherwise a toast is shown and the screen stays open.
        if(RORAddLandHolderActivity.propertyIdList.size()==0)
        {
            Toast.makeText(PropertyTagActivity.this, "प्रॉपर्टी डेटा चुने", Toast.LENGTH_SHORT).show();
        }else {
            finish();
        }
    }

    public void btnSearch(View view) {
        // Searches with the zone, ward and colony last reported, or "" for any not yet chosen.
        setListAdapter(ROREntryActivity.villagecode, s_zone, s_ward, s_colony);
    }

    private void setListAdapter(String villagecode, String Zone, String Ward, String Coloney) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Builds a new adapter on every search from getULBSwamitvaData; the third argument is the
        // literal string "version", not a version value.
        propertyTagAdapter = new PropertyTagAdapter(this, databaseHelper.getULBSwamitvaData(villagecode, Zone, Ward, Coloney), "version");
        recyclerView.setAdapter(propertyTagAdapter);
        String query = searchView.getQuery().toString();
        // An empty query leaves the fresh results unfiltered.
        if (!query.isEmpty()) {
            propertyTagAdapter.getFilter().filter(query);
        }
    }
}
