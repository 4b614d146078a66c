/*
 * Shows the land-record (khasra) entries of one village, read from the local database, and lets
 * the user search them and open one for detail. The list is loaded by a background task: users of
 * type PATWARI get the village's added records under the current limit, while other users get only
 * the khasras listed as assigned in the village's records, and that result is kept in assignedList
 * for searching and restoring. onCreate triggers the first load, and every later onResume clears
 * the search box and loads again. onPause saves the scroll position, which the next load restores.
 * The launching intent's "fromWhere" extra decides whether the add, show-all and search controls
 * appear.
 */
package brivotia.revenue.app.supervisor.activity;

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

public class AssignedKhasraListActivity extends AppCompatActivity {

    /**
     * Row count of the most recent load, written by the background task on each run; static, so it
     * is shared by every instance of this screen.
     */
    public static int listSize;
    ListView addedCropListView;
    AddedCropAdapter addedCropAdapter;
    DatabaseHelper dbHelper;
    LandRecordDto dto;
    /**
     * The list currently shown. The background task writes it on a worker thread; search, watcher
     * and click code read it on the UI thread.
     */
    ArrayList<SavedCropDto> mList;
    /**
     * For non-PATWARI users, the full assigned result of the last load, the base that search
     * filters and that clearing the search box restores; the task never sets it for PATWARI users.
     */
    ArrayList<SavedCropDto> assignedList;
    /**
     * limit starts empty and becomes "All" once Show All is tapped, and it then stays "All" for
     * every later load and for reloads from the search watcher.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    TextView txtNoInfo, txtMsg;
    FloatingActionButton btnAddMoreCrop;
    Intent intent;
    EditText edtSearch;
    Button btnShowAll, btnSearch;
    /**
     * Scroll state taken from the list view in onPause and reapplied after the next successful
     * load.
     */
    Parcelable state;
    TextWatcher searchWatcher;
    RegistrationDto registrationDto;
    String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_crop_list);
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();

        // Must be present: inIt calls equalsIgnoreCase on it, so a launch without "fromWhere"
        // throws a NullPointerException.
        fromWhere = getIntent().getStringExtra("fromWhere");

        inIt();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // First load of the list; onResume skips its first call so that this load is not repeated.
        new FetchAllAddedRecordFromVillageCode().execute();
    }


    /**
     * Returns a new array holding A's elements followed by B's, e.g. lengths 2 and 3 give a
     * length-5 array with B starting at index 2; neither argument may be null.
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
     * Starts false so that the onResume that directly follows onCreate does not reload.
     */
    private boolean resumeHasRun = false;

    @Override
    protected void onResume() {
        super.onResume();

        // the first resume follows onCreate, which already loads the list
        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        }
        // setText notifies the search watcher installed by the previous load, which for empty text
        // resets the adapter right away; the background task below then replaces it again.
        edtSearch.setText("");
        new FetchAllAddedRecordFromVillageCode().execute();


    }

    // keeps the list's scroll position for when it is reloaded
    @Override
    public void onPause() {
        Log.d("AddedCropListActivity", "saving listview state @ onPause");
        state = addedCropListView.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_home:
                Intent intent = new Intent(this, DashboardActivity.class);
                // CLEAR_TOP makes an existing dashboard in the back stack come to the front with
                // the screens above it removed, instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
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
        // Village code and name come from the launching intent; the code keys every database query
        // on this screen and is passed on to the screens opened from it.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = findViewById(R.id.txt_no_info_available);
        addedCropListView = findViewById(R.id.added_crop_listview);
        TextView txtVillageName = findViewById(R.id.text_title);
        txtVillageName.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to a name search; only a query that parses as a long switches it, e.g.
                // "123" becomes KhasraNo while "12a" and an empty query stay Name.
                String type="Name";
                String strSearch = edtSearch.getText().toString();

                // a numeric query is searched as a khasra number, anything else as a name
                try {

                    Long.parseLong(strSearch);
                    type="KhasraNo";

                } catch (NumberFormatException nfe) {
                    //NOP
                }

                // With an empty query mList is left as it is and the adapter below is simply
                // rebuilt over the current list.
                if (!strSearch.equalsIgnoreCase("")) {
                    // Patwari users search this village's records; others search the khasras
                    // assigned to them, by khasra number or name prefix.
                    if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                        mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode,type,strSearch);
                    } else {
                        mList = new ArrayList<SavedCropDto>();
                        for (SavedCropDto row : assignedList) {
                            String value = type.equals("KhasraNo") ? row.getFkhasarano() : row.getFname();
                            // Case-insensitive prefix match on the chosen field, e.g. "ram"
                            // matches "Ramesh" but not "Shriram"; rows whose field is null are
                            // skipped.
                            if (value != null && value.regionMatches(true, 0, strSearch, 0, strSearch.length()))
                                mList.add(row);
                        }
                    }
                }

                // A new adapter is set for every search instead of filtering the existing one.
                addedCropAdapter = new AddedCropAdapter(AssignedKhasraListActivity.this,
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching the limit to "All" makes this and later PATWARI loads fetch every
                // record rather than the limited set.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });
        TextView textViewAppVersion = (TextView) findViewById(R.id.txt_app_version);
        textViewAppVersion.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = findViewById(R.id.btn_add_more);
        // Opens the khasra list for the same village so more entries can be added; onResume
        // reloads this list on return.
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssignedKhasraListActivity.this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        // Inspection mode hides adding, show-all and search; otherwise only the add and show-all
        // buttons are set visible, and the search views keep their layout visibility.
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
     * Shows a bottom sheet using the irrigation dialog layout with msg in its plot info text; the
     * non-crop button is given a click handler with an empty body.
     */
    public void entrySheet(String status, String msg) {
        BottomSheetDialog addCropSheetDialog = new BottomSheetDialog(this);
        addCropSheetDialog.setContentView(R.layout.dialog_irrigation);
        TextView txtPlotInfo = addCropSheetDialog.findViewById(R.id.txt_plot_info);

        txtPlotInfo.setText(msg + "");
        Button btnNonCrop = addCropSheetDialog.findViewById(R.id.btn_non_crop);
        EditText edtLandArea = addCropSheetDialog.findViewById(R.id.edt_land_area);
        Spinner spinCropType = addCropSheetDialog.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = addCropSheetDialog.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = addCropSheetDialog.findViewById(R.id.card_enchrochment);
        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addCropSheetDialog.show();
    }

    /**
     * Loads mList for the current user type and limit off the UI thread, then rebuilds the
     * adapter, row click handling and search watcher on the UI thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String,
            String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(AssignedKhasraListActivity.this);
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            // Not cancelable, so the user waits until onPostExecute dismisses it at its end.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String[] khasraList = null;
            if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                // Same call as the search watcher's reload, so PATWARI reloads from either place
                // honour the current limit.
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit,"All",false);
            } else {

            // collect the khasras assigned in every village record into one quoted, comma-separated list
            ArrayList<VillageDto> arylVillageDetailsDto = dbHelper.getVillageRecordByBhucode(strVillageCode);
                for(int i =0;i<arylVillageDetailsDto.size();i++){
                    if (arylVillageDetailsDto.get(i).getAssignedKhasras() == null) {
                        continue;
                    }
                    if (khasraList == null || khasraList.length == 0) {
                        // Assigned khasras are stored as a ";"-separated string per village
                        // record; records with null are skipped, and later records are appended
                        // with concat.
                        khasraList = arylVillageDetailsDto.get(i).getAssignedKhasras().split(";");
                    } else {
                        khasraList = concat(khasraList,arylVillageDetailsDto.get(i).getAssignedKhasras().split(";"));
                    }
                }

                String strArray = null;
               for(int i =0;khasraList != null && i<khasraList.length; i++){
                  if(i == 0) {
                      // Quotes each trimmed id and joins them with commas, e.g. pieces "12", " 15"
                      // and "20" give '12','15','20', the string handed to the database query.
                      strArray = "'" + khasraList[i].trim() + "'";
                  }
                  else{
                      strArray = strArray + ",'" + khasraList[i].trim() + "'";
                  }
               }
               // With no assigned khasras in any record strArray stays null, and an empty list is
               // used without querying the database.
               mList = strArray == null ? new ArrayList<SavedCropDto>() : dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode,strArray);
               // assignedList and mList point to the same list object after this line.
               assignedList = mList;
            }
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // An empty result shows the no-information text and hides the list instead of showing
            // an empty list.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(AssignedKhasraListActivity.this,
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // restore the scroll position saved in onPause
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // Row values are read from the clicked row's text views, so the detail screen gets
            // what the adapter displayed rather than fields taken from mList.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    final String ownerId = ((TextView) view.findViewById(R.id.land_owner_id_list))
                            .getText().toString();
                    final String ownerName = ((TextView) view.findViewById(R.id.land_owner_name))
                            .getText().toString();
                    final String khasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area))
                            .getText().toString();
                    final String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id))
                            .getText().toString();
                    final String khasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    Intent intent = new Intent(AssignedKhasraListActivity.this, AssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", ownerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", ownerName);
                    intent.putExtra("KHASRA_AREA", khasraArea);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is looked up in the database on the UI thread at click time,
                    // keyed by the row's khasra id.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID", khasraId);
                    // fromWhere is passed through so the detail screen is in the same mode as this
                    // list.
                    intent.putExtra("fromWhere", fromWhere);


                    startActivity(intent);
                    overridePendingTransition(R.anim.left, R.anim.right);
                }
            });
            // Each completed load replaces the watcher of the previous load on the same field.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            // Only onTextChanged acts, and only when the box becomes empty; typing text does
            // nothing until the search button is pressed.
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // clearing the search box reloads the full list
                    if (charSequence.toString().equalsIgnoreCase("")) {
                            // This reload uses the current limit and the same query as the patwari
                            // branch for patwari users, and restores the assigned list for others.
                            mList = registrationDto.getUsertype().equalsIgnoreCase("PATWARI")
                                    ? dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit,"All",false) : assignedList;

                        addedCropAdapter = new AddedCropAdapter(AssignedKhasraListActivity.this,
                                R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);


            // Dismissed after the adapter and listeners are set, so the dialog stays up until the
            // list is ready.
            pd.dismiss();
        }
    }
}
