/*
 * Binding type for the village-wise screen that exposes its header row, its RecyclerView list and
 * a separator view as final fields. Every inflate overload ends in inflateInternal with
 * R.layout.activity_villagewise. Both bind overloads cast the result of bind for that same layout,
 * so the concrete binding object comes from the data binding library rather than from this class.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

public abstract class ActivityVillagewiseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView listviewVillage;

  @NonNull
  public final View separator;

  protected ActivityVillagewiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, RecyclerView listviewVillage, View separator) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass must already have
    // located the three views it passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.listviewVillage = listviewVillage;
    this.separator = separator;
  }

  @NonNull
  public static ActivityVillagewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVillagewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVillagewiseBinding>inflateInternal(inflater, R.layout.activity_villagewise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVillagewiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVillagewiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned without being
    // attached to anything.
    return ViewDataBinding.<ActivityVillagewiseBinding>inflateInternal(inflater, R.layout.activity_villagewise, null, false, component);
  }

  public static ActivityVillagewiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVillagewiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_villagewise layout id picks the binding class, so the view is expected to be
    // the root of that layout.
    return (ActivityVillagewiseBinding)bind(component, view, R.layout.activity_villagewise);
  }
}
