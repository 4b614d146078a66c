/*
 * Exposes the root LinearLayout and six TextViews of bhujal_layout_first as final fields, so the
 * owning screen can write location, date and accuracy text directly. The static inflate methods
 * build the layout from R.layout.bhujal_layout_first, and the bind methods wrap a view that is
 * already inflated. Each overload without a component forwards with DataBindingUtil's default
 * component.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Views of the identity page shared by the ground-water and surface-water forms: state, district,
 * tehsil, village, date and GPS accuracy. The layout declares no binding variable.
 */
public abstract class BhujalLayoutFirstBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 rather than from an id, so this is the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layOutfirst;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTehsil;

  @NonNull
  public final TextView tvVillage;

  /**
   * Parameters follow the fields in alphabetical order. The six text views all share the TextView
   * type, so a swapped argument would compile and put, say, the district text in the state view.
   */
  protected BhujalLayoutFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOutfirst,
      TextView tvAccuracy,
      TextView tvDate,
      TextView tvDistrict,
      TextView tvState,
      TextView tvTehsil,
      TextView tvVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layOutfirst = layOutfirst;
    this.tvAccuracy = tvAccuracy;
    this.tvDate = tvDate;
    this.tvDistrict = tvDistrict;
    this.tvState = tvState;
    this.tvTehsil = tvTehsil;
    this.tvVillage = tvVillage;
  }

  /**
   * root supplies layout params; with attachToRoot false, the caller adds getRoot() to the parent
   * itself.
   */
  @NonNull
  public static BhujalLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutFirstBinding>inflateInternal(inflater, R.layout.bhujal_layout_first, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root gets no parent layout params until the caller attaches it.
   */
  @NonNull
  public static BhujalLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutFirstBinding>inflateInternal(inflater, R.layout.bhujal_layout_first, null, false, component);
  }

  /**
   * Wraps a view already inflated from bhujal_layout_first instead of inflating it again.
   */
  @NonNull
  public static BhujalLayoutFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BhujalLayoutFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (BhujalLayoutFirstBinding)bind(component, view, R.layout.bhujal_layout_first);
  }
}
