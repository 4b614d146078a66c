/*
 * Gives typed access to the views of the gram_layout_first layout. The static inflate methods
 * create the layout and its binding, and the bind methods wrap a view that was already inflated.
 * The constructor keeps the outer LinearLayout and five TextViews in final fields. No layout
 * variables are declared, so nothing is filled in automatically; every value shown is written by
 * code through these fields.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Callers only ever receive this abstract type; the concrete instance comes back from
 * inflateInternal or bind, which pick the binding class by the layout id.
 */
public abstract class GramLayoutFirstBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layOutfirst;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTehsil;

  @NonNull
  public final TextView tvVillage;

  /**
   * The view arguments arrive already cast and are held for the binding's lifetime, because the
   * fields are final.
   */
  protected GramLayoutFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOutfirst, TextView tvDate, TextView tvDistrict, TextView tvState,
      TextView tvTehsil, TextView tvVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layOutfirst = layOutfirst;
    this.tvDate = tvDate;
    this.tvDistrict = tvDistrict;
    this.tvState = tvState;
    this.tvTehsil = tvTehsil;
    this.tvVillage = tvVillage;
  }

  @NonNull
  public static GramLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
    // none was set. With attachToRoot true the new view is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static GramLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GramLayoutFirstBinding>inflateInternal(inflater, R.layout.gram_layout_first, root, attachToRoot, component);
  }

  @NonNull
  public static GramLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static GramLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view has no parent and no layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<GramLayoutFirstBinding>inflateInternal(inflater, R.layout.gram_layout_first, null, false, component);
  }

  public static GramLayoutFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static GramLayoutFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of gram_layout_first, because the layout id passed here decides
    // which binding is built and cast.
    return (GramLayoutFirstBinding)bind(component, view, R.layout.gram_layout_first);
  }
}
