/*
 * Connects the farmer contact layout's views to a FarmerContactInfoDto. Setting the dto registers
 * it as observable slot 0 and sets dirty bit 0x1, and invalidateAll sets bit 0x4. When either bit
 * is set, executeBindings copies the dto's name, mobile, Aadhar, Samagra and khasra values into
 * five text views. The dirty flags are the shared state, and every write to them, like the
 * read-and-clear in executeBindings, happens under the object's lock. An activity reference can
 * also be set, but it is only stored.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ActivityFarmerContactDetailsBindingImpl extends ActivityFarmerContactDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 12 of the bindings array; the lower slots, with the root at
        // 0, are filled from the views tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.txt_info, 7);
        sViewsWithIds.put(R.id.input_layout_name, 8);
        sViewsWithIds.put(R.id.input_layout_mobile, 9);
        sViewsWithIds.put(R.id.input_layout_aadhar, 10);
        sViewsWithIds.put(R.id.input_layout_samagra, 11);
        sViewsWithIds.put(R.id.btn_save_farmer_info, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFarmerContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must exceed every slot index used here, the highest being 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFarmerContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable slot 0 that
        // updateRegistration uses for the dto.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags by which mapBindings located these views.
        this.inputAadhar.setTag(null);
        this.inputMobile.setTag(null);
        this.inputName.setTag(null);
        this.inputSamagra.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtKhasraNumber.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if no dto is ever set; with no dto,
        // the views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is harmless because executeBindings treats 0x4 and
                // 0x1 the same way.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 1 select the dto and the activity, and any other id returns false as not
        // handled. A value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setFarmerContactInfoDto((brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto) variable);
        }
        else if (1 == variableId) {
            setActivity((brivotia.revenue.app.girdavari.main.FarmerContactDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFarmerContactInfoDto(@Nullable brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto FarmerContactInfoDto) {
        // Registering first moves the listener from any previous dto to the new one, so changes on
        // a replaced dto stop reaching onFieldChange.
        updateRegistration(0, FarmerContactInfoDto);
        this.mFarmerContactInfoDto = FarmerContactInfoDto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable brivotia.revenue.app.girdavari.main.FarmerContactDetail Activity) {
        // Stores the reference only: no dirty bit is set and executeBindings never reads it, so no
        // view is refreshed.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFarmerContactInfoDto((brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFarmerContactInfoDto(brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto FarmerContactInfoDto, int fieldId) {
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported for a single named property returns false and sets no bit, so the
        // views refresh only after an all-properties change, a new dto or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while views update
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto farmerContactInfoDto = mFarmerContactInfoDto;
        java.lang.String farmerContactInfoDtoFarmerAadhar = null;
        java.lang.String farmerContactInfoDtoFarmerMobile = null;
        java.lang.String farmerContactInfoDtoKhasraNumber = null;
        java.lang.String farmerContactInfoDtoFarmerSamagra = null;
        java.lang.String farmerContactInfoDtoFarmerName = null;

        // 0x5 is 0x1 | 0x4. Example: after only setFarmerContactInfoDto, dirtyFlags is 0x1, and
        // 0x1 & 0x5 = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null dto, all five values stay null and the views are given null below.
                if (farmerContactInfoDto != null) {
                    // read farmerContactInfoDto.farmerAadhar
                    farmerContactInfoDtoFarmerAadhar = farmerContactInfoDto.getFarmerAadhar();
                    // read farmerContactInfoDto.farmerMobile
                    farmerContactInfoDtoFarmerMobile = farmerContactInfoDto.getFarmerMobile();
                    // read farmerContactInfoDto.khasraNumber
                    farmerContactInfoDtoKhasraNumber = farmerContactInfoDto.getKhasraNumber();
                    // read farmerContactInfoDto.farmerSamagra
                    farmerContactInfoDtoFarmerSamagra = farmerContactInfoDto.getFarmerSamagra();
                    // read farmerContactInfoDto.farmerName
                    farmerContactInfoDtoFarmerName = farmerContactInfoDto.getFarmerName();
                }
        }
        // Same mask as above, so the views are written only in a pass that re-read the values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAadhar, farmerContactInfoDtoFarmerAadhar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobile, farmerContactInfoDtoFarmerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, farmerContactInfoDtoFarmerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSamagra, farmerContactInfoDtoFarmerSamagra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKhasraNumber, farmerContactInfoDtoKhasraNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): farmerContactInfoDto
        flag 2 (0x4L): null
    flag mapping end*/
}
