/*
 * Shows a village's saved crop records as an expandable list, with land-owner rows as groups and
 * their khasra rows as children, and opens a detail screen when a khasra row is tapped. When the
 * view is created and on every resume, an AsyncTask loads a capped set of group rows off the UI
 * thread. prepareListData then fills listDataChild for each group, and a fresh adapter is built
 * with every group expanded. The show-all button, the search button and clearing the search box
 * each repeat that sequence: replace listDataHeader, call prepareListData, rebuild the adapter,
 * expand all groups. The village code comes from the static VillageListActivity.BHU_CODE.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.adapter.ExpandableListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhateBarAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;

public class KhateBarFragment extends Fragment {

    DatabaseHelper dbHelper;
    Intent intent;
    ListView addedCropListView;
    AddedCropAdapter khasraAdapter;
    KhateBarAdapter addedCropAdapter;
    FloatingActionButton btnAddMoreCrop;
    public static int listSize;
    Parcelable state;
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
     * Group rows shown by the list. Each load path replaces this reference outright, and
     * prepareListData reads whatever it currently holds.
     */
    List<SavedCropDto> listDataHeader = new ArrayList<>();
    /**
     * Child rows keyed by each group's land record id. prepareListData overwrites entries key by
     * key without clearing the map, and this same map instance is passed to every new adapter.
     */
    HashMap<String, List<SavedCropDto>> listDataChild = new HashMap<>();

    LandRecordDto dto;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public KhateBarFragment() {
        // Required empty public constructor
        mKhasraList = new ArrayList<SavedCropDto>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(
                R.layout.fragment_khate_bar, container, false);

        // An empty VmPolicy replaces the process-wide VM policy, so no VM violations are detected
        // from this point on, not only in this fragment.
        StrictMode
                .setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        dbHelper = DatabaseHelper.getInstance(getActivity());
        edtSearch = rootview.findViewById(R.id.edt_search);
        btnSearch = rootview.findViewById(R.id.btn_search);

        btnShowAll = rootview.findViewById(R.id.btn_show_all);

        // Unlike the default load, this passes "All" as the cap, so every saved record for the
        // village is listed.
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "All", "");

                prepareListData();
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                expListView.setAdapter(listAdapter);
                // Expanding all the list
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }
        });

        // This runs before onPostExecute attaches the search watcher to this EditText, so clearing
        // the text here does not trigger the reload path.
        edtSearch.setText("");

        expListView = rootview.findViewById(R.id.lvExp);

        // onResume also starts a load after this, so the first display normally runs two loads.
        new FetchAllAddedRecordFromVillageCode().execute();

        // On first creation listDataHeader is still empty here, so this loop does nothing; the
        // children are filled when the task finishes.
        prepareListData();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String strSearch = edtSearch.getText().toString();

                try {
                    Long lSearch = Long.parseLong(strSearch);
                } catch (NumberFormatException e) {

                }

                // An empty query leaves listDataHeader unchanged, so the lines below just rebuild
                // the adapter over the current data.
                if (!strSearch.equalsIgnoreCase("")) {
                    // The search uses the "All" cap, so matching records are not limited to the
                    // default 50.
                    listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWiseSearchKhata(VillageListActivity.BHU_CODE, "All", strSearch);
                }
                prepareListData();
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                expListView.setAdapter(listAdapter);
                // Expanding all the list
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }
        });

        // Listview group click listener: groups stay expanded
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the click, which stops the default collapse toggle; the
                // explicit expand keeps the group open.
                expListView.expandGroup(groupPosition);

                return true;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Values are read back from the tapped child row's TextViews, so the child layout
                // must contain these ids and show these exact values.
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
                // This database lookup runs on the UI thread during the click.
                String type = dbHelper.getLandTypeOfOwner(khasraId);
                intent.putExtra("LAND_TYPE", type);
                intent.putExtra("KHASRA_ID", khasraId);

                intent.putExtra("EDIT_MESSAGE", "");
                // The khasra number is sent under two keys, KHASRA_NUMBER and this one.
                intent.putExtra("KhasraNumber_For_GEOM", khsraNumber);
                startActivity(intent);
                getActivity().overridePendingTransition(
                        R.anim.left, R.anim.right);
                // Returning false reports the click as not handled, even though the detail screen
                // has already been started.
                return false;
            }
        });

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on the detail screen, but it also replaces
        // any search or show-all result with the default capped list.
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    // Preparing the list data
    private void prepareListData() {
        // One child query runs per group, so 50 group rows mean 50 calls to
        // getAllKhasraUsingLandOwnerId. Children for groups that are no longer listed stay in the
        // map.
        for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {

            List<SavedCropDto> childList = new ArrayList<SavedCropDto>();
            SavedCropDto dto = new SavedCropDto();
            dto.setFname(listDataHeader.get(nCount).getFname());
            String land_record_id = listDataHeader.get(nCount).getFlandrecordid();


            childList = dbHelper.getAllKhasraUsingLandOwnerId(VillageListActivity.BHU_CODE,
                    land_record_id, true);
            // Two groups with the same land record id share one entry, and the later query wins.
            listDataChild.put(land_record_id, childList); // Header, Child data
        }

    }

    /**
     * Loads the default group rows in the background. It then rebuilds the list and re-attaches
     * the search watcher on the UI thread, with a blocking progress dialog shown in between.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        List<SavedCropDto> loadedHeader;

        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // The dialog cannot be dismissed by the user, so the screen stays blocked until
            // onPostExecute dismisses it.
            pd.setCancelable(false);
            pd.show();
        }

        protected String doInBackground(String... aurl) {
            // Runs off the UI thread; the shared header list is replaced in onPostExecute. The "50"
            // argument caps the default view, while the show-all button passes "All" instead.
            loadedHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "50","");
            return "";
        }

        protected void onPostExecute(String args) {
            super.onPostExecute(args);
            // The fragment may be detached by the time the load finishes; the adapter and dialog
            // need its activity.
            if (getActivity() == null) {
                return;
            }
            listDataHeader = loadedHeader;

            // An empty result leaves the current adapter in place, so the list keeps showing
            // whatever it had before.
            if (listDataHeader.size() > 0) {
                // onPostExecute already runs on the UI thread, so runOnUiThread executes this
                // immediately, and the children are filled before the adapter below is built.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        prepareListData();
                    }
                });
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
                // Expanding all the list
                for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                    expListView.expandGroup(nCount);
                }
            }

            // Each resume starts a new load, so the previous watcher is removed to keep several
            // watchers from stacking on the same field.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Every keystroke is printed to standard output.
                    System.out.println("Text [" + s + "]");

                    // Cleared search text reloads the default list
                    if (s.toString().equalsIgnoreCase("")) {
                        listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(VillageListActivity.BHU_CODE, "50", "");
                        prepareListData();
                        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
                        expListView.setAdapter(listAdapter);
                        // Expanding all the list
                        for (int nCount = 0; nCount < listDataHeader.size(); nCount++) {
                            expListView.expandGroup(nCount);
                        }

                    }

                }

                public void afterTextChanged(Editable s) {
                }

            };
            edtSearch.addTextChangedListener(searchWatcher);
            // The dialog is dismissed last, after the list and watcher are in place.
            pd.dismiss();
        }
    }
}
