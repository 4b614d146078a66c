/*
 * Records a non-crop entry against one or more land records (khasra rows) and stores it as a
 * saved-crop row through DatabaseHelper. Each of five buttons opens a bottom dialog with its own
 * layout. The dialog works out the area still free on the selected khasra, fills a type spinner
 * from the database and, on save, checks the entered area before setDto builds and inserts a
 * SavedCropDto. The ACTIVITY extra names the calling screen, and the khasra list comes from the
 * static KhasraListAdapter.selectedList, so the add, edit and multi-selection branches all read
 * that shared state. A location from the inherited location helpers and a photo path returned by
 * CameraCropCaptureActivity are kept in fields and copied into whichever record is saved next.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Most working state lives in mutable fields that all five dialogs share. strCropId, strVariety,
 * irrigationResource, treesName, pictureImagePath, the encroachment fields and the location fields
 * are read by setDto exactly as they stand when a save runs. A value set while one dialog was open
 * can therefore carry into a later save from another dialog unless something resets it. Only
 * pictureImagePath (in onClick) and treesName (after the trees save) are reset in the code shown.
 */
public class Entry12Activity extends BaseActivity implements View.OnClickListener {

    /**
     * The five entry buttons. inIt points each one at this activity's onClick, which switches on
     * the view id to open the matching dialog.
     */
    Button btnAddIrrigation, btnAddNonCropLand, btnHouseOrOtherCons, btnTreesOnFarms, btnOthers;
    /**
     * Tree count and tree name joined by a space. Only the trees dialog's save sets it. When it is
     * non-empty, setDto appends it in brackets to the crop pattern. For example, count "5" and
     * name "X" with stored pattern P give the pattern "P(5 X)".
     */
    public String treesName = "";
    /**
     * Name of the calling screen, read from the ACTIVITY extra in inIt. Every method compares it
     * case-insensitively to pick the area queries, the save branch and what happens after a save.
     * If the extra is missing the field is null, and the first equalsIgnoreCase call in
     * getIntentData would throw a NullPointerException.
     */
    String ACTIVITY = "";
    String strFarmerName = "";
    /**
     * Id of the chosen non-crop type. The type spinner's listener sets it, and so does the fixed
     * name lookup in the trees save for the filled and edit paths. The area-mandate lookups,
     * setDto, the unique id and the captured image name all read it.
     */
    String strCropId = "";
    String strKhasraNumber = "";
    /**
     * Not assigned anywhere in this class, so setDto copies the empty initial value into the
     * sowing month. The same holds for strSowingYear and strSowingMethod.
     */
    String strSowingMonth = "";
    String strSowingYear = "";
    /**
     * Built only by the irrigation save as resource#pumps#count, and written by setDto into the
     * record's irrigation-system field. Saves from the other dialogs pass along whatever value it
     * last held, which is empty until an irrigation save has run.
     */
    String irrigationResource = "";
    String strTreesCount = "";
    /**
     * Raw text of the area box in the open dialog. The camera handlers and the save handlers copy
     * it here and parse it as a double. The trees save replaces an empty box with "0.0", and the
     * camera intent sends this text as CROP_AREA.
     */
    String strSowingLandArea = "";
    String strSowingMethod = "";
    String strKhasraArea = "";
    String strCropType = "";
    /**
     * Set once by getIntentData and not changed afterwards. The already-sown lookups in every save
     * path and in isAreaFilledWrong use this field. The separately named strKhasraId is reassigned
     * by each dialog and on each pass of the multi-khasra loops.
     */
    String strKhasraID = "";
    /**
     * Free text from the dialog's name box. setDto stores it as the variety, and the trees save
     * also folds it into treesName.
     */
    String strVariety = "";
    /**
     * Text of the type spinner's selection at the moment the irrigation save runs. It forms the
     * first part of irrigationResource.
     */
    String strIrrigationResource = "";
    /**
     * Pump text shown in txtPumps when the irrigation save runs. It is either the comma-joined
     * list built by setPump or the fixed text from that dialog's neutral button.
     */
    String strPumps = "";
    String strLandType = "";
    /**
     * The entered area rounded to three decimals, which the filled and edit save paths pass to
     * setDto. For example, 0.12345 times 1000 is 123.45, Math.round gives 123, and the stored
     * value is 0.123.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * Comma-joined pump names, written only by setPump's positive button after the trailing comma
     * has been removed.
     */
    String pumpResource = "";
    /**
     * Khasra id for the current dialog or loop pass. It is taken from the KHASRA_ID extra in the
     * filled and edit paths, or from selectedList in the selection paths.
     */
    String strKhasraId = "";
    /**
     * False when the khasra's total area equals its already-sown total, compared with exact double
     * equality; otherwise true. It is passed to get12NoTypesRiktBhumi so the type list can depend
     * on whether any area is left. Each dialog recomputes it before the spinner is filled.
     */
    boolean IsAreaAvailable = false;
    /**
     * Encroacher details typed into showEnchroachmentDialog. setDto copies them into the record as
     * they stand, so they stay empty until that dialog has been saved once.
     */
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    /**
     * Latitude and longitude of the last non-mock fix from getUserLocation. setDto writes "0.0"
     * for both when no fix has arrived yet.
     */
    private String strLatitude = "";
    private String strLongitude = "";
    /**
     * Coordinates returned with the captured photo under LAT_COOR and LONG_COOR. They are stored
     * here and kept separate from the location fix above.
     */
    private String strCurrentLatitude = "";
    private String strCurrentLongitude = "";
    /**
     * Text of the encroachment spinner's current choice. setDto copies it, and
     * showEnchroachmentDialog puts it at the start of encString.
     */
    String strEnchroachment = "";
    /**
     * The encroachment choice and the four encroacher fields joined with "#", built when the
     * encroachment form is saved.
     */
    String encString = "";
    /**
     * File name of the photo returned by the camera screen, which setDto attaches when it is
     * non-empty. onClick clears it each time a dialog is opened, so only a photo taken in the
     * current dialog is attached to its save.
     */
    private String pictureImagePath = "";
    /**
     * Request code for the camera screen. onActivityResult handles a result only when it carries
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Shared database helper, taken once in onCreate from DatabaseHelper.getInstance with the
     * application context.
     */
    DatabaseHelper dbHelper;
    /**
     * Area row of the dialog opened most recently. Each dialog reassigns it before building the
     * spinner, and the type spinner hides it when the chosen type does not require an area.
     */
    LinearLayout linearArea;
    /**
     * Pump text views in the irrigation dialog. setPump writes the chosen pumps into txtPumps and
     * makes both views visible once a pump is checked.
     */
    TextView txtPumps, txtPumpsText;
    Intent intent;
    /**
     * The encroachment and type spinners are reassigned by every dialog. Listeners and saves
     * therefore always act on the spinners of the dialog opened last.
     */
    Spinner spinIrrigationResources, spinEnchroachment, spinCropType;
    CropDetailDto cropDto;
    private String villageName;
    String totalAreaOfSelectedKhasra;

