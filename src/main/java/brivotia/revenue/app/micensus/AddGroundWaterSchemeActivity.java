/*
 * Collects one ground water scheme record, a well or a tube well, for the village selected in
 * MiCensusVillageList. The record is either new or a GroundWaterRequest passed in the "data"
 * extra. onCreate binds the record and refuses to continue without the static master data held by
 * GroundWaterSchemeActivity. It then runs initView, which wires listeners that keep each spinner's
 * chosen master item in a field and show or hide dependent sections, and initData, which fills the
 * spinners and applies role and finalisation rules. saveAsDraftBtn and addSchemeBtn read those
 * fields, the visible sections and the text boxes back into the same GroundWaterRequest, then
 * store it through AppRepository or send a status update. Photo capture, the signature dialog and
 * three Retrofit calls supply the image path, the base64 signature and server results.
 */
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import brivotia.revenue.app.utils.DateUtil;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.core.content.FileProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import java.io.IOException;
import java.util.UUID;
import brivotia.revenue.app.micensus.dto.GroundfinancingsourceslistItem;
import android.text.TextUtils;
import com.google.gson.Gson;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.widget.Toast;
import java.net.SocketTimeoutException;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that adds, updates or views a ground water scheme record.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {

    /**
     * Request code passed to startActivityForResult in selectImage; onActivityResult acts only
     * when a result comes back with this code and RESULT_OK.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * selectImage always passes this value to getOutputMediaFileUri.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Generated data binding for the layout. Most views are reached through its section bindings:
     * identityDetail, specificInfo1, specificInfo3, specificInfo4 and layComment. onCreate hands
     * it the record and initData hands it the master lists.
     */
    ActivityMicensusGroundWaterSchemeBinding binding;


    /**
     * Both single-farmer layouts start hidden and are shown only while the owner spinner holds the
     * item with ownership id 5.
     */
    private LinearLayout layForSingleFarmer, layForSingleFarmer2;

    /**
     * Set by the recharge radio group. The "no" button sets false and reveals the recharge detail
     * section; "yes" sets true and hides it. Both save paths copy the flag into setPlantorecharge,
     * so it stays false until a button is picked.
     */
    private boolean isGroundWaterRecharge;
    /**
     * True only after the "yes" button of the less-use group. Both save paths copy it to the
     * record and read the less-use reason only when it is true; addSchemeBtn then requires that
     * reason.
     */
    private boolean isSchemeUsedless;
    /**
     * True when the intent carried a record. initData then fills the screen from that record and
     * applies view-only rules instead of filling defaults for a new entry.
     */
    private boolean forUpdateOrView;

    /**
     * Last values parsed by sumIPC on each text change. addSchemeBtn compares their sum with the
     * arable command area, so they reflect the boxes as of the latest edit to any IPC or IPU box.
     */
    private double ipc_kharif, ipc_rabi, ipc_yearly, ipc_other;
    /**
     * Last values parsed by sumIPU; they only feed the IPU total box.
     */
    private double ipu_kharif, ipu_rabi, ipu_yearly, ipu_other;

    /**
     * Assigned in initData just before GetKhasaraList starts, and its background step queries it,
     * so the task must not start before this assignment.
     */
    private DatabaseHelper dbHelper;
    private ArrayList<SavedCropDto> mList;


    /**
     * This field and the selection fields below hold the master item currently chosen in each
     * spinner. Each listener sets its field to null while the "please select" row is chosen. The
     * save paths read ids from these fields, so a null makes that read throw: saveAsDraftBtn
     * prints it and skips the field, while addSchemeBtn shows a Hindi toast and stops.
     */
    private GroundquetypelistItem wellType;
    private SchemestatuslistItem schemeStatus;
    /**
     * Ownership master list with the "please select" row at index 0; the owner spinner's position
     * indexes into it.
     */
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

    /**
     * The single record this screen edits, either the object from the intent or a new one.
     * onCreate hands it to the binding, and every save path writes into this same instance before
     * storing or sending it.
     */
    private GroundWaterRequest groundWaterRequest;
    /**
     * Built by schemeSupervisorUpdate or by the final-submit branch of addSchemeBtn.
     * updateGroundWaterStatus sends this field rather than its arguments, so it must be filled
     * before that call.
     */
    private GroundWaterScheduleStatusUpdate groundWaterScheduleStatusUpdate;

    /**
     * Chosen social category of a single-farmer owner, or null while "please select" is shown;
     * addSchemeBtn requires it when the ownership id is 5.
     */
    private CastMasterResponse cast;

    private ScrollView scrollViewMain;

    private EditText edtComments;



    /**
     * Master lists behind the spinners. initData takes them from GroundWaterSchemeActivity, with
     * castList coming from its castMasterResponseList, and inserts a "please select" row at index
     * 0 when it is not already there. Each spinner listener indexes its list with the selected
     * position, so list order and spinner order must stay the same.
     */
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

    /**
     * Obtained in onCreate through AppRepository.getInstance. It stores records locally and
     * updates their server id and status after successful calls.
     */
    private AppRepository appRepository;

    /**
     * Gender code as a string: the spinner position plus one, so the first entry gives "1" and the
     * second "2". It stays null until the gender spinner reports a selection, which addSchemeBtn
     * checks for single-farmer owners.
     */
    private String gender;
    /**
     * Base64 of the JPEG made in save(); schemeSupervisorUpdate refuses to send while it is still
     * null.
     */
    private String signatuBase64;
    /**
     * Views of the signature dialog, replaced each time signatureDialog runs. save() draws
     * layout_signature_top, so the dialog must be built first.
     */
    private FrameLayout layout_signature_top;
    private SignatureView mSignature;

    /**
     * Command-area section, shown only by the "yes" button of rgYesNo. Both save paths test its
     * visibility to decide whether the record is inside a command area.
     */
    private LinearLayout layForScheme_is_like_project;
    /**
     * Recharge detail section holding the arable area, IPC and IPU boxes, shown by the "no"
     * recharge button. Its visibility decides whether those boxes are validated and copied.
     */
    private LinearLayout layForBhuJalRecharge;
    /**
     * Owner-name row, shown together with the single-farmer layouts for ownership id 5.
     */
    private LinearLayout ll_yojna_owner_name;

    /**
     * Plus or minus icons of the collapsible sections, switched by showHidePage1 to showHidePage4.
     */
    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img, showHidePage5Img;
    private TextView tube_wellTvLabel, wellTvlabel, yearNotUseTvlabel, lessUseTvLabel, reason_not_in_use_schemeTvlabel, reason_permanent_not_in_use_schemeTvlabel;
    /**
     * Irrigation capacity (IPC) and actual irrigation (IPU) boxes per season. initView registers
     * this activity as their TextWatcher, so both totals update on every change.
     */
    private EditText edt_ipc_kharif, edt_ipc_rabi, edt_ipc_yearly, edt_ipc_other, edt_ipu_kharif, edt_ipu_rabi, edt_ipu_yearly, edt_ipu_other;
    /**
     * Hour values per season. They are TextViews filled by the time picker in selectHRS rather
     * than typed.
     */
    private TextView edt_kharif_season_hour, edt_rabi_season_hour, edt_yearly_crop_hour, edt_other_crop_hour;
    private EditText edt_kharif_season_day, edt_rabi_season_day, edt_yearly_crop_day, edt_other_crop_day;


    /**
     * Spinners found by id in initView. sp_lifting_device shows the upgrade-plants list and
     * sp_upgrade_plants_type shows the energy-source list, and their listeners follow that same
     * pairing.
     */
    private Spinner sp_water_distribution_method, sp_lifting_device,  sp_current_scheme_status, sp_reason_of_scheme_use_is_less, sp_reason_not_in_use_scheme, sp_scheme_permanent_not_in_use_reason, sp_upgrade_plants_type, sp_scheme_reason_in_command_area;
    /**
     * Logged-in user details from DatabaseHelper. When null, no user name, mobile number,
     * designation or id is copied into records or status updates.
     */
    RegistrationDto dtoRegistration;

    private EditText edt_scheme_cost, edt_repairs_in_year;
    private EditText edt_scheme_not_in_use_years;

    private EditText edt_total_power, edt_machinary_equipment, edt_cost_of_machinery, edt_scheme_construction;

    private String[] imagesPath;
    /**
     * File Uri of the photo target, set in selectImage before the camera starts. onActivityResult
     * decodes, rotates and records the image at its path.
     */
    private Uri fileUri;
    /**
     * Path of the record's photo: the stored path when reopening a record, or the new capture
     * after onActivityResult.
     */
    private String wbImagePath;

    private final int PICK_IMAGE_MULTIPLE = 1;

    /**
     * Signature dialog, dismissed after its save button is pressed.
     */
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
    /**
     * Row id returned by insertGroundWaterData for a record that has no server schedule id yet;
     * miCENSUSInsertGroundWater passes it as an int to updateGroundWater.
     */
    long insertedID;
    /**
     * Number of finance checkboxes currently checked. The checkbox listeners keep it in step and
     * undo any check that would push it above 2.
     */
    int countFinanceBy = 0;
    /**
     * Last hour picked for each season, or 0 when none. selectHRS opens the picker at this hour,
     * or at the current hour when it is 0.
     */
    int kharif_season_hour = 0;
    int rabi_season_hour = 0;
    int yearly_crop_hour = 0;
    int other_crop_hour = 0;

    /**
     * Order matters here. The binding must exist before the record is bound and the toolbar is
     * set. The master-data check must come before initView and initData, which index into the
     * master lists and the static village selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micensus_ground_water_scheme);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ground_water_scheme));

        // Switching to DISPLAY_SHOW_CUSTOM replaces the standard title with custom_toolbar, so the
        // title text is set again on the custom view's toolbar_title.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_toolbar);

        TextView toolbarTitle = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.ground_water_scheme));
        // The same local is reused for the accuracy label. It shows MiCensusVillageList.mAccuracy
        // as it stood when the screen opened; the upload branch of addSchemeBtn refreshes it.
        toolbarTitle = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
        toolbarTitle.setText("सटीकता - "+MiCensusVillageList.mAccuracy);



        // A record in the "data" extra switches on edit/view mode and is edited in place;
        // otherwise an empty record is started.
        GroundWaterRequest groundWaterRequestData = getIntent().getParcelableExtra("data");
        if (groundWaterRequestData != null) {
            forUpdateOrView = true;
            this.groundWaterRequest =groundWaterRequestData;
        } else {
            this.groundWaterRequest = new GroundWaterRequest();
        }
        binding.setModel(groundWaterRequest);

        // Without master data no spinner list can be built, so the screen closes before any view
        // is wired. The return keeps initView and initData from running after finish().
        if (GroundWaterSchemeActivity.mGroundWaterMaster == null){
            showToast("Please download master data");
            finish();
            return;
        }
        appRepository = AppRepository.getInstance(getApplication());
        initView();
        initData();

    }


    /**
     * Wires the screen only: it finds views, hides every dependent section and attaches listeners.
     * Nothing is written to the record here. The listeners only update selection fields, flags and
     * visibility, which the save handlers read later.
     */
    private void initView() {

        // The signature area and supervisor comment are hidden and the photo area is shown;
        // viewOnlyUI may hide the photo area again later.
        binding.layComment.llSignatureLay.setVisibility(View.GONE);
        binding.layComment.edtSupervisorComments.setVisibility(View.GONE);
        binding.layComment.llPhotoUploadLay.setVisibility(View.VISIBLE);

        scrollViewMain = (ScrollView) findViewById(R.id.scrollViewMain);

        showHidePage1Img = (ImageView) findViewById(R.id.showHidePage1Img);
        showHidePage2Img = (ImageView) findViewById(R.id.showHidePage2Img);
        showHidePage3Img = (ImageView) findViewById(R.id.showHidePage3Img);
        showHidePage4Img = (ImageView) findViewById(R.id.showHidePage4Img);
        showHidePage5Img = (ImageView) findViewById(R.id.showHidePage5Img);


        ll_yojna_owner_name = (LinearLayout) findViewById(R.id.ll_yojna_owner_name);
        layForSingleFarmer = (LinearLayout) findViewById(R.id.layForSingleFarmer);
        layForSingleFarmer2 = (LinearLayout) findViewById(R.id.layForSingleFarmer2);
        layForScheme_is_like_project = (LinearLayout) findViewById(R.id.layForScheme_is_like_project);
        layForBhuJalRecharge = (LinearLayout) findViewById(R.id.layForBhuJalRecharge);
        RadioGroup rgYojnaType = (RadioGroup) findViewById(R.id.rg_yojna_type);
        RadioGroup rgYesNo = (RadioGroup) findViewById(R.id.rg_yes_no);
        RadioGroup rgGroundWaterRecharge = (RadioGroup) findViewById(R.id.rg_ground_water_recharge);
        RadioGroup rgSchemeUseIsLessYesNo = (RadioGroup) findViewById(R.id.rg_scheme_use_is_less_yes_no);
        tv_date = (TextView) findViewById(R.id.tv_date);
        wellTvlabel = (TextView) findViewById(R.id.wellTvlabel);
        tube_wellTvLabel = (TextView) findViewById(R.id.tube_wellTvLabel);
        lessUseTvLabel = (TextView) findViewById(R.id.lessUseTvLabel);
        reason_permanent_not_in_use_schemeTvlabel = (TextView) findViewById(R.id.reason_permanent_not_in_use_schemeTvlabel);
        reason_not_in_use_schemeTvlabel = (TextView) findViewById(R.id.reason_not_in_use_schemeTvlabel);
        yearNotUseTvlabel = (TextView) findViewById(R.id.yearNotUseTvlabel);
        sp_current_scheme_status = (Spinner) findViewById(R.id.sp_current_scheme_status);
        sp_reason_of_scheme_use_is_less = (Spinner) findViewById(R.id.sp_reason_of_scheme_use_is_less);
        sp_reason_not_in_use_scheme = (Spinner) findViewById(R.id.sp_reason_not_in_use_scheme);
        sp_scheme_permanent_not_in_use_reason = (Spinner) findViewById(R.id.sp_scheme_permanent_not_in_use_reason);
        sp_water_distribution_method = (Spinner) findViewById(R.id.sp_water_distribution_method);
        sp_lifting_device = (Spinner) findViewById(R.id.sp_lifting_device);
        sp_upgrade_plants_type = (Spinner) findViewById(R.id.sp_upgrade_plants_type);
        sp_scheme_reason_in_command_area = (Spinner) findViewById(R.id.sp_scheme_reason_in_command_area);
        tv_serial_no = (TextView) findViewById(R.id.tv_serial_no);
        edt_name = (EditText) findViewById(R.id.edt_name);
        edt_landmark_description_status = (EditText) findViewById(R.id.edt_landmark_description_status);
        edt_ownership_of_owner = (EditText) findViewById(R.id.edt_ownership_of_owner);
        edt_wells_depth = (EditText) findViewById(R.id.edt_wells_depth);
        edt_well_diameter = (EditText) findViewById(R.id.edt_well_diameter);
        edt_bore_depth = (EditText) findViewById(R.id.edt_bore_depth);
        edt_distance_of_wells = (EditText) findViewById(R.id.edt_distance_of_wells);
        edt_scheme_cost = (EditText) findViewById(R.id.edt_scheme_cost);
        edt_cost_of_machinery = (EditText) findViewById(R.id.edt_cost_of_machinery);
        edt_repairs_in_year = (EditText) findViewById(R.id.edt_repairs_in_year);
        edt_scheme_construction = (EditText) findViewById(R.id.edt_scheme_construction);
        edt_machinary_equipment = (EditText) findViewById(R.id.edt_machinary_equipment);
        edt_machinary_equipment = (EditText) findViewById(R.id.edt_machinary_equipment);
        edt_scheme_not_in_use_years = (EditText) findViewById(R.id.edt_scheme_not_in_use_years);
        edt_total_power = (EditText) findViewById(R.id.edt_total_power);
        edt_kharif_season_day = (EditText) findViewById(R.id.edt_kharif_season_day);
        edt_rabi_season_day = (EditText) findViewById(R.id.edt_rabi_season_day);
        edt_yearly_crop_day = (EditText) findViewById(R.id.edt_yearly_crop_day);
        edt_other_crop_day = (EditText) findViewById(R.id.edt_other_crop_day);
        edt_kharif_season_hour = (TextView) findViewById(R.id.edt_kharif_season_hour);
        edt_rabi_season_hour = (TextView) findViewById(R.id.edt_rabi_season_hour);
        edt_yearly_crop_hour = (TextView) findViewById(R.id.edt_yearly_crop_hour);
        edt_other_crop_hour = (TextView) findViewById(R.id.edt_other_crop_hour);
        edt_name_of_command_area = (EditText) findViewById(R.id.edt_name_of_command_area);
        edt_agricultural_command_area = (EditText) findViewById(R.id.edt_agricultural_command_area);
        edt_ipc_kharif = (EditText) findViewById(R.id.edt_ipc_kharif);
        edt_ipc_rabi = (EditText) findViewById(R.id.edt_ipc_rabi);
        edt_ipc_yearly = (EditText) findViewById(R.id.edt_ipc_yearly);
        edt_ipc_other = (EditText) findViewById(R.id.edt_ipc_other);

        // Each of the eight IPC and IPU boxes reports to onTextChanged, which recomputes both
        // totals, so editing an IPU box also refreshes the cached IPC values.
        edt_ipc_kharif.addTextChangedListener(this);
        edt_ipc_rabi.addTextChangedListener(this);
        edt_ipc_yearly.addTextChangedListener(this);
        edt_ipc_other.addTextChangedListener(this);

        edt_ipu_kharif = (EditText) findViewById(R.id.edt_ipu_kharif);
        edt_ipu_rabi = (EditText) findViewById(R.id.edt_ipu_rabi);
        edt_ipu_yearly = (EditText) findViewById(R.id.edt_ipu_yearly);
        edt_ipu_other = (EditText) findViewById(R.id.edt_ipu_other);
        edt_ipu_kharif.addTextChangedListener(this);
        edt_ipu_rabi.addTextChangedListener(this);
        edt_ipu_yearly.addTextChangedListener(this);
        edt_ipu_other.addTextChangedListener(this);
        edtComments = (EditText) findViewById(R.id.edtComments);

        //visibility initially
        layForBhuJalRecharge.setVisibility(View.GONE);
        // Dependent parts start hidden, and only their controlling listener shows them. The save
        // paths read and validate a field only while its section is visible, so a section left
        // hidden is skipped entirely.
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

        // At most two finance sources; unchecking re-enters the listener, which decrements the count
        binding.specificInfo1.cbLoanFromBank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Worked case: with bank loan and personal savings checked, the count is 2. Checking
            // money lender raises it to 3, so the toast appears and setChecked(false) re-enters
            // this listener with false, bringing the count back to 2. sourceOfFinance also checks
            // boxes through setChecked, so sources loaded from a record are counted the same way.
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbLoanFromBank.setChecked(false);
            }
        });
        // Same counting and limit as the bank-loan box.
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
        // Same counting and limit as the bank-loan box.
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
        // Same counting and limit as the bank-loan box.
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
        // Same counting and limit as the bank-loan box.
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

        // The scheme type is taken by fixed position from the master scheme type list, which gets
        // no "please select" row: tube well uses index 1 and well uses index 0. The save paths
        // then treat scheme type id 1 as a well and any other id as a tube well. A missing or
        // too-short list is only printed, leaving the previous type in place.
        rgYojnaType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_tube_well:
                    tube_wellTvLabel.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spTubeWellType.setVisibility(View.VISIBLE);
                    wellTvlabel.setVisibility(View.GONE);
                    binding.specificInfo1.spWellType.setVisibility(View.GONE);
                    try {
                        groundSchemeType = groundSchemeTypeList.get(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_well:
                    wellTvlabel.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spWellType.setVisibility(View.VISIBLE);
                    tube_wellTvLabel.setVisibility(View.GONE);
                    binding.specificInfo1.spTubeWellType.setVisibility(View.GONE);
                    try {
                        groundSchemeType = groundSchemeTypeList.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });

        // The position indexes groundquetypelistItems, whose index 0 is "please select". Well type
        // id 1 shows the bore depth row, and addSchemeBtn validates bore depth only while that row
        // is visible.
        binding.specificInfo1.spWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (!groundquetypelistItems.get(itemSelectPosition).getGroundQueTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    wellType = groundquetypelistItems.get(itemSelectPosition);
                    if (wellType.getGroundQueTypeId() == 1) {
                        binding.specificInfo1.tvBoreDepth.setVisibility(View.VISIBLE);
                        binding.specificInfo1.edtBoreDepth.setVisibility(View.VISIBLE);
                    } else {
                        binding.specificInfo1.tvBoreDepth.setVisibility(View.GONE);
                        binding.specificInfo1.edtBoreDepth.setVisibility(View.GONE);

                    }
                } else {
                    wellType = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // The position indexes the tube well list. The "please select" row clears the selection,
        // which addSchemeBtn then rejects for tube wells.
        binding.specificInfo1.spTubeWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (!spinnerTubeWellArray.get(itemSelectPosition).getGroundTubewellTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    tubeWellType = spinnerTubeWellArray.get(itemSelectPosition);
                } else {
                    tubeWellType = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Ownership id 5 reveals the owner-name and single-farmer sections. The save paths collect
        // name, land ownership, category, gender and finance sources only for that id, and clear
        // them for any other.
        binding.specificInfo1.spYojnaOwnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeOwnerArray.get(itemSelectPosition).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    ownerShip = null;
                    return;
                }
                ownerShip = schemeOwnerArray.get(itemSelectPosition);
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

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Keeps the chosen category, or null for "please select".
        binding.specificInfo1.spOwnerSocialCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (castList.get(itemSelectPosition).getCategoryName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    cast = null;
                    return;
                }
                cast = castList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // There is no "please select" check here: every position, including the first, becomes a
        // code. Gender is therefore set as soon as the spinner reports any selection.
        binding.specificInfo1.spOwnerMaleOrFemale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                try {
                    gender = String.valueOf((itemSelectPosition + 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Establishment year id 5 shows the repair cost box, and both save paths read repair
        // charges only while it is visible.
        binding.specificInfo1.spYearEstablishmentOfScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeEstablishmentYearList.get(itemSelectPosition).getSchemeEstablishmentYearName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeEstablishmentYear = null;
                    return;
                }
                schemeEstablishmentYear = schemeEstablishmentYearList.get(itemSelectPosition);
                if (schemeEstablishmentYear.getSchemeEstablishmentYearId() == 5) {
                    edt_repairs_in_year.setVisibility(View.VISIBLE);
                    binding.specificInfo1.tvRepairsInYear.setVisibility(View.VISIBLE);
                } else {
                    edt_repairs_in_year.setVisibility(View.GONE);
                    binding.specificInfo1.tvRepairsInYear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Dependent views are first reset to hidden so an earlier choice leaves nothing behind,
        // then shown by status id. Id 2 shows the temporary reason and years, id 3 shows the
        // permanent reason and years, and any other id shows the less-use layout. The "please
        // select" row returns before the reset, so the views of the last real choice remain.
        sp_current_scheme_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeStatusList.get(itemSelectPosition).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatus = null;
                    return;
                }
                schemeStatus = schemeStatusList.get(itemSelectPosition);
                reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                reason_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                yearNotUseTvlabel.setVisibility(View.GONE);
                edt_scheme_not_in_use_years.setVisibility(View.GONE);
                sp_reason_not_in_use_scheme.setVisibility(View.GONE);
                sp_scheme_permanent_not_in_use_reason.setVisibility(View.GONE);

                binding.specificInfo4.laylessuse.setVisibility(View.GONE);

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
                } else {
                    binding.specificInfo4.laylessuse.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Reason for temporary disuse; addSchemeBtn requires it only for status id 2.
        sp_reason_not_in_use_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (temporarilyNotUsingSchemeList.get(itemSelectPosition).getTemporarilyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    temporarilyNotUsingScheme = null;
                    return;
                }
                temporarilyNotUsingScheme = temporarilyNotUsingSchemeList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Reason for permanent disuse; addSchemeBtn requires it only for status id 3.
        sp_scheme_permanent_not_in_use_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (permanentlyNotUsingSchemeList.get(itemSelectPosition).getPermanentlyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    permanentlyNotUsingScheme = null;
                    return;
                }
                permanentlyNotUsingScheme = permanentlyNotUsingSchemeList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Water distribution method, required by addSchemeBtn in every case.
        sp_water_distribution_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (WaterDistributionMethods.get(itemSelectPosition).getMethodUsedName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    mMethodused = null;
                    return;
                }
                mMethodused = WaterDistributionMethods.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // This spinner lists upgrade-plant types. Type id 4 hides the human/animal-driven section
        // with the day and hour boxes, and any other type shows it. Both save paths read days and
        // hours only while that section is visible.
        sp_lifting_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (upgradePlantsTypelist.get(itemSelectPosition).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradeplantstype = null;
                    return;
                }
                upgradeplantstype = upgradePlantsTypelist.get(itemSelectPosition);
                if (upgradeplantstype.getUpgradePlantsTypeId() == 4) {
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.GONE);
                } else {
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // This spinner lists energy sources. Source id 5 hides the total horsepower row and any
        // other source shows it; horsepower is validated and copied only while the row is visible.
        sp_upgrade_plants_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (energySourceList.get(itemSelectPosition).getEnergySourceName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    energySource = null;
                    return;
                }
                energySource = energySourceList.get(itemSelectPosition);
                if (energySource.getEnergySourceId() == 5) {
                    binding.specificInfo3.tvTotalPower.setVisibility(View.GONE);
                    binding.specificInfo3.edtTotalPower.setVisibility(View.GONE);
                } else {
                    binding.specificInfo3.tvTotalPower.setVisibility(View.VISIBLE);
                    binding.specificInfo3.edtTotalPower.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Reason for the scheme being in a command area; required only while the command-area
        // section is visible.
        sp_scheme_reason_in_command_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (planningCommandAreaList.get(itemSelectPosition).getPlanningCommandAreaName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    planningcommandarea = null;
                    return;
                }
                planningcommandarea = planningCommandAreaList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // Reason the scheme is little used; read only when isSchemeUsedless is true.
        sp_reason_of_scheme_use_is_less.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeUsedLessList.get(itemSelectPosition).getSchemeUsedlessName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeUsedless = null;
                    return;
                }
                schemeUsedless = schemeUsedLessList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // "Yes" shows the command-area section, and that visibility alone decides setCommandArea
        // on save.
        rgYesNo.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    layForScheme_is_like_project.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_no:
                    layForScheme_is_like_project.setVisibility(View.GONE);
                    break;
            }
        });

        // The meaning is inverted: "no" sets isGroundWaterRecharge to false and reveals the
        // recharge detail section, while "yes" hides it.
        rgGroundWaterRecharge.setOnCheckedChangeListener((group, checkedId) -> {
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

        // "Yes" shows the less-use reason spinner and sets the flag that makes that reason
        // required.
        rgSchemeUseIsLessYesNo.setOnCheckedChangeListener((group, checkedId) -> {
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

        // Finds where the selected village sits in villagemappinglist by LGD code and stores that
        // index in villageItemPosition. The last match wins, and with no match the old value
        // stays. initData reads the finalisation flags at that index.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }


    /**
     * Totals the four IPU fields into the IPU total box. A field that fails to parse, including
     * one left empty, counts as 0. Example: kharif "2.5" and rabi "1" give "3.5"; clearing rabi
     * afterwards shows "2.5".
     */
    private void sumIPU() {
        try {
            ipu_kharif = Double.parseDouble(edt_ipu_kharif.getText().toString());
        } catch (NumberFormatException e) {
            ipu_kharif = 0;
            e.printStackTrace();
        }
        try {
            ipu_rabi = Double.parseDouble(edt_ipu_rabi.getText().toString());
        } catch (NumberFormatException e) {
            ipu_rabi = 0;
            e.printStackTrace();
        }
        try {
            ipu_yearly = Double.parseDouble(edt_ipu_yearly.getText().toString());
        } catch (NumberFormatException e) {
            ipu_yearly = 0;
            e.printStackTrace();
        }
        try {
            ipu_other = Double.parseDouble(edt_ipu_other.getText().toString());
        } catch (NumberFormatException e) {
            ipu_other = 0;
            e.printStackTrace();
        }
        // Concatenating a double always prints a decimal part, so whole numbers show with ".0":
        // "2" and "1" display as "3.0".
        binding.specificInfo4.edtIpuTotal.setText("" + (ipu_kharif + ipu_rabi + ipu_yearly + ipu_other));
    }

    /**
     * Same rule as sumIPU for the IPC fields: an unparsable or empty field counts as 0. Example: "4", "", "1.5", "" gives "5.5".
     */
    private void sumIPC() {
        try {
            ipc_kharif = Double.parseDouble(edt_ipc_kharif.getText().toString());
        } catch (NumberFormatException e) {
            ipc_kharif = 0;
            e.printStackTrace();
        }
        try {
            ipc_rabi = Double.parseDouble(edt_ipc_rabi.getText().toString());
        } catch (NumberFormatException e) {
            ipc_rabi = 0;
            e.printStackTrace();
        }
        try {
            ipc_yearly = Double.parseDouble(edt_ipc_yearly.getText().toString());
        } catch (NumberFormatException e) {
            ipc_yearly = 0;
            e.printStackTrace();
        }
        try {
            ipc_other = Double.parseDouble(edt_ipc_other.getText().toString());
        } catch (NumberFormatException e) {
            ipc_other = 0;
            e.printStackTrace();
        }
        // The four ipc fields keep the values parsed here. addSchemeBtn uses their sum for the
        // total-versus-command-area check, so an unparsable box counts as 0 there too.
        binding.specificInfo4.edtIpcTotal.setText("" + (ipc_kharif + ipc_rabi + ipc_yearly + ipc_other));
    }

    /**
     * Loads the khasra list, fills the spinners from the master lists and fills the form
     * either from the existing record (view/update) or with defaults for the current user's role.
     */
    private void initData() {

        // May be null, and every later use of it checks for null first.
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        dbHelper = DatabaseHelper.getInstance(this);

        // Loads the khasra list off the main thread for the selected village code. dbHelper must
        // already be set, as it is on the line above, and the suggestion adapter appears only when
        // the task finishes.
        GetKhasaraList getKhasaraList = new GetKhasaraList();
        getKhasaraList.execute(MiCensusVillageListAdapter.selectVillageC);

        // This watcher only logs the typed text; suggestions come from the adapter set by
        // GetKhasaraList.
        binding.specificInfo1.searchableSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("onTextChanged", String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // A picked suggestion is split on "-". The part before the first dash goes into the khasra
        // box. The text with every occurrence of that part removed becomes the owner name, both on
        // screen and in the record. Example: "45-ABC" gives "45" and "-ABC". The keyboard is
        // hidden first.
        binding.specificInfo1.searchableSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

                SavedCropDto dto = null;
                try {
                    dto = (SavedCropDto) parent.getAdapter().getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the picked suggestion's text as a toast.
                showToast(parent.getAdapter().getItem(position) + "");

                String newString = parent.getAdapter().getItem(position) + "";
                String temp = parent.getAdapter().getItem(position) + "";
                String[] separated = newString.split("-");

                binding.specificInfo1.searchableSpinner.setText(separated[0]);
                binding.specificInfo1.edtName.setText(temp.replace(separated[0], ""));
                groundWaterRequest.setSwamiName(temp.replace(separated[0], ""));
            }
        });

        // Already known to be non-null from onCreate. Each block below follows one pattern: take a
        // master list, put a "please select" row at index 0 unless the first row already has that
        // name, hand the list to the binding and set an ArrayAdapter on the matching spinner.
        if (GroundWaterSchemeActivity.mGroundWaterMaster != null) {
            groundSchemeTypeList = GroundWaterSchemeActivity.mGroundWaterMaster.getGroundschemetypelist();
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getGroundquetypelist() != null) {
                groundquetypelistItems = GroundWaterSchemeActivity.mGroundWaterMaster.getGroundquetypelist();

                GroundquetypelistItem select = new GroundquetypelistItem();
                select.setGroundQueTypeId(0);
                select.setGroundQueTypeName(getString(R.string.txt_please_select));
                select.setGroundQueTypeCode("0");
                // The name check keeps a second placeholder out when the list already starts with
                // one, as it would if the same list object were shown again. Without it, each
                // opening would push one more row.
                if (!groundquetypelistItems.get(0).getGroundQueTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    groundquetypelistItems.add(0, select);
                }

                binding.setList(groundquetypelistItems);
            }
            // ArrayAdapter displays each item's toString(), so both the placeholder and the master
            // rows appear through that method.
            ArrayAdapter<GroundquetypelistItem> wellTypeAdapter = new ArrayAdapter<GroundquetypelistItem>(this, android.R.layout.simple_spinner_item, groundquetypelistItems);
            wellTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spWellType.setAdapter(wellTypeAdapter);


            // Tube well types, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getGroundtubewelltypelist() != null) {
                spinnerTubeWellArray = GroundWaterSchemeActivity.mGroundWaterMaster.getGroundtubewelltypelist();
                GroundtubewelltypelistItem select = new GroundtubewelltypelistItem();
                select.setGroundTubewellTypeId(0);
                select.setGroundTubewellTypeName(getString(R.string.txt_please_select));
                select.setGroundTubewellTypeCode("0");
                if (!spinnerTubeWellArray.get(0).getGroundTubewellTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    spinnerTubeWellArray.add(0, select);
                }

                binding.setTubewelltypelist(spinnerTubeWellArray);
            }
            ArrayAdapter<GroundtubewelltypelistItem> spinnerTubeWellAdapter = new ArrayAdapter<GroundtubewelltypelistItem>(this, android.R.layout.simple_spinner_item, spinnerTubeWellArray);
            spinnerTubeWellAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spTubeWellType.setAdapter(spinnerTubeWellAdapter);


            // Ownership types; id 5 later drives the single-farmer section.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getOwnershiplist() != null) {
                schemeOwnerArray = GroundWaterSchemeActivity.mGroundWaterMaster.getOwnershiplist();
                OwnershiplistItem select = new OwnershiplistItem();
                select.setOwnershipId(0);
                select.setOwnershipName(getString(R.string.txt_please_select));

                if (!schemeOwnerArray.get(0).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeOwnerArray.add(0, select);
                }

                binding.setOwnerShipList(schemeOwnerArray);
            }
            ArrayAdapter<OwnershiplistItem> spinnerOwnerShipAdapter = new ArrayAdapter<OwnershiplistItem>(this, android.R.layout.simple_spinner_item, schemeOwnerArray);
            spinnerOwnerShipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spYojnaOwnerType.setAdapter(spinnerOwnerShipAdapter);

            // Establishment years; id 5 later shows the repair cost box.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getSchemeestablishmentyearlist() != null) {
                schemeEstablishmentYearList = GroundWaterSchemeActivity.mGroundWaterMaster.getSchemeestablishmentyearlist();
                SchemeestablishmentyearlistItem select = new SchemeestablishmentyearlistItem();
                select.setSchemeEstablishmentYearId(0);
                select.setSchemeEstablishmentYearName(getString(R.string.txt_please_select));
                if (!schemeEstablishmentYearList.get(0).getSchemeEstablishmentYearName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeEstablishmentYearList.add(0, select);
                }
            }
            binding.setSchemeEstablishmentYearList(schemeEstablishmentYearList);
            ArrayAdapter<SchemeestablishmentyearlistItem> schemeEstablishmentYearAdapter = new ArrayAdapter<SchemeestablishmentyearlistItem>(this, android.R.layout.simple_spinner_item, schemeEstablishmentYearList);
            schemeEstablishmentYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spYearEstablishmentOfScheme.setAdapter(schemeEstablishmentYearAdapter);

            // Scheme status list; ids 2 and 3 later drive the disuse fields.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getSchemestatuslist() != null) {
                schemeStatusList = GroundWaterSchemeActivity.mGroundWaterMaster.getSchemestatuslist();
                SchemestatuslistItem select = new SchemestatuslistItem();
                select.setSchemeStatusId(0);
                select.setSchemeStatusName(getString(R.string.txt_please_select));

                if (!schemeStatusList.get(0).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatusList.add(0, select);
                }
            }
            binding.setSchemestatusList(schemeStatusList);
            ArrayAdapter<SchemestatuslistItem> schemeStatusAdapter = new ArrayAdapter<SchemestatuslistItem>(this, android.R.layout.simple_spinner_item, schemeStatusList);
            schemeStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_current_scheme_status.setAdapter(schemeStatusAdapter);

            // Temporary disuse reasons, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getTemporarilynotusingschemelist() != null) {
                temporarilyNotUsingSchemeList = GroundWaterSchemeActivity.mGroundWaterMaster.getTemporarilynotusingschemelist();
                TemporarilynotusingschemelistItem select = new TemporarilynotusingschemelistItem();
                select.setTemporarilyNotUsingSchemeId(0);
                select.setTemporarilyNotUsingSchemeName(getString(R.string.txt_please_select));

                if (!temporarilyNotUsingSchemeList.get(0).getTemporarilyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    temporarilyNotUsingSchemeList.add(0, select);
                }
            }
            binding.setTemporarilyNotUseList(temporarilyNotUsingSchemeList);
            ArrayAdapter<TemporarilynotusingschemelistItem> notUseSchemeAdapter = new ArrayAdapter<TemporarilynotusingschemelistItem>(this, android.R.layout.simple_spinner_item, temporarilyNotUsingSchemeList);
            notUseSchemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_reason_not_in_use_scheme.setAdapter(notUseSchemeAdapter);

            // Permanent disuse reasons, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getPermanentlynotusingschemelist() != null) {
                permanentlyNotUsingSchemeList = GroundWaterSchemeActivity.mGroundWaterMaster.getPermanentlynotusingschemelist();
                PermanentlynotusingschemelistItem select = new PermanentlynotusingschemelistItem();
                select.setPermanentlyNotUsingSchemeId(0);
                select.setPermanentlyNotUsingSchemeName(getString(R.string.txt_please_select));

                if (!permanentlyNotUsingSchemeList.get(0).getPermanentlyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    permanentlyNotUsingSchemeList.add(0, select);
                }
            }
            binding.setPermanentlyNotUseList(permanentlyNotUsingSchemeList);
            ArrayAdapter<PermanentlynotusingschemelistItem> notUsePermanentlyAdapter = new ArrayAdapter<PermanentlynotusingschemelistItem>(this, android.R.layout.simple_spinner_item, permanentlyNotUsingSchemeList);
            notUsePermanentlyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_scheme_permanent_not_in_use_reason.setAdapter(notUsePermanentlyAdapter);

            // Water distribution methods, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getMethodusedlist() != null) {
                WaterDistributionMethods = GroundWaterSchemeActivity.mGroundWaterMaster.getMethodusedlist();
                MethodusedlistItem select = new MethodusedlistItem();
                select.setMethodUsedId(0);
                select.setMethodUsedName(getString(R.string.txt_please_select));

                if (!WaterDistributionMethods.get(0).getMethodUsedName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    WaterDistributionMethods.add(0, select);
                }
            }
            binding.setMethodusedList(WaterDistributionMethods);
            ArrayAdapter<MethodusedlistItem> waterDistributionMethodsAdapter = new ArrayAdapter<MethodusedlistItem>(this, android.R.layout.simple_spinner_item, WaterDistributionMethods);
            waterDistributionMethodsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_water_distribution_method.setAdapter(waterDistributionMethodsAdapter);

            // Upgrade-plant types, shown on sp_lifting_device.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getUpgradeplantstypelist() != null) {
                upgradePlantsTypelist = GroundWaterSchemeActivity.mGroundWaterMaster.getUpgradeplantstypelist();
                UpgradeplantstypelistItem select = new UpgradeplantstypelistItem();
                select.setUpgradePlantsTypeId(0);
                select.setUpgradePlantsTypeName(getString(R.string.txt_please_select));

                if (!upgradePlantsTypelist.get(0).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradePlantsTypelist.add(0, select);
                }
            }
            binding.setUpgradePlantsTypelist(upgradePlantsTypelist);
            ArrayAdapter<UpgradeplantstypelistItem> upgradeToPlantsTypeAdapter = new ArrayAdapter<UpgradeplantstypelistItem>(this, android.R.layout.simple_spinner_item, upgradePlantsTypelist);
            upgradeToPlantsTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_lifting_device.setAdapter(upgradeToPlantsTypeAdapter);

            // Energy sources, shown on sp_upgrade_plants_type.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getEnergysourcelist() != null) {
                energySourceList = GroundWaterSchemeActivity.mGroundWaterMaster.getEnergysourcelist();
                EnergysourcelistItem select = new EnergysourcelistItem();
                select.setEnergySourceId(0);
                select.setEnergySourceName(getString(R.string.txt_please_select));

                if (!energySourceList.get(0).getEnergySourceName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    energySourceList.add(0, select);
                }
            }
            binding.setEnergysourcelist(energySourceList);
            ArrayAdapter<EnergysourcelistItem> upgradeToPlantsTypeAdapter2 = new ArrayAdapter<EnergysourcelistItem>(this, android.R.layout.simple_spinner_item, energySourceList);
            upgradeToPlantsTypeAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_upgrade_plants_type.setAdapter(upgradeToPlantsTypeAdapter2);

            // Command-area reasons, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getPlanningcommandarealist() != null) {
                planningCommandAreaList = GroundWaterSchemeActivity.mGroundWaterMaster.getPlanningcommandarealist();
                PlanningcommandarealistItem select = new PlanningcommandarealistItem();
                select.setPlanningCommandAreaId(0);
                select.setPlanningCommandAreaName(getString(R.string.txt_please_select));

                if (!planningCommandAreaList.get(0).getPlanningCommandAreaName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    planningCommandAreaList.add(0, select);
                }
            }
            binding.setPlanningcommandarealist(planningCommandAreaList);
            ArrayAdapter<PlanningcommandarealistItem> upgradeToPlantsTypeAdapter3 = new ArrayAdapter<PlanningcommandarealistItem>(this, android.R.layout.simple_spinner_item, planningCommandAreaList);
            upgradeToPlantsTypeAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_scheme_reason_in_command_area.setAdapter(upgradeToPlantsTypeAdapter3);

            // Less-use reasons, same pattern.
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getSchemeusedlesslist() != null) {
                schemeUsedLessList = GroundWaterSchemeActivity.mGroundWaterMaster.getSchemeusedlesslist();
                SchemeusedlesslistItem select = new SchemeusedlesslistItem();
                select.setSchemeUsedlessId(0);
                select.setSchemeUsedlessName(getString(R.string.txt_please_select));

                if (!schemeUsedLessList.get(0).getSchemeUsedlessName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeUsedLessList.add(0, select);
                }
            }
            binding.setSchemeusedlesslist(schemeUsedLessList);
            ArrayAdapter<SchemeusedlesslistItem> upgradeToPlantsTypeAdapter4 = new ArrayAdapter<SchemeusedlesslistItem>(this, android.R.layout.simple_spinner_item, schemeUsedLessList);
            upgradeToPlantsTypeAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_reason_of_scheme_use_is_less.setAdapter(upgradeToPlantsTypeAdapter4);


        }
        // Social categories come from a separate static list outside the master object. If it is
        // null, the category spinner gets no adapter.
        if (GroundWaterSchemeActivity.castMasterResponseList != null) {
            castList = GroundWaterSchemeActivity.castMasterResponseList;
            CastMasterResponse select = new CastMasterResponse();
            select.setCategoryId(0);
            select.setCategoryName(getString(R.string.txt_please_select));

            if (!castList.get(0).getCategoryName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                castList.add(0, select);
            }
            binding.setCastMasterList(castList);
            ArrayAdapter<CastMasterResponse> upgradeToPlantsTypeAdapter5 = new ArrayAdapter<CastMasterResponse>(this, android.R.layout.simple_spinner_item, castList);
            upgradeToPlantsTypeAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spOwnerSocialCategory.setAdapter(upgradeToPlantsTypeAdapter5);
        }

        // Edit/view mode. An investigator may edit unless the village is finalised ("True",
        // ignoring case), is marked for finalisation only, or the record's invIsFinalised is 1. A
        // supervisor always gets view-only, with every action button hidden.
        if (forUpdateOrView) {

            // The village code is set from the current selection even on a reopened record.
            groundWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);

                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || groundWaterRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true); //view mode
                }
            }

            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);

                viewOnlyUI(true); //view mode
            }

            // Fields not covered by the binding are copied from the record into their views.
            binding.specificInfo1.searchableSpinner.setText(groundWaterRequest.getKhasraNumber());
            binding.layComment.edtComments.setText(groundWaterRequest.getRemark());
            binding.layComment.edtInvestigatorName.setText(groundWaterRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(groundWaterRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(groundWaterRequest.getInvestigatorMobileNumber());

            // Keeping the stored path means a later save writes the same photo path back unless a
            // new photo is taken.
            wbImagePath = groundWaterRequest.getGroundWaterBodyImage();
            Glide.with(this)
                    .load(wbImagePath)
                    .into(binding.layComment.ivUploadImg);

            // The stored schedule date is parsed with DateUtil.FORMAT_DD_MM_YYYY first and
            // DateUtil.FORMAT_YYYY_MM_DD as the fallback. If both fail, dDate stays null and is
            // still passed to changeLocalDateFormat.
            Date dDate = null;
            String mDateString = groundWaterRequest.getScheduleDate().trim();
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                dDate = sdf.parse(mDateString);
            } catch (ParseException e) {
                e.printStackTrace();
                SimpleDateFormat sdf1 = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    dDate = sdf1.parse(mDateString);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
            binding.identityDetail.tvDate.setText(DateUtil.changeLocalDateFormat(
                    dDate, DateUtil.FORMAT_1_MONDAY_yyyy));

            binding.identityDetail.tvAccuracy.setText(MiCensusVillageList.mAccuracy + "");

            binding.layComment.edtSupervisorName.setText(groundWaterRequest.getSupervisorName());
            binding.layComment.edtSupervisorDesignation.setText(groundWaterRequest.getSupervisorDesignation());
            binding.layComment.edtSupervisorMobileNo.setText(groundWaterRequest.getSupervisorMobileNumber());

            Glide.with(this)
                    .load(groundWaterRequest.getSupervisorSignature())
                    .into(binding.layComment.ivSupervisorSignature);


            binding.layComment.edtInvestigatorDesignation.setText(groundWaterRequest.getInvestigatorDesignation());

            binding.layComment.edtInvestigatorName.setText(groundWaterRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorMobileNo.setText(groundWaterRequest.getInvestigatorMobileNumber());
            Glide.with(this)
                    .load(groundWaterRequest.getInvestigatorSignature())
                    .into(binding.layComment.ivInvestigatorSignature);

            // Each stored finance label ticks its checkbox through setChecked, which runs the
            // counting listener, so countFinanceBy matches the record. A null source throws on
            // trim and is only printed, so no box is checked for it.
            try {
                sourceOfFinance(groundWaterRequest.getFinancingSources1().trim());
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                sourceOfFinance(groundWaterRequest.getFinancingSources2().trim());
            }catch (Exception ex){
                ex.printStackTrace();
            }


        } else {

            // New record: final submit is hidden, and the serial number, codes, date and user
            // fields are filled in.
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);

            try {
                // The serial number is the static lastId plus one, so 7 gives 8. When lastId is
                // null the exception is only printed and the serial stays as it was.
                groundWaterRequest.setSerialNumber(GroundWaterSchemeActivity.lastId.intValue() + 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The state code is fixed at 23 for every new record.
            groundWaterRequest.setStateCode(23);
            groundWaterRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            // A tehsil code that is not an integer is only printed and left unset.
            try {
                groundWaterRequest.setTehsilCodeLGD(Integer.parseInt(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Today's date as yyyy-MM-dd in the English locale, which keeps the digits ASCII; this
            // string is stored as the schedule date.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());

            groundWaterRequest.setScheduleDate(formattedDate);
            groundWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            // Every new record gets type id 1.
            groundWaterRequest.setTypeId(1);

            // Same two-format parse as in the edit branch, used only for the displayed date.
            Date dDate = null;
            String mDateString = formattedDate;
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                dDate = sdf.parse(mDateString);
            } catch (ParseException e) {
                e.printStackTrace();
                SimpleDateFormat sdf1 = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    dDate = sdf1.parse(mDateString);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
            binding.identityDetail.tvDate.setText(DateUtil.changeLocalDateFormat(
                    dDate, DateUtil.FORMAT_1_MONDAY_yyyy));
            binding.identityDetail.tvAccuracy.setText(MiCensusVillageList.mAccuracy + "");

            // The user's details go into the investigator or the supervisor fields depending on
            // roleName, and the chosen signature field is set to ".". A supervisor starting a new
            // record gets the view-only screen.
            if (dtoRegistration != null) {
                String mobileNo = dtoRegistration.getUsermobile();
                String userName = dtoRegistration.getUsername();
                String userId = dtoRegistration.getUserId();
                String designation = dtoRegistration.getUsertype();

                groundWaterRequest.setCreatedBy(userId);

                if (MiCensusVillageList.roleName.equals("Investigator")) {
                    groundWaterRequest.setInvestigatorDesignation(designation);
                    groundWaterRequest.setInvestigatorMobileNumber(mobileNo);
                    groundWaterRequest.setInvestigatorSignature(".");
                    groundWaterRequest.setInvestigatorName(userName);

                    binding.layComment.edtInvestigatorMobileNo.setText(mobileNo);
                    binding.layComment.edtInvestigatorDesignation.setText(designation);
                    binding.layComment.edtInvestigatorName.setText(userName);
                } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
                    groundWaterRequest.setSupervisorDesignation(designation);
                    groundWaterRequest.setSupervisorMobileNumber(mobileNo);
                    groundWaterRequest.setSupervisorName(userName);
                    groundWaterRequest.setSupervisorSignature(".");

                    binding.layComment.edtSupervisorMobileNo.setText(mobileNo);
                    binding.layComment.edtSupervisorDesignation.setText(designation);
                    binding.layComment.edtSupervisorName.setText(userName);
                    viewOnlyUI(true);
                }
            }
        }

        // District, tehsil and village names always come from the selected village item, whatever
        // the mode.
        binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
        binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
        binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
    }

    /**
     * Maps one stored finance label back to its checkbox. The save paths store each checkbox's
     * text, so these labels must equal those texts; an unknown label checks nothing.
     */
    private void sourceOfFinance(String mFinancingSources1) {

        switch (mFinancingSources1) {
            case "बैंक से ऋण":
                binding.specificInfo1.cbLoanFromBank.setChecked(true);
                break;
            case "सरकारी वित्तपोषण":
                binding.specificInfo1.cbGovFinancing.setChecked(true);
                break;
            case "निजी बचत":
                binding.specificInfo1.cbPersonalSavings.setChecked(true);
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
     * Only an argument of true has any effect. It hides the submit, add and upload buttons and the
     * photo area, disables spinners and checkboxes, and makes the text boxes read-only. Nothing
     * here re-enables them, so the mode lasts for the life of the screen.
     */
    private void viewOnlyUI(boolean enable) {
        if (enable) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);

            if (groundWaterRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            }
            // Spinners are disabled so their selections stay as loaded.
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spTubeWellType.setEnabled(false);
            binding.specificInfo1.spYojnaOwnerType.setEnabled(false);
            binding.specificInfo1.spOwnerSocialCategory.setEnabled(false);
            binding.specificInfo1.spOwnerMaleOrFemale.setEnabled(false);
            binding.specificInfo1.spYearEstablishmentOfScheme.setEnabled(false);
            binding.specificInfo1.searchableSpinner.setEnabled(false);
            binding.specificInfo3.spCurrentSchemeStatus.setEnabled(false);
            binding.specificInfo3.spReasonNotInUseScheme.setEnabled(false);
            binding.specificInfo3.spSchemePermanentNotInUseReason.setEnabled(false);
            binding.specificInfo3.spWaterDistributionMethod.setEnabled(false);
            binding.specificInfo3.spLiftingDevice.setEnabled(false);
            binding.specificInfo3.spUpgradePlantsType.setEnabled(false);
            binding.specificInfo3.spSchemeReasonInCommandArea.setEnabled(false);
            binding.specificInfo4.spReasonOfSchemeUseIsLess.setEnabled(false);
            binding.specificInfo4.spSWFullStorage.setEnabled(false);
            binding.specificInfo4.spSWStorageStatus.setEnabled(false);
            // Input type 0 together with unfocusable and unclickable blocks both the keyboard and
            // taps, while the text stays visible.
            binding.specificInfo1.edtName.setInputType(0);
            binding.specificInfo1.edtName.setFocusable(false);
            binding.specificInfo1.edtName.setClickable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setInputType(0);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setFocusable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setClickable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setInputType(0);
            binding.specificInfo1.edtOwnershipOfOwner.setFocusable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setClickable(false);
            binding.specificInfo1.edtWellsDepth.setInputType(0);
            binding.specificInfo1.edtWellsDepth.setFocusable(false);
            binding.specificInfo1.edtWellsDepth.setClickable(false);
            binding.specificInfo1.edtWellDiameter.setInputType(0);
            binding.specificInfo1.edtWellDiameter.setFocusable(false);
            binding.specificInfo1.edtWellDiameter.setClickable(false);
            binding.specificInfo1.edtDistanceOfWells.setInputType(0);
            binding.specificInfo1.edtDistanceOfWells.setFocusable(false);
            binding.specificInfo1.edtDistanceOfWells.setClickable(false);
            binding.specificInfo1.edtBoreDepth.setInputType(0);
            binding.specificInfo1.edtBoreDepth.setFocusable(false);
            binding.specificInfo1.edtBoreDepth.setClickable(false);
            binding.specificInfo1.edtSchemeCost.setInputType(0);
            binding.specificInfo1.edtSchemeCost.setFocusable(false);
            binding.specificInfo1.edtSchemeCost.setClickable(false);
            binding.specificInfo1.edtCostOfMachinery.setInputType(0);
            binding.specificInfo1.edtCostOfMachinery.setFocusable(false);
            binding.specificInfo1.edtCostOfMachinery.setClickable(false);
            binding.specificInfo1.edtRepairsInYear.setInputType(0);
            binding.specificInfo1.edtRepairsInYear.setFocusable(false);
            binding.specificInfo1.edtRepairsInYear.setClickable(false);
            binding.specificInfo1.edtSchemeConstruction.setInputType(0);
            binding.specificInfo1.edtSchemeConstruction.setFocusable(false);
            binding.specificInfo1.edtSchemeConstruction.setClickable(false);
            binding.specificInfo1.edtMachinaryEquipment.setInputType(0);
            binding.specificInfo1.edtMachinaryEquipment.setFocusable(false);
            binding.specificInfo1.edtMachinaryEquipment.setClickable(false);
            // Checkboxes are disabled, so taps can no longer change the finance selection.
            binding.specificInfo1.cbLoanFromBank.setEnabled(false);
            binding.specificInfo1.cbLoanFromBank.setClickable(false);
            binding.specificInfo1.cbGovFinancing.setEnabled(false);
            binding.specificInfo1.cbGovFinancing.setClickable(false);
            binding.specificInfo1.cbPersonalSavings.setEnabled(false);
            binding.specificInfo1.cbPersonalSavings.setClickable(false);
            binding.specificInfo1.cbMoneyLender.setEnabled(false);
            binding.specificInfo1.cbMoneyLender.setClickable(false);
            binding.specificInfo1.cbOther.setEnabled(false);
            binding.specificInfo1.cbOther.setClickable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setInputType(0);
            binding.specificInfo3.edtSchemeNotInUseYears.setFocusable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setClickable(false);
            binding.specificInfo3.edtTotalPower.setInputType(0);
            binding.specificInfo3.edtTotalPower.setFocusable(false);
            binding.specificInfo3.edtTotalPower.setClickable(false);
            binding.specificInfo3.edtKharifSeasonDay.setInputType(0);
            binding.specificInfo3.edtKharifSeasonDay.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonDay.setClickable(false);
            binding.specificInfo3.edtRabiSeasonDay.setInputType(0);
            binding.specificInfo3.edtRabiSeasonDay.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonDay.setClickable(false);
            binding.specificInfo3.edtYearlyCropDay.setInputType(0);
            binding.specificInfo3.edtYearlyCropDay.setFocusable(false);
            binding.specificInfo3.edtYearlyCropDay.setClickable(false);
            binding.specificInfo3.edtOtherCropDay.setInputType(0);
            binding.specificInfo3.edtOtherCropDay.setFocusable(false);
            binding.specificInfo3.edtOtherCropDay.setClickable(false);
            // Hour boxes are disabled and made unclickable, so taps no longer open the time
            // picker.
            binding.specificInfo3.edtKharifSeasonHour.setEnabled(false);
            binding.specificInfo3.edtKharifSeasonHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setEnabled(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setEnabled(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setEnabled(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setInputType(0);
            binding.specificInfo3.edtRabiSeasonHour.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setInputType(0);
            binding.specificInfo3.edtYearlyCropHour.setFocusable(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setInputType(0);
            binding.specificInfo3.edtOtherCropHour.setFocusable(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(0);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(0);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setInputType(0);
            binding.specificInfo4.edtAgriculturalCommandArea.setFocusable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setClickable(false);
            binding.specificInfo4.edtIpcKharif.setInputType(0);
            binding.specificInfo4.edtIpcKharif.setFocusable(false);
            binding.specificInfo4.edtIpcKharif.setClickable(false);
            binding.specificInfo4.edtIpcRabi.setInputType(0);
            binding.specificInfo4.edtIpcRabi.setFocusable(false);
            binding.specificInfo4.edtIpcRabi.setClickable(false);
            binding.specificInfo4.edtIpcYearly.setInputType(0);
            binding.specificInfo4.edtIpcYearly.setFocusable(false);
            binding.specificInfo4.edtIpcYearly.setClickable(false);
            binding.specificInfo4.edtIpcOther.setInputType(0);
            binding.specificInfo4.edtIpcOther.setFocusable(false);
            binding.specificInfo4.edtIpcOther.setClickable(false);
            binding.specificInfo4.edtIpcTotal.setInputType(0);
            binding.specificInfo4.edtIpcTotal.setFocusable(false);
            binding.specificInfo4.edtIpcTotal.setClickable(false);
            binding.specificInfo4.edtIpuKharif.setInputType(0);
            binding.specificInfo4.edtIpuKharif.setFocusable(false);
            binding.specificInfo4.edtIpuKharif.setClickable(false);
            binding.specificInfo4.edtIpuRabi.setInputType(0);
            binding.specificInfo4.edtIpuRabi.setFocusable(false);
            binding.specificInfo4.edtIpuRabi.setClickable(false);
            binding.specificInfo4.edtIpuYearly.setInputType(0);
            binding.specificInfo4.edtIpuYearly.setFocusable(false);
            binding.specificInfo4.edtIpuYearly.setClickable(false);
            binding.specificInfo4.edtIpuOther.setInputType(0);
            binding.specificInfo4.edtIpuOther.setFocusable(false);
            binding.specificInfo4.edtIpuOther.setClickable(false);
            binding.specificInfo4.edtIpuTotal.setInputType(0);
            binding.specificInfo4.edtIpuTotal.setFocusable(false);
            binding.specificInfo4.edtIpuTotal.setClickable(false);
            binding.layComment.edtComments.setInputType(0);
            binding.layComment.edtComments.setFocusable(false);
            binding.layComment.edtComments.setClickable(false);
            binding.layComment.edtInvestigatorName.setInputType(0);
            binding.layComment.edtInvestigatorName.setFocusable(false);
            binding.layComment.edtInvestigatorName.setClickable(false);
            binding.layComment.edtInvestigatorDesignation.setInputType(0);
            binding.layComment.edtInvestigatorDesignation.setFocusable(false);
            binding.layComment.edtInvestigatorDesignation.setClickable(false);
            binding.layComment.edtInvestigatorMobileNo.setInputType(0);
            binding.layComment.edtInvestigatorMobileNo.setFocusable(false);
            binding.layComment.edtInvestigatorMobileNo.setClickable(false);
            // Radio buttons become unclickable, so the checked choice and the sections it revealed
            // stay as they are.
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
     * Builds the signature dialog: a SignatureView filling layout_signature, a clear button that
     * wipes it, and a save button that renders the panel through save() and then closes the
     * dialog.
     */
    public void signatureDialog(BaseActivity ctx) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = dialog.findViewById(R.id.layout_signature);
        TextView signatureDateTime = dialog.findViewById(R.id.tv_signature_datetime);
        // Date and time shown under the panel. It is set again on save, so the saved image carries
        // the save time.
        signatureDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(ctx, null);
        mSignature.setBackgroundColor(Color.WHITE);

        mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);
        // The image path is <external storage>/mpRevenue/CCE/<yyyyMMdd_HHmmss>.png, fixed when the
        // dialog opens, so saving twice within one dialog writes the same file.
        final String mypath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";

        String datetime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String imagepath = mypath + datetime + ".png";
        File file = new File(mypath);
        if (!file.exists()) {
            file.mkdir();
        }
        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });
        // Drawing cache is enabled on both layouts before save() draws them.
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            signatureDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, imagepath);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Renders the given view and then layout_signature_top into one ARGB bitmap sized to
     * layout_signature_top. The bitmap is compressed to JPEG at quality 100; the base64 of those
     * bytes goes into signatuBase64 and the same bytes are written to StoredPath. Any exception is
     * only logged, leaving signatuBase64 as it was.
     */
    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is shown before anything is drawn; it is the same object the canvas draws
        // into.
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            // Output the file
            v.draw(canvas);
            // The top layout is drawn after the given view, so it paints over it where the two
            // overlap.
            layout_signature_top.draw(canvas);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Base64.DEFAULT inserts line breaks into the encoded string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] byte_arr = bos.toByteArray();
            String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);

            signatuBase64 = encodedString;

            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);

            mFileOutStream.write(byte_arr);
            mFileOutStream.flush();
            mFileOutStream.close();
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Toggles the first section between visible and gone and swaps the icon to plus or minus. A
     * section in the INVISIBLE state matches neither branch and is left unchanged.
     */
    public void showHidePage1(View v) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle for the second section.
     */
    public void showHidePage2(View v) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle for the third section.
     */
    public void showHidePage3(View v) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle for the fourth section.
     */
    public void showHidePage4(View v) {
        if (binding.specificInfo4.layOutfourth.getVisibility() == View.VISIBLE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.GONE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo4.layOutfourth.getVisibility() == View.GONE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.VISIBLE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Opens the photo chooser from selectImage; any exception while building it is only printed.
     */
    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers take-photo or cancel, and take-photo runs only when
     * UtilityMarshmallowNew.checkPermission passes. It creates the target file, keeps its file Uri
     * in fileUri for onActivityResult, and gives the camera a FileProvider content Uri, since
     * newer Android versions reject file Uris handed to other apps.
     */
    private void selectImage() {
        final CharSequence[] items = {
                getResources().getString(R.string.txt_take_photo), getResources().getString(R.string.txt_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                    if (UtilityMarshmallowNew.checkPermission(AddGroundWaterSchemeActivity.this)) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                        // The authority is the package name plus ".fileprovider", which must match
                        // the provider declared for the app.
                        Uri outputFileUri = FileProvider.getUriForFile(AddGroundWaterSchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath()));
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        // The grant flag lets the camera app use the content Uri.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // start the image capture Intent
                        startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                    }
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Wraps the file from getOutputMediaFile in a file Uri; onActivityResult reads its path back.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image file for MEDIA_TYPE_IMAGE, otherwise null
     */
    private File getOutputMediaFile(int type) {
        // One time stamp names both the folder and the file. With stamp S, <app pictures
        // dir>/MI_GROUND_WATER_IMG<S>.jpg is created as a directory and the photo goes to
        // gw_img<S>.jpg inside it.
        String datetime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_GROUND_WATER_IMG" + datetime + ".jpg");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A failed mkdirs is only logged, and the path is still returned.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }
        // Create a media file name
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "gw_img" + datetime + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the camera result with CAMERA_CAPTURE_IMAGE_REQUEST_CODE is handled. Both SDK
        // branches below run the same steps, so a change to one must be copied to the other.
        if (resultCode == RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT < 24) {
                try {
                    // inSampleSize 8 decodes at one eighth of each side, or one sixty-fourth of
                    // the pixels, to keep memory use low: a 4000 x 3000 photo becomes 500 x 375.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    Bitmap bm = BitmapFactory.decodeFile(fileUri.getPath(), options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                    // setImageOrientation rotates this small bitmap and overwrites the captured
                    // file with it, so the stored file holds the reduced, upright image. Glide
                    // then shows the returned bitmap.
                    Glide.with(AddGroundWaterSchemeActivity.this).load(setImageOrientation(fileUri.getPath(), bm)).into(
                            binding.layComment.ivUploadImg);

                    try {
                        // The photo path and the current coordinates from MiCensusVillageList are
                        // stored together, so the location reflects the moment the photo came
                        // back.
                        groundWaterRequest.setGroundWaterBodyImage(fileUri.getPath());
                        wbImagePath = fileUri.getPath();
                        groundWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                        groundWaterRequest.setLongitude(MiCensusVillageList.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException e) {
                    // A null decode result or an out-of-memory error is only printed, and the
                    // record keeps its previous photo path.
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    Bitmap bm = BitmapFactory.decodeFile(fileUri.getPath(), options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                    Glide.with(AddGroundWaterSchemeActivity.this).load(setImageOrientation(fileUri.getPath(), bm))
                            .into(binding.layComment.ivUploadImg);

                    try {
                        groundWaterRequest.setGroundWaterBodyImage(fileUri.getPath());
                        wbImagePath = fileUri.getPath();
                        groundWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                        groundWaterRequest.setLongitude(MiCensusVillageList.longitude);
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

    /**
     * Reads the file's EXIF orientation, turns it into degrees with exifToDegrees, rotates the
     * bitmap and writes the result over the same file as JPEG at quality 80. Example:
     * ORIENTATION_ROTATE_90 gives 90, so a 500 x 375 bitmap comes back as 375 x 500. An
     * IOException while reading EXIF returns null; one while writing still returns the rotated
     * bitmap.
     */
    private Bitmap setImageOrientation(String filePath, Bitmap bitmapImage) {

        Bitmap rotatedBitmap = null;
        try {
            ExifInterface ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            float rotate = exifToDegrees(orientation);

            System.out.println(rotate);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);

            // This copy is used only for its width and height, which equal those of the input
            // bitmap.
            Bitmap bmp = Bitmap.createBitmap(bitmapImage);
            rotatedBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            // overwrite the captured file with the rotated image
            FileOutputStream out = new FileOutputStream(filePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return rotatedBitmap;
    }


    /**
     * Sends app status 5 for the record once a signature has been captured. The current user's
     * details and the signature go into the investigator fields of a new status update, which
     * updateGroundWaterStatus sends. The local row changes only if the server accepts it.
     */
    public void schemeSupervisorUpdate(View view) {

        if (signatuBase64 == null) {

            showToast("कृपया हस्ताक्षर करें");
            return;
        }

        groundWaterScheduleStatusUpdate = new GroundWaterScheduleStatusUpdate();

        groundWaterScheduleStatusUpdate.setAppStatus(5);
        groundWaterScheduleStatusUpdate.setGroundWaterScheduleId(groundWaterRequest.getGroundWaterScheduleId());

        if (dtoRegistration != null) {
            String investigatorName = dtoRegistration.getUsername();
            String mobileNumber = dtoRegistration.getUsermobile();
            String ownerId = dtoRegistration.getUserId();
            String designation = dtoRegistration.getUsertype();

            groundWaterScheduleStatusUpdate.setInvestigatorDesignation(designation);
            groundWaterScheduleStatusUpdate.setInvestigatorMobileNumber(mobileNumber);
            groundWaterScheduleStatusUpdate.setInvestigatorSignature(signatuBase64);
            groundWaterScheduleStatusUpdate.setInvestigatorName(investigatorName);
            groundWaterScheduleStatusUpdate.setUpdateBy(ownerId);


        }

        updateGroundWaterStatus(groundWaterScheduleStatusUpdate.getAppStatus(), groundWaterRequest.getGroundWaterScheduleId());


    }


    /**
     * Stores the form without validation. Each read sits in its own try, so a missing choice or an
     * unparsable box just leaves that record field unchanged. The ownership read at the
     * single-farmer check is outside any inner try, so with no owner chosen the outer catch shows
     * a toast and nothing is stored.
     */
    public void saveAsDraftBtn(View view) {
        try {

            groundWaterRequest.setSaveAsDraft(true);

            try {
                // Scheme type id 1 is treated as a well and any other id as a tube well, matching
                // addSchemeBtn.
                groundWaterRequest.setSchemeTypeId(groundSchemeType.getGroundSchemeTypeId());
                groundWaterRequest.setSchemeType(groundSchemeType.getGroundSchemeTypeName());
                if (groundSchemeType.getGroundSchemeTypeId() == 1) {
                    //well
                    try {
                        groundWaterRequest.setQueTypeId(wellType.getGroundQueTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //tube well
                    try {
                        groundWaterRequest.setTubewellTypeId(tubeWellType.getGroundTubewellTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            groundWaterRequest.setKhasraNumber(binding.specificInfo1.searchableSpinner.getText().toString());
            groundWaterRequest.setConditionDescription(edt_landmark_description_status.getText().toString());


            if (ownerShip.getOwnershipId() == 5) {

                groundWaterRequest.setSwamiName(edt_name.getText().toString());

                try {
                    groundWaterRequest.setTotalLandOwnership(Double.parseDouble(edt_ownership_of_owner
                            .getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    groundWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                groundWaterRequest.setGender(gender);


                // Sources are rebuilt from the checkboxes in the order bank, government, savings,
                // money lender, other. The first checked box fills source 1 and each later one
                // overwrites source 2. Example: government and other checked give source 1
                // government and source 2 other.
                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);


                if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                    groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                }

                if (binding.specificInfo1.cbGovFinancing.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                    }
                }

                if (binding.specificInfo1.cbPersonalSavings.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    }
                }

                if (binding.specificInfo1.cbMoneyLender.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                    }
                }

                if ( binding.specificInfo1.cbOther.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                    }
                }


                // Only non-null sources go into the list, so a single checked box gives a
                // one-entry list.
                if (groundWaterRequest.getFinancingSources1() != null || groundWaterRequest.getFinancingSources2() != null) {

                    List<GroundfinancingsourceslistItem> groundfinancingsourceslist = new ArrayList<>();


                    try {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources1()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (groundWaterRequest.getFinancingSources2() != null) {
                            groundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources2()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    groundWaterRequest.setGroundfinancingsourceslist(groundfinancingsourceslist);

                }

            } else {
                // For other owners, the name is blanked, land is set to 0 and all finance fields
                // are cleared.
                groundWaterRequest.setSwamiName("");
                groundWaterRequest.setTotalLandOwnership(0.0);

                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);
                groundWaterRequest.setGroundfinancingsourceslist(null);

            }


            try {
                groundWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The three parses share one try, so the first failure skips the rest. For example, an
            // empty depth box leaves diameter and bore depth unset even when they hold numbers.
            try {
                groundWaterRequest.setWellsTapsDepth(Double.parseDouble(edt_wells_depth.getText().toString()));
                groundWaterRequest.setDiameter(Double.parseDouble(edt_well_diameter.getText().toString()));
                groundWaterRequest.setBoreDepth(Double.parseDouble(edt_bore_depth.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // Same chained behaviour for distance, costs, repairs and grants: one bad box skips
            // every later one.
            try {
                groundWaterRequest.setWellsTapsDistance(Double.parseDouble(edt_distance_of_wells.getText().toString()));
                groundWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
                groundWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));


                // Repair charges are read only while the repair box is shown, which is for
                // establishment year id 5.
                if (edt_repairs_in_year.getVisibility() == View.VISIBLE) {
                    groundWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
                }


                groundWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
                groundWaterRequest.setForSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // Years and reason are read only for status ids 2 and 3, mirroring what the status
            // listener shows.
            try {
                groundWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());

                if (schemeStatus.getSchemeStatusId() == 2) {
                    //temporary
                    try {
                        groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        groundWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (schemeStatus.getSchemeStatusId() == 3) {
                    //permanently

                    try {
                        groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        groundWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                groundWaterRequest.setEnergySourceId(energySource.getEnergySourceId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Horsepower is read only while its row is shown, which is for any energy source
            // except id 5.
            if (binding.specificInfo3.edtTotalPower.getVisibility() == View.VISIBLE) {
                try {
                    groundWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            // All eight day and hour values share one try, so the first unparsable value skips the
            // rest.
            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                try {

                    groundWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                    groundWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                    groundWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                    groundWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));

                    groundWaterRequest.setHoursKharifCropSeason(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                    groundWaterRequest.setHoursRaviCropSeason(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                    groundWaterRequest.setHoursBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                    groundWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            //is_like_project
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                // The command-area flag follows the section's visibility, which rgYesNo sets.
                groundWaterRequest.setCommandArea(true);
                groundWaterRequest.setCommandAreaName(edt_name_of_command_area.getText().toString());

                try {
                    groundWaterRequest.setSurfacePlanningCommandArea(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                groundWaterRequest.setCommandArea(false);

            }


            try {
                groundWaterRequest.setPlantorecharge(isGroundWaterRecharge);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The recharge values share one try in the same way, so one empty box skips every
            // later value.
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {
                try {
                    groundWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));


                    groundWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            // The less-use flag is always copied; the reason is copied only when the flag is true.
            groundWaterRequest.setIfSchemeUsedless(isSchemeUsedless);

            if (isSchemeUsedless) {
                try {
                    groundWaterRequest.setSchemeUsedlessId(schemeUsedless.getSchemeUsedlessId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            groundWaterRequest.setRemark(edtComments.getText().toString());


            //device id
            String deviceID = Utility.getAndroidDeviceID(AddGroundWaterSchemeActivity.this);

            // The value from Utility.getAndroidDeviceID fills the IMEI field.
            groundWaterRequest.setImeiNumber(deviceID);
            // Drafts get app status 2, the same value addSchemeBtn sets before storing.
            groundWaterRequest.setAppStatus(2);

            // A new random UUID is made on each save, so saving the same record twice gives two
            // different GUI numbers.
            String guinr = UUID.randomUUID().toString();
            groundWaterRequest.setGuiNumber(guinr);

            // A record with a server schedule id is written back and the returned id is ignored. A
            // new record keeps its returned row id in insertedID. The screen closes either way.
            if (groundWaterRequest.getGroundWaterScheduleId() != 0) {
                appRepository.insertGroundWaterData(groundWaterRequest);
            }else {
                insertedID= appRepository.insertGroundWaterData(groundWaterRequest);
            }

            showToast(getString(R.string.save));

            finish();


        } catch (Exception e) {
            // Any exception reaching this catch, such as no owner being chosen, shows this toast
            // and leaves the record unsaved.
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for the add, final-submit and upload buttons, told apart by view id at the
     * end. It validates and copies fields in a fixed order. The first failure shows a Hindi toast,
     * marks or scrolls to the field and returns; earlier values stay in the record, but nothing is
     * stored or sent. Only NumberFormatException is caught here, so non-numeric text ends in the
     * generic toast.
     */
    public void addSchemeBtn(final View v) {


        try {

            // The serial number view must not be empty.
            if (TextUtils.isEmpty(tv_serial_no.getText())) {
                showToast("कृपया योजना की क्रम संख्या दर्ज करें ");
                scrollViewMain.smoothScrollTo(0, (int) tv_serial_no.getY());
                return;
            }

            // A null scheme type throws here and turns into a stop with a Hindi toast and a scroll
            // to the type radio group.
            try {
                groundWaterRequest.setSchemeTypeId(groundSchemeType.getGroundSchemeTypeId());
                groundWaterRequest.setSchemeType(groundSchemeType.getGroundSchemeTypeName());
            } catch (Exception e) {
                showToast("योजना का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, ((int) findViewById(R.id.rg_yojna_type).getY()));
                e.printStackTrace();
                return;
            }

            // Id 1 needs a well type; any other id needs a tube well type.
            if (groundSchemeType.getGroundSchemeTypeId() == 1) {
                /*for kua*/
                try {
                    groundWaterRequest.setQueTypeId(wellType.getGroundQueTypeId());
                } catch (Exception e) {
                    showToast("कुएं का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, ((int) findViewById(R.id.sp_well_type).getY()));
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    groundWaterRequest.setTubewellTypeId(tubeWellType.getGroundTubewellTypeId());
                } catch (Exception e) {
                    showToast("नलकूप का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, ((int) findViewById(R.id.sp_tube_well_type).getY()));
                    e.printStackTrace();
                    return;
                }
            }

            /*common section*/
            try {
                // An owner type is required for every record.
                groundWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                showToast("योजना का स्वामी चुने");
                scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.spYojnaOwnerType.getY());
                e.printStackTrace();
                return;
            }


            // Khasra text is required but free-form; picking a suggestion is not needed.
            if (TextUtils.isEmpty(binding.specificInfo1.searchableSpinner.getText())) {
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.searchableSpinner.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.searchableSpinner.requestFocus();
                return;
            } else {
                groundWaterRequest.setKhasraNumber(binding.specificInfo1.searchableSpinner.getText().toString());
            }

            if (TextUtils.isEmpty(edt_landmark_description_status.getText())) {
                showToast("कृपया स्तिथि विवरण दर्ज करें ");
                binding.specificInfo1.edtLandmarkDescriptionStatus.setError("कृपया स्तिथि विवरण दर्ज करें ");
                binding.specificInfo1.edtLandmarkDescriptionStatus.requestFocus();
                return;
            } else {
                groundWaterRequest.setConditionDescription(edt_landmark_description_status.getText().toString());
            }

            // Only ownership id 5 requires the single-farmer fields.
            if (ownerShip.getOwnershipId() == 5) {

                if (TextUtils.isEmpty(edt_name.getText())) {
                    showToast("कृपया एकल किसान का नाम दर्ज करें ");
                    binding.specificInfo1.edtName.setError("कृपया एकल किसान का नाम दर्ज करें ");
                    binding.specificInfo1.edtName.requestFocus();
                    return;
                } else {
                    groundWaterRequest.setSwamiName(edt_name.getText().toString());
                }

                if (TextUtils.isEmpty(edt_ownership_of_owner.getText())) {
                    showToast("कृपया एकल किसान का समग्र भू-स्वामित्व दर्ज करें ");
                    binding.specificInfo1.edtOwnershipOfOwner.setError("कृपया एकल किसान का समग्र भू-स्वामित्व दर्ज करें ");
                    binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                    return;
                } else {

                    // Land ownership must be above 0 and below 10000: 9999.99 passes, while 0 and
                    // 10000 fail.
                    if (Double.parseDouble(edt_ownership_of_owner.getText().toString()) <= 0) {
                        showToast("एकल किसान का समग्र भू-स्वामित्व 0 नहीं हो सकता");
                        binding.specificInfo1.edtOwnershipOfOwner.setError("एकल किसान का समग्र भू-स्वामित्व 0 नहीं हो सकता");
                        binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                        return;

                    } else if (Double.parseDouble(edt_ownership_of_owner.getText().toString()) >= 10_000) {
                        showToast("एकल किसान का समग्र भू-स्वामित्व 9999.99 से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtOwnershipOfOwner.setError("एकल किसान का समग्र भू-स्वामित्व 9999.99 से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtOwnershipOfOwner.requestFocus();
                        return;
                    } else {
                        groundWaterRequest.setTotalLandOwnership(Double.parseDouble(edt_ownership_of_owner.getText().toString()));
                    }
                }

                /*cast class  */
                try {
                    groundWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    showToast("एकल किसान का सामाजिक वर्ग चुने");
                    e.printStackTrace();
                    return;
                }


                // Null only when the gender spinner never reported a selection.
                if (gender == null) {
                    showToast("कृपया एकल किसान का लिंग(जेंडर) चुने");
                    scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.spOwnerMaleOrFemale.getY());
                    return;
                } else {
                    groundWaterRequest.setGender(gender);
                }

                // Sources are rebuilt exactly as in saveAsDraftBtn, and then at least one is
                // required.
                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);


                if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                    {

                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                    }
                }
                if (binding.specificInfo1.cbGovFinancing.isChecked()) {
                    {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                        } else {
                            groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                        }
                    }
                }
                if (binding.specificInfo1.cbPersonalSavings.isChecked()) {
                    {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        } else {
                            groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        }
                    }
                }
                if (binding.specificInfo1.cbMoneyLender.isChecked()) {
                    {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                        } else {
                            groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                        }
                    }
                }
                if (binding.specificInfo1.cbOther.isChecked()) {
                    {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                        } else {
                            groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                        }
                    }
                }
                if (groundWaterRequest.getFinancingSources1() == null && groundWaterRequest.getFinancingSources2() == null) {
                    showToast("वित्त पोषण के साधन चुने");
                    return;
                }
                List<GroundfinancingsourceslistItem> mffGroundfinancingsourceslist = new ArrayList<>();

                try {
                    mffGroundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mffGroundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources2()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                groundWaterRequest.setGroundfinancingsourceslist(mffGroundfinancingsourceslist);
            } else {
                // For other owners, the single-farmer fields are cleared as in the draft path.
                groundWaterRequest.setSwamiName("");
                groundWaterRequest.setTotalLandOwnership(0);
                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);
                groundWaterRequest.setGroundfinancingsourceslist(null);
            }

            try {
                groundWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                showToast("योजना की स्थापना का वर्ष चुने");
                scrollViewMain.smoothScrollTo(0, ((int) binding.specificInfo1.spYearEstablishmentOfScheme.getY()));
                e.printStackTrace();
                return;
            }


            // Depth must be below 1000: 999.99 passes and 1000 fails. There is no lower bound, so
            // 0 passes.
            if (TextUtils.isEmpty(edt_wells_depth.getText())) {
                showToast("कृपया कुएँ/नलकूप की गहराई दर्ज करें ");
                binding.specificInfo1.edtWellsDepth.setError("कृपया कुएँ/नलकूप की गहराई दर्ज करें ");
                binding.specificInfo1.edtWellsDepth.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_wells_depth.getText().toString()) >= 1000) {
                    showToast("कुएँ/नलकूप की गहराई 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtWellsDepth.setError("कुएँ/नलकूप की गहराई 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtWellsDepth.requestFocus();
                    return;
                }

            }
            // Same ceiling for the diameter.
            if (TextUtils.isEmpty(edt_well_diameter.getText())) {
                showToast("कृपया कुएँ/नलकूप व्यास दर्ज करें ");
                binding.specificInfo1.edtWellDiameter.setError("कृपया कुएँ/नलकूप व्यास दर्ज करें ");
                binding.specificInfo1.edtWellDiameter.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_well_diameter.getText().toString()) >= 1000) {
                    showToast("कुएँ/नलकूप व्यास 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtWellDiameter.setError("कुएँ/नलकूप व्यास 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtWellDiameter.requestFocus();
                    return;
                }

            }

            // Bore depth is checked only while its row is visible, which is for well type id 1,
            // and must be below 100.
            if (binding.specificInfo1.tvBoreDepth.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_bore_depth.getText())) {
                    showToast("कृपया बोर की गहराई दर्ज करें ");
                    binding.specificInfo1.edtBoreDepth.setError("कृपया बोर की गहराई दर्ज करें ");
                    binding.specificInfo1.edtBoreDepth.requestFocus();
                    return;
                } else {
                    if (Double.parseDouble(edt_bore_depth.getText().toString()) >= 100) {
                        showToast("बोर की गहराई 99.99 मीटर से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtBoreDepth.setError("बोर की गहराई 99.99 मीटर से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtBoreDepth.requestFocus();
                        return;
                    }

                }
            }

            if (TextUtils.isEmpty(edt_distance_of_wells.getText())) {
                showToast("कृपया पास के कुएँ/नलकूप की दूरी दर्ज करें ");
                binding.specificInfo1.edtDistanceOfWells.setError("कृपया पास के कुएँ/नलकूप की दूरी दर्ज करें ");
                binding.specificInfo1.edtDistanceOfWells.requestFocus();
                return;
            } else {
                // Distance may be at most 999.99.
                if (Double.parseDouble(edt_distance_of_wells.getText().toString()) > 999.99) {
                    showToast("पास के कुएँ/नलकूप की दूरी 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtDistanceOfWells.setError("पास के कुएँ/नलकूप की दूरी 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtDistanceOfWells.requestFocus();
                    return;
                }

            }
            // Construction cost may be at most 9999999, inclusive.
            if (TextUtils.isEmpty(edt_scheme_cost.getText())) {
                showToast("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.setError("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_scheme_cost.getText().toString()) > 9999999) {
                    showToast("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeCost.setError("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeCost.requestFocus();
                    return;
                }

            }
            // Machinery value has the same inclusive ceiling.
            if (TextUtils.isEmpty(edt_cost_of_machinery.getText())) {
                showToast("कृपया मशीनरी का मूल्य दर्ज करें ");
                binding.specificInfo1.edtCostOfMachinery.setError("कृपया मशीनरी का मूल्य दर्ज करें ");
                binding.specificInfo1.edtCostOfMachinery.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_cost_of_machinery.getText().toString()) > 9999999) {
                    showToast("मशीनरी का मूल्य 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtCostOfMachinery.setError("मशीनरी का मूल्य 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtCostOfMachinery.requestFocus();
                    return;
                }

            }
            // Repair cost, checked only while visible, must be at most 9999999 and not above the
            // construction cost: with a cost of 50000, repairs of 60000 fail and 50000 pass.
            if (edt_repairs_in_year.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_repairs_in_year.getText())) {
                    showToast("कृपया मरम्मत पर व्यय दर्ज करें ");
                    binding.specificInfo1.edtRepairsInYear.setError("कृपया मरम्मत पर व्यय दर्ज करें ");
                    binding.specificInfo1.edtRepairsInYear.requestFocus();
                    return;
                } else {
                    if (Double.parseDouble(edt_repairs_in_year.getText().toString()) > 9999999) {
                        showToast("(ग)वर्ष 2017-18 में मरम्मत पर व्यय 9999999 से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtRepairsInYear.setError("(ग)वर्ष 2017-18 में मरम्मत पर व्यय 9999999 से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtRepairsInYear.requestFocus();
                        return;
                    } else if (Double.parseDouble(edt_repairs_in_year.getText().toString()) > Double.parseDouble(edt_scheme_cost.getText().toString())) {

                        showToast("(ग)वर्ष 2017-18 में मरम्मत पर व्यय,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtRepairsInYear.setError("(ग)वर्ष 2017-18 में मरम्मत पर व्यय,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                        binding.specificInfo1.edtRepairsInYear.requestFocus();
                        return;
                    }

                }
            }

            // The boring or construction grant must be at most 9999999 and not above the
            // construction cost.
            if (TextUtils.isEmpty(edt_scheme_construction.getText())) {
                showToast("कृपया योजना के बोरिंग/निर्माण/खुदाई व्यय दर्ज करें ");
                binding.specificInfo1.edtSchemeConstruction.setError("कृपया योजना के बोरिंग/निर्माण/खुदाई व्यय दर्ज करें ");
                binding.specificInfo1.edtSchemeConstruction.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_scheme_construction.getText().toString()) > 9999999) {
                    showToast("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeConstruction.setError("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeConstruction.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_scheme_construction.getText().toString()) > Double.parseDouble(edt_scheme_cost.getText().toString())) {
                    showToast("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeConstruction.setError("योजना के बोरिंग/निर्माण/खुदाई व्यय, सरकारी/सरकारी उपक्रम से अनुदान,9.(क) योजना की निर्माण लागत से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeConstruction.requestFocus();
                    return;
                }

            }
            // The equipment grant must be at most 9999999 and not above the machinery value.
            if (TextUtils.isEmpty(edt_machinary_equipment.getText())) {
                showToast("कृपया मशीनरी के मूल्य/जल वितरण उपकरण मूल्य दर्ज करें ");
                binding.specificInfo1.edtMachinaryEquipment.setError("कृपया मशीनरी के मूल्य/जल वितरण उपकरण मूल्य दर्ज करें ");
                binding.specificInfo1.edtMachinaryEquipment.requestFocus();
                return;
            } else {
                if (Double.parseDouble(edt_machinary_equipment.getText().toString()) > 9999999) {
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

            }

            // Values are parsed again after validation. Bore depth keeps its own try because its
            // box may be empty while hidden.
            groundWaterRequest.setWellsTapsDepth(Double.parseDouble(edt_wells_depth.getText().toString()));
            groundWaterRequest.setDiameter(Double.parseDouble(edt_well_diameter.getText().toString()));

            try {
                groundWaterRequest.setBoreDepth(Double.parseDouble(edt_bore_depth.getText().toString()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            groundWaterRequest.setWellsTapsDistance(Double.parseDouble(edt_distance_of_wells.getText().toString()));
            groundWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
            groundWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
            // Repair charges are copied only while the box is visible; otherwise the record keeps
            // whatever it held.
            if (edt_repairs_in_year.getVisibility() == View.VISIBLE) {
                groundWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
            }
            groundWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
            groundWaterRequest.setForSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));

            // A current scheme status is required.
            try {
                groundWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
            } catch (Exception e) {
                showToast("योजना की वर्तमान स्थिति चुने");
                scrollViewMain.smoothScrollTo(0, ((int) sp_current_scheme_status.getY()));
                e.printStackTrace();
                return;
            }

            // Years not in use must be 1 to 2 for status 2 and 1 to 6 for status 3, so 3 fails the
            // first and passes the second. A decimal such as "1.5" fails parseInt and ends in the
            // generic toast.
            if (schemeStatus.getSchemeStatusId() == 2) {


                if (TextUtils.isEmpty(edt_scheme_not_in_use_years.getText())) {
                    showToast("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.setError("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                    return;
                } else {
                    if (Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()) > 2) {
                        showToast("अस्थाई रूप से उपयोग में नहीं 2 वर्ष से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtSchemeNotInUseYears.setError("अस्थाई रूप से उपयोग में नहीं 2 वर्ष से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                        return;
                    } else {
                        if (Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()) <= 0) {
                            showToast("अस्थाई रूप से उपयोग 0 वर्ष नहीं हो सकता");
                            binding.specificInfo3.edtSchemeNotInUseYears.setError("अस्थाई रूप से उपयोग 0 वर्ष नहीं हो सकता");
                            binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                            return;
                        } else {
                            groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                        }
                    }
                }

                try {
                    groundWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                } catch (Exception e) {
                    showToast("योजना के अस्थाई रूप से उपयोग में न होने के कारण चुने");
                    // The scroll target is the spinner's bottom edge within its parent.
                    scrollViewMain.smoothScrollTo(0, sp_reason_not_in_use_scheme.getBottom());
                    return;
                }
            } else if (schemeStatus.getSchemeStatusId() == 3) {


                if (TextUtils.isEmpty(edt_scheme_not_in_use_years.getText())) {
                    showToast("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.setError("कृपया कितने वर्षो से उपयोग में नहीं है दर्ज करें ");
                    binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                    return;
                } else {
                    if (Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()) > 6) {
                        showToast("स्थाई रूप से उपयोग 6 वर्षो से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtSchemeNotInUseYears.setError("स्थाई रूप से उपयोग 6 वर्षो से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                        return;
                    } else {
                        if (Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()) <= 0) {
                            showToast("स्थाई रूप से उपयोग 0 वर्ष नहीं हो सकता");
                            binding.specificInfo3.edtSchemeNotInUseYears.setError("स्थाई रूप से उपयोग 0 वर्ष नहीं हो सकता");
                            binding.specificInfo3.edtSchemeNotInUseYears.requestFocus();
                            return;
                        } else {
                            groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                        }

                    }
                }
                try {
                    groundWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                } catch (Exception e) {
                    showToast("योजना के स्थाई रूप से उपयोग में न होने के कारण चुने");
                    scrollViewMain.smoothScrollTo(0, sp_scheme_permanent_not_in_use_reason.getBottom());
                    return;
                }
            }

            // A water distribution method is always required.
            try {
                groundWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                showToast("जल वितरण की विधि चुने");
                scrollViewMain.smoothScrollTo(0, sp_water_distribution_method.getBottom());
                e.printStackTrace();
                return;
            }

            // An upgrade-plant type is always required.
            try {
                groundWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
            } catch (Exception e) {
                showToast("उन्नयन सयंत्रो का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, sp_lifting_device.getBottom());
                e.printStackTrace();
                return;
            }

            // An energy source is always required.
            try {
                groundWaterRequest.setEnergySourceId(energySource.getEnergySourceId());
            } catch (Exception e) {
                showToast("उन्नयन संयंत्रों हेतु ऊर्जा का स्त्रोत चुने");
                e.printStackTrace();
                scrollViewMain.smoothScrollTo(0, sp_upgrade_plants_type.getBottom());
                e.printStackTrace();
                return;
            }

            // Horsepower, when shown, must be above 0 and below 100: 99.9 passes and 100 fails.
            if (binding.specificInfo3.edtTotalPower.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_total_power.getText())) {
                    showToast("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.setError("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.requestFocus();
                    return;
                } else {

                    if (Double.parseDouble(edt_total_power.getText().toString()) <= 0) {
                        showToast("जल उन्नयन सयंत्रो की कुल अश्व शक्ति 0 नहीं हो सकता");
                        binding.specificInfo3.edtTotalPower.setError("जल उन्नयन सयंत्रो की कुल अश्व शक्ति 0 नहीं हो सकता");
                        binding.specificInfo3.edtTotalPower.requestFocus();
                        return;

                    } else if (Double.parseDouble(edt_total_power.getText().toString()) >= 100) {
                        showToast("जल उन्नयन सयंत्रो की कुल अश्व शक्ति 99.9 से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtTotalPower.setError("जल उन्नयन सयंत्रो की कुल अश्व शक्ति 99.9 से अधिक नहीं हो सकता");
                        binding.specificInfo3.edtTotalPower.requestFocus();
                        return;
                    }
                }
            }

            // All four day boxes and then all four hour boxes must be filled, checked in that
            // order; no range is checked.
            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_kharif_season_day.getText())) {
                    showToast("कृपया खरीफ फसल मौसम दिन दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonDay.setError("कृपया खरीफ फसल मौसम दिन दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonDay.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_rabi_season_day.getText())) {
                    showToast("कृपया रबी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonDay.setError("कृपया रबी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonDay.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_yearly_crop_day.getText())) {
                    showToast("कृपया बारह मासी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtYearlyCropDay.setError("कृपया बारह मासी फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtYearlyCropDay.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_other_crop_day.getText())) {
                    showToast("कृपया अन्य फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtOtherCropDay.setError("कृपया अन्य फसल मौसम दिन दर्ज करें");
                    binding.specificInfo3.edtOtherCropDay.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_kharif_season_hour.getText())) {
                    showToast("कृपया खरीफ फसल मौसम घंटे दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonHour.setError("कृपया खरीफ फसल मौसम घंटे दर्ज करें ");
                    binding.specificInfo3.edtKharifSeasonHour.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_rabi_season_hour.getText())) {
                    showToast("कृपया रबी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonHour.setError("कृपया रबी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtRabiSeasonHour.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_yearly_crop_hour.getText())) {
                    showToast("कृपया बारह मासी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtYearlyCropHour.setError("कृपया बारह मासी फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtYearlyCropHour.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_other_crop_hour.getText())) {
                    showToast("कृपया अन्य फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtOtherCropHour.setError("कृपया अन्य फसल मौसम घंटे दर्ज करें");
                    binding.specificInfo3.edtOtherCropHour.requestFocus();
                    return;
                }
            }


            // Copied only after every check above has passed.
            if (binding.specificInfo3.edtTotalPower.getVisibility() == View.VISIBLE) {

                groundWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));
            }
            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                groundWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                groundWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                groundWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                groundWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));
                groundWaterRequest.setHoursKharifCropSeason(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                groundWaterRequest.setHoursRaviCropSeason(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                groundWaterRequest.setHoursBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                groundWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));
            }

            // The flag is set to true before the name check, so a failed name check leaves it true
            // on the record.
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                groundWaterRequest.setCommandArea(true);

                if (TextUtils.isEmpty(edt_name_of_command_area.getText())) {
                    showToast("कृपया कमांड क्षेत्र का नाम दर्ज करें");
                    binding.specificInfo3.edtNameOfCommandArea.setError("कृपया कमांड क्षेत्र का नाम दर्ज करें");
                    binding.specificInfo3.edtNameOfCommandArea.requestFocus();
                    return;
                } else {
                    groundWaterRequest.setCommandAreaName(edt_name_of_command_area.getText().toString());
                }

                try {
                    groundWaterRequest.setSurfacePlanningCommandArea(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    showToast("कमांड क्षेत्र में योजना का कारण चुने");
                    e.printStackTrace();
                    scrollViewMain.smoothScrollTo(0, sp_scheme_reason_in_command_area.getBottom());
                    ;
                    return;
                }
            } else {
                groundWaterRequest.setCommandArea(false);
            }

            groundWaterRequest.setPlantorecharge(isGroundWaterRecharge);

            // Recharge checks, in this order: arable area at most 2000; each season's capacity not
            // above the area; yearly plus kharif, rabi or other not above the area; the total of
            // the cached ipc values not below the area; each actual irrigated area not above its
            // season's capacity. Example: area 10 with kharif 6, rabi 5, yearly 3 and other 1
            // passes, since 9, 8 and 4 stay within 10 and the total 15 is not below 10.
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edt_agricultural_command_area.getText())) {
                    showToast("कृपया कृषियोग्य कमान क्षेत्र दर्ज करें");
                    binding.specificInfo4.edtAgriculturalCommandArea.setError("कृपया कृषियोग्य कमान क्षेत्र दर्ज करें");
                    binding.specificInfo4.edtAgriculturalCommandArea.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_agricultural_command_area.getText().toString()) > 2000) {
                    showToast("कृषियोग्य कमान क्षेत्र 2000 हेक्टेयर से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtAgriculturalCommandArea.setError("कृषियोग्य कमान क्षेत्र 2000 हेक्टेयर से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtAgriculturalCommandArea.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipc_kharif.getText())) {
                    showToast("कृपया खरीफ मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcKharif.setError("कृपया खरीफ मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcKharif.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_kharif.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("22.खरीफ,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcKharif.setError("22.खरीफ,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcKharif.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipc_rabi.getText())) {
                    showToast("कृपया रबी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcRabi.setError("कृपया रबी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcRabi.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_rabi.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("23.रबी,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcRabi.setError("23.रबी,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcRabi.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipc_yearly.getText())) {
                    showToast("कृपया बारह मासी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcYearly.setError("कृपया बारह मासी मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_yearly.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("24.बारह मासी,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("24.बारह मासी,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_yearly.getText().toString()) + Double.parseDouble(edt_ipc_kharif.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("24.बारह मासी,22.खरीफ और 24.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("24.बारह मासी,22.खरीफ और 24.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_yearly.getText().toString()) + Double.parseDouble(edt_ipc_rabi.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("24.बारह मासी,23.रबी और 24.बारह मासी योगसे अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("24.बारह मासी,23.रबी और 24.बारह मासी योगसे अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_yearly.getText().toString()) + Double.parseDouble(edt_ipc_other.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("24.बारह मासी,25.अन्य और 24.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.setError("24.बारह मासी,25.अन्य और 24.बारह मासी योग से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcYearly.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipc_other.getText())) {
                    showToast("कृपया अन्य मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcOther.setError("कृपया अन्य मौसम में सृजित सिंचाई क्षमता दर्ज करें");
                    binding.specificInfo4.edtIpcOther.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipc_other.getText().toString()) > Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("25.अन्य फसल मौसम,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcOther.setError("25.अन्य फसल मौसम,21. कृषियोग्य कमान क्षेत्र से अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpcOther.requestFocus();
                    return;
                } else if (ipc_kharif + ipc_rabi + ipc_yearly + ipc_other < Double.parseDouble(edt_agricultural_command_area.getText().toString())) {
                    showToast("26. कुल,21. कृषियोग्य कमान क्षेत्र से कम नहीं हो सकता");
                    binding.specificInfo4.edtIpcTotal.setError("26. कुल,21. कृषियोग्य कमान क्षेत्र से कम नहीं हो सकता");
                    binding.specificInfo4.edtIpcTotal.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipu_kharif.getText())) {
                    showToast("कृपया खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuKharif.setError("कृपया खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuKharif.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipu_kharif.getText().toString()) > Double.parseDouble(edt_ipc_kharif.getText().toString())) {
                    showToast("27.खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल,22. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuKharif.setError("27.खरीफ मौसम में वास्तविक सिंचित क्षेत्रफल,22. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuKharif.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipu_rabi.getText())) {
                    showToast("कृपया रबी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuRabi.setError("कृपया रबी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuRabi.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipu_rabi.getText().toString()) > Double.parseDouble(edt_ipc_rabi.getText().toString())) {
                    showToast("28.रबी मौसम में वास्तविक सिंचित क्षेत्रफल,23. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuRabi.setError("28.रबी मौसम में वास्तविक सिंचित क्षेत्रफल,23. खरीफ सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuRabi.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipu_yearly.getText())) {
                    showToast("कृपया बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuYearly.setError("कृपया बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuYearly.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipu_yearly.getText().toString()) > Double.parseDouble(edt_ipc_yearly.getText().toString())) {
                    showToast("29.बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल,24.बारह मासी सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuYearly.setError("29.बारह मासी मौसम में वास्तविक सिंचित क्षेत्रफल,24.बारह मासी सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuYearly.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(edt_ipu_other.getText())) {
                    showToast("कृपया अन्य मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuOther.setError("कृपया अन्य मौसम में वास्तविक सिंचित क्षेत्रफल दर्ज करें");
                    binding.specificInfo4.edtIpuOther.requestFocus();
                    return;
                } else if (Double.parseDouble(edt_ipu_other.getText().toString()) > Double.parseDouble(edt_ipc_other.getText().toString())) {
                    showToast("30.अन्य मौसम में वास्तविक सिंचित क्षेत्रफल,25.अन्य सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuOther.setError("30.अन्य मौसम में वास्तविक सिंचित क्षेत्रफल,25.अन्य सृजित सिंचाई क्षमता अधिक नहीं हो सकता");
                    binding.specificInfo4.edtIpuOther.requestFocus();
                    return;
                }

                groundWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                groundWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                groundWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                groundWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                groundWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));
                groundWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                groundWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                groundWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                groundWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));
            }

            // When the less-use flag is true, a reason is required.
            groundWaterRequest.setIfSchemeUsedless(isSchemeUsedless);
            if (isSchemeUsedless) {
                try {
                    groundWaterRequest.setSchemeUsedlessId(schemeUsedless.getSchemeUsedlessId());
                } catch (Exception e) {
                    showToast("योजनाओ के कम उपयोग के कारण चुने");
                    scrollViewMain.smoothScrollTo(0, sp_reason_of_scheme_use_is_less.getBottom());
                    ;
                    e.printStackTrace();
                    return;
                }
            }

            // A remark is required before anything is stored or sent.
            if (TextUtils.isEmpty(edtComments.getText())) {
                showToast("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.setError("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.requestFocus();
                return;
            } else {
                groundWaterRequest.setRemark(edtComments.getText().toString());
            }

            // Same device ID, app status 2 and fresh UUID as the draft path.
            groundWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));
            groundWaterRequest.setAppStatus(2);
            String guiNumber = UUID.randomUUID().toString();
            groundWaterRequest.setGuiNumber(guiNumber);
            // Final submit does not store the record locally. It sends a status update with app
            // status 3 carrying the current user's details, and the local status changes only
            // after the server accepts it.
            if (v.getId() == R.id.btnFinalSubmit) {
                groundWaterScheduleStatusUpdate = new GroundWaterScheduleStatusUpdate();

                groundWaterScheduleStatusUpdate.setAppStatus(3);
                groundWaterScheduleStatusUpdate.setGroundWaterScheduleId(groundWaterRequest.getGroundWaterScheduleId());

                if (dtoRegistration != null) {
                    String mInvName = dtoRegistration.getUsername();
                    String mInvNumber = dtoRegistration.getUsermobile();
                    String mUserId = dtoRegistration.getUserId();
                    String mPost = dtoRegistration.getUsertype();

                    groundWaterScheduleStatusUpdate.setInvestigatorDesignation(mPost);
                    groundWaterScheduleStatusUpdate.setInvestigatorMobileNumber(mInvNumber);
                    groundWaterScheduleStatusUpdate.setInvestigatorSignature(".");
                    groundWaterScheduleStatusUpdate.setInvestigatorName(mInvName);
                    groundWaterScheduleStatusUpdate.setUpdateBy(mUserId);
                }

                updateGroundWaterStatus(groundWaterScheduleStatusUpdate.getAppStatus(), groundWaterRequest.getGroundWaterScheduleId());
            } else if (v.getId() == R.id.addSchemeBtn) {
                if (groundWaterRequest.getGroundWaterScheduleId() != 0) {
                    appRepository.insertGroundWaterData(groundWaterRequest);
                    showToast(getString(R.string.save));
                    finish();
                } else {
                    insertedID = appRepository.insertGroundWaterData(groundWaterRequest);
                    showToast(getString(R.string.save));
                    finish();
                }
            } else if (v.getId() == R.id.water_body_upload_button) {
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
                textView.setText("सटीकता - " + MiCensusVillageList.mAccuracy);
                Log.e("mAccuracy---", "addSchemeBtn: " + MiCensusVillageList.mAccuracy);

                float mAccuracyValue = MiCensusVillageList.mAccuracy;
                if (wbImagePath != null && !wbImagePath.isEmpty()) {
                    wbImagePath.equalsIgnoreCase("");
                }

                if (groundWaterRequest.getGroundWaterScheduleId() != 0) {
                    groundWaterRequest.setSaveAsDraft(false);
                    groundWaterRequest.setUploaded(false);
                    appRepository.insertGroundWaterData(groundWaterRequest);
                } else {
                    groundWaterRequest.setSaveAsDraft(false);
                    insertedID = appRepository.insertGroundWaterData(groundWaterRequest);
                }
                showToast(getString(R.string.save));
                finish();
            }
            // finish() does not end this method, so the record is logged as JSON for every branch
            // that gets this far.
            Log.e("----", "addSchemeBtn: " + new Gson().toJson(groundWaterRequest));

        } catch (NumberFormatException nfe) {
            showToast("Please Enter correct data ");
            nfe.printStackTrace();
        }
    }

    /**
     * Routes taps on the four hour boxes to selectHRS, passing that season's last picked hour.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edt_rabi_season_hour:
                selectHRS(binding.specificInfo3.edtRabiSeasonHour, rabi_season_hour);
                break;
            case R.id.edt_kharif_season_hour:
                selectHRS(binding.specificInfo3.edtKharifSeasonHour, kharif_season_hour);
                break;
            case R.id.edt_yearly_crop_hour:
                selectHRS(binding.specificInfo3.edtYearlyCropHour, yearly_crop_hour);
                break;
            case R.id.edt_other_crop_hour:
                selectHRS(binding.specificInfo3.edtOtherCropHour, other_crop_hour);
                break;

        }
    }

    /**
     * Opens a 24-hour time picker at lastHour, or at the current hour when lastHour is 0, with the
     * current minute. Only the picked hour is kept: it is written as text into the box and stored
     * in the matching season field, chosen by view id. Example: picking 6:15 writes "6" and stores
     * 6; picking hour 0 stores 0, so the next opening starts at the current hour.
     */
    private void selectHRS(TextView txtView, int lastHour) {

        Calendar cal = Calendar.getInstance();
        int hour = (lastHour == 0) ? cal.get(Calendar.HOUR_OF_DAY) : lastHour;
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, (view, hour1, minute1) -> {
            txtView.setText(hour1 + "");

            switch (txtView.getId()) {
                case R.id.edt_rabi_season_hour:
                    this.rabi_season_hour = hour1;
                    break;
                case R.id.edt_kharif_season_hour:
                    this.kharif_season_hour = hour1;
                    break;
                case R.id.edt_yearly_crop_hour:
                    this.yearly_crop_hour = hour1;
                    break;
                case R.id.edt_other_crop_hour:
                    this.other_crop_hour = hour1;
                    break;

            }

        }, hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }


    /**
     * Posts the whole record. On an accepted response, updateGroundWater gives local row
     * insertedID the server's data id and the screen closes. Rejections, empty bodies, 404 and
     * other HTTP errors each get their own toast.
     */
    public void miCENSUSInsertGroundWater() {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSInsertGroundWater(groundWaterRequest).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            appRepository.updateGroundWater(response.body().getData(), MiCensusVillageListAdapter.selectVillageC, (int) insertedID, true,0);
                            showToast(response.body().getResponseMessage());

                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a kind of IOException, so it must be tested first to
                // get its own message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    // A cancelled call is only printed, without a toast.
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Same flow as miCENSUSInsertGroundWater for an existing record; the local update uses the
     * request's own schedule id and row id.
     */
    public void miCENSUSUpdateGroundWater(GroundWaterRequest requestBody) {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateGroundWater(requestBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            appRepository.updateGroundWater(requestBody.getGroundWaterScheduleId(), MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true,0);
                            showToast(response.body().getResponseMessage());

                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Sends the groundWaterScheduleStatusUpdate field, not the arguments. status and
     * groundWaterScheduleId are used only to update the local row after the server accepts, so
     * callers must fill the field first.
     */
    public void updateGroundWaterStatus(int status, int groundWaterScheduleId) {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateGroundWaterStatusUpdate(groundWaterScheduleStatusUpdate).enqueue(new Callback<ServerApiInsertResponse>() {
                    @Override
                    public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().isResponseStatus()) {
                                    appRepository.updateStatusGroundWater(groundWaterScheduleId, MiCensusVillageListAdapter.selectVillageC, status);
                                    showToast(response.body().getResponseMessage());

                                    finish();
                                } else {
                                    showToast("Data insertion fail");
                                }
                            } else {
                                showToast(getString(R.string.data_not_available));
                            }
                        } else if (response.code() == 404) {
                            Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                        dismissProgress();
                        if (t instanceof SocketTimeoutException) {
                            showToast("Connection Timeout :");
                        } else if (t instanceof IOException) {
                            showToast(getString(R.string.validation_internet_connection));
                        } else {
                            if (call.isCanceled()) {
                                System.out.println("Call was cancelled forcefully");
                            } else {
                                showToast(getString(R.string.validation_internet_connection));
                            }
                        }
                    }
                }
        );
    }


    /**
     * Any edit in the eight IPC and IPU boxes recomputes both totals; the other two watcher
     * methods do nothing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        sumIPU();
        sumIPC();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void showHidePage5(View view) {


    }


    /**
     * Maps the three rotation orientations to 90, 180 and 270 degrees. Every other value,
     * including normal and mirrored orientations, gives 0. The int orientation from ExifInterface
     * widens to float.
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


    /**
     * Loads the khasra records of a village off the main thread and turns them into suggestions
     * for the khasra box. The progress indicator is shown before the query and dismissed when
     * results arrive.
     */
    private class GetKhasaraList extends AsyncTask<String, Void, ArrayList<SavedCropDto>> {

        ArrayList<SavedCropDto> mList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected ArrayList<SavedCropDto> doInBackground(String... strings) {
            Log.e("doInBackground", "doInBackground: ");
            // strings[0] is the village code passed to execute in initData; the second argument is
            // an empty search text.
            mList = dbHelper.getAllAddedRecordBySearch(strings[0], "");
            return mList;
        }

        @Override
        protected void onPostExecute(ArrayList<SavedCropDto> savedCropDtos) {
            super.onPostExecute(savedCropDtos);
            dismissProgress();
            Log.e("onPostExecute", "onPostExecute: ");
            mList = savedCropDtos;

            try {
                // Threshold 1 makes suggestions appear after the first typed character; an error
                // while building the adapter is only printed.
                ArrayAdapter<SavedCropDto> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list_item_txt, mList);
                binding.specificInfo1.searchableSpinner.setAdapter(arrayAdapter);
                binding.specificInfo1.searchableSpinner.setTextColor(getResources().getColor(R.color.black));
                binding.specificInfo1.searchableSpinner.setThreshold(1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
