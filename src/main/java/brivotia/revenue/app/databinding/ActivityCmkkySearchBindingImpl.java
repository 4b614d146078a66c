/*
 * Connects a search screen's layout to a SearchCKKYViewModel in both directions. The static table
 * and the constructor place each view in a slot of the bindings array handed to the parent, and
 * five LiveData values (pmkisanid, searchdata, samagra, showdata, aadhar) are observed under local
 * field ids 0–4. A change to one of them sets a bit in mDirtyFlags, and executeBindings then
 * re-reads only the values whose bits are set and pushes them into three radio buttons, the search
 * text box and a layout's visibility. Inverse listeners write the user's checks and typing back
 * into the same LiveData, and the search button's click calls viewmodel.search().
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener interface lets one OnClickListener object route its clicks
 * back into _internalCallbackOnClick along with a numeric source id.
 */
public class ActivityCmkkySearchBindingImpl extends ActivityCmkkySearchBinding implements brivotia.revenue.app.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that no binding expression touches to its slot in the
     * bindings array. Slots 7–26 are listed here, while slots 0–6 hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(brivotia.revenue.app.R.id.registrationLL, 7);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_user_info, 8);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rgGrop, 9);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rl_search_khasrabar, 10);
        sViewsWithIds.put(brivotia.revenue.app.R.id.card, 11);
        // This entry uses a literal resource id instead of an R.id constant; it fills slot 12,
        // which the constructor passes on as a TextView.
        sViewsWithIds.put(2131298775, 12);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_VerificationStatus, 13);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_village, 14);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_halka, 15);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_tehsil, 16);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_district, 17);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_verificationBy, 18);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_verificationOn, 19);
        // Also keyed by a literal id; slot 20 is passed to the parent as the RecyclerView.
        sViewsWithIds.put(2131297469, 20);
        sViewsWithIds.put(brivotia.revenue.app.R.id.card_mapping, 21);
        sViewsWithIds.put(brivotia.revenue.app.R.id.btn_yes, 22);
        sViewsWithIds.put(brivotia.revenue.app.R.id.btn_no, 23);
        sViewsWithIds.put(brivotia.revenue.app.R.id.lnr_spinner, 24);
        sViewsWithIds.put(brivotia.revenue.app.R.id.village_spinner, 25);
        sViewsWithIds.put(brivotia.revenue.app.R.id.btn_update, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree under root and fills an array of 27 slots, so indices
     * 0–26 are valid, and 26 is the highest slot in the table.
     */
    public ActivityCmkkySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the parent is the number of observable local fields, matching ids 0–4 in
     * onFieldChange. Each slot is cast to a fixed view type, so a layout whose view in a slot has
     * another type fails here with ClassCastException.
     */
    private ActivityCmkkySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.Button) bindings[26]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[25]
            );
        // The views in slots 0–6 carry tags that mapBindings used to find them; the tags are reset
        // to null once the views are stored.
        this.aadhar.setTag(null);
        this.edtSearch.setTag(null);
        this.ivSearch.setTag(null);
        this.layOurVisible.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pmkisan.setTag(null);
        this.samagra.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new brivotia.revenue.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and requests a rebind, so the first executeBindings reads all
        // values and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 (bit 7). Every read mask below (0xc1, 0xc2, 0xc4, 0xc8, 0xd0)
     * includes 0x80, so this single bit makes the next pass refresh every view and also run the
     * listener-setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; there are no included bindings, so nothing else has
     * to be checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7 and 21 are the only ones this layout accepts; for any other id it returns false so the
     * caller knows the variable does not belong here. A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                setModel((brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation) variable);
            }
            else if (21 == variableId) {
                setViewmodel((brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation Model) {
        mModel = Model;
    }
    /**
     * Bit 0x40 is part of every read mask, so switching to a different view model re-reads all
     * five LiveData and moves each observer registration to the new objects.
     * notifyPropertyChanged(21) informs anyone observing this binding's viewmodel property.
     */
    @Override
    public void setViewmodel(@Nullable brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel Viewmodel) {
        mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings (pmkisanid 0
     * through aadhar 4). An unknown id returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPmkisanid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchdata((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSamagra((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowdata((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelAadhar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0. Only in that case is bit 0x1 set and true
     * returned, which lets the parent schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewmodelPmkisanid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPmkisanid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same pattern as the handler above, with bit 0x2; the handlers below use 0x4 for
     * samagra, 0x8 for showdata and 0x10 for aadhar.
     */
    private boolean onChangeViewmodelSearchdata(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSamagra(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSamagra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowdata(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAadhar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAadhar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared while holding the lock. A LiveData change that arrives
     * during this pass therefore sets fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSearchdataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSamagra = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAadhar = null;
        boolean viewmodelAadharGetValue = false;
        boolean viewmodelSamagraGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPmkisanid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchdata = null;
        brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowdata = null;
        int viewmodelShowdataGetValueViewVISIBLEViewGONE = 0;
        boolean viewmodelShowdataGetValue = false;
        boolean viewmodelPmkisanidGetValue = false;

        // 0xc1 is 0x80 | 0x40 | 0x1. This block runs on a full invalidation, on a view model swap,
        // or when pmkisanid changes. For example, a lone pmkisanid change gives dirtyFlags 0x1,
        // and 0x1 & 0xc1 is nonzero.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.pmkisanid
                    viewmodelPmkisanid = viewmodel.getPmkisanid();
                }
                // Moves the observer for field 0 onto the current LiveData. When viewmodel is
                // null, passing null removes the earlier registration.
                updateLiveDataRegistration(0, viewmodelPmkisanid);


                if ((dirtyFlags & 0xc1L) != 0) {
                    // If either the LiveData or its value is null, the result stays false, because
                    // safeUnbox turns a null Boolean into false. The pmkisan button is then
                    // unchecked.
                    if(viewmodelPmkisanid != null) {
                        // read viewmodel.pmkisanid.getValue()
                        viewmodelPmkisanidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPmkisanid.getValue());
                    }
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searchdata
                    viewmodelSearchdata = viewmodel.getSearchdata();
                }
                updateLiveDataRegistration(1, viewmodelSearchdata);


                if ((dirtyFlags & 0xc2L) != 0) {
                    // The value is not unboxed, so a null String from the LiveData reaches setText
                    // as null.
                    if(viewmodelSearchdata != null) {
                        // read viewmodel.searchdata.getValue()
                        viewmodelSearchdataGetValue = viewmodelSearchdata.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.samagra
                    viewmodelSamagra = viewmodel.getSamagra();
                }
                updateLiveDataRegistration(2, viewmodelSamagra);


                if ((dirtyFlags & 0xc4L) != 0) {
                    if(viewmodelSamagra != null) {
                        // read viewmodel.samagra.getValue()
                        viewmodelSamagraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSamagra.getValue());
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showdata
                    viewmodelShowdata = viewmodel.getShowdata();
                }
                updateLiveDataRegistration(3, viewmodelShowdata);


                // As with the other boolean values, a null LiveData or a null value counts as
                // false. That sets layOurVisible to GONE, which also frees its layout space.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewmodelShowdata != null) {
                        // read viewmodel.showdata.getValue()
                        viewmodelShowdataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowdata.getValue());
                    }
                }


                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewmodelShowdataGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodelShowdata.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowdataGetValueViewVISIBLEViewGONE = ((viewmodelShowdataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 is 0x80 | 0x40 | 0x10; this block covers aadhar.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.aadhar
                    viewmodelAadhar = viewmodel.getAadhar();
                }
                updateLiveDataRegistration(4, viewmodelAadhar);


                if ((dirtyFlags & 0xd0L) != 0) {
                    if(viewmodelAadhar != null) {
                        // read viewmodel.aadhar.getValue()
                        viewmodelAadharGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAadhar.getValue());
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs. This stops a value that came from the inverse listener from firing that
            // listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aadhar, viewmodelAadharGetValue);
        }
        // Tested on bit 0x80 alone, so the listeners are attached only on a full invalidation. A
        // view model swap does not need to reattach them, because each listener reads mViewmodel
        // when its event fires.
        if ((dirtyFlags & 0x80L) != 0) {

            // No user checked-change listener is passed, only the inverse listener that writes
            // back to viewmodel.aadhar.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.aadhar, (android.widget.CompoundButton.OnCheckedChangeListener)null, aadharandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSearchandroidTextAttrChanged);
            this.ivSearch.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pmkisan, (android.widget.CompoundButton.OnCheckedChangeListener)null, pmkisanandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.samagra, (android.widget.CompoundButton.OnCheckedChangeListener)null, samagraandroidCheckedAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. Text
        // that came from typing therefore does not reset the cursor or fire the watcher again.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSearch, viewmodelSearchdataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layOurVisible.setVisibility(viewmodelShowdataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pmkisan, viewmodelPmkisanidGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.samagra, viewmodelSamagraGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The click is ignored when no view model is set; otherwise the only action is
        // viewmodel.search().
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.search();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aadharandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the aadhar button's checked state changes and stores isChecked in
        // viewmodel.aadhar. That write comes back through onChangeViewmodelAadhar as bit 0x10, and
        // setChecked then finds the state already equal.
        @Override
        public void onChange() {
            // Inverse of viewmodel.aadhar.getValue()
            //         is viewmodel.aadhar.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg0 = aadhar.isChecked();
            // localize variables for thread safety
            // viewmodel
            brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
            // viewmodel.aadhar != null
            boolean viewmodelAadharJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.aadhar
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAadhar = null;



            // The edit is dropped without notice if either the view model or its aadhar LiveData
            // is null.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelAadhar = viewmodel.getAadhar();

                viewmodelAadharJavaLangObjectNull = (viewmodelAadhar) != (null);
                if (viewmodelAadharJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread. Checked-change
                    // callbacks from the widget arrive there.
                    viewmodelAadhar.setValue(((boolean) callbackArg0));
                }
            }
        }
    };
    /**
     * Fires on each text change of edtSearch and copies the text, as a String, into
     * viewmodel.searchdata. This leads to a rebind under bit 0x2, in which setText sees identical
     * text.
     */
    private androidx.databinding.InverseBindingListener edtSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.searchdata.getValue()
            //         is viewmodel.searchdata.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearch);
            // localize variables for thread safety
            // viewmodel
            brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
            // viewmodel.searchdata != null
            boolean viewmodelSearchdataJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.searchdata
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchdata = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelSearchdata = viewmodel.getSearchdata();

                viewmodelSearchdataJavaLangObjectNull = (viewmodelSearchdata) != (null);
                if (viewmodelSearchdataJavaLangObjectNull) {




                    // This write is what the search action works from, since the click handler
                    // passes no text to search().
                    viewmodelSearchdata.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Follows the same write-back pattern for the pmkisan button into viewmodel.pmkisanid, which
     * returns as bit 0x1.
     */
    private androidx.databinding.InverseBindingListener pmkisanandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.pmkisanid.getValue()
            //         is viewmodel.pmkisanid.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg0 = pmkisan.isChecked();
            // localize variables for thread safety
            // viewmodel
            brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
            // viewmodel.pmkisanid != null
            boolean viewmodelPmkisanidJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.pmkisanid
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPmkisanid = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelPmkisanid = viewmodel.getPmkisanid();

                viewmodelPmkisanidJavaLangObjectNull = (viewmodelPmkisanid) != (null);
                if (viewmodelPmkisanidJavaLangObjectNull) {




                    viewmodelPmkisanid.setValue(((boolean) callbackArg0));
                }
            }
        }
    };
    /**
     * Follows the same write-back pattern for the samagra button into viewmodel.samagra, which
     * returns as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener samagraandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.samagra.getValue()
            //         is viewmodel.samagra.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg0 = samagra.isChecked();
            // localize variables for thread safety
            // viewmodel
            brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel viewmodel = mViewmodel;
            // viewmodel.samagra != null
            boolean viewmodelSamagraJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.samagra
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSamagra = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelSamagra = viewmodel.getSamagra();

                viewmodelSamagraJavaLangObjectNull = (viewmodelSamagra) != (null);
                if (viewmodelSamagraJavaLangObjectNull) {




                    viewmodelSamagra.setValue(((boolean) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.pmkisanid
        flag 1 (0x2L): viewmodel.searchdata
        flag 2 (0x4L): viewmodel.samagra
        flag 3 (0x8L): viewmodel.showdata
        flag 4 (0x10L): viewmodel.aadhar
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.showdata.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.showdata.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
