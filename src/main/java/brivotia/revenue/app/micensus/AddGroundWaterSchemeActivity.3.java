package brivotia.revenue.app.micensus;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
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
import brivotia.revenue.app.utils.DateUtil;

/**
 * This activity is the form for adding, updating or viewing one ground water scheme record for the
 * selected village. It also listens to text changes itself through TextWatcher.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {
    private Spinner sp_reason_not_in_use_scheme;
    private Spinner sp_reason_of_scheme_use_is_less;
    private Spinner sp_current_scheme_status;
    private Spinner sp_scheme_permanent_not_in_use_reason;

    private Spinner sp_water_distribution_method;

    private Spinner sp_upgrade_plants_type;

    private Spinner sp_lifting_device;

    private Spinner sp_scheme_reason_in_command_area;

    private EditText edtComments;

    ActivityMicensusGroundWaterSchemeBinding binding;
    private DatabaseHelper dbHelper;
    private String wbImagePath;
    private GroundWaterRequest groundWaterRequest;
    RegistrationDto dtoRegistration;
    private boolean forUpdateOrView;
    private List<GroundschemetypelistItem> groundSchemeTypeList;
    private List<GroundtubewelltypelistItem> spinnerTubeWellArray;
    private List<OwnershiplistItem> schemeOwnerArray;
    private List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList;
    private List<SchemestatuslistItem> schemeStatusList;
    private List<TemporarilynotusingschemelistItem> temporarilyNotUsingSchemeList;
    private List<PermanentlynotusingschemelistItem> permanentlyNotUsingSchemeList;
    private List<MethodusedlistItem> WaterDistributionMethods;
    private List<UpgradeplantstypelistItem> upgradePlantsTypelist;
    private List<SchemeusedlesslistItem> schemeUsedLessList;
    private List<EnergysourcelistItem> energySourceList;
    private List<PlanningcommandarealistItem> planningCommandAreaList;
    private List<CastMasterResponse> castList;
    private List<GroundquetypelistItem> groundquetypelistItems;

    /**
     * Loads the khasra list, fills the spinners from the master lists and fills the form
     * either from the existing record (view/update) or with defaults for the current user's role.
     */
    private void initData() {

        // This may be null. The new-record branch checks it before reading the user details.
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        dbHelper = DatabaseHelper.getInstance(this);

        // Loads the khasra list for the village currently selected in MiCensusVillageListAdapter.
        GetKhasaraList getKhasaraList = new GetKhasaraList();
        getKhasaraList.execute(MiCensusVillageListAdapter.selectVillageC);

        // This watcher only logs the typed text. The search itself is driven by the view's own
        // adapter.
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


        binding.specificInfo1.searchableSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the soft keyboard once a khasra is picked, so the rest of the form is not
                // covered.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

                // If the item is not a SavedCropDto, the cast failure is only logged. The rest of
                // the handler works from the item's string form alone.
                SavedCropDto dto = null;
                try {
                    dto = (SavedCropDto) parent.getAdapter().getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showToast(parent.getAdapter().getItem(position) + "");

                String newString = parent.getAdapter().getItem(position) + "";
                String temp = parent.getAdapter().getItem(position) + "";
                // The picked item's text is split on "-". For example, "123-Ram" gives the khasra
                // "123" and, after the replace, the name "-Ram" with the dash kept. replace
                // removes every occurrence of the first part, not just the leading one.
                String[] separated = newString.split("-");

                binding.specificInfo1.searchableSpinner.setText(separated[0]);
                binding.specificInfo1.edtName.setText(temp.replace(separated[0], ""));
                // The owner name is written to both the field and the request, so the request
                // holds it even if the field is never edited.
                groundWaterRequest.setSwamiName(temp.replace(separated[0], ""));
            }
        });

        // If the ground water master has not been loaded, none of the spinners in this block get
        // an adapter. Only the caste spinner below can still be filled.
        if (GroundWaterSchemeActivity.mGroundWaterMaster != null) {
            groundSchemeTypeList = GroundWaterSchemeActivity.mGroundWaterMaster.getGroundschemetypelist();
            if (GroundWaterSchemeActivity.mGroundWaterMaster.getGroundquetypelist() != null) {
                groundquetypelistItems = GroundWaterSchemeActivity.mGroundWaterMaster.getGroundquetypelist();

                // Position 0 of every spinner is a "please select" entry with id 0. An id of 0
                // therefore means nothing has been chosen.
                GroundquetypelistItem select = new GroundquetypelistItem();
                select.setGroundQueTypeId(0);
                select.setGroundQueTypeName(getString(R.string.txt_please_select));
                select.setGroundQueTypeCode("0");
                // The master lists are static fields of GroundWaterSchemeActivity and are changed
                // in place, so this activity's earlier runs may already have inserted the "please
                // select" entry. The check on the first item stops a second one being added each
                // time the form opens. It expects a non-empty list, because get(0) on an empty
                // list throws. The same rule applies to every list below.
                if (!groundquetypelistItems.get(0).getGroundQueTypeName().equalsIgnoreCase(getString(R.string.txt_please_select))) {
                    groundquetypelistItems.add(0, select);
                }

                binding.setList(groundquetypelistItems);
            }
            ArrayAdapter<GroundquetypelistItem> wellTypeAdapter = new ArrayAdapter<GroundquetypelistItem>(this, android.R.layout.simple_spinner_item, groundquetypelistItems);
            wellTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spWellType.setAdapter(wellTypeAdapter);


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
        // The caste list is shared statically like the master lists and gets the same single
        // "please select" entry at position 0.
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

        // forUpdateOrView selects the source of the form's data. When true, the form is filled
        // from the existing groundWaterRequest. When false, a new request is filled with defaults
        // for the current user.
        if (forUpdateOrView) {

            // The village code is always taken from the current village selection, even for an
            // existing record, and replaces what the record held.
            groundWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);

                // An investigator gets a read-only form if any of three things holds: the
                // village's IsFinalised text is "True" (in any case), the village is marked for
                // finalisation only, or this record's investigator-finalised flag is 1.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || groundWaterRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true); //view mode
                }
            }

            // In view/update mode a supervisor always gets a read-only form with every action
            // button hidden, whatever the finalisation state.
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);

                viewOnlyUI(true); //view mode
            }

            binding.specificInfo1.searchableSpinner.setText(groundWaterRequest.getKhasraNumber());
            binding.layComment.edtComments.setText(groundWaterRequest.getRemark());
            binding.layComment.edtInvestigatorName.setText(groundWaterRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(groundWaterRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(groundWaterRequest.getInvestigatorMobileNumber());

            // The image path is kept in wbImagePath as well as being shown through Glide.
            wbImagePath = groundWaterRequest.getGroundWaterBodyImage();
            Glide.with(this)
                    .load(wbImagePath)
                    .into(binding.layComment.ivUploadImg);

            Date dDate = null;
            // A stored schedule date may be in either of two DateUtil formats, so DD_MM_YYYY is
            // tried first and YYYY_MM_DD second. If both fail, dDate stays null and null is passed
            // to changeLocalDateFormat. trim() throws if the record has no schedule date.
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

            // Accuracy is read from the static value held by MiCensusVillageList, not from this
            // record.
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

            // The two financing sources are applied separately, so a null or failing first source
            // does not keep the second one from being applied.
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

            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);

            try {
                // The serial number follows the last id held by GroundWaterSchemeActivity. If
                // lastId is null, the exception is logged and no serial number is set.
                groundWaterRequest.setSerialNumber(GroundWaterSchemeActivity.lastId.intValue() + 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            groundWaterRequest.setStateCode(23);
            groundWaterRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            try {
                // The tehsil code arrives as text. A non-numeric value is logged and leaves the
                // tehsil code unset rather than stopping the form.
                groundWaterRequest.setTehsilCodeLGD(Integer.parseInt(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Locale.ENGLISH keeps the stored date in ASCII digits whatever the device language
            // is. The record keeps this yyyy-MM-dd string, and the parsed copy below is used only
            // for display.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());

            groundWaterRequest.setScheduleDate(formattedDate);
            groundWaterRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            groundWaterRequest.setTypeId(1);

            Date dDate = null;
            String mDateString = formattedDate;
            // This is the same two-step parse as in the update branch. The first format is tried
            // even though the string was just built as yyyy-MM-dd.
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

            // With no stored registration, createdBy and the officer name, designation and mobile
            // fields stay empty.
            if (dtoRegistration != null) {
                String mobileNo = dtoRegistration.getUsermobile();
                String userName = dtoRegistration.getUsername();
                String userId = dtoRegistration.getUserId();
                String designation = dtoRegistration.getUsertype();

                groundWaterRequest.setCreatedBy(userId);

                // The user's role decides which half of the signature block is filled from the
                // registration: the investigator fields or the supervisor fields.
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
                    // A supervisor opening a new record also gets a read-only form.
                    viewOnlyUI(true);
                }
            }
        }

        // Both branches read selectVillageItem, so a village must already be selected before this
        // activity opens.
        binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
        binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
        binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
    }

}
