/*
 * Holds references to the views of one row of the item_cmkky_farmer_list layout: two
 * LinearLayouts, two ImageViews and nine TextViews. The constructor stores them once, so code that
 * shows a row can fill it without looking views up again. inflate creates a new row view together
 * with its binding, while bind wraps a row view that already exists. No layout variables are
 * declared, so every image and text in the row is written by the caller through these public
 * fields.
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

/**
 * Abstract, with no setters or variables; its only behaviour is the static factories below plus
 * the stored view references.
 */
public abstract class ItemCmkkyFarmerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView imgFarmer;

  @NonNull
  public final ImageView isuploaded;

  @NonNull
  public final LinearLayout linearAadharStatus;

  @NonNull
  public final TextView txtAadhar;

  @NonNull
  public final TextView txtAadharLinkStatus;

  @NonNull
  public final TextView txtAdharLink;

  @NonNull
  public final TextView txtEligibility;

  @NonNull
  public final TextView txtKhasraNo;

  @NonNull
  public final TextView txtLastSync;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPmKisanId;

  @NonNull
  public final TextView txtSerialNo;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. Each view
   * parameter is stored unchanged in the final field of the same name.
   */
  protected ItemCmkkyFarmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout card, ImageView imgFarmer, ImageView isuploaded,
      LinearLayout linearAadharStatus, TextView txtAadhar, TextView txtAadharLinkStatus,
      TextView txtAdharLink, TextView txtEligibility, TextView txtKhasraNo, TextView txtLastSync,
      TextView txtName, TextView txtPmKisanId, TextView txtSerialNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgFarmer = imgFarmer;
    this.isuploaded = isuploaded;
    this.linearAadharStatus = linearAadharStatus;
    this.txtAadhar = txtAadhar;
    this.txtAadharLinkStatus = txtAadharLinkStatus;
    this.txtAdharLink = txtAdharLink;
    this.txtEligibility = txtEligibility;
    this.txtKhasraNo = txtKhasraNo;
    this.txtLastSync = txtLastSync;
    this.txtName = txtName;
    this.txtPmKisanId = txtPmKisanId;
    this.txtSerialNo = txtSerialNo;
  }

  @NonNull
  public static ItemCmkkyFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    // attachToRoot true adds the row to root at once; false only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCmkkyFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCmkkyFarmerListBinding>inflateInternal(inflater, R.layout.item_cmkky_farmer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmkkyFarmerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent. The returned row view is detached and
    // has no layout params until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCmkkyFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCmkkyFarmerListBinding>inflateInternal(inflater, R.layout.item_cmkky_farmer_list, null, false, component);
  }

  public static ItemCmkkyFarmerListBinding bind(@NonNull View view) {
    // Intended for a view already inflated from item_cmkky_farmer_list. The cast in the
    // two-argument overload depends on the layout id matching that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCmkkyFarmerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCmkkyFarmerListBinding)bind(component, view, R.layout.item_cmkky_farmer_list);
  }
}
