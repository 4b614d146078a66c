/*
 * Records a non-crop use of land, such as irrigation resources, constructions or trees, against
 * the khasras chosen earlier, and stores each entry as a SavedCropDto through
 * DatabaseHelper.insertAddedRecord. onCreate reads the intent, inIt wires five buttons, and
 * getIntentData loads khasra details from KhasraListAdapter.selectedList or from extras, as the
 * ACTIVITY extra decides. Each button opens a bottom dialog that shows the free area, fills a type
 * spinner and, on government land, an encroachment spinner. Dialogs, spinner listeners and setDto
 * share state through fields such as strCropId, strSowingLandArea, treesName and encString, so
 * each dialog binds its spinners and linearArea before the spinner setup runs.
 */
package brivotia.revenue.app.supervisor.activity;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static brivotia.revenue.app.dashboard.AppSplash.imeiSIM1;
import static brivotia.revenue.app.dashboard.AppSplash.imeiSIM2;
import static brivotia.revenue.app.girdavari.main.VillageListActivity.BHU_CODE;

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
import android.view.LayoutInflater;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * All entry state lives in instance fields rather than in parameters. A dialog's save handler, the
 * spinner listeners and setDto read whatever the last dialog or selection wrote, so a value left
 * by one dialog can reach the save of another unless something resets it. treesName is reset on
 * dismiss. The other fields are only overwritten when the next dialog or selection sets them.
 */
