/*
 * Holds the view references and bound data for the surface_water_second layout, so screen code can
 * reach its widgets and feed it data. The static inflate and bind factories build an instance,
 * either from a fresh inflation or from an existing view, and hand the work to ViewDataBinding
 * with that layout's id. The constructor stores each widget once in a final field. The model and
 * the five lists sit in protected bindable fields that a concrete subclass writes through the
 * abstract setters and that the getters read back.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;

/**
 * Abstract because each setter body lives in a concrete subclass, while this class only fixes the
 * field set and the factory entry points.
 */
public abstract class SurfaceWaterSecondBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGovFinancing;

  @NonNull
  public final CheckBox cbLoanFromBank;

  @NonNull
  public final CheckBox cbMoneyLender;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPersonalSavings;

  @NonNull
  public final EditText edtCostOfMachinery;

  @NonNull
  public final EditText edtLandmarkDescriptionStatus;

  @NonNull
  public final EditText edtMachinaryEquipment;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOwnershipOfOwner;

  @NonNull
  public final EditText edtRepairsInYear;

  @NonNull
  public final EditText edtSchemeConstruction;

  @NonNull
  public final EditText edtSchemeCost;

  @NonNull
  public final LinearLayout layForSingleFarmer;

  @NonNull
  public final LinearLayout layForSingleFarmer2;

  @NonNull
  public final LinearLayout layOutSecond;

  @NonNull
  public final LinearLayout llYojnaOwnerName;

  @NonNull
  public final RadioButton rbTubeWell;

  @NonNull
  public final RadioButton rbWell;

  @NonNull
  public final RadioGroup rgYojnaType;

  @NonNull
  public final TextView serialNoLabel;

  @NonNull
  public final Spinner spOwnerMaleOrFemale;

  @NonNull
  public final Spinner spOwnerSocialCategory;

  @NonNull
  public final Spinner spTubeWellType;

  @NonNull
  public final Spinner spWellType;

  @NonNull
  public final Spinner spYearEstablishmentOfScheme;

  @NonNull
  public final Spinner spYojnaOwnerType;

  @NonNull
  public final TextView tubeWellTvLabel;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvWbKhasara;

  @NonNull
  public final TextView wellTvlabel;

  /**
   * Null until setModel runs on the concrete binding; getModel returns whatever was last stored
   * here and does not copy it.
   */
  @Bindable
  protected SurfaceWaterRequest mModel;

  /**
   * This list and the four below follow the same rule as the model field: null until their setter
   * runs, and exposed unchanged by their getter.
   */
  @Bindable
  protected List<SurfaceflowschemelistItem> mSwbflowschemelist;

  @Bindable
  protected List<SurfaceelevationflowschemelistItem> mSwbElevationFlowlist;

  @Bindable
  protected List<OwnershiplistItem> mOwnerShipList;

  @Bindable
  protected List<CastMasterResponse> mCastMasterList;

  @Bindable
  protected List<SchemeestablishmentyearlistItem> mSchemeEstablishmentYearList;

  /**
   * The view arguments arrive in the same order as the final fields, so swapping two arguments of
   * the same type, such as two EditTexts, would silently wire the wrong widget.
   */
  protected SurfaceWaterSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbGovFinancing, CheckBox cbLoanFromBank, CheckBox cbMoneyLender, CheckBox cbOther,
      CheckBox cbPersonalSavings, EditText edtCostOfMachinery,
      EditText edtLandmarkDescriptionStatus, EditText edtMachinaryEquipment, EditText edtName,
      EditText edtOwnershipOfOwner, EditText edtRepairsInYear, EditText edtSchemeConstruction,
      EditText edtSchemeCost, LinearLayout layForSingleFarmer, LinearLayout layForSingleFarmer2,
      LinearLayout layOutSecond, LinearLayout llYojnaOwnerName, RadioButton rbTubeWell,
      RadioButton rbWell, RadioGroup rgYojnaType, TextView serialNoLabel,
      Spinner spOwnerMaleOrFemale, Spinner spOwnerSocialCategory, Spinner spTubeWellType,
      Spinner spWellType, Spinner spYearEstablishmentOfScheme, Spinner spYojnaOwnerType,
      TextView tubeWellTvLabel, TextView tvSerialNo, TextView tvWbKhasara, TextView wellTvlabel) {
    // Must run before the assignments because Java requires the super call first; _localFieldCount
    // tells the base class how many observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGovFinancing = cbGovFinancing;
    this.cbLoanFromBank = cbLoanFromBank;
    this.cbMoneyLender = cbMoneyLender;
    this.cbOther = cbOther;
    this.cbPersonalSavings = cbPersonalSavings;
    this.edtCostOfMachinery = edtCostOfMachinery;
    this.edtLandmarkDescriptionStatus = edtLandmarkDescriptionStatus;
    this.edtMachinaryEquipment = edtMachinaryEquipment;
    this.edtName = edtName;
    this.edtOwnershipOfOwner = edtOwnershipOfOwner;
    this.edtRepairsInYear = edtRepairsInYear;
    this.edtSchemeConstruction = edtSchemeConstruction;
    this.edtSchemeCost = edtSchemeCost;
    this.layForSingleFarmer = layForSingleFarmer;
    this.layForSingleFarmer2 = layForSingleFarmer2;
    this.layOutSecond = layOutSecond;
    this.llYojnaOwnerName = llYojnaOwnerName;
    this.rbTubeWell = rbTubeWell;
    this.rbWell = rbWell;
    this.rgYojnaType = rgYojnaType;
    this.serialNoLabel = serialNoLabel;
    this.spOwnerMaleOrFemale = spOwnerMaleOrFemale;
    this.spOwnerSocialCategory = spOwnerSocialCategory;
    this.spTubeWellType = spTubeWellType;
    this.spWellType = spWellType;
    this.spYearEstablishmentOfScheme = spYearEstablishmentOfScheme;
    this.spYojnaOwnerType = spYojnaOwnerType;
    this.tubeWellTvLabel = tubeWellTvLabel;
    this.tvSerialNo = tvSerialNo;
    this.tvWbKhasara = tvWbKhasara;
    this.wellTvlabel = wellTvlabel;
  }

  /**
   * Declared abstract so that the subclass can both store the value in mModel and react to the
   * change; writing mModel directly would skip that subclass logic.
   */
  public abstract void setModel(@Nullable SurfaceWaterRequest model);

  @Nullable
  public SurfaceWaterRequest getModel() {
    return mModel;
  }

  public abstract void setSwbflowschemelist(
      @Nullable List<SurfaceflowschemelistItem> swbflowschemelist);

  @Nullable
  public List<SurfaceflowschemelistItem> getSwbflowschemelist() {
    return mSwbflowschemelist;
  }

  public abstract void setSwbElevationFlowlist(
      @Nullable List<SurfaceelevationflowschemelistItem> swbElevationFlowlist);

  @Nullable
  public List<SurfaceelevationflowschemelistItem> getSwbElevationFlowlist() {
    return mSwbElevationFlowlist;
  }

  public abstract void setOwnerShipList(@Nullable List<OwnershiplistItem> ownerShipList);

  @Nullable
  public List<OwnershiplistItem> getOwnerShipList() {
    return mOwnerShipList;
  }

  public abstract void setCastMasterList(@Nullable List<CastMasterResponse> castMasterList);

  @Nullable
  public List<CastMasterResponse> getCastMasterList() {
    return mCastMasterList;
  }

  public abstract void setSchemeEstablishmentYearList(
      @Nullable List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList);

  @Nullable
  public List<SchemeestablishmentyearlistItem> getSchemeEstablishmentYearList() {
    return mSchemeEstablishmentYearList;
  }

  /**
   * Uses the process-wide default binding component, so callers who need no custom component can
   * take this overload.
   */
  @NonNull
  public static SurfaceWaterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated by the data binding library; the overloads without a component argument
   * reach the same inflateInternal call with the default component.
   */
  @Deprecated
  @NonNull
  public static SurfaceWaterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, the root only supplies layout parameters and the
    // caller attaches the view; with attachToRoot true it is added to root at once.
    return ViewDataBinding.<SurfaceWaterSecondBinding>inflateInternal(inflater, R.layout.surface_water_second, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for views added to a container later or set as the content of a
   * dialog or activity.
   */
  @NonNull
  public static SurfaceWaterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurfaceWaterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no layout parameters come from a parent, so top-level
    // layout attributes such as width and height wait until the view is attached somewhere.
    return ViewDataBinding.<SurfaceWaterSecondBinding>inflateInternal(inflater, R.layout.surface_water_second, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating a new one, for example a
   * view the system inflated from XML.
   */
  public static SurfaceWaterSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurfaceWaterSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind of ViewDataBinding with this layout's id and casts the result to this
    // type, so that callers receive the typed fields.
    return (SurfaceWaterSecondBinding)bind(component, view, R.layout.surface_water_second);
  }
}
