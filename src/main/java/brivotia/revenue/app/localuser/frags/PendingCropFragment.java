/*
 * Shows the pending crop entries for the village named in the host activity's intent, and opens
 * FilledKhasraDetailActivity for a tapped row. A background FetchAllAddedRecordFromVillageCode
 * task loads the list into mList. Its onPostExecute then rebuilds the adapter, updates the count
 * and empty-state views and installs the row click handler. The search button and the options menu
 * replace mList and the adapter directly on the UI thread. onPause saves the ListView scroll state
 * and cancels any running fetch. onResume starts a fresh fetch whose completion restores that
 * scroll state, so returning from the detail screen keeps the user's place.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;

public class PendingCropFragment extends Fragment {

    EditText edtSearch;
    Button btnSearch;
    Intent intent;
    public static int listSize;
    AddedCropAdapter addedCropAdapter;
    DatabaseHelper dbHelper;
    /**
     * Shared by the fetch task, the search button and the menu, and each of them replaces it
     * together with a new adapter. Row positions in the click handler therefore index the list the
     * ListView is showing.
     */
    ArrayList<SavedCropDto> mList;
    ListView addedCropListView;
    String strVillageCode = "", strVillageName = "", limit = "";
    TextView txtNoInfo, txt_total_count, txtMsg;
    /**
     * Scroll state saved in onPause and applied in onPostExecute after the adapter is set. It
     * stays null until the first pause.
     */
    Parcelable state;
    /**
     * The fetch currently running, or null. cancelFetch is the only place that clears it.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_crop, container, false);
        // Installs a VM policy with no detections enabled, which replaces whatever VM policy was
        // active for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // inIt must run before the fetch starts, because onPostExecute uses the views and
        // strVillageCode that it sets.
        inIt(view);
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
        return view;
    }

    private void inIt(View view) {
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        // Village code and name come from the host activity's intent extras and are read by every
        // query and intent in this fragment.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);

        TextView txtTitle = (TextView) view.findViewById(R.id.text_title);
        txtTitle.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = edtSearch.getText().toString();

                try {
                    Long.parseLong(query);
                } catch (NumberFormatException e) {
                }
                // An empty query leaves mList as it was, so the click only rebuilds the adapter
                // over the current list.
                if (!query.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllPendingRecord(strVillageCode, query);

                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);

            }
        });
        TextView txtAppVersion = view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n" +"3.9.4");


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The all and crops items both reload with an empty filter. The diverted and govt items
        // pass the fixed strings "Diverted" and "Goverment" unchanged to keepRowsOfFilter.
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
    private void setListView(String item) {
        // Every menu choice reloads the full pending list for the village and keeps the chosen
        // filter's rows.
        mList = dbHelper.getAllPendingRecord(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, item);
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
    }
    private void setList() {

        mList = dbHelper.getAllPendingRecord(strVillageCode, "");
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreateView on first display. The earlier fetch is then
        // cancelled and its dialog dismissed before this one starts.
        cancelFetch();
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured before the fetch is cancelled so that the next fetch's onPostExecute can
        // restore the scroll position.
        state = addedCropListView.onSaveInstanceState();
        cancelFetch();
    }

    /**
     * cancel(false) lets doInBackground finish, but AsyncTask then skips onPostExecute, so a
     * cancelled task never dismisses its own dialog. This method dismisses it instead and drops
     * the reference, so a later call does nothing.
     */
    private void cancelFetch() {
        if (fetchTask != null) {
            fetchTask.cancel(false);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    /**
     * Loads the pending list off the UI thread behind a modal progress dialog, then rebuilds the
     * list UI on the UI thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // The dialog cannot be dismissed by the user. It closes in onPostExecute or when the
            // fragment pauses.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread and writes the shared mList field, which onPostExecute
            // reads back on the UI thread.
            mList = dbHelper.getAllPendingRecord(strVillageCode, "");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // With an empty result the ListView is hidden, and txt_total_count shows the zero
            // count.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - "+ mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे - "+ mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // The click listener is installed on every completed fetch, including the empty case
            // where the list is hidden.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Owner, area and khasra values are read from the tapped row's TextViews, so
                    // they match exactly what the adapter displayed.
                    String landOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String landOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String khasraArea = ((TextView) view.findViewById(R.id.txt_area)).getText().toString();
                    String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", landOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", landOwnerName);
                    intent.putExtra("KHASRA_AREA", khasraArea);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database by khasra id at click time, not
                    // read from the row.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID", khasraId);
                    intent.putExtra("EDIT_MESSAGE", "");
                    // Taken from mList by position, which lines up with the tapped row only while
                    // mList is the list backing the current adapter. Appending "" turns the value
                    // into a String whatever its type.
                    intent.putExtra("KhasraNumber_For_GEOM", mList.get(position).getKhasraNumber_For_GEOM() + "");
                    startActivity(intent);
                    // Applies the left and right animation resources to the activity transition
                    // just started.
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });
            // On a normal finish, this is what closes the non-cancelable dialog opened in
            // onPreExecute.
            pd.dismiss();
        }
    }
}
