package brivotia.revenue.app.micensus;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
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
 * Entry form for one ground-water scheme. Each master list backs one spinner, and the matching
 * single field holds the current choice, which is null while please-select is shown. The activity
 * also watches the irrigation-area fields that sumIPC and sumIPU total.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {

    ActivityMicensusGroundWaterSchemeBinding binding;

    private List<MethodusedlistItem> WaterDistributionMethods;
    private CastMasterResponse cast;
    private List<CastMasterResponse> castList;
    private EnergysourcelistItem energySource;
    private List<EnergysourcelistItem> energySourceList;
    private String gender;
    private GroundschemetypelistItem groundSchemeType;
    private List<GroundschemetypelistItem> groundSchemeTypeList;
    private List<GroundquetypelistItem> groundquetypelistItems;
    private MethodusedlistItem mMethodused;
    private OwnershiplistItem ownerShip;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private PlanningcommandarealistItem planningcommandarea;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<OwnershiplistItem> schemeOwnerArray;
    private SchemestatuslistItem schemeStatus;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private SchemeusedlesslistItem schemeUsedless;
    private List<GroundtubewelltypelistItem> spinnerTubeWellArray;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private GroundtubewelltypelistItem tubeWellType;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private UpgradeplantstypelistItem upgradeplantstype;
    private GroundquetypelistItem wellType;

    private TextView tv_date;
    private TextView tv_serial_no;
    private TextView wellTvlabel;
    private TextView tube_wellTvLabel;
    private Spinner sp_upgrade_plants_type;
    private Spinner sp_scheme_reason_in_command_area;
    private EditText edt_total_power;
    private EditText edt_agricultural_command_area;
    private EditText edt_name_of_command_area;
    private EditText edt_repairs_in_year;
    private EditText edt_scheme_construction;
    private EditText edt_machinary_equipment;
    private boolean isGroundWaterRecharge = false;
    private boolean isSchemeUsedless = false;
    private TextView lessUseTvLabel;
    private Spinner sp_reason_of_scheme_use_is_less;

    private LinearLayout layForSingleFarmer;
    private LinearLayout layForSingleFarmer2;
    private EditText edt_distance_of_wells;
    private EditText edt_scheme_cost;
    private EditText edt_cost_of_machinery;
    private LinearLayout layForScheme_is_like_project;
    private LinearLayout layForBhuJalRecharge;
    private Spinner sp_reason_not_in_use_scheme;
    private EditText edt_scheme_not_in_use_years;
    private TextView reason_not_in_use_schemeTvlabel;
    private TextView reason_permanent_not_in_use_schemeTvlabel;
    private TextView yearNotUseTvlabel;
    private Spinner sp_scheme_permanent_not_in_use_reason;
    private Spinner sp_water_distribution_method;
    private Spinner sp_lifting_device;
    private Spinner sp_current_scheme_status;

    private EditText edt_ipc_kharif;
    private EditText edt_ipc_rabi;
    private EditText edt_ipc_yearly;
    private EditText edt_ipc_other;
    private EditText edt_ipu_kharif;
    private EditText edt_ipu_rabi;
    private EditText edt_ipu_yearly;
    private EditText edt_ipu_other;

    private EditText edtComments;
    private EditText edt_name;
    private EditText edt_landmark_description_status;
    private EditText edt_ownership_of_owner;

    private LinearLayout ll_yojna_owner_name;
    private EditText edt_wells_depth;
    private EditText edt_well_diameter;
    private EditText edt_bore_depth;

    private EditText edt_kharif_season_day;
    private TextView edt_kharif_season_hour;
    private EditText edt_rabi_season_day;
    private TextView edt_rabi_season_hour;
    private EditText edt_yearly_crop_day;
    private TextView edt_yearly_crop_hour;
    private EditText edt_other_crop_day;
    private TextView edt_other_crop_hour;

    /**
     * Last successfully parsed IPC values. They start at 0.0 and are only overwritten by a parse
     * that succeeds.
     */
    private double ipc_kharif;
    private double ipc_rabi;
    private double ipc_yearly;
    private double ipc_other;

    private ImageView showHidePage1Img;
    private ImageView showHidePage2Img;
    private ImageView showHidePage3Img;
    private ImageView showHidePage4Img;
    private ImageView showHidePage5Img;

    /**
     * Last successfully parsed IPU values, under the same rule as the IPC ones.
     */
    private double ipu_kharif;
    private double ipu_rabi;
    private double ipu_yearly;
    private double ipu_other;
    private ScrollView scrollViewMain;
    /**
     * Number of finance-source boxes currently checked. Only the five checkbox listeners change
     * it, and each returns with it at 2 or less.
     */
    int countFinanceBy = 0;

    /**
     * Binds the form's views, sets the starting visibility of the conditional sections and wires
     * every listener. It reads binding, so binding must be assigned before this runs.
     */
    private void initView() {

        // In the shared comment section this form hides the signature and supervisor comments and
        // shows only photo upload.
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

        // The activity itself is the TextWatcher for all eight IPC and IPU fields.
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
            if (isChecked) {
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }
            // A third check pushes the count to 3, and unchecking this same box brings it back to
            // 2, so the box that overflowed is the one rejected. Example: bank and savings checked
            // (2), ticking lender gives 3, the toast shows, lender is cleared, and the count is 2
            // again.
            if (countFinanceBy > 2) {
                showToast(getString(R.string.fincance_source));
                binding.specificInfo1.cbLoanFromBank.setChecked(false);
            }
        });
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

        // Choosing a scheme type shows only that type's label and spinner and hides the other
        // pair.
        rgYojnaType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_tube_well:
                    tube_wellTvLabel.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spTubeWellType.setVisibility(View.VISIBLE);
                    wellTvlabel.setVisibility(View.GONE);
                    binding.specificInfo1.spWellType.setVisibility(View.GONE);
                    try {
                        // Relies on list order: index 1 is taken as the tube-well type and index 0
                        // as the well type. If the list is missing or too short, the exception is
                        // only printed and groundSchemeType keeps its earlier value.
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

        // Each spinner listener indexes its backing list by spinner position. So each list must be
        // set before its spinner reports a selection, and must be in the adapter's order. An entry
        // whose name matches the please-select text, ignoring case, clears the held choice to
        // null.
        binding.specificInfo1.spWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (!groundquetypelistItems.get(itemSelectPosition).getGroundQueTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    wellType = (GroundquetypelistItem) groundquetypelistItems.get(itemSelectPosition);
                    // Only well type id 1 shows the bore-depth label and field. Choosing
                    // please-select clears wellType but leaves those views as they were.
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

        binding.specificInfo1.spTubeWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (!spinnerTubeWellArray.get(itemSelectPosition).getGroundTubewellTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    tubeWellType = (GroundtubewelltypelistItem) spinnerTubeWellArray.get(itemSelectPosition);
                } else {
                    tubeWellType = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        binding.specificInfo1.spYojnaOwnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeOwnerArray.get(itemSelectPosition).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    ownerShip = null;
                    return;
                }
                ownerShip = (OwnershiplistItem) schemeOwnerArray.get(itemSelectPosition);
                // Ownership id 5 shows the owner-name row and both single-farmer layouts. Any
                // other real choice hides all three, and please-select returns early, leaving them
                // unchanged.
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

        binding.specificInfo1.spOwnerSocialCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (castList.get(itemSelectPosition).getCategoryName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    cast = null;
                    return;
                }
                cast = (CastMasterResponse) castList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        binding.specificInfo1.spOwnerMaleOrFemale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                try {
                    // Gender is the spinner position plus one, as text: position 0 gives "1" and
                    // position 1 gives "2". No entry is treated as please-select here, so every
                    // position yields a value.
                    gender = String.valueOf((itemSelectPosition + 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        binding.specificInfo1.spYearEstablishmentOfScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeEstablishmentYearList.get(itemSelectPosition).getSchemeEstablishmentYearName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeEstablishmentYear = null;
                    return;
                }
                schemeEstablishmentYear = (SchemeestablishmentyearlistItem) schemeEstablishmentYearList.get(itemSelectPosition);
                // Only establishment-year id 5 shows the repairs-in-year label and field.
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

        sp_current_scheme_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeStatusList.get(itemSelectPosition).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatus = null;
                    return;
                }
                schemeStatus = (SchemestatuslistItem) schemeStatusList.get(itemSelectPosition);
                // Every status-dependent view is hidden first, so switching from one status to
                // another never leaves the previous status's fields on screen. Please-select
                // returns before this point, so it keeps whatever was shown.
                reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                reason_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                yearNotUseTvlabel.setVisibility(View.GONE);
                edt_scheme_not_in_use_years.setVisibility(View.GONE);
                sp_reason_not_in_use_scheme.setVisibility(View.GONE);
                sp_scheme_permanent_not_in_use_reason.setVisibility(View.GONE);

                binding.specificInfo4.laylessuse.setVisibility(View.GONE);

                // Id 2 shows the temporary reason and the years field. Id 3 shows the permanent
                // reason and the same years field. Every other status shows the less-use layout
                // instead.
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

        sp_reason_not_in_use_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (temporarilyNotUsingSchemeList.get(itemSelectPosition).getTemporarilyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    temporarilyNotUsingScheme = null;
                    return;
                }
                temporarilyNotUsingScheme = (TemporarilynotusingschemelistItem) temporarilyNotUsingSchemeList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        sp_scheme_permanent_not_in_use_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (permanentlyNotUsingSchemeList.get(itemSelectPosition).getPermanentlyNotUsingSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    permanentlyNotUsingScheme = null;
                    return;
                }
                permanentlyNotUsingScheme = (PermanentlynotusingschemelistItem) permanentlyNotUsingSchemeList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        sp_water_distribution_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (WaterDistributionMethods.get(itemSelectPosition).getMethodUsedName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    mMethodused = null;
                    return;
                }
                mMethodused = (MethodusedlistItem) WaterDistributionMethods.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // This spinner is read against upgradePlantsTypelist, so its adapter must be built from
        // that list in the same order. Id 4 hides the human/animal-driven layout, and any other
        // real choice shows it.
        sp_lifting_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (upgradePlantsTypelist.get(itemSelectPosition).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradeplantstype = null;
                    return;
                }
                upgradeplantstype = (UpgradeplantstypelistItem) upgradePlantsTypelist.get(itemSelectPosition);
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

        // This spinner is read against energySourceList, so its adapter must be built from that
        // list in the same order. Energy source id 5 hides the total-power label and field, and
        // any other real choice shows them.
        sp_upgrade_plants_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (energySourceList.get(itemSelectPosition).getEnergySourceName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    energySource = null;
                    return;
                }
                energySource = (EnergysourcelistItem) energySourceList.get(itemSelectPosition);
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

        sp_scheme_reason_in_command_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (planningCommandAreaList.get(itemSelectPosition).getPlanningCommandAreaName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    planningcommandarea = null;
                    return;
                }
                planningcommandarea = (PlanningcommandarealistItem) planningCommandAreaList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        sp_reason_of_scheme_use_is_less.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> i, View view, int itemSelectPosition, long l) {
                if (schemeUsedLessList.get(itemSelectPosition).getSchemeUsedlessName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeUsedless = null;
                    return;
                }
                schemeUsedless = (SchemeusedlesslistItem) schemeUsedLessList.get(itemSelectPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> i) {

            }
        });

        // "Yes" shows the project-like section and "no" hides it. No flag records this choice.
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

        // The recharge layout is shown on "no" and hidden on "yes", and isGroundWaterRecharge
        // follows the "yes" button.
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

        // isSchemeUsedless and the reason spinner's visibility change together. Picking "no" hides
        // the spinner but does not clear schemeUsedless.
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

        // Stores in the shared static villageItemPosition the index of the village whose LG code
        // equals selectVillageC, ignoring case. The loop has no break, so with duplicate codes the
        // last match wins. With no match, the earlier index is kept.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }


    /**
     * Totals the four IPU fields into the IPU total box. A field that fails to parse, including
     * one left empty, keeps the value it last parsed, so clearing a field does not drop it from
     * the total. Example: kharif "2.5" and rabi "1" give "3.5"; clearing rabi afterwards still
     * shows "3.5". Fields never parsed successfully add 0.0.
     */
    private void sumIPU() {
        try {
            ipu_kharif = Double.parseDouble(edt_ipu_kharif.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipu_rabi = Double.parseDouble(edt_ipu_rabi.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipu_yearly = Double.parseDouble(edt_ipu_yearly.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipu_other = Double.parseDouble(edt_ipu_other.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Concatenating a double always prints a decimal part, so a whole sum shows as "3.0", not
        // "3".
        binding.specificInfo4.edtIpuTotal.setText("" + (ipu_kharif + ipu_rabi + ipu_yearly + ipu_other));
    }

    /**
     * Same rule as sumIPU for the IPC fields: an unparsable or empty field keeps its previous
     * value, and fields never parsed count as 0.0. Example: "4", "", "1.5", "" gives "5.5".
     */
    private void sumIPC() {
        try {
            ipc_kharif = Double.parseDouble(edt_ipc_kharif.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipc_rabi = Double.parseDouble(edt_ipc_rabi.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipc_yearly = Double.parseDouble(edt_ipc_yearly.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            ipc_other = Double.parseDouble(edt_ipc_other.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The total is text built from a double, so 2 + 2 shows as "4.0".
        binding.specificInfo4.edtIpcTotal.setText("" + (ipc_kharif + ipc_rabi + ipc_yearly + ipc_other));
    }
}
