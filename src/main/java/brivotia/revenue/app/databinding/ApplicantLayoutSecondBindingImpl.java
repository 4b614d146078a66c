/*
 * Concrete binding for the second applicant panel. All four text views are located by id only and
 * none is written by a binding expression, so executeBindings only clears the dirty flags.
 * setModel keeps the model reference for getModel without marking anything dirty or requesting a
 * rebind.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;

public class ApplicantLayoutSecondBindingImpl extends ApplicantLayoutSecondBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 4; slot 0 is the tagged container.
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantDocumentsAttached, 1);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantDateSubmission, 2);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantDetail, 3);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantDateIns, 4);
    }

    private long mDirtyFlags = -1L;

    public ApplicantLayoutSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ApplicantLayoutSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the date-ins view, 2 the submission date, 3 the detail and 1 the
        // documents-attached view, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the container was found by tag, so only its tag is cleared.
        this.layOutSecond.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 7 is the id of the "model" binding variable
        if (7 == variableId) {
            setModel((ResponseMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ResponseMessageItem Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
