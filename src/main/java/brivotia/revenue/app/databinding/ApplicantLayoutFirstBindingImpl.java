/*
 * Binds the first applicant panel to a ResponseMessageItem. The constructor maps nine view slots,
 * hands them to ApplicantLayoutFirstBinding and marks all views dirty. setModel stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags and,
 * when bit 0x1 or 0x2 is set, copies six string properties of the model into six text views. The
 * post and telephone text views are located by id only and are not written here.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;

public class ApplicantLayoutFirstBindingImpl extends ApplicantLayoutFirstBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no nested includes, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id, in slots 7 and 8; slots 0 to 6 come from tags on the
        // bound views.
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantPost, 7);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_applicantTelephoneNo, 8);
    }

    private long mDirtyFlags = -1L;

    public ApplicantLayoutFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, covering both the tagged views and the two id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ApplicantLayoutFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: 0 container, 4 address, 5 email, 3 gender,
        // 6 mobile, 1 name, 2 parents' name, 7 post, 8 telephone.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the seven tag-located views; the two id-located views keep theirs.
        this.layOutfirst.setTag(null);
        this.txtApplicantAddress.setTag(null);
        this.txtApplicantEmail.setTag(null);
        this.txtApplicantGender.setTag(null);
        this.txtApplicantMobileNo.setTag(null);
        this.txtApplicantName.setTag(null);
        this.txtApplicantParentsName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass fills the six text views, with null text if no
        // model has been set yet.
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
        // Setting the field before the flag means a pass that sees bit 0x1 reads the new model;
        // the rebind request then schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a concurrent setModel sets a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applicantAddress = null;
        java.lang.String emailid = null;
        java.lang.String gender = null;
        java.lang.String mobileNumb = null;
        java.lang.String name = null;
        java.lang.String fathername = null;
        ResponseMessageItem model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all six strings stay null and the text views are cleared
                // instead of the getters being called.
                if (model != null) {
                    // read model.mobileNumb
                    mobileNumb = model.getMobileNumb();
                    // read model.name
                    name = model.getName();
                    // read model.fathername
                    fathername = model.getFathername();
                    // read model.applicantAddress
                    applicantAddress = model.getApplicantAddress();
                    // read model.emailid
                    emailid = model.getEmailid();
                    // read model.gender
                    gender = model.getGender();
                }
        }
        // Example: the flags are 0x1 after setModel; 0x1 & 0x3 is non-zero, so all six views are
        // written. With flags of 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantAddress, applicantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantEmail, emailid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantGender, gender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantMobileNo, mobileNumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicantParentsName, fathername);
        }
    }
}
