/*
 * Shows and edits the basic-details page of a crop-cutting survey, reading from and writing to the
 * static cceInfo and cceSurveyDataObj objects on CceSurveyActivity. onCreate loads the downloaded
 * villages from the local database and builds spinner labels with an extra other-village entry at
 * position 0. onCreateView binds the views and disables one section for records flagged as smart
 * CCE. onActivityCreated fills the fields from cceInfo, restores earlier choices and registers
 * listeners that copy edits back into the shared objects. Choosing a village loads three parallel
 * khasra lists, typing a khasra number looks up the matching farmer name and area through
 * setKhasraDetails, and saveData joins the holding size to its unit.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;
import brivotia.revenue.app.cropcutting.SetCceNotificationActivity;
import brivotia.revenue.app.cropcutting.webService.clsGeneral;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.supervisor.activity.AssignVillagesActivity;

/**
 * Keeps no survey record of its own: entered values go into CceSurveyActivity.cceInfo or
 * cceSurveyDataObj, which onCreateView and onActivityCreated dereference without null checks, so
 * both must be set before this fragment is shown.
 */
public class FragBasicDetail extends Fragment {
    private Calendar cal;
    private DatabaseHelper mydb;
    TextView khaana_number, random_number;
    private Spinner sp_cce_cce_village_name, sp_operational_size_of_holding_farmer;
    private AutoCompleteTextView et_cce_farmer_name, et_cce_serve_number;
    private EditText et_cce_village_name, et_operational_size_of_holding_farmer;
    private Spinner sp_season_list;
    private TextView tvSeasonName;
    private TextView tv_cce_year;
    /**
     * Villages from the database in onCreate; entry i here is shown at spinner position i + 1,
     * because villageNameList begins with the other-village label.
     */
    private ArrayList<VillageDto> villageList;
    private ArrayAdapter<String> adapterKhasraList, adapterVillageList, adapterDistrictList, adapterStateList;
    private TextView tv_cce_basic_details_subtitle;
    LinearLayout linear_smar_cce_view;
    Handler handler = new Handler();

    Boolean running = false;
    TextView goToDashboard;
    private View snackbar;
    private Runnable runnable;

    clsGeneral objGeneral = new clsGeneral();
    ArrayList<String> villageNameList = new ArrayList<>();
    ArrayList<String> districtEnglishName = new ArrayList<>();
    ArrayList<String> stateCode = new ArrayList<>();
    ArrayList<String> stateEnglishName = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cal = Calendar.getInstance(Locale.ENGLISH);
        mydb = DatabaseHelper.getInstance(getActivity());
        // Read once per fragment creation; even with no downloaded villages the spinner still gets
        // one entry, the other-village label added next.
        villageList = mydb.getDownloadedVillage();
        villageNameList.add(getString(R.string.select_other_village));

        for (VillageDto dto : villageList) {
            villageNameList.add(dto.getVillagename());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cce_basic_details, container, false);
        snackbar = view.findViewById(R.id.snackbar_frag_cce_basic_details);
        tv_cce_year = (TextView) view.findViewById(R.id.tv_cce_year);
        tvSeasonName = (TextView) view.findViewById(R.id.tvSeasonName);
        random_number = (TextView) view.findViewById(R.id.random_number);
        khaana_number = (TextView) view.findViewById(R.id.khaana_number);
        goToDashboard = (TextView) view.findViewById(R.id.go_to_download_village);
        linear_smar_cce_view = (LinearLayout) view.findViewById(R.id.linear_smar_cce_view);
        // Link movement lets link spans in this text react to taps, while the click listener below
        // opens AssignVillagesActivity for the whole view.
        goToDashboard.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cce_basic_details_subtitle = (TextView) view.findViewById(R.id.tv_cce_basic_details_subtitle);
        sp_season_list = (Spinner) view.findViewById(R.id.sp_crop_details_season_list);
        sp_cce_cce_village_name = (Spinner) view.findViewById(R.id.sp_cce_cce_village_name);
        sp_operational_size_of_holding_farmer = (Spinner) view.findViewById(R.id.sp_operational_size_of_holding_farmer);
        et_cce_farmer_name = (AutoCompleteTextView) view.findViewById(R.id.et_cce_farmer_name);
        et_cce_serve_number = (AutoCompleteTextView) view.findViewById(R.id.et_cce_serve_number);
        et_operational_size_of_holding_farmer = (EditText) view.findViewById(R.id.et_operational_size_of_holding_farmer);
        et_cce_village_name = (EditText) view.findViewById(R.id.et_cce_village_name);
        // The flag is compared ignoring case, so "y" also counts; the section inside
        // linear_smar_cce_view is passed false to enableDisableView and painted gray.
        if (CceSurveyActivity.cceInfo.getIsSmartCCE().equalsIgnoreCase("Y")) {
            SetCceNotificationActivity.enableDisableView(linear_smar_cce_view, false);
            linear_smar_cce_view.setBackgroundColor(getActivity().getColor(R.color.gray));
        }
        goToDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AssignVillagesActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String year;
        cal = Calendar.getInstance(Locale.ENGLISH);
        // The label covers two years: the current year is read first, then the calendar moves one
        // year on and only that later date goes through Utility.totalDateFormat, so year Y shows
        // as Y followed by the formatted Y+1.
        year = "" + cal.get(Calendar.YEAR);
        cal.add(Calendar.YEAR, 1);

