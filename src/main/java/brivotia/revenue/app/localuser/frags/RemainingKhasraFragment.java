/*
 * Lists the village's land records for the land type picked in a radio group, and lets the user
 * tick records before opening a data-entry screen. Records are fetched by
 * VillageListActivity.BHU_CODE. The two named land types go through the land-type query with "50",
 * any other choice goes through the Other query, "Show all" passes "All", and the search button
 * queries by khasra. Ticked records are kept in the static KhasraListAdapter.selectedList, which
 * is cleared when the list is replaced by a land-type change, show-all or onResume. The floating
 * button opens FilledKhasraDetailActivity for one selection and SelectedKhasraActivity for more.
 */
package brivotia.revenue.app.localuser.frags;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
    Intent intent;
    DatabaseHelper helper;
    /**
     * Backs the adapter set most recently. The row click handler reads records from it by
     * position.
     */
    public ArrayList<LandRecordDto> mList;
    ListView listViewWithCheckbox;
    String villageCode = "", rowLimit = "", villageName = "", strLandType = "", selectedRbText = "";
    /**
     * Set from the selection size each time the fill button is tapped.
     */
    public static int selectedCount;
    RadioGroup radioGroup;
    EditText edtSearch;
    Button imgSearch, btnShowAllKhasra;
    FloatingActionButton btnFillKhasra;
    KhasraListAdapter adapter;
    View snackbar;
    /**
     * Kept so setList can unregister the previous watcher before adding a new one. setList runs
     * from both onCreateView and onResume, and without the removal each call would stack another
     * listener.
     */
    TextWatcher searchWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khasra_list, container, false);
        intent = getActivity().getIntent();
        // inIt must run first, because setList needs the ListView, search field, helper and
        // initial mList that inIt sets up.
        inIt(view);
        setList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selections refer to records of the list about to be replaced, so they are dropped
        // before reloading.
        KhasraListAdapter.selectedList.clear();
        if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50", "");
        } else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }

        setList();
    }

    private void setList() {
        // The old scroll state is saved before the adapter swap and restored after it, so
        // reloading on resume keeps the visible position.
        Parcelable listState = listViewWithCheckbox.onSaveInstanceState();
        KhasraListAdapter adapter = new KhasraListAdapter(getActivity(), mList, "");
        adapter.notifyDataSetChanged();
        listViewWithCheckbox.setAdapter(adapter);
        listViewWithCheckbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox chk = (CheckBox) view.findViewById(R.id.check_farmer);
                LandRecordDto dto = mList.get(position);

                // Tapping a ticked row unticks it and removes its record. Tapping an unticked row
                // adds it unless that would mix geo-tagged and other records. With A (isgeotag
                // "No") selected, tapping B ("Yes") is refused. With nothing selected, B is
                // accepted, and a later tap on C ("No") finds B in the scan and is refused. A
                // value that is neither "Yes" nor "No" is added without checks.
                if (chk.isChecked()) {
                    dto.setSelected(false);
                    chk.setChecked(false);
                    KhasraListAdapter.selectedList.remove(dto);
                } else {
                    if (KhasraListAdapter.selectedList.size() > 0 && dto.getIsgeotag().equalsIgnoreCase("Yes")) {
                        AppRequestQueueController.showSnack("यह खसरा जिओ-टैग सर्वे हेतु संरक्षित हैं कृपया इसका सर्वे अलग से करें.", snackbar, false);
                    } else if (KhasraListAdapter.selectedList.size() > 0 && dto.getIsgeotag().equalsIgnoreCase("No")) {
                        boolean isGeoTagSelected = false;
                        // Reached only for a "No" record when something is already selected. A
                        // single geo-tagged record in the selection blocks it.
                        for (LandRecordDto selectedDto : KhasraListAdapter.selectedList) {
                            if (selectedDto.getIsgeotag().contains("Yes")) {
                                isGeoTagSelected = true;
                                AppRequestQueueController.showSnack("जिओटैग डिजिटल क्रॉप सर्वे खसरों के साथ अन्य खसरे नहीं भरे जा सकते.", snackbar, false);
                                break;
                            }
                        }
                        if (!isGeoTagSelected) {
                            dto.setSelected(true);
                            chk.setChecked(true);
                            KhasraListAdapter.selectedList.add(dto);
                        }
                    } else {
                        dto.setSelected(true);
                        chk.setChecked(true);
                        KhasraListAdapter.selectedList.add(dto);
                    }

                }
            }
        });
        listViewWithCheckbox.onRestoreInstanceState(listState);
        if (searchWatcher != null) {
            edtSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only clearing the field triggers a reload, which goes through the land-type
                // query for strLandType with "50" into a new adapter. Typing text does nothing
                // here, because searching is done by the button.
                if (s.toString().equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50", "");
                    RemainingKhasraFragment.this.adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");

                    listViewWithCheckbox.setAdapter(RemainingKhasraFragment.this.adapter);
                    RemainingKhasraFragment.this.adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtSearch.addTextChangedListener(searchWatcher);

    }

    private void inIt(View view) {
        // The anchor view that showSnack uses for the geo-tag messages.
        snackbar = view.findViewById(R.id.snackbar);

        radioGroup = view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing first keeps selections made under the previous land type out of the new
                // list.
                KhasraListAdapter.selectedList.clear();
                RadioButton radioButton = group.findViewById(checkedId);
                selectedRbText = radioButton.getText().toString();
                strLandType = selectedRbText;
                // Other options load the "Other" records, as onResume does.
                if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {

                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50", "");
                    adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");

                    listViewWithCheckbox.setAdapter(adapter);

                } else {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
                    adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");
                    listViewWithCheckbox.setAdapter(adapter);
                }
            }
        });
        // Reads the radio button the layout checks at inflation. The layout must check one,
        // because with none checked the id is -1, findViewById returns null and getText throws.
        View radioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());
        selectedRbText = ((RadioButton) radioButton).getText().toString();
        Log.e("selectedRbText", selectedRbText);
        listViewWithCheckbox = (ListView) view.findViewById(R.id.list_view_with_checkbox);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        imgSearch = (Button) view.findViewById(R.id.btn_search);
        btnFillKhasra = (FloatingActionButton) view.findViewById(R.id.btn_fill_khasra);
        mList = new ArrayList<>();
        btnShowAllKhasra = view.findViewById(R.id.btn_show_all);
        btnShowAllKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KhasraListAdapter.selectedList.clear();
                mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "All", "");
                adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");

                listViewWithCheckbox.setAdapter(adapter);
            }
        });
        btnFillKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intents carry only the village name, code and land type. The chosen records
                // themselves stay in KhasraListAdapter.selectedList.
                selectedCount = KhasraListAdapter.selectedList.size();
                if (selectedCount == 0) {
                    Toast.makeText(getActivity(), "जानकारी भरने हेतु खसरा चुनें", Toast.LENGTH_SHORT).show();
                } else if (selectedCount == 1) {
                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "KhasraListActivity");
                    intent.putExtra("VILLAGE_NAME", villageName);
                    intent.putExtra("VILLAGE_CODE", villageCode);
                    intent.putExtra("LAND_TYPE", strLandType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SelectedKhasraActivity.class);
                    intent.putExtra("ACTIVITY", "KhasraListActivity");
                    intent.putExtra("VILLAGE_NAME", villageName);
                    intent.putExtra("VILLAGE_CODE", villageCode);
                    intent.putExtra("LAND_TYPE", strLandType);
                    startActivity(intent);
                }
            }
        });
        // None of the listeners above runs before inIt returns, so assigning the helper here still
        // comes before every use, including the initial load just below.
        helper = DatabaseHelper.getInstance(getActivity());
        intent = getActivity().getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        // The initial land type is the checked radio button's text, so the first load follows the
        // layout's default choice.
        strLandType = selectedRbText;
        if (strLandType.equalsIgnoreCase("निजी/संस्था") || strLandType.equalsIgnoreCase("शासकीय")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50", "");
        } else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchKhasra = edtSearch.getText().toString();
                // An empty field keeps the current mList. The adapter is rebuilt either way, and
                // the selection is left as it was.
                if (!searchKhasra.equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordUsingBhucodeKhasra(VillageListActivity.BHU_CODE, searchKhasra, strLandType);
                }
                adapter = new KhasraListAdapter(getActivity(), mList, "खसरा वार");

                listViewWithCheckbox.setAdapter(adapter);
            }
        });
        TextView txtAppVersion = view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n" +"3.9.4");
    }
}
