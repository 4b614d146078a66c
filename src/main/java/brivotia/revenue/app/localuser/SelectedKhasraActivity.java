/*
 * Shows the khasras held in the shared static KhasraListAdapter.selectedList and sends the user
 * either to crop-entry screens, passing the combined area of the selection, or to a dialog that
 * records the land under a non-crop use. The dialog reads total and already-sown area from
 * DatabaseHelper, works out the remaining area, and writes SavedCropDto rows through setDto. The
 * "ACTIVITY" extra names the launching screen and decides which save path the dialog takes and how
 * setDto fills the area. onCreate reads the intent before building views, because the title uses
 * the village name.
 */
package brivotia.revenue.app.localuser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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

/**
 * Acts as the listener for taps on adapter rows, for all six buttons, and for crop-insert results;
 * the insert-result callback only logs what it receives.
 */
public class SelectedKhasraActivity extends AppCompatActivity implements SelectedKhasraListAdapter.ContactsAdapterListener, View.OnClickListener, ResultInsertCrop {
    SelectedKhasraListAdapter adapter;
    Intent intent;
    ArrayList<UploadDataDto> multipleUserList;
    /**
     * Crop id chosen in the non-crop spinner, found by a reverse lookup from the label to its map
     * key; it stays empty until an entry other than the prompt is picked, and setDto and
     * getAllCropRecordFromCropId both read it.
     */
    String strCropId = "";
    /**
     * Name of the launching screen; the caller must supply it, because felloLandDialog and setDto
     * call equalsIgnoreCase on it directly.
     */
    String ACTIVITY = "";
    /**
     * Holds the khasra currently being saved; the save loops overwrite it for each khasra in turn.
     */
    String strKhasraId = "";
    /**
     * Land type of the first selected khasra only; it is forwarded as LAND_TYPE to every
     * crop-entry screen.
     */
    String strLandType = "";
    RecyclerView listViewSelectedKhasra;
    Button btnAdd12No;
    /**
     * These sowing and irrigation strings start empty and are copied into each record by setDto.
     */
    String strSowingMethod = "";
    String strVariety = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    String irrigationResource = "";
    String strSowingLandArea = "";
    String strCropType = "";
    Button btnUpload;
    Spinner spinCropType, spinEncroachment, spinIrrigationResources, spinNonCropType;
    DatabaseHelper dbHelper;
    Button btnAddSeasonalCrop;
    /**
     * Recomputed from zero on every crop-entry button click as the sum of the selected khasras'
     * areas.
     */
    double totalAreaOfSelectedKhasra = 0.0;
    Button btnAddYearlyCrop, btnAddFruitsCrop, btnAddFellowLand;
    /**
     * Area typed in the dialog, rounded to three decimals; it is only used on the
     * AddedCopListActivity save path.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    String villageCode = "";
    String villageName = "";
    String strGcmToken = "";
    int uploadedCount = 0;
    int selectedCount = 0;
    private RecyclerView.LayoutManager homeActivityLayoutManager;

    /**
     * True when the remaining unsown area differs from zero; passed to get12NoTypes so that the
     * list of offered use types can depend on it.
     */
    boolean IsAreaAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_khasra);
        getIntentData();
        inIt();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            Intent mainIntent = new Intent(SelectedKhasraActivity.this, DashboardActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //GETTING INTENT DATA
    private void getIntentData() {
        intent = getIntent();
        ACTIVITY=getIntent().getStringExtra("ACTIVITY");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        // Only the first selection supplies the land type; with an empty selection strLandType
        // stays "".
        if (KhasraListAdapter.selectedList.size() > 0) {
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
    }

    /**
     * Picks the messaging token, preferring a regId stored in the "ah_firebase" preferences and
     * falling back to the live FirebaseInstanceId token, which may be null. The log records only
     * whether the live token exists.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("refreshedToken", refreshedToken != null ? "available" : "null");
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        if (regId != null)
            strGcmToken = regId;
        else
            strGcmToken = refreshedToken;
    }

    /**
     * Looks up the singleton database helper, loads the token, and routes all six buttons to
     * onClick. The upload button is hidden at once, so it cannot be tapped on this screen.
     */
    private void inIt() {
        dbHelper = DatabaseHelper.getInstance(this);
        displayFirebaseRegId();
        btnAddSeasonalCrop = (Button) findViewById(R.id.btn_add_crop);
        btnAdd12No = (Button) findViewById(R.id.btn_add_12No);
        btnAddYearlyCrop = (Button) findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = (Button) findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = (Button) findViewById(R.id.btn_fellow_land);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAdd12No.setOnClickListener(this);
        btnAddYearlyCrop.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btnUpload.setVisibility(View.GONE);
        TextView txtTitle = (TextView) findViewById(R.id.text_title);
        txtTitle.setText(villageName + " की खसरा जानकारी");

        listViewSelectedKhasra = (RecyclerView) findViewById(R.id.listview_selected_khasra_list);
        homeActivityLayoutManager = new LinearLayoutManager(SelectedKhasraActivity.this);
        listViewSelectedKhasra.setLayoutManager(homeActivityLayoutManager);
        // The adapter receives this activity as its listener, so row taps arrive at
        // onContactSelected and onLongPress.
        adapter = new SelectedKhasraListAdapter(this);
        listViewSelectedKhasra.setAdapter(adapter);
        TextView appVersion = (TextView) findViewById(R.id.txt_app_version);
        appVersion.setText("वर्जन \n3.9.4");
    }


    /**
     * Builds a dialog with a single button that cannot be dismissed by tapping outside it or
     * pressing back; the button simply cancels it.
     */
    public void showKhasraDetail(String strKhasraNo, String farmarName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strKhasraNo);
        builder.setMessage(farmarName);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onContactSelected(LandRecordDto contact) {
        showKhasraDetail("खसरा नंबर :" + contact.getKhasraNumber() + " [ कुल क्षेत्र :" + contact.getArea() + "]", contact.getLandHolderName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLongPress(LandRecordDto landRecordDto) {
        Toast.makeText(this, "Long press", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_fellow_land:
                felloLandDialog();
                break;
            case R.id.btn_add_crop:
                Intent intent = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0;
                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(i).getArea());
                }
                // Concatenating with "" turns a missing tag into the text "null" rather than
                // failing.
                intent.putExtra("TYPE_TAG", "" + btnAddSeasonalCrop.getTag());
                intent.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intent.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intent.putExtra("VILLAGE_NAME", villageName);
                intent.putExtra("VILLAGE_CODE", villageCode);
                intent.putExtra("LAND_TYPE", strLandType);
                startActivity(intent);
                // The custom transition is applied after startActivity so that it replaces the
                // default animation for this launch.
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
            // The 12 Number button opens Entry12Activity. The seasonal, yearly and fruit buttons
            // all open SelectCropTypeActivity and are told apart only by TYPE_TAG.
            case R.id.btn_add_12No:
                Intent i = new Intent(SelectedKhasraActivity.this, Entry12Activity.class);
                totalAreaOfSelectedKhasra = 0;
                for (int k = 0; k < KhasraListAdapter.selectedList.size(); k++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(k).getArea());
                }
                i.putExtra("TYPE_TAG", "" + btnAdd12No.getTag());
                i.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                i.putExtra("ACTIVITY", "SelectedKhasraActivity");
                i.putExtra("VILLAGE_NAME", villageName);
                i.putExtra("VILLAGE_CODE", villageCode);
                i.putExtra("LAND_TYPE", strLandType);
                startActivity(i);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.btn_yearly_crop:
                Intent in = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0;
                for (int k = 0; k < KhasraListAdapter.selectedList.size(); k++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(k).getArea());
                }
                in.putExtra("TYPE_TAG", "" + btnAddYearlyCrop.getTag());
                in.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                in.putExtra("ACTIVITY", "SelectedKhasraActivity");
                in.putExtra("VILLAGE_NAME", villageName);
                in.putExtra("VILLAGE_CODE", villageCode);
                in.putExtra("LAND_TYPE", strLandType);
                startActivity(in);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;

            case R.id.btn_fruits_crop:
                Intent intnet = new Intent(SelectedKhasraActivity.this, SelectCropTypeActivity.class);
                totalAreaOfSelectedKhasra = 0;
                for (int k = 0; k < KhasraListAdapter.selectedList.size(); k++) {
                    totalAreaOfSelectedKhasra += Double.parseDouble(KhasraListAdapter.selectedList.get(k).getArea());
                }
                intnet.putExtra("TYPE_TAG", "" + btnAddFruitsCrop.getTag());
                intnet.putExtra("TOTAL_AREA", "" + totalAreaOfSelectedKhasra);
                intnet.putExtra("ACTIVITY", "SelectedKhasraActivity");
                intnet.putExtra("VILLAGE_NAME", villageName);
                intnet.putExtra("VILLAGE_CODE", villageCode);
                intnet.putExtra("LAND_TYPE", strLandType);
                startActivity(intnet);
                overridePendingTransition(R.anim.left, R.anim.right);
                break;
        }
    }


    //for not cultivated land add nonCrop and land area
    public void felloLandDialog() {
        // Builds the non-crop dialog, fills the area field and remaining-area label, loads the
        // use-type spinner, and installs the submit handler. The area blocks below run in order,
        // and a later block overwrites what an earlier one set.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_fellow_land_multiple, null);
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        Button btnFellowLandSubmit = (Button) view.findViewById(R.id.btn_non_crop);
        final EditText edtNonCrop = (EditText) view.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        // spinCropType must be assigned here, before setNonCropTypePatternSpinner uses it and
        // before the submit handler reads it.
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = (TextView) view.findViewById(R.id.txt_remaining_area);
        String ids = "";
        // Each pass replaces ids, so after the loop it holds only the last selected khasra's id in
        // single quotes, or "" when nothing is selected.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // Coming from the added-crop list, the khasra comes from the KHASRA_ID extra rather than
        // from the selection.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            ids = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ("'" + strKhasraId + "'"));
            double toArea = Double.parseDouble(totalArea);
            double sArea = Double.parseDouble(sowingArea);
            // The remaining area is scaled by 1000 and rounded, which keeps three decimals. For
            // example, total 1.2 and sown 0.4567 give sVal 743.3, which rounds to 743 and shows as
            // 0.743.
            double sVal = (toArea - sArea) * 1000;
            edtLandArea.setText("" + Math.round(sVal) / 1000.000);
            txt_remaining_area.setText("" + Math.round(sVal) / 1000.000);
            // Exact double equality decides availability, so any nonzero difference, however
            // small, counts as area available.
            if (toArea == sArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Total area for whatever ids holds at this point; only the single-selection block below
        // uses it.
        String total_khasra_area = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);

        // With exactly one selection this block recomputes the values. When a khasra is also
        // selected on the AddedCopListActivity path, these values replace the ones set above.
        if (KhasraListAdapter.selectedList.size() == 1) {
            ids = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double toArea = Double.parseDouble(total_khasra_area);
            double sArea = Double.parseDouble(sowingArea);
            double sVal = (toArea - sArea) * 1000;
            edtLandArea.setText("" + Math.round(sVal) / 1000.000);
            txt_remaining_area.setText("" + Math.round(sVal) / 1000.000);
            if (toArea == sArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // With several khasras the combined remaining area is filled in, and the field is made
        // non-clickable and non-focusable so it cannot be edited. Each khasra is later saved with
        // its own remaining area instead.
        if (KhasraListAdapter.selectedList.size() > 1) {
            // ids already holds the last id, so every selected id is appended after it. Selecting
            // A then B gives "'B','A','B'".
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                ids = ids + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String kArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            String total_sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double toArea = Double.parseDouble(kArea);
            double sArea = Double.parseDouble(total_sowing_area);
            double sVal = (toArea - sArea) * 1000;
            edtLandArea.setText("" + Math.round(sVal) / 1000.000);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            txt_remaining_area.setText("" + Math.round(sVal) / 1000.000);
            if (toArea == sArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Runs after the area blocks so that the spinner is filtered by the final IsAreaAvailable
        // value.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924",IsAreaAvailable);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        // Validation order is: a use type other than the prompt at index 0, then a non-empty area.
        // Only after both pass does the handler branch on ACTIVITY. The dialog is never dismissed
        // in this handler; it either finishes the activity or starts another screen.
        btnFellowLandSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strDesc = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SelectedKhasraActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SelectedKhasraActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        Toast.makeText(SelectedKhasraActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    } else {
                        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                            // The entered area is parsed and rounded to three decimals;
                            // non-numeric text throws NumberFormatException here.
                            roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0);
                            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String kArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String total_sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            // The remaining area plus the sown area is compared with the rounded
                            // total. When the two rounded values differ, nothing is saved and no
                            // message is shown. For example, kArea 1.0 and sown 0.3 give 0.7 + 0.3
                            // = 1.0, which matches, so the check passes.
                            double totalRemainingArea = Math.round((Double.parseDouble(kArea) - Double.parseDouble(total_sowing_area)) * 1000) / 1000.0;
                            double allArea = Math.round((Double.parseDouble(kArea)) * 1000) / 1000.0;
                            double sowingColValLast = Math.round(((totalRemainingArea + Double.parseDouble(total_sowing_area))) * 1000) / 1000.0;
                            if (Double.compare(allArea, sowingColValLast) == 0) {
                                double landSelectedArea = Double.parseDouble(strSowingLandArea);
                                String totalAreaExist = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                // An empty sown-area result is treated as 0.0.
                                double totalAreaExistVal = Double.parseDouble((totalAreaExist.equalsIgnoreCase("")) ? "0.0" : totalAreaExist);
                                // The existing sown area plus the new entry, rounded to five
                                // decimals, must not exceed the khasra area. With kArea 1.0 and
                                // existing 0.3, an entry of 0.7 gives 1.0 and is saved, while 0.8
                                // gives 1.1 and raises the alert.
                                double finalVal = Math.round(((landSelectedArea + totalAreaExistVal)) * 100000) / 100000.0;
                                // This holds only when the existing sown area is negative or
                                // rounding pulls the sum below the entry.
                                if (landSelectedArea > finalVal) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (finalVal > Double.parseDouble(kArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // setDto returns the insert id; a positive id counts as
                                    // success and finish returns to the caller.
                                    long id = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                    if (id > 0) {
                                        Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }

                        // The khasra-list path has two cases: one selected khasra is checked
                        // against its own area, while several are each saved with their own
                        // remaining area.
                        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                            int selectedKhasraSize = KhasraListAdapter.selectedList.size();
                            if (selectedKhasraSize == 1) {
                                strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                String kArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                                String total_sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                                double totalRemainingArea = Math.round((Double.parseDouble(kArea) - Double.parseDouble(total_sowing_area)) * 1000) / 1000.0;
                                double allArea = Math.round((Double.parseDouble(kArea)) * 1000) / 1000.0;
                                double sowingColValLast = Math.round(((totalRemainingArea + Double.parseDouble(total_sowing_area))) * 1000) / 1000.0;
                                if (Double.compare(allArea, sowingColValLast) == 0) {
                                    double landSelectedArea = Double.parseDouble(strSowingLandArea);
                                    String totalAreaExist = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                    double totalAreaExistVal = Double.parseDouble((totalAreaExist.equalsIgnoreCase("")) ? "0.0" : totalAreaExist);
                                    double finalVal = Math.round(((landSelectedArea + totalAreaExistVal)) * 100000) / 100000.0;

                                    if (landSelectedArea > finalVal) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else if (finalVal > Double.parseDouble(kArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else {
                                        // The insert result is not inspected; the success toast
                                        // and the return to LYKhasraListActivity with CLEAR_TOP
                                        // follow the call directly.
                                        setDto(landRecordDto, cropDetailDto, landSelectedArea);
                                        Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(SelectedKhasraActivity.this, LYKhasraListActivity.class);
                                        intent.putExtra("VILLAGE_NAME", villageName);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // One record is written per selected khasra that still has area
                                // left, storing that khasra's remaining (unsown) area.
                                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                    String kArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                                    String total_sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                                    double remainingArea = Math.round((Double.parseDouble(kArea) - Double.parseDouble(total_sowing_area)) * 1000) / 1000.0;
                                    // A khasra with no area left, or a negative remainder, gets no
                                    // record. For example, A with total 1.0 and sown 0.4 is saved
                                    // with 0.6, while a fully sown B is skipped. The success toast
                                    // is shown even if every khasra was skipped.
                                    if (remainingArea > 0) {
                                        setDto(landRecordDto, cropDetailDto, remainingArea);
                                    }
                                }
                                Toast.makeText(SelectedKhasraActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(SelectedKhasraActivity.this, LYKhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", villageName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
        alertDialog.show();
    }


    /**
     * The prompt sits at index 0, followed by the labels from the map in HashMap iteration order.
     * Choosing an entry maps its label back to a key to set strCropId. When two keys share one
     * label, the first key met in iteration wins. Choosing the prompt again leaves the earlier
     * strCropId in place.
     */
    private void setNonCropTypePatternSpinner(String title, String category,boolean IsAreaAvailable) {
        ArrayAdapter<String> cropTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item);
        cropTypeAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(title, category,IsAreaAvailable);
        cropTypeAdapter.addAll(mList.values());
        spinCropType.setAdapter(cropTypeAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String cropType;
                if (i != 0) {
                    cropType = spinCropType.getSelectedItem().toString();
                    List key_value = getKeysFromValue(mList, cropType);
                    strCropId = key_value.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Builds one saved-crop record from the land record, the crop detail, the registration data
     * and the current season, and returns the id from insertAddedRecord. The area is set from
     * roundSetAreaInHect for the AddedCopListActivity, FilledKhasraDetailActivity and
     * KhasraListActivity callers. For SelectedKhasraActivity with more than one selection it uses
     * the khasra's full area. In every other case the area is left as SavedCropDto's default.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double roundSetAreaInHect) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // Each record is written as a single sole crop: sowing sequence "1", mix ratio "0-0-0",
        // and it is marked as not uploaded and not OTP-verified.
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");


        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact(roundSetAreaInHect + "");
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact(roundSetAreaInHect + "");
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                savedCropDto.setAreainhact(roundSetAreaInHect + "");
            }
            if (KhasraListAdapter.selectedList.size() > 1) {
                savedCropDto.setAreainhact(roundSetAreaInHect + "");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                savedCropDto.setAreainhact(landRecordDto.getArea());
            }
        }
        savedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
        savedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
        savedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
        savedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
        savedCropDto.setVillrorcode(landRecordDto.getVillcode());
        savedCropDto.setBhucode(landRecordDto.getBhuCode());
        savedCropDto.setFname(landRecordDto.getLandHolderName());
        savedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
        savedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());

        savedCropDto.setFkhasaraarea("" + landRecordDto.getArea() + "");
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // Uses the SIM1 IMEI, falling back to SIM2 when SIM1 is null or empty.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // One generated id fills both the crop and sub-crop unique ids of this record.
        String generateUID = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(generateUID);
        savedCropDto.setUniquesubcropid(generateUID);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno(registrationDto.getUsermobile() + "");
        savedCropDto.setFaadharno(registrationDto.getUserId());
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude(landRecordDto.getLatitude());
        savedCropDto.setLongitude(landRecordDto.getLongitude());
        return dbHelper.insertAddedRecord(savedCropDto, "");
    }


    /**
     * Shows an information dialog that cannot be dismissed without its button; the button only
     * closes it, and the screen stays open.
     */
    public void showAlert(String strMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(strMessage);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Returns a fresh random UUID string on each call.
     */
    public String generatedCropUniqueId(String cropId) {
        String uniqueProfileId = UUID.randomUUID().toString();
        return uniqueProfileId;
    }

    /**
     * Scans every key and collects those whose value equals the given object, so the result is
     * empty when nothing matches and holds several keys when values repeat. A null value in the
     * map makes the equals call throw NullPointerException.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator it = hm.keySet().iterator();
        List list = new ArrayList();
        while (it.hasNext()) {
            Object key2 = it.next();
            //check for equality of value
            if (hm.get(key2).equals(value)) {
                list.add(key2);
            }
        }
        return list;
    }


    /**
     * True only when there is an active network and it reports being connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Pressing the button both closes the dialog and finishes this activity.
     */
    public void showUploadAlert(String strMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strMessage);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });


        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void resultInsertCrop(ArrayList<String> result) {
        Log.e("result : ", "" + result);
    }
}
