/*
 * Lets the user pick preferred crops, each with a sowing method, variety and purpose, and stores
 * an on/off flag from a switch. onCreate loads crop groups from DatabaseHelper, copies earlier
 * saved selections onto them and hands the list to CropPrefrenceAdapter, which writes changes
 * straight into the crop DTOs. Typing in the search box gives the adapter a filtered list built
 * from the same DTO objects, so choices made while filtering still land in the full list. Leaving
 * by back or up saves the full list as JSON in shared preferences, and the next onCreate reads it
 * back.
 */
package brivotia.revenue.app.dashboard;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.utils.Utility;

public class CropPrefrenceSetActivity extends AppCompatActivity {
    private RecyclerView rv_list;
    /**
     * Never replaced by search, so it always holds every group and is the list saved on exit.
     */
    private ArrayList<CropPrefrenceData> cropList=new ArrayList<>();
    CropPrefrenceAdapter cropPrefrenceAdapter;
    private DatabaseHelper dbHelper;
    EditText edtSearch;
    SwitchCompat switch_preference_all_data;
    TextView tv_switch_preference_all_data;
    private SharedPreferences sp;
/**
 * sp holds the saved JSON and spCropPreference the switch flag; both come from the same Prefs
 * call.
 */
private SharedPreferences spCropPreference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_prefrences);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // Must be set before setUpListWithPreferences below, which reads the saved JSON from sp.
         sp = Prefs.with(this).getSharedPreferences();
        // Runs before the adapter is attached because it assigns rv_list.
        initViews();
        dbHelper = DatabaseHelper.getInstance(CropPrefrenceSetActivity.this);
        cropList = setUpListWithPreferences(dbHelper.getCropTypeForPreference());
        // With no crop groups no adapter is created, and setFilter then does nothing.
        if (cropList.size()>0){
            rv_list.setLayoutManager(new LinearLayoutManager(CropPrefrenceSetActivity.this));
            cropPrefrenceAdapter = new CropPrefrenceAdapter(CropPrefrenceSetActivity.this, cropList);
            rv_list.setAdapter(cropPrefrenceAdapter);
        }
    }
    /**
     * Returns one new group per matching crop, holding just that crop; the group's crop type is
     * not copied. A crop matches if the lowercased query appears in any of its three lowercased
     * name fields. For example, "wh" against group Rabi holding Wheat and Gram gives one group
     * containing only Wheat. The crop objects are the originals, so checking one in the filtered
     * view changes it in cropList too.
     */
    private ArrayList<CropPrefrenceData> filter(ArrayList<CropPrefrenceData> completeDocketList, String newText) {
        ArrayList<CropPrefrenceData> finalValue = new ArrayList<>();
        String query = newText.toLowerCase();
        for (int i = 0; i < completeDocketList.size(); i++) {
            for (int j = 0; j < completeDocketList.get(i).getCropDetailDtoArrayList().size(); j++) {
                ArrayList<CropDetailDto> cropDetailDtoArrayList=new ArrayList<>();
                String str = completeDocketList.get(i).getCropDetailDtoArrayList().get(j).getCropnameh();
                String strEN = completeDocketList.get(i).getCropDetailDtoArrayList().get(j).getCropname_e();
                String strRH = completeDocketList.get(i).getCropDetailDtoArrayList().get(j).getCropname_rh();

                if (str.toLowerCase().contains(query) || strEN.toLowerCase().contains(query) || strRH.toLowerCase().contains(query)) {
                    cropDetailDtoArrayList.add(completeDocketList.get(i).getCropDetailDtoArrayList().get(j));
                    CropPrefrenceData cropPrefrenceData2 = new CropPrefrenceData();
                    cropPrefrenceData2.setCropDetailDtoArrayList(cropDetailDtoArrayList);
                    finalValue.add(cropPrefrenceData2);
                }
            }
        }
        return finalValue;
    }
    /**
     * Only the adapter's list changes; cropList keeps the full data.
     */
    public void setFilter(ArrayList<CropPrefrenceData> listdata) {
        if (cropPrefrenceAdapter != null) {
            cropPrefrenceAdapter.updateList(listdata);
        }
    }
    private void initViews() {
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        // Cleared before the watcher is added, so no filter runs here.
        edtSearch.setText("");
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                System.out.println("Text [" + text + "]");
                rv_list.setVisibility(View.VISIBLE);
                // An empty box restores the full list, because filtering with "" would match every
                // crop but split them into one-crop groups.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    setFilter(cropList);
                } else {
                    ArrayList<CropPrefrenceData> dtoList = filter(cropList, edtSearch.getText().toString());
                    setFilter(dtoList);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        switch_preference_all_data = findViewById(R.id.switch_preference_all_data);
        tv_switch_preference_all_data = findViewById(R.id.tv_switch_preference_all_data);
        switch_preference_all_data.setVisibility(View.VISIBLE);
        tv_switch_preference_all_data.setVisibility(View.VISIBLE);
        spCropPreference= Prefs.with(this).getSharedPreferences();
        // The switch shows the current mode and the text view the other one; setChecked runs
        // before the listener is attached, so showing the saved flag does not write it back.
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE,false)) {
            switch_preference_all_data.setText(getString(R.string.preference_data));
            tv_switch_preference_all_data.setText(getString(R.string.all_data));
            switch_preference_all_data.setChecked(true);
        } else {
            switch_preference_all_data.setText(getString(R.string.all_data));
            tv_switch_preference_all_data.setText(getString(R.string.preference_data));
            switch_preference_all_data.setChecked(false);
        }
        switch_preference_all_data.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // commit writes synchronously, so the flag is stored before this handler returns.
                spCropPreference.edit().putBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE,b).commit();
                if (b) {
                    switch_preference_all_data.setText(getString(R.string.preference_data));
                    tv_switch_preference_all_data.setText(getString(R.string.all_data));
                } else {
                    switch_preference_all_data.setText(getString(R.string.all_data));
                    tv_switch_preference_all_data.setText(getString(R.string.preference_data));
                }
            }
        });
        rv_list = findViewById(R.id.rv_graam_list);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.crop_list));
        // setBackground exists only from API 16, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rv_list.setBackground(null);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Saves the full list, including choices made under a filter, before finishing;
        // onBackPressed does the same, so both exits keep the choices.
        sp.edit().putString("CROP_PREFERENCE_DATA", new Gson().toJson(cropList)).commit();
        finish();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onBackPressed() {
        sp.edit().putString("CROP_PREFERENCE_DATA", new Gson().toJson(cropList)).commit();
        finish();
        super.onBackPressed();
    }

    // Copies the saved selections onto the matching crops of the database list
    public ArrayList<CropPrefrenceData> setUpListWithPreferences(ArrayList<CropPrefrenceData> cropListData){
        // With no saved JSON the database list is returned as is. Otherwise saved groups are
        // matched to database groups by crop type, and crops by crop id, both ignoring case, and
        // the four selection fields are copied across.
        ArrayList<CropPrefrenceData> parentList=new ArrayList<>();
        // An empty string means nothing has been saved yet.
        if (sp.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            parentList=cropListData;
        } else {
            Type type = new TypeToken<ArrayList<CropPrefrenceData>>(){}.getType();
            parentList= new Gson().fromJson(sp.getString("CROP_PREFERENCE_DATA", ""), type);
            for (CropPrefrenceData cropPrefrenceData:cropListData){
                for (CropPrefrenceData cropPrefrenceDataPreference:parentList){
                    if (cropPrefrenceData.getCropType().equalsIgnoreCase(cropPrefrenceDataPreference.getCropType())){
                        for (CropDetailDto cropDetailPreferenceData:cropPrefrenceDataPreference.getCropDetailDtoArrayList()){
                            for (CropDetailDto cropDetailDtoAllData:cropPrefrenceData.getCropDetailDtoArrayList()){
                                if (cropDetailPreferenceData.getCropid().equalsIgnoreCase(cropDetailDtoAllData.getCropid())){
                                    cropDetailDtoAllData.setSelectedForCropPreferences(cropDetailPreferenceData.isSelectedForCropPreferences());
                                    cropDetailDtoAllData.setSelectedMethod(cropDetailPreferenceData.getSelectedMethod());
                                    cropDetailDtoAllData.setSelectedPurpose(cropDetailPreferenceData.getSelectedPurpose());
                                    cropDetailDtoAllData.setSelectedVerity(cropDetailPreferenceData.getSelectedVerity());
                                    break;
                                }

                            }

                        }
                        // Only the first saved group with a matching type is used.
                        break;
                    }
                }
            }
            // The database list is returned, not the parsed one, so crops missing from the
            // database are dropped and new crops start unselected.
            parentList=cropListData;
        }
        return parentList;

    }
}
