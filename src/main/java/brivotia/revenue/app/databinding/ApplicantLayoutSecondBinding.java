/*
 * Binding type for the second applicant panel, exposing its container and four text views and
 * holding a nullable ResponseMessageItem model. Implementations supply setModel, and getModel
 * returns the stored reference. The inflate overloads create views from
 * R.layout.applicant_layout_second, optionally under a parent. The bind overloads attach to a view
 * already built from that layout.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;

public abstract class ApplicantLayoutSecondBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layOutSecond;

  @NonNull
  public final TextView txtApplicantDateIns;

  @NonNull
  public final TextView txtApplicantDateSubmission;

  @NonNull
  public final TextView txtApplicantDetail;

  @NonNull
  public final TextView txtApplicantDocumentsAttached;

  @Bindable
  protected ResponseMessageItem mModel;

  /**
   * The parameter order defines which view each field holds, so subclasses must pass the views in
   * this order.
   */
  protected ApplicantLayoutSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOutSecond, TextView txtApplicantDateIns,
      TextView txtApplicantDateSubmission, TextView txtApplicantDetail,
      TextView txtApplicantDocumentsAttached) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layOutSecond = layOutSecond;
    this.txtApplicantDateIns = txtApplicantDateIns;
    this.txtApplicantDateSubmission = txtApplicantDateSubmission;
    this.txtApplicantDetail = txtApplicantDetail;
    this.txtApplicantDocumentsAttached = txtApplicantDocumentsAttached;
  }

  /**
   * Abstract so the implementation controls whether setting a model marks any views dirty.
   */
  public abstract void setModel(@Nullable ResponseMessageItem model);

  @Nullable
  public ResponseMessageItem getModel() {
    return mModel;
  }

  @NonNull
  public static ApplicantLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the attachToRoot flag decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicantLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplicantLayoutSecondBinding>inflateInternal(inflater, R.layout.applicant_layout_second, root, attachToRoot, component);
  }

  @NonNull
  public static ApplicantLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicantLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ApplicantLayoutSecondBinding>inflateInternal(inflater, R.layout.applicant_layout_second, null, false, component);
  }

  public static ApplicantLayoutSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicantLayoutSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for applicant_layout_second from an existing view.
    return (ApplicantLayoutSecondBinding)bind(component, view, R.layout.applicant_layout_second);
  }
}
