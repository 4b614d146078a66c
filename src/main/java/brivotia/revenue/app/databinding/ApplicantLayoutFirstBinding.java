/*
 * Binding type for the first applicant panel, giving typed access to its container and eight text
 * views and holding a ResponseMessageItem model. Subclasses implement setModel to store the model
 * and schedule view updates, while getModel returns whatever was last stored. The static inflate
 * overloads pass R.layout.applicant_layout_first to inflateInternal, with or without a parent. The
 * bind overloads attach to a view already inflated from that layout.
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

public abstract class ApplicantLayoutFirstBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layOutfirst;

  @NonNull
  public final TextView txtApplicantAddress;

  @NonNull
  public final TextView txtApplicantEmail;

  @NonNull
  public final TextView txtApplicantGender;

  @NonNull
  public final TextView txtApplicantMobileNo;

  @NonNull
  public final TextView txtApplicantName;

  @NonNull
  public final TextView txtApplicantParentsName;

  @NonNull
  public final TextView txtApplicantPost;

  @NonNull
  public final TextView txtApplicantTelephoneNo;

  @Bindable
  protected ResponseMessageItem mModel;

  /**
   * Subclasses must pass the views in this exact parameter order; swapping two TextViews would
   * still compile but show data in the wrong field.
   */
  protected ApplicantLayoutFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOutfirst, TextView txtApplicantAddress, TextView txtApplicantEmail,
      TextView txtApplicantGender, TextView txtApplicantMobileNo, TextView txtApplicantName,
      TextView txtApplicantParentsName, TextView txtApplicantPost, TextView txtApplicantTelephoneNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layOutfirst = layOutfirst;
    this.txtApplicantAddress = txtApplicantAddress;
    this.txtApplicantEmail = txtApplicantEmail;
    this.txtApplicantGender = txtApplicantGender;
    this.txtApplicantMobileNo = txtApplicantMobileNo;
    this.txtApplicantName = txtApplicantName;
    this.txtApplicantParentsName = txtApplicantParentsName;
    this.txtApplicantPost = txtApplicantPost;
    this.txtApplicantTelephoneNo = txtApplicantTelephoneNo;
  }

  /**
   * Abstract so each implementation decides how a new model marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setModel(@Nullable ResponseMessageItem model);

  @Nullable
  public ResponseMessageItem getModel() {
    return mModel;
  }

  @NonNull
  public static ApplicantLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; with attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicantLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplicantLayoutFirstBinding>inflateInternal(inflater, R.layout.applicant_layout_first, root, attachToRoot, component);
  }

  @NonNull
  public static ApplicantLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicantLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the XML root are not resolved against a container.
    return ViewDataBinding.<ApplicantLayoutFirstBinding>inflateInternal(inflater, R.layout.applicant_layout_first, null, false, component);
  }

  public static ApplicantLayoutFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicantLayoutFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for applicant_layout_first on an existing view instead of inflating a
    // new one.
    return (ApplicantLayoutFirstBinding)bind(component, view, R.layout.applicant_layout_first);
  }
}
