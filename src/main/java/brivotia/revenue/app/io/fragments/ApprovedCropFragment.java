/*
 * Shows a village's assigned khasra crop records from the local database, with search, menu
 * filters and a tap-through to a detail screen. The village code and name come from the hosting
 * activity's intent extras. Each onResume starts a background task that gathers the village's
 * assigned khasra ids, loads their rows into mList and binds them to the list. onPause cancels
 * that task, dismisses its dialog and saves the list's scroll state, which the next load restores.
 * The search button and the menu filters also replace mList and rebuild the adapter. The item
 * click listener reads mList by position, so mList must be the list the adapter is showing.
 */
package brivotia.revenue.app.io.fragments;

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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;

public class ApprovedCropFragment extends Fragment {
    ListView addedCropListView;
    DatabaseHelper dbHelper;
    AddedCropAdapter addedCropAdapter;
    /**
     * The rows currently bound to the list. The fetch task, the search and the filters each
     * replace it as a whole, and the item click handler indexes into it with the tapped position.
     */
    ArrayList<SavedCropDto> mList;

    EditText edtSearch;
    Button btnSearch;
    Intent intent;
    String strVillageCode = "", strVillageName = "";
    public static int listSize;
    TextView txtNoInfo, txtMsg, txt_total_count;
    String limit = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);
        // Installs a VM policy built with no detections, replacing any VM policy that was already
        // set.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(v);
        return v;
    }

    private void inIt(View v) {
        txtMsg = (TextView) v.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n " +
                "अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = (EditText) v.findViewById(R.id.edtSearch);
        edtSearch.setText("");
        btnSearch = (Button) v.findViewById(R.id.btnSearch);
        intent = getActivity().getIntent();
        // getStringExtra returns null for a missing extra, and these values are then used as the
        // query key and in the title text.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) v.findViewById(R.id.txt_no_info_available);
        txt_total_count = (TextView) v.findViewById(R.id.txt_total_count);
        addedCropListView = (ListView) v.findViewById(R.id.added_crop_listview);
        TextView txtVillageName = (TextView) v.findViewById(R.id.text_title);
        txtVillageName.setText(strVillageName + " की जानकारी");

        // Any non-empty text reloads the village's records whose khasra number starts with it;
        // empty text rebuilds the adapter from the current mList.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtSearch.getText().toString();
                try {
                    // Non-numeric text is not rejected here; the exception is caught and the
                    // search continues with the same text.
                    Long.parseLong(name);
                } catch (NumberFormatException e) {
                }
                if (!name.equalsIgnoreCase("")) {
                    mList = new ArrayList<>();
                    // The database query already receives the search text, and its rows are
                    // filtered again by prefix below.
                    for (SavedCropDto row : dbHelper.getAllkisanAndPatwariGirData(strVillageCode, name)) {
                        // Rows with a null khasra number are skipped, and matching is by prefix:
                        // "12" matches "12" and "120/1" but not "312".
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(name))
                            mList.add(row);
                    }
                }

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        TextView versionTextView = (TextView) v.findViewById(R.id.txt_app_version);
        versionTextView.setText("वर्जन \n3.9.4");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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

        int id = item.getItemId();

        // "all" and "crops" both pass an empty filter and so give the same list. The other two
        // items pass fixed filter strings that are handed to keepRowsOfFilter.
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
        // The super result is returned, so this handler does not mark the item as consumed itself.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The filter is applied to the list and shown in the count label, for example
     * "कुल खसरे  (Diverted) - 12".
     */
    private void setListView(String filter) {
        // mList is passed to keepRowsOfFilter without being reassigned, so the count and the
        // adapter reflect whatever rows that call leaves in the list.
        mList = dbHelper.getAllkisanAndPatwariGirData(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, filter);
        txt_total_count.setText("");
        // With an empty filter the label reads "कुल खसरे  () - n".
        txt_total_count.setText("कुल खसरे  (" + filter + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    Parcelable state;
    FetchAllAddedRecordFromVillageCode fetchTask;

    @Override
    public void onResume() {
        super.onResume();
        // A new task is started on every resume, so the list is reloaded each time the fragment
        // comes back into view.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll position is saved here and restored by the fetch task only when it finds
        // rows.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so its dialog would stay up; it is
            // dismissed here instead.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            // Clearing the reference means a later pause does not cancel or dismiss an already
            // finished task.
            fetchTask = null;
        }
    }

    //AsyncTask
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute; onPause also reads it, so it can dismiss the dialog when it
         * cancels the task.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // The dialog cannot be cancelled and is dismissed at the end of onPostExecute or on pause.
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String str = null;
            // Each village record may hold a ";"-separated list of assigned khasra ids, and the
            // loop merges all of them into one array. For example, records "1;2" and "3" give
            // ["1","2","3"].
            ArrayList<VillageDto> villageDtoArrayList = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String khasra_ids[] = null;
            for (int j = 0; j < villageDtoArrayList.size(); j++) {
                if (khasra_ids == null || khasra_ids.length == 0) {
                    if (villageDtoArrayList.get(j).getAssignedKhasras() != null) {
                        khasra_ids = villageDtoArrayList.get(j).getAssignedKhasras().split(";");
                    }

                } else if (villageDtoArrayList.get(j).getAssignedKhasras() != null) {
                    String khasra_ids_con[] = villageDtoArrayList.get(j).getAssignedKhasras().split(";");
                    khasra_ids = Utility.concat(khasra_ids, khasra_ids_con);
                }
            }

            // Each id is trimmed and single-quoted, and the ids are joined with commas, so ["
            // 1","2 "] becomes "'1','2'". If no record had ids, str stays null and null is passed
            // to the query.
            if (khasra_ids != null) {
                for (int i = 0; i < khasra_ids.length; i++) {
                    if (i == 0) {
                        str = "'" + khasra_ids[i].trim() + "'";
                    } else {
                        str = str + "," + "'" + khasra_ids[i].trim() + "'";
                    }
                }
            }
            // mList is replaced on the background thread and read on the UI thread in
            // onPostExecute.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, str, 3, "");
            // onPostExecute ignores this return value and reads mList instead.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // When nothing is found, the count label shows zero and the list is hidden. The
            // click listener below is still attached.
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
                // state is null on the first load, so the list starts at the top until a pause has
                // saved a position.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // The listener is reattached after every load, in both branches, and replaces the one
            // set by the previous load.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The detail screen opens only when Utility reports a connection; otherwise a
                    // toast is shown.
                    if (Utility.isConnectingToInternet(getActivity())) {
                        TextView textViewLandOwnerIdList = (TextView) view.findViewById(R.id.land_owner_id_list);
                        TextView textViewLandOwnerName = (TextView) view.findViewById(R.id.land_owner_name);
                        TextView textViewKhasraArea = (TextView) view.findViewById(R.id.txt_khasra_area);
                        TextView khasraId = (TextView) view.findViewById(R.id.txt_khasra_id);
                        TextView KhasraNumber = (TextView) view.findViewById(R.id.txt_khasra_number);

                        // These values are read from the tapped row's views, so they are the
                        // values the adapter rendered; only the geometry number is taken from
                        // mList.
                        String strLandOwnerIdList = textViewLandOwnerIdList.getText().toString();
                        String strLandOnerName = textViewLandOwnerName.getText().toString();
                        String strKhasraArea = textViewKhasraArea.getText().toString();
                        String strKhasraId = khasraId.getText().toString();
                        String strKhasraNumber = KhasraNumber.getText().toString();

                        Intent intentFilledKhasra = new Intent(getActivity(), IOFilledKhasraDetailActivity.class);
                        intentFilledKhasra.putExtra("ACTIVITY", "AddedCopListActivity");
                        intentFilledKhasra.putExtra("LAND_OWNER_ID", strLandOwnerIdList);
                        intentFilledKhasra.putExtra("VILLAGE_CODE", strVillageCode);
                        intentFilledKhasra.putExtra("FARMER_NAME", strLandOnerName);
                        intentFilledKhasra.putExtra("KHASRA_AREA", strKhasraArea);
                        intentFilledKhasra.putExtra("KHASRA_NUMBER", strKhasraNumber);
                        intentFilledKhasra.putExtra("VILLAGE_NAME", strVillageName);
                        // The land type is looked up in the database by khasra id on the UI thread
                        // at tap time.
                        intentFilledKhasra.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                        intentFilledKhasra.putExtra("KHASRA_ID", strKhasraId);
                        intentFilledKhasra.putExtra("EDIT_MESSAGE", "");
                        // The + "" converts the value to a string, so a null geometry number is
                        // sent as "null".
                        intentFilledKhasra.putExtra("KhasraNumber_For_GEOM", mList.get(position).getKhasraNumber_For_GEOM() + "");
                        startActivity(intentFilledKhasra);
                        // The custom transition is applied right after startActivity so that it
                        // affects this navigation.
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The dialog is dismissed last, after the list and the click listener are in place,
            // whether or not any rows were found.
            pd.dismiss();
        }
    }
}
