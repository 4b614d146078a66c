/*
 * Connects a survey screen's view tree to one ResponseMessageItem. The constructor maps 43 view
 * slots from the inflated layout, hands the tagged and id-addressed views to
 * ActivitySurveyBinding, and wires in three included applicant sub-bindings. setModel and
 * invalidateAll record dirty bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits, writes the district name and case number into
 * two text views, pushes the same model into each include, and runs their bindings. Lifecycle
 * owner and invalidation are forwarded to the three includes so they stay in step with this
 * binding.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;

public class ActivitySurveyBindingImpl extends ActivitySurveyBinding  {

    /**
     * Describes which included layout sits inside which container slot, so mapBindings can place
     * each include's binding object in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 43 slots, indices 0 to 42, matching the count passed to mapBindings in the
        // public constructor; slots 6 to 8 are reserved for the three includes below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The include named applicant_layout_first lives inside the container in slot 3, and its
        // binding is stored in slot 6, which the private constructor reads back as mboundView31.
        sIncludes.setIncludes(3, 
            new String[] {"applicant_layout_first"},
            new int[] {6},
            new int[] {brivotia.revenue.app.R.layout.applicant_layout_first});
        sIncludes.setIncludes(4, 
            new String[] {"applicant_layout_second"},
            new int[] {7},
            new int[] {brivotia.revenue.app.R.layout.applicant_layout_second});
        sIncludes.setIncludes(5, 
            new String[] {"applicant_layout_third"},
            new int[] {8},
            new int[] {brivotia.revenue.app.R.layout.applicant_layout_third});
        // Views that have an id but no binding expression are located by id; each entry maps a
        // resource id to its slot, for example btnSubmit to slot 42, which the constructor then
        // casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_date, 9);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage1Btn, 10);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage1Img, 11);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage2Btn, 12);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage2Img, 13);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage3Btn, 14);
        sViewsWithIds.put(brivotia.revenue.app.R.id.showHidePage3Img, 15);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_apptotalArea, 16);
        sViewsWithIds.put(brivotia.revenue.app.R.id.rv, 17);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tvEast, 18);
        sViewsWithIds.put(brivotia.revenue.app.R.id.eteast, 19);
        sViewsWithIds.put(brivotia.revenue.app.R.id.eteastEditText, 20);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tvWest, 21);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etWest, 22);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etWestEditText, 23);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tvNorth, 24);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etNorth, 25);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etNorthEditText, 26);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tvSouth, 27);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etSouth, 28);
        sViewsWithIds.put(brivotia.revenue.app.R.id.etSouthEditText, 29);
        sViewsWithIds.put(brivotia.revenue.app.R.id.txt_view_satellite, 30);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_OccupancyArea, 31);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_UseDetail, 32);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_StatusStatement, 33);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_tip, 34);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_Opinion, 35);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_MapAttached, 36);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_MapDetail, 37);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_market_price, 38);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_market_price_percent, 39);
        sViewsWithIds.put(brivotia.revenue.app.R.id.et_market_price_desc, 40);
        sViewsWithIds.put(brivotia.revenue.app.R.id.attchmentIv, 41);
        sViewsWithIds.put(brivotia.revenue.app.R.id.btnSubmit, 42);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final brivotia.revenue.app.databinding.ApplicantLayoutFirstBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final brivotia.revenue.app.databinding.ApplicantLayoutSecondBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final brivotia.revenue.app.databinding.ApplicantLayoutThirdBinding mboundView51;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 means the model changed and bit 0x2 means a full rebind; executeBindings tests both
     * together with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public ActivitySurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 43-element array from the tags, the
        // include table and the id table; the private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the ActivitySurveyBinding constructor's parameter order.
        // Slot numbers are not sequential, so slot 41 goes first as the ImageView and slot 42
        // second as the Button. A wrong index either throws ClassCastException or hands the wrong
        // view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[39]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[35]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 is the root LinearLayout; the tags on views found by tag are cleared once the
        // mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (brivotia.revenue.app.databinding.ApplicantLayoutFirstBinding) bindings[6];
        // Registers each include as a contained binding of this one; the include objects come from
        // slots 6, 7 and 8, as laid out in sIncludes.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (brivotia.revenue.app.databinding.ApplicantLayoutSecondBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (brivotia.revenue.app.databinding.ApplicantLayoutThirdBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        this.tvDistrict.setTag(null);
        this.txtSerialNo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all bound views even if setModel is
        // never called; with no model, the two text views receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setModel that arrives during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseNumbModelGet = null;
        java.lang.String districtnameModelGet = null;
        ResponseMessageItem model = mModel;

        // Example: right after construction the flags are 0x2, and setModel makes them 0x3; 0x3 &
        // 0x3 is non-zero, so the getters run. If the flags were 0, the views would keep their
        // current text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so the getters are skipped and the text
                // views are set to null text.
                if (model != null) {
                    // read model.caseNumb
                    caseNumbModelGet = model.getCaseNumb();
                    // read model.distname
                    districtnameModelGet = model.getDistname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same model reference goes to all three includes, which decide for themselves
            // what to display.
            this.mboundView31.setModel(model);
            this.mboundView41.setModel(model);
            this.mboundView51.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, districtnameModelGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSerialNo, caseNumbModelGet);
        }
        // Runs each include's bindings now, so their views are updated in the same pass as this
        // layout's text views, whether or not this layout's own bits were set.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
}
