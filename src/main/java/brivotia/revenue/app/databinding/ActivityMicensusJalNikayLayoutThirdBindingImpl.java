/*
 * Copies one WaterBodyRequest into the views of a water-body census form page: numbers go into
 * edit texts, yes/no and three-way choices into radio buttons, three ids into spinners, and two
 * values decide whether some views are shown. The constructor collects the inflated layout's views
 * into a 47-slot array, hands them to the parent type and marks everything dirty. setModel or
 * setVariable stores the model and sets a dirty bit, and the rebind that follows runs
 * executeBindings. executeBindings snapshots and clears those bits under the instance lock, then
 * reads the model once and writes every view. No property of the model is observed, and this class
 * sets no listeners that copy view input back into the model.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import brivotia.revenue.app.R;

/**
 * Holds the binding state for one inflated instance of the layout; the view fields and mModel come
 * from the parent type, and this class fills them and keeps the views in step with the model.
 */
public class ActivityMicensusJalNikayLayoutThirdBindingImpl extends ActivityMicensusJalNikayLayoutThirdBinding {

    /**
     * Null because the layout has no included layouts that need their own binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no bound expression, so they
     * still get a field on the binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 36 to 46 come after the expression-bound views in slots 0 to 35; mapBindings
        // writes each listed view into the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_wb_under_development, 36);
        sViewsWithIds.put(R.id.tvYojana, 37);
        sViewsWithIds.put(R.id.layShow, 38);
        sViewsWithIds.put(R.id.layShowYes, 39);
        sViewsWithIds.put(R.id.wuaLay1, 40);
        sViewsWithIds.put(R.id.rg_wb_wua, 41);
        sViewsWithIds.put(R.id.wuaLay, 42);
        sViewsWithIds.put(R.id.rg_wb_irrigation_scheme, 43);
        sViewsWithIds.put(R.id.rg_wb_wb_area_of, 44);
        sViewsWithIds.put(R.id.amount_encroachmentTv, 45);
        sViewsWithIds.put(R.id.rg_wb_amount_encroachment, 46);
    }

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full invalidation; starting at -1
     * sets every bit, so hasPendingBindings is already true before the constructor's invalidateAll
     * runs. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflation; walks the root once to find every bound view before delegating to
     * the private constructor.
     */
    public ActivityMicensusJalNikayLayoutThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 47 must stay one above the highest slot used, 46, or a view mapped to
        // a higher slot would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and turns slots into typed fields.
     */
    private ActivityMicensusJalNikayLayoutThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says no observable fields are tracked, which matches onFieldChange always
        // returning false. The casts follow the order of the parent constructor's parameters, so a
        // layout change that puts a different view type in a slot fails here with a
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.RadioGroup) bindings[43]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioGroup) bindings[44]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            );
        // Clears the tag each bound view carried for mapBindings to find it, now that the view is
        // held in a field; views mapped by id only are left as they are.
        this.constuctionYearTv.setTag(null);
        this.edtWaterBodyBuildCost.setTag(null);
        this.edtWaterBodyBuildYear.setTag(null);
        this.edtWbAreaSpread.setTag(null);
        this.edtWbBenefitedPersonCount.setTag(null);
        this.edtWbEncroachmentArea.setTag(null);
        this.edtWbEstimatedCost.setTag(null);
        this.edtWbFullIrrigationPotential.setTag(null);
        this.edtWbIrrigationPotential.setTag(null);
        this.edtWbMaximumDepth.setTag(null);
        this.edtWbNumberCityBenefited.setTag(null);
        this.edtWbNumberVillageBenefited.setTag(null);
        this.edtWbRenoCost.setTag(null);
        this.edtWbRenoYear.setTag(null);
        this.edtWbSchemeEnrollYear.setTag(null);
        this.edtWbSubbasinCode.setTag(null);
        this.edtWbTargetYear.setTag(null);
        this.edtWbWaterUseOrganizations.setTag(null);
        this.edtoriginal.setTag(null);
        this.edtpresent.setTag(null);
        this.layOutThird.setTag(null);
        this.rbWbAmountEncroachmentN.setTag(null);
        this.rbWbAmountEncroachmentY.setTag(null);
        this.rbWbAreaOfY.setTag(null);
        this.rbWbIrrigationSchemeN.setTag(null);
        this.rbWbIrrigationSchemeY.setTag(null);
        this.rbWbUnderDevelopmentN.setTag(null);
        this.rbWbUnderDevelopmentY.setTag(null);
        this.rbWbWuaN.setTag(null);
        this.rbWbWuaNoKnown.setTag(null);
        this.rbWbWuaY.setTag(null);
        this.rbwbAreaOfN.setTag(null);
        this.spSwFilledStorage.setTag(null);
        this.spWbAreaCovered.setTag(null);
        this.spWbStorageCondition.setTag(null);
        this.tvWbEncroachmentArea.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Forces a first pass that writes every view even if setModel is never called; a null
        // model then leaves all fields empty and the optional views hidden.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a pass; this is also the way to show changes made
     * inside the current model, since those are not observed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bit 0x1, but 0x2 alone passes every 0x3
                // check in executeBindings, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // pass are merged into one.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed; executeBindings clears the flags at its start, so this
     * is false from then until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows variable ids; returns whether the id belonged to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this layout declares, and it routes to setModel; any other id
        // leaves the binding untouched and returns false.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.WaterBodyRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound request and schedules a rebind; null is accepted and binds as zeros and
     * false.
     */
    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.WaterBodyRequest Model) {
        // There is no equality check, so passing the same request again still causes a full pass
        // that rereads every getter.
        this.mModel = Model;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a model set during a pass adds a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 as setVariable, so observers of this binding hear that the model
        // changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Always false because no field of the model is registered for observation; edits made through
     * the model's own setters reach the views only after setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Turns the current model into view state. Each zero check picks one of a pair of local bits,
     * only the non-zero bit lets a value become text, and all views are written only when bit 0x1
     * or 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the pass sets new bits for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a model swapped in by another thread mid-pass cannot mix values
        // from two requests.
        brivotia.revenue.app.micensus.dto.WaterBodyRequest model = mModel;
        // These defaults are what a null model binds: zeros give empty fields, false selects each
        // 'no' button, and zero type and WUA ids leave the optional label hidden and the three WUA
        // buttons unchecked.
        int modelBenefitedCity = 0;
        int modelStorageId = 0;
        int modelWaterStorageId = 0;
        int modelNumberofpeopledirectlybenefited = 0;
        java.lang.String modelSchemeName = null;
        double modelWaterbodyStorageCapacityOriginal = 0.0;
        int modelCompletionTargetYear = 0;
        int modelBenefitedVillage = 0;
        int modelCoveredAreaByWUA = 0;
        int modelConstructionYear = 0;
        double modelIrrigationCapacity = 0.0;
        int modelTotalNumberofWaterUseOrganizations = 0;
        double modelDispersalArea = 0.0;
        double modelRepairOriginalCost = 0.0;
        double modelWaterbodyMaximumDepth = 0.0;
        int modelNatureWaterbodyTypeId = 0;
        boolean modelDistrictStateIrrigationScheme = false;
        int modelYearofJoiningUnderScheme = 0;
        int modelEstimatedPercentageEncroachmentArea = 0;
        int modelRenovationRepairYear = 0;
        boolean modelAnyAreaEncroached = false;
        double modelOriginalCost = 0.0;
        boolean modelEncroachmentEstimated = false;
        double modelEstimatedCost = 0.0;
        int modelBuildByWUAId = 0;
        double modelRevivalIrrigationTarget = 0.0;
        boolean modelIsUnderRenovationRepair = false;
        double modelWaterbodyStorageCapacityCurrent = 0.0;

        boolean benefitedCityZero = false;
        boolean numberofpeopledirectlybenefitedZero = false;
        boolean waterbodyStorageCapacityOriginalZero = false;
        boolean completionTargetYearZero = false;
        boolean benefitedVillageZero = false;
        boolean constructionYearZero = false;
        boolean irrigationCapacityZero = false;
        boolean totalNumberofWaterUseOrganizationsZero = false;
        boolean dispersalAreaZero = false;
        boolean repairOriginalCostZero = false;
        boolean waterbodyMaximumDepthZero = false;
        boolean natureWaterbodyTypeIdTwo = false;
        boolean yearofJoiningUnderSchemeZero = false;
        boolean estimatedPercentageEncroachmentAreaZero = false;
        boolean renovationRepairYearZero = false;
        boolean originalCostZero = false;
        boolean estimatedCostZero = false;
        boolean revivalIrrigationTargetZero = false;
        boolean waterbodyStorageCapacityCurrentZero = false;

        boolean notDistrictStateIrrigationScheme = false;
        boolean notAnyAreaEncroached = false;
        boolean notEncroachmentEstimated = false;
        boolean notUnderRenovationRepair = false;
        boolean buildByWUAYes = false;
        boolean buildByWUANo = false;
        boolean buildByWUANotKnown = false;
        int storageConditionPosition = 0;
        int encroachmentVisibility = 0;
        int constructionYearVisibility = 0;

        // Either bit 0x1 (model replaced) or 0x2 (full invalidate) is enough to reread the model;
        // otherwise the locals keep their defaults and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model no getter is called and every value keeps its default from
                // above.
                if (model != null) {
                    modelBenefitedCity = model.getBenefitedCity();
                    modelStorageId = model.getStorageId();
                    modelWaterStorageId = model.getWaterStorageId();
                    modelNumberofpeopledirectlybenefited = model.getNumberofpeopledirectlybenefited();
                    modelSchemeName = model.getSchemeName();
                    modelWaterbodyStorageCapacityOriginal = model.getWaterbodyStorageCapacityOriginal();
                    modelCompletionTargetYear = model.getCompletionTargetYear();
                    modelBenefitedVillage = model.getBenefitedVillage();
                    modelCoveredAreaByWUA = model.getCoveredAreaByWUA();
                    modelConstructionYear = model.getConstructionYear();
                    modelIrrigationCapacity = model.getIrrigationCapacity();
                    modelTotalNumberofWaterUseOrganizations = model.getTotalNumberofWaterUseOrganizations();
                    modelDispersalArea = model.getDispersalArea();
                    modelRepairOriginalCost = model.getRepairOriginalCost();
                    modelWaterbodyMaximumDepth = model.getWaterbodyMaximumDepth();
                    modelNatureWaterbodyTypeId = model.getNatureWaterbodyTypeId();
                    modelDistrictStateIrrigationScheme = model.isDistrictStateIrrigationScheme();
                    modelYearofJoiningUnderScheme = model.getYearofJoiningUnderScheme();
                    modelEstimatedPercentageEncroachmentArea = model.getEstimatedPercentageEncroachmentArea();
                    modelRenovationRepairYear = model.getRenovationRepairYear();
                    modelAnyAreaEncroached = model.isAnyAreaEncroached();
                    modelOriginalCost = model.getOriginalCost();
                    modelEncroachmentEstimated = model.isEncroachmentEstimated();
                    modelEstimatedCost = model.getEstimatedCost();
                    modelBuildByWUAId = model.getBuildByWUAId();
                    modelRevivalIrrigationTarget = model.getRevivalIrrigationTarget();
                    modelIsUnderRenovationRepair = model.isIsUnderRenovationRepair();
                    modelWaterbodyStorageCapacityCurrent = model.getWaterbodyStorageCapacityCurrent();
                }
                // Records which way the encroachment-estimated value went in the local flags only;
                // nothing below reads these two bits.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelEncroachmentEstimated) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // Every zero test below feeds two places: the bit pair that decides whether text
                // is built from the value, and the later step that blanks the field.
                benefitedCityZero = modelBenefitedCity == 0;
                // spinner positions are the stored ids shifted by one
                storageConditionPosition = modelStorageId + 1;
                // Shifted in place, so the storage spinner receives the stored id plus one, for
                // example 0 becomes 1; the covered-area id is passed to its spinner unshifted.
                modelWaterStorageId++;
                numberofpeopledirectlybenefitedZero = modelNumberofpeopledirectlybenefited == 0;
                waterbodyStorageCapacityOriginalZero = modelWaterbodyStorageCapacityOriginal == 0.0;
                completionTargetYearZero = modelCompletionTargetYear == 0;
                benefitedVillageZero = modelBenefitedVillage == 0;
                constructionYearZero = modelConstructionYear == 0;
                irrigationCapacityZero = modelIrrigationCapacity == 0.0;
                totalNumberofWaterUseOrganizationsZero = modelTotalNumberofWaterUseOrganizations == 0;
                dispersalAreaZero = modelDispersalArea == 0.0;
                repairOriginalCostZero = modelRepairOriginalCost == 0.0;
                waterbodyMaximumDepthZero = modelWaterbodyMaximumDepth == 0.0;
                // Only a nature type id of exactly 2 shows the construction-year view; any other
                // value, including 0 from a null model, hides it.
                natureWaterbodyTypeIdTwo = modelNatureWaterbodyTypeId == 2;
                notDistrictStateIrrigationScheme = !modelDistrictStateIrrigationScheme;
                yearofJoiningUnderSchemeZero = modelYearofJoiningUnderScheme == 0;
                estimatedPercentageEncroachmentAreaZero = modelEstimatedPercentageEncroachmentArea == 0;
                renovationRepairYearZero = modelRenovationRepairYear == 0;
                notAnyAreaEncroached = !modelAnyAreaEncroached;
                originalCostZero = modelOriginalCost == 0.0;
                notEncroachmentEstimated = !modelEncroachmentEstimated;
                // One value drives both the encroachment edit text and its label, so they always
                // show or hide together.
                encroachmentVisibility = modelEncroachmentEstimated ? View.VISIBLE : View.GONE;
                estimatedCostZero = modelEstimatedCost == 0.0;
                // Ids 1, 2 and 3 check the yes, no and not-known buttons; any other id, for
                // example 0 or 4, leaves all three unchecked.
                buildByWUAYes = modelBuildByWUAId == 1;
                buildByWUANotKnown = modelBuildByWUAId == 3;
                buildByWUANo = modelBuildByWUAId == 2;
                revivalIrrigationTargetZero = modelRevivalIrrigationTarget == 0.0;
                notUnderRenovationRepair = !modelIsUnderRenovationRepair;
                waterbodyStorageCapacityCurrentZero = modelWaterbodyStorageCapacityCurrent == 0.0;

                // Each block sets one bit of a pair, the higher bit for zero and the lower for
                // non-zero. Pairs run from 0x4 up to 0x20000000000, so a new field needs a pair of
                // bits not yet taken, all still inside 64 bits.
                if((dirtyFlags & 0x3L) != 0) {
                    if(benefitedCityZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(numberofpeopledirectlybenefitedZero) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(waterbodyStorageCapacityOriginalZero) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(completionTargetYearZero) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(benefitedVillageZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(constructionYearZero) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(irrigationCapacityZero) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(totalNumberofWaterUseOrganizationsZero) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dispersalAreaZero) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(repairOriginalCostZero) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(waterbodyMaximumDepthZero) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(natureWaterbodyTypeIdTwo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(yearofJoiningUnderSchemeZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(estimatedPercentageEncroachmentAreaZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(renovationRepairYearZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(originalCostZero) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(estimatedCostZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(revivalIrrigationTargetZero) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(waterbodyStorageCapacityCurrentZero) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Computed inside the dirty branch, so it stays GONE whenever the model is not
                // reread.
                constructionYearVisibility = natureWaterbodyTypeIdTwo ? View.VISIBLE : View.GONE;
        }
        // Text is built only when the non-zero bit is set, so a depth of 3.5 becomes "3.5" and a
        // whole double such as 12.0 keeps its ".0". A zero leaves null here, which is replaced by
        // an empty string below; outside the dirty branch every value stays null but is never
        // written to a view.
        java.lang.String completionTargetYearText = (dirtyFlags & 0x1000L) != 0 ? "" + modelCompletionTargetYear : null;
        java.lang.String waterbodyMaximumDepthText = (dirtyFlags & 0x10000000000L) != 0 ? "" + modelWaterbodyMaximumDepth : null;
        java.lang.String estimatedCostText = (dirtyFlags & 0x100000L) != 0 ? "" + modelEstimatedCost : null;
        java.lang.String irrigationCapacityText = (dirtyFlags & 0x10000000L) != 0 ? "" + modelIrrigationCapacity : null;
        java.lang.String revivalIrrigationTargetText = (dirtyFlags & 0x4000000000L) != 0 ? "" + modelRevivalIrrigationTarget : null;
        java.lang.String originalCostText = (dirtyFlags & 0x100000000L) != 0 ? "" + modelOriginalCost : null;
        java.lang.String yearofJoiningUnderSchemeText = (dirtyFlags & 0x100L) != 0 ? "" + modelYearofJoiningUnderScheme : null;
        java.lang.String benefitedCityText = (dirtyFlags & 0x10000L) != 0 ? "" + modelBenefitedCity : null;
        java.lang.String dispersalAreaText = (dirtyFlags & 0x1000000000L) != 0 ? "" + modelDispersalArea : null;
        java.lang.String numberofpeopledirectlybenefitedText = (dirtyFlags & 0x400000000L) != 0 ? "" + modelNumberofpeopledirectlybenefited : null;
        java.lang.String waterbodyStorageCapacityOriginalText = (dirtyFlags & 0x4000L) != 0 ? "" + modelWaterbodyStorageCapacityOriginal : null;
        java.lang.String benefitedVillageText = (dirtyFlags & 0x10L) != 0 ? "" + modelBenefitedVillage : null;
        java.lang.String waterbodyStorageCapacityCurrentText = (dirtyFlags & 0x40000L) != 0 ? "" + modelWaterbodyStorageCapacityCurrent : null;
        java.lang.String renovationRepairYearText = (dirtyFlags & 0x40L) != 0 ? "" + modelRenovationRepairYear : null;
        java.lang.String repairOriginalCostText = (dirtyFlags & 0x4000000L) != 0 ? "" + modelRepairOriginalCost : null;
        java.lang.String estimatedPercentageEncroachmentAreaText = (dirtyFlags & 0x4L) != 0 ? "" + modelEstimatedPercentageEncroachmentArea : null;
        java.lang.String totalNumberofWaterUseOrganizationsText = (dirtyFlags & 0x40000000L) != 0 ? "" + modelTotalNumberofWaterUseOrganizations : null;
        java.lang.String constructionYearText = (dirtyFlags & 0x400000L) != 0 ? "" + modelConstructionYear : null;

        // The same two bits gate the view writes, so a pass with neither bit set changes nothing
        // on screen.
        if ((dirtyFlags & 0x3L) != 0) {
            // zero values are shown as empty fields
            if (estimatedPercentageEncroachmentAreaZero) {
                estimatedPercentageEncroachmentAreaText = "";
            }
            if (benefitedVillageZero) {
                benefitedVillageText = "";
            }
            if (renovationRepairYearZero) {
                renovationRepairYearText = "";
            }
            if (yearofJoiningUnderSchemeZero) {
                yearofJoiningUnderSchemeText = "";
            }
            if (completionTargetYearZero) {
                completionTargetYearText = "";
            }
            if (waterbodyStorageCapacityOriginalZero) {
                waterbodyStorageCapacityOriginalText = "";
            }
            if (benefitedCityZero) {
                benefitedCityText = "";
            }
            if (waterbodyStorageCapacityCurrentZero) {
                waterbodyStorageCapacityCurrentText = "";
            }
            if (estimatedCostZero) {
                estimatedCostText = "";
            }
            if (constructionYearZero) {
                constructionYearText = "";
            }
            if (repairOriginalCostZero) {
                repairOriginalCostText = "";
            }
            if (irrigationCapacityZero) {
                irrigationCapacityText = "";
            }
            if (totalNumberofWaterUseOrganizationsZero) {
                totalNumberofWaterUseOrganizationsText = "";
            }
            if (originalCostZero) {
                originalCostText = "";
            }
            if (numberofpeopledirectlybenefitedZero) {
                numberofpeopledirectlybenefitedText = "";
            }
            if (dispersalAreaZero) {
                dispersalAreaText = "";
            }
            if (revivalIrrigationTargetZero) {
                revivalIrrigationTargetText = "";
            }
            if (waterbodyMaximumDepthZero) {
                waterbodyMaximumDepthText = "";
            }

            // The construction-year view is shown or hidden here, but no text is written to it.
            this.constuctionYearTv.setVisibility(constructionYearVisibility);
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // rebinding does not disturb a field the user is typing in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWaterBodyBuildCost, originalCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWaterBodyBuildYear, constructionYearText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbAreaSpread, dispersalAreaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbBenefitedPersonCount, numberofpeopledirectlybenefitedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbEncroachmentArea, estimatedPercentageEncroachmentAreaText);
            this.edtWbEncroachmentArea.setVisibility(encroachmentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbEstimatedCost, estimatedCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbFullIrrigationPotential, revivalIrrigationTargetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbIrrigationPotential, irrigationCapacityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbMaximumDepth, waterbodyMaximumDepthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbNumberCityBenefited, benefitedCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbNumberVillageBenefited, benefitedVillageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbRenoCost, repairOriginalCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbRenoYear, renovationRepairYearText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbSchemeEnrollYear, yearofJoiningUnderSchemeText);
            // The scheme name is the only text passed straight from the model with no zero or
            // empty check, so a null name reaches setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbSubbasinCode, modelSchemeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbTargetYear, completionTargetYearText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWbWaterUseOrganizations, totalNumberofWaterUseOrganizationsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtoriginal, waterbodyStorageCapacityOriginalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtpresent, waterbodyStorageCapacityCurrentText);
            // Each yes/no pair gets opposite values from one boolean, so exactly one button of
            // each pair is checked; with a null model every 'no' button is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbAmountEncroachmentN, notEncroachmentEstimated);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbAmountEncroachmentY, modelEncroachmentEstimated);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbAreaOfY, modelAnyAreaEncroached);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbIrrigationSchemeN, notDistrictStateIrrigationScheme);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbIrrigationSchemeY, modelDistrictStateIrrigationScheme);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbUnderDevelopmentN, notUnderRenovationRepair);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbUnderDevelopmentY, modelIsUnderRenovationRepair);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbWuaN, buildByWUANo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbWuaNoKnown, buildByWUANotKnown);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWbWuaY, buildByWUAYes);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbwbAreaOfN, notAnyAreaEncroached);
            // The three spinners take ids rather than positions: the storage value is already
            // shifted by one, the condition value is its id plus one, and the covered-area value
            // is the raw id.
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.bindSpinnerDataWBStorage(this.spSwFilledStorage, modelWaterStorageId);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.bindSpinnerDataWBAC(this.spWbAreaCovered, modelCoveredAreaByWUA);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.bindSpinnerDataWBStorageCondition(this.spWbStorageCondition, storageConditionPosition);
            // Shares the visibility computed for the encroachment edit text, so with a null model
            // both are GONE.
            this.tvWbEncroachmentArea.setVisibility(encroachmentVisibility);
        }
    }
}