    /**
     * The layout must be set before inIt looks up the buttons. inIt must then run before
     * getIntentData, because getIntentData branches on ACTIVITY, which inIt reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_12_number);
        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        inIt();
        getIntentData();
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
        if (item.getItemId() == R.id.action_home) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboardIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads ACTIVITY, hooks all five buttons to onClick and writes a fixed label into the version
     * text view.
     */
    private void inIt() {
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
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n5.0.3");
    }

    /**
     * Loads the khasra id, holder name, area and khasra number for the three screens handled here.
     * The selection screen provides them through the first item of the static selectedList, and
     * the filled and edit screens provide them as intent extras. For any other ACTIVITY value
     * these fields keep their empty initial values. The village name and land type are read
     * whichever screen called.
     */
    private void getIntentData() {
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // Requires selectedList to hold at least one item when the caller is the selection
            // screen; an empty list throws IndexOutOfBoundsException here, during onCreate.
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
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        }
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        pictureImagePath = "";
        switch (id) {
            case R.id.btn_irrigation_resources:
                irregationDialog();
                break;

            case R.id.btn_non_crop_land:
                nonCropDialog();
                break;

            case R.id.btn_house_or_others_constructions:
                constructionDialog();
                break;

            case R.id.btn_trees_on_farms:
                treesOnFarmsDialog();
                break;

            case R.id.btn_others:
                otherDialog();
                break;
        }
    }

    /**
     * Builds and shows the trees dialog. The dialog shows the area left on the khasra, fills the
     * type and encroachment spinners, and on save requires a tree count and a tree name. It then
     * takes the same add, edit or multi-selection branches as the other dialogs. Unlike the
     * others, this dialog's save accepts an empty area box, and its filled and edit paths look up
     * the crop id by a fixed name instead of taking it from the spinner.
     */
    public void treesOnFarmsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertView = this.getLayoutInflater().inflate(R.layout.dialog_trees_on_land, null);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        linearArea = alertView.findViewById(R.id.linear_area);
        Button btnSave = alertView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = alertView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = alertView.findViewById(R.id.edt_land_area);
        final EditText edtTreesCount = alertView.findViewById(R.id.edt_tree_count);
        spinEnchroachment = alertView.findViewById(R.id.spin_enchroacment);
        spinCropType = alertView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = alertView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = alertView.findViewById(R.id.card_enchrochment);
        ImageView imgCaptureFellow = alertView.findViewById(R.id.btn_capture_img_fellow);
        // This camera handler only copies the area text and opens the camera with a fixed crop
        // name. It skips the type, zero-area and isAreaFilledWrong checks that the other dialogs
        // run before taking a photo.
        imgCaptureFellow.setOnClickListener(view -> {
            strSowingLandArea = edtLandArea.getText().toString();
            initiateCamera("\u092e\u0947\u0921 \u0906\u0926\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
        });
        // Each pass overwrites the string, so only the last selected id remains, quoted. A single
        // selected id K1 gives 'K1'. The branches below rebuild the string for their own case.
        String listOfKhasra = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // In the filled path the remaining area is the khasra total minus the area already sown,
        // rounded to three decimals. For example, 1.5 minus 0.4 gives 1.0999999999999999 in double
        // arithmetic; times 1000 this rounds to 1100, so 1.1 is shown. A zero remainder marks the
        // khasra as having no area left.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            txtRemainingArea.setText("" + Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0);
            // Exact equality of the two parsed totals sets the flag false. Any difference, even in
            // the last bit, counts as area still available.
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // The edit path differs from the filled path only in using the Edit variant of the
        // sown-area query.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double caluclateTotalArea = Double.parseDouble(totalArea);
            txtRemainingArea.setText("" + Math.round((totalSowingAreaInKhasra - caluclateTotalArea) * 1000.0) / 1000.0);
            if (totalSowingAreaInKhasra == caluclateTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // This block runs whatever ACTIVITY is. Whenever selectedList holds exactly one item, it
        // overwrites the remaining-area text and IsAreaAvailable computed by the branches above,
        // using that item's id.
        if (KhasraListAdapter.selectedList.size() == 1) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            txtRemainingArea.setText("" + Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // With several selections, each quoted id is appended after a comma to the string left by
        // the first loop. The multi-khasra total and sown-area queries then receive that list as
        // one string.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                String tempKhasra = ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                listOfKhasra = listOfKhasra + tempKhasra;
            }
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            txtRemainingArea.setText("" + Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Both spinners are filled only after IsAreaAvailable is final, because the flag is passed
        // into the type query. The trees dialog uses a fixed category string and an empty
        // selectType, so choosing a type never opens the pump picker.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("", "12 Number", "\u092a\u095c\u0924", IsAreaAvailable);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name box and count box are read on every tap, so corrections made after a
                // refused save are picked up the next time.
                strVariety = edtNonCrop.getText().toString();
                strTreesCount = edtTreesCount.getText().toString();
                treesName = strTreesCount + " " + strVariety;
                // An empty area box is saved as "0.0" instead of being refused, because the trees
                // dialog does not require an area.
                if (TextUtils.isEmpty(edtLandArea.getText())) {
                    strSowingLandArea = "0.0";
                } else {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                // The count is checked first and then the name; an empty value in either shows a
                // prompt and stops the save.
                if (strTreesCount.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया वृक्षों की संख्या लिखें",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edtNonCrop.getText())) {
                    Toast.makeText(Entry12Activity.this, "वृक्ष का नाम लिखें लिखें",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Adds an entry to a khasra opened from the filled-details screen. The khasra
                    // id comes from the intent, and after a successful insert this screen
                    // finishes.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Computed before any check, so it holds this entry's rounded area even
                        // when a check below refuses the save.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        // The crop name keys contain zero-width joiners as stored in the database
                        strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        // The full crop record for the id just looked up supplies the name, type,
                        // category and pattern that setDto copies.
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        // khasraArea is the khasra's recorded area and strTotalSavedArea is the
                        // area already saved against it. Both come back as strings and are parsed
                        // directly, so a non-numeric result throws NumberFormatException.
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        // Compares the recorded area rounded to three decimals with (recorded
                        // minus saved plus saved), rounded the same way. For example, recorded
                        // 1.2345 and saved 0.5: both sides become round(1234.5)/1000, which is
                        // 1.235, so compare is 0. When the two sides differ, the branch below is
                        // skipped and nothing is saved or shown.
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            // The already-sown total is looked up by strKhasraID from
                            // getIntentData, not by strKhasraId from the intent here. The empty
                            // second argument selects the add mode of the query; the edit path
                            // passes "edit".
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            // Adds the entered area to the already-sown total (treating an empty
                            // result as 0.0) and rounds to five decimals. For example, 0.75
                            // already sown plus 0.25 entered gives 1.0. If the khasra's area is
                            // 0.9, the second check below refuses the save.
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            // This first branch fires only when the five-decimal sum is smaller
                            // than the entered area, which needs a negative sown total or rounding
                            // at the fifth decimal. Either branch shows the same non-cancelable
                            // alert and saves nothing.
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // setDto returns the value from insertAddedRecord. Only a value
                                // above zero counts as success, shows the success toast and
                                // finishes this screen; otherwise the error toast is shown and the
                                // dialog stays open.
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // The edit path repeats the filled path, but it reads the saved total and the
                    // already-sown total through the edit-mode queries, so the figures come from
                    // that edit-mode lookup.
                    if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");

                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // Adds an entry from the khasra selection screen. One selected khasra goes
                    // through the same area checks; several selected khasras get one record each
                    // without any area check.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            // strCropId is not looked up again here. It holds whatever the type
                            // spinner or an earlier save last set, so the trees entry takes the id
                            // chosen in this dialog's type spinner.
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                            double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                            double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                            int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                            if (compare == 0) {
                                double totalSownArea = Double.parseDouble(strSowingLandArea);
                                String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                                if (totalSownArea > strfullyAlreadySowedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // Passes the unrounded entered area. Unlike the filled and
                                    // edit paths, this branch shows the success toast and returns
                                    // to KhasraListActivity without looking at setDto's result.
                                    setDto(landRecordDto, cropDetailDto, totalSownArea);
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // Returns to KhasraListActivity with the village name.
                                    // FLAG_ACTIVITY_CLEAR_TOP finishes the screens above it if it
                                    // is already in the task, so this screen and the selection
                                    // screen are closed.
                                    Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // One record per selected khasra, each loading its own land record.
                            // The area argument is 0 because setDto takes each khasra's full
                            // recorded area in this case when area is mandatory. No area check
                            // runs before these inserts.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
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

        // The dialog is anchored to the bottom of the screen with background dimming switched off.
        // The window parameters are changed after create and before show, so they apply when the
        // dialog first appears.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }


    /**
     * Same flow as the trees dialog, with these differences. The builder is themed through a
     * ContextThemeWrapper, and the area box is prefilled with the remaining area. The save
     * requires a type choice and a non-zero area when the type requires one, and instead of the
     * name checks it reads the crop id from the spinner. The multi-selection case locks the area
     * box.
     */
    public void otherDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogAnimation));

        View alertView = this.getLayoutInflater().inflate(R.layout.dialog_others, null);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        linearArea = alertView.findViewById(R.id.linear_area);
        Button btnSave = alertView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = alertView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = alertView.findViewById(R.id.edt_land_area);
        spinEnchroachment = alertView.findViewById(R.id.spin_enchroacment);
        spinCropType = alertView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = alertView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = alertView.findViewById(R.id.card_enchrochment);
        ImageView imgCaptureFellow = alertView.findViewById(R.id.btn_capture_img_fellow);
        // Before opening the camera, the handler requires a type other than the placeholder and a
        // non-empty area that parses to a non-zero number. Text such as "abc" throws inside the
        // try, leaves the area at 0 and shows the area prompt. isAreaFilledWrong then runs the
        // same over-area check the save uses; when it returns true, the alert has already been
        // shown and the camera is not opened.
        imgCaptureFellow.setOnClickListener(view -> {
            strSowingLandArea = edtLandArea.getText().toString();
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                double totalSownArea = 0;
                try {
                    totalSownArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (totalSownArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    if (isAreaFilledWrong()) return;
                    initiateCamera("");
                }
            }
        });

        String listOfKhasra = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            // The area box is prefilled with the same rounded remaining area shown in the text
            // view, so saving without editing claims all of the free area.
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double caluclateTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - caluclateTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == caluclateTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // As in the trees dialog, this runs for any ACTIVITY whenever exactly one khasra is
        // selected, and it replaces the text, prefill and flag set above.
        if (KhasraListAdapter.selectedList.size() == 1) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                String tempKhasra = ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                listOfKhasra = listOfKhasra + tempKhasra;
            }
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            // With several khasras the prefilled combined remainder cannot be edited. The
            // multi-selection save then ignores it and uses each khasra's own recorded area.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        setEnchroachmentSpinner();
        // The category string is fixed for this dialog; the empty selectType keeps the pump picker
        // from opening.
        setNonCropTypePatternSpinner("", "12 Number",
                "\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f", IsAreaAvailable);
        alertDialog.setOnCancelListener(dialog -> {

        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // The mandate is looked up for the current strCropId before the type check runs,
                // so with the placeholder still selected it refers to the id chosen earlier, if
                // any.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || isAreaMandate.equalsIgnoreCase("Y") && Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें",
                            Toast.LENGTH_LONG).show();
                } else {
                    // The filled path follows the trees dialog's filled path step for step, except
                    // that the crop id comes from the type spinner instead of a fixed-name lookup.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        // Same three-decimal consistency test as in the trees dialog; when it does
                        // not match, the tap does nothing and gives no feedback.
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // The edit path again swaps in the edit-mode saved and already-sown queries;
                    // the success and error handling match the filled path.
                    if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }


                    // Selection-screen save, matching the trees dialog. The single-khasra branch
                    // checks the area, and the multi-khasra branch inserts one record per khasra
                    // with no check and no look at insert results.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                            double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                            double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                            int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                            if (compare == 0) {
                                double totalSownArea = Double.parseDouble(strSowingLandArea);
                                String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                                if (totalSownArea > strfullyAlreadySowedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // The unrounded entered area is passed here, while the filled
                                    // and edit paths pass the three-decimal value in
                                    // roundTotalAreaOfSelectedKhasra.
                                    setDto(landRecordDto, cropDetailDto, totalSownArea);
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            // A new land record and crop record are loaded on each pass, so every
                            // inserted row carries its own khasra's holder and codes but the same
                            // crop id.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Unlike the other four dialogs, this one keeps the default dimming but sets a transparent
        // window background. It also sets gravity through the window directly instead of replacing
        // the layout parameters.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }


    /**
     * Construction dialog. It has the same layout roles, area prefill, camera checks, validation
     * and save branches as otherDialog; only the layout and the fixed category string differ. Its
     * window setup matches the trees dialog: bottom gravity with no dimming.
     */
    public void constructionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View alertView = this.getLayoutInflater().inflate(R.layout.dialog_construction, null);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        linearArea = alertView.findViewById(R.id.linear_area);
        Button btnSave = alertView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = alertView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = alertView.findViewById(R.id.edt_land_area);
        spinEnchroachment = alertView.findViewById(R.id.spin_enchroacment);
        spinCropType = alertView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = alertView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = alertView.findViewById(R.id.card_enchrochment);
        ImageView imgCaptureFellow = alertView.findViewById(R.id.btn_capture_img_fellow);
        // Same camera guard as otherDialog: a type other than the placeholder, a non-empty area
        // that parses to non-zero, then isAreaFilledWrong before the camera opens.
        imgCaptureFellow.setOnClickListener(view -> {
            strSowingLandArea = edtLandArea.getText().toString();
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                double totalSownArea = 0;
                try {
                    totalSownArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (totalSownArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    if (isAreaFilledWrong()) return;
                    initiateCamera("");
                }
            }
        });
        String listOfKhasra = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // Remaining area for a khasra opened from the filled-details screen. It is shown and also
        // prefilled into the area box, then replaced by the single-selection block below when
        // selectedList holds exactly one item.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double caluclateTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - caluclateTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == caluclateTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        if (KhasraListAdapter.selectedList.size() == 1) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // With several khasras, the combined remainder of all selected ids is prefilled and
        // locked, as in otherDialog.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                String tempKhasra = ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                listOfKhasra = listOfKhasra + tempKhasra;
            }
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        setEnchroachmentSpinner();
        // The category string for this dialog is a readable literal rather than escapes; the pump
        // picker still stays closed because selectType is empty.
        setNonCropTypePatternSpinner("", "12 Number", "निर्माण", IsAreaAvailable);
        alertDialog.setOnCancelListener(dialog -> {

        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // As in otherDialog, the mandate comes from the spinner's current crop id and
                // decides whether a zero area is refused.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || isAreaMandate.equalsIgnoreCase("Y") && Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें",
                            Toast.LENGTH_LONG).show();
                } else {
                    // The filled path checks consistency and the over-area limit, inserts, then
                    // finishes on a positive insert result or shows the error toast.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // The edit path reads both saved totals in edit mode; in setDto the edit path
                    // stores the rounded area even for non-mandatory types.
                    if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }


                    // The selection-screen branches are the same as otherDialog's: one khasra is
                    // checked then navigates back, several are inserted without checks.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                            double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                            double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                            int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                            if (compare == 0) {
                                double totalSownArea = Double.parseDouble(strSowingLandArea);
                                String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                                if (totalSownArea > strfullyAlreadySowedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, totalSownArea);
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom-anchored, undimmed window with the shared slide animation style, applied before
        // show.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Non-crop-land dialog. Its flow is identical to constructionDialog apart from the layout and
     * the fixed category string passed to the type query.
     */
    public void nonCropDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertView = this.getLayoutInflater().inflate(R.layout.dialog_non_crop, null);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        linearArea = alertView.findViewById(R.id.linear_area);
        Button btnSave = alertView.findViewById(R.id.btn_non_crop);
        EditText edtNonCrop = alertView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = alertView.findViewById(R.id.edt_land_area);
        spinEnchroachment = alertView.findViewById(R.id.spin_enchroacment);
        spinCropType = alertView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = alertView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = alertView.findViewById(R.id.card_enchrochment);
        ImageView imgCaptureFellow = alertView.findViewById(R.id.btn_capture_img_fellow);
        // Camera guard identical to the other dialogs: type chosen, non-zero parsable area, then
        // the over-area check.
        imgCaptureFellow.setOnClickListener(view -> {
            strSowingLandArea = edtLandArea.getText().toString();
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                double totalSownArea = 0;
                try {
                    totalSownArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (totalSownArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    if (isAreaFilledWrong()) return;
                    initiateCamera("");
                }
            }
        });
        String listOfKhasra = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // Filled-path remaining area, shown and prefilled. The single-selection block below may
        // replace it.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double caluclateTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - caluclateTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == caluclateTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Single-selection remaining area; this runs regardless of ACTIVITY.
        if (KhasraListAdapter.selectedList.size() == 1) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Multi-selection: combined remainder, prefilled and made non-editable.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                String tempKhasra = ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                listOfKhasra = listOfKhasra + tempKhasra;
            }
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Encroachment spinner first, then the type spinner with this dialog's fixed category
        // string and the freshly computed IsAreaAvailable.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("", "12 Number",
                "\u0905\u0915\u0943\u0937\u200d\u093f \u092f\u094b\u0917\u094d\u200d\u092f \u092d\u0942\u092e\u200d\u093f",
                IsAreaAvailable);
        alertDialog.setOnCancelListener(dialog -> {

        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Mandate for the currently selected crop id; "Y" makes a zero-rounded area a
                // reason to refuse the save.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें",
                            Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".") || isAreaMandate.equalsIgnoreCase("Y") && Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Filled path: rounded area, land and crop records, consistency check,
                    // over-area check, then insert and finish on success.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // Edit path: edit-mode sown totals, otherwise identical to the filled path.
                    if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }


                    // Selection-screen save: a checked single insert followed by navigation, or
                    // unchecked per-khasra inserts followed by navigation.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                            double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                            double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                            int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                            if (compare == 0) {
                                double totalSownArea = Double.parseDouble(strSowingLandArea);
                                String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                                if (totalSownArea > strfullyAlreadySowedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, totalSownArea);
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom gravity, no dimming, slide animation, then show.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Irrigation dialog. It follows the same area and spinner setup as the others, but passes
     * "Pump" as selectType, so choosing a type opens the pump picker from setPump. Its save checks
     * the chosen type, the pump text and the resource count instead of the mandate rule. Before
     * saving it builds irrigationResource from the type, the pumps and the count.
     */
    public void irregationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View alertView = this.getLayoutInflater().inflate(R.layout.dialog_irrigation, null);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        Button btnSave = alertView.findViewById(R.id.btn_irrigation_resources);
        linearArea = alertView.findViewById(R.id.linear_area);
        EditText edtLandArea = alertView.findViewById(R.id.edt_land_area);
        EditText edtIrrigationResource = alertView.findViewById(R.id.edt_resource_count);
        txtPumps = alertView.findViewById(R.id.txt_pumps);
        txtPumpsText = alertView.findViewById(R.id.txt_pump_text);
        spinEnchroachment = alertView.findViewById(R.id.spin_enchroacment);
        spinCropType = alertView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = alertView.findViewById(R.id.txt_remaining_area);
        CardView cardEnchrochment = alertView.findViewById(R.id.card_enchrochment);
        ImageView imgCaptureFellow = alertView.findViewById(R.id.btn_capture_img_fellow);
        // Same camera guard as the other dialogs; the pump selection is not checked before the
        // photo is taken.
        imgCaptureFellow.setOnClickListener(view -> {
            strSowingLandArea = edtLandArea.getText().toString();
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
            } else if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            } else {
                double totalSownArea = 0;
                try {
                    totalSownArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (totalSownArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    if (isAreaFilledWrong()) return;
                    initiateCamera("");
                }
            }
        });
        String listOfKhasra = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // Filled-path remaining area, shown and prefilled into the area box.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Edit-path remaining area through the edit-mode sown query.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            listOfKhasra = "'" + strKhasraId + "'";
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double caluclateTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - caluclateTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == caluclateTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Single-selection remaining area, overriding the branches above when exactly one khasra
        // is selected.
        if (KhasraListAdapter.selectedList.size() == 1) {
            listOfKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String availableTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra);
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(availableTotalArea);
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Multi-selection combined remainder, locked against editing.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                String tempKhasra = ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                listOfKhasra = listOfKhasra + tempKhasra;
            }
            String totalArea = dbHelper.getSowingAreaFromMultipleKhasraId(listOfKhasra);
            double totalSowingAreaInKhasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, listOfKhasra));
            double calculateDoubleTotalArea = Double.parseDouble(totalArea);
            double remainingArea = Math.round((totalSowingAreaInKhasra - calculateDoubleTotalArea) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if (totalSowingAreaInKhasra == calculateDoubleTotalArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();
        // The "Pump" selectType makes every non-placeholder type choice open the pump multi-choice
        // dialog, after clearing txtPumps.
        setNonCropTypePatternSpinner("Pump", "12 Number", "सिंचाई के साधन", IsAreaAvailable);
        alertDialog.setOnCancelListener(dialog -> {

        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSowingLandArea = edtLandArea.getText().toString();
                // txtPumps is empty until the pump dialog's positive button records at least one
                // pump or its neutral button sets the fixed text. Choosing a new type clears it
                // again through setPump.
                strPumps = txtPumps.getText().toString();
                String resourceCount = edtIrrigationResource.getText().toString();
                strIrrigationResource = spinCropType.getSelectedItem().toString();
                if (strIrrigationResource.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strIrrigationResource.equalsIgnoreCase("साधन चुने")) {
                    Toast.makeText(Entry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strPumps.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                } else if (resourceCount.equalsIgnoreCase("0")) {
                    Toast.makeText(Entry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (resourceCount.equalsIgnoreCase("00")) {
                    Toast.makeText(Entry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    // Joins type, pumps and count with "#". For example, type T, pumps "A,B" and
                    // count "2" give "T#A,B#2", which setDto stores as the irrigation system for
                    // every record this save inserts.
                    irrigationResource = strIrrigationResource + "#" + strPumps + "#" + resourceCount;
                    // Filled path: the same consistency and over-area checks as the other dialogs,
                    // then insert and finish on a positive insert result.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // Edit path: the saved totals come from the edit-mode queries.
                    if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                        double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                        double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                        double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                        int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                        if (compare == 0) {
                            double totalSownArea = Double.parseDouble(strSowingLandArea);
                            String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                            if (totalSownArea > strfullyAlreadySowedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }


                    // Selection-screen branches; in the multi-khasra loop each record gets the
                    // same irrigationResource string.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strTotalSavedArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double totalSelectedKhasraArea = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;
                            double totalAreaOfSelectedKhasra = Double.parseDouble(khasraArea) - Double.parseDouble(strTotalSavedArea);
                            double totalSavedArea = Double.parseDouble(strTotalSavedArea);
                            int compare = Double.compare(totalSelectedKhasraArea, Math.round((totalAreaOfSelectedKhasra + totalSavedArea) * 1000.0) / 1000.0);
                            if (compare == 0) {
                                double totalSownArea = Double.parseDouble(strSowingLandArea);
                                String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + totalSownArea) * 100000.0) / 100000.0;
                                if (totalSownArea > strfullyAlreadySowedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (strfullyAlreadySowedArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, totalSownArea);
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Same bottom, undimmed window setup as the trees dialog.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Shows a titled message that cannot be cancelled by touch or back; its only button closes it.
     * Save paths that call it stop there, and the entry dialog stays open for correction.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialog.setTitle("जानकारी");
        alertDialog.setMessage(alertMsg);
        alertDialog.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alertAlert = alertDialog.create();
        alertAlert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertAlert.show();
    }

    /**
     * Fills the type spinner with the placeholder at position 0, followed by the names from
     * get12NoTypesRiktBhumi. The names come from HashMap.values(), so their order follows the
     * map's iteration order, not any sort. Selecting a name maps it back to its id, sets
     * strCropId, and shows or hides the area row from the type's mandate flag.
     */
    private void setNonCropTypePatternSpinner(final String selectType, final String cropCategory, final String cropType, final boolean IsAreaAvailable) {
        final ArrayAdapter<String> cropAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();
        final HashMap<String, String> mList = dbHelper.get12NoTypesRiktBhumi(cropCategory, cropType, IsAreaAvailable);
        // Only the map values (display names) go into the adapter. The listener below has to
        // recover the id from the name, so two ids sharing a name cannot be told apart.
        cropAdapter.addAll(mList.values());
        spinCropType.setAdapter(cropAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Position 0 is the placeholder. Skipping it means the selection callback that
                // setting the adapter can trigger leaves strCropId unchanged.
                if (i != 0) {
                    final String selectedString = spinCropType.getSelectedItem().toString();
                    // Looks up the keys whose value equals the selected name and takes the first
                    // element of the returned list as the crop id.
                    final List<?> mKeyList = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedString);
                    strCropId = mKeyList.get(0).toString();
                    final String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                    // A type flagged "N" hides the area row of the most recently opened dialog.
                    // Any other flag value shows it.
                    if (isAreaMandate.equalsIgnoreCase("N")) {
                        linearArea.setVisibility(View.GONE);
                    } else {
                        linearArea.setVisibility(View.VISIBLE);
                    }
                    // Only the irrigation dialog passes "Pump". Each type choice there reloads the
                    // pump names and opens the pump picker again.
                    if (selectType.equalsIgnoreCase("Pump")) {
                        final ArrayList<String> namelist = new ArrayList<String>();
                        final ArrayList<CropDetailDto> resourceList = dbHelper.getIrrigationPumps();
                        for (final CropDetailDto dto : resourceList) {
                            namelist.add(dto.getCropnameh());
                        }
                        setPump(namelist);
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });
    }

    private void setNonCropTypeSpinner(final String nonCropPattern) {
        final ArrayAdapter<String> cropAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();
        final ArrayList<String> resourceList = dbHelper.getNonCropType(nonCropPattern);
        for (int i = 0; i < resourceList.size(); i++) {
            final String arr[] = resourceList.get(i).split(",");
            for (int j = 0; j < arr.length; j++) {
                cropAdapter.addAll(arr[j]);
            }
        }
        spinCropType.setAdapter(cropAdapter);
    }

    private void setIrrigationResources() {
        final ArrayAdapter<String> cropAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropAdapter.add("साधन चुने");
        cropDto = new CropDetailDto();
        final ArrayList<String> namelist = new ArrayList<String>();
        final ArrayList<CropDetailDto> resourceList = dbHelper.getIrrigatioResource();
        for (final CropDetailDto dto : resourceList) {
            namelist.add(dto.getCropnameh());
        }
        cropAdapter.addAll(namelist);
        spinIrrigationResources.setAdapter(cropAdapter);
        spinIrrigationResources.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                if (i != 0) {
                    final String selectedString = spinIrrigationResources.getSelectedItem().toString();
                    strCropId = resourceList.get(i - 1).getCropid();
                    final ArrayList<String> namelist = new ArrayList<String>();
                    final ArrayList<CropDetailDto> resourceList = dbHelper.getIrrigationPumps();
                    for (final CropDetailDto dto : resourceList) {
                        namelist.add(dto.getCropnameh());
                    }
                    setPump(namelist);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows a non-cancelable multi-choice list of pump names. The result does not come back
     * through the return value; it arrives when a button is tapped. The positive button writes the
     * checked names into txtPumps and pumpResource, and the neutral button writes a fixed "none"
     * style text into txtPumps only.
     */
    private String setPump(final ArrayList<String> nameList) {
        final ArrayList<String> mPumpName = new ArrayList<String>();
        // txtPumps is cleared before the picker opens, so a save attempted before choosing is
        // refused by the irrigation save's empty-pump check.
        txtPumps.setText("");
        final CharSequence[] charList = nameList.toArray(new CharSequence[nameList.size()]);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final boolean[] selectedItem = new boolean[nameList.size()];
        for (int i = 0; i < nameList.size(); i++) {
            selectedItem[i] = false;
        }
        dialog.setMultiChoiceItems(charList, selectedItem, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i, final boolean b) {
                // The boolean array is updated in place as boxes are ticked; the positive button
                // reads it afterwards to know which names were checked.
                selectedItem[i] = b;
            }
        });
        dialog.setCancelable(false);
        dialog.setTitle("सिंचाई पंप के प्रकार चुने");
        dialog.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                // Appends each checked name followed by a comma, then strips one trailing comma.
                // For example, checking A and B gives "A,B," and then "A,B". With nothing checked
                // the text stays empty, and a prompt asks for a pump choice.
                for (int j = 0; j < selectedItem.length; j++) {
                    if (selectedItem[j]) {
                        Log.e("checked item ", nameList.get(j));
                        txtPumps.setVisibility(View.VISIBLE);
                        txtPumpsText.setVisibility(View.VISIBLE);
                        final String pumpName = nameList.get(j);
                        txtPumps.setText(txtPumps.getText() + nameList.get(j) + ",");
                    }

                }
                final String str = txtPumps.getText().toString().replaceAll(",$", "");
                txtPumps.setText("");
                txtPumps.setText(str);
                pumpResource = "";
                pumpResource = str;
                if (txtPumps.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The neutral button stores a fixed text in txtPumps, which passes the irrigation save's
        // non-empty check without setting pumpResource.
        dialog.setNeutralButton("उपलब्ध नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                txtPumps.setText("");
                txtPumps.setText("उपलब्ध नहीं");
            }
        });
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        return pumpResource;
    }

    /**
     * Builds a SavedCropDto from the current crop id and record, the land record, the entered area
     * and the shared fields, then inserts it and returns the insert result. The stored area
     * depends on ACTIVITY and the type's mandate flag: a non-mandatory type stores "0.000", the
     * multi-selection case stores each khasra's recorded area, and the edit path always stores the
     * passed value. For an ACTIVITY matching none of the five names tested here, no area is set.
     */
    private long setDto(final LandRecordDto landRecordDto, final CropDetailDto cropDetailDto, double roundSetAreaInHect) {

        final String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);
        final SavedCropDto dto = new SavedCropDto();
        dto.setCropid(strCropId);
        dto.setCropname(cropDetailDto.getCropnameh());
        dto.setCroptype(cropDetailDto.getCroptype());
        dto.setCropcategory(cropDetailDto.getCropcategory());
        // The photo is attached only when one was captured in the current dialog; the image field
        // gets the name followed by two commas.
        if (!pictureImagePath.equalsIgnoreCase("")) {
            dto.setCropImageBase(pictureImagePath);
            dto.setCrop_image(pictureImagePath + ",,");
        }
        if (!treesName.equalsIgnoreCase("")) {
            dto.setCroppattern(cropDetailDto.getCroppattern() + "(" + treesName + ")");
        } else {
            dto.setCroppattern("" + cropDetailDto.getCroppattern());
        }
        // A non-crop entry is always stored as sowing sequence 1 with mixed-crop ratio "0-0-0".
        dto.setCropsowingseq("1");
        dto.setMixcropratio("0-0-0");
        if (ACTIVITY.equalsIgnoreCase("AddedCropListActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                dto.setAreainhact("" + roundSetAreaInHect);
            } else {
                dto.setAreainhact("0.000");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                dto.setAreainhact("" + roundSetAreaInHect);
            } else {
                dto.setAreainhact("0.000");
            }
        }
        // This branch and the AddedCropListActivity branch handle caller names that getIntentData
        // does not handle, so those callers reach here with the khasra fields left empty by
        // getIntentData.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    dto.setAreainhact("" + roundSetAreaInHect);
                } else {
                    dto.setAreainhact("0.000");
                }
            }
        }
        // From the selection screen with several khasras, the stored area is each khasra's full
        // recorded area (when mandatory), and the 0 passed by the loop is ignored. With a single
        // khasra, the passed entered area is stored.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    dto.setAreainhact(landRecordDto.getArea());
                } else {
                    dto.setAreainhact("0.000");
                }
            } else {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    dto.setAreainhact("" + roundSetAreaInHect);
                } else {
                    dto.setAreainhact("0.000");
                }
            }
        }
        // Edit saves store the passed area regardless of the mandate flag, so a non-mandatory type
        // saved here can keep a non-zero area.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            dto.setAreainhact("" + roundSetAreaInHect);
        }
        dto.setDistrorcode(landRecordDto.getDistrictCode());
        dto.setTehrorcode(landRecordDto.getTehsilCode());
        dto.setRicirclecode(landRecordDto.getRiCircleCode());
        dto.setHalkanumber(landRecordDto.getHalkaNumber());
        dto.setVillrorcode(landRecordDto.getVillcode());
        dto.setBhucode(landRecordDto.getBhuCode());
        dto.setFname(landRecordDto.getLandHolderName());
        dto.setFlandrecordid(landRecordDto.getLandHolderId());
        dto.setFkhasarano(landRecordDto.getKhasraNumber());
        dto.setFkhasaraarea(landRecordDto.getArea() + "");
        dto.setSeason(dbHelper.getCurrentSeason());
        dto.setFaddress("");
        // Uses the first SIM's IMEI from AppSplash, falling back to the second when the first is
        // null or empty.
        dto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        dto.setIsupload("No");
        dto.setSitr_id("");
        dto.setSowingmethod(strSowingMethod);
        dto.setVeriety(strVariety);
        // One generated id fills both the unique crop id and the unique sub-crop id, since a
        // non-crop entry has no sub-crops.
        String strUniqueId = Utility.generatedCropUniqueId(strCropId);
        dto.setUniquecropid(strUniqueId);
        dto.setUniquesubcropid(strUniqueId);
        dto.setKhasraid(landRecordDto.getKhasraid());
        dto.setIrrigationsystem(irrigationResource);
        dto.setSource_ip("");
        dto.setIs_otp_verify("No");
        final RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        dto.setPmobileno("" + registrationDto.getUsermobile());
        dto.setFaadharno(registrationDto.getUserId());
        dto.setKhasraorder(landRecordDto.getKhasraorder());
        dto.setLandtype(landRecordDto.getLandtype());
        dto.setCropsowingmonth(strSowingMonth);
        dto.setCropsowingyear(strSowingYear);
        // Location comes from the last non-mock fix; before any fix both coordinates are stored as
        // "0.0".
        if (!strLatitude.equals("")) {
            dto.setLatitude(strLatitude);
            dto.setLongitude(strLongitude);
        } else {
            dto.setLatitude("0.0");
            dto.setLongitude("0.0");
        }
        // java.sql.Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form in the device's
        // default time zone.
        dto.setTimestamp(new Timestamp(System.currentTimeMillis()).toString());
        dto.setEnchroachment(strEnchroachment);
        dto.setEncname(encName);
        dto.setEncfatherName(encFatherName);
        dto.setEncaddress(encAddress);
        dto.setEncdetail(encDetail);
        // Maps the registered user type to a one-letter code. "PATWARI" and "LOCALUSER" are
        // matched ignoring case, "Tehsildar" is matched as a case-sensitive substring, and
        // anything else becomes "S".
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            dto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            dto.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            dto.setIntroducedby("T");
        } else {
            dto.setIntroducedby("S");
        }
        // The static IS_EDIT_REQUEST flag of FilledKhasraDetailActivity, not ACTIVITY, decides
        // whether the insert runs in "put_edit" mode or the default mode.
        return FilledKhasraDetailActivity.IS_EDIT_REQUEST ? dbHelper.insertAddedRecord(dto, "put_edit") : dbHelper.insertAddedRecord(dto, "");
    }


    /**
     * Fills the encroachment spinner with a placeholder followed by the names from
     * getEnchroachmentList. A real choice stores its display text in strEnchroachment for setDto.
     * The placeholder at position 0 keeps the list entries one place ahead of mList, so position i
     * maps to mList index i - 1.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (final CropDetailDto cropDto : mList) {
            cropEnchroachmentAdapter.addAll(cropDto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                    if (i != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(i);
                            final String encchroatchemntId = mList.get(i - 1).getCropid();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {

                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens a full-window form for the encroacher's name, father or husband name, address and
     * details. Each field is required, checked in that order. A complete form copies the four
     * values into the fields setDto reads, joins them with the encroachment choice into encString,
     * and closes. Showing and back-closing use revealShow's circular animation.
     */
    public void showEnchroachmentDialog(final String strEncroachment) {
        final View editView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog alertDialog = new Dialog(this, R.style.MyAlertDialogStyle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(editView);
        final TextView txtTitle = editView.findViewById(R.id.card_enc_title);
        txtTitle.setText("" + strEncroachment);
        final EditText edtName = editView.findViewById(R.id.edt_name);
        final EditText edtFatherName = editView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = editView.findViewById(R.id.edt_address);
        final EditText edtDetail = editView.findViewById(R.id.edt_detail);

        final Button btnSave = editView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(final View view) {
                                           encName = edtName.getText().toString();
                                           encFatherName = edtFatherName.getText().toString();
                                           encAddress = edtAddress.getText().toString();
                                           encDetail = edtDetail.getText().toString();

                                           if (encName.equalsIgnoreCase("")) {
                                               Toast.makeText(Entry12Activity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                                           } else if (encFatherName.equalsIgnoreCase("")) {
                                               Toast.makeText(Entry12Activity.this, "कृपया पिता/पति का नाम लिखें",
                                                       Toast.LENGTH_SHORT).show();
                                           } else if (encAddress.equalsIgnoreCase("")) {
                                               Toast.makeText(Entry12Activity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                                           } else if (encDetail.equalsIgnoreCase("")) {
                                               Toast.makeText(Entry12Activity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                                           } else {
                                               encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" +
                                                       encDetail;
                                               alertDialog.cancel();
                                           }
                                       }
                                   }
        );

        alertDialog.setOnShowListener(new Dialog.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                revealShow(editView, true, null);
            }
        });

        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Back is consumed (true is returned) so the dialog does not close at once;
                // revealShow shrinks the view and dismisses the dialog when the animation ends.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(editView, false, alertDialog);
                    return true;
                }
                return false;
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Runs a circular reveal or hide on the form's root view over 700 ms. The circle is centred
     * horizontally on the encroachment spinner and 56 px below its bottom edge, and the radius is
     * the view's diagonal. For example, a 300 by 400 px view gives a radius of 500. Hiding shrinks
     * the circle to 0 and then dismisses the given dialog, so a Dialog must be passed when reveal
     * is false.
     */
    public void revealShow(final View rootView, final boolean reveal, final Dialog dialog) {

        final View view = rootView.findViewById(R.id.dialog);

        final int w = view.getWidth();
        final int h = view.getHeight();

        final int maxRadius = (int) Math.hypot(w, h);

        final int x = (int) (spinEnchroachment.getX() + spinEnchroachment.getWidth() / 2);
        final int y = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

        if (reveal) {
            final Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, x, y, 0, maxRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();
        } else {
            final Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, maxRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates start on every resume and are removed in onStop and onDestroy through
        // inherited helpers, so fixes only arrive while the screen is visible.
        getUserLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeLocationRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeLocationRequest();
    }

    /**
     * Requests location updates through the inherited helper when the inherited permission check
     * passes. Each non-null location in a batch overwrites the stored coordinates, so the last one
     * wins. A mock location shows the inherited three-argument alert and stops processing the rest
     * of that batch, leaving the previous coordinates in place.
     */
    private void getUserLocation() {
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (location.isFromMockProvider()) {
                            showAlert(Entry12Activity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        }
                        strLatitude = "" + location.getLatitude();
                        strLongitude = "" + location.getLongitude();
                        Log.d("Entry12", "lat:" + strLatitude);
                    }
                }
            }
        };
        if (checkLocationPermissions()) getCurrentLatLong(locationCallback);
    }

    /**
     * The storage permission request is asynchronous, so the camera screen opens straight away
     * whether or not permission is granted. The 50 passed is the request code for that permission
     * prompt.
     */
    private void initiateCamera(String cropName) {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera(cropName);
    }

    /**
     * The image name is generated from strCropId, so the spinner choice must be made before the
     * photo for the name to match the saved entry. An empty cropName sends the spinner's current
     * text as CROP_NAME instead.
     */
    private void selectImageFromCamera(String cropName) {
        Intent captureIntent = new Intent(this, CameraCropCaptureActivity.class);
        captureIntent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, this, 1));
        if (cropName == null || cropName.equals("")) {
            captureIntent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        } else {
            captureIntent.putExtra("CROP_NAME", cropName);
        }
        captureIntent.putExtra("CROP_TYPE", "NCD");
        captureIntent.putExtra("CROP_AREA", strSowingLandArea);
        startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent captureIntent) {
        super.onActivityResult(requestCode, resultCode, captureIntent);
        // Only a successful result for REQUEST_CODE_CAMERA is used. Storing the name in
        // pictureImagePath lets the next save in the same dialog attach it, until onClick clears
        // it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            String imageName = captureIntent.getExtras().getString("IMAGE_NAME", "");
            String storageType = null;
            if (imageName != null) {
                storageType = imageName.substring(imageName.indexOf("_") + 1, imageName.indexOf("_") + 2);
            }
            pictureImagePath = imageName;
            strCurrentLatitude = captureIntent.getExtras().getString("LAT_COOR", "");
            strCurrentLongitude = captureIntent.getExtras().getString("LONG_COOR", "");
            Uri imgUri = Uri.parse(imageName);
        }
    }

    /**
     * Returns true after showing the over-area alert when the entered area plus the area already
     * sown on strKhasraID, rounded to five decimals, exceeds that khasra's recorded area. For
     * example, 0.6 already sown plus 0.5 entered gives 1.1, which is refused on a 1.0 khasra. The
     * multi-selection case skips the check and returns false. Callers must make sure
     * strSowingLandArea parses, because it is parsed again here.
     */
    private boolean isAreaFilledWrong() {
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            return false;
        }
        String listOfKhasra = "'" + strKhasraID + "'";
        String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(listOfKhasra);
        double sowingArea = Double.parseDouble(strSowingLandArea);
        String strAlreadySowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        double strfullyAlreadySowedArea = Math.round((Double.parseDouble(strAlreadySowedArea.equalsIgnoreCase("") ? "0.0" : strAlreadySowedArea) + sowingArea) * 100000.0) / 100000.0;
        if (sowingArea > strfullyAlreadySowedArea) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
            return true;
        } else if (strfullyAlreadySowedArea > Double.parseDouble(totalArea)) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
            return true;
        }
        return false;
    }

}
