/*
 * Lets a supervisor view, add and upload the land-use entries of one khasra. onCreate reads the
 * khasra from the static KhasraListAdapter.selectedList or from intent extras, chosen by the
 * ACTIVITY extra, then fills the header and the saved-entry list from DatabaseHelper. onResume
 * compares the sown area with the total and shows either the add buttons or the upload button. The
 * fallow-land, encroachment and no-change dialogs save SavedCropDto rows through setDto, which
 * reads shared fields (strCropId, strEnchroachment, the enc fields) that spinners and dialogs must
 * set first. Upload joins the khasra's rows into '#' and '$' strings, sends them with
 * SupervisorInsertCropAsync, and resultInsertCrop marks them uploaded and posts each image.
 */
package brivotia.revenue.app.supervisor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppOtpActivity;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.ActivationActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.supervisor.async.SupervisorInsertCropAsync;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As View.OnClickListener it handles the seven buttons that inIt registers. As ResultInsertCrop it
 * supplies isNetworkAvailable and receives the server answers in resultInsertCrop. Most state
 * lives in package-private fields that one method writes and a later method or dialog reads, so
 * the order of calls matters more than the parameters.
 */
public class SupervisorAddCropActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    CardView cvReject;
    CardView cvAccept;
    EditText edtMobile;
    Button btnUpload;
    Button btnAddSeasonalCrop;
    Button btnAddYearly;
    Button btnAddFruitsCrop;
    Button btnAddFellowLand;
    Button btn12NoEntry;
    Button btnNoChanges;
    CardView cardYearly;
    CardView cardSeasonal;
    CardView cardFruitCrop;
    CardView cardFellowLand;
    CardView cardNoChange;
    CardView card12No;
    TextView txtOwnerName;
    TextView txtVillageName;
    TextView txtKhasraNo;
    TextView txtKhasraArea;
    Spinner spinCropType;
    Spinner spinEnchroachmentPurpose;
    Spinner spinDeptName;
    Spinner spinEnchroachment;
    ListView cropListView;
    DatabaseHelper dbHelper;
    Intent intent;
    String strFarmerName = "";
    String strKhasraNumber = "";
    String strMobile = "";
    /**
     * Land type handed over by the caller. The value "शासकीय" shows the no-change card when area
     * is left, shows the government-use card in the fallow-land dialog, and makes filling the
     * encroacher form mandatory before saving there.
     */
    String strLandType = "";
    /**
     * Starts as the area handed over by the caller, which setData shows. onResume and the
     * visibility methods later overwrite it with the sown area summed in the database, using "0.0"
     * when that query returns an empty string. The add-crop intents forward whatever value it
     * holds at click time.
     */
    String strKhasraSowingArea = "";
    /**
     * Total khasra area as text from DatabaseHelper. The visibility checks parse it as a double,
     * so it must be numeric by then.
     */
    String strKhasraTotalArea = "";
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    /**
     * Khasra id used by the screen itself: the list query, onResume's area checks and the extras
     * of the add intents. enchroachmentDialog may reassign it to the selected khasra.
     */
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    /**
     * Caller tag from the ACTIVITY extra. "KhasraListActivity" and "AddedCopListActivity" pick
     * where the khasra data comes from and which save path the dialogs take. setDto also checks
     * "FilledKhasraDetailActivity" and "SelectedKhasraActivity". The extra must be present, since
     * getIntentData calls equalsIgnoreCase on it.
     */
    String ACTIVITY = "";
    int selectedCount = 0;
    /**
     * Push token set by displayFirebaseRegId and sent as the last '#' field of giradmindata.
     */
    String strGcmToken = "";
    /**
     * Id of the chosen land-use type. The type spinners' listeners and noChangeAlert write it, and
     * setDto and the getAllCropRecordFromCropId calls read it. It keeps its last value from one
     * dialog to the next.
     */
    String strCropId = "";
    /**
     * Khasra id used by felloLandDialog and its OK handler. It is a separate field from
     * strKhasraID.
     */
    String strKhasraId = "";
    /**
     * Rebuilt on each insertCropDetail call, with one UploadDataDto per comma-separated khasra
     * part.
     */
    ArrayList<UploadDataDto> multipleUserList;
    /**
     * Area entered in a dialog, rounded to three decimals on the AddedCopListActivity save paths,
     * then passed to setDto.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * False when the khasra's total and sown areas are exactly equal. The dialogs compute it
     * before filling their type spinners, because get12NoTypes receives it as a filter.
     */
    boolean IsAreaAvailable = false;
    private RegistrationDto registrationDto;
    SwitchCompat switchToGeoTag;
    /**
     * Mirrors switchToGeoTag and is forwarded as the IS_GEOTAG extra of the three crop-type
     * intents.
     */
    boolean IS_GEOTAG = false;
    String fromWhere = "";
    /**
     * Image paths collected in record order by insertCropDetail and read by index in
     * resultInsertCrop.
     */
    ArrayList<String> imgUploadPaths = new ArrayList<>();
    String strEnchPurpose = "";
    String strDeptName;
    String strName = "";
    String strUse = "";
    /**
     * Name of the government-use type picked in the fallow-land dialog's spinner. setDto stores
     * it, and it also forms the first part of encString.
     */
    String strEnchroachment = "";
    /**
     * encString is joined with '#' by showEnchroachmentDialog and checked only as non-empty. The
     * same form sets encName, encFatherName, encAddress and encDetail, which setDto stores with
     * strEnchroachment.
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "";
    /**
     * Order matters here: inIt finds the views and reads ACTIVITY before getIntentData uses both,
     * and the push token is read before any upload can start. The accept and reject cards are
     * hidden for every caller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        fromWhere = getIntent().getStringExtra("fromWhere");
        inIt();
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();
        displayFirebaseRegId();
        // The launching intent must carry the ACTIVITY extra. For the KhasraListActivity caller,
        // KhasraListAdapter.selectedList must hold at least one entry, because getIntentData reads
        // index 0.
        getIntentData();
        setData();
        // Fills the list once here. onResume, which the lifecycle runs right after onCreate, fills
        // it again with fresh data.
        setCropList();
        cvAccept.setVisibility(View.GONE);
        cvReject.setVisibility(View.GONE);
    }


    /**
     * Closes this screen and still lets the superclass handle the up navigation.
     */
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

    /**
     * The home action returns to MisDashboardReportActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * removes the activities above it when it is already in the task. Other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_home) {
            Intent intent = new Intent(this, MisDashboardReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The token saved under "regId" in the "ah_firebase" preferences wins. The current
     * FirebaseInstanceId token is used only when none is saved, and it may itself be null. Mode 0
     * opens the preferences as private to the app.
     */
    private void displayFirebaseRegId() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        strGcmToken = (regId != null) ? regId : refreshedToken;
    }

    /**
     * Runs after onCreate and whenever the user comes back from the crop-type or 12-number
     * screens, so the list and buttons show rows saved there. Example: total "1.2" and sown "0.5"
     * go to visibilityOff. With upload status "No", it first shows the upload button, then hides
     * it again because 0.5 < 1.2, and shows the add buttons. Upload is offered only once the sown
     * area reaches the total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCropList();
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // An empty result means nothing is sown yet. It is turned into zero before the branches
        // below parse it.
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        // The upload flag matters only in the sown branch, where visibilityOff uses it to hide the
        // upload and 12-number buttons.
        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            visibilityOn();
        } else if (strKhasraSowingArea == null || strKhasraSowingArea.equalsIgnoreCase("0.0") || strKhasraSowingArea.equalsIgnoreCase("0")) {
            visibilityOn();
        } else if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
            visibilityOff(isUpload);
        } else {
            visibilityOn();
        }
        // Runs after the visibility methods, so for government land with unsown area it has the
        // last word on cardNoChange. Otherwise the no-change card is hidden and the 12-number card
        // is shown, even when visibilityOff has hidden that card's button for an uploaded khasra.
        if (strLandType.equalsIgnoreCase("शासकीय") && !"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)
                && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the caller extras, finds every view the activity uses and routes all seven buttons to
     * onClick. It must run before getIntentData and setData, which write into these views.
     */
    private void inIt() {
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        switchToGeoTag = findViewById(R.id.switch_to_geotag);
        // Keeps IS_GEOTAG equal to the switch state, so the next add intent carries the current
        // choice.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    IS_GEOTAG = true;
                } else {
                    IS_GEOTAG = false;
                }
            }
        });
        // Called after the listener is attached so the listener can copy the checked state.
        // CompoundButton calls the listener only when the state actually changes.
        switchToGeoTag.setChecked(true);

        cardNoChange = findViewById(R.id.card_no_change);
        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);

        cvAccept = findViewById(R.id.cvAccept);
        cvReject = findViewById(R.id.cvReject);

        btnAddSeasonalCrop = findViewById(R.id.btn_seasonal_crop);
        btnUpload = findViewById(R.id.btn_upload);
        // Sets the upload button's label in code, replacing whatever the layout gives it.
        btnUpload.setText("अपलोड करें");
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);

        // All seven buttons share this activity as their listener; onClick tells them apart by
        // view id.
        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);

        // Set here with the application context. onCreate assigns it again right after inIt
        // returns.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        // Lets the owner-name text scroll when it is longer than the view.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        TextView txtVersionName = findViewById(R.id.txt_app_version);
        txtVersionName.setText("वर्जन \n3.9.4");

    }

    /**
     * Fills the khasra fields from one of two sources chosen by ACTIVITY: the first entry of the
     * static KhasraListAdapter.selectedList, or the intent extras, which also replace the village
     * code read in inIt. For any other ACTIVITY value the fields keep their empty defaults. It
     * then applies the same government-land card rule as onResume, but compares against the area
     * handed over rather than the database sown total.
     */
    private void getIntentData() {
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            // Only index 0 is read, so with several selected khasras the header shows the first
            // one. An empty list throws IndexOutOfBoundsException.
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        }
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // strLandType must not be null here: an intent without "LAND_TYPE" makes equalsIgnoreCase
        // throw. Both areas must parse once they are non-empty. Example: total "2.0" and area
        // "1.5" on government land show the no-change card.
        if (strLandType.equalsIgnoreCase("शासकीय") && !"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)
                && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the header values as getIntentData left them. onResume does not call it again, so the
     * area text keeps the caller's value while strKhasraSowingArea is later replaced by the
     * database total.
     */
    private void setData() {
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
    }

    /**
     * Used by onResume when some area is already sown. An uploaded khasra ("Yes") loses its upload
     * and 12-number buttons; otherwise upload is shown. The area test then runs as in
     * visibilityOn, except that the full-area branch leaves the upload button as set here. So an
     * uploaded, fully sown khasra shows no action button.
     */
    private void visibilityOff(String isUploaded) {
        if (isUploaded.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }
        // Reloads both areas instead of trusting the fields, since rows may have been added or
        // deleted since the last read.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        // Example: sown 0.5 of total 1.2 keeps the screen in add mode and hides upload even for a
        // khasra not yet uploaded. Sown 1.2 of 1.2 hides every add button.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);

            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            // Full-area branch: no more entries can be added, so the four add buttons and their
            // cards disappear.
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);

            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            cardNoChange.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses between add mode and upload mode from fresh database areas. While sown < total, the
     * four add buttons and their cards show and upload is hidden. Once sown reaches or passes the
     * total, upload shows and the add options are hidden. Called from onResume when nothing is
     * sown, and after a delete or a no-change record.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        // Example: total 1.0 with sown 1.0 fails the test and shows upload, while sown 0.999 still
        // counts as area left. An empty total makes parseDouble throw.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);

            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);

            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
            cardNoChange.setVisibility(View.GONE);
        }

    }

    /**
     * Rebinds the list to a fresh adapter over the khasra's saved rows, so it is safe to call
     * after any change. The long-press handler reads the upload flag and unique id from the
     * txt_is_upload and txt_crop_unique_id views inside the pressed row, so CropListAdapter must
     * fill those views.
     */
    private void setCropList() {
        ArrayList<SavedCropDto> mAddedRecordList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        final CropListAdapter mCropListAdapter = new CropListAdapter(this, mAddedRecordList);
        cropListView.setAdapter(mCropListAdapter);
        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent,
                                           final View view, final int pos, long id) {
                final String txtIsUpload = ((TextView) view
                        .findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueId = ((TextView) view
                        .findViewById(R.id.txt_crop_unique_id)).getText().toString();

                // Rows already uploaded cannot be deleted; only an alert is shown.
                if (txtIsUpload.equalsIgnoreCase("Yes")) {
                    showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorAddCropActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The helper returns the message to show. The list is then
                                    // rebuilt from a new query so the deleted row disappears.
                                    String msg = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueId, "");
                                    showAlert(msg);
                                    dialog.dismiss();
                                    ArrayList<SavedCropDto> mAddedRecordList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                                    final CropListAdapter mCropListAdapter = new CropListAdapter(SupervisorAddCropActivity.this, mAddedRecordList);
                                    cropListView.setAdapter(mCropListAdapter);
                                    mCropListAdapter.notifyDataSetChanged();
                                    // Deleting frees area, so the add buttons may come back. For
                                    // government land the no-change card is shown here without the
                                    // area comparison that onResume makes.
                                    visibilityOn();
                                    if (strLandType.equalsIgnoreCase("शासकीय")) {
                                        cardNoChange.setVisibility(View.VISIBLE);
                                    } else {
                                        cardNoChange.setVisibility(View.GONE);
                                        card12No.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                    builder.setNegativeButton("नहीं",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
                // Returning true consumes the long press, so it does not also count as a normal
                // item click.
                return true;
            }
        });
        mCropListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows msg in a non-cancelable dialog that only its OK button closes.
     */
    public void showAlert(String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Dispatches the seven buttons by view id. The yearly, seasonal and fruit buttons open
     * SupervisorSelectCropTypeActivity with the same extras and differ only in TYPE_TAG, the
     * button's tag as text ("null" if it has none). The 12-number button opens
     * SupervisorEntry12Activity without IS_GEOTAG. Fallow land and no change open dialogs in this
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_upload:

                // Only the current khasra's number is uploaded, even when several khasras were
                // selected on the caller's screen.
                uploadSelectedKhasra(strKhasraNumber);
                break;

            case R.id.btn_yearly_crop:
                intent = new Intent(this, SupervisorSelectCropTypeActivity.class);
                // The next screen receives "FilledKhasraDetailActivity" as its caller tag; setDto
                // also recognises this value.
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                // Sends the area as strKhasraSowingArea holds it at click time, which after
                // onResume is the sown total from the database.
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddYearly.getTag() + "");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);
                startActivity(intent);
                break;

            case R.id.btn_seasonal_crop:
                intent = new Intent(this, SupervisorSelectCropTypeActivity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddSeasonalCrop.getTag() + "");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);
                startActivity(intent);
                break;

            case R.id.btn_fruits_crop:
                intent = new Intent(this, SupervisorSelectCropTypeActivity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddFruitsCrop.getTag() + "");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);
                startActivity(intent);
                break;

            case R.id.btn_fellow_land:
                felloLandDialog();
                break;

            case R.id.btn_no_change:
                // The confirmation text becomes the dialog title, and the screen's khasra id is
                // the one saved on OK.
                noChangeAlert("उपरोक्त भूमि के उपयोग में विगत वर्ष में कोई परिवर्तन नहीं हुआ है.", strKhasraID);
                break;

            case R.id.btn_add_12No:

                intent = new Intent(this, SupervisorEntry12Activity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btn12NoEntry.getTag() + "");
                intent.putExtra("LAND_TYPE", strLandType);
                startActivity(intent);
                break;

        }
    }

    /**
     * Wraps the number in single quotes before insertCropDetail splits it on commas and passes
     * each part to the record query. Example: "45/2" becomes "'45/2'".
     */
    private void uploadSelectedKhasra(String mKhasraNo) {
        mKhasraNo = "'" + mKhasraNo + "'";
        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNo);
        } else {
            Toast.makeText(getApplicationContext(),
                    "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the fallow-land dialog. It shows the remaining area, offers the 12-number types
     * allowed for that area and, on government land, a government-use spinner that opens
     * showEnchroachmentDialog. spinCropType and spinEnchroachment are reassigned to this dialog's
     * views, so the spinner setup methods, revealShow and the OK handler all work on the views
     * shown now. OK validates the input, checks the new total against the khasra area and saves
     * through setDto.
     */
    public void felloLandDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_fellow_land, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        Button btn_ncrop_ok = dialogView.findViewById(R.id.btn_non_crop);
        final EditText edNonCrop = dialogView.findViewById(R.id.edt_non_crop);
        CardView cardEnchroachment = dialogView.findViewById(R.id.card_enchrochment);
        EditText edLandArea = dialogView.findViewById(R.id.edt_land_area);
        spinEnchroachment = dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = dialogView.findViewById(R.id.spin_crop_type);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        edNonCrop.setFilters(new InputFilter[]{Utility.filter});
        // Clears details left from an earlier dialog, so the government-land check on OK forces a
        // fresh choice and setDto cannot store an earlier encroacher's data.
        encString = encDetail = encAddress = encFatherName = encName = strEnchroachment = "";
        // Only government land shows the government-use card.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }
        String multipleKhasraIds = "";
        // After this loop the string holds every selected id in quotes, separated by commas.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleKhasraIds = multipleKhasraIds + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // For this caller the khasra comes from the KHASRA_ID extra, and the remaining area is
        // computed before the static list is looked at. Example: total 1.25 and sown 0.4 give 0.85
        // × 1000 = 850, shown as 0.85 in both the label and the area field.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIds = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            // Reads the static VillageListActivity.BHU_CODE, which that screen must have set
            // before this dialog opens.
            double totalAreaFromMultipleKhasraId = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double sowingArea1 = Double.parseDouble(sowingArea);
            double remaiingAreaInSqMtr = (totalAreaFromMultipleKhasraId - sowingArea1) * 1000;
            // Multiplying by 1000, rounding and dividing back keeps three decimals: 0.8456 becomes
            // 845.6, rounds to 846 and shows 0.846.
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr) / 1000.0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);
            txtRemainingArea.setText("" + Math.round(remaiingAreaInSqMtr) / 1000.0);
            // Exact double equality, so any difference, however small, still counts as area
            // available.
            if (totalAreaFromMultipleKhasraId == sowingArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // The total is queried with the id string left by the loop above, which holds every
        // selected khasra id in quotes, or "" when nothing is selected.
        String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraIds);
        // The static selectedList can hold entries from an earlier screen even when ACTIVITY is
        // "AddedCopListActivity". These blocks are skipped for that caller, so they do not
        // overwrite the remaining-area text and IsAreaAvailable set above.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // Example: one selected khasra with total 0.6 and sown 0.6 shows 0.0 and sets
            // IsAreaAvailable to false, which get12NoTypes then receives.
            multipleKhasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            double totalAreaFromMultipleKhasraId = Double.parseDouble(totalArea);
            double sowingArea1 = Double.parseDouble(sowingArea);
            double remaiingAreaInSqMtr = (totalAreaFromMultipleKhasraId - sowingArea1) * 1000;
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr) / 1000.0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);
            txtRemainingArea.setText("" + Math.round(remaiingAreaInSqMtr) / 1000.0);

            if (totalAreaFromMultipleKhasraId == sowingArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() > 1) {
            double remaiingAreaInSqMtr = 0;

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleKhasraIds = multipleKhasraIds + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            double totalAreaFromMultipleKhasraId = Double.parseDouble(totalArea);
            double sowingArea1 = Double.parseDouble(sowingArea);
            remaiingAreaInSqMtr = (totalAreaFromMultipleKhasraId - sowingArea1) * 1000;
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr) / 1000.0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);
            // With several khasras the field is locked. Its prefilled value only has to pass the
            // OK checks, because the multi-khasra save uses each land-record area.
            edLandArea.setClickable(false);
            edLandArea.setFocusable(false);
            txtRemainingArea.setText("" + Math.round(remaiingAreaInSqMtr) / 1000.0);
            if (totalAreaFromMultipleKhasraId == sowingArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        // Both spinners are filled after IsAreaAvailable is known, because the type list depends
        // on it.
        setEnchroachmentSpinner();
        // Asks get12NoTypes for category "12 Number" with the pattern given as an escaped literal
        // and the area flag. The first entry is the prompt.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Checks run in order and stop at the first failure, which shows a toast and keeps the
        // dialog open. They require a type other than the prompt, a non-empty area that is neither
        // "." nor exactly "0.0", and on government land a completed encroacher form (non-empty
        // encString). Other zero spellings such as "0" go on to the area checks below.
        btn_ncrop_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNonCrop = edNonCrop.getText().toString();
                strSowingLandArea = edLandArea.getText().toString();
                // Read straight from the spinner, so the prompt text itself can be returned and is
                // caught by the next checks.
                strCropType = spinCropType.getSelectedItem().toString();
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                } else {
                    // The AddedCopListActivity save rounds the entered area to three decimals, for
                    // example 0.12345 to 0.123. It then reads the khasra again from the database
                    // rather than trusting the values shown in the dialog.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                        roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String totalareaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String areaFromMultipleKhasras = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double remainingArea = Double.parseDouble(totalareaOfSelectedKhasra) - Double.parseDouble(areaFromMultipleKhasras);
                        double totalAreaAccordingToIntake = Math.round(Double.parseDouble(totalareaOfSelectedKhasra) * 1000) / 1000.0;
                        double totalArea = Math.round((remainingArea + Double.parseDouble(areaFromMultipleKhasras)) * 1000) / 1000.0;

                        // The total and remaining-plus-sown are each rounded to three decimals and
                        // must match. If they do not, the handler does nothing more and the dialog
                        // stays open.
                        if (Double.compare(totalAreaAccordingToIntake, totalArea) == 0) {

                            double addingLandArea1 = Double.parseDouble(strSowingLandArea);
                            String alreadyAddedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            double existLandAre = alreadyAddedArea.equalsIgnoreCase("") ? 0 : Double.parseDouble(alreadyAddedArea);
                            double addedLand = existLandAre + addingLandArea1;
                            // The new sum is rounded to five decimals before comparing. Example:
                            // 0.4 already sown plus 0.35 entered gives 0.75. Against a khasra
                            // total of 0.7 the over-area alert appears and nothing is saved.
                            double roundAddedLnd = Math.round(addedLand * 100000) / 100000.0;
                            // True when the sum is smaller than the new area alone. That happens
                            // with a negative stored area, or when the sum rounds down: for
                            // example, 0.123454 with nothing stored rounds to 0.12345.
                            if (addingLandArea1 > roundAddedLnd) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (roundAddedLnd > Double.parseDouble(totalareaOfSelectedKhasra)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Saves the rounded area. On success the dialog closes and the
                                // activity finishes, returning to the caller. A failed insert
                                // keeps the dialog open with an error toast.
                                long status = setDto(landRecordDto, mCropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (status > 0) {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    alertDialog.dismiss();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // For a single khasra from KhasraListActivity the same checks run on the
                    // unrounded entered area. Afterwards the tab list opens with
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String totalareaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String areaFromMultipleKhasras = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double remainingArea = Double.parseDouble(totalareaOfSelectedKhasra) - Double.parseDouble(areaFromMultipleKhasras);
                            double totalAreaAccordingToIntake = Math.round((Double.parseDouble(totalareaOfSelectedKhasra)) * 1000) / 1000.0;
                            double totalAreaAccordingToGui = Math.round((remainingArea + Double.parseDouble(areaFromMultipleKhasras)) * 1000) / 1000.0;
                            if (Double.compare(totalAreaAccordingToIntake, totalAreaAccordingToGui) == 0) {
                                double addedLand = Double.parseDouble(strSowingLandArea);
                                String alreadyAddedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                double existLandAre = alreadyAddedArea.equalsIgnoreCase("") ? 0 : Double.parseDouble(alreadyAddedArea);
                                double totalAreaAfterAdded = existLandAre + addedLand;
                                double roundAddedLnd = Math.round(totalAreaAfterAdded * 100000) / 100000.0;
                                if (addedLand > roundAddedLnd) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAddedLnd > Double.parseDouble(totalareaOfSelectedKhasra)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    long status = setDto(landRecordDto, mCropDetailDto, addedLand);
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorAddCropActivity.this, SupervisorKhasraListTabActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // For several khasras no area check runs. One row is saved per khasra,
                            // and setDto stores each land-record area because it ignores the 0 for
                            // this caller and list size. The khasra list then opens with
                            // FLAG_ACTIVITY_CLEAR_TOP.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                long status = setDto(landRecordDto, mCropDetailDto, 0);
                            }
                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }


            }
        });
        alertDialog.show();
    }

    /**
     * Fills spinCropType with a prompt at position 0, followed by the names returned by
     * get12NoTypes. The names come from HashMap.values(), so their order follows the map's
     * iteration, not any sort. Selecting a name maps it back to its key through getKeysFromValue
     * and stores the first key found in strCropId.
     */
    private void setNonCropTypePatternSpinner(String category, String pattern, boolean IsAreaAvailable) {
        ArrayAdapter<String> cropPatternAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropPatternAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(category, pattern, IsAreaAvailable);
        cropPatternAdapter.addAll(mList.values());
        spinCropType.setAdapter(cropPatternAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt, which the spinner also reports when it is first laid
                // out, so it never sets strCropId.
                if (i != 0) {
                    String mSelectedCropType = spinCropType.getSelectedItem().toString();
                    List mSelectedCropTypeId = getKeysFromValue(mList, mSelectedCropType);
                    // If two types share a name, which id is taken depends on the map's iteration
                    // order.
                    strCropId = mSelectedCropTypeId.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same scheme as setNonCropTypePatternSpinner, applied to spinEnchroachmentPurpose. A
     * selection here also writes strCropId.
     */
    private void setEnchrochmentSpinner(String category, String pattern, boolean IsAreaAvailable) {
        ArrayAdapter<String> cropPatternAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropPatternAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(category, pattern, IsAreaAvailable);
        cropPatternAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(cropPatternAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    String mSelectedCropType = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List mSelectedCropTypeId = getKeysFromValue(mList, mSelectedCropType);
                    strCropId = mSelectedCropTypeId.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Scans every entry and returns all keys whose value equals value, in the map's iteration
     * order, or an empty list when none matches. A null value stored in the map makes equals throw
     * NullPointerException. Example: {"7"→"A", "9"→"B"} searched for "B" returns ["9"].
     */
    public static List getKeysFromValue(Map mMap, Object value) {
        Iterator itr = mMap.keySet().iterator();
        List mList = new ArrayList();
        while (itr.hasNext()) {
            Object key = itr.next();
            Object obj = mMap.get(key);
            if (obj.equals(value)) {
                mList.add(key);
            }
        }
        return mList;
    }

    /**
     * The area is chosen by ACTIVITY. Multi-khasra records for "SelectedKhasraActivity" and
     * "KhasraListActivity" take the full land-record area, and the area argument is ignored there. Location is stored as "0.0"
     * and both flags start at "No".
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto mCropDetailDto, double roundTotalAreaOfSelectedKhasra) {
        SavedCropDto mSavedCropDto = new SavedCropDto();
        // strCropId must already be set by a spinner or by noChangeAlert. The crop names and
        // categories come from the matching mCropDetailDto.
        mSavedCropDto.setCropid(strCropId);
        mSavedCropDto.setCropname(mCropDetailDto.getCropnameh());
        mSavedCropDto.setCroptype(mCropDetailDto.getCroptype());
        mSavedCropDto.setCropcategory(mCropDetailDto.getCropcategory());
        mSavedCropDto.setCroppattern(mCropDetailDto.getCroppattern());
        // The sowing sequence and mix ratio are fixed, so every record saved here counts as a
        // single, unmixed crop.
        mSavedCropDto.setCropsowingseq("1");
        mSavedCropDto.setMixcropratio("0-0-0");
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
            mSavedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity"))
            mSavedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        // If none of the four ACTIVITY conditions matches, the area is left unset on the record.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1)
            mSavedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        if ((ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") || ACTIVITY.equalsIgnoreCase("KhasraListActivity")) && KhasraListAdapter.selectedList.size() > 1)
            mSavedCropDto.setAreainhact(landRecordDto.getArea());
        mSavedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
        mSavedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
        mSavedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
        mSavedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
        mSavedCropDto.setVillrorcode(landRecordDto.getVillcode());
        mSavedCropDto.setBhucode(landRecordDto.getBhuCode());
        mSavedCropDto.setFname(landRecordDto.getLandHolderName());
        mSavedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
        mSavedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());
        // The khasra's own area is stored next to the entry's area, so both values reach the
        // upload string.
        mSavedCropDto.setFkhasaraarea("" + landRecordDto.getArea());
        mSavedCropDto.setSeason("");
        mSavedCropDto.setFaddress("");
        // The device id is SIM1's IMEI, or SIM2's when SIM1's is empty.
        mSavedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        mSavedCropDto.setFmobileno(strMobile);
        mSavedCropDto.setIsupload("No");
        mSavedCropDto.setSitr_id("");
        mSavedCropDto.setSowingmethod(strSowingMethod);
        mSavedCropDto.setVeriety(strVariety);
        // A fresh random UUID serves as both the crop id and the sub-crop id, so each call creates
        // a new record identity.
        String uniqueCropId = generatedCropUniqueId(strCropId);
        mSavedCropDto.setUniquecropid(uniqueCropId);
        mSavedCropDto.setUniquesubcropid(uniqueCropId);
        mSavedCropDto.setKhasraid(landRecordDto.getKhasraid());
        mSavedCropDto.setIrrigationsystem(irrigationResource);
        mSavedCropDto.setSource_ip("");
        mSavedCropDto.setIs_otp_verify("No");
        // Registration details are read again on every call. The user's mobile number is stored as
        // text, and the user id goes into the faadharno field.
        RegistrationDto mRegistrationDto = dbHelper.getRegistrationDetail();
        mSavedCropDto.setPmobileno("" + mRegistrationDto.getUsermobile());
        mSavedCropDto.setFaadharno(mRegistrationDto.getUserId());
        mSavedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        mSavedCropDto.setLandtype(landRecordDto.getLandtype());
        mSavedCropDto.setCropsowingmonth(strSowingMonth);
        mSavedCropDto.setCropsowingyear(strSowingYear);
        mSavedCropDto.setLatitude("0.0");
        mSavedCropDto.setLongitude("0.0");
        // The encroachment fields come from showEnchroachmentDialog. Callers clear them first when
        // the record should carry none, as noChangeAlert does.
        mSavedCropDto.setEnchroachment(strEnchroachment);
        mSavedCropDto.setEncname(encName);
        mSavedCropDto.setEncfatherName(encFatherName);
        mSavedCropDto.setEncaddress(encAddress);
        mSavedCropDto.setEncdetail(encDetail);
        // Callers treat a result above zero as a successful insert.
        return dbHelper.insertAddedRecord(mSavedCropDto, "");
    }

    /**
     * Returns a random version 4 UUID string of 36 characters; cropId does not affect it.
     */
    public String generatedCropUniqueId(String cropId) {
        String unicId = null;
        unicId = UUID.randomUUID().toString();
        return unicId;

    }

    /**
     * Reads the saved rows of each comma-separated khasra and packs them for the server. Each
     * khasra gets one UploadDataDto: the admin and device strings come from its first row, and
     * girtrandata joins every row's 35 fields with '#', with rows separated by '$'. The list then
     * goes to SupervisorInsertCropAsync, whose answers arrive in resultInsertCrop. Without a
     * network, an alert finishes the screen instead.
     */
    public void insertCropDetail(String mKhasraNo) {
        String imeiSIM1 = "";
        String imeiSIM2 = "";
        imeiSIM1 = AppSplash.imeiSIM1;
        imeiSIM2 = AppSplash.imeiSIM2;

        RegistrationDto data = dbHelper.getRegistrationDetail();
        String sUserMobile = data.getUsermobile();
        String sUserimei = "";
        // Chooses the SIM IMEI that differs from the registered first IMEI: if the registered
        // value equals SIM1's, SIM2's is taken, otherwise SIM1's.
        if (data.getUserimei1().equalsIgnoreCase(imeiSIM1)) {
            sUserimei = imeiSIM2;
        } else {
            sUserimei = imeiSIM1;
        }
        // Both lists start empty on each upload, so a retry neither sends nor indexes old entries.
        multipleUserList = new ArrayList<UploadDataDto>();
        imgUploadPaths = new ArrayList<>();
        String giradmindata = "";
        String girtrandata = "";
        String udeviceinfo = "";
        String uadmininfo = "";
        String imagepath = "";
        String seasoninfo = "";

        // The split runs again on every pass. Each part keeps its quotes when handed to the query.
        for (int k = 0; k < mKhasraNo.split(",").length; k++) {// loop for each khasra number
            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, mKhasraNo.split(",")[k], "");

            for (int l = 0; l < mList.size(); l++) {// for all records of this khasra
                String districtCode = mList.get(l).getDistrorcode();
                String tehsilCode = mList.get(l).getTehrorcode();
                String ricircleCode = mList.get(l).getRicirclecode();
                String halkaNumber = mList.get(l).getHalkanumber();
                String vilage = mList.get(l).getVillrorcode();
                String bhuCode = mList.get(l).getBhucode();
                String farmerName = mList.get(l).getFname();
                String farmerName2 = mList.get(l).getFname();
                // '#' separates fields in girtrandata, so it is removed from the name to keep the
                // field count intact.
                if (farmerName.contains("#")) {
                    farmerName = farmerName2.replace("#", "");
                }

                String farmerId = mList.get(l).getFlandrecordid();
                String imei = mList.get(l).getImeino();
                String farmerMobile = mList.get(l).getFmobileno();
                String farmerAadhar = mList.get(l).getFaadharno();
                String address = mList.get(l).getFaddress();
                String kahsarNumber = mList.get(l).getFkhasarano();
                String khasraArea = mList.get(l).getFkhasaraarea();
                String cropType = mList.get(l).getCroptype();
                String cropId = mList.get(l).getCropid();
                String cropName = mList.get(l).getCropname();
                String cropAreaInHect = mList.get(l).getAreainhact();
                // A negative area is sent as "0.0". Text that does not parse is sent unchanged
                // after the stack trace is printed.
                try {
                    double cropAreaInt = Double.parseDouble(cropAreaInHect);
                    if (cropAreaInt < 0) {
                        cropAreaInHect = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String season = mList.get(l).getSeason();
                String fsamgrano = mList.get(l).getFsamgrano();
                String fsitrid = mList.get(l).getSitr_id();
                String cropPattern = mList.get(l).getCroppattern();
                String sowingMethode = mList.get(l).getSowingmethod();
                String variety = mList.get(l).getVeriety();
                String cropCatagory = mList.get(l).getCropcategory();
                String uniqueCropId = mList.get(l).getUniquecropid();
                String uniqueSubCropId = mList.get(l).getUniquesubcropid();
                // A row introduced by "P" stops the whole upload at once. Nothing is sent,
                // including rows already read.
                if (mList.get(l).getIntroducedby().equalsIgnoreCase("P")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "Can not upload same crop", Toast.LENGTH_SHORT).show();
                    return;
                }

                String acceptedStatus = mList.get(l).getAccepted_status();
                String khasraId = mList.get(l).getKhasraid();
                String irrigationSystem = mList.get(l).getIrrigationsystem();
                String sourceIP = mList.get(l).getSource_ip();
                String Pmobileno = mList.get(l).getPmobileno();
                String appVersion = mList.get(l).getAppversion();
                String khasraOrder = mList.get(l).getKhasraorder();
                String landType = mList.get(l).getLandtype();
                String cropSowingOrder = mList.get(l).getCropsowingseq();
                String cropSowingMonth = mList.get(l).getCropsowingmonth();
                String cropSowingYear = mList.get(l).getCropsowingyear();
                String latitude = mList.get(l).getLatitude();
                String longitude = mList.get(l).getLongitude();
                String mixCropRatio = mList.get(l).getMixcropratio();
                // Overwritten for every row, so the DTO carries the last row's sitr_id as its
                // image path.
                imagepath = mList.get(l).getSitr_id();
                String str_crop_purpose = mList.get(l).getCropPurpose();
                String str_irrigation_pattern = mList.get(l).getIrrigationPattern();
                String str_crop_image = mList.get(l).getCropImageBase();

                // Each record's image, in the order the records are sent. resultInsertCrop uploads
                // the image of each record the server confirms.
                imgUploadPaths.add(mList.get(l).getCropImageBase());
                // A null value would otherwise appear as the text "null" in the joined string.
                String iseuparbhav = mList.get(l).getIseuparbhav();
                if (iseuparbhav == null) {
                    iseuparbhav = "";
                }

                String encchroachment = mList.get(l).getEnchroachment();
                String encname = Utility.stripSeparators(mList.get(l).getEncname());
                String encfatherName = Utility.stripSeparators(mList.get(l).getEncfatherName());
                String encaddress = Utility.stripSeparators(mList.get(l).getEncaddress());
                String encdetail = Utility.stripSeparators(mList.get(l).getEncdetail());
                // The first row of each khasra also fills the header strings: the season, the
                // device info as mobile#imei1#imei2, and giradmindata as district, tehsil, RI
                // circle, halka, bhu code, user mobile, both SIM IMEIs, app version and push token
                // joined by '#'. uadmininfo holds only the district code.
                if (l == 0) {
                    RegistrationDto data2 = dbHelper.getRegistrationDetail();
                    seasoninfo = dbHelper.getCurrentSeason();
                    udeviceinfo = data2.getUsermobile() + "#" + data2.getUserimei1() + "#" + data2.getUserimei2();
                    giradmindata = districtCode + '#' + tehsilCode + '#' + ricircleCode + '#' + halkaNumber + '#' + bhuCode + '#' + sUserMobile + '#' + imeiSIM1 + '#' + imeiSIM2 + '#' + "3.9.4" + '#' + strGcmToken;
                    // Thirty-five fields, each followed by '#', with the constant "S" as field
                    // ten. The fields are positional, so adding or reordering one shifts every
                    // later field.
                    girtrandata = farmerMobile + "#" + farmerAadhar + "#" + farmerId + "#" + farmerName + "#" + khasraId + "#" + kahsarNumber + "#" + khasraOrder + "#" + khasraArea + "#" + landType + "#" + "S" + "#" + uniqueCropId + "#" + cropId + "#" + cropCatagory + "#" + cropType + "#" + cropName + "#" +
                            cropAreaInHect + "#" + cropPattern + "#" + sowingMethode + "#" + variety + "#" + irrigationSystem + "#" + cropSowingOrder + "#" + cropSowingMonth + "#" + cropSowingYear + "#" + latitude + "#" + longitude + "#" +
                            mixCropRatio + "#" + str_crop_purpose + "#" + str_irrigation_pattern + "#" + str_crop_image + "#" + iseuparbhav + "#" + encchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#";
                    uadmininfo = districtCode;
                } else {
                    // Later rows are appended after '$'. Example: two rows give
                    // "m1#a1#…#$m2#a2#…#", so each record still ends in '#'.
                    girtrandata = girtrandata + "$" + farmerMobile + "#" + farmerAadhar + "#" + farmerId + "#" + farmerName + "#" + khasraId + "#" + kahsarNumber + "#" + khasraOrder + "#" + khasraArea + "#" + landType + "#" + "S" + "#" + uniqueCropId + "#" + cropId + "#" + cropCatagory + "#" + cropType + "#" + cropName + "#" +
                            cropAreaInHect + "#" + cropPattern + "#" + sowingMethode + "#" + variety + "#" + irrigationSystem + "#" + cropSowingOrder + "#" + cropSowingMonth + "#" + cropSowingYear + "#" + latitude + "#" + longitude + "#" +
                            mixCropRatio + "#" + str_crop_purpose + "#" + str_irrigation_pattern + "#" + str_crop_image + "#" + iseuparbhav + "#" + encchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#";

                }
            }
            // Added once per khasra part. If a khasra has no rows, the strings keep their values
            // from the previous part, or "" for the first part.
            UploadDataDto mUploadDataDto = new UploadDataDto();
            mUploadDataDto.setUdeviceinfo(udeviceinfo);
            mUploadDataDto.setSeasoninfo(seasoninfo);
            mUploadDataDto.setUadmininfo(uadmininfo);
            mUploadDataDto.setGiradmindata(giradmindata);
            mUploadDataDto.setGirtrandata(girtrandata);
            mUploadDataDto.setImagepath(imagepath);
            multipleUserList.add(mUploadDataDto);
        }

        // The network check comes only after all rows are packed. Without a connection, the
        // alert's OK button finishes the activity.
        if (isNetworkAvailable()) {
            // Runs off the UI thread; this activity is passed in so the task can call back
            // resultInsertCrop.
            new SupervisorInsertCropAsync(this).execute(multipleUserList);
        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    /**
     * Reports whether an active network exists and is connected. A null NetworkInfo means there is
     * no network.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows msg as the title with one OK button, which closes the dialog and finishes the
     * activity. So every upload result ends this screen once the user confirms it.
     */
    public void showUploadAlert(String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles the list of server answers. Null answers are skipped, and an answer whose
     * ResponseMessage is not "Success" shows nothing. In a successful answer, each ResMessage
     * entry with the mapped-success text updates the local flags and uploads that record's image;
     * any other ReturnMsg is only shown. Any exception, such as malformed JSON, a missing key or
     * an index past imgUploadPaths, shows the retry alert.
     */
    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        for (int k = 0; k < mResponseList.size(); k++) {
            String response = mResponseList.get(k);
            if (response != null) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    if (mJsonObject.getString("ResponseMessage").equals("Success")) {
                        JSONArray mArray = mJsonObject.getJSONArray("ResMessage");
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject object = mArray.getJSONObject(i);
                            String strMessage = object.getString("ReturnMsg");
                            if (object.getString("ReturnMsg").equalsIgnoreCase("Crop detail successfully mapped.")) {
                                String landOwnerId = object.getString("LandOwnerID");
                                // Resets the OTP flag to "No" for the land owner named in the
                                // answer.
                                dbHelper.updateOtpStatus(landOwnerId, "No");
                                // Uses the screen's khasra number and village code, not values
                                // taken from the answer.
                                dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Rejected", "S");
                                dbHelper.updateUploadStatusFromKhasraId(strVillageCode, landOwnerId, "Yes");
                                // Several entries can each open an alert, and the OK of every
                                // alert finishes the activity.
                                showUploadAlert(strMessage);
                                // The server answers the khasra's records in the order they
                                // were sent, so answer i is for the image of record i.
                                File imagefile = new File(imgUploadPaths.get(i));
                                // The server name is the land owner id, an underscore and the
                                // local file name, for example owner 12 with crop.jpg gives
                                // "12_crop.jpg", in the "SupervisorImages" folder for this
                                // village.
                                uploadSupervisorCropImage(landOwnerId + "_" + imagefile.getName(), "SupervisorImages", strVillageCode, imagefile);
                            } else {
                                showUploadAlert(strMessage);
                            }
                        }
                    }
                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }

    /**
     * Shows msg and acts on OK according to the status. "delete" clears the stored OTP setting and
     * restarts at AppOtpActivity; "halka change" only closes the dialog; anything else restarts at
     * ActivationActivity. finishAffinity closes this activity and those below it in the task that
     * share its affinity, so Back cannot return here.
     */
    public void insertUpdateStatus(String msg, final String strLandOwnerStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (strLandOwnerStatus.equalsIgnoreCase("delete")) {
                                    Utility.setSetting(SupervisorAddCropActivity.this, "OTP", "");
                                    intent = new Intent(SupervisorAddCropActivity.this, AppOtpActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                } else if (strLandOwnerStatus.equalsIgnoreCase("halka change")) {
                                    dialog.cancel();

                                } else {
                                    intent = new Intent(SupervisorAddCropActivity.this, ActivationActivity.class);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the encroachment dialog with the remaining area, a purpose spinner, and name, use and
     * area fields. Unlike felloLandDialog, its checks on the static list size do not depend on
     * ACTIVITY, and it writes strKhasraID, the screen's own khasra id. A negative remaining area
     * is shown as 0. OK validates the fields and saves through the same area checks and setDto
     * paths as the fallow-land dialog.
     */
    public void enchroachmentDialog(String mTitle) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_encroachment, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        LinearLayout linearDeptList = dialogView.findViewById(R.id.linear_dept_list);
        TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        Button btn_ncrop_ok = dialogView.findViewById(R.id.btn_ok);
        final EditText edNonCrop = dialogView.findViewById(R.id.edt_name);
        final EditText edLandArea = dialogView.findViewById(R.id.edt_land_area);
        final EditText edEnchoUse = dialogView.findViewById(R.id.edt_enchro);
        txtTitle.setText(mTitle);
        spinEnchroachmentPurpose = dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = dialogView.findViewById(R.id.spin_dept_name);
        TextView txtRemainingArea = dialogView.findViewById(R.id.txt_remaining_area);
        String multipleKhasraIds = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            multipleKhasraIds = multipleKhasraIds + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Example: total 0.5 and sown 0.6 give −0.1, which is shown as 0. IsAreaAvailable stays
        // true because the two areas differ.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIds = "'" + strKhasraID + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            double totalIntakeAreaInHect = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));
            double consumedAreaInHect = Double.parseDouble(sowingArea);
            double remaiingAreaInSqMtr = (totalIntakeAreaInHect - consumedAreaInHect) * 1000;
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr) / 1000.0;
            if (totalIntakeAreaInHect == consumedAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remaiingAreaInHect < 0)
                remaiingAreaInHect = 0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);
        }

        String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraIds);
        // This block also runs for AddedCopListActivity when the static list holds one entry, and
        // then replaces the area and strKhasraID set above.
        if (KhasraListAdapter.selectedList.size() == 1) {
            double remaiingAreaInSqMtr = 0;
            multipleKhasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            double totalAreaFromMultipleKhasraId = Double.parseDouble(totalArea);
            double sowingArea1 = Double.parseDouble(sowingArea);
            remaiingAreaInSqMtr = (totalAreaFromMultipleKhasraId - sowingArea1);
            // Here the difference is multiplied only inside Math.round, with the same
            // three-decimal result: 0.8456 shows 0.846.
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr * 1000) / 1000.0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            if (remaiingAreaInHect < 0)
                remaiingAreaInHect = 0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);

            if (totalAreaFromMultipleKhasraId == sowingArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // With several khasras the area field is locked to the computed remaining area.
        if (KhasraListAdapter.selectedList.size() > 1) {
            double remaiingAreaInSqMtr = 0;

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                multipleKhasraIds = multipleKhasraIds + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraIds);
            double totalAreaFromMultipleKhasraId = Double.parseDouble(totalArea);
            double sowingArea1 = Double.parseDouble(sowingArea);
            remaiingAreaInSqMtr = (totalAreaFromMultipleKhasraId - sowingArea1) * 1000;
            double remainingAreaRound = Math.round(remaiingAreaInSqMtr);
            edLandArea.setClickable(false);
            edLandArea.setFocusable(false);
            double remaiingAreaInHect = Math.round(remaiingAreaInSqMtr) / 1000.0;
            if (totalAreaFromMultipleKhasraId == sowingArea1) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remaiingAreaInHect < 0)
                remaiingAreaInHect = 0;
            txtRemainingArea.setText("" + remaiingAreaInHect);
            edLandArea.setText("" + remaiingAreaInHect);

        }
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        // setEnchTypeSpinner runs second, so the spinner ends up with the fixed list from
        // setEnchroachmentData and the listener that writes strEnchPurpose.
        setEnchTypeSpinner(setEnchroachmentData());

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Checks run in order: encroacher name, use, a purpose other than the prompt, and an area
        // that is neither empty nor ".". The first failure shows a toast and keeps the dialog
        // open.
        btn_ncrop_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edNonCrop.getText().toString();
                strSowingLandArea = edLandArea.getText().toString();
                strUse = edEnchoUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                } else if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
                } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    // Same area checks as the fallow-land dialog, applied to strKhasraID. On
                    // success the activity finishes; a failed insert shows an error toast.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                        roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String totalareaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String areaFromMultipleKhasras = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double remainingArea = Double.parseDouble(totalareaOfSelectedKhasra) - Double.parseDouble(areaFromMultipleKhasras);
                        double totalAreaAccordingToIntake = Math.round(Double.parseDouble(totalareaOfSelectedKhasra) * 1000) / 1000.0;
                        double totalArea = Math.round((remainingArea + Double.parseDouble(areaFromMultipleKhasras)) * 1000) / 1000.0;

                        if (Double.compare(totalAreaAccordingToIntake, totalArea) == 0) {

                            double addedArea = Double.parseDouble(strSowingLandArea);
                            String alreadyAddedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double existLandAre = alreadyAddedArea.equalsIgnoreCase("") ? 0 : Double.parseDouble(alreadyAddedArea);
                            double addingLnd = existLandAre + addedArea;
                            double totalAddedLnd = Math.round(addingLnd * 100000) / 100000.0;
                            if (addedArea > totalAddedLnd) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (totalAddedLnd > Double.parseDouble(totalareaOfSelectedKhasra)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                long status = setDto(landRecordDto, mCropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (status > 0) {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // A single khasra from KhasraListActivity is checked on the unrounded area,
                    // and then the khasra list opens. Several khasras are saved with their
                    // land-record areas and no area check.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String totalareaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String areaFromMultipleKhasras = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double remainingArea = Double.parseDouble(totalareaOfSelectedKhasra) - Double.parseDouble(areaFromMultipleKhasras);
                            double totalAreaAccordingToIntake = Math.round((Double.parseDouble(totalareaOfSelectedKhasra)) * 1000) / 1000.0;
                            double totalAreaAccordingToGui = Math.round((remainingArea + Double.parseDouble(areaFromMultipleKhasras)) * 1000) / 1000.0;
                            if (Double.compare(totalAreaAccordingToIntake, totalAreaAccordingToGui) == 0) {
                                double addedLand = Double.parseDouble(strSowingLandArea);
                                String alreadyAddedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double existLandAre = alreadyAddedArea.equalsIgnoreCase("") ? 0 : Double.parseDouble(alreadyAddedArea);
                                double totalAreaAfterAdded = existLandAre + addedLand;
                                double roundAddedLnd = Math.round(totalAreaAfterAdded * 100000) / 100000.0;
                                if (addedLand > roundAddedLnd) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (roundAddedLnd > Double.parseDouble(totalareaOfSelectedKhasra)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    long status = setDto(landRecordDto, mCropDetailDto, addedLand);
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                long status = setDto(landRecordDto, mCropDetailDto, 0);
                            }
                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }


            }
        });
        alertDialog.show();
    }

    /**
     * Gives the purpose spinner a prompt at position 0, which OK rejects, followed by the fixed
     * purposes. A later selection is copied into strEnchPurpose, which OK also reads again.
     */
    private void setEnchTypeSpinner(ArrayList<String> mEnchroachmentList) {
        ArrayAdapter<String> cropStandardAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropStandardAdapter.add("उद्देश्य");
        cropStandardAdapter.addAll(mEnchroachmentList);
        spinEnchroachmentPurpose.setAdapter(cropStandardAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Same scheme for spinDeptName, with a department prompt; a selection is copied into
     * strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mEnchroachmentList) {
        ArrayAdapter<String> cropStandardAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropStandardAdapter.add("विभाग का नाम ");
        cropStandardAdapter.addAll(mEnchroachmentList);
        spinDeptName.setAdapter(cropStandardAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Returns a new list of four fixed purpose labels on each call, in display order.
     */
    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> mDummyList = new ArrayList<String>();
        mDummyList.add("कृषि कार्य");
        mDummyList.add("व्यावसायिक उपयोग");
        mDummyList.add("रहवासी उपयोग");
        mDummyList.add("अन्य उपयोग");
        return mDummyList;
    }

    /**
     * Returns a new list of nine fixed department labels on each call, in display order.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> mDummyList = new ArrayList<String>();
        mDummyList.add("शिक्षा विभाग");
        mDummyList.add("महिला एवं बाल विकास");
        mDummyList.add("वन विभाग");
        mDummyList.add("जल संसाधन");
        mDummyList.add("सिंचाई");
        mDummyList.add("लोक निर्माण");
        mDummyList.add("दूर संचार");
        mDummyList.add("गृह /पुलिस");
        mDummyList.add("अन्य");
        return mDummyList;
    }

    /**
     * Asks the user to confirm that the land use is unchanged. OK saves one record of the
     * no-change type for the given khasra with its whole land-record area, then refreshes the list
     * and buttons. The parameter hides the field of the same name.
     */
    public void noChangeAlert(String msg, final String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The crop id is looked up by its category and names, so those
                                // texts must match the stored type exactly.
                                strCropId = dbHelper.getCropIdFromCropName("12 Number", "कोई परिवर्तन नहीं", "कोई परिवर्तन नहीं");
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                // The land-record area must parse as a number; it is passed to
                                // setDto as the entry's area.
                                double addedLand = Double.parseDouble(landRecordDto.getArea());
                                // Clears encroacher data so a no-change record carries no details
                                // left over from a dialog.
                                encString = encDetail = encAddress = encFatherName = encName = strEnchroachment = "";
                                long status = setDto(landRecordDto, mCropDetailDto, addedLand);
                                if (status > 0) {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // Refreshes the list and then the buttons, since the new
                                    // record may fill the whole khasra.
                                    setCropList();
                                    visibilityOn();
                                } else {
                                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }).setNegativeButton("रद्द करें",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the government-use spinner with a prompt followed by the names from
     * getEnchroachmentList, in list order, so position i matches mList entry i − 1. Choosing any
     * entry stores its name in strEnchroachment and opens showEnchroachmentDialog for the
     * encroacher's details.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto dto : mList) {
            // addAll receives one name at a time as a varargs array, so it adds a single item per
            // entry.
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Skips the prompt, which the spinner also reports on first layout, so the
                    // detail dialog opens only on a real choice. Picking the same entry again
                    // fires no event, because a Spinner reports only changes.
                    if (i != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(i);
                            CropDetailDto dto = mList.get(i - 1);
                            dto.getCropid();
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This collects the encroacher's details. All four fields are required, and Save stores them
     * in the enc fields and in encString in a fixed order: type, name, father's name, address, detail.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {

        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        // A plain Dialog with the app's style and no title bar, so the inflated layout fills it.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView txtEnchroachmentTitle = dialogView.findViewById(R.id.txt_title);
        txtEnchroachmentTitle.setText("" + mEnchroachment);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFather = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        final Button btnSave = dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strName = edtName.getText().toString();
                String strFatherName = edtFather.getText().toString();
                String strAddress = edtAddress.getText().toString();
                String strDetail = edtDetail.getText().toString();
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strAddress.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (strDetail.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    encName = strName;
                    encFatherName = strFatherName;
                    encAddress = strAddress;
                    encDetail = strDetail;
                    // The fallow-land check only needs encString to be non-empty; nothing in this
                    // activity parses its '#' form.
                    encString = strEnchroachment + "#" + strName + "#" + strFatherName + "#" + strAddress + "#" + strDetail;
                    dialog.cancel();
                }
            }
        });
        // The reveal starts once the dialog is shown, when the layout has a measured size to
        // compute the radius.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        // Back is caught and true is returned, so the dialog is not cancelled at once; revealShow
        // dismisses it after the closing animation.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        // A transparent window background leaves only the revealed layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Animates the view with id dialog as a circle centred under the government-use spinner: at
     * its horizontal middle and 56 px below its bottom. The radius runs up to the view's diagonal,
     * for example 600 × 800 gives 1000. b true grows the circle from 0. b false shrinks it to 0
     * and then dismisses dialog and hides the view, so dialog may be null only when b is true.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        int endRadius = (int) Math.hypot(w, h);
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            // Opening and closing both last 700 ms.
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
     * Posts one image as the multipart part "image", with its target file name, folder and village
     * code. enqueue returns at once and the callback runs later, so synchronized only serialises
     * building the request. Only the body "File Successfully Uploaded." shows a toast; other
     * bodies do nothing, and failures are only logged. An exception while preparing the request is
     * printed, and that image is not sent.
     */
    private synchronized void uploadSupervisorCropImage(String strFileName, String strFolderName, String villageCode, File file) {
        try {
            new RestClient(getApplicationContext()).getWebService().fileUploaderApi(strFileName, strFolderName, villageCode,
                    Utility.prepareFilePart(SupervisorAddCropActivity.this, "image", file, Uri.fromFile(file))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        if (response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                            Toast.makeText(SupervisorAddCropActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
