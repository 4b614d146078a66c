/*
 * Connects the bhuadhikar_user_upload layout to thirty-nine typed fields. The public constructor
 * has mapBindings walk the root and place each id-marked view into a forty-slot array at the index
 * sViewsWithIds gives it, and the private constructor casts slots 1 to 39 in order into the
 * superclass constructor. The one piece of mutable state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

/**
 * Binding for bhuadhikar_user_upload. Slot 0 is the root LinearLayout; slots 1 to 39 are the views
 * found by id. No view carries an expression, so executeBindings only clears the pending flags.
 */
public class BhuadhikarUserUploadBindingImpl extends BhuadhikarUserUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every value is the slot the matching cast reads, so adding or removing an id means
        // renumbering both this table and the argument list; for example radio_houseNo is slot 13
        // and is cast to RadioButton, radioGroup_house is slot 8 and cast to RadioGroup.
        sViewsWithIds.put(R.id.btn_check_eligibility, 1);
        sViewsWithIds.put(R.id.edt_remark, 2);
        sViewsWithIds.put(R.id.edt_VoterIdNo, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.radio_GovEmployeeNo, 5);
        sViewsWithIds.put(R.id.radio_GovEmployeeYes, 6);
        sViewsWithIds.put(R.id.radioGroup_GovEmployee, 7);
        sViewsWithIds.put(R.id.radioGroup_house, 8);
        sViewsWithIds.put(R.id.radioGroup_Income, 9);
        sViewsWithIds.put(R.id.radioGroup_PDS, 10);
        sViewsWithIds.put(R.id.radioGroup_property, 11);
        sViewsWithIds.put(R.id.radioGroup_voterId, 12);
        sViewsWithIds.put(R.id.radio_houseNo, 13);
        sViewsWithIds.put(R.id.radio_houseYes, 14);
        sViewsWithIds.put(R.id.radio_IncomeNo, 15);
        sViewsWithIds.put(R.id.radio_IncomeYes, 16);
        sViewsWithIds.put(R.id.radio_PDSNo, 17);
        sViewsWithIds.put(R.id.radio_PDSYes, 18);
        sViewsWithIds.put(R.id.radio_propertyNo, 19);
        sViewsWithIds.put(R.id.radio_propertyYes, 20);
        sViewsWithIds.put(R.id.radio_voterIdNo, 21);
        sViewsWithIds.put(R.id.radio_voterIdYes, 22);
        sViewsWithIds.put(R.id.scroll, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.txt_applicationNo, 25);
        sViewsWithIds.put(R.id.txt_check_eligibility, 26);
        sViewsWithIds.put(R.id.txt_eligibility, 27);
        sViewsWithIds.put(R.id.txt_fatherName, 28);
        sViewsWithIds.put(R.id.txtGovEmployee, 29);
        sViewsWithIds.put(R.id.txtHouse, 30);
        sViewsWithIds.put(R.id.txtIncome, 31);
        sViewsWithIds.put(R.id.txt_mobileNo, 32);
        sViewsWithIds.put(R.id.txtPDS, 33);
        sViewsWithIds.put(R.id.txt_property, 34);
        sViewsWithIds.put(R.id.txt_samagraId, 35);
        sViewsWithIds.put(R.id.txt_upload, 36);
        sViewsWithIds.put(R.id.txt_user, 37);
        sViewsWithIds.put(R.id.txt_viewDetail, 38);
        // txtVoterId is the last slot, 39, which is why the array has 40 entries.
        sViewsWithIds.put(R.id.txtVoterId, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BhuadhikarUserUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the root slot plus the thirty-nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private BhuadhikarUserUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types by slot: 1 Button, 2 and 3 EditText, 4 LinearLayout, 5, 6 and 13 to 22
        // RadioButton, 7 to 12 RadioGroup, 23 ScrollView, 24 plain View, 25 to 39 TextView. A
        // layout view of another type at any of these slots throws ClassCastException here, before
        // mboundView0 is set. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.ScrollView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root keeps no values, because the layout binds no expressions to it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on it returns this
        // object.
        setRootTag(root);
        // Kept as the last step so a rebind it schedules sees all forty fields assigned; it
        // replaces the initializer's all-ones flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because bit 0 is the only defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as invalidateAll and executeBindings keeps the check
        // consistent when they run on other threads.
        synchronized(this) {
            // Any non-zero value counts, so both the all-ones start and 0x1 report pending.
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
        // Zero local fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; since the layout has no expressions, none of the thirty-nine views
            // is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
