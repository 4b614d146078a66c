package brivotia.revenue.app.micensus;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.WaterBodySchemeActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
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
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Form for adding, updating or viewing one water-body record. It reads the selected village, role,
 * accuracy and master lists from static fields of the screens that open it.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    public static Integer lastId = new Integer(0);
    SurfacewaterbodyschedulelistItem uniqueIdentificationSW = new SurfacewaterbodyschedulelistItem();
    RegistrationDto dtoRegistration;
    boolean forUpdateOrView;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private ActivityMicensusJalNikayBinding binding;
    private String wbImagePath;
    private String isWaterBodyUses;
    private List<WardMasterResponse> wardMasterResponseList1;
    private List<BasinCode> basinCodeList1;
    private List<HumanwaterbodytypelistItem> humanwaterbodytypeList1;
    private List<WaterbodytypelistItem> waterBodyTypeList1;
    private List<WaterbodynotinuselistItem> waterBodyNotInUseList1;
    private List<LocatedarealistItem> locatedAreaList1;
    private List<NaturewaterbodytypelistItem> naturewaterbodytypeList1;
    private List<WaterstoragelistItem> waterstorageList1;
    private List<OwnershiplistItem> ownerShipList1;
    private List<StoragelistItem> storageList1;
    private WaterbodyuniqueidentificationkeylistItem uniqueIdentification = new WaterbodyuniqueidentificationkeylistItem();
    private List<WaterbodyinuselistItem> waterbodyinuseList;

    private DatabaseHelper dbHelper;
    private StoragelistItem storagelist;

    /**
     * Fills the form and the request in place. Expects binding and all the *List1 lists to be
     * non-null and the village selection to be set. Expects forUpdateOrView, and for updates
     * waterBodyRequest, to be set before this runs.
     */
    private void initData() {
        dbHelper = DatabaseHelper.getInstance(this);
        // The empty-string prefix turns the accuracy value into text for display.
        binding.identityDetail.tvAccuracy.setText("" + MiCensusVillageList.mAccuracy);
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        binding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
        binding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
        binding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());

        // Locale.ENGLISH keeps the formatted date in ASCII digits whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY, Locale.ENGLISH);

        // Every spinner adapter is built only when the water-body master response is loaded.
        // Otherwise the spinners are left without adapters.
        if (WaterBodySchemeActivity.waterBodyResponse != null) {

            if (WaterBodySchemeActivity.wardMasterResponseList != null) {
                WardMasterResponse masterResponse = new WardMasterResponse();
                masterResponse.setWardCodeLGD("0");
                masterResponse.setWardNameEnglish(getString(R.string.txt_please_select));
                masterResponse.setWardNameHindi(getString(R.string.txt_please_select));

                // The entry inserted at index 0 carries code "0" and the "please select" text, so
                // spinner position 0 never maps to a real record. The list must already be
                // non-null here, and it is not cleared first, unlike basinCodeList1.
                wardMasterResponseList1.add(0, masterResponse);
                List<WardMasterResponse> wardMasterResponse = WaterBodySchemeActivity.wardMasterResponseList;
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    wardMasterResponseList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, wardMasterResponseList1);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.identityDetail.spWardNo.setAdapter(arrayAdapter);
            }

            // basinCodeList1 is cleared before its entry at position 0 with id 0 is added, so it
            // always starts with exactly that one entry. Only codes whose parent id is 0 are
            // appended.
            basinCodeList1.clear();
            BasinCode basinCode = new BasinCode();
            basinCode.setmBasinCodeIdName(getString(R.string.txt_please_select));
            basinCode.setmBasinCodeId(0);
            basinCodeList1.add(basinCode);
            // If SurfaceWaterSchemeActivity.serfaceWaterResponse or its list is missing, the
            // exception is caught and the spinner below still gets an adapter holding only the
            // "please select" entry.
            try {
                if(SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist()!=null) {
                    List<BasinCode> basinCodeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist();
                    for (int i = 0; i < basinCodeList.size(); i++) {
                        if (basinCodeList.get(i).getmBasinParentCodeId() == 0) {
                            basinCodeList1.add(basinCodeList.get(i));
                        }

                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, basinCodeList1);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.specificInfo1.spBasinCode.setAdapter(arrayAdapter);

            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist() != null) {
                WaterbodytypelistItem masterResponse = new WaterbodytypelistItem();
                masterResponse.setWaterbodyTypeId(0);
                masterResponse.setWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyTypeCode("0");

                waterBodyTypeList1.add(0, masterResponse);
                List<WaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterBodyTypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterBodyTypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWellType.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getLocatedarealist() != null) {
                LocatedarealistItem masterResponse = new LocatedarealistItem();
                masterResponse.setLocatedAreaId(0);
                masterResponse.setLocatedAreaName(getString(R.string.txt_please_select));
                masterResponse.setLocatedAreaCode("0");

                locatedAreaList1.add(0, masterResponse);
                List<LocatedarealistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getLocatedarealist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    locatedAreaList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, locatedAreaList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyArea.setAdapter(arrayAdapter1);
            }

            if (WaterBodySchemeActivity.waterBodyResponse.getOwnershiplist() != null) {
                OwnershiplistItem masterResponse = new OwnershiplistItem();
                masterResponse.setOwnershipId(0);
                masterResponse.setOwnershipName(getString(R.string.txt_please_select));
                masterResponse.setOwnershipCode("0");

                ownerShipList1.add(0, masterResponse);
                List<OwnershiplistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getOwnershiplist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    ownerShipList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ownerShipList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodySwamitwa.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodyinuselist() != null) {
                WaterbodyinuselistItem masterResponse = new WaterbodyinuselistItem();
                masterResponse.setWaterbodyInUseId(0);
                masterResponse.setWaterbodyInUseName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyInUseCode("0");

                waterbodyinuseList.add(0, masterResponse);
                List<WaterbodyinuselistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodyinuselist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterbodyinuseList.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterbodyinuseList);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyUses.setAdapter(arrayAdapter1);
                // All three use spinners share one adapter over waterbodyinuseList, so a position
                // means the same item in each. This is what the comma-separated ids parsed further
                // down rely on.
                binding.specificInfo1.spWaterBodyUses2.setAdapter(arrayAdapter1);
                binding.specificInfo1.spWaterBodyUses3.setAdapter(arrayAdapter1);
            }

            if (WaterBodySchemeActivity.waterBodyResponse.getWaterbodynotinuselist() != null) {
                WaterbodynotinuselistItem masterResponse = new WaterbodynotinuselistItem();
                masterResponse.setWaterbodyNotInUseId(0);
                masterResponse.setWaterbodyNotInUseName(getString(R.string.txt_please_select));
                masterResponse.setWaterbodyNotInUseCode("0");

                waterBodyNotInUseList1.add(0, masterResponse);
                List<WaterbodynotinuselistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterbodynotinuselist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterBodyNotInUseList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterBodyNotInUseList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spReasonForNoUseWaterBody.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getNaturewaterbodytypelist() != null) {
                NaturewaterbodytypelistItem masterResponse = new NaturewaterbodytypelistItem();
                masterResponse.setNatureWaterbodyTypeId(0);
                masterResponse.setNatureWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setNatureWaterbodyTypeCode("0");

                naturewaterbodytypeList1.add(0, masterResponse);
                List<NaturewaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getNaturewaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    naturewaterbodytypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, naturewaterbodytypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spWaterBodyNatureType.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getHumanwaterbodytypelist() != null) {
                HumanwaterbodytypelistItem masterResponse = new HumanwaterbodytypelistItem();
                masterResponse.setHumanWaterbodyTypeId(0);
                masterResponse.setHumanWaterbodyTypeName(getString(R.string.txt_please_select));
                masterResponse.setHumanWaterbodyTypeCode("0");

                humanwaterbodytypeList1.add(0, masterResponse);
                List<HumanwaterbodytypelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getHumanwaterbodytypelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    humanwaterbodytypeList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, humanwaterbodytypeList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spManMadeType.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getWaterstoragelist() != null) {
                WaterstoragelistItem masterResponse = new WaterstoragelistItem();
                masterResponse.setWaterStorageId(0);
                masterResponse.setWaterStorageName(getString(R.string.txt_please_select));
                masterResponse.setWaterStorageCode("0");

                waterstorageList1.add(0, masterResponse);
                List<WaterstoragelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getWaterstoragelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    waterstorageList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, waterstorageList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo3.spSwFilledStorage.setAdapter(arrayAdapter1);
            }
            if (WaterBodySchemeActivity.waterBodyResponse.getStoragelist() != null) {
                StoragelistItem masterResponse = new StoragelistItem();
                masterResponse.setStorageId(0);
                masterResponse.setStorageName(getString(R.string.txt_please_select));
                masterResponse.setStorageCode("0");

                storageList1.add(0, masterResponse);
                List<StoragelistItem> wardMasterResponse = WaterBodySchemeActivity.waterBodyResponse.getStoragelist();
                for (int i = 0; i < wardMasterResponse.size(); i++) {
                    storageList1.add(wardMasterResponse.get(i));

                }
                ArrayAdapter arrayAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, storageList1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo3.spWbStorageCondition.setAdapter(arrayAdapter1);
            }

        }

        // Type "1" hides the ward layout and type "2" shows it. Any other value leaves typeId
        // unset and the ward layout's visibility unchanged.
        if (MiCensusVillageListAdapter.type.equalsIgnoreCase("1")) {
            waterBodyRequest.setTypeId(1);
            binding.identityDetail.llWardLay.setVisibility(View.GONE);
        } else if (MiCensusVillageListAdapter.type.equalsIgnoreCase("2")) {
            waterBodyRequest.setTypeId(2);
            binding.identityDetail.llWardLay.setVisibility(View.VISIBLE);
        }

        // In this branch waterBodyRequest must already hold the saved record, because every field
        // shown below is read back from it.
        if (forUpdateOrView) {

            try {
                // State code 23 is fixed here and in both other places this class sets a state
                // code.
                uniqueIdentification.setStateCode(23);
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);

            if (MiCensusVillageList.roleName.equals("Investigator")) {
                binding.layComment.addSchemeBtn.setVisibility(View.VISIBLE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);


                // An Investigator gets a read-only form when the village is finalised ("True",
                // case-insensitive), when the village is marked for finalisation only, or when
                // this record's investigator-finalised flag is 1.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") ||
                        MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()
                        || waterBodyRequest.getInvIsFinalised() == 1) {
                    viewOnlyUI(true);
                }
            }
            // A Supervisor always gets a read-only form in the update/view branch, and every
            // action button is hidden.
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.btnSupervisorReview.setVisibility(View.GONE);
                binding.layComment.btnSupervisorApproved.setVisibility(View.GONE);
                viewOnlyUI(true);
            }
            binding.layComment.edtComments.setText(waterBodyRequest.getRemark());

            binding.layComment.edtInvestigatorName.setText(waterBodyRequest.getInvestigatorName());
            binding.layComment.edtInvestigatorDesignation.setText(waterBodyRequest.getInvestigatorDesignation());
            binding.layComment.edtInvestigatorMobileNo.setText(waterBodyRequest.getInvestigatorMobileNumber());

            wbImagePath = waterBodyRequest.getWaterBodyImage();

            Glide.with(this)
                    .load(waterBodyRequest.getWaterBodyImage())
                    .into(binding.layComment.ivUploadImg);

            // A stored key takes precedence over the codes set at the top of this branch. It is
            // copied into uniqueIdentification and into the flat *WaterBody fields of the request,
            // so both hold the same values. When no key exists, a new one-element list is built
            // from the current village codes.
            if (waterBodyRequest.getWaterbodyuniqueidentificationkeylist() != null &&
                    !waterBodyRequest.getWaterbodyuniqueidentificationkeylist().isEmpty()) {
                
                WaterbodyuniqueidentificationkeylistItem existingUniqueId = waterBodyRequest.getWaterbodyuniqueidentificationkeylist().get(0);
                
                uniqueIdentification.setRU(existingUniqueId.getRU());
                uniqueIdentification.setStateCode(existingUniqueId.getStateCode());
                uniqueIdentification.setDistrictCodeLGD(existingUniqueId.getDistrictCodeLGD());
                uniqueIdentification.setTehsilCodeLGD(existingUniqueId.getTehsilCodeLGD());
                uniqueIdentification.setVillageCodeLGD(existingUniqueId.getVillageCodeLGD());
                uniqueIdentification.setSerialNumber(existingUniqueId.getSerialNumber());
                
                waterBodyRequest.setRuWaterBody(existingUniqueId.getRU());
                waterBodyRequest.setStateCodeWaterBody(existingUniqueId.getStateCode());
                waterBodyRequest.setDistrictCodeLGDWaterBody(existingUniqueId.getDistrictCodeLGD());
                waterBodyRequest.setTehsilCodeLGDWaterBody(existingUniqueId.getTehsilCodeLGD());
                waterBodyRequest.setVillageCodeLGDWaterBody(existingUniqueId.getVillageCodeLGD());
                waterBodyRequest.setSerialNumberWaterBody(existingUniqueId.getSerialNumber());
                
            } else {
                uniqueIdentification.setRU(waterBodyRequest.getRuWaterBody());
                List<WaterbodyuniqueidentificationkeylistItem> identificationList = new ArrayList<>();
                identificationList.add(uniqueIdentification);
                waterBodyRequest.setWaterbodyuniqueidentificationkeylist(identificationList);
            }
            
            binding.identityDetail.edtRU.setText(waterBodyRequest.getRuWaterBody());
            // A non-empty in-use id marks the record "yes". An empty but non-null id marks it "no"
            // only when the not-in-use id is above 0. A null id leaves isWaterBodyUses untouched.
            if (waterBodyRequest.getWaterbodyInUseId() != null && !waterBodyRequest.getWaterbodyInUseId().isEmpty()) {

            waterBodyRequest.getWaterbodyInUseId();
            Log.d("UseId", waterBodyRequest.getWaterbodyInUseId());

                try {
                    // Each comma-separated number is used directly as a spinner position, not
                    // looked up by id, and position 0 is the "please select" entry added above.
                    // For example, "3,0,5" selects positions 3, 0 and 5 on the three use spinners.
                    // With fewer than three numbers the missing index throws, and the catch stops
                    // any further selections, so "2" sets only the first spinner.
                    List<String> finalSpList = Arrays.asList(waterBodyRequest.getWaterbodyInUseId().trim().split(","));

                    for (int i = 0; i < finalSpList.size(); i++) {

                        binding.specificInfo1.spWaterBodyUses.setSelection(Integer.parseInt(finalSpList.get(0)));
                        binding.specificInfo1.spWaterBodyUses2.setSelection(Integer.parseInt(finalSpList.get(1)));
                        binding.specificInfo1.spWaterBodyUses3.setSelection(Integer.parseInt(finalSpList.get(2)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                isWaterBodyUses = "yes";
                waterBodyRequest.setIsWaterBodyUses("yes");
            }
            else if(waterBodyRequest.getWaterbodyInUseId()!=null)
            {
                if(!(waterBodyRequest.getWaterbodyNotInUseId() <=0)) {

                    isWaterBodyUses = "no";
                    waterBodyRequest.setIsWaterBodyUses("no");
                }
            }

            try {
                // A null ward code is passed as "0", the code given to the leading "please select"
                // ward entry.
                binding.identityDetail.spWardNo.setSelection(getIndexByDistrictID(wardMasterResponseList1, waterBodyRequest.getWardCodeLGD() != null ? waterBodyRequest.getWardCodeLGD() : "0"), false);
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }

            try {
                String lat = CommonMethods.convertLatitude(waterBodyRequest.getLatitude());
                String lng = CommonMethods.convertLatitude(waterBodyRequest.getLongitude());
                binding.specificInfo1.tvlattitude.setText(lat);
                binding.specificInfo1.tvLongitude.setText(lng);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            binding.specificInfo1.tvWbKhasara.setText(waterBodyRequest.getKhastaPlotSurveyNumber());

            // The saved date is tried with FORMAT_DD_MM_YYYY first, then with FORMAT_YYYY_MM_DD.
            // If both fail, date stays null and is passed on as null for display.
            String inputStartDate = waterBodyRequest.getScheduleDate().trim();
            SimpleDateFormat inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            Date date = null;
            try {
                date = inputFormatter.parse(inputStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
                inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = inputFormatter.parse(inputStartDate);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
            String displayDate = DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy);
            binding.identityDetail.tvDate.setText(displayDate);

        } else {

            // A new record's schedule date is always today's date in yyyy-MM-dd form.
            waterBodyRequest.setScheduleDate(currentDate);
            binding.specificInfo1.tvWbKhasara.setText(waterBodyRequest.getKhastaPlotSurveyNumber());
            wbImagePath = waterBodyRequest.getWaterBodyImage();

            // Same two-format parse as in the update branch. The value here is always the
            // yyyy-MM-dd string set just above.
            String inputStartDate = waterBodyRequest.getScheduleDate().trim();
            SimpleDateFormat inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
            Date date = null;
            try {
                date = inputFormatter.parse(inputStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
                inputFormatter = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                try {
                    date = inputFormatter.parse(inputStartDate);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
            String displayDate = DateUtil.changeLocalDateFormat(date, DateUtil.FORMAT_1_MONDAY_yyyy);
            binding.identityDetail.tvDate.setText(displayDate);

            // Serial numbers continue from the static lastId, which starts at 0, so the first new
            // record gets 1. If lastId is 7, the new record gets 8. This must run before the
            // serial is copied into uniqueIdentification further down.
            waterBodyRequest.setSerialNumber(lastId + 1);

            try {
                String lat = CommonMethods.convertLatitude(waterBodyRequest.getLatitude());
                String lng = CommonMethods.convertLatitude(waterBodyRequest.getLongitude());
                binding.specificInfo1.tvlattitude.setText(lat);
                binding.specificInfo1.tvLongitude.setText(lng);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

           if(MiCensusVillageListAdapter.selectVillageItem!=null){

                // Village type "1" gives RU "R" and type "2" gives "U". Any other type leaves RU
                // unset.
                if(MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("1")){
                    uniqueIdentification.setRU("R");
                    waterBodyRequest.setRuWaterBody("R");
                }else if(MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("2")){
                    uniqueIdentification.setRU("U");
                    waterBodyRequest.setRuWaterBody("U");
                }

            }

            binding.identityDetail.edtRU.setText(waterBodyRequest.getRuWaterBody());
            uniqueIdentification.setStateCode(23);
            uniqueIdentification.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            try {
                uniqueIdentification.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                uniqueIdentification.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            // Reads the serial assigned above, so this line must stay after the lastId step.
            uniqueIdentification.setSerialNumber(waterBodyRequest.getSerialNumber());

            List<WaterbodyuniqueidentificationkeylistItem> list = new ArrayList<>();
            list.add(uniqueIdentification);
            waterBodyRequest.setWaterbodyuniqueidentificationkeylist(list);

            // Holds the same state, district, tehsil and village codes as uniqueIdentification,
            // but no serial number.
            uniqueIdentificationSW.setRU("R");
            uniqueIdentificationSW.setStateCode(23);
            uniqueIdentificationSW.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
            uniqueIdentificationSW.setTehsilCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode());
            uniqueIdentificationSW.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

            // Without registration details, createdBy and the role fields stay unset on a new
            // record.
            if (dtoRegistration != null) {
                String userName = dtoRegistration.getUsername();
                String mobile = dtoRegistration.getUsermobile();
                String createdBy = dtoRegistration.getUserId();
                String designation = dtoRegistration.getUsertype();

                waterBodyRequest.setCreatedBy(createdBy);

                // Roles are matched case-sensitively, unlike the type checks, which ignore case. A
                // role other than these two fills neither set of fields.
                if(MiCensusVillageList.roleName.equals("Investigator")) {

                    waterBodyRequest.setInvestigatorDesignation(designation);
                    waterBodyRequest.setInvestigatorMobileNumber(mobile);
                    waterBodyRequest.setInvestigatorSignature(".");
                    waterBodyRequest.setInvestigatorName(userName);
                    binding.layComment.edtInvestigatorMobileNo.setText(mobile);
                    binding.layComment.edtInvestigatorDesignation.setText(designation);
                    binding.layComment.edtInvestigatorName.setText(userName);

                } else if(MiCensusVillageList.roleName.equals("Supervisor")) {

                    waterBodyRequest.setSupervisorDesignation(designation);
                    waterBodyRequest.setSupervisorMobileNumber(mobile);
                    waterBodyRequest.setSupervisorName(userName);
                    waterBodyRequest.setSupervisorSignature(".");


                    binding.layComment.edtSupervisorMobileNo.setText(mobile);
                    binding.layComment.edtSupervisorDesignation.setText(designation);
                    binding.layComment.edtSupervisorName.setText(userName);
                    // A Supervisor opening a new record also gets a read-only form.
                    viewOnlyUI(true);
                }
            }
        }

    }
}
