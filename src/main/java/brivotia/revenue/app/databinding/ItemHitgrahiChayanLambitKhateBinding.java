/*
 * Declares the views and the item variable for the item_hitgrahi_chayan_lambit_khate row:
 * TextViews for khasra number, land usage, survey and area, plus a viewStatusColor view. It has
 * the same shape as the apoor khasre row, so the same model type can be shown in either. A caller
 * gets the binding from inflate or bind and then passes a ModelHitgrahiChayanSabhiKhate to
 * setItem. The concrete class copies the item's strings into the TextViews on its next binding
 * pass.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate;

public abstract class ItemHitgrahiChayanLambitKhateBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTVKhasraNo;

  @NonNull
  public final TextView itemTVeLandUsage;

  @NonNull
  public final TextView itemTVeSurvey;

  @NonNull
  public final TextView itemTvArea;

  /**
   * No value from the item reaches this view; whatever it shows is set by the caller.
   */
  @NonNull
  public final View viewStatusColor;

  /**
   * Set through setItem so the dirty bit and rebind request happen together; getItem simply
   * returns it, and it is null until the first setItem.
   */
  @Bindable
  protected ModelHitgrahiChayanSabhiKhate mItem;

  protected ItemHitgrahiChayanLambitKhateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTVKhasraNo, TextView itemTVeLandUsage,
      TextView itemTVeSurvey, TextView itemTvArea, View viewStatusColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTVKhasraNo = itemTVKhasraNo;
    this.itemTVeLandUsage = itemTVeLandUsage;
    this.itemTVeSurvey = itemTVeSurvey;
    this.itemTvArea = itemTvArea;
    this.viewStatusColor = viewStatusColor;
  }

  /**
   * Null is accepted and clears the four TextViews' text on the next pass.
   */
  public abstract void setItem(@Nullable ModelHitgrahiChayanSabhiKhate item);

  @Nullable
  public ModelHitgrahiChayanSabhiKhate getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil. When
    // attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHitgrahiChayanLambitKhateBinding>inflateInternal(inflater, R.layout.item_hitgrahi_chayan_lambit_khate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned view is detached, so the caller must add it to a container.
    return ViewDataBinding.<ItemHitgrahiChayanLambitKhateBinding>inflateInternal(inflater, R.layout.item_hitgrahi_chayan_lambit_khate, null, false, component);
  }

  public static ItemHitgrahiChayanLambitKhateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemHitgrahiChayanLambitKhateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root of item_hitgrahi_chayan_lambit_khate for this cast to hold.
    return (ItemHitgrahiChayanLambitKhateBinding)bind(component, view, R.layout.item_hitgrahi_chayan_lambit_khate);
  }
}
