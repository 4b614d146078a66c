/*
 * Gives typed access to fragment_hitgrahi_chayan_lambit_khate through one RecyclerView field and
 * one TextView field, filled by the protected constructor that the library's concrete subclass
 * calls after mapping the views. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind; the forms without a
 * component substitute DataBindingUtil's default component.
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
 * Holds the views of fragment_hitgrahi_chayan_lambit_khate.
 */
public abstract class FragmentHitgrahiChayanLambitKhateBinding extends ViewDataBinding {
  /**
   * Holds the view mapped to slot 1; because it is final, it cannot be swapped after construction.
   */
  @NonNull
  public final RecyclerView listLambitKhasre;

  /**
   * Holds the view from slot 2, whose id tvTotalKhasre is shared with the apoor and sabhi layouts.
   */
  @NonNull
  public final TextView tvTotalKhasre;

  protected FragmentHitgrahiChayanLambitKhateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listLambitKhasre,
      TextView tvTotalKhasre) {
    // The concrete subclass passes 0 here, as the layout binds no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.listLambitKhasre = listLambitKhasre;
    this.tvTotalKhasre = tvTotalKhasre;
  }

  @NonNull
  public static FragmentHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHitgrahiChayanLambitKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_lambit_khate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanLambitKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root standalone, with no parent's layout
    // parameters applied.
    return ViewDataBinding.<FragmentHitgrahiChayanLambitKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_lambit_khate, null, false, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanLambitKhateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitgrahiChayanLambitKhateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHitgrahiChayanLambitKhateBinding)bind(component, view, R.layout.fragment_hitgrahi_chayan_lambit_khate);
  }
}
