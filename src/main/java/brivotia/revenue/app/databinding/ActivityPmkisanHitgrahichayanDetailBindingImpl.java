/*
 * Concrete binding for the detail layout. A static table assigns the views that have ids to slots
 * 2 through 9 of the array filled by mapBindings. layoutBottom sits at slot 1 and the
 * RelativeLayout root at slot 0. The private constructor casts each slot to its view type, hands
 * them to the superclass in its parameter order, clears the lookup tags and schedules the first
 * pass. No expressions are bound, so a pass only clears mDirtyFlags, and every access to
 * mDirtyFlags synchronizes on this instance.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

public class ActivityPmkisanHitgrahichayanDetailBindingImpl extends ActivityPmkisanHitgrahichayanDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 2 to 9 follow the order of these puts, and they must agree with the indexes
        // cast in the constructor below.
        sViewsWithIds.put(R.id.registrationLL, 2);
        sViewsWithIds.put(R.id.tvScreenName, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.cardContainer, 6);
        sViewsWithIds.put(R.id.layoutFragmentContainer, 7);
        sViewsWithIds.put(R.id.imgAllKhasra, 8);
        sViewsWithIds.put(R.id.buttonAllKhasra, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPmkisanHitgrahichayanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPmkisanHitgrahichayanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order; for example, slot 9
        // becomes buttonAllKhasra and slot 5 becomes viewPager.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // layoutBottom and the root are found through their tags rather than the id table, so
        // their tags are cleared after lookup.
        this.layoutBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs;
                // requestRebind schedules that run.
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
            // With nothing to evaluate, resetting the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
