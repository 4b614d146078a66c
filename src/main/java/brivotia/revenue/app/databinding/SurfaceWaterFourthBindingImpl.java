/*
 * Binds one form layout of the Android data binding library to a SurfaceWaterRequest model and
 * three option lists, copying model values into edit texts, radio buttons and spinners. Each
 * setter stores its variable, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * later reads and clears those bits under a lock and refreshes only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4 and 0x8 stand for the storage list, the status list, the scheme list
 * and the model. Bit 0x10 forces every view to refresh.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.MiCesnsusBindingAdapter;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

public class SurfaceWaterFourthBindingImpl extends SurfaceWaterFourthBinding  {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an ID but no binding expression, mapped to fixed slots 27 to 35 of the
     * bindings array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 26 go to the views that carry binding expressions, so these IDs take the
        // slots after them. The superclass constructor below reads every slot by index, so
        // changing a number here shifts which view each field receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_ground_water_recharge, 27);
        sViewsWithIds.put(R.id.layForBhuJalRecharge, 28);
        sViewsWithIds.put(R.id.edt_ipc_total, 29);
        sViewsWithIds.put(R.id.edt_ipu_total, 30);
        sViewsWithIds.put(R.id.laylessuse, 31);
        sViewsWithIds.put(R.id.rg_scheme_use_is_less_yes_no, 32);
        sViewsWithIds.put(R.id.lessUseTvLabel, 33);
        sViewsWithIds.put(R.id.layForSurfaceWater, 34);
        sViewsWithIds.put(R.id.layForHogTalab, 35);
    }

    /**
     * Inflation entry point. It collects the root's views into a 36-slot array, indices 0 to 35,
     * before the real constructor runs.
     */
    public SurfaceWaterFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SurfaceWaterFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. Every cast must match the view type at that slot,
        // or construction throws ClassCastException. Slots 29 and 30 are handed over as TextView
        // even though their IDs begin with edt_.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[18]
            );
        // Each bound view's tag only served to find it while its slot was mapped, so it is cleared
        // here. This frees the tag for other uses of the view.
        this.edtAgriculturalCommandArea.setTag(null);
        this.edtCoverVillages.setTag(null);
        this.edtDesignCapacity.setTag(null);
        this.edtDistrict.setTag(null);
        this.edtIpcKharif.setTag(null);
        this.edtIpcOther.setTag(null);
        this.edtIpcRabi.setTag(null);
        this.edtIpcYearly.setTag(null);
        this.edtIpuKharif.setTag(null);
        this.edtIpuOther.setTag(null);
        this.edtIpuRabi.setTag(null);
        this.edtIpuYearly.setTag(null);
        this.edtKramankNumber.setTag(null);
        this.edtRU.setTag(null);
        this.edtSchemeCount.setTag(null);
        this.edtSchemeNumber.setTag(null);
        this.edtState.setTag(null);
        this.edtTahsilCityBlock.setTag(null);
        this.edtVillageWard.setTag(null);
        this.layOutfourth.setTag(null);
        this.rbGroundWaterRechargeNo.setTag(null);
        this.rbGroundWaterRechargeYes.setTag(null);
        this.rbSchemeUseLessNo.setTag(null);
        this.rbSchemeUseLessYes.setTag(null);
        this.spReasonOfSchemeUseIsLess.setTag(null);
        this.spSWFullStorage.setTag(null);
        this.spSWStorageStatus.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Starts the first full bind. Without this call, views would keep their layout defaults
        // until a variable was set.
        invalidateAll();
    }

    /**
     * Assigns 0x10 and drops any other bits it replaces. Every mask tested in executeBindings
     * (0x18, 0x19, 0x1a, 0x1c and 0x1f) contains 0x10, so all views refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        requestRebind();
    }

    /**
     * True while any variable change or forced refresh is still waiting. This binding has no child
     * bindings, so the flags alone decide the answer.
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
     * Maps the library's variable IDs to the typed setters: 16 is the storage list, 15 the status
     * list, 5 the scheme list and 7 the model. It returns false for any other ID so the caller
     * knows this layout lacks that variable. The casts are unchecked, so a value of the wrong type
     * fails here or later when it is used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSwbStoragelist((List<SurfacewaterbodystoragelistItem>) variable);
        }
        else if (15 == variableId) {
            setSwbStorageStatuslist((List<SurfacestoragestatuslistItem>) variable);
        }
        else if (5 == variableId) {
            setList((List<SchemeusedlesslistItem>) variable);
        }
        else if (7 == variableId) {
            setModel((SurfaceWaterRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters follows the same pattern: store the field, OR in its own bit under
     * the lock, notify observers of this binding, then schedule a rebind. Setting a list only
     * marks that list's spinner and the model-independent masks. Text views are not redrawn for
     * it.
     */
    @Override
    public void setSwbStoragelist(List<SurfacewaterbodystoragelistItem> SwbStoragelist) {
        this.mSwbStoragelist = SwbStoragelist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that variable 16 changed. This is separate
        // from redrawing the views.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSwbStorageStatuslist(List<SurfacestoragestatuslistItem> SwbStorageStatuslist) {
        this.mSwbStorageStatuslist = SwbStorageStatuslist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setList(List<SchemeusedlesslistItem> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setModel(SurfaceWaterRequest Model) {
        // Bit 0x8 matches 0x18, 0x19, 0x1a and 0x1c, so a new model refreshes every text view,
        // radio button and spinner.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Copies the flags and resets them to zero inside one lock. A setter that runs during the pass
     * then sets fresh bits for the next pass instead of having them cleared afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<SurfacewaterbodystoragelistItem> swbStoragelist = mSwbStoragelist;
        List<SurfacestoragestatuslistItem> swbStorageStatuslist = mSwbStorageStatuslist;
        List<SchemeusedlesslistItem> list = mList;
        SurfaceWaterRequest model = mModel;
        // These defaults are used when the model is null. Numbers then show as empty text, the
        // four code strings stay null, the state field shows "0", and the "No" radio button of
        // each pair is checked.
        double modelArableCommandArea = 0.0;
        String modelTehsilCodeLGDWaterBody = null;
        double modelActualirrigationAreaKhariph = 0.0;
        double modelReservoirDesignCapacity = 0.0;
        boolean modelPlantorecharge = false;
        double modelActualirrigationAreaBarahmasi = 0.0;
        String modelDistrictCodeLGDWaterBody = null;
        int modelNumberofVillagesCovered = 0;
        int modelSerialNumber = 0;
        double modelActualirrigationAreaRavi = 0.0;
        double modelActualirrigationAreaOther = 0.0;
        String modelVillageCodeLGDWaterBody = null;
        int modelTotalSchemesInVillage = 0;
        double modelGeneratedIrrigationCapacityRavi = 0.0;
        double modelGeneratedIrrigationCapacityBarahmasi = 0.0;
        double modelGeneratedIrrigationCapacityOther = 0.0;
        boolean modelSchemeUsedless = false;
        int modelSchemesSerialNumberInVillage = 0;
        String modelRuWaterBody = null;
        int modelStateCodeWaterBody = 0;
        double modelGeneratedIrrigationCapacityKhariph = 0.0;
        boolean arableCommandAreaZero = false;
        boolean actualirrigationAreaKhariphZero = false;
        boolean reservoirDesignCapacityZero = false;
        boolean notPlantorecharge = false;
        boolean actualirrigationAreaBarahmasiZero = false;
        boolean numberofVillagesCoveredZero = false;
        boolean actualirrigationAreaRaviZero = false;
        boolean actualirrigationAreaOtherZero = false;
        boolean totalSchemesInVillageZero = false;
        boolean generatedIrrigationCapacityRaviZero = false;
        boolean generatedIrrigationCapacityBarahmasiZero = false;
        boolean generatedIrrigationCapacityOtherZero = false;
        boolean notSchemeUsedless = false;
        boolean schemesSerialNumberInVillageZero = false;
        boolean generatedIrrigationCapacityKhariphZero = false;
        String stateCodeWaterBodyText = null;
        int storageStatusId = 0;
        int waterbodyStorageId = 0;
        int schemeUsedlessReasonId = 0;

        // 0x1f covers all five bits. If none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is the model bit plus the refresh-all bit. Only these two can change the values
            // read from the model here.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (model != null) {
                        modelArableCommandArea = model.getArableCommandArea();
                        modelTehsilCodeLGDWaterBody = model.getTehsilCodeLGDWaterBody();
                        modelActualirrigationAreaKhariph = model.getActualirrigationAreaKhariph();
                        modelReservoirDesignCapacity = model.getReservoirDesignCapacity();
                        modelPlantorecharge = model.isPlantorecharge();
                        modelActualirrigationAreaBarahmasi = model.getActualirrigationAreaBarahmasi();
                        modelDistrictCodeLGDWaterBody = model.getDistrictCodeLGDWaterBody();
                        modelNumberofVillagesCovered = model.getNumberofVillagesCovered();
                        modelSerialNumber = model.getSerialNumber();
                        modelActualirrigationAreaRavi = model.getActualirrigationAreaRavi();
                        modelActualirrigationAreaOther = model.getActualirrigationAreaOther();
                        modelVillageCodeLGDWaterBody = model.getVillageCodeLGDWaterBody();
                        modelTotalSchemesInVillage = model.getTotalSchemesInVillage();
                        modelGeneratedIrrigationCapacityRavi = model.getGeneratedIrrigationCapacityRavi();
                        modelGeneratedIrrigationCapacityBarahmasi = model.getGeneratedIrrigationCapacityBarahmasi();
                        modelGeneratedIrrigationCapacityOther = model.getGeneratedIrrigationCapacityOther();
                        modelSchemeUsedless = model.isSchemeUsedless();
                        modelSchemesSerialNumberInVillage = model.getSchemesSerialNumberInVillage();
                        modelRuWaterBody = model.getRuWaterBody();
                        modelStateCodeWaterBody = model.getStateCodeWaterBody();
                        modelGeneratedIrrigationCapacityKhariph = model.getGeneratedIrrigationCapacityKhariph();
                    }

                    // Zero values are shown as empty text.
                    arableCommandAreaZero = modelArableCommandArea == 0.0;
                    actualirrigationAreaKhariphZero = modelActualirrigationAreaKhariph == 0.0;
                    reservoirDesignCapacityZero = modelReservoirDesignCapacity == 0.0;
                    notPlantorecharge = !modelPlantorecharge;
                    actualirrigationAreaBarahmasiZero = modelActualirrigationAreaBarahmasi == 0.0;
                    numberofVillagesCoveredZero = modelNumberofVillagesCovered == 0;
                    actualirrigationAreaRaviZero = modelActualirrigationAreaRavi == 0.0;
                    actualirrigationAreaOtherZero = modelActualirrigationAreaOther == 0.0;
                    totalSchemesInVillageZero = modelTotalSchemesInVillage == 0;
                    generatedIrrigationCapacityRaviZero = modelGeneratedIrrigationCapacityRavi == 0.0;
                    generatedIrrigationCapacityBarahmasiZero = modelGeneratedIrrigationCapacityBarahmasi == 0.0;
                    generatedIrrigationCapacityOtherZero = modelGeneratedIrrigationCapacityOther == 0.0;
                    notSchemeUsedless = !modelSchemeUsedless;
                    schemesSerialNumberInVillageZero = modelSchemesSerialNumberInVillage == 0;
                    // Unlike the numeric fields below, the state code has no zero check. A state
                    // code of 0 is shown as "0", not as empty text.
                    stateCodeWaterBodyText = "" + modelStateCodeWaterBody;
                    generatedIrrigationCapacityKhariphZero = modelGeneratedIrrigationCapacityKhariph == 0.0;
                // Each zero test sets one of two extra bits in the local copy only; these bits
                // never reach mDirtyFlags. The non-zero bit is the one tested below to build the
                // number text. Example: arable command area 12.5 sets 0x8000, so the text becomes
                // "12.5". For 0.0 it sets 0x10000 instead, the text stays null here and is
                // replaced by "" later.
                if((dirtyFlags & 0x18L) != 0) {
                    if(arableCommandAreaZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(actualirrigationAreaKhariphZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(reservoirDesignCapacityZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(actualirrigationAreaBarahmasiZero) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(numberofVillagesCoveredZero) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(actualirrigationAreaRaviZero) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(actualirrigationAreaOtherZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(totalSchemesInVillageZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(generatedIrrigationCapacityRaviZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(generatedIrrigationCapacityBarahmasiZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(generatedIrrigationCapacityOtherZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(schemesSerialNumberInVillageZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(generatedIrrigationCapacityKhariphZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x1a covers the model, the status list and refresh-all. The status spinner needs
            // both the selected ID and its items, so a change to either one rereads the ID.
            // Example: setting only the status list sets bit 0x2, which matches 0x1a.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        storageStatusId = model.getStorageStatusId();
                    }
            }
            // Same rule for the full-storage spinner, using its list bit: 0x19 covers the model,
            // the storage list and refresh-all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        waterbodyStorageId = model.getWaterbodyStorageId();
                    }
            }
            // Same rule for the reason spinner, using its list bit: 0x1c covers the model, the
            // scheme list and refresh-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        schemeUsedlessReasonId = model.getSchemeUsedlessReasonId();
                    }
            }
        }

        // Number text is built with Java string concatenation, so doubles keep their decimal form.
        // For example, 1500.0 shows as "1500.0", and values of ten million or more show in
        // exponent form, such as "1.0E7". A null result means the zero branch was taken.
        String generatedIrrigationCapacityBarahmasiText = (dirtyFlags & 0x80L) != 0 ? "" + modelGeneratedIrrigationCapacityBarahmasi : null;
        String numberofVillagesCoveredText = (dirtyFlags & 0x20000000L) != 0 ? "" + modelNumberofVillagesCovered : null;
        String actualirrigationAreaBarahmasiText = (dirtyFlags & 0x2000000L) != 0 ? "" + modelActualirrigationAreaBarahmasi : null;
        String reservoirDesignCapacityText = (dirtyFlags & 0x20000L) != 0 ? "" + modelReservoirDesignCapacity : null;
        String schemesSerialNumberInVillageText = (dirtyFlags & 0x800000L) != 0 ? "" + modelSchemesSerialNumberInVillage : null;
        String arableCommandAreaText = (dirtyFlags & 0x8000L) != 0 ? "" + modelArableCommandArea : null;
        String totalSchemesInVillageText = (dirtyFlags & 0x80000L) != 0 ? "" + modelTotalSchemesInVillage : null;
        String actualirrigationAreaOtherText = (dirtyFlags & 0x200000L) != 0 ? "" + modelActualirrigationAreaOther : null;
        String actualirrigationAreaKhariphText = (dirtyFlags & 0x200L) != 0 ? "" + modelActualirrigationAreaKhariph : null;
        String actualirrigationAreaRaviText = (dirtyFlags & 0x8000000L) != 0 ? "" + modelActualirrigationAreaRavi : null;
        String generatedIrrigationCapacityRaviText = (dirtyFlags & 0x800L) != 0 ? "" + modelGeneratedIrrigationCapacityRavi : null;
        String generatedIrrigationCapacityOtherText = (dirtyFlags & 0x20L) != 0 ? "" + modelGeneratedIrrigationCapacityOther : null;
        String generatedIrrigationCapacityKhariphText = (dirtyFlags & 0x2000L) != 0 ? "" + modelGeneratedIrrigationCapacityKhariph : null;

        // Runs only when the model or refresh-all bit is set. Here each zero value becomes empty
        // text, so a blank field and a zero are shown the same way.
        if ((dirtyFlags & 0x18L) != 0) {
            generatedIrrigationCapacityOtherText = generatedIrrigationCapacityOtherZero ? "" : generatedIrrigationCapacityOtherText;
            generatedIrrigationCapacityBarahmasiText = generatedIrrigationCapacityBarahmasiZero ? "" : generatedIrrigationCapacityBarahmasiText;
            generatedIrrigationCapacityRaviText = generatedIrrigationCapacityRaviZero ? "" : generatedIrrigationCapacityRaviText;
            generatedIrrigationCapacityKhariphText = generatedIrrigationCapacityKhariphZero ? "" : generatedIrrigationCapacityKhariphText;
            arableCommandAreaText = arableCommandAreaZero ? "" : arableCommandAreaText;
            reservoirDesignCapacityText = reservoirDesignCapacityZero ? "" : reservoirDesignCapacityText;
            actualirrigationAreaOtherText = actualirrigationAreaOtherZero ? "" : actualirrigationAreaOtherText;
            actualirrigationAreaRaviText = actualirrigationAreaRaviZero ? "" : actualirrigationAreaRaviText;
            totalSchemesInVillageText = totalSchemesInVillageZero ? "" : totalSchemesInVillageText;
            actualirrigationAreaBarahmasiText = actualirrigationAreaBarahmasiZero ? "" : actualirrigationAreaBarahmasiText;
            numberofVillagesCoveredText = numberofVillagesCoveredZero ? "" : numberofVillagesCoveredText;
            schemesSerialNumberInVillageText = schemesSerialNumberInVillageZero ? "" : schemesSerialNumberInVillageText;
            actualirrigationAreaKhariphText = actualirrigationAreaKhariphZero ? "" : actualirrigationAreaKhariphText;

            // TextViewBindingAdapter.setText skips the update when the new text equals what is
            // already shown. This keeps the cursor and any selection in an edit text that did not
            // change.
            TextViewBindingAdapter.setText(this.edtAgriculturalCommandArea, arableCommandAreaText);
            TextViewBindingAdapter.setText(this.edtCoverVillages, numberofVillagesCoveredText);
            TextViewBindingAdapter.setText(this.edtDesignCapacity, reservoirDesignCapacityText);
            // The district, tehsil, village and RU strings are passed exactly as the model holds
            // them. A null value shows an empty field.
            TextViewBindingAdapter.setText(this.edtDistrict, modelDistrictCodeLGDWaterBody);
            TextViewBindingAdapter.setText(this.edtIpcKharif, generatedIrrigationCapacityKhariphText);
            TextViewBindingAdapter.setText(this.edtIpcOther, generatedIrrigationCapacityOtherText);
            TextViewBindingAdapter.setText(this.edtIpcRabi, generatedIrrigationCapacityRaviText);
            TextViewBindingAdapter.setText(this.edtIpcYearly, generatedIrrigationCapacityBarahmasiText);
            TextViewBindingAdapter.setText(this.edtIpuKharif, actualirrigationAreaKhariphText);
            TextViewBindingAdapter.setText(this.edtIpuOther, actualirrigationAreaOtherText);
            TextViewBindingAdapter.setText(this.edtIpuRabi, actualirrigationAreaRaviText);
            TextViewBindingAdapter.setText(this.edtIpuYearly, actualirrigationAreaBarahmasiText);
            // The serial number goes through the app's own adapter as a raw int. It skips the
            // zero-to-empty rule used by the other numbers.
            MiCesnsusBindingAdapter.wbbindCurrency(this.edtKramankNumber, modelSerialNumber);
            TextViewBindingAdapter.setText(this.edtRU, modelRuWaterBody);
            TextViewBindingAdapter.setText(this.edtSchemeCount, totalSchemesInVillageText);
            TextViewBindingAdapter.setText(this.edtSchemeNumber, schemesSerialNumberInVillageText);
            // Gets the "" + int text built above, so the model's state code is never blank here.
            TextViewBindingAdapter.setText(this.edtState, stateCodeWaterBodyText);
            TextViewBindingAdapter.setText(this.edtTahsilCityBlock, modelTehsilCodeLGDWaterBody);
            TextViewBindingAdapter.setText(this.edtVillageWard, modelVillageCodeLGDWaterBody);
            // Each Yes/No pair gets a value and its negation, so one button of each pair is
            // checked after every model refresh. setChecked only calls the view when the checked
            // state actually changes.
            CompoundButtonBindingAdapter.setChecked(this.rbGroundWaterRechargeNo, notPlantorecharge);
            CompoundButtonBindingAdapter.setChecked(this.rbGroundWaterRechargeYes, modelPlantorecharge);
            CompoundButtonBindingAdapter.setChecked(this.rbSchemeUseLessNo, notSchemeUsedless);
            CompoundButtonBindingAdapter.setChecked(this.rbSchemeUseLessYes, modelSchemeUsedless);
        }
        // Each spinner adapter gets the selected ID taken from the model along with that spinner's
        // own list. A null list or null model reaches the adapter as null or as an ID of 0.
        if ((dirtyFlags & 0x1cL) != 0) {
                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerschemeUsedlessReason(this.spReasonOfSchemeUseIsLess, schemeUsedlessReasonId, list);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerWaterbodyStorage(this.spSWFullStorage, waterbodyStorageId, swbStoragelist);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                brivotia.revenue.app.micensus.MiCesnsusSurfaceWaterBindingAdapter.bindSpinnerswbStorageStatusAdapter(this.spSWStorageStatus, storageStatusId, swbStorageStatuslist);
        }
    }

    /**
     * No observable fields were registered in the constructor, so no field change needs a rebind
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10. All
     * reads and writes of this field are done while holding the lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
