package brivotia.revenue.app.micensus;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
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
 * Form screen that gathers a water body's details from the selected village, the entered fields
 * and the chosen list items into one request.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {
    private ActivityMicensusJalNikayBinding binding;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private WaterbodyuniqueidentificationkeylistItem uniqueIdentification = new WaterbodyuniqueidentificationkeylistItem();
    private OwnershiplistItem ownership;
    private WaterbodyinuselistItem waterbodyinuse, waterbodyinuse2, waterbodyinuse3;
    private WaterbodynotinuselistItem waterbodynotinuse;
    private NaturewaterbodytypelistItem naturewaterbodytype;
    private AppRepository appRepository;
    private WaterbodytypelistItem waterbodyType;
    private int buildByWUAId = 0;
    private WaterstoragelistItem waterstorage;
    private StoragelistItem storagelist;
    private BasinCode subbasinCode;
    private WardMasterResponse wardMaster;
    private LocatedarealistItem locatedarea;
    private HumanwaterbodytypelistItem humanwaterbodytype;
    private String isWaterBodyUses;
    private int areaCoveredID;
    private String irrigationScheme, areaOfOccupi, amountEncroachment;
    private boolean isUnderRenovationRepair = false;
    long insertedID;

    /**
     * Collects the values entered on the form into the request and stores it locally as a draft.
     */
    public void saveAsDraftBtn(View view) {
        // Any exception that reaches the outer catch stops the save. Nothing is stored and the
        // screen stays open, because finish() is never reached.
        try {


            waterBodyRequest.setSaveAsDraft(true);
            waterBodyRequest.setStateCode(23);

            // If these codes throw NumberFormatException, the district and tehsil codes keep their
            // earlier values and the save continues.
            try {
                waterBodyRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                waterBodyRequest.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            uniqueIdentification.setRU(binding.identityDetail.edtRU.getText().toString());
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setDistrictCodeLGD(binding.identityDetail.edtDistrict.getText().toString());
            uniqueIdentification.setTehsilCodeLGD(binding.identityDetail.edtTahsilCityBlock.getText().toString());
            uniqueIdentification.setVillageCodeLGD(binding.identityDetail.edtVillageWard.getText().toString());
            // The serial number is not guarded here. An empty or non-numeric value throws, and the
            // outer catch then skips the whole save.
            uniqueIdentification.setSerialNumber(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));

            // A new single-item list is built on each save, so it replaces any earlier list rather
            // than adding to it.
            List<WaterbodyuniqueidentificationkeylistItem> list = new ArrayList<>();
            list.add(uniqueIdentification);
            waterBodyRequest.setWaterbodyuniqueidentificationkeylist(list);

            // These repeat the identification values above as flat fields on the request, so both
            // copies must be kept in step.
            waterBodyRequest.setRuWaterBody(binding.identityDetail.edtRU.getText().toString());
            waterBodyRequest.setStateCodeWaterBody(23);//STATE.
            waterBodyRequest.setDistrictCodeLGDWaterBody(binding.identityDetail.edtDistrict.getText().toString());
            waterBodyRequest.setTehsilCodeLGDWaterBody(binding.identityDetail.edtTahsilCityBlock.getText().toString());
            waterBodyRequest.setVillageCodeLGDWaterBody(binding.identityDetail.edtVillageWard.getText().toString());
            waterBodyRequest.setSerialNumberWaterBody(Integer.parseInt(binding.identityDetail.edtKramankNumber.getText().toString()));


            waterBodyRequest.setWaterbodyName(binding.specificInfo1.edtWaterBodyName.getText().toString());
            waterBodyRequest.setBesinName(binding.specificInfo1.edtWbBasinSubbasinName.getText().toString());
            // When no sub-basin has been chosen, subbasinCode is null. The name is then skipped
            // and the save continues.
            try {
                waterBodyRequest.setSubBesinName(subbasinCode.getmBasinCodeIdName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Basin and sub-basin codes are parsed in order. If the basin code fails to parse, the
            // sub-basin code is not set either.
            try {
                waterBodyRequest.setBesinCode(Integer.parseInt(binding.specificInfo1.edtWbBasinCode.getText().toString()));
                waterBodyRequest.setSubBesinCode(Integer.parseInt(binding.specificInfo1.edtWbSubbasinCode.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Ward and local body codes are set only when the adapter's type is "2". wardMaster
            // must then be chosen, or the save aborts.
            if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
                waterBodyRequest.setWardCodeLGD(wardMaster.getWardCodeLGD());
                waterBodyRequest.setLocalBodyCodeLGD(wardMaster.getLocalBodyCodeLGD());
            }
            // waterbodyType, locatedarea and ownership must all be chosen. A null one throws, and
            // the outer catch skips the save.
            waterBodyRequest.setWaterbodyTypeId(waterbodyType.getWaterbodyTypeId());
            waterBodyRequest.setNatureofstore(binding.specificInfo1.edtWaterBodyStorageNature.getText().toString());
            waterBodyRequest.setKhastaPlotSurveyNumber(binding.specificInfo1.tvWbKhasara.getText().toString());
            waterBodyRequest.setLocatedAreaId(locatedarea.getLocatedAreaId());
            waterBodyRequest.setOwnershipFarmerName(ownership.getOwnershipName());
            waterBodyRequest.setOwnershipId(ownership.getOwnershipId());
            List<WaterbodyinuseyesItem> list1 = new ArrayList<>();
            // This list is built before the branch below, so it is stored even if that branch
            // fails.
            list1.add(new WaterbodyinuseyesItem(isWaterBodyUses));
            try {
                // If isWaterBodyUses is null, the NullPointerException catch below skips every
                // in-use field and the save goes on.
                if (isWaterBodyUses.equalsIgnoreCase("yes")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // All three in-use items must be chosen. Their ids are joined in order, so 1,
                    // 3 and 5 give "1,3,5". If any item is null, none of this branch is applied.
                    stringBuilder.append(waterbodyinuse.getWaterbodyInUseId() + ",");
                    stringBuilder.append(waterbodyinuse2.getWaterbodyInUseId() + ",");
                    stringBuilder.append(waterbodyinuse3.getWaterbodyInUseId());

                    waterBodyRequest.setWaterbodyInUseId(stringBuilder.toString());
                    Log.d("getWaterbodyInUseId", stringBuilder.toString());
                    waterBodyRequest.setWaterbodyNotInUseId(0);

                    // CCA and IPC are read only when one of the three ids is 1; otherwise both are
                    // 0.0. An empty or non-numeric CCA or IPC throws NumberFormatException, which
                    // the NullPointerException catch does not handle, so the whole save aborts.
                    if (waterbodyinuse.getWaterbodyInUseId() == 1 || waterbodyinuse2.getWaterbodyInUseId() == 1 || waterbodyinuse3.getWaterbodyInUseId() == 1) {
                        waterBodyRequest.setCCA(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesCca.getText().toString()));
                        waterBodyRequest.setIPC(Double.parseDouble(binding.specificInfo1.edtWaterBodyUsesIpc.getText().toString()));
                    } else {
                        waterBodyRequest.setCCA(0.0);
                        waterBodyRequest.setIPC(0.0);

                    }
                } else {
                    // The in-use id is cleared first. A missing not-in-use item then leaves that
                    // id unset without stopping the save.
                    try {
                        waterBodyRequest.setWaterbodyInUseId("");
                        waterBodyRequest.setWaterbodyInUseName("");
                        waterBodyRequest.setWaterbodyNotInUseId(waterbodynotinuse.getWaterbodyNotInUseId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setWaterbodyinuseyes(list1);
            // naturewaterbodytype is required. The human-made type below is optional.
            waterBodyRequest.setNatureWaterbodyTypeId(naturewaterbodytype.getNatureWaterbodyTypeId());
            try {
                waterBodyRequest.setHumanWaterbodyTypeId(humanwaterbodytype.getHumanWaterbodyTypeId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Construction year and cost are read only while their label is shown. A bad year also
            // skips the cost.
            if (binding.specificInfo3.constuctionYearTv.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setConstructionYear(Integer.parseInt(binding.specificInfo3.edtWaterBodyBuildYear.getText().toString()));
                    waterBodyRequest.setOriginalCost(Double.parseDouble(binding.specificInfo3.edtWaterBodyBuildCost.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Renovation values are read whatever is visible. A bad year also skips the cost, and
            // both keep their earlier values.
            try {
                waterBodyRequest.setRenovationRepairYear(Integer.parseInt(binding.specificInfo3.edtWbRenoYear.getText().toString()));
                waterBodyRequest.setRepairOriginalCost(Double.parseDouble(binding.specificInfo3.edtWbRenoCost.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setIsUnderRenovationRepair(isUnderRenovationRepair);
            if (binding.specificInfo3.tvYojana.getVisibility() == View.VISIBLE) {
                waterBodyRequest.setSchemeName(binding.specificInfo3.edtWbSubbasinCode.getText().toString());
            }
            if (binding.specificInfo3.layShow.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setYearofJoiningUnderScheme(Integer.parseInt(binding.specificInfo3.edtWbSchemeEnrollYear.getText().toString()));
                    waterBodyRequest.setCompletionTargetYear(Integer.parseInt(binding.specificInfo3.edtWbTargetYear.getText().toString()));
                    waterBodyRequest.setEstimatedCost(Double.parseDouble(binding.specificInfo3.edtWbEstimatedCost.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (binding.specificInfo3.layShowYes.getVisibility() == View.VISIBLE) {
                try {
                    waterBodyRequest.setRevivalIrrigationTarget(Double.parseDouble(binding.specificInfo3.edtWbFullIrrigationPotential.getText().toString()));
                    waterBodyRequest.setIrrigationCapacity(Double.parseDouble(binding.specificInfo3.edtWbIrrigationPotential.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // All four values share one try, so the first one that fails to parse skips the rest.
            try {
                waterBodyRequest.setDispersalArea(Double.parseDouble(binding.specificInfo3.edtWbAreaSpread.getText().toString()));
                waterBodyRequest.setWaterbodyMaximumDepth(Double.parseDouble(binding.specificInfo3.edtWbMaximumDepth.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityOriginal(Double.parseDouble(binding.specificInfo3.edtoriginal.getText().toString()));
                waterBodyRequest.setWaterbodyStorageCapacityCurrent(Double.parseDouble(binding.specificInfo3.edtpresent.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // waterstorage and storagelist must be chosen, or the save aborts.
            waterBodyRequest.setWaterStorageId(waterstorage.getWaterStorageId());
            waterBodyRequest.setStorageId(storagelist.getStorageId());
            try {
                waterBodyRequest.setBenefitedCity(Integer.parseInt(binding.specificInfo3.edtWbNumberCityBenefited.getText().toString()));
                waterBodyRequest.setBenefitedVillage(Integer.parseInt(binding.specificInfo3.edtWbNumberVillageBenefited.getText().toString()));
                waterBodyRequest.setNumberofpeopledirectlybenefited(Integer.parseInt(binding.specificInfo3.edtWbBenefitedPersonCount.getText().toString()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            waterBodyRequest.setBuildByWUAId(buildByWUAId);
            waterBodyRequest.setCoveredAreaByWUA(areaCoveredID);
            try {
                // An empty field stores 0. Non-numeric text leaves the count unset.
                if (!binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().isEmpty() &&
                        !binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString().equalsIgnoreCase("")) {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(Integer.parseInt(binding.specificInfo3.edtWbWaterUseOrganizations.getText().toString()));
                } else {
                    waterBodyRequest.setTotalNumberofWaterUseOrganizations(0);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // These flags are only ever set to true here. Any other answer leaves the request's
            // existing value.
            if (irrigationScheme != null)
                if (irrigationScheme.equalsIgnoreCase("y")) {
                    waterBodyRequest.setDistrictStateIrrigationScheme(true);
                }
            if (areaOfOccupi != null)
                if (areaOfOccupi.equalsIgnoreCase("y")) {
                    waterBodyRequest.setAnyAreaEncroached(true);
                }
            if (amountEncroachment != null)
                if (amountEncroachment.equalsIgnoreCase("y")) {
                    waterBodyRequest.setEncroachmentEstimated(true);
                }
            // While the encroachment field is visible it must hold a whole number. An empty or
            // invalid value aborts the save.
            if (binding.specificInfo3.edtWbEncroachmentArea.getVisibility() == View.VISIBLE) {
                waterBodyRequest.setEstimatedPercentageEncroachmentArea(Integer.parseInt(binding.specificInfo3.edtWbEncroachmentArea.getText().toString()));
            }
            waterBodyRequest.setRemark(binding.layComment.edtComments.getText().toString());
            waterBodyRequest.setImeiNumber(Utility.getAndroidDeviceID(this));

            // A new id is made on each call but used only when the request has none, so a draft
            // keeps its id across saves.
            String guiID = UUID.randomUUID().toString();
            if (waterBodyRequest.getGuiNumber() == null) {
                waterBodyRequest.setGuiNumber(guiID);
            }
            waterBodyRequest.setAppStatus(2);

            // Both branches store the request. Only the branch where the schedule id is 0 keeps
            // the returned row id in insertedID.
            if (waterBodyRequest.getWaterbodyScheduleId() != 0) {
                appRepository.insertWaterBodyData(waterBodyRequest);
                showToast(getString(R.string.save));

                finish();
            } else {
                insertedID = appRepository.insertWaterBodyData(waterBodyRequest);
                showToast(getString(R.string.save));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
