/*
 * Binds a SurfaceWaterRequest and eight option lists to the views of a survey form section.
 * Numeric model values go into EditTexts, a yes/no flag goes into two radio buttons, and each list
 * goes into one spinner together with the model's selected id through
 * MiCesnsusSurfaceWaterBindingAdapter. Each setter stores its value, sets one dirty bit and asks
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. Data flows one way, from the model to the views: nothing here copies view
 * edits back into the model.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter;

/**
 * The views and the m-prefixed variable fields are not declared here, so they come from
 * SurfaceWaterThirdBinding. This class fills those fields from the inflated layout and pushes
 * values into them.
 */
public class SurfaceWaterThirdBindingImpl extends SurfaceWaterThirdBinding {

    /**
     * Null because there are no included sub-layouts for mapBindings to set up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views reached by id, rather than by a layout tag, the binding slots 21 to 29.
     * mapBindings uses this table to place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yearNotUseTvlabel, 21);
        sViewsWithIds.put(R.id.reason_not_in_use_schemeTvlabel, 22);
        sViewsWithIds.put(R.id.reason_permanent_not_in_use_schemeTvlabel, 23);
        sViewsWithIds.put(R.id.liftingDeviceTypeLay, 24);
        sViewsWithIds.put(R.id.lay_human_animal_driven, 25);
        sViewsWithIds.put(R.id.lay_pumpday, 26);
        sViewsWithIds.put(R.id.lay_pumphour, 27);
        sViewsWithIds.put(R.id.rg_yes_no, 28);
        sViewsWithIds.put(R.id.layForScheme_is_like_project, 29);
    }

    /**
     * Builds the view array by walking root, then passes it to the private constructor. The size
     * 30 is one more than the highest slot index used, 29, so every index in the casts below is in
     * range.
     */
    public SurfaceWaterThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor takes them. The 0
     * is the count of observed local fields, which is why onFieldChange never has anything to
     * react to. A slot holding a view of another type throws ClassCastException here, at inflation
     * time.
     */
    private SurfaceWaterThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag on each tagged view now that mapBindings has found it and stored it in
        // its slot.
        this.edtKharifSeasonDay.setTag(null);
        this.edtKharifSeasonHour.setTag(null);
        this.edtNameOfCommandArea.setTag(null);
        this.edtOtherCropDay.setTag(null);
        this.edtOtherCropHour.setTag(null);
        this.edtRabiSeasonDay.setTag(null);
        this.edtRabiSeasonHour.setTag(null);
        this.edtSchemeNotInUseYears.setTag(null);
        this.edtTotalPower.setTag(null);
        this.edtYearlyCropDay.setTag(null);
        this.edtYearlyCropHour.setTag(null);
        this.layOutThird.setTag(null);
        this.rbNo.setTag(null);
        this.rbYes.setTag(null);
        this.spCurrentSchemeStatus.setTag(null);
        this.spLiftingDevice.setTag(null);
        this.spReasonNotInUseScheme.setTag(null);
        this.spSchemePermanentNotInUseReason.setTag(null);
        this.spSchemeReasonInCommandArea.setTag(null);
        this.spUpgradePlantsType.setTag(null);
        this.spWaterDistributionMethod.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first pass to bind every view, because no setter has run yet. The all-ones
        // start value of mDirtyFlags is replaced here by the single full-invalidation bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending variable bits are dropped. Bit 0x100 alone is enough
     * because every mask tested in executeBindings includes it. A pass is then scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example after setModel until executeBindings
     * clears the field. It reads under the same lock the setters use.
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
     * Routes a variable id to its typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged. An unknown id sets nothing and returns false, so the caller can tell
     * this layout lacks that variable. A List cast checks only that the value is a List, so wrong
     * element types pass and fail only when an item is used. A non-List value, or a
     * non-SurfaceWaterRequest model, throws ClassCastException. Null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setUpgradePlantsTypelist((java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem>) variable);
        }
        else if (9 == variableId) {
            setPermanentlyNotUseList((java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem>) variable);
        }
        else if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.SurfaceWaterRequest) variable);
        }
        else if (18 == variableId) {
            setTemporarilyNotUseList((java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem>) variable);
        }
        else if (3 == variableId) {
            setEnergysourcelist((java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem>) variable);
        }
        else if (6 == variableId) {
            setMethodusedList((java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem>) variable);
        }
        else if (10 == variableId) {
            setPlanningcommandarealist((java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem>) variable);
        }
        else if (12 == variableId) {
            setSchemestatusList((java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the reference, set its own bit under the lock,
     * notify listeners of the property id, then request a rebind. This list's bit 0x1 appears only
     * in mask 0x105, so changing it alone rebinds just spLiftingDevice.
     */
    @Override
    public void setUpgradePlantsTypelist(java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> UpgradePlantsTypelist) {
        // The field write happens before the lock is taken. The bit set inside the lock is what
        // executeBindings checks to notice the change.
        this.mUpgradePlantsTypelist = UpgradePlantsTypelist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 20 is the same id setVariable routes to this method.
        notifyPropertyChanged(20);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // are served by one pass that covers all their bits.
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x106, which drives spSchemePermanentNotInUseReason.
     */
    @Override
    public void setPermanentlyNotUseList(java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> PermanentlyNotUseList) {
        this.mPermanentlyNotUseList = PermanentlyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of every mask tested in executeBindings. A new model therefore refreshes all
     * text fields, both radio buttons and all seven spinners.
     */
    @Override
    public void setModel(brivotia.revenue.app.micensus.dto.SurfaceWaterRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x10c, so this list alone rebinds spReasonNotInUseScheme and
     * nothing else.
     */
    @Override
    public void setTemporarilyNotUseList(java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> TemporarilyNotUseList) {
        this.mTemporarilyNotUseList = TemporarilyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x114, which drives spUpgradePlantsType.
     */
    @Override
    public void setEnergysourcelist(java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> Energysourcelist) {
        this.mEnergysourcelist = Energysourcelist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in mask 0x124, which drives spWaterDistributionMethod.
     */
    @Override
    public void setMethodusedList(java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> MethodusedList) {
        this.mMethodusedList = MethodusedList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in mask 0x144, which drives spSchemeReasonInCommandArea.
     */
    @Override
    public void setPlanningcommandarealist(java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> Planningcommandarealist) {
        this.mPlanningcommandarealist = Planningcommandarealist;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in mask 0x184, which drives spCurrentSchemeStatus.
     */
    @Override
    public void setSchemestatusList(java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> SchemestatusList) {
        this.mSchemestatusList = SchemestatusList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Always false, since no local fields are observed. Changes made inside the model after
     * setModel reach the views only when setModel or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass: copy and clear the dirty bits, read the variables into locals, and
     * derive display values from the model only when the model or full bit is set. It then updates
     * each view group whose mask overlaps the copied bits. Worked case: after only
     * setSchemestatusList the copy is 0x80. That matches the outer 0x1ff and 0x184 but not the
     * inner 0x104, so just spCurrentSchemeStatus is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter running during this pass
        // leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable field once into a local, so the whole pass works on one fixed set of
        // references even if a setter replaces a field meanwhile.
        java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> UpgradePlantsTypelist = mUpgradePlantsTypelist;
        java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> PermanentlyNotUseList = mPermanentlyNotUseList;
        brivotia.revenue.app.micensus.dto.SurfaceWaterRequest Model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> TemporarilyNotUseList = mTemporarilyNotUseList;
        java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> Energysourcelist = mEnergysourcelist;
        java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> MethodusedList = mMethodusedList;
        java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> planningcommandarealist = mPlanningcommandarealist;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> SchemestatusList = mSchemestatusList;
        // These defaults stand when the model is null: every number 0, the name null and the canal
        // flag false. That gives empty numeric fields, rbNo checked and rbYes unchecked.
        int dayOtherCropSeason = 0;
        int dayBarahmasiCropSeason = 0;
        String commandAreaName = null;
        int hoursOtherCropSeason = 0;
        boolean SchemeCanalLike = false;
        int notInUseForYears = 0;
        int dayRaviCropSeason = 0;
        int dayKharifCropSeason = 0;
        int hoursRaviCropSeason1 = 0;
        int hoursBarahmasiCropSeason1 = 0;
        int hoursKharifCropSeason1 = 0;
        double totalHorsepower = 0.0;
        boolean dayOtherCropSeason_Zero = false;
        boolean dayBarahmasiCropSeason_Zero = false;
        boolean hoursOtherCropSeason_Zero = false;
        boolean SchemeCanalLike_Model_isSchemeCanalLikeJavaLangObjectNull = false;
        boolean notInUseForYears_Zero = false;
        boolean dayRaviCropSeason_Zero = false;
        boolean dayKharifCropSeason_Zero = false;
        boolean hoursRaviCropSeason1_Zero = false;
        boolean hoursBarahmasiCropSeason1_Zero = false;
        boolean hoursKharifCropSeason1_Zero = false;
        boolean totalHorsepowerZero = false;
        String dayOtherCropSeasonJavaLangObjectNullLangTernalueText = null;
        String totalHorsepowerJavaLangObjectNullLangTernalueText = null;
        String hoursBarahmasiCropSeason1JavaLangObjectNullLangTernalueText = null;
        String hoursKharifCropSeason1JavaLangObjectNullLangTernalueText = null;
        String dayRaviCropSeasonJavaLangObjectNullLangTernalueText = null;
        String notInUseForYearsJavaLangObjectNullLangTernalueText = null;
        String dayKharifCropSeasonJavaLangObjectNullLangTernalueText = null;
        String hoursOtherCropSeasonJavaLangObjectNullLangTernalueText = null;
        String hoursRaviCropSeason1JavaLangObjectNullLangTernalueText = null;
        String dayBarahmasiCropSeasonJavaLangObjectNullLangTernalueText = null;
        int ModelPlanningCommandAreaId = 0;
        int ModelTemporarilyNotUsingSchemeId = 0;
        int ModelSchemeStatusId = 0;
        int ModelPermanentlyNotUsingSchemeId = 0;
        int ModelUpgradePlantsTypeId = 0;
        int ModelEnergySourceId = 0;
        int ModelMethodUsedId = 0;

        // The outer gate matches any of the nine low bits. The model-derived values inside are
        // computed only under the narrower 0x104 test, so a change to a list alone skips them.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x104L) != 0) {

                    // With a null model these reads are skipped and the zero defaults remain, so
                    // every numeric field ends up with empty text.
                    if (Model != null) {
                        // read Model.dayOtherCropSeason
                        dayOtherCropSeason = Model.getDayOtherCropSeason();
                        // read Model.dayBarahmasiCropSeason
                        dayBarahmasiCropSeason = Model.getDayBarahmasiCropSeason();
                        // read Model.commandAreaName
                        commandAreaName = Model.getCommandAreaName();
                        // read Model.hoursOtherCropSeason
                        hoursOtherCropSeason = Model.getHoursOtherCropSeason();
                        // read Model.isSchemeCanalLike()
                        SchemeCanalLike = Model.isSchemeCanalLike();
                        // read Model.notInUseForYears
                        notInUseForYears = Model.getNotInUseForYears();
                        // read Model.dayRaviCropSeason
                        dayRaviCropSeason = Model.getDayRaviCropSeason();
                        // read Model.dayKharifCropSeason
                        dayKharifCropSeason = Model.getDayKharifCropSeason();
                        // read Model.hoursRaviCropSeason1
                        hoursRaviCropSeason1 = Model.getHoursRaviCropSeason1();
                        // read Model.hoursBarahmasiCropSeason1
                        hoursBarahmasiCropSeason1 = Model.getHoursBarahmasiCropSeason1();
                        // read Model.hoursKharifCropSeason1
                        hoursKharifCropSeason1 = Model.getHoursKharifCropSeason1();
                        // read Model.totalHorsepower
                        totalHorsepower = Model.getTotalHorsepower();
                    }


                    // read Model.dayOtherCropSeason == 0
                    dayOtherCropSeason_Zero = dayOtherCropSeason == 0;
                    // read Model.dayBarahmasiCropSeason == 0
                    dayBarahmasiCropSeason_Zero = dayBarahmasiCropSeason == 0;
                    // read Model.hoursOtherCropSeason == 0
                    hoursOtherCropSeason_Zero = hoursOtherCropSeason == 0;
                    // read !(Model.isSchemeCanalLike())
                    SchemeCanalLike_Model_isSchemeCanalLikeJavaLangObjectNull = !(SchemeCanalLike);
                    // read Model.notInUseForYears == 0
                    notInUseForYears_Zero = notInUseForYears == 0;
                    // read Model.dayRaviCropSeason == 0
                    dayRaviCropSeason_Zero = dayRaviCropSeason == 0;
                    // read Model.dayKharifCropSeason == 0
                    dayKharifCropSeason_Zero = dayKharifCropSeason == 0;
                    // read Model.hoursRaviCropSeason1 == 0
                    hoursRaviCropSeason1_Zero = hoursRaviCropSeason1 == 0;
                    // read Model.hoursBarahmasiCropSeason1 == 0
                    hoursBarahmasiCropSeason1_Zero = hoursBarahmasiCropSeason1 == 0;
                    // read Model.hoursKharifCropSeason1 == 0
                    hoursKharifCropSeason1_Zero = hoursKharifCropSeason1 == 0;
                    // read Model.totalHorsepower == 0
                    totalHorsepowerZero = (totalHorsepower) == 0.0;
                // Each block records, in the local copy only, which branch of the matching zero
                // test applies, using one pair of bits per value. For dayOtherCropSeason that is
                // 0x400 when it is 0 and 0x200 otherwise. The repeated 0x104 test has already
                // passed above, and mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x104L) != 0) {
                    if(dayOtherCropSeason_Zero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // dayBarahmasiCropSeason uses the pair 0x4000000 for zero and 0x2000000 for
                // non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(dayBarahmasiCropSeason_Zero) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // hoursOtherCropSeason uses the pair 0x1000000 for zero and 0x800000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(hoursOtherCropSeason_Zero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // notInUseForYears uses the pair 0x100000 for zero and 0x80000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(notInUseForYears_Zero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // dayRaviCropSeason uses the pair 0x40000 for zero and 0x20000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(dayRaviCropSeason_Zero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // dayKharifCropSeason uses the pair 0x400000 for zero and 0x200000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(dayKharifCropSeason_Zero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // hoursRaviCropSeason1 uses the pair 0x10000000 for zero and 0x8000000 for
                // non-zero. This is the highest bit set anywhere in the pass, well inside the
                // long.
                if((dirtyFlags & 0x104L) != 0) {
                    if(hoursRaviCropSeason1_Zero) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // hoursBarahmasiCropSeason1 uses the pair 0x4000 for zero and 0x2000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(hoursBarahmasiCropSeason1_Zero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // hoursKharifCropSeason1 uses the pair 0x10000 for zero and 0x8000 for non-zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(hoursKharifCropSeason1_Zero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // totalHorsepower uses the pair 0x1000 for zero and 0x800 for non-zero. Its zero
                // test compares a double, so both 0.0 and -0.0 count as zero.
                if((dirtyFlags & 0x104L) != 0) {
                    if(totalHorsepowerZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read Model.dayOtherCropSeason == 0 ? "" : ("" + Model.dayOtherCropSeason)
                    dayOtherCropSeasonJavaLangObjectNullLangTernalueText = ((dayOtherCropSeason_Zero) ? ("") : ("" + dayOtherCropSeason));
                    // read Model.totalHorsepower == 0 ? "" : ("" + Model.totalHorsepower)
                    totalHorsepowerJavaLangObjectNullLangTernalueText = ((totalHorsepowerZero) ? ("") : ("" + totalHorsepower));
                    // read Model.hoursBarahmasiCropSeason1 == 0 ? "" : ("" + Model.hoursBarahmasiCropSeason1)
                    hoursBarahmasiCropSeason1JavaLangObjectNullLangTernalueText = ((hoursBarahmasiCropSeason1_Zero) ? ("") : ("" + hoursBarahmasiCropSeason1));
                    // read Model.hoursKharifCropSeason1 == 0 ? "" : ("" + Model.hoursKharifCropSeason1)
                    hoursKharifCropSeason1JavaLangObjectNullLangTernalueText = ((hoursKharifCropSeason1_Zero) ? ("") : ("" + hoursKharifCropSeason1));
                    // read Model.dayRaviCropSeason == 0 ? "" : ("" + Model.dayRaviCropSeason)
                    dayRaviCropSeasonJavaLangObjectNullLangTernalueText = ((dayRaviCropSeason_Zero) ? ("") : ("" + dayRaviCropSeason));
                    // read Model.notInUseForYears == 0 ? "" : ("" + Model.notInUseForYears)
                    notInUseForYearsJavaLangObjectNullLangTernalueText = ((notInUseForYears_Zero) ? ("") : ("" + notInUseForYears));
                    // read Model.dayKharifCropSeason == 0 ? "" : ("" + Model.dayKharifCropSeason)
                    dayKharifCropSeasonJavaLangObjectNullLangTernalueText = ((dayKharifCropSeason_Zero) ? ("") : ("" + dayKharifCropSeason));
                    // read Model.hoursOtherCropSeason == 0 ? "" : ("" + Model.hoursOtherCropSeason)
                    hoursOtherCropSeasonJavaLangObjectNullLangTernalueText = ((hoursOtherCropSeason_Zero) ? ("") : ("" + hoursOtherCropSeason));
                    // read Model.hoursRaviCropSeason1 == 0 ? "" : ("" + Model.hoursRaviCropSeason1)
                    hoursRaviCropSeason1JavaLangObjectNullLangTernalueText = ((hoursRaviCropSeason1_Zero) ? ("") : ("" + hoursRaviCropSeason1));
                    // read Model.dayBarahmasiCropSeason == 0 ? "" : ("" + Model.dayBarahmasiCropSeason)
                    dayBarahmasiCropSeasonJavaLangObjectNullLangTernalueText = ((dayBarahmasiCropSeason_Zero) ? ("") : ("" + dayBarahmasiCropSeason));
            }
        }
        // Each spinner's selected id is read only when the model or that spinner's own list
        // changed, and a null model gives id 0. For example, 0x144 combines the model bit 0x4, the
        // planning list bit 0x40 and the full bit 0x100.
        if ((dirtyFlags & 0x144L) != 0) {

                // read Model != null ? Model.planningCommandAreaId : 0
                ModelPlanningCommandAreaId = ((Model != null) ? (Model.getPlanningCommandAreaId()) : (0));
        }
        // 0x10c combines the model bit 0x4, the temporarily-not-used list bit 0x8 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x10cL) != 0) {

                // read Model != null ? Model.temporarilyNotUsingSchemeId : 0
                ModelTemporarilyNotUsingSchemeId = ((Model != null) ? (Model.getTemporarilyNotUsingSchemeId()) : (0));
        }
        // 0x184 combines the model bit 0x4, the scheme status list bit 0x80 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x184L) != 0) {

                // read Model != null ? Model.schemeStatusId : 0
                ModelSchemeStatusId = ((Model != null) ? (Model.getSchemeStatusId()) : (0));
        }
        // 0x106 combines the model bit 0x4, the permanently-not-used list bit 0x2 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x106L) != 0) {

                // read Model != null ? Model.permanentlyNotUsingSchemeId : 0
                ModelPermanentlyNotUsingSchemeId = ((Model != null) ? (Model.getPermanentlyNotUsingSchemeId()) : (0));
        }
        // 0x105 combines the model bit 0x4, the upgrade plants type list bit 0x1 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x105L) != 0) {

                // read Model != null ? Model.upgradePlantsTypeId : 0
                ModelUpgradePlantsTypeId = ((Model != null) ? (Model.getUpgradePlantsTypeId()) : (0));
        }
        // 0x114 combines the model bit 0x4, the energy source list bit 0x10 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x114L) != 0) {

                // read Model != null ? Model.energySourceId : 0
                ModelEnergySourceId = ((Model != null) ? (Model.getEnergySourceId()) : (0));
        }
        // 0x124 combines the model bit 0x4, the method used list bit 0x20 and the full bit 0x100.
        if ((dirtyFlags & 0x124L) != 0) {

                // read Model != null ? Model.methodUsedId : 0
                ModelMethodUsedId = ((Model != null) ? (Model.getMethodUsedId()) : (0));
        }
        // Zero values appear as an empty field rather than "0": a dayKharifCropSeason of 12 shows
        // "12", while 0 shows "". Horsepower is a double joined by string concatenation, so 7.5
        // shows "7.5" and 5 shows "5.0". The adapter sets text only when it differs from what the
        // view already holds.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.edtKharifSeasonDay, dayKharifCropSeasonJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtKharifSeasonHour, hoursKharifCropSeason1JavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtNameOfCommandArea, commandAreaName);
            TextViewBindingAdapter.setText(this.edtOtherCropDay, dayOtherCropSeasonJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtOtherCropHour, hoursOtherCropSeasonJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtRabiSeasonDay, dayRaviCropSeasonJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtRabiSeasonHour, hoursRaviCropSeason1JavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtSchemeNotInUseYears, notInUseForYearsJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtTotalPower, totalHorsepowerJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtYearlyCropDay, dayBarahmasiCropSeasonJavaLangObjectNullLangTernalueText);
            TextViewBindingAdapter.setText(this.edtYearlyCropHour, hoursBarahmasiCropSeason1JavaLangObjectNullLangTernalueText);
            // Exactly one button is set checked, because rbNo receives the negation of the value
            // rbYes receives. With a null model, rbNo is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNo, SchemeCanalLike_Model_isSchemeCanalLikeJavaLangObjectNull);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbYes, SchemeCanalLike);
        }
        // Each call hands a spinner its list and the model's selected id together, so the adapter
        // gets both whenever either one changed. A null list or an id of 0 is passed on to
        // MiCesnsusSurfaceWaterBindingAdapter as is.
        if ((dirtyFlags & 0x184L) != 0) {

            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerSchemestatusAdapter(this.spCurrentSchemeStatus, ModelSchemeStatusId, SchemestatusList);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // spLiftingDevice receives the upgrade plants type list and the model's
            // upgradePlantsTypeId.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerUpgradePlantsTypeAdapter(this.spLiftingDevice, ModelUpgradePlantsTypeId, UpgradePlantsTypelist);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // spReasonNotInUseScheme receives the temporarily-not-using list and its matching id.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerTemporarilyNotUseAdapter(this.spReasonNotInUseScheme, ModelTemporarilyNotUsingSchemeId, TemporarilyNotUseList);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // spSchemePermanentNotInUseReason receives the permanently-not-using list and its
            // matching id.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerPermanentlyNotUseAdapter(this.spSchemePermanentNotInUseReason, ModelPermanentlyNotUsingSchemeId, PermanentlyNotUseList);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // spSchemeReasonInCommandArea receives the planning command area list and the model's
            // planningCommandAreaId.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerPlanningcommandareaAdapter(this.spSchemeReasonInCommandArea, ModelPlanningCommandAreaId, planningcommandarealist);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // spUpgradePlantsType receives the energy source list and the model's energySourceId.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerEnergysourceAdapter(this.spUpgradePlantsType, ModelEnergySourceId, Energysourcelist);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // spWaterDistributionMethod receives the method used list and the model's
            // methodUsedId.
            MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerMethodusedAdapter(this.spWaterDistributionMethod, ModelMethodUsedId, MethodusedList);
        }
    }
    // dirty flag: bits 0-7 mark the eight variables, bit 8 marks a full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;
}
