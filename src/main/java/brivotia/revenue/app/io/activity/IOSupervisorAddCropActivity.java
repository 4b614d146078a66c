/*
 * Lets a supervisor record land-use entries for one khasra in a local database through
 * DatabaseHelper and upload them. The khasra comes from the static KhasraListAdapter.selectedList
 * or from intent extras. onResume compares the sown area with the total to decide which add cards
 * show and whether the upload button shows. The dialogs' save paths build a SavedCropDto in setDto
 * and insert it locally, while the other add buttons start separate entry screens. Upload joins a
 * khasra's stored records into '#'-separated, '$'-joined strings for IOSupervisorInsertCropAsync,
 * and resultInsertCrop marks confirmed records uploaded and sends their images.
 */
package brivotia.revenue.app.io.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import brivotia.revenue.app.io.async.IOSupervisorInsertCropAsync;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every add and upload button registered in inIt, dispatched by
 * view id in onClick. It is also the ResultInsertCrop receiver handed to
 * IOSupervisorInsertCropAsync in insertCropDetail. Most state lives in package-private fields
 * shared by lifecycle methods, dialogs and listeners. A value written by one dialog, such as
 * strCropId or the encroachment strings, is therefore read later by a different save path, so the
 * order in which a user touches the dialogs matters.
 */
public class IOSupervisorAddCropActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop{
    Button btnAddYearly, btnAddFruitsCrop,btnAddSeasonalCrop,btnAddFellowLand,btn12NoEntry,btnNoChanges;
    Button btnUpload;
    Spinner spinEnchroachmentPurpose, spinDeptName;
    String strDeptName;


    /**
     * These start as empty strings so the equalsIgnoreCase and parse guards below work before the
     * intent is read. Fields later copied from getStringExtra become null when that extra is
     * absent.
     */
    String strFarmerName="", strKhasraNumber="", strMobile="", strLandType="", strKhasraSowingArea="", strKhasraTotalArea="", strSowingMethod="", strVariety="",irrigationResource="";
    /**
     * strKhasraID is the screen's khasra, read by onResume, setCropList, the delete dialog and
     * noChangeAlert. ACTIVITY names the calling screen, and getIntentData, the dialogs and setDto
     * use it to pick the data source and the area rule. It must be supplied by the caller, because
     * getIntentData calls equalsIgnoreCase on it.
     */
    String strSowingMonth="", strSowingYear="", strKhasraID="",strSowingLandArea="",strCropType = "", strVillageCode="",strVillageName="", ACTIVITY="";
    Intent intent;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName;
    ListView cropListView;
    private RegistrationDto registrationDto;
    Spinner spinEnchroachment,spinCropType;

    CardView card12No,cardFellowLand,cardSeasonal, cardYearly, cardFruitCrop,cardNoChange;
    CardView cvAccept,cvReject;
    EditText edtMobile;
    SwitchCompat switchToGeoTag;

    int selectedCount = 0;
    /**
     * Filled once in onCreate by displayFirebaseRegId. insertCropDetail appends it as the last '#'
     * field of the admin data string.
     */
    String strGcmToken = "";
    /**
     * Crop id of the chosen use type. It is written by the spinner listeners and by noChangeAlert,
     * and read by the save handlers and setDto when they look up the CropDetailDto. Choosing a
     * spinner's placeholder row leaves the previous value in place.
     */
    String strCropId="";
    /**
     * Kept apart from strKhasraID. The fellow-land dialog works through this field, whereas
     * enchroachmentDialog writes strKhasraID itself, which onResume and setCropList read later.
     */
    String strKhasraId="";
    /**
     * The entered area rounded to three decimals on the AddedCopListActivity save paths before it
     * is passed to setDto.
     */
    double roundTotalAreaOfSelectedKhasra=0.0;
    /**
     * Whether the selected khasra still has unrecorded area. Each dialog sets it from total and
     * sown area and passes it to get12NoTypes, so it must be computed before the use-type spinner
     * is filled.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geotag switch. The seasonal, yearly and fruit buttons forward it as the
     * IS_GEOTAG extra; the 12-number button does not.
     */
    boolean IS_GEOTAG = false;
    DatabaseHelper dbHelper;

    /**
     * Holds one UploadDataDto per khasra element in insertCropDetail and is recreated on every
     * upload.
     */
    ArrayList<UploadDataDto> multipleUserList;
    String fromWhere = "";
    /**
     * Crop image paths in the order the records were appended to the upload string, so
     * resultInsertCrop can pair server answer j with image j.
     */
    ArrayList<String> imgUploadPaths = new ArrayList<>();
    /**
     * strEnchroachment holds the chosen government-land use, and the enc* strings hold the detail
     * dialog's input. encString is non-empty only after showEnchroachmentDialog has been saved,
     * and the fellow-land save refuses "शासकीय" land until then. felloLandDialog and noChangeAlert
     * both reset these to empty, so an earlier entry is not attached to a new record.
     */
    String strEnchPurpose = "", strName = "", strUse = "", strEnchroachment = "";
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        fromWhere = getIntent().getStringExtra("fromWhere");
        // inIt must run first: it reads ACTIVITY and the village extras and binds the views that
        // getIntentData and setData write to. dbHelper is assigned inside inIt from the
        // application context and again on the next line. getIntentData needs it for its
        // total-area query.
        inIt();
        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();

        displayFirebaseRegId();
        // getIntentData fills strKhasraID and the farmer fields. It therefore comes before
        // setData, which shows them, and before setCropList, which queries by strKhasraID.
        getIntentData();
        setData();
        setCropList();

        // The accept and reject cards exist in the shared layout but are hidden on this screen.
        cvAccept.setVisibility(View.GONE);
        cvReject.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen on the action-bar up arrow, then defers to the default handling.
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
        // The home item opens the report dashboard with FLAG_ACTIVITY_CLEAR_TOP. An instance
        // already in the back stack is brought forward and the screens above it are closed.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(IOSupervisorAddCropActivity.this, IOMisDashboardReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /*
    get firebase registration token for firebase notification
     */
    private void displayFirebaseRegId() {
        // A token saved under "regId" in the "ah_firebase" preferences wins, and the current
        // FirebaseInstanceId token is used only when none is stored. If both are null, strGcmToken
        // is null and string concatenation writes it as "null" into the admin data.
        String firebase_regId = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId_pref = pref.getString("regId", null);
        if(regId_pref!=null) strGcmToken = regId_pref;
        else strGcmToken = firebase_regId;
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after the entry screens started from
        // onClick. The list and area figures are reloaded from the database rather than taken from
        // the intent, so records added elsewhere show up here.
        super.onResume();
        setCropList();
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // An empty sown area means nothing has been recorded yet. It is treated as "0.0" so the
        // later Double.parseDouble calls succeed.
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
        if(strKhasraSowingArea .equalsIgnoreCase("")){
            strKhasraSowingArea="0.0";
        }
        String strIsUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID,"");
        // A positive sown area goes to visibilityOff, which also looks at the upload status; zero
        // or empty goes to visibilityOn. Example: total 1.5 and sown 0.5 with status "No" lead to
        // visibilityOff. There the upload button is first shown and then hidden again because 0.5
        // < 1.5, and the add cards appear.
        if(!strKhasraSowingArea .equalsIgnoreCase("")&&strKhasraSowingArea != null&&!strKhasraSowingArea .equalsIgnoreCase("0.0")&&
                !strKhasraSowingArea .equalsIgnoreCase("0")){
            if(Double.parseDouble(strKhasraSowingArea)>0){
                visibilityOff(strIsUpload);
            }else {
                visibilityOn();
            }
        }else{
            visibilityOn();
        }

