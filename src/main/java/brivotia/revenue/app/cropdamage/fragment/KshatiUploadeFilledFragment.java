/*
 * Shows a village's saved khasra records from the local database and lets the user filter them by
 * crop type or crop, search them, select some and open NewCropLossEntry for the selection.
 * onCreateView reads the arguments and inIt wires the views. onResume then registers the crop-type
 * listener and fills the crop spinner, whose selection starts FetchAllAddedRecordFromVillageCode.
 * That task reloads the shared mList in the background and rebuilds the list adapter, and the
 * selection, search and delete handlers all read or replace that same mList. A delete result from
 * the server resets the record's local upload state and triggers a fresh load.
 */
package brivotia.revenue.app.cropdamage.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.NewCropLossEntry;
import brivotia.revenue.app.cropdamage.adapter.AddedLossCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultDeleteUploadedCrops;

import org.json.JSONObject;

public class KshatiUploadeFilledFragment extends Fragment implements ResultDeleteUploadedCrops {
    String strVillageCode = "", strVillageName = "", strCalamityType = "";
    String strSelectedSeason = "";
    AddedLossCropAdapter addedCropAdapter;
    ArrayList<SavedCropDto> mList;
    DatabaseHelper dbHelper;
    TextView txtMsg, txtNoInfo;
    Spinner village_crops;
    EditText edtSearch;
    Button btnSearch, btnShowAll, btn_next;
    LandRecordDto dto;
    Intent intent;
    String limit = "";
    String selectedCropId = "", selectedCropName = "", selectedCropType = "";
    LinearLayout linear_filter_crop;
    RadioGroup radio_group_crop_type;
    RadioButton rbSelected;
    /**
     * Static, so it is shared by every instance of this fragment; each background load overwrites
     * it with the size of the list it just fetched.
     */
    public static int listSize;
    ListView addedCropListView;
    ArrayList<SavedCropDto> selectedKhataList = new ArrayList<>();
    Parcelable state;
    TextWatcher searchWatcher;
    FloatingActionButton btnAddMoreCrop;
    BottomSheetDialog dialog;
    ArrayList<CropDetailDto> villgeCropList = new ArrayList<>();
    String strDeleteReason = "";
    /**
     * Host activity used for toasts; it is either passed to the second constructor or taken from
     * getActivity() in onCreateView.
     */
    AppCompatActivity mActivity;

    /**
     * The framework re-creates fragments through this no-argument constructor, which leaves
     * mActivity null until onCreateView fills it in.
     */
    public KshatiUploadeFilledFragment() {
    }

