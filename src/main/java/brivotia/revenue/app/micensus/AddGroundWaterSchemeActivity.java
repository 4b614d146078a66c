package brivotia.revenue.app.micensus;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterScheduleStatusUpdate;
import brivotia.revenue.app.micensus.dto.GroundquetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundschemetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

/**
 * Activity that adds, updates or views a ground water scheme record.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {

    /**
     * This code identifies the camera capture result when it comes back to the activity.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    ActivityMicensusGroundWaterSchemeBinding binding;


    private LinearLayout layForSingleFarmer, layForSingleFarmer2;

    private boolean isGroundWaterRecharge;
    private boolean isSchemeUsedless;
    /**
     * This is set to true only when a request arrives through the intent. Otherwise it keeps its
     * default of false.
     */
    private boolean forUpdateOrView;

    private double ipc_kharif, ipc_rabi, ipc_yearly, ipc_other;
    private double ipu_kharif, ipu_rabi, ipu_yearly, ipu_other;

    private DatabaseHelper dbHelper;
    private ArrayList<SavedCropDto> mList;


    private GroundquetypelistItem wellType;
    private SchemestatuslistItem schemeStatus;
    private List<OwnershiplistItem> schemeOwnerArray;
    private OwnershiplistItem ownerShip;
    private GroundschemetypelistItem groundSchemeType;
    private GroundtubewelltypelistItem tubeWellType;
    private EnergysourcelistItem energySource;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private PlanningcommandarealistItem planningcommandarea;
    private SchemeusedlesslistItem schemeUsedless;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private MethodusedlistItem mMethodused;
    private UpgradeplantstypelistItem upgradeplantstype;

    private GroundWaterRequest groundWaterRequest;
    private GroundWaterScheduleStatusUpdate groundWaterScheduleStatusUpdate;

    private CastMasterResponse cast;

    private ScrollView scrollViewMain;

    private EditText edtComments;



    private List<EnergysourcelistItem> energySourceList;
    private List<GroundschemetypelistItem> groundSchemeTypeList;
    private List<GroundtubewelltypelistItem> spinnerTubeWellArray;
    private List<CastMasterResponse> castList;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<MethodusedlistItem> WaterDistributionMethods;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private List<GroundquetypelistItem> groundquetypelistItems;

    private AppRepository appRepository;

    private String gender;
    private String signatuBase64;
    private FrameLayout layout_signature_top;
    private SignatureView mSignature;

    private LinearLayout layForScheme_is_like_project;
    private LinearLayout layForBhuJalRecharge;
    private LinearLayout ll_yojna_owner_name;

    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img, showHidePage5Img;
    private TextView tube_wellTvLabel, wellTvlabel, yearNotUseTvlabel, lessUseTvLabel, reason_not_in_use_schemeTvlabel, reason_permanent_not_in_use_schemeTvlabel;
    private EditText edt_ipc_kharif, edt_ipc_rabi, edt_ipc_yearly, edt_ipc_other, edt_ipu_kharif, edt_ipu_rabi, edt_ipu_yearly, edt_ipu_other;
    private TextView edt_kharif_season_hour, edt_rabi_season_hour, edt_yearly_crop_hour, edt_other_crop_hour;
    private EditText edt_kharif_season_day, edt_rabi_season_day, edt_yearly_crop_day, edt_other_crop_day;


    private Spinner sp_water_distribution_method, sp_lifting_device,  sp_current_scheme_status, sp_reason_of_scheme_use_is_less, sp_reason_not_in_use_scheme, sp_scheme_permanent_not_in_use_reason, sp_upgrade_plants_type, sp_scheme_reason_in_command_area;
    RegistrationDto dtoRegistration;

    private EditText edt_scheme_cost, edt_repairs_in_year;
    private EditText edt_scheme_not_in_use_years;

    private EditText edt_total_power, edt_machinary_equipment, edt_cost_of_machinery, edt_scheme_construction;

    private String[] imagesPath;
    private Uri fileUri;
    private String wbImagePath;

    private final int PICK_IMAGE_MULTIPLE = 1;

    private Dialog dialog;
    private TextView tv_serial_no, tv_date;
    private EditText edt_name, edt_name_of_command_area;
    private EditText edt_ownership_of_owner;
    private EditText edt_plot_no;
    private EditText edt_agricultural_command_area;
    private EditText edt_well_diameter;
    private EditText edt_wells_depth;
    private EditText edt_bore_depth;
    private EditText edt_distance_of_wells;
    private EditText edt_landmark_description_status;
    long insertedID;
    /**
     * The finance counter and the per-season hour fields all start at zero for each new activity
     * instance.
     */
    int countFinanceBy = 0;
    int kharif_season_hour = 0;
    int rabi_season_hour = 0;
    int yearly_crop_hour = 0;
    int other_crop_hour = 0;

    /**
     * This sets up the toolbar and binds the request model. It exits early if the ground water
     * master data has not been downloaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_ground_water_scheme);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ground_water_scheme));

        // These options select only the custom view, so the title set just above may not be the
        // one displayed. The custom layout's own title is filled in below.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);

        TextView toolbarTitle = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.ground_water_scheme));
        // The toolbarTitle variable is reused here for the second custom-view field, toolbar_acc.
        toolbarTitle = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
        // The accuracy is read once from the static MiCensusVillageList.mAccuracy when the screen
        // is created. Nothing shown here refreshes it later.
        toolbarTitle.setText("सटीकता - "+MiCensusVillageList.mAccuracy);



        // A request passed under the "data" extra means an existing record is being updated or
        // viewed. Its absence means a new record.
        GroundWaterRequest groundWaterRequestData = getIntent().getParcelableExtra("data");
        if (groundWaterRequestData != null) {
            forUpdateOrView = true;
            this.groundWaterRequest =groundWaterRequestData;
        } else {
            // New records start from an empty request so the binding always has a non-null model.
            this.groundWaterRequest = new GroundWaterRequest();
        }
        // The layout is bound to the same object held in groundWaterRequest, whether it came from
        // the intent or was just created.
        binding.setModel(groundWaterRequest);

        // This check runs after the binding already holds a model, so the layout is bound even on
        // the path that exits early. Without master data the form cannot be filled, so the
        // activity closes.
        if (GroundWaterSchemeActivity.mGroundWaterMaster == null){
            showToast("Please download master data");
            finish();
            // finish() does not end onCreate, so this return is what keeps initView() and
            // initData() from running once the activity is closing.
            return;
        }
        // The repository, views and data are set up only after the master data check has passed.
        appRepository = AppRepository.getInstance(getApplication());
        initView();
        initData();

    }
}
