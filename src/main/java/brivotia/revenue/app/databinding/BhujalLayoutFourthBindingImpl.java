/*
 * Fills a ground-water form layout from a GroundWaterRequest model and a list of reason items,
 * using the Android data binding runtime. The constructor finds 36 views by tag or id, hands them
 * to the base class in its parameter order, clears the tags on the bound views and marks
 * everything dirty. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies listeners and requests a rebind. executeBindings takes and clears those bits,
 * then updates texts, radio buttons and the spinner only for the groups whose bits were set.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import brivotia.revenue.app.R;

/**
 * Keeps mModel, mSchemeusedlesslist and the view fields inherited from the base class in step with
 * the layout; the only state added here is mDirtyFlags.
 */
public class BhujalLayoutFourthBindingImpl extends BhujalLayoutFourthBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 15 to 35 are views found only
        // by id, while slots 0 to 14 hold the views that carry bindings and are reached by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 15 is the RadioGroup passed to the base constructor as bindings[15].
        sViewsWithIds.put(R.id.rg_ground_water_recharge, 15);
        sViewsWithIds.put(R.id.layForBhuJalRecharge, 16);
        sViewsWithIds.put(R.id.edt_ipc_total, 17);
        sViewsWithIds.put(R.id.edt_ipu_total, 18);
        sViewsWithIds.put(R.id.laylessuse, 19);
        sViewsWithIds.put(R.id.tv_scheme_use_is_less, 20);
        sViewsWithIds.put(R.id.rg_scheme_use_is_less_yes_no, 21);
        sViewsWithIds.put(R.id.lessUseTvLabel, 22);
        sViewsWithIds.put(R.id.layForSurfaceWater, 23);
        sViewsWithIds.put(R.id.edtCoverVillages, 24);
        sViewsWithIds.put(R.id.edt_design_capacity, 25);
        sViewsWithIds.put(R.id.sp_SWFullStorage, 26);
        sViewsWithIds.put(R.id.sp_SWStorageStatus, 27);
        sViewsWithIds.put(R.id.edtRU, 28);
        sViewsWithIds.put(R.id.edtState, 29);
        sViewsWithIds.put(R.id.edt_district, 30);
        sViewsWithIds.put(R.id.edt_tahsil_city_block, 31);
        sViewsWithIds.put(R.id.edt_village_ward, 32);
        sViewsWithIds.put(R.id.edt_kramank_number, 33);
        sViewsWithIds.put(R.id.edtSchemeCount, 34);
        sViewsWithIds.put(R.id.edtSchemeNumber, 35);
    }

    public BhujalLayoutFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 36 is the array size: 15 tagged slots (0 to 14) plus the 21 id slots (15 to 35) listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private BhujalLayoutFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, and the order must match the base constructor's
        // parameters exactly; a swapped index gives a ClassCastException or wires a field to the
        // wrong view. The 0 means there are no observable local fields, which is why onFieldChange
        // never handles one.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[24]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[30]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[33]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[34]
                , (android.widget.EditText) bindings[35]
                , (android.widget.EditText) bindings[29]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[32]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioGroup) bindings[15]
                , (android.widget.RadioGroup) bindings[21]
                , (android.widget.Spinner) bindings[14]
                , (android.widget.Spinner) bindings[26]
                , (android.widget.Spinner) bindings[27]
                , (android.widget.TextView) bindings[20]
        );
        // mapBindings has already located these 15 views by their tags, so the tags are removed
        // here; these are the views executeBindings writes to.
        this.edtAgriculturalCommandArea.setTag(null);
        this.edtIpcKharif.setTag(null);
        this.edtIpcOther.setTag(null);
        this.edtIpcRabi.setTag(null);
        this.edtIpcYearly.setTag(null);
        this.edtIpuKharif.setTag(null);
        this.edtIpuOther.setTag(null);
        this.edtIpuRabi.setTag(null);
        this.edtIpuYearly.setTag(null);
        this.layOutfourth.setTag(null);
        this.rbGroundWaterRechargeNo.setTag(null);
        this.rbGroundWaterRechargeYes.setTag(null);
        this.rbSchemeUseLessNo.setTag(null);
        this.rbSchemeUseLessYes.setTag(null);
        this.spReasonOfSchemeUseIsLess.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view, even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit: it falls inside both the 0x5 and the 0x7 masks, so one bit
            // is enough to refresh texts, radio buttons and the spinner. Plain assignment is
            // enough because this bit already covers every group.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending. mDirtyFlags starts as all ones, so this is true
            // even before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 13 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.GroundWaterRequest) variable);
        } else if (13 == variableId) {
            setSchemeusedlesslist((java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(brivotia.revenue.app.micensus.dto.GroundWaterRequest Model) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 matches both the 0x5 and 0x7 masks, so a new model rewrites the texts, the
            // radio buttons and the spinner.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSchemeusedlesslist(java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> Schemeusedlesslist) {
        this.mSchemeusedlesslist = Schemeusedlesslist;
        synchronized (this) {
            // Bit 0x2 is in 0x7 but not in 0x5, so a new list only refreshes the spinner and
            // leaves the text fields and radio buttons untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change is ignored and false is returned.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        brivotia.revenue.app.micensus.dto.GroundWaterRequest model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem> schemeusedlesslist = mSchemeusedlesslist;
        // These defaults stay in effect when the model is null: all number fields come out empty,
        // and both "No" buttons are checked because their values are the negations of false.
        boolean modelPlantorecharge = false;
        boolean modelPlantorechargeNot = false;
        boolean modelIfSchemeUsedless = false;
        boolean modelIfSchemeUsedlessNot = false;
        double modelArableCommandArea = 0.0;
        double modelActualirrigationAreaKhariph = 0.0;
        double modelActualirrigationAreaRavi = 0.0;
        double modelActualirrigationAreaOther = 0.0;
        double modelActualirrigationAreaBarahmasi = 0.0;
        double modelGeneratedIrrigationCapacityKhariph = 0.0;
        double modelGeneratedIrrigationCapacityRavi = 0.0;
        double modelGeneratedIrrigationCapacityOther = 0.0;
        double modelGeneratedIrrigationCapacityBarahmasi = 0.0;
        int modelSchemeUsedlessId = 0;
        java.lang.String edtAgriculturalCommandAreaText = null;
        java.lang.String edtIpcKharifText = null;
        java.lang.String edtIpcOtherText = null;
        java.lang.String edtIpcRabiText = null;
        java.lang.String edtIpcYearlyText = null;
        java.lang.String edtIpuKharifText = null;
        java.lang.String edtIpuOtherText = null;
        java.lang.String edtIpuRabiText = null;
        java.lang.String edtIpuYearlyText = null;

        // 0x7 covers all three bits, so some update happens whenever any flag is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is the model bit plus the catch-all bit, so a list-only change skips reading and
            // formatting the numbers.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.arableCommandArea
                    modelArableCommandArea = model.getArableCommandArea();
                    // read model.actualirrigationAreaKhariph
                    modelActualirrigationAreaKhariph = model.getActualirrigationAreaKhariph();
                    // read model.plantorecharge
                    modelPlantorecharge = model.isPlantorecharge();
                    // read model.actualirrigationAreaBarahmasi
                    modelActualirrigationAreaBarahmasi = model.getActualirrigationAreaBarahmasi();
                    // read model.generatedIrrigationCapacityRavi
                    modelGeneratedIrrigationCapacityRavi = model.getGeneratedIrrigationCapacityRavi();
                    // read model.ifSchemeUsedless
                    modelIfSchemeUsedless = model.isIfSchemeUsedless();
                    // read model.generatedIrrigationCapacityBarahmasi
                    modelGeneratedIrrigationCapacityBarahmasi = model.getGeneratedIrrigationCapacityBarahmasi();
                    // read model.generatedIrrigationCapacityOther
                    modelGeneratedIrrigationCapacityOther = model.getGeneratedIrrigationCapacityOther();
                    // read model.actualirrigationAreaRavi
                    modelActualirrigationAreaRavi = model.getActualirrigationAreaRavi();
                    // read model.actualirrigationAreaOther
                    modelActualirrigationAreaOther = model.getActualirrigationAreaOther();
                    // read model.generatedIrrigationCapacityKhariph
                    modelGeneratedIrrigationCapacityKhariph = model.getGeneratedIrrigationCapacityKhariph();
                }

                // read !model.plantorecharge
                modelPlantorechargeNot = (!(modelPlantorecharge));
                // read !model.ifSchemeUsedless
                modelIfSchemeUsedlessNot = (!(modelIfSchemeUsedless));

                // a zero value is shown as an empty field
                edtAgriculturalCommandAreaText = (modelArableCommandArea == 0.0) ? (("")) : (("" + modelArableCommandArea));
                // String concatenation of a double gives Double.toString output, for example 12.5
                // shows as "12.5" and 3.0 as "3.0". Because -0.0 == 0.0 is true, negative zero
                // also shows as empty.
                edtIpcKharifText = (modelGeneratedIrrigationCapacityKhariph == 0.0) ? (("")) : (("" + modelGeneratedIrrigationCapacityKhariph));
                edtIpcOtherText = (modelGeneratedIrrigationCapacityOther == 0.0) ? (("")) : (("" + modelGeneratedIrrigationCapacityOther));
                edtIpcRabiText = (modelGeneratedIrrigationCapacityRavi == 0.0) ? (("")) : (("" + modelGeneratedIrrigationCapacityRavi));
                edtIpcYearlyText = (modelGeneratedIrrigationCapacityBarahmasi == 0.0) ? (("")) : (("" + modelGeneratedIrrigationCapacityBarahmasi));
                edtIpuKharifText = (modelActualirrigationAreaKhariph == 0.0) ? (("")) : (("" + modelActualirrigationAreaKhariph));
                edtIpuOtherText = (modelActualirrigationAreaOther == 0.0) ? (("")) : (("" + modelActualirrigationAreaOther));
                edtIpuRabiText = (modelActualirrigationAreaRavi == 0.0) ? (("")) : (("" + modelActualirrigationAreaRavi));
                edtIpuYearlyText = (modelActualirrigationAreaBarahmasi == 0.0) ? (("")) : (("" + modelActualirrigationAreaBarahmasi));
            }
            // The selected id is read whenever any bit is set, so a list-only change still passes
            // the model's current id to the spinner. It is 0 when the model is null.
            if (model != null) {
                // read model.schemeUsedlessId
                modelSchemeUsedlessId = model.getSchemeUsedlessId();
            }
        }
        // Uses the same mask as the block that computed the texts, so the views only ever receive
        // freshly computed values, never the null initial values.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAgriculturalCommandArea, edtAgriculturalCommandAreaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpcKharif, edtIpcKharifText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpcOther, edtIpcOtherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpcRabi, edtIpcRabiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpcYearly, edtIpcYearlyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpuKharif, edtIpuKharifText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpuOther, edtIpuOtherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpuRabi, edtIpuRabiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIpuYearly, edtIpuYearlyText);

            // Each Yes/No pair gets a value and its negation, so exactly one button in each pair
            // ends up checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbGroundWaterRechargeNo, modelPlantorechargeNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbGroundWaterRechargeYes, modelPlantorecharge);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSchemeUseLessNo, modelIfSchemeUsedlessNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSchemeUseLessYes, modelIfSchemeUsedless);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a model change, a list change or a full invalidate. It receives the id and
            // the list as they stand, including a null list or an id of 0.
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataSchemeUsedless(this.spReasonOfSchemeUseIsLess, modelSchemeUsedlessId, schemeusedlesslist);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): schemeusedlesslist
        flag 2 (0x4L): null
    flag mapping end*/
}
