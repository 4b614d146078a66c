/*
 * Collects one water body census entry on a multi-section form and stores it through
 * AppRepository; an investigator's final submit also reports a status change to the server.
 * initView creates the backing lists and registers every listener, then initData fills those lists
 * from static master data held by WaterBodySchemeActivity and SurfaceWaterSchemeActivity, each
 * with a placeholder at index 0, so a spinner position is also a list index. Spinner and radio
 * listeners copy the chosen items into fields and show or hide dependent sections. The save
 * methods later read those fields, and the visibility of those sections, to decide what to copy
 * into the shared WaterBodyRequest. An incoming "data" parcel switches the form to edit or view
 * mode, where the user's role and the finalisation flags can lock every input. Photo capture, the
 * signature dialog and the Retrofit callbacks update the same request or the matching local rows.
 */
package brivotia.revenue.app.micensus;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.WaterBodySchemeActivity;
import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyStatusUpdate;
import brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.HumanwaterbodytypelistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.LocatedarealistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.NaturewaterbodytypelistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.StoragelistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.WardMasterResponse;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterbodyinuselistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterbodynotinuselistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterbodytypelistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterstoragelistItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import android.util.Log;
import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.utils.DateUtil;
import android.app.DatePickerDialog;
import android.text.InputType;
import android.widget.DatePicker;
import java.lang.reflect.Field;
import java.util.UUID;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.micensus.dto.WaterbodyinuseyesItem;
import android.text.TextUtils;
import com.google.gson.Gson;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.widget.ListPopupWindow;

