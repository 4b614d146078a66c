/*
 * Collects one surface-water scheme record in a data-bound form, checks it and stores it through
 * AppRepository, with optional server calls. onCreate reuses a SurfaceWaterRequest from the "data"
 * extra for edit or view, or starts a new one. initView then wires spinners, radio groups,
 * checkboxes and text watchers, and initData fills the spinners from static lists of other
 * activities and presets the identity fields. Listeners keep each selection in a field;
 * saveAsDraftBtn copies these leniently and addSchemeBtn copies them after strict checks. For some
 * flow types a WaterBodyRequest sharing the scheme's GUI number is saved beside it; otherwise that
 * row is deleted.
 */
package brivotia.revenue.app.micensus;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterSchemeStatusUpdateRequest;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceschemetypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;
import android.text.Editable;
import android.view.View;
import android.widget.RadioGroup;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import android.widget.ArrayAdapter;
import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.utils.DateUtil;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import androidx.core.content.FileProvider;
import java.io.File;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Base64;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.ListPopupWindow;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import brivotia.revenue.app.girdavari.utils.Utility;
import com.google.gson.Gson;
import java.util.UUID;
import brivotia.revenue.app.micensus.dto.SurfacefinancingsourceslistItem;
import android.text.TextUtils;
import android.widget.Toast;
import java.net.SocketTimeoutException;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Activity for recording surface water schemes.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * getOutputMediaFile builds a file only for this type value. For any other value it returns
     * null, which getOutputMediaFileUri would then pass to Uri.fromFile.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Data-binding object for the whole form. onCreate gives it surfaceWaterRequest as its model,
     * and initData hands it each lookup list, so layout expressions read the same objects that the
     * listeners and save methods use.
     */
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    /**
     * The scheme record on screen: either the Parcelable passed as the "data" extra or a new
     * instance. Every save path writes into this one object and passes it to appRepository, so a
     * field that a path does not set keeps its earlier value, such as a value loaded for editing.
     */
    private SurfaceWaterRequest surfaceWaterRequest;
    /**
     * Built only in addSchemeBtn when the final-submit button is the source view, and sent by
     * updateSurfaceWaterStatus. That method reads this field, not a parameter, so the field must
     * be built before the call.
     */
    private SurfaceWaterSchemeStatusUpdateRequest surfaceWaterSchemeStatusUpdateRequest;
    private TextView lessUseTvLabel;
    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img, showHidePage5Img;
    private ScrollView scrollViewMain;
    private Spinner sp_water_distribution_method, sp_reason_of_scheme_use_is_less;
    private EditText edt_scheme_not_in_use_years, edt_agricultural_command_area, edt_name_of_command_area, edt_total_power, edt_machinary_equipment, edt_cost_of_machinery, edtCoverVillages;
    private FrameLayout layout_signature_top;
    private TextView surface_water_flowTypeTv;
    private LinearLayout surface_water_flowTypeLay;
    private LinearLayout surface_elevation_scheme_typeLay;
    private Spinner sp_current_scheme_status, sp_year_establishment_of_scheme, sp_reason_not_in_use_scheme, sp_yojna_owner_type, sp_owner_male_or_female, sp_owner_social_category;
    /**
     * The eight edt_ipu_* and edt_ipc_* fields get this activity as their TextWatcher in initView.
     * Any edit therefore reruns sumIPU and sumIPC, which refresh both total fields and the
     * ipu_/ipc_ doubles.
     */
    private EditText edt_name, edt_ownership_of_owner, edt_rabi_season_hour, edt_rabi_season_day, edt_kharif_season_hour, edt_kharif_season_day, edt_yearly_crop_hour, edt_yearly_crop_day, edt_other_crop_hour, edt_other_crop_day, edt_ipu_rabi, edt_ipu_kharif, edt_ipu_yearly, edt_ipu_other, edt_ipc_rabi, edt_ipc_kharif, edt_ipc_yearly, edt_ipc_other;
    /**
     * Registration row of the signed-in user, read once in initData. When it is null, the creator
     * id, the investigator or supervisor details and the status-update user fields are left unset.
     */
    private RegistrationDto dtoRegistration;
    /**
     * Lookup lists for the spinners. initData takes them by reference from static responses and
     * puts a "please select" item with id 0 at index 0, so a spinner position is also the list
     * index that its listener reads.
     */
    private List<SchemestatuslistItem> schemeStatusList;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private List<CastMasterResponse> castList;
    private List<EnergysourcelistItem> energySourceList;
    private List<SurfaceschemetypelistItem> schemeTypeList;
    private List<SurfaceflowschemelistItem> flowSchemeList;
    private List<SurfaceelevationflowschemelistItem> elevationFlowSchemeList;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<SurfacestoragestatuslistItem> surfacestoragestatuslist;
    private List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelistItems;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private List<OwnershiplistItem> schemeOwnerArray;
    /**
     * Water-body serial numbers pushed by the LiveData observer set up in initView. The field is
     * null until the first emission arrives, and selectJalNikay shows this list in its popup.
     */
    private List<Integer> waterBodyList;
    /**
     * Current spinner choices. A listener stores null when its "please select" row is picked, and
     * the save methods detect a missing choice by catching the exception thrown when they read an
     * id through null.
     */
    private SchemestatuslistItem schemeStatus;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private SchemeusedlesslistItem schemeUsedless;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private CastMasterResponse cast;
    private EnergysourcelistItem energySource;
    private SurfaceschemetypelistItem schemeType;
    private SurfaceflowschemelistItem flowScheme;
    private SurfaceelevationflowschemelistItem elevationFlowScheme;
    private OwnershiplistItem ownerShip;
    private SurfacewaterbodystoragelistItem surfacewaterbodystorage;
    /**
     * Text views for the popup-based pickers. They are bound only by initViewSWOLD, and the
     * matching string lists are filled only by initDataOLD, so the select* popup handlers need
     * both methods to have run.
     */
    private TextView swEstablishYeartv, schemeUseTv, swFinanceBytv, swSchemeOwnertv, swGenderTv, swCastTv, reason_not_in_use_schemeTvlabel, reason_permanent_not_in_use_schemeTvlabel, surface_waterTypeTv, surfaceElevationSchemeTypeTV, tube_wellTvLabel, yearNotUseTvlabel, wellTvlabel, tvSWFullStorage, tvSWStorageStatus;
    private List<String> listSWCast, listSWSchemeOwner, listSWGender, listSWFinanceBy, listSWEstablishYear, listschemeUseTv, listSurfaceWaterElevationSchType, listSurfaceWaterFlowType, listSurfaceWaterType, listSWStorageStatus, listSWFullStorage;
    private TextView tv_serial_no, tv_date, tv_village;
    /**
     * True when a request arrived in the Intent. initData then restores saved values and may lock
     * the form, instead of assigning new serial numbers, today's date and the current user's
     * details.
     */
    private boolean forUpdateOrView;
    private DatabaseHelper dbHelper;
    /**
     * The camera app writes to this file through EXTRA_OUTPUT. onActivityResult decodes from this
     * path, because the returned Intent is not read for image data.
     */
    private Uri fileUri; // file url to store image/video
    /**
     * Path of the current scheme photo: the saved path in edit mode, or the captured file after
     * onActivityResult succeeds.
     */
    private String wbImagePath;
    /**
     * Owner gender code as a string: the gender spinner's position plus one, so position 0 gives
     * "1" and position 2 gives "3". addSchemeBtn refuses the ownership id 5 branch while this is
     * still null.
     */
    private String gender;
    /**
     * Local row id returned by the last insert of a new scheme in this activity.
     * miCENSUSInsertSurfaceWater narrows it to int. It stays 0 if this activity only updated an
     * existing row.
     */
    long insertedID;

    /**
     * Signature dialog and its drawing view. signatureDialog replaces both each time it runs, and
     * save() draws from the layout inside this dialog.
     */
    private Dialog dialog;
    private SignatureView mSignature;
    private EditText edtSchemeNumber;
    private EditText edtSchemeCount;

    private Spinner sp_tube_well_type, sp_well_type, sp_lifting_device;

    /**
     * Repository for local scheme and water-body rows. onCreate fetches it before initView because
     * initView immediately observes the water-body serial list through it.
     */
    private AppRepository appRepository;
    private Spinner sp_SWFullStorage, sp_SWStorageStatus;
    private SurfacestoragestatuslistItem surfacestoragestatus;

    private LinearLayout layForScheme_is_like_project, layForBhuJalRecharge;
    /**
     * Radio states copied into the request on every save, whether or not their sections are
     * visible. They stay false until a radio button is checked.
     */
    private boolean isSchemeIsLikeProject, isGroundWaterRecharge;
    /**
     * Set by the low-usage radio group. It is saved only while laylessuse is visible, and the
     * status spinner shows that section only for status id 1.
     */
    private boolean isSchemeUsedless;

    private LinearLayout noUseSchemelay, permanentUseSchemelay, temporaryUseSchemelay;

    private LinearLayout ll_yojna_owner_name;

    private EditText edt_scheme_cost, edt_design_capacity, edt_scheme_construction;

    private EditText edt_repairs_in_year;
    private Spinner sp_scheme_reason_in_command_area, sp_scheme_permanent_not_in_use_reason;
    /**
     * Changed only by the five checkbox listeners in initView. It therefore counts checkbox
     * events, including the checks that sourceOfFinance makes programmatically in edit mode.
     */
    int countFinanceBy = 0;


    private EditText edtComments;
    private Spinner sp_upgrade_plants_type;
    private MethodusedlistItem mMethodused;
    private UpgradeplantstypelistItem upgradeplantstype;
    private PlanningcommandarealistItem planningcommandarea;

    /**
     * Companion water-body record. It is created here and filled in initData, onActivityResult and
     * the save methods. The save methods write it only for flow scheme ids 1, 2 and 6, and it is
     * linked to the scheme by the same GUI number.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();


    private LinearLayout farmerNameTv;

    /**
     * Season values last parsed by sumIPU and sumIPC, with 0 for a field that does not parse.
     * addSchemeBtn uses the ipc_ sum instead of reading the fields again.
     */
    private double ipu_other, ipu_yearly, ipu_kharif, ipu_rabi, ipc_other, ipc_yearly, ipc_kharif, ipc_rabi;

    /**
     * The one schedule-key object placed in surfaceWaterRequest's schedule list. The list stores
     * this reference, so setSerialNumber in selectJalNikay changes the list entry too. The save
     * methods still rebuild the list around this object.
     */
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    /**
     * Key object for waterBodyRequest's identification list. initData fills it; in edit mode it is
     * filled from waterBodyRequest's own fields.
     */
    WaterbodyuniqueidentificationkeylistItem uniqueIdentificationWB = new WaterbodyuniqueidentificationkeylistItem();

    /**
     * Water distribution methods for sp_water_distribution_method. Like the other lookup lists, it
     * is indexed by spinner position.
     */
    private List<MethodusedlistItem> WaterDistributionMethods;

    private LinearLayout layForSingleFarmer;
    private LinearLayout layForSingleFarmer2;
    private LinearLayout enumratorLay;
    private String[] imagesPath;
    private final int PICK_IMAGE_MULTIPLE = 1;


    /**
     * Base64 text of the JPEG bytes from the last signature save. Only save() sets it, and
     * schemeSupervisorUpdate checks it for null.
     */
    private String signatuBase64;

    /**
     * Sets up the data binding, chooses edit or new mode, then runs initView before initData.
     * appRepository must exist before initView observes it, and the model must be bound before
     * initData fills values from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_surface_water_scheme);
        // A non-null "data" extra selects edit or view mode. The Parcelable itself becomes the
        // model, so a save writes back into the restored object and keeps its existing ids.
        SurfaceWaterRequest surfaceWaterRequest1 = getIntent().getParcelableExtra("data");
        if (surfaceWaterRequest1 != null) {
            forUpdateOrView = true;
            surfaceWaterRequest = surfaceWaterRequest1;
        } else {
            surfaceWaterRequest = new SurfaceWaterRequest();
        }

        // Binds the request to the layout before initView and initData run, so the bound views
        // show the loaded values from the start.
        binding.setModel(surfaceWaterRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.surface_water_scheme));
        appRepository = AppRepository.getInstance(getApplication());
        // setDisplayOptions with DISPLAY_SHOW_CUSTOM replaces the bar's display flags. The custom
        // toolbar layout set next carries the title and the accuracy value read from
        // MiCensusVillageList.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title)).setText(getString(R.string.surface_water_scheme));
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc)).setText("सटीकता - " + MiCensusVillageList.mAccuracy);


        // initView must run first: it attaches the spinner and checkbox listeners, so the adapters
        // and the programmatic checks made in initData trigger them.
        initView();
        initData();


    }


    /**
     * Looks up views, attaches the form's listeners and hides the conditional sections. It does
     * not read surfaceWaterRequest; initData fills values later, and those values can reveal
     * sections through these listeners.
     */
    private void initView() {
        // In the shared comment layout, the signature and supervisor-comment parts are hidden and
        // the photo upload part is shown. viewOnlyUI hides the photo part again when the form is
        // locked.
        binding.layComment.llSignatureLay.setVisibility(View.GONE);
        binding.layComment.edtSupervisorComments.setVisibility(View.GONE);
        binding.layComment.llPhotoUploadLay.setVisibility(View.VISIBLE);
        scrollViewMain = findViewById(R.id.scrollViewMain);
        findViewById(R.id.layForSurfaceWater).setVisibility(View.VISIBLE);
        showHidePage1Img = findViewById(R.id.showHidePage1Img);
        showHidePage2Img = findViewById(R.id.showHidePage2Img);
        showHidePage3Img = findViewById(R.id.showHidePage3Img);
        showHidePage4Img = findViewById(R.id.showHidePage4Img);
        showHidePage5Img = findViewById(R.id.showHidePage5Img);
        enumratorLay = findViewById(R.id.investigatorLay);
        ll_yojna_owner_name = findViewById(R.id.ll_yojna_owner_name);
        layForSingleFarmer = findViewById(R.id.layForSingleFarmer);
        layForSingleFarmer2 = findViewById(R.id.layForSingleFarmer2);
        layForScheme_is_like_project = findViewById(R.id.layForScheme_is_like_project);
        layForBhuJalRecharge = findViewById(R.id.layForBhuJalRecharge);
        RadioGroup radioYojnaType = findViewById(R.id.rg_yojna_type);
        RadioGroup radioYesNo = findViewById(R.id.rg_yes_no);
        RadioGroup radioGroundWaterRecharge = findViewById(R.id.rg_ground_water_recharge);
        RadioGroup radioSchemeUseLess = findViewById(R.id.rg_scheme_use_is_less_yes_no);
        tv_date = findViewById(R.id.tv_date);
        tv_village = findViewById(R.id.tv_village);
        wellTvlabel = findViewById(R.id.wellTvlabel);
        tube_wellTvLabel = findViewById(R.id.tube_wellTvLabel);
        lessUseTvLabel = findViewById(R.id.lessUseTvLabel);
        reason_permanent_not_in_use_schemeTvlabel = findViewById(R.id.reason_permanent_not_in_use_schemeTvlabel);
        reason_not_in_use_schemeTvlabel = findViewById(R.id.reason_not_in_use_schemeTvlabel);
        yearNotUseTvlabel = findViewById(R.id.yearNotUseTvlabel);
        sp_well_type = findViewById(R.id.sp_well_type);
        sp_tube_well_type = findViewById(R.id.sp_tube_well_type);
        sp_yojna_owner_type = findViewById(R.id.sp_yojna_owner_type);
        sp_owner_social_category = findViewById(R.id.sp_owner_social_category);
        sp_current_scheme_status = findViewById(R.id.sp_current_scheme_status);
        sp_year_establishment_of_scheme = findViewById(R.id.sp_year_establishment_of_scheme);
        sp_owner_male_or_female = findViewById(R.id.sp_owner_male_or_female);
        sp_reason_of_scheme_use_is_less = findViewById(R.id.sp_reason_of_scheme_use_is_less);
        sp_reason_not_in_use_scheme = findViewById(R.id.sp_reason_not_in_use_scheme);
        sp_scheme_permanent_not_in_use_reason = findViewById(R.id.sp_scheme_permanent_not_in_use_reason);
        sp_water_distribution_method = findViewById(R.id.sp_water_distribution_method);
        sp_lifting_device = findViewById(R.id.sp_lifting_device);
        sp_upgrade_plants_type = findViewById(R.id.sp_upgrade_plants_type);
        sp_scheme_reason_in_command_area = findViewById(R.id.sp_scheme_reason_in_command_area);
        sp_SWFullStorage = findViewById(R.id.sp_SWFullStorage);
        sp_SWStorageStatus = findViewById(R.id.sp_SWStorageStatus);
        tv_serial_no = findViewById(R.id.tv_serial_no);
        edt_name = findViewById(R.id.edt_name);
        edt_ownership_of_owner = findViewById(R.id.edt_ownership_of_owner);
        edt_scheme_cost = findViewById(R.id.edt_scheme_cost);
        edt_cost_of_machinery = findViewById(R.id.edt_cost_of_machinery);
        edt_repairs_in_year = findViewById(R.id.edt_repairs_in_year);
        edt_scheme_construction = findViewById(R.id.edt_scheme_construction);
        edt_machinary_equipment = findViewById(R.id.edt_machinary_equipment);
        edt_machinary_equipment = findViewById(R.id.edt_machinary_equipment);
        edt_scheme_not_in_use_years = findViewById(R.id.edt_scheme_not_in_use_years);
        edt_total_power = findViewById(R.id.edt_total_power);
        edt_kharif_season_day = findViewById(R.id.edt_kharif_season_day);
        edt_rabi_season_day = findViewById(R.id.edt_rabi_season_day);
        edt_yearly_crop_day = findViewById(R.id.edt_yearly_crop_day);
        edt_other_crop_day = findViewById(R.id.edt_other_crop_day);
        edt_kharif_season_hour = findViewById(R.id.edt_kharif_season_hour);
        edt_rabi_season_hour = findViewById(R.id.edt_rabi_season_hour);
        edt_yearly_crop_hour = findViewById(R.id.edt_yearly_crop_hour);
        edt_other_crop_hour = findViewById(R.id.edt_other_crop_hour);
        edt_name_of_command_area = findViewById(R.id.edt_name_of_command_area);
        edt_agricultural_command_area = findViewById(R.id.edt_agricultural_command_area);
        edt_ipc_kharif = findViewById(R.id.edt_ipc_kharif);
        edt_ipc_rabi = findViewById(R.id.edt_ipc_rabi);
        edt_ipc_yearly = findViewById(R.id.edt_ipc_yearly);
        edt_ipc_other = findViewById(R.id.edt_ipc_other);
        // This activity's own TextWatcher methods handle these fields. Each character change
        // recomputes both the IPC and the IPU totals.
        edt_ipc_kharif.addTextChangedListener(this);
        edt_ipc_rabi.addTextChangedListener(this);
        edt_ipc_yearly.addTextChangedListener(this);
        edt_ipc_other.addTextChangedListener(this);

        edt_ipu_kharif = findViewById(R.id.edt_ipu_kharif);
        edt_ipu_rabi = findViewById(R.id.edt_ipu_rabi);
        edt_ipu_yearly = findViewById(R.id.edt_ipu_yearly);
        edt_ipu_other = findViewById(R.id.edt_ipu_other);
        edt_ipu_kharif.addTextChangedListener(this);
        edt_ipu_rabi.addTextChangedListener(this);
        edt_ipu_yearly.addTextChangedListener(this);
        edt_ipu_other.addTextChangedListener(this);

        edtCoverVillages = findViewById(R.id.edtCoverVillages);
        edt_design_capacity = findViewById(R.id.edt_design_capacity);
        // The observer is tied to this activity's lifecycle. Each emission replaces waterBodyList
        // with the emitted list; the list is not copied.
        appRepository.getWaterBodyListSerialNo().observe(AddSurfaceWaterSchemeActivity.this, items -> {
            waterBodyList = items;
        });
        edtSchemeCount = findViewById(R.id.edtSchemeCount);
        edtSchemeNumber = findViewById(R.id.edtSchemeNumber);
        edtComments = findViewById(R.id.edtComments);
        // The optional sections start hidden. The save methods read some fields only while their
        // section is visible, so these start states decide what a blank form saves.
        layForBhuJalRecharge.setVisibility(View.GONE);
        layForScheme_is_like_project.setVisibility(View.GONE);
        reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.GONE);
        reason_not_in_use_schemeTvlabel.setVisibility(View.GONE);
        yearNotUseTvlabel.setVisibility(View.GONE);
        edt_scheme_not_in_use_years.setVisibility(View.GONE);
        sp_reason_not_in_use_scheme.setVisibility(View.GONE);
        sp_scheme_permanent_not_in_use_reason.setVisibility(View.GONE);
        ll_yojna_owner_name.setVisibility(View.GONE);
        layForSingleFarmer.setVisibility(View.GONE);
        layForSingleFarmer2.setVisibility(View.GONE);

        // At most two finance sources may be checked; a third one is unchecked again,
        // which fires the listener and decrements the counter back.
        binding.specificInfo1.cbLoanFromBank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }

            // Example: with bank and government checked the count is 2. Checking personal savings
            // makes it 3, so the toast shows and the box is unchecked again.
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbLoanFromBank.setChecked(false);
            }
        });
        // Same rule as the bank checkbox. In edit mode sourceOfFinance checks boxes through
        // setChecked, so restored sources are counted by these listeners too.
        binding.specificInfo1.cbGovFinancing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbGovFinancing.setChecked(false);
            }
        });
        binding.specificInfo1.cbPersonalSavings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbPersonalSavings.setChecked(false);
            }
        });
        binding.specificInfo1.cbMoneyLender.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbMoneyLender.setChecked(false);
            }
        });
        binding.specificInfo1.cbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbOther.setChecked(false);
            }
        });


        // The scheme type is taken by list position: well uses index 0 and tube well uses index 1
        // of schemeTypeList, so that list's order matters. If the list is not loaded yet,
        // the exception is printed and schemeType keeps its old value.
        radioYojnaType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_well:
                    // Choosing well hides the lifting-device, human/animal and pump sections. The
                    // save methods then skip upgrade type, energy source, horsepower, and pump
                    // days and hours.
                    wellTvlabel.setVisibility(View.VISIBLE);
                    sp_well_type.setVisibility(View.VISIBLE);
                    binding.specificInfo3.liftingDeviceTypeLay.setVisibility(View.GONE);
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.GONE);
                    binding.specificInfo3.layPumpday.setVisibility(View.GONE);
                    binding.specificInfo3.layPumphour.setVisibility(View.GONE);
                    tube_wellTvLabel.setVisibility(View.GONE);
                    sp_tube_well_type.setVisibility(View.GONE);
                    try {
                        schemeType = schemeTypeList.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_tube_well:
                    // Choosing tube well shows the lifting-device and human/animal sections. The
                    // pump day and hour sections appear only once edtTotalPower gets text while
                    // the lifting device id is not 4.
                    tube_wellTvLabel.setVisibility(View.VISIBLE);
                    sp_tube_well_type.setVisibility(View.VISIBLE);
                    binding.specificInfo3.liftingDeviceTypeLay.setVisibility(View.VISIBLE);
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.VISIBLE);
                    wellTvlabel.setVisibility(View.GONE);
                    sp_well_type.setVisibility(View.GONE);
                    try {
                        // Runs in order: if get(1) succeeds but surfaceWaterRequest is still null,
                        // schemeType is updated but the scheme type id is not stored on the
                        // request.
                        schemeType = schemeTypeList.get(1);
                        surfaceWaterRequest.setSchemeTypeId(schemeType.getSchemeTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });

        // Flow scheme spinner. Picking "please select" clears flowScheme but leaves layForHogTalab
        // as it was; a real choice sets that layout's visibility.
        sp_well_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if ((flowSchemeList.get(position)).getFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        flowScheme = null;
                    } else {
                        flowScheme = flowSchemeList.get(position);

                        // Flow scheme ids 1, 2 and 3 show the storage section; for example, id 2
                        // shows it and id 5 hides it. The save methods read design capacity and
                        // the storage choices only while that section is visible.
                        if (flowScheme.getFlowSchemeId() == 1 || flowScheme.getFlowSchemeId() == 2 || flowScheme.getFlowSchemeId() == 3) {
                            binding.specificInfo4.layForHogTalab.setVisibility(View.VISIBLE);
                        } else {
                            binding.specificInfo4.layForHogTalab.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Elevation scheme spinner. It drives the same layForHogTalab layout as the flow spinner,
        // so whichever of the two reports a real selection last decides that layout's visibility.
        sp_tube_well_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Wrapped in try/catch so that a selection event arriving before
                    // elevationFlowSchemeList is filled is printed and ignored, not fatal.
                    if (elevationFlowSchemeList.get(position).getElevationFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        elevationFlowScheme = null;
                    } else {
                        elevationFlowScheme = elevationFlowSchemeList.get(position);
                        // Among elevation schemes, only id 4 shows the storage section.
                        if (elevationFlowScheme.getElevationFlowSchemeId() == 4) {
                            binding.specificInfo4.layForHogTalab.setVisibility(View.VISIBLE);
                        } else {
                            binding.specificInfo4.layForHogTalab.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Owner spinner. It reads schemeOwnerArray by position without a try/catch, so that list
        // must be the same one given to this spinner's adapter in initData.
        sp_yojna_owner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (schemeOwnerArray.get(position).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    ownerShip = null;
                } else {
                    ownerShip = schemeOwnerArray.get(position);
                    // Ownership id 5 shows the owner-name and both layForSingleFarmer sections.
                    // The save methods fill farmer name, land ownership, category, gender and
                    // finance sources only for id 5, and blank them for other ids.
                    if (ownerShip.getOwnershipId() == 5) {
                        ll_yojna_owner_name.setVisibility(View.VISIBLE);
                        layForSingleFarmer.setVisibility(View.VISIBLE);
                        layForSingleFarmer2.setVisibility(View.VISIBLE);
                    } else {
                        ll_yojna_owner_name.setVisibility(View.GONE);
                        layForSingleFarmer.setVisibility(View.GONE);
                        layForSingleFarmer2.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Social category spinner backed by castList from GroundWaterSchemeActivity. cast stays
        // null until a real category is chosen.
        sp_owner_social_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (castList.get(position).getCategoryName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    cast = null;
                } else {
                    cast = castList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getResources().getStringArray(R.array.owner_male_or_female_array);

        // Gender spinner. This class gives it no lookup list, so every position, including 0, is
        // stored as a code and none is treated as empty.
        sp_owner_male_or_female.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    gender = String.valueOf(position + 1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Establishment year spinner. addSchemeBtn rejects the form while schemeEstablishmentYear
        // is null.
        sp_year_establishment_of_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (schemeEstablishmentYearList.get(position).getSchemeEstablishmentYearName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeEstablishmentYear = null;
                } else {
                    schemeEstablishmentYear = schemeEstablishmentYearList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Status spinner. A real choice first hides the status-dependent views and then shows only
        // those for the new status, so switching from status 2 to 3 swaps the reason spinner.
        // "please select" leaves the views unchanged.
        sp_current_scheme_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (schemeStatusList.get(position).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatus = null;
                } else {
                    schemeStatus = schemeStatusList.get(position);
                    reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                    reason_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                    yearNotUseTvlabel.setVisibility(View.GONE);
                    edt_scheme_not_in_use_years.setVisibility(View.GONE);
                    sp_reason_not_in_use_scheme.setVisibility(View.GONE);
                    sp_scheme_permanent_not_in_use_reason.setVisibility(View.GONE);
                    binding.specificInfo4.laylessuse.setVisibility(View.GONE);
                    // Status id 1 shows the low-usage question. The save methods record
                    // isSchemeUsedless only while that section is visible.
                    if (schemeStatus.getSchemeStatusId() == 1) {
                        binding.specificInfo4.laylessuse.setVisibility(View.VISIBLE);
                    }

                    // Ids 2 and 3 both ask for the years not in use. Id 2 adds the temporary
                    // reason spinner and id 3 the permanent one, matching the branches in the save
                    // methods.
                    if (schemeStatus.getSchemeStatusId() == 2) {
                        reason_not_in_use_schemeTvlabel.setVisibility(View.VISIBLE);
                        sp_reason_not_in_use_scheme.setVisibility(View.VISIBLE);
                        yearNotUseTvlabel.setVisibility(View.VISIBLE);
                        edt_scheme_not_in_use_years.setVisibility(View.VISIBLE);
                    } else if (schemeStatus.getSchemeStatusId() == 3) {
                        yearNotUseTvlabel.setVisibility(View.VISIBLE);
                        edt_scheme_not_in_use_years.setVisibility(View.VISIBLE);
                        sp_scheme_permanent_not_in_use_reason.setVisibility(View.VISIBLE);
                        reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Temporary reason spinner. Its choice is read only when the saved status id is 2.
        sp_reason_not_in_use_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (temporarilyNotUsingSchemeList.get(position).getTemporarilyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    temporarilyNotUsingScheme = null;
                } else {
                    temporarilyNotUsingScheme = temporarilyNotUsingSchemeList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Permanent reason spinner. Its choice is read only when the saved status id is 3.
        sp_scheme_permanent_not_in_use_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (permanentlyNotUsingSchemeList.get(position).getPermanentlyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    permanentlyNotUsingScheme = null;
                } else {
                    permanentlyNotUsingScheme = permanentlyNotUsingSchemeList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Distribution method spinner. addSchemeBtn requires a choice whatever the scheme type.
        sp_water_distribution_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (WaterDistributionMethods.get(position).getMethodUsedName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    mMethodused = null;
                } else {
                    mMethodused = WaterDistributionMethods.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Lifting device spinner, backed by upgradePlantsTypelist. Id 4 hides the human/animal
        // section, so horsepower is then neither checked nor saved; other ids show it.
        sp_lifting_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (upgradePlantsTypelist.get(position).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradeplantstype = null;
                } else {
                    upgradeplantstype = upgradePlantsTypelist.get(position);
                    if (upgradeplantstype.getUpgradePlantsTypeId() == 4) {
                        binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.GONE);
                    } else {
                        binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Shows the pump day and hour sections while the horsepower text is non-empty and the
        // lifting device id is not 4. With no lifting device chosen, reading the null
        // upgradeplantstype throws, the catch prints it, and the sections keep their state.
        binding.specificInfo3.edtTotalPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (upgradeplantstype.getUpgradePlantsTypeId() != 4 && !s.toString().isEmpty()) {
                        binding.specificInfo3.layPumphour.setVisibility(View.VISIBLE);
                        binding.specificInfo3.layPumpday.setVisibility(View.VISIBLE);
                    } else {
                        binding.specificInfo3.layPumpday.setVisibility(View.GONE);
                        binding.specificInfo3.layPumphour.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This spinner lists energySourceList and sets energySource. Energy source id 5 hides the
        // human/animal section. It shares that layout with the lifting device spinner, so the
        // later of the two selections decides its visibility.
        sp_upgrade_plants_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (energySourceList.get(position).getEnergySourceName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    energySource = null;
                } else {
                    energySource = energySourceList.get(position);
                    if (energySource.getEnergySourceId() == 5) {
                        binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.GONE);
                    } else {
                        binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Command-area reason spinner. Its choice is read only while the command-area section is
        // visible, which the yes/no radio group controls.
        sp_scheme_reason_in_command_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (planningCommandAreaList.get(position).getPlanningCommandAreaName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    planningcommandarea = null;
                } else {
                    planningcommandarea = planningCommandAreaList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Low-usage reason spinner. Its choice is read only when laylessuse is visible and
        // isSchemeUsedless is true.
        sp_reason_of_scheme_use_is_less.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (schemeUsedLessList.get(position).getSchemeUsedlessName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeUsedless = null;
                } else {
                    schemeUsedless = schemeUsedLessList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Full-storage spinner. Its choice is saved only while layForHogTalab is visible, and the
        // same id is also copied to waterBodyRequest as its water storage id.
        sp_SWFullStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (surfacewaterbodystoragelistItems.get(position).getWaterbodyStorageName().
                            equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        surfacewaterbodystorage = null;
                    } else {
                        surfacewaterbodystorage = surfacewaterbodystoragelistItems.get(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Storage-status spinner. Like the full-storage spinner, its id goes to both requests, and
        // only while layForHogTalab is visible.
        sp_SWStorageStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (surfacestoragestatuslist.get(position).getStorageStatusName().
                            equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        surfacestoragestatus = null;
                    } else {
                        surfacestoragestatus = surfacestoragestatuslist.get(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Yes shows the command-area section, whose name and reason addSchemeBtn then requires. No
        // hides it, and the request then gets commandArea false.
        radioYesNo.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    layForScheme_is_like_project.setVisibility(View.VISIBLE);
                    isSchemeIsLikeProject = true;
                    break;
                case R.id.rb_no:
                    layForScheme_is_like_project.setVisibility(View.GONE);
                    isSchemeIsLikeProject = false;
                    break;
            }
        });

        // This answer works the other way round: "no" shows the irrigation capacity and usage
        // section and "yes" hides it. The IPC and IPU values are therefore saved only for a "no"
        // answer.
        radioGroundWaterRecharge.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_ground_water_recharge_no:
                    isGroundWaterRecharge = false;
                    layForBhuJalRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_ground_water_recharge_yes:
                    isGroundWaterRecharge = true;
                    layForBhuJalRecharge.setVisibility(View.GONE);
                    break;
            }
        });

        // Yes shows the low-usage reason spinner. No hides it, and the save methods then skip the
        // reason.
        radioSchemeUseLess.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_scheme_use_less_no:
                    isSchemeUsedless = false;
                    lessUseTvLabel.setVisibility(View.GONE);
                    sp_reason_of_scheme_use_is_less.setVisibility(View.GONE);
                    break;
                case R.id.rb_scheme_use_less_yes:
                    isSchemeUsedless = true;
                    lessUseTvLabel.setVisibility(View.VISIBLE);
                    sp_reason_of_scheme_use_is_less.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Finds the selected village in the shared mapping list by LG code and stores its index in
        // the adapter's static villageItemPosition, which initData reads for the finalisation
        // check. With duplicate codes the last match wins; with no match the old index stays.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().
                    equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }

    /**
     * Fills the lookup spinners, then branches on forUpdateOrView. Edit mode restores identity
     * keys, date, photo, finance sources and role-based locking from the request. New mode assigns
     * serial numbers, today's date, location codes and the current user's details to both
     * requests.
     */
    private void initData() {
        dbHelper = DatabaseHelper.getInstance(this);
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();

        try {
            // The header texts come from the village picked in MiCensusVillageListAdapter. If that
            // static item is null, the exception is printed and the headers keep the text the
            // layout gave them.
            binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
            binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
            binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lookup lists come from the static response loaded by SurfaceWaterSchemeActivity. If
        // that response is null, none of the spinners in this block gets an adapter and the lists
        // their listeners read stay null.
        if (SurfaceWaterSchemeActivity.serfaceWaterResponse != null) {
            schemeTypeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceschemetypelist();

            // Each list below follows one pattern: take the shared list, build a "please select"
            // item with id 0, and insert it at index 0 unless index 0 already holds that text. The
            // check matters because the static list is changed in place and may still be in memory
            // from an earlier visit.
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceflowschemelist() != null) {
                flowSchemeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceflowschemelist();
                //Creating PleaseSelect for all Spinners

                SurfaceflowschemelistItem item = new SurfaceflowschemelistItem();
                item.setFlowSchemeId(0);
                item.setFlowSchemeName(getString(R.string.txt_please_select));

                // get(0) is read before inserting, so the server list must hold at least one item.
                if (!flowSchemeList.get(0).getFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    flowSchemeList.add(0, item);
                }
                binding.setSwbflowschemelist(flowSchemeList);

            }

            // ArrayAdapter displays each item's toString(), so the DTO's toString decides the
            // spinner text. The adapter receives flowSchemeList even when the response list was
            // null, in which case the field keeps its earlier value.
            ArrayAdapter<SurfaceflowschemelistItem> adapter = new ArrayAdapter<SurfaceflowschemelistItem>(this, android.R.layout.simple_spinner_item, flowSchemeList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_well_type.setAdapter(adapter);


            //Tube Well Type
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceelevationflowschemelist() != null) {
                // Same placeholder pattern for the elevation list that sp_tube_well_type reads.
                // Elevation id 4 is the entry that later shows the storage section.
                elevationFlowSchemeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceelevationflowschemelist();

                //Creating PleaseSelect for all Spinners

                SurfaceelevationflowschemelistItem item = new SurfaceelevationflowschemelistItem();
                item.setElevationFlowSchemeId(0);
                item.setElevationFlowSchemeName(getString(R.string.txt_please_select));

                if (!elevationFlowSchemeList.get(0).getElevationFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    elevationFlowSchemeList.add(0, item);
                }

                binding.setSwbElevationFlowlist(elevationFlowSchemeList);
            }

            ArrayAdapter<SurfaceelevationflowschemelistItem> adapter1 = new ArrayAdapter<SurfaceelevationflowschemelistItem>(this, android.R.layout.simple_spinner_item, elevationFlowSchemeList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_tube_well_type.setAdapter(adapter1);


            //Scheme Owned By
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getOwnershiplist() != null) {
                // Ownership list. After the placeholder is added, ownership id 5 is the entry that
                // opens the single-farmer fields.
                schemeOwnerArray = SurfaceWaterSchemeActivity.serfaceWaterResponse.getOwnershiplist();

                //Creating PleaseSelect for all Spinners

                OwnershiplistItem item = new OwnershiplistItem();
                item.setOwnershipId(0);
                item.setOwnershipName(getString(R.string.txt_please_select));

                if (!schemeOwnerArray.get(0).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeOwnerArray.add(0, item);
                }


            }

            // Binding and adapter are set outside the null check, so when the response has no
            // ownership list both receive schemeOwnerArray's current value.
            binding.setOwnerShipList(schemeOwnerArray);
            ArrayAdapter<OwnershiplistItem> adapter2 = new ArrayAdapter<OwnershiplistItem>(this, android.R.layout.simple_spinner_item, schemeOwnerArray);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_yojna_owner_type.setAdapter(adapter2);

            //Scheme establishment year
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemeestablishmentyearlist() != null) {
                // Establishment years, with the same placeholder pattern. addSchemeBtn requires a
                // non-placeholder choice from this list.
                schemeEstablishmentYearList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemeestablishmentyearlist();

                //Creating PleaseSelect for all Spinners

                SchemeestablishmentyearlistItem item = new SchemeestablishmentyearlistItem();
                item.setSchemeEstablishmentYearId(0);
                item.setSchemeEstablishmentYearName(getString(R.string.txt_please_select));

                if (!schemeEstablishmentYearList.get(0).getSchemeEstablishmentYearName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeEstablishmentYearList.add(0, item);
                }

            }
            binding.setSchemeEstablishmentYearList(schemeEstablishmentYearList);
            ArrayAdapter<SchemeestablishmentyearlistItem> adapter3 = new ArrayAdapter<SchemeestablishmentyearlistItem>(this, android.R.layout.simple_spinner_item, schemeEstablishmentYearList);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_year_establishment_of_scheme.setAdapter(adapter3);

            //Current Status of Scheme in Village

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemestatuslist() != null) {
                // Status list. Ids 1, 2 and 3 drive which sections the status listener shows.
                schemeStatusList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemestatuslist();

                //Creating PleaseSelect for all Spinners

                SchemestatuslistItem item = new SchemestatuslistItem();
                item.setSchemeStatusId(0);
                item.setSchemeStatusName(getString(R.string.txt_please_select));

                if (!schemeStatusList.get(0).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatusList.add(0, item);
                }
            }
            binding.setSchemestatusList(schemeStatusList);
            ArrayAdapter<SchemestatuslistItem> adapter4 = new ArrayAdapter<SchemestatuslistItem>(this, android.R.layout.simple_spinner_item, schemeStatusList);
            adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_current_scheme_status.setAdapter(adapter4);

            //Temporarilynotusingschemelist

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getTemporarilynotusingschemelist() != null) {
                // Temporary reasons, read only for status 2.
                temporarilyNotUsingSchemeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getTemporarilynotusingschemelist();

                //Creating PleaseSelect for all Spinners

                TemporarilynotusingschemelistItem item = new TemporarilynotusingschemelistItem();
                item.setTemporarilyNotUsingSchemeId(0);
                item.setTemporarilyNotUsingSchemeName(getString(R.string.txt_please_select));

                if (!temporarilyNotUsingSchemeList.get(0).getTemporarilyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    temporarilyNotUsingSchemeList.add(0, item);
                }

            }

            binding.setTemporarilyNotUseList(temporarilyNotUsingSchemeList);
            ArrayAdapter<TemporarilynotusingschemelistItem> adapter5 = new ArrayAdapter<TemporarilynotusingschemelistItem>(this, android.R.layout.simple_spinner_item, temporarilyNotUsingSchemeList);
            adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_reason_not_in_use_scheme.setAdapter(adapter5);

            //PermanentlyNotUsingSchemelist

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getPermanentlynotusingschemelist() != null) {
                // Permanent reasons, read only for status 3.
                permanentlyNotUsingSchemeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getPermanentlynotusingschemelist();

                //Creating PleaseSelect for all Spinners

                PermanentlynotusingschemelistItem item = new PermanentlynotusingschemelistItem();
                item.setPermanentlyNotUsingSchemeId(0);
                item.setPermanentlyNotUsingSchemeName(getString(R.string.txt_please_select));

                if (!permanentlyNotUsingSchemeList.get(0).getPermanentlyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    permanentlyNotUsingSchemeList.add(0, item);
                }
            }
            binding.setPermanentlyNotUseList(permanentlyNotUsingSchemeList);
            ArrayAdapter<PermanentlynotusingschemelistItem> adapter6 = new ArrayAdapter<PermanentlynotusingschemelistItem>(this, android.R.layout.simple_spinner_item, permanentlyNotUsingSchemeList);
            adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_scheme_permanent_not_in_use_reason.setAdapter(adapter6);

            //methodusedlist
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getMethodusedlist() != null) {
                // Distribution methods, kept in WaterDistributionMethods and read by
                // sp_water_distribution_method's listener.
                WaterDistributionMethods = SurfaceWaterSchemeActivity.serfaceWaterResponse.getMethodusedlist();

                //Creating PleaseSelect for all Spinners

                MethodusedlistItem item = new MethodusedlistItem();
                item.setMethodUsedId(0);
                item.setMethodUsedName(getString(R.string.txt_please_select));

                if (!WaterDistributionMethods.get(0).getMethodUsedName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    WaterDistributionMethods.add(0, item);
                }

            }
            binding.setMethodusedList(WaterDistributionMethods);
            ArrayAdapter<MethodusedlistItem> adapter7 = new ArrayAdapter<MethodusedlistItem>(this, android.R.layout.simple_spinner_item, WaterDistributionMethods);
            adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_water_distribution_method.setAdapter(adapter7);

            //UpgradePlantstypelist

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getUpgradeplantstypelist() != null) {
                // Lifting device types for sp_lifting_device. Id 4 among them hides the
                // human/animal and pump sections.
                upgradePlantsTypelist = SurfaceWaterSchemeActivity.serfaceWaterResponse.getUpgradeplantstypelist();

                //Creating PleaseSelect for all Spinners

                UpgradeplantstypelistItem item = new UpgradeplantstypelistItem();
                item.setUpgradePlantsTypeId(0);
                item.setUpgradePlantsTypeName(getString(R.string.txt_please_select));

                if (!upgradePlantsTypelist.get(0).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradePlantsTypelist.add(0, item);
                }

            }
            binding.setUpgradePlantsTypelist(upgradePlantsTypelist);
            ArrayAdapter<UpgradeplantstypelistItem> adapter8 = new ArrayAdapter<UpgradeplantstypelistItem>(this, android.R.layout.simple_spinner_item, upgradePlantsTypelist);
            adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_lifting_device.setAdapter(adapter8);


            //Energysourcelist
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getEnergysourcelist() != null) {
                // Energy sources, adapted onto sp_upgrade_plants_type. Id 5 among them hides the
                // human/animal section.
                energySourceList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getEnergysourcelist();

                //Creating PleaseSelect for all Spinners

                EnergysourcelistItem item = new EnergysourcelistItem();
                item.setEnergySourceId(0);
                item.setEnergySourceName(getString(R.string.txt_please_select));

                if (!energySourceList.get(0).getEnergySourceName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    energySourceList.add(0, item);
                }

            }
            binding.setEnergysourcelist(energySourceList);
            ArrayAdapter<EnergysourcelistItem> adapter9 = new ArrayAdapter<EnergysourcelistItem>(this, android.R.layout.simple_spinner_item, energySourceList);
            adapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_upgrade_plants_type.setAdapter(adapter9);

            //Planningcommandarealist

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getPlanningcommandarealist() != null) {
                // Command-area reasons, required only when the command-area section is visible.
                planningCommandAreaList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getPlanningcommandarealist();

                //Creating PleaseSelect for all Spinners

                PlanningcommandarealistItem item = new PlanningcommandarealistItem();
                item.setPlanningCommandAreaId(0);
                item.setPlanningCommandAreaName(getString(R.string.txt_please_select));

                if (!planningCommandAreaList.get(0).getPlanningCommandAreaName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    planningCommandAreaList.add(0, item);
                }

            }
            binding.setPlanningcommandarealist(planningCommandAreaList);
            ArrayAdapter<PlanningcommandarealistItem> adapter10 = new ArrayAdapter<PlanningcommandarealistItem>(this, android.R.layout.simple_spinner_item, planningCommandAreaList);
            adapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_scheme_reason_in_command_area.setAdapter(adapter10);


            //Schemeusedlesslist
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemeusedlesslist() != null) {
                // Low-usage reasons, bound through binding.setList and read only for a yes answer.
                schemeUsedLessList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemeusedlesslist();

                //Creating PleaseSelect for all Spinners

                SchemeusedlesslistItem item = new SchemeusedlesslistItem();
                item.setSchemeUsedlessId(0);
                item.setSchemeUsedlessName(getString(R.string.txt_please_select));

                if (!schemeUsedLessList.get(0).getSchemeUsedlessName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeUsedLessList.add(0, item);
                }

            }
            binding.setList(schemeUsedLessList);
            ArrayAdapter<SchemeusedlesslistItem> adapter11 = new ArrayAdapter<SchemeusedlesslistItem>(this, android.R.layout.simple_spinner_item, schemeUsedLessList);
            adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_reason_of_scheme_use_is_less.setAdapter(adapter11);

            //SWB Full Storage
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfacewaterbodystoragelist() != null) {
                // The two storage lists get their binding and adapter only inside their null
                // checks, unlike the lists above. When a list is null, its spinner has no adapter
                // and nothing to select.
                surfacewaterbodystoragelistItems = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfacewaterbodystoragelist();

                //Creating PleaseSelect for all Spinners

                SurfacewaterbodystoragelistItem item = new SurfacewaterbodystoragelistItem();
                item.setWaterbodyStorageId(0);
                item.setWaterbodyStorageName(getString(R.string.txt_please_select));

                if (!surfacewaterbodystoragelistItems.get(0).getWaterbodyStorageName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    surfacewaterbodystoragelistItems.add(0, item);
                }

                binding.setSwbStoragelist(surfacewaterbodystoragelistItems);
                ArrayAdapter<SurfacewaterbodystoragelistItem> adapter12 = new ArrayAdapter<SurfacewaterbodystoragelistItem>(this, android.R.layout.simple_spinner_item, surfacewaterbodystoragelistItems);
                adapter12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_SWFullStorage.setAdapter(adapter12);
            }

            //SWB Storage Status of SWB on present time
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfacestoragestatuslist() != null) {
                surfacestoragestatuslist = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfacestoragestatuslist();

                //Creating PleaseSelect for all Spinners

                SurfacestoragestatuslistItem item = new SurfacestoragestatuslistItem();
                item.setStorageStatusId(0);
                item.setStorageStatusName(getString(R.string.txt_please_select));

                if (!surfacestoragestatuslist.get(0).getStorageStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    surfacestoragestatuslist.add(0, item);
                }

                binding.setSwbStorageStatuslist(surfacestoragestatuslist);
                ArrayAdapter<SurfacestoragestatuslistItem> adapter12 = new ArrayAdapter<SurfacestoragestatuslistItem>(this, android.R.layout.simple_spinner_item, surfacestoragestatuslist);
                adapter12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_SWStorageStatus.setAdapter(adapter12);
            }

        }

        // Social categories come from GroundWaterSchemeActivity's static list and follow the same
        // placeholder pattern. Without that list, sp_owner_social_category gets no adapter and
        // cast stays null.
        if (GroundWaterSchemeActivity.castMasterResponseList != null) {
            castList = GroundWaterSchemeActivity.castMasterResponseList;

            //Creating PleaseSelect for all Spinners

            CastMasterResponse item = new CastMasterResponse();
            item.setCategoryId(0);
            item.setCategoryName(getString(R.string.txt_please_select));

            if (!castList.get(0).getCategoryName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                castList.add(0, item);
            }

            binding.setCastMasterList(castList);
            ArrayAdapter<CastMasterResponse> adapter = new ArrayAdapter<CastMasterResponse>(this, android.R.layout.simple_spinner_item, castList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_owner_social_category.setAdapter(adapter);

        }

        if (forUpdateOrView) {
            // Applies the horsepower watcher's rule to loaded values. For example, lifting device
            // 2 with horsepower 5.0 shows both pump sections, while horsepower 0 leaves them
            // hidden.
            if (surfaceWaterRequest.getUpgradePlantsTypeId() != 4 && surfaceWaterRequest.getTotalHorsepower() != 0) {
                binding.specificInfo3.layPumpday.setVisibility(View.VISIBLE);
                binding.specificInfo3.layPumphour.setVisibility(View.VISIBLE);
            }
            // Baseline key for an existing record. It is overwritten below when the request
            // carries its own schedule list.
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            uniqueIdentification.setSerialNumber(surfaceWaterRequest.getSerialNumber());

            // Final submit is hidden in edit mode. An investigator gets the save button unless the
            // village or the record is finalised, and a supervisor gets no buttons and a locked
            // form.
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                // The village counts as finalised when its mapping row's flag equals "True"
                // ignoring case, or when it is marked for finalisation only. A record whose
                // invIsFinalised is 1 is locked as well. villageItemPosition comes from the loop
                // at the end of initView.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || surfaceWaterRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true);
                }
            }
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);
                viewOnlyUI(true);

            }
            // Remarks and investigator details are shown from the stored request, not from the
            // current user's registration.
            binding.layComment.edtComments.setText(surfaceWaterRequest.getRemark());
            binding.layComment.edtInvestigatorName.setText(surfaceWaterRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(surfaceWaterRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(surfaceWaterRequest.getInvestigatorMobileNumber());
            // The saved photo path is kept in wbImagePath and shown through Glide.
            wbImagePath = surfaceWaterRequest.getSurfaceWaterBodyImage();
            Glide.with(this).load(wbImagePath).into(binding.layComment.ivUploadImg);
            // The stored date is parsed with DateUtil.FORMAT_DD_MM_YYYY first and, on
            // ParseException, with DateUtil.FORMAT_YYYY_MM_DD. If both fail, date stays null and
            // that null is passed to changeLocalDateFormat.
            Date date = null;
            String dateString = surfaceWaterRequest.getScheduleDate().trim();
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                date = dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                dateFormat = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = dateFormat.parse(dateString);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }

            }
            tv_date.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));

            binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
            // A stored schedule list takes priority. Its first item supplies the key fields for
            // uniqueIdentification and the water-body key fields of the request; items after the
            // first are ignored.
            if (surfaceWaterRequest.getSurfacewaterbodyschedulelist() != null && !surfaceWaterRequest.getSurfacewaterbodyschedulelist().isEmpty()) {
                SurfacewaterbodyschedulelistItem item = (surfaceWaterRequest.getSurfacewaterbodyschedulelist().get(0));
                uniqueIdentification.setRU(item.getRU());
                uniqueIdentification.setStateCode(item.getStateCode());
                uniqueIdentification.setDistrictCodeLGD(item.getDistrictCodeLGD());
                uniqueIdentification.setTehsilCodeLGD(item.getTehsilCodeLGD());
                uniqueIdentification.setVillageCodeLGD(item.getVillageCodeLGD());
                uniqueIdentification.setSerialNumber(item.getSerialNumber());
                surfaceWaterRequest.setRuWaterBody(item.getRU());
                surfaceWaterRequest.setStateCodeWaterBody(item.getStateCode());
                surfaceWaterRequest.setDistrictCodeLGDWaterBody(item.getDistrictCodeLGD());
                surfaceWaterRequest.setTehsilCodeLGDWaterBody(item.getTehsilCodeLGD());
                surfaceWaterRequest.setVillageCodeLGDWaterBody(item.getVillageCodeLGD());
                surfaceWaterRequest.setSerialNumberWaterBody(item.getSerialNumber());


            } else if (surfaceWaterRequest.getSurfacewaterbodyschedulelist() == null) {
                List<SurfacewaterbodyschedulelistItem> scheduleList = new ArrayList<>();
                uniqueIdentification.setRU(surfaceWaterRequest.getRuWaterBody());
                uniqueIdentification.setStateCode(surfaceWaterRequest.getStateCodeWaterBody());
                uniqueIdentification.setDistrictCodeLGD(surfaceWaterRequest.getDistrictCodeLGDWaterBody());
                uniqueIdentification.setTehsilCodeLGD(surfaceWaterRequest.getTehsilCodeLGDWaterBody());
                uniqueIdentification.setVillageCodeLGD(surfaceWaterRequest.getVillageCodeLGDWaterBody());
                uniqueIdentification.setSerialNumber(surfaceWaterRequest.getSerialNumberWaterBody());
                scheduleList.add(uniqueIdentification);
                surfaceWaterRequest.setSurfacewaterbodyschedulelist(scheduleList);

            }

            // Concatenating with "" turns the stored number of villages into text for the field.
            binding.specificInfo4.edtCoverVillages.setText("" + surfaceWaterRequest.getNumberofVillagesCovered());
            binding.specificInfo1.tvWbKhasara.setText(surfaceWaterRequest.getKhasraNumber());
            // Selection is by stored id used as a position. Because the placeholder sits at 0,
            // stored id n selects position n, which matches the right item only while the server
            // ids run 1, 2, 3 in list order.
            binding.specificInfo4.spSWFullStorage.setSelection((surfaceWaterRequest.getWaterbodyStorageId()));
            binding.specificInfo4.spSWStorageStatus.setSelection((surfaceWaterRequest.getStorageStatusId()));

            // No key field of waterBodyRequest is filled in this branch before being copied here,
            // so the key holds the values of the instance created by the field initializer. The
            // khasra number is the only scheme value passed on to it.
            List<WaterbodyuniqueidentificationkeylistItem> waterUniqueIdentificationList = new ArrayList<>();
            uniqueIdentificationWB.setRU(waterBodyRequest.getRuWaterBody());
            uniqueIdentificationWB.setStateCode(waterBodyRequest.getStateCodeWaterBody());
            uniqueIdentificationWB.setDistrictCodeLGD(waterBodyRequest.getDistrictCodeLGDWaterBody());
            uniqueIdentificationWB.setTehsilCodeLGD(waterBodyRequest.getTehsilCodeLGDWaterBody());
            uniqueIdentificationWB.setVillageCodeLGD(waterBodyRequest.getVillageCodeLGDWaterBody());
            uniqueIdentificationWB.setSerialNumber(waterBodyRequest.getSerialNumberWaterBody());
            waterUniqueIdentificationList.add(uniqueIdentificationWB);
            waterBodyRequest.setWaterbodyuniqueidentificationkeylist(waterUniqueIdentificationList);
            waterBodyRequest.setKhastaPlotSurveyNumber(surfaceWaterRequest.getKhasraNumber());
            // The two stored finance texts are turned back into checked boxes. A null source
            // throws on trim and is printed, so one missing source does not stop the other.
            try {
                sourceOfFinance(surfaceWaterRequest.getFinancingSources1().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                sourceOfFinance(surfaceWaterRequest.getFinancingSources2().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // New record: its serial is one past SurfaceWaterSchemeActivity.lastId; for example,
            // lastId 7 gives serial 8.
            surfaceWaterRequest.setSerialNumber((SurfaceWaterSchemeActivity.lastId) + 1);

            surfaceWaterRequest.setStateCode(23);
            // Today's date is stored as yyyy-MM-dd in English digits, then parsed back with the
            // same fallback as in edit mode to show it in tv_date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String currentTime = dateFormat.format(Calendar.getInstance().getTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-YYYY", Locale.ENGLISH);

            surfaceWaterRequest.setScheduleDate(currentTime);
            Date date = null;
            String dateString = surfaceWaterRequest.getScheduleDate().trim();
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                date = dateFormat2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                dateFormat2 = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = dateFormat2.parse(dateString);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }

            }
            tv_date.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));

            binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
            // Village, district and tehsil codes come from the village selected in
            // MiCensusVillageListAdapter. Only NumberFormatException is caught around the code
            // lookups.
            surfaceWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            try {
                surfaceWaterRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                surfaceWaterRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            //For Adding into waterbody schedule
            waterBodyRequest.setSerialNumber((AddWaterBodySchemeActivity.lastId) + 1);
            // waterBodyRequest has just received AddWaterBodySchemeActivity.lastId + 1 as its
            // serial, so the two records draw serials from separate counters. It gets the same
            // date and location codes as the scheme.
            waterBodyRequest.setStateCode(23);
            waterBodyRequest.setScheduleDate(currentTime);
            waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            try {
                waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Village type "1" gives type id 1 and RU "R"; "2" gives type id 2 and "U". Any other
            // value sets neither.
            if (MiCensusVillageListAdapter.selectVillageItem != null) {
                if (MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("1")) {
                    waterBodyRequest.setTypeId(1);
                    uniqueIdentification.setRU("R");
                    waterBodyRequest.setRuWaterBody("R");
                    surfaceWaterRequest.setRuWaterBody("R");
                } else if (MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("2")) {
                    waterBodyRequest.setTypeId(2);
                    uniqueIdentification.setRU("U");
                    waterBodyRequest.setRuWaterBody("U");
                    surfaceWaterRequest.setRuWaterBody("U");
                }
            }


            // The scheme's own type id comes from the adapter's static type string, not from
            // selectVillageItem. A value other than "1" or "2" leaves it unset.
            if (MiCensusVillageListAdapter.type.equalsIgnoreCase("1")) {
                surfaceWaterRequest.setTypeId(1);
            } else {
                if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                    surfaceWaterRequest.setTypeId(2);
                }
            }


            // The schedule key takes the water-body serial, not the scheme serial, so it points at
            // the companion water-body record.
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            try {
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            // The list holds the uniqueIdentification object itself, so later key changes reach it
            // without rebuilding the list.
            List<SurfacewaterbodyschedulelistItem> scheduleList = new ArrayList<>();
            scheduleList.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(scheduleList);


            //Water body unique Identity
            uniqueIdentificationWB.setRU("R");
            uniqueIdentificationWB.setStateCode(23);
            uniqueIdentificationWB.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            uniqueIdentificationWB.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            uniqueIdentificationWB.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            // This runs after the type check above, so the request's water-body RU ends as "R" for
            // either village type, while uniqueIdentification and waterBodyRequest keep the
            // type-based value.
            surfaceWaterRequest.setRuWaterBody("R");
            surfaceWaterRequest.setStateCodeWaterBody(23);
            surfaceWaterRequest.setDistrictCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            surfaceWaterRequest.setTehsilCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            surfaceWaterRequest.setVillageCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageC);
            surfaceWaterRequest.setSerialNumberWaterBody(surfaceWaterRequest.getSerialNumberWaterBody());

            // The water-body record's own key mirrors its location codes and uses its own serial
            // as the key serial.
            waterBodyRequest.setStateCodeWaterBody(23);
            waterBodyRequest.setDistrictCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            waterBodyRequest.setTehsilCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            waterBodyRequest.setVillageCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageC);
            waterBodyRequest.setSerialNumberWaterBody(waterBodyRequest.getSerialNumber());

            // The signed-in user's id becomes createdBy. The role decides whether investigator or
            // supervisor details are filled on both requests and shown in the comment section's
            // text fields.
            if (dtoRegistration != null) {
                String userName = dtoRegistration.getUsername();
                String mobile = dtoRegistration.getUsermobile();
                String userid = dtoRegistration.getUserId();
                String userType = dtoRegistration.getUsertype();
                surfaceWaterRequest.setCreatedBy(userid);

                if (MiCensusVillageList.roleName.equals("Investigator")) {
                    surfaceWaterRequest.setInvestigatorDesignation(userType);
                    surfaceWaterRequest.setInvestigatorMobileNumber(mobile);
                    surfaceWaterRequest.setInvestigatorSignature(".");
                    surfaceWaterRequest.setInvestigatorName(userName);

                    waterBodyRequest.setInvestigatorDesignation(userType);
                    waterBodyRequest.setInvestigatorMobileNumber(mobile);
                    waterBodyRequest.setInvestigatorSignature(".");
                    waterBodyRequest.setInvestigatorName(userName);

                    binding.layComment.edtInvestigatorMobileNo.setText(mobile);
                    binding.layComment.edtInvestigatorDesignation.setText(userType);
                    binding.layComment.edtInvestigatorName.setText(userName);

                } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
                    // A supervisor who opens a new record gets the form locked at once through
                    // viewOnlyUI.
                    surfaceWaterRequest.setSupervisorDesignation(userType);
                    surfaceWaterRequest.setSupervisorMobileNumber(mobile);
                    surfaceWaterRequest.setSupervisorName(userName);
                    surfaceWaterRequest.setSupervisorSignature(".");

                    waterBodyRequest.setSupervisorDesignation(userType);
                    waterBodyRequest.setSupervisorMobileNumber(mobile);
                    waterBodyRequest.setSupervisorName(userName);
                    waterBodyRequest.setSupervisorSignature(".");

                    binding.layComment.edtSupervisorMobileNo.setText(mobile);
                    binding.layComment.edtSupervisorDesignation.setText(userType);
                    binding.layComment.edtSupervisorName.setText(userName);
                    viewOnlyUI(true);
                }
            }
        }
    }

    /**
     * Maps a stored finance text back to its checkbox by exact match, and an unmatched text
     * changes nothing. The save methods store checkbox labels through getText(), so a label must
     * equal one of these texts for the round trip to restore it. Each setChecked fires the
     * counting listener.
     */
    private void sourceOfFinance(String financingSource) {
        switch (financingSource) {
            case "निजी बचत":
                binding.specificInfo1.cbPersonalSavings.setChecked(true);
                break;
            case "सरकारी वित्तपोषण":
                binding.specificInfo1.cbGovFinancing.setChecked(true);
                break;
            case "बैंक से ऋण":
                binding.specificInfo1.cbLoanFromBank.setChecked(true);
                break;
            case "साहूकार":
                binding.specificInfo1.cbMoneyLender.setChecked(true);
                break;
            case "अन्य":
                binding.specificInfo1.cbOther.setChecked(true);
                break;
        }
    }

    /**
     * Locks the form for viewing. It hides the save and upload controls and the photo section,
     * disables the spinners, and makes text fields non-editable by clearing their input type,
     * focus and clicks. Passing false does nothing, and nothing here re-enables fields.
     */
    private void viewOnlyUI(boolean viewOnly) {
        if (viewOnly) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            if (surfaceWaterRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            }
            // Disabled spinners keep their selection but ignore touches, so the restored choices
            // stay on screen.
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spTubeWellType.setEnabled(false);
            binding.specificInfo1.spYojnaOwnerType.setEnabled(false);
            binding.specificInfo1.spOwnerSocialCategory.setEnabled(false);
            binding.specificInfo1.spOwnerMaleOrFemale.setEnabled(false);
            binding.specificInfo1.spYearEstablishmentOfScheme.setEnabled(false);
            binding.specificInfo1.tvWbKhasara.setEnabled(false);

            binding.specificInfo3.spCurrentSchemeStatus.setEnabled(false);
            binding.specificInfo3.spSchemePermanentNotInUseReason.setEnabled(false);
            binding.specificInfo3.spWaterDistributionMethod.setEnabled(false);
            binding.specificInfo3.spLiftingDevice.setEnabled(false);
            binding.specificInfo3.spUpgradePlantsType.setEnabled(false);
            binding.specificInfo3.spSchemeReasonInCommandArea.setEnabled(false);

            binding.specificInfo4.spReasonOfSchemeUseIsLess.setEnabled(false);
            binding.specificInfo4.spSWFullStorage.setEnabled(false);
            binding.specificInfo4.spSWStorageStatus.setEnabled(false);


            // TYPE_NULL keeps the soft keyboard away, and turning off focusable and clickable
            // stops editing, so the bound text stays as loaded.
            binding.specificInfo1.edtName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtName.setFocusable(false);
            binding.specificInfo1.edtName.setClickable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setFocusable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setClickable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtOwnershipOfOwner.setFocusable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setClickable(false);
            binding.specificInfo1.edtSchemeCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtSchemeCost.setFocusable(false);
            binding.specificInfo1.edtSchemeCost.setClickable(false);
            binding.specificInfo1.edtCostOfMachinery.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtCostOfMachinery.setFocusable(false);
            binding.specificInfo1.edtCostOfMachinery.setClickable(false);
            binding.specificInfo1.edtRepairsInYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtRepairsInYear.setFocusable(false);
            binding.specificInfo1.edtRepairsInYear.setClickable(false);
            binding.specificInfo1.edtSchemeConstruction.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtSchemeConstruction.setFocusable(false);
            binding.specificInfo1.edtSchemeConstruction.setClickable(false);
            binding.specificInfo1.edtMachinaryEquipment.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtMachinaryEquipment.setFocusable(false);
            binding.specificInfo1.edtMachinaryEquipment.setClickable(false);

            binding.specificInfo3.edtSchemeNotInUseYears.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtSchemeNotInUseYears.setFocusable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setClickable(false);
            binding.specificInfo3.edtTotalPower.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtTotalPower.setFocusable(false);
            binding.specificInfo3.edtTotalPower.setClickable(false);
            binding.specificInfo3.edtKharifSeasonDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtKharifSeasonDay.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonDay.setClickable(false);
            binding.specificInfo3.edtRabiSeasonDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtRabiSeasonDay.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonDay.setClickable(false);
            binding.specificInfo3.edtYearlyCropDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtYearlyCropDay.setFocusable(false);
            binding.specificInfo3.edtYearlyCropDay.setClickable(false);
            binding.specificInfo3.edtOtherCropDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtOtherCropDay.setFocusable(false);
            binding.specificInfo3.edtOtherCropDay.setClickable(false);
            binding.specificInfo3.edtKharifSeasonHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtKharifSeasonHour.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtRabiSeasonHour.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtYearlyCropHour.setFocusable(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtOtherCropHour.setFocusable(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);

            binding.specificInfo3.edtNameOfCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtAgriculturalCommandArea.setFocusable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setClickable(false);
            binding.specificInfo4.edtIpcKharif.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcKharif.setFocusable(false);
            binding.specificInfo4.edtIpcKharif.setClickable(false);
            binding.specificInfo4.edtIpcRabi.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcRabi.setFocusable(false);
            binding.specificInfo4.edtIpcRabi.setClickable(false);
            binding.specificInfo4.edtIpcYearly.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcYearly.setFocusable(false);
            binding.specificInfo4.edtIpcYearly.setClickable(false);
            binding.specificInfo4.edtCoverVillages.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtCoverVillages.setFocusable(false);
            binding.specificInfo4.edtCoverVillages.setClickable(false);
            binding.specificInfo4.edtDesignCapacity.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtDesignCapacity.setFocusable(false);
            binding.specificInfo4.edtDesignCapacity.setClickable(false);
            binding.specificInfo4.edtSchemeCount.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtSchemeCount.setFocusable(false);
            binding.specificInfo4.edtSchemeCount.setClickable(false);
            binding.specificInfo4.edtSchemeNumber.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtSchemeNumber.setFocusable(false);
            binding.specificInfo4.edtSchemeNumber.setClickable(false);
            binding.specificInfo4.edtIpcOther.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcOther.setFocusable(false);
            binding.specificInfo4.edtIpcOther.setClickable(false);
            binding.specificInfo4.edtIpcTotal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcTotal.setFocusable(false);
            binding.specificInfo4.edtIpcTotal.setClickable(false);
            binding.specificInfo4.edtIpuKharif.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuKharif.setFocusable(false);
            binding.specificInfo4.edtIpuKharif.setClickable(false);
            binding.specificInfo4.edtIpuRabi.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuRabi.setFocusable(false);
            binding.specificInfo4.edtIpuRabi.setClickable(false);
            binding.specificInfo4.edtIpuYearly.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuYearly.setFocusable(false);
            binding.specificInfo4.edtIpuYearly.setClickable(false);
            binding.specificInfo4.edtIpuOther.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuOther.setFocusable(false);
            binding.specificInfo4.edtIpuOther.setClickable(false);
            binding.specificInfo4.edtIpuTotal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuTotal.setFocusable(false);
            binding.specificInfo4.edtIpuTotal.setClickable(false);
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

            // Radio buttons are made non-clickable rather than disabled, so the checked state
            // stays readable.
            binding.specificInfo1.rbWell.setClickable(false);
            binding.specificInfo1.rbTubeWell.setClickable(false);
            binding.specificInfo3.rbYes.setClickable(false);
            binding.specificInfo3.rbNo.setClickable(false);
            binding.specificInfo4.rbGroundWaterRechargeYes.setClickable(false);
            binding.specificInfo4.rbGroundWaterRechargeNo.setClickable(false);
            binding.specificInfo4.rbSchemeUseLessYes.setClickable(false);
            binding.specificInfo4.rbSchemeUseLessNo.setClickable(false);
        }
    }

    /**
     * Click handler that opens the photo chooser through selectImage; exceptions while building
     * the dialog are printed.
     */
    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers take-photo and cancel. Taking a photo needs UtilityMarshmallowNew's permission check
     * to pass; a new file under the app's Pictures directory is then created and handed to the
     * camera as a FileProvider URI.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.txt_take_photo), getResources().getString(R.string.txt_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                    if (UtilityMarshmallowNew.checkPermission(AddSurfaceWaterSchemeActivity.this)) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddSurfaceWaterSchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath())));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // CAMERA_CAPTURE_IMAGE_REQUEST_CODE identifies this capture when the result
                        // comes back to the activity.
                        startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                    }
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*
     * Returns a file URI for a new image file (MEDIA_TYPE_IMAGE).
     * */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /*
     * Returns a new image file for MEDIA_TYPE_IMAGE, otherwise null.
     * */
    private File getOutputMediaFile(int type) {

        // The timestamp uses yyyyMMdd_HHmmss in the default locale, so two captures in the same
        // second get the same names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The directory object is itself named like a .jpg under app-specific Pictures storage,
        // and mkdirs creates it as a directory. The image file goes inside it and carries the same
        // timestamp. A failed mkdirs is only logged.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_" + "SURFACE_WATER_IMG" + timeStamp + ".jpg");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }

        // Create a media file name
        File mediaFile;
        // The resulting path has the form
        // Pictures/MI_SURFACE_WATER_IMG<stamp>.jpg/sw_img<stamp>.jpg.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "sw_img" + timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }//Custom Graphics view object


    /**
     * Only CAMERA_CAPTURE_IMAGE_REQUEST_CODE with RESULT_OK is handled; cancelled captures leave
     * the previous photo and coordinates untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // Both SDK branches run the same steps; they differ only in the version check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 8 decodes at one eighth of each side; for example,
                        // 4000x3000 becomes 500x375, one sixty-fourth of the pixels. A failed
                        // decode returns null, and the NullPointerException on compress is caught
                        // below.
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                        // setImageOrientation rotates the small bitmap by the EXIF angle and
                        // overwrites the captured file with it, so the stored photo is the
                        // reduced, upright copy.
                        Glide.with(this).load(setImageOrientation(fileUri.getPath(), bitmap)).into(binding.layComment.ivUploadImg);
                        try {

                            // Both requests get the same photo path and the location held by
                            // MiCensusVillageList at capture time, so the saved coordinates are
                            // those at the moment of the photo.
                            surfaceWaterRequest.setSurfaceWaterBodyImage(fileUri.getPath());
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            surfaceWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                            surfaceWaterRequest.setLongitude(MiCensusVillageList.longitude);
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
                } else {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                        Glide.with(this).load(setImageOrientation(fileUri.getPath(), bitmap)).into(binding.layComment.ivUploadImg);
                        try {
                            surfaceWaterRequest.setSurfaceWaterBodyImage(fileUri.getPath());
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            surfaceWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                            surfaceWaterRequest.setLongitude(MiCensusVillageList.longitude);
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
     * Rotates a decoded bitmap to match the file's EXIF orientation and writes the result back
     * over imagePath as JPEG quality 80. Returns the rotated bitmap, or null when the EXIF read
     * fails before any rotation.
     */
    private Bitmap setImageOrientation(String imagePath, Bitmap bitmap1) {
        Bitmap rotatedBitmap = null;
        ExifInterface ei = null;
        try {
            // EXIF is read before the file is overwritten. Bitmap.compress writes no EXIF
            // orientation, so running this again on the rewritten file finds normal orientation
            // and does not rotate twice.
            ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            float rotationAngle = exifToDegrees(orientation);
            System.out.println(rotationAngle);
            Matrix matrix = new Matrix();
            // createBitmap with this matrix recomputes the bounds, so a 90-degree turn swaps width
            // and height; for example, 500x375 becomes 375x500.
            matrix.postRotate(rotationAngle);

            Bitmap bitmapPicture = Bitmap.createBitmap(bitmap1);
            rotatedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmapPicture.getWidth(), bitmapPicture.getHeight(), matrix, true);


            // Writing over the original capture replaces the full-resolution file with the
            // downsampled, rotated copy.
            FileOutputStream stream = new FileOutputStream(imagePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }


    /**
     * Builds a dialog holding a SignatureView on a white background, a timestamp label and clear
     * and save buttons. The output path is chosen once when the dialog opens, so repeated saves in
     * one dialog write to the same file.
     */
    public void signatureDialog(BaseActivity ctx) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = dialog.findViewById(R.id.layout_signature);
        TextView tvDateTime = dialog.findViewById(R.id.tv_signature_datetime);
        tvDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(ctx, null);
        mSignature.setBackgroundColor(Color.WHITE);

        // Signature view fills the whole layout
        mContent.addView(mSignature, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);

        //Setting up the file which is having signature
        String TempDir = "/mpRevenue/CCE/";
        // The path lies in a fixed folder under external storage and is named by a yyyyMMdd_HHmmss
        // timestamp with a .png extension.
        String mypath = Environment.getExternalStorageDirectory().getPath() + TempDir + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";


        //Creating directory for storing signatures
        File mFolder = new File(Environment.getExternalStorageDirectory().getPath() + TempDir);
        // mkdir creates only the last folder, so it succeeds only if the parent folder already
        // exists; its result is not checked.
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }


        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            // Clear passes the container to SignatureView.clear and leaves the dialog open.
            mSignature.clear(mContent);
        });

        // Save turns on the drawing caches and refreshes the timestamp so it is drawn into the
        // image. It then writes the file through save() and closes the dialog.
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            tvDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, mypath);
            dialog.dismiss();
        });
        dialog.show();
    }

    //Renders the signature into a bitmap, shows it, keeps it as Base64 and writes it to StoredPath
    public void save(View v, String StoredPath) {

        // Renders the signature layout into a bitmap the size of layout_signature_top, shows it in
        // the investigator signature view, keeps it as Base64 and writes the bytes to StoredPath.
        // Failures after the bitmap is created are logged, not shown to the user.
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is shown before it is drawn. The image view holds this same bitmap, so the
        // draws below fill in what it displays.
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas c = new Canvas(bitmap);
        try {
            //Write bitmap to file as JPEG with 100% quality.
            v.draw(c);
            // The container v is drawn first and layout_signature_top over it, both at the canvas
            // origin, so the top layout's content, including the timestamp, ends up on top.
            layout_signature_top.draw(c);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Encoded as JPEG quality 100 whatever the path's extension. The same bytes are both
            // Base64-encoded and written to the file.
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


    public void infoClick(View view) {
        view.getId();
    }

    /**
     * Popup of water-body serials anchored to the tapped view. Choosing one stores the serial in
     * the schedule key already in the request's list, shows it in edtKramankNumber and sets the
     * request's water-body serial.
     */
    public void selectJalNikay(View view) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setWidth(view.getWidth());
        popup.setAnchorView(view);
        // waterBodyList must have been delivered by the observer from initView before this popup
        // opens; the adapter uses the list as it is.
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.list_item_new, waterBodyList);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view1, position, id) -> {
            uniqueIdentification.setSerialNumber(waterBodyList.get(position).intValue());
            surfaceWaterRequest.setStateCodeWaterBody(waterBodyList.get(position).intValue());
            binding.specificInfo4.edtKramankNumber.setText("" + waterBodyList.get(position));
            surfaceWaterRequest.setSerialNumberWaterBody(waterBodyList.get(position).intValue());
            popup.dismiss();
        });
        popup.show();
    }

    /**
     * Toggles the identity section between visible and gone and swaps the plus and minus icons. An
     * INVISIBLE state matches neither branch and is left alone. showHidePage2 to showHidePage4 do
     * the same for the other sections.
     */
    public void showHidePage1(View view) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage2(View view) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage3(View view) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage4(View view) {
        if (binding.specificInfo4.layOutfourth.getVisibility() == View.VISIBLE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.GONE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo4.layOutfourth.getVisibility() == View.GONE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.VISIBLE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }


    /**
     * Saves whatever is filled in without stopping at errors. Each field copy sits in its own try,
     * failures are printed and skipped, and the record is stored as a draft with app status 2. The
     * finish() calls here do not end the method, so the JSON logs at the end still run.
     */
    public void saveAsDraftBtn(View view) {

        try {

            // Both records are flagged as drafts before any field copy, so the flag is set even
            // when later copies fail.
            surfaceWaterRequest.setSaveAsDraft(true);
            waterBodyRequest.setSaveAsDraft(true);

            try {
                // Scheme type id 1 stores the flow scheme id and any other id stores the elevation
                // id. With no scheme type chosen, the NullPointerException skips both.
                surfaceWaterRequest.setSchemeTypeId(schemeType.getSchemeTypeId());
                if (schemeType.getSchemeTypeId() == 1) {
                    try {
                        surfaceWaterRequest.setFlowSchemeId(flowScheme.getFlowSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        surfaceWaterRequest.setElevationFlowSchemeId(elevationFlowScheme.getElevationFlowSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                surfaceWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
                if (ownerShip.getOwnershipId() == 5) {
                    surfaceWaterRequest.setSwamiName(edt_name.getText().toString());
                    surfaceWaterRequest.setOwnershipFarmerName(edt_name.getText().toString());
                    // A non-numeric land ownership value throws here. The catch for this whole
                    // ownership block then also skips category, gender and finance sources.
                    surfaceWaterRequest.setTotallandOwnership(Double.parseDouble(edt_ownership_of_owner.getText().toString()));

                    try {
                        surfaceWaterRequest.setCategoryId(cast.getCategoryId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    surfaceWaterRequest.setGender(gender);

                    surfaceWaterRequest.setFinancingSources1(null);
                    surfaceWaterRequest.setFinancingSources2(null);

                    // Up to two checked financing sources are kept, in checkbox order
                    if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(null);
                    }
                    // Sources fill two slots in checkbox order: bank, government, savings, lender,
                    // other. For example, government and other checked gives slot 1 government and
                    // slot 2 other; a third checked box would overwrite slot 2.
                    if (binding.specificInfo1.cbGovFinancing.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbPersonalSavings.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbMoneyLender.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbOther.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                        }
                    }

                    // Only non-null slots become list items, so one checked source gives a
                    // one-item list. With none checked, the request keeps its previous list.
                    if (surfaceWaterRequest.getFinancingSources1() != null || surfaceWaterRequest.getFinancingSources2() != null) {
                        List<SurfacefinancingsourceslistItem> arrayList = new ArrayList<>();
                        try {
                            if (surfaceWaterRequest.getFinancingSources1() != null)
                                arrayList.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources1()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (surfaceWaterRequest.getFinancingSources2() != null)
                                arrayList.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources2()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        surfaceWaterRequest.setSurfacefinancingsourceslist(arrayList);
                    }
                } else {
                    // For ownership ids other than 5, the farmer fields and finance sources are
                    // cleared, so values from an earlier id 5 choice are not kept.
                    binding.specificInfo1.edtName.setText("");
                    surfaceWaterRequest.setSwamiName("");
                    surfaceWaterRequest.setOwnershipFarmerName("");
                    surfaceWaterRequest.setTotallandOwnership(0.0);

                    surfaceWaterRequest.setFinancingSources1(null);
                    surfaceWaterRequest.setFinancingSources2(null);

                    surfaceWaterRequest.setSurfacefinancingsourceslist(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The khasra text is copied as it stands, including an empty string.
            surfaceWaterRequest.setKhasraNumber(binding.specificInfo1.tvWbKhasara.getText().toString());

            try {
                surfaceWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The five costs are parsed in order inside one try, so the first empty or invalid
            // field stops the rest. For example, an empty machinery cost keeps the scheme cost but
            // skips repairs, grant and scheme value.
            try {
                surfaceWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
                surfaceWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
                surfaceWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
                surfaceWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
                surfaceWaterRequest.setSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Status 2 and 3 each store the years not in use plus their own reason id; status 1
            // stores neither.
            try {
                surfaceWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
                if (schemeStatus.getSchemeStatusId() == 2) {
                    try {
                        surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        surfaceWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (schemeStatus.getSchemeStatusId() == 3) {
                    try {
                        surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        surfaceWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                surfaceWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These copies depend on visibility, so a hidden section leaves the request's earlier
            // values in place rather than clearing them.
            if (binding.specificInfo3.liftingDeviceTypeLay.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    surfaceWaterRequest.setEnergySourceId(energySource.getEnergySourceId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Day and hour fields are parsed as whole numbers; a value such as 2.5 throws in
            // Integer.parseInt and skips the rest of that group.
            if (binding.specificInfo3.layPumpday.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                    surfaceWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                    surfaceWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                    surfaceWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (binding.specificInfo3.layPumphour.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setHoursKharifCropSeason1(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                    surfaceWaterRequest.setHoursRaviCropSeason1(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                    surfaceWaterRequest.setHoursBarahmasiCropSeason1(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                    surfaceWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The canal-like flag comes from the radio state, while commandArea follows the
            // section's visibility; both are set before the name and reason are read.
            surfaceWaterRequest.setSchemeCanalLike(isSchemeIsLikeProject);
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                surfaceWaterRequest.setCommandArea(true);

                surfaceWaterRequest.setCommandAreaName(
                        edt_name_of_command_area.getText().toString());

                try {
                    surfaceWaterRequest.setPlanningCommandAreaId(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                surfaceWaterRequest.setCommandArea(false);
            }


            // Irrigation area values are read only while the recharge answer is "no", when
            // layForBhuJalRecharge is visible. One bad field stops the fields after it.
            surfaceWaterRequest.setPlantorecharge(isGroundWaterRecharge);
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Low usage is recorded only while the status 1 section is visible, and the reason id
            // only when the answer is yes.
            if (binding.specificInfo4.laylessuse.getVisibility() == View.VISIBLE) {
                surfaceWaterRequest.setSchemeUsedless(isSchemeUsedless);
                if (isSchemeUsedless) {
                    try {
                        surfaceWaterRequest.setSchemeUsedlessReasonId(schemeUsedless.getSchemeUsedlessId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // Villages covered is parsed outside any visibility check; empty text leaves the
            // earlier value.
            try {
                surfaceWaterRequest.setNumberofVillagesCovered(Integer.parseInt(edtCoverVillages.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Design capacity and the storage choices are saved only while the storage section is
            // visible, and the storage ids go to both requests.
            if (binding.specificInfo4.layForHogTalab.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setReservoirDesignCapacity(Double.parseDouble(edt_design_capacity.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    surfaceWaterRequest.setWaterbodyStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                    waterBodyRequest.setWaterStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    surfaceWaterRequest.setStorageStatusId(surfacestoragestatus.getStorageStatusId());
                    waterBodyRequest.setStorageId(surfacestoragestatus.getStorageStatusId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The schedule list is rebuilt around uniqueIdentification, so any serial picked in
            // selectJalNikay is what gets saved.
            List<SurfacewaterbodyschedulelistItem> arrayList = new ArrayList<>();
            arrayList.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(arrayList);

            try {
                surfaceWaterRequest.setTotalSchemesInVillage(Integer.parseInt(edtSchemeCount.getText().toString()));
                surfaceWaterRequest.setSchemesSerialNumberInVillage(Integer.parseInt(edtSchemeNumber.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            surfaceWaterRequest.setRemark(edtComments.getText().toString());

            // The device id from Utility.getAndroidDeviceID is stored in the request's IMEI field.
            surfaceWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));

            // A fresh UUID is made on each save but used only when the scheme has no GUI number
            // yet.
            String uuid = UUID.randomUUID().toString();

            // The water body request shares the scheme's GUI number
            if (surfaceWaterRequest.getGuiNumber() == null) {
                surfaceWaterRequest.setGuiNumber(uuid);
                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(uuid);
                }
            } else {
                waterBodyRequest.setGuiNumber(surfaceWaterRequest.getGuiNumber());
            }


            // Draft saves set app status 2; only the final-submit path in addSchemeBtn sets 3.
            surfaceWaterRequest.setAppStatus(2);


            // A non-zero scheme id means an existing row, and insertSurfaceWaterData is used for
            // it too; only a new row's returned id is kept in insertedID.
            if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {

                appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                // The water-body record is written only for flow scheme ids 1, 2 and 6; otherwise
                // any water-body row with this GUI number is deleted, so changing the type removes
                // a companion saved earlier. flowScheme is read whatever the scheme type, so a
                // flow choice made before switching to tube well is still consulted.
                if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 ||
                        flowScheme.getFlowSchemeId() == 2 ||
                        flowScheme.getFlowSchemeId() == 6)) {
                    appRepository.insertWaterBodyData(waterBodyRequest);
                } else {

                    appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                }

                showToast(getString(R.string.save));
                // finish() only schedules the close; the method continues to the logs below.
                finish();
            } else {
                insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 ||
                        flowScheme.getFlowSchemeId() == 2 ||
                        flowScheme.getFlowSchemeId() == 6)) {
                    appRepository.insertWaterBodyData(waterBodyRequest);
                } else {
                    appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                }
                showToast(getString(R.string.save));
                finish();
            }

            Gson gson = new Gson();

            Log.e("----", "saveAsDraftBtn: " + gson.toJson(surfaceWaterRequest));
            Log.e("----", "saveAsDraftBtn: " + gson.toJson(surfaceWaterRequest));

        } catch (NumberFormatException e) {
            // Only a NumberFormatException that escapes the inner catches reaches this generic
            // toast; other exceptions are not caught here.
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }

    }

    /**
     * Handles the add, final-submit and upload buttons in one path. It checks fields in form
     * order; at the first problem it shows a Hindi message, scrolls to or focuses the field, and
     * returns without saving. After all checks, the source view's id picks a local save, a save
     * plus a server status update, or a save for upload.
     */
    public void addSchemeBtn(View view) {
        try {
            // Only the water-body record is flagged as a draft here; the scheme's draft flag
            // changes only in the upload branch.
            waterBodyRequest.setSaveAsDraft(true);

            // The serial number view is checked first. The scroll uses its Y position within its
            // parent.
            if (TextUtils.isEmpty(tv_serial_no.getText())) {
                showToast("कृपया योजना की क्रम संख्या दर्ज करें ");
                scrollViewMain.smoothScrollTo(0, (int) tv_serial_no.getY());
                return;
            }

            // Missing selections are detected through the NullPointerException from the null
            // selection field; the catch shows the prompt and returns.
            try {
                surfaceWaterRequest.setSchemeTypeId(schemeType.getSchemeTypeId());
            } catch (Exception e) {
                showToast("योजना का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.rg_yojna_type).getY());
                e.printStackTrace();
                return;
            }

            // schemeType is non-null here because the previous step returns otherwise. Type
            // id 1 stores the flow scheme id and any other id stores the elevation flow scheme id.
            // Only the chosen one is set by this method.
            if (schemeType.getSchemeTypeId() == 1) {

                try {
                    surfaceWaterRequest.setFlowSchemeId(flowScheme.getFlowSchemeId());
                } catch (Exception e) {
                    showToast("सतही प्रवाह योजना का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_well_type).getY());
                    e.printStackTrace();
                    return;
                }

            } else {

                try {
                    surfaceWaterRequest.setElevationFlowSchemeId(elevationFlowScheme.getElevationFlowSchemeId());
                } catch (Exception e) {
                    showToast("सतही उन्नयन योजना का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_tube_well_type).getY());
                    e.printStackTrace();
                    return;
                }
            }

            // Ownership must be chosen before the khasra and owner checks, because the id 5 branch
            // below reads ownerShip again.
            try {
                surfaceWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                showToast("योजना का स्वामी चुने");
                scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_yojna_owner_type).getY());
                e.printStackTrace();
                return;
            }

            // An empty khasra sets an error on the field and focuses it instead of scrolling.
            if(TextUtils.isEmpty(binding.specificInfo1.tvWbKhasara.getText())){
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.requestFocus();
                return;
            }

            surfaceWaterRequest.setKhasraNumber(binding.specificInfo1.tvWbKhasara.getText().toString());

            // Ownership id 5, which shows the layForSingleFarmer sections, requires name, land
            // ownership, category, gender and at least one finance source, in that order.
            if (ownerShip.getOwnershipId() == 5) {
                if (TextUtils.isEmpty(edt_name.getText())) {
                    showToast("कृपया एकल किसान का नाम दर्ज करें ");
                    binding.specificInfo1.edtName.setError("कृपया एकल किसान का नाम दर्ज करें ");
                    binding.specificInfo1.edtName.requestFocus();
                    return;
                }

                surfaceWaterRequest.setSwamiName(edt_name.getText().toString());
                surfaceWaterRequest.setOwnershipFarmerName(edt_name.getText().toString());

                if (TextUtils.isEmpty(edt_ownership_of_owner.getText())) {
                    showToast("कृपया एकल किसान का समग्र भू-स्वामित्व दर्ज करें ");
                    binding.specificInfo1.edtOwnershipOfOwner.setError("कृपया एकल किसान का समग्र भू-स्वामित्व दर्ज करें ");
                    binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ownership_of_owner.getText().toString())<=0) {
                    showToast("एकल किसान का समग्र भू-स्वामित्व 0 नहीं हो सकता");
                    binding.specificInfo1.edtOwnershipOfOwner.setError("एकल किसान का समग्र भू-स्वामित्व 0 नहीं हो सकता");
                    binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ownership_of_owner.getText().toString())>9999.999) {
                    showToast("एकल किसान का समग्र भू-स्वामित्व 9999.999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtOwnershipOfOwner.setError("एकल किसान का समग्र भू-स्वामित्व 9999.999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                    return;
                }

                surfaceWaterRequest.setTotallandOwnership(Double.parseDouble(edt_ownership_of_owner.getText().toString()));

                // Category is required for id 5; this prompt does not scroll, because the category
                // spinner sits in the same single-farmer section.
                try {
                    surfaceWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    showToast("एकल किसान का सामाजिक वर्ग चुने");
                    e.printStackTrace();
                    return;
                }

                // gender is null only until the gender spinner first reports a selection.
                if (gender == null) {
                    showToast("कृपया एकल किसान का लिंग(जेंडर) चुने");
                    scrollViewMain.smoothScrollTo(0, (int) sp_owner_male_or_female.getY());
                    return;
                }
                surfaceWaterRequest.setGender(gender);

                // Both slots are cleared first and then filled in checkbox order, as in
                // saveAsDraftBtn, and at least one source is required.
                surfaceWaterRequest.setFinancingSources1(null);
                surfaceWaterRequest.setFinancingSources2(null);

                if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                    surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                } else {
                    surfaceWaterRequest.setFinancingSources1(null);
                }

                if (binding.specificInfo1.cbGovFinancing.isChecked()) {

                    if (surfaceWaterRequest.getFinancingSources1() != null) {
                        surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                    }

                }

                if (binding.specificInfo1.cbPersonalSavings.isChecked()) {

                    if (surfaceWaterRequest.getFinancingSources1() != null) {
                        surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    }

                }

                if (binding.specificInfo1.cbMoneyLender.isChecked()) {

                    if (surfaceWaterRequest.getFinancingSources1() != null) {
                        surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                    }

                }

                if (binding.specificInfo1.cbOther.isChecked()) {

                    if (surfaceWaterRequest.getFinancingSources1() != null) {
                        surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                    }

                }

                if (surfaceWaterRequest.getFinancingSources1() == null && surfaceWaterRequest.getFinancingSources2() == null) {
                    showToast("वित्त पोषण के साधन चुने");
                    return;
                }

                // Both slots are added without null checks, so one checked source gives a second
                // item built from null.
                List<SurfacefinancingsourceslistItem> surfacefinancingsourceslistItems = new ArrayList<>();
                try {
                    surfacefinancingsourceslistItems.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    surfacefinancingsourceslistItems.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources2()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                surfaceWaterRequest.setSurfacefinancingsourceslist(surfacefinancingsourceslistItems);

            } else {
                // For other ownership ids, the farmer name is cleared in the view and the request,
                // and the finance sources are dropped.
                binding.specificInfo1.edtName.setText("");
                surfaceWaterRequest.setSwamiName("");
                surfaceWaterRequest.setOwnershipFarmerName("");
                surfaceWaterRequest.setTotallandOwnership(0.0);
                surfaceWaterRequest.setFinancingSources1(null);
                surfaceWaterRequest.setFinancingSources2(null);
                surfaceWaterRequest.setSurfacefinancingsourceslist(null);
            }

            // The establishment year is required for every ownership type.
            try {
                surfaceWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                showToast("योजना की स्थापना का वर्ष चुने");
                scrollViewMain.smoothScrollTo(0, (int) sp_year_establishment_of_scheme.getY());
                e.printStackTrace();
                return;
            }

            // Cost checks form one else-if chain: each amount must be present and at most 9999999,
            // repairs and the grant may not exceed the scheme cost, and the equipment value may
            // not exceed the machinery cost. For example, scheme cost 50000 with repairs 60000
            // stops at the repairs check.
            if (TextUtils.isEmpty(edt_scheme_cost.getText())) {
                showToast("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.setError("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.requestFocus();
                return;
            } else if (Double.parseDouble(edt_scheme_cost.getText().toString()) > 9999999) {
                showToast("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeCost.setError("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeCost.requestFocus();
                return;
            } else if (TextUtils.isEmpty(edt_cost_of_machinery.getText())) {
                showToast("कृपया मशीनरी का मूल्य दर्ज करें ");
                binding.specificInfo1.edtCostOfMachinery.setError("कृपया मशीनरी का मूल्य दर्ज करें ");
                binding.specificInfo1.edtCostOfMachinery.requestFocus();
                return;
            } else if (Double.parseDouble(edt_cost_of_machinery.getText().toString()) > 9999999) {
                showToast("मशीनरी का मूल्य 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtCostOfMachinery.setError("मशीनरी का मूल्य 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtCostOfMachinery.requestFocus();
                return;
            } else if (TextUtils.isEmpty(edt_repairs_in_year.getText())) {
                showToast("कृपया मरम्मत पर व्यय दर्ज करें ");
                binding.specificInfo1.edtRepairsInYear.setError("कृपया मरम्मत पर व्यय दर्ज करें ");
                binding.specificInfo1.edtRepairsInYear.requestFocus();
                return;
            } else if (Double.parseDouble(edt_repairs_in_year.getText().toString()) > 9999999) {
                showToast("(ग)वर्ष 2017-18 में मरम्मत पर व्यय 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtRepairsInYear.setError("(ग)वर्ष 2017-18 में मरम्मत पर व्यय 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtRepairsInYear.requestFocus();
                return;
            } else if (Double.parseDouble(edt_repairs_in_year.getText().toString()) > Double.parseDouble(edt_scheme_cost.getText().toString())) {
                showToast("(ग)वर्ष 2017-18 में मरम्मत पर व्यय,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                binding.specificInfo1.edtRepairsInYear.setError("(ग)वर्ष 2017-18 में मरम्मत पर व्यय,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                binding.specificInfo1.edtRepairsInYear.requestFocus();
                return;
            } else if (TextUtils.isEmpty(edt_scheme_construction.getText())) {
                showToast("कृपया योजना के बोरिंग/निर्माण/खुदाई व्यय दर्ज करें ");
                binding.specificInfo1.edtSchemeConstruction.setError("कृपया योजना के बोरिंग/निर्माण/खुदाई व्यय दर्ज करें ");
                binding.specificInfo1.edtSchemeConstruction.requestFocus();
                return;
            } else if (Double.parseDouble(edt_scheme_construction.getText().toString()) > 9999999) {
                showToast("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeConstruction.setError("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeConstruction.requestFocus();
                return;
            } else if (Double.parseDouble(edt_scheme_construction.getText().toString()) > Double.parseDouble(edt_scheme_cost.getText().toString())) {
                showToast("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeConstruction.setError("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                binding.specificInfo1.edtSchemeConstruction.requestFocus();
                return;
            } else if (TextUtils.isEmpty(edt_machinary_equipment.getText())) {
                showToast("कृपया मशीनरी के मूल्य/जल वितरण उपकरण मूल्य दर्ज करें ");
                binding.specificInfo1.edtMachinaryEquipment.setError("कृपया मशीनरी के मूल्य/जल वितरण उपकरण मूल्य दर्ज करें ");
                binding.specificInfo1.edtMachinaryEquipment.requestFocus();
                return;
            } else if (Double.parseDouble(edt_machinary_equipment.getText().toString()) > 9999999) {
                showToast("मशीनरी के मूल्य/जल वितरण उपकरण मूल्य, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtMachinaryEquipment.setError("मशीनरी के मूल्य/जल वितरण उपकरण मूल्य, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                binding.specificInfo1.edtMachinaryEquipment.requestFocus();
                return;
            } else if (Double.parseDouble(edt_machinary_equipment.getText().toString()) > Double.parseDouble(edt_cost_of_machinery.getText().toString())) {
                showToast("मशीनरी के मूल्य/जल वितरण उपकरण मूल्य, सरकारी/सरकारी उपक्रम से अनुदान,9.(ख) मशीनरी का मूल्य से अधिक नहीं हो सकता");
                binding.specificInfo1.edtMachinaryEquipment.setError("मशीनरी के मूल्य/जल वितरण उपकरण मूल्य, सरकारी/सरकारी उपक्रम से अनुदान,9.(ख) मशीनरी का मूल्य से अधिक नहीं हो सकता");
                binding.specificInfo1.edtMachinaryEquipment.requestFocus();
                return;
            }

            // All five are parsed again only after every check passed, so these writes cannot fail
            // on empty text.
            surfaceWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
            surfaceWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
            surfaceWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
            surfaceWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
            surfaceWaterRequest.setSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));

            // Status is required; the scroll target is the spinner's bottom edge rather than its Y
            // position.
            try {
                surfaceWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
            } catch (Exception e) {
                showToast("योजना की वर्तमान स्थिति चुने");
                scrollViewMain.smoothScrollTo(0, sp_current_scheme_status.getBottom());
                e.printStackTrace();
                return;
            }

            // Status 2 and 3 need the years not in use; a non-integer such as 1.5 throws in
            // Integer.parseInt and ends at the outer generic toast.
            if (schemeStatus.getSchemeStatusId() == 2) {
                if (TextUtils.isEmpty(edt_scheme_not_in_use_years.getText())) {
                    showToast("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.setError("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                    return;
                }

                surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));

                try {
                    surfaceWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                } catch (Exception e) {
                    showToast("योजना के अस्थाई रूप से उपयोग में न होने के कारण चुने");
                    scrollViewMain.smoothScrollTo(0, sp_reason_not_in_use_scheme.getBottom());
                    return;
                }

            } else if (schemeStatus.getSchemeStatusId() == 3) {

                if (TextUtils.isEmpty(edt_scheme_not_in_use_years.getText())) {
                    showToast("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.setError("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                    return;
                }

                surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));

                try {
                    surfaceWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                } catch (Exception e) {
                    showToast("योजना के स्थाई रूप से उपयोग में न होने के कारण चुने");
                    scrollViewMain.smoothScrollTo(0, sp_scheme_permanent_not_in_use_reason.getBottom());
                    return;
                }

            }

            // A distribution method is required for every status and scheme type.
            try {
                surfaceWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                showToast("जल वितरण की विधि चुने");
                scrollViewMain.smoothScrollTo(0, sp_water_distribution_method.getBottom());
                e.printStackTrace();
                return;
            }

            // Upgrade type and energy source are required only while the lifting-device section is
            // visible, which the tube well choice controls.
            if (binding.specificInfo3.liftingDeviceTypeLay.getVisibility() == View.VISIBLE) {

                try {
                    surfaceWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
                } catch (Exception e) {
                    showToast("उन्नयन सयंत्रो का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, sp_lifting_device.getBottom());
                    e.printStackTrace();
                    return;
                }


                try {
                    surfaceWaterRequest.setEnergySourceId(energySource.getEnergySourceId());
                } catch (Exception e) {
                    showToast("उन्नयन संयंत्रों हेतु ऊर्जा का स्त्रोत चुने");
                    e.printStackTrace();
                    scrollViewMain.smoothScrollTo(0, sp_upgrade_plants_type.getBottom());
                    e.printStackTrace();
                    return;
                }


            }

            // Horsepower is required only while the human/animal section is visible.
            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_total_power.getText())) {
                    showToast("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.setError("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.requestFocus();
                    return;
                }

                surfaceWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));

            }

            // Each day must be present and greater than 0, checked as a double and then stored
            // with Integer.parseInt, so the fields must hold whole numbers.
            if (binding.specificInfo3.layPumpday.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edt_kharif_season_day.getText())) {
                    showToast("कृपया खरीफ फसल मौसम दिन दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonDay.setError("कृपया खरीफ फसल मौसम दिन दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonDay.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_kharif_season_day.getText().toString())<=0) {
                    showToast("खरीफ फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtKharifSeasonDay.setError("खरीफ फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtKharifSeasonDay.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_rabi_season_day.getText())) {
                    showToast("कृपया रबी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonDay.setError("कृपया रबी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonDay.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_rabi_season_day.getText().toString())<=0) {
                    showToast("रबी फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtRabiSeasonDay.setError("रबी फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtRabiSeasonDay.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_yearly_crop_day.getText())) {
                    showToast("कृपया बारह मासी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtYearlyCropDay.setError("कृपया बारह मासी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtYearlyCropDay.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_yearly_crop_day.getText().toString())<=0) {
                    showToast("बारह मासी फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtYearlyCropDay.setError("बारह मासी फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtYearlyCropDay.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_other_crop_day.getText())) {
                    showToast("कृपया अन्य फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtOtherCropDay.setError("कृपया अन्य फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtOtherCropDay.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_other_crop_day.getText().toString())<=0) {
                    showToast("अन्य फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtOtherCropDay.setError("अन्य फसल मौसम दिन 0 नहीं हो सकता");
                    binding.specificInfo3.edtOtherCropDay.requestFocus();
                    return;
                }

                surfaceWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                surfaceWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                surfaceWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                surfaceWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));

            }

            // Hours follow the same rules as days: present, greater than 0, whole numbers.
            if (binding.specificInfo3.layPumphour.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edt_kharif_season_hour.getText())) {
                    showToast("कृपया खरीफ फसल मौसम घंटे दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonHour.setError("कृपया खरीफ फसल मौसम घंटे दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonHour.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_kharif_season_hour.getText().toString())<=0) {
                    showToast("खरीफ फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtKharifSeasonHour.setError("खरीफ फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtKharifSeasonHour.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_rabi_season_hour.getText())) {
                    showToast("कृपया रबी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonHour.setError("कृपया रबी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonHour.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_rabi_season_hour.getText().toString())<=0) {
                    showToast("रबी फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtRabiSeasonHour.setError("रबी फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtRabiSeasonHour.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_yearly_crop_hour.getText())) {
                    showToast("कृपया बारह मासी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtYearlyCropHour.setError("कृपया बारह मासी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtYearlyCropHour.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_yearly_crop_hour.getText().toString())<=0) {
                    showToast("बारह मासी फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtYearlyCropHour.setError("बारह मासी फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtYearlyCropHour.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_other_crop_hour.getText())) {
                    showToast("कृपया अन्य फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtOtherCropHour.setError("कृपया अन्य फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtOtherCropHour.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_other_crop_hour.getText().toString())<=0) {
                    showToast("अन्य फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtOtherCropHour.setError("अन्य फसल मौसम घंटे 0 नहीं हो सकता");
                    binding.specificInfo3.edtOtherCropHour.requestFocus();
                    return;
                }

                surfaceWaterRequest.setHoursKharifCropSeason1(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                surfaceWaterRequest.setHoursRaviCropSeason1(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                surfaceWaterRequest.setHoursBarahmasiCropSeason1(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                surfaceWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));

            }

            // With the command-area section visible, the name and the planning reason are both
            // required.
            surfaceWaterRequest.setSchemeCanalLike(isSchemeIsLikeProject);
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                surfaceWaterRequest.setCommandArea(true);

                if (TextUtils.isEmpty(edt_name_of_command_area.getText())) {
                    showToast("कृपया कमांड क्षेत्र का नाम दर्ज करें");
                    binding.specificInfo3.edtNameOfCommandArea.setError("कृपया कमांड क्षेत्र का नाम दर्ज करें");
                    binding.specificInfo3.edtNameOfCommandArea.requestFocus();
                    return;
                }

                surfaceWaterRequest.setCommandAreaName(edt_name_of_command_area.getText().toString());

                try {
                    surfaceWaterRequest.setPlanningCommandAreaId(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    showToast("कमांड क्षेत्र में योजना का कारण चुने");
                    e.printStackTrace();
                    scrollViewMain.smoothScrollTo(0, sp_scheme_reason_in_command_area.getBottom());
                    return;
                }


            } else {
                surfaceWaterRequest.setCommandArea(false);
            }

            surfaceWaterRequest.setPlantorecharge(isGroundWaterRecharge);
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {

                // Irrigation checks, in order: arable area at most 2000; each IPC at most the
                // arable area; yearly plus kharif, rabi or other at most the arable area; the IPC
                // total at least the arable area; and each IPU at most its own IPC.
                if (TextUtils.isEmpty(edt_agricultural_command_area.getText())) {
                    showToast("कृपया कृषियोग्य कमान क्षेत्र दर्ज करें");
                    binding.specificInfo4.edtAgriculturalCommandArea.setError("कृपया कृषियोग्य कमान क्षेत्र दर्ज करें");
                    binding.specificInfo4.edtAgriculturalCommandArea.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_agricultural_command_area.getText().toString())>2000) {
                    showToast("कृषियोग्य कमान क्षेत्र 2000 हेक्टेयर से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtAgriculturalCommandArea.setError("कृषियोग्य कमान क्षेत्र 2000 हेक्टेयर से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtAgriculturalCommandArea.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipc_kharif.getText())) {
                    showToast("कृपया खरीफ मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcKharif.setError("कृपया खरीफ मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcKharif.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_kharif.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("21.खरीफ,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcKharif.setError("21.खरीफ,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcKharif.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipc_rabi.getText())) {
                    showToast("कृपया रबी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcRabi.setError("कृपया रबी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcRabi.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_rabi.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("22.रबी,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcRabi.setError("22.रबी,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcRabi.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipc_yearly.getText())) {
                    showToast("कृपया बारह मासी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcYearly.setError("कृपया बारह मासी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_yearly.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("23.बारह मासी,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("23.बारह मासी,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_yearly.getText().toString())+Double.parseDouble(edt_ipc_kharif.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("23.बारह मासी,21.खरीफ और 23.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("23.बारह मासी,21.खरीफ और 23.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_yearly.getText().toString())+Double.parseDouble(edt_ipc_rabi.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("23.बारह मासी,22.रबी और 23.बारह मासी योगसे अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("23.बारह मासी,22.रबी और 23.बारह मासी योगसे अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_yearly.getText().toString())+Double.parseDouble(edt_ipc_other.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("23.बारह मासी,24.अन्य और 23.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("23.बारह मासी,24.अन्य और 23.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipc_other.getText())) {
                    showToast("कृपया अन्य मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcOther.setError("कृपया अन्य मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcOther.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipc_other.getText().toString())>Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("24.अन्य फसल मौसम,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcOther.setError("24.अन्य फसल मौसम,20. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcOther.requestFocus();
                    return;
                }else if((ipc_kharif + ipc_rabi + ipc_yearly + ipc_other) < Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("25. कुल,20. कृषियोग्य कमान क्षेत्र से कम नहीं हो सकता");
                    binding.specificInfo4.edtIpcTotal.setError("25. कुल,20. कृषियोग्य कमान क्षेत्र से कम नहीं हो सकता");
                    binding.specificInfo4.edtIpcTotal.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipu_kharif.getText())) {
                    showToast("कृपया खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuKharif.setError("कृपया खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuKharif.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipu_kharif.getText().toString())>Double.parseDouble(edt_ipc_kharif.getText().toString())) {
                    showToast("26.खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल,21. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuKharif.setError("26.खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल,21. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuKharif.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipu_rabi.getText())) {
                    showToast("कृपया रबी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuRabi.setError("कृपया रबी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuRabi.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipu_rabi.getText().toString())>Double.parseDouble(edt_ipc_rabi.getText().toString())) {
                    showToast("27.रबी मौसम में वास्तविक सिंचित क्षेत्रफल,22. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuRabi.setError("27.रबी मौसम में वास्तविक सिंचित क्षेत्रफल,22. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuRabi.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipu_yearly.getText())) {
                    showToast("कृपया बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuYearly.setError("कृपया बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuYearly.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipu_yearly.getText().toString())>Double.parseDouble(edt_ipc_yearly.getText().toString())) {
                    showToast("28.बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल,23.बारह मासी सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuYearly.setError("28.बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल,23.बारह मासी सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuYearly.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(edt_ipu_other.getText())) {
                    showToast("कृपया अन्य मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuOther.setError("कृपया अन्य मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuOther.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_ipu_other.getText().toString())>Double.parseDouble(edt_ipc_other.getText().toString())) {
                    showToast("29.अन्य मौसम में वास्तविक सिंचित क्षेत्रफल,24.अन्य सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuOther.setError("29.अन्य मौसम में वास्तविक सिंचित क्षेत्रफल,24.अन्य सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuOther.requestFocus();
                    return;
                }

                surfaceWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                surfaceWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                surfaceWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                surfaceWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                surfaceWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));

                surfaceWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                surfaceWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                surfaceWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                surfaceWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));

            }

            // The low-usage reason is required only while the status 1 section is visible and the
            // answer is yes.
            if (binding.specificInfo4.laylessuse.getVisibility() == View.VISIBLE) {

                surfaceWaterRequest.setSchemeUsedless(isSchemeUsedless);

                if (isSchemeUsedless) {
                    try {
                        surfaceWaterRequest.setSchemeUsedlessReasonId(schemeUsedless.getSchemeUsedlessId());
                    } catch (Exception e) {
                        showToast("योजनाओ के कम उपयोग के कारण चुने");
                        scrollViewMain.smoothScrollTo(0, sp_reason_of_scheme_use_is_less.getBottom());
                        e.printStackTrace();
                        return;
                    }
                }
            }

            // At least one village is required: 0 is rejected, and a non-integer throws and
            // reaches the generic toast.
            if (TextUtils.isEmpty(edtCoverVillages.getText())) {
                showToast("कृपया योजना द्वारा कवर किये गए गाँवो की संख्या दर्ज करें");
                binding.specificInfo4.edtCoverVillages.setError("कृपया योजना द्वारा कवर किये गए गाँवो की संख्या दर्ज करें");
                binding.specificInfo4.edtCoverVillages.requestFocus();
                return;
            }else if(Integer.parseInt(edtCoverVillages.getText().toString())<1) {
                showToast("कृपया योजना द्वारा कवर किये गए गाँवो की संख्या 0 नहीं हो सकता");
                binding.specificInfo4.edtCoverVillages.setError("कृपया योजना द्वारा कवर किये गए गाँवो की संख्या 0 नहीं हो सकता");
                binding.specificInfo4.edtCoverVillages.requestFocus();
                return;
            }

            // Storage section: design capacity at most 9999.99, then the full-storage and
            // storage-status choices, both of which are copied to the water-body record as well.
            if (binding.specificInfo4.layForHogTalab.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_design_capacity.getText())) {
                    showToast("कृपया अभिकल्पित क्षमता दर्ज करें");
                    binding.specificInfo4.edtDesignCapacity.setError("कृपया अभिकल्पित क्षमता दर्ज करें");
                    binding.specificInfo4.edtDesignCapacity.requestFocus();
                    return;
                }else if(Double.parseDouble(edt_design_capacity.getText().toString())>9999.99) {
                    showToast("अभिकल्पित क्षमत 9999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtDesignCapacity.setError("अभिकल्पित क्षमत 9999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtDesignCapacity.requestFocus();

                    return;
                }

                surfaceWaterRequest.setReservoirDesignCapacity(Double.parseDouble(edt_design_capacity.getText().toString()));

                try {
                    surfaceWaterRequest.setWaterbodyStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                    waterBodyRequest.setWaterStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                } catch (Exception e) {
                    showToast("भरा हुआ भण्डारण चुने");
                    scrollViewMain.smoothScrollTo(0, sp_SWFullStorage.getBottom());
                    e.printStackTrace();
                    return;
                }

                try {
                    surfaceWaterRequest.setStorageStatusId(surfacestoragestatus.getStorageStatusId());
                    waterBodyRequest.setStorageId(surfacestoragestatus.getStorageStatusId());
                } catch (Exception e) {
                    showToast("भंडारण के भरने की स्थिति चुने");
                    scrollViewMain.smoothScrollTo(0, sp_SWStorageStatus.getBottom());
                    e.printStackTrace();
                    return;
                }


            }

            // Villages covered is stored on both records; on the water-body record it goes into
            // benefitedCity.
            try {
                surfaceWaterRequest.setNumberofVillagesCovered(Integer.parseInt(edtCoverVillages.getText().toString()));
                waterBodyRequest.setBenefitedCity(Integer.parseInt(edtCoverVillages.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Scheme count and scheme number are required but not range-checked; they are parsed
            // as integers below.
            if (TextUtils.isEmpty(edtSchemeCount.getText())) {
                showToast("कृपया कुल योजनाओ की संख्या दर्ज करें");
                binding.specificInfo4.edtSchemeCount.setError("कृपया कुल योजनाओ की संख्या दर्ज करें");
                binding.specificInfo4.edtSchemeCount.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(edtSchemeNumber.getText())) {
                showToast("कृपया इस योजना की क्रम संख्या दर्ज करें");
                binding.specificInfo4.edtSchemeNumber.setError("कृपया इस योजना की क्रम संख्या दर्ज करें");
                binding.specificInfo4.edtSchemeNumber.requestFocus();
                return;
            }

            // The schedule list is rebuilt around the shared key object, so a serial picked in
            // selectJalNikay is the one saved.
            List<SurfacewaterbodyschedulelistItem> surfacewaterbodyschedulelistItems = new ArrayList<>();
            surfacewaterbodyschedulelistItems.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(surfacewaterbodyschedulelistItems);

            surfaceWaterRequest.setTotalSchemesInVillage(Integer.parseInt(edtSchemeCount.getText().toString()));
            surfaceWaterRequest.setSchemesSerialNumberInVillage(Integer.parseInt(edtSchemeNumber.getText().toString()));

            // Remarks are required; only the scroll view moves, with no error set on the field.
            if (TextUtils.isEmpty(edtComments.getText())) {
                showToast("कृपया टिपण्णी दर्ज करें");
                scrollViewMain.smoothScrollTo(0, edtComments.getBottom());
                return;
            }
            surfaceWaterRequest.setRemark(edtComments.getText().toString());


            surfaceWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));
            String guiGeneratedUUID = UUID.randomUUID().toString();


            // The water-body record takes the scheme's GUI number, or both get the same new UUID,
            // so deleteWaterBodyByGuiNumber can later find the companion row.
            if (surfaceWaterRequest.getGuiNumber() == null) {
                surfaceWaterRequest.setGuiNumber(guiGeneratedUUID);
                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(guiGeneratedUUID);
                }
            } else {
                waterBodyRequest.setGuiNumber(surfaceWaterRequest.getGuiNumber());
            }

            // Status 2 is the default; final submit raises it to 3 before the local write, so the
            // stored row matches the status sent to the server.
            surfaceWaterRequest.setAppStatus(2);
            if (view.getId() == R.id.btnFinalSubmit) {
                surfaceWaterSchemeStatusUpdateRequest = new SurfaceWaterSchemeStatusUpdateRequest();
                // The status request carries the scheme id, role-specific user details, the
                // updating user id and the role code; the record is then saved locally and the
                // request is sent.
                surfaceWaterSchemeStatusUpdateRequest.setAppStatus(3);
                surfaceWaterRequest.setAppStatus(3);

                surfaceWaterSchemeStatusUpdateRequest.setSurfaceWaterSchemeId(surfaceWaterRequest.getSurfaceWaterSchemeId());

                if (dtoRegistration != null) {
                    String username = dtoRegistration.getUsername();
                    String usermobile = dtoRegistration.getUsermobile();
                    String userId = dtoRegistration.getUserId();
                    String usertype = dtoRegistration.getUsertype();

                    if(MiCensusVillageList.roleName.equals("Investigator")) {
                        surfaceWaterSchemeStatusUpdateRequest.setInvestigatorDesignation(usertype);
                        surfaceWaterSchemeStatusUpdateRequest.setInvestigatorMobileNumber(usermobile);
                        surfaceWaterSchemeStatusUpdateRequest.setInvestigatorSignature(".");
                        surfaceWaterSchemeStatusUpdateRequest.setInvestigatorName(username);
                    }else if(MiCensusVillageList.roleName.equals("Supervisor")) {
                        surfaceWaterSchemeStatusUpdateRequest.setSupervisorDesignation(usertype);
                        surfaceWaterSchemeStatusUpdateRequest.setSupervisorMobileNumber(usermobile);
                        surfaceWaterSchemeStatusUpdateRequest.setSupervisorName(username);
                        surfaceWaterSchemeStatusUpdateRequest.setSupervisorSignature(".");
                    }

                    surfaceWaterSchemeStatusUpdateRequest.setUpdateBy(userId);
                    surfaceWaterSchemeStatusUpdateRequest.setUserRoleCode(MiCensusVillageList.roleCode);
                }
                appRepository.insertSurfaceWaterData(surfaceWaterRequest);
                // Sends the status update asynchronously; this branch closes the activity only
                // from the success callback, while the other two branches finish at once.
                updateSurfaceWaterStatus(surfaceWaterRequest.getAppStatus(),surfaceWaterRequest.getSurfaceWaterSchemeId());
            } else if (view.getId() == R.id.addSchemeBtn) {

                // Save button: the same local write and water-body rule as saveAsDraftBtn.
                if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {
                    appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 || flowScheme.getFlowSchemeId() == 2||flowScheme.getFlowSchemeId() ==6)) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                    showToast(getString(R.string.save));
                    finish();
                } else {
                    insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 || flowScheme.getFlowSchemeId() == 2||flowScheme.getFlowSchemeId() ==6)) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                    showToast(getString(R.string.save));
                    finish();
                }


            } else if (view.getId() == R.id.water_body_upload_button) {
                // Upload button: refreshes the toolbar accuracy text, clears the draft flag and
                // saves locally. The uploaded flag is reset only when the row already has an id.
                Log.e("mAccuracy---","addSchemeBtn: "+MiCensusVillageList.mAccuracy);
                TextView accuracyTextView = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
                accuracyTextView.setText("सटीकता - "+MiCensusVillageList.mAccuracy);
                float mAccuracy = MiCensusVillageList.mAccuracy;

                if (wbImagePath != null && !wbImagePath.isEmpty()) {
                    wbImagePath.equalsIgnoreCase("");
                }

                if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {
                    surfaceWaterRequest.setSaveAsDraft(false);
                    surfaceWaterRequest.setUploaded(false);

                    appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 || flowScheme.getFlowSchemeId() == 2||flowScheme.getFlowSchemeId() ==6)) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }


                } else {
                    surfaceWaterRequest.setSaveAsDraft(false);
                    insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (flowScheme != null && (flowScheme.getFlowSchemeId() == 1 || flowScheme.getFlowSchemeId() == 2||flowScheme.getFlowSchemeId() ==6)) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                }
                showToast(getString(R.string.save));
                finish();
            }

            // These logs run after finish() has been called, since finish does not stop the
            // method.
            Gson gson = new Gson();
            String s = gson.toJson(surfaceWaterRequest);
            Log.e("----", "addSchemeBtn: " + s);


            s = gson.toJson(surfaceWaterRequest);
            Log.e("----", "addSchemeBtn: " + s);
        } catch (NumberFormatException e) {
            // Reached only by NumberFormatException, for example from a non-numeric value in a
            // field that is checked with Double.parseDouble.
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }

    }

    /**
     * signatuBase64 is set only by save() in the signature dialog; until then this handler shows a
     * toast asking for a signature.
     */
    public void schemeSupervisorUpdate(View view){
        if (signatuBase64==null) {
            showToast("कृपया हस्ताक्षर करें");
        }

    }

    /**
     * Sends surfaceWaterSchemeStatusUpdateRequest through Retrofit behind a progress indicator.
     * When the call succeeds and the body reports success, the local row's app status is set to
     * appStatus for the selected village and the activity closes. Other outcomes only show a
     * message and leave the local status as saved.
     */
    public void updateSurfaceWaterStatus(int appStatus, int surfaceWaterSchemeId){
        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSUpdateSurfaceWaterStatusUpdate(surfaceWaterSchemeStatusUpdateRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                // HTTP 404 and other non-2xx codes get different toasts; neither changes local
                // data.
                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        ServerApiInsertResponse serverResponse = response.body();
                        if (serverResponse.isResponseStatus()) {
                            // The local row is matched by scheme id together with the selected
                            // village code.
                            appRepository.updateStatusSurfaceWater(surfaceWaterSchemeId,MiCensusVillageListAdapter.selectVillageC, appStatus);
                            showToast(response.body().getResponseMessage());
                            finish();
                        }
                        else {
                            showToast("Data insertion fail");
                            return;
                        }
                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is tested before IOException because it is a subclass of
                // IOException; in the other order, timeouts would get the connection message.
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
     * Sends the whole form record to the update endpoint. The body sent is the surfaceWaterRequest
     * field, while requestBody supplies the ids for the local update once a non-null response body
     * arrives.
     */
    public void miCENSUSUpdateSurfaceWater(SurfaceWaterRequest requestBody){


        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSUpdateSurfaceWater(surfaceWaterRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        Log.e("------", "onResponse: "+ GroundWaterSchemeActivity.castMasterResponseList.toString());
                        // Unlike updateSurfaceWaterStatus, this callback does not check the body's
                        // response status before updating the local row.
                        appRepository.updateSurfaceWater(requestBody.getSurfaceWaterSchemeId(),
                                MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true, 0);//updating the status to 0
                        showToast(response.body().getResponseMessage());
                        finish();

                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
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
     * Sends the surfaceWaterRequest field to the insert endpoint. On any non-null body, the
     * server's data value and insertedID, narrowed to int, update the local row.
     */
    public void miCENSUSInsertSurfaceWater(SurfaceWaterRequest requestBody){
        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSInsertSurfaceWater(surfaceWaterRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        ServerApiInsertResponse serverResponse = response.body();
                        Log.e("------", "onResponse: "+ GroundWaterSchemeActivity.castMasterResponseList.toString());
                        // The cast keeps the low 32 bits, so row ids up to 2147483647 pass
                        // unchanged; for example, 12 stays 12.
                        appRepository.updateSurfaceWater(serverResponse.getData(),
                                MiCensusVillageListAdapter.selectVillageC, (int)insertedID, true, 0);//updating the status to 0
                        showToast(response.body().getResponseMessage());
                        finish();

                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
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
     * Opens BaseActivity's khasra picker with the current trimmed khasra text, dbHelper and the
     * selected village code; dbHelper is set in initData. The callback writes the khasra and
     * farmer name into the views and the farmer name into the request.
     */
    public void showDialogKhsara(View view) {
        showDialog(
                this,
                binding.specificInfo1.tvWbKhasara.getText().toString().trim(),
                dbHelper,
                (khasaraName, farmerName) -> {
                    binding.specificInfo1.tvWbKhasara.setText(khasaraName);
                    binding.specificInfo1.edtName.setText(farmerName);
                    surfaceWaterRequest.setOwnershipFarmerName(farmerName);
                },
                MiCensusVillageListAdapter.selectVillageC
        );
    }

    /**
     * Binds the text views and layouts used by the popup-based select* handlers below. Those
     * handlers also need the string lists from initDataOLD.
     */
    private void initViewSWOLD() {
        surface_elevation_scheme_typeLay=findViewById(R.id.surface_elevation_scheme_typeLay);
        surface_water_flowTypeLay=findViewById(R.id.surface_water_flowTypeLay);
        surface_waterTypeTv=findViewById(R.id.surface_waterType);
        surface_water_flowTypeTv=findViewById(R.id.surface_water_flowTypeTv);
        surfaceElevationSchemeTypeTV=findViewById(R.id.surfaceElevationSchemeTypeTV);

        swSchemeOwnertv=findViewById(R.id.swSchemeOwnertv);
        farmerNameTv=findViewById(R.id.farmerNameTv);

        noUseSchemelay=findViewById(R.id.noUseSchemelay);
        temporaryUseSchemelay=findViewById(R.id.temporaryUseSchemelay);
        permanentUseSchemelay=findViewById(R.id.permanentUseSchemelay);

        swCastTv=findViewById(R.id.swCastTv);
        swGenderTv=findViewById(R.id.swGenderTv);
        swEstablishYeartv=findViewById(R.id.swEstablishYeartv);
        swFinanceBytv=findViewById(R.id.swFinanceBytv);
        schemeUseTv=findViewById(R.id.schemeUseTv);
        tvSWFullStorage=findViewById(R.id.tvSWFullStorage);
        tvSWStorageStatus=findViewById(R.id.tvSWStorageStatus);
    }

    /**
     * Fills fixed Hindi option lists for the popup pickers. The handlers test positions, so the
     * order matters: selectSWSchemeOwner checks position 4 and selectSchemeStatus checks positions
     * 0 to 2.
     */
    private void initDataOLD() {
        listSurfaceWaterType = new ArrayList<>();
        listSurfaceWaterType.add("सतही प्रवाह योजना");
        listSurfaceWaterType.add("सतही उन्नयन (लिफ्ट)योजना");

        listSurfaceWaterFlowType = new ArrayList<>();
        listSurfaceWaterFlowType.add("जलाशय");
        listSurfaceWaterFlowType.add("हौज/तालाब");
        listSurfaceWaterFlowType.add("अन्य जल भंडार");
        listSurfaceWaterFlowType.add("स्थाई विपथन");
        listSurfaceWaterFlowType.add("अस्थाई विपथन");
        listSurfaceWaterFlowType.add("जल संरक्छन-काम-भूजल पुनभरण योजना/जलरिसाव हौज आदि");
        listSurfaceWaterFlowType.add("झरना प्रवाह");
        listSurfaceWaterFlowType.add("अन्य");

        listSurfaceWaterElevationSchType = new ArrayList<>();
        listSurfaceWaterElevationSchType.add("नदी पर");
        listSurfaceWaterElevationSchType.add("धारा पर");
        listSurfaceWaterElevationSchType.add("नाले/नहर पर");
        listSurfaceWaterElevationSchType.add("हौज/तालाब/जलाशय/चेक डेम आदि पर");
        listSurfaceWaterElevationSchType.add("अन्य");

        listSWSchemeOwner = new ArrayList<>();
        listSWSchemeOwner.add("सहकारी स्वामित्व");
        listSWSchemeOwner.add("सरकारी स्वामित्व");
        listSWSchemeOwner.add("पंचायती स्वामित्व");
        listSWSchemeOwner.add("किसानो के समूह का स्वामित्व");
        listSWSchemeOwner.add("एकल किसान स्वामित्व");
        listSWSchemeOwner.add("अन्य");

        listSWCast = new ArrayList<>();
        listSWCast.add("अनुसूचित जाति");
        listSWCast.add("अनुसूचित जन जाति");
        listSWCast.add("अन्य पिछ\u095cा वर्ग");
        listSWCast.add("अन्य");

        listSWGender = new ArrayList<>();
        listSWGender.add("पुरुष");
        listSWGender.add("स्त्री");
        listSWGender.add("किन्नर");

        listSWEstablishYear = new ArrayList<>();
        listSWEstablishYear.add("2013-14 तक");
        listSWEstablishYear.add("2014-15 तक");
        listSWEstablishYear.add("2015-16 तक");
        listSWEstablishYear.add("2016-17 तक");
        listSWEstablishYear.add("2017-18 तक");
        listSWEstablishYear.add("2018-19 तक");

        listSWFinanceBy = new ArrayList<>();
        listSWFinanceBy.add("बैंक से ऋण");
        listSWFinanceBy.add("सरकारी वित्तपोषण");
        listSWFinanceBy.add("निजी बचत");
        listSWFinanceBy.add("साहूकार");
        listSWFinanceBy.add("अन्य");

        listschemeUseTv = new ArrayList<>();
        listschemeUseTv.add("उपयोग में");
        listschemeUseTv.add("अस्थाई रूप से उपयोग में");
        listschemeUseTv.add("स्थाई रूप से उपयोग में");

        listSWFullStorage  = new ArrayList<>();
        listSWFullStorage.add("पूर्ण");
        listSWFullStorage.add("3/4 तक");
        listSWFullStorage.add("1/2 तक");
        listSWFullStorage.add("1/4 तक");
        listSWFullStorage.add("शून्य /नगण्य भरा हुआ");

        listSWStorageStatus  = new ArrayList<>();
        listSWStorageStatus.add("हर साल भरा");
        listSWStorageStatus.add("सामान्य रूप से भरा ");
        listSWStorageStatus.add("कभी कभार भरा");
        listSWStorageStatus.add("कभी नहीं भरा");
    }

    /**
     * The popup pickers below set only a text view and, for some choices, layout visibility. None
     * of them writes to surfaceWaterRequest, so the save methods do not see these choices.
     */
    public void selectSurfaceWaterType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterType));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surface_waterTypeTv.setText(listSurfaceWaterType.get(position));
            if (position == 1) { // lift scheme
                surface_elevation_scheme_typeLay.setVisibility(View.VISIBLE);
                surface_water_flowTypeLay.setVisibility(View.GONE);
            } else {
                surface_water_flowTypeLay.setVisibility(View.VISIBLE);
                surface_elevation_scheme_typeLay.setVisibility(View.GONE);
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * Shows the chosen flow type text only; no layout depends on it.
     */
    public void selectSWFlowType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterFlowType));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surface_water_flowTypeTv.setText(listSurfaceWaterFlowType.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * Shows the chosen elevation scheme text only.
     */
    public void selectSWElevationSchemeType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterElevationSchType));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surfaceElevationSchemeTypeTV.setText(listSurfaceWaterElevationSchType.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }


    public void selectSWSchemeOwner(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWSchemeOwner));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swSchemeOwnertv.setText(listSWSchemeOwner.get(position));
            if(position == 4){// एकल किसान स्वामित्व
                farmerNameTv.setVisibility(View.VISIBLE);
            }else {
                farmerNameTv.setVisibility(View.GONE);
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * Category, gender, year and finance popups each copy the chosen string into their text view
     * and close.
     */
    public void selectSWCast(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWCast));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swCastTv.setText(listSWCast.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWGender(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWGender));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swGenderTv.setText(listSWGender.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWYear(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWEstablishYear));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swEstablishYeartv.setText(listSWEstablishYear.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWFinanceBy(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWFinanceBy));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swFinanceBytv.setText(listSWFinanceBy.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSchemeStatus(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listschemeUseTv));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            schemeUseTv.setText(listschemeUseTv.get(position));
            // Position 0 hides all three reason layouts; 1 shows the not-in-use and temporary
            // layouts; 2 shows the not-in-use and permanent ones.
            switch (position){
                case 0:
                    noUseSchemelay.setVisibility(View.GONE);
                    temporaryUseSchemelay.setVisibility(View.GONE);
                    permanentUseSchemelay.setVisibility(View.GONE);
                    break;
                case 1:
                    noUseSchemelay.setVisibility(View.VISIBLE);
                    temporaryUseSchemelay.setVisibility(View.VISIBLE);
                    permanentUseSchemelay.setVisibility(View.GONE);
                    break;
                case 2:
                    noUseSchemelay.setVisibility(View.VISIBLE);
                    temporaryUseSchemelay.setVisibility(View.GONE);
                    permanentUseSchemelay.setVisibility(View.VISIBLE);
                    break;
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * Storage popups set only their text views; the saved storage ids come from the spinners
     * instead.
     */
    public void selectSWFullStorage(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWFullStorage));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            tvSWFullStorage.setText(listSWFullStorage.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWStorageStatus(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWStorageStatus));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            tvSWStorageStatus.setText(listSWStorageStatus.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }


    public void showHidePage5(View view){

    }

    /**
     * Parses the four IPU fields, using 0 for any that does not parse, and shows their sum. Double
     * concatenation keeps a decimal part: 1 and 2 show "3.0", and "2.5", "", "1", "x" show "3.5".
     */
    private void sumIPU(){
        try {
            ipu_kharif = Double.parseDouble(edt_ipu_kharif.getText().toString());
        }catch (NumberFormatException ne){
            ipu_kharif = 0;
            ne.printStackTrace();
        }
        try {
            ipu_rabi = Double.parseDouble(edt_ipu_rabi.getText().toString());
        }catch (NumberFormatException ne){
            ipu_rabi = 0;
            ne.printStackTrace();
        }
        try {
            ipu_yearly = Double.parseDouble(edt_ipu_yearly.getText().toString());
        }catch (NumberFormatException ne){
            ipu_yearly = 0;
            ne.printStackTrace();
        }
        try {
            ipu_other = Double.parseDouble(edt_ipu_other.getText().toString());
        }catch (NumberFormatException ne){
            ipu_other = 0;
            ne.printStackTrace();
        }
        binding.specificInfo4.edtIpuTotal.setText((ipu_kharif+ipu_rabi+ipu_yearly+ipu_other)+"");
    }

    /**
     * Same as sumIPU for the capacity fields; the ipc_ values it leaves feed addSchemeBtn's total
     * check.
     */
    private void sumIPC(){
        try {
            ipc_kharif = Double.parseDouble(edt_ipc_kharif.getText().toString());
        }catch (NumberFormatException ne){
            ipc_kharif = 0;
            ne.printStackTrace();
        }
        try {
            ipc_rabi = Double.parseDouble(edt_ipc_rabi.getText().toString());
        }catch (NumberFormatException ne){
            ipc_rabi = 0;
            ne.printStackTrace();
        }
        try {
            ipc_yearly = Double.parseDouble(edt_ipc_yearly.getText().toString());
        }catch (NumberFormatException ne){
            ipc_yearly = 0;
            ne.printStackTrace();
        }
        try {
            ipc_other = Double.parseDouble(edt_ipc_other.getText().toString());
        }catch (NumberFormatException ne){
            ipc_other = 0;
            ne.printStackTrace();
        }
        binding.specificInfo4.edtIpcTotal.setText((ipc_kharif+ipc_rabi+ipc_yearly+ipc_other)+"");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by the eight IPC and IPU fields. It cannot tell which field changed, so both totals
     * are recomputed each time.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        sumIPU();
        sumIPC();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The class-level spinner callbacks do nothing; each spinner has its own anonymous listener
     * from initView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps an EXIF orientation to a rotation angle: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. Normal, flipped and transposed values give 0, so mirrored images are
     * not corrected.
     */
    public static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }
}
