/*
 * Shows the village's saved khasras grouped by khata in an expandable list, keeps every group
 * open, and opens the khasra survey screen for a tapped row. A background task loads the group
 * headers with the "50" argument on create and again on each resume. prepareListData then fetches
 * each group's khasras into listDataChild, keyed by land record id, and a fresh adapter is set on
 * the list. The show-all button, the search button and clearing the search box each replace
 * listDataHeader, rerun prepareListData and rebuild the adapter the same way. Those two
 * collections are the state that every path shares.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.ExpandableListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;

/**
 * Khata-wise list of the village's khasras (owners as groups, their khasras as rows); a row opens
 * the survey hub. Copy of the local-user list, tied to the patwari hub.
 */
public class KhateBarFragment extends Fragment {

    DatabaseHelper dbHelper;
    Intent intent;
    public static int listSize;
    EditText edtSearch;
    TextWatcher searchWatcher;
    Button btnSearch;
    Button btnShowAll;
    TextView txtNoInfo, txtMsg;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;

    String strVillageCode = "";
    String strVillageName = "";
    String limit = "";

    ArrayList<String> mList;
    ArrayList<SavedCropDto> mKhasraList;

    /**
     * Group headers, one entry per land record; every reload replaces this reference rather than
     * editing it.
     */
    List<SavedCropDto> listDataHeader = new ArrayList<>();
    /**
     * Child rows per header, keyed by the header's land record id; prepareListData overwrites keys
     * it meets again but never removes old ones.
     */
    HashMap<String, List<SavedCropDto>> listDataChild = new HashMap<>();

    LandRecordDto dto;

    public KhateBarFragment() {
        mKhasraList = new ArrayList<SavedCropDto>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(
                R.layout.fragment_khate_bar, container, false);

        // Replaces the process-wide VM policy with one that has no detections enabled, so VM-level
        // StrictMode violations are not reported while this screen is in use.
        StrictMode
                .setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        dbHelper = DatabaseHelper.getInstance(getActivity());
        edtSearch = rootview.findViewById(R.id.edt_search);
        btnSearch = rootview.findViewById(R.id.btn_search);

        btnShowAll = rootview.findViewById(R.id.btn_show_all);

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same query the loader runs, but with "All" in place of "50", so the list is
                // rebuilt from every matching header.
                listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "All", "");

                prepareListData();
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                expListView.setAdapter(listAdapter);
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }
        });

        // Runs before any TextWatcher is attached (the loader adds it later), so clearing the box
        // here does not trigger a reload.
        edtSearch.setText("");

        expListView = rootview.findViewById(R.id.lvExp);

        new FetchAllAddedRecordFromVillageCode().execute();

        // On a fresh fragment listDataHeader is still empty, so this builds nothing; the
        // background task fills both collections later.
        prepareListData();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String strSearch = edtSearch.getText().toString();

                try {
                    Long lSearch = Long.parseLong(strSearch);
                } catch (NumberFormatException e) {

                }

                // Blank search text keeps the current headers, and the list is simply rebuilt from
                // them.
                if (!strSearch.equalsIgnoreCase("")) {
                    listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWiseSearchKhata(VillageListActivity.BHU_CODE, "All", strSearch);
                }
                prepareListData();
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                expListView.setAdapter(listAdapter);
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }
        });

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the click, so the default expand/collapse toggle never
                // runs and a tapped group stays expanded.
                expListView.expandGroup(groupPosition);

                return true;
            }
        });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Row values are read back from the tapped row's TextViews, not from the data
                // lists, so the adapter's child layout must carry these four ids.
                TextView txtName = v.findViewById(R.id.land_owner_name);
                TextView txtKhasraArea = v.findViewById(R.id.txt_khasra_area);
                TextView txtKhasraId = v
                        .findViewById(R.id.txt_khasra_id);
                TextView txtKhasraNumber = v
                        .findViewById(R.id.txt_khasra_number);
                String fmerName = txtName.getText().toString();
                String khasraArea = txtKhasraArea.getText().toString();
                String khasraId = txtKhasraId.getText().toString();
                String khsraNumber = txtKhasraNumber.getText().toString();

                Intent intent = new Intent(getActivity(),
                        FilledKhasraDetailActivity.class);
                intent.putExtra("ACTIVITY", "AddedCopListActivity");
                intent.putExtra("VILLAGE_CODE", VillageListActivity.BHU_CODE);
                intent.putExtra("FARMER_NAME", fmerName);
                intent.putExtra("KHASRA_AREA", khasraArea);
                intent.putExtra("KHASRA_NUMBER", khsraNumber);
                intent.putExtra("VILLAGE_NAME",
                        VillageListActivity.VILLAGE_NAME);
                // The land type is looked up from the database by khasra id rather than taken from
                // the row.
                String type = dbHelper.getLandTypeOfOwner(khasraId);
                intent.putExtra("LAND_TYPE", type);
                intent.putExtra("KHASRA_ID", khasraId);

                intent.putExtra("EDIT_MESSAGE", "");
                intent.putExtra("KhasraNumber_For_GEOM", khsraNumber);
                startActivity(intent);
                getActivity().overridePendingTransition(
                        R.anim.left, R.anim.right);
                return false;
            }
        });

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    /**
     * For each header, loads that owner's khasras with getAllKhasraUsingLandOwnerId and stores
     * them under the header's land record id, which is the key the adapter receives. With three
     * headers, the loop runs three queries and adds or overwrites three map entries.
     */
    private void prepareListData() {
        for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {

            List<SavedCropDto> ownerKhasraList = new ArrayList<SavedCropDto>();
            SavedCropDto dto = new SavedCropDto();
            dto.setFname(listDataHeader.get(nCount).getFname());
            String land_record_id = listDataHeader.get(nCount).getFlandrecordid();

            ownerKhasraList = dbHelper.getAllKhasraUsingLandOwnerId(VillageListActivity.BHU_CODE,
                    land_record_id, true);
            listDataChild.put(land_record_id, ownerKhasraList); // Header, Child data
        }

    }
    /**
     * Runs the header query off the UI thread behind a non-cancellable progress dialog, then
     * rebuilds the list and reinstalls the search watcher on the UI thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        List<SavedCropDto> loadedHeader;

        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        protected String doInBackground(String... aurl) {
            loadedHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "50","");
            return "";
        }

        protected void onPostExecute(String args) {
            super.onPostExecute(args);
            // Once the fragment is detached there is no activity for the adapter or the views, so
            // nothing further is done.
            if (getActivity() == null) {
                return;
            }
            listDataHeader = loadedHeader;

            // With an empty result the previous adapter and rows stay on screen.
            if (listDataHeader.size() > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        prepareListData();
                    }
                });
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }

            // onPostExecute runs after every load, including each resume, so the old watcher is
            // removed first and only one listener stays on the box.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    System.out.println("Text [" + s + "]");

                    // Only clearing the box reloads the default "50" list; typed text does nothing
                    // until the search button is pressed.
                    if (s.toString().equalsIgnoreCase("")) {
                        listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "50", "");
                        prepareListData();
                        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
                        expListView.setAdapter(listAdapter);
                        for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                            expListView.expandGroup(nCount);
                        }

                    }

                }

                public void afterTextChanged(Editable s) {
                }

            };
            edtSearch.addTextChangedListener(searchWatcher);
            pd.dismiss();
        }
    }
}
