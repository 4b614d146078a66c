/*
 * Supplies the concrete binding for bhujal_layout_fifth. A static table of ids to slots drives
 * mapBindings, which walks the inflated tree and fills a 23-element array, and the private
 * constructor casts each slot to its view type and hands it to the parent. After construction the
 * binding marks itself dirty and requests a rebind; that rebind only resets the flags, because
 * nothing is evaluated. mDirtyFlags is the only mutable state, and it is read and written under
 * the instance lock.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for bhujal_layout_fifth. Slot 0 is the root layOutfifth; slots 1 to 22 are the views
 * found by id. No view carries an expression, so executeBindings only clears the pending flags.
 */
public class BhujalLayoutFifthBindingImpl extends BhujalLayoutFifthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each slot number must stay below the 23 passed to mapBindings and must match the cast at the
     * same index in the private constructor. For example, R.id.ivUploadImg goes to slot 17, and
     * bindings[17] is cast to ImageView and becomes ivUploadImg.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings resolves every view through sViewsWithIds or
        // through the root's layout tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addSchemeBtn, 1);
        sViewsWithIds.put(R.id.btnFinalSubmit, 2);
        sViewsWithIds.put(R.id.btnSupervisorApproved, 3);
        sViewsWithIds.put(R.id.btnSupervisorReview, 4);
        sViewsWithIds.put(R.id.edtComments, 5);
        sViewsWithIds.put(R.id.edtInvestigatorDesignation, 6);
        sViewsWithIds.put(R.id.edtInvestigatorMobileNo, 7);
        sViewsWithIds.put(R.id.edtInvestigatorName, 8);
        sViewsWithIds.put(R.id.edtSupervisorComments, 9);
        sViewsWithIds.put(R.id.edtSupervisorDesignation, 10);
        sViewsWithIds.put(R.id.edtSupervisorMobileNo, 11);
        sViewsWithIds.put(R.id.edtSupervisorName, 12);
        sViewsWithIds.put(R.id.gram_addSchemeBtn, 13);
        sViewsWithIds.put(R.id.investigatorLay, 14);
        sViewsWithIds.put(R.id.iv_investigator_signature, 15);
        sViewsWithIds.put(R.id.ivSupervisorSignature, 16);
        sViewsWithIds.put(R.id.ivUploadImg, 17);
        sViewsWithIds.put(R.id.llPhotoUploadLay, 18);
        sViewsWithIds.put(R.id.ll_signature_lay, 19);
        sViewsWithIds.put(R.id.supervisorLay, 20);
        sViewsWithIds.put(R.id.tvSupInv, 21);
        sViewsWithIds.put(R.id.water_body_upload_button, 22);
    }

    public BhujalLayoutFifthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 23 slots: slot 0 for the root plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BhujalLayoutFifthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because no observable field is watched. Each cast throws
        // ClassCastException if the layout changes a view's type, for instance a Button turned
        // into a TextView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[22]
            );
        // Clears the plain tag that marked this view as the layout root during mapping, leaving
        // the view's tag unset.
        this.layOutfifth.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) returns this
        // object.
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super(...), so this call replaces its
        // all-ones start value with 0x1 and schedules the first pass. hasPendingBindings then
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so assigning the value instead of OR-ing it loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor as the writers, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells callers that no variable id, whatever its value, is accepted by this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view property to update, so the only visible effect is that
        // hasPendingBindings turns false.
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
