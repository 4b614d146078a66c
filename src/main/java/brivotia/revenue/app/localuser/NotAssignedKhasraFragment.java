/*
 * Lists the khasra records of the village whose code the host activity's intent carries, read from
 * the local DatabaseHelper, and lets the user search them and open one in
 * AssignedKhasraDetailActivity. A background AsyncTask collects the semicolon-separated assigned
 * khasra ids of the village's records and joins them into an SQL-escaped, comma-separated list. It
 * then asks the helper for the not-assigned khasras matching those ids, or for all the village's
 * added records when no ids exist. The result goes into the shared mList, and loadedList keeps the
 * latest load so that clearing the search box can restore it. Coming back from the detail screen
 * starts the load again.
 */
package brivotia.revenue.app.localuser;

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

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class NotAssignedKhasraFragment extends Fragment {

    ListView addedCropListView;
    EditText edtSearch;
    FloatingActionButton btnAddMoreCrop;
    DatabaseHelper dbHelper;
    Button btnSearch;
    Button btnShowAll;
    AddedCropAdapter addedCropAdapter;
    /**
     * The list the adapter currently shows. A search replaces it with a new list, and each load
     * replaces it with the load's result.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<>();
    /**
     * Set to the same list object as mList after each load. Searches assign a new list to mList
     * rather than changing this one, so it still holds the load result.
     */
    ArrayList<SavedCropDto> loadedList = new ArrayList<>();
    Intent intent;
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    /**
     * Static, so it is shared by every instance and holds the size of the most recent load in any
     * of them.
     */
    public static int listSize;

    LandRecordDto dto;
    String strVillageCode = "";
    String strVillageName = "";
    TextView txtNoInfo;
    String limit = "";
    /**
     * Matched in onActivityResult to reload after the detail screen returns.
     */
    private static final int REQUEST_CODE = 1;

    TextView txtMsg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // Replaces the process-wide VM policy with one that enables no checks, so the change
        // applies beyond this fragment.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // inIt must run first because it assigns the two buttons hidden on the next lines.
        inIt(view);
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        // A load starts each time the view is created, including after a configuration change.
        new FetchAllAddedRecordFromVillageCode().execute();
        return view;
    }

    private void inIt(View view) {
        txtMsg=(TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = (Button) view.findViewById(R.id.btn_show_all);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        // The village code and name come from the host activity's intent. Without those extras
        // they are null.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView txtTitle = (TextView) view.findViewById(R.id.text_title);
        txtTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchType = "";
                String s = edtSearch.getText().toString();
                // A numeric query searches by khasra number, anything else by name
                try {
                    // For example, "45" or "-3" parses and searches by khasra number, while "45a",
                    // an empty string or a number too large for a long searches by name.
                    Long l = Long.parseLong(s);
                    searchType = "KhasraNo";
                } catch (NumberFormatException nfe) {
                    searchType = "Name";
                }

                // An empty query leaves the previous list in place and only rebuilds the adapter;
                // a non-empty one is scoped by this screen's village.
                if (!s.equalsIgnoreCase(""))
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, searchType, s);

                // The adapter is rebuilt even for an empty query, and it shows the current mList.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                // Hides the note about the last 50 entries once the user asks for every record.
                txtMsg.setVisibility(View.GONE);
            }
        });
        TextView txtVersion = (TextView) view.findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");
        btnAddMoreCrop = (FloatingActionButton) view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view12) {
                // Opens the khasra list for the same village, passing on its code and name.
                Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }

    /**
     * Returns a new array with a's elements followed by b's, keeping duplicates. For example,
     * ["1","2"] and ["3","1"] give ["1","2","3","1"].
     */
    private String[] concat(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }


    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread.
     * The worker reads the fragment's fields and writes mList, loadedList and listSize.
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
            // Only the latest task's dialog is kept here. An earlier overlapping task still
            // dismisses its own dialog through pd.
            loadDialog = pd;
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads the village records whose code matches this screen's village code.
            ArrayList<VillageDto> villageDtoList= dbHelper.getVillageRecordByBhucode(strVillageCode);

            String[] newArray = null;
            String gadbadtKhasraIdInString = null;

            // Collect the assigned khasra ids of all village records
            for (int i=0;i<villageDtoList.size();i++) {

                // The first record with a non-null id string starts the array. A string of only
                // semicolons splits into an empty array, and the next record then replaces it. For
                // example, "101;102" gives ["101","102"].
                if (newArray == null || newArray.length==0) {
                    if (villageDtoList.get(i).getAssignedKhasras()!=null) {
                        newArray = villageDtoList.get(i).getAssignedKhasras().split(";");
                    }
                } else if (villageDtoList.get(i).getAssignedKhasras()!=null) {
                    String[] additionalArray = (villageDtoList.get(i).getAssignedKhasras().split(";"));
                    newArray = concat(newArray, additionalArray);
                }

            }

            // newArray stays null when no record has an assigned-id string, and the else branch
            // then loads every added record of the village.
            if(newArray!=null) {
                // Build a quoted, comma-separated id list for the query
                for (int i = 0; i < newArray.length; i++) {
                    if(i==0){
                        // sqlEscapeString wraps each trimmed id in single quotes and doubles any
                        // quote inside it. For example, ["101"," 102"] becomes '101','102'.
                        gadbadtKhasraIdInString = DatabaseUtils.sqlEscapeString(newArray[i].trim());
                    }else{
                        gadbadtKhasraIdInString = gadbadtKhasraIdInString+","+ DatabaseUtils.sqlEscapeString(newArray[i].trim());
                    }
                }

                mList=dbHelper.getNotAssignedKhasraDetailsByKhasraIds(strVillageCode,gadbadtKhasraIdInString);
            }else{
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "All", "");
            }



            // loadedList and mList now refer to the same object, so the text watcher can bring
            // this result back after a search.
            listSize = mList.size();
            loadedList = mList;
            return "";
        }

        @Override
        protected void onPostExecute(String strResponse) {
            super.onPostExecute(strResponse);
            // A fragment no longer attached to an activity gets no view updates. Its dialog is
            // closed by onDestroyView.
            if (getActivity() == null) {
                return;
            }
            // An empty result shows the no-information message in place of the list.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);

                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // The extras come from the clicked row's TextViews rather than from mList, so they
            // carry the text the row displays.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String strLandOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String strKhasraArea = ((TextView) view.findViewById(R.id.added_crop_khasra_area_sown)).getText().toString();
                    String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String strKhasraNo = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    Intent intent = new Intent(getActivity(), AssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", strLandOwnerName);
                    intent.putExtra("KHASRA_AREA", strKhasraArea);
                    intent.putExtra("KHASRA_NUMBER", strKhasraNo);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // Looks up the land type by khasra id in the database on the main thread when
                    // the row is clicked.
                    String strLandType = dbHelper.getLandTypeOfOwner(strKhasraId);
                    intent.putExtra("LAND_TYPE", strLandType);
                    intent.putExtra("KHASRA_ID", strKhasraId);
                    intent.putExtra("fromWhere","NotAssignedKhasraFragment");
                    // Started from the fragment, so the result returns to this fragment's
                    // onActivityResult, which reloads the list.
                    startActivityForResult(intent, REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence searchText, int start, int before, int count) {
                    // Clearing the box shows again the list from this task's latest load rather
                    // than repeating this task's query.
                    if (searchText.toString().equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Closes only this task's dialog, after the list and listeners are in place.
            pd.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Any result code from the detail screen triggers a fresh load.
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
        // The dialog is closed before the view is torn down by the superclass.
        super.onDestroyView();
    }

}
