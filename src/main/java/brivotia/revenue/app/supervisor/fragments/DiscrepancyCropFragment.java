/*
 * Shows a village's assigned khasra records in a list and lets the user narrow it, either by a
 * khasra-number prefix search or by an options-menu filter, and opens a detail screen when a row
 * is tapped. The village code and name come from the host activity's intent, and each list path
 * (search click, menu filter, background fetch) rebuilds the shared mList and a fresh
 * AddedCropAdapter, then shows either the list or the no-info text depending on size. onResume
 * starts a background task that collects assigned khasra IDs from the village records, queries
 * their details and fills the list. onPause cancels that task, closes its dialog and saves the
 * scroll state that the next finished fetch restores.
 */
package brivotia.revenue.app.supervisor.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.supervisor.activity.FilledKhasraDetailActivity;

public class DiscrepancyCropFragment extends Fragment {

    ListView addedCropListView;
    AddedCropAdapter addedCropAdapter;
    ArrayList<SavedCropDto> mList;
    DatabaseHelper dbHelper;
    public static int listSize;
    /**
     * Scroll position of the list, saved in onPause and reapplied after the next fetch fills a
     * non-empty list.
     */
    Parcelable state;
    /**
     * Set to null in onPause so that onResume always creates a new task, because an AsyncTask
     * instance can run only once.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;
    /**
     * strVillageCode is passed to every database query in this class, so a missing intent extra
     * leaves it null for all of them.
     */
    String strVillageCode = "", strVillageName = "", limit= "";
    Intent intent;
    TextView txtNoInfo, txt_total_count, txtMsg;
    EditText edtSearch;
    Button btnSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);
        // The builder has no detections enabled, so this replaces any process-wide VM policy with
        // one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        return view;
    }

    private void inIt(View view) {

        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnSearch = view.findViewById(R.id.btn_search);

        // Extras are read from the hosting activity's intent; getStringExtra returns null when a
        // key is absent.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        TextView txtVillageName = view.findViewById(R.id.text_title);
        txtVillageName.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String strEnteredValue = edtSearch.getText().toString();

                try {
                    Long.parseLong(strEnteredValue);
                } catch (NumberFormatException e) {
                }

                // Empty text skips the rebuild, so the click just redisplays whatever mList
                // already holds from the last load or filter.
                if (!strEnteredValue.equalsIgnoreCase("")) {
                    mList = new ArrayList<>();
                    for (SavedCropDto row : dbHelper.getAllkisanAndPatwariGirData(strVillageCode, strEnteredValue)) {
                        // The prefix test narrows the rows the helper returns: entering "12" keeps
                        // khasras "12" and "125/1" but drops "312", and rows with a null khasra
                        // number are skipped.
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(strEnteredValue))
                            mList.add(row);
                    }
                }

                // A new adapter is built on each search rather than updating the old one, so the
                // list always reflects the current mList.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The two visibility calls are complementary, so exactly one of the list and the
                // no-info text is shown.
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        TextView txtAppVersion = view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");
    }



    //= Enables the options menu for this fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.all) {
            // The "all" and "crops" items both pass an empty label, so they produce the same list.
            setListView("");
        }
        if (id == R.id.diverted) {
            setListView("Diverted");
        }

        if (id == R.id.crops) {
            setListView("");
        }
        if (id == R.id.govt) {
            // The label is passed exactly as written and must match what keepRowsOfFilter compares
            // against.
            setListView("Goverment");
        }
        // Returns the superclass result, so the selection is not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The label passed in filters the list and changes the heading text.
     */
    private void setListView(String toString) {
        // Reloads every row for the village (empty search text). The count and adapter below use
        // mList after keepRowsOfFilter, so any filtering has to act on the list passed in.
        mList = dbHelper.getAllkisanAndPatwariGirData(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, toString);
        txt_total_count.setText("");
        // With the label "Diverted" and 7 remaining rows the heading ends in "(Diverted) - 7"; an
        // empty label gives "() - 7".
        txt_total_count.setText("कुल खसरे  (" + toString + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll state is saved before the task is cancelled so that the position survives the
        // round trip.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask skips onPostExecute, which is the only other place the dialog
            // is dismissed, so it is closed here.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // The dialog cannot be dismissed by the user; only onPostExecute or onPause closes it.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays null when no village record has assigned khasras, and is passed to the details
            // query as null.
            String strAssignedKhasraIds = null;
            String[] strAssignedKhasras = null;

            //  get all assigned khasras of the village records for this village code
            ArrayList<VillageDto> mVillageList = dbHelper.getVillageRecordByBhucode(strVillageCode);

            // The first non-null assignment string starts the array and later ones are appended;
            // records holding "A;B" and "C" give [A, B, C].
            for (int i = 0; i < mVillageList.size(); i++) {
                if (strAssignedKhasras != null && strAssignedKhasras.length != 0 && mVillageList.get(i).getAssignedKhasras() != null) {
                    strAssignedKhasras = Utility.concat(strAssignedKhasras, mVillageList.get(i).getAssignedKhasras().split(";"));
                } else {
                    if (mVillageList.get(i).getAssignedKhasras() != null) {
                        strAssignedKhasras = mVillageList.get(i).getAssignedKhasras().split(";");
                    }
                }
            }
            if (strAssignedKhasras != null) {
                String strSingleQuotes = "";
                // Joins the trimmed IDs into a comma-separated list of quoted, escaped literals
                // for the query: [" 101", "102"] becomes '101','102'.
                for (int i = 0; i < strAssignedKhasras.length; i++) {
                    if (i == 0) {
                        String crop = DatabaseUtils.sqlEscapeString(strAssignedKhasras[i].trim());
                        strSingleQuotes = crop;
                    } else {
                        String crop = DatabaseUtils.sqlEscapeString(strAssignedKhasras[i].trim());
                        strSingleQuotes = strSingleQuotes + "," + crop;
                    }
                }
                strAssignedKhasraIds = strSingleQuotes;
            }
            // Runs on the background thread and replaces the shared mList that onPostExecute then
            // reads on the main thread.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, strAssignedKhasraIds, 2, "");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // show the no-info message when the list is empty
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);

                // Restoring must follow setAdapter, since the saved state refers to the adapter's
                // rows.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // The click listener is reattached after every fetch, and it reads from whichever
            // mList is current at tap time.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Opening the detail screen requires a connection; otherwise only a toast is
                    // shown.
                    if (Utility.isConnectingToInternet(getActivity())) {
                        // These values come from the tapped row's views. The geometry value below
                        // comes from mList by position, which matches because every adapter here
                        // is built from mList.
                        String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String strLandOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String strKhasraAreaName = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                        String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String strKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                        Intent mIntent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        mIntent.putExtra("ACTIVITY", "AddedCopListActivity");
                        mIntent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                        mIntent.putExtra("VILLAGE_CODE", strVillageCode);
                        mIntent.putExtra("FARMER_NAME", strLandOwnerName);
                        mIntent.putExtra("KHASRA_AREA", strKhasraAreaName);
                        mIntent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                        mIntent.putExtra("VILLAGE_NAME", strVillageName);
                        // The land type is looked up from the database at tap time using the row's
                        // khasra ID.
                        mIntent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                        mIntent.putExtra("KHASRA_ID", strKhasraId);
                        mIntent.putExtra("EDIT_MESSAGE", "");
                        mIntent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());
                        startActivity(mIntent);
                        // Replaces the default activity transition with the left/right animations.
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Closing the dialog here ends the blocking state that onPreExecute started.
            pd.dismiss();
        }
    }
}