    /*
    if the selected land is shashkiy and its total area is more than the sowing area
    then the no change card is visible
     */
        if (strLandType.equalsIgnoreCase("शासकीय") && !"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)
                && (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            // This block runs after visibilityOn or visibilityOff, so its choice for cardNoChange
            // overrides theirs: any land type other than "शासकीय" hides it and shows card12No.
            // Double.parseDouble throws NumberFormatException if either stored area is
            // non-numeric; only the empty case is guarded.
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    private void inIt() {
        // These extras may be absent and then stay null. getIntentData overwrites strVillageCode
        // when the caller is AddedCopListActivity.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);

        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);

        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                        IS_GEOTAG=true;
                }else {
                    IS_GEOTAG=false;
                }
            }
        });
        // The listener is attached before setChecked(true), so this call triggers it and IS_GEOTAG
        // starts as true.
        switchToGeoTag.setChecked(true);
        cardNoChange = findViewById(R.id.card_no_change);
        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);
        cvAccept = findViewById(R.id.cvAccept);
        cvReject = findViewById(R.id.cvReject);

        btnAddSeasonalCrop =  findViewById(R.id.btn_seasonal_crop);
        // The upload label is set in code, replacing the layout's own text.
        btnUpload =  findViewById(R.id.btn_upload); btnUpload.setText("अपलोड करें");
        btnAddYearly =  findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop =  findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);


        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);

        // Assigned again in onCreate right after this method returns; later queries use whichever
        // instance the second call yields.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());

        cropListView = (ListView) findViewById(R.id.listview_crop);

        txtOwnerName = findViewById(R.id.txt_owner_name);
        // Lets long owner names scroll inside the fixed-size text view.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea =  findViewById(R.id.txt_khasra_area);
        txtVillageName =  findViewById(R.id.txt_village_name);
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन \n3.9.4");
    }

    private void getIntentData() {
        // With KhasraListActivity as caller, the khasra is the first element of the static
        // KhasraListAdapter.selectedList, which must then be non-empty. Any further selected
        // khasras are ignored here but read again by the dialogs.
        if(ACTIVITY.equalsIgnoreCase("KhasraListActivity")){
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
        // With AddedCopListActivity as caller, every value comes from extras, including the
        // village code. Any other ACTIVITY value leaves these fields at their empty defaults.
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        }

        // Only the total area comes from the database. The sown figure in the test below is the
        // caller's value, unlike onResume, which reloads it from the database.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
         /*
         * if the selected land is shashkiy and its total area is more than the sowing area
         * then the no change card is visible
         * */
        if (strLandType.equalsIgnoreCase("शासकीय") && !"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)
                && (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
            cardNoChange.setVisibility(View.VISIBLE);
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }
    private void setData() {
        // Shows the caller's area value. onResume does not refresh this text, even though it
        // reloads strKhasraSowingArea.
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
    }

    private void visibilityOff(String strIsUpload) {
        // An uploaded khasra loses both the upload and the 12-number entry buttons. Otherwise
        // upload is shown, though the area test below may hide it again.
        if(strIsUpload.equalsIgnoreCase("Yes")){
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        }else{
            btnUpload.setVisibility(View.VISIBLE);
        }
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
        if(strKhasraSowingArea .equalsIgnoreCase("")){
            strKhasraSowingArea="0.0";
        }
        // Upload stays visible only when the sown area has reached the total. Example: total 2.0
        // and sown 2.0 hide the add cards and leave upload as set above; sown 1.2 hides upload and
        // shows all four add cards and the no-change card. The total area must parse as a number,
        // or NumberFormatException is thrown.
        if(Double.parseDouble(strKhasraSowingArea)<Double.parseDouble(strKhasraTotalArea)){
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        }else {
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

    private void visibilityOn() {
        // Uses the same area rule as visibilityOff but ignores the upload status. When sown is
        // below total, the add cards show and upload is hidden; otherwise upload shows and the add
        // cards are hidden.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
        if(strKhasraSowingArea .equalsIgnoreCase("")){
        strKhasraSowingArea="0.0";
        }
        if(Double.parseDouble(strKhasraSowingArea)<Double.parseDouble(strKhasraTotalArea)){
            btnUpload.setVisibility(View.GONE);

            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
            cardNoChange.setVisibility(View.VISIBLE);
        }else {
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

    /*set crop list*/
    private void setCropList() {

        // Rebuilds the adapter from the database on every call, so it reflects inserts and
        // deletes. It is called from onCreate, onResume and after a no-change entry.
        final ArrayList<SavedCropDto> addedMainCropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        final CropListAdapter cropListAdapter=new CropListAdapter(this,addedMainCropArrayList);
        cropListView.setAdapter(cropListAdapter);

        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The upload status and unique id are read from the row's text views, so
                // CropListAdapter's rows must fill txt_is_upload and txt_crop_unique_id.
                final String strIsUpload = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
                final String strCropUniqueId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                // Uploaded records cannot be deleted from this screen; any other record needs a
                // confirmation first.
                if (strIsUpload.equalsIgnoreCase("Yes")) {
                    showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.");
                }else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(IOSupervisorAddCropActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strResult;
                            // deleteAddedCropRecord returns the message that is shown to the user.
                            strResult = dbHelper.deleteAddedCropRecord(strIsUpload, strCropUniqueId, "");
                            showAlert(strResult);
                            dialog.dismiss();

                            // A new adapter over a fresh query replaces the old one, and
                            // visibilityOn then recalculates the cards. Unlike onResume, this path
                            // keeps the no-change card visible for government land whatever the
                            // area.
                            ArrayList<SavedCropDto> undoList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                            CropListAdapter cropListAdapter = new CropListAdapter(IOSupervisorAddCropActivity.this, undoList);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();
                            visibilityOn();
                            // shashkiy land keeps the no change card visible
                            if (strLandType.equalsIgnoreCase("शासकीय")) {
                                cardNoChange.setVisibility(View.VISIBLE);
                            } else {
                                cardNoChange.setVisibility(View.GONE);
                                card12No.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    builder.setNegativeButton("नहीं", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }

                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();

    }

    public void showAlert(String mAlertMsg) {
        // A non-cancelable information dialog that only its OK button closes. Unlike
        // showUploadAlert, it does not finish the activity.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(mAlertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /*Handel button click event*/
    @Override
    public void onClick(View view) {
        // The seasonal, yearly and fruit buttons start the same crop-type screen with identical
        // extras and differ only in TYPE_TAG, taken from the button's tag. A missing tag is sent
        // as the string "null". The target receives "FilledKhasraDetailActivity" as its ACTIVITY.
        switch (view.getId()) {
            case R.id.btn_seasonal_crop:
                intent = new Intent(IOSupervisorAddCropActivity.this, IOSupervisorSelectCropTypeActivity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddSeasonalCrop.getTag()+"");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);
                startActivity(intent);

                break;


            case R.id.btn_yearly_crop:
                intent = new Intent(IOSupervisorAddCropActivity.this, IOSupervisorSelectCropTypeActivity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddYearly.getTag()+"");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);

                startActivity(intent);
                break;

            case R.id.btn_fruits_crop:
                intent = new Intent(IOSupervisorAddCropActivity.this, IOSupervisorSelectCropTypeActivity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btnAddFruitsCrop.getTag()+"");
                intent.putExtra("LAND_TYPE", strLandType);
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);
                startActivity(intent);
                break;

            case R.id.btn_fellow_land:
                // Fallow land is recorded in this screen through a dialog rather than a separate
                // activity.
                felloLandDialog();
                break;



            case R.id.btn_add_12No:
            // The 12-number entry screen receives the same khasra extras but no IS_GEOTAG.
            intent = new Intent(IOSupervisorAddCropActivity.this, IOSupervisorEntry12Activity.class);
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", btn12NoEntry.getTag()+"");
                intent.putExtra("LAND_TYPE", strLandType);
                startActivity(intent);
                break;

            case R.id.btn_no_change:
                noChangeAlert("उपरोक्त भूमि के उपयोग में विगत वर्ष में कोई परिवर्तन नहीं हुआ है.",strKhasraID);
                break;

            case R.id.btn_upload:
                // Upload covers only this screen's khasra, identified by its number rather than
                // its id.
                uploadSelectedKhasra(strKhasraNumber);
                break;

        }
    }

    /*promote record to server*/
    private void uploadSelectedKhasra(String strKhasraNo) {
        // The number is quoted, for example 12/3 becomes '12/3', matching the quoted form the area
        // queries use. insertCropDetail splits on commas, so one khasra gives one element.
        String strUploadKhasraNumber= "'"+strKhasraNo+"'";
        if (strUploadKhasraNumber != null && !strUploadKhasraNumber.equalsIgnoreCase("")) {
            insertCropDetail(strUploadKhasraNumber);

        } else {
            Toast.makeText(getApplicationContext(),"अपलोड करने हेतु खसरा चुने",Toast.LENGTH_LONG).show();
        }

    }


    public void felloLandDialog(){
        // Builds the fallow and non-crop land dialog. The encroachment card and the area rule
        // depend on the land type, on ACTIVITY and on how many khasras are in
        // KhasraListAdapter.selectedList. spinEnchroachment and spinCropType are fields because
        // their listeners and revealShow read them after this method returns.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View m_dialogView = getLayoutInflater().inflate(R.layout.dialog_fellow_land, null);
        builder.setView(m_dialogView);
        final AlertDialog m_alertDialog = builder.create();

        Button btnSaveNonCropLand =  m_dialogView.findViewById(R.id.btn_non_crop);
        CardView cardEnchrochment = m_dialogView.findViewById(R.id.card_enchrochment);
        final EditText edtNonCropName = (EditText) m_dialogView.findViewById(R.id.edt_non_crop);
        final EditText edtLandArea = (EditText) m_dialogView.findViewById(R.id.edt_land_area);
        spinEnchroachment = (Spinner) m_dialogView.findViewById(R.id.spin_enchroacment);
        spinCropType = (Spinner) m_dialogView.findViewById(R.id.spin_crop_type);
        final TextView txtLandArea = (TextView) m_dialogView.findViewById(R.id.txt_remaining_area);

        edtNonCropName.setFilters(new InputFilter[]{Utility.filter});
        // Clears earlier encroachment input, so a detail saved in an earlier dialog is not
        // attached to this record.
        encString = encDetail = encAddress = encFatherName = encName = strEnchroachment = "";

  /*
     if land select in khasra list is shashkiy then encroachment card visible
          */
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cardEnchrochment.setVisibility(View.VISIBLE);
        } else {
            cardEnchrochment.setVisibility(View.GONE);
        }


        String strMultipleKhasra = "";
        // Joins the selected ids into a quoted, comma-separated list; for example, ids 7 and 9
        // give '7','9'.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            strMultipleKhasra = strMultipleKhasra + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }
        // With AddedCopListActivity as caller, only the khasra from the KHASRA_ID extra counts,
        // and the list built above is replaced.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            strMultipleKhasra = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            double area = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double sowArea = Double.parseDouble(sowingArea);
            // The remaining area is rounded to three decimals by scaling by 1000. Example: total
            // 1.0 and sown 0.3333 give 666.7, which rounds to 667 and is shown as 0.667.
            double remainingArea = (area - sowArea) * 1000;
            double setTotalArea = Math.round(remainingArea) / 1000.0;
            txtLandArea.setText("" + setTotalArea);
            edtLandArea.setText("" + setTotalArea);
            txtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            // The raw doubles are compared for exact equality, so any difference at all, however
            // small, counts as area still available.
            if (area == sowArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }

         /*
         * available area = total area - sowing area, shown in the land area field.
         * if more than one khasra is selected the land area field is not editable.
         * */
        String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strMultipleKhasra);
        // With one selected khasra, the total comes from strTotalArea above, which was queried
        // with that single id. The field stays editable, so part of the remaining area can be
        // entered.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            strMultipleKhasra = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            double area = Double.parseDouble(strTotalArea);
            double sowArea = Double.parseDouble(sowingArea);
            double remainingArea = (area - sowArea) * 1000;
            double setTotalArea = Math.round(remainingArea) / 1000.0;
            txtLandArea.setText("" + setTotalArea);
            edtLandArea.setText("" + setTotalArea);
            txtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            if (area == sowArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        // With several selected khasras, the area is summed over the list, and the area field is
        // then locked at the computed remaining area.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                strMultipleKhasra = strMultipleKhasra + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            double area = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strMultipleKhasra));
            double sowArea = Double.parseDouble(sowingArea);
            double remainingArea = (area - sowArea) * 1000;
            double setTotalArea = Math.round(remainingArea) / 1000.0;

            txtLandArea.setText("" + setTotalArea);
            edtLandArea.setText("" + setTotalArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            txtLandArea.setText("" + Math.round(remainingArea) / 1000.0);
            if (area == sowArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Both spinners are filled only after IsAreaAvailable is set, because get12NoTypes
        // receives it.
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable);


        m_alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        btnSaveNonCropLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strNonCropName = edtNonCropName.getText().toString();
                // The area is taken as typed; the checks below run before any parse.
                strSowingLandArea = edtLandArea.getText().toString();

                // The first spinner item is the placeholder, which the next two tests reject.
                strCropType = spinCropType.getSelectedItem().toString();

                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                }  else if (strCropType.equalsIgnoreCase("\u092a\u094d\u0930\u0915\u093e\u0930 \u091a\u0941\u0928\u0947\u0902")) {
                    Toast.makeText(IOSupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                }else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
                    Toast.makeText(IOSupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                    Toast.makeText(IOSupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }else if (strLandType.equalsIgnoreCase("शासकीय") && encString.equalsIgnoreCase("")) {
                    Toast.makeText(IOSupervisorAddCropActivity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                }
                else {
                   /*
                   * insert the selected use type for the selected khasra(s)
                   * */

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        // Rounds the entered area to three decimals. Example: 0.12349 becomes
                        // 123.49, rounds to 123, and ends as 0.123.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;
                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strKhasraTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String strKhasraSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        // Available plus sown equals total up to floating-point error, so once
                        // both are rounded to thousandths, compare is zero for ordinary figures.
                        // When it is not zero, the click ends without any message.
                        double dblAvailableArea = Double.parseDouble(strKhasraTotalArea) - Double.parseDouble(strKhasraSowingArea);

                        double setKhasraArea = Math.round(Double.parseDouble(strKhasraTotalArea) * 1000) / 1000.0;
                        double setKhasraAlert = Math.round((dblAvailableArea + Double.parseDouble(strKhasraSowingArea)) * 1000) / 1000.0;
                        int compare = Double.compare(setKhasraArea, setKhasraAlert);
                        if (compare == 0) {
                            // Adds the new entry to the stored sown area and rounds to five
                            // decimals. Example: existing 0.5 and entry 0.25 give 0.75, accepted
                            // against a total of 1.0; an entry of 0.6 gives 1.1 and the over-area
                            // alert.
                            String strExistArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                            String strAddedArea = (strExistArea.equalsIgnoreCase("")) ? "0.0" : strExistArea;
                            double dblSowArea = Double.parseDouble(strSowingLandArea);
                            double dblAddedArea = Double.parseDouble(strAddedArea);
                            double setTotalAddedArea = Math.round((dblSowArea + dblAddedArea) * 100000) / 100000.0;
                            // to set area according to khasra area insert to crop detail table

                            if (dblSowArea > setTotalAddedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else if (setTotalAddedArea > Double.parseDouble(strKhasraTotalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                // Only a positive insert result closes the dialog and finishes the
                                // screen. Otherwise an error toast appears and the dialog stays
                                // open for another try.
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    m_alertDialog.dismiss();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        // One selected khasra gets the same area checks as above, but the
                        // unrounded entered area is stored. The insert result is not checked
                        // before the success toast and the move to the khasra tab screen.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strKhasraTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String strKhasraSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double dblAvailableArea = Double.parseDouble(strKhasraTotalArea) - Double.parseDouble(strKhasraSowingArea);

                            double setINV = Math.round(Double.parseDouble(strKhasraTotalArea) * 1000) / 1000.0;
                            double setKhasraAlert = Math.round((dblAvailableArea + Double.parseDouble(strKhasraSowingArea)) * 1000) / 1000.0;
                            int compare = Double.compare(setINV, setKhasraAlert);
                            if (compare == 0) {
                                String strExistArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                                String strAddedArea = (strExistArea.equalsIgnoreCase("")) ? "0.0" : strExistArea;
                                double dblSowArea = Double.parseDouble(strSowingLandArea);
                                double dblAddedArea = Double.parseDouble(strAddedArea);
                                double setTotalAddedArea = Math.round((dblSowArea + dblAddedArea) * 100000) / 100000.0;

                                if (dblSowArea > setTotalAddedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else if (setTotalAddedArea > Double.parseDouble(strKhasraTotalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, dblSowArea);
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(IOSupervisorAddCropActivity.this, IOSupervisorKhasraListTabActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // With several khasras, each gets a record with no area checks. setDto
                            // stores its area argument only for AddedCopListActivity,
                            // FilledKhasraDetailActivity or a single KhasraListActivity khasra, so
                            // the 0.00 passed here is not written.
                            for (int j = 0; j < KhasraListAdapter.selectedList.size(); j++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(j).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                                setDto(landRecordDto, cropDetailDto, 0.00);
                            }
                            Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorAddCropActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        m_alertDialog.show();
    }
    /*
   Get Non crop type pattern data from raw sqlite database
   @param: column name, column value
   */
    private void setNonCropTypePatternSpinner(final String mColumnName,  final String mColumnValue, boolean isAreaAvailable) {

        ArrayAdapter<String> nonCropTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // Position 0 holds this placeholder, so spinner position p maps to the p-th value of
        // mList.
        nonCropTypeAdapter.add("\u092a\u094d\u0930\u0915\u093e\u0930 \u091a\u0941\u0928\u0947\u0902");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(mColumnName, mColumnValue,isAreaAvailable);
        // Names are added in HashMap iteration order. That order is unspecified, but it matches
        // keySet iteration while the map is unchanged.
        nonCropTypeAdapter.addAll(mList.values());
        spinCropType.setAdapter(nonCropTypeAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String strValue = "";
                // Selecting the placeholder leaves strCropId unchanged. Otherwise the id is found
                // by reverse lookup of the name; if two ids share a name, the first key in
                // iteration order wins.
                if (position != 0) {
                    strValue = spinCropType.getSelectedItem().toString();
                    // get crop id from crop name hashMap
                    List<String> getKey = getKeysFromValue(mList, strValue);
                    strCropId = getKey.get(0).toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }


    private void setEnchrochmentSpinner(final String mColumnName, final String mColumnValue, boolean isAreaAvailable) {

        // Follows the same pattern as setNonCropTypePatternSpinner but on
        // spinEnchroachmentPurpose, and it also writes strCropId. In enchroachmentDialog,
        // setEnchTypeSpinner runs next on the same spinner and replaces this adapter and listener.
        ArrayAdapter<String> enchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        enchroachmentAdapter.add("\u092a\u094d\u0930\u0915\u093e\u0930 \u091a\u0941\u0928\u0947\u0902");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(mColumnName, mColumnValue,isAreaAvailable);
        enchroachmentAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(enchroachmentAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String strValue = "";
                if (position != 0) {
                    strValue = spinEnchroachmentPurpose.getSelectedItem().toString();
                    // get crop id from crop name hashMap
                    List<String> getKey = getKeysFromValue(mList, strValue);
                    strCropId = getKey.get(0).toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }
    public static List getKeysFromValue(Map hashMap, Object value) {
        // Scans every key linearly and returns, in iteration order, all keys whose value equals
        // the given one, or an empty list. Callers take get(0), which throws
        // IndexOutOfBoundsException when nothing matches, and a key mapped to null throws in
        // equals.
        Iterator iterator = hashMap.keySet().iterator();
        List keyList = new ArrayList();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            if (hashMap.get(key).equals(value)) {
                keyList.add(key);
            }
        }
        return keyList;
    }

    /**
     * Builds one SavedCropDto from the chosen crop, the khasra's land record, the registered user
     * and the current encroachment fields, then inserts it. Crop name, type, category and pattern
     * come from cropDetailDto, so strCropId must identify an existing crop. Sequence "1", mix
     * ratio "0-0-0", upload "No", OTP "No" and coordinates "0.0" are fixed regardless of the
     * geotag switch.
     */
    private long setDto(LandRecordDto landRecordDto,  CropDetailDto cropDetailDto, double setTotalAreaOfSelectedKhasra) {

        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");
        // The area argument is stored only for these callers. With "SelectedKhasraActivity" and
        // several khasras, the land record's own area is used; for any other combination,
        // areainhact is not set here.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact(setTotalAreaOfSelectedKhasra + "");
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact(setTotalAreaOfSelectedKhasra + "");
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && (KhasraListAdapter.selectedList.size() == 1)) {
            savedCropDto.setAreainhact(setTotalAreaOfSelectedKhasra + "");
        }

        /*
         * if selected activity is SelectedKhasraActivity and selected multiple khasra
         * to set mis area set total area from land record table.
         * */

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && (KhasraListAdapter.selectedList.size() > 1)) {
            savedCropDto.setAreainhact(landRecordDto.getArea());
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
        savedCropDto.setFkhasaraarea(landRecordDto.getArea()+"");

        savedCropDto.setSeason("");
        savedCropDto.setFaddress("");
        // Uses the SIM 1 IMEI unless it is null or empty, in which case the SIM 2 IMEI is used.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);

        // The same random id serves as both the unique and the sub-unique crop id.
        String strUniqueCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(strUniqueCropId);
        savedCropDto.setUniquesubcropid(strUniqueCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");

        // The registered user's mobile and user id fill pmobileno and faadharno, whatever farmer
        // the land record names.
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

        savedCropDto.setPmobileno(registrationDto.getUsermobile()+"");
        savedCropDto.setFaadharno(registrationDto.getUserId());
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());

        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude("0.0");
        savedCropDto.setLongitude("0.0");
        // The encroachment fields hold whatever showEnchroachmentDialog last saved, or empty
        // strings after a reset.
        savedCropDto.setEnchroachment(strEnchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);

        //Insert record into local db
        // Callers treat a value above 0 as a successful local insert.
        return dbHelper.insertAddedRecord(savedCropDto,"");

    }

    /**
     * Returns a random UUID and ignores the crop-id argument, so repeated entries of the same crop
     * get distinct ids.
     */
    public String generatedCropUniqueId(String strCropId) {
        String strUniqueCropId = "";
        strUniqueCropId = UUID.randomUUID().toString();
        return strUniqueCropId;
    }

    /*insert crop record on the server*/
    public void insertCropDetail(String strKhasraNumber) {

        // Builds one UploadDataDto per comma-separated element of strKhasraNumber from that
        // element's records in the current village, then starts the async upload. Locals here
        // shadow fields of the same names, such as strCropId, strLandType and strMobile, so those
        // fields are not changed.
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        String SIM_NO1;

        String strGirAdminData = "", strGirTranData = "", strDeviceiInfo = "", strAdminInfo = "", strSeasonInfo="";
        String strUserMobile = registrationDto.getUsermobile();
        if (registrationDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
            SIM_NO1 = AppSplash.imeiSIM2;
        } else {
            SIM_NO1 = AppSplash.imeiSIM1;
        }

        // Both lists start empty for each upload, and imgUploadPaths must stay in step with the
        // records appended below.
        multipleUserList = new ArrayList<>();
        imgUploadPaths = new ArrayList<>();

        UploadDataDto uploadDataDto;
        String strDistrictCode = "";
        String strTehsilCode = "";
        String strRiCircleCode = "";
        String strHalkaNumber = "";
        String strVillRorCode = "";
        String strBhuCode = "";

        String strMobile = "";
        String strAadharNo = "";
        String strImei = "";

        String strPMobile = "", strAppVersion = "";

        String strKhasraOrder = "";
        String strLandType = "";

        String strLandHolderId = "" , strFather = "";
        String strKhasraId = "";
        String strKhasraNo = "";
        String strKhasraAreaInHact = "";

        String strUniqueCropId = "";
        String strSubUniqueCropId = "";
        String strAreaInHact = "";
        String strSeason = "";
        String strCropId = "";
        String strCropName = "";
        String strCropCategory = "";
        String strCropType = "";
        String strFsamgrano = "";

        String strCropPattern = "";
        String strSowingMethod = "";
        String strVariety = "";
        String strSitrId = "";
        String strIrrigationSystem = "";

        String strCropSequence = "";

        String strCropSowingMonth = "";
        String strCropSowingYear = "";

        String strLatitude = "";
        String strLongitude = "";

        String strMixCropRatio = "";
        String strCropPurpose= "";
        String strIrrigationPattern= "";
        String strCropImageBase= "";

        String strIsUparBhav= "";
        String strEnchroachment="";
        String strEncName="";
        String strEncFatherName="";
        String strEncAddress="";
        String strEncDetail="";

        String strImagePath = "";
        for (int k = 0; k < strKhasraNumber.split(",").length; k++) {

            // Each element is the quoted number from uploadSelectedKhasra, such as '12/3', queried
            // together with the screen's village code.
            final ArrayList<SavedCropDto> savedCropList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber.split(",")[k], "");

            for (int i = 0; i < savedCropList.size(); i++) {

                strDistrictCode = savedCropList.get(i).getDistrorcode();
                strTehsilCode = savedCropList.get(i).getTehrorcode();
                strRiCircleCode = savedCropList.get(i).getRicirclecode();
                strHalkaNumber = savedCropList.get(i).getHalkanumber();
                strVillRorCode = savedCropList.get(i).getVillrorcode();
                strBhuCode = savedCropList.get(i).getBhucode();
                // '#' is the field separator of the upload string
                String farmerName = savedCropList.get(i).getFname();
                if(farmerName.contains("#")){
                    farmerName = farmerName.replace("#","");
                }


                strLandHolderId = savedCropList.get(i).getFlandrecordid();
                strImei = savedCropList.get(i).getImeino();

                strMobile = savedCropList.get(i).getFmobileno();
                strAadharNo = savedCropList.get(i).getFaadharno();

                strFather = savedCropList.get(i).getFaddress();
                strKhasraNo = savedCropList.get(i).getFkhasarano();
                strKhasraAreaInHact=savedCropList.get(i).getFkhasaraarea();

                strCropType = savedCropList.get(i).getCroptype();
                strCropId = savedCropList.get(i).getCropid();
                strCropName = savedCropList.get(i).getCropname();
                strAreaInHact = savedCropList.get(i).getAreainhact();
                // A negative area is sent as "0.0". An unparseable one is sent unchanged after its
                // stack trace is printed.
                double setCropArea = 0.0;
                try {
                    setCropArea = Double.parseDouble(strAreaInHact);
                    if(setCropArea<0.0){
                        strAreaInHact="0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                strSeason = savedCropList.get(i).getSeason();
                strFsamgrano = savedCropList.get(i).getFsamgrano();
                strSitrId = savedCropList.get(i).getSitr_id();
                strCropPattern = savedCropList.get(i).getCroppattern();
                strSowingMethod = savedCropList.get(i).getSowingmethod();
                strVariety = savedCropList.get(i).getVeriety();
                strCropCategory = savedCropList.get(i).getCropcategory();
                strUniqueCropId = savedCropList.get(i).getUniquecropid();
                strSubUniqueCropId = savedCropList.get(i).getUniquesubcropid();

                String introducedByStatus = savedCropList.get(i).getIntroducedby();

                // A record introduced as "P" stops the whole upload before anything is sent, and
                // records collected so far are discarded.
                if (introducedByStatus.equalsIgnoreCase("P")){
                    Toast.makeText(this,"Can not upload same crop",Toast.LENGTH_SHORT).show();
                    return;
                }

                String acceptedStatus = savedCropList.get(i).getAccepted_status();

                strKhasraId = savedCropList.get(i).getKhasraid();

                strIrrigationSystem = savedCropList.get(i).getIrrigationsystem();
                String strSourceIp = savedCropList.get(i).getSource_ip();

                strPMobile = savedCropList.get(i).getPmobileno();

                strAppVersion = savedCropList.get(i).getAppversion();
                strKhasraOrder = savedCropList.get(i).getKhasraorder();
                strLandType = savedCropList.get(i).getLandtype();

                strCropSequence = savedCropList.get(i).getCropsowingseq();

                strCropSowingMonth = savedCropList.get(i).getCropsowingmonth();
                strCropSowingYear = savedCropList.get(i).getCropsowingyear();

                strLatitude = savedCropList.get(i).getLatitude();
                strLongitude = savedCropList.get(i).getLongitude();

                strMixCropRatio = savedCropList.get(i).getMixcropratio();

                // The sitr_id value, which setDto stores as empty, ends up as the DTO's image
                // path; it comes from the khasra's last record.
                strImagePath = savedCropList.get(i).getSitr_id();
                strCropPurpose = savedCropList.get(i).getCropPurpose();
                strIrrigationPattern = savedCropList.get(i).getIrrigationPattern();
                strCropImageBase = savedCropList.get(i).getCropImageBase();
                // Each record's image, in the order the records are sent. resultInsertCrop uploads
                // the image of each record the server confirms.
                imgUploadPaths.add(savedCropList.get(i).getCropImageBase());
                strIsUparBhav = savedCropList.get(i).getIseuparbhav();
                // A null flag becomes empty so the joined string does not carry the text "null".
                strIsUparBhav = (strIsUparBhav==null)?"":strIsUparBhav;
                strEnchroachment = savedCropList.get(i).getEnchroachment();
                strEncName = Utility.stripSeparators(savedCropList.get(i).getEncname());
                strEncFatherName = Utility.stripSeparators(savedCropList.get(i).getEncfatherName());
                strEncAddress = Utility.stripSeparators(savedCropList.get(i).getEncaddress());
                strEncDetail = Utility.stripSeparators(savedCropList.get(i).getEncdetail());

                // The first record of each khasra also builds the device, season and admin strings
                // and starts the transaction string. Later records are appended after a "$". For
                // example, two records give "r1 fields#$r2 fields#", each record ending in "#".
                if (i == 0) {
                    RegistrationDto userDetail = dbHelper.getRegistrationDetail();
                    strSeasonInfo=dbHelper.getCurrentSeason();
                    strDeviceiInfo = userDetail.getUsermobile()+"#"+userDetail.getUserimei1()+"#"+userDetail.getUserimei2();
                    // The admin data holds the record's district, tehsil, RI circle, halka and bhu
                    // codes, then the user's mobile, both SIM IMEIs, a fixed app-version field and
                    // the notification token.
                    strGirAdminData = strDistrictCode + "#" + strTehsilCode + "#" + strRiCircleCode + "#" + strHalkaNumber + "#" + strBhuCode
                            +"#"+strUserMobile+"#"+AppSplash.imeiSIM1+"#"+AppSplash.imeiSIM2+"#3.9.4#"+strGcmToken;

                    // Fields are positional: joined by '#' within a record and, below, by '$'
                    // between records. The literal "S" is the tenth field. Any field added or
                    // moved must change both branches in the same way.
                    strGirTranData = strMobile + "#" + strAadharNo + "#" + strLandHolderId
                            + "#" + farmerName + "#" + strKhasraId  + "#" + strKhasraNo  + "#" + strKhasraOrder + "#" + strKhasraAreaInHact
                            + "#" + strLandType + "#" + "S" + "#" + strUniqueCropId +  "#" + strCropId + "#" + strCropCategory+
                            "#" + strCropType + "#" + strCropName + "#" + strAreaInHact +"#" + strCropPattern+
                            "#" + strSowingMethod + "#" + strVariety + "#" + strIrrigationSystem + "#" + strCropSequence + "#" + strCropSowingMonth + "#" + strCropSowingYear +
                            "#" + strLatitude + "#" + strLongitude + "#" + strMixCropRatio + "#" + strCropPurpose + "#" + strIrrigationPattern + "#" + strCropImageBase + "#"+strIsUparBhav +"#"+strEnchroachment + "#"
                            + strEncName + "#" + strEncFatherName + "#" + strEncAddress + "#" + strEncDetail+"#";

                    // The admin info is just the district code of the first record.
                    strAdminInfo=strDistrictCode;

                } else {

                    strGirTranData = strGirTranData + "$" + strMobile + "#" + strAadharNo + "#" + strLandHolderId
                            + "#" + farmerName + "#" + strKhasraId  + "#" + strKhasraNo  + "#" + strKhasraOrder + "#" + strKhasraAreaInHact
                            + "#" + strLandType + "#" + "S" + "#" + strUniqueCropId +  "#" + strCropId + "#" + strCropCategory+
                            "#" + strCropType + "#" + strCropName + "#" + strAreaInHact+ "#" + strCropPattern+
                            "#" + strSowingMethod + "#" + strVariety + "#" + strIrrigationSystem + "#" + strCropSequence + "#" + strCropSowingMonth + "#" + strCropSowingYear +
                            "#" + strLatitude + "#" + strLongitude + "#" + strMixCropRatio + "#" + strCropPurpose + "#" + strIrrigationPattern + "#" + strCropImageBase + "#"+strIsUparBhav +"#"+strEnchroachment + "#"
                            + strEncName + "#" + strEncFatherName + "#" + strEncAddress + "#" + strEncDetail+"#";
                }
            }

            // One DTO is added per khasra element, after all of its records have been joined.
            uploadDataDto = new UploadDataDto();
            uploadDataDto.setUdeviceinfo(strDeviceiInfo);
            uploadDataDto.setSeasoninfo(strSeasonInfo);
            uploadDataDto.setUadmininfo(strAdminInfo);
            uploadDataDto.setGiradmindata(strGirAdminData);
            uploadDataDto.setGirtrandata(strGirTranData);
            uploadDataDto.setImagepath(strImagePath);
            multipleUserList.add(uploadDataDto);
        }
        // Without a connection nothing is sent, and the alert's OK button closes the screen.
        if (isNetworkAvailable()) {
            new IOSupervisorInsertCropAsync(this).execute(multipleUserList);
        }else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts here as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public void showUploadAlert(String uploadMessage) {
        // Unlike showAlert, the OK button here also finishes the activity, so any upload message
        // ends the screen once it is acknowledged.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(uploadMessage);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /*
     * Handle the server responses of the crop upload
     * @param: responseList (response strings)
     * */

    @Override
    public void resultInsertCrop(ArrayList<String> responseList) {
        // Expects one response per UploadDataDto, each a JSON object with ResponseMessage and a
        // ResMessage array. Null entries are skipped, and a ResponseMessage other than "Success"
        // produces no message at all.
        for (int item = 0; item < responseList.size(); item++) {
            String response = responseList.get(item);
            if (response != null) {
                try {
                    JSONObject jsonMainObAPI = new JSONObject(response.toString());
                    String Message = jsonMainObAPI.getString("ResponseMessage");
                    if(Message.equals("Success")){
                    JSONArray resMessages = jsonMainObAPI.getJSONArray("ResMessage");

                    for(int j=0; j<resMessages.length(); j++){
                        JSONObject resMessage = resMessages.getJSONObject(j);

                        String strResult = resMessage.getString("ReturnMsg");
                        // Only this exact text counts as success. It resets the OTP flag for the
                        // returned LandOwnerID, sets the accept and reject fields and the upload
                        // status, and shows the result. Any other ReturnMsg is only shown.
                        if (resMessage.getString("ReturnMsg").equalsIgnoreCase("Crop detail successfully mapped.")) {
                            String strOtpKhasraId = resMessage.getString("LandOwnerID");
                            dbHelper.updateOtpStatus(strOtpKhasraId,"No");
                            // This update uses the screen's strKhasraNumber field, while the other
                            // two updates use the id returned by the server.
                            dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Rejected", "S");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strOtpKhasraId, "Yes");
                            showUploadAlert(strResult);
                            // The server answers the khasra's records in the order they were
                            // sent, so answer j is for the image of record j.
                            File file = new File(imgUploadPaths.get(j));
                            // The first argument is built from LandOwnerID, "_" and the file name;
                            // for example, 55 and crop.jpg give 55_crop.jpg. It is sent with the
                            // folder "SupervisorImages" and the village code as the third
                            // argument.
                            uploadSupervisorCropImage(strOtpKhasraId+"_"+file.getName(),"SupervisorImages", strVillageCode,file);
                        }else {
                            showUploadAlert(strResult);
                        }

                    }
                    }
                } catch (Exception e) {
                    // A parse error, a missing key or a missing image entry all end up here as the
                    // same retry message.
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }

        }
    }

    /**
     * A message dialog whose OK action depends on uploadType. "delete" clears the stored OTP
     * setting and restarts at AppOtpActivity, "halka change" just closes, and any other value
     * opens ActivationActivity. finishAffinity closes this activity and those below it with the
     * same affinity in the task.
     */
    public void insertUpdateStatus(String UploadMsg,final String uploadType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(UploadMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (uploadType.equalsIgnoreCase("delete")) {
                            Utility.setSetting(IOSupervisorAddCropActivity.this, "OTP", "");
                            intent = new Intent(IOSupervisorAddCropActivity.this, AppOtpActivity.class);
                            startActivity(intent);
                            finishAffinity();
                        } else if(uploadType.equalsIgnoreCase("halka change")){
                            dialog.cancel();
                        }else {
                            intent = new Intent(IOSupervisorAddCropActivity.this, ActivationActivity.class);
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
     * A dialog for entering an encroachment on the selected khasra(s). It uses the same area rules
     * and save paths as felloLandDialog, but with its own layout and with negative remaining area
     * clamped to 0. It keeps the khasra in strKhasraID, the field that onResume and setCropList
     * read.
     */
    public void enchroachmentDialog(String tittle){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final android.view.View m_dialogView = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        builder.setView(m_dialogView);
        final AlertDialog alertDialog = builder.create();
        LinearLayout linDeptList= m_dialogView.findViewById(R.id.linear_dept_list);
        TextView txtEnchrochTittle= m_dialogView.findViewById(R.id.txt_tittle);
        Button btnSave =  m_dialogView.findViewById(R.id.btn_save);
        final EditText edtName = (EditText) m_dialogView.findViewById(R.id.edt_name);
        final EditText edtLandArea = (EditText) m_dialogView.findViewById(R.id.edt_land_area);
        final EditText edtEnchro= (EditText) m_dialogView.findViewById(R.id.edt_enchro);
        txtEnchrochTittle.setText(tittle);
        spinEnchroachmentPurpose = (Spinner) m_dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) m_dialogView.findViewById(R.id.spin_dept_name);
        final TextView txtLandArea = (TextView) m_dialogView.findViewById(R.id.txt_remaining_area);

        String strMultipleKhasra= "";
        for (int i = 0; i<KhasraListAdapter.selectedList.size(); i++) {
            strMultipleKhasra= strMultipleKhasra + (i == 0 ? "" : ",") + "'"+KhasraListAdapter.selectedList.get(i).getKhasraid()+"'";
        }
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity")){
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strMultipleKhasra= "'"+strKhasraID+"'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            double area = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,"'"+strKhasraID+"'"));
            double sowArea = Double.parseDouble(sowingArea);
            double remainingArea=(area-sowArea)*1000;
            remainingArea = Math.round(remainingArea)/1000.0;
            if(area == sowArea){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
            // Example: total 1.0 and sown 1.2 give -0.2, which is shown as 0.0.
            if(remainingArea<0){
                remainingArea = 0.0;
            }
            txtLandArea.setText(""+remainingArea);
            edtLandArea.setText(""+remainingArea);
        }
        String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE,strMultipleKhasra);
        // These branches do not test ACTIVITY. With one selected khasra they run after the block
        // above and overwrite its area figures and strKhasraID.
        if(KhasraListAdapter.selectedList.size() == 1 ){
            strMultipleKhasra= "'"+KhasraListAdapter.selectedList.get(0).getKhasraid()+"'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            double area = Double.parseDouble(strTotalArea);
            double sowArea = Double.parseDouble(sowingArea);
            double remainingArea=(area-sowArea)*1000;
            remainingArea = Math.round(remainingArea)/1000.0;
            txtLandArea.setText(""+remainingArea);
            if(remainingArea<0 ){
                remainingArea = 0.0;
            }
            txtLandArea.setText(""+remainingArea);
            edtLandArea.setText(""+remainingArea);
            if(area == sowArea){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
        }

        if(KhasraListAdapter.selectedList.size() > 1){
            for (int i = 0; i<KhasraListAdapter.selectedList.size(); i++) {
                strMultipleKhasra=strMultipleKhasra + "," + "'"+KhasraListAdapter.selectedList.get(i).getKhasraid()+"'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasra);
            double area = Double.parseDouble(strTotalArea);
            double sowArea = Double.parseDouble(sowingArea);
            double remainingArea=(area-sowArea)*1000;
            // Rounds in two steps, with the same result as the other branches: scale by 1000,
            // Math.round, then divide by 1000.0.
            remainingArea = Math.round(remainingArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            remainingArea = remainingArea/1000.0;
            if(area == sowArea){
                IsAreaAvailable =false;
            }else{
                IsAreaAvailable =true;
            }
            if(remainingArea<0){
                remainingArea = 0.0;
            }
            txtLandArea.setText(""+remainingArea);
            edtLandArea.setText(""+remainingArea);
        }

        // setEnchTypeSpinner runs second on the same spinner, so its purpose list is the one
        // shown.
        setEnchrochmentSpinner("12 Number","अतिक्रमण", IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btnSave.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                strName=edtName.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchro.getText().toString();
                // The placeholder "उद्देश्य" from setEnchTypeSpinner is rejected below.
                // spinDeptName needs an adapter, set by setEnchDeptSpinner, for getSelectedItem to
                // return an item.
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                if(strName.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                }else if(strUse.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
                }else if(strEnchPurpose.equalsIgnoreCase("उद्देश्य")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                }else if(strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }else {

                    // Applies the same checks and rounding as the fellow-land save, keyed on
                    // strKhasraID. On success the screen finishes without first dismissing the
                    // dialog.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strKhasraTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                        String strKhasraSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double dblAvailableArea = Double.parseDouble(strKhasraTotalArea) - Double.parseDouble(strKhasraSowingArea);

                        double setKhasraArea = Math.round(Double.parseDouble(strKhasraTotalArea) * 1000) / 1000.0;
                        double setKhasraAlert = Math.round((dblAvailableArea + Double.parseDouble(strKhasraSowingArea)) * 1000) / 1000.0;
                        int compare = Double.compare(setKhasraArea, setKhasraAlert);
                        if (compare == 0) {
                            String strExistArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            String strAddedArea = (strExistArea.equalsIgnoreCase("")) ? "0.0" : strExistArea;
                            double dblSowArea = Double.parseDouble(strSowingLandArea);
                            double dblAddedArea = Double.parseDouble(strAddedArea);
                            double setTotalAddedArea = Math.round((dblSowArea + dblAddedArea) * 100000) / 100000.0;
                            // to set area according to khasra area insert to crop detail table

                            if (dblSowArea > setTotalAddedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            }else if (setTotalAddedArea > Double.parseDouble(strKhasraTotalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra) > 0) {
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // With one khasra, the flow continues to KhasraListActivity after the insert.
                    // With several, each gets a record with area argument 0.00, which setDto does
                    // not store for KhasraListActivity.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")){
                        if(KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strKhasraTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String strKhasraSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double dblAvailableArea = Double.parseDouble(strKhasraTotalArea)-Double.parseDouble(strKhasraSowingArea);
                            double setINV = Math.round(Double.parseDouble(strKhasraTotalArea)* 1000) / 1000.0;
                            double setKhasraAlert = Math.round((dblAvailableArea + Double.parseDouble(strKhasraSowingArea)) * 1000) / 1000.0;
                            int compare = Double.compare(setINV, setKhasraAlert);
                            if (compare == 0) {
                                String strExistArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                String strAddedArea = (strExistArea.equalsIgnoreCase("")) ? "0.0" : strExistArea;
                                double dblSowArea = Double.parseDouble(strSowingLandArea);
                                double dblAddedArea = Double.parseDouble(strAddedArea);
                                double setTotalAddedArea = Math.round((dblSowArea + dblAddedArea) * 100000) / 100000.0;

                                if (dblSowArea > setTotalAddedArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                }else if (setTotalAddedArea > Double.parseDouble(strKhasraTotalArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    setDto(landRecordDto, cropDetailDto, dblSowArea);
                                    Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(IOSupervisorAddCropActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        }else {
                            for (int j = 0; j<KhasraListAdapter.selectedList.size(); j++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(j).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(landRecordDto, cropDetailDto, 0.00);
                            }
                            Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(IOSupervisorAddCropActivity.this, KhasraListActivity.class);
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


    private void setEnchTypeSpinner (final ArrayList<String> list) {

        ArrayAdapter<String> stateEnchAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // "उद्देश्य" at position 0 is the exact text enchroachmentDialog rejects as no purpose
        // chosen.
        stateEnchAdapter.add("उद्देश्य");
        stateEnchAdapter.addAll(list);
        spinEnchroachmentPurpose.setAdapter(stateEnchAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    // Keeps the last real choice; the save handler rereads the spinner anyway.
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
    }

    private void setEnchDeptSpinner (final ArrayList<String> list) {

        ArrayAdapter<String> stateDeptAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // Placeholder at position 0, so strDeptName only ever takes real department names from the
        // list.
        stateDeptAdapter.add("विभाग का नाम ");
        stateDeptAdapter.addAll(list);
        spinDeptName.setAdapter(stateDeptAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
    }

    private ArrayList<String> setEnchroachmentData() {
        // The fixed encroachment purposes shown after the placeholder, in this order.
        ArrayList<String> enchroach = new ArrayList<>();
        enchroach.add("कृषि कार्य");
        enchroach.add("व्यावसायिक उपयोग");
        enchroach.add("रहवासी उपयोग");
        enchroach.add("अन्य उपयोग");
        return enchroach;
    }
    private ArrayList<String> setDepartmentData() {
        // The fixed department names for setEnchDeptSpinner's list, shown after its placeholder.
        ArrayList<String> enchroach = new ArrayList<>();
        enchroach.add("शिक्षा विभाग");
        enchroach.add("महिला एवं बाल विकास");
        enchroach.add("वन विभाग");
        enchroach.add("जल संसाधन");
        enchroach.add("सिंचाई");
        enchroach.add("लोक निर्माण");
        enchroach.add("दूर संचार");
        enchroach.add("गृह /पुलिस");
        enchroach.add("अन्य");
        return enchroach;
    }

    /**
     * Asks the user to confirm that the khasra's land use has not changed. OK stores a "no change"
     * record covering the land record's full area; cancel does nothing.
     */
    public void noChangeAlert(String UploadMsg, final String khasraId) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(UploadMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Looks up the crop id by name in the "12 Number" group before building
                        // the record. Example: a khasra of 1.2 gets a record of 1.2; if the stored
                        // sown area then reaches the total, visibilityOn hides the add cards and
                        // shows upload.
                        strCropId = dbHelper.getCropIdFromCropName("12 Number", "कोई परिवर्तन नहीं", "कोई परिवर्तन नहीं");
                        // get khasra detail from khasra id
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, khasraId);
                        // get crop detail for sqlite lite from crop id
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        //Insert crop detail to the local sqlite lite
                        encString = encDetail = encAddress = encFatherName = encName = strEnchroachment = "";
                        // The area is parsed from the land record's string, and a non-numeric
                        // value throws NumberFormatException here.
                        if (setDto(landRecordDto,  cropDetailDto,  Double.parseDouble(landRecordDto.getArea())) > 0) {
                            Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            setCropList();
                            visibilityOn();
                        } else {
                            Toast.makeText(IOSupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("रद्द करें", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /*
   Select enchroachment spinner
   */
    private void setEnchroachmentSpinner() {
        // Adds the placeholder first, then the names of government-land uses from the "12 Number"
        // group; addAll with one name adds a single item.
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto lst : mList) {
            cropEnchroachmentAdapter.addAll(lst.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, View arg1, int position, long arg3) {
                    // Picking a use stores its name in strEnchroachment and opens the detail
                    // dialog. position − 1 maps back into mList because of the placeholder at 0.
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            mList.get(position - 1).getCropid();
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
     * A full-screen form for the chosen government-land use in which all four fields are required
     * and checked in order. A save stores them and sets encString; for example, use U with n, f,
     * a, d gives "U#n#f#a#d". Both fellow-land validation and setDto read these values.
     */
    public void showEnchroachmentDialog(String tittle) {
        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this,R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView txtEnchrochTittle= dialogView.findViewById(R.id.txt_tittle);
        Button btnSave =  dialogView.findViewById(R.id.btn_save);
        final EditText edtName=dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName=dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress=dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail=dialogView.findViewById(R.id.edt_detail);
        txtEnchrochTittle.setText(""+tittle);
        btnSave.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                String name = edtName.getText().toString();
                String fatherName = edtFatherName.getText().toString();
                String address = edtAddress.getText().toString();

                String detail = edtDetail.getText().toString();

                if(name.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"कृपया नाम लिखें",Toast.LENGTH_SHORT).show();
                }else if(fatherName.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"कृपया पिता/पति का नाम लिखें",Toast.LENGTH_SHORT).show();
                }else if(address.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"कृपया पता लिखें",Toast.LENGTH_SHORT).show();
                }else if(detail.equalsIgnoreCase("")){
                    Toast.makeText(IOSupervisorAddCropActivity.this,"कृपया विवरण लिखें",Toast.LENGTH_SHORT).show();
                }else{
                    encName = name;
                    encFatherName = fatherName;
                    encAddress = address;
                    encDetail = detail;
                    encString = strEnchroachment+"#"+name+"#"+fatherName+"#"+address+"#"+detail;
                    dialog.cancel();
                }
            }
        });
        // The form opens and closes with a circular reveal. Back is intercepted so the dialog is
        // dismissed only when the closing animation ends.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                boolean value = false;
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    // Returning true stops the default back handling from dismissing the dialog at
                    // once.
                    value = true;
                }
                return value;
            }
        });

        // A transparent window background lets the reveal's circular edge show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Runs a 700 ms circular reveal on the dialog's R.id.dialog view, centred at
     * spinEnchroachment's horizontal middle and 56 px below its bottom. The radius grows to, or
     * shrinks from, the view's diagonal; a 300 by 400 view gives 500. d is used only when closing,
     * so it may be null when opening. spinEnchroachment must already be bound by felloLandDialog.
     */
    public void revealShow(View dialogView, boolean state, final Dialog d) {
        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);

        // The casts truncate the float positions to whole pixels.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth()/2));
        int cy = (int) (spinEnchroachment.getY())+spinEnchroachment.getHeight() + 56;


        if(state) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            view.setVisibility(android.view.View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    d.dismiss();
                    view.setVisibility(android.view.View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }

    /*
         Upload supervisor crop image
        */
    private synchronized void uploadSupervisorCropImage(String strNumber, String DIR_NAME, String strBhuCode,File file) {
        // Sends one image as a multipart part named "image" through Retrofit. enqueue runs the
        // call in the background and, on Android, delivers the callbacks on the main thread, where
        // the toast is shown. synchronized covers only building and enqueuing the call, not the
        // transfer itself. Only the exact success text shows a toast; failures are only logged.
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            Call<String> call1 = restClient.getWebService().fileUploaderApi(strNumber, DIR_NAME, strBhuCode, Utility.prepareFilePart(IOSupervisorAddCropActivity.this,"image", file, Uri.fromFile(file)));
            call1.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response1) {
                    if (response1.body() != null) {
                        if(response1.body().equalsIgnoreCase("File Successfully Uploaded.")){
                            Toast.makeText(IOSupervisorAddCropActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call1, Throwable t) {
                    Log.v("TAG", "Failure");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
