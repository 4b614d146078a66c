/*
 * Shows the crop records saved on the device for the village named in the hosting activity's
 * intent extras, loading them from DatabaseHelper into a ListView through AddedCropAdapter. A
 * background AsyncTask runs the query when the view is created and again on every resume. The
 * search button, the show-all button, the options-menu filters and clearing the search box each
 * run a fresh query on the main thread and build a new adapter. All these paths write the shared
 * mList and addedCropAdapter fields, and the limit set by show-all stays in effect for every later
 * query. Tapping a row that is not rejected opens FilledKhasraDetailActivity with values read from
 * that row.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.LYKhasraListActivity;

@SuppressWarnings("ALL")
public class AddedCropListFragment extends Fragment {
    AddedCropAdapter addedCropAdapter;
    ArrayList<SavedCropDto> mList;
    /**
     * Filled from the activity's VILLAGE_CODE and VILLAGE_NAME extras in inIt; they are null if
     * the activity was started without those extras.
     */
    String strVillageCode = "", strVillageName = "";
    /**
     * Passed unchanged to every getAllAddedRecordFromVillageCode call. It starts empty and becomes
     * All once the show-all button is pressed, and stays All for the rest of the fragment's
     * lifetime.
     */
    String limit = "";
    ListView addedCropListView;
    Intent intent;
    DatabaseHelper dbHelper;
    LandRecordDto dto;
    /**
     * Static, so it keeps the size of the last background fetch where other classes can read it.
     */
    public static int listSize;
    TextView txtMsg, txt_total_count, txtNoInfo;
    EditText edtSearch;
    Button btnShowAll, btnSearch;
    FloatingActionButton btnAddMoreCrop;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // An empty builder installs a VM policy with no checks enabled, which replaces any earlier
        // VM policy for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        new FetchAllAddedRecordFromVillageCode().execute();
        return view;
    }

    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.btnSearch);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        TextView txtHeading = view.findViewById(R.id.text_title);
        txtHeading.setText(strVillageName + " " + "की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = edtSearch.getText().toString();
                try {
                    Long.parseLong(string);
                } catch (NumberFormatException nfe) {
                }
                // An empty query leaves mList as it was, so the adapter is simply rebuilt from the
                // current list. A non-empty query searches by the static
                // VillageListActivity.BHU_CODE, not by strVillageCode.
                if (!string.equalsIgnoreCase(""))
                    mList = dbHelper.getAllAddedRecordBySearch(VillageListActivity.BHU_CODE, string);
                // Each result gets a new adapter, and the user type is set on it before it is
                // attached to the list.
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);

            }
        });
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // limit must be set before the task starts because doInBackground reads it when
                // the task runs.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);

            }
        });

        TextView txt_app_version = view.findViewById(R.id.txt_app_version);
        txt_app_version.setText("वर्जन \n" + "5.0.3");
        btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never called.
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
        // The all and crops items both pass an empty filter, so they run the same query. The other
        // strings go to the database unchanged as the survey filter.
        if (id == R.id.all) {
            setListView("");
        }
        if (id == R.id.diverted) {
            setListView("Diverted");
        }
        if (id == R.id.crops) {
            setListView("");
        }
        if (id == R.id.govt)
            setListView("Goverment");
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread and, unlike the background fetch, does not change the visibility of
     * the empty-message view. The count label includes the filter, so Diverted with 3 rows ends in
     * (Diverted) - 3.
     */
    private void setListView(String servey) {
        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, servey);
        txt_total_count.setText("");
        txt_total_count.setText("कुल खसरे " + " (" + servey + ") - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropAdapter.setUserType(dbHelper.getAppUserType());
        addedCropListView.setAdapter(addedCropAdapter);
    }

    public static boolean isRefresh;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only redraws the existing adapter's rows without querying again. Before the first load
        // the adapter is null and nothing happens.
        if (isVisibleToUser) {
            if (addedCropAdapter != null) {
                addedCropAdapter.notifyDataSetChanged();
            }
        }

    }

    boolean allowRefresh = false;
    Parcelable state;
    TextWatcher searchWatcher;

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and restored in onPostExecute after the next load, so the scroll position
        // comes back on return when the list is not empty.
        state = addedCropListView.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records saved while another activity was in front appear
        // when the user returns.
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so the user cannot dismiss it; onPostExecute dismisses it once the
            // list is shown.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread and writes mList and listSize there. limit is read at this
            // moment, not when the task was created.
            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "");
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment was detached while the query ran, its views can no longer be
            // updated, so the update is skipped.
            if (getActivity() == null) {
                return;
            }
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे" + " - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे" + " - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);
                // The state saved in the last onPause restores the scroll position onto the new
                // adapter, and only when rows exist.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes mList, the list the current adapter was built from, so
                    // the two must always be replaced together.
                    if (!mList.get(i).getIsRejected()) {
                        // These values are read from the row's views, so they are whatever
                        // AddedCropAdapter displayed, not fields of the record.
                        String ownerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String name = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String bakiReqArea = ((TextView) view.findViewById(R.id.bakiarea)).getText().toString();
                        String KhasraID_For_GEOM = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String KhasraNo = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("LAND_OWNER_ID", ownerId);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("FARMER_NAME", name);
                        intent.putExtra("KHASRA_AREA", bakiReqArea);
                        intent.putExtra("KHASRA_NUMBER", KhasraNo);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        // The land type is looked up in the database on the main thread, keyed by
                        // the khasra ID shown in the row.
                        intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(KhasraID_For_GEOM));
                        intent.putExtra("KHASRA_ID", KhasraID_For_GEOM);
                        intent.putExtra("EDIT_MESSAGE", "");
                        // Concatenating an empty string turns the value into text, and a null
                        // object becomes the text null.
                        intent.putExtra("KhasraNumber_For_GEOM", mList.get(i).getKhasraNumber_For_GEOM() + "");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getContext(), "चुना गया खसरा को पटवारी द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Each load creates a new watcher, so the previous one is removed first; otherwise
            // clearing the box would run one query for every earlier load.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the search box brings back the full list
                    if (s.toString().equalsIgnoreCase("")) {
                        // Uses the current limit and no survey filter, so any menu filter is
                        // dropped. Typing non-empty text does nothing until the search button is
                        // pressed.
                        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "");
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropAdapter.setUserType(dbHelper.getAppUserType());
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
            pd.dismiss();
        }
    }
}
