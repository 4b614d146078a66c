/*
 * Gives typed access to the views of the activity_micensus_jal_nikay_layout_third layout and
 * carries one bindable WaterBodyRequest. Callers get an instance only through the static inflate
 * or bind factories, which pass the layout id to ViewDataBinding. The library then builds a
 * concrete subclass whose constructor receives each view and stores it in a final field. After
 * that, code reads the view fields directly and supplies data through setModel, while getModel
 * returns whatever mModel holds. The view fields never change for the life of the binding; only
 * the model can.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

/**
 * Abstract, so it cannot be created with new. The static factories below are the entry points, and
 * the body of setModel belongs to the concrete subclass they return.
 */
public abstract class ActivityMicensusJalNikayLayoutThirdBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountEncroachmentTv;

  /**
   * This field is typed as a LinearLayout, not a TextView, so it has no setText. Only container
   * and View calls, such as setVisibility, apply to it.
   */
  @NonNull
  public final LinearLayout constuctionYearTv;

  @NonNull
  public final EditText edtWaterBodyBuildCost;

  @NonNull
  public final EditText edtWaterBodyBuildYear;

  @NonNull
  public final EditText edtWbAreaSpread;

  @NonNull
  public final EditText edtWbBenefitedPersonCount;

  @NonNull
  public final EditText edtWbEncroachmentArea;

  @NonNull
  public final EditText edtWbEstimatedCost;

  @NonNull
  public final EditText edtWbFullIrrigationPotential;

  @NonNull
  public final EditText edtWbIrrigationPotential;

  @NonNull
  public final EditText edtWbMaximumDepth;

  @NonNull
  public final EditText edtWbNumberCityBenefited;

  @NonNull
  public final EditText edtWbNumberVillageBenefited;

  @NonNull
  public final EditText edtWbRenoCost;

  @NonNull
  public final EditText edtWbRenoYear;

  @NonNull
  public final EditText edtWbSchemeEnrollYear;

  @NonNull
  public final EditText edtWbSubbasinCode;

  @NonNull
  public final EditText edtWbTargetYear;

  @NonNull
  public final EditText edtWbWaterUseOrganizations;

  @NonNull
  public final EditText edtoriginal;

  @NonNull
  public final EditText edtpresent;

  @NonNull
  public final LinearLayout layOutThird;

  @NonNull
  public final LinearLayout layShow;

  @NonNull
  public final LinearLayout layShowYes;

  @NonNull
  public final RadioButton rbWbAmountEncroachmentN;

  @NonNull
  public final RadioButton rbWbAmountEncroachmentY;

  @NonNull
  public final RadioButton rbWbAreaOfY;

  @NonNull
  public final RadioButton rbWbIrrigationSchemeN;

  @NonNull
  public final RadioButton rbWbIrrigationSchemeY;

  @NonNull
  public final RadioButton rbWbUnderDevelopmentN;

  @NonNull
  public final RadioButton rbWbUnderDevelopmentY;

  @NonNull
  public final RadioButton rbWbWuaN;

  @NonNull
  public final RadioButton rbWbWuaNoKnown;

  @NonNull
  public final RadioButton rbWbWuaY;

  @NonNull
  public final RadioButton rbwbAreaOfN;

  /**
   * To find which choice in a group is selected, compare the RadioGroup's
   * getCheckedRadioButtonId() with a RadioButton field's getId(). A result of -1 means nothing in
   * that group is checked.
   */
  @NonNull
  public final RadioGroup rgWbAmountEncroachment;

  @NonNull
  public final RadioGroup rgWbIrrigationScheme;

  @NonNull
  public final RadioGroup rgWbUnderDevelopment;

  @NonNull
  public final RadioGroup rgWbWbAreaOf;

  @NonNull
  public final RadioGroup rgWbWua;

  /**
   * On a Spinner, getSelectedItemPosition() returns AdapterView.INVALID_POSITION (-1) while its
   * adapter is empty or missing. Check for that before using the position as a list index.
   */
  @NonNull
  public final Spinner spSwFilledStorage;

  @NonNull
  public final Spinner spWbAreaCovered;

  @NonNull
  public final Spinner spWbStorageCondition;

  @NonNull
  public final TextView tvWbEncroachmentArea;

  @NonNull
  public final TextView tvYojana;

  @NonNull
  public final LinearLayout wuaLay;

  @NonNull
  public final LinearLayout wuaLay1;

  /**
   * Backing field for the model variable. This class reads it in getModel but never writes it, so
   * it stays null unless something assigns it; a subclass's setModel can, because the field is
   * protected.
   */
  @Bindable
  protected WaterBodyRequest mModel;

  /**
   * After the three base-class arguments, the parameters match the fields one to one, in the same
   * order. Nineteen EditText parameters run in a row, from edtWaterBodyBuildCost to edtpresent, so
   * the compiler cannot catch two of them swapped. A swap would, for example, point edtWbRenoCost
   * at the view meant for edtWbRenoYear.
   */
  protected ActivityMicensusJalNikayLayoutThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountEncroachmentTv, LinearLayout constuctionYearTv,
      EditText edtWaterBodyBuildCost, EditText edtWaterBodyBuildYear, EditText edtWbAreaSpread,
      EditText edtWbBenefitedPersonCount, EditText edtWbEncroachmentArea,
      EditText edtWbEstimatedCost, EditText edtWbFullIrrigationPotential,
      EditText edtWbIrrigationPotential, EditText edtWbMaximumDepth, EditText edtWbNumberCityBenefited,
      EditText edtWbNumberVillageBenefited, EditText edtWbRenoCost, EditText edtWbRenoYear,
      EditText edtWbSchemeEnrollYear, EditText edtWbSubbasinCode, EditText edtWbTargetYear,
      EditText edtWbWaterUseOrganizations, EditText edtoriginal, EditText edtpresent,
      LinearLayout layOutThird, LinearLayout layShow, LinearLayout layShowYes,
      RadioButton rbWbAmountEncroachmentN, RadioButton rbWbAmountEncroachmentY,
      RadioButton rbWbAreaOfY, RadioButton rbWbIrrigationSchemeN, RadioButton rbWbIrrigationSchemeY,
      RadioButton rbWbUnderDevelopmentN, RadioButton rbWbUnderDevelopmentY, RadioButton rbWbWuaN,
      RadioButton rbWbWuaNoKnown, RadioButton rbWbWuaY, RadioButton rbwbAreaOfN,
      RadioGroup rgWbAmountEncroachment, RadioGroup rgWbIrrigationScheme,
      RadioGroup rgWbUnderDevelopment, RadioGroup rgWbWbAreaOf, RadioGroup rgWbWua,
      Spinner spSwFilledStorage, Spinner spWbAreaCovered, Spinner spWbStorageCondition,
      TextView tvWbEncroachmentArea, TextView tvYojana, LinearLayout wuaLay, LinearLayout wuaLay1) {
    // Java requires the base constructor to run first. It receives the binding component, the root
    // view and the count of locally observed fields; the view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEncroachmentTv = amountEncroachmentTv;
    this.constuctionYearTv = constuctionYearTv;
    this.edtWaterBodyBuildCost = edtWaterBodyBuildCost;
    this.edtWaterBodyBuildYear = edtWaterBodyBuildYear;
    this.edtWbAreaSpread = edtWbAreaSpread;
    this.edtWbBenefitedPersonCount = edtWbBenefitedPersonCount;
    this.edtWbEncroachmentArea = edtWbEncroachmentArea;
    this.edtWbEstimatedCost = edtWbEstimatedCost;
    this.edtWbFullIrrigationPotential = edtWbFullIrrigationPotential;
    this.edtWbIrrigationPotential = edtWbIrrigationPotential;
    this.edtWbMaximumDepth = edtWbMaximumDepth;
    this.edtWbNumberCityBenefited = edtWbNumberCityBenefited;
    this.edtWbNumberVillageBenefited = edtWbNumberVillageBenefited;
    this.edtWbRenoCost = edtWbRenoCost;
    this.edtWbRenoYear = edtWbRenoYear;
    this.edtWbSchemeEnrollYear = edtWbSchemeEnrollYear;
    this.edtWbSubbasinCode = edtWbSubbasinCode;
    this.edtWbTargetYear = edtWbTargetYear;
    this.edtWbWaterUseOrganizations = edtWbWaterUseOrganizations;
    this.edtoriginal = edtoriginal;
    this.edtpresent = edtpresent;
    this.layOutThird = layOutThird;
    this.layShow = layShow;
    this.layShowYes = layShowYes;
    this.rbWbAmountEncroachmentN = rbWbAmountEncroachmentN;
    this.rbWbAmountEncroachmentY = rbWbAmountEncroachmentY;
    this.rbWbAreaOfY = rbWbAreaOfY;
    this.rbWbIrrigationSchemeN = rbWbIrrigationSchemeN;
    this.rbWbIrrigationSchemeY = rbWbIrrigationSchemeY;
    this.rbWbUnderDevelopmentN = rbWbUnderDevelopmentN;
    this.rbWbUnderDevelopmentY = rbWbUnderDevelopmentY;
    this.rbWbWuaN = rbWbWuaN;
    this.rbWbWuaNoKnown = rbWbWuaNoKnown;
    this.rbWbWuaY = rbWbWuaY;
    this.rbwbAreaOfN = rbwbAreaOfN;
    this.rgWbAmountEncroachment = rgWbAmountEncroachment;
    this.rgWbIrrigationScheme = rgWbIrrigationScheme;
    this.rgWbUnderDevelopment = rgWbUnderDevelopment;
    this.rgWbWbAreaOf = rgWbWbAreaOf;
    this.rgWbWua = rgWbWua;
    this.spSwFilledStorage = spSwFilledStorage;
    this.spWbAreaCovered = spWbAreaCovered;
    this.spWbStorageCondition = spWbStorageCondition;
    this.tvWbEncroachmentArea = tvWbEncroachmentArea;
    this.tvYojana = tvYojana;
    this.wuaLay = wuaLay;
    this.wuaLay1 = wuaLay1;
  }

  /**
   * Abstract here, so the concrete subclass decides how a new model reaches the layout's binding
   * expressions. Null is an allowed argument.
   */
  public abstract void setModel(@Nullable WaterBodyRequest model);

  @Nullable
  public WaterBodyRequest getModel() {
    // Returns the held reference as it is, with no copy, so changes to the returned object are
    // changes to the bound model. It is null while mModel has never been assigned.
    return mModel;
  }

  @NonNull
  public static ActivityMicensusJalNikayLayoutThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root supplies the layout parameters, and
    // attachToRoot true also adds the new view into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusJalNikayLayoutThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here, with this layout's id fixed, so the result is always built
    // from activity_micensus_jal_nikay_layout_third.
    return ViewDataBinding.<ActivityMicensusJalNikayLayoutThirdBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay_layout_third, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicensusJalNikayLayoutThirdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusJalNikayLayoutThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attachToRoot is false, so no parent layout parameters are applied and
    // the view is not attached. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityMicensusJalNikayLayoutThirdBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay_layout_third, null, false, component);
  }

  @NonNull
  public static ActivityMicensusJalNikayLayoutThirdBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusJalNikayLayoutThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this class for this layout id.
    return (ActivityMicensusJalNikayLayoutThirdBinding)bind(component, view, R.layout.activity_micensus_jal_nikay_layout_third);
  }
}
