/*
 * Exposes the three views of cmbay_user_list that carry ids as final fields: a RecyclerView, a
 * no-data TextView and an AppCompat SearchView. The static inflate and bind methods obtain the
 * concrete subclass through the data binding library, and the overloads without a component
 * forward with DataBindingUtil's default component. The root LinearLayout has no public field, so
 * callers reach it through getRoot().
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

/**
 * Holds the views of cmbay_user_list. The layout declares no binding variable.
 */
public abstract class CmbayUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listviewUser;

  @NonNull
  public final TextView txtNoData;

  /**
   * This is androidx.appcompat's SearchView, not android.widget.SearchView, so any query listener
   * must be the AppCompat OnQueryTextListener type.
   */
  @NonNull
  public final SearchView userSearch;

  /**
   * The order is listviewUser, txtNoData, userSearch; the subclass passes slots 1, 2 and 3 in that
   * order.
   */
  protected CmbayUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listviewUser,
      TextView txtNoData,
      SearchView userSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewUser = listviewUser;
    this.txtNoData = txtNoData;
    this.userSearch = userSearch;
  }

  /**
   * root lends layout params, and attachToRoot decides whether the list is added to it; both pass
   * through unchanged.
   */
  @NonNull
  public static CmbayUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmbayUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmbayUserListBinding>inflateInternal(inflater, R.layout.cmbay_user_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a view tree.
   */
  @NonNull
  public static CmbayUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmbayUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmbayUserListBinding>inflateInternal(inflater, R.layout.cmbay_user_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from cmbay_user_list.
   */
  @NonNull
  public static CmbayUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmbayUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmbayUserListBinding)bind(component, view, R.layout.cmbay_user_list);
  }
}
