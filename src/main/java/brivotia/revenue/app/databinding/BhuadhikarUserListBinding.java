package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

/**
 * Holds direct references to the header, list, separator, version text and search box of
 * bhuadhikar_user_list. No bound variables are declared, so callers wire these views themselves.
 */
public abstract class BhuadhikarUserListBinding extends ViewDataBinding {
  public final LinearLayout header;

  public final RecyclerView listviewVillage;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  public final View separator;

  public final TextView txtAppVersion;

  public final SearchView userSearch;

  /**
   * The view fields are final and set once here. They cannot be repointed after construction.
   */
  protected BhuadhikarUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, RecyclerView listviewVillage, View separator, TextView txtAppVersion,
      SearchView userSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.listviewVillage = listviewVillage;
    this.separator = separator;
    this.txtAppVersion = txtAppVersion;
    this.userSearch = userSearch;
  }

  @NonNull
  public static BhuadhikarUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Prefer this method over {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * if you use a custom DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhuadhikar_user_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BhuadhikarUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BhuadhikarUserListBinding>inflateInternal(inflater, R.layout.bhuadhikar_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static BhuadhikarUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.  Prefer this
   * method over {@link #inflate(LayoutInflater)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhuadhikar_user_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BhuadhikarUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhuadhikarUserListBinding>inflateInternal(inflater, R.layout.bhuadhikar_user_list, null, false, component);
  }

  @NonNull
  public static BhuadhikarUserListBinding bind(@NonNull View view) {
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
  public static BhuadhikarUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BhuadhikarUserListBinding)bind(component, view, R.layout.bhuadhikar_user_list);
  }
}
