/*
 * Shows, for the village named in the host activity's intent, the crop records added under user
 * type "LOCALUSER". onResume starts a background load of all such rows into mList. When that load
 * finishes, it binds the list, the count label and the item click handler. The options menu
 * reloads on the main thread with a status filter, and the search button narrows the list to rows
 * whose khasra number starts with the typed text. onPause cancels the load and saves the list
 * scroll state so the next load can restore it. mList is shared by all these paths, and the item
 * click handler indexes whichever list is current.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;

public class DiscrepancyCropFragment extends Fragment {
    TextView txt_total_count;
    /**
     * The current rows. It is replaced by the background load, the menu filter and the search, and
     * is read by position when an item is clicked.
     */
    ArrayList<SavedCropDto> mList;

    Intent intent;
    /**
     * List scroll state captured in onPause. It is reapplied only after a later load that finds at
     * least one row.
     */
    Parcelable state;
    FetchAllAddedRecordFromVillageCode fetchTask;
    public static int listSize = 0;
    DatabaseHelper dbHelper;
    EditText edtSearch;
    Button btnSearch;
    TextView txtMsg;
    String strVillageCode = "", strVillageName = "";
    ListView addedCropListView;
    TextView txtNoInfo;
    AddedCropAdapter addedCropAdapter;
    String limit = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discrepancy_crop,
                container, false);
        // Installs a VM policy with no detections enabled. It replaces whatever VM policy was
        // active for the whole process, not just for this fragment.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        return view;
    }

    /**
     * Reads the village code and name from the host activity's intent. If an extra is absent,
     * getStringExtra yields null, and that null is what the database queries receive.
     */
    private void inIt(View view) {
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = (EditText) view.findViewById(R.id.edt_search_khasar);
        edtSearch.setText("");
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);

        txt_total_count = (TextView) view.findViewById(R.id.txt_total_count);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);

        TextView textView = (TextView) view.findViewById(R.id.text_title);
        textView.setText(strVillageName + " " + "की जानकारी");


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strSearchString = edtSearch.getText().toString();

                try {
                    // The parsed value is not used. The text is searched below whether or not it
                    // parses as a number.
                    long l = Long.parseLong(strSearchString);

                } catch (NumberFormatException e) {
                    // non-numeric search text is ignored
                }
                // A non-empty search reloads the rows of the resume load and keeps those whose
                // khasra number starts with it.
                if (!strSearchString.equalsIgnoreCase("")) {
                    ArrayList<SavedCropDto> found = new ArrayList<>();
                    // Prefix match on the raw text. For example, "12" keeps rows numbered "12",
                    // "120" and "12/1" but not "112", and rows with a null khasra number are
                    // skipped.
                    for (SavedCropDto row : dbHelper.getReassignedData(strVillageCode, "LOCALUSER")) {
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(strSearchString))
                            found.add(row);
                    }
                    // Replacing mList means later item clicks index into the search result, not
                    // into the full list.
                    mList = found;
                }
                // Otherwise rebinds whatever mList holds now. mList is filled by the background load
                // started in onResume, so before that load finishes it can still be null.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        TextView textViewVersion = (TextView) view.findViewById(R.id.txt_app_version);
        String strVersion = "5.0.3";
        textViewVersion.setText("वर्जन \n" + strVersion);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * "all" and "crops" both reload with an empty status. The method returns the superclass
     * result, so it does not itself report the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.all) {
            setListView("");
        }
        if (item.getItemId() == R.id.diverted) {
            setListView("Diverted");
        }

        if (item.getItemId() == R.id.crops) {
            setListView("");
        }
        if (item.getItemId() == R.id.govt) {
            setListView("Goverment");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads from the database on the calling (main) thread. data_status filters the rows loaded
     * and shows in the count label.
     */
    private void setListView(String data_status) {
        // Runs on the main thread and replaces mList outright, so the filter works on a fresh copy
        // of the village's rows.
        mList = dbHelper.getReassignedData(strVillageCode, "LOCALUSER");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, data_status);
        txt_total_count.setText("");
        // For example, "Diverted" with 3 remaining rows shows the Hindi label followed by "
        // (Diverted) - 3". An empty filter shows " () - n".
        txt_total_count.setText("कुल खसरे " + " (" + data_status + ")" + " - " + mList.size());

        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropAdapter.setUserType(dbHelper.getAppUserType());
        addedCropListView.setAdapter(addedCropAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new task is created on every resume because an AsyncTask instance can be executed only
        // once.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before the task is cancelled, so the next load's onPostExecute can restore the
        // scroll position.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask skips onPostExecute, which is where the dialog is normally
            // dismissed, so it is dismissed here instead.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            // Nulled so a later pause does not act on a task that is already cancelled.
            fetchTask = null;
        }
    }

    /**
     * Runs the village query off the main thread. The dialog is created and shown on the main
     * thread before the query starts, and dismissed after the results are bound.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so only onPostExecute or onPause can close it.
            pd.setCancelable(false);
            pd.show();
        }


        @Override
        protected String doInBackground(String... strings) {
            // Writes the fragment's mList from the worker thread. onPostExecute then reads it on
            // the main thread.
            mList = dbHelper.getReassignedData(strVillageCode, "LOCALUSER");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty result hides the list and shows txtNoInfo with a zero count. Any old
            // adapter stays as it was.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);

                if (state != null) {
                    // Applied after the new adapter is set, so the saved position is restored
                    // against the freshly bound rows.
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // Set in both branches. The handler reads mList at click time, so after a search or
            // menu filter, position i refers to that narrower list.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows flagged as rejected only show a Hindi toast and open nothing.
                    if (!mList.get(i).getIsRejected()) {
                        // Values come from the clicked row's TextViews, so they are whatever the
                        // adapter wrote into those ids.
                        String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String strLandOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String strKhasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                        String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String selectedKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("FARMER_NAME", strLandOwnerName);
                        intent.putExtra("KHASRA_AREA", strKhasraArea);
                        intent.putExtra("KHASRA_NUMBER", selectedKhasraNumber);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        // Land type is looked up in the database by khasra id, on the main thread,
                        // at click time.
                        intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                        intent.putExtra("KHASRA_ID", strKhasraId);
                        intent.putExtra("EDIT_MESSAGE", "");
                        // Concatenation with "" makes the extra a String whatever the getter's
                        // return type is.
                        intent.putExtra("KhasraNumber_For_GEOM", mList.get(i).getKhasraNumber_For_GEOM() + "");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getContext(), "चुना गया खसरा को पटवारी द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            pd.dismiss();
        }
    }

}
