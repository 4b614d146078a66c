/*
 * Fetches the available girdavari seasons in the background, fills a spinner with their display
 * names and lets the user confirm a pick. onCreate starts GirdavariSeasonAsync with this activity
 * as its ResultGirdavariSeason listener. resultGirdavariSeason then parses the JSON reply and
 * hands the season list to setGirdavariSeasonListAdapter. The spinner listener stores the chosen
 * display name in selectedSeason, which the save button checks before showing a confirmation
 * dialog.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.GirdavariSeasonListAdapter;
import brivotia.revenue.app.girdavari.background.GirdavariSeasonAsync;
import brivotia.revenue.app.girdavari.dto.GirdavariSeasonDto;
import brivotia.revenue.app.girdavari.interfaces.ResultGirdavariSeason;

import org.json.JSONArray;
import org.json.JSONObject;

public class GirdavariSeasonActivity  extends Activity implements ResultGirdavariSeason {

    private ListView homeRecyclerView;
    GirdavariSeasonListAdapter girdavariSeasonListAdapter;


    private RecyclerView.LayoutManager homeActivityLayoutManager;

    ArrayList<GirdavariSeasonDto> mList;

    private Spinner seasonSpinner;

    String selectedSeason = "";
    Button btnSaveSeason;
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girdavari_season);

        seasonSpinner = (Spinner) findViewById(R.id.spinner_season);
        btnSaveSeason = findViewById(R.id.btn_save_season);
        btnSaveSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedSeason stays empty until a real season is picked, because the
                // placeholder entry is never stored, so an early tap only shows a toast.
                if (selectedSeason.isEmpty()) {
                    Toast.makeText(GirdavariSeasonActivity.this, "सीजन चुनें", Toast.LENGTH_LONG).show();
                    return;
                }
                showSeasonUpdateAlert(selectedSeason);
            }
        });

        // The task's result arrives through resultGirdavariSeason; until then the spinner has no
        // adapter and the button can only show the toast.
        GirdavariSeasonAsync girdavariVillageAsync = new GirdavariSeasonAsync(this);
        girdavariVillageAsync.execute();

    }


    @Override
    public void resultGirdavariSeason(String result) {
        Log.e("result", String.valueOf(result));
        // A null result is dropped with no message, which leaves the spinner empty.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String resMsg = jsonObject.getString("ResponseMessage");
                // The check ignores case, so SUCCESS or success also passes; any other message
                // gives the retry toast.
                if(resMsg.equalsIgnoreCase("Success")){
                    JSONArray jsonArray = jsonObject.getJSONArray("SeasonInfo");
                    mList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // jsonObject is reused for each array element, since the outer object is
                        // no longer needed once SeasonInfo has been read.
                        jsonObject = jsonArray.getJSONObject(i);
                        // getString throws when a key is missing, which lands in the catch below
                        // and shows the same retry toast as a failed response.
                        String dbname = jsonObject.getString("dbname");
                        String displayname = jsonObject.getString("displayname");
                        String season = jsonObject.getString("season");
                        String seasonyear = jsonObject.getString("seasonyear");
                        GirdavariSeasonDto girdavariSeasonDto = new GirdavariSeasonDto();
                        girdavariSeasonDto.setDbname(dbname);
                        girdavariSeasonDto.setDisplayname(displayname);
                        girdavariSeasonDto.setSeason(season);
                        girdavariSeasonDto.setSeasonyear(seasonyear);
                        mList.add(girdavariSeasonDto);
                    }

                    setGirdavariSeasonListAdapter(mList);
                }else{
                    Toast.makeText(this,"please try again", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this,"please try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setGirdavariSeasonListAdapter(final ArrayList<GirdavariSeasonDto> seasonList){

        ArrayAdapter<String> spinnernameAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_dropdown_item
        );

        // The placeholder sits at position 0, so season i from the list is at spinner position i +
        // 1; for two seasons the spinner holds three entries.
        spinnernameAdapter.add("सीजन चुनें");

        for (int i = 0; i < seasonList.size(); i++) {
            // addAll with a single String adds just that one display name.
            spinnernameAdapter.addAll(seasonList.get(i).getDisplayname());
        }

        seasonSpinner .setAdapter(spinnernameAdapter);
        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                if (seasonSpinner.getSelectedItem() != "सीजन चुनें") {
                    String str = seasonSpinner.getSelectedItem().toString();
                    for (int i = 0; i < seasonList.size(); i++) {
                        String displayname = seasonList.get(i).getDisplayname();
                        String dbname = seasonList.get(i).getDbname();
                        String season = seasonList.get(i).getSeason();
                        String seasonyear = seasonList.get(i).getSeasonyear();
                    }
                    // Only the display name is kept; dbname, season and seasonyear are not stored.
                    selectedSeason = str;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    public void showSeasonUpdateAlert(String selectedSeason) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        String data = "आपके द्वारा चुने हुए सीजन "+selectedSeason+" को आपकी प्रोफ़ाइल में सेट कर दिया गया है";
        alertDialogBuilder.setTitle(data);


        alertDialogBuilder
                .setCancelable(false)

                .setPositiveButton("ठीक है",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }


}
