/*
 * Gives typed access to the views of the item_verification_installment layout, which are two
 * LinearLayout containers and eight TextViews. Static factories either inflate the layout or bind
 * a view that already exists. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and only that overload
 * calls ViewDataBinding with R.layout.item_verification_installment. A subclass finds the views
 * and supplies them to the protected constructor.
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

public abstract class ItemVerificationInstallmentBinding extends ViewDataBinding {
  /**
   * card and linearIns are LinearLayouts rather than TextViews, so callers work with their
   * children, visibility or background, not with text.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView financialYear;

  @NonNull
  public final LinearLayout linearIns;

  @NonNull
  public final TextView txtInstallmentId;

  @NonNull
  public final TextView txtInstallmentNo;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtTimeline;

  @NonNull
  public final TextView txtTotalIneligible;

  @NonNull
  public final TextView txtTotalTarget;

  @NonNull
  public final TextView txtVerified;

  /**
   * Parameters arrive in the alphabetical order of the field names, with the two LinearLayouts
   * placed among the TextViews. A subclass must pass each view in exactly this position.
   */
  protected ItemVerificationInstallmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout card, TextView financialYear, LinearLayout linearIns,
      TextView txtInstallmentId, TextView txtInstallmentNo, TextView txtPending,
      TextView txtTimeline, TextView txtTotalIneligible, TextView txtTotalTarget,
      TextView txtVerified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.financialYear = financialYear;
    this.linearIns = linearIns;
    this.txtInstallmentId = txtInstallmentId;
    this.txtInstallmentNo = txtInstallmentNo;
    this.txtPending = txtPending;
    this.txtTimeline = txtTimeline;
    this.txtTotalIneligible = txtTotalIneligible;
    this.txtTotalTarget = txtTotalTarget;
    this.txtVerified = txtVerified;
  }

  @NonNull
  public static ItemVerificationInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerificationInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemVerificationInstallmentBinding>inflateInternal(inflater, R.layout.item_verification_installment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerificationInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerificationInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemVerificationInstallmentBinding>inflateInternal(inflater, R.layout.item_verification_installment, null, false, component);
  }

  public static ItemVerificationInstallmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerificationInstallmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_verification_installment hierarchy.
    return (ItemVerificationInstallmentBinding)bind(component, view, R.layout.item_verification_installment);
  }
}
