/*
 * Abstract binding for the activity_full_data layout that holds final references to a header
 * LinearLayout, a separator View and a set of TextViews, all assigned once in the constructor.
 * Callers obtain it through the static inflate and bind overloads. The forms without a component
 * pass DataBindingUtil's default component to the deprecated forms, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind. The class declares no binding variables, only view
 * references.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityFullDataBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and annotated non-null, so callers use it without a null
   * check.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtAddressCurrentResidence;

  @NonNull
  public final TextView txtApplicantDOB;

  @NonNull
  public final TextView txtApplicantRelation;

  @NonNull
  public final TextView txtApplicationDate;

  @NonNull
  public final TextView txtApplicationNo;

  @NonNull
  public final TextView txtCaseID;

  @NonNull
  public final TextView txtCaste;

  @NonNull
  public final TextView txtCurrentStatus;

  @NonNull
  public final TextView txtEMailID;

  @NonNull
  public final TextView txtFatherName;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtLivingHusbandWifeName;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtSamagraId;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtVillageLGDCode;

  /**
   * Views arrive in the same order as the fields are declared, and a subclass must pass them in
   * that order: swapping two TextView arguments would compile but wire the wrong view to a field.
   */
  protected ActivityFullDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, View separator, TextView txtAddressCurrentResidence,
      TextView txtApplicantDOB, TextView txtApplicantRelation, TextView txtApplicationDate,
      TextView txtApplicationNo, TextView txtCaseID, TextView txtCaste, TextView txtCurrentStatus,
      TextView txtEMailID, TextView txtFatherName, TextView txtGender,
      TextView txtLivingHusbandWifeName, TextView txtMobileNo, TextView txtSamagraId,
      TextView txtStatus, TextView txtUser, TextView txtVillageLGDCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.separator = separator;
    this.txtAddressCurrentResidence = txtAddressCurrentResidence;
    this.txtApplicantDOB = txtApplicantDOB;
    this.txtApplicantRelation = txtApplicantRelation;
    this.txtApplicationDate = txtApplicationDate;
    this.txtApplicationNo = txtApplicationNo;
    this.txtCaseID = txtCaseID;
    this.txtCaste = txtCaste;
    this.txtCurrentStatus = txtCurrentStatus;
    this.txtEMailID = txtEMailID;
    this.txtFatherName = txtFatherName;
    this.txtGender = txtGender;
    this.txtLivingHusbandWifeName = txtLivingHusbandWifeName;
    this.txtMobileNo = txtMobileNo;
    this.txtSamagraId = txtSamagraId;
    this.txtStatus = txtStatus;
    this.txtUser = txtUser;
    this.txtVillageLGDCode = txtVillageLGDCode;
  }

  @NonNull
  public static ActivityFullDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFullDataBinding>inflateInternal(inflater, R.layout.activity_full_data, null, false, component);
  }

  @NonNull
  public static ActivityFullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with a null root, nothing can
    // be attached.
    return androidx.databinding.ViewDataBinding.<ActivityFullDataBinding>inflateInternal(inflater, R.layout.activity_full_data, root, attachToRoot, component);
  }

  /**
   * Binds views that are already inflated, using the default component.
   */
  public static ActivityFullDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id is of this type.
    return (ActivityFullDataBinding)bind(component, view, R.layout.activity_full_data);
  }
}
