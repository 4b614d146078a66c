/*
 * Exposes the verification-installment row's card and its nine id-bearing views to code that fills
 * them. A single dirty bit tracks a pending rebind; the layout has no expressions, so a pass only
 * clears it.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for item_verification_installment. Slot 0 is the root card; slots 1 to 9 are the views
 * found by id. No view carries an expression, so executeBindings only clears the pending flags.
 */
public class ItemVerificationInstallmentBindingImpl extends ItemVerificationInstallmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to array slots. Slot 2, linear_ins, is the one LinearLayout among them, and the
        // constructor casts it as such.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.financial_year, 1);
        sViewsWithIds.put(R.id.linear_ins, 2);
        sViewsWithIds.put(R.id.txt_installment_id, 3);
        sViewsWithIds.put(R.id.txt_installment_no, 4);
        sViewsWithIds.put(R.id.txt_pending, 5);
        sViewsWithIds.put(R.id.txt_timeline, 6);
        sViewsWithIds.put(R.id.txt_totalIneligible, 7);
        sViewsWithIds.put(R.id.txt_total_target, 8);
        sViewsWithIds.put(R.id.txt_verified, 9);
    }

    public ItemVerificationInstallmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVerificationInstallmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 0 to 9; the 0 before them means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root card's lookup tag; setRootTag then records this binding on the root
        // view.
        this.card.setTag(null);
        setRootTag(root);
        // Flags the binding so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the lone flag 0x1L.
                mDirtyFlags = 0x1L;
        }
        // Asks for a pass to be scheduled; executeBindings is not run from here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set.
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
        // With nothing observed, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the same lock that invalidateAll uses; this is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
