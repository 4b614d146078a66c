/*
 * Shows the khasra records of one village in a list, with a prefix search, a status filter from
 * the options menu and a tap-through to a detail screen. Each time the fragment resumes, a
 * background task gathers the khasras assigned to the village, loads their details and binds them
 * to the list. The search button, the menu filter and that task all replace the shared mList and
 * build a fresh adapter over it. The item click handler reads mList by position, so it relies on
 * mList being the list the adapter currently shows.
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

import androidx.annotation.NonNull;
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

/**
 * Village code and name come from the host activity's intent, and every database call here is
 * keyed on that code.
 */
public class DiscrepancyCropFragment extends Fragment {
    DatabaseHelper dbHelper;
    TextView txtMsg;

    EditText edtSearch;
    Button btnSearch;

    Intent intent;
    /**
     * getStringExtra gives null when the extra is absent, so both fields can end up null instead
     * of keeping their empty defaults.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    /**
     * Written by the background task, the search button and the menu filter alike, so whichever
     * ran last decides what the list and the click handler see.
     */
    ArrayList<SavedCropDto> mList;

    TextView txtNoInfo, txt_total_count;
    AddedCropAdapter addedCropAdapter;
    ListView addedCropListView;
    public static int listSize = 0;
    /**
     * List scroll position saved in onPause and restored after the next fetch, so returning from
     * the detail screen keeps the user's place.
     */
    Parcelable state;
    /**
     * Held so that onPause can cancel the running fetch and dismiss its progress dialog.
     */
    FetchAllAddedRecordFromVillageCode fetchTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discrepancy_crop, container, false);

        // Installs a VM policy built with no detections enabled, replacing any VM policy already
        // set for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());

        inIt(view);

        return view;
    }

    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("\u0928\u0940\u091a\u0947 \u0926\u0940 \u0917\u0908 \u0932\u093f\u0938\u094d\u091f \u092e\u0947\u0902 \u0905\u0902\u0924\u093f\u092e 50 \u091c\u094b\u0921\u093c\u0947 \u0917\u090f \u0916\u093e\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u093e \u0935\u093f\u0935\u0930\u0923 \u0939\u0948 | \n \u0905\u0928\u094d\u092f \u0916\u093e\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0915\u0947 \u0932\u093f\u090f \u0938\u0930\u094d\u091a \u0911\u092a\u094d\u0936\u0928 \u0915\u093e \u092a\u094d\u0930\u092f\u094b\u0917  \u0915\u0930\u0947.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnSearch = view.findViewById(R.id.btnSearch);

        // Reads extras from the host activity's intent, so this fragment depends on that activity
        // having been started with VILLAGE_CODE and VILLAGE_NAME.
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = view.findViewById(R.id.added_crop_listview);

        TextView txtLabel = view.findViewById(R.id.text_title);
        txtLabel.setText(strVillageName + " की जानकारी");


        btnSearch.setOnClickListener(v -> {
            String input = edtSearch.getText().toString();
            try {
                Long.parseLong(input);
            } catch (NumberFormatException e) {
            }
            // An empty query skips the rebuild, so mList keeps whatever list it last held and that
            // list is bound again below.
            if (!input.equalsIgnoreCase("")) {
                mList = new ArrayList<>();
                // Rows come from the database query for this village and input, then only those
                // whose khasra number starts with the input are kept. For example, input "12"
                // keeps "12" and "123/1" but drops "312", and rows with a null khasra number are
                // skipped.
                for (SavedCropDto row : dbHelper.getAllkisanAndPatwariGirData(strVillageCode, input)) {
                    if (row.getFkhasarano() != null && row.getFkhasarano().startsWith(input))
                        mList.add(row);
                }
            }
            // A new adapter is built on every search rather than updating the old one, and the
            // list and the no-info label swap visibility on whether anything matched.
            addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
            addedCropListView.setAdapter(addedCropAdapter);
            addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
            txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        });

        TextView appVersion = view.findViewById(R.id.txt_app_version);
        appVersion.setText("वर्जन \n3.9.4");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The all and crops entries both pass an empty status. statusType filters the list and
        // appears in the count label.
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
     * Reloads every row for the village with an empty search string, then passes mList to
     * keepRowsOfFilter without using any return value. The count and adapter below are built from
     * mList as it stands after that call. With status "Diverted" and 7 rows the label reads "कुल
     * खसरे  (Diverted) - 7"; an empty status shows empty brackets.
     */
    private void setListView(String statusType) {
        mList = dbHelper.getAllkisanAndPatwariGirData(strVillageCode, "");
        dbHelper.keepRowsOfFilter(mList, strVillageCode, statusType);
        txt_total_count.setText("");
        txt_total_count.setText("कुल खसरे  (" + statusType + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A new fetch starts on every resume, including after coming back from the detail screen, so
     * the list reflects rows changed there.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchTask = new FetchAllAddedRecordFromVillageCode();
        fetchTask.execute();
    }

    /**
     * Saving the list state before cancelling lets the next fetch restore the scroll position.
     * Cancelling with interruption means onPostExecute does not run for this task, so the dialog
     * is dismissed here instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        state = addedCropListView.onSaveInstanceState();
        if (fetchTask != null) {
            fetchTask.cancel(true);
            if (fetchTask.pd != null && fetchTask.pd.isShowing()) {
                fetchTask.pd.dismiss();
            }
            fetchTask = null;
        }
    }

    /**
     * Runs the database work off the main thread behind a non-cancelable progress dialog, then
     * binds the result on the main thread in onPostExecute.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String strkhasraName = null;
            String[] allKhasraName = null;
            ArrayList<VillageDto> dtoArrayList = dbHelper.getVillageRecordByBhucode(strVillageCode);

            // Collect all assigned khasras from the village records
            for (int i = 0; i < dtoArrayList.size(); i++) {
                if (allKhasraName == null || allKhasraName.length == 0) {
                    if (dtoArrayList.get(i).getAssignedKhasras() != null) {
                        allKhasraName = dtoArrayList.get(i).getAssignedKhasras().split(";");
                    }
                } else if (dtoArrayList.get(i).getAssignedKhasras() != null) {
                    allKhasraName = Utility.concat(allKhasraName, dtoArrayList.get(i).getAssignedKhasras().split(";"));
                }
            }
            // Each name is trimmed and SQL-escaped, then the names are joined with commas. For
            // example, ["A"," B"] becomes "'A','B'". If no record had assigned khasras,
            // strkhasraName stays null and is passed on as null.
            if (allKhasraName != null) {
                for (int i = 0; i < allKhasraName.length; i++) {
                    if (i == 0) {
                        strkhasraName = DatabaseUtils.sqlEscapeString(allKhasraName[i].trim());
                    } else {
                        strkhasraName = strkhasraName + "," + DatabaseUtils.sqlEscapeString(allKhasraName[i].trim());
                    }
                }
            }
            // Assigns the shared mList from the background thread; onPostExecute reads it on the
            // main thread once this returns.
            mList = dbHelper.getAllAssignedKhasraDetailsByKhasraIds(strVillageCode, strkhasraName, 2, "");

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Both branches set the count; only a non-empty result rebinds the adapter and
            // restores the saved scroll state.
            if (mList.size() > 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            }


            // The listener is attached after every fetch, even when the list is empty and hidden.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a connection the tap only shows a toast and the detail screen is not
                    // opened.
                    if (!Utility.isConnectingToInternet(getActivity())) {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.please_check_your_internet_connection),
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Most values are read from the tapped row's own TextViews, so they reflect
                    // what the adapter displayed for that row.
                    final String LandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    final String LandOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    final String intAreaKhasra = ((TextView) view.findViewById(R.id.khasra_area)).getText().toString();
                    final String strKhasraID = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    final String strKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent viewIntent;

                    viewIntent = new Intent(getActivity(), IOFilledKhasraDetailActivity.class);
                    viewIntent.putExtra("ACTIVITY", "AddedCopListActivity");
                    viewIntent.putExtra("LAND_OWNER_ID", LandOwnerId);
                    viewIntent.putExtra("VILLAGE_CODE", strVillageCode);
                    viewIntent.putExtra("FARMER_NAME", LandOwnerName);
                    viewIntent.putExtra("KHASRA_AREA", intAreaKhasra);
                    viewIntent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                    viewIntent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database by khasra id at tap time, on the
                    // main thread.
                    viewIntent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraID));
                    viewIntent.putExtra("KHASRA_ID", strKhasraID);
                    viewIntent.putExtra("EDIT_MESSAGE", "");
                    // Unlike the other extras, this one is read from mList by position, so it is
                    // correct only while mList is the list bound to the adapter.
                    viewIntent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());

                    startActivity(viewIntent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);


                }
            });
            // Dismissed last, after the list and listener are set, so the dialog covers the whole
            // bind step.
            pd.dismiss();
        }
    }
}
