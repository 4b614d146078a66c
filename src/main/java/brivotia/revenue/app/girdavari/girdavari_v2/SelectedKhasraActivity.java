/*
 * Shows the khasra records picked on the previous screen, loads a map fragment for the village,
 * and tracks the device location against a village boundary polygon built from stored GeoJSON.
 * Every button click is blocked until a location fix has arrived and that fix lies inside the
 * polygon. The crop buttons sum the areas of the selected khasras and pass them on to another
 * screen. The land button opens a dialog that works out the remaining unsown area from the
 * database, checks the entered area and inserts SavedCropDto rows through setDto. The static
 * KhasraListAdapter.selectedList, VillageListActivity.BHU_CODE and the ACTIVITY extra are shared
 * inputs, and ACTIVITY decides which save branch and which area rule apply.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.adapter.SelectedKhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;

/**
 * Acts as the click listener for the list adapter, for its own buttons and for the
 * ResultInsertCrop callback; that callback only logs what it receives.
 */
public class SelectedKhasraActivity extends BaseActivity implements SelectedKhasraListAdapter.ContactsAdapterListener, View.OnClickListener, ResultInsertCrop {
    Button btnAddSeasonalCrop;
    Button btnAdd12No;
    Button btnAddYearlyCrop;
    Button btnAddFruitsCrop;
    Button btnAddFellowLand;
    Intent intent;
    private static final String TAG = "SelectedKhasraActivity";
    SelectedKhasraListAdapter adapter;
    DatabaseHelper dbHelper;
    RecyclerView listViewSelectedKhasra;
    ArrayList<UploadDataDto> multipleUserList;
    /**
     * Village boundary built in setPolygonFromStoredLatLong; it stays null if building fails, and
     * then checkInsideOutSide reports every point as inside.
     */
    private Polygon polygon;
    /**
     * Reset to zero and summed again on each crop-button click, so earlier clicks leave nothing
     * behind.
     */
    double totalAreaOfSelectedKhasra = 0.0;
    String villageCode = "";
    /**
     * Set only by the spinner listener in setNonCropTypePatternSpinner; setDto and
     * getAllCropRecordFromCropId read it, and it stays "" until a non-placeholder item is chosen.
     */
    String strCropId = "";
    /**
     * Caller name taken from the intent; felloLandDialog and setDto compare it with fixed activity
     * names to pick a branch.
     */
    String ACTIVITY = "";
    String strKhasraId = "";
    String strLandType = "";
    String strSowingMethod = "";
    String strVariety = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    String irrigationResource = "";
    String strSowingLandArea = "";
    String strCropType = "";
    double roundTotalAreaOfSelectedKhasra = 0.0d;
    Spinner spinCropType;
    Spinner spinEncroachment;
    Spinner spinIrrigationResources;
    Spinner spinNonCropType;
    String villageName = "";
    String strGcmToken = "";
    int uploadedCount = 0;
    int selectedCount = 0;
    TextView tvLatLong;
    /**
     * Set by felloLandDialog to false when the khasra area equals the area already sown, and
     * passed to get12NoTypes to choose which options the spinner offers.
     */
    boolean IsAreaAvailable = false;

