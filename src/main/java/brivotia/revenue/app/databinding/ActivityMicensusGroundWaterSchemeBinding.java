/*
 * Defines the binding contract for a multi-section ground-water scheme form. It holds five
 * included section bindings, a scroll view, five show/hide button-and-icon pairs, one request
 * model and thirteen lookup lists, each list exposed as a getter over a protected field whose
 * setter is left abstract. The inflate and bind helpers all resolve to the same layout resource,
 * either inflating it fresh or attaching to an existing view tree, and fill in the default binding
 * component when none is given. View fields are final and set once in the constructor, so those
 * references never change after creation.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundquetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

/**
 * Abstract because every setter is abstract. The getters read only the protected fields, so each
 * returns null until something assigns its field.
 */
public abstract class ActivityMicensusGroundWaterSchemeBinding extends ViewDataBinding {
  /**
   * Child bindings of the included sections. They are marked NonNull, so the constructor expects
   * each one to be supplied.
   */
  @NonNull
  public final BhujalLayoutSecondBinding specificInfo1;

  @NonNull
  public final BhujalLayoutThirdBinding specificInfo3;

  @NonNull
  public final BhujalLayoutFourthBinding specificInfo4;

  @NonNull
  public final BhujalLayoutFirstBinding identityDetail;

  @NonNull
  public final BhujalLayoutFifthBinding layComment;

  @NonNull
  public final ScrollView scrollViewMain;

  /**
   * Buttons and icons come in numbered pairs from 1 to 5. This class only holds the references.
   */
  @NonNull
  public final LinearLayout showHidePage1Btn;

  @NonNull
  public final ImageView showHidePage1Img;

  @NonNull
  public final LinearLayout showHidePage2Btn;

  @NonNull
  public final ImageView showHidePage2Img;

  @NonNull
  public final LinearLayout showHidePage3Btn;

  @NonNull
  public final ImageView showHidePage3Img;

  @NonNull
  public final LinearLayout showHidePage4Btn;

  @NonNull
  public final ImageView showHidePage4Img;

  @NonNull
  public final LinearLayout showHidePage5Btn;

  @NonNull
  public final ImageView showHidePage5Img;

  @Bindable
  protected GroundWaterRequest mModel;

