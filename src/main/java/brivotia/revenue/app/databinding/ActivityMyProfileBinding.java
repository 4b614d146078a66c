/*
 * Declares the binding for the activity_my_profile layout, exposing the txtCropPref view and a
 * MyProfileActivity variable. Subclasses supply setActivity, and getActivity returns mActivity,
 * which stays null until set. The static methods either inflate the layout or wrap an already
 * inflated view.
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
import brivotia.revenue.app.dashboard.MyProfileActivity;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCropPref;

  @Bindable
  protected MyProfileActivity mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; txtCropPref is assigned once and is final.
   */
  protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCropPref) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCropPref = txtCropPref;
  }

  public abstract void setActivity(@Nullable MyProfileActivity activity);

  @Nullable
  public MyProfileActivity getActivity() {
    return mActivity;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component on to their deprecated
   * counterparts.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated activity_my_profile view and casts the result to this type.
   */
  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
  }
}
