/*
 * Gives typed access to the activity_micensus_surface_water_scheme layout and carries a
 * SurfaceWaterRequest model plus fifteen bindable item lists. Instances come from the static
 * inflate or bind factories, which pass the layout id to ViewDataBinding. The constructor then
 * stores the root-level views together with the already-built bindings of the sub-layouts that
 * form the page's sections. Each of the sixteen bindable values pairs an abstract setter with a
 * getter that returns the protected field unchanged. Views inside a section are reached through
 * that section's binding field, not through fields of this class.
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
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

/**
 * Abstract, so it cannot be created with new. Callers use the factories at the end of the class,
 * and a concrete subclass supplies every setter.
 */
public abstract class ActivityMicensusSurfaceWaterSchemeBinding extends ViewDataBinding {
  /**
   * Binding for one section, typed as BhujalLayoutFirstBinding. Its views are reached through its
   * own fields, for example identityDetail followed by one of that binding's fields. The field is
   * final, so the section cannot be replaced after construction.
   */
  @NonNull
  public final BhujalLayoutFirstBinding identityDetail;

  @NonNull
  public final BhujalLayoutFifthBinding layComment;

  @NonNull
  public final ScrollView scrollViewMain;

  /**
   * Five LinearLayout and ImageView pairs, numbered 1 to 5, sit at the root level. Each number
   * pairs one container with one image, and all ten are fixed when the object is constructed.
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

  /**
   * specificInfo1, specificInfo3 and specificInfo4 each have a different binding type, so the
   * compiler rejects using one where another is expected.
   */
  @NonNull
  public final SurfaceWaterSecondBinding specificInfo1;

  @NonNull
  public final SurfaceWaterThirdBinding specificInfo3;

  @NonNull
  public final SurfaceWaterFourthBinding specificInfo4;

  /**
   * Null until something assigns it. This class never writes it; it only reads it in getModel.
   */
  @Bindable
  protected SurfaceWaterRequest mModel;

  /**
   * Despite its general name, this field holds SchemeusedlesslistItem elements and is set through
   * setList.
   */
  @Bindable
  protected List<SchemeusedlesslistItem> mList;

  /**
   * Each list from here on has a setter and getter named after the field without its m prefix.
   * mCastMasterList is the only one whose element type is CastMasterResponse rather than an
   * ...Item type.
   */
  @Bindable
  protected List<SurfacewaterbodystoragelistItem> mSwbStoragelist;

  @Bindable
  protected List<SurfacestoragestatuslistItem> mSwbStorageStatuslist;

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
   * Sixteen view and section arguments follow the three base-class arguments, in field order. The
   * model and the lists are not parameters, so the constructor leaves all sixteen bindable fields
   * at null.
   */
  protected ActivityMicensusSurfaceWaterSchemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BhujalLayoutFirstBinding identityDetail,
      BhujalLayoutFifthBinding layComment, ScrollView scrollViewMain,
      LinearLayout showHidePage1Btn, ImageView showHidePage1Img, LinearLayout showHidePage2Btn,
      ImageView showHidePage2Img, LinearLayout showHidePage3Btn, ImageView showHidePage3Img,
      LinearLayout showHidePage4Btn, ImageView showHidePage4Img, LinearLayout showHidePage5Btn,
      ImageView showHidePage5Img, SurfaceWaterSecondBinding specificInfo1,
      SurfaceWaterThirdBinding specificInfo3, SurfaceWaterFourthBinding specificInfo4) {
    // The base class receives the component, root and observed-field count before any field is
    // assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.specificInfo1 = specificInfo1;
    this.specificInfo3 = specificInfo3;
    this.specificInfo4 = specificInfo4;
  }

  /**
   * Abstract, so how a new SurfaceWaterRequest reaches the layout's expressions depends on the
   * concrete subclass. Null is allowed.
   */
  public abstract void setModel(@Nullable SurfaceWaterRequest model);

  @Nullable
  public SurfaceWaterRequest getModel() {
    return mModel;
  }

  public abstract void setList(@Nullable List<SchemeusedlesslistItem> list);

  @Nullable
  public List<SchemeusedlesslistItem> getList() {
    // Returns the stored reference, not a copy, so adding to or removing from the returned list
    // changes the list this binding holds.
    return mList;
  }

  public abstract void setSwbStoragelist(@Nullable List<SurfacewaterbodystoragelistItem> swbStoragelist);

  @Nullable
  public List<SurfacewaterbodystoragelistItem> getSwbStoragelist() {
    return mSwbStoragelist;
  }

  public abstract void setSwbStorageStatuslist(
      @Nullable List<SurfacestoragestatuslistItem> swbStorageStatuslist);

  @Nullable
  public List<SurfacestoragestatuslistItem> getSwbStorageStatuslist() {
    return mSwbStorageStatuslist;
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

  public abstract void setSchemestatusList(
      @Nullable List<SchemestatuslistItem> schemestatusList);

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

  @NonNull
  public static ActivityMicensusSurfaceWaterSchemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default binding component. A non-null root supplies the layout parameters, and
    // attachToRoot true also attaches the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusSurfaceWaterSchemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate paths finish here with this layout's id fixed, so the section bindings are
    // created as part of the same inflation.
    return ViewDataBinding.<ActivityMicensusSurfaceWaterSchemeBinding>inflateInternal(inflater, R.layout.activity_micensus_surface_water_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicensusSurfaceWaterSchemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusSurfaceWaterSchemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false leaves the view unattached and without parent layout
    // parameters. Add getRoot() to a container afterwards.
    return ViewDataBinding.<ActivityMicensusSurfaceWaterSchemeBinding>inflateInternal(inflater, R.layout.activity_micensus_surface_water_scheme, null, false, component);
  }

  @NonNull
  public static ActivityMicensusSurfaceWaterSchemeBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusSurfaceWaterSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this class's binding for
    // activity_micensus_surface_water_scheme.
    return (ActivityMicensusSurfaceWaterSchemeBinding)bind(component, view, R.layout.activity_micensus_surface_water_scheme);
  }
}
