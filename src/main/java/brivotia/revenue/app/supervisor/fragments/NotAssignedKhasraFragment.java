/*
 * Shows a village's land records in a list and lets the user open one for detail. The host
 * activity's intent supplies the village code and name, and a background load reads the village's
 * records. It merges their assigned-khasra id lists and asks the database for records by those
 * ids, or for every record of the village when no record has such a list. Each load fills mList
 * and loadedList and rebinds the list, wires the row clicks and the search-box watcher, and closes
 * its wait dialog. The search button replaces the shown list from the database, clearing the box
 * brings back the loaded list, and returning from the detail screen starts a new load.
 */
package brivotia.revenue.app.supervisor.fragments;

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
import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;

public class NotAssignedKhasraFragment extends Fragment {

    TextView txtMsg, txtNoInfo;
    Button btnSearch;
    FloatingActionButton btnAddMoreCrop;
    /**
     * The list the ListView currently shows; a load or a non-empty search replaces it.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<SavedCropDto>();
    /**
     * The result of the latest load, which clearing the search box restores. Right after a load it
     * is the same list object as mList.
     */
    ArrayList<SavedCropDto> loadedList = new ArrayList<SavedCropDto>();
    AddedCropAdapter addedCropAdapter;
    DatabaseHelper dbHelper;
    String strVillageCode = "", strVillageName = "";
    Intent intent;
    String limit = "";
    Button btnShowAll;
    EditText edtSearch;
    LandRecordDto dto;
    ListView addedCropListView;
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    TextWatcher searchWatcher;
    /**
     * Static, so it holds the count from whichever instance loaded last, not one per fragment.
     */
    public static int listSize;
    private static final int REQUEST_CODE = 1;

    /**
     * The empty public constructor lets the framework recreate the fragment after the activity is
     * rebuilt.
     */
    public NotAssignedKhasraFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // Installs a VM policy with no checks enabled, which replaces any earlier VM policy for
        // the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);

