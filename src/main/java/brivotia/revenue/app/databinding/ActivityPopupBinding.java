/*
 * Gives typed access to the views of the activity_popup layout: a button, a linear layout and a
 * text view. Callers get an instance in one of two ways. They can inflate the layout with one of
 * the static inflate methods, all of which end in ViewDataBinding.inflateInternal with this
 * layout's resource id. Or they can wrap a view that is already inflated, using bind. The view
 * fields are final and set once in the constructor, so a binding keeps the same views for its
 * whole life.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout lnrView;

  @NonNull
  public final TextView txtCount;

  protected ActivityPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, LinearLayout lnrView, TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lnrView = lnrView;
    this.txtCount = txtCount;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers without a custom binding
    // component can use this shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPopupBinding>inflateInternal(inflater, R.layout.activity_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned root is not attached anywhere, and
    // the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityPopupBinding>inflateInternal(inflater, R.layout.activity_popup, null, false, component);
  }

  public static ActivityPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view passed in must come from the
    // activity_popup layout.
    return (ActivityPopupBinding)bind(component, view, R.layout.activity_popup);
  }

}
