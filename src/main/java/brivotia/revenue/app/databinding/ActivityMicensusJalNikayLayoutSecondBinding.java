/*
 * Holds typed references to the edit texts, spinners, radio buttons, text views and sections of
 * the layout activity_micensus_jal_nikay_layout_second, along with the WaterBodyRequest bound to
 * them. Callers get an instance only through the static inflate or bind methods. These pass the
 * layout resource to ViewDataBinding and return whatever concrete subclass it builds. Callers then
 * pass a model to setModel, which the subclass implements to store the model and schedule a
 * refresh of the views; getModel returns the last model stored.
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

public abstract class ActivityMicensusJalNikayLayoutSecondBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so it is fixed at construction and can be read
   * without null checks.
   */
  @NonNull
  public final EditText edtWaterBodyName;

  @NonNull
  public final EditText edtWaterBodyStorageNature;

  @NonNull
  public final EditText edtWaterBodyUsesCca;

  @NonNull
  public final EditText edtWaterBodyUsesIpc;

  @NonNull
  public final EditText edtWbBasinCode;

  @NonNull
  public final EditText edtWbBasinSubbasinName;

  @NonNull
  public final EditText edtWbSubbasinCode;

  @NonNull
  public final LinearLayout layOutSecond;

  @NonNull
  public final LinearLayout llIfIrrigation;

  @NonNull
  public final LinearLayout llReasonForNoUseWaterBody;

  @NonNull
  public final LinearLayout llWaterBodyUses;

  @NonNull
  public final RadioButton rbWaterBodyUsesN;

  @NonNull
  public final RadioButton rbWaterBodyUsesY;

  @NonNull
  public final RadioGroup rgWaterBodyUses;

  @NonNull
  public final Spinner spBasinCode;

  @NonNull
  public final Spinner spManMadeType;

  @NonNull
  public final Spinner spReasonForNoUseWaterBody;

  @NonNull
  public final Spinner spSubbasinCode;

  @NonNull
  public final Spinner spWaterBodyArea;

  @NonNull
  public final Spinner spWaterBodyNatureType;

  @NonNull
  public final Spinner spWaterBodySwamitwa;

  @NonNull
  public final Spinner spWaterBodyUses;

  @NonNull
  public final Spinner spWaterBodyUses2;

  @NonNull
  public final Spinner spWaterBodyUses3;

  @NonNull
  public final Spinner spWellType;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvManMadeType;

  @NonNull
  public final TextView tvWaterBodyStorageNature;

  @NonNull
  public final TextView tvWaterBodyUses;

  @NonNull
  public final TextView tvWaterBodyUsesCca;

  @NonNull
  public final TextView tvWbKhasara;

  @NonNull
  public final TextView tvlattitude;

  /**
   * Written by the subclass's setModel and returned by getModel; it is null until a model is set.
   */
  @Bindable
  protected WaterBodyRequest mModel;

  /**
   * Stores each view under its field by position only, so a subclass that swaps two views of the
   * same type still compiles but wires each to the wrong field. The binding component, root and
   * local field count go to ViewDataBinding unchanged.
   */
  protected ActivityMicensusJalNikayLayoutSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtWaterBodyName, EditText edtWaterBodyStorageNature,
      EditText edtWaterBodyUsesCca, EditText edtWaterBodyUsesIpc, EditText edtWbBasinCode,
      EditText edtWbBasinSubbasinName, EditText edtWbSubbasinCode, LinearLayout layOutSecond,
      LinearLayout llIfIrrigation, LinearLayout llReasonForNoUseWaterBody,
      LinearLayout llWaterBodyUses, RadioButton rbWaterBodyUsesN, RadioButton rbWaterBodyUsesY,
      RadioGroup rgWaterBodyUses, Spinner spBasinCode, Spinner spManMadeType,
      Spinner spReasonForNoUseWaterBody, Spinner spSubbasinCode, Spinner spWaterBodyArea,
      Spinner spWaterBodyNatureType, Spinner spWaterBodySwamitwa, Spinner spWaterBodyUses,
      Spinner spWaterBodyUses2, Spinner spWaterBodyUses3, Spinner spWellType, TextView tvLongitude,
      TextView tvManMadeType, TextView tvWaterBodyStorageNature, TextView tvWaterBodyUses,
      TextView tvWaterBodyUsesCca, TextView tvWbKhasara, TextView tvlattitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtWaterBodyName = edtWaterBodyName;
    this.edtWaterBodyStorageNature = edtWaterBodyStorageNature;
    this.edtWaterBodyUsesCca = edtWaterBodyUsesCca;
    this.edtWaterBodyUsesIpc = edtWaterBodyUsesIpc;
    this.edtWbBasinCode = edtWbBasinCode;
    this.edtWbBasinSubbasinName = edtWbBasinSubbasinName;
    this.edtWbSubbasinCode = edtWbSubbasinCode;
    this.layOutSecond = layOutSecond;
    this.llIfIrrigation = llIfIrrigation;
    this.llReasonForNoUseWaterBody = llReasonForNoUseWaterBody;
    this.llWaterBodyUses = llWaterBodyUses;
    this.rbWaterBodyUsesN = rbWaterBodyUsesN;
    this.rbWaterBodyUsesY = rbWaterBodyUsesY;
    this.rgWaterBodyUses = rgWaterBodyUses;
    this.spBasinCode = spBasinCode;
    this.spManMadeType = spManMadeType;
    this.spReasonForNoUseWaterBody = spReasonForNoUseWaterBody;
    this.spSubbasinCode = spSubbasinCode;
    this.spWaterBodyArea = spWaterBodyArea;
    this.spWaterBodyNatureType = spWaterBodyNatureType;
    this.spWaterBodySwamitwa = spWaterBodySwamitwa;
    this.spWaterBodyUses = spWaterBodyUses;
    this.spWaterBodyUses2 = spWaterBodyUses2;
    this.spWaterBodyUses3 = spWaterBodyUses3;
    this.spWellType = spWellType;
    this.tvLongitude = tvLongitude;
    this.tvManMadeType = tvManMadeType;
    this.tvWaterBodyStorageNature = tvWaterBodyStorageNature;
    this.tvWaterBodyUses = tvWaterBodyUses;
    this.tvWaterBodyUsesCca = tvWaterBodyUsesCca;
    this.tvWbKhasara = tvWbKhasara;
    this.tvlattitude = tvlattitude;
  }

  /**
   * The subclass records the model and requests a new binding pass; a null model is accepted.
   */
  public abstract void setModel(@Nullable WaterBodyRequest model);

  @Nullable
  public WaterBodyRequest getModel() {
    return mModel;
  }

  /**
   * Inflates under the given parent with the default component held by DataBindingUtil;
   * attachToRoot decides whether the inflated root is also added to that parent.
   */
  @NonNull
  public static ActivityMicensusJalNikayLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-taking inflate variants end here, passing this layout's resource id so
   * ViewDataBinding builds the binding that matches it.
   */
  @Deprecated
  @NonNull
  public static ActivityMicensusJalNikayLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicensusJalNikayLayoutSecondBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay_layout_second, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, again with the default component.
   */
  @NonNull
  public static ActivityMicensusJalNikayLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is inflated with a null parent and attachToRoot false, so the caller must add
   * getRoot() to a view tree itself.
   */
  @Deprecated
  @NonNull
  public static ActivityMicensusJalNikayLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicensusJalNikayLayoutSecondBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay_layout_second, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMicensusJalNikayLayoutSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static ActivityMicensusJalNikayLayoutSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMicensusJalNikayLayoutSecondBinding)bind(component, view, R.layout.activity_micensus_jal_nikay_layout_second);
  }
}
