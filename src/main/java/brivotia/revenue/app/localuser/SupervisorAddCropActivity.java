/*
 * Shows one land parcel (khasra) with its locally saved crop records, and lets a supervisor add
 * more. Some entries are made on other screens; fallow or non-crop use, encroachment and "no
 * change" entries are written straight to the local DatabaseHelper. Which khasra it shows comes
 * from intent extras or the static KhasraListAdapter.selectedList, as chosen by the ACTIVITY
 * extra. The khasra's recorded total area, compared with its sown area, decides which add buttons,
 * cards and the upload button are visible; onResume does this again each time the screen returns.
 * The dialogs store their choices in shared fields (strCropId, strSowingLandArea, the enc* fields)
 * that setDto later reads, so a spinner choice or detail dialog must come before the save click.
 * Upload builds '#'-separated, '$'-joined record strings, sends them through
 * SupervisorInsertCropAsync, and on each mapped answer updates local status and uploads the
 * record's image through Retrofit.
 */
package brivotia.revenue.app.localuser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import brivotia.revenue.app.supervisor.activity.SupervisorSelectCropTypeActivity;
import brivotia.revenue.app.supervisor.async.SupervisorInsertCropAsync;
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

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the seven buttons wired in inIt, and as the ResultInsertCrop
 * receiver handed to SupervisorInsertCropAsync, so upload answers come back through
 * resultInsertCrop.
 */
