/*
 * Connects the surface_water_third layout to a surface-water survey form. It keeps final
 * references to the form's edit texts, layouts, radio controls, spinners and labels. It also holds
 * one SurfaceWaterRequest and seven lookup lists as bindable properties. Callers get an instance
 * from the static inflate or bind factories, all of which resolve to the same layout resource,
 * then pass data in through the abstract setters that a concrete subclass implements. Each getter
 * returns its protected field directly, so it reflects whatever the subclass's setter last stored
 * there.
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
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

/**
 * The class is abstract because the setters that react to new model or list values are left to a
 * subclass. The public final view fields let callers reach each control straight from the binding.
 */
public abstract class SurfaceWaterThirdBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtKharifSeasonDay;

  @NonNull
  public final EditText edtKharifSeasonHour;

  @NonNull
  public final EditText edtNameOfCommandArea;

  @NonNull
  public final EditText edtOtherCropDay;

  @NonNull
  public final EditText edtOtherCropHour;

  @NonNull
  public final EditText edtRabiSeasonDay;

  @NonNull
  public final EditText edtRabiSeasonHour;

  @NonNull
  public final EditText edtSchemeNotInUseYears;

  @NonNull
  public final EditText edtTotalPower;

  @NonNull
  public final EditText edtYearlyCropDay;

  @NonNull
  public final EditText edtYearlyCropHour;

  @NonNull
  public final LinearLayout layForSchemeIsLikeProject;

  @NonNull
  public final LinearLayout layHumanAnimalDriven;

  @NonNull
  public final LinearLayout layOutThird;

  @NonNull
  public final LinearLayout layPumpday;

  @NonNull
  public final LinearLayout layPumphour;

  @NonNull
  public final LinearLayout liftingDeviceTypeLay;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView reasonNotInUseSchemeTvlabel;

  @NonNull
  public final TextView reasonPermanentNotInUseSchemeTvlabel;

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
  public final TextView yearNotUseTvlabel;

  @Bindable
  protected SurfaceWaterRequest mModel;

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
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed local
   * fields. Each view argument is stored unchanged in the field of the same name, so a caller must
   * supply the views in exactly this parameter order.
   */
  protected SurfaceWaterThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtKharifSeasonDay, EditText edtKharifSeasonHour, EditText edtNameOfCommandArea,
      EditText edtOtherCropDay, EditText edtOtherCropHour, EditText edtRabiSeasonDay,
      EditText edtRabiSeasonHour, EditText edtSchemeNotInUseYears, EditText edtTotalPower,
      EditText edtYearlyCropDay, EditText edtYearlyCropHour, LinearLayout layForSchemeIsLikeProject,
      LinearLayout layHumanAnimalDriven, LinearLayout layOutThird, LinearLayout layPumpday,
      LinearLayout layPumphour, LinearLayout liftingDeviceTypeLay, RadioButton rbNo,
      RadioButton rbYes, TextView reasonNotInUseSchemeTvlabel,
      TextView reasonPermanentNotInUseSchemeTvlabel, RadioGroup rgYesNo,
      Spinner spCurrentSchemeStatus, Spinner spLiftingDevice, Spinner spReasonNotInUseScheme,
      Spinner spSchemePermanentNotInUseReason, Spinner spSchemeReasonInCommandArea,
      Spinner spUpgradePlantsType, Spinner spWaterDistributionMethod, TextView yearNotUseTvlabel) {
    // The super call must come first under Java rules, and it registers _root as the binding's
    // root view before any field is assigned.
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
    this.layPumpday = layPumpday;
    this.layPumphour = layPumphour;
    this.liftingDeviceTypeLay = liftingDeviceTypeLay;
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
    this.yearNotUseTvlabel = yearNotUseTvlabel;
  }

  /**
   * The subclass decides how a new model updates the bound views. The annotation allows null.
   */
  public abstract void setModel(@Nullable SurfaceWaterRequest model);

  @Nullable
  public SurfaceWaterRequest getModel() {
    return mModel;
  }

  /**
   * Like setModel, this and the other list setters below are abstract, so what a null or empty
   * list does to its spinner depends on the subclass.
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
   * This delegates with DataBindingUtil's default component, which is null unless the app has
   * installed one through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static SurfaceWaterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceWaterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.surface_water_third and returns the binding for it. With
    // attachToRoot false, root only supplies layout params, and the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<SurfaceWaterThirdBinding>inflateInternal(inflater, R.layout.surface_water_third, root, attachToRoot, component);
  }

  /**
   * This is the parentless variant. It uses the default component in the same way as the
   * three-argument inflate.
   */
  @NonNull
  public static SurfaceWaterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceWaterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated root has no parent and takes no layout params from
    // one, so any layout_* attributes on the layout's root element are not applied until it is
    // added to a parent.
    return ViewDataBinding.<SurfaceWaterThirdBinding>inflateInternal(inflater, R.layout.surface_water_third, null, false, component);
  }

  /**
   * This binds to a view that has already been inflated rather than inflating a new one, and uses
   * the default component.
   */
  public static SurfaceWaterThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurfaceWaterThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind picks which binding class to build. The cast
    // holds only when the view came from surface_water_third.
    return (SurfaceWaterThirdBinding)bind(component, view, R.layout.surface_water_third);
  }
}
