/*
 * Fills one layout's form widgets from a GroundWaterRequest model and five lookup lists: text
 * boxes, two radio buttons and six spinners. The constructors locate 36 views, hand them to the
 * base class fields and mark everything stale. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes only the views whose inputs changed. Views found by id alone, such as
 * the checkboxes and the radio group, are never written here.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import brivotia.revenue.app.R;

public class BhujalLayoutSecondBindingImpl extends BhujalLayoutSecondBinding  {

    /**
     * No included layouts are handled, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that carries no binding tag to its slot in the bindings array;
     * slots 0 to 21 are the tagged views that receive data, and the slots listed here follow them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 22 to 35 go to the radio group, the labels, two layouts, the
        // AutoCompleteTextView and five checkboxes; executeBindings only looks these up and never
        // writes to them.
        sViewsWithIds.put(R.id.rg_yojna_type, 22);
        sViewsWithIds.put(R.id.wellTvlabel, 23);
        sViewsWithIds.put(R.id.tube_wellTvLabel, 24);
        sViewsWithIds.put(R.id.ll_yojna_owner_name, 25);
        sViewsWithIds.put(R.id.searchable_spinner, 26);
        sViewsWithIds.put(R.id.layForSingleFarmer, 27);
        sViewsWithIds.put(R.id.tv_bore_depth, 28);
        sViewsWithIds.put(R.id.tv_repairs_in_year, 29);
        sViewsWithIds.put(R.id.layForSingleFarmer2, 30);
        sViewsWithIds.put(R.id.cb_Loan_from_bank, 31);
        sViewsWithIds.put(R.id.cb_gov_financing, 32);
        sViewsWithIds.put(R.id.cb_personal_savings, 33);
        sViewsWithIds.put(R.id.cb_money_lender, 34);
        sViewsWithIds.put(R.id.cb_other, 35);
    }

    public BhujalLayoutSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 36 slots, one per view
        // this class knows; the count must stay one above the highest index used in sViewsWithIds,
        // which is 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private BhujalLayoutSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes each slot to the base class in the order of its parameters, with 0 observable
        // local fields; if a cast is out of order, a view lands in the wrong field or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.AutoCompleteTextView) bindings[26]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are
        // located.
        this.edtBoreDepth.setTag(null);
        this.edtCostOfMachinery.setTag(null);
        this.edtDistanceOfWells.setTag(null);
        this.edtLandmarkDescriptionStatus.setTag(null);
        this.edtMachinaryEquipment.setTag(null);
        this.edtName.setTag(null);
        this.edtOwnershipOfOwner.setTag(null);
        this.edtRepairsInYear.setTag(null);
        this.edtSchemeConstruction.setTag(null);
        this.edtSchemeCost.setTag(null);
        this.edtWellDiameter.setTag(null);
        this.edtWellsDepth.setTag(null);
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
        // Links this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Starts with every view pending, so the first pass fills the whole form.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit. Each mask tested in executeBindings (0x48, 0x49,
                // 0x4a, 0x4c, 0x58, 0x68) contains it, so every group of views is rewritten. Plain
                // assignment replaces any bits already set, including the all-ones start value.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether set by a setter or by invalidateAll, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 19, 11, 5, 7, 2 and 8 are the only ones accepted, each routed to its setter; any
        // other id returns false and changes nothing. A value of the wrong class throws
        // ClassCastException at the cast, but the element type of a list is not checked here.
        boolean variableSet = true;
        if (19 == variableId) {
            setTubewelltypelist((java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem>) variable);
        }
        else if (11 == variableId) {
            setSchemeEstablishmentYearList((java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem>) variable);
        }
        else if (5 == variableId) {
            setList((java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem>) variable);
        }
        else if (7 == variableId) {
            setModel((brivotia.revenue.app.micensus.dto.GroundWaterRequest) variable);
        }
        else if (2 == variableId) {
            setCastMasterList((java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse>) variable);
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
    public void setTubewelltypelist(java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem> Tubewelltypelist) {
        // Each setter follows the same steps: store the value, set one dirty bit under the lock,
        // notify with the id used in setVariable, then request a rebind. Bit 0x1 feeds only the
        // tube-well type spinner through mask 0x49.
        this.mTubewelltypelist = Tubewelltypelist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSchemeEstablishmentYearList(java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> SchemeEstablishmentYearList) {
        this.mSchemeEstablishmentYearList = SchemeEstablishmentYearList;
        synchronized(this) {
            // Bit 0x2 drives only the establishment-year spinner, through mask 0x4a.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setList(java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem> List) {
        this.mList = List;
        synchronized(this) {
            // Bit 0x4 drives only spWellType, through mask 0x4c, where it is paired with the
            // model's wellTypeId.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setModel(brivotia.revenue.app.micensus.dto.GroundWaterRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model rewrites every bound view, text boxes and
            // spinners alike.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCastMasterList(java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> CastMasterList) {
        this.mCastMasterList = CastMasterList;
        synchronized(this) {
            // Bit 0x10 drives only the social category spinner, through mask 0x58.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOwnerShipList(java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> OwnerShipList) {
        this.mOwnerShipList = OwnerShipList;
        synchronized(this) {
            // Bit 0x20 drives only spYojnaOwnerType, through mask 0x68.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the lock. A setter that runs while views are
            // being written then sets a fresh bit and triggers another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from one consistent set of
        // inputs.
        java.util.List<brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem> tubewelltypelist = mTubewelltypelist;
        java.util.List<brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem> schemeEstablishmentYearList = mSchemeEstablishmentYearList;
        java.util.List<brivotia.revenue.app.micensus.dto.GroundquetypelistItem> list = mList;
        brivotia.revenue.app.micensus.dto.GroundWaterRequest model = mModel;
        java.util.List<brivotia.revenue.app.micensus.dto.CastMasterResponse> castMasterList = mCastMasterList;
        java.util.List<brivotia.revenue.app.micensus.dto.OwnershiplistItem> ownerShipList = mOwnerShipList;

        // Defaults apply when the model is null or its bit is clean: zeros and nulls, which later
        // turn into empty text and unchecked radio buttons.
        int mModelWellTypeId = 0;
        double mModelSchemeCost = 0.0;
        double mModelWellsTapsDepth = 0.0;
        int mModelSerialNumber = 0;
        java.lang.String mModelConditionDescription = null;
        double mModelBoreDepth = 0.0;
        double mModelDiameter = 0.0;
        double mModelRepairCharges = 0.0;
        double mModelGovernmentGrant = 0.0;
        double mModelMachineryValue = 0.0;
        double mModelWellsTapsDistance = 0.0;
        java.lang.String mModelGender = null;
        double mModelTotalLandOwnership = 0.0;
        int mModelSchemeTypeId = 0;
        double mModelForSchemeValue = 0.0;
        java.lang.String mModelSwamiName = null;
        int mModelCategoryId = 0;
        int mModelOwnershipId = 0;
        int mModelTubewellTypeId = 0;
        int mModelSchemeEstablishmentYearId = 0;
        boolean mModelSchemeTypeIdEquals1 = false;
        boolean mModelSchemeTypeIdEquals2 = false;
        boolean mModelSchemeCostEqualsZero = false;
        boolean mModelWellsTapsDepthEqualsZero = false;
        boolean mModelBoreDepthEqualsZero = false;
        boolean mModelDiameterEqualsZero = false;
        boolean mModelRepairChargesEqualsZero = false;
        boolean mModelGovernmentGrantEqualsZero = false;
        boolean mModelMachineryValueEqualsZero = false;
        boolean mModelWellsTapsDistanceEqualsZero = false;
        boolean mModelTotalLandOwnershipEqualsZero = false;
        boolean mModelForSchemeValueEqualsZero = false;

        // wellTypeId is read when the model, the well type list or everything changed.
        if ((dirtyFlags & 0x4cL) != 0) {
                    if (model != null) {
                        // read model.wellTypeId
                        mModelWellTypeId = model.getWellTypeId();
                    }
        }

        if ((dirtyFlags & 0x48L) != 0) {

                    // With a null model every value keeps its default, so all numeric boxes end up
                    // empty, both radio buttons unchecked and the serial view gets 0.
                    if (model != null) {
                        // read model.schemeCost
                        mModelSchemeCost = model.getSchemeCost();
                        // read model.wellsTapsDepth
                        mModelWellsTapsDepth = model.getWellsTapsDepth();
                        // read model.serialNumber
                        mModelSerialNumber = model.getSerialNumber();
                        // read model.conditionDescription
                        mModelConditionDescription = model.getConditionDescription();
                        // read model.boreDepth
                        mModelBoreDepth = model.getBoreDepth();
                        // read model.diameter
                        mModelDiameter = model.getDiameter();
                        // read model.repairCharges
                        mModelRepairCharges = model.getRepairCharges();
                        // read model.governmentGrant
                        mModelGovernmentGrant = model.getGovernmentGrant();
                        // read model.machineryValue
                        mModelMachineryValue = model.getMachineryValue();
                        // read model.wellsTapsDistance
                        mModelWellsTapsDistance = model.getWellsTapsDistance();
                        // read model.gender
                        mModelGender = model.getGender();
                        // read model.totalLandOwnership
                        mModelTotalLandOwnership = model.getTotalLandOwnership();
                        // read model.schemeTypeId
                        mModelSchemeTypeId = model.getSchemeTypeId();
                        // read model.forSchemeValue
                        mModelForSchemeValue = model.getForSchemeValue();
                        // read model.swamiName
                        mModelSwamiName = model.getSwamiName();
                    }
                        // Each numeric field is compared to 0.0 with ==, which also treats -0.0 as
                        // zero; NaN is not equal to 0.0, so it takes the non-zero path and shows
                        // as "NaN".
                        mModelSchemeCostEqualsZero = mModelSchemeCost == 0.0;
                        mModelWellsTapsDepthEqualsZero = mModelWellsTapsDepth == 0.0;
                        mModelBoreDepthEqualsZero = mModelBoreDepth == 0.0;
                        mModelDiameterEqualsZero = mModelDiameter == 0.0;
                        mModelRepairChargesEqualsZero = mModelRepairCharges == 0.0;
                        mModelGovernmentGrantEqualsZero = mModelGovernmentGrant == 0.0;
                        mModelMachineryValueEqualsZero = mModelMachineryValue == 0.0;
                        mModelWellsTapsDistanceEqualsZero = mModelWellsTapsDistance == 0.0;
                        mModelTotalLandOwnershipEqualsZero = mModelTotalLandOwnership == 0.0;
                        // Scheme type 2 checks the tube-well button and 1 checks the well button;
                        // any other value, 0 included, leaves both unchecked.
                        mModelSchemeTypeIdEquals2 = mModelSchemeTypeId == 2;
                        mModelSchemeTypeIdEquals1 = mModelSchemeTypeId == 1;
                        mModelForSchemeValueEqualsZero = mModelForSchemeValue == 0.0;
                    // The zero test for each field sets one of two extra bits in the local
                    // dirtyFlags copy, never in mDirtyFlags. For scheme cost, 0x400000 means zero
                    // and 0x200000 means non-zero.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelSchemeCostEqualsZero){
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelWellsTapsDepthEqualsZero){
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelBoreDepthEqualsZero){
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // Diameter uses 0x100 for zero and 0x80 for non-zero; the string step further
                    // down reads only the non-zero bit.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelDiameterEqualsZero){
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelRepairChargesEqualsZero){
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelGovernmentGrantEqualsZero){
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelMachineryValueEqualsZero){
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelWellsTapsDistanceEqualsZero){
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelTotalLandOwnershipEqualsZero){
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // forSchemeValue is the last pair, with 0x1000 for zero and 0x800 for
                    // non-zero. The extra bits used in this method run from 0x80 to 0x4000000 and
                    // must not overlap the six input bits or 0x40.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(mModelForSchemeValueEqualsZero){
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
        }

        // ownershipId is read when the model, the ownership list or everything changed.
        if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.ownershipId
                        mModelOwnershipId = model.getOwnershipId();
                    }
        }
        // tubewellTypeId is read when the model, the tube-well type list or everything changed.
        if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.tubewellTypeId
                        mModelTubewellTypeId = model.getTubewellTypeId();
                    }
        }
        // categoryId is read when the model, the caste list or everything changed.
        if ((dirtyFlags & 0x58L) != 0) {
                    if (model != null) {
                        // read model.categoryId
                        mModelCategoryId = model.getCategoryId();
                    }
        }
        // schemeEstablishmentYearId is read when the model, the year list or everything changed.
        if ((dirtyFlags & 0x4aL) != 0) {
                    if (model != null) {
                        // read model.schemeEstablishmentYearId
                        mModelSchemeEstablishmentYearId = model.getSchemeEstablishmentYearId();
                    }
        }

        // values are only turned into text when they are non-zero
        java.lang.String mModelBoreDepthString = (dirtyFlags & 0x800000L) != 0 ? "" + mModelBoreDepth : null;
        // Worked case: forSchemeValue 12.5 sets 0x800 and becomes "12.5". A whole number such as
        // 3.0 keeps its decimal and shows "3.0", because plain double-to-string conversion is
        // used.
        java.lang.String mModelForSchemeValueString = (dirtyFlags & 0x800L) != 0 ? "" + mModelForSchemeValue : null;
        java.lang.String mModelDiameterString = (dirtyFlags & 0x80L) != 0 ? "" + mModelDiameter : null;
        java.lang.String mModelTotalLandOwnershipString = (dirtyFlags & 0x200L) != 0 ? "" + mModelTotalLandOwnership : null;
        java.lang.String mModelSchemeCostString = (dirtyFlags & 0x200000L) != 0 ? "" + mModelSchemeCost : null;
        java.lang.String mModelRepairChargesString = (dirtyFlags & 0x2000000L) != 0 ? "" + mModelRepairCharges : null;
        java.lang.String mModelMachineryValueString = (dirtyFlags & 0x80000L) != 0 ? "" + mModelMachineryValue : null;
        java.lang.String mModelWellsTapsDepthString = (dirtyFlags & 0x2000L) != 0 ? "" + mModelWellsTapsDepth : null;
        java.lang.String mModelGovernmentGrantString = (dirtyFlags & 0x20000L) != 0 ? "" + mModelGovernmentGrant : null;
        java.lang.String mModelWellsTapsDistanceString = (dirtyFlags & 0x8000L) != 0 ? "" + mModelWellsTapsDistance : null;

        // These stay null when the model bit is clean, which does no harm because the setText
        // calls below run under the same 0x48 mask.
        java.lang.String mModelBoreDepthJavaLangStringEmpty = null;
        java.lang.String mModelMachineryValueJavaLangStringEmpty = null;
        java.lang.String mModelWellsTapsDistanceJavaLangStringEmpty = null;
        java.lang.String mModelForSchemeValueJavaLangStringEmpty = null;
        java.lang.String mModelTotalLandOwnershipJavaLangStringEmpty = null;
        java.lang.String mModelRepairChargesJavaLangStringEmpty = null;
        java.lang.String mModelGovernmentGrantJavaLangStringEmpty = null;
        java.lang.String mModelSchemeCostJavaLangStringEmpty = null;
        java.lang.String mModelDiameterJavaLangStringEmpty = null;
        java.lang.String mModelWellsTapsDepthJavaLangStringEmpty = null;

        if ((dirtyFlags & 0x48L) != 0) {
                // A zero value becomes an empty string instead of "0.0", so an unfilled box shows
                // blank. For example, diameter 0.0 gives "" and diameter 4.5 gives "4.5".
                mModelDiameterJavaLangStringEmpty = ((mModelDiameterEqualsZero) ? ("") : (mModelDiameterString));
                mModelTotalLandOwnershipJavaLangStringEmpty = ((mModelTotalLandOwnershipEqualsZero) ? ("") : (mModelTotalLandOwnershipString));
                mModelForSchemeValueJavaLangStringEmpty = ((mModelForSchemeValueEqualsZero) ? ("") : (mModelForSchemeValueString));
                mModelWellsTapsDepthJavaLangStringEmpty = ((mModelWellsTapsDepthEqualsZero) ? ("") : (mModelWellsTapsDepthString));
                mModelWellsTapsDistanceJavaLangStringEmpty = ((mModelWellsTapsDistanceEqualsZero) ? ("") : (mModelWellsTapsDistanceString));
                mModelGovernmentGrantJavaLangStringEmpty = ((mModelGovernmentGrantEqualsZero) ? ("") : (mModelGovernmentGrantString));
                mModelMachineryValueJavaLangStringEmpty = ((mModelMachineryValueEqualsZero) ? ("") : (mModelMachineryValueString));
                mModelSchemeCostJavaLangStringEmpty = ((mModelSchemeCostEqualsZero) ? ("") : (mModelSchemeCostString));
                mModelBoreDepthJavaLangStringEmpty = ((mModelBoreDepthEqualsZero) ? ("") : (mModelBoreDepthString));
                mModelRepairChargesJavaLangStringEmpty = ((mModelRepairChargesEqualsZero) ? ("") : (mModelRepairChargesString));
        }

        // The text boxes, both radio buttons, the gender spinner and the serial number view are
        // rewritten together whenever the model changes; a new lookup list alone never touches
        // them.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtBoreDepth, mModelBoreDepthJavaLangStringEmpty);
            // Box names do not always match the model field. edtCostOfMachinery shows
            // machineryValue, edtMachinaryEquipment shows forSchemeValue and edtSchemeConstruction
            // shows governmentGrant.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCostOfMachinery, mModelMachineryValueJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDistanceOfWells, mModelWellsTapsDistanceJavaLangStringEmpty);
            // The description and swamiName strings are passed through unchanged, so a null value
            // empties the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLandmarkDescriptionStatus, mModelConditionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMachinaryEquipment, mModelForSchemeValueJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, mModelSwamiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOwnershipOfOwner, mModelTotalLandOwnershipJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRepairsInYear, mModelRepairChargesJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSchemeConstruction, mModelGovernmentGrantJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSchemeCost, mModelSchemeCostJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWellDiameter, mModelDiameterJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtWellsDepth, mModelWellsTapsDepthJavaLangStringEmpty);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTubeWell, mModelSchemeTypeIdEquals2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWell, mModelSchemeTypeIdEquals1);
            // Gender is passed as text and has no list bit, so this spinner changes only with the
            // model.
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWGender(this.spOwnerMaleOrFemale, mModelGender);
            // The serial number int goes to the project's bindCurrency adapter.
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindCurrency(this.tvSerialNo, mModelSerialNumber);
        }
        // Each spinner gets the model's selected id together with its list and is rebound when
        // either one changes. With a null list or model, the adapter receives null or 0, and how
        // that shows depends on the adapter.
        if ((dirtyFlags & 0x58L) != 0) {
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWCategory(this.spOwnerSocialCategory, mModelCategoryId, castMasterList);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWTwellType(this.spTubeWellType, mModelTubewellTypeId, tubewelltypelist);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWwellType(this.spWellType, mModelWellTypeId, list);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataSeYear(this.spYearEstablishmentOfScheme, mModelSchemeEstablishmentYearId, schemeEstablishmentYearList);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataGWOwner(this.spYojnaOwnerType, mModelOwnershipId, ownerShipList);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base class was given 0 local fields.
        // Edits made inside the model after setModel are therefore not seen here; call the setter
        // again or invalidateAll to refresh the views.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
