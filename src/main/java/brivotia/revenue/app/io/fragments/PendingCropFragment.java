/*
 * Lists khasra records assigned to the village whose code and name come from the host activity's
 * intent, reading everything from the local database through DatabaseHelper. Each onResume starts
 * FetchAllAddedRecordFromVillageCode, which joins the village's assigned khasra numbers into a
 * quoted list, loads their details into mList and then, on the main thread, fills the list, the
 * total count and the row click handler. The search button and the options menu replace mList and
 * the adapter directly. Search reuses the allKhasranos string left by the last fetch, so it
 * depends on a fetch having run. onPause saves the list's scroll state and cancels the running
 * fetch, and the next fetch restores that state.
 */
package brivotia.revenue.app.io.fragments;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;

public class PendingCropFragment extends Fragment {

    TextView txtNoInfo;
    TextView txt_total_count;
    ArrayList<SavedCropDto> mList;
    AddedCropAdapter addedCropAdapter;
    ListView addedCropListView;
    public static int listSize;
    /**
     * Read from the activity intent in inIt; both stay null if the extra is missing.
     */
    String strVillageCode = "", strVillageName = "";
    Intent intent;
    /**
     * Scroll state of the list, captured in onPause and applied after the next fetch fills the
     * list; it is never cleared, so the last saved state is reused.
     */
    Parcelable state;
    /**
     * The current background fetch, set in onResume and cancelled and cleared in onPause.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;
    DatabaseHelper dbHelper;
    String limit = "";
    /**
     * Quoted, comma-joined khasra numbers built by the fetch and reused by search; it is "" before
     * the first fetch, and null while a fetch runs or when the village has no assigned khasras.
     */
    private String allKhasranos = "";
    Button btnSearch;
    EditText edtSearch;
    TextView txtMsg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_crop, container, false);
        // Installs a VM policy with no checks enabled, replacing any process-wide VM policy set
        // earlier; this runs on every view creation.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        dbHelper = DatabaseHelper.getInstance(getActivity());

        inIt(view);

        return view;
    }

    private void inIt(View view) {

        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnSearch = view.findViewById(R.id.btn_search);

        // The fragment must be attached here, because getActivity() is dereferenced directly.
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
                // Searches within the khasras collected by the last fetch, passing the typed text
                // as-is, including an empty string; the total-count text is not updated, so it
                // still shows the fetch's count.
                String searchVal = edtSearch.getText().toString();

                try {
                    Long.parseLong(searchVal);
                } catch (NumberFormatException e) {
                }
                if (searchVal != null)
                    mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, allKhasranos, 1, searchVal);

                // A new adapter is built on each search so the list shows exactly the returned
                // rows; mList now refers to this list, which the row click handler also reads.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        TextView txt_app_version = view.findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The "all" and "crops" items both pass an empty filter and so load the same rows.
        // Returning super's result leaves the event unconsumed.
        int id = item.getItemId();

        if (id == R.id.all) {

            setListView("");
        }

        if (id == R.id.diverted) {

            setListView("Diverted");
        }

        if (id == R.id.crops) {

            setListView("");
        }

        if (id == R.id.govt) {

            setListView("Goverment");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads pending records for the current village, keeps those of the chosen filter and swaps
     * in a new adapter, showing the list or the empty-state message.
     */
    private void setListView(String limit) {
        // Loads every pending row for the village unfiltered, then narrows mList in place by the
        // chosen label before building the adapter.
        mList = dbHelper.getAllPendingRecord(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, limit);
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new task is created on each resume because an AsyncTask instance can execute only
        // once; the list therefore reloads whenever the fragment returns to the foreground.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll state is taken before the task is cancelled, so the position survives the
        // reload started by onResume.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // cancel(true) may interrupt the background query, and a cancelled task never reaches
            // onPostExecute, so its dialog must be dismissed here instead.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        /**
         * Progress dialog shown for the whole fetch; it is kept as a field so onPause can dismiss
         * it.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so the user cannot touch the list while mList is being replaced.
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Each village row may carry its own ';'-separated assigned khasras, and the loop
            // concatenates them across rows, skipping rows where the value is null; for example
            // "12; 13" and "14" give ["12", " 13", "14"].
            ArrayList<VillageDto> arrAssignedVillage = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] outs = null;
            allKhasranos = null;
            for (int i = 0; i < arrAssignedVillage.size(); i++) {
                if (outs != null && outs.length != 0) {
                    if (arrAssignedVillage.get(i).getAssignedKhasras() != null)
                        outs = Utility.concat(outs, arrAssignedVillage.get(i).getAssignedKhasras().split(";"));
                } else {
                    if (arrAssignedVillage.get(i).getAssignedKhasras() != null)
                        outs = arrAssignedVillage.get(i).getAssignedKhasras().split(";");
                }
            }

            // Build a quoted, comma-separated list of khasra numbers for the query
            if (outs != null) {
                // Each number is trimmed and passed to sqlEscapeString, which wraps it in single
                // quotes and doubles any embedded quote, so the example becomes '12','13','14'; if
                // no row had khasras, allKhasranos stays null for the query.
                for (int j = 0; j < outs.length; j++) {
                    if (j == 0) {
                        allKhasranos = DatabaseUtils.sqlEscapeString(outs[j].trim());
                    } else {
                        allKhasranos = allKhasranos + "," + DatabaseUtils.sqlEscapeString(outs[j].trim());
                    }
                }
            }

            // mList is written on the background thread and read in onPostExecute; the returned
            // string is unused.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, allKhasranos, 1, "");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // On an empty result the old adapter is kept but the list is hidden, so no stale row
            // can be clicked. The total-count text shows the zero count.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);

            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                // The saved scroll state is applied only after the new adapter is set, so it
                // positions the freshly loaded rows.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);

                addedCropListView.setAdapter(addedCropAdapter);

                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // The handler is set even when the list is empty, but it runs only when a visible row
            // is tapped. It reads the row values from the tapped row's views by id and takes the
            // GEOM value from mList at the same position, so mList must match the adapter the list
            // is showing. Without a network connection it only shows a toast.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!Utility.isConnectingToInternet(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                        return;
                    }

                    TextView txtLandOwnerId = view.findViewById(R.id.land_owner_id_list);
                    TextView txtLandOwnerName = (TextView) view.findViewById(R.id.land_owner_name);
                    TextView txtKhasraArea = (TextView) view.findViewById(R.id.txt_khasra_area);
                    TextView txtKhasraId = (TextView) view.findViewById(R.id.txt_khasra_id);
                    TextView txtKhasraNumber = (TextView) view.findViewById(R.id.txt_khasra_number);

                    String ownerId = txtLandOwnerId.getText().toString();
                    String ownerName = txtLandOwnerName.getText().toString();
                    String khasraArea = txtKhasraArea.getText().toString();
                    String khasraId = txtKhasraId.getText().toString();
                    String khasraNumber = txtKhasraNumber.getText().toString();

                    Intent intent = new Intent(getActivity(), IOFilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", ownerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", ownerName);
                    intent.putExtra("KHASRA_AREA", khasraArea);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database by khasra id at click time rather
                    // than read from the row.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID", khasraId);
                    intent.putExtra("EDIT_MESSAGE", "");
                    intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(i).getKhasraNumber_For_GEOM());

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            // The dialog is dismissed last, after the list and the click handler are in place.
            pd.dismiss();
        }
    }
}
