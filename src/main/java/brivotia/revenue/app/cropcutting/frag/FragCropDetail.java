/*
 * Fills in the crop-detail step of a crop cutting survey and keeps the shared survey record in
 * step with it. onCreate loads the preferred-crop groups from shared preferences. onCreateView
 * finds the widgets and attaches listeners that write each edit straight into the static
 * cceSurveyDataObj, or into the picking record multiplePickingData. onActivityCreated fills the
 * crop spinner and then pushes any values already held in cceSurveyDataObj back into the widgets.
 * The listeners are attached before that restore runs, so each restored widget also writes its
 * value back through its listener, which makes the order of the restore steps matter.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.models.MultiplePickingData;
import brivotia.revenue.app.cropcutting.webService.clsGeneral;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.utils.Utility;

import static brivotia.revenue.app.cropcutting.CceSurveyActivity.cceInfo;
import static brivotia.revenue.app.cropcutting.CceSurveyActivity.cceSurveyDataObj;
import static brivotia.revenue.app.cropcutting.CceSurveyActivity.separatorString;

public class FragCropDetail extends Fragment {
    Handler handler = new Handler();
    Runnable runnable;
    Boolean running = false;
    /**
     * Labels for the crop spinner: the placeholder at index 0, then one name per entry of
     * cropDataArrayList, so label i belongs to crop i-1.
     */
    ArrayList<String> cropEnglishName = new ArrayList<>();
    ArrayAdapter<String> adapterCropList;
    /**
     * Preferred crop groups parsed in onCreate; stays the empty list when nothing is stored under
     * the preference key.
     */
    ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();
    /**
     * Crops now shown in the crop spinner, replaced whole by setCropAdapter; spinner position p
     * maps to index p-1 of this list.
     */
    ArrayList<CropDetailDto> cropDataArrayList = new ArrayList<>();
    clsGeneral objGeneral = new clsGeneral();
    private Spinner sp_crop_details_crop_list;
    private CheckBox ck_cce_preferenced_village_list;
    private Spinner sp_crop_details_system_of_cutlivation;
    private Spinner sp_crop_details_source_of_irrigation;
    private Spinner sp_crop_details_verity_of_crop;
    private Spinner sp_crop_details_sources_of_seed;
    private Spinner sp_crop_details_time_of_showing_transplanting;
    private Spinner sp_weather_condition_during_crop_season;
    private Spinner sp_crop_details_any_stress;
    private Spinner sp_number_of_stages;
    private Button btn_crop_details_date_of_picking;
    private Button btn_crop_details_date_of_taking_dry_weight;
    private Button btn_crop_details_date_of_transplantation;
    private RadioButton rb_crop_picking_multiple;
    private LinearLayout ll_crop_picking_multiple_selection;
    private RadioButton rb_cce_irrigated;
    private LinearLayout ll_cce_irrigated;
    private LinearLayout ll_yield_detail_weather_fertilizer_used;
    private LinearLayout ll_yield_detail_quantity_of_manuare;
    private Switch switch_yield_detail_quantity_of_manuare;
    private Switch switch_yield_detail_weather_fertilizer_used;
    private DatabaseHelper mydb;
    /**
     * One calendar is shared by all three date pickers, so each dialog opens at the last date
     * chosen in any of them, and every onDateSet moves it.
     */
    private Calendar cal;
    private CheckBox ck_possibility_of_further_picking;
    private AutoCompleteTextView actv_crop_detail_name_of_variety;
    private AutoCompleteTextView actv_yield_detail_weather_fertilizer_used;
    private AutoCompleteTextView actv_yield_detail_quantity_of_manuare;
    private EditText et_cce_crop;
    private EditText et_cce_details_large_tatal_area;
    private EditText et_cce_extent_of_damage_by_pests_or_any_disease;
    private EditText et_crop_details_seed_used;
    private AutoCompleteTextView actv_dry_weight;
    private AutoCompleteTextView actv_moisture_percentage;
    private AutoCompleteTextView actv_wet_weight;
    private SharedPreferences spCropPreference;
    private Spinner sp_cce_details_large_tatal_area_list;
    private TextView tv_cce_crop_details_subtitle;
    /**
     * Picking record that the weight, moisture and picking-date widgets write into.
     * onActivityCreated may replace it with the first saved entry; the listeners read this field
     * on each call, so after the swap they write into the new record.
     */
    private MultiplePickingData multiplePickingData = new MultiplePickingData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Database and preferences are fetched here, before any view exists, because
        // setCropAdapter needs both as soon as the view is set up.
        mydb = DatabaseHelper.getInstance(getActivity());
        cal = Calendar.getInstance(Locale.ENGLISH);
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        // A missing key reads as "" and skips parsing, so the preferred list keeps no entries
        // rather than failing in Gson.
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            // The anonymous TypeToken subclass carries the full generic type
            // ArrayList<CropPrefrenceData>, which Gson needs because a plain class literal loses
            // the element type at runtime.
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_cce_crop_details, container,
                false);

        ck_cce_preferenced_village_list = view.findViewById(R.id.ck_cce_preferenced_village_list);
        ck_possibility_of_further_picking = view.findViewById(R.id.ck_possibility_of_further_picking);
        sp_crop_details_crop_list = view.findViewById(R.id.sp_crop_details_crop_list);
        sp_cce_details_large_tatal_area_list = view.findViewById(R.id.sp_cce_details_large_tatal_area_list);
        sp_crop_details_system_of_cutlivation = view.findViewById(R.id.sp_crop_details_system_of_cutlivation);
        sp_crop_details_verity_of_crop = view.findViewById(R.id.sp_crop_details_verity_of_crop);
        sp_crop_details_sources_of_seed = view.findViewById(R.id.sp_crop_details_sources_of_seed);
        sp_crop_details_time_of_showing_transplanting = view.findViewById(R.id.sp_crop_details_time_of_showing_transplanting);
        sp_crop_details_source_of_irrigation = view.findViewById(R.id.sp_crop_details_source_of_irrigation);
        sp_weather_condition_during_crop_season = view.findViewById(R.id.sp_crop_details_weather_condition_during_crop_season);
        sp_crop_details_any_stress = view.findViewById(R.id.sp_crop_details_any_stress);
        sp_number_of_stages = view.findViewById(R.id.sp_crop_details_number_of_stages);

        switch_yield_detail_quantity_of_manuare = (Switch) view.findViewById(R.id.switch_yield_detail_quantity_of_manuare);
        switch_yield_detail_quantity_of_manuare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Switched on, the quantity box shows and the stored quantity is its text, which its
                // watcher below keeps up to date. When switched off, the stored quantity becomes ""
                // and the saved flag becomes false.
                ll_yield_detail_quantity_of_manuare.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                cceSurveyDataObj.setManureUsed(isChecked);
                cceSurveyDataObj.setManureQty(isChecked ? actv_yield_detail_quantity_of_manuare.getText().toString().trim() : "");

            }
        });

        switch_yield_detail_weather_fertilizer_used = (Switch) view.findViewById(R.id.switch_yield_detail_weather_fertilizer_used);
        switch_yield_detail_weather_fertilizer_used.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ll_yield_detail_weather_fertilizer_used.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                cceSurveyDataObj.setChecmicalFertilizerUsed(isChecked);
                // Same rule as manure: the quantity follows the box's text while on, and is
                // cleared to "" when off.
                cceSurveyDataObj.setChecFertilizerQty(isChecked ? actv_yield_detail_weather_fertilizer_used.getText().toString().trim() : "");
            }
        });

        btn_crop_details_date_of_transplantation = view.findViewById(R.id.btn_crop_details_date_of_transplantation);

        // The button starts on today's date from cal, but the sowing date is not stored here; it
        // is stored only when a date is picked or when onActivityCreated copies the button text.
        btn_crop_details_date_of_transplantation.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));


        btn_crop_details_date_of_transplantation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // cal.set changes only the date fields; the time of day stays, and
                                // only the date part reaches the button through the survey date
                                // format.
                                cal.set(year, monthOfYear, dayOfMonth);
                                btn_crop_details_date_of_transplantation.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                                // The stored value is the formatted button text, so the saved date
                                // has the same format as the one shown.
                                cceSurveyDataObj.setDateOfSowingTransplanting(btn_crop_details_date_of_transplantation.getText().toString());
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                // Not cancelable, so the back key and taps outside do not close the dialog; it
                // closes only through its own buttons.
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.date_of_cutting));
                dialog.show();
            }
        });


        btn_crop_details_date_of_picking = view.findViewById(R.id.btn_crop_details_date_of_picking);

        btn_crop_details_date_of_picking.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
        // Unlike the sowing date, the picking date goes into the picking record at once, so a
        // record saved without any dialog pick still carries today's date.
        multiplePickingData.setDatePicking(btn_crop_details_date_of_picking.getText().toString());

        btn_crop_details_date_of_picking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                cal.set(year, monthOfYear, dayOfMonth);
                                btn_crop_details_date_of_picking.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                                multiplePickingData.setDatePicking(btn_crop_details_date_of_picking.getText().toString());
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.date_of_picking));
                dialog.show();
            }
        });

        btn_crop_details_date_of_taking_dry_weight = view.findViewById(R.id.btn_crop_details_date_of_taking_dry_weight);
        btn_crop_details_date_of_taking_dry_weight.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
        // Same as the picking date: today's date is put into the picking record straight away and
        // replaced only by a dialog pick or a restored value.
        multiplePickingData.setDateOfDryWeight(btn_crop_details_date_of_taking_dry_weight.getText().toString());

        btn_crop_details_date_of_taking_dry_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                cal.set(year, monthOfYear, dayOfMonth);
                                btn_crop_details_date_of_taking_dry_weight.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                                multiplePickingData.setDateOfDryWeight(btn_crop_details_date_of_taking_dry_weight.getText().toString());
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.date_of_taking_dry_weight));
                dialog.show();
            }
        });

        rb_cce_irrigated = view.findViewById(R.id.rb_cce_irrigated);
        rb_crop_picking_multiple = view.findViewById(R.id.rb_cce_crop_picking_multiple);
        ll_yield_detail_weather_fertilizer_used = view.findViewById(R.id.ll_yield_detail_weather_fertilizer_used);
        ll_yield_detail_quantity_of_manuare = view.findViewById(R.id.ll_yield_detail_quantity_of_manuare);
        ll_crop_picking_multiple_selection = view.findViewById(R.id.ll_crop_detail_crop_picking_multiple_selection);
        ll_cce_irrigated = view.findViewById(R.id.ll_cce_irrigated);
        rb_crop_picking_multiple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ll_crop_picking_multiple_selection.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Picking type is stored as the text multiple or single, which onActivityCreated
                // compares ignoring case when restoring.
                cceSurveyDataObj.setCropPickingType(isChecked ? "multiple" : "single");
                // A fresh list is built on each toggle: checked holds the one shared picking
                // record, unchecked leaves it empty. The list holds that record itself, so later
                // weight and date edits show up in the saved list without toggling again.
                ArrayList<MultiplePickingData> multiplePickingDataArrayList = new ArrayList<>();

                if (isChecked) {
                    multiplePickingDataArrayList.add(multiplePickingData);
                } else {
                    multiplePickingDataArrayList.clear();
                }
                cceSurveyDataObj.setMultiplePickingDataArrayList(multiplePickingDataArrayList);
                // The count comes from the stages spinner only while multiple is checked; single
                // picking stores "0".
                cceSurveyDataObj.setNumberOfPicking(isChecked ? sp_number_of_stages.getSelectedItem().toString() : "0");
            }
        });
        rb_cce_irrigated.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked stores "" as the source until the source spinner reports a choice;
                // unchecked stores the fixed value Rainfed, along with the irrigated flag.
                ll_cce_irrigated.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                cceSurveyDataObj.setIrrigationSources(isChecked ? "" : "Rainfed");
                cceSurveyDataObj.setFieldIrrigated(isChecked);
            }
        });

        tv_cce_crop_details_subtitle = view.findViewById(R.id.tv_cce_crop_details_subtitle);
        actv_dry_weight = view.findViewById(R.id.actv_crop_detail_dry_weight);
        actv_moisture_percentage = view.findViewById(R.id.actv_crop_detail_moisture_percentage);
        actv_wet_weight = view.findViewById(R.id.actv_crop_detail_wet_weight);
        actv_yield_detail_weather_fertilizer_used = view.findViewById(R.id.actv_yield_detail_weather_fertilizer_used);
        actv_yield_detail_quantity_of_manuare = view.findViewById(R.id.actv_yield_detail_quantity_of_manuare);
        actv_crop_detail_name_of_variety = view.findViewById(R.id.actv_crop_detail_name_of_variety);

        et_cce_details_large_tatal_area = view.findViewById(R.id.et_cce_details_large_tatal_area);
        et_crop_details_seed_used = view.findViewById(R.id.et_crop_details_seed_used);
        et_cce_extent_of_damage_by_pests_or_any_disease = view.findViewById(R.id.et_cce_extent_of_damage_by_pests_or_any_disease);
        et_cce_crop = view.findViewById(R.id.et_cce_crop);
        // Shows cceInfo's crop name and irrigation status joined by a space; no listener writes
        // this field back into the survey.
        et_cce_crop.setText(cceInfo.getCropNameH() + " " + cceInfo.getIrrigationStatus());


        et_crop_details_seed_used.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stored as the trimmed text with one space appended. Example: typing " 12 "
                // stores "12 ".
                cceSurveyDataObj.setSeedInHectare(et_crop_details_seed_used.getText().toString().trim() + " ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_cce_details_large_tatal_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Total area is stored as trimmed text + separatorString + selected unit label,
                // and an empty or blank box stores "" whatever unit is chosen. Example: text 2.5
                // with some unit U selected stores 2.5, the separator, then U.
                cceSurveyDataObj.setTotalAreaCropUnderCce(!et_cce_details_large_tatal_area.getText().toString().trim().equalsIgnoreCase("") ? et_cce_details_large_tatal_area.getText().toString().trim() + separatorString + sp_cce_details_large_tatal_area_list.getSelectedItem().toString() : "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        sp_cce_details_large_tatal_area_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same formula as the area watcher, so changing either the number or the unit
                // rebuilds the whole stored value.
                cceSurveyDataObj.setTotalAreaCropUnderCce(!et_cce_details_large_tatal_area.getText().toString().trim().equalsIgnoreCase("") ? et_cce_details_large_tatal_area.getText().toString().trim() + separatorString + sp_cce_details_large_tatal_area_list.getSelectedItem().toString() : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        et_cce_extent_of_damage_by_pests_or_any_disease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cceSurveyDataObj.setDamageExtent(et_cce_extent_of_damage_by_pests_or_any_disease.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        actv_crop_detail_name_of_variety.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cceSurveyDataObj.setVarietyName(actv_crop_detail_name_of_variety.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        actv_yield_detail_quantity_of_manuare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the stored manure quantity equal to the box text; the switch listener then
                // decides whether that text or "" is kept when the switch changes.
                cceSurveyDataObj.setManureQty(actv_yield_detail_quantity_of_manuare.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        actv_yield_detail_weather_fertilizer_used.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cceSurveyDataObj.setChecFertilizerQty(actv_yield_detail_weather_fertilizer_used.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        actv_wet_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Weights and moisture go into the picking record, not the survey object; within
                // this class they reach the survey only through the list set by the
                // multiple-picking radio or restored from the save.
                multiplePickingData.setGreenWeight(actv_wet_weight.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        actv_moisture_percentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multiplePickingData.setMoisturePercentage(actv_moisture_percentage.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        actv_dry_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multiplePickingData.setDryWeight(actv_dry_weight.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        sp_crop_details_system_of_cutlivation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each spinner listener stores the label text of the chosen item;
                // onActivityCreated later matches that text against a string array to find the
                // position again.
                cceSurveyDataObj.setCultivationSystem(sp_crop_details_system_of_cutlivation.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_crop_details_verity_of_crop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cceSurveyDataObj.setCropVarietyType(sp_crop_details_verity_of_crop.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_crop_details_sources_of_seed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cceSurveyDataObj.setSeedSources(sp_crop_details_sources_of_seed.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_crop_details_time_of_showing_transplanting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cceSurveyDataObj.setTimeOfSowing(sp_crop_details_time_of_showing_transplanting.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_crop_details_source_of_irrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the irrigated radio at selection time: while it is unchecked the source
                // stays Rainfed whatever item is selected.
                cceSurveyDataObj.setIrrigationSources(rb_cce_irrigated.isChecked() ? sp_crop_details_source_of_irrigation.getSelectedItem().toString() : "Rainfed");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_weather_condition_during_crop_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cceSurveyDataObj.setWeatherCondition(sp_weather_condition_during_crop_season.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_crop_details_any_stress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cceSurveyDataObj.setAnyStress(sp_crop_details_any_stress.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_number_of_stages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the multiple-picking radio: the stage count is stored only while
                // multiple is checked, otherwise "0".
                cceSurveyDataObj.setNumberOfPicking(rb_crop_picking_multiple.isChecked() ? sp_number_of_stages.getSelectedItem().toString() : "0");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_cce_crop_details_subtitle.setText(CceSurveyActivity.getSubtitleName(getActivity()));


        // Toggling preferred-only rebuilds the crop list; the new adapter starts the spinner on
        // the placeholder, so a crop must be chosen again from the new list.
        ck_cce_preferenced_village_list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCropAdapter();

            }
        });
        // Filled once before the crop listener is attached and before checkCrop looks for the
        // saved crop, so the search has a list to scan.
        setCropAdapter();

        sp_crop_details_crop_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder and clears code and name; any other position p
                // takes crop p-1. Example: position 3 takes cropDataArrayList index 2 and stores
                // its id and name.
                if (sp_crop_details_crop_list.getSelectedItemPosition() == 0) {
                    cceSurveyDataObj.setCropCode("");
                    cceSurveyDataObj.setCropName("");
                } else {

                    CropDetailDto cropDetailDto = cropDataArrayList.get(sp_crop_details_crop_list.getSelectedItemPosition() - 1);
                    cceSurveyDataObj.setCropCode(cropDetailDto.getCropid());
                    cceSurveyDataObj.setCropName(cropDetailDto.getCropnameh());


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ck_possibility_of_further_picking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The further-picking flag is written straight into the survey on each change,
                // including the change made by the restore further down.
                cceSurveyDataObj.setFuturePicking(b);
            }
        });

        if (cceSurveyDataObj.getCropCode() != null) {
            // Saved crop not in the preferred list: switch to the full list and search again
            if (!checkCrop()) {
                // setChecked(false) runs the box listener only if the box was checked, rebuilding
                // the list from the database before the second search. If it was already
                // unchecked, the second search scans the same list and the crop stays unselected.
                ck_cce_preferenced_village_list.setChecked(false);
                checkCrop();
            }
        }

        if (cceInfo.getCropSowingArea() != null) {
            // The saved area string is read first because setting the area text below fires the
            // area watcher, which overwrites the stored total area with the new text and the
            // spinner's current unit.
            String savedTotalArea = cceSurveyDataObj.getTotalAreaCropUnderCce() == null ? "" : cceSurveyDataObj.getTotalAreaCropUnderCce();
            try {
                // The number comes from cceInfo's sowing area, not from the saved string; only the
                // unit is taken from the save.
                et_cce_details_large_tatal_area.setText(cceInfo.getCropSowingArea() == null ? "" : cceInfo.getCropSowingArea());
            } catch (ArrayIndexOutOfBoundsException e) {
            }

            try {
                // The unit is the part after separatorString in the saved string; String.split
                // treats separatorString as a regular expression. A saved value with no separator
                // throws ArrayIndexOutOfBoundsException on index 1, caught below, leaving the unit
                // spinner as it was.
                String[] sowing_area_array = getResources().getStringArray(R.array.cce_large_length_area_list);
                if (!savedTotalArea.split(separatorString)[1].equals(null)) {
                    for (int i = 0; i < sowing_area_array.length; i++) {
                        if (sowing_area_array[i].equalsIgnoreCase(savedTotalArea.split(separatorString)[1])) {
                            // Units match ignoring case, and the array index found is used as the
                            // spinner position.
                            sp_cce_details_large_tatal_area_list.setSelection(i);
                            break;
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }

        }
        if (cceSurveyDataObj.getMultiplePickingDataArrayList() != null && !cceSurveyDataObj.getMultiplePickingDataArrayList().isEmpty()) {
            // Taken before the picking radio is restored, so the list that the radio's listener
            // builds holds this saved record rather than the fresh one made with the fragment.
            multiplePickingData = cceSurveyDataObj.getMultiplePickingDataArrayList().get(0);
        }
        if (cceSurveyDataObj.getCropPickingType() == null) {
            // With no saved type, the radio's current state decides and is stored; otherwise the
            // radio is set from the save, and its listener runs only if that changes its state.
            cceSurveyDataObj.setCropPickingType(rb_crop_picking_multiple.isChecked() ? "multiple" : "single");
        } else {
            rb_crop_picking_multiple.setChecked(cceSurveyDataObj.getCropPickingType().equalsIgnoreCase("multiple") ? true : false);
        }

        // Spinner restores below share one pattern: when a value is stored, the first entry of the
        // matching string array equal to it ignoring case gives the position. A stored value with
        // no match leaves the spinner on its current item, and with nothing stored the spinner's
        // current item is saved instead.
        if (cceSurveyDataObj.getCultivationSystem() != null) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.system_of_cultivation_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getCultivationSystem())) {
                    sp_crop_details_system_of_cutlivation.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setCultivationSystem(sp_crop_details_system_of_cutlivation.getSelectedItem().toString());
        }
        if (cceSurveyDataObj.getCropVarietyType() != null) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.type_of_the_variety_of_crop_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getCropVarietyType())) {
                    sp_crop_details_verity_of_crop.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setCropVarietyType(sp_crop_details_verity_of_crop.getSelectedItem().toString());
        }

        if (cceSurveyDataObj.getSeedSources() != null || "".equalsIgnoreCase(cceSurveyDataObj.getSeedSources())) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.sources_of_seed_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getSeedSources())) {
                    sp_crop_details_sources_of_seed.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setSeedSources(sp_crop_details_sources_of_seed.getSelectedItem().toString());
        }

        if (cceSurveyDataObj.getTimeOfSowing() != null || "".equalsIgnoreCase(cceSurveyDataObj.getTimeOfSowing())) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.time_of_transplanting_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getTimeOfSowing())) {
                    sp_crop_details_time_of_showing_transplanting.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setTimeOfSowing(sp_crop_details_time_of_showing_transplanting.getSelectedItem().toString());
        }

        if (multiplePickingData.getDatePicking() != null) {
            // A saved picking date replaces today's date on the button; either way the button text
            // is then written back, so the record holds a date from here on.
            btn_crop_details_date_of_picking.setText(multiplePickingData.getDatePicking());
        }
        multiplePickingData.setDatePicking(btn_crop_details_date_of_picking.getText().toString());
        if (multiplePickingData.getDateOfDryWeight() != null) {
            btn_crop_details_date_of_taking_dry_weight.setText(multiplePickingData.getDateOfDryWeight());
        }
        multiplePickingData.setDateOfDryWeight(btn_crop_details_date_of_taking_dry_weight.getText().toString());


        // Setting these texts fires the weight and moisture watchers, which write the same values
        // back, trimmed, into the picking record.
        actv_wet_weight.setText(multiplePickingData.getGreenWeight() == null ? "" : multiplePickingData.getGreenWeight());
        actv_dry_weight.setText(multiplePickingData.getDryWeight() == null ? "" : multiplePickingData.getDryWeight());
        actv_moisture_percentage.setText(multiplePickingData.getMoisturePercentage() == null ? "" : multiplePickingData.getMoisturePercentage());

        // Setting the box fires its listener only on a change; either way the survey flag ends up
        // equal to what was saved.
        ck_possibility_of_further_picking.setChecked(cceSurveyDataObj.isFuturePicking());
        // The switch listeners run only when the state actually changes, and then copy the quantity
        // field's current text, so the saved quantities are put back into their fields first.
        actv_yield_detail_quantity_of_manuare.setText(cceSurveyDataObj.getManureQty() == null ? "" : cceSurveyDataObj.getManureQty());
        actv_yield_detail_weather_fertilizer_used.setText(cceSurveyDataObj.getChecFertilizerQty() == null ? "" : cceSurveyDataObj.getChecFertilizerQty());
        switch_yield_detail_quantity_of_manuare.setChecked(cceSurveyDataObj.isManureUsed());
        switch_yield_detail_weather_fertilizer_used.setChecked(cceSurveyDataObj.isChecmicalFertilizerUsed());

        // Restoring the seed text fires its watcher, which trims and re-adds one space. Example: a
        // saved "5 " is shown as "5 " and stored again as "5 ".
        actv_crop_detail_name_of_variety.setText(cceSurveyDataObj.getVarietyName() == null ? "" : cceSurveyDataObj.getVarietyName());
        et_crop_details_seed_used.setText(cceSurveyDataObj.getSeedInHectare() == null ? "" : cceSurveyDataObj.getSeedInHectare());
        if (cceSurveyDataObj.getDateOfSowingTransplanting() != null) {
            btn_crop_details_date_of_transplantation.setText(cceSurveyDataObj.getDateOfSowingTransplanting());
        }
        // Like the picking dates, the sowing date is written back here, so it holds the saved date
        // or else today's.
        cceSurveyDataObj.setDateOfSowingTransplanting(btn_crop_details_date_of_transplantation.getText().toString());

        et_cce_extent_of_damage_by_pests_or_any_disease.setText(cceSurveyDataObj.getDamageExtent() == null ? "" : cceSurveyDataObj.getDamageExtent());

        if (cceSurveyDataObj.isFieldIrrigated()) {
            // The radio's listener clears the source, so the saved one is held for the selection.
            String irrigationSources = cceSurveyDataObj.getIrrigationSources();
            // setChecked(true) runs the radio listener only if the radio was unchecked; that
            // listener stores "" as the source, and the matching spinner selection below is what
            // can store the held source again.
            rb_cce_irrigated.setChecked(cceSurveyDataObj.isFieldIrrigated());
            if (irrigationSources != null || "".equalsIgnoreCase(irrigationSources)) {
                String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.cce_soarce_of_irrigation_list);
                for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                    if (cultivationSystemDataSaved[i].equalsIgnoreCase(irrigationSources)) {
                        sp_crop_details_source_of_irrigation.setSelection(i);
                        break;
                    }
                }
            }
        }

        if (cceSurveyDataObj.getWeatherCondition() != null || "".equalsIgnoreCase(cceSurveyDataObj.getWeatherCondition())) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.weather_condition_during_crop_season_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getWeatherCondition())) {
                    sp_weather_condition_during_crop_season.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setWeatherCondition(sp_weather_condition_during_crop_season.getSelectedItem().toString());
        }

        if (cceSurveyDataObj.getAnyStress() != null || "".equalsIgnoreCase(cceSurveyDataObj.getAnyStress())) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.cce_stress_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getAnyStress())) {
                    sp_crop_details_any_stress.setSelection(i);
                    break;
                }
            }
        } else {
            cceSurveyDataObj.setAnyStress(sp_crop_details_any_stress.getSelectedItem().toString());
        }
        // With nothing stored, or no matching entry, the stages spinner keeps its position and no
        // count is written here.
        if (cceSurveyDataObj.getNumberOfPicking() != null || "".equalsIgnoreCase(cceSurveyDataObj.getNumberOfPicking())) {
            String[] cultivationSystemDataSaved = getResources().getStringArray(R.array.cce_number_of_stages_list);
            for (int i = 0; i < cultivationSystemDataSaved.length; i++) {
                if (cultivationSystemDataSaved[i].equalsIgnoreCase(cceSurveyDataObj.getNumberOfPicking())) {
                    sp_number_of_stages.setSelection(i);
                    break;
                }
            }

        }
    }

    /**
     * Selects the survey's crop code in the crop spinner by an id match that ignores case, adding
     * one for the placeholder. Example: a match at list index 0 selects position 1. Returns false
     * and leaves the selection alone when the current list lacks the code.
     */
    private boolean checkCrop() {
        for (int i = 0; i < cropDataArrayList.size(); i++) {
            if (cropDataArrayList.get(i).getCropid().equalsIgnoreCase(cceSurveyDataObj.getCropCode())) {
                sp_crop_details_crop_list.setSelection(i + 1);
                return true;

            }
        }
        return false;
    }

    /**
     * Rebuilds the crop spinner from scratch: preferred crops while the box is checked, otherwise
     * the database crop list. The label list is cleared and refilled in place with the placeholder
     * first, so labels and cropDataArrayList stay offset by exactly one.
     */
    private void setCropAdapter() {

        cropDataArrayList = ck_cce_preferenced_village_list.isChecked() ? getCropNameFromPrefrences() : mydb.getCropNameAndIdForSingleCrop();
        cropEnglishName.clear();
        cropEnglishName.add(getString(R.string.select));
        for (CropDetailDto c : cropDataArrayList) {
            cropEnglishName.add(c.getCropnameh());
        }
        // A new adapter is made on each rebuild; simple_list_item_1 shows each label as one line
        // of text.
        adapterCropList = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, cropEnglishName);
        sp_crop_details_crop_list.setAdapter(adapterCropList);

    }


    /**
     * Flattens the crop lists of every preferred group, keeping only crops marked as selected, in
     * group order. A crop marked in two groups appears twice, and the result is empty when
     * onCreate loaded no preferences.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences() {
        ArrayList<CropDetailDto> cropDetailDtoArrayList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                if (cropDetailDto.isSelectedForCropPreferences()) {
                    cropDetailDtoArrayList.add(cropDetailDto);
                }

            }

        }


        return cropDetailDtoArrayList;


    }

}
