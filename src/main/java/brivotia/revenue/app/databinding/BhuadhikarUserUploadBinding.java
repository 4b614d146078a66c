/*
 * Holds typed references to the views of the bhuadhikar_user_upload layout and offers static
 * factories that inflate that layout or attach to an existing view tree. Each factory without a
 * component argument forwards to its overload with DataBindingUtil's default component, and those
 * overloads call into ViewDataBinding, which builds the concrete subclass and passes the looked-up
 * views to the protected constructor. No bindable variable is declared, so an instance carries
 * only view references.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Abstract, so instances come from the factories below or a subclass; every public field is final
 * and set once in the constructor.
 */
public abstract class BhuadhikarUserUploadBinding extends ViewDataBinding {
  public final Button btnCheckEligibility;

  public final EditText edtRemark;

  public final EditText edtVoterIdNo;

  public final LinearLayout header;

  /**
   * Yes and No buttons come in pairs that match the six RadioGroup fields by name: GovEmployee,
   * House, Income, PDS, Property and VoterId.
   */
  public final RadioButton radioGovEmployeeNo;

  public final RadioButton radioGovEmployeeYes;

  /**
   * Groups are held apart from their buttons; a choice can be read from the group's checked id or
   * from each button's checked state.
   */
  public final RadioGroup radioGroupGovEmployee;

  public final RadioGroup radioGroupHouse;

  public final RadioGroup radioGroupIncome;

  public final RadioGroup radioGroupPDS;

  public final RadioGroup radioGroupProperty;

  public final RadioGroup radioGroupVoterId;

  public final RadioButton radioHouseNo;

  public final RadioButton radioHouseYes;

  public final RadioButton radioIncomeNo;

  public final RadioButton radioIncomeYes;

  public final RadioButton radioPDSNo;

  public final RadioButton radioPDSYes;

  public final RadioButton radioPropertyNo;

  public final RadioButton radioPropertyYes;

  public final RadioButton radioVoterIdNo;

  public final RadioButton radioVoterIdYes;

  public final ScrollView scroll;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  public final View separator;

  public final TextView txtApplicationNo;

  public final TextView txtCheckEligibility;

  public final TextView txtEligibility;

  public final TextView txtFatherName;

  public final TextView txtGovEmployee;

  public final TextView txtHouse;

  public final TextView txtIncome;

  public final TextView txtMobileNo;

  public final TextView txtPDS;

  public final TextView txtProperty;

  public final TextView txtSamagraId;

  public final TextView txtUpload;

  public final TextView txtUser;

  public final TextView txtViewDetail;

  public final TextView txtVoterId;

  /**
   * Parameters follow alphabetical field order, not layout order, and are positional: swapping two
   * views of the same type still compiles but binds each field to the wrong widget.
   */
  protected BhuadhikarUserUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckEligibility, EditText edtRemark, EditText edtVoterIdNo, LinearLayout header,
      RadioButton radioGovEmployeeNo, RadioButton radioGovEmployeeYes,
      RadioGroup radioGroupGovEmployee, RadioGroup radioGroupHouse, RadioGroup radioGroupIncome,
      RadioGroup radioGroupPDS, RadioGroup radioGroupProperty, RadioGroup radioGroupVoterId,
      RadioButton radioHouseNo, RadioButton radioHouseYes, RadioButton radioIncomeNo,
      RadioButton radioIncomeYes, RadioButton radioPDSNo, RadioButton radioPDSYes,
      RadioButton radioPropertyNo, RadioButton radioPropertyYes, RadioButton radioVoterIdNo,
      RadioButton radioVoterIdYes, ScrollView scroll, View separator, TextView txtApplicationNo,
      TextView txtCheckEligibility, TextView txtEligibility, TextView txtFatherName,
      TextView txtGovEmployee, TextView txtHouse, TextView txtIncome, TextView txtMobileNo,
      TextView txtPDS, TextView txtProperty, TextView txtSamagraId, TextView txtUpload,
      TextView txtUser, TextView txtViewDetail, TextView txtVoterId) {
    // The base class receives the component, the root view and the count of observed fields before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckEligibility = btnCheckEligibility;
    this.edtRemark = edtRemark;
    this.edtVoterIdNo = edtVoterIdNo;
    this.header = header;
    this.radioGovEmployeeNo = radioGovEmployeeNo;
    this.radioGovEmployeeYes = radioGovEmployeeYes;
    this.radioGroupGovEmployee = radioGroupGovEmployee;
    this.radioGroupHouse = radioGroupHouse;
    this.radioGroupIncome = radioGroupIncome;
    this.radioGroupPDS = radioGroupPDS;
    this.radioGroupProperty = radioGroupProperty;
    this.radioGroupVoterId = radioGroupVoterId;
    this.radioHouseNo = radioHouseNo;
    this.radioHouseYes = radioHouseYes;
    this.radioIncomeNo = radioIncomeNo;
    this.radioIncomeYes = radioIncomeYes;
    this.radioPDSNo = radioPDSNo;
    this.radioPDSYes = radioPDSYes;
    this.radioPropertyNo = radioPropertyNo;
    this.radioPropertyYes = radioPropertyYes;
    this.radioVoterIdNo = radioVoterIdNo;
    this.radioVoterIdYes = radioVoterIdYes;
    this.scroll = scroll;
    this.separator = separator;
    this.txtApplicationNo = txtApplicationNo;
    this.txtCheckEligibility = txtCheckEligibility;
    this.txtEligibility = txtEligibility;
    this.txtFatherName = txtFatherName;
    this.txtGovEmployee = txtGovEmployee;
    this.txtHouse = txtHouse;
    this.txtIncome = txtIncome;
    this.txtMobileNo = txtMobileNo;
    this.txtPDS = txtPDS;
    this.txtProperty = txtProperty;
    this.txtSamagraId = txtSamagraId;
    this.txtUpload = txtUpload;
    this.txtUser = txtUser;
    this.txtViewDetail = txtViewDetail;
    this.txtVoterId = txtVoterId;
  }

  @NonNull
  public static BhuadhikarUserUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Prefer this method over {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * if you use a custom DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhuadhikar_user_upload, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BhuadhikarUserUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding that data binding created for that layout,
    // typed as this class.
    return ViewDataBinding.<BhuadhikarUserUploadBinding>inflateInternal(inflater, R.layout.bhuadhikar_user_upload, root, attachToRoot, component);
  }

  @NonNull
  public static BhuadhikarUserUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this path always inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.  Prefer this
   * method over {@link #inflate(LayoutInflater)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.bhuadhikar_user_upload, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BhuadhikarUserUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout's root view has no parent, and its
    // layout_ attributes take effect only once it is added to one.
    return ViewDataBinding.<BhuadhikarUserUploadBinding>inflateInternal(inflater, R.layout.bhuadhikar_user_upload, null, false, component);
  }

  @NonNull
  public static BhuadhikarUserUploadBinding bind(@NonNull View view) {
    // Intended for a view that is already the root of an inflated bhuadhikar_user_upload layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #bind(View)}.  Prefer this
   * method over {@link #bind(View)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BhuadhikarUserUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (BhuadhikarUserUploadBinding)bind(component, view, R.layout.bhuadhikar_user_upload);
  }
}
