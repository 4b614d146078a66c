/*
 * Shows a village's khasra land records in a checkable list, filtered by a land-type radio choice,
 * and hands the chosen records to a detail screen. onCreateView runs inIt to bind views, wire
 * listeners and load the first list from the database helper. setList then binds that list and
 * attaches the row-tap and search-text handlers, and onResume reloads and rebinds the same way.
 * Row taps, the radio group, the show-all button and the fill button all read or write the static
 * selectedList on KhasraListAdapter, which is the one shared record of what is picked. Each reload
 * replaces mList and builds a new adapter rather than updating the old one.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.dashboard.AppRequestQueueController;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectedKhasraActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class KhasraListFragment extends Fragment {

    RadioGroup radioGroup;
    FloatingActionButton btnFillKhasra;
    EditText edtSearch;
    ListView listViewWithCheckbox;
    DatabaseHelper helper;
    KhasraListAdapter adapter;
    Intent intent;
    /**
     * Holds the records currently bound to the list. The row-tap handler looks records up in it by
     * position, so it has to match the list the current adapter was built from.
     */
    public ArrayList<LandRecordDto> mList;
    String villageCode = "";
    String rowLimit = "";
    String villageName = "";
    String strLandType = "";
    String selectedRbText = "";
    View snackbar;
    TextWatcher searchWatcher;
    /**
     * Set to the size of the shared selection each time the fill button is pressed, before the
     * next screen is started.
     */
    public static int selectedCount;
    Button btnShowAllKhasra, imgSearch;

    public KhasraListFragment() {
    }

    /**
     * inIt must run before setList, since setList uses the list view, search field and mList that
     * inIt assigns.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(brivotia.revenue.app.R.layout.fragment_khasra_list, container, false);
        intent = getActivity().getIntent();
        inIt(v);
        setList();
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the filter menu below is inflated and its item taps reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(brivotia.revenue.app.R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The all and crops items both pass an empty diverted filter, so they load the same rows;
        // only the diverted item passes "YES".
        if (id == brivotia.revenue.app.R.id.all) {
            setListView("");//for limit =50
        }
        if (id == brivotia.revenue.app.R.id.diverted) {
            setListView("YES");//for limit =50
        }
        if (id == brivotia.revenue.app.R.id.crops) {
            setListView("");//for limit =50
        }
        return super.onOptionsItemSelected(item);
    }

    private void setListView(String dt_diverted) {
        // Uses the radio-chosen land type and "50" as the third argument. The new adapter replaces
        // the old one, while the shared selection is left as it was.
        mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType,"50",dt_diverted);
        adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
        listViewWithCheckbox.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        KhasraListAdapter.selectedList.clear(); // to clear arraylist other wise last selected array is set
        // Same branch as the radio handler: the two named land types use the limited land-type
        // query, and any other label uses the "Other" query.
        if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType,"50","");//for limit =50
        }else{
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }

        setList();
    }

    private void setList() {
        // The scroll position is saved before setAdapter and restored after the listeners are set,
        // so rebinding on resume keeps the user's place in the list.
        Parcelable state = listViewWithCheckbox.onSaveInstanceState();
        KhasraListAdapter listAdapter = new KhasraListAdapter(getActivity(), mList, "");
        listAdapter.notifyDataSetChanged();
        listViewWithCheckbox.setAdapter(listAdapter);
        // A tap toggles the row's checkbox and its membership in the shared selection. A geotagged
        // record ("Yes") can only start a selection, and a "No" record cannot join a selection
        // that holds a geotagged one. Example: tap an undiverted "Yes" row on an empty selection
        // and it is added; tapping a "No" row next finds that "Yes" in the loop below and is
        // refused with a snackbar.
        listViewWithCheckbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The checkbox is read from the tapped row view, so its checked state, not the
                // model flag, decides whether this tap selects or deselects.
                CheckBox CheckValue = (CheckBox) view.findViewById(brivotia.revenue.app.R.id.check_farmer);
                int selectBoxCounter = 0;
                LandRecordDto model = mList.get(position);
                if (CheckValue.isChecked()) {
                    model.setSelected(false);
                    CheckValue.setChecked(false);
                    KhasraListAdapter.selectedList.remove(model);
                } else {
                    // Refused only when something is already picked; with an empty selection a
                    // geotagged record falls through to the final else and can be added.
                    if (KhasraListAdapter.selectedList.size() > 0 && model.getIsgeotag().equalsIgnoreCase("Yes")) {
                        AppRequestQueueController.showSnack("यह खसरा जिओ-टैग डिजिटल क्रॉप सर्वे हेतु संरक्षित हैं कृपया इसका सर्वे अलग से करें.", snackbar, false);
                    } else {
                        if (KhasraListAdapter.selectedList.size() > 0 && model.getIsgeotag().equalsIgnoreCase("No")) {
                            for (LandRecordDto landDto : KhasraListAdapter.selectedList) {
                                if (landDto.getIsgeotag().contains("Yes")) {
                                    AppRequestQueueController.showSnack("जिओटैग डिजिटल क्रॉप सर्वे खसरों के साथ अन्य खसरे नहीं भरे जा सकते.", snackbar, false);
                                    selectBoxCounter = 1;
                                    break;
                                }
                            }
                            // Stays 0 only when the loop found no geotagged record among those
                            // already picked.
                            if (selectBoxCounter == 0) {
                                if (model.getIs_diverted().equalsIgnoreCase("YES")) {
                                    Toast.makeText(getActivity(), "डायवर्टेड खसरे में जानकारी नहीं भरी जा सकती", Toast.LENGTH_SHORT).show();
                                    // Returns early so the checkbox stays unchecked; the other
                                    // diverted branch below reaches the same result without a
                                    // return.
                                    return;
                                }
                                model.setSelected(true);
                                CheckValue.setChecked(true);
                                KhasraListAdapter.selectedList.add(model);
                            }
                        } else {
                            // Reached with an empty selection, or when the record's geotag value
                            // is neither "Yes" nor "No".
                            if (model.getIs_diverted().equalsIgnoreCase("YES")) {
                                Toast.makeText(getActivity(), "डायवर्टेड खसरे में जानकारी नहीं भरी जा सकती", Toast.LENGTH_SHORT).show();
                            } else {
                                model.setSelected(true);
                                CheckValue.setChecked(true);
                                KhasraListAdapter.selectedList.add(model);
                            }
                        }
                    }
                }
            }
        });
        listViewWithCheckbox.onRestoreInstanceState(state);

        // Removes the watcher from an earlier setList call so that each onResume does not stack
        // another watcher on the same field.
        if (searchWatcher != null) {
            edtSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String status = charSequence.toString();
                // Only clearing the field reloads; typing does nothing here, and a non-empty
                // search runs only from the search button. The reload always uses the land-type
                // query with the current label and "50".
                if (status.equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50","");
                    adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        edtSearch.addTextChangedListener(searchWatcher);
    }

    private void inIt(View v) {
        snackbar = v.findViewById(brivotia.revenue.app.R.id.snackbar);
        radioGroup = (RadioGroup) v.findViewById(brivotia.revenue.app.R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each picked record's selected flag is cleared before the list is emptied, so no
                // record keeps that flag once the land type changes.
                for (LandRecordDto landDto : KhasraListAdapter.selectedList) {
                    landDto.setSelected(false);
                }
                KhasraListAdapter.selectedList.clear();
                // find which radio button is selected
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                selectedRbText = radioButton.getText().toString();
                strLandType = selectedRbText;
                // Any other label loads the "Other" records, as onResume does.
                if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType,"50","");//for limit =50
                    adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                } else {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
                    adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                }
                listViewWithCheckbox.invalidateViews();
            }
        });
        // Requires a radio button checked in the layout: with none, the id is -1, findViewById
        // returns null and getText throws.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton btnSelected = (RadioButton) v.findViewById(selectedId);
        selectedRbText = btnSelected.getText().toString();
        Log.e("selectedRbText",selectedRbText);
        listViewWithCheckbox = (ListView) v.findViewById(brivotia.revenue.app.R.id.list_view_with_checkbox);
        edtSearch = (EditText) v.findViewById(brivotia.revenue.app.R.id.editText_search);
        imgSearch = (Button) v.findViewById(brivotia.revenue.app.R.id.img_search);
        btnFillKhasra = (FloatingActionButton) v.findViewById(brivotia.revenue.app.R.id.btn_fill_khasra);
        // An empty placeholder, replaced below once the helper is available.
        mList = new ArrayList<LandRecordDto>();
        btnShowAllKhasra = v.findViewById(brivotia.revenue.app.R.id.btn_show_all);
        btnShowAllKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KhasraListAdapter.selectedList.clear();
                // Passing "All" in place of "50" is the only difference from the other land-type
                // loads; the selection is emptied before the new list is bound.
                mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType,"All","");
                adapter = new KhasraListAdapter(getActivity(), mList,"खसरा वार");
                listViewWithCheckbox.setAdapter(adapter);
            }
        });
        btnFillKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One pick opens the detail screen with that record's geometry khasra number, and
                // two or more open the multi-khasra screen with an empty one. Village name and
                // code come from the host activity's intent and are null if it lacks those extras.
                selectedCount = KhasraListAdapter.selectedList.size();
                if (selectedCount == 0) {
                    Toast.makeText(getActivity(), "जानकारी भरने हेतु खसरा चुनें", Toast.LENGTH_SHORT).show();
                } else {
                    if (selectedCount == 1) {
                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "KhasraListActivity");
                        intent.putExtra("VILLAGE_NAME", villageName);
                        intent.putExtra("VILLAGE_CODE", villageCode);
                        intent.putExtra("LAND_TYPE", strLandType);
                        intent.putExtra("KhasraNumber_For_GEOM", KhasraListAdapter.selectedList.get(0).getKhasraNumber_For_GEOM());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SelectedKhasraActivity.class);
                        intent.putExtra("ACTIVITY", "KhasraListActivity");
                        intent.putExtra("VILLAGE_NAME", villageName);
                        intent.putExtra("VILLAGE_CODE", villageCode);
                        intent.putExtra("LAND_TYPE", strLandType);
                        intent.putExtra("KhasraNumber_For_GEOM", "");
                        startActivity(intent);
                    }
                }
            }
        });
        // Assigned only here, after the listeners that use it are set; this works because none of
        // them can fire before onCreateView returns.
        helper = DatabaseHelper.getInstance(getActivity());
        intent = getActivity().getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        strLandType = selectedRbText;

       // The initial load uses the label checked in the layout, with the same two-way branch as
       // the radio handler and onResume.
       if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE,strLandType,"50","");//for limit =50
        }else{
           mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);//for limit ALL
        }

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = edtSearch.getText().toString();
                // With an empty keyword mList is left as it is, so the button just rebinds the
                // rows already shown under a fresh adapter.
                if (!keyword.equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordUsingBhucodeKhasra(VillageListActivity.BHU_CODE,keyword,strLandType);
                }
                adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
                listViewWithCheckbox.setAdapter(adapter);
            }
        });

        TextView txt_app_version = (TextView) v.findViewById(brivotia.revenue.app.R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");

    }
}
