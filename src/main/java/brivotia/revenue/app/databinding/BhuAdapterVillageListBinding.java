package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Holds direct references to the refresh image and three text views of bhu_adapter_village_list.
 * No bound variables are declared, so callers write these views directly.
 */
public abstract class BhuAdapterVillageListBinding extends ViewDataBinding {
  public final ImageView imgRefresh;

  public final TextView txtPending;

  public final TextView txtTotal;

  public final TextView txtVillageName;

  /**
   * The view fields are final and set once here. They cannot be repointed after construction.
   */
  protected BhuAdapterVillageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRefresh, TextView txtPending, TextView txtTotal, TextView txtVillageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRefresh = imgRefresh;
    this.txtPending = txtPending;
    this.txtTotal = txtTotal;
    this.txtVillageName = txtVillageName;
  }

  @NonNull
  public static BhuAdapterVillageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Prefer this method over {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * if you use a custom DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhu_adapter_village_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BhuAdapterVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BhuAdapterVillageListBinding>inflateInternal(inflater, R.layout.bhu_adapter_village_list, root, attachToRoot, component);
  }

  @NonNull
  public static BhuAdapterVillageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.  Prefer this
   * method over {@link #inflate(LayoutInflater)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhu_adapter_village_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BhuAdapterVillageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhuAdapterVillageListBinding>inflateInternal(inflater, R.layout.bhu_adapter_village_list, null, false, component);
  }

  @NonNull
  public static BhuAdapterVillageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #bind(View)}.  Prefer this
   * method over {@link #bind(View)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BhuAdapterVillageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BhuAdapterVillageListBinding)bind(component, view, R.layout.bhu_adapter_village_list);
  }
}
