package brivotia.revenue.app.micensus;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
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
import brivotia.revenue.app.micensus.dto.SurfacefinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceschemetypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

/**
 * Form screen for one surface water scheme. It validates the entered values into a
 * SurfaceWaterRequest and a WaterBodyRequest and saves them through AppRepository.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * These flags are copied into the request as they stand when a button is pressed.
     */
    private boolean isSchemeIsLikeProject, isGroundWaterRecharge, isSchemeUsedless;
    private TextView tv_serial_no;
    private SurfaceelevationflowschemelistItem tubeWellType;
    private OwnershiplistItem ownerShip;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private SchemeusedlesslistItem schemeUsedless;
    private CastMasterResponse cast;
    private SchemestatuslistItem schemeStatus;
    private MethodusedlistItem mMethodused;
    private UpgradeplantstypelistItem upgradeplantstype;
    private EnergysourcelistItem energySource;
    private PlanningcommandarealistItem planningcommandarea;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private EditText edt_name, edt_ownership_of_owner, edtSchemeCount, edtSchemeNumber;
    private Spinner sp_SWStorageStatus, sp_SWFullStorage, sp_owner_male_or_female, sp_year_establishment_of_scheme, sp_current_scheme_status, sp_reason_of_scheme_use_is_less;
    private SurfaceflowschemelistItem wellType;
    private Spinner sp_scheme_reason_in_command_area, sp_water_distribution_method, sp_upgrade_plants_type,
            sp_lifting_device;

    private EditText edt_scheme_not_in_use_years, edtComments;

    private Spinner sp_reason_not_in_use_scheme, sp_scheme_permanent_not_in_use_reason;
    private String gender;
    private EditText edt_agricultural_command_area, edt_ipc_kharif, edt_ipc_rabi, edt_ipc_yearly;
    private EditText edt_ipc_other, edt_yearly_crop_day, edt_total_power;
    private EditText edt_kharif_season_day, edt_rabi_season_day, edt_other_crop_day;
    private EditText edt_yearly_crop_hour, edt_other_crop_hour, edt_kharif_season_hour, edt_rabi_season_hour;
    private EditText edt_ipu_kharif, edt_ipu_other, edt_ipu_yearly, edt_ipu_rabi;
    private EditText edt_name_of_command_area, edt_design_capacity, edtCoverVillages;
    private EditText edt_machinary_equipment, edt_scheme_construction, edt_repairs_in_year, edt_cost_of_machinery;
    private EditText edt_scheme_cost;
    private double ipc_kharif, ipc_yearly, ipc_other, ipc_rabi;
    private LinearLayout layForScheme_is_like_project, layForBhuJalRecharge;
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private String wbImagePath;
    private RegistrationDto dtoRegistration;
    private SurfaceWaterRequest surfaceWaterRequest;
    private ScrollView scrollViewMain;
    /**
     * This item is placed as the only element of the scheme's schedule list on save.
     */
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    /**
     * Row id returned when a new scheme is inserted; it is set only for records that had no scheme
     * id.
     */
    long insertedID;

    private SurfaceschemetypelistItem groundSchemeType;
    private SurfacestoragestatuslistItem surfacestoragestatus;
    private SurfacewaterbodystoragelistItem surfacewaterbodystorage;
    private SurfaceWaterSchemeStatusUpdateRequest surfaceWaterSchemeStatusUpdateRequest;
    private AppRepository appRepository;

    /**
     * Click handler shared by the draft, final submit and upload buttons; the view id decides what
     * is saved. Checks run top to bottom and the first failure shows a toast, scrolls or focuses
     * the field, and returns. In that case no repository write has happened, because every insert
     * comes after the last check.
     */
    public void addSchemeBtn(View view) {
        try {
            // The water body record is marked as a draft before any check runs, and no branch here
            // clears that flag.
            waterBodyRequest.setSaveAsDraft(true);

            if (TextUtils.isEmpty(tv_serial_no.getText())) {
                showToast("कृपया योजना की क्रम संख्या दर्ज करें ");
                scrollViewMain.smoothScrollTo(0, (int) tv_serial_no.getY());
                return;
            }

            // Selection fields stay null until a spinner item is chosen. Calling a getter on null
            // throws, and the catch treats any exception as "not selected", shows the toast and
            // returns.
            try {
                surfaceWaterRequest.setSchemeTypeId(groundSchemeType.getSchemeTypeId());
            } catch (Exception e) {
                showToast("योजना का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.rg_yojna_type).getY());
                e.printStackTrace();
                return;
            }

            // groundSchemeType is non-null here because the previous step returns otherwise. Type
            // id 1 stores the flow scheme id and any other id stores the elevation flow scheme id.
            // Only the chosen one is set by this method.
            if (groundSchemeType.getSchemeTypeId() == 1) {

                try {
                    surfaceWaterRequest.setFlowSchemeId(wellType.getFlowSchemeId());
                } catch (Exception e) {
                    showToast("सतही प्रवाह योजना का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_well_type).getY());
                    e.printStackTrace();
                    return;
                }

            } else {

                try {
                    surfaceWaterRequest.setElevationFlowSchemeId(tubeWellType.getElevationFlowSchemeId());
                } catch (Exception e) {
                    showToast("सतही उन्नयन योजना का प्रकार चुने");
                    scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_tube_well_type).getY());
                    e.printStackTrace();
                    return;
                }
            }

            try {
                surfaceWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                showToast("योजना का स्वामी चुने");
                scrollViewMain.smoothScrollTo(0, (int) findViewById(R.id.sp_yojna_owner_type).getY());
                e.printStackTrace();
                return;
            }

            // The khasra/plot/survey number is required for every ownership type.
            if(TextUtils.isEmpty(binding.specificInfo1.tvWbKhasara.getText())){
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.requestFocus();
                return;
            }

            surfaceWaterRequest.setKhasraNumber(binding.specificInfo1.tvWbKhasara.getText().toString());

            // Ownership id 5 is the only case that requires the individual farmer's name, land,
            // category, gender and financing.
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

                // The category spinner has no scroll target, so only the toast is shown.
                try {
                    surfaceWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    showToast("एकल किसान का सामाजिक वर्ग चुने");
                    e.printStackTrace();
                    return;
                }

                // Gender stays null until one is chosen.
                if (gender == null) {
                    showToast("कृपया एकल किसान का लिंग(जेंडर) चुने");
                    scrollViewMain.smoothScrollTo(0, (int) sp_owner_male_or_female.getY());
                    return;
                }
                surfaceWaterRequest.setGender(gender);

                // Both slots are cleared before they are derived again, so a second tap after
                // unchecking boxes does not keep the earlier sources.
                surfaceWaterRequest.setFinancingSources1(null);
                surfaceWaterRequest.setFinancingSources2(null);

                // Each checked box fills slot 1 if it is empty and otherwise overwrites slot 2, so
                // at most two sources are kept. Example: bank, savings and money lender checked
                // gives slot 1 = bank and slot 2 = money lender, and savings is dropped.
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

                // At least one box must be checked. Slot 2 is only filled once slot 1 is set, so
                // this reduces to slot 1 being null.
                if (surfaceWaterRequest.getFinancingSources1() == null && surfaceWaterRequest.getFinancingSources2() == null) {
                    showToast("वित्त पोषण के साधन चुने");
                    return;
                }

                // The list is built from both slots. When only one box is checked, slot 2 is null
                // and the second item is built from null. Each add has its own try so that one
                // failing item does not stop the save.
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
                // For every other ownership, name, land ownership and financing are cleared so a
                // previous selection is not saved with this record. Category id and gender keep
                // whatever was set before.
                binding.specificInfo1.edtName.setText("");
                surfaceWaterRequest.setSwamiName("");
                surfaceWaterRequest.setOwnershipFarmerName("");
                surfaceWaterRequest.setTotallandOwnership(0.0);
                surfaceWaterRequest.setFinancingSources1(null);
                surfaceWaterRequest.setFinancingSources2(null);
                surfaceWaterRequest.setSurfacefinancingsourceslist(null);
            }

            try {
                surfaceWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                showToast("योजना की स्थापना का वर्ष चुने");
                scrollViewMain.smoothScrollTo(0, (int) sp_year_establishment_of_scheme.getY());
                e.printStackTrace();
                return;
            }

            // Cost chain. Each amount is required and at most 9999999. Repairs and the
            // construction grant are each at most the scheme cost, and the machinery/equipment
            // value is at most the machinery cost. The comparisons parse scheme cost and machinery
            // cost only after their own empty checks have passed earlier in the chain. Example:
            // scheme cost 50000 with repairs 60000 is rejected.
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

            // Amounts are written to the request only after the whole chain passes, so a rejected
            // entry never leaves a partial set of costs.
            surfaceWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
            surfaceWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
            surfaceWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
            surfaceWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
            surfaceWaterRequest.setSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));

            try {
                surfaceWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
            } catch (Exception e) {
                showToast("योजना की वर्तमान स्थिति चुने");
                // From here on, scroll targets use getBottom() instead of getY(), which lands
                // below the field's top edge rather than at it.
                scrollViewMain.smoothScrollTo(0, sp_current_scheme_status.getBottom());
                e.printStackTrace();
                return;
            }

            // Status 2 requires years plus a temporary reason, and status 3 requires years plus a
            // permanent reason. Other statuses set neither and leave any earlier years and reason
            // ids on the request. Years go through Integer.parseInt, so a decimal reaches the
            // generic message.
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

            try {
                surfaceWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                showToast("जल वितरण की विधि चुने");
                scrollViewMain.smoothScrollTo(0, sp_water_distribution_method.getBottom());
                e.printStackTrace();
                return;
            }

            // Visibility of each layout decides whether its fields are required. When a layout is
            // hidden, its fields are skipped and any ids already on the request stay as they were.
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

            // Horsepower is required only when this layout is visible. Any number, including 0, is
            // accepted.
            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(edt_total_power.getText())) {
                    showToast("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.setError("कृपया जल उन्नयन सयंत्रो की कुल अश्व शक्ति दर्ज करें ");
                    binding.specificInfo3.edtTotalPower.requestFocus();
                    return;
                }

                surfaceWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));

            }

            // Days must be greater than 0. They are checked with Double.parseDouble but stored
            // with Integer.parseInt, so an entry like 10.5 passes the checks, then throws when
            // stored. The outer catch shows the generic message and nothing is saved.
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

            // Hours follow the same rules as days: required, greater than 0, and whole numbers
            // only, because Integer.parseInt stores them.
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

            // The canal-like flag is always copied from isSchemeIsLikeProject, but the command
            // area flag follows the layout's visibility, not that boolean.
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
            // Recharge section rules. The arable command area is at most 2000 hectares, and each
            // season's created capacity is at most the command area. Yearly plus kharif, yearly
            // plus rabi, and yearly plus other are each at most the command area. Example: area
            // 100, kharif 60, yearly 50 gives 110, which is rejected.
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {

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

            // The less-use flag is stored only while its layout is visible, and a reason is
            // required only when the flag is true.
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

            // At least 1 village is required and the value must be a whole number. The count is
            // stored further down, after the reservoir section.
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

            // Reservoir section: design capacity is required and at most 9999.99. Both storage ids
            // are copied to the scheme request and to the water body record, so the two stay in
            // step.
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

            // This text was already parsed by the village count check, so this parse succeeds. The
            // count goes both to the scheme and, as benefited city, to the water body record.
            try {
                surfaceWaterRequest.setNumberofVillagesCovered(Integer.parseInt(edtCoverVillages.getText().toString()));
                waterBodyRequest.setBenefitedCity(Integer.parseInt(edtCoverVillages.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Total schemes and this scheme's serial number are required but not range-checked.
            // Integer.parseInt rejects non-integers through the outer catch.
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

            // The schedule list always holds exactly one item, the uniqueIdentification field.
            List<SurfacewaterbodyschedulelistItem> surfacewaterbodyschedulelistItems = new ArrayList<>();
            surfacewaterbodyschedulelistItems.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(surfacewaterbodyschedulelistItems);

            surfaceWaterRequest.setTotalSchemesInVillage(Integer.parseInt(edtSchemeCount.getText().toString()));
            surfaceWaterRequest.setSchemesSerialNumberInVillage(Integer.parseInt(edtSchemeNumber.getText().toString()));

            // A remark is required before anything is saved.
            if (TextUtils.isEmpty(edtComments.getText())) {
                showToast("कृपया टिपण्णी दर्ज करें");
                scrollViewMain.smoothScrollTo(0, edtComments.getBottom());
                return;
            }
            surfaceWaterRequest.setRemark(edtComments.getText().toString());


            // The device id is stamped on the request on every save.
            surfaceWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));
            String guiGeneratedUUID = UUID.randomUUID().toString();


            // The GUI number is generated only for a request that has none. A stored request keeps
            // its number, and the water body record takes the same one. That shared number is what
            // deleteWaterBodyByGuiNumber later uses to find the matching row.
            if (surfaceWaterRequest.getGuiNumber() == null) {
                surfaceWaterRequest.setGuiNumber(guiGeneratedUUID);
                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(guiGeneratedUUID);
                }
            } else {
                waterBodyRequest.setGuiNumber(surfaceWaterRequest.getGuiNumber());
            }

            // Status 2 is used for draft and upload, and status 3 for final submit.
            surfaceWaterRequest.setAppStatus(2);
            if (view.getId() == R.id.btnFinalSubmit) {
                surfaceWaterSchemeStatusUpdateRequest = new SurfaceWaterSchemeStatusUpdateRequest();
                surfaceWaterSchemeStatusUpdateRequest.setAppStatus(3);
                surfaceWaterRequest.setAppStatus(3);

                surfaceWaterSchemeStatusUpdateRequest.setSurfaceWaterSchemeId(surfaceWaterRequest.getSurfaceWaterSchemeId());

                if (dtoRegistration != null) {
                    String username = dtoRegistration.getUsername();
                    String usermobile = dtoRegistration.getUsermobile();
                    String userId = dtoRegistration.getUserId();
                    String usertype = dtoRegistration.getUsertype();

                    // Only the Investigator and Supervisor roles get name, mobile, designation and
                    // signature. Any other role gets only the updater id and role code.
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
                // Final submit stores the request and updates its status to 3. This branch does
                // not call finish(), unlike the other two.
                appRepository.insertSurfaceWaterData(surfaceWaterRequest);
                updateSurfaceWaterStatus(surfaceWaterRequest.getAppStatus(),surfaceWaterRequest.getSurfaceWaterSchemeId());
            } else if (view.getId() == R.id.addSchemeBtn) {

                // A scheme id of 0 means the record has not been stored yet, and only then is the
                // returned row id kept in insertedID. Apart from that, both branches write the
                // same data.
                if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {
                    appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    // A water body record is written only for flow scheme ids 1, 2 and 6. For any
                    // other id, a water body row with the same GUI number is deleted, so changing
                    // the flow type does not leave an old row behind.
                    if (wellType.getFlowSchemeId() == 1 || wellType.getFlowSchemeId() == 2||wellType.getFlowSchemeId() ==6) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                    showToast(getString(R.string.save));
                    finish();
                } else {
                    insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (wellType.getFlowSchemeId() == 1 || wellType.getFlowSchemeId() == 2||wellType.getFlowSchemeId() ==6) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                    showToast(getString(R.string.save));
                    finish();
                }


            } else if (view.getId() == R.id.water_body_upload_button) {
                Log.e("mAccuracy---","addSchemeBtn: "+MiCensusVillageList.mAccuracy);
                TextView accuracyTextView = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
                accuracyTextView.setText("सटीकता - "+MiCensusVillageList.mAccuracy);
                float mAccuracy = MiCensusVillageList.mAccuracy;

                if (wbImagePath != null && !wbImagePath.isEmpty()) {
                    wbImagePath.equalsIgnoreCase("");
                }

                // Upload clears the draft flag on the scheme. A record that already exists is also
                // marked as not uploaded.
                if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {
                    surfaceWaterRequest.setSaveAsDraft(false);
                    surfaceWaterRequest.setUploaded(false);

                    appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (wellType.getFlowSchemeId() == 1 || wellType.getFlowSchemeId() == 2||wellType.getFlowSchemeId() ==6) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }


                } else {
                    surfaceWaterRequest.setSaveAsDraft(false);
                    insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                    if (wellType.getFlowSchemeId() == 1 || wellType.getFlowSchemeId() == 2||wellType.getFlowSchemeId() ==6) {
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                    }

                }
                showToast(getString(R.string.save));
                finish();
            }

            // finish() does not stop this method, so the JSON log runs after every button,
            // including after a save.
            Gson gson = new Gson();
            String s = gson.toJson(surfaceWaterRequest);
            Log.e("----", "addSchemeBtn: " + s);


            s = gson.toJson(surfaceWaterRequest);
            Log.e("----", "addSchemeBtn: " + s);
        } catch (NumberFormatException e) {
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }

    }

}
