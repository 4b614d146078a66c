/*
 * Shows one village's crop records fetched through getReassignedData, and lets the user open a
 * record's detail screen unless its action status marks it as blocked. Each onResume loads the
 * rows in the background into the shared mList. onPostExecute then sets the count and visibility
 * and binds an adapter that is given the app user type. The search narrows a fresh fetch by
 * khasra-number prefix in memory. The menu refetches, applies a named filter and shows that
 * filter's name in the count. Every path rebinds a new adapter over mList, which the click handler
 * reads by position. onPause saves the list's scroll state and cancels any running load.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;

public class RejectedGirdawariFragment extends Fragment {
    DatabaseHelper dbHelper;
    ListView addedCropListView;

    TextView txtNoInfo, tvTabName, txt_total_count, txtMsg;
    Intent intent;
    AddedCropAdapter addedCropAdapter;
    String strVillageCode = "", strVillageName = "", limit = "";
    /**
     * Rows currently bound to the list. The load, the search and the menu each reassign it, and
     * the click handler reads it by position.
     */
    ArrayList<SavedCropDto> mList;
    public static int listSize;
    /**
     * Scroll state from the last onPause, reapplied after the next non-empty load. It stays null
     * until the first pause.
     */
    Parcelable state;
    /**
     * Load started by onResume. onPause cancels it and sets it to null.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;
    EditText edtSearch;
    Button btnSearch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);

        // Replaces the process-wide VM policy with one built with no detections, which turns off
        // any VM-level StrictMode checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Needed before inIt, because the search listener installed there and every later load
        // call into this helper.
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

        intent = getActivity().getIntent();
        // A missing extra yields null, which then reaches each query and shows as null in the
        // title.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) root.findViewById(R.id.txt_no_info_available);
        tvTabName = (TextView) root.findViewById(R.id.tv_tabName);
        tvTabName.setVisibility(View.VISIBLE);
        // The tab label comes from a string resource.
        tvTabName.setText(getString(R.string.txt_review_khasre));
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
                // A non-empty keyword reloads the rows of the resume load and keeps those whose
                // khasra number starts with it; an empty one rebuilds the adapter over mList.
                if (!strKeyword.equalsIgnoreCase("")) {
                    ArrayList<SavedCropDto> found = new ArrayList<>();
                    for (SavedCropDto row : dbHelper.getReassignedData(strVillageCode, "OTHER")) {
                        // Matching is a case-sensitive prefix test, and rows with a null khasra
                        // number are skipped. With keyword 12, the rows 12 and 125/1 are kept but
                        // 312 is dropped. The count label is not updated by a search.
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(strKeyword))
                            found.add(row);
                    }
                    mList = found;
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                // Every adapter built in this fragment is given the app user type, whether it
                // comes from the search, the menu or the load.
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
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
        // Without this call the filter menu is never created.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each id is tested by its own if. The all and crops items both pass an empty key,
        // diverted and govt pass a named filter, and the menu result is left to the superclass.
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


    private void setListView(String key) {
        // Menu reloads query with "OTHER", as the resume load and the search do.
        mList = dbHelper.getReassignedData(strVillageCode, "OTHER");
        // The filter receives the same list the adapter is then built over, so only the rows left
        // in mList are shown and counted.
        dbHelper.keepRowsOfFilter(mList, strVillageCode, key);
        txt_total_count.setText("");
        // The count label carries the key in parentheses. For example, key Diverted with 4 rows
        // ends in (Diverted) - 4, and the empty key from all or crops leaves empty parentheses.
        txt_total_count.setText("कुल खसरे  (" + key + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropAdapter.setUserType(dbHelper.getAppUserType());
        addedCropListView.setAdapter(addedCropAdapter);
    }

    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user cannot cancel the dialog. Only onPostExecute or onPause closes it.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // An empty result shows a zero count and hides the list.
            mList = dbHelper.getReassignedData(strVillageCode, "OTHER");
            // mList is written here on the background thread and read on the UI thread only after
            // this returns. The returned string is not used.
            return "";
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            // The load writes the count without a filter name, replacing any name a menu choice
            // put in the label.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                // A fresh adapter with the user type is bound only when rows exist. With no rows,
                // the list is hidden and the old adapter is left in place.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);
                // Reapplied after setAdapter so the scroll position saved at pause returns.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // A new listener replaces the old one on every load, even when no rows are shown.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // Khasras rejected by the supervisor (T3) can't be opened
                    if (!mList.get(pos).getActionStatus().contains("T3")) {
                        String strFarmerID = "", strFarmerName = "", strKhasraArea = "", strKhasraNo = "", strKhasraID = "", strLandType = "";
                        // Most extras come from the tapped row's views. The land type is looked up
                        // by khasra id, and the geometry number is read from mList at pos, so
                        // mList must match the bound adapter.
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
                        // Concatenation with an empty string turns a null value into the text
                        // null.
                        intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(pos).getKhasraNumber_For_GEOM());
                        startActivity(intent);
                        // Called just after startActivity so these animations apply to the opening
                        // transition.
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        // A blocked row gets only this short toast, and no screen opens.
                        Toast.makeText(getContext(), "चुना गया खसरा को पर्यवेक्षक द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Closed after the list, count and listener are all set.
            pd.dismiss();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Captured before cancelling so the next load can put the list back where it was.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so the dialog it opened is dismissed
            // here. Setting the field to null stops a later pause from touching the finished task.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask runs only once, so each resume creates and starts a new load.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }
}
