/*
 * Records land-use entries of crop type "12 Number" against khasras, one bottom dialog per button,
 * in two modes picked by the ACTIVITY extra: FilledKhasraDetailActivity works on the single khasra
 * named by intent extras, and SelectedKhasraActivity works on the static
 * KhasraListAdapter.selectedList. Each dialog rebinds the shared spinner and area fields and shows
 * the remaining area, which is total minus sown, both taken from DatabaseHelper. It also fills a
 * type spinner whose choice sets the shared strCropId. For land type "शासकीय" a use must first be
 * picked from spinEnchroachment and detailed in showEnchroachmentDialog, which stores the result
 * in encString. On save the dialog checks the area, then setDto combines the shared fields with
 * the khasra's land record into a SavedCropDto and inserts it through insertAddedRecord;
 * afterwards the screen finishes or returns to LYKhasraListActivity.
 */
package brivotia.revenue.app.localuser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * The activity is its own click listener for the five entry buttons. The dialogs pass nothing to
 * each other directly; they share this object's fields. Whichever dialog was opened last owns
 * linearArea, spinCropType, spinEnchroachment and the entry strings, and setDto reads those same
 * fields when it builds the record to insert.
 */
public class SupervisorEntry12Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Bound in inIt, each to its own layout id. They all route through onClick, which opens the
     * dialog that matches the clicked id.
     */
    Button btnAddIrrigation, btnAddNonCropLand, btnHouseOrOtherCons, btnTreesOnFarms, btnOthers;

    /**
     * Area row of the most recently opened dialog. The type-spinner listener in
     * setNonCropTypePatternSpinner hides or shows this row, so each dialog assigns it before it
     * fills that spinner. Otherwise the listener would toggle a row from an earlier dialog.
     */
    LinearLayout linearArea;

    /**
     * Obtained once in onCreate. Every area figure, crop id, list and insert in this screen goes
     * through this helper.
     */
    DatabaseHelper dbHelper;

    CropDetailDto cropDto;

    /**
     * spinCropType and spinEnchroachment are pointed at the current dialog's views each time a
     * dialog opens. setNonCropTypePatternSpinner, setEnchroachmentSpinner and revealShow read
     * these fields rather than taking parameters, so the assignment has to come first.
     */
    Spinner spinIrrigationResources, spinCropType, spinEnchroachment;

    /**
     * Bound only by irregationDialog. setPump clears this view and writes the chosen pump names
     * into it, and the irrigation save reads it back as strPumps, so setPump runs only after that
     * dialog has bound it.
     */
    TextView txtPumps, txtPumpsText;

    Intent intent;

    /**
     * Mode and entry state shared between the dialogs and setDto. ACTIVITY picks the mode.
     * strCropId is written by the type spinner, or by a crop-name lookup in the trees dialog, and
     * is read at save. strVariety, strSowingLandArea, strSowingMethod, strSowingMonth,
     * strSowingYear and irrigationResource go into the saved record as they stand. strLandType
     * decides whether the encroachment card is shown and required.
     */
    String ACTIVITY = "", strFarmerName = "", strCropId = "", strKhasraNumber = "",
            strSowingMonth = "", strSowingYear = "", irrigationResource = "", strTreesCount = "", strSowingLandArea = "",
            strSowingMethod = "", strKhasraArea = "", strCropType = "", strKhasraID = "", strVariety = "", strIrrigationResource = "",
            strPumps = "", strLandType = "", totalAreaOfSelectedKhasra;
    /** Set by the trees dialog as count and name; setDto adds it to the crop pattern in brackets. */
    String treesName = "";

    /**
     * Entered area rounded to three places by the FilledKhasraDetailActivity save paths and passed
     * to setDto as the area to store. For example, an entry of 0.12345 becomes 123.45 after the
     * multiply, rounds to 123, and ends up as 0.123.
     */
    double roundTotalAreaOfSelectedKhasra = 0;

    /**
     * pumpResource holds the comma-joined pump names from the last confirmed setPump choice.
     * strKhasraId is the khasra being measured or saved; the multi-khasra loops overwrite it on
     * each pass.
     */
    String pumpResource = "", strKhasraId = "";

    /**
     * Set by each dialog before it fills the type spinner: false when total and sown area are
     * exactly equal, true for any other pair. It is handed to get12NoTypesRiktBhumi together with
     * the crop type and pattern.
     */
    boolean IsAreaAvailable = false;

    /**
     * Filled by the save button in showEnchroachmentDialog. encString is the '#'-joined summary;
     * an empty value blocks every save when the land type is "शासकीय". strEnchroachment and the
     * separate parts are copied into the record by setDto.
     */
    String encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "",
            strEnchroachment = "", encString = "";


    /**
     * Read from the VILLAGE_NAME extra and handed back to LYKhasraListActivity after a
     * SelectedKhasraActivity save, so the list reopens for the same village.
     */
    private String villageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_12_number);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // The intent is kept in a field, but the later methods read their extras through
        // getIntent(), which returns the same object.
        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        // Takes the shared helper instance, built from the application context and not from this
        // activity.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        // inIt has to run before getIntentData. It sets ACTIVITY, which getIntentData compares
        // against the two mode names; reversing the calls would compare a field that is still
        // empty.
        inIt();
        getIntentData();
    }

    @Override
    public boolean onSupportNavigateUp() {   //for getting back previous activity by pressing back arrow button on header
        // finish() removes this screen, then the default up handling runs and its result is
        // returned.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Home is Dashboard Activity
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item jumps to the dashboard.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, LYDashboardActivity.class);
            // With CLEAR_TOP, if the dashboard is already in this task, the activities above it,
            // including this one, are closed instead of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void inIt(){
        // The ACTIVITY extra must be present. getIntentData and every dialog call equalsIgnoreCase
        // on it, which would throw on null.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        btnAddIrrigation = findViewById(R.id.btn_irrigation_resources);
        btnAddNonCropLand = findViewById(R.id.btn_non_crop_land);
        btnHouseOrOtherCons = findViewById(R.id.btn_house_or_others_constructions);
        btnTreesOnFarms = findViewById(R.id.btn_trees_on_farms);
        btnOthers = findViewById(R.id.btn_others);
        btnAddIrrigation.setOnClickListener(this);
        btnAddNonCropLand.setOnClickListener(this);
        btnHouseOrOtherCons.setOnClickListener(this);
        btnTreesOnFarms.setOnClickListener(this);
        btnOthers.setOnClickListener(this);
        TextView txtVersionName = findViewById(R.id.txt_app_version);
        // The version label is written from a fixed string here, not read from the package.
        txtVersionName.setText("वर्जन" + " \n" + "3.9.4");
    }

    /**
     * Fills the khasra fields for one of the two known modes. Any other ACTIVITY value leaves them
     * at their empty defaults. Village name and land type are read in every mode.
     */
    private void getIntentData(){

        if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

            // Only the first selected khasra supplies these fields. selectedList must hold at
            // least one entry here, or get(0) throws.
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
        }


        if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            // In this mode the khasra comes from intent extras, not from the adapter's shared
            // selection.
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        }

        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        // strLandType must arrive with the intent. Each dialog calls equalsIgnoreCase on it to
        // decide whether the encroachment card is shown and required.
        strLandType = getIntent().getStringExtra("LAND_TYPE");
    }


    @Override
    public void onClick(View v) {

        // Each button id maps to exactly one dialog. An unknown id falls through without opening
        // anything.
        switch (v.getId()) {
            case R.id.btn_house_or_others_constructions:
                constructionDialog();
                break;
            case R.id.btn_irrigation_resources:
                irregationDialog();
                break;
            case R.id.btn_non_crop_land:
                nonCropDialog();
                break;
            case R.id.btn_others:
                otherDialog();
                break;
            case R.id.btn_trees_on_farms:
                treesOnFarmsDialog();
                break;
        }
    }


    /**
     * Opens the trees dialog, which asks for a tree count and name. Unlike the other four dialogs,
     * its area field is not prefilled. In FilledKhasraDetailActivity mode, and in
     * SelectedKhasraActivity mode when no type is picked, the crop id comes from a fixed crop-name
     * lookup instead of the type spinner.
     */
    public void treesOnFarmsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_trees_on_land, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        // Rebinds the shared area row to this dialog's view before the type spinner is filled,
        // because that spinner's listener shows or hides this row.
        linearArea = dialogView.findViewById(R.id.linear_area);
        Button btnSave = dialogView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = dialogView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = dialogView.findViewById(R.id.edt_land_area);
        EditText edtTreesCount = dialogView.findViewById(R.id.edt_tree_count);
        // Both shared spinners now point at this dialog's views. setEnchroachmentSpinner and
        // setNonCropTypePatternSpinner below fill them through these fields.
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialogView.findViewById(R.id.card_enchrochment);

        // The encroachment card appears only for land type "शासकीय", compared without regard to
        // case. That is also the only land type for which the save insists on encString.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        }else {
            cardEnchrochment.setVisibility(View.GONE);
        }

        String khasraids="";

        // Each pass overwrites the string, so after the loop it holds only the last selected id in
        // quotes; for ids 7 and 9 that is '9'. An empty list leaves it as "".
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraids= "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // For an entry opened from a filled khasra, the remaining area is measured on the single
        // KHASRA_ID extra, queried in the quoted form the multi-id helpers take.
        if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");

            khasraids = "'" + strKhasraId + "'";

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            // parseDouble throws on null or non-numeric text, so both helpers must return numeric
            // strings for this dialog to open.
            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;

            // Remaining area is shown to three places. For example, a total of 1.0 and a sown area
            // of 0.87655 give a difference of about 0.12345, which becomes 123.45 after the
            // multiply, rounds to 123, and is shown as 0.123.
            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);

            // This is an exact comparison of the unrounded values. Any nonzero difference, however
            // small, counts as area still available.
            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        // The list-based blocks run after the intent-based one. When both apply, their text and
        // IsAreaAvailable replace what was set above.
        if(KhasraListAdapter.selectedList.size() == 1){
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids= "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            // Total area is scoped by the static VillageListActivity.BHU_CODE as well as the
            // quoted id list, while the sown-area query below takes the ids alone.
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        // With several khasras selected, the quoted ids are joined with commas so both helpers
        // return combined figures covering every selected id.
        if(KhasraListAdapter.selectedList.size() > 1){

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = khasraids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        // Both spinner setups read the field references assigned at the top of this method, so
        // they must come after those assignments. The encroachment list is filled first.
        setEnchroachmentSpinner();

        // An empty selection type means that choosing a type here never opens the pump chooser.
        // The last two arguments select the list that get12NoTypesRiktBhumi returns.
        setNonCropTypePatternSpinner("","12 Number", "\u092a\u095c\u0924", IsAreaAvailable);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                // A blank area is turned into "0.0" so that the later parseDouble calls get a
                // number instead of throwing on an empty string.
                if (TextUtils.isEmpty(edtLandArea.getText())){
                    strSowingLandArea = "0.0";
                }else {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                strTreesCount = edtTreesCount.getText().toString();
                // Built before validation. For example, a count "5" and a name "X" give "5 X",
                // which setDto appends to the crop pattern in brackets.
                treesName = strTreesCount + " " + strVariety;

                // The checks run in a fixed order and stop at the first failure: tree count first,
                // then tree name, then, for "शासकीय" land only, the saved encroachment detail.
                if(strTreesCount.equalsIgnoreCase("")){
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया वृक्षों की संख्या लिखें",Toast.LENGTH_LONG).show();
                }else if(TextUtils.isEmpty(edtNonCrop.getText())) {
                    Toast.makeText(SupervisorEntry12Activity.this,"वृक्ष का नाम लिखें लिखें",Toast.LENGTH_LONG).show();
                }else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया शासकीय भूमि का उपयोग लिखें",Toast.LENGTH_LONG).show();
                }else {


                    // In this mode the save always targets the KHASRA_ID extra, whatever the
                    // adapter's selection holds.
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        long result = 0;
                        // The entered area is rounded to three places for storage. For example, an
                        // entry of 0.2504 becomes 250.4, rounds to 250, and is stored as 0.25.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        // Gives the district, village, holder and khasra fields that setDto copies
                        // into the record.
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                        // In this mode the crop id comes from a fixed crop-name lookup and not
                        // from the type spinner, so the stored type does not depend on the spinner
                        // choice.
                        strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // Total area here comes from getKhasraAreaUsingMultipleKhasraIds, a
                        // different helper from the one used for the remaining-area display.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                        double totalAreaDouble = Double.parseDouble(totalArea);
                        double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        double diff = totalAreaDouble - sowingAreaDouble;
                        double roundArea = Math.round(diff * 1000.0) / 1000.0;

                        // For example, a total of 1.0 and a sown area of 0.4 give a rounded
                        // difference of 0.6; adding the sown area back gives 1.0, which equals the
                        // rounded total, so the save continues. When the two differ, the click
                        // ends here without any message.
                        double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                        double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                        double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                        // save only when the khasra area matches remaining plus sown area
                        if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                            double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            // The per-khasra sown area may come back empty; treating that as 0.0
                            // keeps parseDouble from throwing on a khasra with nothing sown yet.
                            sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                            double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                            // The new total sown area is rounded to five places, which removes
                            // binary noise. For example, 0.1 plus 0.2 is 0.30000000000000004 in a
                            // double and rounds back to 0.3.
                            double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                            // True only when the five-place rounding trims the entry or the stored
                            // sown area is negative. For example, an entry of 0.000004 on an empty
                            // khasra becomes 0.4 after the multiply, rounds to 0, and the sum ends
                            // up as 0.0.
                            if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // setDto returns the insert helper's result, and only a positive
                                // value is treated as success.
                                result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // On success this screen closes and control goes back to the
                                    // screen that opened it.
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // This mode uses the adapter's shared selection instead of the intent extras.
                    if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")){
                        // With no type chosen in this dialog, the trees id as above.
                        if (spinCropType.getSelectedItemPosition() == 0) {
                            strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        }

                        // A single selected khasra goes through the same area checks as the
                        // FilledKhasraDetailActivity path above.
                        if(KhasraListAdapter.selectedList.size() == 1){

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                            // strCropId is either the fixed crop-name lookup from just above or
                            // the id left by the last type-spinner choice.
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaDouble = Double.parseDouble(totalArea);
                            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            double diff = totalAreaDouble - sowingAreaDouble;
                            double roundArea = Math.round(diff * 1000.0) / 1000.0;

                            double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                            double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                            double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                            if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                                double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                                double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                                double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                                if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // The entered area is passed to setDto as typed, not rounded
                                    // to three places as in the FilledKhasraDetailActivity path.
                                    setDto(landRecordDto, cropDetailDto, daleGayaKshetraInMulti);

                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // Returns to the khasra list for the same village. CLEAR_TOP
                                    // closes the screens stacked above an existing list instance.
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME",villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        }else {

                            // With several khasras, one record is inserted per khasra, all with
                            // the same crop id and with no area checks. setDto then stores each
                            // land record's own area when area is mandatory; the 0.0 passed here
                            // is not used in that case.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME",villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                }
                // The trees text belongs to this save only, so a refused one leaves none for
                // another dialog's entry.
                treesName = "";
            }
        });
        // The dialog is placed at the bottom of the screen, and the dim behind it is cleared so
        // the activity stays fully visible.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        alertDialog.show();
    }

    /**
     * Opens the dialog for the "other" pattern. Unlike the trees dialog, it prefills the area
     * field with the remaining area and takes the crop id from the type spinner. Save requires a
     * type to be chosen and, when that type's area is mandatory, a nonzero area.
     */
    public void otherDialog() {
        // The builder gets a context wrapped in the DialogAnimation style, so this dialog's window
        // uses that theme, unlike the other dialogs.
        AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogAnimation));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_others, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        linearArea = dialogView.findViewById(R.id.linear_area);
        Button btnSave = dialogView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = dialogView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = dialogView.findViewById(R.id.edt_land_area);
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialogView.findViewById(R.id.card_enchrochment);

        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        }else {
            cardEnchrochment.setVisibility(View.GONE);
        }


        String khasraids="";

        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraids= "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");

            khasraids = "'" + strKhasraId + "'";

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            // The remaining area is also written into the editable field, so by default the save
            // claims whatever area is still free.
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        // The single-selection block runs after the intent block, and its figures replace the ones
        // above when both apply.
        if(KhasraListAdapter.selectedList.size() == 1){
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids= "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        if(KhasraListAdapter.selectedList.size() > 1){

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = khasraids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);
            // With several khasras the field is locked, so the combined remaining area is what
            // reaches the save.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();

        // The empty selection type again keeps the pump chooser from opening when a type is
        // picked.
        setNonCropTypePatternSpinner("","12 Number", "\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f", IsAreaAvailable);

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                // At position 0 this returns the hint text, which the second check below refuses.
                strCropType = spinCropType.getSelectedItem().toString();
                // The area mandate is looked up for the crop id left by the last type choice,
                // before validation uses it.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if(strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"उपयोग का प्रकार चुनें",Toast.LENGTH_LONG).show();
                }else if(strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"उपयोग का प्रकार चुनें",Toast.LENGTH_LONG).show();
                }else if(isAreaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0) == 0.0)){
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया क्षेत्र दर्ज करें",Toast.LENGTH_LONG).show();
                }else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया शासकीय भूमि का उपयोग लिखें",Toast.LENGTH_LONG).show();
                }else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }


                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        long result = 0;
                        // The area is rounded to three places and kept in the field for setDto.
                        // For example, an entry of 1.23449 is stored as 1.234.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                        double totalAreaDouble = Double.parseDouble(totalArea);
                        double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        double diff = totalAreaDouble - sowingAreaDouble;
                        double roundArea = Math.round(diff * 1000.0) / 1000.0;

                        double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                        double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                        double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                        // The same total-versus-remaining consistency check as in the trees
                        // dialog. For example, a total of 3.0 with 1.5 sown gives a remaining 1.5;
                        // adding the sown area back gives 3.0, which matches.
                        if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                            double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                            double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                            double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                            if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Stores the three-place value computed above, but only when area
                                // is mandatory; otherwise setDto writes "0.000".
                                result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")){

                        if(KhasraListAdapter.selectedList.size() == 1){

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaDouble = Double.parseDouble(totalArea);
                            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            double diff = totalAreaDouble - sowingAreaDouble;
                            double roundArea = Math.round(diff * 1000.0) / 1000.0;

                            double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                            double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                            double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                            if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                                double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                                double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                                double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                                if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // For one selected khasra the unrounded entry is stored, and
                                    // the outcome of the insert is not read before the success
                                    // toast.
                                    setDto(landRecordDto, cropDetailDto, daleGayaKshetraInMulti);

                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME",villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        }else {

                            // Each selected khasra gets its own record with the spinner's crop id,
                            // and its area comes from the land record inside setDto.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME",villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        // Places the window at the bottom with a transparent background, instead of clearing the
        // dim flag as the other dialogs do.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * Opens the dialog for the "निर्माण" pattern. The prefill, locking, validation and save paths
     * match otherDialog; only the layout and the pattern passed to the type spinner differ.
     */
    public void constructionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_construction, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        linearArea = dialogView.findViewById(R.id.linear_area);
        Button btnSave = dialogView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = dialogView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = dialogView.findViewById(R.id.edt_land_area);
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialogView.findViewById(R.id.card_enchrochment);

        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        }else {
            cardEnchrochment.setVisibility(View.GONE);
        }

        String khasraids = "";

        // After this loop only the last selected id remains, quoted. The blocks below rebuild the
        // string for their own case.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");

            khasraids = "'" + strKhasraId + "'";

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() == 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            // Prefilled with the remaining area. For example, a total of 0.75 with 0.5 sown shows
            // 0.25 and pre-enters 0.25.
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = khasraids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        setEnchroachmentSpinner();

        // This pattern string chooses which "12 Number" types fill the spinner for this dialog.
        setNonCropTypePatternSpinner("","12 Number", "निर्माण", IsAreaAvailable);

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if(strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"उपयोग का प्रकार चुनें",Toast.LENGTH_LONG).show();
                } else if (isAreaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0) == 0.0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया शासकीय भूमि का उपयोग लिखें",Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }

                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        long result = 0;
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                        double totalAreaDouble = Double.parseDouble(totalArea);
                        double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        double diff = totalAreaDouble - sowingAreaDouble;
                        double roundArea = Math.round(diff * 1000.0) / 1000.0;

                        double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                        double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                        double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                        if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                            double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                            double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                            // For example, a total of 0.75 with 0.5 sown and 0.3 entered gives 0.8
                            // after rounding, which is above 0.75 and brings up the alert. The
                            // prefilled 0.25 gives exactly 0.75 and saves.
                            double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                            if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // setDto stores this rounded value for a mandatory area and
                                // "0.000" otherwise, then returns the insert result checked just
                                // below.
                                result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaDouble = Double.parseDouble(totalArea);
                            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            double diff = totalAreaDouble - sowingAreaDouble;
                            double roundArea = Math.round(diff * 1000.0) / 1000.0;

                            double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                            double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                            double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                            if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                                double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                                double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                                double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                                if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    setDto(landRecordDto, cropDetailDto, daleGayaKshetraInMulti);

                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        } else {

                            // One insert per selected khasra. The loop does not stop or report if
                            // one insert returns a non-positive result.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        // Same bottom placement without dimming as the trees dialog.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        alertDialog.show();
    }

    /**
     * Opens the dialog for the third pattern passed below. It follows the same flow as
     * constructionDialog: the remaining area is prefilled and locked for several khasras, and save
     * validates the type, the mandatory area and the encroachment detail.
     */
    public void nonCropDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_non_crop, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        linearArea = dialogView.findViewById(R.id.linear_area);
        Button btnSave = dialogView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = dialogView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = dialogView.findViewById(R.id.edt_land_area);
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialogView.findViewById(R.id.card_enchrochment);

        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        }else {
            cardEnchrochment.setVisibility(View.GONE);
        }


        String khasraids = "";

        // Leaves only the last selected id in quoted form, which the single-khasra block below
        // relies on.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");

            khasraids = "'" + strKhasraId + "'";

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() == 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            // Prefill example: a total of 2.0 with 1.5 sown gives 0.5, written into the field as
            // "0.5".
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = khasraids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }

        }

        setEnchroachmentSpinner();

        // The escaped pattern string picks this dialog's list from get12NoTypesRiktBhumi, and
        // IsAreaAvailable is passed along with it.
        setNonCropTypePatternSpinner("","12 Number",
                "\u0905\u0915\u0943\u0937\u200d\u093f \u092f\u094b\u0917\u094d\u200d\u092f \u092d\u0942\u092e\u200d\u093f",
                IsAreaAvailable);

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // The area mandate depends on the crop id chosen in this dialog's spinner, so it
                // has to be read after a type has been picked.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if(strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"उपयोग का प्रकार चुनें",Toast.LENGTH_LONG).show();
                } else if (isAreaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0) == 0.0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया शासकीय भूमि का उपयोग लिखें",Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }

                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        long result = 0;
                        // For example, the prefilled 0.5 stays 0.5 after three-place rounding.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                        double totalAreaDouble = Double.parseDouble(totalArea);
                        double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        double diff = totalAreaDouble - sowingAreaDouble;
                        double roundArea = Math.round(diff * 1000.0) / 1000.0;

                        double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                        double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                        double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                        if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                            double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                            double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                            // For example, a total of 2.0 with 1.5 sown and 0.5 entered gives a
                            // sum of 2.0, which is not above the total, so the record saves.
                            double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                            if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // The insert result decides between closing the screen and showing
                                // the error toast.
                                result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaDouble = Double.parseDouble(totalArea);
                            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            double diff = totalAreaDouble - sowingAreaDouble;
                            double roundArea = Math.round(diff * 1000.0) / 1000.0;

                            double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                            double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                            double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                            if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                                double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                                double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                                double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                                if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    setDto(landRecordDto, cropDetailDto, daleGayaKshetraInMulti);

                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        } else {

                            // Several khasras: one record each, with no area checks, and each land
                            // record's own area is stored when area is mandatory.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        alertDialog.show();
    }

    /**
     * Opens the irrigation dialog. Picking a type opens the pump multi-choice through setPump.
     * Save requires a resource type, a pump choice, a count and an area, then joins type, pumps
     * and count into irrigationResource for setDto.
     */
    public void irregationDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_irrigation, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        Button btnSave = dialogView.findViewById(R.id.btn_irrigation_resources);
        linearArea = dialogView.findViewById(R.id.linear_area);
        EditText edtLandArea = dialogView.findViewById(R.id.edt_land_area);
        EditText edtIrrigationResource = dialogView.findViewById(R.id.edt_resource_count);
        // The pump views are bound here because setPump, run from the spinner listener, writes
        // into txtPumps and reveals both views.
        txtPumps = dialogView.findViewById(R.id.txt_pumps);
        txtPumpsText = dialogView.findViewById(R.id.txt_pump_text);
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = dialogView.findViewById(R.id.card_enchrochment);

        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        }else {
            cardEnchrochment.setVisibility(View.GONE);
        }


        String khasraids = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");

            khasraids = "'" + strKhasraId + "'";

            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() == 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            // The single-khasra figures replace the intent-based ones when both blocks apply.
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraids = khasraids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            // Several khasras: combined sown and total figures, with the area field prefilled and
            // then locked below.
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraids);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraids);

            double totalAreaDouble = Double.parseDouble(totalArea);
            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double diff = totalAreaDouble - sowingAreaDouble;
            double roundArea = Math.round(diff * 1000.0) / 1000.0;

            txtRemainingArea.setText("" + Math.round(diff * 1000.0) / 1000.0);
            edtLandArea.setText("" + roundArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaDouble == sowingAreaDouble) {
                IsAreaAvailable = false;
            }else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();

        // "Pump" is the flag that makes each type choice in setNonCropTypePatternSpinner open the
        // pump chooser.
        setNonCropTypePatternSpinner("Pump","12 Number", "सिंचाई के साधन", IsAreaAvailable);

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSowingLandArea = edtLandArea.getText().toString();
                // Either the comma-joined pump names or the fixed text set by the chooser's
                // neutral button; both count as chosen.
                strPumps = txtPumps.getText().toString();
                String resourceCount = edtIrrigationResource.getText().toString();
                // The type's display text, used as the first part of the stored irrigation string.
                strIrrigationResource = spinCropType.getSelectedItem().toString();

                if(strIrrigationResource.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"सिंचाई का साधन चुने",Toast.LENGTH_LONG).show();
                }else if(strIrrigationResource.equalsIgnoreCase("साधन चुने")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"सिंचाई का साधन चुने",Toast.LENGTH_LONG).show();
                }else if(strPumps.equalsIgnoreCase("")){
                    Toast.makeText(SupervisorEntry12Activity.this,"पंप के प्रकार चुने",Toast.LENGTH_LONG).show();
                }else if(resourceCount.equalsIgnoreCase("0")){
                    Toast.makeText(SupervisorEntry12Activity.this,"साधन की संख्या लिखें",Toast.LENGTH_LONG).show();
                }else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया शासकीय भूमि का उपयोग लिखें",Toast.LENGTH_LONG).show();
                }else if(resourceCount.equalsIgnoreCase("00")){
                    Toast.makeText(SupervisorEntry12Activity.this,"साधन की संख्या लिखें",Toast.LENGTH_LONG).show();
                }else if(strSowingLandArea.equalsIgnoreCase("")){
                    Toast.makeText(SupervisorEntry12Activity.this,"कृपया क्षेत्र दर्ज करें",Toast.LENGTH_LONG).show();
                }else {
                    // Type, pumps and count are joined with '#'. For example, type "T", pumps
                    // "A,C" and count "2" give "T#A,C#2", which setDto stores as the irrigation
                    // system.
                    irrigationResource = strIrrigationResource + "#" + strPumps + "#" + resourceCount;

                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        long result = 0;
                        // For example, an entry of 1.2 stays 1.2 after three-place rounding and is
                        // stored when area is mandatory.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                        double totalAreaDouble = Double.parseDouble(totalArea);
                        double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        double diff = totalAreaDouble - sowingAreaDouble;
                        double roundArea = Math.round(diff * 1000.0) / 1000.0;

                        double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                        double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                        double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                        if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                            double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                            double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                            // For example, a total of 1.2 with nothing sown, where the empty sown
                            // string is read as 0.0, and 1.2 entered gives 1.2, which does not
                            // exceed the total, so it saves.
                            double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                            if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaDouble = Double.parseDouble(totalArea);
                            double sowingAreaDouble = Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            double diff = totalAreaDouble - sowingAreaDouble;
                            double roundArea = Math.round(diff * 1000.0) / 1000.0;

                            double availableAreaForCropOnKhasra = roundArea + sowingAreaDouble;
                            double roundTotalArea = Math.round((totalAreaDouble * 1000.0)) / 1000.0;
                            double roundAvailableAreaCrop = Math.round(availableAreaForCropOnKhasra * 1000.0) / 1000.0;

                            if (Double.compare(roundTotalArea, roundAvailableAreaCrop) == 0) {
                                double daleGayaKshetraInMulti = Double.parseDouble(strSowingLandArea);

                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                sowingAreaFromKhasraId = sowingAreaFromKhasraId.equalsIgnoreCase("") ? "0.0" : sowingAreaFromKhasraId;
                                double totalAreaSowedInKhasra = Double.parseDouble(sowingAreaFromKhasraId);
                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + daleGayaKshetraInMulti;
                                double roundAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra) * 100000.0) / 100000.0;

                                if (daleGayaKshetraInMulti > roundAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // A single selected khasra stores the unrounded entry and then
                                    // goes back to the khasra list.
                                    setDto(landRecordDto, cropDetailDto, daleGayaKshetraInMulti);

                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        } else {

                            // Each selected khasra gets the same irrigation string and crop id in
                            // its own record.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                }
            }
        });

        // Bottom placement without dimming, as in the other dialogs.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        alertDialog.show();

    }

    /**
     * Modal information box. setCancelable(false) means the back key cannot close it; only the
     * button dismisses it.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setTitle("जानकारी");
        alert.setMessage(alertMsg);
        alert.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel(); // cancel the dialog box
                    }
                });
        androidx.appcompat.app.AlertDialog alertDialog = alert.create();
        alertDialog.show(); // show the alert dialog box
    }


    /**
     * Fills the shared spinCropType with a hint at position 0 followed by the values of the map
     * from get12NoTypesRiktBhumi, and attaches a listener that turns each choice into strCropId.
     * The listener also shows or hides the shared area row and, when selectionType is "Pump",
     * opens the pump chooser.
     */
    private void setNonCropTypePatternSpinner(final String selectionType, String cropType,
                                              String cropPattern, boolean IsAreaAvailable) {
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.add("प्रकार चुनें"); // default hint item
        cropDto = new CropDetailDto();

        // The map's values are the display names and its keys the crop ids. The list follows
        // HashMap iteration order, not any sort order.
        final HashMap<String, String> mList = dbHelper.get12NoTypesRiktBhumi(cropType, cropPattern,IsAreaAvailable);
        spinnerArrayAdapter.addAll(mList.values());
        spinCropType.setAdapter(spinnerArrayAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint. Skipping it also ignores the selection callback a
                // Spinner makes for its initial item once the adapter is set.
                if (position != 0) {

                    String strProName = spinCropType.getSelectedItem().toString(); // to get selected item text
                    // Reverse lookup from display name to key. The first key returned becomes
                    // strCropId, so if two ids share a name, the id depends on the lookup's order.
                    List keys = FilledKhasraDetailActivity.getKeysFromValue(mList, strProName);
                    strCropId = keys.get(0).toString();
                    String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                    // Only an exact "N" hides the area row; any other value, including an empty
                    // one, shows it.
                    if(isAreaMandate.equalsIgnoreCase("N")){
                        linearArea.setVisibility(View.GONE);
                    }else {
                        linearArea.setVisibility(View.VISIBLE);
                    }

                    if (selectionType.equalsIgnoreCase("Pump")) {
                        final ArrayList<String> pumpList = new ArrayList<>();
                        // The pump list is fetched again on every type choice, and setPump reopens
                        // the chooser with all items unchecked.
                        ArrayList<CropDetailDto> irrigationPumps = dbHelper.getIrrigationPumps();
                        for (CropDetailDto dto : irrigationPumps) {
                            pumpList.add(dto.getCropnameh());
                        }
                        setPump(pumpList);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setNonCropTypeSpinner(String nonCropPattern) {
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.add("प्रकार चुनें"); // default hint item
        cropDto = new CropDetailDto();

        final ArrayList<String> mList = dbHelper.getNonCropType(nonCropPattern);

        for (int i = 0; i < mList.size(); i++) {
            String[] multipleValuesOfCropType = mList.get(i).split(",");
            for (int j = 0; j < multipleValuesOfCropType.length; j++) {
                spinnerArrayAdapter.addAll(multipleValuesOfCropType[j]);
            }
        }

        spinCropType.setAdapter(spinnerArrayAdapter);
    }


    private void setIrrigationResources() {
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.add("साधन चुने"); // default hint item
        cropDto = new CropDetailDto();

        ArrayList<String> cropIdList = new ArrayList<>();

        final ArrayList<CropDetailDto> irrigationResourceList = dbHelper.getIrrigatioResource();
        for (CropDetailDto dto : irrigationResourceList) {
            cropIdList.add(dto.getCropnameh());
        }
        spinnerArrayAdapter.addAll(cropIdList);
        spinIrrigationResources.setAdapter(spinnerArrayAdapter);
        spinIrrigationResources.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String strProName = spinIrrigationResources.getSelectedItem().toString(); // to get selected item text
                    strCropId = irrigationResourceList.get(position - 1).getCropid();
                    final ArrayList<String> pumpList = new ArrayList<>();
                    ArrayList<CropDetailDto> irrigationPumps = dbHelper.getIrrigationPumps();
                    for (CropDetailDto dto : irrigationPumps) {
                        pumpList.add(dto.getCropnameh());
                    }
                    setPump(pumpList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows a non-cancellable multi-choice of pump names. Every item starts unchecked, and
     * txtPumps is cleared first so an earlier choice does not linger. show() does not wait for the
     * answer; the chosen names reach callers through txtPumps and pumpResource when a button is
     * pressed, not through the returned value.
     */
    private String setPump(final ArrayList<String> mList) {
        final ArrayList<String> mUserItems = new ArrayList<>();
        txtPumps.setText("");
        final CharSequence[] items = mList.toArray(new CharSequence[mList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final boolean[] checkedList = new boolean[mList.size()];
        int count = mList.size();
        for (int i = 0; i < count; i++)
            checkedList[i] = false;
        builder.setMultiChoiceItems(items, checkedList,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // checkedList is shared with the positive-button handler, which reads the
                        // final checked state from it.
                        checkedList[which] = isChecked;
                    }
                });
        // alert dialog non cancellable
        builder.setCancelable(false);
        // alert dialog title
        builder.setTitle("सिंचाई पंप के प्रकार चुने");

        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked names are appended in list order, each followed by a comma. For example,
                // checking A and C of A, B, C builds "A,C,".
                for (int i = 0; i < checkedList.length; i++) {
                    boolean checked = checkedList[i];
                    if (checked) {
                        Log.e("checked item ", mList.get(i));
                        txtPumps.setVisibility(View.VISIBLE);
                        txtPumpsText.setVisibility(View.VISIBLE);
                        String pumpName = mList.get(i);
                        txtPumps.setText(txtPumps.getText() + mList.get(i) + ",");
                    }
                }


                String pumps = txtPumps.getText().toString();
                // The ",$" regex drops only the final comma, so "A,C," becomes "A,C".
                pumps = pumps.replaceAll(",$", "");
                txtPumps.setText("");
                txtPumps.setText(pumps);

                pumpResource = "";
                pumpResource = pumps;

                // If nothing was checked, the text is empty, so this toast appears and the
                // irrigation save later refuses the empty pump field.
                if (txtPumps.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                }

            }
        });

        // neutral button marks the pumps as not available
        builder.setNeutralButton("उपलब्ध नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtPumps.setText("");
                // The fixed text fills txtPumps, so the irrigation save's empty-pump check passes
                // without any pump being checked.
                txtPumps.setText("उपलब्ध नहीं");
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return pumpResource;
    }

    /**
     * Builds one SavedCropDto from the shared entry fields, the crop record and the khasra's land
     * record, then inserts it and returns the helper's result. Both DTOs must be non-null, since
     * their getters are called directly.
     */
    private long setDto(LandRecordDto landRecordDto,
                        CropDetailDto cropDetailDto,
                        double roundTotalAreaOfSelectedKhasra) {

        // The mandate for the current strCropId decides below whether the passed area or "0.000"
        // is stored.
        String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
        SavedCropDto savedCropRecordDto = new SavedCropDto();
        savedCropRecordDto.setCropid(strCropId);
        savedCropRecordDto.setCropname(cropDetailDto.getCropnameh());
        savedCropRecordDto.setCroptype(cropDetailDto.getCroptype());
        savedCropRecordDto.setCropcategory(cropDetailDto.getCropcategory());
        // Any trees text goes in brackets after the pattern. For example, pattern "P" with trees
        // text "5 X" becomes "P(5 X)".
        if (!treesName.equalsIgnoreCase("")) {
            savedCropRecordDto.setCroppattern(cropDetailDto.getCroppattern() + "(" + treesName + ")");
        } else {
            savedCropRecordDto.setCroppattern(cropDetailDto.getCroppattern());
        }
        // Every record from this screen is written as sowing sequence "1" with mix ratio "0-0-0".
        savedCropRecordDto.setCropsowingseq("1");
        savedCropRecordDto.setMixcropratio("0-0-0");

        // Area rules by entry mode. Each mode is set by its own if, not else-if. The passed area
        // is stored only for AddedCropListActivity, FilledKhasraDetailActivity, and
        // KhasraListActivity or SelectedKhasraActivity with exactly one selected khasra.
        // SelectedKhasraActivity stores the land record's own area when more than one is selected. In every branch
        // a mandate other than "Y" stores "0.000".
        if (ACTIVITY.equalsIgnoreCase("AddedCropListActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                // The double is turned into text by concatenation. For example, 0.25 becomes
                // "0.25" and 0.0 becomes "0.0".
                savedCropRecordDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
            } else {
                savedCropRecordDto.setAreainhact(("0.000"));
            }
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                savedCropRecordDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
            } else {
                savedCropRecordDto.setAreainhact(("0.000"));
            }
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") || ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

            if(KhasraListAdapter.selectedList.size() == 1) {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    savedCropRecordDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
                } else {
                    savedCropRecordDto.setAreainhact(("0.000"));
                }
            }
        }

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

            if(KhasraListAdapter.selectedList.size() > 1){
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    // The area stored here is the land record's full area, not the value passed
                    // in.
                    savedCropRecordDto.setAreainhact(landRecordDto.getArea());
                } else {
                    savedCropRecordDto.setAreainhact(("0.000"));
                }
            }
        }

        // Location, holder and khasra identity fields are copied straight from the land record.
        savedCropRecordDto.setDistrorcode(landRecordDto.getDistrictCode());
        savedCropRecordDto.setTehrorcode(landRecordDto.getTehsilCode());
        savedCropRecordDto.setRicirclecode(landRecordDto.getRiCircleCode());
        savedCropRecordDto.setHalkanumber(landRecordDto.getHalkaNumber());
        savedCropRecordDto.setVillrorcode(landRecordDto.getVillcode());
        savedCropRecordDto.setBhucode(landRecordDto.getBhuCode());
        savedCropRecordDto.setFname(landRecordDto.getLandHolderName());
        savedCropRecordDto.setFlandrecordid(landRecordDto.getLandHolderId());
        savedCropRecordDto.setFkhasarano(landRecordDto.getKhasraNumber());
        savedCropRecordDto.setFkhasaraarea("" + landRecordDto.getArea());
        savedCropRecordDto.setSeason("");
        savedCropRecordDto.setFaddress("");
        // SIM1's IMEI is used unless it is null or empty, in which case SIM2's is stored.
        savedCropRecordDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropRecordDto.setIsupload("No");
        savedCropRecordDto.setSitr_id("");
        savedCropRecordDto.setSowingmethod(strSowingMethod);
        savedCropRecordDto.setVeriety(strVariety);

        // The same generated id serves as both the unique crop id and the unique sub-crop id.
        String uniqueId = Utility.generatedCropUniqueId(strCropId);

        savedCropRecordDto.setUniquecropid(uniqueId);
        savedCropRecordDto.setUniquesubcropid(uniqueId);
        savedCropRecordDto.setKhasraid(landRecordDto.getKhasraid());
        // irrigationResource is set only by the irrigation dialog's save; the other dialogs store
        // whatever value the field holds.
        savedCropRecordDto.setIrrigationsystem(irrigationResource);
        savedCropRecordDto.setSource_ip("");
        savedCropRecordDto.setIs_otp_verify("No");


        // The registration record supplies the mobile number and the user type below, so it must
        // exist when a record is saved.
        RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();
        savedCropRecordDto.setPmobileno("" + registrationDetail.getUsermobile());

        savedCropRecordDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropRecordDto.setLandtype(landRecordDto.getLandtype());
        savedCropRecordDto.setCropsowingmonth(strSowingMonth);
        savedCropRecordDto.setCropsowingyear(strSowingYear);
        savedCropRecordDto.setLatitude("0.0");
        savedCropRecordDto.setLongitude("0.0");

        savedCropRecordDto.setEnchroachment(strEnchroachment);
        savedCropRecordDto.setEncname(encName);
        savedCropRecordDto.setEncfatherName(encFatherName);
        savedCropRecordDto.setEncaddress(encAddress);
        savedCropRecordDto.setEncdetail(encDetail);

        // User type maps to a one-letter code: PATWARI gives P and LOCALUSER gives L, both matched
        // without regard to case. Any type containing "Tehsildar", which is case-sensitive, gives
        // T, and every other type gives S.
        if (registrationDetail.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropRecordDto.setIntroducedby("P");

        }else if (registrationDetail.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropRecordDto.setIntroducedby("L");

        }else if (registrationDetail.getUsertype().contains("Tehsildar")) {
            savedCropRecordDto.setIntroducedby("T");

        }else {
            savedCropRecordDto.setIntroducedby("S");
        }

        // The result is returned unchanged. FilledKhasraDetailActivity paths treat a positive
        // value as success.
        return dbHelper.insertAddedRecord(savedCropRecordDto,"");
    }


    /**
     * Fills the shared spinEnchroachment with a hint at position 0 followed by the names from
     * getEnchroachmentList. Choosing a name stores it in strEnchroachment and opens the detail
     * dialog, whose save sets encString.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        ArrayList<CropDetailDto> enchroachmentList = dbHelper.getEnchroachmentList("12 Number","शासकीय भूमि उपयोग");

        for (CropDetailDto dto : enchroachmentList) {
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The hint at position 0, including the initial selection callback, opens
                    // nothing.
                    if (position != 0) {
                        try {

                            // The adapter item at the chosen position is the display name, which
                            // is stored as the encroachment value.
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);

                            enchroachmentList.get(position - 1).getCropid();

                            // Only the detail dialog's save sets encString, so picking a use
                            // without saving its details still blocks saves on "शासकीय" land.
                            showEnchroachmentDialog(strEnchroachment);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a full-screen detail form for the chosen use. It requires name, father name, address
     * and detail in that order, then stores them and the '#'-joined summary in the enc fields. A
     * circular reveal animates it in, and the back key animates it out.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {

        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView enchroachmentTitle;
        enchroachmentTitle = dialogView.findViewById(R.id.txt_enchroachment);
        enchroachmentTitle.setText(""+mEnchroachment);

        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        Button btnSave = dialogView.findViewById(R.id.btn_save);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();

                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, use U, name N, father F, address A and detail D give
                    // "U#N#F#A#D".
                    encString = strEnchroachment+
                            "#"+encName+
                            "#"+encFatherName+
                            "#"+encAddress+
                            "#"+encDetail;
                    // The dialog closes only after all four fields are filled; a failed check
                    // leaves it open with a toast.
                    dialog.cancel();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The reveal starts only once the dialog is shown, so the view has been laid out
                // and has a size. No dialog is passed because the opening branch does not dismiss
                // anything.
                revealShow(dialogView, true, null);
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back is consumed by returning true. The dialog is dismissed by the closing
                // animation's end listener, not by the default back handling.
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });

        // A transparent window background lets only the revealed circle of the layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Runs a circular reveal on the dialog's inner view, growing it when b is true and shrinking
     * it otherwise. The dialog argument is used only when shrinking, where it is dismissed at the
     * end, so callers pass null when growing.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The end radius is the diagonal of the view. For example, 300 by 400 pixels gives 500,
        // enough to cover the view from any centre inside it.
        int endRadius = (int) Math.hypot(w, h);

        // The reveal is centred below the shared encroachment spinner, at its horizontal middle
        // and a fixed offset under its bottom edge, using the spinner's coordinates within its own
        // parent.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;


        if (b) {
            Animator revealAnimator =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            // The view is made visible as the animation starts, growing from radius 0 over 700 ms.
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The dialog is dismissed only after the shrink has finished, and the inner
                    // view is then hidden.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }

}
