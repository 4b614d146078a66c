/*
 * Exposes the widgets of the bhujal_layout_second layout as typed fields, together with a request
 * model and several option lists that feed the form. Instances come only from the static inflate
 * or bind methods, which pass the layout resource id to ViewDataBinding. ViewDataBinding then
 * builds a concrete subclass whose constructor fills the widget fields. That subclass implements
 * the abstract setters that store the model and lists into the protected fields, and the getters
 * here simply read those fields back.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundquetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;

/**
 * The class is abstract: it declares the shared fields and accessors, while the concrete subclass
 * supplies the setter bodies and the logic that pushes bound values into the views.
 */
public abstract class BhujalLayoutSecondBinding extends ViewDataBinding {
  /**
   * Each widget field is final and assigned exactly once in the constructor, so after construction
   * a field always points to the same view in this layout's hierarchy.
   */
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
  public final EditText edtBoreDepth;

  @NonNull
  public final EditText edtCostOfMachinery;

  @NonNull
  public final EditText edtDistanceOfWells;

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
  public final EditText edtWellDiameter;

  @NonNull
  public final EditText edtWellsDepth;

  /**
   * The four LinearLayout fields are containers, so callers can show or hide a whole group of
   * inputs by toggling one view rather than each child.
   */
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

  /**
   * The two radio buttons above sit inside this group, so listening to the group is enough to
   * learn which of the two was chosen.
   */
  @NonNull
  public final RadioGroup rgYojnaType;

  /**
   * An AutoCompleteTextView is used here instead of a Spinner, so it accepts typed text and offers
   * filtered suggestions rather than only a fixed pick.
   */
  @NonNull
  public final AutoCompleteTextView searchableSpinner;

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
  public final TextView tvBoreDepth;

  @NonNull
  public final TextView tvRepairsInYear;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView wellTvlabel;

  /**
   * Holds the request object the form reads from and writes into; it is written only through the
   * subclass's setModel and read by getModel.
   */
  @Bindable
  protected GroundWaterRequest mModel;

  /**
   * This option list and the four below are bindable in the same way as the model; each stays null
   * until its setter has been called.
   */
  @Bindable
  protected List<GroundquetypelistItem> mList;

  @Bindable
  protected List<GroundtubewelltypelistItem> mTubewelltypelist;

  @Bindable
  protected List<OwnershiplistItem> mOwnerShipList;

  @Bindable
  protected List<CastMasterResponse> mCastMasterList;

  @Bindable
  protected List<SchemeestablishmentyearlistItem> mSchemeEstablishmentYearList;

