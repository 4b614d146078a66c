/*
 * Loads and lists the khasra records assigned to one village, whose code and name come from the
 * host activity's intent. onCreateView binds the views, hides the search, show-all and add
 * controls, and starts a background load. The load gathers the semicolon-separated assigned khasra
 * ids from the village's records, quotes them into one comma list and queries the database, and
 * onPostExecute then shows either the list or the no-info text. Tapping a row opens the detail
 * screen for a result, and coming back with REQUEST_CODE runs the load again. mList is shared by
 * the load, the search button and the search-box watcher, and loadedList keeps the latest load's
 * result.
 */
package brivotia.revenue.app.io.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;

public class AssignedKhasraFragment extends Fragment {
    TextView txtNoInfo, txtMsg, txt_total_count;
    /**
     * Passed to startActivityForResult for the detail screen; onActivityResult reloads only when
     * the returned request code equals it.
     */
    private static int REQUEST_CODE = 1;
    ListView addedCropListView;
    AddedCropAdapter addedCropAdapter;
    DatabaseHelper dbHelper;
    EditText edtSearch;
    Button btnShowAll, btnSearch;
    FloatingActionButton btnAddMoreCrop;
    /**
     * List scroll state; when it is non-null, onPostExecute applies it to the list view after a
     * non-empty load.
     */
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    LandRecordDto dto;
    /**
     * The list the adapter currently shows; a load or a search replaces it.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<SavedCropDto>();
    /**
     * Result of the latest load, set to the same list object as mList, so the search watcher can
     * put it back when the box is cleared.
     */
    ArrayList<SavedCropDto> loadedList = new ArrayList<SavedCropDto>();
    Intent intent;
    String strVillageCode = "", strVillageName = "";
    /**
     * Static, so it holds the latest load's count across fragment instances.
     */
    public static int listSize;
    String limit = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // Installs a VM policy with no checks enabled, replacing any policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        dbHelper = DatabaseHelper.getInstance(getActivity());
        // Views must be bound before they are hidden here and before the load's onPostExecute
        // writes to them.
        inIt(view);
        // With these controls gone, the screen shows only the assigned khasras, with no search or
        // add.
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        edtSearch.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        // Every new view runs a fresh load.
        new FetchAllAddedRecordFromVillageCode().execute();
        return view;
    }

    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = view.findViewById(R.id.edt_search);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        txt_total_count.setText("");
        edtSearch.setText("");
        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        // getStringExtra returns null when the extra is absent, and the load then queries with
        // that value.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView txt_title = (TextView) view.findViewById(R.id.text_title);
        txt_title.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = edtSearch.getText().toString();
                String type = "Name";
                try {
                    // Digits-only input counts as a khasra number, e.g. "123" or "-5"; "12a" or a
                    // number too large for a long throws and stays a name search.
                    Long.parseLong(value);
                    type = "KhasraNo";
                } catch (NumberFormatException ex) {
                    // not numeric: search by name
                }
                // With an empty box no query runs, and the adapter is rebuilt from the current
                // mList.
                if (!value.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, type, value);
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the reload starts; the message is hidden once the reload is under
                // way.
                limit = "All";

                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });
        TextView txt_app_version= (TextView) view.findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");
        btnAddMoreCrop = (FloatingActionButton) view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the khasra list for the same village; it is not started for a result, so
                // returning from it does not reload.
                Intent i = new Intent(getActivity(), KhasraListActivity.class);
                i.putExtra("VILLAGE_CODE", strVillageCode);
                i.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code is accepted; only the request code decides whether to reload.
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
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker, so mList
     * is written off the UI thread and read by the UI only after the load completes.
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
            // Kept on the fragment so onDestroyView can close it even though pd belongs to this
            // task.
            loadDialog = pd;
        }

        @Override
        protected String doInBackground(String... params) {
            ArrayList<VillageDto> villageDto = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] keys=null;
            String allTogether=null;
            for(int i=0;i<villageDto.size();i++){
                // Records without assigned khasras are skipped. A value made only of separators,
                // e.g. ";", splits into zero keys, so the next record's keys replace it instead of
                // being joined to it.
                if(keys==null||keys.length==0){
                    if(villageDto.get(i).getAssignedKhasras()!=null){
                        keys= villageDto.get(i).getAssignedKhasras().split(";");
                    }
                }else if(villageDto.get(i).getAssignedKhasras()!=null){
                    // E.g. "K1;K2" followed by "K3" gives the keys K1, K2, K3.
                    keys  = Utility.concat(keys,villageDto.get(i).getAssignedKhasras().split(";"));
                }
            }
            // If no record has assigned khasras, the query is skipped and mList is emptied, so the
            // no-info text is shown.
            if(keys!=null) {
                // quoted, comma-separated list of khasra ids
                for (int i = 0; i < keys.length; i++) {
                    if (i == 0) {
                        // sqlEscapeString wraps each trimmed id in single quotes and doubles any
                        // quote inside it, so " K1" and "K2" become 'K1','K2'.
                        allTogether = DatabaseUtils.sqlEscapeString(keys[i].trim());
                    } else {
                        allTogether = allTogether + "," + DatabaseUtils.sqlEscapeString(keys[i].trim());
                    }
                }
                // If keys is non-null but empty, allTogether is still null when it is passed here.
                mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode,allTogether,0,"");
            } else {
                mList = new ArrayList<SavedCropDto>();
            }
            listSize = mList.size();
            // This is the same list object, not a copy.
            loadedList = mList;
            return "";
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment has lost its activity, the UI is not touched, and onDestroyView has
            // already closed the dialog.
            if (getActivity() == null) {
                return;
            }
            // An empty result clears the count and hides the list behind the no-info text.
            if (mList.size() <= 0) {
                txt_total_count.setText("");
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                txt_total_count.setText("कुल खसरे - " + mList.size());
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // Set on every load, even an empty one, and each time it replaces the previous
            // listener.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long l) {
                    // Without a connection the detail screen is not opened.
                    if (!Utility.isConnectingToInternet(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // These values are read from the tapped row's own views, not from the data
                    // list.
                    String strFarmerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String strFarmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String strKhasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                    String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String strKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent i = new Intent(getActivity(), IOFilledKhasraDetailActivity.class);
                    i.putExtra("ACTIVITY", "AddedCopListActivity");
                    i.putExtra("LAND_OWNER_ID", strFarmerId);
                    i.putExtra("VILLAGE_CODE", strVillageCode);
                    i.putExtra("FARMER_NAME", strFarmerName);
                    i.putExtra("KHASRA_AREA", strKhasraArea);
                    i.putExtra("KHASRA_NUMBER", strKhasraNumber);
                    i.putExtra("VILLAGE_NAME", strVillageName);
                    // This database lookup runs on the UI thread during the click.
                    i.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                    i.putExtra("KHASRA_ID", strKhasraId);
                    i.putExtra("EDIT_MESSAGE", "");
                    // pos indexes mList, which is the list the current adapter was built from,
                    // both after a load and after a search.
                    i.putExtra("KhasraNumber_For_GEOM", mList.get(pos).getKhasraNumber_For_GEOM() + "");
                    i.putExtra("fromWhere", "AssignedKhasraFragment");
                    // Started for a result, so coming back runs onActivityResult and reloads the
                    // list.
                    startActivityForResult(i, REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            // Every completed fetch registers this watcher again, and clearing the box shows
            // again the list of the latest load.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a fully cleared box restores the loaded list; typing alone changes
                    // nothing until search is pressed.
                    if (s.toString().equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Closed only after the views are updated, and only when the activity is still there.
            pd.dismiss();
        }
    }
}
