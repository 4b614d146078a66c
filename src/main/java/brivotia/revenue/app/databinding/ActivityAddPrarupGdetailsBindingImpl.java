/*
 * Concrete binding for the activity_add_prarup_gdetails layout that finds its views once and then
 * has no expressions to keep in sync. A static table maps view ids to slots, and mapBindings fills
 * a 25-slot array from the root view. The private constructor then hands those slots to the
 * parent's fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * this object's lock: invalidating sets a bit and requests a rebind, and executing the bindings
 * clears it.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ActivityAddPrarupGdetailsBindingImpl extends ActivityAddPrarupGdetailsBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Index 0 is not listed
        // because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(2131298634, 3);
        sViewsWithIds.put(2131298901, 4);
        sViewsWithIds.put(2131298844, 5);
        sViewsWithIds.put(2131298701, 6);
        sViewsWithIds.put(2131298760, 7);
        sViewsWithIds.put(2131298705, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(2131298878, 10);
        sViewsWithIds.put(2131296865, 11);
        // For example, edt_eastLW1 maps to slot 12, and the constructor passes bindings[12] as the
        // edtEastLW1 argument. The slot numbers here and the indexes in the constructor must
        // agree.
        sViewsWithIds.put(R.id.edt_eastLW1, 12);
        sViewsWithIds.put(2131297005, 13);
        sViewsWithIds.put(2131297006, 14);
        sViewsWithIds.put(2131296916, 15);
        sViewsWithIds.put(2131296917, 16);
        sViewsWithIds.put(2131296957, 17);
        sViewsWithIds.put(2131296958, 18);
        sViewsWithIds.put(2131296866, 19);
        sViewsWithIds.put(2131296852, 20);
        sViewsWithIds.put(2131296931, 21);
        sViewsWithIds.put(2131296847, 22);
        sViewsWithIds.put(R.id.lnr_view, 23);
        sViewsWithIds.put(2131298900, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddPrarupGdetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 is one more than the largest slot index, 24, so every entry in
        // sViewsWithIds fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddPrarupGdetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which observes nothing. Each argument is
        // cast from its slot in the order of the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root LinearLayout. Clearing its tag drops the layout marker read during
        // mapping, and setRootTag then stores this binding on the root so it can be found from
        // that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so invalidating means setting just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
        // No observable objects are registered, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions bound, executing the bindings only clears the flags.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
