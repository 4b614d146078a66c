/*
 * Lists the land records (khasras) of a village in a checkbox list and lets the user pick which
 * ones to fill in. onCreateView runs inIt, which binds views, wires the listeners, reads the host
 * intent and loads the first list, and then setList, which installs the adapter, the row-selection
 * rules and the search watcher. The selection lives in the static KhasraListAdapter.selectedList,
 * so this fragment, the adapter and any other code reading that list all see the same picks. The
 * selection is cleared whenever the list is rebuilt from a radio button, the show-all button or
 * onResume. The fill button then opens one of two activities depending on how many records are
 * selected.
 */
package brivotia.revenue.app.localuser.frags;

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

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppRequestQueueController;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.SelectedKhasraActivity;

public class KhasraListFragment extends Fragment {
    ListView listViewWithCheckbox;
    FloatingActionButton btnFillKhasra;
    Button btnShowAllKhasra;
    EditText edtSearch;
    Button imgSearch;
    KhasraListAdapter adapter;
    /**
     * Set from the selection size each time the fill button is pressed; being public static, it
     * can be read without a reference to this fragment.
     */
    public static int selectedCount;
    /**
     * The records currently shown. Every reload replaces the reference rather than editing it, and
     * the row click handler looks rows up here by position.
     */
    public ArrayList<LandRecordDto> mList;
    DatabaseHelper helper;
    /**
     * villageCode and villageName come from the host intent and may be null if those extras are
     * absent; strLandType is the text of the checked radio button and picks which database query
     * runs.
     */
    String villageCode = "", rowLimit = "", villageName = "", strLandType = "";
    String selectedRbText = "";
    Intent intent;
    RadioGroup radioGroup;
    View snackbar;
    /**
     * Kept so setList can detach the previous watcher before adding a new one.
     */
    TextWatcher searchWatcher;

    /**
     * inIt must run before setList, because setList uses the list view, the search field and the
     * database helper that inIt assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khasra_list, container, false);
        intent = getActivity().getIntent();
        inIt(view);
        setList();

        return view;
    }

    /**
     * Turning on the options menu here is what lets onCreateOptionsMenu add the crop filter items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The fourth query argument acts as a filter: "all" and "crops" both pass an empty string,
     * while "diverted" passes "YES".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.all) {
            setListView("");
        }
        if (itemId == R.id.diverted) {
            setListView("YES");
        }
        if (itemId == R.id.crops) {
            setListView("");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike the other reloads, this always uses the land-type query, whatever land type is
     * selected, with the "50" value and the given crop filter.
     */
    private void setListView(String cropType) {
        mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50", cropType);
        adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
        listViewWithCheckbox.setAdapter(adapter);
    }

