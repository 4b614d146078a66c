/*
 * Abstract binding for the activity_farmer_notification layout that exposes its one RecyclerView.
 * Each inflate and bind overload funnels into a component-taking variant, with the shorter forms
 * supplying DataBindingUtil's default component. Those variants call ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

public abstract class ActivityFarmerNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list view found during binding and hands the local field count to ViewDataBinding
   * unchanged.
   */
  protected ActivityFarmerNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityFarmerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFarmerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return androidx.databinding.ViewDataBinding.<ActivityFarmerNotificationBinding>inflateInternal(inflater, R.layout.activity_farmer_notification, null, false, component);
  }

  @NonNull
  public static ActivityFarmerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFarmerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFarmerNotificationBinding>inflateInternal(inflater, R.layout.activity_farmer_notification, root, attachToRoot, component);
  }

  /**
   * Uses the default component, like the single-argument inflate.
   */
  public static ActivityFarmerNotificationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFarmerNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id is of this type.
    return (ActivityFarmerNotificationBinding)bind(component, view, R.layout.activity_farmer_notification);
  }
}
