/*
 * Shows one village's khasra records in a list built from the local database, with a wait dialog
 * while a background task loads them. The village code and name come from the host activity's
 * intent. The load gathers the semicolon-separated assigned khasra strings of every village row
 * for that code, joins them into a quoted id list and fetches details for those ids, or fetches
 * all added records when no row has any. The search button replaces the shown list with a database
 * search, and clearing the search field brings back the last loaded list. Tapping a row opens a
 * detail screen for result, and its return starts a new load.
 */
package brivotia.revenue.app.io.fragments;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.io.activity.IOAssignedKhasraDetailActivity;

public class NotAssignedKhasraFragment  extends Fragment {
    DatabaseHelper dbHelper;
    String strVillageCode = "", strVillageName = "", limit = "";
    AddedCropAdapter addedCropAdapter;
    /**
     * mList is the list currently bound to the view, while loadedList keeps the result of the
     * latest load; searches replace mList with a new list, so loadedList is left untouched.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<SavedCropDto>();
    ArrayList<SavedCropDto> loadedList = new ArrayList<SavedCropDto>();
    Intent intent;
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    TextWatcher searchWatcher;
    TextView txtMsg, txtNoInfo;
    EditText edtSearch;
    Button btnSearch, btnShowAll;
    private static final int REQUEST_CODE = 1;
    /**
     * Static, so every instance shares it; each finished load sets it to that load's result size.
     */
    public static int listSize;
    FloatingActionButton btnAddMoreCrop;
    ListView addedCropListView;
    LandRecordDto dto;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // The builder has no checks enabled, so this replaces the process VM policy with one that
        // detects nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // Must run before the two buttons are hidden and before the load starts, since it assigns
        // those buttons and the village code the query uses.
        inIt(rootView);
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        new FetchAllAddedRecordFromVillageCode().execute();
        return rootView;
    }

    private void inIt(View rootView) {
        txtMsg = rootView.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = rootView.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = rootView.findViewById(R.id.btn_show_all);
        btnSearch = rootView.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = rootView.findViewById(R.id.txt_no_info_available);
        addedCropListView = rootView.findViewById(R.id.added_crop_listview);
        TextView txtTitle = rootView.findViewById(R.id.text_title);
        txtTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The type depends only on whether the text parses as a long: "123" and "-5"
                // search by KhasraNo, while "12a" and a 20-digit number, which overflows long,
                // fall back to Name.
                String searchInput = edtSearch.getText().toString(), searchType = "Name";

                try {
                    Long lngVal = Long.parseLong(searchInput);//attempt to convert to a number
                    searchType = "KhasraNo";
                } catch (NumberFormatException e) {
                    searchType = "Name";
                }

                // On empty input no query runs and the adapter is rebuilt over the current mList,
                // so the list stays the same.
                if (!searchInput.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, searchType, searchInput);
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The reload runs the same load task as onCreateView and hides the message about
                // the last 50 entries.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });

        TextView txtAppVersion = rootView.findViewById(R.id.txt_app_version);
        String appVersion = "वर्जन \n3.9.4";
        txtAppVersion.setText(appVersion);
        btnAddMoreCrop = rootView.findViewById(R.id.btn_add_more);
        // Opens the khasra list for the same village; the button is hidden in onCreateView, so
        // this only runs if something shows it again.
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentAddCrop = new Intent(getActivity(), KhasraListActivity.class);
                intentAddCrop.putExtra("VILLAGE_CODE", strVillageCode);
                intentAddCrop.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intentAddCrop);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    /**
     * Returns a new array with first's items followed by second's, e.g. {"a","b"} and {"c"} give
     * {"a","b","c"}; neither argument may be null.
     */
    private String[] concat(String[] first, String[] second) {
        int length1 = first.length;
        int length2 = second.length;
        String[] result = new String[length1 + length2];
        System.arraycopy(first, 0, result, 0, length1);
        System.arraycopy(second, 0, result, length1, length2);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts, so coming back from the detail screen always reloads the list.
        if (requestCode == REQUEST_CODE) {
            new FetchAllAddedRecordFromVillageCode().execute();
        }
    }

    @Override
    public void onDestroyView() {
        // A load still running when the screen is turned or closed would leave its dialog on the
        // window of the gone activity; onPostExecute then returns without the activity.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground queries the database off it,
     * and onPostExecute binds the result back on the UI thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
            // Recorded so onDestroyView can close the dialog of the most recent load.
            loadDialog = pd;
        }

        @Override
        protected String doInBackground(String... params) {

            ArrayList<VillageDto> dtoArrayList = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] completeArray = null;
            String khasraIds = null;
            // The first non-null khasra string starts the array and later non-null ones are
            // appended, e.g. rows "k1;k2" and "k3" give {"k1","k2","k3"}; rows with null strings
            // are skipped.
            for(int i = 0 ; i < dtoArrayList.size(); i++) {
                if(completeArray != null && completeArray.length != 0) {
                    if (dtoArrayList.get(i).getAssignedKhasras() != null) {
                        completeArray = concat(completeArray, dtoArrayList.get(i).getAssignedKhasras().split(";"));
                    }
                }else if(dtoArrayList.get(i).getAssignedKhasras() != null){
                    completeArray = dtoArrayList.get(i).getAssignedKhasras().split(";");
                }
            }

            if(completeArray != null){
                // Each id is trimmed and wrapped in single quotes, then joined with commas, so
                // {"k1"," k2"} becomes "'k1','k2'".
                for (int i=0; i<completeArray.length; i ++){
                    if(i== 0 ){
                        khasraIds = "'" + completeArray[i].trim() + "'";
                    }else{
                        khasraIds = khasraIds + ",'" + completeArray[i].trim() + "'";
                    }
                }
                mList = dbHelper.getNotAssignedKhasraDetailsByKhasraIds(strVillageCode, khasraIds);
            }else{
                // Reached when there are no village rows or none carries a khasra string.
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "All", "");
            }

            listSize = mList.size();
            // Both fields now refer to the same list object, which is what the cleared search
            // field restores later.
            loadedList = mList;
            return "";
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            if (getActivity() == null) {
                return;
            }

            // A non-empty result shows the list with a fresh adapter, and an empty one hides the
            // list and shows the no-info text instead.
            if (mList.size() > 0) {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            } else {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            }

            // The values are read from the tapped row's text views rather than from mList, so this
            // works for whichever list the adapter currently holds, whether loaded or searched.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int listPosition, long l) {
                    Intent intent;
                    TextView landOwnerIdTv = view.findViewById(R.id.land_owner_id_list);
                    String landOwnerId = landOwnerIdTv.getText().toString();
                    String landOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    TextView khasraArea = view.findViewById(R.id.txt_area);
                    String khasraArea_str = khasraArea.getText().toString();
                    String landRecordId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasraNo = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    intent = new Intent(getActivity(), IOAssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", landOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", landOwnerName);
                    intent.putExtra("KHASRA_AREA", khasraArea_str);
                    intent.putExtra("KHASRA_NUMBER", khasraNo);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database with the khasra id text shown in
                    // the row.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(landRecordId));
                    intent.putExtra("KHASRA_ID", landRecordId);
                    intent.putExtra("fromWhere", "NotAssignedKhasraFragment");
                    // Started with REQUEST_CODE so that onActivityResult reloads the list when the
                    // detail screen returns.
                    startActivityForResult(intent, REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            if (searchWatcher != null) {
                // Each load adds a new watcher, so the previous one is removed first to keep only
                // one attached.
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only an emptied field has an effect; typing text does not filter, since
                    // searching needs the button.
                    if (s.toString().equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            edtSearch.addTextChangedListener(searchWatcher);

            // Only reached when the activity is still attached; otherwise onDestroyView has
            // already closed the dialog.
            pd.dismiss();
        }
    }
}
