/*
 * Gives typed access to fragment_hitgrahi_chayan_poor_khate, whose only exposed view is a
 * RecyclerView; the apoor, lambit and sabhi layouts also expose tvTotalKhasre. The static inflate
 * and bind methods resolve through ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * this layout id, and the shorter overloads fill in DataBindingUtil's default component.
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
 * Holds the views of fragment_hitgrahi_chayan_poor_khate.
 */
public abstract class FragmentHitgrahiChayanPoorKhateBinding extends ViewDataBinding {
  /**
   * Holds the view from slot 1 of the mapped array, set once in the constructor.
   */
  @NonNull
  public final RecyclerView listpoorKhasre;

  protected FragmentHitgrahiChayanPoorKhateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listpoorKhasre) {
    // The concrete subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.listpoorKhasre = listpoorKhasre;
  }

  @NonNull
  public static FragmentHitgrahiChayanPoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanPoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies its
    // layout parameters.
    return ViewDataBinding.<FragmentHitgrahiChayanPoorKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_poor_khate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanPoorKhateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitgrahiChayanPoorKhateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is built standalone and gets no parent layout parameters.
    return ViewDataBinding.<FragmentHitgrahiChayanPoorKhateBinding>inflateInternal(inflater, R.layout.fragment_hitgrahi_chayan_poor_khate, null, false, component);
  }

  @NonNull
  public static FragmentHitgrahiChayanPoorKhateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitgrahiChayanPoorKhateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHitgrahiChayanPoorKhateBinding)bind(component, view, R.layout.fragment_hitgrahi_chayan_poor_khate);
  }
}
