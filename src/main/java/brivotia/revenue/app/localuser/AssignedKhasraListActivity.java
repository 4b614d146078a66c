/*
 * Lists the khasra records of one village, whose code and name come in as intent extras, and opens
 * a detail screen for the tapped row. A background task loads the list. Users whose type is
 * PATWARI get the village's added records from the database helper. Other users get the khasras
 * assigned to them, gathered from ';'-separated assignment strings on the village rows and joined
 * into a quoted, comma-separated id list. The loaded rows, that id list and the saved scroll state
 * are fields shared by the task, the search button, the text watcher and the lifecycle callbacks;
 * onCreate starts the first load and each later onResume reloads.
 */
package brivotia.revenue.app.localuser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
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
import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class AssignedKhasraListActivity extends AppCompatActivity {

    ListView addedCropListView;
    /**
     * limit stays empty until the show-all button sets it to "All", and every later PATWARI load
     * passes it on.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    DatabaseHelper dbHelper;
    Intent intent;
    ArrayList<SavedCropDto> mList;
    AddedCropAdapter addedCropAdapter;
    /**
     * Stays false until the first onResume, so the resume that directly follows onCreate does not
     * start a second load.
     */
    private boolean resumeHasRun = false;
    TextView txtNoInfo, txtMsg;
    EditText edtSearch;
    Button btnShowAll, btnSearch;
    /**
     * Static, so it holds the row count of the most recent load across instances; doInBackground
     * sets it.
     */
    public static int listSize;
    LandRecordDto dto;
    String fromWhere;
    FloatingActionButton btnAddMoreCrop;
    RegistrationDto registrationDto;
    /**
     * Scroll state of the list view, saved in onPause and reapplied after the next load that finds
     * rows.
     */
    Parcelable state;
    /**
     * Built by the load task for non-PATWARI users; it stays null for PATWARI users and after a
     * load that finds no assigned khasras.
     */
    String assignedKhasraIds;

    /**
     * The registration detail and fromWhere are read before inIt, because inIt compares fromWhere
     * with the inspection string and the later handlers branch on the user type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_crop_list);
        dbHelper = DatabaseHelper.getInstance(AssignedKhasraListActivity.this);
        registrationDto = dbHelper.getRegistrationDetail();
        fromWhere = getIntent().getStringExtra("fromWhere");


        inIt();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        new FetchAllAddedRecordFromVillageCode().execute();
    }

    /**
     * Returns a new array holding A's elements followed by B's, so {"K1","K2"} and {"K3"} give
     * {"K1","K2","K3"}; neither argument may be null.
     */
    private String[] concat(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    /**
     * Android calls onResume right after onCreate, whose load is already running, so the first
     * call only sets the flag. Later resumes clear the search box and reload, so changes made on
     * other screens appear in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumeHasRun) {
            edtSearch.setText("");
            new FetchAllAddedRecordFromVillageCode().execute();
        } else {
            resumeHasRun = true;
        }
    }

    /**
     * The scroll state is taken here so the reload in onResume can put the list back where the
     * user left it.
     */
    @Override
    public void onPause() {
        Log.d("AddedCropListActivity", "saving listview state @ onPause");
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
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing dashboard in the
            // task, so Home goes back to it instead of stacking another copy.
            case R.id.action_home:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Looks up the views, reads the village extras and wires the search, show-all and add buttons;
     * it also hides controls for inspection mode.
     */
    private void inIt() {
        txtMsg = findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = findViewById(R.id.edt_farmer_name);
        edtSearch.setText("");
        btnShowAll = findViewById(R.id.btn_show_all);
        btnSearch = findViewById(R.id.btn_search);
        intent = getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = (TextView) findViewById(R.id.txt_no_info_available);
        addedCropListView = (ListView) findViewById(R.id.added_crop_listview);
        TextView txtVillageName = findViewById(R.id.text_title);
        txtVillageName.setText(strVillageName + " की जानकारी");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameOrKhasraNo = edtSearch.getText().toString();
                String strSearchFlag = "Name";
                // numeric input searches by khasra number, anything else by name
                try {
                    // An empty box or input such as "45/2" or "Ram" makes parseLong throw, so only
                    // whole numbers like "45" are treated as khasra numbers.
                    Long.parseLong(nameOrKhasraNo);
                    strSearchFlag = "KhasraNo";
                } catch (NumberFormatException nfe) {
                    strSearchFlag = "Name";
                }
                // An empty box leaves mList unchanged, and the adapter is rebuilt on the current
                // list.
                // Patwari users search this village's records; others search the khasras assigned
                // to them, by khasra number or name prefix.
                if (!nameOrKhasraNo.equalsIgnoreCase("")) {
                    if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                        mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, strSearchFlag, nameOrKhasraNo);
                    } else {
                        mList = new ArrayList<SavedCropDto>();
                        // For non-PATWARI users the filter runs in memory: the assigned rows are
                        // reloaded and kept when their khasra number or name starts with the
                        // input, ignoring case. For example, "ra" keeps "Ram", and rows whose
                        // value is null or shorter than the input are dropped.
                        for (SavedCropDto row : dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode, assignedKhasraIds)) {
                            String value = strSearchFlag.equals("KhasraNo") ? row.getFkhasarano() : row.getFname();
                            if (value != null && value.regionMatches(true, 0, nameOrKhasraNo, 0, nameOrKhasraNo.length()))
                                mList.add(row);
                        }
                    }
                }
                addedCropAdapter = new AddedCropAdapter(
                        AssignedKhasraListActivity.this,
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // Both views are toggled each time, because one search can go from results to no
                // results and the next back again.
                txtNoInfo.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                addedCropListView.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "All" limit is not reset afterwards, so it also applies to onResume reloads
                // and to the PATWARI reload when the search box is cleared.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });

        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same village code and name are passed on, so the next screen works on this
                // village.
                Intent intent = new Intent(AssignedKhasraListActivity.this, LYKhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        // In inspection mode the screen is read-only: the add and show-all buttons, the search box
        // and the search button are hidden. The else branch shows only the add and show-all
        // buttons again.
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
     * Builds a bottom sheet from dialog_irrigation and shows khasraNo in its owner-name field;
     * string concatenation turns a null khasraNo into the text "null".
     */
    public void entrySheet(String type, String khasraNo) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AssignedKhasraListActivity.this);
        bottomSheetDialog.setContentView(R.layout.dialog_irrigation);
        TextView txtLandOwnerName = bottomSheetDialog.findViewById(R.id.txt_land_owner_name);
        txtLandOwnerName.setText("" + khasraNo);
        Button btnNoCrop = bottomSheetDialog.findViewById(R.id.btn_non_crop);
        EditText edtLandArea = bottomSheetDialog.findViewById(R.id.edt_land_area);
        Spinner spinCrop = bottomSheetDialog.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = bottomSheetDialog.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrocment = bottomSheetDialog.findViewById(R.id.card_enchrochment);
        btnNoCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * onPreExecute shows a progress dialog that cannot be cancelled, doInBackground fills mList
     * off the main thread, and onPostExecute binds the list, attaches the listeners and dismisses
     * the dialog.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(AssignedKhasraListActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String khasraIds = null;
            // PATWARI users get the village's added records directly, while everyone else goes
            // through the assignment strings of the village rows.
            if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "All", false);
            } else {
                ArrayList<VillageDto> villageDtos = dbHelper.getVillageRecordByBhucode(strVillageCode);
                String assignedKhasras[] = null;
                // Assignment strings from every village row with this code are merged, and rows
                // without assignments are skipped. For example, "K1;K2" and "K3" give
                // {"K1","K2","K3"}.
                for(int j=0;j<villageDtos.size();j++){
                    if (villageDtos.get(j).getAssignedKhasras() == null) {
                        continue;
                    }
                    // When no array has been kept yet, or the kept one is empty, the new split is
                    // used as it is rather than concatenated.
                    if (assignedKhasras == null || assignedKhasras.length == 0) {
                        assignedKhasras = villageDtos.get(j).getAssignedKhasras().split(";");
                    } else{
                        assignedKhasras = concat(assignedKhasras, villageDtos.get(j).getAssignedKhasras().split(";"));
                    }
                }
                // Each id is trimmed and passed through sqlEscapeString, which wraps it in single
                // quotes and doubles any quote inside it, so " K1; K2" becomes 'K1','K2'.
                for (int i = 0; assignedKhasras != null && i < assignedKhasras.length; i++) {
                    if(i==0){
                        khasraIds = DatabaseUtils.sqlEscapeString(assignedKhasras[i].trim());
                    }else {
                        khasraIds +=","+DatabaseUtils.sqlEscapeString(assignedKhasras[i].trim());
                    }
                }
                // The id list is kept so the search button and the text watcher can query again
                // without rebuilding it from the village rows.
                assignedKhasraIds = khasraIds;
                // When there are no ids, an empty list is used and the database is not queried.
                mList = khasraIds == null ? new ArrayList<SavedCropDto>()
                        : dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode, khasraIds);
            }
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // When the load finds nothing, the no-info text is shown and the list view is hidden;
            // the old adapter is not replaced.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(
                        AssignedKhasraListActivity.this,
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // The scroll state saved in onPause is reapplied only after the new adapter is
                // set, so the restored position refers to the new rows.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }
            // The click handler reads the row's values back from the TextViews of the tapped view,
            // not from mList, so it depends on the view ids in item_added_crop_list.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    //getting id of the khata
                    String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText()
                            .toString();
                    //getting name of the khatedar
                    String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    //getting area of the khasra
                    String khasraArea = ((TextView) view.findViewById(R.id.txt_land_area)).getText().toString();
                    //getting id of the khasra
                    String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                    Intent intent = new Intent(AssignedKhasraListActivity.this,
                            AssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", farmerName);
                    intent.putExtra("KHASRA_AREA", khasraArea);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up by khasra id on the main thread at click time.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID", khasraId);
                    intent.putExtra("fromWhere", fromWhere);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left, R.anim.right);
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Only an empty box does anything here: it reloads the unfiltered list in the
                    // same way as the load task. Non-empty text waits for the search button.
                    final String text = s.toString();

                    if (text.equalsIgnoreCase("")) {
                        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "All", false);
                        } else if (assignedKhasraIds == null) {
                            mList = new ArrayList<SavedCropDto>();
                        } else {
                            mList = dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode, assignedKhasraIds);
                        }
                        addedCropAdapter = new AddedCropAdapter(
                                AssignedKhasraListActivity.this,
                                R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The dialog is dismissed only after the list and listeners are set up, so the user
            // cannot touch a half-bound screen.
            pd.dismiss();
        }
    }
}
