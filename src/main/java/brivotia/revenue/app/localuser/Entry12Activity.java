/*
 * Records non-crop land uses on khasras: irrigation resources, non-crop land, constructions, trees
 * on field boundaries and other uses. Each of five buttons opens a bottom dialog that shows the
 * remaining area from DatabaseHelper and fills a use-type spinner for its category. On save, the
 * dialog checks the typed area against the khasra area before setDto builds and inserts a
 * SavedCropDto. The ACTIVITY extra picks the mode: Filled and Edit modes work on one khasra from
 * intent extras, while SelectedKhasraActivity mode works on the static
 * KhasraListAdapter.selectedList. Dialogs hand values to setDto through shared fields, so a save
 * stores whatever those fields hold at click time.
 */
package brivotia.revenue.app.localuser;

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
 * Inherits the showAlert(Context, String, boolean) overload, checkLocationPermissions,
 * getCurrentLatLong and removeLocationRequest used below from its superclass chain, and is the
 * single click listener for the five entry buttons. Opening a dialog rebinds the shared view
 * fields spinCropType, spinEnchroachment and linearArea to that dialog's views, so their listeners
 * and every save handler act on the dialog opened last.
 */
public class Entry12Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by the tree dialog, as count plus name, e.g. "5 " followed by the typed name, and
     * cleared when its save handler ends, so only the trees entry's setDto calls append it to the
     * crop pattern.
     */
    public String treesName = "";
    /**
     * Caller mode from the ACTIVITY extra, read in inIt. Branches compare it case-insensitively
     * with SelectedKhasraActivity, FilledKhasraDetailActivity, EditKhasraDetailActivity and, in
     * setDto, a few more names; when the extra is absent it is null and the first comparison in
     * getIntentData throws a NullPointerException.
     */
    String ACTIVITY = "";
    Button btnAddIrrigation, btnAddNonCropLand, btnHouseOrOtherCons, btnTreesOnFarms, btnOthers;
    String strFarmerName = "", strCropId = "", strKhasraNumber = "";
    /**
     * strSowingMonth, strSowingYear and strSowingMethod are not assigned anywhere in this class,
     * so setDto stores them as empty strings. strSowingLandArea is overwritten by every save and
     * capture click from the dialog's area box; strTreesCount only by the trees save.
     */
    String strSowingMonth = "", strSowingYear = "", irrigationResource = "",
            strTreesCount = "", strSowingLandArea = "", strSowingMethod = "";
    /**
     * Assigned only by the irrigation dialog. setPump writes the confirmed pump list into
     * txtPumps, and only the irrigation dialog fills its spinner with the "Pump" croptype that
     * leads to setPump, so the other dialogs never touch these views.
     */
    TextView txtPumps, txtPumpsText;
    /**
     * Area row of the dialog opened last; setNonCropTypePatternSpinner's listener hides it when
     * the chosen use is not area-mandatory and shows it otherwise.
     */
    LinearLayout linearArea;
    DatabaseHelper dbHelper;
    CropDetailDto cropDto;
    /**
     * Point at the spinners of the dialog opened last; save handlers, capture handlers and
     * revealShow read them through these fields rather than through locals.
     * spinIrrigationResources is the target of setIrrigationResources.
     */
    Spinner spinCropType, spinIrrigationResources,spinEnchroachment;
    /**
     * strKhasraID is set once in getIntentData and keys the per-khasra sown-area lookups and
     * isAreaFilledWrong. strLandType holds the LAND_TYPE extra. strIrrigationResource and strPumps
     * are the irrigation save's inputs, and strCropType is the spinner text each save or capture
     * reads.
     */
    String strKhasraArea = "", strCropType = "",
            strKhasraID = "", strVariety = "", strIrrigationResource = "", strPumps = "", strLandType = "";
    /**
     * Raw TOTAL_AREA extra read in onCreate, kept as text and not parsed here.
     */
    String totalAreaOfSelectedKhasra;
    /**
     * Entered area rounded to three decimals by the Filled and Edit saves and handed to setDto,
     * e.g. a typed 0.12345 becomes 0.123. The SelectedKhasraActivity saves declare a local of the
     * same name holding available area, which leaves this field untouched.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    Intent intent;
    /**
     * pumpResource keeps the last comma-joined pump list confirmed in setPump. strKhasraId, unlike
     * strKhasraID, is reassigned on every dialog open and save to the khasra that step works on.
     */
    String pumpResource="",strKhasraId="";
    /**
     * Computed by each dialog before its spinner is filled: false when the khasra's sown area
     * equals its total area exactly, true otherwise. It goes to get12NoTypesRiktBhumi together
     * with the dialog's category. The comparison is exact on doubles, so a difference of 0.0001
     * already counts as available.
     */
    boolean IsAreaAvailable=false;
    /**
     * Encroachment details typed in showEnchroachmentDialog; setDto copies each into its own
     * SavedCropDto field. Nothing in this class resets them, so they carry over to every later
     * save from this activity.
     */
    String encDetail="",encAddress="",encFatherName="",encName="",encchroachment="";
    /**
     * Written by the location callback from getUserLocation as decimal strings; setDto stores
     * "0.0" for both coordinates while strLatitude is still empty.
     */
    private String strLatitude = "";
    private String strLongitude = "";
    private String villageName;
    /**
     * Coordinates returned by the camera activity along with the photo. setDto takes its
     * coordinates from strLatitude and strLongitude, not from these.
     */
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
  /**
   * Request code for the camera activity; onActivityResult ignores results carrying any other
   * code.
   */
  private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Text of the chosen government land use from the encroachment spinner. Picking the
     * placeholder again leaves the earlier choice in place, and setDto stores the value on every
     * record.
     */
    String strEnchroachment="";
    /**
     * Joined as use#name#father#address#detail when the encroachment dialog is saved, e.g.
     * "U#N#F#A#D". setDto reads the separate enc fields instead of this string.
     */
    String encString="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_12_number);
        intent = getIntent();
        totalAreaOfSelectedKhasra = intent.getStringExtra("TOTAL_AREA");


        // DatabaseHelper is a shared instance obtained with the application context rather than
        // the activity; it is set before inIt wires the buttons, and every dialog queries it while
        // it is being built.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        // inIt must run before getIntentData, because it reads the ACTIVITY extra that
        // getIntentData branches on.
        inIt();
        getIntentData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() runs before the superclass call, so the screen closes even when the superclass
        // reports the event as unhandled.
        finish();
        return super.onSupportNavigateUp();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(brivotia.revenue.app.R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item starts DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the
        // activities above an existing dashboard instance in the task; any other item falls
        // through to the superclass.
        if (item.getItemId() == brivotia.revenue.app.R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void inIt() {
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        btnAddIrrigation = findViewById(R.id.btn_irrigation_resources);
        btnAddNonCropLand = findViewById(R.id.btn_non_crop_land);
        btnHouseOrOtherCons = findViewById(R.id.btn_house_or_others_constructions);
        btnTreesOnFarms = findViewById(R.id.btn_trees_on_farms);
        btnOthers = findViewById(R.id.btn_others);


        // All five buttons share this activity as their listener, and onClick switches on the view
        // id to choose the dialog.
        btnAddIrrigation.setOnClickListener(this);
        btnAddNonCropLand.setOnClickListener(this);
        btnHouseOrOtherCons.setOnClickListener(this);
        btnTreesOnFarms.setOnClickListener(this);
        btnOthers.setOnClickListener(this);

        // The version label is a fixed literal rather than a value read from the package manager,
        // so changing the app's version does not update it.
        TextView txtVersion = findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n5.0.3");

    }

    /**
     * Takes the khasra identity from one of two sources: in SelectedKhasraActivity mode from the
     * first item of the static KhasraListAdapter.selectedList, which must then be non-empty or
     * get(0) throws; in Filled and Edit modes from the KHASRA_ID, FARMER_NAME, KHASRA_AREA and
     * KHASRA_NUMBER extras. Any other mode leaves these fields at their empty defaults.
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
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        }
        // Village name and land type are read in every mode; villageName is passed on to
        // LYKhasraListActivity after a SelectedKhasraActivity save.
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        strLandType = getIntent().getStringExtra("LAND_TYPE");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing pictureImagePath before a dialog opens keeps a photo captured for an earlier
        // entry from being attached to the next record; a new capture refills it through
        // onActivityResult.
        pictureImagePath="";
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
     * Opens the trees dialog. Unlike the other four dialogs it does not prefill the area box, its
     * capture button runs no checks, and in Filled and Edit modes it saves a fixed trees use type
     * looked up by name instead of the spinner's choice. An empty area box is saved as 0.0.
     */
    public void treesOnFarmsDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_trees_on_land, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();
        linearArea = mView.findViewById(R.id.linear_area);
        Button btnAddEntry = mView.findViewById(R.id.btn_non_crop);
        EditText edtTypeNumberOfTree = mView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = mView.findViewById(R.id.edt_land_area);
        EditText edtTreeCount = mView.findViewById(R.id.edt_tree_count);
        spinEnchroachment = mView.findViewById(R.id.spin_enchroacment);
        spinCropType = mView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = mView.findViewById(R.id.txt_remaining_area);
        CardView cardEncroachment = mView.findViewById(R.id.card_enchrochment);
        ImageView btnCapture=mView.findViewById(R.id.btn_capture_img_fellow);
         // The capture lambda copies the typed area for CROP_AREA and passes the fixed trees
         // label, so selectImageFromCamera sends that label as CROP_NAME and does not read the
         // spinner here.
         btnCapture.setOnClickListener(v -> {
                    strSowingLandArea=edtLandArea.getText().toString();
                    initiateCamera("मेड आदि पर वृक्ष");
        });
        // After this loop multipleIdList holds only the last selected id in single quotes, e.g.
        // ids A and B leave 'B'; with an empty selection it stays empty. The mode and size blocks
        // below then replace or extend it.
        String multipleIdList = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Remaining area is the khasra's total area minus its already-sown area, rounded to three
        // decimals: a total of 1.2 and a sown 0.45 show 0.75. Here areaFilled holds the total from
        // getTotalAreaFromMultipleKhasraId and areaRemaining the sown area. Both results go
        // through Double.parseDouble, so an empty or null query result throws.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }

        // Edit mode differs from Filled mode only in using getSowingAreaFromMultipleKhasraIdEdit
        // for the sown area; the total-area query and the rounding are the same.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }

        // The size checks do not exclude the mode blocks above. When the static selectedList still
        // holds entries in Filled or Edit mode, these run afterwards and replace the
        // remaining-area text and IsAreaAvailable with values for the listed khasras.
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        // The id list is extended from what the first loop left, so the last id comes first and
        // then every id in order: ids A and B give 'B','A','B'. This quoted, comma-separated text
        // is passed straight to both area queries.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleIdList = multipleIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }

        // Both spinners are filled only after IsAreaAvailable is settled, because
        // setNonCropTypePatternSpinner forwards the flag to the type query. The trees category is
        // passed with an empty croptype, so choosing a type never opens the pump picker.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("", "12 Number","\u092a\u095c\u0924", IsAreaAvailable);

        final EditText finalEdtTypeNumericValue = edtTypeNumberOfTree;
        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All inputs are read on each click, so they reflect the dialog's current text;
                // the area text becomes "0.0" when empty before any parse.
                strVariety = finalEdtTypeNumericValue.getText().toString();
                strTreesCount = edtTreeCount.getText().toString();
                treesName = strTreesCount + " " + strVariety;
                if (TextUtils.isEmpty(edtLandArea.getText())) {
                    strSowingLandArea = "0.0";
                } else {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                // Refused saves only toast and keep the dialog open. The tree count is checked
                // before the name, and neither is checked for being numeric or positive.
                if (strTreesCount.equalsIgnoreCase(""))
                    Toast.makeText(Entry12Activity.this, "कृपया वृक्षों की संख्या लिखें", Toast.LENGTH_LONG).show();
                else if (TextUtils.isEmpty(finalEdtTypeNumericValue.getText())) {
                    Toast.makeText(Entry12Activity.this, "वृक्ष का नाम लिखें लिखें", Toast.LENGTH_LONG).show();
                }
                else {
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        // Filled mode takes the khasra id from the KHASRA_ID extra on each click
                        // and looks the trees crop id up by fixed names under the "12 Number"
                        // pattern, so the spinner selection is ignored and strCropId is
                        // overwritten for setDto.
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        strCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                         // availableArea, totalNumber and remainingArea only feed areaDecision,
                         // which compares round(T) with round(round(T - S) + S) for total T and
                         // sown S; T 1.5 and S 0.25 give 1.5 both ways and pass. When the two
                         // roundings differ, areaDecision is non-zero and the click ends with no
                         // alert and no save.
                         double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);
                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            // The khasra's own sown area is looked up by strKhasraID from
                            // getIntentData rather than the strKhasraId set on this click; an
                            // empty result is treated as zero.
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            // Stored sown area plus the new area, rounded to five places, must not
                            // exceed the khasra area: area 2.0 with 1.5 stored and 0.75 new gives
                            // 2.25 and an alert, while 0.5 new gives 2.0 and a save. The first
                            // test fires only with a negative stored area or when rounding lowers
                            // the sum below the typed value, e.g. 0.123454 alone rounds to
                            // 0.12345.
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                        // Only a positive insert result shows success and finishes
                                        // the activity; a zero or negative result leaves the
                                        // dialog open with an error toast so the user can try
                                        // again.
                                        long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                        if (result > 0) {
                                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                            finish();
                                        } else {
                                            Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }

                    if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        // Edit mode repeats the Filled steps but reads sown area through the edit
                        // variants, getSowingAreaFromMultipleKhasraIdEdit and
                        // getSowingAreaFromKhasraId with "edit", so both area checks use those
                        // figures.
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        strCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);

                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // In SelectedKhasraActivity mode strCropId is the type chosen in this dialog,
                    // or the trees id of the Filled and Edit branches above when none was chosen.
                    if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                        if (spinCropType.getSelectedItemPosition() == 0) {
                            strCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937", "\u092e\u0947\u0921\u093c \u0906\u0926\u200d\u093f \u092a\u0930 \u0935\u0943\u0915\u094d\u0937");
                        }
                        // One selected khasra goes through the same area checks as Filled mode.
                        // The local roundTotalAreaOfSelectedKhasra here holds available area only
                        // for areaDecision, and setDto receives the typed area parsed directly,
                        // unrounded.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                            CropDetailDto cropDetailDto  =dbHelper.getAllCropRecordFromCropId(strCropId);
                            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                            String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                            double roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                            double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                            double remainingArea =Math.round(( roundTotalAreaOfSelectedKhasra+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                            int areaDecision=Double.compare(totalNumber,remainingArea);
                            if(areaDecision==0) {
                                double newarea=Double.parseDouble(strSowingLandArea);
                                String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                                {
                                    singleKhasraTotsalArea="0.0";
                                }
                                double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                                sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                                if(newarea>sowingAreaStore){
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                }else {
                                    // The insert result is not checked in this mode: the success
                                    // toast always follows, and LYKhasraListActivity is started
                                    // with the village name and FLAG_ACTIVITY_CLEAR_TOP. This
                                    // branch does not call finish().
                                    setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Several selected khasras skip every area check. Each gets its own
                            // record with 0 passed as area, and setDto then stores the land
                            // record's whole area for an area-mandatory use, or "0.000".
                            // strCropId, variety, trees text and photo path are the same on every
                            // record of the loop.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                setDto(landRecordDto, cropDetailDto, 0);
                            }
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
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
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // The dialog sits at the bottom of the screen and FLAG_DIM_BEHIND is cleared from its
        // window, so the activity behind stays undimmed. The animation style is set before show()
        // so the opening uses it.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Opens the other-uses dialog. The area box starts at the remaining area, the save uses the
     * crop id the spinner sets, and an empty area is accepted only for a use not marked
     * area-mandatory. Its window keeps the default dim and gets a transparent background instead
     * of the cleared dim flag the other dialogs use.
     */
    public void otherDialog() {

        // Only this dialog's builder gets a ContextThemeWrapper with the DialogAnimation style;
        // the content layout is still inflated with the activity's own inflater.
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this,R.style.DialogAnimation));
        final View mView = getLayoutInflater().inflate(R.layout.dialog_others, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();
        linearArea = mView.findViewById(R.id.linear_area);
        Button btnAddEntry = mView.findViewById(R.id.btn_non_crop);
        EditText edtTypeNumberOfTree = mView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = mView.findViewById(R.id.edt_land_area);
        spinEnchroachment = mView.findViewById(R.id.spin_enchroacment);
        spinCropType = mView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = mView.findViewById(R.id.txt_remaining_area);
        CardView cardEncroachment = mView.findViewById(R.id.card_enchrochment);
        ImageView btnCapture=mView.findViewById(R.id.btn_capture_img_fellow);
        // Capture needs a chosen type and a non-zero area before the camera opens. Text that fails
        // to parse leaves sowingLandArea at 0 and is refused like an empty box, so
        // isAreaFilledWrong only sees parsable, non-zero areas. The type check has no return, but
        // as the first branch of the else-if chain it still stops everything else.
        btnCapture.setOnClickListener(v -> {
            strSowingLandArea=edtLandArea.getText().toString();
            strCropType=spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

            }
            else if(strSowingLandArea.equalsIgnoreCase("")){
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            else {
                double sowingLandArea = 0;
                try {
                    sowingLandArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sowingLandArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }
                if(isAreaFilledWrong()){return;}
                    initiateCamera("");

            }
        });

        // The id list and remaining area are built as in the trees dialog, and each block also
        // writes the remaining area into the area box as the default entry; the last block to run
        // decides that default.
        String multipleIdList = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleIdList = multipleIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            // With several khasras the area box is locked at the combined remaining area; the
            // multi-khasra save passes 0 and setDto takes each land record's area, so a typed
            // value is not stored in that case.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        setEnchroachmentSpinner();
        // The category selects which use types get12NoTypesRiktBhumi returns for this dialog;
        // croptype is empty, so choosing a type only sets strCropId and the area row's visibility.
        setNonCropTypePatternSpinner("", "12 Number", "\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f",IsAreaAvailable);



        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        final EditText finalEdtTypeNumericValue = edtTypeNumberOfTree;
        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = finalEdtTypeNumericValue.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // Area-mandatory status is read for strCropId as the spinner listener last set it;
                // while the placeholder is still chosen, the first two branches refuse the save
                // before that status matters.
                String isAreaMandatory=dbHelper.getIsAreaMandate(strCropId);
                // The third branch reduces to: area box empty and the use marked "Y". Its last
                // test is then always true, since empty text is parsed as "0"; a typed "0" passes
                // the branch and is stored as zero area. An unparsable typed area passes too and
                // throws in the later parse calls.
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
               else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
                else if (((strSowingLandArea.equalsIgnoreCase("") ? "" : strSowingLandArea).equalsIgnoreCase("")) &&
                        ((isAreaMandatory.equalsIgnoreCase("Y") ? "Y" : "N").equalsIgnoreCase("Y")) &&
                        Math.round(Double.parseDouble(strSowingLandArea.equalsIgnoreCase("") ? "0" : strSowingLandArea) * 1000.0) / 1000.0 == 0.0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Unlike the trees dialog, Filled mode here saves the crop id chosen in the
                    // spinner, read through strCropId; the area checks and the finish on success
                    // match the trees save.
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);

                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                    long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                    if (result > 0) {
                                        Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                    }
                                }
                              }
                            }
                    if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        // Edit mode for other uses follows Filled mode with the edit variants of
                        // the sown-area queries; a positive insert result finishes the activity.
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);

                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                            }
                    }
                            // There is no fallback crop id here, unlike the trees dialog: the type
                            // checks above refuse the placeholder, so the spinner listener has set
                            // strCropId before a save gets this far.
                            if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                                if (KhasraListAdapter.selectedList.size() == 1) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                                    String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                                    double roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                                    double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                                    double remainingArea =Math.round(( roundTotalAreaOfSelectedKhasra+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                                    int areaDecision=Double.compare(totalNumber,remainingArea);
                                    if(areaDecision==0) {
                                        double newarea=Double.parseDouble(strSowingLandArea);
                                        String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                        if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                                        {
                                            singleKhasraTotsalArea="0.0";
                                        }
                                        double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                                        sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                                        if(newarea>sowingAreaStore){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else {
                                                setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                                                Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                                intent.putExtra("VILLAGE_NAME", villageName);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                    }
                                } else {
                                    // Several khasras are saved in one loop without area checks,
                                    // each with its own land record, and the list screen is opened
                                    // once afterwards.
                                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                        setDto(landRecordDto, cropDetailDto, 0);
                                    }
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                            }
                    }
            }
        });
        // This dialog sets gravity and a transparent background on the window directly and does
        // not clear FLAG_DIM_BEHIND, so the screen behind is dimmed.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Opens the construction dialog. Apart from its layout and the category passed to the type
     * query, it follows the same steps as otherDialog, with the undimmed window of the trees
     * dialog.
     */
    public void constructionDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_construction, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();
        linearArea = mView.findViewById(R.id.linear_area);
        Button btnAddEntry = mView.findViewById(R.id.btn_non_crop);
        EditText edtTypeNumericValue = mView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = mView.findViewById(R.id.edt_land_area);
        spinEnchroachment = mView.findViewById(R.id.spin_enchroacment);
        spinCropType = mView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = mView.findViewById(R.id.txt_remaining_area);
        CardView cardEncroachment = mView.findViewById(R.id.card_enchrochment);
        ImageView btnCapture=mView.findViewById(R.id.btn_capture_img_fellow);
        // Same capture checks as otherDialog: a chosen type, a parsable non-zero area and a
        // passing isAreaFilledWrong; the camera then receives the spinner's text as the crop name.
        btnCapture.setOnClickListener(v -> {
            strSowingLandArea=edtLandArea.getText().toString();
            strCropType=spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

            }
            else if(strSowingLandArea.equalsIgnoreCase("")){
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            else {
                double sowingLandArea = 0;
                try {
                    sowingLandArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sowingLandArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }
                if(isAreaFilledWrong()) {return;}
                initiateCamera("");

            }
        });
        // Default area and IsAreaAvailable are derived as in the other dialogs; in Filled or Edit
        // mode the per-mode block runs first and a non-empty selectedList then overrides it.
        String multipleIdList = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleIdList = multipleIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            // Locking the box keeps the combined remaining area on screen, while the multi-khasra
            // save stores each land record's own area instead.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        setEnchroachmentSpinner();
        // Choosing an entry under this category sets strCropId; the empty croptype keeps the pump
        // picker closed.
        setNonCropTypePatternSpinner("", "12 Number", "निर्माण", IsAreaAvailable);



        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        final EditText finalEdtTypeNumericValue = edtTypeNumericValue;
        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strVariety = finalEdtTypeNumericValue.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                // isAreaMandatory is read before the area checks below because an empty area box
                // is refused only for a use marked "Y"; any other value, including an empty query
                // result, lets the save go on with 0.0.
                String isAreaMandatory=dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
               else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
                else if (((strSowingLandArea.equalsIgnoreCase("") ? "" : strSowingLandArea).equalsIgnoreCase("")) &&
                        ((isAreaMandatory.equalsIgnoreCase("Y") ? "Y" : "N").equalsIgnoreCase("Y")) &&
                        Math.round(Double.parseDouble(strSowingLandArea.equalsIgnoreCase("") ? "0" : strSowingLandArea) * 1000.0) / 1000.0 == 0.0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Filled mode writes the rounded typed area into
                    // roundTotalAreaOfSelectedKhasra and passes it to setDto, which stores it for
                    // an area-mandatory use and "0.000" otherwise.
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);
                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }  }
                    // Edit mode for constructions: the checks read the edit variants of both
                    // sown-area queries, and setDto stores the rounded area for any use, since its
                    // Edit branch ignores the mandatory flag.
                    if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);

                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else {
                        long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        if (result > 0) {
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                            }
                }

                            // SelectedKhasraActivity mode branches on selection size as in every
                            // dialog: one khasra is checked and saved with the typed area, several
                            // are saved without checks.
                            if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                                if (KhasraListAdapter.selectedList.size() == 1) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                                    String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                                    double roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                                    double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                                    double remainingArea =Math.round(( roundTotalAreaOfSelectedKhasra+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                                    int areaDecision=Double.compare(totalNumber,remainingArea);
                                    if(areaDecision==0) {
                                        double newarea=Double.parseDouble(strSowingLandArea);
                                        String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                        if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                                        {
                                            singleKhasraTotsalArea="0.0";
                                        }
                                        double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                                        sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                                        if(newarea>sowingAreaStore){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else {
                                                // The typed area is parsed afresh and passed
                                                // unrounded; setDto stores it as Double.toString
                                                // text, e.g. 0.5 becomes "0.5".
                                                setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                                                Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                                intent.putExtra("VILLAGE_NAME", villageName);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                    }
                                } else {
                                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                        setDto(landRecordDto, cropDetailDto, 0);
                                    }
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                }
            }

        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Opens the non-crop land dialog; its steps match constructionDialog except for the layout,
     * the category string and the box holding the typed variety.
     */
    public void nonCropDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_non_crop, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();
        linearArea = mView.findViewById(R.id.linear_area);
        Button btnAddEntry = mView.findViewById(R.id.btn_non_crop);
        EditText edtTypeNonCropNumber = mView.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = mView.findViewById(R.id.edt_land_area);
        spinEnchroachment = mView.findViewById(R.id.spin_enchroacment);
        spinCropType = mView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = mView.findViewById(R.id.txt_remaining_area);
        CardView cardEncroachment = mView.findViewById(R.id.card_enchrochment);
        ImageView btnCapture=mView.findViewById(R.id.btn_capture_img_fellow);
        // The photo name is generated from strCropId, so the type must be chosen before capture,
        // which the first check enforces.
        btnCapture.setOnClickListener(v -> {
            strSowingLandArea=edtLandArea.getText().toString();
            strCropType=spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

            }
            else if(strSowingLandArea.equalsIgnoreCase("")){
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            else {
                double sowingLandArea = 0;
                try {
                    sowingLandArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sowingLandArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }
                if(isAreaFilledWrong()){return;}
                    initiateCamera("");
            }
        });

        String multipleIdList = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            // Math.round here multiplies by the int 1000, which Java widens to double before
            // rounding, so the result is the same three-decimal value as in the other blocks.
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }

        // With several khasras the remaining area is the combined figure for the whole list, and
        // the box below is locked so it cannot be edited.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleIdList = multipleIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }
        setEnchroachmentSpinner();
        // Choosing a type under this category sets strCropId and the area row's visibility; the
        // save handler below reads both through shared fields.
        setNonCropTypePatternSpinner("", "12 Number", "\u0905\u0915\u0943\u0937\u200d\u093f \u092f\u094b\u0917\u094d\u200d\u092f \u092d\u0942\u092e\u200d\u093f",IsAreaAvailable);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        final EditText finalEdtTypeNonCropNumber = edtTypeNonCropNumber;
        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-text box feeds strVariety, which setDto stores as the variety for every
                // record this save produces.
                strVariety = finalEdtTypeNonCropNumber.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                String isAreaMandatory=dbHelper.getIsAreaMandate(strCropId);
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
               else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

                }
                else if (((strSowingLandArea.equalsIgnoreCase("") ? "" : strSowingLandArea).equalsIgnoreCase("")) &&
                        ((isAreaMandatory.equalsIgnoreCase("Y") ? "Y" : "N").equalsIgnoreCase("Y")) &&
                        Math.round(Double.parseDouble(strSowingLandArea.equalsIgnoreCase("") ? "0" : strSowingLandArea) * 1000.0) / 1000.0 == 0.0) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else {
                    // Only a use whose area is not mandatory gets here with the area empty, and
                    // that is no area (0.0), as in the trees dialog.
                    if (strSowingLandArea.equalsIgnoreCase("")) {
                        strSowingLandArea = "0.0";
                    }
                    // Filled mode for non-crop land: checks and save as in the other dialogs, with
                    // the crop id from the spinner.
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);
                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }  else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }  }
                    if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);
                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }  else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                            }
                    }
                            // Multi-khasra saves here ignore the locked area box and pass 0; the
                            // single-khasra branch uses the typed area after the checks.
                            if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                                if (KhasraListAdapter.selectedList.size() == 1) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                                    String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                                    double roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                                    double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                                    double remainingArea =Math.round(( roundTotalAreaOfSelectedKhasra+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                                    int areaDecision=Double.compare(totalNumber,remainingArea);
                                    if(areaDecision==0) {
                                        double newarea=Double.parseDouble(strSowingLandArea);
                                        String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                        if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                                        {
                                            singleKhasraTotsalArea="0.0";
                                        }
                                        double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                                        sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                                        if(newarea>sowingAreaStore){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else {
                                                setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                                                Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                                intent.putExtra("VILLAGE_NAME", villageName);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                    }
                                } else {
                                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                        setDto(landRecordDto, cropDetailDto, 0);
                                    }
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                }
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Opens the irrigation dialog. Its type spinner is filled with croptype "Pump", so each type
     * choice opens setPump's picker. The save requires a type, a pump answer, a count other than
     * "0" or "00" and a non-empty area, then joins them into irrigationResource before the usual
     * mode branches.
     */
    public void irregationDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_irrigation, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();

        Button btnAddEntry = mView.findViewById(R.id.btn_irrigation_resources);
        linearArea = mView.findViewById(R.id.linear_area);
        EditText edtLandArea = mView.findViewById(R.id.edt_land_area);
        EditText edtResourceCount = mView.findViewById(R.id.edt_resource_count);
        // The pump views exist only in this layout; setPump writes into them through these fields,
        // and the save reads txtPumps back.
        txtPumps = mView.findViewById(R.id.txt_pumps);
        txtPumpsText = mView.findViewById(R.id.txt_pump_text);
        spinEnchroachment = mView.findViewById(R.id.spin_enchroacment);
        spinCropType = mView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = mView.findViewById(R.id.txt_remaining_area);
        CardView cardEncroachment = mView.findViewById(R.id.card_enchrochment);
        ImageView btnCapture=mView.findViewById(R.id.btn_capture_img_fellow);
        // Capture checks match the other dialogs; the pump choice and count are not required
        // before taking the photo.
        btnCapture.setOnClickListener(v -> {
            strSowingLandArea=edtLandArea.getText().toString();
            strCropType=spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(Entry12Activity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();

            }
            else if(strSowingLandArea.equalsIgnoreCase("")){
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            else {
                double sowingLandArea = 0;
                try {
                    sowingLandArea = Double.parseDouble(strSowingLandArea);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sowingLandArea == 0) {
                    Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }
                if(isAreaFilledWrong()){return;}
                    initiateCamera("");
            }
        });
        String multipleIdList = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // As in the other-use dialogs, each block here also prefills the area box with the
        // remaining area it computes.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleIdList = "'" + strKhasraId + "'";
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraId+"'");
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }
        if (KhasraListAdapter.selectedList.size() == 1) {
            multipleIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleIdList = multipleIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String KhasraAreaUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId(multipleIdList);
            String khasraTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,multipleIdList);
            double areaFilled = Double.parseDouble(khasraTotalArea);
            double areaRemaining = Double.parseDouble(KhasraAreaUsingMultipleKhasraIds);
            double remainingArea = Math.round((areaFilled - areaRemaining) * 1000.0) / 1000.0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            if(areaFilled==areaRemaining){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }

        }

        setEnchroachmentSpinner();
        // croptype "Pump" makes every non-placeholder choice open the pump picker; picking another
        // type opens it again and clears the previous pump text first.
        setNonCropTypePatternSpinner("Pump", "12 Number", "सिंचाई के साधन", IsAreaAvailable);



        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        final EditText finalEdtResourceCount = edtResourceCount;
        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save reads the area, the pump text left by setPump and the count as typed;
                // strPumps is empty until the picker is confirmed, so a save before any pump
                // answer is refused.
                strSowingLandArea = edtLandArea.getText().toString();
                strPumps = txtPumps.getText().toString();
                // Only the exact texts "0" and "00" are refused as counts; an empty count passes
                // and is stored as an empty last part, e.g. "X#A#".
                String resourceCount = finalEdtResourceCount.getText().toString();
                strIrrigationResource = spinCropType.getSelectedItem().toString();
                // Unlike the other dialogs, an empty area is refused outright here, whatever the
                // use's area-mandatory flag says.
                if (strIrrigationResource.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();

                }
               else if (strIrrigationResource.equalsIgnoreCase("साधन चुने")) {
                    Toast.makeText(Entry12Activity.this, "सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();

                }
                else if (strPumps.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "पंप के प्रकार चुने", Toast.LENGTH_LONG).show();

                }
                else if (resourceCount.equalsIgnoreCase("0")) {
                    Toast.makeText(Entry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();

                }
                else if (resourceCount.equalsIgnoreCase("00")) {
                    Toast.makeText(Entry12Activity.this, "साधन की संख्या लिखें", Toast.LENGTH_LONG).show();

                }
                else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();

                }
                else {
                    // Joined with '#', e.g. type X, pumps A,C and count 2 give "X#A,C#2". Nothing
                    // in this class clears the field, so saves from other dialogs made afterwards
                    // also store this value as the irrigation system.
                    irrigationResource = strIrrigationResource + "#" + strPumps + "#" + resourceCount;
                    if(ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        // The crop id is the one the spinner listener set for the irrigation type;
                        // the pump list and count reach setDto only through irrigationResource.
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);
                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }  else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        }
                    if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                        //check if enterd area is bigger then total area or smaller then total area.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        // Edit mode for irrigation: the edit variants of the sown-area queries
                        // feed the checks, and irrigationResource is already set before this
                        // branch runs.
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                        String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'"+strKhasraId+"'");
                        double availableArea = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                        double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                        double remainingArea =Math.round(( availableArea+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                        int areaDecision=Double.compare(totalNumber,remainingArea);

                        if(areaDecision==0) {
                            double newarea=Double.parseDouble(strSowingLandArea);
                            String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                            if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                            {
                                singleKhasraTotsalArea="0.0";
                            }
                            double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                            sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                            if(newarea>sowingAreaStore){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }    else {
                                long result = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                            }

                    }
                            if(ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

                                if (KhasraListAdapter.selectedList.size() == 1) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraId+"'");
                                    String SowingAreaForUsingMultipleKhasraIds = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraId+"'");
                                    double roundTotalAreaOfSelectedKhasra = Math.round((Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)-Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;

                                    double totalNumber =   Math.round(Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)* 1000.0) / 1000.0;
                                    double remainingArea =Math.round(( roundTotalAreaOfSelectedKhasra+Double.parseDouble(SowingAreaForUsingMultipleKhasraIds)) * 1000.0) / 1000.0;
                                    int areaDecision=Double.compare(totalNumber,remainingArea);
                                    if(areaDecision==0) {
                                        double newarea=Double.parseDouble(strSowingLandArea);
                                        String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                        if(singleKhasraTotsalArea.equalsIgnoreCase(""))
                                        {
                                            singleKhasraTotsalArea="0.0";
                                        }
                                        double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
                                        sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
                                        if(newarea>sowingAreaStore){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        }   else {
                                                // The typed area, parsed without rounding, goes to
                                                // setDto; the irrigation details ride along in
                                                // irrigationResource.
                                                setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                                                Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                                intent.putExtra("VILLAGE_NAME", villageName);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                    }
                                } else {
                                    // Every selected khasra gets the same irrigation details and
                                    // crop id.
                                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE,strKhasraId);
                                        setDto(landRecordDto, cropDetailDto, 0);
                                    }
                                    Toast.makeText(Entry12Activity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Entry12Activity.this, LYKhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", villageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                }
            }

        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Shows an information dialog that back cannot dismiss; its single button cancels it. The area
     * checks call it and then simply return, so the entry dialog stays open underneath.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        alert.show();
    }

    /**
     * Fills spinCropType with a placeholder at position 0 followed by the display names from
     * get12NoTypesRiktBhumi, whose keys are crop ids and values names; the names appear in HashMap
     * iteration order. Choosing any other position sets strCropId, shows or hides the area row,
     * and for croptype "Pump" opens the pump picker. cropDto is replaced with a fresh empty object
     * on each call.
     */
    private void setNonCropTypePatternSpinner(final String croptype, final String cropPattern,final String category,boolean IsAreaAvailable) {
        final ArrayAdapter cropTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropTypeAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();
      final  HashMap<String, String>  mList = dbHelper.get12NoTypesRiktBhumi(cropPattern,category,IsAreaAvailable);

        cropTypeAdapter.addAll(mList.values());

        spinCropType.setAdapter(cropTypeAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder and changes nothing, so strCropId keeps whatever
                // the previous choice set, even one made in another dialog.
                if (i != 0) {
                    String selectedType = spinCropType.getSelectedItem().toString();
                    // The crop id is recovered by reverse lookup from the chosen name; when two
                    // ids share a name, the first key getKeysFromValue returns is used.
                    List keys = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedType);
                    strCropId = keys.get(0).toString();
                    String isAreaMandatory=dbHelper.getIsAreaMandate(strCropId);
                    // Only "N" hides the area row; "Y", an empty string or any other value shows
                    // it. The row belongs to whichever dialog set linearArea last.
                    if(isAreaMandatory.equalsIgnoreCase("N")){
                        linearArea.setVisibility(View.GONE);
                    }else{
                        linearArea.setVisibility(View.VISIBLE);
                    }
                    if(croptype.equalsIgnoreCase("Pump"))
                    {
                        ArrayList<String> arrayList=new ArrayList<>();
                        // This local list shadows the outer mList and holds the pump records;
                        // their getCropnameh names become the picker's items in query order.
                        ArrayList<CropDetailDto> mList=dbHelper.getIrrigationPumps();
                        for(CropDetailDto dto:mList)
                        {
                            arrayList.add(dto.getCropnameh());
                        }
                        setPump(arrayList);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills spinCropType from getNonCropType: each row is split on commas and every piece becomes
     * its own item after the placeholder, e.g. rows "A,B" and "C" give A, B and C. It sets no
     * selection listener, so choosing an item leaves strCropId unchanged.
     */
    private void setNonCropTypeSpinner(String nonCropPattern) {
        final ArrayAdapter cropTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropTypeAdapter.add("प्रकार चुनें");
        cropDto = new CropDetailDto();
        ArrayList<String> arrayList = dbHelper.getNonCropType(nonCropPattern);
        for (int i = 0; i < arrayList.size(); i++) {
            String[] cropSplitted = arrayList.get(i).split(",");
            for (int j = 0; j < cropSplitted.length; j++) {
                cropTypeAdapter.addAll(cropSplitted[j]);
            }
        }

        spinCropType.setAdapter(cropTypeAdapter);
    }

    /**
     * Fills spinIrrigationResources with a placeholder and the names from getIrrigatioResource.
     * Position i maps to croplist.get(i - 1) because the placeholder takes position 0, so choosing
     * the second entry reads croplist index 1. A choice sets strCropId and opens the pump picker.
     */
    private void setIrrigationResources() {
        final ArrayAdapter irirgationResourceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        irirgationResourceAdapter.add("साधन चुने");
        cropDto = new CropDetailDto();
        final ArrayList<String> mList = new ArrayList<>();
        ArrayList<CropDetailDto> croplist = dbHelper.getIrrigatioResource();
        for (CropDetailDto cropDetail : croplist) {
            mList.add(cropDetail.getCropnameh());
        }
        irirgationResourceAdapter.addAll(mList);

        spinIrrigationResources.setAdapter(irirgationResourceAdapter);
        spinIrrigationResources.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    spinIrrigationResources.getSelectedItem().toString();

                    strCropId = croplist.get(i - 1).getCropid();

                    ArrayList<String> arrayList = new ArrayList<>();
                    ArrayList<CropDetailDto> mList = dbHelper.getIrrigationPumps();
                    for (CropDetailDto dto : mList) {
                        arrayList.add(dto.getCropnameh());
                    }
                    setPump(arrayList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows a non-cancellable multi-choice dialog of pump names, all unchecked, after clearing
     * txtPumps. show() returns before the user answers, so the returned pumpResource is the value
     * from an earlier confirmation; both callers ignore it, and the save reads txtPumps instead.
     */
    private String setPump(final ArrayList<String> arrayList) {
        ArrayList<String> selecteditems = new ArrayList<>();
        txtPumps.setText("");
        final CharSequence[] items = arrayList.toArray(new CharSequence[arrayList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // checkedItems is shared with the choice listener, which records each tick, and with the
        // confirm handler, which reads it; a new boolean array already starts false, so the loop
        // only restates the default.
        final boolean[] checkedItems = new boolean[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            checkedItems[i] = false;
        }
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई पंप के प्रकार चुने");
        // Confirm joins the checked names in list order, each followed by a comma, then strips the
        // final comma with the regex ",$": A and C checked give "A,C". With nothing checked
        // txtPumps stays empty and a toast asks again, though the picker has already closed.
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                for (int i = 0; i < checkedItems.length; i++) {
                    if (checkedItems[i]) {
                        Log.e("checked item ", arrayList.get(i));
                        txtPumps.setVisibility(View.VISIBLE);
                        txtPumpsText.setVisibility(View.VISIBLE);
                        String selectedPump = arrayList.get(i);
                        txtPumps.setText(txtPumps.getText() + arrayList.get(i) + ",");
                    }
                }
                String pumps = txtPumps.getText().toString();
                pumps = pumps.replaceAll(",$", "");
                txtPumps.setText("");
                txtPumps.setText(pumps);
                pumpResource="";
                pumpResource=pumps;
                if(txtPumps.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(Entry12Activity.this,"कृपया पंप के प्रकार चुने",Toast.LENGTH_LONG).show();
                }

            }
        });
        // The neutral button stores the not-available label in txtPumps, which passes the save's
        // empty check and ends up in irrigationResource; pumpResource keeps its earlier value.
        builder.setNeutralButton("उपलब्ध नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtPumps.setText("");
                txtPumps.setText("उपलब्ध नहीं");
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
        return pumpResource;
    }


    /**
     * Builds one SavedCropDto from the land record, the crop record and the shared fields, inserts
     * it, and returns insertAddedRecord's result. Edit mode always stores setAreaInHect;
     * AddedCropListActivity, Filled, and single-khasra KhasraListActivity or
     * SelectedKhasraActivity store it for an area-mandatory use and "0.000" otherwise;
     * multi-khasra SelectedKhasraActivity stores the land record's whole area when mandatory. Any
     * other mode sets no area. Both DTO arguments must be non-null.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double  setAreaInHect) {
        SavedCropDto savedCropDto = null;
        long result = 0;
        // Area-mandatory status is read for strCropId, the same id saved as the record's crop id,
        // so the area rule follows the use actually stored.
        String isAreaMandatory=dbHelper.getIsAreaMandate(strCropId);
            savedCropDto = new SavedCropDto();

            savedCropDto.setCropid(strCropId);
            savedCropDto.setCropname(cropDetailDto.getCropnameh());
            savedCropDto.setCroptype(cropDetailDto.getCroptype());
            savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
            // A photo is attached only when a camera result arrived after the last entry button
            // click; crop_image gets the path followed by ",,".
            if(!pictureImagePath.equalsIgnoreCase("")) {
                savedCropDto.setCropImageBase(pictureImagePath);
                savedCropDto.setCrop_image(pictureImagePath + ",,");
            }
            // A non-empty treesName adds the count and name in brackets after the pattern, e.g.
            // pattern P with "5 X" gives "P(5 X)"; records from the other dialogs store the
            // pattern alone.
            if (!treesName.equalsIgnoreCase("")) {
                savedCropDto.setCroppattern(cropDetailDto.getCroppattern() + "(" + treesName + ")");
            }
            else {
                savedCropDto.setCroppattern("" + cropDetailDto.getCroppattern());
            }

            // Sowing sequence and mixed-crop ratio are fixed values for these entries.
            savedCropDto.setCropsowingseq("1");
            savedCropDto.setMixcropratio("0-0-0");

            // The area branches are separate ifs, not else-ifs; the mode names are distinct, so at
            // most one of the first four matches, and a mode matching none of the five leaves the
            // area unset.
            if (ACTIVITY.equalsIgnoreCase("AddedCropListActivity")) {
                 if(isAreaMandatory.equalsIgnoreCase("Y")){
                     savedCropDto.setAreainhact("" + setAreaInHect);
                 }else{
                     savedCropDto.setAreainhact("0.000");
                 }

            }
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                if(isAreaMandatory.equalsIgnoreCase("Y")){
                    savedCropDto.setAreainhact("" + setAreaInHect);
                }else{
                    savedCropDto.setAreainhact("0.000");
                }

            }
            if ((ACTIVITY.equalsIgnoreCase("KhasraListActivity") || ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) && (KhasraListAdapter.selectedList.size() == 1)) {
                if(isAreaMandatory.equalsIgnoreCase("Y")){
                    savedCropDto.setAreainhact("" + setAreaInHect);
                }else{
                    savedCropDto.setAreainhact("0.000");
                }

            }
            // With several khasras the passed area is 0, so the record takes the khasra's full
            // area from its land record, as text exactly as the land record holds it, e.g. "0.85".
            if ((ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) && (KhasraListAdapter.selectedList.size() > 1)) {
                if(isAreaMandatory.equalsIgnoreCase("Y")){
                    savedCropDto.setAreainhact(landRecordDto.getArea());
                }else{
                    savedCropDto.setAreainhact("0.000");
                }


            }
            // Edit mode stores setAreaInHect as Double.toString text for every use, ignoring the
            // mandatory flag, so a non-mandatory use keeps whatever area was typed.
            if(ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")){
                savedCropDto.setAreainhact(""+setAreaInHect);
            }
            // Location codes, holder and khasra details come from the land record, so each record
            // of a multi-khasra save carries its own khasra's values.
            savedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
            savedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
            savedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
            savedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
            savedCropDto.setVillrorcode(landRecordDto.getVillcode());
            savedCropDto.setBhucode(landRecordDto.getBhuCode());
            savedCropDto.setFname(landRecordDto.getLandHolderName());
            savedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
            savedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());
            savedCropDto.setFkhasaraarea("" + landRecordDto.getArea());
            // The season comes from the database at save time, not from the dialog.
            savedCropDto.setSeason(dbHelper.getCurrentSeason());
            savedCropDto.setFaddress("");
            // The device id is SIM 1's value from AppSplash, or SIM 2's when SIM 1's is empty or
            // null.
            savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
            savedCropDto.setIsupload("No");
            savedCropDto.setSitr_id("");
            savedCropDto.setSowingmethod(strSowingMethod);
            savedCropDto.setVeriety(strVariety);
            // The same generated id, built from strCropId, fills both the unique crop id and the
            // unique sub-crop id.
            String uniqueCropId = Utility.generatedCropUniqueId(strCropId);
            savedCropDto.setUniquecropid(uniqueCropId);
            savedCropDto.setUniquesubcropid(uniqueCropId);
            savedCropDto.setKhasraid(landRecordDto.getKhasraid());
            savedCropDto.setIrrigationsystem(irrigationResource);
            savedCropDto.setSource_ip("");
            savedCropDto.setIs_otp_verify("No");


            // getRegistrationDetail must return a record, since its fields are read here and below
            // without a null check.
            RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
            savedCropDto.setPmobileno("" + registrationDto.getUsermobile());
            savedCropDto.setFaadharno(registrationDto.getUserId());
            savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
            savedCropDto.setLandtype(landRecordDto.getLandtype());
            savedCropDto.setCropsowingmonth(strSowingMonth);
            savedCropDto.setCropsowingyear(strSowingYear);

        // A device location reported since onResume fills both coordinates; until one arrives both
        // are stored as "0.0".
        if (!(strLatitude.equals(""))) {
                savedCropDto.setLatitude(strLatitude);
                savedCropDto.setLongitude(strLongitude);
            } else {
                savedCropDto.setLatitude("0.0");
                savedCropDto.setLongitude("0.0");
            }
            // Encroachment fields are copied as the encroachment spinner and dialog last left
            // them, even for a record saved from a later dialog.
            savedCropDto.setEnchroachment(strEnchroachment);
            savedCropDto.setEncname(encName);
            savedCropDto.setEncfatherName(encFatherName);
            savedCropDto.setEncaddress(encAddress);
            savedCropDto.setEncdetail(encDetail);
            // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff in the
            // device's default time zone.
            savedCropDto.setTimestamp(new Timestamp(System.currentTimeMillis()).toString());
            // PATWARI and LOCALUSER match exactly and case-insensitively, Tehsildar as a
            // case-sensitive substring; any other user type is recorded as "S".
            if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
                savedCropDto.setIntroducedby("P");
            } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
                savedCropDto.setIntroducedby("L");
            }else if (registrationDto.getUsertype().contains("Tehsildar")) {
                savedCropDto.setIntroducedby("T");
            }  else {
                savedCropDto.setIntroducedby("S");
            }

            // The flag belongs to the local hub's FilledKhasraDetailActivity, as in the sibling
            // crop forms. It picks "put_edit" over "".
            if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
                result = dbHelper.insertAddedRecord(savedCropDto, "put_edit");
            } else {
                result = dbHelper.insertAddedRecord(savedCropDto, "");
            }


        return result;
    }

    /**
     * Fills spinEnchroachment with a placeholder and the names from getEnchroachmentList for the
     * "12 Number" pattern and a fixed category. Choosing a non-placeholder entry copies its text
     * into strEnchroachment. Exceptions while setting the adapter or listener are printed and
     * swallowed, so the entry dialog still opens.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");

        for (CropDetailDto enchroachmentDto : mList) {
            cropEnchroachmentAdapter.addAll(enchroachmentDto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i != 0) {
                        try {
                            // The adapter item at position i is the same name as mList.get(i -
                            // 1)'s, because the placeholder shifts the list by one.
                            strEnchroachment = (String) cropEnchroachmentAdapter.getItem(i);
                            mList.get(i-1).getCropid();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog collecting a name, a father's name, an address and a detail for the chosen
     * encroachment, titled with mEnchroachment. Saving copies all four texts into the shared enc
     * fields before validating, so a refused save still leaves partial text there for setDto.
     * Checks stop at the first empty field.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {
        View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog enchroachmentDialog = new Dialog(this, R.style.MyAlertDialogStyle);
        enchroachmentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        enchroachmentDialog.setContentView(dialogView);

        TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        txtTitle.setText("" + mEnchroachment);
        EditText edtName = dialogView.findViewById(R.id.edt_name);
        EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        Button btnAddEntry = dialogView.findViewById(R.id.btn_save);


        btnAddEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();
                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(Entry12Activity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a complete entry builds encString and closes the dialog through
                    // cancel().
                    encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" + encDetail;
                    enchroachmentDialog.cancel();
                }

            }
        });

        // The reveal plays when the dialog shows. Back runs the reverse animation, which dismisses
        // the dialog when it ends, and returns true so the default back handling does not close it
        // at once.
        enchroachmentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                revealShow(dialogView, true, null);
            }
        });
        enchroachmentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, enchroachmentDialog);
                    return true;
                }
                return false;
            }
        });
        // A transparent window background leaves only the animated view visible.
        enchroachmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enchroachmentDialog.show();
    }

    /**
     * Animates the dialog's root view as a circle centred under the encroachment spinner. b true
     * grows the circle over 700 ms; false shrinks it, then dismisses dialog and hides the view, so
     * dialog may be null only when b is true.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        // The end radius is the view's diagonal, e.g. a 300 by 400 view gives 500.
        int endRadius = (int) Math.hypot(w, h);
        // cx is the spinner's horizontal centre and cy its bottom edge plus 56 pixels, in the
        // spinner's parent coordinates; the spinner belongs to the entry dialog opened last, not
        // to this dialog.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) (spinEnchroachment.getY()) + spinEnchroachment.getHeight() + 56;

        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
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

    /**
     * A location request starts on every resume; onStop and onDestroy call removeLocationRequest
     * as its counterpart.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
     * Builds a callback that stores the latest coordinates in strLatitude and strLongitude for
     * setDto. Within one batch the last non-null location wins. A mock-provider location shows a
     * warning through the inherited showAlert overload and returns, skipping the rest of the batch
     * and keeping earlier values.
     */
    private void getUserLocation() {
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // Reject locations coming from a mock provider
                        if (location.isFromMockProvider()) {
                            showAlert(Entry12Activity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        }
                        strLatitude = String.valueOf(location.getLatitude());
                        strLongitude = String.valueOf(location.getLongitude());
                        Log.d("Entry12", "lat:" + strLatitude);
                    }
                }
            }
        };

        // The permission check gates only the request; the callback object is built on every
        // resume regardless.
        if (checkLocationPermissions()) {
            getCurrentLatLong(locationCallback);
        }

    }
    ///for Camera
    private void initiateCamera(String landtype) {
        // Storage permission is requested with code 50 when missing, but requestPermissions does
        // not wait for the answer: the camera opens right after either way. A failure in the check
        // is printed and ignored.
        try {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera(landtype);
    }
    /**
     * Starts CameraCropCaptureActivity for a result, passing an image name generated for
     * strCropId, the crop name, type "NCD" and the typed area. A non-empty landtype is sent as the
     * crop name; otherwise the spinner's current text is, so a spinner item must be selected then.
     */
    private void selectImageFromCamera(String landtype) {
        Intent in = new Intent(Entry12Activity.this, CameraCropCaptureActivity.class);
        in.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP,this,1));
        if(landtype!=null && !landtype.equals("")){
            in.putExtra("CROP_NAME",landtype);
        }else {
            in.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        }
        in.putExtra("CROP_TYPE","NCD");
        in.putExtra("CROP_AREA",strSowingLandArea);
        startActivityForResult(in, REQUEST_CODE_CAMERA);
    }


    /**
     * Image name from the last accepted camera result; onClick clears it and setDto attaches it.
     */
    private String pictureImagePath="";
    /**
     * Accepts only RESULT_OK results with REQUEST_CODE_CAMERA; data and its extras must then be
     * present, since both are read without a check. Missing IMAGE_NAME, LAT_COOR or LONG_COOR
     * values default to empty strings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_CAMERA) {
                Bundle bundle = data.getExtras();
                String crop_image = bundle.getString("IMAGE_NAME", "");
                if(crop_image!=null) {
                    String imgType = crop_image.substring((crop_image.indexOf("_") + 1), (crop_image.indexOf("_") + 2));
                }
                pictureImagePath = crop_image;

                strCurrentLatitude = bundle.getString("LAT_COOR", "");
                strCurrentLongitude = bundle.getString("LONG_COOR", "");
                Uri imageUri = Uri.parse(pictureImagePath);
            }
        }
    }

   /**
    * Pre-check the capture buttons run before opening the camera. It returns false at once for
    * several selected khasras in SelectedKhasraActivity mode; otherwise it applies the save paths'
    * stored-plus-new test to strKhasraID and strSowingLandArea, showing the alert and returning
    * true when the sum is too large. Callers first make sure strSowingLandArea parses and is
    * non-zero.
    */
   private boolean isAreaFilledWrong(){
        boolean status=false;
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            return status;
        }
       // The khasra is strKhasraID from getIntentData: the KHASRA_ID extra in Filled or Edit mode,
       // the first selected khasra in SelectedKhasraActivity mode.
       String KhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraID+"'");
        double newarea=Double.parseDouble(strSowingLandArea);
        String singleKhasraTotsalArea=dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if(singleKhasraTotsalArea.equalsIgnoreCase(""))
        {
            singleKhasraTotsalArea="0.0";
        }
        // Example: khasra area 1.0, stored sown area 0.6 and new 0.5 give 1.1, so the alert shows
        // and true is returned; new 0.4 gives 1.0 and false.
        double sowingAreaStore=Double.parseDouble(singleKhasraTotsalArea)+newarea;
        sowingAreaStore=Math.round(( sowingAreaStore) * 100000.0) / 100000.0;
        if(newarea>sowingAreaStore){
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
            status=true;
        }else if(sowingAreaStore>Double.parseDouble(KhasraAreaUsingMultipleKhasraIds)){
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
            status=true;
        }
        return status;
   }

}
