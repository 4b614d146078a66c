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

/*
 * Activity that adds a water body scheme: it sets up the toolbar, binds the
 * layout, reads any incoming request and then hands off to the view and data setup.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    public final static int MEDIA_TYPE_IMAGE = 1;
    /**
     * Being static, this value is shared by every instance of the activity and lasts for the life
     * of the process.
     */
    public static Integer lastId = new Integer(0);
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private final int PICK_IMAGE_MULTIPLE = 1;
    RegistrationDto dtoRegistration;
    boolean forUpdateOrView;
    private ActivityMicensusJalNikayBinding binding;
    private Uri fileUri;
    private LinearLayout layUseIrrigationWaterBody, layEstimateEncroachedArea, layUseOfWaterBody, laySchemename, layReasonForNoUseWaterBody, layWUAWaterBody;
    private RadioGroup rgWUAWaterBody;
    private String irrigationScheme, isWaterBodyUses;
    private BasinCode basinCode, subbasinCode;
    private HumanwaterbodytypelistItem humanwaterbodytype;
    private NaturewaterbodytypelistItem naturewaterbodytype;
    private WardMasterResponse wardMaster;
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
    private String forRuralUrban = null;
    private OwnershiplistItem ownership;
    private StoragelistItem storagelist;
    private WaterstoragelistItem waterstorage;
    private WaterbodyinuselistItem waterbodyinuse, waterbodyinuse2, waterbodyinuse3;
    private WaterbodynotinuselistItem waterbodynotinuse;
    private WaterbodytypelistItem waterbodyType;
    private LocatedarealistItem locatedarea;
    private int buildByWUAId = 0;
    private TextView ownershipTv;
    private TextView storageStatusTV;
    private TextView fillStorageTV;
    private TextView jalNikayType;
    private TextView waterBodyTypeTv;
    private boolean isUnderRenovationRepair = false;
    private TextView dateTv;
    private TextView waterBodyManMadeTypeTv;
    private TextView waterBodyWUAAreaTv;
    private TextView waterBodyUsesTv;
    private TextView noUseWaterBodyReasonTv;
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
    private int typeId = 1;
    private TextView txt_area;

    private String areaCovered, areaOfOccupi, amountEncroachment;
    private List<String> listWaterBodyCoveredArea;
    private TextView villageOrCityTv;

    private List<String> listVillageOrCity;
    private TextView tv1, tv2;

    private List<String> listWaterBodyNatureType;
    private LinearLayout layPercentageEncroachmentWaterBody;
    /**
     * These are created eagerly so the bound model and the request objects are never null, even
     * for a new entry.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private WaterBodyStatusUpdate waterBodyStatusUpdate = new WaterBodyStatusUpdate();
    private SurfaceWaterRequest surfaceWaterRequest = new SurfaceWaterRequest();


    SurfacewaterbodyschedulelistItem uniqueIdentificationSW = new SurfacewaterbodyschedulelistItem();
    private WaterbodyuniqueidentificationkeylistItem uniqueIdentification = new WaterbodyuniqueidentificationkeylistItem();
    long insertedID;
    private String scheduleFor = "";
    private int areaCoveredID;
    private String wbImagePath;
    private Dialog dialog;
    private List<String> listAreaType;
    private AppRepository appRepository;
    private String[] imagesPath;
    private String signatuBase64;
    private SignatureView mSignature;
    private FrameLayout layout_signature_top;
    private DatabaseHelper dbHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_jal_nikay);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.water_body_schedule));
        // After this call only the custom toolbar view is shown, so the visible title is the one
        // set on toolbar_title below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);
        TextView toolbar_title = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.water_body_schedule));

        TextView tvGpsAcc = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
        // This reads the accuracy once from a static field of MiCensusVillageList. Nothing here
        // refreshes it while the screen is open.
        tvGpsAcc.setText("सटीकता - " + MiCensusVillageList.mAccuracy);


        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        // A request passed under "data" means an existing record is opened for update or view.
        // Without it, the empty WaterBodyRequest from the field initializer is kept and
        // forUpdateOrView stays false.
        final WaterBodyRequest waterBodyRequest1 = getIntent().getParcelableExtra("data");
        if (waterBodyRequest1 != null) {
            forUpdateOrView = true;
            waterBodyRequest = waterBodyRequest1;
        }
        // The model is bound before the master-data check, so the layout always has a non-null
        // model even when the activity closes right away.
        binding.setModel(waterBodyRequest);

        // The screen cannot run without the master data held in this static response, so it
        // finishes and returns here. initView and initData never run in that case, and
        // appRepository stays null.
        if (WaterBodySchemeActivity.waterBodyResponse == null) {
            showToast("Please download master data");
            finish();
            return;
        }

        // The repository is given the Application rather than this activity.
        appRepository = AppRepository.getInstance(getApplication());
        // These run only once the master data is known to be present.
        initView();
        initData();
    }


}
