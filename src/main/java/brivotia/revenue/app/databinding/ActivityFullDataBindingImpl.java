/*
 * Concrete binding for the activity_full_data layout that only locates views. Its constructor
 * fills the parent's fields from a 20-slot array built by mapBindings, and no data flows through
 * the binding lifecycle. invalidateAll sets one dirty bit, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether that bit is still set.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ActivityFullDataBindingImpl extends ActivityFullDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 come from named ids, the numeric ids fill slots 3 to 19, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(2131298634, 3);
        sViewsWithIds.put(2131298901, 4);
        sViewsWithIds.put(2131298844, 5);
        sViewsWithIds.put(2131298701, 6);
        sViewsWithIds.put(2131298760, 7);
        sViewsWithIds.put(2131298590, 8);
        sViewsWithIds.put(2131298589, 9);
        sViewsWithIds.put(2131298599, 10);
        sViewsWithIds.put(2131298593, 11);
        sViewsWithIds.put(2131298588, 12);
        sViewsWithIds.put(2131298692, 13);
        sViewsWithIds.put(2131298603, 14);
        sViewsWithIds.put(2131298591, 15);
        sViewsWithIds.put(2131298596, 16);
        sViewsWithIds.put(2131298592, 17);
        sViewsWithIds.put(2131298610, 18);
        sViewsWithIds.put(2131298866, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFullDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFullDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered. Each cast assumes its slot
        // holds that widget type; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so a first, empty pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for every id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observable slots, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit under the lock is the whole pass; afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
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
