/*
 * Lists one village's survey records from the local database, with the village code and name taken
 * from the host activity's intent. Each resume starts a background task that reloads every row of
 * the village into the shared mList field. On the UI thread it then sets the count label, the
 * empty-state view and a new adapter, and restores the saved scroll position. The options menu and
 * the search button rebuild mList and the adapter on the UI thread. A tap on a row reads the row's
 * fields and its position in mList to open FilledKhasraDetailActivity, and onPause cancels any
 * running load and saves the list state.
 */
package brivotia.revenue.app.girdavari.fragment;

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
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;

public class DiscrepancyCropFragment extends Fragment {

    Intent intent;
    DatabaseHelper dbHelper;
    ListView addedCropListView;
    TextView txt_total_count, txtMsg, txtNoInfo, tvTabName;
    public static int listSize;
    AddedCropAdapter addedCropAdapter;
    ArrayList<SavedCropDto> mList;
    String strVillageCode = "";
    String strVillageName = "";
    String limit = "";
    EditText edtSearch;
    Button btnSearch;
    /**
     * Scroll state of the list, saved in onPause and restored after the next load so a resumed
     * screen keeps its place.
     */
    Parcelable state;
    /**
     * The load started by the latest onResume, kept so onPause can cancel it and close its dialog;
     * it is null after a pause.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;

    public DiscrepancyCropFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);
        // A builder with no detections is installed, so the VM policy in force is replaced by one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Set before inIt, because the search listener and every load read dbHelper.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);

        return view;
    }
    /**
     * Binds the views, reads the village code and name from the host activity's intent and wires
     * the search button; it must run on the freshly inflated view, before any load uses
     * strVillageCode.
     */
    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = view.findViewById(R.id.edtSearch);
        edtSearch.setText("");
        btnSearch = view.findViewById(R.id.btnSearch);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        tvTabName = view.findViewById(R.id.tv_tabName);
        tvTabName.setVisibility(View.VISIBLE);
        tvTabName.setText("सर्वेयर सर्वे");
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String strSearch = edtSearch.getText().toString();
                try {
                    Long.parseLong(strSearch);
                } catch (NumberFormatException ignored) {
                }
                // An empty search field skips the query, and the adapter is rebuilt from whatever
                // the last load left in mList. The query reads the whole village, so its rows are
                // narrowed here to khasra numbers that start with the search text.
                if (!strSearch.equalsIgnoreCase("")) {
                    // A fresh list is built so rows from the previous load or search are not mixed
                    // in. For example, searching "12" keeps khasra numbers "12", "120" and "12/1"
                    // but drops "312", and rows with no khasra number are skipped.
                    mList = new ArrayList<>();
                    for (SavedCropDto row : dbHelper.getAllkisanAndPatwariGirData(strVillageCode, strSearch)) {
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(strSearch))
                            mList.add(row);
                    }
                }
                // The adapter is rebuilt on every click rather than updated, so it always wraps
                // the current mList.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });
        TextView txtVersionInfo = view.findViewById(R.id.txt_app_version);
        txtVersionInfo.setText("वर्जन \n5.0.3");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the filter
        // menu does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Each id is checked in turn and only one can match; both "all" and "crops" pass an empty
        // land type, and super's result is returned whatever branch ran.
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
     * landType filters the list and shows in the count label. For example, "Diverted" with 12 rows
     * shows "कुल खसरे (Diverted) - 12".
     */
    private void setListView(String landType) {
        // The whole village is reloaded with an empty search and then passed to keepRowsOfFilter,
        // and mList's size after that call is what the count label reports. This query runs on the
        // UI thread, unlike the load in onResume.
        mList = dbHelper.getAllkisanAndPatwariGirData(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, landType);
        txt_total_count.setText("");
        txt_total_count.setText("कुल खसरे  (" + landType + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new task is made on each resume because an AsyncTask instance can be executed only
        // once.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }
    @Override
    public void onPause() {
        // The list state is saved before the task is cancelled, so the next onPostExecute can
        // restore it.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled task does not reach onPostExecute, so its dialog would never be
            // dismissed there and is closed here instead.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
        super.onPause();
    }
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

        /**
         * Created in onPreExecute and dismissed at the end of onPostExecute, or by onPause if the
         * task is cancelled first.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so the user cannot close the dialog and act on the list while mList
            // is being replaced.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Runs off the UI thread and replaces the shared mList, which onPostExecute then reads
            // on the UI thread.
            mList = dbHelper.getAllkisanAndPatwariGirData (strVillageCode, "");
            return "";
        }

        @Override
        protected void onPostExecute(String id1) {
            super.onPostExecute(id1);
            // When the list is empty, the total-count label shows the zero count.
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
                // Restored only after the adapter is set, since the list can only return to a
                // position among rows it already has.
                if (null != state) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // The listener is replaced on every load. Each tap reads the visible row's text fields
            // and uses position as an index into mList, so mList must match the rows the adapter
            // shows.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                    final String land_owner_id = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String land_owner_name = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String khasra_area = ((TextView) view.findViewById(R.id.txt_khasra_area_added_list)).getText().toString();
                    String khasra_id = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasra_number = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", land_owner_id);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", land_owner_name);
                    intent.putExtra("KHASRA_AREA", khasra_area);
                    intent.putExtra("KHASRA_NUMBER", khasra_number);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database by khasra id at tap time, on the
                    // UI thread.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasra_id));
                    intent.putExtra("KHASRA_ID", khasra_id);
                    intent.putExtra("EDIT_MESSAGE", "");
                    // String concatenation turns the value into text, so a null value arrives as
                    // "null".
                    intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            // The dialog is closed last, after the list and its listener are in place.
            pd.dismiss();
        }

    }


}
