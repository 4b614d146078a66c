/*
 * Shows one village's pending crop records in a list and opens a detail screen for the row the
 * user taps. The village code and name come from the host activity's intent. Each onResume starts
 * a background load of the village's pending rows into mList, and onPostExecute sets the count,
 * the visibility and a new adapter from that list. The search button and the options menu replace
 * mList on the UI thread and bind a new adapter over it. The click handler reads mList by
 * position, so it stays in line with the rows on screen. onPause saves the list's scroll state for
 * the next load to restore, and cancels any running load.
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

public class PendingCropFragment extends Fragment {
    DatabaseHelper dbHelper;
    ListView addedCropListView;

    TextView txtNoInfo, tvTabName, txt_total_count, txtMsg;
    Intent intent;
    AddedCropAdapter addedCropAdapter;
    String strVillageCode = "", strVillageName = "", limit = "";
    /**
     * Rows bound to the list. The background load, the search and the menu each reassign it, and
     * the click handler reads it by position, so it must always be the list the current adapter
     * was built over.
     */
    ArrayList<SavedCropDto> mList;
    public static int listSize;
    /**
     * Scroll state captured in onPause and reapplied after the next non-empty load. It stays null
     * until the first pause.
     */
    Parcelable state;
    EditText edtSearch;
    Button btnSearch;
    /**
     * Load started by onResume. onPause cancels it and sets it to null.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pending_crop, container, false);

        // Replaces the process-wide VM policy with one built with no detections, so no VM-level
        // StrictMode checks or penalties apply after this.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Set before inIt so the search listener installed there, and every later load, has a
        // helper to use.
        dbHelper = DatabaseHelper.getInstance(getActivity());

        inIt(root);
        return root;
    }

    private void inIt(View root) {
        txtMsg = (TextView) root.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = (EditText) root.findViewById(R.id.edt_search_owner);
        edtSearch.setText("");
        btnSearch = (Button) root.findViewById(R.id.btn_search_pending);

        // getStringExtra returns null for a missing extra. That null would then reach every query,
        // and the title would read null through string concatenation.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) root.findViewById(R.id.txt_no_info_available);
        tvTabName = (TextView) root.findViewById(R.id.tv_tabName);
        tvTabName.setVisibility(View.VISIBLE);
        txt_total_count = (TextView) root.findViewById(R.id.txt_total_count);
        addedCropListView = (ListView) root.findViewById(R.id.added_crop_listview);
        final TextView tvTitle = root.findViewById(R.id.text_title);
        tvTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strKeyword = "";
                strKeyword = edtSearch.getText().toString();
                try {
                    Long.parseLong(strKeyword);
                } catch (NumberFormatException e) {
                }
                // Only a non-empty keyword queries the database. An empty keyword keeps the
                // current mList and just rebuilds the adapter over it.
                if (!strKeyword.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllPendingRecord(strVillageCode, strKeyword);
                }
                // A new adapter is built over the same mList reference that the click handler
                // reads, which keeps positions aligned.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        TextView tv = (TextView) root.findViewById(R.id.txt_app_version);
        String version= "3.9.4";

        tv.setText("वर्जन \n"+version);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never called, and the filter menu does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each id is checked by its own if. The all and crops items both pass an empty key, and
        // only diverted and govt pass a named filter. The menu result is left to the superclass.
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
     * Every menu choice ends here and reloads the pending list for the village with an empty
     * keyword, keeping the chosen filter's rows.
     */
    private void setListView(String key) {
        // keepRowsOfFilter receives this same list, and the adapter is built over mList only after
        // that call, so only the rows left in mList are shown. The count label is not updated
        // here.
        mList = dbHelper.getAllPendingRecord(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, key);
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
    }

    /**
     * The query runs off the UI thread, and onPreExecute and onPostExecute run on the UI thread
     * around it. An AsyncTask instance can execute only once, so onResume creates a new one each
     * time.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user cannot dismiss the dialog. It is closed either at the end of onPostExecute
            // or in onPause.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Writes the shared mList from the background thread. onPostExecute reads it only
            // after this method returns. The returned string is not used.
            mList = dbHelper.getAllPendingRecord(strVillageCode, "");
            return "";
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            // With no rows, the adapter is not replaced and the list is hidden, so any older
            // adapter stays bound but invisible.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                // The count is refreshed on every load, empty or not.
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The scroll state saved by onPause is reapplied only after the new adapter is
                // set, so the user returns to the same place in the list.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // Installed again on every load, empty or not, and replaces the previous listener.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    String strFarmerID = "", strFarmerName = "", strKhasraArea = "", strKhasraNo = "", strKhasraID = "", strLandType = "";
                    // Most extras are read from the tapped row's views. The land type is looked up
                    // by khasra id, and the geometry number is read from mList at the same
                    // position.
                    strFarmerID = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    strFarmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    strKhasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                    strKhasraID = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    strKhasraNo = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strFarmerID);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", strFarmerName);
                    intent.putExtra("KHASRA_AREA", strKhasraArea);
                    intent.putExtra("KHASRA_NUMBER", strKhasraNo);
                    intent.putExtra("VILLAGE_NAME", strVillageName);

                    strLandType = dbHelper.getLandTypeOfOwner(strKhasraID);
                    intent.putExtra("LAND_TYPE", strLandType);
                    intent.putExtra("KHASRA_ID", strKhasraID);
                    intent.putExtra("EDIT_MESSAGE", "");
                    // String concatenation turns a null value into the text null.
                    intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(pos).getKhasraNumber_For_GEOM());
                    startActivity(intent);
                    // Called right after startActivity so these enter and exit animations apply to
                    // this transition.
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });
            // Dismissed last, after the list and its click listener are in place.
            pd.dismiss();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, including a return from the detail screen.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before the task is cancelled, so the next load can restore the position.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask never reaches onPostExecute, so its dialog is closed here
            // instead. Clearing the field keeps a later pause from acting on the old task again.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }
}