    /**
     * Clears the shared selection and reloads from the database when the fragment returns, for
     * example after a fill screen closes, so the checkboxes start empty again.
     */
    @Override
    public void onResume() {
        super.onResume();
        KhasraListAdapter.selectedList.clear();

        // The same two-way choice as in inIt: the two compared land-type labels use the limited
        // land-type query, and any other text uses the "Other" query.
        if (strLandType.equalsIgnoreCase("\u0928\u093f\u091c\u0940/\u0938\u0902\u0938\u094d\u0925\u093e") || strLandType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f")) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50","");
        } else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }
        setList();
    }

    /**
     * Rebuilds the adapter from mList, keeps the scroll offset, and reinstalls the click and
     * search listeners. It runs once from onCreateView and again on each onResume.
     */
    private void setList() {
        // TO MAINTAIN SCROLL POSITION
        Parcelable state = listViewWithCheckbox.onSaveInstanceState();

        // Held in a local variable, so the adapter field still refers to whatever the last reload
        // built.
        KhasraListAdapter adapter = new KhasraListAdapter(getActivity(), mList, "");
        adapter.notifyDataSetChanged();
        listViewWithCheckbox.setAdapter(adapter);


        // Tapping a row toggles its checkbox and keeps dto.isSelected and selectedList in step
        // with it, within the rules below.
        listViewWithCheckbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                CheckBox ckBx = view.findViewById(R.id.check_farmer);
                final LandRecordDto dto = mList.get(position);
                // An already checked row is always unchecked and removed, with no further checks.
                if (ckBx.isChecked()) {
                    dto.setSelected(false);
                    ckBx.setChecked(false);
                    KhasraListAdapter.selectedList.remove(dto);
                } else {
                    // A record whose geotag flag is "Yes" is refused when anything is already
                    // selected, so it can only be chosen as the first pick.
                    if (KhasraListAdapter.selectedList.size() > 0 && dto.getIsgeotag().equalsIgnoreCase("Yes")) {
                        AppRequestQueueController.showSnack("\u092f\u0939 \u0916\u0938\u0930\u093e \u091c\u093f\u0913-\u091f\u0948\u0917 \u0921\u093f\u091c\u093f\u091f\u0932 \u0915\u094d\u0930\u0949\u092a \u0938\u0930\u094d\u0935\u0947 \u0939\u0947\u0924\u0941 \u0938\u0902\u0930\u0915\u094d\u0937\u093f\u0924 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0907\u0938\u0915\u093e \u0938\u0930\u094d\u0935\u0947 \u0905\u0932\u0917 \u0938\u0947 \u0915\u0930\u0947\u0902.",snackbar,false);

                    } else if (KhasraListAdapter.selectedList.size() > 0 && dto.getIsgeotag().equalsIgnoreCase("No")) {
                        boolean isDigitalExists =false;
                        // A "No" record is refused if any record already selected is geotagged.
                        // For example, selecting a geotagged record first and then tapping a "No"
                        // record finds "Yes" here and shows the snackbar.
                        for (LandRecordDto item : KhasraListAdapter.selectedList) {
                            if (item.getIsgeotag().contains("Yes")) {
                                AppRequestQueueController.showSnack("\u091c\u093f\u0913\u091f\u0948\u0917 \u0921\u093f\u091c\u093f\u091f\u0932 \u0915\u094d\u0930\u0949\u092a \u0938\u0930\u094d\u0935\u0947 \u0916\u0938\u0930\u094b\u0902 \u0915\u0947 \u0938\u093e\u0925 \u0905\u0928\u094d\u092f \u0916\u0938\u0930\u0947 \u0928\u0939\u0940\u0902 \u092d\u0930\u0947 \u091c\u093e \u0938\u0915\u0924\u0947.",snackbar,false);
                                isDigitalExists = true;
                                break;
                            }
                        }
                        // Only after the geotag check passes is the diverted flag tested; a
                        // diverted record shows a toast and is never added.
                        if(!isDigitalExists) {
                            if (dto.getIs_diverted().equalsIgnoreCase("YES")) {
                                Toast.makeText(getActivity(), "\u0921\u093e\u092f\u0935\u0930\u094d\u091f\u0947\u0921 \u0916\u0938\u0930\u0947 \u092e\u0947\u0902 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0928\u0939\u0940\u0902 \u092d\u0930\u0940 \u091c\u093e \u0938\u0915\u0924\u0940", Toast.LENGTH_SHORT).show();
                            } else {
                                dto.setSelected(true);
                                ckBx.setChecked(true);
                                KhasraListAdapter.selectedList.add(dto);
                            }
                        }
                    } else {
                        // This branch is reached with an empty selection, or with a geotag value
                        // that is neither "Yes" nor "No", and applies only the diverted rule.
                        if (dto.getIs_diverted().equalsIgnoreCase("YES")) {
                            Toast.makeText(getActivity(), "\u0921\u093e\u092f\u0935\u0930\u094d\u091f\u0947\u0921 \u0916\u0938\u0930\u0947 \u092e\u0947\u0902 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0928\u0939\u0940\u0902 \u092d\u0930\u0940 \u091c\u093e \u0938\u0915\u0924\u0940", Toast.LENGTH_SHORT).show();
                        } else {
                            dto.setSelected(true);
                            ckBx.setChecked(true);
                            KhasraListAdapter.selectedList.add(dto);
                        }
                    }
                }
            }
        });


        //TO SET SCROLL POSITION
        listViewWithCheckbox.onRestoreInstanceState(state);



        // setList runs on every resume, so without this removal the watchers would pile up and
        // each would trigger its own reload.
        if (searchWatcher != null) {
            edtSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the field does anything: it restores the limited land-type list.
                // Searching by text is done by the search button instead.
                if (s.toString().equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50","");
                    KhasraListFragment.this.adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
                    listViewWithCheckbox.setAdapter(KhasraListFragment.this.adapter);
                    KhasraListFragment.this.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Binds the views and wires the radio group, show-all, fill and search listeners. It then
     * takes the land type from the initially checked radio button and loads the first mList, which
     * setList then shows.
     */
    private void inIt(View view) {
        snackbar = view.findViewById(R.id.snackbar);
        // FOR RELOADING FILTER
        radioGroup = view.findViewById(R.id.radio_group);
        // Each radio change clears the selection, because the records picked under one land type
        // are not in the new list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KhasraListAdapter.selectedList.clear();
                RadioButton button = group.findViewById(checkedId);
                selectedRbText = button.getText().toString();
                strLandType =selectedRbText;

                // Any other land type loads the "Other" records, as onResume does.
                if (strLandType.equalsIgnoreCase("\u0928\u093f\u091c\u0940/\u0938\u0902\u0938\u094d\u0925\u093e")  || strLandType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f") ) {
                    // RELOADING LIST WITH FILTER
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50","");
                    adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
                    listViewWithCheckbox.setAdapter(adapter);
                } else {
                    mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
                    adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
                    listViewWithCheckbox.setAdapter(adapter);
                }


            }
        });
        // The radio button checked in the layout decides the land type for the first load.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = view.findViewById(selectedId);
        selectedRbText = radioButton.getText().toString();
        Log.e("selectedRbText", selectedRbText);

        listViewWithCheckbox = view.findViewById(R.id.list_view_with_checkbox);
        edtSearch = view.findViewById(R.id.edt_search);
        imgSearch = view.findViewById(R.id.img_search);
        btnFillKhasra = view.findViewById(R.id.btn_fill_khasra);
        mList = new ArrayList<>();


        btnShowAllKhasra = view.findViewById(R.id.btn_show_all);
        btnShowAllKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                KhasraListAdapter.selectedList.clear();
                // Passes "All" where the other land-type loads pass "50", and keeps the current
                // land type.
                mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "All","");
                adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
                listViewWithCheckbox.setAdapter(adapter);
            }
        });

        btnFillKhasra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 0 selected a toast asks for a pick, with 1 selected the single-record
                // detail screen opens, and with more than 1 the multi-record screen opens.
                selectedCount = KhasraListAdapter.selectedList.size();
                if (selectedCount == 0) {
                    Toast.makeText(getActivity(), "\u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u092d\u0930\u0928\u0947 \u0939\u0947\u0924\u0941 \u0916\u0938\u0930\u093e \u091a\u0941\u0928\u0947\u0902", Toast.LENGTH_SHORT).show();
                } else if (selectedCount == 1) {
                    // Only the single-record path passes that record's geometry key, read from
                    // position 0 of the shared selection.
                    Intent i = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    i.putExtra("ACTIVITY", "KhasraListActivity");
                    i.putExtra("VILLAGE_NAME", villageName);
                    i.putExtra("VILLAGE_CODE", villageCode);
                    i.putExtra("LAND_TYPE", strLandType);
                    i.putExtra("KhasraNumber_For_GEOM", KhasraListAdapter.selectedList.get(0).getKhasraNumber_For_GEOM());
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), SelectedKhasraActivity.class);
                    i.putExtra("ACTIVITY", "KhasraListActivity");
                    i.putExtra("VILLAGE_NAME", villageName);
                    i.putExtra("VILLAGE_CODE", villageCode);
                    i.putExtra("LAND_TYPE", strLandType);
                    // With several records the geometry key is left empty, so the target screen
                    // has to work from the shared selection instead.
                    i.putExtra("KhasraNumber_For_GEOM", "");
                    startActivity(i);

                }
            }
        });
        // The helper is assigned here, after the listeners that use it, which is fine because they
        // only run later on user action.
        helper = DatabaseHelper.getInstance(getActivity());
        intent = getActivity().getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        strLandType = selectedRbText;


        if (strLandType.equalsIgnoreCase("\u0928\u093f\u091c\u0940/\u0938\u0902\u0938\u094d\u0925\u093e")  || strLandType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f") ) {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandType(VillageListActivity.BHU_CODE, strLandType, "50","");
        } else {
            mList = helper.getAllLandRecordFromVillageCodeUsingLandTypeOther(VillageListActivity.BHU_CODE);
        }

        // A non-empty search replaces mList with the records matching that khasra number under the
        // current land type. An empty search keeps mList as it is and only rebuilds the adapter.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String khasraNumber = edtSearch.getText().toString();
                if (!khasraNumber.equalsIgnoreCase("")) {
                    mList = helper.getAllLandRecordUsingBhucodeKhasra(VillageListActivity.BHU_CODE, khasraNumber, strLandType);
                }
                adapter = new KhasraListAdapter(getActivity(), mList, "\u0916\u0938\u0930\u093e \u0935\u093e\u0930");
                listViewWithCheckbox.setAdapter(adapter);

            }
        });

        // Fills the version label shown in this layout.
        TextView textAppVersion = view.findViewById(R.id.txt_app_version);
        textAppVersion.setText("\u0935\u0930\u094d\u091c\u0928 \n3.9.4");

    }

}
