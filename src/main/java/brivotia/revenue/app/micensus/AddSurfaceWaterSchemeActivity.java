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

/*
 * Activity for recording surface water schemes.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    /**
     * Request code for matching the camera result. It differs from PICK_IMAGE_MULTIPLE (1), so the
     * two results can be told apart.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Shares the value 1 with PICK_IMAGE_MULTIPLE but is a media-type flag, not a request code.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private SurfaceWaterRequest surfaceWaterRequest;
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
    private EditText edt_name, edt_ownership_of_owner, edt_rabi_season_hour, edt_rabi_season_day, edt_kharif_season_hour, edt_kharif_season_day, edt_yearly_crop_hour, edt_yearly_crop_day, edt_other_crop_hour, edt_other_crop_day, edt_ipu_rabi, edt_ipu_kharif, edt_ipu_yearly, edt_ipu_other, edt_ipc_rabi, edt_ipc_kharif, edt_ipc_yearly, edt_ipc_other;
    private RegistrationDto dtoRegistration;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private List<CastMasterResponse> castList;
    private List<EnergysourcelistItem> energySourceList;
    private List<SurfaceschemetypelistItem> groundSchemeTypeList;
    private List<SurfaceflowschemelistItem> groundquetypelistItems;
    private List<SurfaceelevationflowschemelistItem> spinnerTubeWellArray;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<SurfacestoragestatuslistItem> surfacestoragestatuslist;
    private List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelistItems;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private List<OwnershiplistItem> schemeOwnerArray;
    private List<Integer> waterBodyList;
    private SchemestatuslistItem schemeStatus;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private SchemeusedlesslistItem schemeUsedless;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private CastMasterResponse cast;
    private EnergysourcelistItem energySource;
    private SurfaceschemetypelistItem groundSchemeType;
    private SurfaceflowschemelistItem wellType;
    private SurfaceelevationflowschemelistItem tubeWellType;
    private OwnershiplistItem ownerShip;
    private SurfacewaterbodystoragelistItem surfacewaterbodystorage;
    private TextView swEstablishYeartv, schemeUseTv, swFinanceBytv, swSchemeOwnertv, swGenderTv, swCastTv, reason_not_in_use_schemeTvlabel, reason_permanent_not_in_use_schemeTvlabel, surface_waterTypeTv, surfaceElevationSchemeTypeTV, tube_wellTvLabel, yearNotUseTvlabel, wellTvlabel, tvSWFullStorage, tvSWStorageStatus;
    private List<String> listSWCast, listSWSchemeOwner, listSWGender, listSWFinanceBy, listSWEstablishYear, listschemeUseTv, listSurfaceWaterElevationSchType, listSurfaceWaterFlowType, listSurfaceWaterType, listSWStorageStatus, listSWFullStorage;
    private TextView tv_serial_no, tv_date, tv_village;
    private boolean forUpdateOrView;
    private DatabaseHelper dbHelper;
    private Uri fileUri; // file url to store image/video
    private String wbImagePath;
    private String gender;
    /**
     * Package-private and 0 until something assigns it.
     */
    long insertedID;

    private Dialog dialog;
    private SignatureView mSignature;
    private EditText edtSchemeNumber;
    private EditText edtSchemeCount;

    private Spinner sp_tube_well_type, sp_well_type, sp_lifting_device;

    private AppRepository appRepository;
    private Spinner sp_SWFullStorage, sp_SWStorageStatus;
    private SurfacestoragestatuslistItem surfacestoragestatus;

    private LinearLayout layForScheme_is_like_project, layForBhuJalRecharge;
    private boolean isSchemeIsLikeProject, isGroundWaterRecharge;
    private boolean isSchemeUsedless;

    private LinearLayout noUseSchemelay, permanentUseSchemelay, temporaryUseSchemelay;

    private LinearLayout ll_yojna_owner_name;

    private EditText edt_scheme_cost, edt_design_capacity, edt_scheme_construction;

    private EditText edt_repairs_in_year;
    private Spinner sp_scheme_reason_in_command_area, sp_scheme_permanent_not_in_use_reason;
    /**
     * Starts at 0 for every new activity instance.
     */
    int countFinanceBy = 0;


    private EditText edtComments;
    private Spinner sp_upgrade_plants_type;
    private MethodusedlistItem mMethodused;
    private UpgradeplantstypelistItem upgradeplantstype;
    private PlanningcommandarealistItem planningcommandarea;

    /**
     * Created eagerly, so this field is never null when the activity starts.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();


    private LinearLayout farmerNameTv;

    /**
     * Primitive doubles, so each starts at 0.0 until a value is assigned.
     */
    private double ipu_other, ipu_yearly, ipu_kharif, ipu_rabi, ipc_other, ipc_yearly, ipc_kharif, ipc_rabi;

    /**
     * Both objects are created with the activity, so they are non-null even before any record is
     * loaded.
     */
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    WaterbodyuniqueidentificationkeylistItem uniqueIdentificationWB = new WaterbodyuniqueidentificationkeylistItem();

    private List<MethodusedlistItem> WaterDistributionMethods;

    private LinearLayout layForSingleFarmer;
    private LinearLayout layForSingleFarmer2;
    private LinearLayout enumratorLay;
    private String[] imagesPath;
    /**
     * Request code for the multiple-image pick. It must stay distinct from
     * CAMERA_CAPTURE_IMAGE_REQUEST_CODE (100).
     */
    private final int PICK_IMAGE_MULTIPLE = 1;


    private String signatuBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_surface_water_scheme);
        // A SurfaceWaterRequest under the "data" extra marks update or view mode. Without it the
        // screen starts from a new, empty request and forUpdateOrView stays false.
        SurfaceWaterRequest surfaceWaterRequest1 = getIntent().getParcelableExtra("data");
        if (surfaceWaterRequest1 != null) {
            // Only a present extra sets this; otherwise it keeps its default of false.
            forUpdateOrView = true;
            surfaceWaterRequest = surfaceWaterRequest1;
        } else {
            surfaceWaterRequest = new SurfaceWaterRequest();
        }

        // Bind only after the request is chosen, so the layout shows the loaded record in update
        // or view mode and the empty one otherwise.
        binding.setModel(surfaceWaterRequest);

        // All these toolbar calls assume the theme supplies a support action bar. If it does not,
        // getSupportActionBar() returns null and they throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.surface_water_scheme));
        appRepository = AppRepository.getInstance(getApplication());
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom view must be set before the next lines look up toolbar_title and toolbar_acc
        // inside it. The accuracy label reads the static MiCensusVillageList.mAccuracy once, at
        // creation, and is not refreshed here.
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title)).setText(getString(R.string.surface_water_scheme));
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc)).setText("सटीकता - " + MiCensusVillageList.mAccuracy);


        // Runs only after the model is bound and the toolbar is built, with initView before
        // initData.
        initView();
        initData();


    }


}
