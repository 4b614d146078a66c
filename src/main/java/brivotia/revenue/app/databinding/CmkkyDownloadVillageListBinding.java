/*
 * Holds the three TextViews of one cmkky_download_village_list item, so code filling a row can set
 * the halka name, village name and village code without lookups. The static inflate methods build
 * the item from R.layout.cmkky_download_village_list, and the bind methods wrap a view already
 * inflated from it. Overloads without a component forward with DataBindingUtil's default
 * component.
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

/**
 * Row of the village download list: halka, village name and village code.
 */
public abstract class CmkkyDownloadVillageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHalkaName;

  @NonNull
  public final TextView txtVillageCode;

  @NonNull
  public final TextView txtVillageName;

  /**
   * Parameters come in alphabetical order: txtHalkaName, txtVillageCode, txtVillageName. All three
   * are TextView, so swapping two would compile but show the code where the name belongs.
   */
  protected CmkkyDownloadVillageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtHalkaName,
      TextView txtVillageCode,
      TextView txtVillageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHalkaName = txtHalkaName;
    this.txtVillageCode = txtVillageCode;
    this.txtVillageName = txtVillageName;
  }

  /**
   * Passing the parent with attachToRoot false gives the row the parent's layout params without
   * adding it to the parent.
   */
  @NonNull
  public static CmkkyDownloadVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmkkyDownloadVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmkkyDownloadVillageListBinding>inflateInternal(inflater, R.layout.cmkky_download_village_list, root, attachToRoot, component);
  }

  /**
   * Without a parent, the row's root gets no layout params from a container.
   */
  @NonNull
  public static CmkkyDownloadVillageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmkkyDownloadVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmkkyDownloadVillageListBinding>inflateInternal(inflater, R.layout.cmkky_download_village_list, null, false, component);
  }

  /**
   * Wraps an existing row view inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static CmkkyDownloadVillageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmkkyDownloadVillageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmkkyDownloadVillageListBinding)bind(component, view, R.layout.cmkky_download_village_list);
  }
}
