package brivotia.revenue.app.micensus;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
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
import brivotia.revenue.app.utils.DateUtil;

/**
 * Form for adding, viewing or updating one surface water scheme record. A new scheme also gets a
 * water body entry: the screen fills a SurfaceWaterRequest and a WaterBodyRequest together and
 * links them through shared key fields. Lookup lists are read from static fields of
 * SurfaceWaterSchemeActivity and GroundWaterSchemeActivity.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {

    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private Spinner sp_year_establishment_of_scheme;
    private Spinner sp_lifting_device;
    private Spinner sp_yojna_owner_type;
    private Spinner sp_owner_social_category;
    private Spinner sp_current_scheme_status,
            sp_reason_not_in_use_scheme,
            sp_water_distribution_method,
            sp_upgrade_plants_type,
            sp_reason_of_scheme_use_is_less,
            sp_scheme_permanent_not_in_use_reason,
            sp_scheme_reason_in_command_area,
            sp_tube_well_type,
            sp_well_type,
            sp_SWFullStorage,
            sp_SWStorageStatus;
    /**
     * When true, initData loads the existing surfaceWaterRequest into the form instead of creating
     * new serials and keys.
     */
    private boolean forUpdateOrView;
    private RegistrationDto dtoRegistration;
    private String wbImagePath;
    private DatabaseHelper dbHelper;
    private List<CastMasterResponse> castList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<SurfaceschemetypelistItem> groundSchemeTypeList;
    private List<OwnershiplistItem> schemeOwnerArray;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private List<MethodusedlistItem> WaterDistributionMethods;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private List<EnergysourcelistItem> energySourceList;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<SurfaceflowschemelistItem> groundquetypelistItems;
    private List<SurfaceelevationflowschemelistItem> spinnerTubeWellArray;
    private List<SurfacestoragestatuslistItem> surfacestoragestatuslist;
    private List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelistItems;
    private SurfaceWaterRequest surfaceWaterRequest;
    /**
     * uniqueIdentification and uniqueIdentificationWB are single instances that get added to lists
     * below. Those lists hold the same objects, so any later setter call on these fields also
     * changes the entry already inside the request.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    WaterbodyuniqueidentificationkeylistItem uniqueIdentificationWB = new WaterbodyuniqueidentificationkeylistItem();
    private TextView tv_date;

    /**
     * Fills every spinner from the static lookup lists. It then either loads an existing record
     * into the form or prepares identifiers for a new one. binding, the spinner fields, tv_date
     * and surfaceWaterRequest must all be set before this runs, since both branches use them
     * without null checks.
     */
    private void initData() {
        dbHelper = DatabaseHelper.getInstance(this);
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();

        // The selected village item is static and may be absent. The catch lets the screen open
        // with blank district, tehsil and village labels instead of failing.
        try {
            binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
            binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
            binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SurfaceWaterSchemeActivity.serfaceWaterResponse != null) {
            groundSchemeTypeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceschemetypelist();

            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceflowschemelist() != null) {
                groundquetypelistItems = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceflowschemelist();
                //Creating PleaseSelect for all Spinners

                SurfaceflowschemelistItem item = new SurfaceflowschemelistItem();
                item.setFlowSchemeId(0);
                item.setFlowSchemeName(getString(R.string.txt_please_select));

                // Position 0 is reserved for a "please select" item with id 0, so a selection at
                // position 0 means nothing was chosen. The list belongs to the static response and
                // is changed in place. The name check stops a second placeholder being added each
                // time this screen opens. The list must hold at least one entry, since get(0) on
                // an empty list throws.
                if (!groundquetypelistItems.get(0).getFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    groundquetypelistItems.add(0, item);
                }
                binding.setSwbflowschemelist(groundquetypelistItems);

            }

            // ArrayAdapter shows each item through its toString(), so the item classes decide the
            // text seen in each spinner.
            ArrayAdapter<SurfaceflowschemelistItem> adapter = new ArrayAdapter<SurfaceflowschemelistItem>(this, android.R.layout.simple_spinner_item, groundquetypelistItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_well_type.setAdapter(adapter);


            //Tube Well Type
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceelevationflowschemelist() != null) {
                spinnerTubeWellArray = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfaceelevationflowschemelist();

                //Creating PleaseSelect for all Spinners

                SurfaceelevationflowschemelistItem item = new SurfaceelevationflowschemelistItem();
                item.setElevationFlowSchemeId(0);
                item.setElevationFlowSchemeName(getString(R.string.txt_please_select));

                if (!spinnerTubeWellArray.get(0).getElevationFlowSchemeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    spinnerTubeWellArray.add(0, item);
                }

                binding.setSwbElevationFlowlist(spinnerTubeWellArray);
            }

            ArrayAdapter<SurfaceelevationflowschemelistItem> adapter1 = new ArrayAdapter<SurfaceelevationflowschemelistItem>(this, android.R.layout.simple_spinner_item, spinnerTubeWellArray);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_tube_well_type.setAdapter(adapter1);


            //Scheme Owned By
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getOwnershiplist() != null) {
                schemeOwnerArray = SurfaceWaterSchemeActivity.serfaceWaterResponse.getOwnershiplist();

                //Creating PleaseSelect for all Spinners

                OwnershiplistItem item = new OwnershiplistItem();
                item.setOwnershipId(0);
                item.setOwnershipName(getString(R.string.txt_please_select));

                if (!schemeOwnerArray.get(0).getOwnershipName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    schemeOwnerArray.add(0, item);
                }


            }

            binding.setOwnerShipList(schemeOwnerArray);
            ArrayAdapter<OwnershiplistItem> adapter2 = new ArrayAdapter<OwnershiplistItem>(this, android.R.layout.simple_spinner_item, schemeOwnerArray);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_yojna_owner_type.setAdapter(adapter2);

            //Scheme establishment year
            if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getSchemeestablishmentyearlist() != null) {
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
                surfacewaterbodystoragelistItems = SurfaceWaterSchemeActivity.serfaceWaterResponse.getSurfacewaterbodystoragelist();

                //Creating PleaseSelect for all Spinners

                SurfacewaterbodystoragelistItem item = new SurfacewaterbodystoragelistItem();
                item.setWaterbodyStorageId(0);
                item.setWaterbodyStorageName(getString(R.string.txt_please_select));

                if (!surfacewaterbodystoragelistItems.get(0).getWaterbodyStorageName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    surfacewaterbodystoragelistItems.add(0, item);
                }

                // The two storage spinners get an adapter only when their list is present. A null
                // list leaves the spinner without one.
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

        // Caste categories come from GroundWaterSchemeActivity's static list, with the same
        // placeholder rule and the same non-empty precondition.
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
            // The pump day and pump hour rows are shown only when the upgrade plants type id is
            // not 4 and total horsepower is non-zero. Otherwise their visibility is left unchanged
            // here.
            if (surfaceWaterRequest.getUpgradePlantsTypeId() != 4 && surfaceWaterRequest.getTotalHorsepower() != 0) {
                binding.specificInfo3.layPumpday.setVisibility(View.VISIBLE);
                binding.specificInfo3.layPumphour.setVisibility(View.VISIBLE);
            }
            // These defaults (state code 23, the selected village, the record's own serial) are
            // set first on purpose. The stored schedule entry read below replaces them when
            // present.
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            uniqueIdentification.setSerialNumber(surfaceWaterRequest.getSerialNumber());

            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            // An investigator can still add schemes here but cannot send for supervisor review.
            // The form turns read-only when the village is finalised (the text "True", any case)
            // or flagged for finalisation only, or when the record's investigator-finalised flag
            // is 1. villageItemPosition must be a valid index into villagemappinglist.
            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || surfaceWaterRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true);
                }
            }
            // A supervisor in this path gets no action buttons and always a read-only form.
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);
                viewOnlyUI(true);

            }
            binding.layComment.edtComments.setText(surfaceWaterRequest.getRemark());
            binding.layComment.edtInvestigatorName.setText(surfaceWaterRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(surfaceWaterRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(surfaceWaterRequest.getInvestigatorMobileNumber());
            wbImagePath = surfaceWaterRequest.getSurfaceWaterBodyImage();
            // Glide loads the image asynchronously, so the image view may fill after this method
            // returns.
            Glide.with(this).load(wbImagePath).into(binding.layComment.ivUploadImg);
            Date date = null;
            // getScheduleDate must be non-null here. The date is tried first as FORMAT_DD_MM_YYYY,
            // then as FORMAT_YYYY_MM_DD. If both fail, date stays null and is passed on as null to
            // the label formatter.
            String dateString = surfaceWaterRequest.getScheduleDate().trim();
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                date = (Date) dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                dateFormat = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = (Date) dateFormat.parse(dateString);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }

            }
            tv_date.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));

            // Concatenating with "" passes a CharSequence, so setText never takes the int overload
            // that treats its argument as a string resource id.
            binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
            // A stored schedule entry wins. Only its first entry is read; it overwrites the
            // defaults set above and is mirrored into the request's water body key fields. A
            // non-null but empty list matches neither branch, so the defaults stay and the list
            // stays empty.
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

            // The "" prefix is there for the same reason: the number goes in as text, not as a
            // resource id.
            binding.specificInfo4.edtCoverVillages.setText("" + surfaceWaterRequest.getNumberofVillagesCovered());
            binding.specificInfo1.tvWbKhasara.setText(surfaceWaterRequest.getKhasraNumber());
            // The stored id is used directly as the spinner position. This picks the right entry
            // only while index 0 holds the id-0 placeholder and the real ids run 1, 2, 3 in list
            // order. With that layout, id 3 selects position 3, the third real entry. The adapters
            // set earlier in initData must already be in place, or setSelection has nothing to
            // select.
            binding.specificInfo4.spSWFullStorage.setSelection((surfaceWaterRequest.getWaterbodyStorageId()));
            binding.specificInfo4.spSWStorageStatus.setSelection((surfaceWaterRequest.getStorageStatusId()));

            // The water body key list is replaced on each call with a single entry built from
            // waterBodyRequest's own water body fields.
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
            // Each financing source is handled in its own try block. A failure on the first, such
            // as a null value reaching trim, then does not skip the second.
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
            // New records number on from SurfaceWaterSchemeActivity.lastId, so a last id of 7
            // gives serial 8. The number is only as fresh as that static value.
            surfaceWaterRequest.setSerialNumber((SurfaceWaterSchemeActivity.lastId) + 1);

            surfaceWaterRequest.setStateCode(23);
            // Locale.ENGLISH keeps the stored date text in ASCII digits whatever the device
            // language, since a locale-dependent format can emit other digit shapes.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String currentTime = dateFormat.format(Calendar.getInstance().getTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-YYYY", Locale.ENGLISH);

            surfaceWaterRequest.setScheduleDate(currentTime);
            Date date = null;
            // This is the same two-pattern parse as the view path. It only feeds tv_date; the
            // stored schedule date remains the yyyy-MM-dd text.
            String dateString = surfaceWaterRequest.getScheduleDate().trim();
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            try {
                date = (Date) dateFormat2.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                dateFormat2 = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = (Date) dateFormat2.parse(dateString);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }

            }
            tv_date.setText(DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy));

            binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
            surfaceWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            // Only NumberFormatException is caught here. A code set before the throw keeps its
            // value, and the one after it stays unset.
            try {
                surfaceWaterRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                surfaceWaterRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            //For Adding into waterbody schedule
            waterBodyRequest.setSerialNumber((AddWaterBodySchemeActivity.lastId) + 1);
            waterBodyRequest.setStateCode(23);
            waterBodyRequest.setScheduleDate(currentTime);
            waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            try {
                waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Village type "1" marks the water body key as R and "2" as U, on the schedule entry
            // and on both requests. Any other type leaves these untouched.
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


            // typeId on the scheme request comes from the adapter's static type, not from the
            // selected village item. Values other than "1" or "2" leave it unset.
            if (MiCensusVillageListAdapter.type.equalsIgnoreCase("1")) {
                surfaceWaterRequest.setTypeId(1);
            } else {
                if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                    surfaceWaterRequest.setTypeId(2);
                }
            }


            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            try {
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The scheme's schedule entry points at the water body being created, not at the
            // scheme's own serial.
            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            // A fresh single-entry list replaces whatever schedule list the request held.
            List<SurfacewaterbodyschedulelistItem> scheduleList = new ArrayList<>();
            scheduleList.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(scheduleList);


            //Water body unique Identity
            uniqueIdentificationWB.setRU("R");
            uniqueIdentificationWB.setStateCode(23);
            uniqueIdentificationWB.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            uniqueIdentificationWB.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            uniqueIdentificationWB.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            surfaceWaterRequest.setRuWaterBody("R");
            surfaceWaterRequest.setStateCodeWaterBody(23);
            surfaceWaterRequest.setDistrictCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            surfaceWaterRequest.setTehsilCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            surfaceWaterRequest.setVillageCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageC);
            surfaceWaterRequest.setSerialNumberWaterBody(surfaceWaterRequest.getSerialNumberWaterBody());

            waterBodyRequest.setStateCodeWaterBody(23);
            waterBodyRequest.setDistrictCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            waterBodyRequest.setTehsilCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            waterBodyRequest.setVillageCodeLGDWaterBody(MiCensusVillageListAdapter.selectVillageC);
            // The new water body's key uses its own serial, so the entry identifies itself.
            waterBodyRequest.setSerialNumberWaterBody(waterBodyRequest.getSerialNumber());

            // Without a registration record, the creator and the investigator or supervisor
            // details stay empty.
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

                    // These fields are prefilled with the same values put into both requests, so
                    // the form shows what will be sent.
                    binding.layComment.edtInvestigatorMobileNo.setText(mobile);
                    binding.layComment.edtInvestigatorDesignation.setText(userType);
                    binding.layComment.edtInvestigatorName.setText(userName);

                } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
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
                    // A supervisor creating a record gets a read-only form straight away, with
                    // only the supervisor fields filled.
                    viewOnlyUI(true);
                }
            }
        }
    }
}
