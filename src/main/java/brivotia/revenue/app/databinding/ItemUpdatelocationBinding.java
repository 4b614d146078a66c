/*
 * Gives typed access to five TextView fields in the item_updatelocation layout. It also provides
 * static factories that inflate that layout or bind a view that already exists. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate, so only the
 * overloads that take a component reach ViewDataBinding with R.layout.item_updatelocation. A
 * subclass finds the TextViews and passes them to the protected constructor in the alphabetical
 * order of the field names.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ItemUpdatelocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBasraNo;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textHalka;

  @NonNull
  public final TextView textTehsil;

  @NonNull
  public final TextView textVillage;

  protected ItemUpdatelocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBasraNo, TextView textDistrict, TextView textHalka, TextView textTehsil,
      TextView textVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBasraNo = textBasraNo;
    this.textDistrict = textDistrict;
    this.textHalka = textHalka;
    this.textTehsil = textTehsil;
    this.textVillage = textVillage;
  }

  @NonNull
  public static ItemUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemUpdatelocationBinding>inflateInternal(inflater, R.layout.item_updatelocation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpdatelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned view is detached and the caller
    // places it in a container.
    return ViewDataBinding.<ItemUpdatelocationBinding>inflateInternal(inflater, R.layout.item_updatelocation, null, false, component);
  }

  public static ItemUpdatelocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdatelocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_updatelocation hierarchy.
    return (ItemUpdatelocationBinding)bind(component, view, R.layout.item_updatelocation);
  }
}