  /**
   * The constructor takes the widgets in a fixed order and stores each one under the field of the
   * same name. A caller must therefore keep the argument order in step with the parameter list, or
   * views of the same type would be silently swapped.
   */
  protected BhujalLayoutSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbGovFinancing, CheckBox cbLoanFromBank, CheckBox cbMoneyLender, CheckBox cbOther,
      CheckBox cbPersonalSavings, EditText edtBoreDepth, EditText edtCostOfMachinery,
      EditText edtDistanceOfWells, EditText edtLandmarkDescriptionStatus,
      EditText edtMachinaryEquipment, EditText edtName, EditText edtOwnershipOfOwner,
      EditText edtRepairsInYear, EditText edtSchemeConstruction, EditText edtSchemeCost,
      EditText edtWellDiameter, EditText edtWellsDepth, LinearLayout layForSingleFarmer,
      LinearLayout layForSingleFarmer2, LinearLayout layOutSecond, LinearLayout llYojnaOwnerName,
      RadioButton rbTubeWell, RadioButton rbWell, RadioGroup rgYojnaType,
      AutoCompleteTextView searchableSpinner, Spinner spOwnerMaleOrFemale,
      Spinner spOwnerSocialCategory, Spinner spTubeWellType, Spinner spWellType,
      Spinner spYearEstablishmentOfScheme, Spinner spYojnaOwnerType, TextView tubeWellTvLabel,
      TextView tvBoreDepth, TextView tvRepairsInYear, TextView tvSerialNo, TextView wellTvlabel) {
    // The superclass call must come first. _localFieldCount sizes the slots ViewDataBinding uses
    // to track observable values, so it has to match what the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGovFinancing = cbGovFinancing;
    this.cbLoanFromBank = cbLoanFromBank;
    this.cbMoneyLender = cbMoneyLender;
    this.cbOther = cbOther;
    this.cbPersonalSavings = cbPersonalSavings;
    this.edtBoreDepth = edtBoreDepth;
    this.edtCostOfMachinery = edtCostOfMachinery;
    this.edtDistanceOfWells = edtDistanceOfWells;
    this.edtLandmarkDescriptionStatus = edtLandmarkDescriptionStatus;
    this.edtMachinaryEquipment = edtMachinaryEquipment;
    this.edtName = edtName;
    this.edtOwnershipOfOwner = edtOwnershipOfOwner;
    this.edtRepairsInYear = edtRepairsInYear;
    this.edtSchemeConstruction = edtSchemeConstruction;
    this.edtSchemeCost = edtSchemeCost;
    this.edtWellDiameter = edtWellDiameter;
    this.edtWellsDepth = edtWellsDepth;
    this.layForSingleFarmer = layForSingleFarmer;
    this.layForSingleFarmer2 = layForSingleFarmer2;
    this.layOutSecond = layOutSecond;
    this.llYojnaOwnerName = llYojnaOwnerName;
    this.rbTubeWell = rbTubeWell;
    this.rbWell = rbWell;
    this.rgYojnaType = rgYojnaType;
    this.searchableSpinner = searchableSpinner;
    this.spOwnerMaleOrFemale = spOwnerMaleOrFemale;
    this.spOwnerSocialCategory = spOwnerSocialCategory;
    this.spTubeWellType = spTubeWellType;
    this.spWellType = spWellType;
    this.spYearEstablishmentOfScheme = spYearEstablishmentOfScheme;
    this.spYojnaOwnerType = spYojnaOwnerType;
    this.tubeWellTvLabel = tubeWellTvLabel;
    this.tvBoreDepth = tvBoreDepth;
    this.tvRepairsInYear = tvRepairsInYear;
    this.tvSerialNo = tvSerialNo;
    this.wellTvlabel = wellTvlabel;
  }

  /**
   * Being abstract, this setter is the only path by which a model reaches mModel. Passing null is
   * allowed by the annotation.
   */
  public abstract void setModel(@Nullable GroundWaterRequest model);

  /**
   * Returns the stored field directly, so it yields null before setModel has run or after null was
   * set.
   */
  @Nullable
  public GroundWaterRequest getModel() {
    return mModel;
  }

  /**
   * Stores the option list through the subclass; getList returns whatever was last set, including
   * null.
   */
  public abstract void setList(@Nullable List<GroundquetypelistItem> list);

  @Nullable
  public List<GroundquetypelistItem> getList() {
    return mList;
  }

  /**
   * Same contract as setList, for the list read back by getTubewelltypelist.
   */
  public abstract void setTubewelltypelist(
      @Nullable List<GroundtubewelltypelistItem> tubewelltypelist);

  @Nullable
  public List<GroundtubewelltypelistItem> getTubewelltypelist() {
    return mTubewelltypelist;
  }

  /**
   * Same contract, for the list read back by getOwnerShipList.
   */
  public abstract void setOwnerShipList(@Nullable List<OwnershiplistItem> ownerShipList);

  @Nullable
  public List<OwnershiplistItem> getOwnerShipList() {
    return mOwnerShipList;
  }

  /**
   * Same contract, for the list read back by getCastMasterList.
   */
  public abstract void setCastMasterList(@Nullable List<CastMasterResponse> castMasterList);

  @Nullable
  public List<CastMasterResponse> getCastMasterList() {
    return mCastMasterList;
  }

  /**
   * Same contract, for the list read back by getSchemeEstablishmentYearList.
   */
  public abstract void setSchemeEstablishmentYearList(
      @Nullable List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList);

  @Nullable
  public List<SchemeestablishmentyearlistItem> getSchemeEstablishmentYearList() {
    return mSchemeEstablishmentYearList;
  }

  /**
   * Delegates to the four-argument overload, supplying DataBindingUtil's default component so that
   * callers need not pass one.
   */
  @NonNull
  public static BhujalLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BhujalLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to bhujal_layout_second. When
    // attachToRoot is true, the new hierarchy is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<BhujalLayoutSecondBinding>inflateInternal(inflater, R.layout.bhujal_layout_second, root, attachToRoot, component);
  }

  @NonNull
  public static BhujalLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that have no parent at hand; the delegate inflates with no root and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BhujalLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the layout's top view is not given layout
    // params from any parent, so the caller must set them when adding it.
    return ViewDataBinding.<BhujalLayoutSecondBinding>inflateInternal(inflater, R.layout.bhujal_layout_second, null, false, component);
  }

  @NonNull
  public static BhujalLayoutSecondBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, as in an adapter or a fragment that
    // inflated it elsewhere; it reuses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BhujalLayoutSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is looked up by the layout id, and its result is cast down to this type,
    // which is valid only for views from bhujal_layout_second.
    return (BhujalLayoutSecondBinding)bind(component, view, R.layout.bhujal_layout_second);
  }
}
