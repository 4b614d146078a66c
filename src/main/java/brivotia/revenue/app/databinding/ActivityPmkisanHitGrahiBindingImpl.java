/*
 * Finds three views by id, a RecyclerView and two LinearLayouts, and passes them cast to the
 * superclass. Rebinding follows a dirty-flag cycle. The flags start as all ones, and the
 * constructor's invalidateAll sets them to 0x1 and requests a rebind. executeBindings zeroes them,
 * and hasPendingBindings is true while they are nonzero.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for activity_pmkisan_hit_grahi. Slot 0 is the root LinearLayout; slots 1 to 3 are the
 * views found by id. No view carries an expression, so executeBindings only clears the pending
 * flags.
 */
public class ActivityPmkisanHitGrahiBindingImpl extends ActivityPmkisanHitGrahiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Id-to-slot map, e.g. R.id.listHitgrahiChayan to slot 1, cast to RecyclerView in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listHitgrahiChayan, 1);
        sViewsWithIds.put(R.id.registrationLL, 2);
        sViewsWithIds.put(R.id.tvHitgrahiChayanHeadings, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPmkisanHitGrahiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in slot 0 plus three id views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPmkisanHitGrahiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; casts and order must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag, 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells the caller the variable id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable.
        return false;
    }

    /**
     * No observable field is registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only clears the mask, since no view carries an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
