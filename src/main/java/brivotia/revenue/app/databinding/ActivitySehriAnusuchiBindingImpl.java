/*
 * Builds the concrete binding for activity_sehri_anusuchi, including two child bindings for the
 * layouts included inside it. The child bindings are registered as local fields 0 and 1. A change
 * that either child reports sets its own dirty bit here, and invalidateAll sets a third bit. Most
 * calls are forwarded to both children: invalidateAll, the pending check, the lifecycle owner and
 * executeBindings. The parent and its includes therefore refresh together. This binding has no
 * variables of its own.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

public class ActivitySehriAnusuchiBindingImpl extends ActivitySehriAnusuchiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. Slot 0 is the root, slot 1 holds the include container, slots 2
        // and 3 hold the included bindings, and slots 4 to 6 hold the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 1 contains gram_layout_first and bhujal_layout_fifth.
        // mapBindings then places their bindings in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"gram_layout_first", "bhujal_layout_fifth"},
            new int[] {2, 3},
            new int[] {R.layout.gram_layout_first,
                R.layout.bhujal_layout_fifth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 4);
        sViewsWithIds.put(R.id.edt_total_ward_no, 5);
        sViewsWithIds.put(R.id.rv_shehri_anushuchi, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starting at -1 makes every bit read as set, so the binding reports pending work before the
     * first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivitySehriAnusuchiBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySehriAnusuchiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observed child bindings. commentSection is
        // field 0 and identityDetail is field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (brivotia.revenue.app.databinding.GramLayoutFirstBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            );
        // Registers each child as contained, so a change inside it reaches onFieldChange here.
        setContainedBinding(this.commentSection);
        setContainedBinding(this.identityDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x4, separate from the child bits 0x1 and 0x2. The children are then
                // invalidated as well, so the whole tree rebinds.
                mDirtyFlags = 0x4L;
        }
        identityDetail.invalidateAll();
        commentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either child counts as pending for this binding, even when its own
        // flags are zero.
        if (identityDetail.hasPendingBindings()) {
            return true;
        }
        if (commentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so their observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        identityDetail.setLifecycleOwner(lifecycleOwner);
        commentSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentSection((brivotia.revenue.app.databinding.BhujalLayoutFifthBinding) object, fieldId);
            case 1 :
                return onChangeIdentityDetail((brivotia.revenue.app.databinding.GramLayoutFirstBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentSection(brivotia.revenue.app.databinding.BhujalLayoutFifthBinding CommentSection, int fieldId) {
        switch (fieldId) {
            // 0 stands for "all fields changed"
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIdentityDetail(brivotia.revenue.app.databinding.GramLayoutFirstBinding IdentityDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same rule as onChangeCommentSection, but for identityDetail with bit
                        // 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, and nothing of this layout is written to
            // views. The children execute in order, identityDetail before commentSection.
            mDirtyFlags = 0;
        }
        executeBindingsOn(identityDetail);
        executeBindingsOn(commentSection);
    }
}