    public KshatiUploadeFilledFragment(AppCompatActivity activity) {
        this.mActivity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kshati_uploaded_filled, container, false);
        // Covers the no-argument constructor path, so toasts still have a context when the
        // fragment is restored by the framework.
        if (mActivity == null && getActivity() instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) getActivity();
        }
        // Installs a VM policy built with no detections, which replaces any VM-level strict-mode
        // policy set earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle; a missing key gives a null string here.
        strVillageCode = getArguments().getString("VILLAGE_CODE");
        strVillageName = getArguments().getString("VILLAGE_NAME");
        strCalamityType = getArguments().getString("CALAMITY_TYPE");
        strSelectedSeason = getArguments().getString("SELECTED_SEASON");
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        return view;

    }

    @SuppressLint("SetTextI18n")
    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        village_crops = view.findViewById(R.id.village_crops);
        cropTypeFilter(view);
        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.btn_search);
        linear_filter_crop = view.findViewById(R.id.linear_filter_crop);
        intent = getActivity().getIntent();
        // Runs after the argument values were read in onCreateView, so the host activity's intent
        // extras replace the village code and name taken from the arguments.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        TextView txtTitle = view.findViewById(R.id.text_title);
        txtTitle.setText( strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strSearch = edtSearch.getText().toString();

                try {
                    Long aLong = Long.parseLong(strSearch);
                } catch (NumberFormatException e) {
                }
                // With an empty search box mList is left unchanged, and the adapter below is
                // simply rebuilt over whatever list was last loaded.
                if (!strSearch.equalsIgnoreCase("")) {
                    // The season comparison picks the "current" or "old" query scope; the same
                    // rule is used in every list load in this class.
                    if (strSelectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                        mList = dbHelper.getAllAddedRecordBySearchKshti(strVillageCode, strSearch, "current");
                    } else {
                        mList = dbHelper.getAllAddedRecordBySearchKshti(strVillageCode, strSearch, "old");
                    }
                }
                addedCropAdapter = new AddedLossCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the checked rows from mList, keeping one entry per khasra id, so mList
                // must already have been loaded before this button is pressed.
                selectedKhataList = getSelectedKhataList();
                if (selectedKhataList.isEmpty()) {
                    Toast.makeText(mActivity, "क्षति जानकारी भरने हेतु खसरा चुने", Toast.LENGTH_SHORT).show();
                } else {
                    if (selectedKhataList.size() == 1) {
                        intent = new Intent(getActivity(), NewCropLossEntry.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        // ArrayList is Serializable, so this resolves to the Serializable overload
                        // of putExtra, and every SavedCropDto in the list must be serializable
                        // when the intent is sent.
                        intent.putExtra("SELECTED_KHASRA_LIST", selectedKhataList);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.putExtra("CALAMITY_TYPE", strCalamityType);
                        intent.putExtra("CROP_NAME", selectedCropName);
                        intent.putExtra("CROP_TYPE", selectedCropType);
                        intent.putExtra("CROP_TYPE", selectedCropType);
                        intent.putExtra("SELECTED_SEASON", strSelectedSeason);
                    } else {
                        intent = new Intent(getActivity(), NewCropLossEntry.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("SELECTED_KHASRA_LIST", selectedKhataList);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.putExtra("CALAMITY_TYPE", strCalamityType);
                        intent.putExtra("CROP_NAME", selectedCropName);
                        intent.putExtra("CROP_TYPE", selectedCropType);
                        intent.putExtra("SELECTED_SEASON", strSelectedSeason);
                    }
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }

            }
        });
        // The version label is built from this literal rather than read from the package, so it
        // must be edited by hand to change.
        String appV = "3.9.4";
        String appVersion = "वर्जन \n" + appV;
        TextView txtVersionName = view.findViewById(R.id.txt_app_version);
        txtVersionName.setText(appVersion);

        btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
        // The button is hidden, so its listener can only run if the visibility is changed
        // elsewhere; when run it opens KhasraListActivity for the same village.
        btnAddMoreCrop.setVisibility(View.GONE);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    /**
     * Registers the crop-type radio listener; onResume calls this again each time, and each call
     * replaces the previous listener on the same group.
     */
    private void cropTypeFilter( final View view) {
        radio_group_crop_type = view.findViewById(R.id.radio_group_crop_type);
        radio_group_crop_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                int selectedId = radioGroup.getCheckedRadioButtonId();
                rbSelected = view.findViewById(selectedId);
                // The checked button's visible text is stored as the crop type and later passed to
                // NewCropLossEntry as the CROP_TYPE extra.
                selectedCropType = rbSelected.getText().toString();
                if(rbSelected.getText().toString().equalsIgnoreCase("फलदार पेड़")){
                       // For the option whose label matches this literal, the load ignores the
                       // spinner crop by passing crop id "0" and the second literal as the
                       // fruitTree filter, and the crop spinner row is hidden.
                       new FetchAllAddedRecordFromVillageCode().execute("0", "फल");
                       linear_filter_crop.setVisibility(View.GONE);

                }else {
                    // For any other option, the list reloads for the crop currently chosen in the
                    // spinner with an empty fruitTree filter, and the spinner row is shown again.
                    new FetchAllAddedRecordFromVillageCode().execute(selectedCropId, "");
                    linear_filter_crop.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * The loop keeps the first checked row for each khasra id and skips later duplicates, tracking
     * the ids seen so far in a '#'-joined key. For example, checked ids 12, 123, 12 build the key
     * "#12", then "#12#123"; the third row finds "#12#" in "#12#123#" and is skipped, so two rows
     * are returned. Unchecked rows are ignored, and an empty result triggers the toast in the
     * caller.
     */
    public ArrayList<SavedCropDto> getSelectedKhataList() {
        ArrayList<SavedCropDto> selectedKhataList = new ArrayList<>();
        String itemKeyWord = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                // match whole ids only, so "12" is not taken as already added when "123" is
                if ((itemKeyWord + "#").contains("#" + mList.get(i).getKhasraid() + "#")) {
                } else {
                    selectedKhataList.add(mList.get(i));
                    itemKeyWord = itemKeyWord + "#" + mList.get(i).getKhasraid();
                }
            }
        }
        return selectedKhataList;
    }


    /**
     * Rebuilds the crop spinner from the village's crop list and adds one name per crop, so a
     * spinner position is also an index into villgeCropList.
     */
    private void setVillageCropAdapter() {
        villgeCropList = dbHelper.getVillageCropList(strVillageCode);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < villgeCropList.size(); i++) {
            adapter.addAll(villgeCropList.get(i).getCropnameh());
        }
        village_crops.setAdapter(adapter);
        village_crops.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on that one-to-one position mapping to pick the crop id and name, which
                // are kept for later reloads and for the CROP_NAME extra.
                selectedCropId = villgeCropList.get(position).getCropid();
                selectedCropName = villgeCropList.get(position).getCropnameh();
                // Android normally reports the first item as selected once a non-empty adapter is
                // attached, so this handler usually performs the first list load after onResume.
                new FetchAllAddedRecordFromVillageCode().execute(selectedCropId, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Handles the server reply to a delete request, which is expected as JSON with Message, Status
     * and, on success, Data holding Bhucode and KhasraNo.
     */
    @Override
    public void resultDeleteUploadedCrops(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Message is read before Status, so a reply without Message goes straight to the catch
            // block and its generic toast.
            String strMessage = jsonObject.getString("Message");
            if (jsonObject.getBoolean("Status")) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                String bhucode = jsonObjectData.getString("Bhucode");
                String khasraNo = jsonObjectData.getString("KhasraNo");
                // On success the record's upload status is set back to "No" in both tables and its
                // season is cleared, keyed by Bhucode and KhasraNo.
                dbHelper.updateUploadStatusFromKhasraId(bhucode, khasraNo, "No");
                dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(bhucode, khasraNo, "No");
                dbHelper.updateSeason(bhucode, khasraNo, "");
                addedCropAdapter.notifyDataSetChanged();
                Toast.makeText(mActivity, "" + strMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "" + strMessage, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ex) {
            // Any parse failure or missing key, and any exception thrown by the database updates,
            // ends here instead of reaching the caller.
            Toast.makeText(mActivity, "** प्रिविष्टि हटाने में असमर्थ **", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
        // Runs whether the delete succeeded or failed: the list reloads with crop id "0" and no
        // fruitTree filter, and then any open bottom sheet is closed.
        new FetchAllAddedRecordFromVillageCode().execute("0", "");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView() is non-null by onResume because onCreateView returned a view, so the radio
        // group can be looked up again here.
        cropTypeFilter(getView());
        setVillageCropAdapter();

    }

    /**
     * Loads the records for the village into mList off the UI thread. The first parameter is the
     * crop id and the second is the fruitTree filter; the progress dialog shown before the load is
     * dismissed at the end of onPostExecute.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while the query runs.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String cropId = strings[0];
            String fruitTree = strings[1];
            // The season comparison decides whether the query uses the "current" or "old" scope.
            if (strSelectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                mList = dbHelper.getAllAddedRecordFromVillageCodeForKshati(strVillageCode, cropId, fruitTree, "current");
            } else {
                mList = dbHelper.getAllAddedRecordFromVillageCodeForKshati(strVillageCode, cropId, fruitTree, "old");
            }
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Stops if the fragment is no longer attached to an activity, which avoids touching
            // views and the context after the task outlives the screen.
            if (getActivity() == null) {
                return;
            }

            // An empty result shows the no-info text and hides the list; otherwise a new adapter
            // is built over the fresh mList.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedLossCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // Reapplies a saved list state, such as the scroll position, when one is present,
                // after the new adapter has been attached.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }

            }

            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                }
            });
            // Each load attaches a new watcher, so the previous one is removed first; otherwise
            // clearing the search box would run one reload per earlier load.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only clearing the box reacts: it reloads synchronously on the UI thread for
                    // the spinner's crop with no fruitTree filter. Typing text does nothing until
                    // the search button is pressed.
                    if (s.toString().equalsIgnoreCase("")) {
                        if (strSelectedSeason.equalsIgnoreCase(dbHelper.getCurrentSeason())) {
                            mList = dbHelper.getAllAddedRecordFromVillageCodeForKshati(strVillageCode, selectedCropId, "","current");
                        } else {
                            mList = dbHelper.getAllAddedRecordFromVillageCodeForKshati(strVillageCode, selectedCropId, "","old");
                        }
                        addedCropAdapter = new AddedLossCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }

            };
            edtSearch.addTextChangedListener(searchWatcher);
            pd.dismiss();
        }
    }

}
