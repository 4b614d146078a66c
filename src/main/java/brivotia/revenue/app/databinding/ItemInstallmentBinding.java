/*
 * Gives typed access to the twelve views of the item_installment layout: two LinearLayouts, one
 * ImageView and nine TextViews. The constructor stores each one once as a final field. The class
 * carries no bindable variable, so callers fill these views themselves. The static inflate and
 * bind overloads each resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_installment, and the shorter ones use DataBindingUtil's default component.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ItemInstallmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView finYear;

  @NonNull
  public final TextView installmentID;

  @NonNull
  public final LinearLayout linearActivit;

  @NonNull
  public final TextView txtInstallmentNo;

  /**
   * Declared as an ImageView despite the txt prefix, so it takes an image or visibility, not text.
   */
  @NonNull
  public final ImageView txtIsDownloaded;

  @NonNull
  public final TextView txtLastSync;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtTimeline;

  @NonNull
  public final TextView txtTotalInEligible;

  @NonNull
  public final TextView txtTotalTarget;

  @NonNull
  public final TextView txtVerified;

  /**
   * Whatever calls this constructor supplies the views in this argument order; they are stored as
   * passed, without checks.
   */
  protected ItemInstallmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout card, TextView finYear, TextView installmentID, LinearLayout linearActivit,
      TextView txtInstallmentNo, ImageView txtIsDownloaded, TextView txtLastSync, TextView txtPending,
      TextView txtTimeline, TextView txtTotalInEligible, TextView txtTotalTarget,
      TextView txtVerified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.finYear = finYear;
    this.installmentID = installmentID;
    this.linearActivit = linearActivit;
    this.txtInstallmentNo = txtInstallmentNo;
    this.txtIsDownloaded = txtIsDownloaded;
    this.txtLastSync = txtLastSync;
    this.txtPending = txtPending;
    this.txtTimeline = txtTimeline;
    this.txtTotalInEligible = txtTotalInEligible;
    this.txtTotalTarget = txtTotalTarget;
    this.txtVerified = txtVerified;
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // later; with true it is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstallmentBinding>inflateInternal(inflater, R.layout.item_installment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ItemInstallmentBinding>inflateInternal(inflater, R.layout.item_installment, null, false, component);
  }

  public static ItemInstallmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstallmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_installment.
    return (ItemInstallmentBinding)bind(component, view, R.layout.item_installment);
  }
}
