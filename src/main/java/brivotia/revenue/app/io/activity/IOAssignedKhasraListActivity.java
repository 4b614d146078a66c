/*
 * Loads and shows a village's land and crop records for the registered user, with search,
 * show-all, add-more and open-detail actions. onCreate reads the registration and the launching
 * intent, wires the views in inIt, then starts a background load. PATWARI users get the village's
 * added records, using the current limit. Other users get the khasras whose ids come from the
 * semicolon-separated assigned lists of the village rows matching the code. The loaded list sits
 * in mList (and for non-PATWARI users also in assignedList), which search filters and clearing the
 * search box restores; onPause saves the scroll state that each reload reapplies.
 */
package brivotia.revenue.app.io.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class IOAssignedKhasraListActivity extends AppCompatActivity {

    Intent intent;
    /**
     * limit starts empty and becomes "All" after Show all is pressed; every later PATWARI load and
     * search-clear reuses it.
     */
    String strVillageCode = "", strVillageName = "", fromWhere, limit = "";
    ListView addedCropListView;
    EditText edtSearch;
    Button btnShowAll, btnSearch;
    /**
     * Static, so it is shared by all instances; each background load sets it to the size of the
     * loaded list.
     */
    public static int listSize;
    DatabaseHelper dbHelper;
    LandRecordDto dto;
    RegistrationDto registrationDto;
    AddedCropAdapter addedCropAdapter;
    ArrayList<SavedCropDto> mList;
    /**
     * Holds the full assigned list from the last non-PATWARI load, so search can filter it and
     * clearing the box can restore it without a new query; it stays null for PATWARI users.
     */
    ArrayList<SavedCropDto> assignedList;
    /**
     * Guards the first onResume, which follows onCreate; onCreate has already started a load, so
     * that resume must not load again.
     */
    private boolean resumeHasRun = false;
    TextView txtNoInfo, txtMsg;
    FloatingActionButton btnAddMoreCrop;
    /**
     * Captured in onPause and reapplied after a reload, so the list keeps its scroll position on
     * return.
     */
    Parcelable state;
    /**
     * Kept so the watcher from the previous load can be removed before the next one is added;
     * otherwise each reload would stack another listener.
     */
    TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_crop_list);
        // registrationDto and fromWhere must be set before inIt runs, because inIt reads fromWhere
        // and the search handler reads the user type.
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();
        fromWhere = getIntent().getStringExtra("fromWhere");
        inIt();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    // concatenate function to append two arrays
    private String[] concat(String[] A, String[] B) {
        // Copies A and then B into a new array, e.g. {"k1","k2"} and {"k3"} give {"k1","k2","k3"};
        // neither argument may be null.
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        }
        // Clearing the box fires the search watcher set by the last load, which resets the list
        // before the fresh reload below.
        edtSearch.setText("");

        //after performing action if user come back to this page then refresh the page
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    @Override
    public void onPause() {
        Log.d("AddedCropListActivity", "saving listview state @ onPause");
        // The state is taken before super.onPause so it reflects the list as the user left it.
        state = addedCropListView.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // With CLEAR_TOP, if the dashboard is already in the back stack, the activities above
            // it are removed instead of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void inIt() {
        txtMsg = findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = findViewById(R.id.btn_show_all);
        btnSearch = findViewById(R.id.btn_search);
        intent = getIntent();
        // These extras are passed on to the add-more and detail screens; the name is also shown in
        // the title.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = findViewById(R.id.txt_no_info_available);
        addedCropListView = findViewById(R.id.added_crop_listview);
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = edtSearch.getText().toString();
                String strCriteria = "Name";
                try {
                    // A fully numeric query switches the criterion to khasra number; "45" parses
                    // and gives KhasraNo, while "Ram" or "12/1" throw and keep Name.
                    long l = Long.parseLong(search);
                    strCriteria = "KhasraNo";
                } catch (NumberFormatException ex) {
                }
                // On an empty query mList is left as it is, and the lines below simply rebuild the
                // adapter over the current list.
                if (!search.equalsIgnoreCase("")) {
                    // PATWARI users search this village's records; others search the khasras
                    // assigned to them, by khasra number or name prefix.
                    if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                        mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, strCriteria, search);
                    } else {
                        mList = new ArrayList<SavedCropDto>();
                        for (SavedCropDto row : assignedList) {
                            String value = strCriteria.equals("KhasraNo") ? row.getFkhasarano() : row.getFname();
                            // This is a case-insensitive prefix match. Searching "ram" matches
                            // "Ramesh", but fails for any value shorter than the query.
                            if (value != null && value.regionMatches(true, 0, search, 0, search.length()))
                                mList.add(row);
                        }
                    }
                }
                addedCropAdapter = new AddedCropAdapter(IOAssignedKhasraListActivity.this, R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The "no info" text and the list swap visibility based on whether the result is
                // empty.
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit stays "All" for every later reload, including those from onResume and
                // from clearing the search box.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });

        TextView appVersion = findViewById(R.id.txt_app_version);
        appVersion.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IOAssignedKhasraListActivity.this, KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        // Inspection mode hides the add, show-all and search controls; the else branch does not
        // touch the search box or search button, so they keep their layout visibility.
        if (fromWhere.equalsIgnoreCase(getResources().getString(R.string.inspection))) {
            btnAddMoreCrop.setVisibility(View.GONE);
            btnShowAll.setVisibility(View.GONE);
            edtSearch.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
        } else {
            btnAddMoreCrop.setVisibility(View.VISIBLE);
            btnShowAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a bottom sheet whose header is the farmer name; the click handler on the non-crop
     * button does nothing.
     */
    public void entrySheet(String type, final String farmerName) {
        final BottomSheetDialog dialog = new BottomSheetDialog(IOAssignedKhasraListActivity.this);
        dialog.setContentView(R.layout.dialog_irrigation);

        TextView txtHeader = dialog.findViewById(R.id.txt_dialog_name);
        txtHeader.setText(farmerName + "");


        Button btnNonCrop = dialog.findViewById(R.id.btn_non_crop);
        EditText edtKshetraLand = dialog.findViewById(R.id.edt_land_area);
        Spinner spinCropType = dialog.findViewById(R.id.spin_crop_type);
        TextView txtRemainingLand = dialog.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialog.findViewById(R.id.card_enchrochment);

        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        dialog.show();
    }

    /**
     * doInBackground runs the database query off the main thread and fills the shared mList and
     * assignedList fields; onPostExecute then updates the views on the main thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(IOAssignedKhasraListActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Because the dialog cannot be cancelled, the screen stays blocked until it is
            // dismissed at the end of onPostExecute.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "All", false);
            } else {
                // Several village rows can share the code, and their assigned khasra lists are
                // merged.
                ArrayList<VillageDto> assignedVillages = dbHelper.getVillageRecordByBhucode(strVillageCode);
                String pid = null;
                String[] separated = null;
                for (int i = 0; i < assignedVillages.size(); i++) {
                    // Rows with no assigned list are skipped, so they add no ids.
                    if (assignedVillages.get(i).getAssignedKhasras() == null) {
                        continue;
                    }
                    // The first non-empty split sets separated, and later ones are appended; for
                    // example "k1;k2" and then "k3" give {"k1","k2","k3"}.
                    if (separated != null && separated.length != 0) {
                        String[] tmpPids = assignedVillages.get(i).getAssignedKhasras().split(";");
                        separated = concat(separated, tmpPids);
                    } else {
                        separated = assignedVillages.get(i).getAssignedKhasras().split(";");
                    }
                }

                // This builds a quoted, comma-separated id list with each id trimmed. For example,
                // {" k1","k2 "} becomes "'k1','k2'", and an empty assigned string produces the
                // single id "''".
                for (int i = 0; separated != null && i < separated.length; i++) {
                    if (i == 0) {
                        pid = "'" + separated[i].trim() + "'";
                    } else
                        pid = pid + "," + "'" + separated[i].trim() + "'";
                }

                // When no ids were found, pid stays null and an empty list is used without a
                // query.
                mList = pid == null ? new ArrayList<SavedCropDto>() : dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode, pid);
                // assignedList points to the same list object as mList, not a copy.
                assignedList = mList;
            }

            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // When the result is empty, only visibility changes; the previous adapter stays
            // attached to the hidden list.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(IOAssignedKhasraListActivity.this, R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The saved scroll state is reapplied only once the new adapter is set, since
                // restoring needs the items in place.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // The detail extras are read from the tapped row's TextViews rather than from mList,
            // so they carry whatever text the adapter displayed.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String strLandOwnerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String strAreaa = ((TextView) view.findViewById(R.id.khasra_total_area)).getText().toString();
                    String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String strKhasraNum = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent intent = new Intent(IOAssignedKhasraListActivity.this, IOAssignedKhasraDetailActivity.class);

                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", strLandOwnerName);
                    intent.putExtra("KHASRA_AREA", strAreaa);
                    intent.putExtra("KHASRA_NUMBER", strKhasraNum);
                    intent.putExtra("VILLAGE_NAME", strVillageName);

                    //get land type with khasra id
                    String landType = dbHelper.getLandTypeOfOwner(strKhasraId);
                    intent.putExtra("LAND_TYPE", landType);
                    intent.putExtra("KHASRA_ID", strKhasraId);
                    // fromWhere is forwarded so the detail screen knows the same entry mode.
                    intent.putExtra("fromWhere", fromWhere);

                    startActivity(intent);
                    overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            // The old watcher is removed before a new one is registered, so only one watcher acts
            // on each text change.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emptying the search box reloads with the current limit using the
                    // all-added-records query for PATWARI users, and restores the assigned list for others.
                    if (s.toString().equalsIgnoreCase("")) {
                        mList = registrationDto.getUsertype().equalsIgnoreCase("PATWARI")
                                ? dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "All", false) : assignedList;
                        addedCropAdapter = new AddedCropAdapter(IOAssignedKhasraListActivity.this, R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
            // The progress dialog is dismissed only after the list, the click handler and the
            // watcher are all in place.
            pd.dismiss();
        }
    }
}
