package brivotia.revenue.app.micensus;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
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
 * Form screen for one water body record. Radio and spinner choices are mirrored into the fields
 * below, and those fields also drive which sections are visible.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    private ActivityMicensusJalNikayBinding binding;
    /**
     * Each of these is "y", "n" or null until its radio group is answered.
     */
    private String amountEncroachment, areaOfOccupi, irrigationScheme;
    private WardMasterResponse wardMaster;
    private String forRuralUrban = null;
    private BasinCode basinCode;
    private List<BasinCode> basinCodeList1;
    private BasinCode subbasinCode;
    private List<BasinCode> subbasinCodeList1;
    private WaterbodytypelistItem waterbodyType;
    private List<WaterbodytypelistItem> waterBodyTypeList1;
    private LocatedarealistItem locatedarea;
    private List<LocatedarealistItem> locatedAreaList1;
    private List<OwnershiplistItem> ownerShipList1;
    private OwnershiplistItem ownership;
    /**
     * These are three independent use slots that share one master list. Id 1 in any of them opens
     * the irrigation section.
     */
    private WaterbodyinuselistItem waterbodyinuse, waterbodyinuse2, waterbodyinuse3;
    private List<WaterbodyinuselistItem> waterbodyinuseList;
    private List<WaterbodynotinuselistItem> waterBodyNotInUseList1;
    private WaterbodynotinuselistItem waterbodynotinuse;
    private List<NaturewaterbodytypelistItem> naturewaterbodytypeList1;
    private NaturewaterbodytypelistItem naturewaterbodytype;
    private HumanwaterbodytypelistItem humanwaterbodytype;
    private List<HumanwaterbodytypelistItem> humanwaterbodytypeList1;
    private WaterstoragelistItem waterstorage;
    private List<WaterstoragelistItem> waterstorageList1;
    private StoragelistItem storagelist;
    private List<StoragelistItem> storageList1;
    private List<WardMasterResponse> wardMasterResponseList1;
    private boolean isUnderRenovationRepair = false;
    /**
     * 1 for village and 2 for city, matching the radio handler below. The default of 1 assumes
     * village.
     */
    private int typeId=1;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    /**
     * Both values are 0 until chosen. buildByWUAId then becomes 1, 2 or 3 for the yes, no and
     * not-known answers.
     */
    private int areaCoveredID, buildByWUAId = 0;
    /**
     * Either "yes" or "no". The same value is also written to waterBodyRequest when the answer
     * changes.
     */
    private String isWaterBodyUses;
    private String areaCovered;

    /**
     * Creates the empty master lists and wires every listener. The lists must be filled in step
     * with their spinner adapters before any selection arrives.
     */
    private void initView(){
        wardMasterResponseList1 = new ArrayList<>();
        basinCodeList1 = new ArrayList<>();
        subbasinCodeList1 = new ArrayList<>();
        waterBodyTypeList1 = new ArrayList<>();
        locatedAreaList1 = new ArrayList<>();
        ownerShipList1 = new ArrayList<>();
        waterbodyinuseList = new ArrayList<>();
        waterBodyNotInUseList1 = new ArrayList<>();
        naturewaterbodytypeList1 = new ArrayList<>();
        humanwaterbodytypeList1 = new ArrayList<>();
        waterstorageList1 = new ArrayList<>();
        storageList1 = new ArrayList<>();
        binding.layComment.llSignatureLay.setVisibility(View.GONE);
        binding.layComment.edtSupervisorComments.setVisibility(View.GONE);
        binding.layComment.llPhotoUploadLay.setVisibility(View.VISIBLE);
        // The radio group cannot be changed by the user, so the listener below runs only when a
        // button is checked from code. Until then typeId stays 1 and forRuralUrban stays null.
        binding.identityDetail.rgYojnaType.setEnabled(false);
        binding.identityDetail.rgYojnaType.setClickable(false);
        binding.identityDetail.rgYojnaType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_urban:
                    typeId = 2;
                    forRuralUrban = "city";
                    break;
                case R.id.rb_village:
                    typeId = 1;
                    forRuralUrban = "village";
                    break;
            }
        });
        // Answering "no" hides every renovation detail view. Answering "yes" shows them again,
        // subject to the use check below.
        binding.specificInfo3.rgWbUnderDevelopment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_under_development_y:
                    //yes
                    isUnderRenovationRepair = true;
                    binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                    binding.specificInfo3.tvYojana.setVisibility(View.VISIBLE);
                    binding.specificInfo3.edtWbSubbasinCode.setVisibility(View.VISIBLE);
                    binding.specificInfo3.layShow.setVisibility(View.VISIBLE);
                    // Only the first use slot is consulted here, not waterbodyinuse2 or
                    // waterbodyinuse3. layShowYes is hidden first and shown again only when that
                    // slot holds id 1.
                    if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1){
                        binding.specificInfo3.layShowYes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rb_wb_under_development_n:
                    //no
                    isUnderRenovationRepair = false;
                    binding.specificInfo3.tvYojana.setVisibility(View.GONE);
                    binding.specificInfo3.edtWbSubbasinCode.setVisibility(View.GONE);
                    binding.specificInfo3.layShow.setVisibility(View.GONE);
                    binding.specificInfo3.layShowYes.setVisibility(View.GONE);
                    break;
            }
        });
        // Only the "yes" answer shows the WUA detail layout. The other two answers hide it.
        binding.specificInfo3.rgWbWua.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_wua_y:
                    buildByWUAId = 1;
                    binding.specificInfo3.wuaLay.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wb_wua_n:
                    buildByWUAId = 2;
                    binding.specificInfo3.wuaLay.setVisibility(View.GONE);
                    break;
                case R.id.rb_wb_wua_no_known:
                    buildByWUAId = 3;
                    binding.specificInfo3.wuaLay.setVisibility(View.GONE);
                    break;
            }
        });

        binding.specificInfo3.rgWbIrrigationScheme.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_irrigation_scheme_y:
                    irrigationScheme = "y";
                    break;
                case R.id.rb_wb_irrigation_scheme_n:
                    irrigationScheme = "n";
                    break;
            }
        });
        binding.specificInfo3.rgWbWbAreaOf.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_area_of_y:
                    areaOfOccupi = "y";
                    binding.specificInfo3.amountEncroachmentTv.setVisibility(View.VISIBLE);
                    binding.specificInfo3.rgWbAmountEncroachment.setVisibility(View.VISIBLE);
                    break;
                // This unchecks only the "no" encroachment option. amountEncroachment keeps
                // whatever value it last had.
                case R.id.rbwb_area_of_n:
                    areaOfOccupi = "n";
                    binding.specificInfo3.amountEncroachmentTv.setVisibility(View.GONE);
                    binding.specificInfo3.rgWbAmountEncroachment.setVisibility(View.GONE);
                    binding.specificInfo3.rbWbAmountEncroachmentN.setChecked(false);
                    break;
            }
        });

        // The encroachment area input shows only after a "yes" here.
        binding.specificInfo3.rgWbAmountEncroachment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wb_amount_encroachment_y:
                    amountEncroachment = "y";
                    binding.specificInfo3.tvWbEncroachmentArea.setVisibility(View.VISIBLE);
                    binding.specificInfo3.edtWbEncroachmentArea.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wb_amount_encroachment_n:
                    amountEncroachment = "n";
                    binding.specificInfo3.tvWbEncroachmentArea.setVisibility(View.GONE);
                    binding.specificInfo3.edtWbEncroachmentArea.setVisibility(View.GONE);
                    break;
            }
        });
        binding.specificInfo1.rgWaterBodyUses.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_water_body_uses_y:
                    // The opposite answer's state is cleared and its spinners are reset to
                    // position 0. Spinner selection listeners can fire after this, so
                    // waterbodynotinuse may end up as the item at position 0 rather than null.
                    waterbodynotinuse = null;
                    isWaterBodyUses = "yes";
                    waterBodyRequest.setIsWaterBodyUses("yes");
                    binding.specificInfo1.llWaterBodyUses.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spReasonForNoUseWaterBody.setSelection(0);
                    binding.specificInfo1.llReasonForNoUseWaterBody.setVisibility(View.GONE);
                    break;
                case R.id.rb_water_body_uses_n:
                    waterbodyinuse = null;
                    isWaterBodyUses = "no";
                    waterBodyRequest.setIsWaterBodyUses("no");
                    binding.specificInfo1.llWaterBodyUses.setVisibility(View.GONE);
                    binding.specificInfo1.llReasonForNoUseWaterBody.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spWaterBodyUses.setSelection(0);
                    binding.specificInfo1.spWaterBodyUses2.setSelection(0);
                    binding.specificInfo1.spWaterBodyUses3.setSelection(0);
                    break;
            }
        });

        binding.identityDetail.spWardNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every spinner listener indexes its list by the adapter position. Each list must
                // hold the same items, in the same order, as the adapter bound to its spinner, or
                // get() throws IndexOutOfBoundsException.
                wardMaster = wardMasterResponseList1.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.specificInfo1.spBasinCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                basinCode = basinCodeList1.get(position);
                binding.specificInfo1.edtWbBasinSubbasinName.setText(basinCode.getmBasinCodeIdName());
                binding.specificInfo1.edtWbBasinCode.setText(basinCode.getmBasinCodeId() + "");
                // The previous sub-basin is dropped before rebuilding, so a child of the old basin
                // never stays selected under a new basin.
                subbasinCode = null;
                binding.specificInfo1.edtWbSubbasinCode.setText("0");
                // The sub-basin list is rebuilt with a placeholder whose id is 0 at index 0,
                // followed by the children of the chosen basin. For example, basin 5 with children
                // 51 and 52 gives [placeholder(0), 51, 52], so a child's position is its index
                // among children plus one.
                subbasinCodeList1.clear();
                BasinCode selectSubBasinCode = new BasinCode();
                selectSubBasinCode.setmBasinCodeIdName(getString(R.string.txt_please_select));
                selectSubBasinCode.setmBasinCodeId(0);
                subbasinCodeList1.add(selectSubBasinCode);
                // Sub-basins are the codes whose parent is the selected basin
                if (SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist() != null) {
                    List<BasinCode> basinCodeList = SurfaceWaterSchemeActivity.serfaceWaterResponse.getmBasinCodelist();
                    for (int i = 0; i < basinCodeList.size(); i++) {
                        if (basinCodeList.get(i).getmBasinParentCodeId() == basinCode.getmBasinCodeId()) {
                            subbasinCodeList1.add(basinCodeList.get(i));
                        }
                    }
                }
                // A fresh adapter over the same list replaces the old one, so the spinner reflects
                // the rebuilt contents.
                ArrayAdapter adapterSubBasinCode = new ArrayAdapter<>(AddWaterBodySchemeActivity.this, android.R.layout.simple_spinner_item, subbasinCodeList1);
                adapterSubBasinCode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.specificInfo1.spSubbasinCode.setAdapter(adapterSubBasinCode);
                // This restores the sub-basin already stored in waterBodyRequest after the adapter
                // is replaced. The loop does not break, so the last matching id wins. A stored
                // code of 0 matches the placeholder.
                List<BasinCode> basinCodeList = MiCesnsusBindingAdapter.retrieveAllItems(binding.specificInfo1.spSubbasinCode);
                for (int i = 0; i < basinCodeList.size(); i++) {
                    if(basinCodeList.get(i).getmBasinCodeId() == waterBodyRequest.getSubBesinCode()) {
                        binding.specificInfo1.spSubbasinCode.setSelection(i,true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.specificInfo1.spSubbasinCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // subbasinCode at position 0 is the placeholder, so the code field shows "0" until
                // a real sub-basin is picked.
                subbasinCode = subbasinCodeList1.get(position);
                binding.specificInfo1.edtWbSubbasinCode.setText(String.valueOf(subbasinCode.getmBasinCodeId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.specificInfo1.spWellType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyType = waterBodyTypeList1.get(position);
                // The free-text nature field shows only when the type name equals this literal,
                // ignoring case. If the name in the master list differs, the field stays hidden.
                if (waterbodyType.getWaterbodyTypeName().equalsIgnoreCase("अन्य")) {
                    binding.specificInfo1.tvWaterBodyStorageNature.setVisibility(View.VISIBLE);
                    binding.specificInfo1.edtWaterBodyStorageNature.setVisibility(View.VISIBLE);
                } else {
                    binding.specificInfo1.tvWaterBodyStorageNature.setVisibility(View.GONE);
                    binding.specificInfo1.edtWaterBodyStorageNature.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.specificInfo1.spWaterBodyArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locatedarea = locatedAreaList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.specificInfo1.spWaterBodySwamitwa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ownership = ownerShipList1.get(position);
                binding.specificInfo3.wuaLay1.setVisibility(View.VISIBLE);
                // wuaLay1 is shown for every ownership except id 6.
                if(ownership.getOwnershipId() == 6) {
                    binding.specificInfo3.wuaLay1.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.specificInfo1.spWaterBodyUses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                // The irrigation section shows while any of the three use slots holds id 1. All
                // three listeners recompute this from every slot, so changing one slot does not
                // hide the section while another still holds 1. && binds tighter than ||, so each
                // null check stays paired with its own id test.
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.specificInfo1.spWaterBodyUses2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse2 = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.specificInfo1.spWaterBodyUses3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodyinuse3 = waterbodyinuseList.get(position);
                binding.specificInfo1.llIfIrrigation.setVisibility(View.GONE);
                if (waterbodyinuse != null && waterbodyinuse.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse2 != null && waterbodyinuse2.getWaterbodyInUseId() == 1 ||
                        waterbodyinuse3 != null && waterbodyinuse3.getWaterbodyInUseId() == 1) {
                    binding.specificInfo1.llIfIrrigation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.specificInfo1.spReasonForNoUseWaterBody.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterbodynotinuse = waterBodyNotInUseList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.specificInfo1.spWaterBodyNatureType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                naturewaterbodytype = naturewaterbodytypeList1.get(position);
                // Nature type id 2 reveals the man-made type spinner and the construction year
                // label. Every other id hides them, but humanwaterbodytype keeps its last
                // selection.
                if (naturewaterbodytype.getNatureWaterbodyTypeId() == 2) {
                    binding.specificInfo1.tvManMadeType.setVisibility(View.VISIBLE);
                    binding.specificInfo1.spManMadeType.setVisibility(View.VISIBLE);
                    binding.specificInfo3.constuctionYearTv.setVisibility(View.VISIBLE);
                } else {
                    binding.specificInfo1.tvManMadeType.setVisibility(View.GONE);
                    binding.specificInfo1.spManMadeType.setVisibility(View.GONE);
                    binding.specificInfo3.constuctionYearTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.specificInfo1.spManMadeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                humanwaterbodytype = humanwaterbodytypeList1.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.specificInfo3.spSwFilledStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                waterstorage = waterstorageList1.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.specificInfo3.spWbStorageCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                storagelist = storageList1.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Read once and captured by the listener, so the array is not re-read on every selection.
        final String[] coveredArray = getResources().getStringArray(R.array.water_body_area_covered_array);

        binding.specificInfo3.spWbAreaCovered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                areaCovered = coveredArray[i];
                // areaCoveredID is 1-based: position 0 gives 1 and position 2 gives 3.
                // coveredArray must list the same entries, in the same order, as the spinner.
                areaCoveredID = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Finds the selected village by LG code, ignoring case, and stores its index in a static
        // field. Without a break the last match wins. If nothing matches, villageItemPosition
        // keeps its previous value.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); ++i) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }
}
