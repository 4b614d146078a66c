/*
 * Gives typed access to the activity_sehri_anusuchi layout. This includes two nested bindings,
 * commentSection and identityDetail, for layouts included inside it, next to an edit text, a
 * recycler view and a scroll view. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps an existing root view.
 * ActivitySehriAnusuchiBindingImpl builds the nested bindings and passes them, with the plain
 * views, to the constructor.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

public abstract class ActivitySehriAnusuchiBinding extends ViewDataBinding {
  /**
   * Binding for the included bhujal_layout_fifth layout. Views inside that layout are reached
   * through this object, not directly from this class.
   */
  @NonNull
  public final BhujalLayoutFifthBinding commentSection;

  @NonNull
  public final EditText edtTotalWardNo;

  /**
   * Binding for the included gram_layout_first layout. Its views are reached through this nested
   * object.
   */
  @NonNull
  public final GramLayoutFirstBinding identityDetail;

  @NonNull
  public final RecyclerView rvShehriAnushuchi;

  @NonNull
  public final ScrollView svMain;

  /**
   * Argument order must match the call in ActivitySehriAnusuchiBindingImpl, which casts slots 3,
   * 5, 2, 6 and 4 of its bindings array into these positions.
   */
  protected ActivitySehriAnusuchiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BhujalLayoutFifthBinding commentSection, EditText edtTotalWardNo,
      GramLayoutFirstBinding identityDetail, RecyclerView rvShehriAnushuchi, ScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentSection = commentSection;
    this.edtTotalWardNo = edtTotalWardNo;
    this.identityDetail = identityDetail;
    this.rvShehriAnushuchi = rvShehriAnushuchi;
    this.svMain = svMain;
  }

  @NonNull
  public static ActivitySehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySehriAnusuchiBinding>inflateInternal(inflater, R.layout.activity_sehri_anusuchi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySehriAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and the caller must
    // place it.
    return ViewDataBinding.<ActivitySehriAnusuchiBinding>inflateInternal(inflater, R.layout.activity_sehri_anusuchi, null, false, component);
  }

  public static ActivitySehriAnusuchiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySehriAnusuchiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_sehri_anusuchi.
    return (ActivitySehriAnusuchiBinding)bind(component, view, R.layout.activity_sehri_anusuchi);
  }

}