public class SupervisorEntry12Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The launching intent, kept so the dialogs can read the KHASRA_ID extra again at save time
     * instead of trusting strKhasraId, which other branches overwrite.
     */
    Intent intent;
    /**
     * The five entry buttons. Each is bound in inIt to this activity's onClick, and onClick opens
     * the matching dialog.
     */
    Button btnAddIrrigation, btnAddNonCropLand, btnOthers, btnTreesOnFarms, btnHouseOrOtherCons;
    private String villageName;
    /**
     * Name of the launching screen, taken from the ACTIVITY extra. getIntentData, every dialog and
     * setDto compare it case-insensitively with "SelectedKhasraActivity",
     * "FilledKhasraDetailActivity" and others. The result picks where khasra data comes from and
     * how a save ends, so the extra has to be present: a null value makes the first
     * equalsIgnoreCase call throw.
     */
    String ACTIVITY = "";
    /**
     * Replaced with a fresh empty instance each time a type spinner is set up. setDto reads its
     * own cropDto parameter, and the enhanced-for loops declare their own local, so neither sees
     * this field.
     */
    CropDetailDto cropDto;
    DatabaseHelper dbHelper;
    /**
     * Khasra display fields are filled by getIntentData. strCropId holds the id of the chosen
     * type: the type spinner listener sets it, and the trees dialog falls back to a fixed lookup.
     * setDto, getIsAreaMandate and getAllCropRecordFromCropId all read it.
     */
    String strFarmerName = "", strCropId = "", strKhasraNumber = "", strSowingMonth = "", strSowingYear = "";
    /**
     * irrigationResource is built by the irrigation save as resource#pumps#count and written by
     * setDto into irrigationsystem. strSowingLandArea holds the raw text of the dialog's area
     * field, set to "0.0" when that field is empty. strTreesCount comes from the trees dialog's
     * count field.
     */
    String irrigationResource = "", strTreesCount = "", strSowingLandArea = "", strSowingMethod = "";
    /** Set by the trees dialog as count and name; setDto adds it to the crop pattern in brackets. */
    String treesName = "";
    /**
     * strVariety takes the free-text name field of whichever dialog saved last, and setDto stores
     * it as the variety.
     */
    String strKhasraArea = "", strCropType = "", strKhasraID = "", strVariety = "";
    /**
     * strIrrigationResource is the selected text of the irrigation type spinner. strPumps is the
     * text of txtPumps at save time; it must be non-empty before an irrigation entry is saved.
     */
    String strIrrigationResource = "", strPumps = "";
    /**
     * From the LAND_TYPE extra. When it equals the government-land value, every dialog shows the
     * encroachment card and refuses to save until encString is filled. A null value throws in the
     * first dialog's equalsIgnoreCase check.
     */
    String strLandType = "";
    LinearLayout linearArea;
    /**
     * spinCropType and spinEnchroachment are rebound to the views of whichever dialog opened last.
     * setNonCropTypePatternSpinner, setEnchroachmentSpinner and revealShow use those fields, so
     * those methods act on the current dialog only.
     */
    Spinner spinCropType, spinIrrigationResources, spinEnchroachment;
    String totalAreaOfSelectedKhasra;
    /**
     * The entered area, rounded to three decimals. Only the FilledKhasraDetailActivity save path
     * sets and passes it, for example "1.23456" becomes 1235 / 1000 = 1.235.
     */
    double roundTotalAreaOfSelectedKhasra = 0d;
    /**
     * txtPumps shows the comma-joined pump names chosen in setPump, or the not-available label;
     * the irrigation save reads it as strPumps. txtPumpsText is the caption that setPump makes
     * visible once a pump is checked.
     */
    TextView txtPumps, txtPumpsText;
    /**
     * pumpResource keeps the last confirmed pump list without its trailing comma. strKhasraId is
     * the khasra currently being checked or saved; the multi-khasra loops reassign it for each
     * entry.
     */
    String pumpResource = "", strKhasraId = "";
    /**
     * False only when a khasra's total area exactly equals its used area. Each dialog recomputes
     * it before filling the type spinner and passes it into the type query, so the listed types
     * can depend on whether free area remains.
     */
    boolean IsAreaAvailable = false;

    /**
     * Encroacher details typed into the encroachment dialog. setDto copies them into every later
     * save in this activity, whatever dialog the save comes from.
     */
    String encDetail = "", encAddress = "", encFatherName = "", encName = "";
    /**
     * strEnchroachment is the encroachment label chosen in the spinner. encString stays empty
     * until the encroachment dialog saves all four details as label#name#father#address#detail,
     * and an empty encString blocks saving on government land.
     */
    String strEnchroachment = "", encString = "";

    /**
     * Sets the layout and an empty title, then prepares the database helper before inIt. inIt must
     * run before getIntentData, because getIntentData branches on the ACTIVITY value that inIt
     * reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_12_number);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //set toolbar
        getSupportActionBar().setTitle("");
        // Kept in the field so later dialogs read extras from the same intent object.
        intent = getIntent();
        // Read here but not used anywhere else in this activity.
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");

        // The helper comes from a shared getInstance call on the application context, so it is not
        // tied to this activity's lifetime.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        inIt();
        getIntentData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen before the default up handling runs, so pressing up returns to the
        // previous screen in the back stack.
        finish();
        return super.onSupportNavigateUp();
    }

    //add home button in toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the single home action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home action opens MisDashboardReportActivity with FLAG_ACTIVITY_CLEAR_TOP, so if
        // that screen is already in the back stack, the activities above it, this one included,
        // are removed. Any other item falls through to the default handling.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, MisDashboardReportActivity.class);
            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void inIt() {
        // Must be read before the buttons can open dialogs and before getIntentData runs, since
        // both branch on this value.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");

        btnAddIrrigation = (Button) findViewById(R.id.btn_irrigation_resources);
        btnAddNonCropLand = (Button) findViewById(R.id.btn_non_crop_land);
        btnHouseOrOtherCons = (Button) findViewById(R.id.btn_house_or_others_constructions);
        btnTreesOnFarms = (Button) findViewById(R.id.btn_trees_on_farms);
        btnOthers = (Button) findViewById(R.id.btn_others);

        btnAddIrrigation.setOnClickListener(this);
        btnAddNonCropLand.setOnClickListener(this);
        btnHouseOrOtherCons.setOnClickListener(this);
        btnTreesOnFarms.setOnClickListener(this);
        btnOthers.setOnClickListener(this);

        TextView txtVersion = (TextView) findViewById(R.id.txt_app_version);
        // The version label is a fixed string here, not read from the package, so it has to be
        // edited by hand when the version changes.
        txtVersion.setText("वर्जन \n3.9.4");
    }


    private void getIntentData() {
        // When launched from the khasra selection, only the first selected khasra fills the
        // display fields, even if several are selected; the save paths read selectedList again
        // themselves. The list must be non-empty here, or get(0) throws.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
        }
        // When launched from a filled khasra's detail screen, all four values come from extras and
        // selectedList is not consulted.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        }

        // VILLAGE_NAME is passed back to KhasraListActivity after a SelectedKhasraActivity save.
        // LAND_TYPE decides whether government-land checks apply in every dialog.
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its dialog. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.btn_irrigation_resources:
                irregationDialog();
                break;
            case R.id.btn_house_or_others_constructions:
                constructionDialog();
                break;
            case R.id.btn_trees_on_farms:
                treesOnFarmsDialog();
                break;
            case R.id.btn_non_crop_land:
                nonCropDialog();
                break;
            case R.id.btn_others:
                otherDialog();
                break;
        }
    }


    /**
     * Trees dialog. Unlike the other four dialogs it has no area-mandate check and does not
     * pre-fill the area field: an empty area becomes "0.0". A tree count, a tree name and, on
     * government land, encroachment details are required. With no type chosen, it saves against a
     * fixed trees type looked up by name.
     */
    public void treesOnFarmsDialog() {
        // Built on a plain activity context without the animation theme that otherDialog uses.
        final AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorEntry12Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_trees_on_land, null);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // Stored in the field because the type spinner listener hides or shows this area row after
        // the dialog is built.
        linearArea = (LinearLayout) dialogLayout.findViewById(R.id.linear_area);

        Button btnAddNonCrop = (Button) dialogLayout.findViewById(R.id.btn_non_crop);
        final EditText edtToNonCrop = (EditText) dialogLayout.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        final EditText edtTreesCount = (EditText) dialogLayout.findViewById(R.id.edt_tree_count);
        // These fields must point at this dialog's views before setEnchroachmentSpinner and
        // setNonCropTypePatternSpinner run below; otherwise those methods would fill the spinners
        // of a previous dialog.
        spinEnchroachment = (Spinner) dialogLayout.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) dialogLayout.findViewById(R.id.spin_crop_type);

        // Shows the free area, computed as total area minus used area by whichever block below
        // applies.
        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);
        CardView cardEnchroachment = dialogLayout.findViewById(R.id.card_enchrochment);
        // The encroachment card is shown only for government land, which is also the only case in
        // which the save requires encString.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }

        // The DatabaseHelper area queries take ids as a quoted, comma-separated list, for example
        // '12' or '11','12', which is why every id is wrapped in single quotes.
        String khasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // For a filled khasra the id comes from the KHASRA_ID extra, and free area = total minus
        // used, rounded to three decimals. For example, total 1.23456 and used 0.2 give 1.03456,
        // then 1034.56, rounded to 1035, which is 1.035.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIds = "'" + strKhasraId + "'";

            // Both queries return their sums as strings, which Double.parseDouble below turns into
            // numbers; a non-numeric result would make it throw.
            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'");
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            // Exact double equality: any difference, however small, leaves IsAreaAvailable true,
            // while the displayed figure is rounded to three decimals.
            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Skipped for FilledKhasraDetailActivity, so a stale selectedList entry does not replace
        // the remaining area and IsAreaAvailable set above.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);

            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraIds = khasraIds + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // The encroachment spinner is filled first. The type spinner call then passes an empty
        // selection type, so choosing a type here never opens the pump picker.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("", "12 Number", "\u092a\u095c\u0924", IsAreaAvailable);
        // The tree text is for this dialog's own save; closed unsaved, the dialog drops it, so the
        // next entry saved from another dialog does not carry it in its crop pattern.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                treesName = "";
            }
        });

        // Reads all fields at click time, so edits made after opening the dialog are included.
        // When validation fails, a toast is shown and the dialog stays open for correction.
        btnAddNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = edtToNonCrop.getText().toString();
                // An empty area is taken as "0.0", so the parse calls further down never see an
                // empty string.
                if (TextUtils.isEmpty(edtLandArea.getText())) {
                    strSowingLandArea = "0.0";
                } else {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                // The count is read as text. The only check on it is that it is not empty, so its
                // numeric form is not validated.
                strTreesCount = edtTreesCount.getText().toString();
                // Built before validation. For example, count 5 and name X give "5 X". setDto
                // appends this to the crop pattern unless the dialog is dismissed first, which
                // clears it.
                treesName = strTreesCount + " " + strVariety;

                // Checks run in order: tree count, tree name, then government-land encroachment.
                // Only the first failing check shows a toast.
                if (strTreesCount.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया वृक्षों की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edtToNonCrop.getText())) {
                    Toast.makeText(SupervisorEntry12Activity.this, "वृक्ष का नाम लिखें लिखें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // The filled-khasra save always uses the fixed trees type looked up below and
                    // ignores any type chosen in the spinner.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // The rounded entered area is what setDto stores for this path, not the
                        // raw parsed value used in the checks below.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        // The land record for this khasra supplies the location, owner and khasra
                        // fields that setDto copies into the saved entry.
                        LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                        // Looks up the fixed trees type in category "12 Number" by name, passing
                        // the same name twice. The result becomes strCropId, which setDto and
                        // getIsAreaMandate then read.
                        strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        // The crop record supplies the name, type, category and pattern that
                        // setDto copies.
                        CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                        // The khasra area comes from a different helper than the one behind the
                        // displayed total, and both the consistency check and the over-area check
                        // below use it.
                        String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                        double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                        double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                        d1 = Math.round(d1 * 1000.0) / 1000.0;

                        // The save goes ahead only when the remaining area plus the used
                        // area adds back to the rounded khasra area. For example, khasra 2.0 and
                        // used 0.5 give 1.5 + 0.5 = 2.0, which matches. When they differ, nothing
                        // is saved and no message is shown.
                        int compare = Double.compare(d1, totalValue);
                        if (compare == 0) {
                            double enteredLandArea = Double.parseDouble(strSowingLandArea);
                            // Already-sown area for this khasra. An empty result is treated as 0.0
                            // so that the addition below can parse it.
                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                sowingAreaFromKhasraId = "0.0";
                            }

                            // New total = already sown + entered, rounded to five decimals. For
                            // example, khasra 2.0, sown 1.5 and entered 0.6 give 2.1, which is
                            // more than 2.0, so the alert is shown and nothing is saved.
                            double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                            double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                            // The first alert fires only when the rounded sum comes out below the
                            // entered area. The second fires when the sum exceeds the khasra area.
                            if (enteredLandArea > roundKhasraArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // insertAddedRecord's row result decides the outcome: above 0
                                // shows success and finishes this screen; otherwise an error toast
                                // is shown and the dialog stays open.
                                long l = setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, roundTotalAreaOfSelectedKhasra);
                                if (l > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // A separate if rather than else-if; only one branch runs, because ACTIVITY
                    // holds a single name.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                        // Position 0 is the placeholder. Leaving it selected saves against the
                        // fixed trees type, while any other position keeps the strCropId that the
                        // spinner listener set.
                        if (spinCropType.getSelectedItemPosition() == 0) {
                            strCropId = dbHelper.getCropIdFromCropName("12 Number",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937",
                                    "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        }

                        // With a single khasra, the same consistency and over-area checks apply as
                        // in the filled-khasra path.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                            // strCropId here is the type chosen in this dialog, or the trees id
                            // when none was chosen.
                            CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                            double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                            double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                            d1 = Math.round(d1 * 1000.0) / 1000.0;
                            int compare = Double.compare(d1, totalValue);
                            if (compare == 0) {
                                double enteredLandArea = Double.parseDouble(strSowingLandArea);
                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                    sowingAreaFromKhasraId = "0.0";
                                }

                                double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                                double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                                if (enteredLandArea > roundKhasraArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // This path ignores setDto's result: the success toast and the
                                    // return to KhasraListActivity happen whatever
                                    // insertAddedRecord returned.
                                    setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, enteredLandArea);
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // Returns to the khasra list for the same village. CLEAR_TOP
                                    // removes the screens above that list if it is already in the
                                    // back stack.
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // With several khasras, no area checks run. Each khasra gets its own
                            // entry with sowingArea 0, and setDto then stores the khasra's land
                            // record area when area is mandatory for the type, or "0.000" when it
                            // is not.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                                setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, 0d);
                            }

                            // One success toast follows the whole loop, with no per-khasra result
                            // check.
                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Places the dialog at the bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }


    /**
     * Other-uses dialog. It pre-fills the area field with the free area, requires a type, an area
     * when the chosen type marks area as mandatory, and encroachment details on government land,
     * then saves through the same paths as the trees dialog but with the spinner's strCropId.
     */
    public void otherDialog() {
        // Wraps the context in R.style.DialogAnimation, so this dialog takes that style's theme,
        // unlike the other entry dialogs.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogAnimation));
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_others, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        linearArea = (LinearLayout) dialogLayout.findViewById(R.id.linear_area);
        Button btnNonCrop = (Button) dialogLayout.findViewById(R.id.btn_non_crop);
        final EditText edtNonCrop = (EditText) dialogLayout.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) dialogLayout.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) dialogLayout.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);
        CardView cardEnchroachment = dialogLayout.findViewById(R.id.card_enchrochment);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }

        String khasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIds = "'" + strKhasraId + "'";

            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'");
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            // Pre-fills the area field with the free area, so accepting the default records all
            // remaining area under this use.
            edtLandArea.setText("" + availableArea);
            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Skipped for FilledKhasraDetailActivity, so a stale selection does not overwrite the
        // figures of the intent-based block.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            // For a single selected khasra the field is pre-filled but stays editable.
            edtLandArea.setText("" + differenceBetweenValues);
            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // With several khasras, the area field is filled and then made non-clickable and
        // non-focusable below, since that save path ignores the typed area.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraIds = khasraIds + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtLandArea.setText("" + differenceBetweenValues);
            // Together with setFocusable(false), this stops the user from editing the pre-filled
            // value in the multi-khasra case.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // The spinners were bound above, so both setup calls fill this dialog's views.
        setEnchroachmentSpinner();
        // The empty selection type means picking a type only sets strCropId and toggles the area
        // row; it does not open the pump picker.
        setNonCropTypePatternSpinner("", "12 Number", "\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-text name is stored as the variety through strVariety.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                // The selected text is used only to detect the placeholder; the saved type comes
                // from strCropId.
                strCropType = spinCropType.getSelectedItem().toString();
                // Reads the mandate flag for the strCropId the spinner set. If the placeholder is
                // still selected, the checks below reject the entry before that flag is used.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);

                // An empty text or the placeholder text are both rejected with the same
                // choose-a-type toast.
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if ("Y".equalsIgnoreCase(isAreaMandate) && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")
                        || Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Same save rules as the filled-khasra path of the trees dialog, except that
                    // the type comes from this dialog's spinner instead of a fixed lookup.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        // Parsing is safe at this point: the field is either "0.0" or passed the
                        // mandate check. "." is rejected explicitly there because
                        // Double.parseDouble(".") throws NumberFormatException.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                        // Uses the strCropId left by the type spinner listener; the validation
                        // above ensures a real type was picked.
                        CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                        double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        totalValue = Math.round(totalValue * 1000.0) / 1000.0;

                        double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                        d1 = Math.round(d1 * 1000.0) / 1000.0;
                        int compare = Double.compare(d1, totalValue);
                        if (compare == 0) {
                            double enteredLandArea = Double.parseDouble(strSowingLandArea);
                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                sowingAreaFromKhasraId = "0.0";
                            }

                            double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                            double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                            if (enteredLandArea > roundKhasraArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Stores the three-decimal rounded area, not the raw text, and
                                // finishes only when insertAddedRecord returns a positive row
                                // result.
                                long l = setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, roundTotalAreaOfSelectedKhasra);
                                if (l > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // When launched from the khasra selection, a single khasra gets the area
                    // checks and the typed area, while several get one entry each, with no checks.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                            // The crop record is fetched once for the single-khasra case, before
                            // the area checks run.
                            CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                            double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                            double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                            d1 = Math.round(d1 * 1000.0) / 1000.0;

                            int compare = Double.compare(d1, totalValue);
                            if (compare == 0) {
                                double enteredLandArea = Double.parseDouble(strSowingLandArea);
                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                    sowingAreaFromKhasraId = "0.0";
                                }

                                double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                                double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                                if (enteredLandArea > roundKhasraArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // Stores the parsed area as entered, without the three-decimal
                                    // rounding that the filled-khasra path applies.
                                    setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, enteredLandArea);
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Each pass reassigns strKhasraId and fetches that khasra's land
                            // record, so every saved entry carries its own location and owner
                            // fields.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                                // A zero sowing area here is replaced in setDto by the land
                                // record's area or by "0.000", depending on the mandate flag.
                                setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, 0d);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // This dialog sets its gravity directly on the window and keeps the default dim, unlike
        // the dialogs that clear FLAG_DIM_BEHIND.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The transparent background lets the layout's own shape show without the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    /**
     * Dialog for houses and other constructions; the flow matches otherDialog with its own fixed
     * type name.
     */
    public void constructionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorEntry12Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_construction, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        linearArea = (LinearLayout) dialogLayout.findViewById(R.id.linear_area);

        Button btnNonCrop = (Button) dialogLayout.findViewById(R.id.btn_non_crop);
        final EditText edtNonCrop = (EditText) dialogLayout.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) dialogLayout.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) dialogLayout.findViewById(R.id.spin_crop_type);

        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);
        CardView cardEnchroachment = dialogLayout.findViewById(R.id.card_enchrochment);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }

        // Quoted-id formatting as in the other dialogs, for the area queries that take id lists.
        String khasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // Filled-khasra free area: the area field and the label both get the rounded difference.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIds = "'" + strKhasraId + "'";

            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'");
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            // The pre-filled value is what gets saved if the user does not change it.
            edtLandArea.setText("" + availableArea);
            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtLandArea.setText("" + differenceBetweenValues);

            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // The multi-khasra free area is the summed total minus the summed used area over all
        // listed ids.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraIds = khasraIds + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtLandArea.setText("" + differenceBetweenValues);

            // Locking the field matches the save path below, which ignores typed area when several
            // khasras are selected.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();
        // Fixed type name passed to the type query, so the spinner lists only types under this
        // name within category "12 Number".
        setNonCropTypePatternSpinner("", "12 Number", "निर्माण", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // add non crop button
        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before validation, so a failed check still leaves strVariety updated with
                // this dialog's text.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // An empty or unmatched mandate value is not "Y", so the area check is skipped and
                // an empty area later becomes "0.0".
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);

                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if ("Y".equalsIgnoreCase(isAreaMandate) && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")
                        || Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Same filled-khasra flow as otherDialog, using strCropId from this dialog's
                    // spinner.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                        CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                        double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        totalValue = Math.round(totalValue * 1000.0) / 1000.0;

                        double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                        d1 = Math.round(d1 * 1000.0) / 1000.0;
                        int compare = Double.compare(d1, totalValue);
                        // Saves only when the parts add back to the rounded khasra area;
                        // otherwise nothing happens in this branch.
                        if (compare == 0) {
                            double enteredLandArea = Double.parseDouble(strSowingLandArea);
                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                sowingAreaFromKhasraId = "0.0";
                            }

                            double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                            double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                            if (enteredLandArea > roundKhasraArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                long l = setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, roundTotalAreaOfSelectedKhasra);
                                if (l > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // Blank lines aside, this branch matches otherDialog's selection flow: area
                    // checks only for a single khasra.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                            CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                            double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                            double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                            d1 = Math.round(d1 * 1000.0) / 1000.0;

                            int compare = Double.compare(d1, totalValue);
                            if (compare == 0) {
                                double enteredLandArea = Double.parseDouble(strSowingLandArea);
                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                    sowingAreaFromKhasraId = "0.0";
                                }

                                double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                                double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                                if (enteredLandArea > roundKhasraArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // The success toast and navigation do not depend on the insert
                                    // result in this path.
                                    setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, enteredLandArea);
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Several khasras: one entry each, with no area checks and sowingArea
                            // passed as 0.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                                setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, 0d);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Bottom placement with no dimming behind, as in the trees dialog.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();
    }


    /**
     * Non-cultivable land dialog. It has the same fields, validation and save paths as the
     * construction and other-uses dialogs; only the layout and the fixed type name passed to the
     * type query differ.
     */
    public void nonCropDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorEntry12Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        // Its own layout, with the same view ids as the other area dialogs, so the shared code
        // below finds its views.
        View dialogLayout = inflater.inflate(R.layout.dialog_non_crop, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        linearArea = (LinearLayout) dialogLayout.findViewById(R.id.linear_area);

        Button btnNonCrop = (Button) dialogLayout.findViewById(R.id.btn_non_crop);
        final EditText edtNonCrop = (EditText) dialogLayout.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) dialogLayout.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) dialogLayout.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);

        CardView cardEnchroachment = dialogLayout.findViewById(R.id.card_enchrochment);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }

        String khasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Free area for a filled khasra, shown in the label and pre-filled in the area field.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIds = "'" + strKhasraId + "'";

            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'");
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            edtLandArea.setText("" + availableArea);
            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtLandArea.setText("" + differenceBetweenValues);
            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Several khasras: the area field is filled from the summed figures and then locked.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraIds = khasraIds + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtLandArea.setText("" + differenceBetweenValues);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Must follow the spinner bindings above, so the encroachment adapter lands on this
        // dialog's spinner.
        setEnchroachmentSpinner();
        // Fixed type name under category "12 Number" for the type query, with IsAreaAvailable from
        // the block above.
        setNonCropTypePatternSpinner("", "12 Number",
                "\u0905\u0915\u0943\u0937\u200d\u093f \u092f\u094b\u0917\u094d\u200d\u092f \u092d\u0942\u092e\u200d\u093f",
                IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name field goes into strVariety, which setDto stores as the variety.
                strVariety = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Looked up from the current strCropId before the type check, which is why the
                // placeholder check must come before any use of this value.
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);

                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if ("Y".equalsIgnoreCase(isAreaMandate) && (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")
                        || Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Filled khasra: save with the rounded area and finish on a positive insert
                    // result; otherwise show an error and keep the dialog.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                        CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                        double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                        double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                        d1 = Math.round(d1 * 1000.0) / 1000.0;

                        int compare = Double.compare(d1, totalValue);
                        if (compare == 0) {
                            double enteredLandArea = Double.parseDouble(strSowingLandArea);
                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                sowingAreaFromKhasraId = "0.0";
                            }

                            double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                            double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                            if (enteredLandArea > roundKhasraArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // A non-positive result keeps this screen and dialog open, so the
                                // user can try again.
                                long l = setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, roundTotalAreaOfSelectedKhasra);
                                if (l > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // Selection launch: the single-khasra path checks area, and the multi-khasra
                    // path saves each khasra without checks.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                            CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                            double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                            double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                            d1 = Math.round(d1 * 1000.0) / 1000.0;

                            int compare = Double.compare(d1, totalValue);
                            if (compare == 0) {
                                double enteredLandArea = Double.parseDouble(strSowingLandArea);
                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                    sowingAreaFromKhasraId = "0.0";
                                }

                                double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                                double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                                if (enteredLandArea > roundKhasraArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, enteredLandArea);
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Every selected khasra is saved with the same strCropId and the same
                            // shared fields.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                                setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, 0d);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Bottom placement, no dimming.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }


    /**
     * Irrigation dialog. Choosing a type opens the pump picker; the save requires a type, a pump
     * entry, area when mandatory, a count other than the exact texts 0 and 00, and encroachment
     * details on government land. The resource, pumps and count are joined into irrigationResource
     * before saving.
     */
    public void irregationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorEntry12Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_irrigation, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        Button btnSaveIrigationResouce = (Button) dialogLayout.findViewById(R.id.btn_irrigation_resources);
        linearArea = (LinearLayout) dialogLayout.findViewById(R.id.linear_area);
        final EditText edtIrrigationLandArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        final EditText edtIrrigationResource = (EditText) dialogLayout.findViewById(R.id.edt_resource_count);
        // Bound to the field so setPump, called from the spinner listener, writes the chosen pumps
        // into this dialog's label.
        txtPumps = (TextView) dialogLayout.findViewById(R.id.txt_pumps);
        // Caption beside the pump list. setPump makes it visible once at least one pump is
        // confirmed.
        txtPumpsText = (TextView) dialogLayout.findViewById(R.id.txt_pump_text);
        spinEnchroachment = (Spinner) dialogLayout.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) dialogLayout.findViewById(R.id.spin_crop_type);

        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);
        CardView cardEnchroachment = dialogLayout.findViewById(R.id.card_enchrochment);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }

        String khasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIds = "'" + strKhasraId + "'";

            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'");
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            edtIrrigationLandArea.setText("" + availableArea);
            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double parseDouble = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double parseDouble1 = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            double differenceBetweenValues = parseDouble - parseDouble1;
            differenceBetweenValues = Math.round(differenceBetweenValues * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + differenceBetweenValues);
            edtIrrigationLandArea.setText("" + differenceBetweenValues);
            if (parseDouble == parseDouble1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Same multi-khasra free-area computation as in the other dialogs, with the area field
        // locked afterwards.
        if (!ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                khasraIds = khasraIds + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            // Used area is fetched before total area here; the order does not change the result.
            String sumUsedArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, khasraIds);
            double totalArea1 = Double.parseDouble(totalArea);
            double sumUsedArea1 = Double.parseDouble(sumUsedArea);
            double availableArea = totalArea1 - sumUsedArea1;
            availableArea = Math.round(availableArea * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + availableArea);
            edtIrrigationLandArea.setText("" + availableArea);
            edtIrrigationLandArea.setClickable(false);
            edtIrrigationLandArea.setFocusable(false);

            if (totalArea1 == sumUsedArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        setEnchroachmentSpinner();
        // "Pump" as the selection type makes the type spinner listener fetch pump names and open
        // setPump each time a type is picked.
        setNonCropTypePatternSpinner("Pump", "12 Number", "सिंचाई के साधन", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btnSaveIrigationResouce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area text is read as typed, possibly the pre-filled free area.
                strSowingLandArea = edtIrrigationLandArea.getText().toString();
                // Whatever txtPumps shows, including the not-available label from setPump's
                // neutral button, counts as a pump entry.
                strPumps = txtPumps.getText().toString();
                // The count stays text and is stored as typed inside irrigationResource.
                String resourceCount = edtIrrigationResource.getText().toString();
                // Its text is checked against the placeholder and also saved as the resource part
                // of irrigationResource.
                strIrrigationResource = spinCropType.getSelectedItem().toString();
                String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);

                // Checks run in order: resource chosen, pump entry present, mandatory area, count
                // not 0, government-land encroachment, count not 00. Only the first failure shows
                // a toast. Unlike the other dialogs, "." is not rejected before parsing.
                if (strIrrigationResource.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strIrrigationResource.equalsIgnoreCase("साधन चुने")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                } else if (strPumps.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                } else if ("Y".equalsIgnoreCase(isAreaMandate) && (strSowingLandArea.equalsIgnoreCase("")
                        || Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0)) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (resourceCount.equalsIgnoreCase("0")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else if (resourceCount.equalsIgnoreCase("00")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // For example, resource R, pumps "A,B" and count 2 give "R#A,B#2". setDto
                    // copies this into every later save from this screen.
                    irrigationResource = strIrrigationResource + "#" + strPumps + "#" + resourceCount;
                    // Same filled-khasra checks and rounded-area save as in the other dialogs.
                    if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                        CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                        double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                        totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                        double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                        d1 = Math.round(d1 * 1000.0) / 1000.0;

                        int compare = Double.compare(d1, totalValue);
                        if (compare == 0) {
                            double enteredLandArea = Double.parseDouble(strSowingLandArea);
                            String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                sowingAreaFromKhasraId = "0.0";
                            }

                            double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                            double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                            if (enteredLandArea > roundKhasraArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Finishes only on a positive row result from insertAddedRecord.
                                long l = setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, roundTotalAreaOfSelectedKhasra);
                                if (l > 0) {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // The selection launch uses the same single and multi-khasra split as the
                    // other dialogs.
                    if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                            CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraAreaFromKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double differenceBetweenValues = Double.parseDouble(khasraAreaFromKhasraId) - Double.parseDouble(sowingAreaFromMultipleKhasraId);

                            double totalValue = differenceBetweenValues + Double.parseDouble(sowingAreaFromMultipleKhasraId);
                            totalValue = Math.round(totalValue * 1000.0) / 1000.0;
                            double d1 = Double.parseDouble(khasraAreaFromKhasraId);
                            d1 = Math.round(d1 * 1000.0) / 1000.0;

                            int compare = Double.compare(d1, totalValue);
                            if (compare == 0) {
                                double enteredLandArea = Double.parseDouble(strSowingLandArea);
                                String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                if (sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                                    sowingAreaFromKhasraId = "0.0";
                                }

                                double khasraArea = Double.parseDouble(sowingAreaFromKhasraId) + enteredLandArea;
                                double roundKhasraArea = Math.round(khasraArea * 100000.0) / 100000.0;
                                if (enteredLandArea > roundKhasraArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundKhasraArea > Double.parseDouble(khasraAreaFromKhasraId)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    // Saves the parsed, unrounded area; the toast and navigation
                                    // follow regardless of the result.
                                    setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, enteredLandArea);
                                    Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Each selected khasra gets an entry with the same irrigationResource
                            // string.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto allCropRecordFromCropId = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                                setDto(khasraInfoFromLandRecord, allCropRecordFromCropId, 0d);
                            }

                            Toast.makeText(SupervisorEntry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorEntry12Activity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();
    }


    /**
     * Shows an information alert over the entry dialog. It is not cancellable by touch or back,
     * and its single button only closes the alert, leaving the entry dialog open for correction.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SupervisorEntry12Activity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // With setCancelable(false), the button is the only way to close the alert.
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Fills spinCropType with a placeholder followed by the type names that get12NoTypesRiktBhumi
     * returns for the category, type and area flag. The listener turns a selected name back into
     * its id in strCropId, shows or hides linearArea by that type's mandate flag, and opens the
     * pump picker when selectionType is "Pump".
     */
    private void setNonCropTypePatternSpinner(String selectionType, final String category, final String type, boolean IsAreaAvailable) {
        // The placeholder is added first, so spinner position 0 never maps to a database entry.
        ArrayAdapter<String> cropTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropTypeAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();

        // A map of ids to display names; the listener below needs it to recover the id from the
        // chosen name.
        final HashMap mList = dbHelper.get12NoTypesRiktBhumi(category, type, IsAreaAvailable);
        // Names are added in the map's own iteration order, which is not sorted by id or name.
        cropTypeAdapter.addAll(mList.values());
        spinCropType.setAdapter(cropTypeAdapter);

        // This listener replaces any earlier one on the shared spinner field, so it always uses
        // the map built in this call.
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and changes nothing, so strCropId keeps its
                // previous value until a real type is picked.
                if (position != 0) {
                    String item = spinCropType.getSelectedItem().toString();
                    // Reverse lookup of ids by display name. If two ids share a name, the first
                    // key returned wins.
                    List keysFromValue = brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity.getKeysFromValue(mList, item);
                    // Sets the shared id that the dialog's save handler, getIsAreaMandate and
                    // setDto all read.
                    strCropId = keysFromValue.get(0).toString();
                    String IsAreaMandate = dbHelper.getIsAreaMandate(strCropId);
                    // Only "N" hides the area row; any other flag value, including "Y" and an
                    // empty one, shows it.
                    if (IsAreaMandate.equalsIgnoreCase("N")) {
                        linearArea.setVisibility(View.GONE);
                    } else {
                        linearArea.setVisibility(View.VISIBLE);
                    }
                    // Each pick of a type reopens the pump picker, and setPump clears txtPumps
                    // first, so the pumps chosen for an earlier type are discarded.
                    if (selectionType.equalsIgnoreCase("Pump")) {
                        ArrayList<String> pumpList = new ArrayList<>();
                        for (CropDetailDto cropDto : dbHelper.getIrrigationPumps()) {
                            pumpList.add(cropDto.getCropnameh());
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


    private void setNonCropTypeSpinner(String category) {
        ArrayAdapter<String> cropTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropTypeAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();
        ArrayList<String> mList = dbHelper.getNonCropType(category);
        for (int i = 0; i < mList.size(); i++) {
            String[] values = mList.get(i).split(",");
            for (int j = 0; j < values.length; j++) {
                String nonCropName = values[j];
                cropTypeAdapter.addAll(nonCropName);
            }
        }
        spinCropType.setAdapter(cropTypeAdapter);
    }


    private void setIrrigationResources() {
        ArrayAdapter<String> irrigationResource = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        irrigationResource.add("साधन चुने");
        cropDto = new CropDetailDto();

        final ArrayList<String> mList = new ArrayList<>();
        for (CropDetailDto cropDto : dbHelper.getIrrigatioResource()) {
            mList.add(cropDto.getCropnameh());
        }
        irrigationResource.addAll(mList);
        spinIrrigationResources.setAdapter(irrigationResource);
        spinIrrigationResources.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = spinIrrigationResources.getSelectedItem().toString();
                    strCropId = mList.get(position);
                    ArrayList<String> pumpList = new ArrayList<>();
                    for (CropDetailDto cropDto : dbHelper.getIrrigationPumps()) {
                        pumpList.add(cropDto.getCropnameh());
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
     * Opens a multi-choice picker of pump names, all unchecked. Confirming writes the checked
     * names, comma-joined, into txtPumps and pumpResource. The neutral button writes the
     * not-available label instead. The picker cannot be cancelled, so one of the two buttons must
     * be pressed.
     */
    private String setPump(final ArrayList<String> mList) {
        final ArrayList<String> mSelectedUsers = new ArrayList<>();
        // Cleared before the picker opens, so the irrigation save sees an empty pump entry until
        // the user confirms a choice.
        txtPumps.setText("");
        CharSequence[] cs = mList.toArray(new CharSequence[mList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorEntry12Activity.this);
        // One flag per name; the click listener below keeps it in step with the ticks shown, and
        // the confirm button reads it.
        final boolean[] falseList = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            falseList[i] = false;
        }

        // The picker updates falseList in place as items are ticked and unticked, indexed by
        // position in mList.
        builder.setMultiChoiceItems(cs, falseList, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                falseList[which] = isChecked;
            }
        });

        // Not cancellable, so closing the picker without a choice is not possible.
        builder.setCancelable(false);
        builder.setTitle("सिंचाई पंप के प्रकार चुने");

        // Builds the text by appending each checked name plus a comma, in list order.
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < falseList.length; i++) {
                    if (falseList[i]) {
                        Log.e("checked item ", mList.get(i).toString());
                        txtPumps.setVisibility(View.VISIBLE);
                        txtPumpsText.setVisibility(View.VISIBLE);
                        String pumpName = mList.get(i);
                        // For example, with A and C checked out of A, B, C, the text grows to "A,"
                        // and then "A,C,".
                        String text = txtPumps.getText().toString() + mList.get(i) + ",";
                        txtPumps.setText(text);
                    }
                }

                // Removes only the final comma: "A,C," becomes "A,C". With nothing checked, the
                // text stays empty.
                String replaceAll = txtPumps.getText().toString().replaceAll(",$", "");
                txtPumps.setText("");
                txtPumps.setText(replaceAll);
                pumpResource = "";
                // The confirmed list is also kept in pumpResource.
                pumpResource = replaceAll;
                // Confirming with nothing checked leaves txtPumps empty and shows a toast; the
                // irrigation save will then refuse with its choose-pump toast.
                if (txtPumps.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पंप के प्रकार चुने", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The not-available label is non-empty, so it satisfies the irrigation save's pump check.
        builder.setNeutralButton("उपलब्ध नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtPumps.setText("");
                String userNotAvailable = "उपलब्ध नहीं";
                txtPumps.setText(userNotAvailable);
            }
        });
        builder.create().show();
        return pumpResource;
    }


    /**
     * Builds a SavedCropDto from the crop record, the khasra's land record and the shared fields,
     * then inserts it and returns insertAddedRecord's result, which callers treat as success when
     * above 0. The stored area depends on ACTIVITY, the number of selected khasras and the type's
     * area-mandate flag.
     */
    private long setDto(LandRecordDto khasraInfoFromLandRecord, CropDetailDto cropDto, double sowingArea) {
        // The mandate flag is read from the shared strCropId, not from the cropDto passed in.
        String isAreaMandate = dbHelper.getIsAreaMandate(strCropId);

        SavedCropDto savedCrop = new SavedCropDto();
        savedCrop.setCropid(strCropId);
        savedCrop.setCropname(cropDto.getCropnameh());
        savedCrop.setCroptype(cropDto.getCroptype());
        savedCrop.setCropcategory(cropDto.getCropcategory());
        // For example, pattern P and treesName "5 X" are saved as "P(5 X)".
        if (!treesName.equalsIgnoreCase("")) {
            savedCrop.setCroppattern(cropDto.getCroppattern() + "(" + treesName + ")");
        } else {
            savedCrop.setCroppattern(cropDto.getCroppattern());
        }
        // Fixed values for these entries: a sowing sequence of "1" and a mixed-crop ratio of
        // "0-0-0".
        savedCrop.setCropsowingseq("1");
        savedCrop.setMixcropratio("0-0-0");

        // The area is set to the passed sowingArea as text, for example 1.5 becomes "1.5", when
        // area is mandatory, and to "0.000" when it is not. An ACTIVITY matching none of these
        // blocks leaves the area unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCropListActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                savedCrop.setAreainhact("" + sowingArea);
            } else {
                savedCrop.setAreainhact("0.000");
            }
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            if (isAreaMandate.equalsIgnoreCase("Y")) {
                savedCrop.setAreainhact("" + sowingArea);
            } else {
                savedCrop.setAreainhact("0.000");
            }
        }

        // For a KhasraListActivity or SelectedKhasraActivity launch with exactly one selected
        // khasra, the passed area is used.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") || ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    savedCrop.setAreainhact("" + sowingArea);
                } else {
                    savedCrop.setAreainhact("0.000");
                }
            }
        }

        // With several khasras, the passed value, 0 from the save loops, is ignored; the land
        // record's own area is stored when area is mandatory.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                if (isAreaMandate.equalsIgnoreCase("Y")) {
                    savedCrop.setAreainhact(khasraInfoFromLandRecord.getArea());
                } else {
                    savedCrop.setAreainhact("0.000");
                }
            }
        }

        // Location, owner and khasra identity all come from the land record of the khasra being
        // saved.
        savedCrop.setDistrorcode(khasraInfoFromLandRecord.getDistrictCode());
        savedCrop.setTehrorcode(khasraInfoFromLandRecord.getTehsilCode());
        savedCrop.setRicirclecode(khasraInfoFromLandRecord.getRiCircleCode());
        savedCrop.setHalkanumber(khasraInfoFromLandRecord.getHalkaNumber());
        savedCrop.setVillrorcode(khasraInfoFromLandRecord.getVillcode());
        savedCrop.setBhucode(khasraInfoFromLandRecord.getBhuCode());
        savedCrop.setFname(khasraInfoFromLandRecord.getLandHolderName());
        savedCrop.setFlandrecordid(khasraInfoFromLandRecord.getLandHolderId());
        savedCrop.setFkhasarano(khasraInfoFromLandRecord.getKhasraNumber());
        savedCrop.setFkhasaraarea(khasraInfoFromLandRecord.getArea() + "");
        savedCrop.setSeason("");
        savedCrop.setFaddress("");

        // Uses the first SIM's identifier unless it is empty, in which case the second SIM's is
        // used.
        savedCrop.setImeino(TextUtils.isEmpty(imeiSIM1) ? imeiSIM2 : imeiSIM1);
        savedCrop.setIsupload("No");
        savedCrop.setSitr_id("");
        savedCrop.setSowingmethod(strSowingMethod);
        savedCrop.setVeriety(strVariety);
        // One generated id fills both the unique crop id and the unique sub-crop id.
        String uniqueId = Utility.generatedCropUniqueId(strCropId);
        savedCrop.setUniquecropid(uniqueId);
        savedCrop.setUniquesubcropid(uniqueId);
        savedCrop.setKhasraid(khasraInfoFromLandRecord.getKhasraid());
        // Whatever the irrigation dialog last built. It stays empty unless an irrigation save has
        // run in this activity.
        savedCrop.setIrrigationsystem(irrigationResource);
        savedCrop.setSource_ip("");
        savedCrop.setIs_otp_verify("No");
        // The registration record supplies the mobile number here and the user type below.
        RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();
        savedCrop.setPmobileno(registrationDetail.getUsermobile() + "");

        savedCrop.setKhasraorder(khasraInfoFromLandRecord.getKhasraorder());
        savedCrop.setLandtype(khasraInfoFromLandRecord.getLandtype());
        savedCrop.setCropsowingmonth(strSowingMonth);
        savedCrop.setCropsowingyear(strSowingYear);
        // Coordinates are fixed at "0.0"; no location is captured on this screen.
        savedCrop.setLatitude("0.0");
        savedCrop.setLongitude("0.0");

        //enchroacment details
        savedCrop.setEnchroachment(strEnchroachment);
        // Encroachment details entered in any dialog during this activity are copied into this
        // entry.
        savedCrop.setEncname(encName);
        savedCrop.setEncfatherName(encFatherName);
        savedCrop.setEncaddress(encAddress);
        savedCrop.setEncdetail(encDetail);

        // User type to marker: "PATWARI" gives P and "LOCALUSER" gives L, both compared
        // case-insensitively. Any type containing "Tehsildar" (case-sensitive) gives T. Anything
        // else gives S.
        if (registrationDetail.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCrop.setIntroducedby("P");
        } else if (registrationDetail.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCrop.setIntroducedby("L");
        } else if (registrationDetail.getUsertype().contains("Tehsildar")) {
            savedCrop.setIntroducedby("T");
        } else {
            savedCrop.setIntroducedby("S");
        }
        // Inserted with an empty second argument. The returned value reaches the filled-khasra
        // callers, which check it; the selection paths ignore it.
        return dbHelper.insertAddedRecord(savedCrop, "");
    }


    //set enchroachment details
    private void setEnchroachmentSpinner() {
        // A placeholder comes first, so position n in the spinner maps to mList index n - 1.
        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");

        // The encroachment uses come from category "12 Number" under a fixed type name.
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");

        for (CropDetailDto dto : mList) {
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }
        // Setting the adapter and the listener are wrapped together; an exception is printed and
        // the spinner is left without them.
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting the placeholder does nothing and leaves any earlier encroachment
                    // details in place.
                    if (position != 0) {
                        try {
                            // The label is stored before the detail dialog opens, and the detail
                            // dialog later puts it into encString.
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            String cropid = mList.get(position - 1).getCropid();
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

    //show enchroachment dialog
    public void showEnchroachmentDialog(String mEnchroachment) {
        // Inflated with no parent, then shown in a title-less Dialog styled MyAlertDialogStyle.
        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        // A plain Dialog rather than an AlertDialog, so the layout supplies every control,
        // including the save button.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(dialogView);
        TextView txtCropName = (TextView) dialogView.findViewById(R.id.txt_crop_name);
        txtCropName.setText("" + mEnchroachment);

        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText) dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText) dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText) dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
        // All four details are required, checked in order: name, father or husband name, address,
        // then detail.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();

                // Each empty field shows its own short toast and keeps the dialog open.
                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorEntry12Activity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, label U with details N, F, A and D gives "U#N#F#A#D". A
                    // non-empty encString is what lets government-land saves pass.
                    encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" + encDetail;
                    dialog.cancel();
                }
            }
        });

        // Plays the opening reveal once the dialog is showing. The view has its final size by
        // then, which the radius calculation needs.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });

        // Back is handled here so the closing animation runs before dismissal.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

                // Returning true consumes back, so the dialog closes only through revealShow's
                // animation end. Other keys keep their default handling.
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        // The transparent window background lets the circular reveal show only the revealed part
        // of the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Runs a 700 ms circular reveal on the dialog's root view, growing from nothing when b is true
     * and shrinking to nothing when false. The shrinking path dismisses the passed dialog when it
     * ends, so it needs a non-null dialog; the growing path never touches it.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);

        // The view's current size decides the radius, so it must already be laid out when this is
        // called.
        int w = view.getWidth();
        int h = view.getHeight();

        // A radius equal to the diagonal covers the whole view from any centre inside it. For
        // example, 300 by 400 gives 500.
        int endRadius = (int) Math.hypot(w, h);

        // The centre x is the middle of the encroachment spinner, using its position within its
        // own parent.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        // The centre y is 56 pixels below the spinner's bottom edge, so the circle starts just
        // under that spinner.
        int cy = (int) (spinEnchroachment.getY()) + spinEnchroachment.getHeight() + 56;


        // Opening makes the view visible as the animation starts, so the reveal grows over the
        // view instead of it appearing at once.
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            // Closing shrinks the same circle back to a radius of 0 around the same centre.
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            // Dismisses and hides only after the shrink finishes, so the full animation is seen
            // before the dialog goes away.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }
}
