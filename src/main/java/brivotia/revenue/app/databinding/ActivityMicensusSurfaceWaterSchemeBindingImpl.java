/*
 * Binds a screen of five included sections, each inside its own LinearLayout, to one
 * SurfaceWaterRequest model and fifteen option lists. Each setter stores its value, sets one bit
 * in mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits, pushes only the changed values into specificInfo1, specificInfo3 and specificInfo4,
 * and then runs all five included bindings. invalidateAll sets a single bit, 0x200000, that every
 * check in executeBindings also tests, so a full refresh resends every value. The included
 * bindings report their own changes through onFieldChange, which marks bits 0 to 4.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import brivotia.revenue.app.R;

public class ActivityMicensusSurfaceWaterSchemeBindingImpl extends ActivityMicensusSurfaceWaterSchemeBinding {

    /**
     * Says which included layouts sit inside which container. Each setIncludes call puts one
     * included layout inside the view at slot 1 to 5 and stores its binding at slot 6 to 10. For
     * example, container slot 1 hosts bhujal_layout_first, whose binding lands in slot 6. The size
     * 22 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 21, so mapBindings can place the scroll view and the five
     * toggle button and image pairs. These views have ids but no bound values of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"bhujal_layout_first"},
            new int[] {6},
            new int[] {R.layout.bhujal_layout_first});
        sIncludes.setIncludes(2, 
            new String[] {"surface_water_second"},
            new int[] {7},
            new int[] {R.layout.surface_water_second});
        sIncludes.setIncludes(3, 
            new String[] {"surface_water_third"},
            new int[] {8},
            new int[] {R.layout.surface_water_third});
        sIncludes.setIncludes(4, 
            new String[] {"surface_water_fourth"},
            new int[] {9},
            new int[] {R.layout.surface_water_fourth});
        sIncludes.setIncludes(5, 
            new String[] {"bhujal_layout_fifth"},
            new int[] {10},
            new int[] {R.layout.bhujal_layout_fifth});
        sViewsWithIds = new SparseIntArray();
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
    // dirty flag bits, see the mapping at the end of the file
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are the containers of the five included sections, in slots 1 to
     * 5. This class only reads them once, to clear their tags.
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
     * mapBindings walks the inflated view tree once and fills a 22-slot array, which the private
     * constructor then unpacks into fields.
     */
    public ActivityMicensusSurfaceWaterSchemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed by sIncludes and sViewsWithIds: 0 is the root ConstraintLayout, 1 to 5
     * the section containers, 6 to 10 the included bindings and 11 to 21 the id'd views. The 5
     * passed to super is the local field count, and it matches the five localFieldId cases handled
     * in onFieldChange. Reordering slots here without matching the two static tables would cast
     * the wrong object.
     */
    private ActivityMicensusSurfaceWaterSchemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (brivotia.revenue.app.databinding.SurfaceWaterSecondBinding) bindings[7]
            , (brivotia.revenue.app.databinding.SurfaceWaterThirdBinding) bindings[8]
            , (brivotia.revenue.app.databinding.SurfaceWaterFourthBinding) bindings[9]
            );
        // setContainedBinding links an included binding to this one as its containing binding. It
        // is called for all five includes: two here and three after the containers below.
        setContainedBinding(this.identityDetail);
        setContainedBinding(this.layComment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this container for mapBindings, once the view has been stored
        // in its field.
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
        setContainedBinding(this.specificInfo1);
        setContainedBinding(this.specificInfo3);
        setContainedBinding(this.specificInfo4);
        // setRootTag ties this binding to the root view, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Runs last in the constructor, after every field is assigned, so the first
        // executeBindings pushes every variable into the includes, including those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by bit 21
                // alone. That is enough because every mask in executeBindings contains 0x200000,
                // and all five includes are run on every pass anyway.
                mDirtyFlags = 0x200000L;
        }
        // Each include is invalidated separately, because this class's bits cover only its own
        // variables and not the includes' own expressions.
        identityDetail.invalidateAll();
        specificInfo1.invalidateAll();
        specificInfo3.invalidateAll();
        specificInfo4.invalidateAll();
        layComment.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations or setter calls in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the setters use. Any nonzero value means work
            // is pending, without asking the includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then each include is asked in turn, and the first one with pending work ends the check.
        // The method returns false only when this binding and all five includes are clean.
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
     * Dispatches a numeric variable id to its typed setter. The same id is later passed to
     * notifyPropertyChanged by that setter. The list casts cannot check element types, so a list
     * holding other items passes here. A value that is not a List, or not a SurfaceWaterRequest
     * for id 7, throws ClassCastException. A null passes every cast and is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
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
        else if (14 == variableId) {
            setSwbElevationFlowlist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem>) variable);
        }
        else if (20 == variableId) {
            setUpgradePlantsTypelist((java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem>) variable);
        }
        else if (10 == variableId) {
            setPlanningcommandarealist((java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem>) variable);
        }
        else if (16 == variableId) {
            setSwbStoragelist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem>) variable);
        }
        else if (17 == variableId) {
            setSwbflowschemelist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem>) variable);
        }
        else if (9 == variableId) {
            setPermanentlyNotUseList((java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem>) variable);
        }
        else if (15 == variableId) {
            setSwbStorageStatuslist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem>) variable);
        }
        else if (2 == variableId) {
            setCastMasterList((java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse>) variable);
        }
        else if (11 == variableId) {
            setSchemeEstablishmentYearList((java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem>) variable);
        }
        else if (5 == variableId) {
            setList((java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem>) variable);
        }
        else if (12 == variableId) {
            setSchemestatusList((java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem>) variable);
        }
        else if (8 == variableId) {
            setOwnerShipList((java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem>) variable);
        }
        else {
            // Any id not listed above lands here; no field or bit changes, and false tells the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify observers, then request a rebind. Here bit 5 (0x20) is set, so the next pass sends
     * model to specificInfo1, specificInfo3 and specificInfo4. Null is accepted and forwarded as
     * null.
     */
    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.SurfaceWaterRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            // The lock is this object, because executeBindings reads and zeroes mDirtyFlags under
            // the same lock. Without it, a bit set during that read-and-clear could be lost.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 6 (0x40); on the next pass this list goes to specificInfo3 only.
     */
    @Override
    public void setTemporarilyNotUseList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> TemporarilyNotUseList) {
        this.mTemporarilyNotUseList = TemporarilyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Sets bit 7 (0x80); forwarded to specificInfo3.
     */
    @Override
    public void setEnergysourcelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> Energysourcelist) {
        this.mEnergysourcelist = Energysourcelist;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 8 (0x100); forwarded to specificInfo3.
     */
    @Override
    public void setMethodusedList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> MethodusedList) {
        this.mMethodusedList = MethodusedList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 9 (0x200); forwarded to specificInfo1.
     */
    @Override
    public void setSwbElevationFlowlist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem> SwbElevationFlowlist) {
        this.mSwbElevationFlowlist = SwbElevationFlowlist;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets bit 10 (0x400); forwarded to specificInfo3.
     */
    @Override
    public void setUpgradePlantsTypelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> UpgradePlantsTypelist) {
        this.mUpgradePlantsTypelist = UpgradePlantsTypelist;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Sets bit 11 (0x800); forwarded to specificInfo3.
     */
    @Override
    public void setPlanningcommandarealist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> Planningcommandarealist) {
        this.mPlanningcommandarealist = Planningcommandarealist;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 12 (0x1000); forwarded to specificInfo4.
     */
    @Override
    public void setSwbStoragelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem> SwbStoragelist) {
        this.mSwbStoragelist = SwbStoragelist;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 13 (0x2000); forwarded to specificInfo1.
     */
    @Override
    public void setSwbflowschemelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem> Swbflowschemelist) {
        this.mSwbflowschemelist = Swbflowschemelist;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 14 (0x4000); forwarded to specificInfo3.
     */
    @Override
    public void setPermanentlyNotUseList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> PermanentlyNotUseList) {
        this.mPermanentlyNotUseList = PermanentlyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 15 (0x8000); forwarded to specificInfo4.
     */
    @Override
    public void setSwbStorageStatuslist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem> SwbStorageStatuslist) {
        this.mSwbStorageStatuslist = SwbStorageStatuslist;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 16 (0x10000); forwarded to specificInfo1.
     */
    @Override
    public void setCastMasterList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> CastMasterList) {
        this.mCastMasterList = CastMasterList;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 17 (0x20000); forwarded to specificInfo1.
     */
    @Override
    public void setSchemeEstablishmentYearList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> SchemeEstablishmentYearList) {
        this.mSchemeEstablishmentYearList = SchemeEstablishmentYearList;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Sets bit 18 (0x40000); this list goes to specificInfo4 through its setList.
     */
    @Override
    public void setList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 19 (0x80000); forwarded to specificInfo3.
     */
    @Override
    public void setSchemestatusList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> SchemestatusList) {
        this.mSchemestatusList = SchemestatusList;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 20 (0x100000), the highest variable bit; forwarded to specificInfo1.
     */
    @Override
    public void setOwnerShipList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> OwnerShipList) {
        this.mOwnerShipList = OwnerShipList;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Hands the same owner to all five includes, so none of them is left with a different or
     * missing lifecycle owner than this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        identityDetail.setLifecycleOwner(lifecycleOwner);
        specificInfo1.setLifecycleOwner(lifecycleOwner);
        specificInfo3.setLifecycleOwner(lifecycleOwner);
        specificInfo4.setLifecycleOwner(lifecycleOwner);
        layComment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which include reported a change: 0 is layComment, 1 specificInfo1, 2
     * specificInfo4, 3 identityDetail and 4 specificInfo3. A true result means this binding needs
     * a rebind. Any id outside 0 to 4 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayComment((brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) object, fieldId);
            case 1 :
                return onChangeSpecificInfo1((brivotia.revenue.app.databinding.SurfaceWaterSecondBinding) object, fieldId);
            case 2 :
                return onChangeSpecificInfo4((brivotia.revenue.app.databinding.SurfaceWaterFourthBinding) object, fieldId);
            case 3 :
                return onChangeIdentityDetail((brivotia.revenue.app.databinding.BhujalLayoutFirstBinding) object, fieldId);
            case 4 :
                return onChangeSpecificInfo3((brivotia.revenue.app.databinding.SurfaceWaterThirdBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from layComment counts and marks bit 0; any other field id is ignored and
     * returns false. Bits 0 to 4 are never tested in executeBindings. They only make
     * hasPendingBindings true, which leads to a pass that runs every include.
     */
    private boolean onChangeLayComment(brivotia.revenue.app.databinding.BhujalLayoutFifthBinding LayComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for specificInfo1: fieldId 0 marks bit 1 (0x2).
     */
    private boolean onChangeSpecificInfo1(brivotia.revenue.app.databinding.SurfaceWaterSecondBinding SpecificInfo1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for specificInfo4: fieldId 0 marks bit 2 (0x4).
     */
    private boolean onChangeSpecificInfo4(brivotia.revenue.app.databinding.SurfaceWaterFourthBinding SpecificInfo4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for identityDetail: fieldId 0 marks bit 3 (0x8).
     */
    private boolean onChangeIdentityDetail(brivotia.revenue.app.databinding.BhujalLayoutFirstBinding IdentityDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for specificInfo3: fieldId 0 marks bit 4 (0x10).
     */
    private boolean onChangeSpecificInfo3(brivotia.revenue.app.databinding.SurfaceWaterThirdBinding SpecificInfo3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter called while this pass runs then
        // sets a fresh bit for the next pass, instead of having it wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every check below uses the same snapshot even
        // if a setter changes a field meanwhile.
        brivotia.revenue.app.micensus.dto.SurfaceWaterRequest model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem> temporarilyNotUseList = mTemporarilyNotUseList;
        java.util.List<brivotia.revenue.app.micensus.dto.EnergysourcelistItem> energysourcelist = mEnergysourcelist;
        java.util.List<brivotia.revenue.app.micensus.dto.MethodusedlistItem> methodusedList = mMethodusedList;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem> swbElevationFlowlist = mSwbElevationFlowlist;
        java.util.List<brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem> upgradePlantsTypelist = mUpgradePlantsTypelist;
        java.util.List<brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem> planningcommandarealist = mPlanningcommandarealist;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem> swbStoragelist = mSwbStoragelist;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem> swbflowschemelist = mSwbflowschemelist;
        java.util.List<brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem> permanentlyNotUseList = mPermanentlyNotUseList;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem> swbStorageStatuslist = mSwbStorageStatuslist;
        java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> castMasterList = mCastMasterList;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> schemeEstablishmentYearList = mSchemeEstablishmentYearList;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> list = mList;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemestatuslistItem> schemestatusList = mSchemestatusList;
        java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> ownerShipList = mOwnerShipList;

        // Each mask is the variable's own bit plus 0x200000 from invalidateAll. For example, after
        // only setCastMasterList, dirtyFlags is 0x10000. Then 0x10000 & 0x210000 is nonzero, so
        // the list is sent, while 0x10000 & 0x200020 is zero, so model is not resent. After
        // invalidateAll, 0x200000 matches every mask.
        if ((dirtyFlags & 0x210000L) != 0) {
                specificInfo1.setCastMasterList(castMasterList);
        }
        // The model is the one value shared by three includes. identityDetail and layComment
        // receive no variable from this class at all.
        if ((dirtyFlags & 0x200020L) != 0) {
                specificInfo1.setModel(model);
                specificInfo3.setModel(model);
                specificInfo4.setModel(model);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
                specificInfo1.setOwnerShipList(ownerShipList);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
                specificInfo1.setSchemeEstablishmentYearList(schemeEstablishmentYearList);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
                specificInfo1.setSwbElevationFlowlist(swbElevationFlowlist);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
                specificInfo1.setSwbflowschemelist(swbflowschemelist);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
                specificInfo3.setEnergysourcelist(energysourcelist);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
                specificInfo3.setMethodusedList(methodusedList);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
                specificInfo3.setPermanentlyNotUseList(permanentlyNotUseList);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
                specificInfo3.setPlanningcommandarealist(planningcommandarealist);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
                specificInfo3.setSchemestatusList(schemestatusList);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
                specificInfo3.setTemporarilyNotUseList(temporarilyNotUseList);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
                specificInfo3.setUpgradePlantsTypelist(upgradePlantsTypelist);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
                specificInfo4.setList(list);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
                specificInfo4.setSwbStorageStatuslist(swbStorageStatuslist);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
                specificInfo4.setSwbStoragelist(swbStoragelist);
        }
        // All five includes apply their own pending bindings on every pass, whatever bits were
        // set, and only after receiving the values above. Changes reported through bits 0 to 4 are
        // therefore handled here.
        executeBindingsOn(identityDetail);
        executeBindingsOn(specificInfo1);
        executeBindingsOn(specificInfo3);
        executeBindingsOn(specificInfo4);
        executeBindingsOn(layComment);
    }
}
// flag mapping
//   flag 0 (0x1L): layComment
//   flag 1 (0x2L): specificInfo1
//   flag 2 (0x4L): specificInfo4
//   flag 3 (0x8L): identityDetail
//   flag 4 (0x10L): specificInfo3
//   flag 5 (0x20L): model
//   flag 6 (0x40L): temporarilyNotUseList
//   flag 7 (0x80L): energysourcelist
//   flag 8 (0x100L): methodusedList
//   flag 9 (0x200L): swbElevationFlowlist
//   flag 10 (0x400L): upgradePlantsTypelist
//   flag 11 (0x800L): planningcommandarealist
//   flag 12 (0x1000L): swbStoragelist
//   flag 13 (0x2000L): swbflowschemelist
//   flag 14 (0x4000L): permanentlyNotUseList
//   flag 15 (0x8000L): swbStorageStatuslist
//   flag 16 (0x10000L): castMasterList
//   flag 17 (0x20000L): schemeEstablishmentYearList
//   flag 18 (0x40000L): list
//   flag 19 (0x80000L): schemestatusList
//   flag 20 (0x100000L): ownerShipList
//   flag 21 (0x200000L): null
// end flag mapping
