/*
 * Lists one village's saved crop records in a tab, loading them off the main thread each time the
 * fragment is created or resumed. The village code and name come from the host activity's intent.
 * Each load replaces the shared mList and rebuilds the adapter. It then sets up multi-select
 * deletion, row taps that open the detail screen, and a search-box watcher. Search, show-all, the
 * watcher and row taps all read or replace the same mList, so whatever ran last decides what a row
 * position points to.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class PartiallyFilledFragment extends Fragment {


    /**
     * Shared database access, obtained once in onCreateView and used both from the background task
     * and from click handlers on the main thread.
     */
    DatabaseHelper dbHelper;
    EditText edtSearch;
    /**
     * Size of the list from the most recent background load, written in doInBackground; it stays 0
     * until the first load finishes.
     */
    public static int listSize;
    /**
     * limit starts empty and becomes "All" once show-all is pressed; it then stays "All" for every
     * later load, including those started by onResume.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    ListView addedCropListView;
    TextView txtMsg, txtNoInfo, tvTabName;
    Button btnSearch, btnShowAll;
    /**
     * Current rows shown in the list; item clicks index into it by position, so it must match the
     * adapter currently set.
     */
    ArrayList<SavedCropDto> mList;
    Intent intent;
    LandRecordDto dto;
    AddedCropAdapter addedCropAdapter;
    /**
     * List scroll and selection state saved in onPause and restored after the next load sets a new
     * adapter.
     */
    Parcelable state;
    /**
     * Kept so the next load can detach the previous watcher before adding a new one.
     */
    TextWatcher searchWatcher;
    FloatingActionButton btnAddMoreCrop;

    public PartiallyFilledFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated first because inIt looks up every view through it.
        View view = inflater.inflate(R.layout.fragment_partially_filled, container, false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Must be assigned before the task starts below, since doInBackground uses it straight
        // away.
        dbHelper = DatabaseHelper.getInstance(getActivity());

        inIt(view);

        // Loads the first page of records; onResume, which follows in the lifecycle, starts
        // another load as well.
        new FetchAllAddedRecordFromVillageCode().execute();

        return view;
    }

    /**
     * Binds views, reads the village extras and wires the search, show-all and add buttons; it
     * must run before any load, because onPostExecute touches these views.
     */
    private void inIt(View view){

        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);

        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = (Button) view.findViewById(R.id.btn_show_all);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        // Either extra is null if the launching intent did not set it; the title below would then
        // read "null".
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        tvTabName = view.findViewById(R.id.tv_tabName);
        tvTabName.setVisibility(View.VISIBLE);
        addedCropListView = (ListView) view.findViewById(R.id.added_crop_listview);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parse result below is discarded, so any text, numeric or not, goes on to the
                // search.
                String strSearch = edtSearch.getText().toString();

                try {
                    Long.parseLong(strSearch);

                } catch (NumberFormatException nfe) {

                }
                // An empty box skips the query, and the adapter below is rebuilt from whatever
                // mList already holds.
                if (!strSearch.equalsIgnoreCase("")) {

                    // Searches by the static BHU_CODE of VillageListActivity, not by
                    // strVillageCode from this fragment's intent.
                    mList = dbHelper.getUploadPendingRecordBySearch(VillageListActivity.BHU_CODE, strSearch);

                }

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);

            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches later loads to the unbounded query, then hides the explanatory message.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);


            }
        });

        TextView tvApp_Ver = view.findViewById(R.id.txt_app_version);
        tvApp_Ver.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the khasra list for the same village so more crops can be added; the new
                // list is picked up by the load in onResume when the user returns.
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);


            }
        });


    }

    /**
     * When the tab becomes visible again, the existing adapter is only told to redraw; no query
     * runs here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment visible

            if (addedCropAdapter != null) {
                addedCropAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view's state is saved on every pause so the refreshed list can reopen at the same
        // scroll position.
        state = addedCropListView.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so records added or changed on other screens appear here.
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    /**
     * Runs the village query in doInBackground, then in onPostExecute rebuilds the adapter and
     * re-attaches the list's listeners. Its parameters and result are unused.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until dismissed at the end of
            // onPostExecute.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs on a worker thread and replaces mList, which onPostExecute then reads on the
            // main thread. The "No" and false arguments are fixed for every load.
            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "No", false);
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Skips all view work when the fragment is no longer attached, because the task may
            // finish after the user has left.
            if (getActivity() == null) {
                return;
            }
            // An empty result shows the no-info text and hides the list; the listeners below are
            // still attached in either case.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The restore must follow setAdapter; before an adapter is set, the saved scroll
                // position has no rows to apply to.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }

                addedCropListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                addedCropListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                    @Override
                    public void onItemCheckedStateChanged(android.view.ActionMode actionMode, int i, long l, boolean checked) {
                        final SavedCropDto dto = addedCropAdapter.getItem(i);
                        // Only rows whose upload flag equals "No", ignoring case, can be toggled.
                        // Checking any other row clears the adapter's whole selection and shows
                        // its khasra number instead.
                        if (dto.getIsupload().equalsIgnoreCase("No")) {
                            // The title uses the list view's checked count, which can differ from
                            // the adapter's selection once a row has been refused above.
                            actionMode.setTitle("चुने हुए " + addedCropListView.getCheckedItemCount());
                            addedCropAdapter.toggleSelection(i);
                        } else {
                            addedCropAdapter.removeSelection();
                            Toast.makeText(getActivity(), "khasra no = " + dto.getFkhasarano(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
                        actionMode.getMenuInflater().inflate(R.menu.multi_delete, menu);
                        return true;
                    }

                    @Override
                    public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
                        // Returning false tells the framework the menu did not change after
                        // creation.
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete:

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("क्या आप चुने हुए खसरों की जानकारी को हटाना चाहते हैं ?");
                                builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {

                                    }
                                });
                                builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        // The adapter's own selection map, not the list view's,
                                        // decides what is deleted.
                                        SparseBooleanArray selected = addedCropAdapter.getSelectedIds();

                                        // Goes from the highest position down, since the map's
                                        // keys are in ascending order. With positions 2 and 5
                                        // selected, removing 5 first leaves position 2 on the same
                                        // item. Going forward, removing 2 would shift the item at
                                        // 5 to 4 before it was read.
                                        for (int i = (selected.size() - 1); i >= 0; i--) {
                                            if (selected.valueAt(i)) {
                                                SavedCropDto selectedKhasra = addedCropAdapter.getItem(selected.keyAt(i));
                                                //get content of keys to be deleted data
                                                String villageCode = selectedKhasra.getBhucode();
                                                String fKhasraNo = selectedKhasra.getFkhasarano();
                                                // The khasra number is passed wrapped in single
                                                // quotes; for example "12" becomes "'12'".
                                                String khasraNo = "'" + fKhasraNo + "'";
                                                //delete method
                                                dbHelper.deleteUploadedRecordWhileSync(villageCode, khasraNo, "No");
                                                //remove item from adapter
                                                addedCropAdapter.remove(selectedKhasra);

                                            }
                                        }
                                        // Ends selection mode, then empties the map so the next
                                        // selection starts fresh.
                                        actionMode.finish();
                                        selected.clear();
                                    }
                                });

                                android.app.AlertDialog alertDialog = builder.create();
                                alertDialog.setTitle("चेतावनी");
                                alertDialog.show();
                                return true;

                            default:
                                return false;
                        }

                    }

                    @Override
                    public void onDestroyActionMode(android.view.ActionMode actionMode) {

                    }
                });
            }
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Values for the detail screen are read from the tapped row's text views
                    // rather than its record, so they reflect what the adapter displays.
                    String landOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String areaHact = ((TextView) view.findViewById(R.id.land_owner_area)).getText().toString();
                    String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", landOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", farmerName);
                    intent.putExtra("KHASRA_AREA", areaHact);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land-type lookup queries the database on the main thread during the
                    // click.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID", khasraId);
                    intent.putExtra("EDIT_MESSAGE", "");
                    // This value comes from mList by position, so it is correct only while mList
                    // is the list the current adapter was built from.
                    intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);

                }
            });
            // Each load would otherwise stack another watcher on the same box, and one clearing of
            // the text would then run a reload for every past load.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // cleared search box: reload the default list
                    if (charSequence.toString().equalsIgnoreCase("")) {
                        // Clearing the box reloads with an empty limit, whatever limit was set by
                        // show-all, and runs the query on the main thread.
                        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "", "No", false);
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
            // Dismissed only after all wiring finishes, so the user cannot act on a half-set-up
            // list.
            pd.dismiss();

        }
    }


}