        String totalYear = year + "-" + Utility.totalDateFormat.format(cal.getTime());
        tv_cce_year.setText(getActivity().getString(R.string.year) + " : " + totalYear);
        tv_cce_basic_details_subtitle.setText(CceSurveyActivity.getSubtitleName(getActivity()));
        try {
            // The stored value may hold parts joined by "~"; with two or more parts the second is
            // shown, so "a~b" shows "b", otherwise the whole value is shown, and any exception
            // such as a null value is only printed.
            String[] randomList = CceSurveyActivity.cceInfo.getRandomNo().split("~");
            if (randomList.length > 1) {
                String randomValue = randomList[1];
                random_number.setText("" + randomValue);
            } else {
                random_number.setText("" + CceSurveyActivity.cceInfo.getRandomNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] khanaList = CceSurveyActivity.cceInfo.getKhanaNo().split("~");
            if (khanaList.length > 1) {
                String khanaNo = khanaList[1];
                khaana_number.setText("" + khanaNo);
            } else {
                khaana_number.setText("" + CceSurveyActivity.cceInfo.getKhanaNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered after the initial setText, so showing the value does not write it back; later
        // changes store only the displayed text, which drops any part before "~".
        random_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CceSurveyActivity.cceInfo.setRandomNo(random_number.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        khaana_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CceSurveyActivity.cceInfo.setKhanaNo(khaana_number.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Choosing a suggestion hides the soft keyboard; the text watcher below has already
        // handled the new text.
        et_cce_serve_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_cce_serve_number.getWindowToken(), 0);
            }
        });

        // Runs on every keystroke and on every setText; setKhasraDetails runs first and may clear
        // the farmer name, then the trimmed text is stored as both the khasra number and the
        // updated khasra number.
        et_cce_serve_number.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setKhasraDetails(et_cce_serve_number.getText().toString().trim());
                CceSurveyActivity.cceInfo.setKhasraNo(et_cce_serve_number.getText().toString().trim());
                CceSurveyActivity.cceInfo.setUpdatedKhasraNo(et_cce_serve_number.getText().toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        adapterVillageList = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, villageNameList);
        sp_cce_cce_village_name.setAdapter(adapterVillageList);

        sp_season_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long map_id) {
                CceSurveyActivity.cceSurveyDataObj.setSeasonName(sp_season_list.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selecting a village also fires once for the initial or restored selection, which is how
        // the khasra lists get loaded when the page opens.
        sp_cce_cce_village_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long map_id) {
                // Position 0 restores the record's own village, khasra and landowner and empties
                // the village in the survey data, then reloads khasras only if the record has a
                // village code.
                if (sp_cce_cce_village_name.getSelectedItemPosition() == 0) {
                    mKhasraList.clear();
                    mkhasraFarmerNameList.clear();
                    mkhasraFarmerLandAreaList.clear();
                    et_cce_village_name.setText((CceSurveyActivity.cceInfo == null) ? "" : CceSurveyActivity.cceInfo.getVillNameH());
                    // Setting the khasra text fires its watcher with the just-cleared lists, which
                    // blanks the farmer name, so the landowner name must be set after this line.
                    et_cce_serve_number.setText((CceSurveyActivity.cceInfo.getKhasraNo() == null) ? "" : CceSurveyActivity.cceInfo.getKhasraNo());
                    et_cce_farmer_name.setText((CceSurveyActivity.cceInfo.getLandownerName() == null) ? "" : CceSurveyActivity.cceInfo.getLandownerName());
                    et_operational_size_of_holding_farmer.setText("");
                    CceSurveyActivity.cceSurveyDataObj.setVillageName("");
                    CceSurveyActivity.cceSurveyDataObj.setVillageCode("");
                    if (CceSurveyActivity.cceInfo.getVillageCode() != null && !CceSurveyActivity.cceInfo.getVillageCode().equalsIgnoreCase("")) {
                        Map<String, ArrayList<String>> khasraList = mydb.getKhasraNumberListWithDetail(CceSurveyActivity.cceInfo.getVillageCode());
                        // Only a non-empty khasra result sets the updated village code, the
                        // suggestion adapter and the survey village; otherwise the survey village
                        // stays empty and no suggestions are offered.
                        if (khasraList.get("khasraList") != null && khasraList.get("khasraList").size() > 0) {
                            CceSurveyActivity.cceInfo.setUdatedVillageCode(CceSurveyActivity.cceInfo.getVillageCode());
                            mKhasraList = khasraList.get("khasraList");
                            mkhasraFarmerNameList = khasraList.get("khasraFarmerNameList");
                            mkhasraFarmerLandAreaList = khasraList.get("khasraFarmerLandAreaList");
                            adapterKhasraList = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mKhasraList);
                            et_cce_serve_number.setThreshold(0);
                            et_cce_serve_number.setAdapter(adapterKhasraList);
                            CceSurveyActivity.cceSurveyDataObj.setVillageName(CceSurveyActivity.cceInfo.getVillNameH());
                            CceSurveyActivity.cceSurveyDataObj.setVillageCode(CceSurveyActivity.cceInfo.getVillageCode());
                        }
                    }
                }

                if (sp_cce_cce_village_name.getSelectedItemPosition() != 0) {
                    // Position 0 is the "other village" entry, so spinner positions are shifted by one
                    VillageDto item = villageList.get(sp_cce_cce_village_name.getSelectedItemPosition() - 1);
                    // For example position 3 maps to villageList.get(2); here the lists, adapter,
                    // updated village code and survey village are replaced whatever the khasra
                    // result holds.
                    Map<String, ArrayList<String>> khasraList = mydb.getKhasraNumberListWithDetail(item.getVillagecode());
                    CceSurveyActivity.cceInfo.setUdatedVillageCode(item.getVillagecode());
                    mKhasraList = khasraList.get("khasraList");
                    mkhasraFarmerNameList = khasraList.get("khasraFarmerNameList");
                    mkhasraFarmerLandAreaList = khasraList.get("khasraFarmerLandAreaList");
                    adapterKhasraList = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mKhasraList);
                    et_cce_serve_number.setThreshold(0);
                    et_cce_serve_number.setAdapter(adapterKhasraList);
                    et_cce_village_name.setText(item.getVillagename());
                    CceSurveyActivity.cceSurveyDataObj.setVillageName(item.getVillagename());
                    CceSurveyActivity.cceSurveyDataObj.setVillageCode(item.getVillagecode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Indexes from the season array are used as spinner positions, so the spinner must list
        // its seasons in the same order; a saved name matching nothing leaves the current
        // selection, and with no saved name the spinner's default is stored.
        if (CceSurveyActivity.cceSurveyDataObj.getSeasonName() != null) {
            String[] seasonList = getResources().getStringArray(R.array.cce_name_of_season_list);
            for (int i = 0; i < seasonList.length; i++) {
                if (seasonList[i].equalsIgnoreCase(CceSurveyActivity.cceSurveyDataObj.getSeasonName())) {
                    sp_season_list.setSelection(i);
                    break;
                }
            }
        } else {
            CceSurveyActivity.cceSurveyDataObj.setSeasonName(sp_season_list.getSelectedItem().toString());
        }

        // A matching village code selects position i + 1 and the listener above then loads that
        // village's khasras; with no match or no code the spinner stays at position 0 and the
        // other-village branch runs.
        if (CceSurveyActivity.cceSurveyDataObj.getVillageCode() != null) {
            for (int i = 0; i < villageList.size(); i++) {
                if (villageList.get(i).getVillagecode().equalsIgnoreCase(CceSurveyActivity.cceSurveyDataObj.getVillageCode())) {
                    int pos = i + 1;
                    sp_cce_cce_village_name.setSelection(pos);
                    break;
                }
            }

        }
        tvSeasonName.setText((CceSurveyActivity.cceInfo.getNotificationSeason() == null) ? "" : CceSurveyActivity.cceInfo.getNotificationSeason());
        et_cce_village_name.setText((CceSurveyActivity.cceInfo == null) ? "" : CceSurveyActivity.cceInfo.getVillNameH());
        et_cce_village_name.setText((CceSurveyActivity.cceInfo == null) ? "" : CceSurveyActivity.cceInfo.getVillNameH());
        et_cce_village_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Order matters here as in the position-0 branch: setting the khasra text runs
        // setKhasraDetails, which may blank the farmer name, so the landowner name is written
        // afterwards; the area field always starts empty.
        et_cce_serve_number.setText((CceSurveyActivity.cceInfo.getKhasraNo() == null) ? "" : CceSurveyActivity.cceInfo.getKhasraNo());
        et_cce_farmer_name.setText((CceSurveyActivity.cceInfo.getLandownerName() == null) ? "" : CceSurveyActivity.cceInfo.getLandownerName());
        et_operational_size_of_holding_farmer.setText("");

        // Registered after the initial setText, so loading does not copy the name; later edits,
        // including those made by setKhasraDetails, store the trimmed name in the survey data.
        et_cce_farmer_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CceSurveyActivity.cceSurveyDataObj.setFarmerName(et_cce_farmer_name.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Parallel lists: index k of each describes the same khasra. A village selection replaces them
     * with the lists from the database map rather than filling these objects.
     */
    private ArrayList<String> mKhasraList = new ArrayList<>();
    private ArrayList<String> mkhasraFarmerNameList = new ArrayList<>();
    private ArrayList<String> mkhasraFarmerLandAreaList = new ArrayList<>();

    /**
     * Only an exact match counts: with mKhasraList ["12", "15"] and text "15", index 1 supplies
     * both the name and the area, while partial text such as "1" matches nothing and clears both;
     * with duplicate numbers indexOf picks the first.
     */
    private void setKhasraDetails(final String tvServeNo) {

        if (tvServeNo != null && !tvServeNo.equalsIgnoreCase("") && mKhasraList.contains(tvServeNo)) {
            et_cce_farmer_name.setText(mkhasraFarmerNameList.get(mKhasraList.indexOf(tvServeNo)));
            et_operational_size_of_holding_farmer.setText(mkhasraFarmerLandAreaList.get(mKhasraList.indexOf(tvServeNo)));
            CceSurveyActivity.cceSurveyDataObj.setFarmerName(et_cce_farmer_name.getText().toString().trim());

            // Stored as the trimmed area, "§", then the unit spinner's text, for example "2.5§"
            // followed by the unit; an empty area stores an empty string with no unit.
            String operationSazeOfHoldingFarmer = (!et_operational_size_of_holding_farmer.getText().toString().trim().equalsIgnoreCase("")) ?
                    et_operational_size_of_holding_farmer.getText().toString().trim() + "§" + sp_operational_size_of_holding_farmer.getSelectedItem().toString()
                    : "";
            CceSurveyActivity.cceSurveyDataObj.setOperationSizeOfHoldingFarmer(operationSazeOfHoldingFarmer);

        } else {

            // Clearing the name field also fires the farmer-name watcher, and the name is then
            // stored again as the empty trimmed text.
            et_cce_farmer_name.setText("");
            et_operational_size_of_holding_farmer.setText("");
            CceSurveyActivity.cceSurveyDataObj.setFarmerName(et_cce_farmer_name.getText().toString().trim());
            CceSurveyActivity.cceSurveyDataObj.setOperationSizeOfHoldingFarmer("");
        }
    }


    /**
     * Rebuilds the holding string from the current field and unit spinner, because neither has a
     * listener here, so an area typed by hand or a unit changed alone reaches the survey data only
     * through this call.
     */
    public void saveData() {
        String operationSeasonOfHoldingFarmer = (!et_operational_size_of_holding_farmer.getText().toString().trim().equalsIgnoreCase("")) ?
                et_operational_size_of_holding_farmer.getText().toString().trim() + "§" + sp_operational_size_of_holding_farmer.getSelectedItem().toString()
                : "";
        CceSurveyActivity.cceSurveyDataObj.setOperationSizeOfHoldingFarmer(operationSeasonOfHoldingFarmer);
        Log.e("saved", "basic details");
    }

}
