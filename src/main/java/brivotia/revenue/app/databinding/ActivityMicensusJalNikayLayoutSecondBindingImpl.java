/*
 * Fills the views of the second water-body form from a WaterBodyRequest and refreshes them when
 * the model is replaced. setModel and invalidateAll set bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits and reads each model getter
 * once. It then turns zero numbers into empty text, shifts most ids by one for the spinners,
 * decides whether the irrigation section shows, and writes every bound view in one pass.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.MiCesnsusBindingAdapter;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public class ActivityMicensusJalNikayLayoutSecondBindingImpl extends ActivityMicensusJalNikayLayoutSecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to bindings-array slots 19 to 31 for views that have an id but no binding
   * expression; slots 0 to 18 hold the bound views, which mapBindings finds by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_water_body_storage_nature, 19);
    sViewsWithIds.put(R.id.tv_wb_Khasara, 20);
    sViewsWithIds.put(R.id.tvlattitude, 21);
    sViewsWithIds.put(R.id.tv_longitude, 22);
    sViewsWithIds.put(R.id.rg_water_body_uses_, 23);
    sViewsWithIds.put(R.id.ll_water_body_uses, 24);
    sViewsWithIds.put(R.id.sp_water_body_uses, 25);
    sViewsWithIds.put(R.id.sp_water_body_uses_2, 26);
    sViewsWithIds.put(R.id.sp_water_body_uses_3, 27);
    sViewsWithIds.put(R.id.tv_water_body_uses, 28);
    sViewsWithIds.put(R.id.tv_water_body_uses_cca, 29);
    sViewsWithIds.put(R.id.ll_ReasonForNoUseWaterBody, 30);
    sViewsWithIds.put(R.id.tv_man_made_type, 31);
  }

  public ActivityMicensusJalNikayLayoutSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 32-slot array, whose slot 0 is the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivityMicensusJalNikayLayoutSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to its view type in the parent's parameter order, so these slot numbers must
    // match the tags and ids in the layout. The zero local field count means no observable fields
    // are tracked.
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (EditText) bindings[8]
        , (EditText) bindings[14]
        , (EditText) bindings[15]
        , (EditText) bindings[4]
        , (EditText) bindings[2]
        , (EditText) bindings[6]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[24]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[23]
        , (Spinner) bindings[3]
        , (Spinner) bindings[18]
        , (Spinner) bindings[16]
        , (Spinner) bindings[5]
        , (Spinner) bindings[9]
        , (Spinner) bindings[17]
        , (Spinner) bindings[10]
        , (Spinner) bindings[25]
        , (Spinner) bindings[26]
        , (Spinner) bindings[27]
        , (Spinner) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[31]
        , (TextView) bindings[19]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        );
    // Clears the binding tags that mapBindings used to find the nineteen bound views.
    this.edtWaterBodyName.setTag(null);
    this.edtWaterBodyStorageNature.setTag(null);
    this.edtWaterBodyUsesCca.setTag(null);
    this.edtWaterBodyUsesIpc.setTag(null);
    this.edtWbBasinCode.setTag(null);
    this.edtWbBasinSubbasinName.setTag(null);
    this.edtWbSubbasinCode.setTag(null);
    this.layOutSecond.setTag(null);
    this.llIfIrrigation.setTag(null);
    this.rbWaterBodyUsesN.setTag(null);
    this.rbWaterBodyUsesY.setTag(null);
    this.spBasinCode.setTag(null);
    this.spManMadeType.setTag(null);
    this.spReasonForNoUseWaterBody.setTag(null);
    this.spSubbasinCode.setTag(null);
    this.spWaterBodyArea.setTag(null);
    this.spWaterBodyNatureType.setTag(null);
    this.spWaterBodySwamitwa.setTag(null);
    this.spWellType.setTag(null);
    // setRootTag links the root back to this binding, and invalidateAll schedules the first pass
    // that fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2 rather than OR-ing it in; executeBindings tests 0x1 and
        // 0x2 together through the 0x3 mask, so either bit rewrites every view.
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

  /**
   * Only variable id 7 is accepted and routed to setModel; any other id returns false and changes
   * nothing, and a non-WaterBodyRequest value with id 7 throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setModel((WaterBodyRequest) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable WaterBodyRequest Model) {
    // The field is written before the lock is taken, then bit 0x1 marks the model as changed.
    // requestRebind schedules executeBindings instead of running it now, so several quick calls
    // share one pass.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind on its own.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setModel arriving while views are
    // written sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WaterBodyRequest model = mModel;
    java.lang.String modelWaterbodyName = null;
    java.lang.String modelNatureofstore = null;
    java.lang.String modelBesinName = null;
    java.lang.String modelIsWaterBodyUses = null;
    java.lang.String modelWaterbodyInUseId = null;
    double modelIPC = 0.0;
    double modelCCA = 0.0;
    int modelBesinCode = 0;
    int modelSubBesinCode = 0;
    int modelNatureWaterbodyTypeId = 0;
    int modelWaterbodyTypeId = 0;
    int modelWaterbodyNotInUseId = 0;
    int modelLocatedAreaId = 0;
    int modelHumanWaterbodyTypeId = 0;
    int modelOwnershipId = 0;
    boolean modelIPCIsZero = false;
    boolean modelCCAIsZero = false;
    boolean modelBesinCodeIsZero = false;
    boolean modelSubBesinCodeIsZero = false;
    boolean modelIsWaterBodyUsesYes = false;
    boolean modelIsWaterBodyUsesNo = false;
    boolean modelWaterbodyInUseIdContains1 = false;
    java.lang.String modelIPCText = null;
    java.lang.String modelCCAText = null;
    java.lang.String modelBesinCodeText = null;
    java.lang.String modelSubBesinCodeText = null;
    int llIfIrrigationVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null model no getter runs, so strings stay null and numbers stay 0. The
                // number fields then show empty text, the shifted spinner ids become 1, both radio
                // buttons are unchecked and the irrigation section is gone.
                if (model != null) {
                    modelNatureWaterbodyTypeId = model.getNatureWaterbodyTypeId();
                    modelIPC = model.getIPC();
                    modelBesinCode = model.getBesinCode();
                    modelBesinName = model.getBesinName();
                    modelIsWaterBodyUses = model.getIsWaterBodyUses();
                    modelWaterbodyTypeId = model.getWaterbodyTypeId();
                    modelNatureofstore = model.getNatureofstore();
                    modelWaterbodyName = model.getWaterbodyName();
                    modelCCA = model.getCCA();
                    modelSubBesinCode = model.getSubBesinCode();
                    modelWaterbodyNotInUseId = model.getWaterbodyNotInUseId();
                    modelLocatedAreaId = model.getLocatedAreaId();
                    modelHumanWaterbodyTypeId = model.getHumanWaterbodyTypeId();
                    modelOwnershipId = model.getOwnershipId();
                }

                // spinner positions are the stored ids shifted by one
                modelNatureWaterbodyTypeId = modelNatureWaterbodyTypeId + 1;
                modelIPCIsZero = modelIPC == 0d;
                // Basin and sub-basin codes are not shifted; their zero tests and their spinners
                // use the stored values.
                modelBesinCodeIsZero = modelBesinCode == 0;
                modelWaterbodyTypeId = modelWaterbodyTypeId + 1;
                modelCCAIsZero = modelCCA == 0d;
                modelSubBesinCodeIsZero = modelSubBesinCode == 0;
                modelWaterbodyNotInUseId = modelWaterbodyNotInUseId + 1;
                modelLocatedAreaId = modelLocatedAreaId + 1;
                modelHumanWaterbodyTypeId = modelHumanWaterbodyTypeId + 1;
                modelOwnershipId = modelOwnershipId + 1;

            // Each zero test sets one bit of a pair, and the non-zero bit later decides whether
            // the number is formatted: IPC uses 0x10/0x20, CCA 0x40/0x80, sub-basin 0x4/0x8 and
            // basin 0x400/0x800.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIPCIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(modelBesinCodeIsZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(modelCCAIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(modelSubBesinCodeIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The match ignores case, so "YES" checks the yes button, while null or any other
                // text leaves both flags false.
                if (modelIsWaterBodyUses != null) {
                    modelIsWaterBodyUsesYes = modelIsWaterBodyUses.equalsIgnoreCase("yes");
                    modelIsWaterBodyUsesNo = modelIsWaterBodyUses.equalsIgnoreCase("no");
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsWaterBodyUsesYes) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Concatenation formats doubles with a decimal point, so an IPC of 3 shows as "3.0" and
        // 12.5 as "12.5"; integer codes such as 42 show as "42".
        if ((dirtyFlags & 0x10L) != 0) {
            modelIPCText = "" + modelIPC;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            modelSubBesinCodeText = "" + modelSubBesinCode;
        }
        // The in-use ids are read only when uses is yes. contains("1") is a substring test, so
        // "2,10" or "21" also match, while null does not.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (model != null) {
                    modelWaterbodyInUseId = model.getWaterbodyInUseId();
                }
                if (modelWaterbodyInUseId != null) {
                    modelWaterbodyInUseIdContains1 = modelWaterbodyInUseId.contains("1");
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            modelBesinCodeText = "" + modelBesinCode;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            modelCCAText = "" + modelCCA;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // zero values are shown as empty fields
                modelSubBesinCodeText = modelSubBesinCodeIsZero ? "" : modelSubBesinCodeText;
                if (modelIPCIsZero) {
                    modelIPCText = "";
                }
                if (modelCCAIsZero) {
                    modelCCAText = "";
                }
                if (modelBesinCodeIsZero) {
                    modelBesinCodeText = "";
                }
                // the irrigation section is shown only for water bodies in use whose in-use ids contain "1"
                if (!modelIsWaterBodyUsesYes) {
                    modelWaterbodyInUseIdContains1 = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelWaterbodyInUseIdContains1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // For example, uses "Yes" with in-use ids "1,3" gives VISIBLE, and uses "No" with
                // the same ids gives GONE, which also removes the section from the layout.
                llIfIrrigationVisibility = modelWaterbodyInUseIdContains1 ? View.VISIBLE : View.GONE;
        }
        // Every bound view is written on each flagged pass with no per-field check, so replacing
        // the model overwrites any text the user has typed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.edtWaterBodyName, modelWaterbodyName);
            TextViewBindingAdapter.setText(this.edtWaterBodyStorageNature, modelNatureofstore);
            TextViewBindingAdapter.setText(this.edtWaterBodyUsesCca, modelCCAText);
            TextViewBindingAdapter.setText(this.edtWaterBodyUsesIpc, modelIPCText);
            TextViewBindingAdapter.setText(this.edtWbBasinCode, modelBesinCodeText);
            TextViewBindingAdapter.setText(this.edtWbBasinSubbasinName, modelBesinName);
            TextViewBindingAdapter.setText(this.edtWbSubbasinCode, modelSubBesinCodeText);
            this.llIfIrrigation.setVisibility(llIfIrrigationVisibility);
            // The two buttons are set from separate flags, so a value such as "maybe" leaves
            // neither checked.
            CompoundButtonBindingAdapter.setChecked(this.rbWaterBodyUsesN, modelIsWaterBodyUsesNo);
            CompoundButtonBindingAdapter.setChecked(this.rbWaterBodyUsesY, modelIsWaterBodyUsesYes);
            MiCesnsusBindingAdapter.bindSpinnerDatabasin(this.spBasinCode, modelBesinCode);
            MiCesnsusBindingAdapter.bindSpinnerDataWBHumantype(this.spManMadeType, modelHumanWaterbodyTypeId);
            MiCesnsusBindingAdapter.bindSpinnerDataWBNotUse(this.spReasonForNoUseWaterBody, modelWaterbodyNotInUseId);
            MiCesnsusBindingAdapter.bindSpinnerDatabasin(this.spSubbasinCode, modelSubBesinCode);
            MiCesnsusBindingAdapter.bindSpinnerDataArea(this.spWaterBodyArea, modelLocatedAreaId);
            MiCesnsusBindingAdapter.bindSpinnerDataWBNaturetype(this.spWaterBodyNatureType, modelNatureWaterbodyTypeId);
            MiCesnsusBindingAdapter.bindSpinnerDataOwner(this.spWaterBodySwamitwa, modelOwnershipId);
            MiCesnsusBindingAdapter.bindSpinnerData(this.spWellType, modelWaterbodyTypeId);
        }
    }
    /**
     * Starts with every bit set, but this initializer runs before the constructor body, whose
     * invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
