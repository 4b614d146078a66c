/*
 * Binds one GroundWaterRequest model and eight option lists to a form of numeric edit fields, a
 * command-area name field, a yes/no radio pair and seven spinners. Each setter stores its value,
 * marks one dirty bit and asks for a rebind. executeBindings later takes and clears those bits and
 * recomputes only the views whose inputs changed. Numeric fields show a zero as empty text, and
 * each spinner gets both its selected id from the model and its option list. The radio buttons are
 * the only views that write back into the model, through two inverse listeners attached on a full
 * rebind.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.MiCesnsusGroundWaterBindingAdapter;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

/**
 * Bit layout of mDirtyFlags: 0x1 upgrade-plants list, 0x2 permanently-not-using list, 0x4 model,
 * 0x8 temporarily-not-using list, 0x10 energy-source list, 0x20 method-used list, 0x40
 * planning-command-area list, 0x80 scheme-status list, 0x100 full rebind; each view mask in
 * executeBindings is built from these, e.g. 0x10c means model, temporarily-not-using list or full
 * rebind.
 */
public class BhujalLayoutThirdBindingImpl extends BhujalLayoutThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take slots 21 to 27, after the 21
        // expression-bound slots 0 to 20, so the array passed to mapBindings needs 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yearNotUseTvlabel, 21);
        sViewsWithIds.put(R.id.reason_not_in_use_schemeTvlabel, 22);
        sViewsWithIds.put(R.id.reason_permanent_not_in_use_schemeTvlabel, 23);
        sViewsWithIds.put(R.id.tv_total_power, 24);
        sViewsWithIds.put(R.id.lay_human_animal_driven, 25);
        sViewsWithIds.put(R.id.rg_yes_no, 26);
        sViewsWithIds.put(R.id.layForScheme_is_like_project, 27);
    }

    public BhujalLayoutThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the views indexed by slot, which
        // the private constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BhujalLayoutThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so no model or list is watched for internal
        // changes; the cast order must match the superclass constructor parameters, since a slot
        // in the wrong position gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (TextView) bindings[13]
            , (EditText) bindings[19]
            , (EditText) bindings[12]
            , (TextView) bindings[16]
            , (EditText) bindings[10]
            , (TextView) bindings[14]
            , (EditText) bindings[2]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (RadioGroup) bindings[26]
            , (Spinner) bindings[1]
            , (Spinner) bindings[6]
            , (Spinner) bindings[3]
            , (Spinner) bindings[4]
            , (Spinner) bindings[20]
            , (Spinner) bindings[7]
            , (Spinner) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            );
        // Clears the tags once the views are held in fields, so later tag lookups on these views
        // find nothing left over from layout mapping.
        this.edtKharifSeasonDay.setTag(null);
        this.edtKharifSeasonHour.setTag(null);
        this.edtNameOfCommandArea.setTag(null);
        this.edtOtherCropDay.setTag(null);
        this.edtOtherCropHour.setTag(null);
        this.edtRabiSeasonDay.setTag(null);
        this.edtRabiSeasonHour.setTag(null);
        this.edtSchemeNotInUseYears.setTag(null);
        this.edtTotalPower.setTag(null);
        this.edtYearlyCropDay.setTag(null);
        this.edtYearlyCropHour.setTag(null);
        this.layOutThird.setTag(null);
        this.rbNo.setTag(null);
        this.rbYes.setTag(null);
        this.spCurrentSchemeStatus.setTag(null);
        this.spLiftingDevice.setTag(null);
        this.spReasonNotInUseScheme.setTag(null);
        this.spSchemePermanentNotInUseReason.setTag(null);
        this.spSchemeReasonInCommandArea.setTag(null);
        this.spUpgradePlantsType.setTag(null);
        this.spWaterDistributionMethod.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value and the radio
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x100 is part of every mask in
                // executeBindings, so all views are recomputed anyway.
                mDirtyFlags = 0x100L;
        }
        // Queues executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The empty-or-value choice bits are only ever set on the local copy in
            // executeBindings, so a nonzero value here means a setter or invalidateAll ran since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for an unknown id; an object
        // of the wrong type throws ClassCastException at the cast, before any state changes.
        boolean variableSet = true;
        if (21 == variableId) {
            setUpgradePlantsTypelist((List<UpgradeplantstypelistItem>) variable);
        }
        else if (10 == variableId) {
            setPermanentlyNotUseList((List<PermanentlynotusingschemelistItem>) variable);
        }
        else if (8 == variableId) {
            setModel((GroundWaterRequest) variable);
        }
        else if (19 == variableId) {
            setTemporarilyNotUseList((List<TemporarilynotusingschemelistItem>) variable);
        }
        else if (3 == variableId) {
            setEnergysourcelist((List<EnergysourcelistItem>) variable);
        }
        else if (7 == variableId) {
            setMethodusedList((List<MethodusedlistItem>) variable);
        }
        else if (11 == variableId) {
            setPlanningcommandarealist((List<PlanningcommandarealistItem>) variable);
        }
        else if (13 == variableId) {
            setSchemestatusList((List<SchemestatuslistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradePlantsTypelist(@Nullable List<UpgradeplantstypelistItem> UpgradePlantsTypelist) {
        // Only masks containing 0x1 react, so a new list here redraws just spLiftingDevice,
        // together with the model's upgradePlantsTypeId.
        this.mUpgradePlantsTypelist = UpgradePlantsTypelist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPermanentlyNotUseList(@Nullable List<PermanentlynotusingschemelistItem> PermanentlyNotUseList) {
        this.mPermanentlyNotUseList = PermanentlyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable GroundWaterRequest Model) {
        // Bit 0x4 is in every mask, so a new model redraws all text fields, both radio buttons and
        // all seven spinners; a null model shows every number as empty, a null name, rbNo checked
        // and id 0 on each spinner.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTemporarilyNotUseList(@Nullable List<TemporarilynotusingschemelistItem> TemporarilyNotUseList) {
        // Bit 0x8 redraws only spReasonNotInUseScheme.
        this.mTemporarilyNotUseList = TemporarilyNotUseList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEnergysourcelist(@Nullable List<EnergysourcelistItem> Energysourcelist) {
        // Bit 0x10 redraws only spUpgradePlantsType, which is filled from the energy source list
        // and energySourceId.
        this.mEnergysourcelist = Energysourcelist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMethodusedList(@Nullable List<MethodusedlistItem> MethodusedList) {
        // Bit 0x20 redraws only spWaterDistributionMethod.
        this.mMethodusedList = MethodusedList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPlanningcommandarealist(@Nullable List<PlanningcommandarealistItem> Planningcommandarealist) {
        // Bit 0x40 redraws only spSchemeReasonInCommandArea.
        this.mPlanningcommandarealist = Planningcommandarealist;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSchemestatusList(@Nullable List<SchemestatuslistItem> SchemestatusList) {
        // Bit 0x80 redraws only spCurrentSchemeStatus.
        this.mSchemestatusList = SchemestatusList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes made inside the model after setModel never reach the
        // views until a setter or invalidateAll runs again.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values even if a setter runs meanwhile.
        List<UpgradeplantstypelistItem> upgradePlantsTypelist = mUpgradePlantsTypelist;
        List<PermanentlynotusingschemelistItem> permanentlyNotUseList = mPermanentlyNotUseList;
        GroundWaterRequest model = mModel;
        List<TemporarilynotusingschemelistItem> temporarilyNotUseList = mTemporarilyNotUseList;
        List<EnergysourcelistItem> energysourcelist = mEnergysourcelist;
        List<MethodusedlistItem> methodusedList = mMethodusedList;
        List<PlanningcommandarealistItem> planningcommandarealist = mPlanningcommandarealist;
        List<SchemestatuslistItem> schemestatusList = mSchemestatusList;

        // These defaults stay in place when the model is null or unchanged, which is why a null
        // model shows as empty fields and an unchecked rbYes.
        double modelTotalHorsepower = 0.0;
        int modelDayOtherCropSeason = 0;
        int modelDayBarahmasiCropSeason = 0;
        int modelHoursRaviCropSeason = 0;
        int modelHoursOtherCropSeason = 0;
        int modelNotInUseForYears = 0;
        int modelDayRaviCropSeason = 0;
        int modelDayKharifCropSeason = 0;
        int modelHoursBarahmasiCropSeason = 0;
        int modelHoursKharifCropSeason = 0;
        String modelCommandAreaName = null;
        boolean modelSchemeCanalLike = false;
        boolean modelSchemeCanalLikeRbNoIsCheckedRbYesIsChecked = false;
        boolean modelDayOtherCropSeasonInt0isIsZero = false;
        boolean modelDayBarahmasiCropSeasonInt0isIsZero = false;
        boolean modelHoursRaviCropSeasonInt0isIsZero = false;
        boolean modelHoursOtherCropSeasonInt0isIsZero = false;
        boolean modelNotInUseForYearsInt0isIsZero = false;
        boolean modelDayRaviCropSeasonInt0isIsZero = false;
        boolean modelDayKharifCropSeasonInt0isIsZero = false;
        boolean modelHoursBarahmasiCropSeasonInt0isIsZero = false;
        boolean modelHoursKharifCropSeasonInt0isIsZero = false;
        boolean modelTotalHorsepowerInt0isIsZero = false;
        int temporarilyNotUsingSchemeId = 0;
        int permanentlyNotUsingSchemeId = 0;
        int upgradePlantsTypeId = 0;
        int methodUsedId = 0;
        int surfacePlanningCommandArea = 0;
        int energySourceId = 0;
        int schemeStatusId = 0;

        // 0x1ff is the union of all variable bits and the full-rebind bit; with none of them set
        // nothing below is computed and every view is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Model values are read only when the model itself changed or a full rebind is due,
            // because only then are the text fields and radio buttons rewritten.
            if ((dirtyFlags & 0x104L) != 0) {

                    if (model != null) {
                        modelDayOtherCropSeason = model.getDayOtherCropSeason();
                        modelDayBarahmasiCropSeason = model.getDayBarahmasiCropSeason();
                        modelHoursRaviCropSeason = model.getHoursRaviCropSeason();
                        modelCommandAreaName = model.getCommandAreaName();
                        modelHoursOtherCropSeason = model.getHoursOtherCropSeason();
                        modelSchemeCanalLike = model.isSchemeCanalLike();
                        modelNotInUseForYears = model.getNotInUseForYears();
                        modelDayRaviCropSeason = model.getDayRaviCropSeason();
                        modelDayKharifCropSeason = model.getDayKharifCropSeason();
                        modelHoursBarahmasiCropSeason = model.getHoursBarahmasiCropSeason();
                        modelHoursKharifCropSeason = model.getHoursKharifCropSeason();
                        modelTotalHorsepower = model.getTotalHorsepower();
                    }

                    // a zero value is shown as an empty field
                    modelDayOtherCropSeasonInt0isIsZero = modelDayOtherCropSeason == 0;
                    modelDayBarahmasiCropSeasonInt0isIsZero = modelDayBarahmasiCropSeason == 0;
                    modelHoursRaviCropSeasonInt0isIsZero = modelHoursRaviCropSeason == 0;
                    modelHoursOtherCropSeasonInt0isIsZero = modelHoursOtherCropSeason == 0;
                    // read !model.isSchemeCanalLike()
                    modelSchemeCanalLikeRbNoIsCheckedRbYesIsChecked = !modelSchemeCanalLike;
                    modelNotInUseForYearsInt0isIsZero = modelNotInUseForYears == 0;
                    modelDayRaviCropSeasonInt0isIsZero = modelDayRaviCropSeason == 0;
                    modelDayKharifCropSeasonInt0isIsZero = modelDayKharifCropSeason == 0;
                    modelHoursBarahmasiCropSeasonInt0isIsZero = modelHoursBarahmasiCropSeason == 0;
                    modelHoursKharifCropSeasonInt0isIsZero = modelHoursKharifCropSeason == 0;
                    modelTotalHorsepowerInt0isIsZero = modelTotalHorsepower == 0.0;
                // Each numeric field gets exactly one choice bit in the local flags, a zero bit or
                // a value bit; for example dayKharifCropSeason 0 sets 0x400000 and 12 sets
                // 0x200000.
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelDayOtherCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelDayBarahmasiCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelHoursRaviCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelHoursOtherCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelNotInUseForYearsInt0isIsZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelDayRaviCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelDayKharifCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelHoursBarahmasiCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelHoursKharifCropSeasonInt0isIsZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(modelTotalHorsepowerInt0isIsZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
                    // Each spinner id is read when the model or that spinner's own list changed,
                    // because the adapter call below needs both the selected id and the list
                    // together.
                    if ((dirtyFlags & 0x10cL) != 0) {
                        if (model != null) {
                            // read model.getTemporarilyNotUsingSchemeId()
                            temporarilyNotUsingSchemeId = model.getTemporarilyNotUsingSchemeId();
                        }
                    }
                    if ((dirtyFlags & 0x106L) != 0) {
                        if (model != null) {
                            // read model.getPermanentlyNotUsingSchemeId()
                            permanentlyNotUsingSchemeId = model.getPermanentlyNotUsingSchemeId();
                        }
                    }
                    if ((dirtyFlags & 0x105L) != 0) {
                        if (model != null) {
                            // read model.getUpgradePlantsTypeId()
                            upgradePlantsTypeId = model.getUpgradePlantsTypeId();
                        }
                    }
                    if ((dirtyFlags & 0x124L) != 0) {
                        if (model != null) {
                            // read model.getMethodUsedId()
                            methodUsedId = model.getMethodUsedId();
                        }
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        if (model != null) {
                            // read model.getSurfacePlanningCommandArea()
                            surfacePlanningCommandArea = model.getSurfacePlanningCommandArea();
                        }
                    }
                    if ((dirtyFlags & 0x114L) != 0) {
                        if (model != null) {
                            // read model.getEnergySourceId()
                            energySourceId = model.getEnergySourceId();
                        }
                    }
                    if ((dirtyFlags & 0x184L) != 0) {
                        if (model != null) {
                            // read model.getSchemeStatusId()
                            schemeStatusId = model.getSchemeStatusId();
                        }
                    }
        }

        // Builds the text only when the value bit was chosen, by string concatenation: an int 12
        // becomes "12", and totalHorsepower 7.5 becomes "7.5" while 3.0 becomes "3.0".
        String dayRaviCropSeasonText = (dirtyFlags & 0x20000L) != 0 ? "" + modelDayRaviCropSeason : null;
        String hoursRaviCropSeasonText = (dirtyFlags & 0x2000L) != 0 ? "" + modelHoursRaviCropSeason : null;
        String notInUseForYearsText = (dirtyFlags & 0x80000L) != 0 ? "" + modelNotInUseForYears : null;
        String dayOtherCropSeasonText = (dirtyFlags & 0x200L) != 0 ? "" + modelDayOtherCropSeason : null;
        String totalHorsepowerText = (dirtyFlags & 0x800L) != 0 ? "" + modelTotalHorsepower : null;
        String hoursKharifCropSeasonText = (dirtyFlags & 0x8000L) != 0 ? "" + modelHoursKharifCropSeason : null;
        String dayBarahmasiCropSeasonText = (dirtyFlags & 0x8000000L) != 0 ? "" + modelDayBarahmasiCropSeason : null;
        String hoursOtherCropSeasonText = (dirtyFlags & 0x800000L) != 0 ? "" + modelHoursOtherCropSeason : null;
        String dayKharifCropSeasonText = (dirtyFlags & 0x200000L) != 0 ? "" + modelDayKharifCropSeason : null;
        String hoursBarahmasiCropSeasonText = (dirtyFlags & 0x2000000L) != 0 ? "" + modelHoursBarahmasiCropSeason : null;

        // A zero replaces the text with "", so an unanswered number shows as an empty field rather
        // than "0"; for example hoursRaviCropSeason 0 sets 0x4000, leaves the text null above, and
        // it becomes "" here.
        if ((dirtyFlags & 0x104L) != 0) {
                if (modelDayOtherCropSeasonInt0isIsZero) {
                    dayOtherCropSeasonText = "";
                }
                if (modelTotalHorsepowerInt0isIsZero) {
                    totalHorsepowerText = "";
                }
                if (modelHoursRaviCropSeasonInt0isIsZero) {
                    hoursRaviCropSeasonText = "";
                }
                if (modelHoursKharifCropSeasonInt0isIsZero) {
                    hoursKharifCropSeasonText = "";
                }
                if (modelDayRaviCropSeasonInt0isIsZero) {
                    dayRaviCropSeasonText = "";
                }
                if (modelNotInUseForYearsInt0isIsZero) {
                    notInUseForYearsText = "";
                }
                if (modelDayKharifCropSeasonInt0isIsZero) {
                    dayKharifCropSeasonText = "";
                }
                if (modelHoursOtherCropSeasonInt0isIsZero) {
                    hoursOtherCropSeasonText = "";
                }
                if (modelHoursBarahmasiCropSeasonInt0isIsZero) {
                    hoursBarahmasiCropSeasonText = "";
                }
                if (modelDayBarahmasiCropSeasonInt0isIsZero) {
                    dayBarahmasiCropSeasonText = "";
                }
        }
        else {
                // These nulls are never written to the views, because the block that sets text
                // uses the same 0x104 mask.
                totalHorsepowerText = null;
                hoursKharifCropSeasonText = null;
                dayRaviCropSeasonText = null;
                hoursRaviCropSeasonText = null;
                dayKharifCropSeasonText = null;
                notInUseForYearsText = null;
                hoursBarahmasiCropSeasonText = null;
                dayBarahmasiCropSeasonText = null;
                hoursOtherCropSeasonText = null;
                dayOtherCropSeasonText = null;
        }

        // Text fields are written only when the model changed or on a full rebind, so replacing a
        // list never overwrites what the user has typed.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.edtKharifSeasonDay, dayKharifCropSeasonText);
            TextViewBindingAdapter.setText(this.edtKharifSeasonHour, hoursKharifCropSeasonText);
            TextViewBindingAdapter.setText(this.edtNameOfCommandArea, modelCommandAreaName);
            TextViewBindingAdapter.setText(this.edtOtherCropDay, dayOtherCropSeasonText);
            TextViewBindingAdapter.setText(this.edtOtherCropHour, hoursOtherCropSeasonText);
            TextViewBindingAdapter.setText(this.edtRabiSeasonDay, dayRaviCropSeasonText);
            TextViewBindingAdapter.setText(this.edtRabiSeasonHour, hoursRaviCropSeasonText);
            TextViewBindingAdapter.setText(this.edtSchemeNotInUseYears, notInUseForYearsText);
            TextViewBindingAdapter.setText(this.edtTotalPower, totalHorsepowerText);
            TextViewBindingAdapter.setText(this.edtYearlyCropDay, dayBarahmasiCropSeasonText);
            TextViewBindingAdapter.setText(this.edtYearlyCropHour, hoursBarahmasiCropSeasonText);
            // Both buttons are set from the same boolean, one negated, so the pair always shows
            // opposite states after a bind.
            CompoundButtonBindingAdapter.setChecked(this.rbNo, modelSchemeCanalLikeRbNoIsCheckedRbYesIsChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbYes, modelSchemeCanalLike);
        }
        // Listeners are attached only on a full rebind, i.e. the first bind or after
        // invalidateAll, since the listener objects never change.
        if ((dirtyFlags & 0x100L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.rbNo, null, rbNoandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbYes, null, rbYesandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Each adapter call receives the current id and the current list even if only one of
            // them changed, so the adapter can rebuild the options and restore the selection in
            // one step.
            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataSchemeStatus(this.spCurrentSchemeStatus, schemeStatusId, schemestatusList);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // spLiftingDevice is filled from the upgrade-plants-type list and upgradePlantsTypeId.
            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataPlantsType(this.spLiftingDevice, upgradePlantsTypeId, upgradePlantsTypelist);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataTem(this.spReasonNotInUseScheme, temporarilyNotUsingSchemeId, temporarilyNotUseList);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataPermanently(this.spSchemePermanentNotInUseReason, permanentlyNotUsingSchemeId, permanentlyNotUseList);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataSurfacePlanning(this.spSchemeReasonInCommandArea, surfacePlanningCommandArea, planningcommandarealist);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // spUpgradePlantsType is filled from the energy source list and energySourceId.
            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataES(this.spUpgradePlantsType, energySourceId, energysourcelist);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            MiCesnsusGroundWaterBindingAdapter.bindSpinnerDataUse(this.spWaterDistributionMethod, methodUsedId, methodusedList);
        }
    }
    // Inverse binding: writes the radio buttons back to model.schemeCanalLike
    private InverseBindingListener rbNoandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when rbNo's checked state changes, from the user or from setChecked during a
            // bind; unchecking rbNo stores true, and since this binding observes no fields the
            // write does not by itself schedule a rebind.
            boolean rbNoChecked = rbNo.isChecked();
            GroundWaterRequest model = mModel;
            // With no model set the change is dropped and only the view keeps it.
            if (model != null) {


                model.setSchemeCanalLike(!rbNoChecked);
            }
        }
    };
    private InverseBindingListener rbYesandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores rbYes's state directly, so the two listeners agree: rbYes checked and rbNo
            // unchecked both store true.
            boolean rbYesChecked = rbYes.isChecked();
            GroundWaterRequest model = mModel;
            // A null model drops the change here too.
            if (model != null) {


                model.setSchemeCanalLike(rbYesChecked);
            }
        }
    };
    // bits 0-7: variables, bit 8: full rebind, higher bits: empty-or-value choice of the text fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
