/*
 * Lets the user pick the season the crop-damage survey works on, either the current season from
 * the database or the one before it. The chosen season code and the button label are saved as
 * settings under SELECTED_SEASON and SELECTED_SEASON_NAME, a confirmation toast is shown and the
 * screen closes.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

public class SelectedSeasonActivity extends BaseActivity {
    Button btnDownload;
    String savedSeason;
    RadioGroup rg_selected;
    DatabaseHelper dbHelper;
    Intent intent;
    String strVillageCode="";
    RegistrationDto dto1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_crop_loss_seasonwise);
        inIt();
    }

    private void inIt(){
        intent=getIntent();
        strVillageCode=intent.getStringExtra("VILLAGE_CODE");
        dbHelper = DatabaseHelper.getInstance(this);
        dto1=dbHelper.getRegistrationDetail();
        btnDownload=(Button)findViewById(R.id.btn_download);
        rg_selected=(RadioGroup)findViewById(R.id.rg_selected);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read from the checked button, so a button must be checked before
                // pressing; with none checked the id is -1.
                int selectedId = rg_selected.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton)findViewById(selectedId);
                String seasonName = rb.getText().toString();

                // The branch is chosen by the button's label text, so that label must match this
                // string exactly, ignoring case. Any other label stores the season before the
                // current one.
                if (seasonName.equalsIgnoreCase("वर्तमान सीजन")) {
                    savedSeason = dbHelper.getCurrentSeason();
                }else {
                    savedSeason = getLastSeasonfromCurrent(dbHelper.getCurrentSeason());
                }
                // Both settings are written before finish(); no result is set, so a caller learns
                // the choice only by reading these settings.
                Utility.setSetting(SelectedSeasonActivity.this,"SELECTED_SEASON",savedSeason);
                Utility.setSetting(SelectedSeasonActivity.this,"SELECTED_SEASON_NAME",seasonName);
                showToast("क्षति सर्वे हेतु चुने हुए सीजन को सक्रिय कर दिया गया है");
                finish();
            }
        });
    }

    /**
     * Seasons are "name#year" and Rabi of a year follows Kharif of the same year: "Rabi#2025"
     * gives "Kharif#2025", "Kharif#2025" gives "Rabi#2024".
     */
    private String getLastSeasonfromCurrent(String currentSeason) {
        String lastSeason="";
        String[] season = currentSeason.split("#");
        // Only the first part is matched, ignoring case, so any name other than rabi takes the
        // year-minus-one branch. The year is trimmed only there, so "Kharif# 2025" gives
        // "Rabi#2024", and a year that is not a number makes parseInt throw NumberFormatException.
        if(season[0].equalsIgnoreCase("rabi")){
            lastSeason="Kharif#" + season[1];
        }else {
            lastSeason="Rabi#" + (Integer.parseInt(season[1].trim()) - 1);
        }

        return lastSeason;
    }
}
