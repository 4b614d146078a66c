/*
 * Fills the first section's views from a WaterBodyRequest. The constructor maps 19 slots from the
 * inflated tree, setModel marks a single dirty bit, and executeBindings reads the serial number,
 * RU value, type id and identification key list from the model and pushes them into text fields
 * and two radio buttons. It observes no fields of its own, so only setModel and invalidateAll
 * cause work; the parent screen binding calls setModel and then runs this binding's pending work
 * inside its own pass.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMicensusJalNikayLayoutFirstBindingImpl extends ActivityMicensusJalNikayLayoutFirstBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This section includes no other layouts.
        sIncludes = null;
        // Slots 0 to 9 hold the views with bound values, found by their binding tags; the nine
        // id-only views take slots 10 to 18, giving the 19 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(brivotia.revenue.app.R.id.rg_yojna_type, 10);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_state, 11);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_district, 12);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_tehsil, 13);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_village, 14);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_date, 15);
        sViewsWithIds.put(brivotia.revenue.app.R.id.tv_accuracy, 16);
        sViewsWithIds.put(brivotia.revenue.app.R.id.ll_ward_lay, 17);
        sViewsWithIds.put(brivotia.revenue.app.R.id.sp_ward_no, 18);
    }

    public ActivityMicensusJalNikayLayoutFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMicensusJalNikayLayoutFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. The casts follow the base constructor's parameter order, not slot order: for
        // example slot 6 becomes edtDistrict and slot 9 edtKramankNumber.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Only the ten tagged views have their tags cleared; the id-found views are left as they
        // are.
        this.edtDistrict.setTag(null);
        this.edtKramankNumber.setTag(null);
        this.edtRU.setTag(null);
        this.edtState.setTag(null);
        this.edtTahsilCityBlock.setTag(null);
        this.edtVillageWard.setTag(null);
        this.layOutfirst.setTag(null);
        this.rbUrban.setTag(null);
        this.rbVillage.setTag(null);
        this.tvSerialNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests 0x3, so it binds exactly as a
                // new model would.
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
        // Uses the same variable id 7 as the parent screen; other ids return false and leave the
        // model unchanged.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.WaterBodyRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.WaterBodyRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only marks the bit and asks for a rebind; when the parent calls this from its
            // executeBindings, the parent's following executeBindingsOn runs the work at once.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setModel arriving during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotia.revenue.app.micensus.dto.WaterBodyRequest model = mModel;
        java.lang.String modelRuWaterBody = null;
        java.util.List<brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem> modelWaterbodyuniqueidentificationkeylist = null;
        // These defaults are what gets bound for a null model: serial 0, null text, a null key
        // list, and both radio buttons unchecked because the type id stays 0.
        int modelSerialNumber = 0;
        boolean modelTypeIdInt2 = false;
        boolean modelTypeIdInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                int modelTypeId = 0;

                // With a null model every getter is skipped and the defaults above remain.
                if (model != null) {
                    // read model.serialNumber
                    modelSerialNumber = model.getSerialNumber();
                    // read model.ruWaterBody
                    modelRuWaterBody = model.getRuWaterBody();
                    // read model.typeId
                    modelTypeId = model.getTypeId();
                    // read model.waterbodyuniqueidentificationkeylist
                    modelWaterbodyuniqueidentificationkeylist = model.getWaterbodyuniqueidentificationkeylist();
                }
                // type 2 checks the urban button, type 1 the village button
                modelTypeIdInt2 = modelTypeId == 2;
                // Any other type id, such as 0 or 3, leaves both buttons unchecked, and the two
                // can never both be true; for example type id 1 gives false for urban and true for
                // village.
                modelTypeIdInt1 = modelTypeId == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapters for district, state, tahsil and village each receive the whole key list
            // and pick their value from it; a null list is passed on unchanged.
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.setTextDistrictData(this.edtDistrict, modelWaterbodyuniqueidentificationkeylist);
            // The same serial number goes to both edtKramankNumber and tvSerialNo through the same
            // adapter.
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.wbbindCurrency(this.edtKramankNumber, modelSerialNumber);
            // The RU value goes through the standard text adapter, with null passed on as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRU, modelRuWaterBody);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.setTextStateData(this.edtState, modelWaterbodyuniqueidentificationkeylist);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.setTextTahsilData(this.edtTahsilCityBlock, modelWaterbodyuniqueidentificationkeylist);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.setTextVillageWardData(this.edtVillageWard, modelWaterbodyuniqueidentificationkeylist);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbUrban, modelTypeIdInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVillage, modelTypeIdInt1);
            brivotia.revenue.app.micensus.MiCesnsusBindingAdapter.wbbindCurrency(this.tvSerialNo, modelSerialNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
