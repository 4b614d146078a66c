/*
 * Holds the seven views of the item_hitgrahi_chayan_sabhi_khate layout as final fields, together
 * with the ModelHitgrahiChayanSabhiKhate item shown in them. The static inflate and bind methods
 * all funnel into ViewDataBinding's inflateInternal or bind with that layout id. The short forms
 * pass DataBindingUtil's default component. Writing the item into the views is left to the
 * subclass through the abstract setItem.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate;

public abstract class ItemHitgrahiChayanSabhiKhateBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTVKhasraNo;

  @NonNull
  public final TextView itemTVeLandUsage;

  @NonNull
  public final TextView itemTVeSurvey;

  @NonNull
  public final TextView itemTVekycStithi;

  @NonNull
  public final TextView itemTvArea;

  @NonNull
  public final RelativeLayout layoutAreaSurvey;

  @NonNull
  public final View viewStatusColor;

  /**
   * Bindable, so a change can be announced under its property id; getItem reads it back unchanged.
   */
  @Bindable
  protected ModelHitgrahiChayanSabhiKhate mItem;

  /**
   * Receives views already located by the subclass; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected ItemHitgrahiChayanSabhiKhateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTVKhasraNo, TextView itemTVeLandUsage,
      TextView itemTVeSurvey, TextView itemTVekycStithi, TextView itemTvArea,
      RelativeLayout layoutAreaSurvey, View viewStatusColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTVKhasraNo = itemTVKhasraNo;
    this.itemTVeLandUsage = itemTVeLandUsage;
    this.itemTVeSurvey = itemTVeSurvey;
    this.itemTVekycStithi = itemTVekycStithi;
    this.itemTvArea = itemTvArea;
    this.layoutAreaSurvey = layoutAreaSurvey;
    this.viewStatusColor = viewStatusColor;
  }

  /**
   * In ItemHitgrahiChayanSabhiKhateBindingImpl this stores the item, marks it dirty and schedules
   * a rebind. Writing mItem directly would skip all of that, and the views would keep their old
   * text.
   */
  public abstract void setItem(@Nullable ModelHitgrahiChayanSabhiKhate Item);

  @Nullable
  public ModelHitgrahiChayanSabhiKhate getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHitgrahiChayanSabhiKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHitgrahiChayanSabhiKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHitgrahiChayanSabhiKhateBinding>inflateInternal(inflater, R.layout.item_hitgrahi_chayan_sabhi_khate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHitgrahiChayanSabhiKhateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHitgrahiChayanSabhiKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemHitgrahiChayanSabhiKhateBinding>inflateInternal(inflater, R.layout.item_hitgrahi_chayan_sabhi_khate, null, false, component);
  }

  public static ItemHitgrahiChayanSabhiKhateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHitgrahiChayanSabhiKhateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type for the given
    // layout id.
    return (ItemHitgrahiChayanSabhiKhateBinding)bind(component, view, R.layout.item_hitgrahi_chayan_sabhi_khate);
  }
}
