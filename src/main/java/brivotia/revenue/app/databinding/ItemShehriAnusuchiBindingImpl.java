/*
 * Builds the item_shehri_anusuchi binding by finding the seven EditText fields through a static
 * id-to-slot table, and tracks pending work in one dirty-flag word. The constructor maps the view
 * tree into an eight-slot array and passes the slots to the parent constructor. It then tags the
 * root with this binding and marks everything dirty, which requests a rebind. The layout has no
 * variables or observed fields, so a binding pass does nothing but clear the flag.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ItemShehriAnusuchiBindingImpl extends ItemShehriAnusuchiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices that the private constructor reads;
        // slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_pond, 1);
        sViewsWithIds.put(R.id.edt_hodge, 2);
        sViewsWithIds.put(R.id.edt_lake, 3);
        sViewsWithIds.put(R.id.edt_reservoir, 4);
        sViewsWithIds.put(R.id.edt_water_conservation, 5);
        sViewsWithIds.put(R.id.edt_other, 6);
        sViewsWithIds.put(R.id.edt_total, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShehriAnusuchiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemShehriAnusuchiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, not in id order: edtHodge comes from
        // slot 2, edtPond from slot 1 and edtTotal from slot 7. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the word makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * The word starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     * Every read and write of it happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
