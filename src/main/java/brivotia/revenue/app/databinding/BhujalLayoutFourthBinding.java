/*
 * Exposes the views of bhujal_layout_fourth as final fields and holds two bindable inputs: a
 * GroundWaterRequest model and a list of SchemeusedlesslistItem entries. Callers obtain a binding
 * through the static inflate or bind methods, then pass data in through setModel and
 * setSchemeusedlesslist. Those setters are abstract here and are implemented by the concrete
 * subclass the library maps to R.layout.bhujal_layout_fourth, while the getters return the
 * protected fields as they are. Besides text inputs, the page holds two yes/no radio groups, three
 * spinners and several section containers.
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
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;

import java.util.List;

/**
 * Views of the fourth ground-water page (command area, irrigation potential created and used,
 * recharge and low-use answers), bound to a GroundWaterRequest and the list of low-use reasons.
 */
public abstract class BhujalLayoutFourthBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAgriculturalCommandArea;

  @NonNull
  public final EditText edtCoverVillages;

  @NonNull
  public final EditText edtDesignCapacity;

  @NonNull
  public final EditText edtDistrict;

  /**
   * edtIpcKharif, edtIpcRabi, edtIpcOther and edtIpcYearly are editable, while edtIpcTotal is
   * typed as a TextView. The edtIpu fields repeat the same shape.
   */
  @NonNull
  public final EditText edtIpcKharif;

  @NonNull
  public final EditText edtIpcOther;

  @NonNull
  public final EditText edtIpcRabi;

  /**
   * Typed as TextView, unlike its edt siblings, so getText() through this field gives a
   * CharSequence, not an Editable.
   */
  @NonNull
  public final TextView edtIpcTotal;

  @NonNull
  public final EditText edtIpcYearly;

  @NonNull
  public final EditText edtIpuKharif;

  @NonNull
  public final EditText edtIpuOther;

  @NonNull
  public final EditText edtIpuRabi;

  /**
   * This has the same TextView typing as edtIpcTotal.
   */
  @NonNull
  public final TextView edtIpuTotal;

  @NonNull
  public final EditText edtIpuYearly;

  @NonNull
  public final EditText edtKramankNumber;

  @NonNull
  public final EditText edtRU;

  @NonNull
  public final EditText edtSchemeCount;

  @NonNull
  public final EditText edtSchemeNumber;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final EditText edtTahsilCityBlock;

  @NonNull
  public final EditText edtVillageWard;

  @NonNull
  public final LinearLayout layForBhuJalRecharge;

  @NonNull
  public final LinearLayout layForSurfaceWater;

  @NonNull
  public final LinearLayout layOutfourth;

  @NonNull
  public final LinearLayout laylessuse;

  @NonNull
  public final TextView lessUseTvLabel;

  @NonNull
  public final RadioButton rbGroundWaterRechargeNo;

  @NonNull
  public final RadioButton rbGroundWaterRechargeYes;

  @NonNull
  public final RadioButton rbSchemeUseLessNo;

  @NonNull
  public final RadioButton rbSchemeUseLessYes;

  @NonNull
  public final RadioGroup rgGroundWaterRecharge;

  @NonNull
  public final RadioGroup rgSchemeUseIsLessYesNo;

  @NonNull
  public final Spinner spReasonOfSchemeUseIsLess;

  @NonNull
  public final Spinner spSWFullStorage;

  @NonNull
  public final Spinner spSWStorageStatus;

  @NonNull
  public final TextView tvSchemeUseIsLess;

  @Bindable
  protected GroundWaterRequest mModel;

  /**
   * getSchemeusedlesslist returns this field itself without copying it. The value may be null,
   * which the getter's annotation allows.
   */
  @Bindable
  protected List<SchemeusedlesslistItem> mSchemeusedlesslist;

  /**
   * Views arrive in alphabetical field order. Long runs share a type, such as the EditText fields
   * from edtAgriculturalCommandArea to edtVillageWard, broken only by edtIpcTotal and edtIpuTotal,
   * so a misordered argument would compile and bind the wrong view.
   */
  protected BhujalLayoutFourthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAgriculturalCommandArea,
      EditText edtCoverVillages,
      EditText edtDesignCapacity,
      EditText edtDistrict,
      EditText edtIpcKharif,
      EditText edtIpcOther,
      EditText edtIpcRabi,
      TextView edtIpcTotal,
      EditText edtIpcYearly,
      EditText edtIpuKharif,
      EditText edtIpuOther,
      EditText edtIpuRabi,
      TextView edtIpuTotal,
      EditText edtIpuYearly,
      EditText edtKramankNumber,
      EditText edtRU,
      EditText edtSchemeCount,
      EditText edtSchemeNumber,
      EditText edtState,
      EditText edtTahsilCityBlock,
      EditText edtVillageWard,
      LinearLayout layForBhuJalRecharge,
      LinearLayout layForSurfaceWater,
      LinearLayout layOutfourth,
      LinearLayout laylessuse,
      TextView lessUseTvLabel,
      RadioButton rbGroundWaterRechargeNo,
      RadioButton rbGroundWaterRechargeYes,
      RadioButton rbSchemeUseLessNo,
      RadioButton rbSchemeUseLessYes,
      RadioGroup rgGroundWaterRecharge,
      RadioGroup rgSchemeUseIsLessYesNo,
      Spinner spReasonOfSchemeUseIsLess,
      Spinner spSWFullStorage,
      Spinner spSWStorageStatus,
      TextView tvSchemeUseIsLess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAgriculturalCommandArea = edtAgriculturalCommandArea;
    this.edtCoverVillages = edtCoverVillages;
    this.edtDesignCapacity = edtDesignCapacity;
    this.edtDistrict = edtDistrict;
    this.edtIpcKharif = edtIpcKharif;
    this.edtIpcOther = edtIpcOther;
    this.edtIpcRabi = edtIpcRabi;
    this.edtIpcTotal = edtIpcTotal;
    this.edtIpcYearly = edtIpcYearly;
    this.edtIpuKharif = edtIpuKharif;
    this.edtIpuOther = edtIpuOther;
    this.edtIpuRabi = edtIpuRabi;
    this.edtIpuTotal = edtIpuTotal;
    this.edtIpuYearly = edtIpuYearly;
    this.edtKramankNumber = edtKramankNumber;
    this.edtRU = edtRU;
    this.edtSchemeCount = edtSchemeCount;
    this.edtSchemeNumber = edtSchemeNumber;
    this.edtState = edtState;
    this.edtTahsilCityBlock = edtTahsilCityBlock;
    this.edtVillageWard = edtVillageWard;
    this.layForBhuJalRecharge = layForBhuJalRecharge;
    this.layForSurfaceWater = layForSurfaceWater;
    this.layOutfourth = layOutfourth;
    this.laylessuse = laylessuse;
    this.lessUseTvLabel = lessUseTvLabel;
    this.rbGroundWaterRechargeNo = rbGroundWaterRechargeNo;
    this.rbGroundWaterRechargeYes = rbGroundWaterRechargeYes;
    this.rbSchemeUseLessNo = rbSchemeUseLessNo;
    this.rbSchemeUseLessYes = rbSchemeUseLessYes;
    this.rgGroundWaterRecharge = rgGroundWaterRecharge;
    this.rgSchemeUseIsLessYesNo = rgSchemeUseIsLessYesNo;
    this.spReasonOfSchemeUseIsLess = spReasonOfSchemeUseIsLess;
    this.spSWFullStorage = spSWFullStorage;
    this.spSWStorageStatus = spSWStorageStatus;
    this.tvSchemeUseIsLess = tvSchemeUseIsLess;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and when views refresh.
   * The annotation permits null.
   */
  public abstract void setModel(@Nullable GroundWaterRequest model);

  /**
   * Returns mModel as it stands, which is null until it is assigned.
   */
  @Nullable
  public GroundWaterRequest getModel() {
    return mModel;
  }

  /**
   * Abstract here and implemented by the subclass; the annotation permits a null list.
   */
  public abstract void setSchemeusedlesslist(@Nullable List<SchemeusedlesslistItem> schemeusedlesslist);

  @Nullable
  public List<SchemeusedlesslistItem> getSchemeusedlesslist() {
    return mSchemeusedlesslist;
  }

  /**
   * root and attachToRoot pass through unchanged; only the component is filled in with
   * DataBindingUtil's default.
   */
  @NonNull
  public static BhujalLayoutFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the library's subclass for bhujal_layout_fourth, which is why the
    // abstract setters can be called on it.
    return ViewDataBinding.<BhujalLayoutFourthBinding>inflateInternal(inflater, R.layout.bhujal_layout_fourth, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static BhujalLayoutFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutFourthBinding>inflateInternal(inflater, R.layout.bhujal_layout_fourth, null, false, component);
  }

  /**
   * Wraps a view already inflated from bhujal_layout_fourth instead of inflating a new one.
   */
  @NonNull
  public static BhujalLayoutFourthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BhujalLayoutFourthBinding bind(@NonNull View view, @Nullable Object component) {
    return (BhujalLayoutFourthBinding)bind(component, view, R.layout.bhujal_layout_fourth);
  }
}
