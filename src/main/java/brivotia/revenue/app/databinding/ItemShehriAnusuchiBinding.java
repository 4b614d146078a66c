/*
 * Gives typed access to seven EditText views in the item_shehri_anusuchi layout. It also offers
 * static factories that either inflate that layout or attach a binding to a view that is already
 * inflated. Each factory without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, and only those overloads call into ViewDataBinding with
 * R.layout.item_shehri_anusuchi. A subclass finds the seven views and hands them to the protected
 * constructor in its parameter order.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ItemShehriAnusuchiBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtHodge;

  @NonNull
  public final EditText edtLake;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final EditText edtPond;

  @NonNull
  public final EditText edtReservoir;

  @NonNull
  public final EditText edtTotal;

  @NonNull
  public final EditText edtWaterConservation;

  protected ItemShehriAnusuchiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtHodge, EditText edtLake, EditText edtOther, EditText edtPond,
      EditText edtReservoir, EditText edtTotal, EditText edtWaterConservation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtHodge = edtHodge;
    this.edtLake = edtLake;
    this.edtOther = edtOther;
    this.edtPond = edtPond;
    this.edtReservoir = edtReservoir;
    this.edtTotal = edtTotal;
    this.edtWaterConservation = edtWaterConservation;
  }

  @NonNull
  public static ItemShehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and becomes the parent only
    // when attachToRoot is true; with a null root, attachToRoot has no effect.
    return ViewDataBinding.<ItemShehriAnusuchiBinding>inflateInternal(inflater, R.layout.item_shehri_anusuchi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated row comes back detached with no
    // container layout parameters, and the caller has to add it to a parent.
    return ViewDataBinding.<ItemShehriAnusuchiBinding>inflateInternal(inflater, R.layout.item_shehri_anusuchi, null, false, component);
  }

  public static ItemShehriAnusuchiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShehriAnusuchiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_shehri_anusuchi hierarchy, because the lookup
    // is keyed by that layout id.
    return (ItemShehriAnusuchiBinding)bind(component, view, R.layout.item_shehri_anusuchi);
  }
}