        // Both buttons are hidden after inIt has already attached their click listeners.
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        // The first load runs once for each created view.
        new FetchAllAddedRecordFromVillageCode().execute();
        return view;
    }

    private void inIt(View view) {

        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = (EditText) view.findViewById(R.id.edt_mobile_no);
        edtSearch.setText("");
        btnShowAll = (Button) view.findViewById(R.id.btn_show_all);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();

        // Missing extras leave these null, and the title then reads "null" followed by the suffix.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView txtTitle = (TextView) view.findViewById(R.id.text_title);
        txtTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: "245" parses and searches by khasra number, while "Ram" or "12a" fail
                // to parse and search by name. A "-5" also parses, and a number too long for a
                // long falls back to name.
                String strSearchType = "Name";
                String strSearchString = edtSearch.getText().toString();

                // numeric input is treated as a khasra number, anything else as a name
                try {
                    Long.parseLong(strSearchString);
                    strSearchType = "KhasraNo";
                } catch (NumberFormatException e) {
                }
                // With an empty box mList is kept, so the adapter below just rebuilds the current
                // list.
                if (!strSearchString.equalsIgnoreCase(""))
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, strSearchType, strSearchString);

                addedCropAdapter = new AddedCropAdapter(getActivity(),
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });
        TextView txtAppVersion = (TextView) view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = (FloatingActionButton) view.findViewById(R.id.btn_add_more);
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
     * Returns a new array holding first's items and then second's, so lengths 2 and 3 give 5.
     * Neither argument may be null.
     */
    private String[] concat(String[] first, String[] second) {
        int flength = first.length;
        int slength = second.length;
        String[] result = new String[flength + slength];
        System.arraycopy(first, 0, result, 0, flength);
        System.arraycopy(second, 0, result, flength, slength);
        return result;
    }

    /**
     * Started with execute(), so the task runs on AsyncTask's serial executor and reloads run one
     * after another. The list fields are written on the background thread and read in
     * onPostExecute.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // The user cannot dismiss the dialog; it stays until onPostExecute or onDestroyView
            // closes it.
            pd.setCancelable(false);
            pd.show();
            loadDialog = pd;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Merges the semicolon separated assigned-khasra strings of every record for this
            // village into one id array. Records with no list are skipped, and later lists are
            // appended in order.
            ArrayList<VillageDto> records = dbHelper.getVillageRecordByBhucode(strVillageCode);
            // The array stays null when no record carries a list, which decides the fallback query
            // below.
            String[] selectedKhasraId = null;
            String inCondition = null;
            for (int i = 0; i < records.size(); i++) {

                // An empty array is replaced, not appended to. For example, a first list of ";"
                // splits to no items, so the next record's list takes its place.
                if (selectedKhasraId == null || selectedKhasraId.length == 0) {
                    if (records.get(i).getAssignedKhasras() != null) {
                        selectedKhasraId = records.get(i).getAssignedKhasras().split(";");
                    }
                } else if (records.get(i).getAssignedKhasras() != null) {
                    String strTemp[] = records.get(i).getAssignedKhasras().split(";");
                    selectedKhasraId = concat(selectedKhasraId, strTemp);
                }
            }
            // Example: lists "12; 15" and "20" give ids 12, 15 and 20, which become '12','15','20'
            // after trimming.
            if (selectedKhasraId != null) {
                // build a quoted, comma separated list of khasra ids
                for (int i = 0; i < selectedKhasraId.length; i++) {
                    if (i == 0)
                        inCondition = "'" + selectedKhasraId[i].trim() + "'";
                    else
                        inCondition = inCondition + ",'" + selectedKhasraId[i].trim() + "'";
                }
                mList = dbHelper.getNotAssignedKhasraDetailsByKhasraIds(strVillageCode, inCondition);
            } else {
                // No record lists any khasra, so every record of the village is fetched.
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "All", "");
            }
            listSize = mList.size();
            // Aliases the loaded list so the search watcher can restore it after a search has
            // replaced mList.
            loadedList = mList;
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment is detached, so the views are left alone. The dialog is closed by
            // onDestroyView instead.
            if (getActivity() == null) {
                return;
            }
            // An empty result hides the list and shows the no-info text instead.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(),
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The saved scroll state is applied only after the new adapter is set, because
                // restoring needs the rows to exist.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // A new listener is set on each load and replaces the one before it.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(final AdapterView<?> parent, View view,
                                        final int position, long id) {

                    TextView txtLandOwnerId = (TextView) view
                            .findViewById(R.id.land_owner_id_list);
                    TextView txtLandOwnerName = (TextView) view
                            .findViewById(R.id.land_owner_name);
                    TextView txtKhasraArea = (TextView) view
                            .findViewById(R.id.added_khasra_area);
                    TextView txtKhasraId = (TextView) view
                            .findViewById(R.id.txt_khasra_id);

                    TextView txtKhasraNumber = (TextView) view
                            .findViewById(R.id.txt_khasra_number);

                    // The values come from the clicked row's text views, not from mList, so they
                    // match whatever the adapter wrote into those views.
                    String strLandOwnerId = txtLandOwnerId.getText().toString();
                    String strLandOwnerName = txtLandOwnerName.getText()
                            .toString();
                    String strKhasraArea = txtKhasraArea.getText()
                            .toString();
                    String strKhasraId = txtKhasraId.getText()
                            .toString();

                    String strKhasraNumber = txtKhasraNumber.getText()
                            .toString();


                    Intent intent = new Intent(getActivity(),
                            AssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", strLandOwnerName);
                    intent.putExtra("KHASRA_AREA", strKhasraArea);
                    intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // Runs a database lookup on the main thread for each click.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                    intent.putExtra("KHASRA_ID", strKhasraId);
                    intent.putExtra("fromWhere", "NotAssignedKhasraFragment");
                    // Started for a result so that onActivityResult reloads the list on return.
                    startActivityForResult(intent, REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);

                }
            });

            // Each load builds a new watcher, so the old one is removed to stop watchers piling up
            // on the box across reloads.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the search box shows again the list from doInBackground's latest
                    // load.
                    if (charSequence.toString().equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(),
                                R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
            // The dialog is closed last, after the list and listeners are in place.
            pd.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a cancelled one, triggers a full reload with a new dialog.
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

}
