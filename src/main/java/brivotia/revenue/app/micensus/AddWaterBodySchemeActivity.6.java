package brivotia.revenue.app.micensus;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyStatusUpdate;
import brivotia.revenue.app.micensus.dto.WaterbodyinuseyesItem;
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

/**
 * Form screen for one water body record. addSchemeBtn checks the fields in a fixed order, copies
 * them into waterBodyRequest and stores it through appRepository.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    private ActivityMicensusJalNikayBinding binding;
    /**
     * Null until rural or urban is chosen. It is the first thing addSchemeBtn checks.
     */
    private String forRuralUrban = null;
    /**
     * Sent as the area covered by the water use organisation. It stays 0 unless it is set
     * elsewhere.
     */
    private int areaCoveredID;

    private BasinCode subbasinCode;
    private WardMasterResponse wardMaster;
    private WaterbodytypelistItem waterbodyType;
    private LocatedarealistItem locatedarea;
    private OwnershiplistItem ownership;
    /**
     * When the water body is in use, all three must be chosen. Their ids are joined into one
     * comma-separated string on save.
     */
    private WaterbodyinuselistItem waterbodyinuse, waterbodyinuse2, waterbodyinuse3;
    private WaterbodynotinuselistItem waterbodynotinuse;
    private NaturewaterbodytypelistItem naturewaterbodytype;
    private HumanwaterbodytypelistItem humanwaterbodytype;
    private WaterstoragelistItem waterstorage;
    private StoragelistItem storagelist;
    /**
     * Compared with "yes" ignoring case. Null means the question has not been answered, and saving
     * stops there.
     */
    private String isWaterBodyUses;
    /**
     * 0 means no choice was made. The save is blocked when the ownership code is "6" and this is
     * still 0.
     */
    private int buildByWUAId = 0;
    private boolean isUnderRenovationRepair = false;

    /**
     * Null until the matching radio choice is made. Only "y" sets the matching flag on the
     * request.
     */
    private String areaOfOccupi, amountEncroachment, irrigationScheme;

    private String areaCovered;
    private String wbImagePath;

    /**
     * One request object is kept for the life of the screen and is filled again on every press.
     * Values from an earlier press stay unless a later press overwrites them.
     */
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private WaterBodyStatusUpdate waterBodyStatusUpdate = new WaterBodyStatusUpdate();
    private WaterbodyuniqueidentificationkeylistItem uniqueIdentification = new WaterbodyuniqueidentificationkeylistItem();
    RegistrationDto dtoRegistration;

    private AppRepository appRepository;

    /**
     * Holds the id returned by the insert when a record without a schedule id is stored.
     */
    long insertedID;


    /**
     * Click handler shared by the final-submit, save and upload buttons; the view id picks what
     * happens after the checks. At the first field that fails, it shows a toast, marks or focuses
     * that field and returns. Nothing is stored unless every check passes.
     */
    public void addSchemeBtn(View view) {
        try {
            // Rural or urban has no field to mark, so only a toast is shown.
            if (forRuralUrban == null) {
                showToast("कृपया ग्रामीण अथवा शहरी चुने");
                return;
            } else if (TextUtils.isEmpty(binding.identityDetail.edtRU.getText())) {
                showToast("कृपया आर/यू दर्ज करें ");
                binding.identityDetail.edtRU.setError("कृपया आर/यू दर्ज करें ");
                binding.identityDetail.edtRU.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.identityDetail.edtKramankNumber.getText())) {
                showToast("कृपया क्र.सं. दर्ज करें ");
                binding.identityDetail.edtKramankNumber.setError("कृपया क्र.सं. दर्ज करें ");
                binding.identityDetail.edtKramankNumber.requestFocus();
                // Scrolls because the serial number field may be off screen.
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.identityDetail.edtKramankNumber.getY());
                return;
            }
            else if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyName.getText())) {
                showToast("कृपया जल निकाय का नाम दर्ज करें ");
                binding.specificInfo1.edtWaterBodyName.setError("कृपया जल निकाय का नाम दर्ज करें ");

                binding.specificInfo1.edtWaterBodyName.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbBasinSubbasinName.getText())) {
                showToast("कृपया बेसिन और सब बेसिन का नाम दर्ज करें ");
                binding.specificInfo1.edtWbBasinSubbasinName.setError("कृपया बेसिन और सब बेसिन का नाम दर्ज करें ");

                binding.specificInfo1.edtWbBasinSubbasinName.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbBasinCode.getText())) {
                showToast("कृपया बेसिन कोड दर्ज करें ");
                binding.specificInfo1.edtWbBasinCode.setError("कृपया बेसिन कोड दर्ज करें ");

                binding.specificInfo1.edtWbBasinCode.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.edtWbSubbasinCode.getText())) {
                showToast("कृपया सब बेसिन कोड दर्ज करें ");
                binding.specificInfo1.edtWbSubbasinCode.setError("कृपया सब बेसिन कोड दर्ज करें ");

                binding.specificInfo1.edtWbSubbasinCode.requestFocus();
                return;
            } else if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")
                    && (wardMaster == null || binding.identityDetail.spWardNo.getSelectedItemPosition() < 1)) {
                showToast("कृपया वार्ड नंबर चुने");
                binding.identityDetail.spWardNo.setFocusable(true);
                binding.identityDetail.spWardNo.setFocusableInTouchMode(true);
                binding.identityDetail.spWardNo.requestFocus();
                ((TextView) binding.identityDetail.spWardNo.getSelectedView()).setError("कृपया वार्ड नंबर चुने");

                return;
            }
            else if (waterbodyType == null || binding.specificInfo1.spWellType.getSelectedItemPosition() < 1) {
                showToast("कृपया जल निकाय का प्रकार चुने");
                binding.specificInfo1.spWellType.setFocusable(true);
                binding.specificInfo1.spWellType.setFocusableInTouchMode(true);
                binding.specificInfo1.spWellType.requestFocus();
                ((TextView) binding.specificInfo1.spWellType.getSelectedView()).setError("कृपया जल निकाय का प्रकार चुने");

                return;
            } else if (binding.specificInfo1.edtWaterBodyStorageNature.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyStorageNature.getText())) {
                showToast("कृपया भण्डारण की प्रकृति दर्ज करें ");
                binding.specificInfo1.edtWaterBodyStorageNature.setError("कृपया भण्डारण की प्रकृति दर्ज करें ");

                binding.specificInfo1.edtWaterBodyStorageNature.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo1.tvWbKhasara.getText())) {
                showToast("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");
                binding.specificInfo1.tvWbKhasara.setError("कृपया खसरा न./प्लाट न./सर्वे न. दर्ज करें ");

                binding.specificInfo1.tvWbKhasara.requestFocus();
                return;
            } else if (locatedarea == null || binding.specificInfo1.spWaterBodyArea.getSelectedItemPosition() < 1) {
                showToast("क्षेत्र चुने जिसमे जल निकाय स्थित है");
                binding.specificInfo1.spWaterBodyArea.setFocusable(true);
                binding.specificInfo1.spWaterBodyArea.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodyArea.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodyArea.getSelectedView()).setError("क्षेत्र चुने जिसमे जल निकाय स्थित है");
                return;
            } else if (ownership == null || binding.specificInfo1.spWaterBodySwamitwa.getSelectedItemPosition() < 1) {
                showToast("स्वामित्व चुने");
                binding.specificInfo1.spWaterBodySwamitwa.setFocusable(true);
                binding.specificInfo1.spWaterBodySwamitwa.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodySwamitwa.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodySwamitwa.getSelectedView()).setError("स्वामित्व चुने");

                return;
            } else if (isWaterBodyUses == null) {
                showToast("क्या जल निकाय उपयोग में है? चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo1.rgWaterBodyUses.getY());
                return;
            } else if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                if (waterbodyinuse == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse2 == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses2.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses2.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses2.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses2.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse3 == null) {
                    showToast("जल निकाय उपयोग चुने");
                    binding.specificInfo1.spWaterBodyUses3.setFocusable(true);
                    binding.specificInfo1.spWaterBodyUses3.setFocusableInTouchMode(true);
                    binding.specificInfo1.spWaterBodyUses3.requestFocus();
                    ((TextView) binding.specificInfo1.spWaterBodyUses3.getSelectedView()).setError("जल निकाय उपयोग चुने");

                    return;
                } else if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyUsesCca.getText())) {
                        showToast("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");
                        binding.specificInfo1.edtWaterBodyUsesCca.setError("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");

                        binding.specificInfo1.edtWaterBodyUsesCca.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(binding.specificInfo1.edtWaterBodyUsesIpc.getText())) {
                        showToast("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");
                        binding.specificInfo1.edtWaterBodyUsesIpc.setError("कृपया जल निकाय का सीसीए(CCA) दर्ज करें ");

                        binding.specificInfo1.edtWaterBodyUsesIpc.requestFocus();
                        return;
                    }
                }
            } else if (waterbodynotinuse == null || binding.specificInfo1.spReasonForNoUseWaterBody.getSelectedItemPosition() < 1) {
                showToast("जल निकाय उपयोग नही होनें का कारण बताये ");
                binding.specificInfo1.spReasonForNoUseWaterBody.setFocusable(true);
                binding.specificInfo1.spReasonForNoUseWaterBody.setFocusableInTouchMode(true);
                binding.specificInfo1.spReasonForNoUseWaterBody.requestFocus();
                ((TextView) binding.specificInfo1.spReasonForNoUseWaterBody.getSelectedView()).setError("जल निकाय उपयोग नही होनें का कारण बताये ");

                return;
            }
            // A new chain starts here because the "yes" branch above falls through when it passes.
            if (naturewaterbodytype == null || binding.specificInfo1.spWaterBodyNatureType.getSelectedItemPosition() < 1) {
                showToast("प्रकृति के अनुसार जल निकाय का प्रकार चुने");
                binding.specificInfo1.spWaterBodyNatureType.setFocusable(true);
                binding.specificInfo1.spWaterBodyNatureType.setFocusableInTouchMode(true);
                binding.specificInfo1.spWaterBodyNatureType.requestFocus();
                ((TextView) binding.specificInfo1.spWaterBodyNatureType.getSelectedView()).setError("प्रकृति के अनुसार जल निकाय का प्रकार चुने");
                return;
            } else if (naturewaterbodytype.getNatureWaterbodyTypeId() == 2
                    && (humanwaterbodytype == null || binding.specificInfo1.spManMadeType.getSelectedItemPosition() < 1)) {
                showToast("मानव निर्मित का प्रकार चुने");
                binding.specificInfo1.spManMadeType.setFocusable(true);
                binding.specificInfo1.spManMadeType.setFocusableInTouchMode(true);
                binding.specificInfo1.spManMadeType.requestFocus();
                ((TextView) binding.specificInfo1.spManMadeType.getSelectedView()).setError("मानव निर्मित का प्रकार चुने");

                return;
            } else if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString())) {
                showToast("कृपया निर्माण का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildYear.setError("कृपया निर्माण का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildYear.requestFocus();
                return;
            } else if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWaterBodyBuildCost.getText())) {
                showToast("कृपया निर्माण मूल लागत दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildCost.setError("कृपया निर्माण मूल लागत दर्ज करें ");
                binding.specificInfo3.edtWaterBodyBuildCost.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbRenoYear.getText().toString()) && binding.specificInfo3.edtWbRenoYear.getText().toString().trim().equalsIgnoreCase("0")) {
                showToast("कृपया नवीकरण/मरम्मत का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWbRenoYear.setError("कृपया नवीकरण/मरम्मत का वर्ष दर्ज करें ");
                binding.specificInfo3.edtWbRenoYear.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbRenoCost.getText())) {
                showToast("कृपया नवीकरण/मरम्मत लागत दर्ज करें ");
                binding.specificInfo3.edtWbRenoCost.setError("कृपया नवीकरण/मरम्मत लागत दर्ज करें ");
                binding.specificInfo3.edtWbRenoCost.requestFocus();
                return;
            } else if (isWaterBodyUses.equalsIgnoreCase("yes") && isUnderRenovationRepair) {

                // Despite its name, this specificInfo3 field holds the scheme name. It is a
                // different field from the subbasin code in specificInfo1.
                if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbSubbasinCode.getText())) {
                    showToast("कृपया योजना का नाम दर्ज करें ");
                    binding.specificInfo3.edtWbSubbasinCode.setError("कृपया योजना का नाम दर्ज करें ");

                    binding.specificInfo3.edtWbSubbasinCode.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbSchemeEnrollYear.getText()) && binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString().trim().equalsIgnoreCase("0")) {
                    showToast("कृपया योजना के तहत शामिल होने का वर्ष दर्ज करें ");
                    binding.specificInfo3.edtWbSchemeEnrollYear.setError("कृपया योजना के तहत शामिल होने का वर्ष दर्ज करें ");

                    binding.specificInfo3.edtWbSchemeEnrollYear.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbTargetYear.getText()) && binding.specificInfo3.edtWbTargetYear.getText().toString().trim().equalsIgnoreCase("0")) {
                    showToast("कृपया योजना पूरा होने का लक्षित वर्ष दर्ज करें ");
                    binding.specificInfo3.edtWbTargetYear.setError("कृपया योजना पूरा होने का लक्षित वर्ष दर्ज करें ");

                    binding.specificInfo3.edtWbTargetYear.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbEstimatedCost.getText())) {
                    showToast("कृपया योजना अनुमानित लागत दर्ज करें ");
                    binding.specificInfo3.edtWbEstimatedCost.setError("कृपया योजना अनुमानित लागत दर्ज करें ");

                    binding.specificInfo3.edtWbEstimatedCost.requestFocus();
                    return;
                } else if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    if (TextUtils.isEmpty(binding.specificInfo3.edtWbFullIrrigationPotential.getText())) {
                        showToast("कृपया सिचाई क्षमता का लक्ष्य दर्ज करें ");
                        binding.specificInfo3.edtWbFullIrrigationPotential.setError("कृपया सिचाई क्षमता का लक्ष्य दर्ज करें ");

                        binding.specificInfo3.edtWbFullIrrigationPotential.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbIrrigationPotential.getText())) {
                        showToast("कृपया सिचाई क्षमता दर्ज करें ");
                        binding.specificInfo3.edtWbIrrigationPotential.setError("कृपया सिचाई क्षमता दर्ज करें ");

                        binding.specificInfo3.edtWbIrrigationPotential.requestFocus();
                        return;
                    }
                }

            }

            // From here on, the checks apply to every record, whatever the in-use answer.
            if (TextUtils.isEmpty(binding.specificInfo3.edtWbAreaSpread.getText())) {
                showToast("कृपया पानी का फैलाव क्षेत्र दर्ज करें ");
                binding.specificInfo3.edtWbAreaSpread.setError("कृपया पानी का फैलाव क्षेत्र दर्ज करें ");

                binding.specificInfo3.edtWbAreaSpread.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbMaximumDepth.getText())) {
                showToast("कृपया अधिकतम गहराई दर्ज करें ");
                binding.specificInfo3.edtWbMaximumDepth.setError("कृपया अधिकतम गहराई दर्ज करें ");

                binding.specificInfo3.edtWbMaximumDepth.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtoriginal.getText())) {
                showToast("कृपया जल निकाय की मूल भण्डारण क्षमता दर्ज करें ");
                binding.specificInfo3.edtoriginal.setError("कृपया जल निकाय की मूल भण्डारण क्षमता दर्ज करें ");

                binding.specificInfo3.edtoriginal.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtpresent.getText())) {
                showToast("कृपया जल निकाय की वर्त्तमान भण्डारण क्षमता दर्ज करें ");
                binding.specificInfo3.edtpresent.setError("कृपया जल निकाय की वर्त्तमान भण्डारण क्षमता दर्ज करें ");

                binding.specificInfo3.edtpresent.requestFocus();
                return;
            } else if (waterstorage == null || binding.specificInfo3.spSwFilledStorage.getSelectedItemPosition() < 1) {
                showToast("भण्डारण  चुने");
                binding.specificInfo3.spSwFilledStorage.setFocusable(true);
                binding.specificInfo3.spSwFilledStorage.setFocusableInTouchMode(true);
                binding.specificInfo3.spSwFilledStorage.requestFocus();
                ((TextView) binding.specificInfo3.spSwFilledStorage.getSelectedView()).setError("भण्डारण  चुने");

                return;
            } else if (storagelist == null || binding.specificInfo3.spWbStorageCondition.getSelectedItemPosition() < 1) {
                showToast("भण्डारण के भरने की स्थिति  चुने");
                binding.specificInfo3.spWbStorageCondition.setFocusable(true);
                binding.specificInfo3.spWbStorageCondition.setFocusableInTouchMode(true);
                binding.specificInfo3.spWbStorageCondition.requestFocus();
                ((TextView) binding.specificInfo3.spWbStorageCondition.getSelectedView()).setError("भण्डारण के भरने की स्थिति  चुने");

                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbNumberCityBenefited.getText())) {
                showToast("कृपया लाभान्वित शहर/नगर की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbNumberCityBenefited.setError("कृपया लाभान्वित शहर/नगर की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbNumberCityBenefited.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbNumberVillageBenefited.getText())) {
                showToast("कृपया लाभान्वित गांव की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbNumberVillageBenefited.setError("कृपया लाभान्वित गांव की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbNumberVillageBenefited.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.specificInfo3.edtWbBenefitedPersonCount.getText())) {
                showToast("कृपया सीधे लाभान्वित व्यक्तियों की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbBenefitedPersonCount.setError("कृपया सीधे लाभान्वित व्यक्तियों की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbBenefitedPersonCount.requestFocus();
                return;
            } else if (ownership.getOwnershipCode().equalsIgnoreCase("6") && buildByWUAId == 0) {
                showToast("क्या जल उपयोग संगठन (WUA)का गठन किया गया है चुने");
                return;
            } else if (binding.specificInfo3.wuaLay.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbWaterUseOrganizations.getText())) {
                showToast("कृपया जल निकाय में कुल जल उपयोग संगठनो की संख्या दर्ज करें ");
                binding.specificInfo3.edtWbWaterUseOrganizations.setError("कृपया जल निकाय में कुल जल उपयोग संगठनो की संख्या दर्ज करें ");

                binding.specificInfo3.edtWbWaterUseOrganizations.requestFocus();
                return;
            } else if (binding.specificInfo3.wuaLay.getVisibility() == View.VISIBLE && areaCovered == null) {
                showToast("जल उपयोग संगठन द्वारा इस जल निकाय का कवर किया गया क्षेत्र चुने");
                binding.specificInfo3.spWbAreaCovered.setFocusable(true);
                binding.specificInfo3.spWbAreaCovered.setFocusableInTouchMode(true);
                binding.specificInfo3.spWbAreaCovered.requestFocus();
                ((TextView) binding.specificInfo3.spWbAreaCovered.getSelectedView()).setError("जल उपयोग संगठन द्वारा इस जल निकाय का कवर किया गया क्षेत्र चुने");

                return;
            } else if (irrigationScheme == null) {
                showToast(" क्या यह जल निकाय, जिला सिचाई योजना(डीआईपी)/राज्य सिचाई योजना(एसआईपी)में शामिल है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbIrrigationScheme.getY());

                return;
            } else if (areaOfOccupi == null) {
                showToast("क्या जल निकाय के किसी क्षेत्र का अतिक्रमण किया गया है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbWbAreaOf.getY());
                return;
            } else if (amountEncroachment == null) {
                showToast("क्या अतिक्रमण की मात्रा का आंकलन किया जा सकता है चुने");
                binding.scrollViewMain.smoothScrollTo(0, (int) binding.specificInfo3.rgWbAmountEncroachment.getY());
                return;
            } else if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.specificInfo3.edtWbEncroachmentArea.getText())) {
                showToast("कृपया अतिक्रमण क्षेत्र का अनुमानित प्रतिशत दर्ज करें ");
                binding.specificInfo3.edtWbEncroachmentArea.setError("कृपया अतिक्रमण क्षेत्र का अनुमानित प्रतिशत दर्ज करें ");

                binding.specificInfo3.edtWbEncroachmentArea.requestFocus();
                return;
            } else if (TextUtils.isEmpty(binding.layComment.edtComments.getText())) {
                showToast("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.setError("कृपया टिपण्णी दर्ज करें");
                binding.layComment.edtComments.requestFocus();
                return;
            } else {
                // The state code is fixed at 23 here and again for the identity key.
                waterBodyRequest.setStateCode(23);
                //////// District Code ////////
                try {
                    waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                    waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                /////// Water Body Code ////////
                uniqueIdentification.setRU(binding.identityDetail.edtRU.getText().toString());
                uniqueIdentification.setStateCode(23);
                uniqueIdentification.setDistrictCodeLGD(binding.identityDetail.edtDistrict.getText().toString());
                uniqueIdentification.setTehsilCodeLGD(binding.identityDetail.edtTahsilCityBlock.getText().toString());
                uniqueIdentification.setVillageCodeLGD(binding.identityDetail.edtVillageWard.getText().toString());
                // A non-numeric serial number throws here and reaches the outer catch. Fields
                // already set on this press stay on the reused request.
                uniqueIdentification.setSerialNumber(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));

                waterBodyRequest.setRuWaterBody(binding.identityDetail.edtRU.getText().toString());
                waterBodyRequest.setStateCodeWaterBody(23);
                waterBodyRequest.setDistrictCodeLGDWaterBody(binding.identityDetail.edtDistrict.getText().toString());
                waterBodyRequest.setTehsilCodeLGDWaterBody(binding.identityDetail.edtTahsilCityBlock.getText().toString());
                waterBodyRequest.setVillageCodeLGDWaterBody(binding.identityDetail.edtVillageWard.getText().toString());
                waterBodyRequest.setSerialNumberWaterBody(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));
                // The key list always holds exactly one entry, and it is rebuilt on every press.
                List<WaterbodyuniqueidentificationkeylistItem> li = new ArrayList<WaterbodyuniqueidentificationkeylistItem>();
                li.add(uniqueIdentification);
                waterBodyRequest.setWaterbodyuniqueidentificationkeylist(li);
                waterBodyRequest.setWaterbodyName(binding.specificInfo1.edtWaterBodyName.getText().toString());
                waterBodyRequest.setBesinName(binding.specificInfo1.edtWbBasinSubbasinName.getText().toString());
                // subbasinCode is null when no subbasin was picked. The name is then sent as "".
                try {
                    waterBodyRequest.setSubBesinName(subbasinCode.getmBasinCodeIdName());
                } catch (Exception e) {
                    waterBodyRequest.setSubBesinName("");
                    e.printStackTrace();
                }
                // Basin and subbasin codes are sent as integers, so text that is not a number goes
                // to the outer catch.
                waterBodyRequest.setBesinCode(Integer.parseInt(binding.specificInfo1.edtWbBasinCode.getText().toString()));
                waterBodyRequest.setSubBesinCode(Integer.parseInt(binding.specificInfo1.edtWbSubbasinCode.getText().toString()));
                if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                    waterBodyRequest.setWardCodeLGD(wardMaster.getWardCodeLGD());
                    waterBodyRequest.setLocalBodyCodeLGD(wardMaster.getLocalBodyCodeLGD());
                }

                waterBodyRequest.setWaterbodyTypeId(waterbodyType.getWaterbodyTypeId());
                waterBodyRequest.setNatureofstore(binding.specificInfo1.edtWaterBodyStorageNature.getText().toString());
                waterBodyRequest.setKhastaPlotSurveyNumber(binding.specificInfo1.tvWbKhasara.getText().toString());
                waterBodyRequest.setLocatedAreaId(locatedarea.getLocatedAreaId());
                waterBodyRequest.setOwnershipFarmerName(ownership.getOwnershipName());
                waterBodyRequest.setOwnershipId(ownership.getOwnershipId());
                // Water Body Use
                List<WaterbodyinuseyesItem> waterbodyinuseyesItem = new ArrayList<>();
                // The in-use answer is always added as one item, whether or not the water body is
                // in use.
                waterbodyinuseyesItem.add(new WaterbodyinuseyesItem(isWaterBodyUses));
                if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                    StringBuilder wbUse = new StringBuilder();
                    // Produces for example "1,4,7" from the three spinners. The same id can appear
                    // more than once, as in "1,1,1".
                    wbUse.append(waterbodyinuse.getWaterbodyInUseId() + ",");
                    wbUse.append(waterbodyinuse2.getWaterbodyInUseId() + ",");
                    wbUse.append(waterbodyinuse3.getWaterbodyInUseId());
                    waterBodyRequest.setWaterbodyInUseId(wbUse.toString());
                    Log.d("getWaterbodyInUseId", wbUse.toString());
                    // A water body in use sends 0 as its not-in-use reason.
                    waterBodyRequest.setWaterbodyNotInUseId(0);
                if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    waterBodyRequest.setCCA(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesCca.getText().toString()));
                    waterBodyRequest.setIPC(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesIpc.getText().toString()));
                } else {
                    waterBodyRequest.setCCA(0.0);
                    waterBodyRequest.setIPC(0.0);
                }
            } else {
                try {
                    // set not in use
                    waterBodyRequest.setWaterbodyInUseId("");
                    waterBodyRequest.setWaterbodyInUseName("");
                    waterBodyRequest.setWaterbodyNotInUseId(waterbodynotinuse.getWaterbodyNotInUseId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            waterBodyRequest.setWaterbodyinuseyes(waterbodyinuseyesItem);
                waterBodyRequest.setNatureWaterbodyTypeId(naturewaterbodytype.getNatureWaterbodyTypeId());
                try {
                    // Throws when no human-made type was chosen, which the checks allow for nature
                    // types other than 2. The exception is caught so saving continues.
                    waterBodyRequest.setHumanWaterbodyTypeId(humanwaterbodytype.getHumanWaterbodyTypeId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only visible optional sections are read. A hidden section leaves its fields on
                // the request as they already were.
                if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setConstructionYear(Integer.parseInt(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString()));
                    waterBodyRequest.setOriginalCost(Double.parseDouble(binding.specificInfo3.edtWaterBodyBuildCost.getText().toString()));
                }
                waterBodyRequest.setRenovationRepairYear(Integer.parseInt(binding.specificInfo3.edtWbRenoYear.getText().toString()));
                waterBodyRequest.setRepairOriginalCost(Double.parseDouble(binding.specificInfo3.edtWbRenoCost.getText().toString()));
                waterBodyRequest.setIsUnderRenovationRepair(isUnderRenovationRepair);
                if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setSchemeName(binding.specificInfo3.edtWbSubbasinCode.getText().toString());
                }
                if (binding.specificInfo3.layShow.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setYearofJoiningUnderScheme(Integer.parseInt(binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString()));
                    waterBodyRequest.setCompletionTargetYear(Integer.parseInt(binding.specificInfo3.edtWbTargetYear.getText().toString()));
                    waterBodyRequest.setEstimatedCost(Double.parseDouble(binding.specificInfo3.edtWbEstimatedCost.getText().toString()));
                }
                // Irrigation potential is read only while layShowYes is visible. Its check is
                // based on use id 1, not on this visibility.
                if (binding.specificInfo3.layShowYes.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setRevivalIrrigationTarget(Double.parseDouble(binding.specificInfo3.edtWbFullIrrigationPotential.getText().toString()));
                    waterBodyRequest.setIrrigationCapacity(Double.parseDouble(binding.specificInfo3.edtWbIrrigationPotential.getText().toString()));
                }
                waterBodyRequest.setDispersalArea(Double.parseDouble(binding.specificInfo3.edtWbAreaSpread.getText().toString()));
                waterBodyRequest.setWaterbodyMaximumDepth(Double.parseDouble(binding.specificInfo3.edtWbMaximumDepth.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityOriginal(Double.parseDouble(binding.specificInfo3.edtoriginal.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityCurrent(Double.parseDouble(binding.specificInfo3.edtpresent.getText().toString()));
                waterBodyRequest.setWaterStorageId(waterstorage.getWaterStorageId());
                waterBodyRequest.setStorageId(storagelist.getStorageId());
                waterBodyRequest.setBenefitedCity(Integer.parseInt(binding.specificInfo3.edtWbNumberCityBenefited.getText().toString()));
                waterBodyRequest.setBenefitedVillage(Integer.parseInt(binding.specificInfo3.edtWbNumberVillageBenefited.getText().toString()));
                waterBodyRequest.setNumberofpeopledirectlybenefited(Integer.parseInt(binding.specificInfo3.edtWbBenefitedPersonCount.getText().toString()));
                waterBodyRequest.setBuildByWUAId(buildByWUAId);
                waterBodyRequest.setCoveredAreaByWUA(areaCoveredID);
                // An empty organisation count is sent as 0.
                if (!binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().isEmpty() && !binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().equalsIgnoreCase("")) {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(Integer.parseInt(binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString()));
                } else {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(0);
                }
                // Only "y" sets the flag. Any other answer leaves the flag as it already is on the
                // request.
                if (irrigationScheme != null && irrigationScheme.equalsIgnoreCase("y")) {
                    waterBodyRequest.setDistrictStateIrrigationScheme(true);
                }
                if (areaOfOccupi != null && areaOfOccupi.equalsIgnoreCase("y")) {
                    waterBodyRequest.setAnyAreaEncroached(true);
                }
                if (amountEncroachment != null && amountEncroachment.equalsIgnoreCase("y")) {
                    waterBodyRequest.setEncroachmentEstimated(true);
                }
                if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE) {
                    waterBodyRequest.setEstimatedPercentageEncroachmentArea(Integer.parseInt(binding.specificInfo3.edtWbEncroachmentArea.getText().toString()));
                }
                waterBodyRequest.setRemark(binding.layComment.edtComments.getText().toString());

                // The device identifier comes from Utility.getAndroidDeviceID for this activity.
                waterBodyRequest.setImeiNumber(Utility.getAndroidDeviceID(AddWaterBodySchemeActivity.this));
                String uuid = UUID.randomUUID().toString();

                // A new UUID is assigned only when the request has none yet, so a request that
                // already carries a GUI number keeps it.
                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(uuid);
                }
                // Status 2 by default. An investigator's final submit raises both the request and
                // the status update to 3.
                waterBodyRequest.setAppStatus(2);

                // Final submit stores only for the "Investigator" role. For other roles, this
                // button id matches neither later branch, so nothing is stored.
                if (MiCensusVillageList.roleName.equals("Investigator") && view.getId() == R.id.btnFinalSubmit) {
                    if (!wbImagePath.isEmpty()) {
                        if (!wbImagePath.equalsIgnoreCase("")) {
                        }
                    }

                    waterBodyStatusUpdate.setAppStatus(3);
                    waterBodyStatusUpdate.setWaterbodyScheduleId(waterBodyRequest.getWaterbodyScheduleId());
                    waterBodyRequest.setAppStatus(3);

                    /*SET INVESTIGATOR DATA*/
                    String invName = "", mobile = "", username = "", invDesignation = "";
                    // Investigator details are filled only when registration data is present. The
                    // supervisor fields are cleared to "".
                    if (dtoRegistration != null) {
                        invName = dtoRegistration.getUsername();
                        mobile = dtoRegistration.getUsermobile();
                        username = dtoRegistration.getUserId();
                        invDesignation = dtoRegistration.getUsertype();
                        waterBodyStatusUpdate.setInvestigatorDesignation(invDesignation);
                        waterBodyStatusUpdate.setInvestigatorMobileNumber(mobile);
                        waterBodyStatusUpdate.setInvestigatorSignature(".");
                        waterBodyStatusUpdate.setInvestigatorName(invName);
                        waterBodyStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                        waterBodyStatusUpdate.setSupervisorDesignation("");
                        waterBodyStatusUpdate.setSupervisorMobileNumber("");
                        waterBodyStatusUpdate.setSupervisorName("");
                        waterBodyStatusUpdate.setSupervisorSignature("");
                        waterBodyStatusUpdate.setUpdateBy(username);
                    }

                    Log.e("-----", "addSchemeBtn: " + new Gson().toJson(waterBodyStatusUpdate));


                    // The record is stored locally first, then the status change is sent with the
                    // status and schedule id copied above.
                    appRepository.insertWaterBodyData(waterBodyRequest);
                    miCENSUSUpdateWaterbodyStatus(waterBodyStatusUpdate.getAppStatus(), waterBodyStatusUpdate.getWaterbodyScheduleId());
                } else if (view.getId() == R.id.addSchemeBtn) {
                    // A non-zero schedule id marks a record that already exists. Otherwise the new
                    // row id is kept in insertedID. Both paths show the save message and close the
                    // screen.
                    if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {

                                }
                            }
                        }
                        appRepository.insertWaterBodyData(waterBodyRequest);
                        showToast(getString(R.string.save));
                        finish();

                    } else {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                        showToast(getString(R.string.save));
                        finish();
                    }
                } else if (view.getId() == R.id.water_body_upload_button) {
                    Log.e("mAccuracy---", "addSchemeBtn: " + MiCensusVillageList.mAccuracy);
                    // Expects the action bar to have a custom view that contains toolbar_acc.
                    TextView accuracyTv = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_acc);
                    accuracyTv.setText("सटीकता - " + MiCensusVillageList.mAccuracy);
                    float finalAccuracy = MiCensusVillageList.mAccuracy;
                    if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        // Upload clears the draft flag. A record that already exists is also
                        // marked as not uploaded.
                        waterBodyRequest.setSaveAsDraft(false);
                        waterBodyRequest.setIsUploaded(false);
                        appRepository.insertWaterBodyData(waterBodyRequest);
                    } else {
                        if (wbImagePath != null) {
                            if (!wbImagePath.isEmpty()) {
                                if (!wbImagePath.equalsIgnoreCase("")) {
                                }
                            }
                        }
                        waterBodyRequest.setSaveAsDraft(false);
                        insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                    }
                    showToast(getString(R.string.save));
                    finish();


                }
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught here, so any other exception leaves the method
            // uncaught.
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }
    }

}
