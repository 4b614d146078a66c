/*
 * Shows the residential patta records already granted in one village, read from the local
 * database, and lets the user add or edit them in PattaApplicationActivity. The list reloads when
 * that screen returns RESULT_OK. The village arrives in the "dataObj" intent extra, and its
 * village code keys every database query, so it must be present before onCreate loads the list.
 * Before the upload confirmation, a court chosen earlier is read from shared preferences. Network
 * callbacks from the ResultRequest and ResultOfService interfaces feed back into this screen:
 * errors become toasts or alerts, a success becomes a dialog with the new patta id, and a count
 * summary fills the header.
 */
package brivotia.revenue.app.pendingworks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.RcmsCourtListActivity;
import brivotia.revenue.app.dashboard.dto.CourtData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultRequest;
import brivotia.revenue.app.pendingworks.adapter.LegacyPattaListAdapter;
import brivotia.revenue.app.pendingworks.interfaces.ResultOfService;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two interfaces give this activity its callbacks: resultRequest, resultRequestUpdate, onError
 * and ResultService. Each one updates the list, dialogs or header text on this screen.
 */
public class LegacyPattaActivity extends AppCompatActivity implements ResultRequest ,ResultOfService{
    private TextView tv_toolbar_title,txtNoApplication;
    DatabaseHelper dbHelper;
    private FloatingActionButton fab_add_data;
    private RecyclerView rv_list;
    private SwipeRefreshLayout swipe_layout;
    private LegacyPattaListAdapter pattaApplicationListAdapter;
    /**
     * One request code is used for both the add and the edit launches, so the single check in
     * onActivityResult covers both flows.
     */
    private static final int PATTA_CODE = 343;
    /**
     * Filled from the "dataObj" extra and sent on to every child screen. A missing extra makes the
     * first getVillagecode call throw.
     */
    private VillageDto villageDtoObj;
    /**
     * The whole list is replaced on each reload rather than changed in place. The adapter only
     * sees the new list when it is passed through its updateList.
     */
    private ArrayList<ApplicationDetails> pattaApplicationList = new ArrayList<>();
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force the Hindi locale for this screen
        Locale locale = new Locale("hi");
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // The locale has to be set before setContentView, because layouts and string resources
        // inflated afterwards use the Hindi configuration.
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
        setContentView(R.layout.activity_graam_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp = Prefs.with(this).getSharedPreferences();
        dbHelper = DatabaseHelper.getInstance(this);
        villageDtoObj = (VillageDto) getIntent().getSerializableExtra("dataObj");
        initViews();

        pattaApplicationList = dbHelper.getAllPattApplicationList(villageDtoObj.getVillagecode());
        // The empty-state text is shown exactly when the database returns no rows for this
        // village.
        if (pattaApplicationList.size() == 0) {
            txtNoApplication.setVisibility(View.VISIBLE);
        }
        else {
            txtNoApplication.setVisibility(View.GONE);
        }
        swipe_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark);
        // Pulling to refresh only stops the spinner. The data reloads through updateList, not
        // through this listener.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                closeSwipe();
            }
        });

        fab_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isPattaLegacy without isForUpdate opens the child screen in add mode for
                // this village.
                startActivityForResult(new Intent(LegacyPattaActivity.this, PattaApplicationActivity.class).putExtra("dataObj", villageDtoObj).putExtra("isPattaLegacy",true), PATTA_CODE);
            }
        });
        // This runs last in onCreate, so the list shown at startup is the legacy list from
        // getAllLegacyPattApplicationList.
        updateList();
    }

    private void setUpRecycler() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // initViews calls this before onCreate assigns the list, so the adapter starts with the
        // field's initial empty ArrayList. Rows arrive later through updateList.
        pattaApplicationListAdapter = new LegacyPattaListAdapter(this,pattaApplicationList);
        rv_list.setAdapter(pattaApplicationListAdapter);
    }

    /**
     * The null check lets this method be called before initViews has found the swipe layout.
     */
    public void closeSwipe() {
        if (swipe_layout != null) {
            if (swipe_layout.isRefreshing()) {
                swipe_layout.setRefreshing(false);
            }
        }
    }
    private void initViews() {
        rv_list = (RecyclerView) findViewById(R.id.rv_graam_list);
        rv_list.setBackground(null);
        fab_add_data = (FloatingActionButton) findViewById(R.id.fab_add_data);
        fab_add_data.setVisibility(View.VISIBLE);
        // Hides the village-name header and shows the add-data title and the total-count row,
        // which ResultService fills in later.
        findViewById(R.id.ll_header_village_name).setVisibility(View.GONE);
        findViewById(R.id.tv_add_data_title).setVisibility(View.VISIBLE);
        txtNoApplication = (TextView) findViewById(R.id.txt_no_application);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setVisibility(View.VISIBLE);
        tv_toolbar_title.setText("पूर्व में प्रदाय आवासीय पट्टे");
        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipeVillageList);
        setUpRecycler();
        findViewById(R.id.ll_total_application_count).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes the screen directly. Up navigation then returns to whatever screen lies
        // beneath it.
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the current list untouched. Only RESULT_OK on
        // PATTA_CODE reloads it.
        if (requestCode == PATTA_CODE && resultCode == RESULT_OK) updateList();
    }

    public void startActivityForUpdate(ApplicationDetails obj) {
        // Edit mode sends the chosen record as "applicationData" along with the same village and
        // legacy flags. The same PATTA_CODE is used, so a save refreshes the list.
        startActivityForResult(new Intent(this, PattaApplicationActivity.class).putExtra("isForUpdate", true).putExtra("applicationData", obj).putExtra("isPattaLegacy", true).putExtra("dataObj", villageDtoObj), PATTA_CODE);
    }

    public void updateList() {
        pattaApplicationList = dbHelper.getAllLegacyPattApplicationList(villageDtoObj.getVillagecode());
        // The adapter receives the new list reference each time. The empty-state check below then
        // runs against that same list.
        pattaApplicationListAdapter.updateList(pattaApplicationList);
        if (pattaApplicationList.size() == 0) {
            txtNoApplication.setVisibility(View.VISIBLE);
        }
        else {
            txtNoApplication.setVisibility(View.GONE);
        }

    }

    public void uploadPattaApplication(ApplicationDetails obj) {
        // "RcmsCourtData" holds a CourtData object as JSON. An empty string means no court has
        // been chosen yet.
        String courtdata = sp.getString("RcmsCourtData", "");
        if (courtdata.isEmpty()){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(getResources().getDrawable(R.drawable.help));
            dialog.setTitle(getString(R.string.information));
            dialog.setMessage("आपने अपना कोर्ट आईडी सेलेक्ट नहीं किया है कृपया पहले अपना कोर्ट आईडी सेलेक्ट करे !");
            dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the court picker and closes this screen right away.
                    startActivityForResult(new Intent(LegacyPattaActivity.this, RcmsCourtListActivity.class), 2344);
                    finish();
                }
            });
            dialog.setNegativeButton(getString(R.string.cancel), null);
            dialog.show();

        }
        else {
            Gson gson = new Gson();
            // The court ID is copied onto the record before the dialog appears, so obj carries it
            // whichever button is pressed.
            CourtData courtData = gson.fromJson(courtdata, new TypeToken<CourtData>(){}.getType());
            obj.setRcmsCourtId(courtData.getCourtID());
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(getResources().getDrawable(R.drawable.help));
            dialog.setTitle(getString(R.string.information));
            dialog.setMessage(getString(R.string.do_you_want_to_send_application_information_to_server)+ "\n" + "आपका कोर्ट : "+  courtData.getCourtname() + " \n");
            dialog.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.setNegativeButton(getString(R.string.cancel), null);
            // This opens the picker without closing the screen. The preference is read again on
            // every call to this method, so a newly chosen court is used from the next upload
            // attempt.
            dialog.setNeutralButton("कोर्ट बदले", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(LegacyPattaActivity.this,RcmsCourtListActivity.class));
                }
            });
            // A non-cancelable dialog can only be closed with one of its three buttons.
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void resultRequest(Object result) {
        // The result object is turned into a string and parsed as JSON in
        // responseAppliedApplication.
        responseAppliedApplication(result.toString());
    }

    public void responseAppliedApplication(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Keys are checked in order: an "Error" key wins, then a non-empty "response", and
            // only after that the success path. For example, {"pattaid":"12"} has neither, so the
            // dialog shows serial number 12 in red.
            if (object.has("Error")) {
                Toast.makeText(this, object.optString("Error","error"), Toast.LENGTH_SHORT).show();
            } else if (!object.optString("response","").equalsIgnoreCase("")){
                Toast.makeText(this, object.optString("response","error"), Toast.LENGTH_SHORT).show();
              }  else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_validate_info, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // Reuses the validation dialog layout: the radio group is hidden and its update
                // button becomes a plain OK that dismisses the dialog.
                dialogView.findViewById(R.id.rg_dialog_validate_values).setVisibility(View.GONE);
                String str_result = getString(R.string.patta_details_are_added_successfully_and_serial_number) + "<font color='#ce001f'> " + object.optString("pattaid") + " </font>";
                ((TextView) dialogView.findViewById(R.id.tv_dialog_validate_title)).setText(getString(R.string.application_result));
                TextView text = (TextView) dialogView.findViewById(R.id.tv_dialog_validate_dialog_text);
                text.setText(Html.fromHtml(str_result));
                text.setVisibility(View.VISIBLE);
                Button btn_update = (Button) dialogView.findViewById(R.id.btn_dialog_validate_update);
                btn_update.setText(getString(R.string.ok));
                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the user sees nothing in that case.
            e.printStackTrace();
        }
    }


    @Override
    public void resultRequestUpdate(ApplicationDetails applicationData) {
        // Only the single changed record is passed to the adapter's updateData. The list is not
        // reloaded from the database.
        pattaApplicationListAdapter.updateData(applicationData);
    }

    @Override
    public void onError(String error) {
        // This one server message, compared ignoring case, is swapped for a Hindi "no applications
        // from this village" text. Any other error is shown exactly as received.
        if (error.equalsIgnoreCase("Record Not found for Given Input"))
            responseAlert("चुने हुए गाँव से कोई भी आवेदन नहीं किया गया है ");
        else {
            responseAlert(error);
        }
    }

    @Override
    public String ResultService(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Each element adds "EntryType - count" with the count in red. For example,
            // [{"EntryType":"A","PattaEntryCount":"3"},{"EntryType":"B","PattaEntryCount":"5"}]
            // gives "A - 3  B - 5  ".
            JSONArray array = object.optJSONArray("PattaEntryCount");
            String entryStatus = "";
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.optJSONObject(i);
                entryStatus = entryStatus + data.optString("EntryType") + " - " + "<font color='#ce001f'> " + data.optString("PattaEntryCount") + " </font>" + "  ";

            }
            TextView text = (TextView) findViewById(R.id.tv_total_application_count);
            text.setText(Html.fromHtml(entryStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The return value carries nothing. The result is shown only through the header TextView.
        return null;
    }


    /**
     * A plain information alert with one OK button that just closes it, used for every onError
     * message.
     */
    private void responseAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.show();
    }
}
