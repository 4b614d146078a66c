/*
 * Shows the khasras assigned to one village, loaded from the local database on a background task
 * and listed with a total count. inIt reads the village code and name from the host activity's
 * intent. onCreateView then hides the add, search and show-all controls and starts
 * FetchAllAddedRecordFromVillageCode. That task collects the assigned khasra ids from the village
 * records and queries their details into mList, keeping the same list in loadedList. It then binds
 * the adapter and the row-click and search-box listeners; a tapped row opens the detail screen for
 * a result, and returning from it reloads the list.
 */
package brivotia.revenue.app.supervisor.fragments;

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
import brivotia.revenue.app.supervisor.activity.FilledKhasraDetailActivity;

public class AssignedKhasraFragment extends Fragment {

    ListView addedCropListView;
    /**
     * Static, so it is shared by every instance and outlives the fragment; each load sets it to
     * the size of the loaded list.
     */
    public static int listSize;
    TextView txtMsg, txtNoInfo, txt_total_count;
    Button btnSearch;
    EditText edtSearch;
    Button btnShowAll;
    DatabaseHelper dbHelper;
    Intent intent;
    /**
     * The village code and name come from the host intent and are null if those extras are absent;
     * limit is set to "All" by the show-all button.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    FloatingActionButton btnAddMoreCrop;
    LandRecordDto dto;
    /**
     * The list the adapter shows: replaced by each load, by a search and by clearing the search
     * box, and row clicks index into it by position.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<>();
    /**
     * Holds the latest load's result so that clearing the search box can show it again after a
     * search has replaced mList.
     */
    ArrayList<SavedCropDto> loadedList = new ArrayList<>();
    AddedCropAdapter addedCropAdapter;
    /**
     * When not null, onPostExecute restores the list's scroll position from it after binding a
     * non-empty result.
     */
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    /**
     * Request code of the detail screen; onActivityResult reloads on it whatever the result code.
     */
    private static int REQUEST_CODE = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // A VM policy built with no detections replaces the process-wide one, so StrictMode no
        // longer reports VM violations.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // inIt must run first: it binds the views hidden below and reads the village code that the
        // load needs.
        inIt(view);
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        edtSearch.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        // The load runs on every view creation, so after a rotation the list is read from the
        // database again.
        new FetchAllAddedRecordFromVillageCode().execute();
        return view;
    }

    private void inIt(View view) {
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        txt_total_count.setText("");
        edtSearch.setText("");
        btnShowAll = (Button) view.findViewById(R.id.btn_show_all);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        // Reads the host activity's intent, so this fragment needs an activity started with these
        // extras.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView tvTitle = (TextView) view.findViewById(R.id.text_title);
        tvTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSearch = edtSearch.getText().toString();
                String searchType = "Name";
                // numeric input searches by khasra number, anything else by name
                try {
                    // Example: "1234" parses and searches by KhasraNo, while "12A" or an empty box
                    // throws and keeps Name.
                    Long.parseLong(strSearch);
                    searchType = "KhasraNo";
                } catch (NumberFormatException e) {
                }
                // An empty box runs no query and rebinds the current mList unchanged.
                if (!strSearch.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, searchType, strSearch);
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });

        TextView txtVersion = (TextView) view.findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");


        btnAddMoreCrop = (FloatingActionButton) view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same village code and name on to the khasra list screen; the button
                // itself is hidden in onCreateView.
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, a cancel included, triggers the reload.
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
     * Shows a dialog on the UI thread, does the database work in doInBackground and binds the
     * views in onPostExecute; it takes no parameters and returns an empty string.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute or onDestroyView closes it.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
            // Kept in the fragment so onDestroyView can close it if the task outlives the view.
            loadDialog = pd;


        }

        @Override
        protected String doInBackground(String... strings) {
            // Several village records can share the code, and their khasra lists are merged.
            ArrayList<VillageDto> villageDtoList = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] khasraArray = null;
            String assignedKhasras = null;
            for (int i = 0; i < villageDtoList.size(); i++) {
                // While the array is still null or empty, the next non-null list replaces it;
                // later lists are appended. Example: "12;15" then "20" gives {"12","15","20"}.
                if (khasraArray == null || khasraArray.length == 0) {
                    if (villageDtoList.get(i).getAssignedKhasras() != null)
                        khasraArray = villageDtoList.get(i).getAssignedKhasras().split(";");
                } else if (villageDtoList.get(i).getAssignedKhasras() != null) {
                    khasraArray = Utility.concat(khasraArray, villageDtoList.get(i).getAssignedKhasras().split(";"));
                }
            }
            // With no assigned khasras at all, no query runs here and mList is emptied.
            if (khasraArray != null) {
                // build a quoted, comma separated list of khasra ids
                for (int i = 0; i < khasraArray.length; i++) {
                    if (i == 0) {
                        // sqlEscapeString wraps each trimmed id in single quotes and doubles any
                        // quote inside, so {"12"," 15"} becomes '12','15' for the query text.
                        assignedKhasras = DatabaseUtils.sqlEscapeString(khasraArray[i].trim());
                    } else {
                        assignedKhasras = assignedKhasras + "," + DatabaseUtils.sqlEscapeString(khasraArray[i].trim());
                    }
                }
                mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, assignedKhasras, 0, "");
            } else {
                mList = new ArrayList<>();
            }
            // Written on the background thread; any reader sees the count of the latest finished
            // load.
            listSize = mList.size();
            // Shares the list object instead of copying it, so a search, which assigns a new list
            // to mList, leaves loadedList intact.
            loadedList = mList;
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment may have been detached during the load; in that case onDestroyView has
            // already closed the dialog.
            if (getActivity() == null) {
                return;
            }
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
                // Applied only after the new adapter is set, because restoring before binding
                // would have no rows to scroll.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // Set again on each load and replaces the previous listener.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Opening the detail needs a connection; otherwise only a toast is shown.
                    if (Utility.isConnectingToInternet(getActivity())) {
                        // Values are read from the tapped row's views rather than from mList,
                        // except the geometry number below.
                        String farmerID = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String khasraArea = ((TextView) view.findViewById(R.id.txt_area)).getText().toString();
                        String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String text_khasra = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();



                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("LAND_OWNER_ID", farmerID);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("FARMER_NAME", farmerName);
                        intent.putExtra("KHASRA_AREA", khasraArea);
                        intent.putExtra("KHASRA_NUMBER", text_khasra);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                        intent.putExtra("KHASRA_ID", khasraId);
                        intent.putExtra("EDIT_MESSAGE", "");
                        // Indexes mList as it is at click time; every change to mList also rebinds
                        // the adapter, so positions match the shown rows.
                        intent.putExtra("KhasraNumber_For_GEOM", mList.get(position).getKhasraNumber_For_GEOM() + "");
                        intent.putExtra("fromWhere", "AssignedKhasraFragment");
                        // Started for a result with REQUEST_CODE, so returning from it reloads the
                        // list.
                        startActivityForResult(intent, REQUEST_CODE);
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // addTextChangedListener adds a watcher rather than replacing one, so each finished
            // load attaches one more.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Clearing the search box shows again the list of the latest load.
                    if (charSequence.toString().equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Dismissed only after binding; the early return above leaves it to onDestroyView.
            pd.dismiss();

        }
    }

}