    private RecyclerView.LayoutManager homeActivityLayoutManager;
    private String strLatitude = "";
    private String strLongitude = "";
    /**
     * Holds the result for the latest accepted fix; it starts false so clicks are refused until a
     * fix is checked.
     */
    private boolean isVillageLocationCorrect = false;
    /**
     * Becomes true on the first non-mock fix and is never reset, while isVillageLocationCorrect
     * follows each later fix.
     */
    private boolean isLocationReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_khasra);
        // Must run before inIt, because inIt builds the title from villageName and villageCode.
        getIntentData();
        inIt();
        // Builds the boundary here so the first fix requested in onResume is already checked
        // against it.
        setPolygonFromStoredLatLong();
        showMpsslrMap(villageCode, "", "");
    }

    /**
     * Packs the village code, khasra number, khasra id and zero coordinates into the fragment
     * arguments, then swaps the fragment into mapviewFrameLayout; replace() means repeated calls
     * swap the fragment instead of stacking copies.
     */
    private void showMpsslrMap(String bhucode, String khasraNo, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", bhucode);
        bundle.putString("Khasranumber", khasraNo);
        bundle.putString("Khasraid", strKhasraID);
        bundle.putDouble("LATITUDE", 0.0);
        bundle.putDouble("LONGITUDE", 0.0);
        ShowSelectedKhasraMap fragment = new ShowSelectedKhasraMap();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mapviewFrameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates are requested on every resume and removed in onStop, so they run only while the
        // screen is visible.
        getUserLocation();
    }

    private void getUserLocation() {
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each location in a batch overwrites the stored coordinates and the inside flag,
                // so the last valid one wins.
                for (Location location : locationResult.getLocations()) {
                    // Update UI with location data
                    if (location != null) {
                        // A mock-provider fix raises an alert and is ignored; the coordinates and
                        // flags from the last real fix stay unchanged.
                        if (location.isFromMockProvider()) {
                            showAlert(
                                    SelectedKhasraActivity.this,
                                    "कृपया MOCK लोकेशन निष्क्रिय करें",
                                    true
                            );
                            // Leaving the callback here also skips any later locations in the same
                            // batch.
                            return;
                        }
                        strLatitude = location.getLatitude() + "";
                        strLongitude = location.getLongitude() + "";
                        tvLatLong.setText(strLatitude + ", " + strLongitude);
                        // Latitude goes first here; checkInsideOutSide swaps the order when it
                        // builds the point.
                        isVillageLocationCorrect = checkInsideOutSide(location.getLatitude(), location.getLongitude());
                        isLocationReady = true;
                        Log.d("SelectedKhasraAct", "lat:" + strLatitude + "long:" + strLongitude);
                    }
                }
            }
        };
        // Without permission no request is made, isLocationReady stays false and every button only
        // shows the wait toast.
        if (checkLocationPermissions()) {
            getCurrentLatLong(locationCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates whenever the screen leaves view; the call in onDestroy repeats this on
        // teardown.
        removeLocationRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeLocationRequest();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen, so Up always returns to whatever lies below it in the back stack.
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
        if (item.getItemId() == R.id.action_home) {
            Intent i = new Intent(SelectedKhasraActivity.this, DashboardActivity.class);
            // If DashboardActivity is already in the task, CLEAR_TOP removes every activity above
            // it, including this one.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getIntentData() {
        intent = getIntent();
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");

        // Only the first selected khasra's land type is kept; with an empty selection strLandType
        // stays "".
        if (KhasraListAdapter.selectedList.size() > 0) {
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
    }

    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId
                .getInstance().getToken();
        Log.e("refreshedToken", refreshedToken);

        // A token already saved under "regId" takes priority over the freshly fetched one.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0); // 0 - for private mode
        String regId = pref.getString("regId", null);
        if (regId == null) {
            regId = refreshedToken;
            this.strGcmToken = regId;
        } else {
            this.strGcmToken = regId;
        }
    }

    private void inIt() {
        // The database helper must exist before the dialog and the spinner use it.
        dbHelper = DatabaseHelper.getInstance(this);
        displayFirebaseRegId();

        btnAddSeasonalCrop = findViewById(R.id.btn_add_crop);
        btnAdd12No = findViewById(R.id.btn_add_12No);
        btnAddYearlyCrop = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        tvLatLong = findViewById(R.id.tv_lat_long);


        // All five buttons share this activity's onClick, which tells them apart by view id.
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAdd12No.setOnClickListener(this);
        btnAddYearlyCrop.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);

        TextView tv_title = findViewById(R.id.text_title);

        tv_title.setText(villageName + "[" + villageCode + "] " + "की खसरा जानकारी");
        int selItem = KhasraListAdapter.selectedList.size();

        listViewSelectedKhasra = findViewById(R.id.rv_home);
        // use a linear layout manager
        homeActivityLayoutManager = new LinearLayoutManager(this);
        listViewSelectedKhasra.setLayoutManager(homeActivityLayoutManager);
        // The adapter gets this activity as its listener, so taps reach onContactSelected and long
        // presses reach onLongPress.
        adapter = new SelectedKhasraListAdapter(this);
        listViewSelectedKhasra.setAdapter(adapter);
        TextView txtApVersion = findViewById(R.id.txt_app_version);
        txtApVersion.setText("वर्जन \n3.9.4");
    }

    /**
     * Builds a dialog that cannot be cancelled; it closes only through its single button.
     */
    public void showKhasraDetail(String strTitle, String farmerName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle(strTitle).setMessage(farmerName);
        // 3. Get the AlertDialog from create()
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onContactSelected(LandRecordDto landRecordDto) {
        // The title joins the khasra number and its total area, and the dialog message is the land
        // holder's name.
        showKhasraDetail("खसरा नंबर :" + landRecordDto.getKhasraNumber() + " [ कुल क्षेत्र :" + landRecordDto.getArea() + "]", landRecordDto.getLandHolderName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLongPress(LandRecordDto landRecordDto) {
        Toast.makeText(this, "Long press", Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks readiness before position, so the user is told to wait rather than told they are
     * outside until the first fix arrives. Three buttons sum the selected areas and pass them on:
     * for example, areas "0.5" and "1.25" give TOTAL_AREA "1.75". A non-numeric area makes
     * Double.parseDouble throw.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (!isLocationReady){
            showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
            return;
        }
        if (!isVillageLocationCorrect){
            showToast("आप ग्राम से बाहर है! कृपया ग्राम की लोकेशन पर पहुंचे");
            return;
        }
        switch (id) {
            // The seasonal, yearly and fruit cases differ only in the button whose tag becomes
            // TYPE_TAG; the 12No case sends the same extras to Entry12Activity.
            case R.id.btn_add_crop:
                Intent intent = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0.0;
                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(i).getArea());
                }
                // String concatenation turns a missing tag into the text "null".
                intent.putExtra("TYPE_TAG", "" + btnAddSeasonalCrop.getTag());
                intent.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intent.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intent.putExtra("VILLAGE_NAME", villageName);
                intent.putExtra("VILLAGE_CODE", villageCode);
                intent.putExtra("LAND_TYPE", strLandType);
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            case R.id.btn_add_12No:
                Intent intent1 = new Intent(SelectedKhasraActivity.this, Entry12Activity.class);
                totalAreaOfSelectedKhasra = 0.0;

                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(i).getArea());
                }
                intent1.putExtra("TYPE_TAG", "" + btnAdd12No.getTag());
                intent1.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intent1.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intent1.putExtra("VILLAGE_NAME", villageName);
                intent1.putExtra("VILLAGE_CODE", villageCode);
                intent1.putExtra("LAND_TYPE", strLandType);
                startActivity(intent1);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            case R.id.btn_yearly_crop:

                Intent intent2 = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0.0;
                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(i).getArea());
                }

                intent2.putExtra("TYPE_TAG", "" + btnAddYearlyCrop.getTag());
                intent2.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intent2.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intent2.putExtra("VILLAGE_NAME", villageName);
                intent2.putExtra("VILLAGE_CODE", villageCode);
                intent2.putExtra("LAND_TYPE", strLandType);
                startActivity(intent2);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            case R.id.btn_fruits_crop:
                Intent intent3 = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0.0;
                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(i).getArea());
                }

                intent3.putExtra("TYPE_TAG", "" + btnAddFruitsCrop.getTag());
                intent3.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intent3.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intent3.putExtra("VILLAGE_NAME", villageName);
                intent3.putExtra("VILLAGE_CODE", villageCode);
                intent3.putExtra("LAND_TYPE", strLandType);
                startActivity(intent3);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.btn_fellow_land:
                felloLandDialog();
                break;
        }
    }


    /**
     * Builds the land-use dialog. It first works out the remaining area (total minus sown, rounded
     * to three decimals) to prefill the field and the label and to set IsAreaAvailable. It then
     * fills the spinner, and the save button validates the input and writes records according to
     * ACTIVITY.
     */
    public void felloLandDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SelectedKhasraActivity.this);

// Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fellow_land_multiple, null);
// Set the inflated layout for the dialog
        builder.setView(view);
        android.app.AlertDialog fellowAlertDialog = builder.create();
        Button btn_non_crop = view.findViewById(R.id.btn_non_crop);
        final EditText edt_non_crop = view.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = view.findViewById(R.id.edt_land_area);
        spinCropType = view.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = view.findViewById(R.id.txt_remaining_area);
        String khasraId = "";
        // ends up holding only the last selected khasra id
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // When the caller is AddedCopListActivity, the khasra comes from the KHASRA_ID extra
        // instead of from the selection.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraId = "'" + strKhasraId + "'";
            String ss = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
            String strKhasraArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double khasraArea;
            double sowArea;
            khasraArea = Double.parseDouble(strKhasraArea);
            sowArea = Double.parseDouble(ss);
            // Scaling by 1000, rounding and dividing by 1000.0 keeps three decimals; for example,
            // 2.0 - 0.6667 = 1.3333 gives 1333.3, which rounds to 1333 and becomes 1.333. The
            // 1000.0 matters because Math.round returns a long.
            double remainingArea=(khasraArea-sowArea);
            remainingArea=remainingArea*1000;
            edtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            txtRemainingArea.setText("" + Math.round(remainingArea) / 1000.0);
            // This uses exact double equality, so only a khasra whose sown area matches its total
            // exactly counts as full.
            if(khasraArea==sowArea){
                IsAreaAvailable = false;
            }else{
                IsAreaAvailable = true;
            }

        }

        // Uses khasraId as the earlier steps left it; only the single-selection branch below reads
        // this value.
        String strKhasraArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraId);


        // With one selected khasra, the sown area comes from that id and the total from the query
        // above; these values replace any set by the AddedCopListActivity block.
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String ss = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);

            double khasraArea = Double.parseDouble(strKhasraArea);
            double sowArea = Double.parseDouble(ss);
            double remainingArea=(khasraArea-sowArea);
            remainingArea=remainingArea*1000;
            edtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            txtRemainingArea.setText("" + Math.round(remainingArea) / 1000.0);
            if(khasraArea==sowArea){
                IsAreaAvailable = false;
            }else{
                IsAreaAvailable = true;
            }
        }
        // Each id is wrapped in single quotes and joined with commas onto the value khasraId
        // already held; for example, selections A then B give "'B','A','B'".
        if (KhasraListAdapter.selectedList.size()>1) {
            for (int i=0;i<KhasraListAdapter.selectedList.size();i++){
                khasraId=khasraId+",'"+KhasraListAdapter.selectedList.get(i).getKhasraid()+"'";
            }
            String strKhasraArea1 = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraId);
            String ss = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);

            double khasraArea = Double.parseDouble(strKhasraArea1);
            double sowArea = Double.parseDouble(ss);
            double remainingArea=(khasraArea-sowArea);
            remainingArea=remainingArea*1000;
            edtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            // The field is locked for several khasras because the KhasraListActivity save then
            // uses each khasra's own area through setDto.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            txtRemainingArea.setText("" + Math.round(remainingArea) / 1000.0);
            if(khasraArea==sowArea){
                IsAreaAvailable = false;
            }else{
                IsAreaAvailable = true;
            }
        }

        // Runs after the area checks so the options reflect the current IsAreaAvailable; if no
        // branch ran, the field keeps its previous value.
        setNonCropTypePatternSpinner("12 Number", "पड़त", IsAreaAvailable);

        fellowAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btn_non_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strOtherCrop = edt_non_crop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Checks run in order: an empty item, then the placeholder, then an empty area.
                // The first failure shows a toast and nothing is saved.
                if (strCropType.equalsIgnoreCase("")) {

                    Toast.makeText(SelectedKhasraActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SelectedKhasraActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(SelectedKhasraActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        // Keeps three decimals, so an entry of 0.12345 becomes 123.45, which
                        // rounds to 123 and is saved as 0.123.
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea)) * 1000.0) / 1000.0;


                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");

                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropTypeDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraId = "'" + strKhasraId + "'";
                        String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(khasraId);
                        String ss = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
                        double sowingarea = Double.parseDouble(ss);
                        double khasraArea = Double.parseDouble(strKhasraArea);
                        double khaasraAreaBalanceRound = Math.round((khasraArea-sowingarea) * 1000.0) / 1000.0;
                        double totalArea = khaasraAreaBalanceRound + sowingarea;
                        double totalAreaRound = Math.round(totalArea * 1000.0) / 1000.0;
                        double khasraAreaRound = Math.round(khasraArea * 1000.0) / 1000.0;
                        // Compares the khasra area with the rounded balance plus the sown area,
                        // both at three decimals; for example, area 1.0 and sown 0.40004 give a
                        // balance of 0.6 and a total of 1.0, so the save goes ahead. When they
                        // differ, nothing is saved and no message is shown.
                        int value = Double.compare(khasraAreaRound, totalAreaRound);

                        if (value == 0) {

                            double sowingland = Double.parseDouble(strSowingLandArea);
                            String sowingkhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId,"");
                            // An empty result from the sown-area query counts as 0.0.
                            double khasrada = Double.parseDouble(sowingkhasra.equalsIgnoreCase("")?"0.0":sowingkhasra);
                            double totalsowing = khasrada + sowingland;
                            // Rounds the new total to five decimals before the limit checks.
                            double totalsowingRound = Math.round(totalsowing * 100000.0) / 100000.0;
                            // The first check is true only when the existing sown area is negative
                            // or the rounding pulls the total below the entered value. The second
                            // rejects totals above the khasra area; for example, area 2.0 with 1.5
                            // already sown and 0.6 entered gives 2.1, which triggers the alert.
                            if (sowingland>totalsowingRound){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if (totalsowingRound>Double.parseDouble(strKhasraArea)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                // A positive return from the insert counts as success and closes
                                // this screen.
                                long row = setDto(dto, cropTypeDto, roundTotalAreaOfSelectedKhasra);
                                if (row > 0) {

                                    Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // ACTIVITY can match only one name, so at most one of the two save blocks
                    // runs.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropTypeDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraId = "'" + strKhasraId + "'";
                            String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(khasraId);
                            String ss = dbHelper.getSowingAreaFromMultipleKhasraId(khasraId);
                            double sowingarea = Double.parseDouble(ss);
                            double khasraArea = Double.parseDouble(strKhasraArea);
                            double khaasraAreaBalanceRound = Math.round((khasraArea-sowingarea) * 1000.0) / 1000.0;
                            double totalArea = khaasraAreaBalanceRound + sowingarea;
                            double totalAreaRound = Math.round(totalArea * 1000.0) / 1000.0;
                            double khasraAreaRound = Math.round(khasraArea * 1000.0) / 1000.0;
                            int value = Double.compare(khasraAreaRound, totalAreaRound);
                            if (value == 0) {
                                double sowingland = Double.parseDouble(strSowingLandArea);
                                String sowingkhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                double khasrada = Double.parseDouble(sowingkhasra.equalsIgnoreCase("") ? "0.0" : sowingkhasra);
                                double totalsowing = khasrada + sowingland;
                                double totalsowingRound=Math.round((totalsowing)*100000.0)/100000.0 ;
                                if (sowingland>totalsowingRound){
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                }else if(totalsowingRound>Double.parseDouble(strKhasraArea)){
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                }else{
                                    // Here the entered area is passed as typed, without the
                                    // three-decimal rounding the AddedCopListActivity branch
                                    // applies.
                                    setDto(dto, cropTypeDto, sowingland);
                                Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(SelectedKhasraActivity.this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", villageName);
                                // CLEAR_TOP brings back the existing KhasraListActivity and
                                // removes this screen from above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                }

                            }

                        } else {
                            // Writes one record for each selected khasra; the 0.0 argument is not
                            // used because setDto takes each khasra's own area when more than one
                            // is selected.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropTypeDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                long row = setDto(dto, cropTypeDto, 0.0);
                            }
                            Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SelectedKhasraActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }


            }
        });


        fellowAlertDialog.show();
    }


    /**
     * Puts a placeholder at position 0 and then the map's values in HashMap iteration order. The
     * parameter hides the field of the same name.
     */
    private void setNonCropTypePatternSpinner(String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter langArrayAdapetr = new ArrayAdapter<String>(SelectedKhasraActivity.this, android.R.layout.simple_spinner_dropdown_item);
        langArrayAdapetr.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        langArrayAdapetr.addAll(mList.values());
        spinCropType.setAdapter(langArrayAdapetr);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Position 0 is the placeholder and leaves strCropId as it was.
                if (i != 0) {

                    final String selectedItem = spinCropType.getSelectedItem().toString();
                    // Turns the shown label back into its map key; if several keys share a label,
                    // the first key the scan finds is used.
                    List<String> itemId = getKeysFromValue(mList, selectedItem);
                    strCropId = (itemId.get(0)).toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Copies fields from the land record, the crop record, the registration row and the current
     * location into a SavedCropDto marked as not uploaded, inserts it and returns what
     * insertAddedRecord returns. The saved area is the argument for AddedCopListActivity,
     * FilledKhasraDetailActivity and single-selection KhasraListActivity. It is the khasra's own
     * area for KhasraListActivity or SelectedKhasraActivity when more than one khasra is selected.
     * Any other case leaves the area unset.
     */
    private long setDto(LandRecordDto dto, CropDetailDto cropTypeDto, double totalAreaOfSelectedKhasra) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropTypeDto.getCropnameh());
        savedCropDto.setCroptype(cropTypeDto.getCroptype());
        savedCropDto.setCropcategory(cropTypeDto.getCropcategory());
        savedCropDto.setCroppattern(cropTypeDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact("" + totalAreaOfSelectedKhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + totalAreaOfSelectedKhasra);
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            savedCropDto.setAreainhact("" + totalAreaOfSelectedKhasra);
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(dto.getArea());
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(dto.getArea());
        }

        savedCropDto.setDistrorcode(dto.getDistrictCode());
        savedCropDto.setTehrorcode(dto.getTehsilCode());
        savedCropDto.setRicirclecode(dto.getRiCircleCode());
        savedCropDto.setHalkanumber(dto.getHalkaNumber());
        savedCropDto.setVillrorcode(dto.getVillcode());
        savedCropDto.setBhucode(dto.getBhuCode());
        savedCropDto.setFname(dto.getLandHolderName());
        savedCropDto.setFlandrecordid(dto.getLandHolderId());
        savedCropDto.setFkhasarano(dto.getKhasraNumber());
        savedCropDto.setFkhasaraarea("" + dto.getArea());
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // Uses the SIM1 IMEI unless it is empty, in which case SIM2 is used.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // The same random UUID fills both the crop id and the sub-crop id of this record.
        String uniqueId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqueId);
        savedCropDto.setUniquesubcropid(uniqueId);
        savedCropDto.setKhasraid(dto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno("" + registrationDto.getUsermobile());
        savedCropDto.setFaadharno(registrationDto.getUserId());
        savedCropDto.setKhasraorder(dto.getKhasraorder());
        savedCropDto.setLandtype(dto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);

        // Falls back to "0.0" for both coordinates when no fix has been stored.
        if (!strLatitude.equals("")) {
            savedCropDto.setLatitude(strLatitude);
            savedCropDto.setLongitude(strLongitude);
        } else {
            savedCropDto.setLatitude("0.0");
            savedCropDto.setLongitude("0.0");
        }


        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form.
        savedCropDto.setTimestamp(new Timestamp(System.currentTimeMillis()).toString());

        long row = dbHelper.insertAddedRecord(savedCropDto, "");
        return row;
    }


    /**
     * Shows a titled information dialog that cannot be cancelled; its single button only closes
     * it.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle("जानकारी").setMessage(alertMsg);
        // 3. Get the AlertDialog from create()
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The crop id is not used; each call returns a new random UUID.
     */
    public String generatedCropUniqueId(String cropId) {
        return UUID.randomUUID().toString();
    }


    /**
     * Scans every key and collects those whose value equals the given one, returning an empty list
     * when none match; for example, {"7":"A","9":"B"} with "B" gives ["9"]. The map must not hold
     * null values, since equals is called on each value.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Set keysSet = hm.keySet();
        Iterator itr = keysSet.iterator();

        List mList = new ArrayList();

        while (itr.hasNext()) {
            Object obj = itr.next();
            if ((hm.get(obj)).equals(value)) {
                mList.add(obj);
            }
        }
        return mList;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Reports true only when an active network exists and reports itself connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Unlike showAlert, pressing the button here also finishes the activity.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle(alertMsg);
        // 3. Get the AlertDialog from create()
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void resultInsertCrop(ArrayList<String> status) {
        // Only logs the statuses; nothing on screen changes.
        Log.e("result : ", "" + status);
    }

    /**
     * Check : user is inside or outside.
     */
    private boolean checkInsideOutSide(double lat, double lang) {
        try {
            // Defaults to inside when no polygon exists, and the catch also returns true, so a
            // missing or broken boundary never blocks clicks.
            boolean inside = true;
            if (polygon != null) {
                // The point takes longitude as x and latitude as y, in WGS84.
                Point point = PointUtils.createPoint(lang, lat, SpatialReferences.getWgs84());
                inside = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, polygon);
                Log.d(TAG, "isInsideVillage: " + inside);
            }
            return inside;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Setup village location polygon area
     */
    private void setPolygonFromStoredLatLong() {
        try {
            // Index 0 holds the latitude list and index 1 the longitude list, so x holds latitudes
            // and y longitudes; y is therefore passed first. Any failure leaves polygon null.
            String[] latLng = createLatLngListVill(villageCode);
            double[] x = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLng[0]);
            double[] y = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLng[1]);
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(y, x, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String[] createLatLngListVill(String lgdCode) {
        // Each GeoJSON pair is [longitude, latitude], so index 1 is read as latitude; for example,
        // pairs [77.1,23.2] and [77.3,23.4] give "23.2,23.4," and "77.1,77.3,", each ending with a
        // trailing comma.
        List<List<Double>> villGeoJsonList = Utility.getVillageGeoJson(this, lgdCode + "GeoJson", "");
        Log.e(lgdCode + "Get GeoJson ", "Get Successfully");
        StringBuilder latList = new StringBuilder();
        StringBuilder lngList = new StringBuilder();
        for (List<Double> villageGeoJson : villGeoJsonList) {
            double lat = villageGeoJson.get(1);
            double lng = villageGeoJson.get(0);
            latList.append(lat).append(",");
            lngList.append(lng).append(",");
        }

        return new String[]{latList.toString(), lngList.toString()};
    }
}
