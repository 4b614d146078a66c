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
 * Holds direct references to the four text views of bhu_adapter_user_list. No bound variables are
 * declared, so callers set the text on these views directly.
 */
public abstract class BhuAdapterUserListBinding extends ViewDataBinding {
  public final TextView txtNo;

  public final TextView txtSamagraId;

  public final TextView txtStatus;

  public final TextView txtUser;

  /**
   * The view fields are final and set once here. They cannot be repointed after construction.
   */
  protected BhuAdapterUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNo, TextView txtSamagraId, TextView txtStatus, TextView txtUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNo = txtNo;
    this.txtSamagraId = txtSamagraId;
    this.txtStatus = txtStatus;
    this.txtUser = txtUser;
  }

  @NonNull
  public static BhuAdapterUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Prefer this method over {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * if you use a custom DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhu_adapter_user_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BhuAdapterUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BhuAdapterUserListBinding>inflateInternal(inflater, R.layout.bhu_adapter_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static BhuAdapterUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.  Prefer this
   * method over {@link #inflate(LayoutInflater)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhu_adapter_user_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BhuAdapterUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhuAdapterUserListBinding>inflateInternal(inflater, R.layout.bhu_adapter_user_list, null, false, component);
  }

  @NonNull
  public static BhuAdapterUserListBinding bind(@NonNull View view) {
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
  public static BhuAdapterUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BhuAdapterUserListBinding)bind(component, view, R.layout.bhu_adapter_user_list);
  }
}
