/*
 * Lets the user pick one sector of a village and then opens whichever screen the caller named,
 * passing the village and the chosen sector on. The village code, name, map file paths, version
 * and caller tag arrive as intent extras and are kept in fields. Sectors come from the local
 * database; when none are stored, they are fetched from the server by village code, written to the
 * database and read back, so both paths fill the spinner from the same query. Each spinner
 * selection is written to s_sector, which the next-button handler checks before routing.
 */
package brivotia.revenue.app.nagriya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.nagriya.dividemerge.DevideMergeFragmentActivity;
import brivotia.revenue.app.nagriya.groundtruthing.GTPlotListActivity;
import brivotia.revenue.app.nagriya.model.SectorResponse;
import brivotia.revenue.app.nagriya.renumbring.PlotMapping;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectorActivity extends AppCompatActivity {
    DatabaseHelper databaseHelper;
    /**
     * Each of these strings is read once from the launching intent in onCreate, and some are
     * passed on unchanged by onNextclick; a missing extra leaves the field null rather than empty.
     */
    String strVillageCode = "";
    String strVillageName = "";
    String strGeoDbFilePath = "";
    String strTpkFilePath = "";
    String strURLmapPDF = "";
    String version = "";
    String activityName = "";
    Spinner sp_sector;
    /**
     * Starts empty and is set only by a spinner selection listener; onNextclick treats the empty
     * string as no sector chosen.
     */
    String s_sector = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sector);
        databaseHelper = DatabaseHelper.getInstance(this);
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strGeoDbFilePath = getIntent().getStringExtra("geodatabseFilePath");
        strTpkFilePath = getIntent().getStringExtra("TpkFilePath");
        strURLmapPDF = getIntent().getStringExtra("URLmapPDF");
        version = getIntent().getStringExtra("version");
        activityName = getIntent().getStringExtra("ActivityName");
        sp_sector = (Spinner) findViewById(R.id.sp_sector);
        getSupportActionBar().setTitle(strVillageName + " (" + strVillageCode + ")");

        // Only a non-empty list is shown straight away; a size of zero sends control to
        // getSectorFromBhucode, and the spinner stays without an adapter until that call succeeds.
        ArrayList sector = databaseHelper.getAllUrbanPlotSector(strVillageCode);
        if (sector.size() != 0) {
            ArrayAdapter adp2 = new ArrayAdapter(SectorActivity.this, android.R.layout.simple_list_item_1, sector);
            sp_sector.setAdapter(adp2);
            sp_sector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the item's text, so the value passed on is whatever toString gives
                    // for the stored row; Android also reports the first item once the adapter is
                    // attached, so s_sector is normally filled without a tap.
                    s_sector = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // No cached sectors for this village: fetch them from the server
            getSectorFromBhucode();
        }


    }

    /**
     * Requests sectors for strVillageCode under the key Bhucode and, on a usable reply, replaces
     * that village's stored sectors before filling the spinner. A non-successful HTTP status does
     * nothing visible, while a transport failure or no connection shows the internet toast.
     */
    private void getSectorFromBhucode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Bhucode", strVillageCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connectivity is checked first so no call is queued while offline; the request is sent
        // asynchronously with enqueue, and Retrofit runs the callbacks later on the main thread,
        // where they can update views.
        if (Utility.isConnectingToInternet(SectorActivity.this)) {
            RestClient restClient = new RestClient(getApplicationContext());
            Call<SectorResponse> call = restClient.getWebService().Get_Urban_Sector_From_Bhucode(Utility.convertJsonToRequestBody(jsonObject));

            call.enqueue(new Callback<SectorResponse>() {
                @Override
                public void onResponse(Call<SectorResponse> call, Response<SectorResponse> response) {
                    if (response.isSuccessful()) {

                        if (response.body() != null && response.body().getSectorList() != null) {
                            // Deleting before inserting keeps a repeated fetch from storing the
                            // same sectors twice for this village.
                            databaseHelper.deleteUrbanSectorDataFromLgdCode(strVillageCode);
                            databaseHelper.insertUrbanSectorRecord(response.body().getSectorList());
                            // Reads back through the same query onCreate uses, so the spinner
                            // shows stored rows rather than the raw response list.
                            ArrayList plotList = databaseHelper.getAllUrbanPlotSector(strVillageCode);
                            ArrayAdapter adp2 = new ArrayAdapter(SectorActivity.this, android.R.layout.simple_list_item_1, plotList);
                            sp_sector.setAdapter(adp2);
                            sp_sector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    s_sector = parent.getItemAtPosition(position).toString();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else if (response.body() != null) {
                            // Reached when a body exists but carries no sector list; the server's
                            // message is shown and the spinner stays empty.
                            Toast.makeText(SectorActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<SectorResponse> call, Throwable t) {
                    Toast.makeText(SectorActivity.this, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(SectorActivity.this, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Routes on activityName: DownloadData also forwards the version, both map file paths and the
     * map PDF URL, while SOI, GT, DM and RN forward only the village code, name and sector. Any
     * other tag makes the tap do nothing.
     */
    public void onNextclick(View view) {
        if (s_sector.equals("")) {
            Toast.makeText(SectorActivity.this, "सेक्टर चुनें", Toast.LENGTH_SHORT).show();
        } else {
            if (activityName.equals("DownloadData")) {
                Intent intent = new Intent(SectorActivity.this, DownloadVillageWiseData.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("version", version);
                intent.putExtra("geodatabseFilePath", strGeoDbFilePath);
                intent.putExtra("TpkFilePath", strTpkFilePath);
                intent.putExtra("URLmapPDF", strURLmapPDF);
                // Every target receives the chosen sector under the extra key Sector.
                intent.putExtra("Sector", s_sector);
                startActivity(intent);
            } else if (activityName.equals("SOI")) {
                Intent intent = new Intent(SectorActivity.this, SoiDataVerificationDetail.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("Sector", s_sector);
                startActivity(intent);
            } else if (activityName.equals("GT")) {
                Intent intent = new Intent(SectorActivity.this, GTPlotListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("Sector", s_sector);
                startActivity(intent);
            } else if (activityName.equals("DM")) {
                Intent intent = new Intent(SectorActivity.this, DevideMergeFragmentActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("Sector", s_sector);
                startActivity(intent);
            } else if (activityName.equals("RN")) {
                Intent intent = new Intent(SectorActivity.this, PlotMapping.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("Sector", s_sector);
                startActivity(intent);
            }
        }
    }
}
