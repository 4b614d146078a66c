/*
 * Gives typed access to the views of the activity_property_tag layout: a recycler view, a search
 * view, three spinners and a text view. The static inflate overloads all resolve to
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads wrap a root
 * view that was inflated elsewhere. The constructor stores each view once in a final field, and
 * ActivityPropertyTagBindingImpl supplies the concrete views from its mapped bindings array.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

public abstract class ActivityPropertyTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * The zone, ward and colony spinners are only held here. This class sets no adapters or
   * listeners on them or on the search and recycler views.
   */
  @NonNull
  public final Spinner spColony;

  @NonNull
  public final Spinner spWard;

  @NonNull
  public final Spinner spZone;

  @NonNull
  public final TextView txtAdd;

  /**
   * Argument order must match the call in ActivityPropertyTagBindingImpl, which casts each entry
   * of its bindings array into these positions.
   */
  protected ActivityPropertyTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView, Spinner spColony, Spinner spWard,
      Spinner spZone, TextView txtAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.spColony = spColony;
    this.spWard = spWard;
    this.spZone = spZone;
    this.txtAdd = txtAdd;
  }

  @NonNull
  public static ActivityPropertyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyTagBinding>inflateInternal(inflater, R.layout.activity_property_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the root
    // comes back detached.
    return ViewDataBinding.<ActivityPropertyTagBinding>inflateInternal(inflater, R.layout.activity_property_tag, null, false, component);
  }

  public static ActivityPropertyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_property_tag.
    return (ActivityPropertyTagBinding)bind(component, view, R.layout.activity_property_tag);
  }

}
