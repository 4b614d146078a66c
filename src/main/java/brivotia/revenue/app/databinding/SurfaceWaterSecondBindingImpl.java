/*
 * Binds a survey form's views to a SurfaceWaterRequest model and five option lists, turning model
 * numbers into edit-text strings, radio-button states and spinner selections. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings later takes and clears
 * all bits under the lock and updates only the views whose bits are set. The model bit drives the
 * text fields, radio buttons, gender spinner and serial number, while each list spinner is redrawn
 * when either the model or its own list changes. Changes made inside the model after it is set do
 * nothing on their own, so callers must call setModel or invalidateAll again to refresh the
 * screen.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Fields such as mModel, the list fields and the view references live in the superclass, which
 * this class fills through its constructor and setters.
 */
public class SurfaceWaterSecondBindingImpl extends SurfaceWaterSecondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no bindings; mapBindings puts each in the given slot, 17
        // through 30, after the tagged views in slots 0 to 16, which is why the array needs 31
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serial_no_label, 17);
        sViewsWithIds.put(R.id.rg_yojna_type, 18);
        sViewsWithIds.put(R.id.wellTvlabel, 19);
        sViewsWithIds.put(R.id.tube_wellTvLabel, 20);
        sViewsWithIds.put(R.id.ll_yojna_owner_name, 21);
        sViewsWithIds.put(R.id.tv_wb_Khasara, 22);
        sViewsWithIds.put(R.id.edt_landmark_description_status, 23);
        sViewsWithIds.put(R.id.layForSingleFarmer, 24);
        sViewsWithIds.put(R.id.layForSingleFarmer2, 25);
        sViewsWithIds.put(R.id.cb_Loan_from_bank, 26);
        sViewsWithIds.put(R.id.cb_gov_financing, 27);
        sViewsWithIds.put(R.id.cb_personal_savings, 28);
        sViewsWithIds.put(R.id.cb_money_lender, 29);
        sViewsWithIds.put(R.id.cb_other, 30);
    }
    // dirty bits: 0x1 model, 0x2..0x20 the lists, 0x40 invalidate all, higher bits derived values
    private long mDirtyFlags = -1L;

    public SurfaceWaterSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all views in one walk of the tree and hands the resulting array to the private
        // constructor; the 31 must stay equal to the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SurfaceWaterSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly, because each
        // one picks a view by slot; a wrong slot puts a view in the wrong field or throws
        // ClassCastException. The 0 matches onFieldChange having no observed fields to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags the layout used to mark these views for binding, so none keeps a
        // leftover tag value.
        this.edtCostOfMachinery.setTag(null);
        this.edtMachinaryEquipment.setTag(null);
        this.edtName.setTag(null);
        this.edtOwnershipOfOwner.setTag(null);
        this.edtRepairsInYear.setTag(null);
        this.edtSchemeConstruction.setTag(null);
        this.edtSchemeCost.setTag(null);
        this.layOutSecond.setTag(null);
        this.rbTubeWell.setTag(null);
        this.rbWell.setTag(null);
        this.spOwnerMaleOrFemale.setTag(null);
        this.spOwnerSocialCategory.setTag(null);
        this.spTubeWellType.setTag(null);
        this.spWellType.setTag(null);
        this.spYearEstablishmentOfScheme.setTag(null);
        this.spYojnaOwnerType.setTag(null);
        this.tvSerialNo.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first pass that binds every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x40, so
                // any other pending input bit would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit waits, including the 0x40 the constructor leaves before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by the same ids the setters pass to notifyPropertyChanged: 7 is the model, and 2,
        // 8, 11, 14 and 17 are the lists. A non-SurfaceWaterRequest for 7 or a non-List for a list
        // id throws ClassCastException, while an unknown id returns false and changes nothing.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.SurfaceWaterRequest) variable);
        }
        else if (14 == variableId) {
            setSwbElevationFlowlist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem>) variable);
        }
        else if (17 == variableId) {
            setSwbflowschemelist((java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem>) variable);
        }
        else if (2 == variableId) {
            setCastMasterList((java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse>) variable);
        }
        else if (11 == variableId) {
            setSchemeEstablishmentYearList((java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem>) variable);
        }
        else if (8 == variableId) {
            setOwnerShipList((java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable brivotia.revenue.app.micensus.dto.SurfaceWaterRequest Model) {
        // Null is accepted; the next pass then treats every number as 0 and every string as null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row share one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSwbElevationFlowlist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem> SwbElevationFlowlist) {
        // This list feeds only the tube-well type spinner; its bit 0x2 is tested by mask 0x43
        // alone.
        this.mSwbElevationFlowlist = SwbElevationFlowlist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSwbflowschemelist(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem> Swbflowschemelist) {
        // Feeds only the well type spinner, through mask 0x45.
        this.mSwbflowschemelist = Swbflowschemelist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCastMasterList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> CastMasterList) {
        // Feeds only the social category spinner, through mask 0x49.
        this.mCastMasterList = CastMasterList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSchemeEstablishmentYearList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> SchemeEstablishmentYearList) {
        // Feeds only the establishment year spinner, through mask 0x51.
        this.mSchemeEstablishmentYearList = SchemeEstablishmentYearList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOwnerShipList(@Nullable java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> OwnerShipList) {
        // Feeds only the owner type spinner, through mask 0x61.
        this.mOwnerShipList = OwnerShipList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setter that runs during this pass
            // sets a bit that waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every input into locals so the whole pass works from one set of references even
        // if a setter replaces a field meanwhile.
        brivotia.revenue.app.micensus.dto.SurfaceWaterRequest model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem> swbElevationFlowlist = mSwbElevationFlowlist;
        java.util.List<brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem> swbflowschemelist = mSwbflowschemelist;
        java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> castMasterList = mCastMasterList;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> schemeEstablishmentYearList = mSchemeEstablishmentYearList;
        java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> ownerShipList = mOwnerShipList;

        // Defaults used when the model is null or its bit is unset; with a null model every number
        // stays 0, so all amount fields end up empty and neither radio button is checked.
        int modelCategoryId = 0;
        int modelSchemeEstablishmentYearId = 0;
        java.lang.String modelGetterGender = null;
        int modelSerialNumber = 0;
        double modelSchemeValue = 0.0;
        double modelRepairCharges = 0.0;
        double modelGovernmentGrant = 0.0;
        double modelTotallandOwnership = 0.0;
        int modelSchemeTypeId = 0;
        double modelMachineryValue = 0.0;
        double modelSchemeCost = 0.0;
        boolean modelSchemeValueEqualsZero = false;
        boolean modelRepairChargesEqualsZero = false;
        boolean modelGovernmentGrantEqualsZero = false;
        boolean modelMachineryValueEqualsZero = false;
        boolean modelSchemeCostEqualsZero = false;
        boolean modelTotallandOwnershipEqualsZero = false;
        boolean modelSchemeTypeIdEquals2 = false;
        boolean modelSchemeTypeIdEquals1 = false;
        int modelFlowSchemeId = 0;
        int modelElevationFlowSchemeId = 0;
        int modelOwnershipId = 0;
        java.lang.String modelGetterOwnershipFarmerName = null;
        java.lang.String stringValueOfModelRepairCharges = null;
        java.lang.String stringValueOfModelSchemeValue = null;
        java.lang.String stringValueOfModelSchemeCost = null;
        java.lang.String stringValueOfModelGovernmentGrant = null;
        java.lang.String stringValueOfModelTotallandOwnership = null;
        java.lang.String stringValueOfModelMachineryValue = null;

        // 0x7f covers the six input bits plus 0x40; no model value is read unless one of them is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x41L) != 0) {

                // A null model skips every getter and keeps the defaults; the comparisons below
                // still run on them.
                if (model != null) {
                    // read model.schemeValue
                    modelSchemeValue = model.getSchemeValue();
                    // read model.repairCharges
                    modelRepairCharges = model.getRepairCharges();
                    // read model.governmentGrant
                    modelGovernmentGrant = model.getGovernmentGrant();
                    // read model.machineryValue
                    modelMachineryValue = model.getMachineryValue();
                    // read model.schemeCost
                    modelSchemeCost = model.getSchemeCost();
                    // read model.gender
                    modelGetterGender = model.getGender();
                    // read model.serialNumber
                    modelSerialNumber = model.getSerialNumber();
                    // read model.ownershipFarmerName
                    modelGetterOwnershipFarmerName = model.getOwnershipFarmerName();
                    // read model.schemeTypeId
                    modelSchemeTypeId = model.getSchemeTypeId();
                    // read model.totallandOwnership
                    modelTotallandOwnership = model.getTotallandOwnership();
                }

                // read model.schemeValue == 0.0
                modelSchemeValueEqualsZero = (modelSchemeValue) == (0.0);
                // read model.repairCharges == 0.0
                modelRepairChargesEqualsZero = (modelRepairCharges) == (0.0);
                // read model.governmentGrant == 0.0
                modelGovernmentGrantEqualsZero = (modelGovernmentGrant) == (0.0);
                // read model.machineryValue == 0.0
                modelMachineryValueEqualsZero = (modelMachineryValue) == (0.0);
                // read model.schemeCost == 0.0
                modelSchemeCostEqualsZero = (modelSchemeCost) == (0.0);
                // read model.schemeTypeId == 2
                modelSchemeTypeIdEquals2 = (modelSchemeTypeId) == (2);
                // read model.schemeTypeId == 1
                modelSchemeTypeIdEquals1 = (modelSchemeTypeId) == (1);
                // read model.totallandOwnership == 0.0
                modelTotallandOwnershipEqualsZero = (modelTotallandOwnership) == (0.0);
            }
            // Each block turns one zero check into a pair of derived bits, setting exactly one of
            // the two. These bits live only in the local dirtyFlags and decide below whether a
            // number becomes text. For example, schemeValue 0.0 sets 0x1000 and no string is
            // built, while 1500.0 sets 0x800 and gives the text 1500.0.
            if ((dirtyFlags & 0x41L) != 0) {
                if(modelSchemeValueEqualsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Repair charges: 0x100 when zero, 0x80 otherwise.
            if((dirtyFlags & 0x41L) != 0) {
                if(modelRepairChargesEqualsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Government grant: 0x400 when zero, 0x200 otherwise.
            if((dirtyFlags & 0x41L) != 0) {
                if(modelGovernmentGrantEqualsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Machinery value: 0x4000 when zero, 0x2000 otherwise.
            if((dirtyFlags & 0x41L) != 0) {
                if(modelMachineryValueEqualsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Scheme cost: 0x40000 when zero, 0x20000 otherwise.
            if((dirtyFlags & 0x41L) != 0) {
                if(modelSchemeCostEqualsZero) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Land ownership: 0x10000 when zero, 0x8000 otherwise.
            if((dirtyFlags & 0x41L) != 0) {
                if(modelTotallandOwnershipEqualsZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Each spinner id is read when the model or that spinner's own list changed, so a new
            // list alone still gets the current model's selection; a null model leaves the id at
            // 0.
            if ((dirtyFlags & 0x49L) != 0 && model != null) {
                // read model.categoryId
                modelCategoryId = model.getCategoryId();
            }
            if ((dirtyFlags & 0x45L) != 0 && model != null) {
                // read model.flowSchemeId
                modelFlowSchemeId = model.getFlowSchemeId();
            }
            if ((dirtyFlags & 0x51L) != 0 && model != null) {
                // read model.schemeEstablishmentYearId
                modelSchemeEstablishmentYearId = model.getSchemeEstablishmentYearId();
            }
            if ((dirtyFlags & 0x43L) != 0 && model != null) {
                // read model.elevationFlowSchemeId
                modelElevationFlowSchemeId = model.getElevationFlowSchemeId();
            }
            if ((dirtyFlags & 0x61L) != 0 && model != null) {
                // read model.ownershipId
                modelOwnershipId = model.getOwnershipId();
            }
        }

        // Runs only when the non-zero bit was set above, so these conversions must stay after
        // those blocks. Java's double-to-text rule gives 12.5 for 12.5 and keeps the trailing .0
        // on whole numbers, so 3.0 shows as 3.0.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read "" + model.totallandOwnership
                stringValueOfModelTotallandOwnership = ("" + modelTotallandOwnership);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read "" + model.machineryValue
                stringValueOfModelMachineryValue = ("" + modelMachineryValue);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read "" + model.schemeCost
                stringValueOfModelSchemeCost = ("" + modelSchemeCost);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read "" + model.schemeValue
                stringValueOfModelSchemeValue = ("" + modelSchemeValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read "" + model.repairCharges
                stringValueOfModelRepairCharges = ("" + modelRepairCharges);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read "" + model.governmentGrant
                stringValueOfModelGovernmentGrant = ("" + modelGovernmentGrant);
        }

        // Each spinner adapter gets its view, the selected id and its list; a list whose setter
        // has not run yet is passed as null.
        if ((dirtyFlags & 0x49L) != 0) {

                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnercastMasterAdapter(this.spOwnerSocialCategory, modelCategoryId, castMasterList);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // The elevation flow list drives the tube-well type spinner, while the flow scheme
                // list below drives the well type spinner.
                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerswbElevationFlowAdapter(this.spTubeWellType, modelElevationFlowSchemeId, swbElevationFlowlist);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerschemeEstablishmentYearAdapter(this.spYearEstablishmentOfScheme, modelSchemeEstablishmentYearId, schemeEstablishmentYearList);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerswbflowSchemeAdapter(this.spWellType, modelFlowSchemeId, swbflowschemelist);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerDataSWOwner(this.spYojnaOwnerType, modelOwnershipId, ownerShipList);
        }
        // Gate is the model bit or 0x40 alone, so a list change never rewrites the typed text in
        // these fields.
        if ((dirtyFlags & 0x41L) != 0) {

                // zero values are shown as empty fields
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCostOfMachinery, modelMachineryValueEqualsZero ? "" : stringValueOfModelMachineryValue);
                // A zero value picks the empty string, so the stored string, which stays null in
                // that case, is never shown.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMachinaryEquipment, modelSchemeValueEqualsZero ? "" : stringValueOfModelSchemeValue);
                // The name goes through unchanged, so a null model or a null name reaches setText
                // as null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, modelGetterOwnershipFarmerName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOwnershipOfOwner, modelTotallandOwnershipEqualsZero ? "" : stringValueOfModelTotallandOwnership);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRepairsInYear, modelRepairChargesEqualsZero ? "" : stringValueOfModelRepairCharges);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSchemeConstruction, modelGovernmentGrantEqualsZero ? "" : stringValueOfModelGovernmentGrant);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSchemeCost, modelSchemeCostEqualsZero ? "" : stringValueOfModelSchemeCost);
                // schemeTypeId 2 checks the tube-well button and 1 the well button; any other
                // value, including 0 from a null model, leaves both unchecked.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTubeWell, modelSchemeTypeIdEquals2);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWell, modelSchemeTypeIdEquals1);
                // Gender and the serial number go through MiCesnsusGroundWaterBindingAdapter
                // rather than the surface-water adapter used for the spinners above.
                brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWGender(this.spOwnerMaleOrFemale, modelGetterGender);
                // The serial number is passed as an int, so a null model passes 0.
                brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindCurrency(this.tvSerialNo, modelSerialNumber);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so changes inside the model never mark anything dirty;
        // only the setters and invalidateAll schedule a rebind.
        return false;
    }
}
