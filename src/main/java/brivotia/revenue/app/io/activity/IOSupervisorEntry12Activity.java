package brivotia.revenue.app.io.activity;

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
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Acts as its own View.OnClickListener: inIt registers the activity on all five entry buttons, and
 * onClick routes each click by view id to the matching dialog builder.
 */
public class IOSupervisorEntry12Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Obtained once in onCreate from DatabaseHelper.getInstance; every area lookup, type list,
     * crop record and the final insert in setDto go through this reference.
     */
    DatabaseHelper dbHelper;
    /**
     * Points at the area row of whichever dialog was built most recently. The type spinner's
     * listener hides or shows it, so each dialog assigns it before calling
     * setNonCropTypePatternSpinner.
     */
    LinearLayout linearArea;

    /**
     * The five buttons found in inIt; each one opens its own entry dialog through onClick.
     */
    Button btnAddIrrigation;
    Button btnAddNonCropLand;
    Button btnTreesOnFarms;
    Button btnOthers;
    Button btnHouseOrOtherCons;

    Spinner spinIrrigationResources;
    /**
     * Reassigned to the spinners of the dialog being built, so the spinner setup methods, their
     * listeners and revealShow all work on the current dialog's widgets through these fields.
     */
    Spinner spinCropType;
    Spinner spinEnchroachment;

    /**
     * Launch intent kept from onCreate; only TOTAL_AREA is read through this field, and the other
     * extras are read by calling getIntent() again.
     */
    Intent intent;
    /**
     * txtPumps receives the comma-joined pump names chosen in setPump, or the neutral button's
     * constant text, and the irrigation Done handler reads it back as strPumps; txtPumpsText is
     * its label, made visible once a pump is checked.
     */
    TextView txtPumps, txtPumpsText;
    /**
     * Caller tag from the ACTIVITY extra. SelectedKhasraActivity and FilledKhasraDetailActivity
     * choose where the khasra comes from and how a save ends; setDto also recognises
     * AddedCropListActivity and KhasraListActivity. getIntentData calls equalsIgnoreCase on it
     * directly, so the extra has to be present.
     */
    String ACTIVITY = "";
    String strFarmerName = "";
    /**
     * Id of the chosen use type. It is written by the type spinner listener (and in the trees
     * dialog by getCropIdFromCropName) and read by the Done handlers and setDto; nothing clears it
     * between dialogs.
     */
    String strCropId = "";
    String strKhasraNumber = "";
    /**
     * Month and year keep their empty initial values in this class; setDto copies them into the
     * row as they stand.
     */
    String strSowingMonth = "";
    String strSowingYear = "";
    /**
     * Built by the irrigation Done handler and written by setDto into the row's irrigation system;
     * nothing in the class resets it, so it keeps its value for any later save on this screen.
     */
    String irrigationResource = "";
    String strTreesCount = "";
    /** Set by the trees dialog as count and name; setDto adds it to the crop pattern in brackets. */
    String treesName = "";
    /**
     * Text of the dialog's area box; each Done handler replaces an empty value with "0.0" before
     * parsing it with Double.parseDouble.
     */
    String strSowingLandArea = "";
    /**
     * Keeps its empty initial value in this class; setDto copies it into the row's sowing method.
     */
    String strSowingMethod = "";
    String strKhasraArea = "";
    /**
     * Text of the selected type item, compared with the empty string and with the spinner's header
     * item to tell whether a real type was picked.
     */
    String strCropType = "";
    /**
     * Filled by getIntentData; the dialogs work with strKhasraId further down, a separate field
     * that differs from this one only in the case of its last letter.
     */
    String strKhasraID = "";
    String strVariety = "";
    /**
     * Text of the irrigation dialog's selected type; it is validated like strCropType and becomes
     * the first part of irrigationResource.
     */
    String strIrrigationResource = "";
    String strPumps = "";
    /**
     * LAND_TYPE extra. Every dialog compares it with one Hindi land-type value: a match shows the
     * encroachment card and makes Done require a non-empty encString. A null extra would fail at
     * that first comparison.
     */
    String strLandType = "";
    /**
     * TOTAL_AREA extra, read once in onCreate.
     */
    String totalAreaOfSelectedKhasra;
    /**
     * Entered area rounded to three decimals on the FilledKhasraDetailActivity path and passed to
     * setDto there; for example 1.23456 gives round(1234.56) = 1235, so 1.235 is saved rather than
     * the raw entry.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * Set by setPump's positive button to the joined pump names; setPump returns it.
     */
    String pumpResource = "";
    /**
     * Replaced by a fresh CropDetailDto whenever one of the spinner setup methods runs.
     */
    CropDetailDto cropDto;
    /**
     * VILLAGE_NAME extra, handed back to KhasraListActivity when a SelectedKhasraActivity save
     * returns there.
     */
    private String villageName;
    String strKhasraId = "";
    /**
     * True when the shown khasras' total area differs from their sown area. Each dialog recomputes
     * it before passing it to get12NoTypesRiktBhumi, where the setup method's parameter of the
     * same name shadows this field.
     */
    boolean IsAreaAvailable = false;

    /**
     * Encroachment details filled by the Save button in showEnchroachmentDialog and copied into
     * the row by setDto.
     */
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    /**
     * Use chosen in the encroachment spinner; it is set before the details dialog opens and shown
     * as that dialog's label.
     */
    String strEnchroachment = "";
    /**
     * Joins the use and the four details with '#'. It is set only when all four details are
     * filled, and a non-empty value is what the Done handlers check for the land type that needs
     * it.
     */
    String encString = "";

    /**
     * Lays out the screen and keeps the launch intent and helper, then runs inIt before
     * getIntentData, because getIntentData reads the ACTIVITY value that inIt stores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_12_number);
        // These calls need a theme that supplies an action bar, since getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");

        // The application context is handed to the shared helper, so the helper can outlive this
        // activity without holding a reference to it.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        inIt();
        getIntentData();

    }

    /**
     * Up navigation closes this screen and returns to whatever started it; the result of the
     * default handling is passed through.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_home supplies the action_home item handled below; returning true lets the menu
        // show.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the dashboard report screen. FLAG_ACTIVITY_CLEAR_TOP removes the activities above
        // an existing instance of it in the task, this one included; with no such instance a new
        // one starts on top.
        if (id == R.id.action_home) {
            Intent intentHome = new Intent(IOSupervisorEntry12Activity.this, IOMisDashboardReportActivity.class);
            intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentHome);
            return true;
        }

        // Other items, including the Up arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the caller tag and connects the five buttons to onClick. It must run after
     * setContentView, because findViewById searches that layout.
     */
    private void inIt() {
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        btnAddIrrigation = (Button) findViewById(R.id.btn_irrigation_resources);
        btnAddNonCropLand = (Button) findViewById(R.id.btn_non_crop_land);
        btnHouseOrOtherCons = (Button) findViewById(R.id.btn_house_or_others_constructions);
        btnTreesOnFarms = (Button) findViewById(R.id.btn_trees_on_farms);
        btnOthers = (Button) findViewById(R.id.btn_others);

        btnAddIrrigation.setOnClickListener(IOSupervisorEntry12Activity.this);
        btnAddNonCropLand.setOnClickListener(IOSupervisorEntry12Activity.this);
        btnHouseOrOtherCons.setOnClickListener(this);
        btnTreesOnFarms.setOnClickListener(IOSupervisorEntry12Activity.this);
        btnOthers.setOnClickListener(IOSupervisorEntry12Activity.this);

        TextView txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        // The label shows a constant string set in code, not a value read from the installed
        // package.
        txt_app_version.setText("वर्जन \n3.9.4");
    }

    /**
     * Fills the khasra header fields. For SelectedKhasraActivity it reads element 0 of the static
     * selected list, so that list must hold at least one khasra; for FilledKhasraDetailActivity it
     * reads four extras instead.
     */
    private void getIntentData() {

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        }
        // Read after both branches, so they are set whatever the caller tag is.
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
    }

    @Override
    public void onClick(View v) {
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
     * Trees-on-farms entry. Unlike the other four dialogs it leaves the area box empty instead of
     * prefilling the remaining area, saves "0.0" when the box stays empty, and requires a tree
     * count and name instead of a type choice; "count name" goes into treesName, which setDto adds
     * to the crop pattern.
     */
    public void treesOnFarmsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorEntry12Activity.this);
        // Inflated with a null root because the AlertDialog supplies the parent once setView is
        // used.
        View view = getLayoutInflater().inflate(R.layout.dialog_trees_on_land, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // Assigned before setNonCropTypePatternSpinner runs, so the type listener shows or hides
        // this dialog's area row.
        linearArea = (LinearLayout) view.findViewById(R.id.linear_area);
        Button btnDone = (Button) view.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = (EditText) view.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        EditText edtTreesCount = (EditText) view.findViewById(R.id.edt_tree_count);
        // These field assignments are read by setEnchroachmentSpinner and
        // setNonCropTypePatternSpinner, so they have to come before those calls further down.
        spinEnchroachment = (Spinner) view.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaning = (TextView) view.findViewById(R.id.txt_remaining_area);
        CardView card_enchroachment = (CardView) view.findViewById(R.id.card_enchrochment);

        // The card is shown only for the one land-type value; Done then refuses to save until the
        // encroachment details have produced encString.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            card_enchroachment.setVisibility(View.VISIBLE);
        } else {
            card_enchroachment.setVisibility(View.GONE);

        }

        String khasralistId = "";

        // Each pass overwrites the string, so it ends as only the last selected id in quotes: ids
        // A and B give 'B', and an empty list leaves "".
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasralistId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Opened from a saved khasra: the id comes from KHASRA_ID, and the remainder is total
        // minus sown, rounded to three decimals; total 1.0 and sown 0.3333 give 0.6667, shown as
        // 0.667.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = this.getIntent().getStringExtra("KHASRA_ID");
            khasralistId = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            // parseDouble throws NumberFormatException on text that is not a number, so both
            // helper results must be numeric strings.
            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);

            // Exact double comparison: any difference, even in a late decimal place, marks area as
            // available.
            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Skipped for FilledKhasraDetailActivity, so a stale selected list does not overwrite the
        // figures just set.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // One selected khasra: the same remainder calculation on that single quoted id.
            khasralistId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras: starts from the last id left by the first loop and appends every id, so
        // ids A and B give 'B','A','B'; both helpers receive this quoted, comma-separated text.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasralistId = khasralistId + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);
            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Called only after spinEnchroachment and spinCropType point at this dialog's spinners,
        // which both setup methods fill.
        setEnchroachmentSpinner();
        // An empty selection type means choosing a type never opens the pump picker; the escaped
        // header argument is passed to the helper as given.
        setNonCropTypePatternSpinner("", "12 Number", "\u092a\u095c\u0924", IsAreaAvailable);
        // The tree text is for this dialog's own save; closed unsaved, the dialog drops it, so the
        // next entry saved from another dialog does not carry it in its crop pattern.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                treesName = "";
            }
        });

        // Done reads the inputs, validates count, then name, then the encroachment details, and
        // saves along the path chosen by the caller tag.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strVariety = edtNonCrop.getText().toString();
                // An empty area becomes "0.0" before anything parses it, so trees can be saved
                // with no area entered.
                if(TextUtils.isEmpty(edtLandArea.getText()))
                {
                    strSowingLandArea ="0.0";
                }else {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                strTreesCount = edtTreesCount.getText().toString();
                // Built before validation, so a rejected press still sets it until the dismiss
                // listener clears it.
                treesName = strTreesCount + " " + strVariety;

                // The count is checked only for emptiness; any other text passes this test.
                if (strTreesCount.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया वृक्षों की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edtNonCrop.getText())) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "वृक्ष का नाम लिखें लिखें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {

                    // The caller tag selects the save path; the two tests are independent, and a
                    // tag matching neither saves nothing after validation.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea) * 1000d)) / 1000d;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        // For entries opened from FilledKhasraDetailActivity the type id is fixed
                        // here by name. On the SelectedKhasraActivity path strCropId is the type
                        // chosen in this dialog, or this same id when none was chosen.
                        strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // The total here comes from getKhasraAreaUsingMultipleKhasraIds, while the
                        // figure shown when the dialog opened came from
                        // getTotalAreaFromMultipleKhasraId.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");


                        double totalAreaInHactare = Double.parseDouble(totalArea);
                        double sowingAreaInHactare = Double.parseDouble(sowingArea);

                        double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                        // Left unrounded here, unlike the copy shown in the dialog.
                        double roundRemArea = remainingArea;

                        double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                        // Adding the remainder back to the sown area should give the
                        // rounded total. For example, with total 1.25 and sown 0.4 the remainder
                        // is 0.85, and 0.85 + 0.4 rounds to 1.25, so both sides match. The entry
                        // goes on to the limit checks and the save only when the two compare
                        // equal.
                        double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                        // Double.compare gives -1, 0 or 1, held here as a double; a non-zero
                        // result enters the empty branch below, so nothing is saved and no message
                        // appears.
                        double result = Double.compare(totalArea2, sowingArea2);

                        if (result != 0) {
                        } else {

                            // The raw entry is used for the limit checks; the three-decimal copy
                            // above is what gets saved.
                            double setEnteredValue = Double.parseDouble(strSowingLandArea);
                            // An empty result from the helper is read as nothing sown yet.
                            String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            if (getSowingArea.equalsIgnoreCase("")) {
                                getSowingArea = "0.0";
                            }

                            double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                            // The new total is rounded to five decimals: 0.1 + 0.2 gives
                            // 0.30000000000000004, and round(30000.000000000004) = 30000 makes it
                            // 0.3.
                            totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                            // With a non-negative stored area this holds only when rounding lowers
                            // the sum below the entry; stored 0 and entered 0.123454 give 0.12345,
                            // which shows the alert.
                            if (setEnteredValue > totalAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // setDto returns the helper's insert result; only a positive value
                                // counts as success and closes this screen back to its caller.
                                long result1 = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result1 > 0) {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        // Position 0 is the header; with no choice the constant trees type is
                        // looked up by name, otherwise strCropId keeps the value the spinner
                        // listener set.
                        if (spinCropType.getSelectedItemPosition() == 0) {
                            strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        }

                        // One khasra: the same area checks as above, after which the screen
                        // returns to KhasraListActivity instead of finishing.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaInHactare = Double.parseDouble(totalArea);
                            double sowingAreaInHactare = Double.parseDouble(sowingArea);

                            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                            double roundRemArea = remainingArea;

                            double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                            double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                            double result = Double.compare(totalArea2, sowingArea2);

                            if (result != 0) {
                            } else {
                                double setEnteredValue = Double.parseDouble(strSowingLandArea);
                                String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                if (getSowingArea.equalsIgnoreCase("")) {
                                    getSowingArea = "0.0";
                                }

                                double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                                totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                                if (setEnteredValue > totalAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // The raw entered value is passed, not a three-decimal copy as
                                    // on the FilledKhasraDetailActivity path, and the return value
                                    // is not read here.
                                    setDto(landRecordDto, cropDetailDto, setEnteredValue);

                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    // CLEAR_TOP brings an existing KhasraListActivity to the front
                                    // and closes the screens above it, this one included.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // Several khasras: no area checks run; one row is saved per khasra
                            // with 0.0 passed, and setDto takes each khasra's own recorded area
                            // when the type's area is mandatory.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                // The same strCropId is used for every khasra, so all rows get the
                                // same type.
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Places the dialog at the bottom of the screen and clears FLAG_DIM_BEHIND so the screen
        // behind it is not darkened.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Entry dialog built from dialog_others through a ContextThemeWrapper carrying
     * R.style.DialogAnimation. It prefills the area box with the remaining area, requires a type
     * choice, and tests the area only when the chosen type marks it as mandatory.
     */
    public void otherDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(IOSupervisorEntry12Activity.this, R.style.DialogAnimation));
        View view = getLayoutInflater().inflate(R.layout.dialog_others, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // Set before the spinner setup, so the type listener toggles this dialog's area row.
        linearArea = (LinearLayout) view.findViewById(R.id.linear_area);

        Button btnDone = (Button) view.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = (EditText) view.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) view.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaning = (TextView) view.findViewById(R.id.txt_remaining_area);
        CardView card_enchroachment = (CardView) view.findViewById(R.id.card_enchrochment);

        // Same land-type rule as in the trees dialog: the card and the encroachment requirement go
        // together.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            card_enchroachment.setVisibility(View.VISIBLE);
        } else {
            card_enchroachment.setVisibility(View.GONE);

        }

        String khasralistId = "";

        // Leaves only the last selected id, quoted, as the starting string for the branches below.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasralistId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Saved-khasra path: remaining area from the KHASRA_ID record, shown and also used as the
        // default entry.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = this.getIntent().getStringExtra("KHASRA_ID");
            khasralistId = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            // The remainder is prefilled as the default area; the user can still edit it in the
            // one-khasra cases.
            edtLandArea.setText("" + roundRemArea);
            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // One selected khasra: its remainder is shown and prefilled.
            khasralistId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras: the appended id list repeats the last id first, e.g. 'B','A','B' for A
        // and B.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasralistId = khasralistId + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);
            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);
            // The box is locked here, since the multi-khasra save in setDto uses each khasra's
            // recorded area and not this text.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Fills this dialog's encroachment spinner; its selection opens the details dialog.
        setEnchroachmentSpinner();
        // Empty selection type, so no pump picker; the escaped header argument is passed as given.
        setNonCropTypePatternSpinner("", "12 Number", "\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done collects the name, area and selected type text before validating them in
                // order.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Looked up before the type check from whatever strCropId holds, which is a value
                // from an earlier dialog, or "", when no type has been chosen in this one.
                String isareaMandate = dbHelper.getIsAreaMandate(strCropId);

                // The empty test and the header test both refuse a missing type with the same
                // message.
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (isareaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d == 0.0)) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }

                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Rounded to three decimals for saving, e.g. 0.2504 becomes 0.25.
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea) * 1000d)) / 1000d;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        // The crop record follows strCropId as set by this dialog's type spinner.
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // Total and sown area of the single khasra, read fresh at save time rather
                        // than from the figures shown when the dialog opened.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");


                        double totalAreaInHactare = Double.parseDouble(totalArea);
                        double sowingAreaInHactare = Double.parseDouble(sowingArea);

                        double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                        double roundRemArea = remainingArea;

                        double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                        double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                        // A non-zero comparison leaves the empty branch, so the press does nothing
                        // visible.
                        double result = Double.compare(totalArea2, sowingArea2);

                        if (result != 0) {
                        } else {

                            double setEnteredValue = Double.parseDouble(strSowingLandArea);
                            // Already-sown area of this khasra alone, with "" read as 0.0.
                            String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            if (getSowingArea.equalsIgnoreCase("")) {
                                getSowingArea = "0.0";
                            }

                            double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                            // Five-decimal rounding of stored plus entered area, e.g. 0.4 + 0.35 =
                            // 0.75.
                            totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                            if (setEnteredValue > totalAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Saves the three-decimal value; only a positive insert result
                                // finishes the screen.
                                long result1 = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result1 > 0) {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // Save path for entries started from the selected khasra list.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        // Single khasra: checked against its own total and sown area before
                        // saving.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaInHactare = Double.parseDouble(totalArea);
                            double sowingAreaInHactare = Double.parseDouble(sowingArea);

                            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                            double roundRemArea = remainingArea;

                            double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                            double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                            double result = Double.compare(totalArea2, sowingArea2);

                            if (result != 0) {
                            } else {
                                // The raw entry is used both for the limit checks and for saving
                                // on this path.
                                double setEnteredValue = Double.parseDouble(strSowingLandArea);
                                String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                if (getSowingArea.equalsIgnoreCase("")) {
                                    getSowingArea = "0.0";
                                }

                                double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                                // Stored plus entered area, rounded to five decimals before the
                                // limit test.
                                totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                                if (setEnteredValue > totalAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // The insert result is not read on this path; the success
                                    // toast and return to KhasraListActivity follow.
                                    setDto(landRecordDto, cropDetailDto, setEnteredValue);

                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // One row per selected khasra with 0.0 passed; setDto uses each
                            // khasra's recorded area when the type's area is mandatory.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Positions the window at the bottom and makes its background transparent so the layout's
        // own shape shows; dimming is left at the theme's setting.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Entry dialog built from dialog_construction with the same flow as otherDialog: prefilled
     * remaining area, a locked box for several khasras, a type choice, and area limits for one
     * khasra. It uses the default dialog theme and, like the trees dialog, disables dimming behind
     * the window.
     */
    public void constructionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorEntry12Activity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_construction, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // Must point at this dialog's area row before the type spinner is set up.
        linearArea = (LinearLayout) view.findViewById(R.id.linear_area);
        Button btnDone = (Button) view.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = (EditText) view.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) view.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaning = (TextView) view.findViewById(R.id.txt_remaining_area);
        CardView card_enchroachment = (CardView) view.findViewById(R.id.card_enchrochment);

        // The encroachment card shows only for the one land-type value, and then Done requires
        // encString.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            card_enchroachment.setVisibility(View.VISIBLE);
        } else {
            card_enchroachment.setVisibility(View.GONE);

        }

        String khasralistId = "";

        // Ends with only the last selected id, quoted.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasralistId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Saved-khasra path: remainder computed for the KHASRA_ID record, shown and prefilled.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = this.getIntent().getStringExtra("KHASRA_ID");
            khasralistId = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // Single khasra: remainder shown and prefilled for editing.
            khasralistId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras: combined total and sown area over the appended id list, with the box
        // made read-only.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasralistId = khasralistId + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);
            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Encroachment spinner first, then the type list for this dialog's Hindi header value.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("", "12 Number", "निर्माण", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done reads name, area and type, then validates type, mandatory area and
                // encroachment in that order.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Area-mandatory flag for whatever strCropId currently holds.
                String isareaMandate = dbHelper.getIsAreaMandate(strCropId);

                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (isareaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d == 0.0)) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }

                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Three-decimal copy of the entry used for the saved row.
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea) * 1000d)) / 1000d;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // Khasra total read at save time for the limit test.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");


                        double totalAreaInHactare = Double.parseDouble(totalArea);
                        double sowingAreaInHactare = Double.parseDouble(sowingArea);

                        double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                        double roundRemArea = remainingArea;

                        double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                        double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                        // Only an exact match lets the save go on; otherwise the press ends
                        // silently.
                        double result = Double.compare(totalArea2, sowingArea2);

                        if (result != 0) {
                        } else {

                            double setEnteredValue = Double.parseDouble(strSowingLandArea);
                            // Sown area for this khasra; an empty answer counts as 0.0.
                            String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            if (getSowingArea.equalsIgnoreCase("")) {
                                getSowingArea = "0.0";
                            }

                            double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                            totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                            if (setEnteredValue > totalAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Only a positive insert result counts as success and finishes the
                                // screen.
                                long result1 = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result1 > 0) {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        // Single selected khasra: same checks against its own area.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaInHactare = Double.parseDouble(totalArea);
                            double sowingAreaInHactare = Double.parseDouble(sowingArea);

                            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                            double roundRemArea = remainingArea;

                            double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                            double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                            double result = Double.compare(totalArea2, sowingArea2);

                            if (result != 0) {
                            } else {
                                double setEnteredValue = Double.parseDouble(strSowingLandArea);
                                String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                if (getSowingArea.equalsIgnoreCase("")) {
                                    getSowingArea = "0.0";
                                }

                                double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                                totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                                if (setEnteredValue > totalAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // Raw entry saved; the return value is not read and the screen
                                    // goes back to KhasraListActivity.
                                    setDto(landRecordDto, cropDetailDto, setEnteredValue);

                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // Several khasras: no area checks, one row per khasra.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom placement with dimming behind the window turned off.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Entry dialog built from dialog_non_crop; apart from its layout and the header value passed
     * for the type list, it follows the same steps as constructionDialog.
     */
    public void nonCropDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorEntry12Activity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_non_crop, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // Set first so the type listener can hide or show this dialog's area row.
        linearArea = (LinearLayout) view.findViewById(R.id.linear_area);

        Button btnDone = (Button) view.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = (EditText) view.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) view.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaning = (TextView) view.findViewById(R.id.txt_remaining_area);
        CardView card_enchroachment = (CardView) view.findViewById(R.id.card_enchrochment);

        // Shows the encroachment card only for the one land-type value.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            card_enchroachment.setVisibility(View.VISIBLE);
        } else {
            card_enchroachment.setVisibility(View.GONE);

        }

        String khasralistId = "";

        // Leaves the last selected id, quoted, as the starting string.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasralistId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Saved-khasra path: remaining area of the KHASRA_ID record, shown and prefilled.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = this.getIntent().getStringExtra("KHASRA_ID");
            khasralistId = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // One selected khasra: remainder shown and prefilled.
            khasralistId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras: the combined remainder is shown and the box made read-only, since
        // setDto saves each khasra's recorded area instead.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasralistId = khasralistId + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);
            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();
        // The escaped header argument is passed to the helper as given; no pump picker.
        setNonCropTypePatternSpinner("", "12 Number", "\u0905\u0915\u0943\u0937\u200d\u093f \u092f\u094b\u0917\u094d\u200d\u092f \u092d\u0942\u092e\u200d\u093f", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects the inputs before the same validation order as in constructionDialog.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Mandatory flag for the current strCropId, which may come from an earlier dialog
                // if no type has been chosen here.
                String isareaMandate = dbHelper.getIsAreaMandate(strCropId);

                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                }  else if (isareaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d == 0.0)) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Rounded to three decimals for the saved row.
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea) * 1000d)) / 1000d;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // Khasra total and sown area, read at save time.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");


                        double totalAreaInHactare = Double.parseDouble(totalArea);
                        double sowingAreaInHactare = Double.parseDouble(sowingArea);

                        double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                        double roundRemArea = remainingArea;

                        double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                        double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                        // A non-zero comparison ends the press without a message.
                        double result = Double.compare(totalArea2, sowingArea2);

                        if (result != 0) {
                        } else {

                            double setEnteredValue = Double.parseDouble(strSowingLandArea);
                            // Stored sown area for this khasra; "" becomes 0.0.
                            String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            if (getSowingArea.equalsIgnoreCase("")) {
                                getSowingArea = "0.0";
                            }

                            double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                            // Stored plus entered area, rounded to five decimals.
                            totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                            if (setEnteredValue > totalAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // A positive insert result shows success and finishes the screen.
                                long result1 = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result1 > 0) {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        // Single selected khasra: checked against its own figures.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaInHactare = Double.parseDouble(totalArea);
                            double sowingAreaInHactare = Double.parseDouble(sowingArea);

                            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                            double roundRemArea = remainingArea;

                            double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                            double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                            double result = Double.compare(totalArea2, sowingArea2);

                            if (result != 0) {
                            } else {
                                double setEnteredValue = Double.parseDouble(strSowingLandArea);
                                String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                if (getSowingArea.equalsIgnoreCase("")) {
                                    getSowingArea = "0.0";
                                }

                                double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                                totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                                if (setEnteredValue > totalAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // Raw entry saved; the return value is not read before the
                                    // success toast.
                                    setDto(landRecordDto, cropDetailDto, setEnteredValue);

                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // Several khasras: one row per khasra with each one's recorded area
                            // when the type is mandatory.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom placement without dimming behind the window.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Irrigation entry built from dialog_irrigation. Choosing a type opens the pump picker in
     * setPump; Done requires a type, a pump choice, a mandatory area when the type needs one, a
     * count other than "0" or "00" and, for the one land type, encroachment details, then stores
     * them as irrigationResource.
     */
    public void irregationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorEntry12Activity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_irrigation, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        Button btnDone = (Button) view.findViewById(R.id.btn_irrigation_resources);
        // Set before the spinner setup so this dialog's area row is the one toggled.
        linearArea = (LinearLayout) view.findViewById(R.id.linear_area);

        EditText edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);

        EditText edtIrrigationResource = (EditText) view.findViewById(R.id.edt_resource_count);
        // Kept in fields because setPump writes the chosen pumps into them after this method
        // returns.
        txtPumps = (TextView) view.findViewById(R.id.txt_pumps);
        txtPumpsText = (TextView) view.findViewById(R.id.txt_pump_text);

        spinEnchroachment = (Spinner) view.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) view.findViewById(R.id.spin_crop_type);
        TextView txt_remaning = (TextView) view.findViewById(R.id.txt_remaining_area);
        CardView card_enchroachment = (CardView) view.findViewById(R.id.card_enchrochment);

        // Same land-type rule: the card shows and Done requires encString.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            card_enchroachment.setVisibility(View.VISIBLE);
        } else {
            card_enchroachment.setVisibility(View.GONE);

        }

        String khasralistId = "";

        // Leaves only the last selected id, quoted.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasralistId = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Saved-khasra path: remainder of the KHASRA_ID record, shown and prefilled.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = this.getIntent().getStringExtra("KHASRA_ID");
            khasralistId = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // One selected khasra: remainder shown and prefilled.
            khasralistId = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);

            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);

            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras: combined figures for the appended id list; the box is made read-only.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasralistId = khasralistId + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasralistId);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasralistId);


            double totalAreaInHactare = Double.parseDouble(totalArea);
            double sowingAreaInHactare = Double.parseDouble(sowingArea);
            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
            double roundRemArea = Math.round(remainingArea * 1000d) / 1000d;

            txt_remaning.setText("" + roundRemArea);
            edtLandArea.setText("" + roundRemArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (totalAreaInHactare == sowingAreaInHactare) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();
        // "Pump" makes the type listener open setPump once a type is chosen.
        setNonCropTypePatternSpinner("Pump", "12 Number", "सिंचाई के साधन", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strSowingLandArea = edtLandArea.getText().toString();
                // Either the joined pump names or the neutral button's constant text; both pass
                // the non-empty test below.
                strPumps = txtPumps.getText().toString();
                String irrigationResources = edtIrrigationResource.getText().toString();
                strIrrigationResource = spinCropType.getSelectedItem().toString();
                // Mandatory flag for whatever strCropId holds at the press.
                String isareaMandate = dbHelper.getIsAreaMandate(strCropId);

                // The empty test and the header test both refuse a missing irrigation type.
                if (strIrrigationResource.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strIrrigationResource.equalsIgnoreCase("साधन चुने")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strPumps.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                } else if (isareaMandate.equalsIgnoreCase("Y") && (strSowingLandArea.equalsIgnoreCase("") || Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d == 0.0)) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (irrigationResources.equalsIgnoreCase("0")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else if (irrigationResources.equalsIgnoreCase("00")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Stored as type#pumps#count: type T, pumps P1,P2 and count 3 give T#P1,P2#3,
                    // with the pump part keeping its own commas.
                    irrigationResource = strIrrigationResource + "#" + strPumps + "#" + irrigationResources;
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Three-decimal copy of the entry for the saved row.
                        roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(strSowingLandArea) * 1000d)) / 1000d;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // Khasra total and sown area, read at save time.
                        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");


                        double totalAreaInHactare = Double.parseDouble(totalArea);
                        double sowingAreaInHactare = Double.parseDouble(sowingArea);

                        double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                        double roundRemArea = remainingArea;

                        double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                        double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                        // Only an exact match between the rounded total and the recomputed sum
                        // lets the save continue.
                        double result = Double.compare(totalArea2, sowingArea2);

                        if (result != 0) {
                        } else {

                            double setEnteredValue = Double.parseDouble(strSowingLandArea);
                            // Stored sown area for this khasra; "" is read as 0.0.
                            String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            if (getSowingArea.equalsIgnoreCase("")) {
                                getSowingArea = "0.0";
                            }

                            double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                            totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                            // Stored plus entered area, rounded to five decimals.
                            totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                            if (setEnteredValue > totalAreaSowedInKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // A positive insert result shows success and finishes the screen.
                                long result1 = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (result1 > 0) {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        // Single selected khasra: checked against its own figures.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                            double totalAreaInHactare = Double.parseDouble(totalArea);
                            double sowingAreaInHactare = Double.parseDouble(sowingArea);

                            double remainingArea = (totalAreaInHactare - sowingAreaInHactare);
                            double roundRemArea = remainingArea;

                            double totalArea2 = Math.round((totalAreaInHactare * 1000d)) / 1000d;
                            double sowingArea2 = Math.round(((roundRemArea + sowingAreaInHactare) * 1000d)) / 1000d;

                            double result = Double.compare(totalArea2, sowingArea2);

                            if (result != 0) {
                            } else {
                                double setEnteredValue = Double.parseDouble(strSowingLandArea);
                                String getSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                if (getSowingArea.equalsIgnoreCase("")) {
                                    getSowingArea = "0.0";
                                }

                                double totalAreaSowedInKhasra = Double.parseDouble(getSowingArea);

                                totalAreaSowedInKhasra = totalAreaSowedInKhasra + setEnteredValue;

                                totalAreaSowedInKhasra = Math.round((totalAreaSowedInKhasra * 100000d)) / 100000d;

                                if (setEnteredValue > totalAreaSowedInKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (totalAreaSowedInKhasra > Double.parseDouble(totalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {

                                    // Raw entry saved; the return value is not read before the
                                    // success toast.
                                    setDto(landRecordDto, cropDetailDto, setEnteredValue);

                                    Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // Several khasras: one row each, all sharing the same
                            // irrigationResource text.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0.0);
                            }

                            Toast.makeText(IOSupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom placement without dimming behind the window.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Shows a message with one button; setCancelable(false) keeps back and outside touches from
     * closing it, so the button is the way out. It uses the androidx AlertDialog, while the entry
     * dialogs use the platform one.
     */
    public void showAlert(String alertMsg) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(IOSupervisorEntry12Activity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills spinCropType with a header item followed by the names returned by
     * get12NoTypesRiktBhumi, and on each real choice maps the name back to its id in strCropId.
     * The area row is hidden when that type's mandatory flag is "N" and shown for any other value;
     * with selectionType "Pump" the pump picker opens.
     */
    private void setNonCropTypePatternSpinner(String selectionType, String categoryFor, String headerName, final boolean IsAreaAvailable) {
        //RIKTBHUMI

        final ArrayAdapter patternSpinAdapter = new ArrayAdapter(IOSupervisorEntry12Activity.this, android.R.layout.simple_spinner_dropdown_item);
        patternSpinAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();

        final HashMap<String, String> mList = dbHelper.get12NoTypesRiktBhumi(categoryFor, headerName,IsAreaAvailable);

        // Items follow the HashMap's iteration order, which is not defined, so the list order can
        // differ from the order the helper read them in.
        patternSpinAdapter.addAll(mList.values());
        spinCropType.setAdapter(patternSpinAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header; picking it again leaves strCropId and the area row as
                // they were.
                if (i != 0) {
                    String pattern = spinCropType.getSelectedItem().toString();

                    final List<Object> keys = FilledKhasraDetailActivity.getKeysFromValue(mList, pattern);
                    // If two ids share the same name, the first key returned by getKeysFromValue
                    // is the one used.
                    strCropId = keys.get(0).toString();

                    String ismandate = dbHelper.getIsAreaMandate(strCropId);

                    // Only "N" hides the row; "Y", "" or any other value shows it.
                    if (ismandate.equalsIgnoreCase("N")) {
                        linearArea.setVisibility(View.GONE);
                    } else {
                        linearArea.setVisibility(View.VISIBLE);
                    }


                    if (selectionType.equalsIgnoreCase("Pump")) {
                        ArrayList<String> pumpList = new ArrayList<>();

                        // Pump names come fresh from the helper on every choice, so the picker
                        // reopens each time a type is picked.
                        ArrayList<CropDetailDto> iriigationPumpList = dbHelper.getIrrigationPumps();

                        for (CropDetailDto dto : iriigationPumpList)
                            pumpList.add(dto.getCropnameh());

                        setPump(pumpList);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills spinCropType from getNonCropType: each returned string is split on commas and every
     * piece becomes its own item after the header, so "A,B" and "C" give header, A, B, C. No
     * selection listener is attached here.
     */
    private void setNonCropTypeSpinner(String categoryFor) {
        final ArrayAdapter patternSpinAdapter = new ArrayAdapter(IOSupervisorEntry12Activity.this, android.R.layout.simple_spinner_dropdown_item);
        patternSpinAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();

        final ArrayList<String> mList = dbHelper.getNonCropType(categoryFor);

        for (int i = 0; i < mList.size(); i++) {
            String list[] = mList.get(i).split(",");

            for (int j = 0; j < list.length; j++) {
                // addAll with a single piece adds just that one item.
                patternSpinAdapter.addAll(list[j]);
            }
        }
        spinCropType.setAdapter(patternSpinAdapter);
    }

    /**
     * Fills spinIrrigationResources with the Hindi names of the helper's irrigation resources
     * behind a header item; choosing any item after the header opens the pump picker with a fresh
     * pump list.
     */
    private void setIrrigationResources() {
        ArrayAdapter cropIrrigationAdapter = new ArrayAdapter(IOSupervisorEntry12Activity.this, android.R.layout.simple_spinner_dropdown_item);
        cropIrrigationAdapter.add("साधन चुने");
        cropDto = new CropDetailDto();

        final ArrayList<String> mList = new ArrayList<>();

        ArrayList<CropDetailDto> irrigationResourceList = dbHelper.getIrrigatioResource();

        for (CropDetailDto dto : irrigationResourceList)
            mList.add(dto.getCropnameh());

        cropIrrigationAdapter.addAll(mList);
        spinIrrigationResources.setAdapter(cropIrrigationAdapter);
        spinIrrigationResources.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {

                    String resourcemName = spinIrrigationResources.getSelectedItem().toString();
                    strCropId = mList.get(i);

                    ArrayList<String> pumpList = new ArrayList<>();

                    ArrayList<CropDetailDto> iriigationPumpList = dbHelper.getIrrigationPumps();

                    for (CropDetailDto dto : iriigationPumpList)
                        pumpList.add(dto.getCropnameh());

                    setPump(pumpList);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows a multiple-choice list of pump names, all unchecked, and writes the checked names,
     * joined with commas, into txtPumps and pumpResource when the positive button is pressed. The
     * neutral button instead writes a constant text. show() does not wait for an answer, so the
     * value returned is whatever pumpResource held before this dialog is answered.
     */
    private String setPump(final ArrayList<String> pumpList) {

        ArrayList mSelectedItems = new ArrayList();
        // Cleared first so a new choice does not append to the previous one.
        txtPumps.setText("");

        CharSequence[] items = pumpList.toArray(new CharSequence[pumpList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorEntry12Activity.this);

        // Checked states live in this array; the multi-choice callback updates it and the positive
        // button reads it.
        final boolean[] falseList = new boolean[pumpList.size()];

        for (int i = 0; i < pumpList.size(); i++) {
            falseList[i] = false;
        }

        builder.setMultiChoiceItems(items, falseList, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                falseList[which] = isChecked;
            }

        });


        // Not cancelable, so the user has to answer with one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle("सिंचाई पंप के प्रकार चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < falseList.length; i++) {
                    if (falseList[i]) {
                        // Each checked name is logged at error level.
                        Log.e("checked item ", pumpList.get(i));
                        txtPumps.setVisibility(View.VISIBLE);
                        txtPumpsText.setVisibility(View.VISIBLE);
                        String str = pumpList.get(i);
                        // Appends "name," for each checked entry, in list order.
                        txtPumps.setText("" + txtPumps.getText().toString() + pumpList.get(i) + ",");
                    }
                }

                // Drops one trailing comma: checking A and C gives "A,C," and then "A,C".
                String newString = txtPumps.getText().toString().replaceAll(",$", "");
                txtPumps.setText("");
                txtPumps.setText(newString);
                pumpResource = "";
                pumpResource = newString;

                // With nothing checked the text stays empty, a toast asks for a choice, and the
                // irrigation Done handler will refuse to save.
                if (txtPumps.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                }


            }
        });
        // The constant text written here is non-empty, so it passes the pump check in the
        // irrigation Done handler.
        builder.setNeutralButton("उपलब्ध नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtPumps.setText("");
                txtPumps.setText("उपलब्ध नहीं");
            }
        });

        builder.create().show();


        return pumpResource;
    }

    /**
     * Builds one SavedCropDto from the crop record, the khasra's land record and the screen's
     * shared fields, and returns the row id or result from insertAddedRecord. The area field
     * depends on the caller tag, the number of selected khasras and whether the type's area is
     * mandatory.
     */
    private long setDto(LandRecordDto recordDto, CropDetailDto cropDetailDto, double setAreaInhect) {

        // Mandatory flag for the type being saved; "Y" keeps an area, anything else stores
        // "0.000".
        String ismandate = dbHelper.getIsAreaMandate(strCropId);

        SavedCropDto dto = new SavedCropDto();

        dto.setCropid(strCropId);
        dto.setCropname(cropDetailDto.getCropnameh());
        dto.setCroptype(cropDetailDto.getCroptype());
        dto.setCropcategory(cropDetailDto.getCropcategory());
        // A non-empty treesName is added in brackets: pattern P with "5 X" becomes "P(5 X)".
        if (!treesName.equalsIgnoreCase("")) {
            dto.setCroppattern(cropDetailDto.getCroppattern() + "(" + treesName + ")");
        } else {
            dto.setCroppattern(cropDetailDto.getCroppattern());
        }
        // Every row from this screen gets sowing sequence "1" and mix ratio "0-0-0".
        dto.setCropsowingseq("1");
        dto.setMixcropratio("0-0-0");

        // The area is written as setAreaInhect + "", which is Double.toString: 0.25 gives "0.25",
        // and values below 0.001 print in exponent form, e.g. 0.0005 gives "5.0E-4".
        if (ACTIVITY.equalsIgnoreCase("AddedCropListActivity")) {
            if (ismandate.equalsIgnoreCase("Y")) {
                dto.setAreainhact(setAreaInhect + "");
            } else {
                dto.setAreainhact("0.000");
            }
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            if (ismandate.equalsIgnoreCase("Y")) {
                dto.setAreainhact(setAreaInhect + "");
            } else {
                dto.setAreainhact("0.000");
            }
        }

        // For a single selected khasra the passed value is used; with several, this block leaves
        // the area to the next one.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") || ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                if (ismandate.equalsIgnoreCase("Y")) {
                    dto.setAreainhact(setAreaInhect + "");
                } else {
                    dto.setAreainhact("0.000");
                }
            }
        }

        // Several selected khasras: the khasra's recorded area is saved when mandatory, so the 0.0
        // passed by the callers is not used.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                if (ismandate.equalsIgnoreCase("Y")) {
                    dto.setAreainhact(recordDto.getArea());
                } else {
                    dto.setAreainhact("0.000");
                }
            }
        }

        // Location codes, holder and khasra details are copied from the land record as the helper
        // returned them.
        dto.setDistrorcode(recordDto.getDistrictCode());
        dto.setTehrorcode(recordDto.getTehsilCode());
        dto.setRicirclecode(recordDto.getRiCircleCode());
        dto.setHalkanumber(recordDto.getHalkaNumber());
        dto.setVillrorcode(recordDto.getVillcode());
        dto.setBhucode(recordDto.getBhuCode());
        dto.setFname(recordDto.getLandHolderName());
        dto.setFlandrecordid(recordDto.getLandHolderId());
        dto.setFkhasarano(recordDto.getKhasraNumber());
        dto.setFkhasaraarea(recordDto.getArea() + "");
        dto.setSeason("");
        dto.setFaddress("");
        // TextUtils.isEmpty treats null as empty, so the second SIM's IMEI is used when the first
        // is null or "".
        dto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        // New rows start as not uploaded and not OTP-verified, with empty season, address, sitr id
        // and source ip.
        dto.setIsupload("No");
        dto.setSitr_id("");
        dto.setSowingmethod(strSowingMethod);
        dto.setVeriety(strVariety);
        // One generated id is used as both the unique crop id and the unique sub-crop id.
        String sowingUniId = Utility.generatedCropUniqueId(strCropId);
        dto.setUniquecropid(sowingUniId);
        dto.setUniquesubcropid(sowingUniId);
        dto.setKhasraid(recordDto.getKhasraid());
        dto.setIrrigationsystem(irrigationResource);
        dto.setSource_ip("");
        dto.setIs_otp_verify("No");

        // Registration details supply the mobile number and the user type mapped below.
        RegistrationDto registration = dbHelper.getRegistrationDetail();

        dto.setPmobileno(registration.getUsermobile() + "");
        dto.setKhasraorder(recordDto.getKhasraorder());
        dto.setLandtype(recordDto.getLandtype());
        dto.setCropsowingmonth(strSowingMonth);
        dto.setCropsowingyear(strSowingYear);
        // Coordinates are stored as "0.0" for every row from this screen.
        dto.setLatitude("0.0");
        dto.setLongitude("0.0");

        // Encroachment values are whatever the details dialog last stored, or empty if it was
        // never saved on this screen.
        dto.setEnchroachment(strEnchroachment);
        dto.setEncname(encName);
        dto.setEncfatherName(encFatherName);
        dto.setEncaddress(encAddress);
        dto.setEncdetail(encDetail);

        // "PATWARI" and "LOCALUSER" match regardless of case, but contains("Tehsildar") is
        // case-sensitive: "Naib Tehsildar" gives T, "tehsildar" gives S; any other type gives S.
        if (registration.getUsertype().equalsIgnoreCase("PATWARI")) {
            dto.setIntroducedby("P");
        } else if (registration.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            dto.setIntroducedby("L");
        } else if (registration.getUsertype().contains("Tehsildar")) {
            dto.setIntroducedby("T");
        } else {
            dto.setIntroducedby("S");
        }

        return dbHelper.insertAddedRecord(dto, "");
    }

    /**
     * Fills spinEnchroachment with a header and the use names from getEnchroachmentList; choosing
     * a real use stores it in strEnchroachment and opens the details dialog. Exceptions while
     * wiring or handling a choice are printed and otherwise ignored.
     */
    private void setEnchroachmentSpinner() {

        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(IOSupervisorEntry12Activity.this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");

        // Both arguments are constant strings naming the category and header the helper filters
        // on.
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");

        for (CropDetailDto cDTo : mList)
            cropEnchroachmentAdapter.addAll(cDTo.getCropnameh());

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the header, so choosing it opens nothing.
                    if (i != 0) {
                        try {
                            String enchroachment = (String) cropEnchroachmentAdapter.getItem(i);
                            strEnchroachment = enchroachment;
                            // mList is offset by one because the adapter's position 0 is the
                            // header item.
                            String enchrocahmntCode = mList.get(i - 1).getCropid();

                            showEnchroachmentDialog(strEnchroachment);


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }




    }

    /**
     * Collects name, father or husband name, address and detail for the chosen use in a titleless
     * dialog that opens and closes with a circular reveal. Save requires all four in order; on
     * success it joins them into encString and closes.
     */
    public void showEnchroachmentDialog(final String mEnchroachment) {

        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        // requestWindowFeature has to run before setContentView, which would otherwise throw.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView txtLabel = (TextView) dialogView.findViewById(R.id.txt_remaining_area);
        txtLabel.setText("" + mEnchroachment);
        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText) dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText) dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText) dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The four fields are overwritten on every press, even one the checks below then
                // refuse.
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();

                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorEntry12Activity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // Joined with '#': use U with N, F, A and D gives U#N#F#A#D.
                    encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" + encDetail;
                    dialog.cancel();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs once the window is shown, when the view can be animated open.
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is consumed and routed through the closing animation, which dismisses the
                // dialog when it ends; other keys keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        // Transparent window background so only the layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Animates the details dialog's R.id.dialog view with a circular reveal: b true grows it from
     * radius 0, b false shrinks it to 0 and then dismisses the dialog, which may be null when b is
     * true.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The end radius is the view's diagonal, e.g. 300 by 400 px gives 500, enough to cover it
        // from any center inside it.
        int endRadius = (int) Math.hypot(w, h);

        // The center is the encroachment spinner's horizontal middle and a point 56 px below its
        // bottom edge, taken from the spinner's position within its own parent.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;


        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            // Made visible as the opening animation starts, so it grows into view.
            view.setVisibility(View.VISIBLE);
            // Both directions run for 700 ms.
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Dismissed only after the shrinking animation ends, then hidden so it does
                    // not flash back at full size.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();

        }
    }


}
