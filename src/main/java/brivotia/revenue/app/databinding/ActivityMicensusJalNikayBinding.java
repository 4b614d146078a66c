/*
 * Declares the bound fields and factory methods for the activity_micensus_jal_nikay layout. The
 * fields cover three included sub-layout bindings, a comment section that reuses the fifth
 * ground-water sub-layout binding, a scroll view, four button/image pairs and one bindable
 * WaterBodyRequest model. A concrete subclass supplies setModel and the binding logic. Callers get
 * an instance through inflate or bind, which both resolve through ViewDataBinding with the same
 * layout resource.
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

import brivotia.revenue.app.R;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public abstract class ActivityMicensusJalNikayBinding extends ViewDataBinding {
  @NonNull
  public final ActivityMicensusJalNikayLayoutFirstBinding identityDetail;

  @NonNull
  public final BhujalLayoutFifthBinding layComment;

  @NonNull
  public final ScrollView scrollViewMain;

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
  public final LinearLayout showHidePage5Btn;

  @NonNull
  public final ImageView showHidePage5Img;

  @NonNull
  public final ActivityMicensusJalNikayLayoutSecondBinding specificInfo1;

  @NonNull
  public final ActivityMicensusJalNikayLayoutThirdBinding specificInfo3;

  /**
   * Returned unchanged by getModel, and null until a subclass assigns it.
   */
  @Bindable
  protected WaterBodyRequest mModel;

  /**
   * Receives views and included bindings that the subclass has already located and stores each one
   * in a final field. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityMicensusJalNikayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityMicensusJalNikayLayoutFirstBinding identityDetail,
      BhujalLayoutFifthBinding layComment, ScrollView scrollViewMain,
      LinearLayout showHidePage1Btn, ImageView showHidePage1Img, LinearLayout showHidePage2Btn,
      ImageView showHidePage2Img, LinearLayout showHidePage3Btn, ImageView showHidePage3Img,
      LinearLayout showHidePage5Btn, ImageView showHidePage5Img,
      ActivityMicensusJalNikayLayoutSecondBinding specificInfo1,
      ActivityMicensusJalNikayLayoutThirdBinding specificInfo3) {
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
    this.showHidePage5Btn = showHidePage5Btn;
    this.showHidePage5Img = showHidePage5Img;
    this.specificInfo1 = specificInfo1;
    this.specificInfo3 = specificInfo3;
  }

  public abstract void setModel(@Nullable WaterBodyRequest model);

  @Nullable
  public WaterBodyRequest getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
   * to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityMicensusJalNikayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusJalNikayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. The cast to this
    // type relies on that binding being built for this layout resource.
    return ViewDataBinding.<ActivityMicensusJalNikayBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicensusJalNikayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicensusJalNikayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicensusJalNikayBinding>inflateInternal(inflater, R.layout.activity_micensus_jal_nikay, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityMicensusJalNikayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicensusJalNikayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static lookup finds or creates the binding for this layout id on the given view. The
    // view must come from activity_micensus_jal_nikay for the cast to hold.
    return (ActivityMicensusJalNikayBinding)bind(component, view, R.layout.activity_micensus_jal_nikay);
  }
}
