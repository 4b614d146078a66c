/*
 * Shows one crop passed in through the "CROP_DETAIL" extra and lets the user pick its sowing
 * method, variety, purpose and irrigation from four spinners. Sowing, variety and purpose options
 * come from DatabaseHelper, looked up by the crop's id, and irrigation uses a fixed list. On the
 * button press the choices are checked against each spinner's prompt entry, and if all pass they
 * are stored as Gson JSON under "CROP" in this activity's private preferences. The spinners are
 * filled only when the extra is present, and inIt must run after setContentView because it looks
 * up views.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;

public class CropProfileActivity extends Activity {
/**
 * Filled from the spinners' current selections on every button press, not when a selection
 * changes.
 */
String strVariety ="",strCropPurpose="",strSowingMethod="",strCropName = "",strIrregation="";
    DatabaseHelper dbHelper;CropDetailDto cropDetailDto;Button btnAddCropToPref;
    Spinner spinCropMethod,spinCropVariety,spinCropPurpose,spinCropIrrigation;
    TextView txtCropName;Intent intent;SharedPreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_profile);
        inIt();
    }

    void inIt(){
        dbHelper = DatabaseHelper.getInstance(this);
        // May be null when the extra is missing; then the name and all four spinners stay
        // unfilled.
        cropDetailDto = (CropDetailDto) getIntent().getSerializableExtra("CROP_DETAIL");
        // getPreferences uses a file named after this activity class, so the saved "CROP" entry
        // lives there.
        mPrefs = getPreferences(MODE_PRIVATE);
        txtCropName = (TextView) findViewById(R.id.txt_crop_name);
        spinCropMethod = (Spinner) findViewById(R.id.spin_crop_method);
        spinCropVariety = (Spinner) findViewById(R.id.spin_crop_variety);
        spinCropPurpose = (Spinner) findViewById(R.id.spin_crop_purpose);
        spinCropIrrigation = (Spinner) findViewById(R.id.spin_irregation);
        btnAddCropToPref = (Button) findViewById(R.id.btn_add_crop_to_pref);
        if (cropDetailDto!=null){
            txtCropName.setText(cropDetailDto.getCropnameh());
            setSpinCropMethodAndVariety();
            setSpinCropPurpose();
            setSpinCropIrrigation();
        }

        btnAddCropToPref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strIrregation = spinCropIrrigation.getSelectedItem().toString();
                strSowingMethod = spinCropMethod.getSelectedItem().toString();
                strVariety = spinCropVariety.getSelectedItem().toString();
                strCropPurpose = spinCropPurpose.getSelectedItem().toString();

                // Each check compares the selection with the prompt text put first in that
                // spinner's adapter, and the first failing check shows its toast and stops.
                // Purpose has no prompt entry, so it is checked against "": for example, a stored
                // purpose of "" splits into one empty item, and that item is then the selection.
                if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")){
                    Toast.makeText(CropProfileActivity.this, "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
                }else if (strVariety.equalsIgnoreCase("फसल की किस्म चुने")){
                    Toast.makeText(CropProfileActivity.this, "फसल की किस्म चुने", Toast.LENGTH_LONG).show();
                }else if (strCropPurpose.equals("")){
                    Toast.makeText(CropProfileActivity.this, "फसल का उद्देश्य चुने", Toast.LENGTH_LONG).show();
                } else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")){
                    Toast.makeText(CropProfileActivity.this, "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
                }else {
                    Log.e("crop data is :",strSowingMethod +","+strVariety+","+strCropPurpose+","+ strIrregation);
                    // Builds a fresh DTO that copies only the id and Hindi name from the received
                    // crop and adds the four choices.
                    CropDetailDto dto = new CropDetailDto();
                    dto.setCropid(cropDetailDto.getCropid());dto.setCropnameh(cropDetailDto.getCropnameh());dto.setSowingmethod(strSowingMethod);dto.setCropveriety(strVariety);dto.setCroppurpose(strCropPurpose);dto.setIrrigationsystem(strIrregation);

                    SharedPreferences.Editor editor = mPrefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(dto);
                    // Replaces any crop saved earlier under the same key; commit writes
                    // synchronously.
                    editor.putString("CROP", json);
                    editor.commit();

                    }
                }

            });
    }

    private void setSpinCropPurpose() {
        ArrayAdapter <CharSequence> adapterPurpose = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // Comma-split values become the items, for example "a,b" gives two entries; with no
        // prompt, the first purpose starts out selected.
        adapterPurpose.addAll(dbHelper.getCropPurpose(cropDetailDto.getCropid()).split(","));
        spinCropPurpose.setAdapter(adapterPurpose);
    }

    private void setSpinCropIrrigation() {

        ArrayAdapter <CharSequence> adapterCropIrrigation = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // The prompt sits at index 0, ahead of the two options.
        String irrigation [] = {"असिंचित","सिंचित"};
        adapterCropIrrigation.add("सिंचाई व्यवस्था चुने");
        adapterCropIrrigation.addAll(irrigation);
        spinCropIrrigation.setAdapter(adapterCropIrrigation);
    }

    /**
     * For each row returned for the crop id, a prompt is added followed by that row's
     * comma-separated values, so two rows give two prompt entries in each spinner.
     */
    private void setSpinCropMethodAndVariety() {
        ArrayAdapter <CharSequence> adapterSowing = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter <CharSequence> adapterVariety = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        ArrayList<CropDetailDto> dtos = dbHelper.getCropMethodAndPattern(cropDetailDto.getCropid());
        try {
            for (int i = 0; i < dtos.size(); i++) {
                adapterSowing.add("फसल की विधि चुनें");
                // A row with no sowing method adds only its prompt.
                if (dtos.get(i).getSowingmethod() == null) {
                    spinCropMethod.setAdapter(adapterSowing);
                    continue;
                }
                if (dtos.get(i).getSowingmethod().split(",").length==1){
                    adapterSowing.addAll(dtos.get(i).getSowingmethod().split(","));
                }else {
                    adapterSowing.addAll(dtos.get(i).getSowingmethod().split(","));
                }

                // The same adapter is set again on every pass, so the spinner ends with all rows'
                // entries.
                spinCropMethod.setAdapter(adapterSowing);
            }
        } catch (Exception e) {
            // If building the sowing entries throws, the early return then leaves the
            // variety spinner without an adapter.
            e.printStackTrace();
            return;
        }
        // If a row's variety is null, the split throws. The loop stops, but entries added before
        // that point are kept, and the adapter is still set below.
        try {
            for (int i = 0; i < dtos.size(); i++) {
                adapterVariety.add("फसल की किस्म चुने");
                if (dtos.get(i).getCropveriety().split(",").length==1){
                    adapterVariety.addAll(dtos.get(i).getCropveriety().split(","));
                }else {
                    adapterVariety.addAll(dtos.get(i).getCropveriety().split(","));
                }

               }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            spinCropVariety.setAdapter(adapterVariety);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