public class SupervisorAddCropActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    /**
     * Context of the khasra on screen, filled by inIt and getIntentData. The area fields hold
     * decimal text that is passed straight to Double.parseDouble in many places, so they must stay
     * numeric; an empty sown area is replaced with "0.0" before parsing. ACTIVITY names the
     * calling screen, and only "KhasraListActivity" and "AddedCopListActivity" pick a data source.
     * Nothing in this class assigns strMobile, strSowingMethod, strVariety, irrigationResource,
     * strSowingMonth or strSowingYear, so setDto stores their empty defaults.
     */
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "",
            strKhasraTotalArea = "", strSowingMethod = "", strVariety = "", irrigationResource = "", strSowingMonth = "",
            strSowingYear = "", strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "",
            strVillageName = "", ACTIVITY = "";
    int selectedCount = 0;
    /**
     * strGcmToken is set by displayFirebaseRegId and placed at the end of the upload header.
     * strCropId is set by a spinner selection or by noChangeAlert, and setDto reads it.
     * strKhasraId (lower-case d) is a separate field from strKhasraID; the fallow dialog works
     * with it.
     */
    String strGcmToken = "", strCropId = "", strKhasraId = "";
    /**
     * Area typed in a dialog, rounded to three decimals for the "AddedCopListActivity" save path.
     * For example, "1.23456" becomes 1234.56 after multiplying by 1000, Math.round gives 1235, and
     * dividing by 1000 gives 1.235.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    /**
     * Set by the dialogs to false only when total and sown area are exactly equal, otherwise true;
     * it is passed to get12NoTypes and so decides which use types the spinner offers.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geotag switch and is passed to the crop-type screen as the IS_GEOTAG extra.
     */
    boolean IS_GEOTAG = false;
    String fromWhere = "";
    /**
     * One UploadDataDto per comma-separated item of the upload tag, rebuilt by each
     * insertCropDetail call.
     */
    ArrayList<UploadDataDto> multipleUserList;
    Button btnAddSeasonalCrop, btnAddFruitsCrop, btnAddYearly, btnAddFellowLand, btn12NoEntry, btnUpload, btnNoChanges;
    EditText edtMobile;
    TextView txtOwnerName, txtKhasraNo, txtKhasraArea, txtVillageName;
    /**
     * Cards that group the add buttons; visibilityOn, visibilityOff and the land-type rule show or
     * hide them.
     */
    CardView cardSeasonal, cardFruitCrop, cardYearly, cardFellowLand, cardNoChange, card12No, cvAccept, cvReject;

    /**
     * Obtained through DatabaseHelper.getInstance; inIt assigns it first and onCreate assigns it
     * again with the activity as context.
     */
    DatabaseHelper dbHelper;
    ListView cropListView;
    /**
     * Reused by onClick and insertUpdateStatus for each navigation they start.
     */
    Intent intent;
    SwitchCompat switchToGeoTag;
    private RegistrationDto registrationDto;
    /**
     * Image path of each record built for upload, used after the server confirms its mapping.
     */
    ArrayList<String> imgUploadPaths = new ArrayList<>();

    /**
     * The call order matters. inIt must run before getIntentData, because getIntentData reads
     * ACTIVITY and toggles cards that inIt looks up. dbHelper must exist before getIntentData
     * queries areas. setData displays what getIntentData loaded. The accept and reject cards are
     * always hidden on this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Read here but not used further in this class.
        fromWhere = getIntent().getStringExtra("fromWhere");
        inIt();

        dbHelper = DatabaseHelper.getInstance(this);
        registrationDto = dbHelper.getRegistrationDetail();
        // Resolves the token before any upload, since insertCropDetail puts strGcmToken into the
        // device header.
        displayFirebaseRegId();
        getIntentData();
        setData();
        setCropList();
        cvAccept.setVisibility(View.GONE);
        cvReject.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to whatever is beneath it on the back stack.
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
        // With FLAG_ACTIVITY_CLEAR_TOP, if the dashboard is already in the task, the activities
        // above it, this one included, are removed instead of a new copy being stacked.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, LYDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Prefers the "regId" value saved in the "ah_firebase" preferences and falls back to the
     * current FirebaseInstanceId token. If both are null, strGcmToken becomes null, and string
     * concatenation in the upload header turns it into the text "null".
     */
    private void displayFirebaseRegId() {
        String token = FirebaseInstanceId.getInstance().getToken();

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        strGcmToken = regId != null ? regId : token;
    }

    /**
     * Runs on every return to the screen, for example after a crop is added on the crop-type
     * screen, so the list and button visibility follow the latest database state rather than the
     * values read in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCropList();
        // Re-read from the database here because the intent's KHASRA_AREA value is not updated
        // when records are added or deleted.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        // The khasra's upload flag; visibilityOff hides the upload button when it is "Yes".
        String isUploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");

        // Picks the visibility routine. Any sown area that parses above zero goes to visibilityOff
        // with the upload flag; "0.0", "0" and zero-valued text go to visibilityOn. For example,
        // "0.5" leads to visibilityOff and "0.0" to visibilityOn. The outer empty check can no
        // longer fail, because empty text was replaced above.
        if (!strKhasraSowingArea.equalsIgnoreCase("")) {
            if (strKhasraSowingArea != null &&
                    !strKhasraSowingArea.equalsIgnoreCase("0.0") &&
                    !strKhasraSowingArea.equalsIgnoreCase("0")) {
                if (Double.parseDouble(strKhasraSowingArea) > 0) {
                    visibilityOff(isUploadStatus);
                } else {
                    visibilityOn();
                }
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }
        // Runs after the visibility routine, so it overrides the no-change card it set. For
        // "शासकीय" land with total above sown (for example total 2.0, sown 1.5) the no-change card
        // shows. In every other case it is hidden and the 12-number card is shown.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (!"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)) {
                if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
                    cardNoChange.setVisibility(View.VISIBLE);
                } else {
                    cardNoChange.setVisibility(View.GONE);
                    card12No.setVisibility(View.VISIBLE);
                }
            } else {
                cardNoChange.setVisibility(View.GONE);
                card12No.setVisibility(View.VISIBLE);
            }

        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the caller extras before finding views. ACTIVITY must arrive non-null because
     * getIntentData calls equalsIgnoreCase on it.
     */
    private void inIt() {
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        switchToGeoTag = findViewById(R.id.switch_to_geotag);
        // Keeps IS_GEOTAG in step with the switch; the listener is attached before the switch is
        // set checked below.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IS_GEOTAG = true;
                } else {
                    IS_GEOTAG = false;
                }
            }
        });

        // Starts the screen with geotagging on.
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
        // The upload button label is set in code, overriding whatever text the layout gives it.
        btnUpload.setText("अपलोड करें");
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        // Must run before getIntentData in onCreate, which queries areas through it.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        // Lets a long owner name scroll inside the text view instead of being cut off.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        TextView txt_app_version = findViewById(R.id.txt_app_version);
        // The version text shown here matches the "3.9.4" placed in the upload device header by
        // insertCropDetail; keep the two in step.
        txt_app_version.setText("वर्जन \n3.9.4");
    }

    /**
     * Loads the khasra from one of two sources. "KhasraListActivity" takes the first entry of the
     * static KhasraListAdapter.selectedList, which must not be empty. "AddedCopListActivity" takes
     * the extras. For any other ACTIVITY value the fields keep their "" defaults, and the
     * land-type test falls into the last branch. Here strKhasraSowingArea is the selected record's
     * area, not the sown total from the database that onResume reads.
     */
    private void getIntentData() {
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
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
        // Same land-type card rule as in onResume. For example, "शासकीय" land with total "3.0" and
        // area "1.0" shows the no-change card; an empty total or area, or a non-"शासकीय" type,
        // shows the 12-number card instead.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (!"".equals(strKhasraTotalArea) && !"".equals(strKhasraSowingArea)) {
                if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
                    cardNoChange.setVisibility(View.VISIBLE);
                } else {
                    cardNoChange.setVisibility(View.GONE);
                    card12No.setVisibility(View.VISIBLE);
                }
            } else {
                cardNoChange.setVisibility(View.GONE);
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            cardNoChange.setVisibility(View.GONE);
            card12No.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the values loaded by getIntentData; the area shown is not refreshed by onResume.
     */
    private void setData() {
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName);
    }

    /**
     * Used once the khasra has some sown area. The upload button and 12-number button are hidden
     * when the flag is "Yes"; otherwise the upload button is shown. Both areas are then re-read.
     * If sown is still below total, the add buttons appear and upload is hidden again. If not, the
     * add buttons disappear and the upload button keeps the state set first. For example, total
     * 2.0, sown 2.0 and flag "No" leave only upload visible.
     */
    private void visibilityOff(String isUploaded) {
        if (isUploaded.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        // strKhasraTotalArea must be numeric text here; an empty value would make
        // Double.parseDouble throw NumberFormatException.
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
     * Same area comparison as visibilityOff, but without the upload flag. Upload is offered only
     * when the khasra is fully used. For example, total 1.0 with sown 0.4 shows the add buttons
     * and hides upload, while total 1.0 with sown 1.0 hides the add buttons and shows upload.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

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
     * Rebuilds the crop list from getAllAddedMainCrop for strKhasraID and attaches a long-press
     * handler. The handler lets records not yet uploaded be deleted after a confirmation.
     */
    private void setCropList() {
        ArrayList<SavedCropDto> allKhasraCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        final CropListAdapter cropListAdapter = new CropListAdapter(this, allKhasraCropList);
        cropListView.setAdapter(cropListAdapter);

        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                // The upload flag and unique id are read from the row's views, not from the
                // adapter data, so CropListAdapter's row layout must fill txt_is_upload and
                // txt_crop_unique_id.
                final String txtIsUpload = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueid = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();

                // Uploaded records cannot be deleted; only a notice is shown.
                if (txtIsUpload.equalsIgnoreCase("Yes")) {
                    showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorAddCropActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The record is deleted using its upload flag and unique id; the
                            // message returned by the database helper is shown as is.
                            String msg = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueid, "");
                            showAlert(msg);
                            dialog.dismiss();
                            // A new adapter is set because the list built earlier no longer
                            // matches the table.
                            ArrayList<SavedCropDto> allAddedMainCrop = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                            CropListAdapter cropListAdapter = new CropListAdapter(SupervisorAddCropActivity.this, allAddedMainCrop);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();
                            // visibilityOn re-reads strKhasraTotalArea and strKhasraSowingArea, so
                            // the land-type test below compares fresh values. Without it the test
                            // would use the areas from before the delete.
                            visibilityOn();
                            if (strLandType.equalsIgnoreCase("शासकीय") && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
                                cardNoChange.setVisibility(View.VISIBLE);
                            } else {
                                cardNoChange.setVisibility(View.GONE);
                                card12No.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();
    }

    /**
     * Information dialog that can only be closed with its button, because cancelable is false.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Dispatches the buttons wired in inIt. The three crop buttons open the same screen and differ
     * only by their view tag, sent as TYPE_TAG; "" + v.getTag() gives the text "null" when a
     * button has no tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_seasonal_crop:
            case R.id.btn_fruits_crop:
            case R.id.btn_yearly_crop:
                intent = new Intent(this, SupervisorSelectCropTypeActivity.class);
                // The next screen receives this caller name, not the ACTIVITY value this screen
                // was started with.
                intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", strFarmerName);
                intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
                intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("KHASRA_ID", strKhasraID);
                intent.putExtra("TYPE_TAG", "" + v.getTag());
                intent.putExtra("LAND_TYPE", strLandType);
                // Only the crop-type screen receives the geotag choice; the 12-number screen below
                // is not sent it.
                intent.putExtra("IS_GEOTAG", IS_GEOTAG);

                startActivity(intent);
                break;
            case R.id.btn_fellow_land:
                // Opens the in-place fallow or non-crop dialog instead of another screen.
                felloLandDialog();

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
                intent.putExtra("TYPE_TAG", "" + v.getTag());
                intent.putExtra("LAND_TYPE", strLandType);
                startActivity(intent);

                break;
            case R.id.btn_upload:
                // Uploads only the khasra on screen, identified by its number.
                uploadSelectedKhasra(strKhasraNumber);
                break;
            case R.id.btn_no_change:
                // Asks for confirmation before saving a "no change" record for this khasra.
                noChangeAlert("उपरोक्त भूमि के उपयोग में विगत वर्ष में कोई परिवर्तन नहीं हुआ है.", strKhasraID);
                break;
        }
    }

    /**
     * Wraps the khasra number in single quotes; for example, 45/2 becomes '45/2'. insertCropDetail
     * splits its tag on commas and passes each quoted item to getAllAddedRecordFromKhasraId.
     */
    private void uploadSelectedKhasra(String mKhasraNo) {
        String mKhasraNos = "'" + mKhasraNo + "'";

        if (mKhasraNos != null && !mKhasraNos.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNos);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fallow or non-crop entry dialog. It computes the remaining area of the chosen khasra or
     * khasras, fills the use-type spinners, and on save validates the input and writes one record
     * per khasra through setDto. For "शासकीय" land it also requires encroachment details gathered
     * by showEnchroachmentDialog.
     */
    public void felloLandDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_fellow_land, null);
        Button btnNonCrop;
        CardView cvEnchroachment;
        EditText edtNonCrop, edtLandArea;
        TextView txtRemainingArea;

        builder.setView(view);

        AlertDialog dialog = builder.create();

        btnNonCrop = view.findViewById(R.id.btn_non_crop);
        cvEnchroachment = view.findViewById(R.id.card_enchrochment);
        edtNonCrop = view.findViewById(R.id.edt_non_crop);
        edtLandArea = view.findViewById(R.id.edt_land_area);
        spinEnchroachment = view.findViewById(R.id.spin_enchroacment);
        spinCropType = view.findViewById(R.id.spin_crop_type);
        txtRemainingArea = view.findViewById(R.id.txt_remaining_area);
        // Applies the shared Utility.filter to the free-text non-crop field.
        InputFilter filter = Utility.filter;
        edtNonCrop.setFilters(new InputFilter[]{filter});
        // Clears encroachment details left over from an earlier entry, so a new record cannot
        // carry them. showEnchroachmentDialog fills them again.
        encString = encDetail = encAddress = encFatherName = encName = encchroachment = "";
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            cvEnchroachment.setVisibility(View.VISIBLE);

        } else {
            cvEnchroachment.setVisibility(View.GONE);

        }
        // Builds a comma-separated quoted id list for the database helpers; for example, ids 11
        // and 12 give "'11','12'".
        String khasraIdList = "";

        for (int p = 0; p < KhasraListAdapter.selectedList.size(); p++) {
            khasraIdList = khasraIdList + (p == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(p).getKhasraid() + "'";
        }
        // A single khasra from the extras replaces the selected list. Remaining area =
        // round((total - sown) * 1000) / 1000; for example, total 2.5 and sown 1.2345 give 1265.5,
        // which rounds to 1266 and so gives 1.266. IsAreaAvailable is false only when the two
        // parse to exactly the same double.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
            khasraIdList = "'" + strKhasraId + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            String strTotalLandArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double totalLandArea = Double.parseDouble(strTotalLandArea);
            double sowingLandArea = Double.parseDouble(sowingArea);
            double mroundTotalLandArea = Math.round((totalLandArea - sowingLandArea) * 1000);
            mroundTotalLandArea = mroundTotalLandArea / 1000;
            txtRemainingArea.setText("" + mroundTotalLandArea);
            edtLandArea.setText("" + mroundTotalLandArea);
            // Sets the same three-decimal value again, this time dividing by 1000.0 directly.
            txtRemainingArea.setText("" + Math.round((totalLandArea - sowingLandArea) * 1000) / 1000.0);
            if (totalLandArea == sowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Total area of every id in khasraIdList, used by both selection cases that follow.
        String mTotalLandArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdList);
        // One khasra chosen on the list screen: same remaining-area computation, with the area
        // field left editable.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            khasraIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String mSowingLandArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalLandArea = Double.parseDouble(mTotalLandArea);
            double sowingLandArea = Double.parseDouble(mSowingLandArea);
            double mroundTotalLandArea = Math.round((totalLandArea - sowingLandArea) * 1000);
            mroundTotalLandArea = mroundTotalLandArea / 1000;
            txtRemainingArea.setText("" + mroundTotalLandArea);
            edtLandArea.setText("" + mroundTotalLandArea);
            txtRemainingArea.setText("" + Math.round((totalLandArea - sowingLandArea) * 1000) / 1000.0);
            if (totalLandArea == sowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Several khasras chosen: the id list is rebuilt in the same form, and the area field
        // becomes read-only so the combined remaining area is what gets saved.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() > 0) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                for (int n = 0; n < KhasraListAdapter.selectedList.size(); n++) {
                    khasraIdList = (n == 0 ? "" : khasraIdList + ",") + "'" + KhasraListAdapter.selectedList.get(n).getKhasraid() + "'";
                }
                String mSowingLandArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
                double totalLandArea = Double.parseDouble(mTotalLandArea);
                double sowingLandArea = Double.parseDouble(mSowingLandArea);
                double mroundTotalLandArea = (totalLandArea - sowingLandArea) * 1000;
                mroundTotalLandArea = Math.round(mroundTotalLandArea);
                edtLandArea.setClickable(false);
                edtLandArea.setFocusable(false);
                mroundTotalLandArea = mroundTotalLandArea / 1000;
                if (totalLandArea == sowingLandArea) {
                    IsAreaAvailable = false;
                } else {
                    IsAreaAvailable = true;
                }
                txtRemainingArea.setText("" + mroundTotalLandArea);
                edtLandArea.setText("" + mroundTotalLandArea);
                txtRemainingArea.setText("" + Math.round((totalLandArea - sowingLandArea) * 1000) / 1000.0);
                if (totalLandArea == sowingLandArea) {
                    IsAreaAvailable = false;
                } else {
                    IsAreaAvailable = true;
                }
            }
        }

        // Both spinners are filled after the area code because setNonCropTypePatternSpinner needs
        // the IsAreaAvailable value computed above.
        setEnchroachmentSpinner();
        // Offers the types stored under category "12 Number" and type "पड़त", filtered by whether
        // area remains.
        setNonCropTypePatternSpinner("12 Number", "पड़त", IsAreaAvailable);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // Validation runs in this order: a use type other than the placeholder, then a non-empty
        // area other than "0.0". For "शासकीय" land, encString must also be set by the encroachment
        // detail dialog. Only then does one of the save paths below run; the two branches differ
        // only by that encroachment check.
        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNonCropLand = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strCropType = spinCropType.getSelectedItem().toString();
                if (strCropType.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else if (strLandType.equalsIgnoreCase("शासकीय")) {
                    if (encString.equalsIgnoreCase("")) {
                        Toast.makeText(SupervisorAddCropActivity.this, "कृपया शासकीय भूमि का उपयोग लिखें", Toast.LENGTH_LONG).show();
                    } else {
                        // Save for a khasra opened from the added-crop list. It proceeds only when
                        // remaining plus sown, both rounded to three decimals, equals the rounded
                        // total; when they differ, the click does nothing more. For example,
                        // khasra area 1.0 with sown 0.4 gives remaining 0.6 and a mapped 1.0, so
                        // the save goes on.
                        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                            roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                            roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                            strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                            LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                            remainingArea = remainingArea / 1000;
                            double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                            totalLandArea = totalLandArea / 1000;
                            double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                            mappedArea = mappedArea / 1000;

                            if (Double.compare(totalLandArea, mappedArea) == 0) {
                                double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                                // Sowing area is summed with 5 decimals to match it with the total land area
                                String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                                double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                                mSowingArea = mSowingArea / 100000;

                                // Rejects the entry when the new sum exceeds the khasra area. For
                                // example, entered 0.7 with 0.4 already sown sums to 1.1, above
                                // 1.0, and the alert shows; entered 0.3 sums to 0.7 and the record
                                // is saved.
                                if (strSowingLandArea > mSowingArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    if (mSowingArea > Double.parseDouble(khasraArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else {
                                        // A result above zero from insertAddedRecord is taken as
                                        // success; the dialog and this screen then close.
                                        long result = setDto(infoFromLandRecord, cropDeatilDto, roundTotalAreaOfSelectedKhasra);
                                        if (result > 0) {
                                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                            finish();
                                        } else {
                                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }

                        // Single khasra from the list screen: same checks, but the unrounded
                        // entered area is saved. The success toast and the return to
                        // LyKhasraListTabActivity do not depend on the insert result.
                        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                            if (KhasraListAdapter.selectedList.size() == 1) {
                                strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                                LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                                String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                                double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                                remainingArea = remainingArea / 1000;
                                double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                                totalLandArea = totalLandArea / 1000;
                                double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                                mappedArea = mappedArea / 1000;

                                if (Double.compare(totalLandArea, mappedArea) == 0) {
                                    double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                                    // Sowing area is summed with 5 decimals to match it with the total land area
                                    String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                    mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                                    double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                                    mSowingArea = mSowingArea / 100000;

                                    if (strSowingLandArea > mSowingArea) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else {
                                        if (mSowingArea > Double.parseDouble(khasraArea)) {
                                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                        } else {
                                            long result = setDto(infoFromLandRecord, cropDeatilDto, strSowingLandArea);

                                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                            Intent intent_main = new Intent(SupervisorAddCropActivity.this, LyKhasraListTabActivity.class);
                                            intent_main.putExtra("VILLAGE_NAME", strVillageName);
                                            intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent_main);
                                        }
                                    }
                                }
                            } else {
                                // Several selected khasras each get a record with its recorded area and the
                                // same crop id. Area checks are skipped on this path.
                                for (int n = 0; n < KhasraListAdapter.selectedList.size(); n++) {
                                    strKhasraId = KhasraListAdapter.selectedList.get(n).getKhasraid();
                                    CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                    setDto(infoFromLandRecord, cropDeatilDto, 0.0);
                                }
                                Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                // Returns to the khasra list with CLEAR_TOP, so the screens above
                                // it, this one included, are removed.
                                Intent intent_main = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                                intent_main.putExtra("VILLAGE_NAME", strVillageName);
                                intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent_main);
                            }
                        }
                    }
                } else {
                    // Save paths for land that is not "शासकीय": identical to the ones above, only
                    // without the encroachment requirement.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                        roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;

                        strKhasraId = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                        double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                        remainingArea = remainingArea / 1000;
                        double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                        totalLandArea = totalLandArea / 1000;
                        double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                        mappedArea = mappedArea / 1000;

                        if (Double.compare(totalLandArea, mappedArea) == 0) {
                            double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                            // Sowing area is summed with 5 decimals to match it with the total land area
                            String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                            mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                            double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                            mSowingArea = mSowingArea / 100000;

                            if (strSowingLandArea > mSowingArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (mSowingArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    long result = setDto(infoFromLandRecord, cropDeatilDto, roundTotalAreaOfSelectedKhasra);
                                    if (result > 0) {
                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        finish();
                                    } else {
                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }

                    // Same single and multiple khasra handling as the government-land branch.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                            CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                            double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                            remainingArea = remainingArea / 1000;
                            double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                            totalLandArea = totalLandArea / 1000;
                            double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                            mappedArea = mappedArea / 1000;

                            if (Double.compare(totalLandArea, mappedArea) == 0) {
                                double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                                // Sowing area is summed with 5 decimals to match it with the total land area
                                String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");

                                mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                                double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                                mSowingArea = mSowingArea / 100000;

                                if (strSowingLandArea > mSowingArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    if (mSowingArea > Double.parseDouble(khasraArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else {
                                        long result = setDto(infoFromLandRecord, cropDeatilDto, strSowingLandArea);

                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                        Intent intent_main = new Intent(SupervisorAddCropActivity.this, LyKhasraListTabActivity.class);
                                        intent_main.putExtra("VILLAGE_NAME", strVillageName);
                                        intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent_main);
                                    }
                                }
                            }
                        } else {
                            for (int n = 0; n < KhasraListAdapter.selectedList.size(); n++) {
                                strKhasraId = KhasraListAdapter.selectedList.get(n).getKhasraid();
                                CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                                setDto(infoFromLandRecord, cropDeatilDto, 0.0);
                            }
                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent_main = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                            intent_main.putExtra("VILLAGE_NAME", strVillageName);
                            intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent_main);
                        }
                    }
                }
            }
        });
        // The dialog stays open after failed validation; only the added-crop path dismisses it.
        dialog.show();
    }

    /**
     * Fills the use-type spinner with a placeholder followed by the names from get12NoTypes.
     * Picking any item other than the placeholder stores its id in strCropId by reverse lookup of
     * the name. Picking the placeholder leaves strCropId unchanged. If two ids share a name, the
     * first key in HashMap iteration order wins, and that order is not defined.
     */
    private void setNonCropTypePatternSpinner(String cropCategory, String cropType, boolean isAreaAvailable) {
        final ArrayAdapter<String> fellowAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        fellowAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(cropCategory, cropType, isAreaAvailable);
        fellowAdapter.addAll(mList.values());
        spinCropType.setAdapter(fellowAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String cropName = spinCropType.getSelectedItem().toString();
                    List list = getKeysFromValue(mList, cropName);
                    strCropId = list.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Encroachment purpose chosen in enchroachmentDialog; both the spinner listener and the save
     * click set it.
     */
    String strEnchPurpose = "";

    /**
     * Same reverse-lookup pattern as setNonCropTypePatternSpinner, on the purpose spinner.
     * enchroachmentDialog calls setEnchTypeSpinner right after this, which replaces this adapter
     * and listener with the fixed purpose list.
     */
    private void setEnchrochmentSpinner(String cropCategory, String cropType, boolean isAreaAvailable) {
        final ArrayAdapter<String> fellowAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        fellowAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(cropCategory, cropType, isAreaAvailable);
        fellowAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(fellowAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String cropName = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List list = getKeysFromValue(mList, cropName);
                    strCropId = list.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear scan that returns every key whose value equals the given one, in map iteration order;
     * the list is empty when nothing matches. For example, {"7":"A","9":"B"} with "B" gives ["9"].
     * A null value in the map would throw NullPointerException at equals.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator it = hm.keySet().iterator();
        List keyList = new ArrayList();
        while (it.hasNext()) {
            Object key = it.next();
            if (hm.get(key).equals(value)) {
                keyList.add(key);
            }
        }
        return keyList;
    }

    /**
     * Builds one SavedCropDto and inserts it. Crop fields come from cropDeatilDto, which must be
     * non-null and so needs strCropId set first. Land fields come from infoFromLandRecord, and the
     * encroachment details from the enc* fields. Fixed defaults are sowing sequence "1", mix ratio
     * "0-0-0", latitude and longitude "0.0", and "No" for both the upload flag and the OTP flag.
     * The helper's insert result is returned.
     */
    private long setDto(LandRecordDto infoFromLandRecord, CropDetailDto cropDeatilDto, double mRoundTotalLandArea) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDeatilDto.getCropnameh());
        savedCropDto.setCroptype(cropDeatilDto.getCroptype());
        savedCropDto.setCropcategory(cropDeatilDto.getCropcategory());
        savedCropDto.setCroppattern(cropDeatilDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");
        // The area is set only for the caller values listed. For "KhasraListActivity" it is the
        // passed area with exactly one selected khasra, and the khasra's recorded area with
        // several.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact(mRoundTotalLandArea + "");
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact(mRoundTotalLandArea + "");
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                savedCropDto.setAreainhact(mRoundTotalLandArea + "");
            }
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                savedCropDto.setAreainhact(infoFromLandRecord.getArea());
            }
        }
        savedCropDto.setDistrorcode(infoFromLandRecord.getDistrictCode());
        savedCropDto.setTehrorcode(infoFromLandRecord.getTehsilCode());
        savedCropDto.setRicirclecode(infoFromLandRecord.getRiCircleCode());
        savedCropDto.setHalkanumber(infoFromLandRecord.getHalkaNumber());
        savedCropDto.setVillrorcode(infoFromLandRecord.getVillcode());
        savedCropDto.setBhucode(infoFromLandRecord.getBhuCode());
        savedCropDto.setFname(infoFromLandRecord.getLandHolderName());
        savedCropDto.setFlandrecordid(infoFromLandRecord.getLandHolderId());
        savedCropDto.setFkhasarano(infoFromLandRecord.getKhasraNumber());
        savedCropDto.setFkhasaraarea(infoFromLandRecord.getArea() + "");

        savedCropDto.setSeason("");
        savedCropDto.setFaddress("");
        // Stores SIM 1's IMEI unless it is empty, in which case SIM 2's is used.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // Both the crop and sub-crop unique ids get the same random UUID, so each saved record is
        // told apart by this value alone. Deletion in setCropList relies on it.
        String uniqueCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqueCropId);
        savedCropDto.setUniquesubcropid(uniqueCropId);
        savedCropDto.setKhasraid(infoFromLandRecord.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        // The registered user's mobile and id are read fresh from the database for each record.
        RegistrationDto regBhuDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno(regBhuDto.getUsermobile() + "");
        savedCropDto.setFaadharno(regBhuDto.getUserId());
        savedCropDto.setKhasraorder(infoFromLandRecord.getKhasraorder());
        savedCropDto.setLandtype(infoFromLandRecord.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude("0.0");
        savedCropDto.setLongitude("0.0");
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);
        return dbHelper.insertAddedRecord(savedCropDto, "");
    }

    /**
     * Returns a random version-4 UUID string of 36 characters with hyphens; a new value is made on
     * every call.
     */
    public String generatedCropUniqueId(String cropId) {
        String uniqueCropId = UUID.randomUUID().toString();

        return uniqueCropId;
    }

    /**
     * area_tag is a comma-separated list of quoted values; for each one, the saved records are
     * loaded and joined into a single upload string. Fields inside a record are separated by '#',
     * and each record ends with '#'. Records after the first are prefixed with '$', so two records
     * give "a#...#$b#...#". One UploadDataDto is added per item. The list is sent only when a
     * network is connected; otherwise an alert closes the screen.
     */
    public void insertCropDetail(String area_tag) {
        RegistrationDto regBhuDto = dbHelper.getRegistrationDetail();
        String usermobile = regBhuDto.getUsermobile();
        String deviceid = "";
        for (int imei = 0; imei < 1; imei++) {
            if (regBhuDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
                deviceid = AppSplash.imeiSIM2;
            } else {
                deviceid = AppSplash.imeiSIM1;
            }
        }
        multipleUserList = new ArrayList<UploadDataDto>();
        // Reset on each upload so that index positions match the records sent in this batch, which
        // resultInsertCrop depends on.
        imgUploadPaths = new ArrayList<>();
        String girAdminDetail = "", deviceInfo = "", adminInfo = "", admincode = "", seasonInfo = "", imagPath = "";
        UploadDataDto multipleuserDta;
        for (int i = 0; i < area_tag.split(",").length; i++) {

            ArrayList<SavedCropDto> showcrop = null;
            showcrop = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, area_tag.split(",")[i], "");

            for (int count = 0; count < showcrop.size(); count++) {

                String distrorcode = showcrop.get(count).getDistrorcode();
                String tehrorcode = showcrop.get(count).getTehrorcode();
                String ricirclecode = showcrop.get(count).getRicirclecode();
                String halkanumber = showcrop.get(count).getHalkanumber();
                String villrorcode = showcrop.get(count).getVillrorcode();
                String bhucode = showcrop.get(count).getBhucode();
                String fname = showcrop.get(count).getFname();

                // '#' separates the upload fields, so it is removed from the name
                if (fname.contains("#")) {
                    fname = showcrop.get(count).getFname().replace("#", "");
                }

                String flandrecordid = showcrop.get(count).getFlandrecordid();
                String imeino = showcrop.get(count).getImeino();
                String fmobileno = showcrop.get(count).getFmobileno();
                String faadhar = showcrop.get(count).getFaadharno();
                String faddress = showcrop.get(count).getFaddress();
                String fkhasarano = showcrop.get(count).getFkhasarano();
                String fkhasaraarea = showcrop.get(count).getFkhasaraarea();
                String croptype = showcrop.get(count).getCroptype();
                String cropid = showcrop.get(count).getCropid();
                String cropname = showcrop.get(count).getCropname();
                String areainhact = showcrop.get(count).getAreainhact();
                // A negative area is sent as "0.0". Text that does not parse is sent unchanged,
                // after its stack trace is printed.
                try {
                    double del = Double.parseDouble(areainhact);
                    if (del < 0.0) {
                        areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String season = showcrop.get(count).getSeason();
                String fsamgrano = showcrop.get(count).getFsamgrano();
                String sitrId = showcrop.get(count).getSitr_id();
                String croppattern = showcrop.get(count).getCroppattern();
                String sowingmethod = showcrop.get(count).getSowingmethod();
                String variety = showcrop.get(count).getVeriety();
                String cropcategory = showcrop.get(count).getCropcategory();
                String uniquecropid = showcrop.get(count).getUniquecropid();
                String uniquesubcropid = showcrop.get(count).getUniquesubcropid();
                String introducedby = showcrop.get(count).getIntroducedby();
                // A record with introducedby "P" stops the whole upload before anything is sent,
                // including records already joined. introducedby must be non-null here.
                if (introducedby.equalsIgnoreCase("P")) {
                    Toast.makeText(this, "Can not upload same crop", Toast.LENGTH_SHORT).show();
                    return;
                }
                String acceptedStatus = showcrop.get(count).getAccepted_status();
                String khasraid = showcrop.get(count).getKhasraid();
                String irrigationSystem = showcrop.get(count).getIrrigationsystem();
                String source_ip = showcrop.get(count).getSource_ip();
                String pmobileno = showcrop.get(count).getPmobileno();
                String appversion = showcrop.get(count).getAppversion();
                String khasraorder = showcrop.get(count).getKhasraorder();
                String landType = showcrop.get(count).getLandtype();

                String sowingSeq = showcrop.get(count).getCropsowingseq();
                String CropSowingMonth = showcrop.get(count).getCropsowingmonth();
                String CropSowingYear = showcrop.get(count).getCropsowingyear();
                String Latitude = showcrop.get(count).getLatitude();
                String Longitude = showcrop.get(count).getLongitude();
                String Mixcroparea = showcrop.get(count).getMixcropratio();

                // After the loop, this holds the sitr_id of the last record processed, which
                // becomes the group's image path.
                imagPath = showcrop.get(count).getSitr_id();
                String rabiCropPurpose = showcrop.get(count).getCropPurpose();
                String irrigationPattern = showcrop.get(count).getIrrigationPattern();
                String cropImageBase = showcrop.get(count).getCropImageBase();
                // Each record's image, in the order the records are sent. resultInsertCrop uploads
                // the image of each record the server confirms.
                imgUploadPaths.add(showcrop.get(count).getCropImageBase());
                String isEupaAurBhav = showcrop.get(count).getIseuparbhav();
                isEupaAurBhav = (isEupaAurBhav == null) ? "" : isEupaAurBhav;
                String enchroachment = showcrop.get(count).getEnchroachment();
                // The four free-text encroachment fields go through Utility.stripSeparators before
                // being placed between '#' separators.
                String encname = Utility.stripSeparators(showcrop.get(count).getEncname());
                String encFatherName = Utility.stripSeparators(showcrop.get(count).getEncfatherName());
                String encAddress = Utility.stripSeparators(showcrop.get(count).getEncaddress());
                String encDetail = Utility.stripSeparators(showcrop.get(count).getEncdetail());
                // The first record of each group also builds the header values. admincode is
                // mobile#imei1#imei2; deviceInfo holds the location codes, user mobile, both
                // IMEIs, the version and the token; adminInfo is the district code. The record's
                // "S" field is a fixed literal.
                if (count == 0) {
                    RegistrationDto regDto = dbHelper.getRegistrationDetail();
                    seasonInfo = dbHelper.getCurrentSeason();
                    admincode = regDto.getUsermobile() + "#" + regDto.getUserimei1() + "#" + regDto.getUserimei2();
                    deviceInfo = distrorcode + "#" + tehrorcode + "#" + ricirclecode + "#" + halkanumber + "#" + bhucode + "#" + usermobile + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#3.9.4#" + strGcmToken;
                    // The receiver reads fields by position, so this order, including the trailing
                    // '#', must stay the same as in the '$' branch below.
                    girAdminDetail = fmobileno + "#" + faadhar + "#" + flandrecordid + "#" + fname + "#" + khasraid + "#" + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landType + "#S#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" +
                            croptype + "#" + cropname + "#" + areainhact + "#" +
                            croppattern + "#" + sowingmethod + "#" + variety + "#" + irrigationSystem + "#" + sowingSeq + "#" +
                            CropSowingMonth + "#" + CropSowingYear + "#" + Latitude + "#" + Longitude + "#" + Mixcroparea + "#" + rabiCropPurpose + "#" + irrigationPattern + "#" + cropImageBase + "#" + isEupaAurBhav +
                            "#" + enchroachment + "#" + encname + "#" + encFatherName + "#" + encAddress + "#" + encDetail + "#";
                    adminInfo = distrorcode;
                } else {
                    girAdminDetail = girAdminDetail + "$" + fmobileno + "#" + faadhar + "#" + flandrecordid + "#" + fname + "#" + khasraid + "#" + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landType + "#S#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" +
                            croptype + "#" + cropname + "#" + areainhact + "#" +
                            croppattern + "#" + sowingmethod + "#" + variety + "#" + irrigationSystem + "#" + sowingSeq + "#" +
                            CropSowingMonth + "#" + CropSowingYear + "#" + Latitude + "#" + Longitude + "#" + Mixcroparea + "#" + rabiCropPurpose + "#" + irrigationPattern + "#" + cropImageBase + "#" + isEupaAurBhav +
                            "#" + enchroachment + "#" + encname + "#" + encFatherName + "#" + encAddress + "#" + encDetail + "#";
                }

            }
            // admincode goes to the udeviceinfo field and deviceInfo to the giradmindata field;
            // keep this mapping when changing the DTO.
            multipleuserDta = new UploadDataDto();
            multipleuserDta.setUdeviceinfo(admincode);
            multipleuserDta.setSeasoninfo(seasonInfo);
            multipleuserDta.setUadmininfo(adminInfo);
            multipleuserDta.setGiradmindata(deviceInfo);
            multipleuserDta.setGirtrandata(girAdminDetail);
            multipleuserDta.setImagepath(imagPath);
            multipleUserList.add(multipleuserDta);
        }
        if (isNetworkAvailable()) {
            // Runs the upload task with this activity as its ResultInsertCrop, so the answers
            // arrive in resultInsertCrop.
            new SupervisorInsertCropAsync(this).execute(multipleUserList);
        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }

    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Each call creates its own non-cancelable dialog whose OK button closes this screen. Several
     * mapped records therefore stack several dialogs, and each OK calls finish.
     */
    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Handles the answers of one upload. Null entries are skipped, and only "Success" responses
     * are read further. Each ResMessage entry whose ReturnMsg equals "Crop detail successfully
     * mapped." (ignoring case) updates the local OTP, accept/reject and upload status for its
     * LandOwnerID, shows the message and uploads that record's image. Any other message is only
     * shown. Any parse or index failure shows a retry alert.
     */
    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        String response;
        for (int i = 0; i < mResponseList.size(); i++) {
            response = mResponseList.get(i);
            if (response != null) {
                try {
                    JSONObject mResultObject = new JSONObject(response);
                    String mResponseMsg = mResultObject.getString("ResponseMessage");

                    if (mResponseMsg.equals("Success")) {
                        JSONArray mResArray = mResultObject.getJSONArray("ResMessage");
                        for (int j = 0; j < mResArray.length(); j++) {
                            JSONObject mJsonObject = mResArray.getJSONObject(j);
                            String mResMsg = mJsonObject.getString("ReturnMsg");
                            String msg = mJsonObject.getString("ReturnMsg");
                            if (msg.equalsIgnoreCase("Crop detail successfully mapped.")) {
                                String farmerId = mJsonObject.getString("LandOwnerID");
                                dbHelper.updateOtpStatus(farmerId, "No");
                                // Uses this screen's village code and khasra number rather than
                                // values from the response.
                                dbHelper.updateAcceptReject(strVillageCode, strKhasraNumber, "Yes", "Rejected", "S");
                                dbHelper.updateUploadStatusFromKhasraId(strVillageCode, farmerId, "Yes");
                                showUploadAlert(mResMsg);

                                // The image is stored remotely as "<landOwnerId>_<localFileName>"
                                // under the "SupervisorImages" folder for this village.
                                // The server answers the khasra's records in the order they
                                // were sent, so answer j is for the image of record j.
                                File file_path = new File(imgUploadPaths.get(j));
                                uploadSupervisorCropImage(farmerId + "_" + file_path.getName(), "SupervisorImages", strVillageCode, file_path);

                            } else {
                                showUploadAlert(mResMsg);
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
     * Confirmation dialog that routes by status. "delete" clears the stored OTP and restarts at
     * AppOtpActivity; "halka change" only closes the dialog; any other status restarts at
     * ActivationActivity. finishAffinity closes this activity and those below it in the task that
     * share its affinity.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (status.equalsIgnoreCase("delete")) {
                    Utility.setSetting(SupervisorAddCropActivity.this, "OTP", "");
                    intent = new Intent(SupervisorAddCropActivity.this, AppOtpActivity.class);
                    startActivity(intent);
                    finishAffinity();
                } else if (status.equalsIgnoreCase("halka change")) {
                    dialog.cancel();
                } else {

                    intent = new Intent(SupervisorAddCropActivity.this, ActivationActivity.class);
                    startActivity(intent);
                    finishAffinity();
                }
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Dialog spinners, kept as fields because the spinner-filling methods and revealShow reach
     * them outside the method that looks them up.
     */
    Spinner spinEnchroachmentPurpose, spinEnchroachment, spinDeptName;
    Spinner spinCropType;
    String strEnchroachment = "";
    String strName = "", strUse = "", strDeptName;

    /**
     * Encroachment entry dialog. It computes the remaining area much as felloLandDialog does, but
     * clamps negative values to 0.0. It offers a purpose list and requires name, use, purpose and
     * area before running the same save paths. strKhasraID is overwritten here with the chosen
     * khasra id.
     */
    public void enchroachmentDialog(String tag) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        LinearLayout llDept;
        TextView txtTitle;
        Button btnSave;
        EditText edtName, edtLandArea, edtEnchUse;
        builder.setView(view);
        AlertDialog dialog = builder.create();
        llDept = view.findViewById(R.id.linear_dept_list);
        txtTitle = view.findViewById(R.id.txt_title);
        btnSave = view.findViewById(2131296582);
        edtName = view.findViewById(R.id.edt_name);
        edtLandArea = view.findViewById(R.id.edt_land_area);
        edtEnchUse = view.findViewById(R.id.edt_enchro);
        txtTitle.setText(tag);
        spinEnchroachmentPurpose = view.findViewById(R.id.spin_encroachment);
        spinDeptName = view.findViewById(R.id.spin_dept_name);
        TextView txtRemainingArea = view.findViewById(R.id.txt_remaining_area);

        String khasraIdList = "";
        for (int p = 0; p < KhasraListAdapter.selectedList.size(); p++) {
            khasraIdList = khasraIdList + (p == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(p).getKhasraid() + "'";
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraIdList = "'" + strKhasraID + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            String strTotalLandArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");
            double totalLandArea = Double.parseDouble(strTotalLandArea);
            double sowingLandArea = Double.parseDouble(sowingArea);
            double mroundTotalLandArea = Math.round((totalLandArea - sowingLandArea) * 1000);
            mroundTotalLandArea = mroundTotalLandArea / 1000;
            if (totalLandArea == sowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (mroundTotalLandArea < 0.0) {
                mroundTotalLandArea = 0.0;
            }
            txtRemainingArea.setText("" + mroundTotalLandArea);
            edtLandArea.setText("" + mroundTotalLandArea);

        }

        String mTotalLandArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdList);
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String mSowingLandArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalLandArea = Double.parseDouble(mTotalLandArea);
            double sowingLandArea = Double.parseDouble(mSowingLandArea);
            double mroundTotalLandArea = Math.round((totalLandArea - sowingLandArea) * 1000);
            mroundTotalLandArea = mroundTotalLandArea / 1000;
            txtRemainingArea.setText("" + mroundTotalLandArea);
            if (mroundTotalLandArea < 0.0) {
                mroundTotalLandArea = 0.0;
            }
            txtRemainingArea.setText("" + mroundTotalLandArea);
            edtLandArea.setText("" + mroundTotalLandArea);
            if (totalLandArea == sowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int n = 0; n < KhasraListAdapter.selectedList.size(); n++) {
                khasraIdList = khasraIdList + "," + "'" + KhasraListAdapter.selectedList.get(n).getKhasraid() + "'";
            }

            String mSowingLandArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalLandArea = Double.parseDouble(mTotalLandArea);
            double sowingLandArea = Double.parseDouble(mSowingLandArea);
            double mroundTotalLandArea = (totalLandArea - sowingLandArea) * 1000;
            mroundTotalLandArea = Math.round(mroundTotalLandArea);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            mroundTotalLandArea = mroundTotalLandArea / 1000;
            if (totalLandArea == sowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (mroundTotalLandArea < 0.0) {
                mroundTotalLandArea = 0.0;
            }
            txtRemainingArea.setText("" + mroundTotalLandArea);
            edtLandArea.setText("" + mroundTotalLandArea);

        }
        // setEnchTypeSpinner runs right after and replaces this adapter, so the fixed purpose
        // list, headed by "उद्देश्य", is what the user sees and what the save check compares
        // against.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // strEnchPurpose and strDeptName are read here, but setDto takes its encroachment details
        // from the enc* fields filled by showEnchroachmentDialog.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edtName.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                } else if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
                } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                        roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                        remainingArea = remainingArea / 1000;
                        double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                        totalLandArea = totalLandArea / 1000;
                        double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                        mappedArea = mappedArea / 1000;

                        if (Double.compare(totalLandArea, mappedArea) == 0) {
                            double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                            // Sowing area is summed with 5 decimals to match it with the total land area
                            String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                            mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                            double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                            mSowingArea = mSowingArea / 100000;

                            if (strSowingLandArea > mSowingArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            } else {
                                if (mSowingArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    long result = setDto(infoFromLandRecord, cropDeatilDto, roundTotalAreaOfSelectedKhasra);
                                    if (result > 0) {
                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        finish();
                                    } else {
                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double remainingArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000);
                            remainingArea = remainingArea / 1000;
                            double totalLandArea = Math.round(Double.parseDouble(khasraArea) * 1000);
                            totalLandArea = totalLandArea / 1000;
                            double mappedArea = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000);
                            mappedArea = mappedArea / 1000;

                            if (Double.compare(totalLandArea, mappedArea) == 0) {
                                double strSowingLandArea = Double.parseDouble(SupervisorAddCropActivity.this.strSowingLandArea);
                                // Sowing area is summed with 5 decimals to match it with the total land area
                                String mKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                                mKhasraSowingArea = (mKhasraSowingArea.equalsIgnoreCase("")) ? "0.0" : mKhasraSowingArea;
                                double mSowingArea = Math.round((strSowingLandArea + Double.parseDouble(mKhasraSowingArea)) * 100000);
                                mSowingArea = mSowingArea / 100000;

                                if (strSowingLandArea > mSowingArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                } else {
                                    if (mSowingArea > Double.parseDouble(khasraArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                    } else {
                                        long result = setDto(infoFromLandRecord, cropDeatilDto, strSowingLandArea);
                                        Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                        // A single khasra saved here returns to
                                        // KhasraListActivity, whereas the fallow dialog's
                                        // single-khasra path goes to LyKhasraListTabActivity.
                                        Intent intent_main = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                                        intent_main.putExtra("VILLAGE_NAME", strVillageName);
                                        intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent_main);
                                    }
                                }
                            }
                        } else {
                            for (int n = 0; n < KhasraListAdapter.selectedList.size(); n++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(n).getKhasraid();
                                CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(infoFromLandRecord, cropDeatilDto, 0.0);
                            }

                            Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent_main = new Intent(SupervisorAddCropActivity.this, KhasraListActivity.class);
                            intent_main.putExtra("VILLAGE_NAME", strVillageName);
                            intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent_main);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Fixed purpose list with the "उद्देश्य" placeholder at position 0; the placeholder is never
     * stored into strEnchPurpose by the listener.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {
        final ArrayAdapter<String> fellowAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        fellowAdapter.add("उद्देश्य");
        fellowAdapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(fellowAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Department spinner with a placeholder at position 0; any other pick is stored in
     * strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {
        final ArrayAdapter<String> fellowAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        fellowAdapter.add("विभाग का नाम ");
        fellowAdapter.addAll(mList);
        spinDeptName.setAdapter(fellowAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fixed list of four purposes shown by setEnchTypeSpinner.
     */
    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> enchList = new ArrayList<>();
        enchList.add("कृषि कार्य");
        enchList.add("व्यावसायिक उपयोग");
        enchList.add("रहवासी उपयोग");
        enchList.add("अन्य उपयोग");
        return enchList;
    }

    /**
     * Fixed list of nine department names for setEnchDeptSpinner.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> enchList = new ArrayList<>();
        enchList.add("शिक्षा विभाग");
        enchList.add("महिला एवं बाल विकास");
        enchList.add("वन विभाग");
        enchList.add("जल संसाधन");
        enchList.add("सिंचाई");
        enchList.add("लोक निर्माण");
        enchList.add("दूर संचार");
        enchList.add("गृह /पुलिस");
        enchList.add("अन्य");
        return enchList;
    }

    /**
     * On OK, looks up the "no change" crop id under "12 Number", clears the encroachment fields
     * and saves one record using the land record's full area. On success it refreshes the list and
     * the buttons. The parameter shadows the field of the same name. getCropIdFromCropName must
     * find an id, or getAllCropRecordFromCropId has nothing for setDto to read.
     */
    public void noChangeAlert(String alertMsg, final String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                strCropId = dbHelper.getCropIdFromCropName("12 Number", "कोई परिवर्तन नहीं", "कोई परिवर्तन नहीं");
                LandRecordDto infoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                CropDetailDto cropDeatilDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                // The land record area must parse as a double.
                encString = encDetail = encAddress = encFatherName = encName = encchroachment = "";
                if (setDto(infoFromLandRecord, cropDeatilDto, Double.parseDouble(infoFromLandRecord.getArea())) > 0) {
                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    setCropList();
                    visibilityOn();
                } else {
                    Toast.makeText(SupervisorAddCropActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                }

            }
        }).setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Fills the government-land-use spinner with a placeholder followed by each name from
     * getEnchroachmentList. Picking a real entry opens the detail dialog for it. position - 1 maps
     * back into mList because the placeholder takes position 0.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto cropDetailDto : mList) {
            cropEnchroachmentAdapter.addAll(cropDetailDto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            String strEnchroachmentId = mList.get(position - 1).getCropid();
                            showEnchroachmentDialog(strEnchroachment);
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
     * Encroachment details. showEnchroachmentDialog fills them, setDto reads them, and
     * felloLandDialog and noChangeAlert reset them. encString is only tested for emptiness, by the
     * fallow save.
     */
    String encName = "", encFatherName = "", encAddress = "", encDetail = "", encString = "", encchroachment = "";

    /**
     * Full-screen detail dialog with a circular reveal. All four fields must be filled before Save
     * stores them into the enc* fields and closes it. The back key plays the closing reveal, which
     * dismisses the dialog when it ends, instead of closing at once.
     */
    public void showEnchroachmentDialog(final String mEnchroachment) {
        View approvalView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(approvalView);
        TextView txtTitle;
        EditText edtName, edtFatherName, edtAddress, edtDetail;
        Button btnSave;
        txtTitle = approvalView.findViewById(R.id.txt_title);
        txtTitle.setText("" + mEnchroachment);
        edtName = approvalView.findViewById(R.id.edt_name);
        edtFatherName = approvalView.findViewById(R.id.edt_father_name);
        edtAddress = approvalView.findViewById(R.id.edt_address);
        edtDetail = approvalView.findViewById(R.id.edt_detail);
        btnSave = approvalView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mName = edtName.getText().toString();
                String mFatherName = edtFatherName.getText().toString();
                String mAddress = edtAddress.getText().toString();
                String mDetail = edtDetail.getText().toString();

                if (mName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (mFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (mAddress.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (mDetail.equalsIgnoreCase("")) {
                    Toast.makeText(SupervisorAddCropActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // Joins the chosen use and the four fields with '#'; a non-empty result is
                    // what lets the government-land save go on.
                    encString = strEnchroachment + "#" + mName + "#" + mFatherName + "#" + mAddress + "#" + mDetail;
                    encchroachment = strEnchroachment;
                    encName = mName;
                    encFatherName = mFatherName;
                    encAddress = mAddress;
                    encDetail = mDetail;
                    dialog.cancel();
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Starts the opening reveal once the dialog is shown, when its view is attached to
                // a window.
                revealShow(approvalView, true, null);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(approvalView, false, dialog);
                    // Returning true consumes the back key, so the dialog waits for the animation
                    // to dismiss it.
                    return true;
                }
                return false;
            }
        });
        // A transparent window background lets the reveal be the only visible edge of the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The circle is centred on spinEnchroachment, horizontally in its middle and 56 px below its
     * bottom edge. The radius is the view's diagonal; for example, width 300 and height 400 give
     * 500. Opening grows the circle from 0 to the radius over 700 ms. Closing shrinks it back and,
     * when it ends, dismisses the dialog passed in, which therefore must be non-null when b is
     * false.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        int radius = (int) Math.hypot(w, h);
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0);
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
     * Sends the file as a multipart part named "image" through RestClient's fileUploaderApi.
     * enqueue returns at once and the callback runs later, so synchronized covers only building
     * the request. A success toast appears only for the exact body "File Successfully Uploaded."
     * (ignoring case); failures are only logged.
     */
    private synchronized void uploadSupervisorCropImage(String uniqueId, String mDist, String strVillageCode, File mFilePath) {
        try {
            MultipartBody.Part fileToUpload = Utility.prepareFilePart(this, "image", mFilePath, Uri.fromFile(mFilePath));

            Call<String> getImageData = new RestClient(getApplicationContext()).getWebService()
                    .fileUploaderApi(uniqueId, mDist, strVillageCode, fileToUpload);
            getImageData.enqueue(new Callback<String>() {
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
