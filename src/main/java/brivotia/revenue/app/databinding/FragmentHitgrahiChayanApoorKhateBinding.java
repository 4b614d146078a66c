/*
 * Gives typed access to fragment_hitgrahi_chayan_apoor_khate, exposing a RecyclerView and a
 * TextView that the library's concrete subclass passes to the protected constructor. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind; the overloads without a component fill in DataBindingUtil's default
 * component first.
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
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

/**
 * Holds the views of fragment_hitgrahi_chayan_apoor_khate.
 */
public abstract class FragmentHitgrahiChayanApoorKhateBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped views; because it is final, it stays the same view for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView listApoorKhasre;

  /**
   * Taken from slot 2; the same id tvTotalKhasre also appears in the lambit and sabhi layouts,
   * each with its own binding field.
   */
  @NonNull
  public final TextView tvTotalKhasre;

  protected FragmentHitgrahiChayanApoorKhateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listApoorKhasre,
      TextView tvTotalKhasre) {
    // _localFieldCount is forwarded unchanged, and the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.listApoorKhasre = listApoorKhasre;
    this.tvTotalKhasre = tvTotalKhasre;
  }

  @NonNull
  public static FragmentHitgrahiChayanApoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanApoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHitgrahiChayanApoorKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_apoor_khate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanApoorKhateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanApoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHitgrahiChayanApoorKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_apoor_khate, null, false, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanApoorKhateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitgrahiChayanApoorKhateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHitgrahiChayanApoorKhateBinding)bind(component, view, R.layout.fragment_hitgrahi_chayan_apoor_khate);
  }
}
