/*
 * Lists a village's land records from the local database, lets the user tick rows into the static
 * `selectedList` shared with `KhasraListAdapter`, and hands the selection on to the next screen.
 * `inIt` runs first. It finds the views, registers the listeners, reads the village extras and the
 * checked radio label, and does the first load into `mList`. `setList` then builds the adapter,
 * the row-click selection rules and the search-text watcher. Radio changes, the show-all button,
 * the search button and `onResume` each reload `mList` and replace the adapter, and most of them
 * also clear the selection.
 */
package brivotia.revenue.app.girdavari.fragment;

import static brivotia.revenue.app.girdavari.adapter.KhasraListAdapter.selectedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppRequestQueueController;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectedKhasraActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class RemainingKhasraFragment extends Fragment {
    EditText edtSearch;
    Button imgSearch,btnShowAllKhasra;
    DatabaseHelper helper;
    ListView listViewWithCheckbox;
    FloatingActionButton btnFillKhasra;
    Intent intent;
    /**
     * Holds the records the list currently shows and is replaced, not mutated, by each reload; row
     * clicks index into it by position, so it must be the same list the current adapter was built
     * on.
     */
    public ArrayList<LandRecordDto> mList;
    KhasraListAdapter adapter;
    /**
     * `strLandType` decides which query runs: the two land-type labels use the land-type query and
     * any other label uses the "Other" query; `selectedRbText` is the text of the checked radio
     * button that feeds it.
     */
    String villageCode = "", rowLimit = "",villageName="",strLandType="", selectedRbText="";
    RadioGroup radioGroup;
    View snackbar;
    TextWatcher searchWatcher;
    /**
     * Static, and written only when the fill button is pressed, so it holds the selection size at
     * the moment the next screen was opened.
     */
    public static int selectedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khasra_list, container, false);
        intent = getActivity().getIntent();
        // Must run before `setList`, which needs the list view, `edtSearch`, `helper` and `mList`
        // that `inIt` assigns.
        inIt(view);
        setList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt below from fresh records, so the shared selection is emptied to
        // keep it from pointing at rows that no longer show as checked.
        selectedList.clear();
        if(strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            // Passes "50" as the third argument, where the show-all button passes "All".
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType, "50", "");
        }else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }
        setList();
    }

    private void setList() {
        // Scroll state is saved before the adapter is swapped and restored after it, so replacing
        // the adapter does not jump the list back to the top.
        Parcelable instance = listViewWithCheckbox.onSaveInstanceState();
        // Built with an empty third argument; every other reload in this class passes the "खसरा
        // वार" string instead.
        adapter = new KhasraListAdapter(getActivity(), mList,"");
        adapter.notifyDataSetChanged();
        listViewWithCheckbox.setAdapter(adapter);

        listViewWithCheckbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CheckBox check_farmer = (CheckBox) view.findViewById(R.id.check_farmer);
                // The tapped position is read from `mList`, not from the adapter, so this relies
                // on the adapter having been built from the current `mList`.
                LandRecordDto item = mList.get(position);

                boolean bo = false;
                // Tapping an already checked row unchecks it and removes its record from the
                // shared selection, whatever its geotag flag.
                if (check_farmer.isChecked() == true) {
                    item.setSelected(false);
                    check_farmer.setChecked(false);
                    selectedList.remove(item);
                } else if (selectedList.size() > 0 && item.getIsgeotag().equalsIgnoreCase("Yes")) {
                    AppRequestQueueController.showSnack("यह खसरा जिओ-टैग डिजिटल क्रॉप सर्वे  हेतु संरक्षित हैं कृपया इसका सर्वे  अलग से करें.", snackbar, false);

                } else {
                    // geotagged khasras cannot be combined with other khasras
                    if (selectedList.size() > 0 && item.getIsgeotag().equalsIgnoreCase("No")) {

                        // Scans the current selection for any geotagged record; one hit refuses
                        // the new "No" record, shows the snackbar and stops the scan.
                        for (LandRecordDto model : selectedList) {
                            if (model.getIsgeotag().contains("Yes")) {
                                AppRequestQueueController.showSnack("जिओटैग डिजिटल क्रॉप सर्वे खसरों के साथ अन्य खसरे नहीं भरे जा सकते.", snackbar, false);
                                bo = true;
                                break;
                            }
                        }
                        // `bo` is true only when the scan above found a geotagged record, so the
                        // row is added only when none was found.
                        if (bo) {
                        } else {
                            item.setSelected(true);
                            check_farmer.setChecked(true);
                            selectedList.add(item);
                        }

                    } else {
                        // Reached when the selection is empty, or the flag is neither "Yes" nor
                        // "No". For example, the first tap on any unchecked row lands here and
                        // adds it.
                        item.setSelected(true);
                        check_farmer.setChecked(true);
                        selectedList.add(item);
                    }
                }

            }
        });
        listViewWithCheckbox.onRestoreInstanceState(instance);
        // `setList` runs from both `onCreateView` and `onResume`, so the old watcher is detached
        // first; without this, every resume would stack one more watcher on the search field.
        if (searchWatcher != null) {
            edtSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing does not filter anything; only clearing the field reloads the default
                // list. Searching by text happens through the search button.
                if (s.toString().equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType, "50", "");
                    adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtSearch.addTextChangedListener(searchWatcher);
    }

    private void inIt(View view) {
        snackbar=view.findViewById(R.id.snackbar);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing land type always clears the selection and reloads the list. Labels other
                // than the two land-type labels load the "Other" records.
                selectedList.clear();
                // Labels other than the two land-type labels load the "Other" records.
                final RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                selectedRbText = radioButton.getText().toString();
                strLandType = selectedRbText;
                if(strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")){
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType,"50", "");
                    adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                }else {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
                    adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                }

            }
        });
        // Reads the radio button checked in the layout at inflation; if none were checked, the id
        // would be -1, the lookup would return null and this line would throw.
        selectedRbText = ((RadioButton)view.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        Log.e("selectedRbText",selectedRbText);
        listViewWithCheckbox = (ListView) view.findViewById(R.id.list_view_with_checkbox);

        imgSearch = (Button) view.findViewById(R.id.imgSearch);
        btnFillKhasra = (FloatingActionButton) view.findViewById(R.id.btn_fill_khasra);
        // Placeholder only; it is replaced by one of the queries further down once `helper` is
        // set.
        mList = new ArrayList<>();
        btnShowAllKhasra = (Button) view.findViewById(R.id.btn_show_all);
        btnShowAllKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedList.clear();
                // Uses the land-type query with "All" instead of "50", and always that query, even
                // when a non-land-type label is selected.
                mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType, "All", "");
                adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                listViewWithCheckbox.setAdapter(adapter);
            }
        });

        btnFillKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero selections only shows a toast. One opens the detail screen, and two or more
                // open the multi-selection screen. Both screens get the same four extras.
                selectedCount = selectedList.size();
                if (selectedCount == 0) {
                    Toast.makeText(getActivity(), "जानकारी भरने हेतु खसरा चुनें", Toast.LENGTH_SHORT).show();
                } else if (selectedCount == 1) {
                    Intent detailIntent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    detailIntent.putExtra("ACTIVITY", "KhasraListActivity");
                    detailIntent.putExtra("VILLAGE_NAME", villageName);
                    detailIntent.putExtra("VILLAGE_CODE", villageCode);
                    detailIntent.putExtra("LAND_TYPE", strLandType);
                    startActivity(detailIntent);
                } else {
                    Intent selectedIntent = new Intent(getActivity(), SelectedKhasraActivity.class);
                    selectedIntent.putExtra("ACTIVITY", "KhasraListActivity");
                    selectedIntent.putExtra("VILLAGE_NAME", villageName);
                    selectedIntent.putExtra("VILLAGE_CODE", villageCode);
                    selectedIntent.putExtra("LAND_TYPE", strLandType);
                    startActivity(selectedIntent);
                }
            }
        });




        // The listeners above call `helper` only when they fire, so setting it this late still
        // comes before any of them can run.
        helper = DatabaseHelper.getInstance(getActivity());
        intent = getActivity().getIntent();
        // These extras are only forwarded to the next screens; every query in this class keys on
        // `VillageListActivity.BHU_CODE` instead.
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        strLandType = selectedRbText;
        if(strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType, "50", "");
        }else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty search field `mList` is kept as is, but the adapter is still
                // rebuilt from it.
                String strKhasra = edtSearch.getText().toString();
                if (!strKhasra.equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordUsingBhucodeKhasra(VillageListActivity.BHU_CODE, strKhasra,strLandType);
                }
                adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                listViewWithCheckbox.setAdapter(adapter);

            }
        });
        TextView txtVersion = (TextView) view.findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");
    }

}
