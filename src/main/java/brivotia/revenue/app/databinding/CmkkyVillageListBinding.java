/*
 * Gives typed access to the cmkky_village_list layout: each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the library's concrete subclass
 * hands the RecyclerView it found to the protected constructor. The overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the deprecated ones.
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
 * Holds the views of cmkky_village_list. The layout declares no binding variable.
 */
public abstract class CmkkyVillageListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views and never reassigned, since the field is final.
   */
  @NonNull
  public final RecyclerView listviewVillage;

  protected CmkkyVillageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listviewVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewVillage = listviewVillage;
  }

  @NonNull
  public static CmkkyVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmkkyVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the new view is returned
    // without being added to it.
    return ViewDataBinding.<CmkkyVillageListBinding>inflateInternal(inflater, R.layout.cmkky_village_list, root, attachToRoot, component);
  }

  @NonNull
  public static CmkkyVillageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmkkyVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree without any parent's layout parameters.
    return ViewDataBinding.<CmkkyVillageListBinding>inflateInternal(inflater, R.layout.cmkky_village_list, null, false, component);
  }

  @NonNull
  public static CmkkyVillageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmkkyVillageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmkkyVillageListBinding)bind(component, view, R.layout.cmkky_village_list);
  }
}
