/*
 * Lists a village's assigned khasra records and opens a detail screen for a tapped row. The
 * village code and name come from the hosting activity's intent. On each resume, a background task
 * does three things: it gathers the village's assigned khasra numbers, joins them into the quoted
 * list kept in allKhasranos, and loads the matching details into mList and the list view. The
 * search button and the filter menu rebuild mList and a new adapter directly on the UI thread. The
 * row click listener is installed only when a load finishes, so taps do nothing until then.
 */
package brivotia.revenue.app.supervisor.fragments;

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
import brivotia.revenue.app.supervisor.activity.FilledKhasraDetailActivity;

public class PendingCropFragment extends Fragment {
    public static int listSize = 0;

    /**
     * Shared by the background task, search, filters and the click handler; the handler indexes it
     * by row position, so it must always be replaced together with the adapter.
     */
    ArrayList<SavedCropDto> mList;
    ListView addedCropListView;
    String strVillageCode = "";
    String strVillageName = "";
    DatabaseHelper dbHelper;
    AddedCropAdapter addedCropAdapter;
    Intent intent;
    String limit = "";
    TextView txtMsg;
    TextView txt_total_count;
    /**
     * Scroll state saved in onPause and reapplied only after the next load that returns rows.
     */
    Parcelable state;
    /**
     * Kept so onPause can cancel the running load and close its dialog.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;
    EditText edtSearch;
    Button btnSearch;
    /**
     * Quoted, comma-joined assigned khasra numbers, e.g. '12','15','20'; null while a load runs or
     * when the village has none.
     */
    private String allKhasranos = "";
    TextView txtNoInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_crop, container, false);
        // An empty builder enables no VM checks, and this replaces any VM policy set earlier in
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        return view;
    }

    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnSearch = (Button) view.findViewById(R.id.btn_search);


        // Missing extras leave these null, and string concatenation then shows the word null in
        // the title.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView txtView = (TextView) view.findViewById(R.id.text_title);
        txtView.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strGivenKhasra = edtSearch.getText().toString();
                try {
                    Long.parseLong(strGivenKhasra);
                }catch (NumberFormatException ex){
                }
                if(strGivenKhasra!=null){
                    // Mode 1 with the typed text; allKhasranos is whatever the last load left, the
                    // initial empty string before any load, or null during one.
                    mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, allKhasranos, 1,strGivenKhasra);
                }

                // This replaces the list shown, but the count label keeps whatever the last
                // background load set.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // Only one of the list and the empty message is visible at a time.
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);

            }
        });

        TextView txtAppVersion = (TextView) view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);//to add filter menu option
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The ids differ, so at most one branch runs; "all" and "crops" both reload with an empty
        // land type.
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
     * Loads pending records for strVillageCode, keeps those of the chosen land type and swaps in a
     * new adapter. The count label and the item click listener are left as they were.
     */
    private void setListView(String LandType) {

        // The return of keepRowsOfFilter is not used, so whatever it does to mList in place is
        // what gets shown.
        mList = dbHelper.getAllPendingRecord(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, LandType);
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task each time, since an AsyncTask instance can be executed only once.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so its dialog would otherwise stay open;
            // it is dismissed here instead.
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    /**
     * Doubles each single quote and wraps the value, e.g. 12'A becomes '12''A'; a null value would
     * throw, but callers pass only split pieces.
     */
    private static String quoteSqlLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }


    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        /**
         * Shown in onPreExecute and closed by onPostExecute or by onPause.
         */
        ProgressDialog pd;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while the load runs.
            pd.setCancelable(false);
            pd.show();


        }

        @Override
        protected String doInBackground(String... strings) {

            ArrayList<VillageDto> villageDtoList = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] KhasraNoBContraryArray = null;
            // Reset first so a village without assigned khasras ends with null rather than the
            // previous load's list.
            allKhasranos = null;
            for (int i = 0; i < villageDtoList.size(); i++) {
                 // The first non-null assignment string starts the array and later ones are
                 // appended, e.g. rows "12;15", null, "20" give [12, 15, 20].
                 if (KhasraNoBContraryArray == null || KhasraNoBContraryArray.length == 0) {
                    if (villageDtoList.get(i).getAssignedKhasras() != null){
                        KhasraNoBContraryArray = villageDtoList.get(i).getAssignedKhasras().split(";");}
                } else if (villageDtoList.get(i).getAssignedKhasras() != null) {

                    KhasraNoBContraryArray = Utility.concat(KhasraNoBContraryArray, villageDtoList.get(i).getAssignedKhasras().split(";"));
                }
            }

            if (KhasraNoBContraryArray != null) {
                // Each piece is trimmed and quoted before joining, so [12, " 15"] becomes
                // '12','15'.
                for (int j = 0; j < KhasraNoBContraryArray.length; j++) {
                    if (j == 0) {
                        allKhasranos = quoteSqlLiteral(KhasraNoBContraryArray[j].trim());
                    } else {

                        allKhasranos = allKhasranos + "," + quoteSqlLiteral(KhasraNoBContraryArray[j].trim());
                    }
                }
            }
            // Mode 1 with empty search text; the result replaces mList off the UI thread before
            // onPostExecute reads it.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, allKhasranos, 1,"");
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The total count label is refreshed on every load, empty or not.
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
                if (state != null)
                    addedCropListView.onRestoreInstanceState(state);
            }
            // Reattached on every load; it reads the tapped row's data from the row's own views
            // and from mList at the same position.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Without a connection only a toast is shown and no screen opens.
                    if (!Utility.isConnectingToInternet(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                    } else {
                        TextView txtLandOwnerCode = view.findViewById(R.id.land_owner_id_list);
                        String ownerCode = txtLandOwnerCode.getText().toString();

                        TextView textViewLandOwnerName = view.findViewById(R.id.land_owner_name);
                        String landOwnerName = textViewLandOwnerName.getText().toString();
                        TextView textViewKhasraArea = view.findViewById(R.id.txt_khasra_area);
                        String strKhasraArea = textViewKhasraArea.getText().toString();
                        TextView textViewKhasraNo = view.findViewById(R.id.txt_khasra_id);
                        String khasraNo = textViewKhasraNo.getText().toString();
                        TextView textViewKhatNo = view.findViewById(R.id.txt_khasra_number);
                        String strKhasraNo = textViewKhatNo.getText().toString();
                        Intent mIntent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        mIntent.putExtra("ACTIVITY", "AddedCopListActivity");
                        mIntent.putExtra("LAND_OWNER_ID", ownerCode);
                        mIntent.putExtra("VILLAGE_CODE", strVillageCode);
                        mIntent.putExtra("FARMER_NAME", landOwnerName);
                        mIntent.putExtra("KHASRA_AREA", strKhasraArea);
                        mIntent.putExtra("KHASRA_NUMBER", strKhasraNo);
                        mIntent.putExtra("VILLAGE_NAME", strVillageName);
                        // Land type is looked up in the database by khasra id on the UI thread.
                        mIntent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraNo));
                        mIntent.putExtra("KHASRA_ID", khasraNo);
                        mIntent.putExtra("EDIT_MESSAGE", "");
                        // The empty-string prefix passes the value as a String whatever its type,
                        // and null becomes "null".
                        mIntent.putExtra("KhasraNumber_For_GEOM",""+mList.get(position).getKhasraNumber_For_GEOM());

                        startActivity(mIntent);
                        // Applies the enter and exit animations to the transition just started.
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);

                    }

                }
            });

            // Reached on both branches, so the dialog closes whether or not rows were found.
            pd.dismiss();
        }
    }


}
