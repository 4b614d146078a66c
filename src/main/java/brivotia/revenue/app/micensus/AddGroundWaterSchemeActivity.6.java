package brivotia.revenue.app.micensus;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterScheduleStatusUpdate;
import brivotia.revenue.app.micensus.dto.GroundfinancingsourceslistItem;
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
 * Ground water scheme form screen. addSchemeBtn validates every input field, copies the
 * values into the request object, and saves or finalises the scheme.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity
        implements TextWatcher {

    ActivityMicensusGroundWaterSchemeBinding binding;
    private Spinner sp_upgrade_plants_type, sp_lifting_device, sp_water_distribution_method;
    private Spinner sp_current_scheme_status, sp_scheme_permanent_not_in_use_reason;
    private Spinner  sp_reason_not_in_use_scheme, sp_scheme_reason_in_command_area;
    private Spinner  sp_reason_of_scheme_use_is_less;
    private TextView edt_kharif_season_hour,edt_rabi_season_hour,edt_yearly_crop_hour,edt_other_crop_hour;
    /**
     * Read by the total created-capacity check in addSchemeBtn in place of the text boxes.
     */
    private double  ipc_kharif,ipc_rabi,ipc_yearly,ipc_other;
    private TextView tv_serial_no;
    private  ScrollView scrollViewMain;
    RegistrationDto dtoRegistration;
    private  MethodusedlistItem mMethodused;
    /**
     * Holds the id returned when a request with schedule id 0 is stored.
     */
    long insertedID;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private SchemeusedlesslistItem schemeUsedless;
    private PlanningcommandarealistItem planningcommandarea;
    private SchemestatuslistItem schemeStatus;
    private EnergysourcelistItem energySource;
    private UpgradeplantstypelistItem upgradeplantstype;
    private GroundWaterRequest groundWaterRequest;

    private AppRepository appRepository;
    private CastMasterResponse cast;
    private String wbImagePath, gender;
    private LinearLayout layForScheme_is_like_project;
    private LinearLayout layForBhuJalRecharge;

    /**
     * Rebuilt on every final submit.
     */
    private GroundWaterScheduleStatusUpdate groundWaterScheduleStatusUpdate;
    private OwnershiplistItem ownerShip;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private EditText edt_other_crop_day;
    private EditText edt_yearly_crop_day;
    private EditText edt_rabi_season_day;
    private EditText edt_kharif_season_day;
    private EditText edt_total_power;
    private EditText edt_distance_of_wells;
    private EditText edt_bore_depth;
    private EditText edt_well_diameter;
    private EditText edt_wells_depth;
    private EditText edt_scheme_not_in_use_years;
    private EditText edt_machinary_equipment;
    private EditText edt_scheme_construction;
    private EditText edt_repairs_in_year;
    private EditText edt_cost_of_machinery;
    private EditText edt_scheme_cost;
    private EditText edt_ipu_other;
    private EditText edt_ipu_yearly;
    private EditText edt_ipu_rabi;
    private EditText edt_ipu_kharif;
    private EditText edt_ipc_other;
    private EditText edt_ipc_yearly;
    private EditText edt_ipc_rabi;
    private EditText edt_ipc_kharif;
    private EditText edt_name_of_command_area;
    private EditText edt_agricultural_command_area;
    private EditText edt_landmark_description_status;
    private EditText edt_ownership_of_owner;
    private EditText edt_name;
    private EditText edtComments;
    /**
     * When true, addSchemeBtn requires a reason for low use.
     */
    private boolean isSchemeUsedless;
    private boolean isGroundWaterRecharge;
    private GroundschemetypelistItem groundSchemeType;
    private GroundquetypelistItem wellType;
    private GroundtubewelltypelistItem tubeWellType;

    /**
     * Click handler shared by the final submit, save and upload buttons, told apart by view id
     * near the end. Checks run top to bottom. The first failure shows a toast, marks or scrolls to
     * the field, and returns. Values are written into groundWaterRequest as each check passes, so
     * an early return leaves the earlier fields already updated on that shared object. Text that
     * does not parse as a number falls through to the NumberFormatException handler at the bottom.
     */
    public void addSchemeBtn(final View v) {


        try {

            if (TextUtils.isEmpty(tv_serial_no.getText())) {
                showToast("कृपया योजना की क्रम संख्या दर्ज करें ");
                scrollViewMain.smoothScrollTo(0, (int) tv_serial_no.getY());
                return;
            }

            // An unmade selection leaves groundSchemeType null, and the exception from calling its
            // getter is what triggers the prompt. The other selection blocks below use the same
            // pattern, catching any Exception.
            try {
                groundWaterRequest.setSchemeTypeId(groundSchemeType.getGroundSchemeTypeId());
                groundWaterRequest.setSchemeType(groundSchemeType.getGroundSchemeTypeName());
            } catch (Exception e) {
                showToast("योजना का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, ((int) findViewById(R.id.rg_yojna_type).getY()));
                e.printStackTrace();
                return;
            }

            // groundSchemeType is non-null here, because the block above returns otherwise. Id 1
            // asks for the well type; every other id asks for the tube-well type. Only one of the
            // two type ids is set on the request.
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
                groundWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                showToast("योजना का स्वामी चुने");
                scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.spYojnaOwnerType.getY());
                e.printStackTrace();
                return;
            }


            if (TextUtils.isEmpty(binding.specificInfo1.searchableSpinner.getText())) {
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.searchableSpinner.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.searchableSpinner.requestFocus();
                return;
            } else {
                // The khasra number is stored as typed, with no format check.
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

            // ownerShip is non-null here, since its block returned on failure. Only id 5 requires
            // the name, landholding, social category, gender and financing sources. Every other
            // owner type clears the name, landholding and financing fields in the else branch.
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

                    // Landholding must lie strictly between 0 and 10000. 9999.99 is accepted; 0
                    // and 10000 are rejected. The text is parsed again for each comparison and for
                    // the setter.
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
                    // A null social category raises inside this try and prompts without scrolling.
                    groundWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    showToast("एकल किसान का सामाजिक वर्ग चुने");
                    e.printStackTrace();
                    return;
                }


                // A null gender means none was chosen.
                if (gender == null) {
                    showToast("कृपया एकल किसान का लिंग(जेंडर) चुने");
                    scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.spOwnerMaleOrFemale.getY());
                    return;
                } else {
                    groundWaterRequest.setGender(gender);
                }

                // Cleared before the checkboxes are read, so sources from an earlier tap cannot
                // carry into this one.
                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);


                // Only two financing slots exist. The first checked box, in the order bank,
                // government, personal savings, money lender, other, fills slot 1, and every later
                // checked box overwrites slot 2. For example, with bank, savings and other all
                // checked, slot 1 is bank, slot 2 is other, and savings is dropped.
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
                // Slot 2 is only ever filled after slot 1, so this fires exactly when no box is
                // checked.
                if (groundWaterRequest.getFinancingSources1() == null && groundWaterRequest.getFinancingSources2() == null) {
                    showToast("वित्त पोषण के साधन चुने");
                    return;
                }
                // When only one box is checked, the second item is built from a null source. If
                // that constructor throws, the item is skipped and the list keeps one entry.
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
                // Category and gender are not reset here, so values from an earlier selection stay
                // on the request.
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


            // Depth and diameter accept values below 1000: 999.99 passes and 1000 is rejected. No
            // lower bound is checked.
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

            // Bore depth is required only while its label is visible, and it must be below 100
            // (99.99 passes).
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
                // Distance must be strictly below 999.99, so 999.99 itself is rejected.
                if (Double.parseDouble(edt_distance_of_wells.getText().toString()) >= 999.99) {
                    showToast("कुएँ/नलकूप की गहराई 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtDistanceOfWells.setError("कुएँ/नलकूप की गहराई 999.99 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtDistanceOfWells.requestFocus();
                    return;
                }

            }
            if (TextUtils.isEmpty(edt_scheme_cost.getText())) {
                showToast("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.setError("कृपया योजना की निर्माण लागत दर्ज करें ");
                binding.specificInfo1.edtSchemeCost.requestFocus();
                return;
            } else {
                // The cost limits are inclusive: 9999999 passes, 9999999.5 fails. No lower bound
                // is checked.
                if (Double.parseDouble(edt_scheme_cost.getText().toString()) > 9999999) {
                    showToast("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeCost.setError("योजना की निर्माण लागत 9999999 से अधिक नहीं हो सकता");
                    binding.specificInfo1.edtSchemeCost.requestFocus();
                    return;
                }

            }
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

            // By this point every box parsed here has passed its emptiness and range checks, so
            // these parses cannot fail on empty text.
            groundWaterRequest.setWellsTapsDepth(Double.parseDouble(edt_wells_depth.getText().toString()));
            groundWaterRequest.setDiameter(Double.parseDouble(edt_well_diameter.getText().toString()));

            // The bore box can be hidden and empty. Double.parseDouble("") throws
            // NumberFormatException, and it is caught here so the save is not aborted; the request
            // keeps whatever bore depth it already had.
            try {
                groundWaterRequest.setBoreDepth(Double.parseDouble(edt_bore_depth.getText().toString()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            groundWaterRequest.setWellsTapsDistance(Double.parseDouble(edt_distance_of_wells.getText().toString()));
            groundWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
            groundWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
            // Repair charges are only written when the box is shown; otherwise the request keeps
            // its previous value.
            if (edt_repairs_in_year.getVisibility() == View.VISIBLE) {
                groundWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
            }
            groundWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
            groundWaterRequest.setForSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));

            try {
                groundWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
            } catch (Exception e) {
                showToast("योजना की वर्तमान स्थिति चुने");
                scrollViewMain.smoothScrollTo(0, ((int) sp_current_scheme_status.getY()));
                e.printStackTrace();
                return;
            }

            // schemeStatus is non-null after the block above. Status 2 takes 1 to 2 years not in
            // use; status 3 takes 1 to 6. Any other status skips the years and reason fields.
            // Integer.parseInt rejects decimals such as "1.5", which end in the generic number
            // error.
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

            try {
                groundWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                showToast("जल वितरण की विधि चुने");
                scrollViewMain.smoothScrollTo(0, sp_water_distribution_method.getBottom());
                e.printStackTrace();
                return;
            }

            try {
                groundWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
            } catch (Exception e) {
                showToast("उन्नयन सयंत्रो का प्रकार चुने");
                scrollViewMain.smoothScrollTo(0, sp_lifting_device.getBottom());
                e.printStackTrace();
                return;
            }

            try {
                groundWaterRequest.setEnergySourceId(energySource.getEnergySourceId());
            } catch (Exception e) {
                showToast("उन्नयन संयंत्रों हेतु ऊर्जा का स्त्रोत चुने");
                e.printStackTrace();
                scrollViewMain.smoothScrollTo(0, sp_upgrade_plants_type.getBottom());
                e.printStackTrace();
                return;
            }

            // Horsepower is required only while its box is shown. It must be above 0 and below
            // 100: 99.9 passes, 100 fails.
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

            // Only emptiness is checked for the eight day and hour boxes. They are parsed with
            // Integer.parseInt further down, so a decimal entry ends in the generic number error
            // rather than a field message.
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


            // Written only after every visible input in this section has passed, using the same
            // visibility tests as the checks above.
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

            // The command-area flag follows this section's visibility and is set before the name
            // check, so a failed check still leaves it true on the request.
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

            // Copied whether or not the recharge section is visible.
            groundWaterRequest.setPlantorecharge(isGroundWaterRecharge);

            // Checks run in this fixed order: arable area up to 2000; each season's created
            // capacity up to the area; the pairwise perennial sums; the total; then each actual
            // irrigated area up to its season's capacity.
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

            // The flag is written even when false; a reason is required only when it is true.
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

            // A remark is required for every button.
            if (TextUtils.isEmpty(edtComments.getText())) {
                showToast("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.setError("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.requestFocus();
                return;
            } else {
                groundWaterRequest.setRemark(edtComments.getText().toString());
            }

            // Status 2 is set on the request for all three buttons. A new random GUID is generated
            // on every call, replacing any earlier one.
            groundWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));
            groundWaterRequest.setAppStatus(2);
            String guiNumber = UUID.randomUUID().toString();
            groundWaterRequest.setGuiNumber(guiNumber);
            // Final submit only builds a status update with status 3 and passes its schedule id
            // and status on. This branch does not write groundWaterRequest to the repository.
            if (v.getId() == R.id.btnFinalSubmit) {
                groundWaterScheduleStatusUpdate = new GroundWaterScheduleStatusUpdate();

                groundWaterScheduleStatusUpdate.setAppStatus(3);
                groundWaterScheduleStatusUpdate.setGroundWaterScheduleId(groundWaterRequest.getGroundWaterScheduleId());

                // Without registration data the investigator fields stay unset, and the status
                // update is still sent.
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

                updateGroundWaterStatus(groundWaterRequest.getGroundWaterScheduleId(), groundWaterScheduleStatusUpdate.getAppStatus());
            } else if (v.getId() == R.id.addSchemeBtn) {
                // Both branches store the request. The returned row id is kept in insertedID only
                // when the schedule id is 0.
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

                // Upload stores the request with draft off. The uploaded flag is cleared only for
                // a record whose schedule id is nonzero.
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
            // finish() does not leave this method, so this log runs after every branch, including
            // those that have just called finish().
            Log.e("----", "addSchemeBtn: " + new Gson().toJson(groundWaterRequest));

        } catch (NumberFormatException nfe) {
            showToast("Please Enter correct data ");
            nfe.printStackTrace();
        }
    }
}
