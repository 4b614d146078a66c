/*
 * Binds the main water body census screen: it wires four included section layouts and nine
 * id-found views into the base binding, then keeps the included bindings in step with this one.
 * setModel stores a WaterBodyRequest and sets a dirty bit; executeBindings later hands that model
 * to the first three sections and runs every included binding's pending work in the same pass.
 * Changes reported by an included binding arrive through onFieldChange, set that include's bit and
 * ask for a rebind. All dirty bits live in one long guarded by synchronized(this), and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all four included
 * bindings.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMicensusJalNikayBindingImpl extends ActivityMicensusJalNikayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots hold the root at 0, the four section containers at 1 to 4, the included
        // bindings at 5 to 8 and the id-found views at 9 to 17; mapBindings fills an array of this
        // size, so the count must equal the highest slot plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Each entry names the container slot and the slot its include's binding lands in: for
        // example the container in slot 1 holds the first section layout, whose binding is stored
        // in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"activity_micensus_jal_nikay_layout_first"},
            new int[] {5},
            new int[] {brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_first});
        sIncludes.setIncludes(2, 
            new String[] {"activity_micensus_jal_nikay_layout_second"},
            new int[] {6},
            new int[] {brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_second});
        sIncludes.setIncludes(3, 
            new String[] {"activity_micensus_jal_nikay_layout_third"},
            new int[] {7},
            new int[] {brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_third});
        sIncludes.setIncludes(4, 
            new String[] {"bhujal_layout_fifth"},
            new int[] {8},
            new int[] {brivotia.revenue.app.R.layout.bhujal_layout_fifth});
        // Views with an id but no bound value are found by id and put in these slots, which the
        // constructor then casts to the ScrollView and the show/hide buttons and images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(brivotia.revenue.app.R.id.scrollViewMain, 9);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage1Btn, 10);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage1Img, 11);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage2Btn, 12);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage2Img, 13);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage3Btn, 14);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage3Img, 15);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage5Btn, 16);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage5Img, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityMicensusJalNikayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMicensusJalNikayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local fields, one per included binding, matching cases 0 to 3 in
        // onFieldChange; the casts must follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 4
            , (brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutFirstBinding) bindings[5]
            , (brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutSecondBinding) bindings[6]
            , (brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutThirdBinding) bindings[7]
            );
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
        // Each include is registered as contained in this binding, so its own rebind requests are
        // forwarded here instead of being scheduled on its own.
        setContainedBinding(this.identityDetail);
        setContainedBinding(this.specificInfo1);
        setContainedBinding(this.specificInfo3);
        setContainedBinding(this.layComment);
        setRootTag(root);
        // Starts the first full pass, so the screen is bound even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed, with 0x20, the full-rebind bit;
                // executeBindings tests 0x30, so this is handled like a new model.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, because executeBindings only runs their pending work
        // and would not otherwise force their own full refresh.
        identityDetail.invalidateAll();
        specificInfo1.invalidateAll();
        specificInfo3.invalidateAll();
        layComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first; then each include is asked in turn, and any one
        // with pending work makes the answer true.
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
        if (layComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the model's variable id, the same id setModel notifies; a value of another type
        // fails the cast with a ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.WaterBodyRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.WaterBodyRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 only records the change; the model reaches the sections later, in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included bindings observe with the same lifecycle as
        // this screen.
        identityDetail.setLifecycleOwner(lifecycleOwner);
        specificInfo1.setLifecycleOwner(lifecycleOwner);
        specificInfo3.setLifecycleOwner(lifecycleOwner);
        layComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the includes as 0 for layComment, 1 for identityDetail, 2 for
        // specificInfo1 and 3 for specificInfo3; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayComment((brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) object, fieldId);
            case 1 :
                return onChangeIdentityDetail((brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutFirstBinding) object, fieldId);
            case 2 :
                return onChangeSpecificInfo1((brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutSecondBinding) object, fieldId);
            case 3 :
                return onChangeSpecificInfo3((brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutThirdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayComment(brivotia.revenue.app.databinding.BhujalLayoutFifthBinding LayComment, int fieldId) {
        // Only field id 0 sets the bit and returns true, which asks for a rebind; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentityDetail(brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutFirstBinding IdentityDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecificInfo1(brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutSecondBinding SpecificInfo1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecificInfo3(brivotia.revenue.app.databinding.ActivityMicensusJalNikayLayoutThirdBinding SpecificInfo3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made while this pass runs
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotia.revenue.app.micensus.dto.WaterBodyRequest model = mModel;

        // 0x30 covers a new model (0x10) and a full invalidate (0x20); a pass caused only by an
        // include's change skips handing the model down. For example flags 0x4 give 0x4 & 0x30 =
        // 0, so only the included bindings run.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null model is passed on as null; layComment is never given the model.
            this.identityDetail.setModel(model);
            this.specificInfo1.setModel(model);
            this.specificInfo3.setModel(model);
        }
        // Running each include here makes its views update in this same pass rather than on a
        // later frame.
        executeBindingsOn(identityDetail);
        executeBindingsOn(specificInfo1);
        executeBindingsOn(specificInfo3);
        executeBindingsOn(layComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayComment
        flag 1 (0x2L): identityDetail
        flag 2 (0x4L): specificInfo1
        flag 3 (0x8L): specificInfo3
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