/*
 * Activity that adds a water body scheme: it sets up the toolbar, binds the
 * layout, reads any incoming request and then hands off to the view and data setup.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    /**
     * The only type that getOutputMediaFile turns into a file; selectImage passes it when it
     * prepares the camera target.
     */
    public final static int MEDIA_TYPE_IMAGE = 1;
    /**
     * Static, so every instance of the screen shares it. initData gives a new entry the serial
     * number lastId + 1, so with the starting value 0 the first new entry gets serial 1. Nothing
     * in this class assigns it.
     */
    public static Integer lastId = new Integer(0);
    /**
     * Holds 100, the same value as CAMERA_REQUEST; selectImage launches the camera with
     * CAMERA_REQUEST and onActivityResult matches on that constant.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private final int PICK_IMAGE_MULTIPLE = 1;
    /**
     * Registration row loaded once in initData. When it is null, the creator and the investigator
     * or supervisor details are left unset for new entries, and the final-submit status payload
     * goes out without investigator details.
     */
    RegistrationDto dtoRegistration;
    /**
     * Becomes true in onCreate when the intent carries a "data" parcel; initData then restores
     * that saved entry instead of preparing a blank one, and hides final submit.
     */
    boolean forUpdateOrView;
    /**
     * Generated binding for the form; its identityDetail, specificInfo1, specificInfo3 and
     * layComment sections hold every view that the binding-based code reads and locks.
     */
    private ActivityMicensusJalNikayBinding binding;
    /**
     * Plain file URI of the photo target, set in selectImage just before the camera starts and
     * decoded in onActivityResult. If it is null when the result arrives, the NullPointerException
     * there is caught and the photo is ignored.
     */
    private Uri fileUri;
    /**
     * Views looked up by initViewOLD for the popup-based layout; the binding-based code paths do
     * not read them.
     */
    private LinearLayout layUseIrrigationWaterBody, layEstimateEncroachedArea, layUseOfWaterBody, laySchemename, layReasonForNoUseWaterBody, layWUAWaterBody;
    private RadioGroup rgWUAWaterBody;
    /**
     * irrigationScheme holds "y" or "n" and isWaterBodyUses holds "yes" or "no". Both stay null
     * until the matching radio button reports a check, and addSchemeBtn refuses to save while
     * either is still null.
     */
    private String irrigationScheme, isWaterBodyUses;
    /**
     * Current basin and sub-basin choices. Choosing a basin resets subbasinCode to null until the
     * rebuilt sub-basin spinner reports its own selection.
     */
    private BasinCode basinCode, subbasinCode;
    private HumanwaterbodytypelistItem humanwaterbodytype;
    private NaturewaterbodytypelistItem naturewaterbodytype;
    /**
     * Ward chosen in spWardNo. It is read only for village type "2"; for that type a null value,
     * or the placeholder at position 0, stops addSchemeBtn.
     */
    private WardMasterResponse wardMaster;
    /**
     * Backing lists for the spinners, created empty in initView and filled in initData with a
     * placeholder at index 0, so each listener can use its spinner position directly as a list
     * index.
     */
    private List<BasinCode> basinCodeList1, subbasinCodeList1;
    private List<HumanwaterbodytypelistItem> humanwaterbodytypeList1;
    private List<LocatedarealistItem> locatedAreaList1;
    private List<NaturewaterbodytypelistItem> naturewaterbodytypeList1;
    private List<OwnershiplistItem> ownerShipList1;
    private List<StoragelistItem> storageList1;
    private List<WaterbodyinuselistItem> waterbodyinuseList;
    private List<WaterbodynotinuselistItem> waterBodyNotInUseList1;
    private List<WaterbodytypelistItem> waterBodyTypeList1;
    private List<WaterstoragelistItem> waterstorageList1;
    private List<WardMasterResponse> wardMasterResponseList1;
    /**
     * Set only by the rgYojnaType listener, to "city" or "village"; addSchemeBtn stops with a
     * toast while it is still null.
     */
    private String forRuralUrban = null;
    private OwnershiplistItem ownership;
    private StoragelistItem storagelist;
    private WaterstoragelistItem waterstorage;
    /**
     * The three use slots, one per use spinner. The irrigation sections appear when any slot holds
     * an item with id 1, and the save methods join the three ids into one string.
     */
    private WaterbodyinuselistItem waterbodyinuse, waterbodyinuse2, waterbodyinuse3;
    private WaterbodynotinuselistItem waterbodynotinuse;
    private WaterbodytypelistItem waterbodyType;
    private LocatedarealistItem locatedarea;
    /**
     * 0 until a WUA radio reports a check, then 1, 2 or 3 for the three answers. addSchemeBtn
     * requires a non-zero value when the ownership code is "6", and both save methods store the
     * value as it stands.
     */
    private int buildByWUAId = 0;
    private TextView ownershipTv;
    private TextView storageStatusTV;
    private TextView fillStorageTV;
    private TextView jalNikayType;
    private TextView waterBodyTypeTv;
    /**
     * Mirrors the renovation radio group; the three use-spinner listeners also need it true before
     * they show layShowYes.
     */
    private boolean isUnderRenovationRepair = false;
    private TextView dateTv;
    private TextView waterBodyManMadeTypeTv;
    private TextView waterBodyWUAAreaTv;
    private TextView waterBodyUsesTv;
    private TextView noUseWaterBodyReasonTv;
    /**
     * Option lists and views used only by initOLD, initViewOLD and the select* popup methods; the
     * binding-based form does not read them.
     */
    private List<String> listWaterBodyStorageStatus;
    private List<String> listWaterBodyFillStorage;
    private List<String> listJalNikayType;
    private List<String> listOwnership;
    private LinearLayout storageLay;
    private LinearLayout waterBodyManMadeTypeLay;
    private List<String> listWaterBodyManMadeType;
    private List<String> listWaterBodyUses;
    private List<String> listWaterBodyReason;
    private RadioGroup rgUseWaterBody;
    private RadioGroup rgEncroachedAreaWaterBody;
    private RadioGroup rgEstimateEncroachedAreaWaterBody, rgRRRWaterBody;
    /**
     * Set to 2 for urban and 1 for village by the rgYojnaType listener; initData writes the
     * request's own type id from the village list type instead.
     */
    private int typeId = 1;
    private TextView txt_area;

    /**
     * areaCovered is the label chosen from the covered-area array; areaOfOccupi and
     * amountEncroachment hold "y" or "n" and stay null until answered.
     */
    private String areaCovered, areaOfOccupi, amountEncroachment;
    private List<String> listWaterBodyCoveredArea;
    private TextView villageOrCityTv;

    private List<String> listVillageOrCity;
    private TextView tv1, tv2;

    private List<String> listWaterBodyNatureType;
    private LinearLayout layPercentageEncroachmentWaterBody;
    /**
     * The entry being built or edited. onCreate swaps in the incoming parcel in edit mode, and
     * saveAsDraftBtn and addSchemeBtn fill it from the form before handing it to the repository.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    /**
     * Status payload that miCENSUSUpdateWaterbodyStatus sends; only the investigator's final
     * submit in addSchemeBtn fills it.
     */
    private WaterBodyStatusUpdate waterBodyStatusUpdate = new WaterBodyStatusUpdate();
    /**
     * Written only by showDialogKhsara, which stores the id returned by the khasra dialog in its
     * owner name field.
     */
    private SurfaceWaterRequest surfaceWaterRequest = new SurfaceWaterRequest();


    /**
     * Surface-water key filled for new entries in initData with RU "R" and the selected village
     * codes; no save path in this class attaches it to a request.
     */
    SurfacewaterbodyschedulelistItem uniqueIdentificationSW = new SurfacewaterbodyschedulelistItem();
    /**
     * Identification key that initData and both save methods place as the only element of the
     * request's key list; the save methods rebuild it from the identity text fields each time.
     */
    private WaterbodyuniqueidentificationkeylistItem uniqueIdentification = new WaterbodyuniqueidentificationkeylistItem();
    /**
     * Local row id returned by the repository insert for new entries; miCENSUSInsertWaterBody
     * narrows it to int when it updates that row after the server responds.
     */
    long insertedID;
    private String scheduleFor = "";
    /**
     * One-based position of the covered-area choice, so the first row is stored as 1; it stays 0
     * if that spinner never reports a selection.
     */
    private int areaCoveredID;
    /**
     * Path of the captured or restored photo; miCENSUSInsertWaterBody builds the upload file and
     * its name from it.
     */
    private String wbImagePath;
    /**
     * Signature dialog built by signatureDialog and dismissed by its save button.
     */
    private Dialog dialog;
    private List<String> listAreaType;
    /**
     * Repository obtained in onCreate before initView and initData run; every local insert and
     * status update in this class goes through it.
     */
    private AppRepository appRepository;
    private String[] imagesPath;
    /**
     * Base64 text of the last signature image written by save.
     */
    private String signatuBase64;
    private SignatureView mSignature;
    /**
     * Container captured together with the drawing view when save renders the signature, so the
     * time label inside it ends up in the image.
     */
    private FrameLayout layout_signature_top;
    /**
     * Kept for the khasra picker in showDialogKhsara; set at the start of initData.
     */
    private DatabaseHelper dbHelper;
    /**
     * Binds the layout, sets up the toolbar, picks new or edit mode from the intent and stops
     * early when master data is missing. initView has to run before initData, because initData
     * adds items to the list objects that initView creates and that the listeners index by
     * position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_jal_nikay);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.water_body_schedule));
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces the whole option set, turning
        // off the home-as-up and title flags set just above; the custom toolbar layout then
        // carries the title text.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);
        TextView toolbar_title = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.water_body_schedule));

        // The accuracy text is a snapshot of the static MiCensusVillageList.mAccuracy taken at
        // creation; the upload branch of addSchemeBtn refreshes it before saving.
        TextView tvGpsAcc = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
        tvGpsAcc.setText("सटीकता - " + MiCensusVillageList.mAccuracy);


        // Installs a VM policy built with no detections, replacing any VM policy for the whole
        // process, not only for this screen.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        // A non-null parcel marks edit or view mode; without it the request constructed with the
        // field stays as a blank new entry.
        final WaterBodyRequest waterBodyRequest1 = getIntent().getParcelableExtra("data");
        if (waterBodyRequest1 != null) {
            forUpdateOrView = true;
            waterBodyRequest = waterBodyRequest1;
        }
        // Comes after the replacement above so that the layout's bindings read the parcel's values
        // rather than the blank request.
        binding.setModel(waterBodyRequest);

        // initData reads this static response without its own guard, so the screen closes before
        // any view setup when master data has not been downloaded.
        if (WaterBodySchemeActivity.waterBodyResponse == null) {
            showToast("Please download master data");
            finish();
            return;
        }

        // The repository must be ready before initView and initData, because nothing later in
        // onCreate assigns it.
        appRepository = AppRepository.getInstance(getApplication());
        initView();
        initData();
    }


    /**
     * Creates the empty backing lists and registers every radio and spinner listener. initData
     * later fills these same list objects, which is why each listener can look items up by
     * position. The method ends by locating the selected village in the shared village list.
     */
    private void initView(){
        wardMasterResponseList1 = new ArrayList<>();
        basinCodeList1 = new ArrayList<>();
        subbasinCodeList1 = new ArrayList<>();
        waterBodyTypeList1 = new ArrayList<>();
        locatedAreaList1 = new ArrayList<>();
        ownerShipList1 = new ArrayList<>();
        waterbodyinuseList = new ArrayList<>();
        waterBodyNotInUseList1 = new ArrayList<>();
        naturewaterbodytypeList1 = new ArrayList<>();
        humanwaterbodytypeList1 = new ArrayList<>();
        waterstorageList1 = new ArrayList<>();
        storageList1 = new ArrayList<>();
        // Signature and supervisor comment inputs start hidden and the photo section visible;
        // viewOnlyUI hides the photo section again for locked entries.
        binding.layComment.llSignatureLay.setVisibility(View.GONE);
        binding.layComment.edtSupervisorComments.setVisibility(View.GONE);
        binding.layComment.llPhotoUploadLay.setVisibility(View.VISIBLE);
        // The group itself is disabled and unclickable; its listener is the only place that sets
        // typeId and forRuralUrban.
        binding.identityDetail.rgYojnaType.setEnabled(false);
        binding.identityDetail.rgYojnaType.setClickable(false);
        binding.identityDetail.rgYojnaType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_urban:
                    typeId = 2;
                    forRuralUrban = "city";
                    break;
                case R.id.rb_village:
                    typeId = 1;
                    forRuralUrban = "village";
                    break;
            }
        });
        // "Yes" shows the scheme name and scheme detail sections, "no" hides them and layShowYes.
        // Both save methods later test these visibilities to decide which scheme values to copy.
        binding.specificInfo3.rgWbUnderDevelopment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_under_development_y:
                    //yes
                    isUnderRenovationRepair = true;
                    binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                    binding.specificInfo3.tvYojana.setVisibility(View.VISIBLE);
                    binding.specificInfo3.edtWbSubbasinCode.setVisibility(View.VISIBLE);
                    binding.specificInfo3.layShow.setVisibility(View.VISIBLE);
                    // All three use slots are consulted here. layShowYes is hidden first and shown
                    // again only when any slot holds id 1.
                    if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                            waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                            waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1){
                        binding.specificInfo3.layShowYes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rb_wb_under_development_n:
                    //no
                    isUnderRenovationRepair = false;
                    binding.specificInfo3.tvYojana.setVisibility(View.GONE);
                    binding.specificInfo3.edtWbSubbasinCode.setVisibility(View.GONE);
                    binding.specificInfo3.layShow.setVisibility(View.GONE);
                    binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                    break;
            }
        });
        // Example: checking the second answer stores 2 and hides wuaLay, so addSchemeBtn stops
        // asking for the WUA count and the covered area.
        binding.specificInfo3.rgWbWua.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_wua_y:
                    buildByWUAId = 1;
                    binding.specificInfo3.wuaLay.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wb_wua_n:
                    buildByWUAId = 2;
                    binding.specificInfo3.wuaLay.setVisibility(View.GONE);
                    break;
                case R.id.rb_wb_wua_no_known:
                    buildByWUAId = 3;
                    binding.specificInfo3.wuaLay.setVisibility(View.GONE);
                    break;
            }
        });

        // Only "y" sets the irrigation-scheme flag on save; "n" satisfies addSchemeBtn's check but
        // adds nothing to the request.
        binding.specificInfo3.rgWbIrrigationScheme.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_irrigation_scheme_y:
                    irrigationScheme = "y";
                    break;
                case R.id.rb_wb_irrigation_scheme_n:
                    irrigationScheme = "n";
                    break;
            }
        });
        // Only a "y" answer reveals the follow-up question about estimating the encroachment;
        // addSchemeBtn checks the follow-up only while it is visible.
        binding.specificInfo3.rgWbWbAreaOf.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_area_of_y:
                    areaOfOccupi = "y";
                    binding.specificInfo3.amountEncroachmentTv.setVisibility(View.VISIBLE);
                    binding.specificInfo3.rgWbAmountEncroachment.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbwb_area_of_n:
                    areaOfOccupi = "n";
                    binding.specificInfo3.amountEncroachmentTv.setVisibility(View.GONE);
                    binding.specificInfo3.rgWbAmountEncroachment.setVisibility(View.GONE);
                    // Unchecks the follow-up's "n" button once the follow-up is hidden;
                    // amountEncroachment itself keeps whatever value it had.
                    binding.specificInfo3.rbWbAmountEncroachmentN.setChecked(false);
                    break;
            }
        });

        // "y" reveals the percentage field. Both save methods parse that field only while it is
        // visible, so after "n" its text stays out of the request.
        binding.specificInfo3.rgWbAmountEncroachment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_amount_encroachment_y:
                    amountEncroachment = "y";
                    binding.specificInfo3.tvWbEncroachmentArea.setVisibility(View.VISIBLE);
                    binding.specificInfo3.edtWbEncroachmentArea.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wb_amount_encroachment_n:
                    amountEncroachment = "n";
                    binding.specificInfo3.tvWbEncroachmentArea.setVisibility(View.GONE);
                    binding.specificInfo3.edtWbEncroachmentArea.setVisibility(View.GONE);
                    break;
            }
        });
        // Each answer clears the item that belongs to the other answer, swaps the visible section
        // and writes the flag onto the request at once, not only on save.
        binding.specificInfo1.rgWaterBodyUses.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_water_body_uses_y:
                    waterbodynotinuse = null;
                    isWaterBodyUses = "yes";
                    waterBodyRequest.setIsWaterBodyUses("yes");
                    binding.specificInfo1.llWaterBodyUses.setVisibility(View.VISIBLE);
                    // setSelection(0) reaches the spinner listener only when the position changes,
                    // so a reason spinner already on the placeholder leaves waterbodynotinuse at
                    // the null set above.
                    binding.specificInfo1.spReasonForNoUseWaterBody.setSelection(0);
                    binding.specificInfo1.llReasonForNoUseWaterBody.setVisibility(View.GONE);
                    break;
                case R.id.rb_water_body_uses_n:
                    waterbodyinuse = null;
                    isWaterBodyUses = "no";
                    waterBodyRequest.setIsWaterBodyUses("no");
                    binding.specificInfo1.llWaterBodyUses.setVisibility(View.GONE);
                    binding.specificInfo1.llReasonForNoUseWaterBody.setVisibility(View.VISIBLE);
                    // Same rule as for the reason spinner: a use spinner already at position 0
                    // fires no callback, so slot one stays null and slots two and three keep their
                    // earlier items.
                    binding.specificInfo1.spWaterBodyUses.setSelection(0);
                    binding.specificInfo1.spWaterBodyUses2.setSelection(0);
                    binding.specificInfo1.spWaterBodyUses3.setSelection(0);
                    break;
            }
        });

        // The adapter is built on wardMasterResponseList1, so position 0 yields the placeholder
        // ward with code "0".
        binding.identityDetail.spWardNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                wardMaster = wardMasterResponseList1.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Choosing a basin rebuilds the sub-basin spinner from scratch and writes the basin's name
        // and id into the text fields that the save methods later parse.
        binding.specificInfo1.spBasinCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                basinCode = basinCodeList1.get(position);
                binding.specificInfo1.edtWbBasinSubbasinName.setText(basinCode.getmBasinCodeIdName());
                binding.specificInfo1.edtWbBasinCode.setText(basinCode.getmBasinCodeId() + "");
                subbasinCode = null;
                // The sub-basin code text resets to "0" until the new sub-basin spinner reports
                // its selection.
                binding.specificInfo1.edtWbSubbasinCode.setText("0");
                subbasinCodeList1.clear();
                BasinCode selectSubBasinCode = new BasinCode();
                selectSubBasinCode.setmBasinCodeIdName(getString(R.string.txt_please_select));
                selectSubBasinCode.setmBasinCodeId(0);
                subbasinCodeList1.add(selectSubBasinCode);
                // Sub-basins are the codes whose parent is the selected basin
                if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist() != null) {
                    List<BasinCode> basinCodeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist();
                    for (int i = 0; i < basinCodeList.size(); i++) {
                        if (basinCodeList.get(i).getmBasinParentCodeId() == basinCode.getmBasinCodeId()) {
                            subbasinCodeList1.add(basinCodeList.get(i));
                        }
                    }
                }
                // A new adapter on the shared list replaces the previous one; the sub-basin
                // listener then indexes the same subbasinCodeList1.
                ArrayAdapter adapterSubBasinCode = new ArrayAdapter<>(AddWaterBodySchemeActivity.this, android.R.layout.simple_spinner_item, subbasinCodeList1);
                adapterSubBasinCode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spSubbasinCode.setAdapter(adapterSubBasinCode);
                // Re-selects the sub-basin code stored on the request, which is how edit mode gets
                // its sub-basin back. The loop has no break, so the last matching index wins; when
                // only the placeholder's id 0 matches, position 0 is selected.
                List<BasinCode> basinCodeList = MiCesnsusBindingAdapter.retrieveAllItems(binding.specificInfo1.spSubbasinCode);
                for (int i = 0; i < basinCodeList.size(); i++) {
                    if(basinCodeList.get(i).getmBasinCodeId() == waterBodyRequest.getSubBesinCode()) {
                        binding.specificInfo1.spSubbasinCode.setSelection(i,true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Writes the chosen sub-basin id into its text field; the placeholder writes "0".
        binding.specificInfo1.spSubbasinCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subbasinCode = subbasinCodeList1.get(position);
                binding.specificInfo1.edtWbSubbasinCode.setText(String.valueOf(subbasinCode.getmBasinCodeId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The storage nature input shows only when the chosen type's name equals, ignoring case,
        // the fixed Hindi name compared here; addSchemeBtn requires that input only while it is
        // visible.
        binding.specificInfo1.spWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyType = waterBodyTypeList1.get(position);
                if (waterbodyType.getWaterbodyTypeName().equalsIgnoreCase("अन्य")) {
                    binding.specificInfo1.tvWaterBodyStorageNature.setVisibility(View.VISIBLE);
                    binding.specificInfo1.edtWaterBodyStorageNature.setVisibility(View.VISIBLE);
                } else {
                    binding.specificInfo1.tvWaterBodyStorageNature.setVisibility(View.GONE);
                    binding.specificInfo1.edtWaterBodyStorageNature.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Located-area choice; addSchemeBtn rejects position 0 and both save methods store the
        // item's id.
        binding.specificInfo1.spWaterBodyArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locatedarea = locatedAreaList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // wuaLay1 is shown for every ownership choice except the item with id 6, which hides it.
        binding.specificInfo1.spWaterBodySwamitwa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ownership = ownerShipList1.get(position);
                binding.specificInfo3.wuaLay1.setVisibility(View.VISIBLE);
                if(ownership.getOwnershipId() == 6) {
                    binding.specificInfo3.wuaLay1.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The three use listeners run the same check after storing their own slot. Both dependent
        // sections are hidden first and shown again only when any slot holds id 1, and layShowYes
        // also needs the renovation answer. Example: slots 3, 1, 0 show llIfIrrigation because the
        // second slot has id 1.
        binding.specificInfo1.spWaterBodyUses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                    if (isUnderRenovationRepair) { binding.specificInfo3.layShowYes.setVisibility(View.VISIBLE); }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same logic as the first use spinner, storing the second slot.
        binding.specificInfo1.spWaterBodyUses2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse2 = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                    if (isUnderRenovationRepair) { binding.specificInfo3.layShowYes.setVisibility(View.VISIBLE); }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same logic as the first use spinner, storing the third slot.
        binding.specificInfo1.spWaterBodyUses3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse3 = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                    if (isUnderRenovationRepair) { binding.specificInfo3.layShowYes.setVisibility(View.VISIBLE); }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reason choice for an unused body; its id becomes the request's not-in-use id when the
        // answer is "no".
        binding.specificInfo1.spReasonForNoUseWaterBody.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodynotinuse = waterBodyNotInUseList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // An item with id 2 shows the man-made type spinner and the construction-year section;
        // addSchemeBtn requires the build year and cost only while that section is visible.
        binding.specificInfo1.spWaterBodyNatureType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                naturewaterbodytype = naturewaterbodytypeList1.get(position);
                if (naturewaterbodytype.getNatureWaterbodyTypeId() == 2) {
                    binding.specificInfo1.tvManMadeType.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spManMadeType.setVisibility(View.VISIBLE);
                    binding.specificInfo3.constuctionYearTv.setVisibility(View.VISIBLE);
                } else {
                    binding.specificInfo1.tvManMadeType.setVisibility(View.GONE);
                    binding.specificInfo1.spManMadeType.setVisibility(View.GONE);
                    binding.specificInfo3.constuctionYearTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.specificInfo1.spManMadeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                humanwaterbodytype = humanwaterbodytypeList1.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Filled-storage choice; addSchemeBtn rejects position 0 and the save methods store the
        // item's id.
        binding.specificInfo3.spSwFilledStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterstorage = waterstorageList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Storage condition choice; addSchemeBtn rejects position 0 and the save methods store the
        // item's id.
        binding.specificInfo3.spWbStorageCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                storagelist = storageList1.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The listener maps the spinner position straight into this array, so the covered-area
        // spinner has to list the same entries in the same order. Example: position 1 stores
        // coveredArray[1] and areaCoveredID 2.
        final String[] coveredArray = getResources().getStringArray(R.array.water_body_area_covered_array);

        binding.specificInfo3.spWbAreaCovered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                areaCovered = coveredArray[i];
                areaCoveredID = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Finds the index of the selected village in the shared village list so initData can read
        // its finalisation flags. With no break the last match wins, and with no match the
        // previous static value is left in place.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); ++i) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }

    /**
     * Fills the identity labels and every master spinner, then either restores the parcel's entry
     * for editing or viewing, or prepares a new one with today's date, the next serial number and
     * the user's details. The role and finalisation flags decide whether viewOnlyUI locks the
     * form.
     */
    private void initData() {
        // The helper is kept for the khasra picker, and the registration row is read once here for
        // both branches below.
        dbHelper = DatabaseHelper.getInstance(this);
        // District, tehsil and village labels come from the static
        // MiCensusVillageListAdapter.selectVillageItem; a null selection throws here.
        binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
        binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
        binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());

        // Today's date in year-month-day form becomes the schedule date of a new entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY, Locale.ENGLISH);

        // onCreate has already returned when this response is null, so in the shown flow this
        // block always runs.
        if (WaterBodySchemeActivity.waterBodyResponse != null) {

            if (WaterBodySchemeActivity.wardMasterResponseList != null) {
                // Each master list gets the same treatment: a placeholder with id or code 0 and
                // the please-select text at index 0, then the downloaded items in their order, so
                // spinner position p is list index p.
                WardMasterResponse masterResponse = new WardMasterResponse();
                masterResponse.setWardCodeLGD("0");
                masterResponse.setWardNameEnglish(getString(R.string.txt_please_select));
                masterResponse.setWardNameHindi(getString(R.string.txt_please_select));

                wardMasterResponseList1.add(0, masterResponse);
                List<WardMasterResponse> wardMasterResponse = WaterBodySchemeActivity.wardMasterResponseList;
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    wardMasterResponseList1.add(wardMasterResponse.get(i));

                }
                // The ward adapter is set even for rural entries; the ward row is hidden further
                // down when the type is "1".
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, wardMasterResponseList1);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.identityDetail.spWardNo.setAdapter(arrayAdapter);
            }

            // Only codes whose parent is 0 go into the basin spinner; their children are added
            // later by the basin listener.
            basinCodeList1.clear();
            BasinCode basinCode = new BasinCode();
            basinCode.setmBasinCodeIdName(getString(R.string.txt_please_select));
            basinCode.setmBasinCodeId(0);
            basinCodeList1.add(basinCode);
            // The try also absorbs a null SurfaceWaterSchemeActivity response, leaving only the
            // placeholder basin.
            try {
                if(SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist()!=null) {
                    List<BasinCode> basinCodeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist();
                    for (int i = 0; i < basinCodeList.size(); i++) {
                        if (basinCodeList.get(i).getmBasinParentCodeId() == 0) {
                            basinCodeList1.add(basinCodeList.get(i));
                        }

                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, basinCodeList1);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spBasinCode.setAdapter(arrayAdapter);

            // Water body types feed spWellType, whose listener compares the chosen name to decide
            // whether the storage nature input appears.
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist() != null) {
                WaterbodytypelistItem masterResponse = new WaterbodytypelistItem();
                masterResponse.setWaterbodyTypeId(0);
                masterResponse.setWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyTypeCode("0");

                waterBodyTypeList1.add(0, masterResponse);
                List<WaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterBodyTypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterBodyTypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWellType.setAdapter(arrayAdapter1);
            }
            // Located-area items feed spWaterBodyArea in the specific information section.
            if (WaterBodySchemeActivity.waterBodyResponse.getLocatedarealist() != null) {
                LocatedarealistItem masterResponse = new LocatedarealistItem();
                masterResponse.setLocatedAreaId(0);
                masterResponse.setLocatedAreaName(getString(R.string.txt_please_select));
                masterResponse.setLocatedAreaCode("0");

                locatedAreaList1.add(0, masterResponse);
                List<LocatedarealistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getLocatedarealist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    locatedAreaList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, locatedAreaList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyArea.setAdapter(arrayAdapter1);
            }

            // Ownership items feed spWaterBodySwamitwa; the chosen id toggles wuaLay1, and the
            // chosen code decides whether addSchemeBtn demands a WUA answer.
            if (WaterBodySchemeActivity.waterBodyResponse.getOwnershiplist() != null) {
                OwnershiplistItem masterResponse = new OwnershiplistItem();
                masterResponse.setOwnershipId(0);
                masterResponse.setOwnershipName(getString(R.string.txt_please_select));
                masterResponse.setOwnershipCode("0");

                ownerShipList1.add(0, masterResponse);
                List<OwnershiplistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getOwnershiplist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    ownerShipList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ownerShipList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodySwamitwa.setAdapter(arrayAdapter1);
            }
            // Use items feed all three use spinners; the item with id 1 opens the irrigation
            // inputs.
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodyinuselist() != null) {
                WaterbodyinuselistItem masterResponse = new WaterbodyinuselistItem();
                masterResponse.setWaterbodyInUseId(0);
                masterResponse.setWaterbodyInUseName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyInUseCode("0");

                waterbodyinuseList.add(0, masterResponse);
                List<WaterbodyinuselistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodyinuselist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterbodyinuseList.add(wardMasterResponse.get(i));

                }
                // One adapter and one list back all three use spinners, so a position means the
                // same use item in every slot.
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterbodyinuseList);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyUses.setAdapter(arrayAdapter1);
                binding.specificInfo1.spWaterBodyUses2.setAdapter(arrayAdapter1);
                binding.specificInfo1.spWaterBodyUses3.setAdapter(arrayAdapter1);
            }

            // Not-in-use reasons; the chosen item's id is stored when the body is not in use.
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodynotinuselist() != null) {
                WaterbodynotinuselistItem masterResponse = new WaterbodynotinuselistItem();
                masterResponse.setWaterbodyNotInUseId(0);
                masterResponse.setWaterbodyNotInUseName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyNotInUseCode("0");

                waterBodyNotInUseList1.add(0, masterResponse);
                List<WaterbodynotinuselistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodynotinuselist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterBodyNotInUseList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterBodyNotInUseList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spReasonForNoUseWaterBody.setAdapter(arrayAdapter1);
            }
            // Nature types; the item with id 2 opens the man-made type and construction sections.
            if (WaterBodySchemeActivity.waterBodyResponse.getNaturewaterbodytypelist() != null) {
                NaturewaterbodytypelistItem masterResponse = new NaturewaterbodytypelistItem();
                masterResponse.setNatureWaterbodyTypeId(0);
                masterResponse.setNatureWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setNatureWaterbodyTypeCode("0");

                naturewaterbodytypeList1.add(0, masterResponse);
                List<NaturewaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getNaturewaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    naturewaterbodytypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, naturewaterbodytypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyNatureType.setAdapter(arrayAdapter1);
            }
            // Man-made types; addSchemeBtn requires a choice here only for nature id 2.
            if (WaterBodySchemeActivity.waterBodyResponse.getHumanwaterbodytypelist() != null) {
                HumanwaterbodytypelistItem masterResponse = new HumanwaterbodytypelistItem();
                masterResponse.setHumanWaterbodyTypeId(0);
                masterResponse.setHumanWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setHumanWaterbodyTypeCode("0");

                humanwaterbodytypeList1.add(0, masterResponse);
                List<HumanwaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getHumanwaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    humanwaterbodytypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, humanwaterbodytypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spManMadeType.setAdapter(arrayAdapter1);
            }
            // Filled-storage levels feed spSwFilledStorage in the third section.
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterstoragelist() != null) {
                WaterstoragelistItem masterResponse = new WaterstoragelistItem();
                masterResponse.setWaterStorageId(0);
                masterResponse.setWaterStorageName(getString(R.string.txt_please_select));
                masterResponse.setWaterStorageCode("0");

                waterstorageList1.add(0, masterResponse);
                List<WaterstoragelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterstoragelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterstorageList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterstorageList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo3.spSwFilledStorage.setAdapter(arrayAdapter1);
            }
            // Storage condition items feed spWbStorageCondition in the third section.
            if (WaterBodySchemeActivity.waterBodyResponse.getStoragelist() != null) {
                StoragelistItem masterResponse = new StoragelistItem();
                masterResponse.setStorageId(0);
                masterResponse.setStorageName(getString(R.string.txt_please_select));
                masterResponse.setStorageCode("0");

                storageList1.add(0, masterResponse);
                List<StoragelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getStoragelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    storageList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, storageList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo3.spWbStorageCondition.setAdapter(arrayAdapter1);
            }

        }

        // The village list type "1" or "2" picks the request's type id and whether the ward row
        // shows; any other value leaves both untouched.
        if (MiCensusVillageListAdapter.type.equalsIgnoreCase("1")) {
            waterBodyRequest.setTypeId(1);
            binding.identityDetail.llWardLay.setVisibility(View.GONE);
        } else if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
            waterBodyRequest.setTypeId(2);
            binding.identityDetail.llWardLay.setVisibility(View.VISIBLE);
        }

        // Edit or view: rebuild the identification key, apply role-based locking and push stored
        // values back into the views that the binding does not cover.
        if (forUpdateOrView) {

            try {
                // The state code is the fixed 23 wherever this class builds a key, unless an
                // existing key below supplies its own.
                uniqueIdentification.setStateCode(23);
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            // Final submit is hidden for every restored entry; the investigator keeps the save
            // button unless the lock below applies.
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);

            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);


                // The investigator's form locks when the village is finalised, is marked for
                // finalisation only, or this entry's InvIsFinalised is 1; villageItemPosition
                // comes from the search at the end of initView.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || waterBodyRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true);
                }
            }
            // Supervisors only view restored entries: every action button is hidden and every
            // input locked.
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);
                viewOnlyUI(true);
            }
            // The stored remark and investigator details are shown back here; a new entry takes
            // them from the registration row instead.
            binding.layComment.edtComments.setText(waterBodyRequest.getRemark());

            binding.layComment.edtInvestigatorName.setText(waterBodyRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(waterBodyRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(waterBodyRequest.getInvestigatorMobileNumber());

            // wbImagePath keeps the stored photo path so a later upload uses the same file that
            // Glide previews.
            wbImagePath = waterBodyRequest.getWaterBodyImage();

            Glide.with(this)
                    .load(waterBodyRequest.getWaterBodyImage())
                    .into(binding.layComment.ivUploadImg);

            // A saved key wins: its first element is copied into both the key object and the
            // request's flat key fields. Otherwise the key built above, with the request's own RU,
            // becomes the only element of a new list.
            if (waterBodyRequest.getWaterbodyuniqueidentificationkeylist() != null &&
                    !waterBodyRequest.getWaterbodyuniqueidentificationkeylist().isEmpty()) {
                
                WaterbodyuniqueidentificationkeylistItem existingUniqueId = waterBodyRequest.getWaterbodyuniqueidentificationkeylist().get(0);
                
                uniqueIdentification.setRU(existingUniqueId.getRU());
                uniqueIdentification.setStateCode(existingUniqueId.getStateCode());
                uniqueIdentification.setDistrictCodeLGD(existingUniqueId.getDistrictCodeLGD());
                uniqueIdentification.setTehsilCodeLGD(existingUniqueId.getTehsilCodeLGD());
                uniqueIdentification.setVillageCodeLGD(existingUniqueId.getVillageCodeLGD());
                uniqueIdentification.setSerialNumber(existingUniqueId.getSerialNumber());
                
                // The request's flat key fields are overwritten from the saved key, so the
                // identity values shown come from the key list.
                waterBodyRequest.setRuWaterBody(existingUniqueId.getRU());
                waterBodyRequest.setStateCodeWaterBody(existingUniqueId.getStateCode());
                waterBodyRequest.setDistrictCodeLGDWaterBody(existingUniqueId.getDistrictCodeLGD());
                waterBodyRequest.setTehsilCodeLGDWaterBody(existingUniqueId.getTehsilCodeLGD());
                waterBodyRequest.setVillageCodeLGDWaterBody(existingUniqueId.getVillageCodeLGD());
                waterBodyRequest.setSerialNumberWaterBody(existingUniqueId.getSerialNumber());
                
            } else {
                uniqueIdentification.setRU(waterBodyRequest.getRuWaterBody());
                List<WaterbodyuniqueidentificationkeylistItem> identificationList = new ArrayList<>();
                identificationList.add(uniqueIdentification);
                waterBodyRequest.setWaterbodyuniqueidentificationkeylist(identificationList);
            }
            
            // The RU text in the identity row comes from the request for both outcomes above.
            binding.identityDetail.edtRU.setText(waterBodyRequest.getRuWaterBody());
            // A non-empty use string means the body was in use. The stored ids are used directly
            // as spinner positions, which relies on each use item's id equalling its list index,
            // with the placeholder id 0 at index 0. Example: "3,1,0" selects positions 3, 1 and 0.
            if (waterBodyRequest.getWaterbodyInUseId() != null && !waterBodyRequest.getWaterbodyInUseId().isEmpty()) {

            waterBodyRequest.getWaterbodyInUseId();
            Log.d("UseId", waterBodyRequest.getWaterbodyInUseId());

                try {
                    // Fewer than three values make get(1) or get(2) throw; the catch swallows it
                    // after the earlier selections have been applied. The loop repeats the same
                    // three calls once per value.
                    List<String> finalSpList = Arrays.asList(waterBodyRequest.getWaterbodyInUseId().trim().split(","));

                    for (int i = 0; i < finalSpList.size(); i++) {

                        binding.specificInfo1.spWaterBodyUses.setSelection(Integer.parseInt(finalSpList.get(0)));
                        binding.specificInfo1.spWaterBodyUses2.setSelection(Integer.parseInt(finalSpList.get(1)));
                        binding.specificInfo1.spWaterBodyUses3.setSelection(Integer.parseInt(finalSpList.get(2)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Whatever happens while restoring the spinners, a non-empty use string sets the
                // answer to "yes".
                isWaterBodyUses = "yes";
                waterBodyRequest.setIsWaterBodyUses("yes");
            }
            else if(waterBodyRequest.getWaterbodyInUseId()!=null)
            {
                // An empty but non-null use string counts as "no" only when a positive not-in-use
                // id is stored; a null use string sets neither answer.
                if(!(waterBodyRequest.getWaterbodyNotInUseId() <=0)) {

                    isWaterBodyUses = "no";
                    waterBodyRequest.setIsWaterBodyUses("no");
                }
            }

            try {
                // A null ward code falls back to "0", which matches the placeholder, and
                // getIndexByDistrictID also returns 0 when nothing matches. The false argument
                // skips the selection animation.
                binding.identityDetail.spWardNo.setSelection(getIndexByDistrictID(wardMasterResponseList1, waterBodyRequest.getWardCodeLGD() != null ? waterBodyRequest.getWardCodeLGD() : "0"), false);
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }

            try {
                // Stored coordinates are formatted through CommonMethods for display; any failure
                // leaves the labels as they are.
                String lat = CommonMethods.convertLatitude(waterBodyRequest.getLatitude());
                String lng = CommonMethods.convertLatitude(waterBodyRequest.getLongitude());
                binding.specificInfo1.tvlattitude.setText(lat);
                binding.specificInfo1.tvLongitude.setText(lng);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            binding.specificInfo1.tvWbKhasara.setText(waterBodyRequest.getKhastaPlotSurveyNumber());

            // getScheduleDate is trimmed without a null check. Parsing tries
            // DateUtil.FORMAT_DD_MM_YYYY first and DateUtil.FORMAT_YYYY_MM_DD only when that
            // throws ParseException; if both throw, date stays null and is passed on as is.
            String inputStartDate = waterBodyRequest.getScheduleDate().trim();
            SimpleDateFormat inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            Date date = null;
            try {
                date = inputFormatter.parse(inputStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
                inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = inputFormatter.parse(inputStartDate);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
            String displayDate = DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy);
            binding.identityDetail.tvDate.setText(displayDate);

        } else {

            // A new entry's schedule date is today in year-month-day form, and the same two-format
            // parse as in edit mode turns it into the display date.
            waterBodyRequest.setScheduleDate(currentDate);
            binding.specificInfo1.tvWbKhasara.setText(waterBodyRequest.getKhastaPlotSurveyNumber());
            wbImagePath = waterBodyRequest.getWaterBodyImage();

            String inputStartDate = waterBodyRequest.getScheduleDate().trim();
            SimpleDateFormat inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            Date date = null;
            try {
                date = inputFormatter.parse(inputStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
                inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = inputFormatter.parse(inputStartDate);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
            String displayDate = DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy);
            binding.identityDetail.tvDate.setText(displayDate);

            // Next serial number from the static counter; with lastId at 0 this is 1.
            waterBodyRequest.setSerialNumber(lastId + 1);

            try {
                String lat = CommonMethods.convertLatitude(waterBodyRequest.getLatitude());
                String lng = CommonMethods.convertLatitude(waterBodyRequest.getLongitude());
                binding.specificInfo1.tvlattitude.setText(lat);
                binding.specificInfo1.tvLongitude.setText(lng);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

           // The village's type picks the RU letter: "1" gives "R" and "2" gives "U". Any other
           // type leaves RU as the request already had it.
           if(MiCensusVillageListAdapter.selectVillageItem!=null){

                if(MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("1")){
                    uniqueIdentification.setRU("R");
                    waterBodyRequest.setRuWaterBody("R");
                }else if(MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("2")){
                    uniqueIdentification.setRU("U");
                    waterBodyRequest.setRuWaterBody("U");
                }

            }

            binding.identityDetail.edtRU.setText(waterBodyRequest.getRuWaterBody());
            // Key built from the selected village; its serial number is copied from the request so
            // both carry the same identity.
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            try {
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            List<WaterbodyuniqueidentificationkeylistItem> list = new ArrayList<>();
            list.add(uniqueIdentification);
            waterBodyRequest.setWaterbodyuniqueidentificationkeylist(list);

            // The surface-water key uses RU "R" regardless of the village type chosen above.
            uniqueIdentificationSW.setRU("R");
            uniqueIdentificationSW.setStateCode(23);
            uniqueIdentificationSW.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            uniqueIdentificationSW.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            uniqueIdentificationSW.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            // The registered user becomes the creator, and the role decides whether the name,
            // mobile number and designation fill the investigator or the supervisor fields, each
            // with a signature value of a single dot.
            if (dtoRegistration != null) {
                String userName = dtoRegistration.getUsername();
                String mobile = dtoRegistration.getUsermobile();
                String createdBy = dtoRegistration.getUserId();
                String designation = dtoRegistration.getUsertype();

                waterBodyRequest.setCreatedBy(createdBy);

                if(MiCensusVillageList.roleName.equals("Investigator")) {

                    waterBodyRequest.setInvestigatorDesignation(designation);
                    waterBodyRequest.setInvestigatorMobileNumber(mobile);
                    waterBodyRequest.setInvestigatorSignature(".");
                    waterBodyRequest.setInvestigatorName(userName);
                    binding.layComment.edtInvestigatorMobileNo.setText(mobile);
                    binding.layComment.edtInvestigatorDesignation.setText(designation);
                    binding.layComment.edtInvestigatorName.setText(userName);

                } else if(MiCensusVillageList.roleName.equals("Supervisor")) {

                    waterBodyRequest.setSupervisorDesignation(designation);
                    waterBodyRequest.setSupervisorMobileNumber(mobile);
                    waterBodyRequest.setSupervisorName(userName);
                    waterBodyRequest.setSupervisorSignature(".");


                    binding.layComment.edtSupervisorMobileNo.setText(mobile);
                    binding.layComment.edtSupervisorDesignation.setText(designation);
                    binding.layComment.edtSupervisorName.setText(userName);
                    // A supervisor cannot fill in a new entry either: the form locks right after
                    // the supervisor details are written.
                    viewOnlyUI(true);
                }
            }
        }

    }

    /**
     * Opens the khasra picker seeded with the current text, the database helper and the selected
     * village code. The callback writes the chosen text into the khasra field and the chosen id
     * into surfaceWaterRequest's owner name, not into waterBodyRequest.
     */
    public void showDialogKhsara(View v) {
        showDialog(this, binding.specificInfo1.tvWbKhasara.getText().toString().trim(), dbHelper, (test, selectedID) -> {
            binding.specificInfo1.tvWbKhasara.setText(test);
            surfaceWaterRequest.setOwnershipFarmerName(selectedID);
        }, MiCensusVillageListAdapter.selectVillageC);
    }

    /**
     * Returns the first index whose ward code equals distId ignoring case, or 0 when nothing
     * matches or a lookup throws. Example: codes "0", "101", "102" with "102" give 2; with "999"
     * they give 0, the placeholder.
     */
    private int getIndexByDistrictID(List<WardMasterResponse> distListValue, String distId) {
        int noOfItems = 0;
        try {
            for (int i = 0; i < distListValue.size(); i++) {
                if ((distListValue.get(i).getWardCodeLGD()).equalsIgnoreCase(distId)) {
                    noOfItems = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noOfItems;
    }

    /**
     * Reads the clicked view's id and does nothing else, so clicks routed through this override
     * have no effect.
     */
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Creates a DatePickerDialog with the day spinner hidden.
     */
    private DatePickerDialog createDialogWithoutDateField() {
        // Starts with no date-set listener. Reflection then looks for the private fields
        // mDatePicker and mDaySpinner and hides the day spinner; if those names are absent nothing
        // is hidden, and any reflection error is swallowed so the dialog is still returned.
        DatePickerDialog dpd = new DatePickerDialog(this, null, 2014, 1, 24);
        try {
            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                    // Fields are searched on the declared type of mDatePicker, and each name is
                    // logged while searching.
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return dpd;
    }



    /**
     * Locks the form when passed true; false does nothing, and nothing in this class unlocks it
     * again. Text inputs get TYPE_NULL with focus and clicks off, spinners are disabled and radio
     * buttons made unclickable, while the listeners stay attached and still react to programmatic
     * changes.
     */
    private void viewOnlyUI(boolean isOnlyViewer) {
        if (isOnlyViewer) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            if (waterBodyRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
                binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            }

            // Spinners are disabled rather than cleared, so their current selections stay visible.
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spWaterBodyArea.setEnabled(false);
            binding.specificInfo1.spWaterBodySwamitwa.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses2.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses3.setEnabled(false);
            binding.specificInfo1.spReasonForNoUseWaterBody.setEnabled(false);
            binding.specificInfo1.spWaterBodyNatureType.setEnabled(false);
            binding.specificInfo1.spManMadeType.setEnabled(false);
            binding.specificInfo1.tvWbKhasara.setEnabled(false);
            // TYPE_NULL keeps the soft keyboard from opening, and with focus and clicks off the
            // stored text remains readable but cannot be edited.
            binding.specificInfo1.edtWaterBodyName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyName.setFocusable(false);
            binding.specificInfo1.edtWaterBodyName.setClickable(false);
            binding.specificInfo1.edtWbBasinSubbasinName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbBasinSubbasinName.setFocusable(false);
            binding.specificInfo1.edtWbBasinSubbasinName.setClickable(false);
            binding.specificInfo1.edtWbBasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbBasinCode.setFocusable(false);
            binding.specificInfo1.edtWbBasinCode.setClickable(false);
            binding.specificInfo1.edtWbSubbasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbSubbasinCode.setFocusable(false);
            binding.specificInfo1.edtWbSubbasinCode.setClickable(false);

            binding.specificInfo1.edtWaterBodyStorageNature.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyStorageNature.setFocusable(false);
            binding.specificInfo1.edtWaterBodyStorageNature.setClickable(false);

            binding.specificInfo1.edtWaterBodyUsesCca.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyUsesCca.setFocusable(false);
            binding.specificInfo1.edtWaterBodyUsesCca.setClickable(false);

            binding.specificInfo1.edtWaterBodyUsesIpc.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyUsesIpc.setFocusable(false);
            binding.specificInfo1.edtWaterBodyUsesIpc.setClickable(false);

            binding.specificInfo3.edtWaterBodyBuildYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWaterBodyBuildYear.setFocusable(false);
            binding.specificInfo3.edtWaterBodyBuildYear.setClickable(false);


            binding.specificInfo3.edtWaterBodyBuildCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWaterBodyBuildCost.setFocusable(false);
            binding.specificInfo3.edtWaterBodyBuildCost.setClickable(false);



            // The three year fields are disabled here and also get the TYPE_NULL treatment further
            // down.
            binding.specificInfo3.edtWbSchemeEnrollYear.setEnabled(false);
            binding.specificInfo3.edtWbSchemeEnrollYear.setClickable(false);
            binding.specificInfo3.edtWbRenoYear.setEnabled(false);
            binding.specificInfo3.edtWbRenoYear.setClickable(false);
            binding.specificInfo3.edtWbTargetYear.setEnabled(false);
            binding.specificInfo3.edtWbTargetYear.setClickable(false);

            binding.specificInfo3.edtWbRenoCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbRenoCost.setFocusable(false);
            binding.specificInfo3.edtWbRenoCost.setClickable(false);

            binding.specificInfo3.edtWbSubbasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbSubbasinCode.setFocusable(false);
            binding.specificInfo3.edtWbSubbasinCode.setClickable(false);


            binding.specificInfo3.edtWbSchemeEnrollYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbSchemeEnrollYear.setFocusable(false);
            binding.specificInfo3.edtWbSchemeEnrollYear.setClickable(false);

            binding.specificInfo3.edtWbTargetYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbTargetYear.setFocusable(false);
            binding.specificInfo3.edtWbTargetYear.setClickable(false);

            binding.specificInfo3.edtWbEstimatedCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbEstimatedCost.setFocusable(false);
            binding.specificInfo3.edtWbEstimatedCost.setClickable(false);

            binding.specificInfo3.edtWbFullIrrigationPotential.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbFullIrrigationPotential.setFocusable(false);
            binding.specificInfo3.edtWbFullIrrigationPotential.setClickable(false);

            binding.specificInfo3.edtWbIrrigationPotential.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbIrrigationPotential.setFocusable(false);
            binding.specificInfo3.edtWbIrrigationPotential.setClickable(false);

            binding.specificInfo3.edtWbAreaSpread.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbAreaSpread.setFocusable(false);
            binding.specificInfo3.edtWbAreaSpread.setClickable(false);

            binding.specificInfo3.edtWbMaximumDepth.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbMaximumDepth.setFocusable(false);
            binding.specificInfo3.edtWbMaximumDepth.setClickable(false);

            binding.specificInfo3.edtoriginal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtoriginal.setFocusable(false);
            binding.specificInfo3.edtoriginal.setClickable(false);

            binding.specificInfo3.edtpresent.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtpresent.setFocusable(false);
            binding.specificInfo3.edtpresent.setClickable(false);
            // Both storage spinners are disabled; their selected values remain on screen.
            binding.specificInfo3.spSwFilledStorage.setEnabled(false);
            binding.specificInfo3.spSwFilledStorage.setEnabled(false);
            binding.specificInfo3.spWbStorageCondition.setEnabled(false);

            binding.specificInfo3.edtWbNumberCityBenefited.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbNumberCityBenefited.setFocusable(false);
            binding.specificInfo3.edtWbNumberCityBenefited.setClickable(false);

            binding.specificInfo3.edtWbNumberVillageBenefited.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbNumberVillageBenefited.setFocusable(false);
            binding.specificInfo3.edtWbNumberVillageBenefited.setClickable(false);

            binding.specificInfo3.edtWbBenefitedPersonCount.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbBenefitedPersonCount.setFocusable(false);
            binding.specificInfo3.edtWbBenefitedPersonCount.setClickable(false);

            binding.layComment.edtComments.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtComments.setFocusable(false);
            binding.layComment.edtComments.setClickable(false);

            binding.layComment.edtInvestigatorName.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorName.setFocusable(false);
            binding.layComment.edtInvestigatorName.setClickable(false);

            binding.layComment.edtInvestigatorDesignation.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorDesignation.setFocusable(false);
            binding.layComment.edtInvestigatorDesignation.setClickable(false);

            binding.layComment.edtInvestigatorMobileNo.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorMobileNo.setFocusable(false);
            binding.layComment.edtInvestigatorMobileNo.setClickable(false);


            //Spinner area_covered
            binding.specificInfo3.spWbAreaCovered.setEnabled(false);




            //for edittext

            binding.specificInfo3.edtWbWaterUseOrganizations.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbWaterUseOrganizations.setFocusable(false);
            binding.specificInfo3.edtWbWaterUseOrganizations.setClickable(false);

            binding.specificInfo3.edtWbEncroachmentArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbEncroachmentArea.setFocusable(false);
            binding.specificInfo3.edtWbEncroachmentArea.setClickable(false);


            //for radio button
            binding.specificInfo1.rbWaterBodyUsesY.setClickable(false);
            // Radio buttons are made unclickable one by one, as the group listeners registered in
            // initView stay attached.
            binding.specificInfo1.rbWaterBodyUsesN.setClickable(false);

            binding.specificInfo3.rbWbUnderDevelopmentY.setClickable(false);
            binding.specificInfo3.rbWbUnderDevelopmentN.setClickable(false);

            binding.specificInfo3.rbWbWuaY.setClickable(false);
            binding.specificInfo3.rbWbWuaN.setClickable(false);
            binding.specificInfo3.rbWbWuaNoKnown.setClickable(false);

            binding.specificInfo3.rbWbIrrigationSchemeY.setClickable(false);
            binding.specificInfo3.rbWbIrrigationSchemeN.setClickable(false);


            binding.specificInfo3.rbWbAreaOfY.setClickable(false);
            binding.specificInfo3.rbwbAreaOfN.setClickable(false);

            binding.specificInfo3.rbWbAmountEncroachmentY.setClickable(false);
            binding.specificInfo3.rbWbAmountEncroachmentN.setClickable(false);
        }
    }

    /**
     * Collects the values entered on the form into the request and stores it locally as a draft.
     */
    public void saveAsDraftBtn(View view) {
        // No validation runs before copying. Any exception that escapes the inner catches lands in
        // the outer one, which shows a toast and keeps the screen open without storing anything.
        // Example: an empty serial number field makes Integer.parseInt throw, so no draft is
        // saved.
        try {


            // Marks the row as a draft; the upload branch of addSchemeBtn sets this back to false.
            waterBodyRequest.setSaveAsDraft(true);
            // The request's own location codes come from the static village selection, while the
            // key's codes below come from the identity text fields.
            waterBodyRequest.setStateCode(23);

            try {
                waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            // The key is rebuilt from the identity text fields on every save, replacing whatever
            // initData put into the list.
            uniqueIdentification.setRU(binding.identityDetail.edtRU.getText().toString());
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setDistrictCodeLGD(binding.identityDetail.edtDistrict.getText().toString());
            uniqueIdentification.setTehsilCodeLGD(binding.identityDetail.edtTahsilCityBlock.getText().toString());
            uniqueIdentification.setVillageCodeLGD(binding.identityDetail.edtVillageWard.getText().toString());
            uniqueIdentification.setSerialNumber(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));

            List<WaterbodyuniqueidentificationkeylistItem> list = new ArrayList<>();
            list.add(uniqueIdentification);
            waterBodyRequest.setWaterbodyuniqueidentificationkeylist(list);

            waterBodyRequest.setRuWaterBody(binding.identityDetail.edtRU.getText().toString());
            waterBodyRequest.setStateCodeWaterBody(23);//STATE.
            waterBodyRequest.setDistrictCodeLGDWaterBody(binding.identityDetail.edtDistrict.getText().toString());
            waterBodyRequest.setTehsilCodeLGDWaterBody(binding.identityDetail.edtTahsilCityBlock.getText().toString());
            waterBodyRequest.setVillageCodeLGDWaterBody(binding.identityDetail.edtVillageWard.getText().toString());
            waterBodyRequest.setSerialNumberWaterBody(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));


            // Name and basin name are taken as typed, including empty text, since drafts skip
            // validation.
            waterBodyRequest.setWaterbodyName(binding.specificInfo1.edtWaterBodyName.getText().toString());
            waterBodyRequest.setBesinName(binding.specificInfo1.edtWbBasinSubbasinName.getText().toString());
            // A null sub-basin only skips the name; the codes below come from the text fields.
            try {
                waterBodyRequest.setSubBesinName(subbasinCode.getmBasinCodeIdName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both codes share one try, so an unparsable basin code also leaves the sub-basin code
            // unset.
            try {
                waterBodyRequest.setBesinCode(Integer.parseInt(binding.specificInfo1.edtWbBasinCode.getText().toString()));
                waterBodyRequest.setSubBesinCode(Integer.parseInt(binding.specificInfo1.edtWbSubbasinCode.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Urban entries (type "2") take ward and local body codes from the chosen ward; a null
            // ward throws and ends the save in the outer catch.
            if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                waterBodyRequest.setWardCodeLGD(wardMaster.getWardCodeLGD());
                waterBodyRequest.setLocalBodyCodeLGD(wardMaster.getLocalBodyCodeLGD());
            }
            // These selections hold at least the placeholder item once each spinner has reported
            // its initial position; a null here ends the save in the outer catch.
            waterBodyRequest.setWaterbodyTypeId(waterbodyType.getWaterbodyTypeId());
            waterBodyRequest.setNatureofstore(binding.specificInfo1.edtWaterBodyStorageNature.getText().toString());
            waterBodyRequest.setKhastaPlotSurveyNumber(binding.specificInfo1.tvWbKhasara.getText().toString());
            waterBodyRequest.setLocatedAreaId(locatedarea.getLocatedAreaId());
            waterBodyRequest.setOwnershipFarmerName(ownership.getOwnershipName());
            waterBodyRequest.setOwnershipId(ownership.getOwnershipId());
            // The yes/no flag goes in as a one-element list even when isWaterBodyUses is still
            // null. The NullPointerException that equalsIgnoreCase then throws is caught below and
            // the use fields are skipped.
            List<WaterbodyinuseyesItem> list1 = new ArrayList<>();
            list1.add(new WaterbodyinuseyesItem(isWaterBodyUses));
            try {
                if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Use ids are joined as "first,second,third", for example "1,4,0"; initData
                    // later splits this string back into spinner positions.
                    stringBuilder.append(waterbodyinuse.getWaterbodyInUseId() + ",");
                    stringBuilder.append(waterbodyinuse2.getWaterbodyInUseId() + ",");
                    stringBuilder.append(waterbodyinuse3.getWaterbodyInUseId());

                    waterBodyRequest.setWaterbodyInUseId(stringBuilder.toString());
                    Log.d("getWaterbodyInUseId", stringBuilder.toString());
                    waterBodyRequest.setWaterbodyNotInUseId(0);

                    // CCA and IPC are parsed only when a slot has id 1; otherwise both are 0.0. An
                    // empty CCA text throws NumberFormatException, which the NullPointerException
                    // catch below does not handle, so the outer catch ends the save.
                    if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                        waterBodyRequest.setCCA(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesCca.getText().toString()));
                        waterBodyRequest.setIPC(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesIpc.getText().toString()));
                    } else {
                        waterBodyRequest.setCCA(0.0);
                        waterBodyRequest.setIPC(0.0);

                    }
                } else {
                    // Not in use: the use string and name are blanked and the reason id stored; a
                    // null reason item is caught and skipped.
                    try {
                        waterBodyRequest.setWaterbodyInUseId("");
                        waterBodyRequest.setWaterbodyInUseName("");
                        waterBodyRequest.setWaterbodyNotInUseId(waterbodynotinuse.getWaterbodyNotInUseId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Set after the try so the flag list is stored even when the use fields were skipped.
            waterBodyRequest.setWaterbodyinuseyes(list1);
            // The nature type is read without a local catch; a null item ends the save in the
            // outer catch.
            waterBodyRequest.setNatureWaterbodyTypeId(naturewaterbodytype.getNatureWaterbodyTypeId());
            try {
                waterBodyRequest.setHumanWaterbodyTypeId(humanwaterbodytype.getHumanWaterbodyTypeId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Construction details are taken only while the construction section is visible, which
            // follows the nature type with id 2.
            if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setConstructionYear(Integer.parseInt(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString()));
                    waterBodyRequest.setOriginalCost(Double.parseDouble(binding.specificInfo3.edtWaterBodyBuildCost.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Year and cost share one try, so an empty year also leaves the cost unset; the
            // NumberFormatException here does not stop the save.
            try {
                waterBodyRequest.setRenovationRepairYear(Integer.parseInt(binding.specificInfo3.edtWbRenoYear.getText().toString()));
                waterBodyRequest.setRepairOriginalCost(Double.parseDouble(binding.specificInfo3.edtWbRenoCost.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setIsUnderRenovationRepair(isUnderRenovationRepair);
            // The scheme name is read from specificInfo3.edtWbSubbasinCode, the input that the
            // renovation "yes" answer reveals.
            if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE) {
                waterBodyRequest.setSchemeName(binding.specificInfo3.edtWbSubbasinCode.getText().toString());
            }
            // Each optional block is copied only while its section is visible, so values typed
            // into a section that was later hidden stay out of the request.
            if (binding.specificInfo3.layShow.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setYearofJoiningUnderScheme(Integer.parseInt(binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString()));
                    waterBodyRequest.setCompletionTargetYear(Integer.parseInt(binding.specificInfo3.edtWbTargetYear.getText().toString()));
                    waterBodyRequest.setEstimatedCost(Double.parseDouble(binding.specificInfo3.edtWbEstimatedCost.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (binding.specificInfo3.layShowYes.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setRevivalIrrigationTarget(Double.parseDouble(binding.specificInfo3.edtWbFullIrrigationPotential.getText().toString()));
                    waterBodyRequest.setIrrigationCapacity(Double.parseDouble(binding.specificInfo3.edtWbIrrigationPotential.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // All four measurements share one try: the first empty or malformed value leaves
            // itself and every later value unset.
            try {
                waterBodyRequest.setDispersalArea(Double.parseDouble(binding.specificInfo3.edtWbAreaSpread.getText().toString()));
                waterBodyRequest.setWaterbodyMaximumDepth(Double.parseDouble(binding.specificInfo3.edtWbMaximumDepth.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityOriginal(Double.parseDouble(binding.specificInfo3.edtoriginal.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityCurrent(Double.parseDouble(binding.specificInfo3.edtpresent.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // Storage selections are read without a local catch, like the nature type.
            waterBodyRequest.setWaterStorageId(waterstorage.getWaterStorageId());
            waterBodyRequest.setStorageId(storagelist.getStorageId());
            try {
                waterBodyRequest.setBenefitedCity(Integer.parseInt(binding.specificInfo3.edtWbNumberCityBenefited.getText().toString()));
                waterBodyRequest.setBenefitedVillage(Integer.parseInt(binding.specificInfo3.edtWbNumberVillageBenefited.getText().toString()));
                waterBodyRequest.setNumberofpeopledirectlybenefited(Integer.parseInt(binding.specificInfo3.edtWbBenefitedPersonCount.getText().toString()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // buildByWUAId 0 and areaCoveredID 0 are stored as they are when those questions were
            // never answered.
            waterBodyRequest.setBuildByWUAId(buildByWUAId);
            waterBodyRequest.setCoveredAreaByWUA(areaCoveredID);
            // An empty count becomes 0; only a non-numeric count throws, and that is caught here.
            try {
                if (!binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().isEmpty() &&
                        !binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().equalsIgnoreCase("")) {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(Integer.parseInt(binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString()));
                } else {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(0);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only "y" answers set these flags to true; "n" or no answer leaves whatever value the
            // request already held.
            if (irrigationScheme != null)
                if (irrigationScheme.equalsIgnoreCase("y")) {
                    waterBodyRequest.setDistrictStateIrrigationScheme(true);
                }
            if (areaOfOccupi != null)
                if (areaOfOccupi.equalsIgnoreCase("y")) {
                    waterBodyRequest.setAnyAreaEncroached(true);
                }
            if (amountEncroachment != null)
                if (amountEncroachment.equalsIgnoreCase("y")) {
                    waterBodyRequest.setEncroachmentEstimated(true);
                }
            // Unlike most fields here this parse has no local catch, so an empty visible
            // percentage ends the save in the outer catch.
            if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE) {
                waterBodyRequest.setEstimatedPercentageEncroachmentArea(Integer.parseInt(binding.specificInfo3.edtWbEncroachmentArea.getText().toString()));
            }
            waterBodyRequest.setRemark(binding.layComment.edtComments.getText().toString());
            // The device id from Utility is stored with every save.
            waterBodyRequest.setImeiNumber(Utility.getAndroidDeviceID(this));

            // A GUID is generated on every save but kept only when the request has none, so
            // repeated saves of one entry keep the first GUID.
            String guiID = UUID.randomUUID().toString();
            if (waterBodyRequest.getGuiNumber() == null) {
                waterBodyRequest.setGuiNumber(guiID);
            }
            // App status 2 marks a locally saved entry; the investigator's final submit in
            // addSchemeBtn raises it to 3.
            waterBodyRequest.setAppStatus(2);

            // Both branches store through the same repository call; only a new entry, with
            // schedule id 0, keeps the returned row id in insertedID.
            if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                appRepository.insertWaterBodyData(waterBodyRequest);
                // Both branches close the screen after the toast, so a draft that gets this far
                // ends the screen.
                showToast(getString(R.string.save));

                finish();
            } else {
                insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                showToast(getString(R.string.save));
                finish();
            }
        } catch (Exception e) {
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }
    }


    /**
     * Shared handler for the save, final-submit and upload buttons, told apart by view id.
     * Required fields are checked in form order, and the first gap stops with a toast and focus on
     * that field; once all pass, the request is filled as in saveAsDraftBtn but with unguarded
     * parses. Only NumberFormatException is caught at this level.
     */
    public void addSchemeBtn(View view) {
        try {
            // forRuralUrban is set only by the rgYojnaType listener, so until that group reports a
            // check nothing can be saved here.
            if (forRuralUrban == null) {
                showToast("कृपया ग्रामीण अथवा शहरी चुने");
                return;
            } else if (TextUtils.isEmpty(binding.identityDetail.edtRU.getText())) {
                showToast("कृपया आर/यू दर्ज करें ");
                binding.identityDetail.edtRU.setError("कृपया आर/यू दर्ज करें ");
                binding.identityDetail.edtRU.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.identityDetail.edtKramankNumber.getText())) {
                showToast("कृपया क्र.सं. दर्ज करें ");
                binding.identityDetail.edtKramankNumber.setError("कृपया क्र.सं. दर्ज करें ");
                binding.identityDetail.edtKramankNumber.requestFocus();
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.identityDetail.edtKramankNumber.getY());
                return;
            }
            else if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyName.getText())) {
                showToast("कृपया जल निकाय का नाम दर्ज करें ");
                binding.specificInfo1.edtWaterBodyName.setError("कृपया जल निकाय का नाम दर्ज करें ");

                binding.specificInfo1.edtWaterBodyName.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbBasinSubbasinName.getText())) {
                showToast("कृपया बेसिन और सब बेसिन का नाम दर्ज करें ");
                binding.specificInfo1.edtWbBasinSubbasinName.setError("कृपया बेसिन और सब बेसिन का नाम दर्ज करें ");

                binding.specificInfo1.edtWbBasinSubbasinName.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbBasinCode.getText())) {
                showToast("कृपया बेसिन कोड दर्ज करें ");
                binding.specificInfo1.edtWbBasinCode.setError("कृपया बेसिन कोड दर्ज करें ");

                binding.specificInfo1.edtWbBasinCode.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbSubbasinCode.getText())) {
                showToast("कृपया सब बेसिन कोड दर्ज करें ");
                binding.specificInfo1.edtWbSubbasinCode.setError("कृपया सब बेसिन कोड दर्ज करें ");

                binding.specificInfo1.edtWbSubbasinCode.requestFocus();
                return;
            } else if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")
                    && (wardMaster == null || binding.identityDetail.spWardNo.getSelectedItemPosition() < 1)) {
                // Urban entries need a real ward: position 0 is the placeholder, so any position
                // below 1 fails even when wardMaster is then non-null.
                showToast("कृपया वार्ड नंबर चुने");
                // Focus and the error mark go to the spinner; the error text is set on its
                // selected row, which is a TextView because the adapters use simple_spinner_item.
                binding.identityDetail.spWardNo.setFocusable(true);
                binding.identityDetail.spWardNo.setFocusableInTouchMode(true);
                binding.identityDetail.spWardNo.requestFocus();
                ((TextView) binding.identityDetail.spWardNo.getSelectedView()).setError("कृपया वार्ड नंबर चुने");

                return;
            }
            else if (waterbodyType == null || binding.specificInfo1.spWellType.getSelectedItemPosition() < 1) {
                showToast("कृपया जल निकाय का प्रकार चुने");
                binding.specificInfo1.spWellType.setFocusable(true);
                binding.specificInfo1.spWellType.setFocusableInTouchMode(true);
                binding.specificInfo1.spWellType.requestFocus();
                ((TextView) binding.specificInfo1.spWellType.getSelectedView()).setError("कृपया जल निकाय का प्रकार चुने");

                return;
            } else if (binding.specificInfo1.edtWaterBodyStorageNature.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyStorageNature.getText())) {
                // The storage nature text is required only while it is visible, that is, when the
                // type listener matched the chosen name.
                showToast("कृपया भण्डारण की प्रकृति दर्ज करें ");
                binding.specificInfo1.edtWaterBodyStorageNature.setError("कृपया भण्डारण की प्रकृति दर्ज करें ");

                binding.specificInfo1.edtWaterBodyStorageNature.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.tvWbKhasara.getText())) {
                // Any non-empty khasra text passes, whether it was typed or set through
                // showDialogKhsara.
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");

                binding.specificInfo1.tvWbKhasara.requestFocus();
                return;
            } else if (locatedarea == null || binding.specificInfo1.spWaterBodyArea.getSelectedItemPosition() < 1) {
                // Position 0 is the placeholder, so it counts as no choice even though locatedarea
                // is then non-null.
                showToast("क्षेत्र चुने जिसमे जल निकाय स्थित है");
                binding.specificInfo1.spWaterBodyArea.setFocusable(true);
                binding.specificInfo1.spWaterBodyArea.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodyArea.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodyArea.getSelectedView()).setError("क्षेत्र चुने जिसमे जल निकाय स्थित है");
                return;
            } else if (ownership == null || binding.specificInfo1.spWaterBodySwamitwa.getSelectedItemPosition() < 1) {
                showToast("स्वामित्व चुने");
                binding.specificInfo1.spWaterBodySwamitwa.setFocusable(true);
                binding.specificInfo1.spWaterBodySwamitwa.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodySwamitwa.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodySwamitwa.getSelectedView()).setError("स्वामित्व चुने");

                return;
            } else if (isWaterBodyUses == null) {
                // No use answer yet: the main view scrolls to the radio group's y position,
                // because no error text is set for a radio group here.
                showToast("क्या जल निकाय उपयोग में है? चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.rgWaterBodyUses.getY());
                return;
            } else if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                // In use: all three slots must be non-null, and if any holds id 1 the CCA and IPC
                // fields must be filled. A passing "yes" skips the reason check in the final else.
                if (waterbodyinuse == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse2 == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses2.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses2.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses2.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses2.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse3 == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses3.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses3.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses3.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses3.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyUsesCca.getText())) {
                        showToast("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");
                        binding.specificInfo1.edtWaterBodyUsesCca.setError("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");

                        binding.specificInfo1.edtWaterBodyUsesCca.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyUsesIpc.getText())) {
                        showToast("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");
                        binding.specificInfo1.edtWaterBodyUsesIpc.setError("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");

                        binding.specificInfo1.edtWaterBodyUsesIpc.requestFocus();
                        return;
                    }
                }
            } else if (waterbodynotinuse == null || binding.specificInfo1.spReasonForNoUseWaterBody.getSelectedItemPosition() < 1) {
                // Not in use: a reason other than the placeholder is required.
                showToast("जल निकाय उपयोग नही होनें का कारण बताये ");
                binding.specificInfo1.spReasonForNoUseWaterBody.setFocusable(true);
                binding.specificInfo1.spReasonForNoUseWaterBody.setFocusableInTouchMode(true);
                binding.specificInfo1.spReasonForNoUseWaterBody.requestFocus();
                ((TextView) binding.specificInfo1.spReasonForNoUseWaterBody.getSelectedView()).setError("जल निकाय उपयोग नही होनें का कारण बताये ");

                return;
            }
            // This chain starts afresh after the use checks, so it runs for both answers.
            if (naturewaterbodytype == null || binding.specificInfo1.spWaterBodyNatureType.getSelectedItemPosition() < 1) {
                showToast("प्रकृति के अनुसार जल निकाय का प्रकार चुने");
                binding.specificInfo1.spWaterBodyNatureType.setFocusable(true);
                binding.specificInfo1.spWaterBodyNatureType.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodyNatureType.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodyNatureType.getSelectedView()).setError("प्रकृति के अनुसार जल निकाय का प्रकार चुने");
                return;
            } else if (naturewaterbodytype.getNatureWaterbodyTypeId() == 2
                    && (humanwaterbodytype == null || binding.specificInfo1.spManMadeType.getSelectedItemPosition() < 1)) {
                // Nature id 2 needs a man-made type, matching the listener that shows that spinner
                // for id 2.
                showToast("मानव निर्मित का प्रकार चुने");
                binding.specificInfo1.spManMadeType.setFocusable(true);
                binding.specificInfo1.spManMadeType.setFocusableInTouchMode(true);
                binding.specificInfo1.spManMadeType.requestFocus();
                ((TextView) binding.specificInfo1.spManMadeType.getSelectedView()).setError("मानव निर्मित का प्रकार चुने");

                return;
            } else if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString())) {
                // Construction year and cost follow the visibility set by the nature type
                // listener.
                showToast("कृपया निर्माण का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildYear.setError("कृपया निर्माण का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildYear.requestFocus();
                return;
            } else if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWaterBodyBuildCost.getText())) {
                showToast("कृपया निर्माण मूल लागत दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildCost.setError("कृपया निर्माण मूल लागत दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildCost.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbRenoYear.getText().toString().trim())) {
                // Renovation year and cost are required whatever the renovation answer is.
                showToast("कृपया नवीकरण/मरम्मत का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWbRenoYear.setError("कृपया नवीकरण/मरम्मत का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWbRenoYear.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbRenoCost.getText())) {
                showToast("कृपया नवीकरण/मरम्मत लागत दर्ज करें ");
                binding.specificInfo3.edtWbRenoCost.setError("कृपया नवीकरण/मरम्मत लागत दर्ज करें ");
                binding.specificInfo3.edtWbRenoCost.requestFocus();
                return;
            } else if (isWaterBodyUses.equalsIgnoreCase("yes") && isUnderRenovationRepair) {

                // Scheme fields are required only when the body is in use and under renovation,
                // and the irrigation potentials additionally need a slot with id 1. Example: use
                // "yes", renovation yes, slots 2, 5, 0 asks for the scheme fields but not the
                // potentials.
                if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbSubbasinCode.getText())) {
                    showToast("कृपया योजना का नाम दर्ज करें ");
                    binding.specificInfo3.edtWbSubbasinCode.setError("कृपया योजना का नाम दर्ज करें ");

                    binding.specificInfo3.edtWbSubbasinCode.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString().trim())) {
                    showToast("कृपया योजना के तहत शामिल होने का वर्ष दर्ज करें ");
                    binding.specificInfo3.edtWbSchemeEnrollYear.setError("कृपया योजना के तहत शामिल होने का वर्ष दर्ज करें ");

                    binding.specificInfo3.edtWbSchemeEnrollYear.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbTargetYear.getText().toString().trim())) {
                    showToast("कृपया योजना पूरा होने का लक्षित वर्ष दर्ज करें ");
                    binding.specificInfo3.edtWbTargetYear.setError("कृपया योजना पूरा होने का लक्षित वर्ष दर्ज करें ");

                    binding.specificInfo3.edtWbTargetYear.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbEstimatedCost.getText())) {
                    showToast("कृपया योजना अनुमानित लागत दर्ज करें ");
                    binding.specificInfo3.edtWbEstimatedCost.setError("कृपया योजना अनुमानित लागत दर्ज करें ");

                    binding.specificInfo3.edtWbEstimatedCost.requestFocus();
                    return;
                } else if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    // Both irrigation potential inputs sit in layShowYes, which the use listeners
                    // show for a slot with id 1 while renovation is "yes".
                    if (TextUtils.isEmpty(binding.specificInfo3.edtWbFullIrrigationPotential.getText())) {
                        showToast("कृपया सिचाई क्षमता का लक्ष्य दर्ज करें ");
                        binding.specificInfo3.edtWbFullIrrigationPotential.setError("कृपया सिचाई क्षमता का लक्ष्य दर्ज करें ");

                        binding.specificInfo3.edtWbFullIrrigationPotential.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbIrrigationPotential.getText())) {
                        showToast("कृपया सिचाई क्षमता दर्ज करें ");
                        binding.specificInfo3.edtWbIrrigationPotential.setError("कृपया सिचाई क्षमता दर्ज करें ");

                        binding.specificInfo3.edtWbIrrigationPotential.requestFocus();
                        return;
                    }
                }

            }

            // Measurements and storage choices are required for every entry.
            if (TextUtils.isEmpty(binding.specificInfo3.edtWbAreaSpread.getText())) {
                showToast("कृपया पानी का फैलाव क्षेत्र दर्ज करें ");
                binding.specificInfo3.edtWbAreaSpread.setError("कृपया पानी का फैलाव क्षेत्र दर्ज करें ");

                binding.specificInfo3.edtWbAreaSpread.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbMaximumDepth.getText())) {
                showToast("कृपया अधिकतम गहराई दर्ज करें ");
                binding.specificInfo3.edtWbMaximumDepth.setError("कृपया अधिकतम गहराई दर्ज करें ");

                binding.specificInfo3.edtWbMaximumDepth.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtoriginal.getText())) {
                showToast("कृपया जल निकाय की मूल भण्डारण क्षमता दर्ज करें ");
                binding.specificInfo3.edtoriginal.setError("कृपया जल निकाय की मूल भण्डारण क्षमता दर्ज करें ");

                binding.specificInfo3.edtoriginal.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtpresent.getText())) {
                showToast("कृपया जल निकाय की वर्त्तमान भण्डारण क्षमता दर्ज करें ");
                binding.specificInfo3.edtpresent.setError("कृपया जल निकाय की वर्त्तमान भण्डारण क्षमता दर्ज करें ");

                binding.specificInfo3.edtpresent.requestFocus();
                return;
            } else if (waterstorage == null || binding.specificInfo3.spSwFilledStorage.getSelectedItemPosition() < 1) {
                showToast("भण्डारण  चुने");
                binding.specificInfo3.spSwFilledStorage.setFocusable(true);
                binding.specificInfo3.spSwFilledStorage.setFocusableInTouchMode(true);
                binding.specificInfo3.spSwFilledStorage.requestFocus();
                ((TextView) binding.specificInfo3.spSwFilledStorage.getSelectedView()).setError("भण्डारण  चुने");

                return;
            } else if (storagelist == null || binding.specificInfo3.spWbStorageCondition.getSelectedItemPosition() < 1) {
                showToast("भण्डारण के भरने की स्थिति  चुने");
                binding.specificInfo3.spWbStorageCondition.setFocusable(true);
                binding.specificInfo3.spWbStorageCondition.setFocusableInTouchMode(true);
                binding.specificInfo3.spWbStorageCondition.requestFocus();
                ((TextView) binding.specificInfo3.spWbStorageCondition.getSelectedView()).setError("भण्डारण के भरने की स्थिति  चुने");

                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbNumberCityBenefited.getText())) {
                // Benefit counts are required; "0" is accepted because it is non-empty text.
                showToast("कृपया लाभान्वित शहर/नगर की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbNumberCityBenefited.setError("कृपया लाभान्वित शहर/नगर की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbNumberCityBenefited.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbNumberVillageBenefited.getText())) {
                showToast("कृपया लाभान्वित गांव की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbNumberVillageBenefited.setError("कृपया लाभान्वित गांव की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbNumberVillageBenefited.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbBenefitedPersonCount.getText())) {
                showToast("कृपया सीधे लाभान्वित व्यक्तियों की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbBenefitedPersonCount.setError("कृपया सीधे लाभान्वित व्यक्तियों की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbBenefitedPersonCount.requestFocus();
                return;
            } else if (ownership.getOwnershipCode().equalsIgnoreCase("6") && buildByWUAId == 0) {
                // An ownership whose code is "6" needs one of the three WUA answers, that is, a
                // non-zero buildByWUAId.
                showToast("क्या जल उपयोग संगठन (WUA)का गठन किया गया है चुने");
                return;
            } else if (binding.specificInfo3.wuaLay.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbWaterUseOrganizations.getText())) {
                // The WUA count and covered area are required only while wuaLay is visible, which
                // the WUA "yes" answer controls.
                showToast("कृपया जल निकाय में कुल जल उपयोग संगठनो की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbWaterUseOrganizations.setError("कृपया जल निकाय में कुल जल उपयोग संगठनो की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbWaterUseOrganizations.requestFocus();
                return;
            } else if (binding.specificInfo3.wuaLay.getVisibility() == View.VISIBLE && areaCovered == null) {
                // areaCovered is set by the covered-area spinner listener, and this check applies
                // only while wuaLay is visible.
                showToast("जल उपयोग संगठन द्वारा इस जल निकाय का कवर किया गया क्षेत्र चुने");
                binding.specificInfo3.spWbAreaCovered.setFocusable(true);
                binding.specificInfo3.spWbAreaCovered.setFocusableInTouchMode(true);
                binding.specificInfo3.spWbAreaCovered.requestFocus();
                ((TextView) binding.specificInfo3.spWbAreaCovered.getSelectedView()).setError("जल उपयोग संगठन द्वारा इस जल निकाय का कवर किया गया क्षेत्र चुने");

                return;
            } else if (irrigationScheme == null) {
                // The irrigation-scheme and encroachment questions are plain radio groups, so the
                // view scrolls to them instead of showing error text.
                showToast(" क्या यह जल निकाय, जिला सिचाई योजना(डीआईपी)/राज्य सिचाई योजना(एसआईपी)में शामिल है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbIrrigationScheme.getY());

                return;
            } else if (areaOfOccupi == null) {
                showToast("क्या जल निकाय के किसी क्षेत्र का अतिक्रमण किया गया है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbWbAreaOf.getY());
                return;
            } else if (binding.specificInfo3.rgWbAmountEncroachment.getVisibility() == View.VISIBLE && amountEncroachment == null) {
                // The follow-up answer is required only while its radio group is visible, that is,
                // after a "y" on encroachment.
                showToast("क्या अतिक्रमण की मात्रा का आंकलन किया जा सकता है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbAmountEncroachment.getY());
                return;
            } else if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbEncroachmentArea.getText())) {
                showToast("कृपया अतिक्रमण क्षेत्र का अनुमानित प्रतिशत दर्ज करें ");
                binding.specificInfo3.edtWbEncroachmentArea.setError("कृपया अतिक्रमण क्षेत्र का अनुमानित प्रतिशत दर्ज करें ");

                binding.specificInfo3.edtWbEncroachmentArea.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.layComment.edtComments.getText())) {
                // A remark is required here, unlike in saveAsDraftBtn.
                showToast("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.setError("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.requestFocus();
                return;
            } else {
                // All checks passed: fill the request. The mapping matches saveAsDraftBtn, but
                // these parses have no local catch, so a malformed number ends the method in the
                // outer NumberFormatException catch with nothing stored.
                waterBodyRequest.setStateCode(23);
                //////// District Code ////////
                try {
                    waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                    waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                /////// Water Body Code ////////
                uniqueIdentification.setRU(binding.identityDetail.edtRU.getText().toString());
                uniqueIdentification.setStateCode(23);
                uniqueIdentification.setDistrictCodeLGD(binding.identityDetail.edtDistrict.getText().toString());
                uniqueIdentification.setTehsilCodeLGD(binding.identityDetail.edtTahsilCityBlock.getText().toString());
                uniqueIdentification.setVillageCodeLGD(binding.identityDetail.edtVillageWard.getText().toString());
                // The serial text is parsed here and again for the flat field below; the earlier
                // non-empty check does not ensure digits, so non-numeric text ends the method in
                // the catch.
                uniqueIdentification.setSerialNumber(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));

                waterBodyRequest.setRuWaterBody(binding.identityDetail.edtRU.getText().toString());
                waterBodyRequest.setStateCodeWaterBody(23);
                waterBodyRequest.setDistrictCodeLGDWaterBody(binding.identityDetail.edtDistrict.getText().toString());
                waterBodyRequest.setTehsilCodeLGDWaterBody(binding.identityDetail.edtTahsilCityBlock.getText().toString());
                waterBodyRequest.setVillageCodeLGDWaterBody(binding.identityDetail.edtVillageWard.getText().toString());
                waterBodyRequest.setSerialNumberWaterBody(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));
                List<WaterbodyuniqueidentificationkeylistItem> li = new ArrayList<WaterbodyuniqueidentificationkeylistItem>();
                li.add(uniqueIdentification);
                waterBodyRequest.setWaterbodyuniqueidentificationkeylist(li);
                waterBodyRequest.setWaterbodyName(binding.specificInfo1.edtWaterBodyName.getText().toString());
                waterBodyRequest.setBesinName(binding.specificInfo1.edtWbBasinSubbasinName.getText().toString());
                // Unlike the draft path, a null sub-basin stores an empty name instead of leaving
                // the previous one.
                try {
                    waterBodyRequest.setSubBesinName(subbasinCode.getmBasinCodeIdName());
                } catch (Exception e) {
                    waterBodyRequest.setSubBesinName("");
                    e.printStackTrace();
                }
                // Basin codes come from the text fields that the basin listeners fill; the
                // placeholder writes "0".
                waterBodyRequest.setBesinCode(Integer.parseInt(binding.specificInfo1.edtWbBasinCode.getText().toString()));
                waterBodyRequest.setSubBesinCode(Integer.parseInt(binding.specificInfo1.edtWbSubbasinCode.getText().toString()));
                if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                    waterBodyRequest.setWardCodeLGD(wardMaster.getWardCodeLGD());
                    waterBodyRequest.setLocalBodyCodeLGD(wardMaster.getLocalBodyCodeLGD());
                }

                waterBodyRequest.setWaterbodyTypeId(waterbodyType.getWaterbodyTypeId());
                waterBodyRequest.setNatureofstore(binding.specificInfo1.edtWaterBodyStorageNature.getText().toString());
                waterBodyRequest.setKhastaPlotSurveyNumber(binding.specificInfo1.tvWbKhasara.getText().toString());
                waterBodyRequest.setLocatedAreaId(locatedarea.getLocatedAreaId());
                waterBodyRequest.setOwnershipFarmerName(ownership.getOwnershipName());
                waterBodyRequest.setOwnershipId(ownership.getOwnershipId());
                // Water Body Use
                List<WaterbodyinuseyesItem> waterbodyinuseyesItem = new ArrayList<>();
                waterbodyinuseyesItem.add(new WaterbodyinuseyesItem(isWaterBodyUses));
                // The use string and CCA/IPC follow the same rules as in saveAsDraftBtn.
                if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                    StringBuilder wbUse = new StringBuilder();
                    wbUse.append(waterbodyinuse.getWaterbodyInUseId() + ",");
                    wbUse.append(waterbodyinuse2.getWaterbodyInUseId() + ",");
                    wbUse.append(waterbodyinuse3.getWaterbodyInUseId());
                    waterBodyRequest.setWaterbodyInUseId(wbUse.toString());
                    Log.d("getWaterbodyInUseId", wbUse.toString());
                    waterBodyRequest.setWaterbodyNotInUseId(0);
                // CCA and IPC are parsed only when a slot has id 1; the validation above has
                // already required both fields in that case.
                if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    waterBodyRequest.setCCA(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesCca.getText().toString()));
                    waterBodyRequest.setIPC(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesIpc.getText().toString()));
                } else {
                    waterBodyRequest.setCCA(0.0);
                    waterBodyRequest.setIPC(0.0);
                }
            } else {
                try {
                    // set not in use
                    waterBodyRequest.setWaterbodyInUseId("");
                    waterBodyRequest.setWaterbodyInUseName("");
                    waterBodyRequest.setWaterbodyNotInUseId(waterbodynotinuse.getWaterbodyNotInUseId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            waterBodyRequest.setWaterbodyinuseyes(waterbodyinuseyesItem);
                waterBodyRequest.setNatureWaterbodyTypeId(naturewaterbodytype.getNatureWaterbodyTypeId());
                try {
                    waterBodyRequest.setHumanWaterbodyTypeId(humanwaterbodytype.getHumanWaterbodyTypeId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sections hidden at this point contribute nothing, so values typed there earlier
                // are left out.
                if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setConstructionYear(Integer.parseInt(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString()));
                    waterBodyRequest.setOriginalCost(Double.parseDouble(binding.specificInfo3.edtWaterBodyBuildCost.getText().toString()));
                }
                waterBodyRequest.setRenovationRepairYear(Integer.parseInt(binding.specificInfo3.edtWbRenoYear.getText().toString()));
                waterBodyRequest.setRepairOriginalCost(Double.parseDouble(binding.specificInfo3.edtWbRenoCost.getText().toString()));
                waterBodyRequest.setIsUnderRenovationRepair(isUnderRenovationRepair);
                if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setSchemeName(binding.specificInfo3.edtWbSubbasinCode.getText().toString());
                }
                if (binding.specificInfo3.layShow.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setYearofJoiningUnderScheme(Integer.parseInt(binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString()));
                    waterBodyRequest.setCompletionTargetYear(Integer.parseInt(binding.specificInfo3.edtWbTargetYear.getText().toString()));
                    waterBodyRequest.setEstimatedCost(Double.parseDouble(binding.specificInfo3.edtWbEstimatedCost.getText().toString()));
                }
                if (binding.specificInfo3.layShowYes.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setRevivalIrrigationTarget(Double.parseDouble(binding.specificInfo3.edtWbFullIrrigationPotential.getText().toString()));
                    waterBodyRequest.setIrrigationCapacity(Double.parseDouble(binding.specificInfo3.edtWbIrrigationPotential.getText().toString()));
                }
                waterBodyRequest.setDispersalArea(Double.parseDouble(binding.specificInfo3.edtWbAreaSpread.getText().toString()));
                waterBodyRequest.setWaterbodyMaximumDepth(Double.parseDouble(binding.specificInfo3.edtWbMaximumDepth.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityOriginal(Double.parseDouble(binding.specificInfo3.edtoriginal.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityCurrent(Double.parseDouble(binding.specificInfo3.edtpresent.getText().toString()));
                waterBodyRequest.setWaterStorageId(waterstorage.getWaterStorageId());
                waterBodyRequest.setStorageId(storagelist.getStorageId());
                waterBodyRequest.setBenefitedCity(Integer.parseInt(binding.specificInfo3.edtWbNumberCityBenefited.getText().toString()));
                waterBodyRequest.setBenefitedVillage(Integer.parseInt(binding.specificInfo3.edtWbNumberVillageBenefited.getText().toString()));
                waterBodyRequest.setNumberofpeopledirectlybenefited(Integer.parseInt(binding.specificInfo3.edtWbBenefitedPersonCount.getText().toString()));
                waterBodyRequest.setBuildByWUAId(buildByWUAId);
                waterBodyRequest.setCoveredAreaByWUA(areaCoveredID);
                // An empty WUA count stores 0.
                if (!binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().isEmpty() && !binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().equalsIgnoreCase("")) {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(Integer.parseInt(binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString()));
                } else {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(0);
                }
                if (irrigationScheme != null && irrigationScheme.equalsIgnoreCase("y")) {
                    waterBodyRequest.setDistrictStateIrrigationScheme(true);
                }
                if (areaOfOccupi != null && areaOfOccupi.equalsIgnoreCase("y")) {
                    waterBodyRequest.setAnyAreaEncroached(true);
                }
                if (amountEncroachment != null && amountEncroachment.equalsIgnoreCase("y")) {
                    waterBodyRequest.setEncroachmentEstimated(true);
                }
                if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setEstimatedPercentageEncroachmentArea(Integer.parseInt(binding.specificInfo3.edtWbEncroachmentArea.getText().toString()));
                }
                waterBodyRequest.setRemark(binding.layComment.edtComments.getText().toString());

                waterBodyRequest.setImeiNumber(Utility.getAndroidDeviceID(AddWaterBodySchemeActivity.this));
                String uuid = UUID.randomUUID().toString();

                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(uuid);
                }
                waterBodyRequest.setAppStatus(2);

                // Final submit by an investigator: the request and the status payload both get
                // status 3, the row is stored locally, and only then is the status service called
                // with the request's schedule id. A final-submit tap by any other role matches
                // none of the branches, so nothing is stored.
                if (MiCensusVillageList.roleName.equals("Investigator") && view.getId() == R.id.btnFinalSubmit) {
                    if (wbImagePath != null && !wbImagePath.isEmpty()) {
                        if (!wbImagePath.equalsIgnoreCase("")) {
                        }
                    }

                    // The payload takes the request's schedule id, which is still 0 for an entry
                    // the server has not assigned one.
                    waterBodyStatusUpdate.setAppStatus(3);
                    waterBodyStatusUpdate.setWaterbodyScheduleId(waterBodyRequest.getWaterbodyScheduleId());
                    waterBodyRequest.setAppStatus(3);

                    /*SET INVESTIGATOR DATA*/
                    String invName = "", mobile = "", username = "", invDesignation = "";
                    // Without a registration row the payload goes out without investigator
                    // details.
                    if (dtoRegistration != null) {
                        invName = dtoRegistration.getUsername();
                        mobile = dtoRegistration.getUsermobile();
                        username = dtoRegistration.getUserId();
                        invDesignation = dtoRegistration.getUsertype();
                        waterBodyStatusUpdate.setInvestigatorDesignation(invDesignation);
                        waterBodyStatusUpdate.setInvestigatorMobileNumber(mobile);
                        waterBodyStatusUpdate.setInvestigatorSignature(".");
                        waterBodyStatusUpdate.setInvestigatorName(invName);
                        // The role code comes from the static MiCensusVillageList.roleCode, and
                        // the supervisor fields are sent empty.
                        waterBodyStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                        waterBodyStatusUpdate.setSupervisorDesignation("");
                        waterBodyStatusUpdate.setSupervisorMobileNumber("");
                        waterBodyStatusUpdate.setSupervisorName("");
                        waterBodyStatusUpdate.setSupervisorSignature("");
                        waterBodyStatusUpdate.setUpdateBy(username);
                    }

                    // The payload is logged as JSON via Gson before it is sent.
                    Log.e("-----", "addSchemeBtn: " + new Gson().toJson(waterBodyStatusUpdate));


                    // The local row is written before the network call, so a failed status update
                    // still leaves the status-3 copy stored.
                    appRepository.insertWaterBodyData(waterBodyRequest);
                    miCENSUSUpdateWaterbodyStatus(waterBodyStatusUpdate.getAppStatus(), waterBodyStatusUpdate.getWaterbodyScheduleId());
                } else if (view.getId() == R.id.addSchemeBtn) {
                    // Plain save: stores the request with status 2 and closes; new entries keep
                    // the returned row id in insertedID.
                    if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {

                                }
                            }
                        }
                        appRepository.insertWaterBodyData(waterBodyRequest);
                        showToast(getString(R.string.save));
                        finish();

                    } else {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                        showToast(getString(R.string.save));
                        finish();
                    }
                } else if (view.getId() == R.id.water_body_upload_button) {
                    // Upload button: refreshes the accuracy label, clears the draft flag and
                    // stores the row locally; no network call is made on this path.
                    Log.e("mAccuracy---", "addSchemeBtn: " + MiCensusVillageList.mAccuracy);
                    TextView accuracyTv = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
                    accuracyTv.setText("सटीकता - " + MiCensusVillageList.mAccuracy);
                    float finalAccuracy = MiCensusVillageList.mAccuracy;
                    if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        // Existing rows are also marked not uploaded; new rows keep the request's
                        // own upload flag.
                        waterBodyRequest.setSaveAsDraft(false);
                        waterBodyRequest.setIsUploaded(false);
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        waterBodyRequest.setSaveAsDraft(false);
                        insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                    }
                    showToast(getString(R.string.save));
                    finish();


                }
            }
        } catch (NumberFormatException e) {
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }
    }
    /**
     * Request code shared by the camera launch in selectImage and the check in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 100;

    /**
     * Posts the full request to the insert service behind a progress indicator. On a success with
     * a body it starts the photo upload, updates the local row through insertedID and closes; a
     * 404 or another HTTP error only shows a toast and keeps the screen open.
     */
    public void miCENSUSInsertWaterBody(WaterBodyRequest requestBody) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSInsertWaterbody(requestBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                // A 2xx response with an empty body shows the no-data message and keeps the screen
                // open.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            // A null wbImagePath makes new File throw; the catch skips the upload
                            // but the local update below still runs. The upload name joins khasra,
                            // GUID and file name, for example "12_abc_wb_img.jpg".
                            File imageFile = new File(wbImagePath);
                            uploadSupervisorCropImage(requestBody.getKhastaPlotSurveyNumber() + "_" + requestBody.getGuiNumber() + "_" + imageFile.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, imageFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // insertedID is narrowed to int, so a row id above Integer.MAX_VALUE would
                        // turn into a different value.
                        appRepository.updateWaterBodyRequest(response.body().getData(), MiCensusVillageListAdapter.selectVillageC, (int) insertedID, true, 0);
                        showToast(response.body().getResponseMessage());
                        finish();
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is itself an IOException, so it is tested first to get
                // its own message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    // A cancelled call whose error is not an IOException only prints to standard
                    // output, with no toast.
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Sends the image as a multipart part named "image". synchronized covers only building and
     * enqueueing, because the call itself completes asynchronously.
     */
    private synchronized void uploadSupervisorCropImage(String UniqueCropId, String DistCode, String BhuCode, final File imagepath) {
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            // The arguments go out in this order: the built unique name, the fixed folder text
            // passed as DistCode, the village code passed as BhuCode, then the file part.
            restClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    String uploadReply = null;
                    if (response.body() != null) {
                        uploadReply = response.body();
                        // Only this exact reply text shows the success toast; any other reply or
                        // an empty body does nothing, and a failure is only logged.
                        if (uploadReply.equalsIgnoreCase("File Successfully Uploaded.")) {
                            Toast.makeText(AddWaterBodySchemeActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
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

    /**
     * Sends the request to the update service. On success it marks the local row identified by the
     * request's schedule id and local id, then closes; error handling matches
     * miCENSUSInsertWaterBody.
     */
    public void miCENSUSUpdateWaterbody(WaterBodyRequest requestBody) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSUpdateWaterbody(requestBody).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        appRepository.updateWaterBodyRequest(requestBody.getWaterbodyScheduleId(), MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true, 0);
                        showToast(response.body().getResponseMessage());
                        finish();
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Posts the waterBodyStatusUpdate field rather than anything built from the arguments; the
     * arguments serve only to update the local row after the server confirms.
     */
    public void miCENSUSUpdateWaterbodyStatus(int appStatus, int WaterBoadySchemeId) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSUpdateWaterbodyStatus(waterBodyStatusUpdate).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A 2xx body can still report failure through isResponseStatus; only true
                        // updates the local status and closes, while false shows a failure toast
                        // and leaves the screen open.
                        if (response.body().isResponseStatus()) {
                            appRepository.updateStatusWaterBody(WaterBoadySchemeId, MiCensusVillageListAdapter.selectVillageC, appStatus);
                            showToast(response.body().getResponseMessage());
                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Opens the photo source chooser; the try covers only building and showing it.
     */
    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers taking a photo or cancelling. Taking a photo needs the permission check to pass; the
     * camera receives a FileProvider URI for the target file, while fileUri keeps the plain file
     * path that onActivityResult decodes.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.txt_take_photo),
                getResources().getString(R.string.txt_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(items, (dialog, item) -> {
            // Items are matched by their displayed text, so the two labels have to differ.
            if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                if (UtilityMarshmallowNew.checkPermission(AddWaterBodySchemeActivity.this)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE); // create a file to save the image
                    // The authority is the package name plus ".fileprovider", which has to match
                    // the FileProvider declared for the app or getUriForFile throws.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddWaterBodySchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath())));
                    // Grants the camera app read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Builds a timestamped path under the app's external pictures directory: a timestamped
     * directory name is created first, and the returned image file sits inside it with the same
     * timestamp. Nothing here creates the file itself; the camera app writes it through
     * EXTRA_OUTPUT.
     */
    private File getOutputMediaFile(int type) {
        // The timestamp has one-second resolution, so two captures within the same second share a
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_WATERBODY_IMG" + timeStamp + ".jpg");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }

        // Only MEDIA_TYPE_IMAGE yields a file. Any other type returns null.
        if (type == MEDIA_TYPE_IMAGE) {
            return new File(mediaStorageDir.getPath() + File.separator + "wb_img" + timeStamp + ".jpg");
        } else {
            return null;
        }
    }

    /**
     * Handles only a successful camera result; a cancelled capture changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                // The SDK split does not change the steps: both branches decode, rotate, preview
                // and record the photo the same way.
                if (Build.VERSION.SDK_INT < 24) {
                    try {
                        // inSampleSize 8 decodes at one eighth per side, so a 4000 by 3000 photo
                        // becomes 500 by 375. setImageOrientation then overwrites the original
                        // file with this smaller rotated copy, so the stored photo keeps only the
                        // reduced size.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        // setImageOrientation rewrites the file on disk, and the bitmap it returns
                        // becomes the preview.
                        Glide.with(this)
                                .load(setImageOrientation(fileUri.getPath(), bitmap))
                                .into(binding.layComment.ivUploadImg);

                        try {
                            // The photo path and the current static coordinates are recorded
                            // together, so the saved location is the one known at capture time.
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            waterBodyRequest.setLatitude(MiCensusVillageList.lattitude);
                            waterBodyRequest.setLongitude(MiCensusVillageList.longitude);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (NullPointerException e) {
                        // A null fileUri or a failed decode lands here or in the OutOfMemoryError
                        // catch, and the request keeps its previous photo.
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        Glide.with(this)
                                .load(setImageOrientation(fileUri.getPath(), bitmap))
                                .into(binding.layComment.ivUploadImg);

                        try {
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            waterBodyRequest.setLatitude(MiCensusVillageList.lattitude);
                            waterBodyRequest.setLongitude(MiCensusVillageList.longitude);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Decodes bounds only, to get the longer side, then samples by the longer side divided by
     * thumbnailSize. Example: a 4000-pixel side with size 500 gives 8. A size of 0 throws
     * ArithmeticException, which the catch turns into a null result.
     */
    private Bitmap getThumbnailBitmap(final String path, final int thumbnailSize) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int originalSize = (bounds.outHeight > bounds.outWidth) ? bounds.outHeight : bounds.outWidth;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = originalSize / thumbnailSize;
            bitmap = BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads the EXIF orientation, rotates the decoded bitmap to match and rewrites the file as
     * JPEG quality 80. Bitmap.compress writes no EXIF, so the rewritten file is not rotated a
     * second time later. On an IOException the method returns whatever rotatedBitmap holds at that
     * point: null if reading the EXIF failed.
     */
    private Bitmap setImageOrientation(String imagePath, Bitmap bitmap) {
        ExifInterface exif;
        Bitmap rotatedBitmap = null;
        try {
            exif = new ExifInterface(imagePath);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            float rotationdegress = exifToDegrees(exifOrientation);
            System.out.println(rotationdegress);
            Matrix matrix = new Matrix();

            matrix.postRotate(rotationdegress);
            // old is a copy used only for its width and height, which equal the source bitmap's.
            Bitmap old = Bitmap.createBitmap(bitmap);

            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, old.getWidth(), old.getHeight(), matrix, true);

            // Overwrite the original file with the rotated image
            FileOutputStream out = new FileOutputStream(imagePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    /**
     * Builds a no-title signature dialog with a SignatureView filling the drawing area and a time
     * label; the save button stamps the current time, captures the panel through save and closes
     * the dialog.
     */
    public void signatureDialog(BaseActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = (FrameLayout) dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = (RelativeLayout) dialog.findViewById(R.id.layout_signature);
        final TextView txtDateTime = (TextView) dialog.findViewById(R.id.tv_signature_datetime);
        // The label shows the opening time now and is restamped when saving, so the image carries
        // the save time.
        txtDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);
        // Dynamically generating Layout through java code
        mContent.addView(mSignature, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Button mClear = (Button) dialog.findViewById(R.id.clear);
        Button mGetSign = (Button) dialog.findViewById(R.id.getsign);
        // The output path is fixed when the dialog opens and timestamped to the second. mkdir
        // creates only the last directory level, so a missing parent leaves the directory
        // uncreated.
        String directoryPath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        String imgPath = directoryPath + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
        File file = new File(directoryPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Clear asks the signature view to wipe itself, passing the drawing container.
        mClear.setOnClickListener(view -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });

        // Save enables the drawing caches, stamps the current time into the label so it is drawn
        // into the image, writes to the path fixed above and closes the dialog.
        mGetSign.setOnClickListener(view -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            txtDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, imgPath);
            dialog.dismiss();


        });
        dialog.show();
    }

    /**
     * Renders the drawing view and then the top layout onto one bitmap sized to the top layout,
     * shows it in the investigator signature image, and encodes it as JPEG into signatuBase64 and
     * into the file at StoredPath. A zero width or height makes createBitmap throw before the try.
     */
    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The image view receives the bitmap before anything is drawn; the canvas below draws into
        // this same bitmap object.
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG at quality 100; the same bytes feed both the Base64 string and the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] byteArray = bos.toByteArray();
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            FileOutputStream fos = new FileOutputStream(StoredPath);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Toggles the first section and its plus/minus icon; an INVISIBLE section matches neither
     * branch and is left alone.
     */
    public void showHidePage1(View view) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            binding.showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            binding.showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle for the second section and its icon.
     */
    public void showHidePage2(View view) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            binding.showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));

        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            binding.showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));

        }
    }

    /**
     * Same toggle for the third section and its icon.
     */
    public void showHidePage3(View view) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            binding.showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));

        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            binding.showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));

        }
    }

    /**
     * Same toggle for the comment section and its icon.
     */
    public void showHidePage5(View view) {
        if (binding.layComment.layOutfifth.getVisibility() == View.VISIBLE) {
            binding.layComment.layOutfifth.setVisibility(View.GONE);
            binding.showHidePage5Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.layComment.layOutfifth.getVisibility() == View.GONE) {
            binding.layComment.layOutfifth.setVisibility(View.VISIBLE);
            binding.showHidePage5Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Looks up the popup-based layout's views by id and wires its radio groups to show or hide
     * dependent rows; the select* popup methods write into the views found here.
     */
    private void initViewOLD() {
        //select rural / urban
        villageOrCityTv = findViewById(R.id.villageOrCityTv);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);

        //select date
        dateTv = findViewById(R.id.dateTv);

        //select jalNikayType
        jalNikayType = findViewById(R.id.jalNikayType);

        storageLay = findViewById(R.id.storageLay);
        //area type
        txt_area = findViewById(R.id.txt_area);

        //owner
        ownershipTv = findViewById(R.id.ownershipTv);

        rgUseWaterBody = findViewById(R.id.rgUseWaterBody);

        rgRRRWaterBody = findViewById(R.id.rgRRRWaterBody);

        rgWUAWaterBody = findViewById(R.id.rgWUAWaterBody);

        rgEncroachedAreaWaterBody = findViewById(R.id.rgEncroachedAreaWaterBody);

        rgEstimateEncroachedAreaWaterBody = findViewById(R.id.rgEstimateEncroachedAreaWaterBody);

        //use of water body / reason for no use
        waterBodyUsesTv = findViewById(R.id.waterBodyUsesTv);

        noUseWaterBodyReasonTv = findViewById(R.id.noUseWaterBodyReasonTv);

        layReasonForNoUseWaterBody = findViewById(R.id.layReasonForNoUseWaterBody);
        layUseOfWaterBody = findViewById(R.id.layUseOfWaterBody);
        layUseIrrigationWaterBody = findViewById(R.id.layUseIrrigationWaterBody);

        waterBodyTypeTv = findViewById(R.id.waterBodyTypeTv);
        waterBodyManMadeTypeTv = findViewById(R.id.waterBodyManMadeTypeTv);
        waterBodyManMadeTypeLay = findViewById(R.id.waterBodyManMadeTypeLay);

        laySchemename = findViewById(R.id.laySchemename);


        layWUAWaterBody = findViewById(R.id.layWUAWaterBody);

        layEstimateEncroachedArea = findViewById(R.id.layEstimateEncroachedArea);
        layPercentageEncroachmentWaterBody = findViewById(R.id.layPercentageEncroachmentWaterBody);

        fillStorageTV = findViewById(R.id.fillStorageTV);
        storageStatusTV = findViewById(R.id.storageStatusTV);

        //how much area
        waterBodyWUAAreaTv = findViewById(R.id.waterBodyWUAAreaTv);

        // "Yes" shows the uses row; "no" shows the reason row and also hides the irrigation row.
        rgUseWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesUseWaterBodyRB) {
                layReasonForNoUseWaterBody.setVisibility(View.GONE);
                layUseOfWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noUseWaterBodyRB) {
                layReasonForNoUseWaterBody.setVisibility(View.VISIBLE);
                layUseOfWaterBody.setVisibility(View.GONE);
                layUseIrrigationWaterBody.setVisibility(View.GONE);
            }

        });

        // The scheme name row follows the renovation answer.
        rgRRRWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesRRRWaterBodyRB) {
                laySchemename.setVisibility(View.VISIBLE);
            } else if (i == R.id.noRRRWaterBodyRB) {
                laySchemename.setVisibility(View.GONE);
            }

        });

        // The WUA row follows the WUA answer.
        rgWUAWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesWUAWaterBodyRB) {
                layWUAWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noWUAWaterBodyRB) {
                layWUAWaterBody.setVisibility(View.GONE);
            }

        });

        // Either encroachment answer hides the percentage row; it reappears only through a "yes"
        // in the estimate group below.
        rgEncroachedAreaWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesEncroachedAreaWaterBodyRB) {
                layEstimateEncroachedArea.setVisibility(View.VISIBLE);
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            } else if (i == R.id.noEncroachedAreaWaterBodyRB) {
                layEstimateEncroachedArea.setVisibility(View.GONE);
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            }

        });

        // The percentage row follows the estimate answer.
        rgEstimateEncroachedAreaWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesEstimateEncroachedAreaWaterBodyRB) {
                layPercentageEncroachmentWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noEstimateEncroachedAreaWaterBodyRB) {
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Fills the fixed option lists that the select* popups show. The popups act on positions in
     * these lists, so reordering an entry changes which choice reveals a section.
     */
    private void initOLD() {
        listVillageOrCity = new ArrayList<>();
        listVillageOrCity.add("ग्रामीण");
        listVillageOrCity.add("शहरी");

        listWaterBodyUses = new ArrayList<>();
        listWaterBodyUses.add("सिचाई");
        listWaterBodyUses.add("ओद्योगिक");
        listWaterBodyUses.add("मत्सय पालन");
        listWaterBodyUses.add("घरेलू/पेयजल");
        listWaterBodyUses.add("मनोरंजन");
        listWaterBodyUses.add("धार्मिक");
        listWaterBodyUses.add("भूजल रिचार्ज");
        listWaterBodyUses.add("अन्य");

        listWaterBodyReason = new ArrayList<>();
        listWaterBodyReason.add("सुख गया");
        listWaterBodyReason.add("निर्माण");
        listWaterBodyReason.add("गाद");
        listWaterBodyReason.add("मरम्मत से परे नष्ट");
        listWaterBodyReason.add("लवणता");
        listWaterBodyReason.add("ओद्योगिक अपशिस्ट के कारण");
        listWaterBodyReason.add("अन्य");

        // Area types listed in display order; selectArea only writes the chosen label.
        listAreaType = new ArrayList<>();
        listAreaType.add("डीपीएपी");
        listAreaType.add("जनजातीय");
        listAreaType.add("डीपीपी");
        listAreaType.add("बा\u095d प्रभावित");
        listAreaType.add("नक्सल प्रभावित क्षेत्र ");
        listAreaType.add("अन्य");


        listOwnership = new ArrayList<>();
        listOwnership.add("राज्य डबल्युआरडी/राज्य सिचाई");
        listOwnership.add("सहकारी");
        listOwnership.add("पंचायत");
        listOwnership.add("नगरपालिका प्राधिकरण");
        listOwnership.add("अन्य सहकारी संस्था");
        listOwnership.add("व्यक्तिगत");
        listOwnership.add("व्यक्तियों का समूह");
        listOwnership.add("अन्य निजी निकाय");

        listJalNikayType = new ArrayList<>();
        listJalNikayType.add("तालाब");
        listJalNikayType.add("हौज");
        listJalNikayType.add("झील");
        listJalNikayType.add("जलाशय");
        listJalNikayType.add("जल संरछण योजना/जलरिसाव हौज/चेक डेम");
        listJalNikayType.add("अन्य");

        listWaterBodyNatureType = new ArrayList<>();
        listWaterBodyNatureType.add("प्राकृतिक");
        listWaterBodyNatureType.add("मानव निर्मित (बांध, मेड निर्मित तालाब आदि)");


        listWaterBodyManMadeType = new ArrayList<>();
        listWaterBodyManMadeType.add("मिट्टी का");
        listWaterBodyManMadeType.add("ठोस");
        listWaterBodyManMadeType.add("चिनाई");
        listWaterBodyManMadeType.add("अन्य");

        listWaterBodyFillStorage = new ArrayList<>();
        listWaterBodyFillStorage.add("पूर्ण");
        listWaterBodyFillStorage.add("3/4 तक");
        listWaterBodyFillStorage.add("1/2 तक");
        listWaterBodyFillStorage.add("1/4 तक");
        listWaterBodyFillStorage.add("शून्य /नगण्य भरा हुआ");

        listWaterBodyStorageStatus = new ArrayList<>();
        listWaterBodyStorageStatus.add("हर साल भरा");
        listWaterBodyStorageStatus.add("सामान्य रूप से भरा ");
        listWaterBodyStorageStatus.add("कभी कभार भरा");
        listWaterBodyStorageStatus.add("कभी नहीं भरा");

        listWaterBodyCoveredArea = new ArrayList<>();
        listWaterBodyCoveredArea.add("पूरा");
        listWaterBodyCoveredArea.add("कुछ हिस्सा");

        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    }


    /**
     * Shows listVillageOrCity in a popup under the tapped view and relabels the two labels by
     * position. It needs initOLD and initViewOLD to have run; otherwise the list or the views are
     * null.
     */
    public void selectVillageOrCity(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listVillageOrCity));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            villageOrCityTv.setText(listVillageOrCity.get(position));
            scheduleFor = listVillageOrCity.get(position);
            if (position == 0) {
                tv1.setText(getString(R.string.khand_tahsil));
                tv2.setText(getString(R.string.village_v));
            } else if (position == 1) {
                tv1.setText(getString(R.string.sahar_nagarpalika));
                tv2.setText(getString(R.string.ward_number));
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Position 5, the last entry of listJalNikayType, reveals the storage row; every other
     * position hides it.
     */
    public void selectJalNikayType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listJalNikayType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            jalNikayType.setText(listJalNikayType.get(position));
            if (position == 5) {
                storageLay.setVisibility(View.VISIBLE);
            } else {
                storageLay.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen area label; nothing else changes.
     */
    public void selectArea(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listAreaType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            txt_area.setText(listAreaType.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    /**
     * Writes the chosen ownership label; nothing else changes.
     */
    public void selectOwnership(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listOwnership));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            ownershipTv.setText(listOwnership.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    /**
     * Position 0, the first entry of listWaterBodyUses, reveals the irrigation row; every other
     * position hides it.
     */
    public void selectUseOfWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyUses));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyUsesTv.setText(listWaterBodyUses.get(position));
            if (position == 0) {
                layUseIrrigationWaterBody.setVisibility(View.VISIBLE);
            } else {
                layUseIrrigationWaterBody.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen reason label; nothing else changes.
     */
    public void selectReasonForNoUseWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyReason));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            noUseWaterBodyReasonTv.setText(listWaterBodyReason.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    /**
     * Position 1, the second nature type, reveals the man-made type row; position 0 hides it.
     */
    public void selectWaterBodyNatureType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyNatureType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyTypeTv.setText(listWaterBodyNatureType.get(position));
            if (position == 1) {
                waterBodyManMadeTypeLay.setVisibility(View.VISIBLE);
            } else {
                waterBodyManMadeTypeLay.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen man-made type label.
     */
    public void selectWaterBodyManMadeType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyManMadeType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyManMadeTypeTv.setText(listWaterBodyManMadeType.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen fill level label.
     */
    public void selectFillStorage(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyFillStorage));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            fillStorageTV.setText(listWaterBodyFillStorage.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen storage status label.
     */
    public void selectStorageStatus(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyStorageStatus));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            storageStatusTV.setText(listWaterBodyStorageStatus.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    /**
     * Writes the chosen covered-area label.
     */
    public void selectCoveredAreaWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyCoveredArea));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyWUAAreaTv.setText(listWaterBodyCoveredArea.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }
    public static void showViewForSichaiOption() {

    }

    /**
     * Encodes the bitmap as JPEG quality 80 in Base64.DEFAULT, which inserts line breaks into long
     * output.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Maps the standard EXIF orientation values: 6 gives 90, 3 gives 180 and 8 gives 270. Every
     * other value, including the mirrored ones, gives 0, so no rotation happens.
     */
    public static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        }
        return 0;
    }
}
