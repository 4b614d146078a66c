/*
 * Shows a village's khasra crop records in a list loaded from the local database, with a text
 * search by khasra number and a menu that filters the list by type. The host activity's intent
 * supplies the village code and name, and every query uses that code. Each onResume runs a
 * background task that gathers the village's assigned khasra ids, loads their records, fills the
 * list and restores the saved scroll position, while onPause saves that position and cancels the
 * task. The search button, the menu and the task each replace the shared mList and build a new
 * adapter over it, and tapping a row opens a detail screen with that row's values.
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

public class ApprovedCropFragment extends Fragment {

    TextView txtMsg, txtNoInfo, txt_total_count;
    AddedCropAdapter addedCropAdapter;
    Intent intent;

    /**
     * Scroll position of the list, saved in onPause and reapplied after the next load so the list
     * does not jump back to the top.
     */
    Parcelable state;
    /**
     * Task started by the latest onResume; onPause cancels it and sets this back to null.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;
    String strVillageCode = "", strVillageName = "";
    DatabaseHelper dbHelper;
    /**
     * Rows behind the current adapter. Every place that sets an adapter builds it from this list,
     * so a row position in the item click also indexes mList.
     */
    ArrayList<SavedCropDto> mList;
    ListView addedCropListView;
    Button btnSearch;
    String limit = "";
    EditText edtSearch;
    public static int listSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);

        // A builder with no options yields a policy with no checks, so this replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Fetched before inIt because the handlers set up there query it.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);

        return view;
    }

    private void inIt(View view) {

        txtMsg = (TextView) view.findViewById(R.id.txt_msg);

        txtMsg.setVisibility(View.VISIBLE);

        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारो का विवरण है | \n अन्य खातेदारो की जानकारी के लिए सर्च ऑपशन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        edtSearch.setText("");

        btnSearch = (Button) view.findViewById(R.id.btn_search);

        // Read once here; every database query in this fragment is scoped by this village code.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = (TextView) view.findViewById(R.id.txt_no_info_available);
        txt_total_count = (TextView) view.findViewById(R.id.txt_total_count);

        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);

        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        textTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchKhatedarName = edtSearch.getText().toString();
                try {
                    Long.parseLong(searchKhatedarName);
                } catch (NumberFormatException e) {
                }
                // With an empty field mList is left unchanged, so the adapter below is rebuilt
                // over the list already shown.
                if(!searchKhatedarName.equalsIgnoreCase("")){

                    mList = new ArrayList<>();
                    // The helper is queried with the search text, and each row is kept only if its
                    // khasra number starts with that text, e.g. searching "12" keeps "12" and
                    // "125" but not "312".
                    for (SavedCropDto row : dbHelper.getAllkisanAndPatwariGirData(strVillageCode, searchKhatedarName)) {
                        if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(searchKhatedarName))
                            mList.add(row);
                    }
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);


            }
        });

        TextView txt_app_version = (TextView) view.findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n3.9.4");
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
        // Handle item selection
        int id = item.getItemId();



        // Both "all" and "crops" pass an empty type, while "diverted" and "govt" pass a fixed type
        // string to the filter.
        if(id==R.id.all){

            setListView("");
        }
        if(id==R.id.diverted){

            setListView("Diverted");
        }
        if(id==R.id.crops){

            setListView("");
        }
        if(id==R.id.govt){

            setListView("Goverment");
        }

        return super.onOptionsItemSelected(item);
    }

    private void setListView(String crop_type){
        // Starts from every record of the village by passing empty search text, then hands the
        // list to keepRowsOfFilter with the chosen type. The return value of that call is ignored,
        // so the count and the list show whatever it leaves in mList.
        mList = dbHelper.getAllkisanAndPatwariGirData(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, crop_type);
        txt_total_count.setText("");
        // The type appears in brackets and is empty for the all and crops items.
        txt_total_count.setText("कुल खसरे  ("+crop_type+") - " +mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }



    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask can be executed only once, so a new one is created here and the list is
        // reloaded every time the fragment comes back to the foreground.
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is taken before the task is stopped so that the next load's onPostExecute
        // can restore it.
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            // A cancelled AsyncTask skips onPostExecute, where the dialog is normally dismissed,
            // so it is dismissed here instead.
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
            // Not cancelable, so the screen stays blocked until onPostExecute or onPause dismisses
            // the dialog.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String AssignedKhasrasIds = null;
            // The village code may match several records. Their semicolon-separated assigned
            // khasra lists are merged into one array.
            ArrayList<VillageDto> villageRecord = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] AssignedKhasraArray = null;

            for (int i = 0; i < villageRecord.size(); i++) {
                // A record with null khasras is skipped. The first non-null list starts the array,
                // and later lists are appended with Utility.concat.
                if (AssignedKhasraArray != null && AssignedKhasraArray.length != 0 && villageRecord.get(i).getAssignedKhasras() != null) {
                    AssignedKhasraArray = Utility.concat(AssignedKhasraArray, villageRecord.get(i).getAssignedKhasras().split(";"));
                } else {
                    if (villageRecord.get(i).getAssignedKhasras() != null) {
                        AssignedKhasraArray = villageRecord.get(i).getAssignedKhasras().split(";");
                    }
                }
            }

            // Builds a quoted, comma-separated list of khasra ids
            if (AssignedKhasraArray != null) {
                // E.g. records holding "12; 15" and "20" give ["12", " 15", "20"], which are
                // trimmed and quoted here into '12','15','20'.
                for (int i = 0; i < AssignedKhasraArray.length; i++) {
                    if (i == 0) {
                        AssignedKhasrasIds = "'" + AssignedKhasraArray[i].trim() + "'";
                    } else {
                        AssignedKhasrasIds += "," + "'" + AssignedKhasraArray[i].trim() + "'";
                    }
                }
            }
            // If no record has assigned khasras, the id list stays null and is passed on as null.
            // The result replaces mList from this background thread.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, AssignedKhasrasIds , 3,"");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The count is shown in both branches and reads zero when nothing matched.
            if (mList.size() > 0) {
                txt_total_count.setText("कुल खसरे - " +mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // Applied only after the new adapter is set, because setting an adapter resets the
                // scroll position.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            }

            // The listener is set again after every load and replaces the earlier one.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Opening the details needs a network connection; without one only a toast is
                    // shown.
                    if (Utility.isConnectingToInternet(getActivity())) {
                        // Most values are read back from the tapped row's views, so they are
                        // exactly what the adapter displayed there.
                        String landOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String KhasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                        String khasra_id = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String khasra_number = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("LAND_OWNER_ID", landOwnerId);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("FARMER_NAME", farmerName);
                        intent.putExtra("KHASRA_AREA", KhasraArea);
                        intent.putExtra("KHASRA_NUMBER", khasra_number);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasra_id));
                        intent.putExtra("KHASRA_ID", khasra_id);
                        intent.putExtra("EDIT_MESSAGE", "");
                        // This value comes from mList by position rather than from the row views,
                        // which relies on mList backing the current adapter.
                        intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(i).getKhasraNumber_For_GEOM());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Dismissed last, after the list and the click handler are ready.
            pd.dismiss();
        }
    }


}
