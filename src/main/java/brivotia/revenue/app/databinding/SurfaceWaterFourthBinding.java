/*
 * Exposes the views of the surface_water_fourth layout together with four @Bindable variables. The
 * views are text inputs, read-only TextViews, three Spinners, two RadioGroups, four RadioButtons
 * and several LinearLayout sections. The variables are a SurfaceWaterRequest model and three item
 * lists. Values are stored through abstract setters that a subclass implements, while each getter
 * returns its stored field as it is. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that call ViewDataBinding
 * with R.layout.surface_water_fourth.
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

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

public abstract class SurfaceWaterFourthBinding extends ViewDataBinding {
  @Bindable
  protected SurfaceWaterRequest mModel;

  @Bindable
  protected List<SchemeusedlesslistItem> mList;

  @Bindable
  protected List<SurfacewaterbodystoragelistItem> mSwbStoragelist;

  @Bindable
  protected List<SurfacestoragestatuslistItem> mSwbStorageStatuslist;

  @NonNull
  public final EditText edtAgriculturalCommandArea;

  @NonNull
  public final EditText edtCoverVillages;

  @NonNull
  public final EditText edtDesignCapacity;

  /**
   * This field is declared as TextView despite the edt prefix, and so are edtIpcTotal,
   * edtIpuTotal, edtKramankNumber, edtRU, edtState, edtTahsilCityBlock and edtVillageWard.
   * EditText-only methods are not available on these fields without a cast.
   */
  @NonNull
  public final TextView edtDistrict;

  @NonNull
  public final EditText edtIpcKharif;

  @NonNull
  public final EditText edtIpcOther;

  @NonNull
  public final EditText edtIpcRabi;

  /**
   * edtIpcTotal is a TextView, while its Kharif, Rabi, Other and Yearly siblings are EditTexts;
   * edtIpuTotal follows the same split.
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

  @NonNull
  public final TextView edtIpuTotal;

  @NonNull
  public final EditText edtIpuYearly;

  @NonNull
  public final TextView edtKramankNumber;

  @NonNull
  public final TextView edtRU;

  @NonNull
  public final EditText edtSchemeCount;

  @NonNull
  public final EditText edtSchemeNumber;

  @NonNull
  public final TextView edtState;

  @NonNull
  public final TextView edtTahsilCityBlock;

  @NonNull
  public final TextView edtVillageWard;

  /**
   * Hiding any of these LinearLayouts also hides every view inside it, because Android visibility
   * applies to the whole subtree.
   */
  @NonNull
  public final LinearLayout layForBhuJalRecharge;

  @NonNull
  public final LinearLayout layForHogTalab;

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

  /**
   * Parameters follow the alphabetical order of the field names and mix view types, so a subclass
   * has to pass each view in exactly this position.
   */
  protected SurfaceWaterFourthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAgriculturalCommandArea, EditText edtCoverVillages, EditText edtDesignCapacity,
      TextView edtDistrict, EditText edtIpcKharif, EditText edtIpcOther, EditText edtIpcRabi,
      TextView edtIpcTotal, EditText edtIpcYearly, EditText edtIpuKharif, EditText edtIpuOther,
      EditText edtIpuRabi, TextView edtIpuTotal, EditText edtIpuYearly, TextView edtKramankNumber,
      TextView edtRU, EditText edtSchemeCount, EditText edtSchemeNumber, TextView edtState,
      TextView edtTahsilCityBlock, TextView edtVillageWard, LinearLayout layForBhuJalRecharge,
      LinearLayout layForHogTalab, LinearLayout layForSurfaceWater, LinearLayout layOutfourth,
      LinearLayout laylessuse, TextView lessUseTvLabel, RadioButton rbGroundWaterRechargeNo,
      RadioButton rbGroundWaterRechargeYes, RadioButton rbSchemeUseLessNo,
      RadioButton rbSchemeUseLessYes, RadioGroup rgGroundWaterRecharge,
      RadioGroup rgSchemeUseIsLessYesNo, Spinner spReasonOfSchemeUseIsLess,
      Spinner spSWFullStorage, Spinner spSWStorageStatus) {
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
    this.layForHogTalab = layForHogTalab;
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
  }

  /**
   * The method is abstract, so storing the model and scheduling any rebind are left to the
   * subclass; getModel only reads mModel.
   */
  public abstract void setModel(@Nullable SurfaceWaterRequest model);

  @Nullable
  public SurfaceWaterRequest getModel() {
    return mModel;
  }

  /**
   * This follows the same pattern as setModel: the subclass decides how the list reaches mList and
   * the views.
   */
  public abstract void setList(@Nullable List<SchemeusedlesslistItem> list);

  @Nullable
  public List<SchemeusedlesslistItem> getList() {
    return mList;
  }

  /**
   * The subclass stores this value in mSwbStoragelist, and getSwbStoragelist only reads that field
   * back.
   */
  public abstract void setSwbStoragelist(
      @Nullable List<SurfacewaterbodystoragelistItem> swbStoragelist);

  @Nullable
  public List<SurfacewaterbodystoragelistItem> getSwbStoragelist() {
    return mSwbStoragelist;
  }

  /**
   * The subclass stores this value in mSwbStorageStatuslist, and getSwbStorageStatuslist only
   * reads that field back.
   */
  public abstract void setSwbStorageStatuslist(
      @Nullable List<SurfacestoragestatuslistItem> swbStorageStatuslist);

  @Nullable
  public List<SurfacestoragestatuslistItem> getSwbStorageStatuslist() {
    return mSwbStorageStatuslist;
  }

  @NonNull
  public static SurfaceWaterFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceWaterFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<SurfaceWaterFourthBinding>inflateInternal(inflater, R.layout.surface_water_fourth, root, attachToRoot, component);
  }

  @NonNull
  public static SurfaceWaterFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceWaterFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which leaves the view detached for the caller to place.
    return ViewDataBinding.<SurfaceWaterFourthBinding>inflateInternal(inflater, R.layout.surface_water_fourth, null, false, component);
  }

  public static SurfaceWaterFourthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurfaceWaterFourthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a surface_water_fourth hierarchy.
    return (SurfaceWaterFourthBinding)bind(component, view, R.layout.surface_water_fourth);
  }
}
