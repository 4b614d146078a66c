package brivotia.revenue.app.micensus;
import android.text.Editable;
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
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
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
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceschemetypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

/**
 * Form screen for one surface-water scheme. The class is its own TextWatcher for the eight
 * irrigation-potential fields, and most sections stay hidden until a spinner or radio choice
 * reveals them. Each spinner handler maps a position to an item in a parallel list, so every list
 * must be in the same order as its spinner's adapter.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private EditText edt_design_capacity, edt_kharif_season_day, edt_rabi_season_day, edt_yearly_crop_day, edt_other_crop_day, edt_kharif_season_hour, edt_rabi_season_hour, edt_yearly_crop_hour, edt_other_crop_hour, edt_ipc_kharif, edt_ipc_rabi, edt_ipc_yearly, edt_ipc_other, edt_ipu_kharif, edt_ipu_rabi, edt_ipu_yearly, edt_ipu_other, edt_cost_of_machinery, edt_repairs_in_year, edt_scheme_construction, edt_machinary_equipment, edt_scheme_not_in_use_years, edt_total_power, edt_scheme_cost, edt_name_of_command_area, edt_agricultural_command_area, edt_name, edt_ownership_of_owner, edtCoverVillages, edtSchemeCount, edtSchemeNumber, edtComments;
    private TextView reason_permanent_not_in_use_schemeTvlabel, reason_not_in_use_schemeTvlabel, lessUseTvLabel;

    private List<EnergysourcelistItem> energySourceList;
    private List<OwnershiplistItem> schemeOwnerArray;
    private LinearLayout ll_yojna_owner_name, layForSingleFarmer, layForSingleFarmer2, layForScheme_is_like_project, layForBhuJalRecharge, enumratorLay;

    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img, showHidePage5Img;
    private ScrollView scrollViewMain;
    private AppRepository appRepository;
    private boolean isSchemeIsLikeProject = false;
    private boolean isGroundWaterRecharge = false;
    private boolean isSchemeUsedless = false;
    private String gender;
    private CastMasterResponse cast;
    private MethodusedlistItem mMethodused;
    private SurfaceschemetypelistItem groundSchemeType;
    private SurfaceelevationflowschemelistItem tubeWellType;
    private OwnershiplistItem ownerShip;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private EnergysourcelistItem energySource;
    private SchemestatuslistItem schemeStatus;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private PlanningcommandarealistItem planningcommandarea;
    private SchemeusedlesslistItem schemeUsedless;
    private Spinner sp_well_type, sp_tube_well_type, sp_yojna_owner_type, sp_owner_social_category, sp_owner_male_or_female, sp_current_scheme_status, sp_year_establishment_of_scheme, sp_water_distribution_method, sp_upgrade_plants_type, sp_lifting_device, sp_scheme_reason_in_command_area, sp_reason_of_scheme_use_is_less, sp_reason_not_in_use_scheme, sp_scheme_permanent_not_in_use_reason;
    private List<MethodusedlistItem> WaterDistributionMethods;
    private List<CastMasterResponse> castList;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<SurfaceelevationflowschemelistItem> spinnerTubeWellArray;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<SurfaceflowschemelistItem> groundquetypelistItems;
    private List<SurfaceschemetypelistItem> groundSchemeTypeList;
    private SurfaceWaterRequest surfaceWaterRequest;

    private Spinner sp_SWFullStorage;
    private SurfacewaterbodystoragelistItem surfacewaterbodystorage;
    private List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelistItems;

    private SurfacestoragestatuslistItem surfacestoragestatus;
    private Spinner sp_SWStorageStatus;
    private List<SurfacestoragestatuslistItem> surfacestoragestatuslist;

    /**
     * Looks up the views, sets default visibility and wires every listener. It reads binding and
     * appRepository, so both must be assigned before this runs. Listeners are attached before any
     * data is loaded, so the early selection callbacks below can meet empty or null lists.
     */
    private void initView() {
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
        // All four IPC fields, and the IPU fields below, call back into this activity on every
        // keystroke. A field added to this group needs the same registration or it won't trigger
        // that recalculation.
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
        // Observed against this activity's lifecycle. Each emission replaces waterBodyList
        // wholesale, so code reading it before the first emission sees its earlier value.
        appRepository.getWaterBodyListSerialNo().observe(AddSurfaceWaterSchemeActivity.this, items -> {
            waterBodyList = items;
        });
        edtSchemeCount = findViewById(R.id.edtSchemeCount);
        edtSchemeNumber = findViewById(R.id.edtSchemeNumber);
        edtComments = findViewById(R.id.edtComments);
        // These sections start hidden. The scheme-status, ownership and radio handlers below are
        // the only places that show them again, so the defaults here must match the "nothing
        // chosen" state of those controls.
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
                // The counter is shared by all five finance checkboxes. Each box repeats the same
                // increment, decrement and reject logic, so a new source box has to follow the
                // same pattern or the limit of two drifts.
                countFinanceBy++;
            } else {
                countFinanceBy--;
            }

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


        // The scheme type is taken by list position: well uses index 0 and tube well uses index 1
        // of groundSchemeTypeList, so that list's order matters. If the list is not loaded yet,
        // the exception is printed and groundSchemeType keeps its old value.
        radioYojnaType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_well:
                    wellTvlabel.setVisibility(View.VISIBLE);
                    sp_well_type.setVisibility(View.VISIBLE);
                    binding.specificInfo3.liftingDeviceTypeLay.setVisibility(View.GONE);
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.GONE);
                    // Choosing a well hides the pump day and hour rows. For a tube well they are
                    // not shown here; the total-power watcher shows them.
                    binding.specificInfo3.layPumpday.setVisibility(View.GONE);
                    binding.specificInfo3.layPumphour.setVisibility(View.GONE);
                    tube_wellTvLabel.setVisibility(View.GONE);
                    sp_tube_well_type.setVisibility(View.GONE);
                    try {
                        groundSchemeType = groundSchemeTypeList.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_tube_well:
                    tube_wellTvLabel.setVisibility(View.VISIBLE);
                    sp_tube_well_type.setVisibility(View.VISIBLE);
                    binding.specificInfo3.liftingDeviceTypeLay.setVisibility(View.VISIBLE);
                    binding.specificInfo3.layHumanAnimalDriven.setVisibility(View.VISIBLE);
                    wellTvlabel.setVisibility(View.GONE);
                    sp_well_type.setVisibility(View.GONE);
                    try {
                        // Runs in order: if get(1) succeeds but surfaceWaterRequest is still null,
                        // groundSchemeType is updated but the scheme type id is not stored on the
                        // request.
                        groundSchemeType = groundSchemeTypeList.get(1);
                        surfaceWaterRequest.setSchemeTypeId(groundSchemeType.getSchemeTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });

        sp_well_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A row counts as the placeholder when its name equals the "please select"
                    // string, ignoring case. Any real item with that same name would also clear
                    // the selection. The same test is used by every spinner below.
                    if ((groundquetypelistItems.get(position)).getFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        wellType = null;
                    } else {
                        wellType = groundquetypelistItems.get(position);

                        // Flow schemes 1, 2 and 3 open the layForHogTalab section. The tube-well
                        // spinner also toggles this section (for id 4), so whichever spinner fired
                        // last decides its visibility.
                        if (wellType.getFlowSchemeId() == 1 || wellType.getFlowSchemeId() == 2 || wellType.getFlowSchemeId() == 3) {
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

        sp_tube_well_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Wrapped in try/catch so that a selection event arriving before
                    // spinnerTubeWellArray is filled is printed and ignored, not fatal.
                    if (spinnerTubeWellArray.get(position).getElevationFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                        tubeWellType = null;
                    } else {
                        tubeWellType = spinnerTubeWellArray.get(position);
                        if (tubeWellType.getElevationFlowSchemeId() == 4) {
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

        sp_yojna_owner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the well spinners, this handler has no try/catch. schemeOwnerArray must
                // be filled before the spinner can report a selection.
                if (schemeOwnerArray.get(position).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    ownerShip = null;
                } else {
                    ownerShip = schemeOwnerArray.get(position);
                    // Ownership id 5 is the only one that shows the owner-name and single-farmer
                    // sections. Any other choice hides them. The placeholder leaves them as they
                    // were.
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

        sp_owner_male_or_female.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The stored gender is the 1-based spinner position as text, so the first
                    // entry gives "1" and the third gives "3". Position 0 is a real value here,
                    // not a placeholder, so gender is never null once the spinner has reported a
                    // selection.
                    gender = String.valueOf(position + 1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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

        sp_current_scheme_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (schemeStatusList.get(position).getSchemeStatusName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeStatus = null;
                } else {
                    schemeStatus = schemeStatusList.get(position);
                    // Every status-dependent field is hidden first, then only the ones for the
                    // chosen status are shown again. This reset is what removes fields left over
                    // from a previous choice. Choosing the placeholder skips it and leaves the
                    // current visibility in place.
                    reason_permanent_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                    reason_not_in_use_schemeTvlabel.setVisibility(View.GONE);
                    yearNotUseTvlabel.setVisibility(View.GONE);
                    edt_scheme_not_in_use_years.setVisibility(View.GONE);
                    sp_reason_not_in_use_scheme.setVisibility(View.GONE);
                    sp_scheme_permanent_not_in_use_reason.setVisibility(View.GONE);
                    binding.specificInfo4.laylessuse.setVisibility(View.GONE);
                    // Status 1 shows the less-use section. Status 2 shows the temporary reason and
                    // the years-unused field, and status 3 shows the permanent reason and the same
                    // years field. Any other id shows none of them.
                    if (schemeStatus.getSchemeStatusId() == 1) {
                        binding.specificInfo4.laylessuse.setVisibility(View.VISIBLE);
                    }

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

        sp_reason_not_in_use_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hiding this spinner after a status change does not clear
                // temporarilyNotUsingScheme; it keeps the last value chosen here. The same holds
                // for permanentlyNotUsingScheme below.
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

        sp_lifting_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This spinner is backed by upgradePlantsTypelist, and it sets upgradeplantstype,
                // which the total-power watcher reads.
                if (upgradePlantsTypelist.get(position).getUpgradePlantsTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    upgradeplantstype = null;
                } else {
                    upgradeplantstype = upgradePlantsTypelist.get(position);
                    // Id 4 hides the human/animal-driven section. The upgrade-plants spinner below
                    // toggles the same section with its own rule (energy source id 5), so the last
                    // of the two to fire wins.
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

        binding.specificInfo3.edtTotalPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Pump hour and day rows are shown only when a lifting device other than id 4
                    // is chosen and total power is not empty. Clearing the text hides them. Before
                    // any device is chosen upgradeplantstype is null; the exception is caught and
                    // visibility stays as it was.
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

        sp_upgrade_plants_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This spinner is backed by energySourceList and sets energySource, whatever its
                // view name suggests.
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

        sp_SWFullStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Guarded because the storage list may still be empty when the spinner first
                    // reports a selection. In that case the exception is printed and
                    // surfacewaterbodystorage keeps its old value. The storage-status spinner
                    // below behaves the same way.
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

        // The flag and the section's visibility are always set together, so isSchemeIsLikeProject
        // can be used to decide whether that section's fields apply.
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

        radioGroundWaterRecharge.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                // The recharge section is shown when "no" is checked and hidden when "yes" is
                // checked. isGroundWaterRecharge holds the answer itself, so it is false exactly
                // when the section is visible.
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

        // While "no" is checked, the less-use reason spinner is hidden, but schemeUsedless keeps
        // any value chosen earlier. isSchemeUsedless is the flag that tells the two states apart.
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

        // Finds the selected village's position in the shared static mapping list by LG code,
        // ignoring case. There is no break, so with duplicate codes the last match wins. If no
        // code matches, villageItemPosition keeps whatever value it already held.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().
                    equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }

}
