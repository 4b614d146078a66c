/*
 * Declares the typed view holder for bhuadhikar_village_list and the static ways to obtain one.
 * Each inflate overload ends in inflateInternal with R.layout.bhuadhikar_village_list, and each
 * bind overload in ViewDataBinding.bind with the same layout id; the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The single field, listviewVillage, is set once by
 * the protected constructor.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

/**
 * Holds the views of bhuadhikar_village_list. The layout declares no binding variable.
 */
public abstract class BhuadhikarVillageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listviewVillage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the only subclass shown passes 0.
   */
  protected BhuadhikarVillageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listviewVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewVillage = listviewVillage;
  }

  @NonNull
  public static BhuadhikarVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhuadhikarVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent without attaching still lets the parent supply layout params for the
    // root, while attachToRoot false leaves adding the view to the caller.
    return ViewDataBinding.<BhuadhikarVillageListBinding>inflateInternal(inflater, R.layout.bhuadhikar_village_list, root, attachToRoot, component);
  }

  @NonNull
  public static BhuadhikarVillageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the parentless overload, so the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhuadhikarVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, matching the two-argument inflate
    // above.
    return ViewDataBinding.<BhuadhikarVillageListBinding>inflateInternal(inflater, R.layout.bhuadhikar_village_list, null, false, component);
  }

  @NonNull
  public static BhuadhikarVillageListBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated
    // bhuadhikar_village_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BhuadhikarVillageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding for this layout id.
    return (BhuadhikarVillageListBinding)bind(component, view, R.layout.bhuadhikar_village_list);
  }
}
