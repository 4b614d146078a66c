/*
 * Connects one form screen's view tree to its binding object. A static table gives each view a
 * slot in a 40-entry array, the constructor passes those slots to the superclass fields, and the
 * two included child layouts are registered so that their changes reach this object. The screen
 * binds no values of its own: its only work is keeping dirty bits and passing invalidation,
 * pending-binding checks, the lifecycle owner and execution on to the two children. The
 * constructor calls invalidateAll once so that a first bind pass is scheduled.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.BR;

/**
 * Keeps one dirty-flag word with a bit for each child binding and one bit for a full refresh,
 * always read and written while synchronized on this instance.
 */
public class ActivityGramAnusuchiBindingImpl extends ActivityGramAnusuchiBinding {

    /**
     * Slot plan for the included layouts: the container in slot 1 holds the two child layouts,
     * which are placed in slots 2 and 3 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 4 through 39. The constructor reads each slot back by these
     * same numbers, so changing an index here means changing it there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 matches the slot count given to mapBindings, and slots 0 to 39 are all in use.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"gram_layout_first", "bhujal_layout_fifth"},
            new int[] {2, 3},
            new int[] {brivotia.revenue.app.R.layout.gram_layout_first,
                brivotia.revenue.app.R.layout.bhujal_layout_fifth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(brivotia.revenue.app.R.id.sv_main, 4);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rg_tribal_village, 5);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_tribal, 6);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_non_tribal, 7);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rg_major_minor, 8);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_yes, 9);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_no, 10);
        sViewsWithIds.put(brivotia.revenue.app.R.id.ll_major_minor_project_name, 11);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_project_name, 12);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_geographic_area, 13);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_agri_area, 14);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_net_sown_area, 15);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_kharif_irrigated_area, 16);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_rabi_irrigated_area, 17);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_yearly_irrigated_area, 18);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_other_irrigated_area, 19);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_gross_irrigated_area, 20);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_total_irrigated_area, 21);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_net_irrigated_area, 22);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_net_irrigated_area, 23);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_pre_mansoon, 24);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_post_mansoon, 25);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rg_wug_available, 26);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_wug_yes, 27);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_wug_no, 28);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rb_wug_not_know, 29);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_pond, 30);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_hodge, 31);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_lake, 32);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_reservoir, 33);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_water_conservation, 34);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_other, 35);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_total, 36);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_water_bodies, 37);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_surface_water_unit, 38);
        sViewsWithIds.put(brivotia.revenue.app.R.id.edt_total_mi_count, 39);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root container (slot 0) and the container of the includes (slot 1) are held only so
     * their tags can be cleared. Nothing is ever bound to them here.
     */
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and fills a 40-entry array using the two static tables, then the
     * private constructor unpacks that array.
     */
    public ActivityGramAnusuchiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityGramAnusuchiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per child binding, matching cases 0
        // and 1 in onFieldChange. Arguments must follow the superclass constructor's order
        // exactly, so slot 3 (the fifth-section child) comes first and slot 2 (the first-section
        // child) comes later.
        super(bindingComponent, root, 2
            , (brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[18]
            , (brivotia.revenue.app.databinding.GramLayoutFirstBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Registering both children lets their change notifications arrive through onFieldChange.
        // Without this, a refresh in a child would not mark this binding dirty.
        setContainedBinding(this.commentSection);
        setContainedBinding(this.identityDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root view with this binding so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, replacing any earlier bits including the all-ones starting value. It then
     * invalidates both children and asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        identityDetail.invalidateAll();
        commentSection.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock and the children are asked afterwards, outside it. The
     * result is true when this object or either child has work queued.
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
        if (commentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and every value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner on to both children after setting it here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        identityDetail.setLifecycleOwner(lifecycleOwner);
        commentSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the fifth-section child (bit 0x1) and 1 is the first-section child (bit
     * 0x2). Any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentSection((brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) object, fieldId);
            case 1 :
                return onChangeIdentityDetail((brivotia.revenue.app.databinding.GramLayoutFirstBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change reported for
     * any single field id is ignored and returns false. Example: BR._all arriving while the flags
     * are 0x4 leaves them at 0x5.
     */
    private boolean onChangeCommentSection(brivotia.revenue.app.databinding.BhujalLayoutFifthBinding CommentSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the comment-section handler, but for bit 0x2. For example, flags of 0 become
     * 0x2 when BR._all arrives.
     */
    private boolean onChangeIdentityDetail(brivotia.revenue.app.databinding.GramLayoutFirstBinding IdentityDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit first, then runs each child's pending bindings, the first-section child
     * before the fifth. Nothing here reads the bits to choose what to run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(identityDetail);
        executeBindingsOn(commentSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentSection
        flag 1 (0x2L): identityDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
