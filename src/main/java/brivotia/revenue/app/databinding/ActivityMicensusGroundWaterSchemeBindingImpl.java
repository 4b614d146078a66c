/*
 * Connects the ground-water scheme screen's layout to its data. It locates the root view, five
 * wrapper layouts, five included sub-layout bindings and eleven id-tagged views. It then forwards
 * one request model and thirteen lookup lists into the included bindings that use them. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and pushes only the values whose bits
 * are set. invalidateAll sets bit 19, which every test in executeBindings includes, so the first
 * pass after construction pushes every value, and every pass ends by running the five included
 * bindings' own pending work.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ActivityMicensusGroundWaterSchemeBindingImpl extends ActivityMicensusGroundWaterSchemeBinding {

    /**
     * Tells mapBindings where each included layout sits, for a 22-slot bindings array. Each
     * setIncludes call says that the wrapper view in slot N holds one include whose binding goes
     * into slot N+5. For example, slot 2 holds bhujal_layout_second, and its binding lands in slot
     * 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives plain views that need a field but take no values from this binding their fixed slots.
     * The scroll view goes to slot 11, and the five button/image pairs go to slots 12 through 21,
     * so the private constructor can read them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"bhujal_layout_first"},
            new int[] {6},
            new int[] {R.layout.bhujal_layout_first});
        sIncludes.setIncludes(2, 
            new String[] {"bhujal_layout_second"},
            new int[] {7},
            new int[] {R.layout.bhujal_layout_second});
        sIncludes.setIncludes(3, 
            new String[] {"bhujal_layout_third"},
            new int[] {8},
            new int[] {R.layout.bhujal_layout_third});
        sIncludes.setIncludes(4, 
            new String[] {"bhujal_layout_fourth"},
            new int[] {9},
            new int[] {R.layout.bhujal_layout_fourth});
        sIncludes.setIncludes(5, 
            new String[] {"bhujal_layout_fifth"},
            new int[] {10},
            new int[] {R.layout.bhujal_layout_fifth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewMain, 11);
        sViewsWithIds.put(R.id.showHidePage1Btn, 12);
        sViewsWithIds.put(R.id.showHidePage1Img, 13);
        sViewsWithIds.put(R.id.showHidePage2Btn, 14);
        sViewsWithIds.put(R.id.showHidePage2Img, 15);
        sViewsWithIds.put(R.id.showHidePage3Btn, 16);
        sViewsWithIds.put(R.id.showHidePage3Img, 17);
        sViewsWithIds.put(R.id.showHidePage4Btn, 18);
        sViewsWithIds.put(R.id.showHidePage4Img, 19);
        sViewsWithIds.put(R.id.showHidePage5Btn, 20);
        sViewsWithIds.put(R.id.showHidePage5Img, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These wrapper layouts fill slots 1 to 5, and each one holds exactly one include as described
     * in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated view tree once and fills a 22-slot array from sIncludes and
     * sViewsWithIds. Every index the private constructor reads must agree with those two tables
     * and with the size 22.
     */
    public ActivityMicensusGroundWaterSchemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMicensusGroundWaterSchemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one per included binding, matching
        // localFieldId 0 to 4 in onFieldChange. Arguments follow the base constructor's parameter
        // order, which is why slots 6 and 10 come before the views and slots 7 to 9 come after
        // them.
        super(bindingComponent, root, 5
            , (brivotia.revenue.app.databinding.BhujalLayoutFirstBinding) bindings[6]
            , (brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (brivotia.revenue.app.databinding.BhujalLayoutSecondBinding) bindings[7]
            , (brivotia.revenue.app.databinding.BhujalLayoutThirdBinding) bindings[8]
            , (brivotia.revenue.app.databinding.BhujalLayoutFourthBinding) bindings[9]
            );
        // Everything counts as dirty until invalidateAll below replaces the mask with the single
        // bit 0x80000.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links each of the five included bindings to this binding as its container before the
        // first invalidateAll reaches them.
        setContainedBinding(this.identityDetail);
        setContainedBinding(this.layComment);
        setContainedBinding(this.specificInfo1);
        setContainedBinding(this.specificInfo3);
        setContainedBinding(this.specificInfo4);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so every variable is pushed into the included bindings,
        // including any that are still null.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than OR-ing them, leaving only bit 19, and every mask in
     * executeBindings contains that bit. The next pass therefore pushes all fourteen values. The
     * five included bindings are invalidated too so their own views refresh, and then one rebind
     * is requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        identityDetail.invalidateAll();
        specificInfo1.invalidateAll();
        specificInfo3.invalidateAll();
        specificInfo4.invalidateAll();
        layComment.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the five included bindings still
     * has work. Checking stops at the first true result, and the lock is held only while reading
     * mDirtyFlags, not while asking the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (identityDetail.hasPendingBindings()) {
            return true;
        }
        if (specificInfo1.hasPendingBindings()) {
            return true;
        }
        if (specificInfo3.hasPendingBindings()) {
            return true;
        }
        if (specificInfo4.hasPendingBindings()) {
            return true;
        }
        if (layComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its numeric variable id to the matching typed setter. A value of the wrong
     * class fails with ClassCastException at the cast, but list element types are not checked
     * here. Any id not listed changes nothing and returns false, so callers can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.GroundWaterRequest) variable);
        }
        else if (10 == variableId) {
            setPlanningcommandarealist((java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem>) variable);
        }
        else if (19 == variableId) {
            setTubewelltypelist((java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem>) variable);
        }
        else if (18 == variableId) {
            setTemporarilyNotUseList((java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem>) variable);
        }
        else if (9 == variableId) {
            setPermanentlyNotUseList((java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem>) variable);
        }
        else if (2 == variableId) {
            setCastMasterList((java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse>) variable);
        }
        else if (11 == variableId) {
            setSchemeEstablishmentYearList((java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem>) variable);
        }
        else if (3 == variableId) {
            setEnergysourcelist((java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem>) variable);
        }
        else if (6 == variableId) {
            setMethodusedList((java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem>) variable);
        }
        else if (5 == variableId) {
            setList((java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem>) variable);
        }
        else if (20 == variableId) {
            setUpgradePlantsTypelist((java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem>) variable);
        }
        else if (13 == variableId) {
            setSchemeusedlesslist((java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem>) variable);
        }
        else if (12 == variableId) {
            setSchemestatusList((java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem>) variable);
        }
        else if (8 == variableId) {
            setOwnerShipList((java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same order: store the field, set its own bit under the lock,
     * notify property id 7 (the id setVariable uses), then request a rebind. As a result the value
     * reaches the views on the next executeBindings pass, not at once. Bit 0x20 sends the model to
     * specificInfo1, specificInfo3 and specificInfo4.
     */
    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.GroundWaterRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x40, and executeBindings passes this list only to specificInfo3.
     */
    @Override
    public void setPlanningcommandarealist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> Planningcommandarealist) {
        this.mPlanningcommandarealist = Planningcommandarealist;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x80, passed only to specificInfo1.
     */
    @Override
    public void setTubewelltypelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem> Tubewelltypelist) {
        this.mTubewelltypelist = Tubewelltypelist;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x100, passed only to specificInfo3.
     */
    @Override
    public void setTemporarilyNotUseList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> TemporarilyNotUseList) {
        this.mTemporarilyNotUseList = TemporarilyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x200, passed only to specificInfo3.
     */
    @Override
    public void setPermanentlyNotUseList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> PermanentlyNotUseList) {
        this.mPermanentlyNotUseList = PermanentlyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x400, passed only to specificInfo1. Calling this alone leaves dirtyFlags at 0x400 for
     * the next pass.
     */
    @Override
    public void setCastMasterList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> CastMasterList) {
        this.mCastMasterList = CastMasterList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x800, passed only to specificInfo1.
     */
    @Override
    public void setSchemeEstablishmentYearList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> SchemeEstablishmentYearList) {
        this.mSchemeEstablishmentYearList = SchemeEstablishmentYearList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x1000, passed only to specificInfo3.
     */
    @Override
    public void setEnergysourcelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> Energysourcelist) {
        this.mEnergysourcelist = Energysourcelist;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2000, passed only to specificInfo3.
     */
    @Override
    public void setMethodusedList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> MethodusedList) {
        this.mMethodusedList = MethodusedList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4000, passed only to specificInfo1 through its own setList.
     */
    @Override
    public void setList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8000, passed only to specificInfo3.
     */
    @Override
    public void setUpgradePlantsTypelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> UpgradePlantsTypelist) {
        this.mUpgradePlantsTypelist = UpgradePlantsTypelist;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x10000, the only list that goes to specificInfo4.
     */
    @Override
    public void setSchemeusedlesslist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> Schemeusedlesslist) {
        this.mSchemeusedlesslist = Schemeusedlesslist;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20000, passed only to specificInfo3.
     */
    @Override
    public void setSchemestatusList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> SchemestatusList) {
        this.mSchemestatusList = SchemestatusList;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x40000, the highest bit used by a setter, and passed only to specificInfo1.
     */
    @Override
    public void setOwnerShipList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> OwnerShipList) {
        this.mOwnerShipList = OwnerShipList;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Sets the owner here first and then hands the same owner to all five included bindings, so
     * every part of the screen observes with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.identityDetail.setLifecycleOwner(lifecycleOwner);
        this.specificInfo1.setLifecycleOwner(lifecycleOwner);
        this.specificInfo3.setLifecycleOwner(lifecycleOwner);
        this.specificInfo4.setLifecycleOwner(lifecycleOwner);
        this.layComment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles a change reported by one of the five observed included bindings. localFieldId picks
     * the binding: 0 is specificInfo4, 1 is layComment, 2 is identityDetail, 3 is specificInfo1
     * and 4 is specificInfo3, which is not the order they were linked in the constructor. The
     * return value says whether this binding now needs a rebind, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecificInfo4((brivotia.revenue.app.databinding.BhujalLayoutFourthBinding) object, fieldId);
            case 1 :
                return onChangeLayComment((brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) object, fieldId);
            case 2 :
                return onChangeIdentityDetail((brivotia.revenue.app.databinding.BhujalLayoutFirstBinding) object, fieldId);
            case 3 :
                return onChangeSpecificInfo1((brivotia.revenue.app.databinding.BhujalLayoutSecondBinding) object, fieldId);
            case 4 :
                return onChangeSpecificInfo3((brivotia.revenue.app.databinding.BhujalLayoutThirdBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and reports a change, and any other field id is ignored. The
     * four handlers below do the same with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeSpecificInfo4(brivotia.revenue.app.databinding.BhujalLayoutFourthBinding SpecificInfo4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bits 0 to 4. Setting one keeps
                    // hasPendingBindings true until the next pass, and that pass still runs every
                    // included binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayComment(brivotia.revenue.app.databinding.BhujalLayoutFifthBinding LayComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentityDetail(brivotia.revenue.app.databinding.BhujalLayoutFirstBinding IdentityDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecificInfo1(brivotia.revenue.app.databinding.BhujalLayoutSecondBinding SpecificInfo1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecificInfo3(brivotia.revenue.app.databinding.BhujalLayoutThirdBinding SpecificInfo3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A setter that runs while this pass is in
     * progress sets a fresh bit and causes a later pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every push below in this pass uses the same
        // value even if a setter replaces the field meanwhile.
        brivotia.revenue.app.micensus.dto.GroundWaterRequest model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> planningcommandarealist = mPlanningcommandarealist;
        java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem> tubewelltypelist = mTubewelltypelist;
        java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> temporarilyNotUseList = mTemporarilyNotUseList;
        java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> permanentlyNotUseList = mPermanentlyNotUseList;
        java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> castMasterList = mCastMasterList;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> schemeEstablishmentYearList = mSchemeEstablishmentYearList;
        java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> energysourcelist = mEnergysourcelist;
        java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> methodusedList = mMethodusedList;
        java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem> list = mList;
        java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> upgradePlantsTypelist = mUpgradePlantsTypelist;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> schemeusedlesslist = mSchemeusedlesslist;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> schemestatusList = mSchemestatusList;
        java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> ownerShipList = mOwnerShipList;
        // Each mask is one variable's bit plus 0x80000. For example, after only setCastMasterList,
        // dirtyFlags is 0x400, so only the 0x80400 test is non-zero and specificInfo1 alone
        // receives the cast list. After invalidateAll, dirtyFlags is 0x80000 and all fourteen
        // pushes run.
        if ((dirtyFlags & 0x80020L) != 0) {
            this.specificInfo1.setModel(model);
            this.specificInfo3.setModel(model);
            this.specificInfo4.setModel(model);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.specificInfo1.setCastMasterList(castMasterList);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            this.specificInfo1.setList(list);
        }
        // 0xc0000 is 0x80000 combined with 0x40000, the ownerShipList bit.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.specificInfo1.setOwnerShipList(ownerShipList);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            this.specificInfo1.setSchemeEstablishmentYearList(schemeEstablishmentYearList);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            this.specificInfo1.setTubewelltypelist(tubewelltypelist);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.specificInfo3.setEnergysourcelist(energysourcelist);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.specificInfo3.setMethodusedList(methodusedList);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            this.specificInfo3.setPermanentlyNotUseList(permanentlyNotUseList);
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            this.specificInfo3.setPlanningcommandarealist(planningcommandarealist);
        }
        // 0xa0000 is 0x80000 combined with 0x20000, the schemestatusList bit.
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.specificInfo3.setSchemestatusList(schemestatusList);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            this.specificInfo3.setTemporarilyNotUseList(temporarilyNotUseList);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            this.specificInfo3.setUpgradePlantsTypelist(upgradePlantsTypelist);
        }
        // 0x90000 is 0x80000 combined with 0x10000, the schemeusedlesslist bit.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.specificInfo4.setSchemeusedlesslist(schemeusedlesslist);
        }
        // Runs each included binding's pending work after its variables are set above, so the new
        // values appear in its views during this same pass. identityDetail and layComment receive
        // no variables here and only refresh their own state.
        executeBindingsOn(identityDetail);
        executeBindingsOn(specificInfo1);
        executeBindingsOn(specificInfo3);
        executeBindingsOn(specificInfo4);
        executeBindingsOn(layComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specificInfo4
        flag 1 (0x2L): layComment
        flag 2 (0x4L): identityDetail
        flag 3 (0x8L): specificInfo1
        flag 4 (0x10L): specificInfo3
        flag 5 (0x20L): model
        flag 6 (0x40L): planningcommandarealist
        flag 7 (0x80L): tubewelltypelist
        flag 8 (0x100L): temporarilyNotUseList
        flag 9 (0x200L): permanentlyNotUseList
        flag 10 (0x400L): castMasterList
        flag 11 (0x800L): schemeEstablishmentYearList
        flag 12 (0x1000L): energysourcelist
        flag 13 (0x2000L): methodusedList
        flag 14 (0x4000L): list
        flag 15 (0x8000L): upgradePlantsTypelist
        flag 16 (0x10000L): schemeusedlesslist
        flag 17 (0x20000L): schemestatusList
        flag 18 (0x40000L): ownerShipList
        flag 19 (0x80000L): null
    flag mapping end*/
}
