/*
 * Gives typed access to geo_tag_added_crop_list_activity; the class exposes no view field, so
 * callers get only what ViewDataBinding itself offers, such as the root view. The inflate
 * overloads go through ViewDataBinding.inflateInternal with this layout id and the bind overloads
 * go through ViewDataBinding.bind; the forms without a component supply DataBindingUtil's default
 * component.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Binding of geo_tag_added_crop_list_activity. The layout has no view with an id and no variable.
 */
public abstract class GeoTagAddedCropListActivityBinding extends ViewDataBinding {
  /**
   * Only the local field count is forwarded, and no view is passed in.
   */
  protected GeoTagAddedCropListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GeoTagAddedCropListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeoTagAddedCropListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<GeoTagAddedCropListActivityBinding>inflateInternal(inflater, R.layout.geo_tag_added_crop_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GeoTagAddedCropListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeoTagAddedCropListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<GeoTagAddedCropListActivityBinding>inflateInternal(inflater, R.layout.geo_tag_added_crop_list_activity, null, false, component);
  }

  @NonNull
  public static GeoTagAddedCropListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeoTagAddedCropListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (GeoTagAddedCropListActivityBinding)bind(component, view, R.layout.geo_tag_added_crop_list_activity);
  }
}