  /**
   * Thirteen nullable lookup lists follow, one per choice set. Every one uses the same getter and
   * abstract-setter pattern as the model.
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

  @Bindable
  protected List<SchemeusedlesslistItem> mSchemeusedlesslist;

  /**
   * Parameter order differs from field order: identityDetail and layComment come first and the
   * three specificInfo bindings come last. Callers must pass arguments in this signature's order,
   * not in declaration order. _localFieldCount sizes the superclass's table of observed fields.
   */
  protected ActivityMicensusGroundWaterSchemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      BhujalLayoutFirstBinding identityDetail, BhujalLayoutFifthBinding layComment,
      ScrollView scrollViewMain, LinearLayout showHidePage1Btn, ImageView showHidePage1Img,
      LinearLayout showHidePage2Btn, ImageView showHidePage2Img, LinearLayout showHidePage3Btn,
      ImageView showHidePage3Img, LinearLayout showHidePage4Btn, ImageView showHidePage4Img,
      LinearLayout showHidePage5Btn, ImageView showHidePage5Img, BhujalLayoutSecondBinding specificInfo1,
      BhujalLayoutThirdBinding specificInfo3, BhujalLayoutFourthBinding specificInfo4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specificInfo1 = specificInfo1;
    this.specificInfo3 = specificInfo3;
    this.specificInfo4 = specificInfo4;
    this.identityDetail = identityDetail;
    this.layComment = layComment;
    this.scrollViewMain = scrollViewMain;
    this.showHidePage1Btn = showHidePage1Btn;
    this.showHidePage1Img = showHidePage1Img;
    this.showHidePage2Btn = showHidePage2Btn;
    this.showHidePage2Img = showHidePage2Img;
    this.showHidePage3Btn = showHidePage3Btn;
    this.showHidePage3Img = showHidePage3Img;
    this.showHidePage4Btn = showHidePage4Btn;
    this.showHidePage4Img = showHidePage4Img;
    this.showHidePage5Btn = showHidePage5Btn;
    this.showHidePage5Img = showHidePage5Img;
  }

  /**
   * Left abstract. getModel returns the protected field, which is null until assigned.
   */
  public abstract void setModel(@Nullable GroundWaterRequest model);

  @Nullable
  public GroundWaterRequest getModel() {
    return mModel;
  }

  public abstract void setList(@Nullable List<GroundquetypelistItem> List);

  @Nullable
  public List<GroundquetypelistItem> getList() {
    return mList;
  }

  public abstract void setTubewelltypelist(@Nullable List<GroundtubewelltypelistItem> tubewelltypelist);

  @Nullable
  public List<GroundtubewelltypelistItem> getTubewelltypelist() {
    return mTubewelltypelist;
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

  public abstract void setSchemeEstablishmentYearList(@Nullable List<SchemeestablishmentyearlistItem> schemeEstablishmentYearList);

  @Nullable
  public List<SchemeestablishmentyearlistItem> getSchemeEstablishmentYearList() {
    return mSchemeEstablishmentYearList;
  }

  public abstract void setSchemestatusList(@Nullable List<SchemestatuslistItem> schemestatusList);

  @Nullable
  public List<SchemestatuslistItem> getSchemestatusList() {
    return mSchemestatusList;
  }

  public abstract void setTemporarilyNotUseList(@Nullable List<TemporarilynotusingschemelistItem> temporarilyNotUseList);

  @Nullable
  public List<TemporarilynotusingschemelistItem> getTemporarilyNotUseList() {
    return mTemporarilyNotUseList;
  }

  public abstract void setPermanentlyNotUseList(@Nullable List<PermanentlynotusingschemelistItem> permanentlyNotUseList);

  @Nullable
  public List<PermanentlynotusingschemelistItem> getPermanentlyNotUseList() {
    return mPermanentlyNotUseList;
  }

  public abstract void setMethodusedList(@Nullable List<MethodusedlistItem> methodusedList);

  @Nullable
  public List<MethodusedlistItem> getMethodusedList() {
    return mMethodusedList;
  }

  public abstract void setUpgradePlantsTypelist(@Nullable List<UpgradeplantstypelistItem> upgradePlantsTypelist);

  @Nullable
  public List<UpgradeplantstypelistItem> getUpgradePlantsTypelist() {
    return mUpgradePlantsTypelist;
  }

  public abstract void setEnergysourcelist(@Nullable List<EnergysourcelistItem> energysourcelist);

  @Nullable
  public List<EnergysourcelistItem> getEnergysourcelist() {
    return mEnergysourcelist;
  }

  public abstract void setPlanningcommandarealist(@Nullable List<PlanningcommandarealistItem> planningcommandarealist);

  @Nullable
  public List<PlanningcommandarealistItem> getPlanningcommandarealist() {
    return mPlanningcommandarealist;
  }

  public abstract void setSchemeusedlesslist(@Nullable List<SchemeusedlesslistItem> schemeusedlesslist);

  @Nullable
  public List<SchemeusedlesslistItem> getSchemeusedlesslist() {
    return mSchemeusedlesslist;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false and root is not
   * null, root only supplies the layout params.
   */
  @NonNull
  public static ActivityMicensusGroundWaterSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. Both inflate paths end in inflateInternal with the
   * same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMicensusGroundWaterSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicensusGroundWaterSchemeBinding>inflateInternal(inflater, R.layout.activity_micensus_ground_water_scheme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityMicensusGroundWaterSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusGroundWaterSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attach is false, so no layout params from a parent are applied.
    return ViewDataBinding.<ActivityMicensusGroundWaterSchemeBinding>inflateInternal(inflater, R.layout.activity_micensus_ground_water_scheme, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityMicensusGroundWaterSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicensusGroundWaterSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, and the result is cast to this type, so the view must
    // come from this layout.
    return (ActivityMicensusGroundWaterSchemeBinding)bind(component, view, R.layout.activity_micensus_ground_water_scheme);
  }
}
