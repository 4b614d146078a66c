/*
 * Maps the activity_pmkisan_new_dashboard layout onto fifteen typed slots: mapBindings fills an
 * array from the root using sViewsWithIds, and the private constructor hands slots 1 to 14 to the
 * superclass in index order. State shared between calls is a single dirty bit in mDirtyFlags, read
 * and written only inside synchronized(this). invalidateAll raises that bit and asks for a rebind;
 * hasPendingBindings reports it; executeBindings lowers it without touching any view.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for activity_pmkisan_new_dashboard. Slot 0 is the root LinearLayout; slots 1 to 14 are
 * the views found by id. No view carries an expression, so executeBindings only clears the pending
 * flags.
 */
public class ActivityPmkisanNewDashboardBindingImpl extends ActivityPmkisanNewDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that the cast of the same number reads below, so the table and
        // the argument list must change together; tvScreenName, for example, is slot 12 and is
        // passed as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardProfileUpdate, 1);
        sViewsWithIds.put(R.id.cardTotalLandOwners, 2);
        sViewsWithIds.put(R.id.registrationLL, 3);
        sViewsWithIds.put(R.id.tvFamilyCreationEligibleNo, 4);
        sViewsWithIds.put(R.id.tvFamilyCreationIneligibleNo, 5);
        sViewsWithIds.put(R.id.tvFamilyCreationNo, 6);
        sViewsWithIds.put(R.id.tvPMKisanIDGeneratedNo, 7);
        sViewsWithIds.put(R.id.tvPendingForSamagraVerificationNo, 8);
        sViewsWithIds.put(R.id.tvProfileUpdateNo, 9);
        sViewsWithIds.put(R.id.tvSamagraNotMappedNo, 10);
        sViewsWithIds.put(R.id.tvSamagraVerifiedNo, 11);
        sViewsWithIds.put(R.id.tvScreenName, 12);
        sViewsWithIds.put(R.id.tvTotalLandOwnersNo, 13);
        sViewsWithIds.put(R.id.tvTotalXMLSent, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPmkisanNewDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 counts the root in slot 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPmkisanNewDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order: slots 1 and 2 must be CardView, slot 3 a LinearLayout
        // and slots 4 to 14 TextView, otherwise the cast fails with ClassCastException; the 0 says
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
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
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held as mboundView0 but gets no values, since the layout has no expressions.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on the same view finds it.
        setRootTag(root);
        // Called last, after every field is set, so a rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero between invalidateAll and the next executeBindings; starts non-zero because
            // the initializer sets all bits.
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
        // With zero local fields nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole effect; hasPendingBindings returns false afterwards until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
