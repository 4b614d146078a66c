/*
 * Holds typed references to the views of the bhujal_layout_third layout, plus bindable slots for
 * one GroundWaterRequest model and eight lookup lists of item DTOs. There are two ways to get an
 * instance: the static inflate methods build the view tree from the layout resource, and the bind
 * methods attach to a view tree that already exists. Both paths fall back to the library's default
 * binding component when the caller passes none. The model and list setters are abstract, while
 * the getters only read protected fields, which hold null until something assigns them.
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
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

/**
 * The constructor is protected and the class is abstract, so callers get instances through the
 * static inflate or bind methods rather than with new.
 */
public abstract class BhujalLayoutThirdBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null; it is assigned exactly once in the constructor and
   * points at one view in the layout.
   */
  @NonNull
  public final EditText edtKharifSeasonDay;

  /**
   * This field is a TextView, not an EditText, despite its edt prefix. The same holds for the
   * other Hour fields, so EditText-only calls on them would not compile.
   */
  @NonNull
  public final TextView edtKharifSeasonHour;

  @NonNull
  public final EditText edtNameOfCommandArea;

  @NonNull
  public final EditText edtOtherCropDay;

  @NonNull
  public final TextView edtOtherCropHour;

  @NonNull
  public final EditText edtRabiSeasonDay;

  @NonNull
  public final TextView edtRabiSeasonHour;

  @NonNull
  public final EditText edtSchemeNotInUseYears;

  @NonNull
  public final EditText edtTotalPower;

  @NonNull
  public final EditText edtYearlyCropDay;

  @NonNull
  public final TextView edtYearlyCropHour;

  @NonNull
  public final LinearLayout layForSchemeIsLikeProject;

  @NonNull
  public final LinearLayout layHumanAnimalDriven;

  @NonNull
  public final LinearLayout layOutThird;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView reasonNotInUseSchemeTvlabel;

  @NonNull
  public final TextView reasonPermanentNotInUseSchemeTvlabel;

  /**
   * Radio group holding rbYes and rbNo as its two choices.
   */
  @NonNull
  public final RadioGroup rgYesNo;

  @NonNull
  public final Spinner spCurrentSchemeStatus;

  @NonNull
  public final Spinner spLiftingDevice;

  @NonNull
  public final Spinner spReasonNotInUseScheme;

  @NonNull
  public final Spinner spSchemePermanentNotInUseReason;

  @NonNull
  public final Spinner spSchemeReasonInCommandArea;

  @NonNull
  public final Spinner spUpgradePlantsType;

  @NonNull
  public final Spinner spWaterDistributionMethod;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public final TextView yearNotUseTvlabel;

  @Bindable
  protected GroundWaterRequest mModel;

  /**
   * First of eight lookup lists, each paired with a concrete getter and an abstract setter; any of
   * them may be null.
   */
  @Bindable
  protected List<SchemestatuslistItem> mSchemestatusList;

  @Bindable
  protected List<TemporarilynotusingschemelistItem> mTemporarilyNotUseList;

  @Bindable
  protected List<PermanentlynotusingschemelistItem> mPermanentlyNotUseList;

  @Bindable
  protected List<MethodusedlistItem> mMethodusedList;

  @Bindable
  protected List<UpgradeplantstypelistItem> mUpgradePlantsTypelist;

  @Bindable
  protected List<EnergysourcelistItem> mEnergysourcelist;

  @Bindable
  protected List<PlanningcommandarealistItem> mPlanningcommandarealist;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each view in the field of the same name. Several parameters share a type (six TextViews, seven
   * Spinners), so a swapped argument would still compile but wire the wrong view.
   */
  protected BhujalLayoutThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtKharifSeasonDay, TextView edtKharifSeasonHour, EditText edtNameOfCommandArea,
      EditText edtOtherCropDay, TextView edtOtherCropHour, EditText edtRabiSeasonDay,
      TextView edtRabiSeasonHour, EditText edtSchemeNotInUseYears, EditText edtTotalPower,
      EditText edtYearlyCropDay, TextView edtYearlyCropHour, LinearLayout layForSchemeIsLikeProject,
      LinearLayout layHumanAnimalDriven, LinearLayout layOutThird, RadioButton rbNo,
      RadioButton rbYes, TextView reasonNotInUseSchemeTvlabel,
      TextView reasonPermanentNotInUseSchemeTvlabel, RadioGroup rgYesNo,
      Spinner spCurrentSchemeStatus, Spinner spLiftingDevice, Spinner spReasonNotInUseScheme,
      Spinner spSchemePermanentNotInUseReason, Spinner spSchemeReasonInCommandArea,
      Spinner spUpgradePlantsType, Spinner spWaterDistributionMethod, TextView tvTotalPower,
      TextView yearNotUseTvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtKharifSeasonDay = edtKharifSeasonDay;
    this.edtKharifSeasonHour = edtKharifSeasonHour;
    this.edtNameOfCommandArea = edtNameOfCommandArea;
    this.edtOtherCropDay = edtOtherCropDay;
    this.edtOtherCropHour = edtOtherCropHour;
    this.edtRabiSeasonDay = edtRabiSeasonDay;
    this.edtRabiSeasonHour = edtRabiSeasonHour;
    this.edtSchemeNotInUseYears = edtSchemeNotInUseYears;
    this.edtTotalPower = edtTotalPower;
    this.edtYearlyCropDay = edtYearlyCropDay;
    this.edtYearlyCropHour = edtYearlyCropHour;
    this.layForSchemeIsLikeProject = layForSchemeIsLikeProject;
    this.layHumanAnimalDriven = layHumanAnimalDriven;
    this.layOutThird = layOutThird;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.reasonNotInUseSchemeTvlabel = reasonNotInUseSchemeTvlabel;
    this.reasonPermanentNotInUseSchemeTvlabel = reasonPermanentNotInUseSchemeTvlabel;
    this.rgYesNo = rgYesNo;
    this.spCurrentSchemeStatus = spCurrentSchemeStatus;
    this.spLiftingDevice = spLiftingDevice;
    this.spReasonNotInUseScheme = spReasonNotInUseScheme;
    this.spSchemePermanentNotInUseReason = spSchemePermanentNotInUseReason;
    this.spSchemeReasonInCommandArea = spSchemeReasonInCommandArea;
    this.spUpgradePlantsType = spUpgradePlantsType;
    this.spWaterDistributionMethod = spWaterDistributionMethod;
    this.tvTotalPower = tvTotalPower;
    this.yearNotUseTvlabel = yearNotUseTvlabel;
  }

  public abstract void setModel(@Nullable GroundWaterRequest model);

  /**
   * Returns mModel exactly as held, which is null if it was never assigned.
   */
  @Nullable
  public GroundWaterRequest getModel() {
    return mModel;
  }

  /**
   * Like every list setter here, this is abstract and accepts null.
   */
  public abstract void setSchemestatusList(@Nullable List<SchemestatuslistItem> schemestatusList);

  @Nullable
  public List<SchemestatuslistItem> getSchemestatusList() {
    return mSchemestatusList;
  }

  public abstract void setTemporarilyNotUseList(
      @Nullable List<TemporarilynotusingschemelistItem> temporarilyNotUseList);

  @Nullable
  public List<TemporarilynotusingschemelistItem> getTemporarilyNotUseList() {
    return mTemporarilyNotUseList;
  }

  public abstract void setPermanentlyNotUseList(
      @Nullable List<PermanentlynotusingschemelistItem> permanentlyNotUseList);

  @Nullable
  public List<PermanentlynotusingschemelistItem> getPermanentlyNotUseList() {
    return mPermanentlyNotUseList;
  }

  public abstract void setMethodusedList(@Nullable List<MethodusedlistItem> methodusedList);

  @Nullable
  public List<MethodusedlistItem> getMethodusedList() {
    return mMethodusedList;
  }

  public abstract void setUpgradePlantsTypelist(
      @Nullable List<UpgradeplantstypelistItem> upgradePlantsTypelist);

  @Nullable
  public List<UpgradeplantstypelistItem> getUpgradePlantsTypelist() {
    return mUpgradePlantsTypelist;
  }

  public abstract void setEnergysourcelist(@Nullable List<EnergysourcelistItem> energysourcelist);

  @Nullable
  public List<EnergysourcelistItem> getEnergysourcelist() {
    return mEnergysourcelist;
  }

  public abstract void setPlanningcommandarealist(
      @Nullable List<PlanningcommandarealistItem> planningcommandarealist);

  @Nullable
  public List<PlanningcommandarealistItem> getPlanningcommandarealist() {
    return mPlanningcommandarealist;
  }

  /**
   * Delegates to the two-argument overload with the default component, so the layout is inflated
   * with no parent and not attached.
   */
  @NonNull
  public static BhujalLayoutThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates bhujal_layout_third with a null parent and attachToRoot false. With no parent, the
   * layout root's own layout parameters are not applied until the caller adds the view to a
   * container.
   */
  @NonNull
  @Deprecated
  public static BhujalLayoutThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutThirdBinding>inflateInternal(inflater, R.layout.bhujal_layout_third, null, false, component);
  }

  /**
   * Uses the default component. A non-null root supplies layout parameters for the inflated view,
   * and attachToRoot true also adds the view to that root.
   */
  @NonNull
  public static BhujalLayoutThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload where the caller supplies the component; the other inflate variants with a parent
   * delegate here.
   */
  @NonNull
  @Deprecated
  public static BhujalLayoutThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutThirdBinding>inflateInternal(inflater, R.layout.bhujal_layout_third, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using the default component, so no new view tree is created.
   */
  @NonNull
  public static BhujalLayoutThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in should be the root of the bhujal_layout_third layout, because the binding
   * is looked up by that layout id.
   */
  @NonNull
  @Deprecated
  public static BhujalLayoutThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id, then casts the result to this
    // class. The cast would throw ClassCastException if the lookup produced a binding of another
    // type.
    return (BhujalLayoutThirdBinding)bind(component, view, R.layout.bhujal_layout_third);
  }
}
