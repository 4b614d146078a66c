/*
 * Exposes the farmer-list row's card and its twelve id-bearing views (two images, an inner row
 * layout and text fields) to code that fills them. One dirty bit tracks a pending rebind. The
 * layout has no expressions, so rebinding only clears the bit.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for item_cmkky_farmer_list. Slot 0 is the root card; slots 1 to 12 are the views found by
 * id. No view carries an expression, so executeBindings only clears the pending flags.
 */
public class ItemCmkkyFarmerListBindingImpl extends ItemCmkkyFarmerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot its view takes in the array, for example R.id.txt_name to slot
        // 10, which the constructor casts to TextView. Changing a slot number without matching the
        // cast order below would hand the superclass the wrong view or fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_farmer, 1);
        sViewsWithIds.put(R.id.isuploaded, 2);
        sViewsWithIds.put(R.id.linear_aadhar_status, 3);
        sViewsWithIds.put(R.id.txt_aadhar, 4);
        sViewsWithIds.put(R.id.txt_aadhar_link_status, 5);
        sViewsWithIds.put(R.id.txt_adharLink, 6);
        sViewsWithIds.put(R.id.txt_eligibility, 7);
        sViewsWithIds.put(R.id.txt_khasra_no, 8);
        sViewsWithIds.put(R.id.txtLastSync, 9);
        sViewsWithIds.put(R.id.txt_name, 10);
        sViewsWithIds.put(R.id.txt_pm_kisan_id, 11);
        sViewsWithIds.put(R.id.txt_serialNo, 12);
    }

    public ItemCmkkyFarmerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCmkkyFarmerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the slot numbers. The leading 0 says no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Drops the lookup tag on the root card before setRootTag links the root to this binding.
        this.card.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1L exists here; setting it is enough for hasPendingBindings to return
                // true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll writes under means an invalidate
            // arriving after this point sets the bit again for a later pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
