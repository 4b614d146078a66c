/*
 * Declares the binding for the farmer contact details layout: twelve views exposed as final
 * fields, and two bindable variables, a FarmerContactInfoDto and the FarmerContactDetail activity.
 * A subclass supplies the setters for both variables, and the getters return whatever was last
 * stored. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_farmer_contact_details, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;
import brivotia.revenue.app.girdavari.main.FarmerContactDetail;

public abstract class ActivityFarmerContactDetailsBinding extends ViewDataBinding {

  /**
   * Starts as null, so the getter below returns null until a subclass setter stores a value.
   */
  @Bindable protected FarmerContactInfoDto mFarmerContactInfoDto;
  @Bindable protected FarmerContactDetail mActivity;

  public final Button btnSaveFarmerInfo;
  public final EditText inputAadhar;
  public final TextInputLayout inputLayoutAadhar;
  public final TextInputLayout inputLayoutMobile;
  public final TextInputLayout inputLayoutName;
  public final TextInputLayout inputLayoutSamagra;
  public final EditText inputMobile;
  public final EditText inputName;
  public final EditText inputSamagra;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final TextView txtHeader;
  public final TextView txtKhasraNumber;

  /**
   * The subclass finds the views and passes them in already typed. _localFieldCount tells the
   * parent how many observable fields to track.
   */
  protected ActivityFarmerContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveFarmerInfo, EditText inputAadhar,
      TextInputLayout inputLayoutAadhar,
      TextInputLayout inputLayoutMobile,
      TextInputLayout inputLayoutName,
      TextInputLayout inputLayoutSamagra,
      EditText inputMobile,
      EditText inputName,
      EditText inputSamagra,
      androidx.appcompat.widget.Toolbar toolbar,
      TextView txtHeader,
      TextView txtKhasraNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveFarmerInfo = btnSaveFarmerInfo;
    this.inputAadhar = inputAadhar;
    this.inputLayoutAadhar = inputLayoutAadhar;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutSamagra = inputLayoutSamagra;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputSamagra = inputSamagra;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.txtKhasraNumber = txtKhasraNumber;
  }

  /**
   * Abstract so the subclass controls how storing a new value marks bindings dirty and asks for a
   * rebind.
   */
  public abstract void setFarmerContactInfoDto(@Nullable FarmerContactInfoDto farmerContactInfoDto);

  public FarmerContactInfoDto getFarmerContactInfoDto() {
    return mFarmerContactInfoDto;
  }

  public abstract void setActivity(@Nullable FarmerContactDetail activity);

  public FarmerContactDetail getActivity() {
    return mActivity;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root may be null only if
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityFarmerContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFarmerContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFarmerContactDetailsBinding>inflateInternal(inflater, R.layout.activity_farmer_contact_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityFarmerContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFarmerContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFarmerContactDetailsBinding>inflateInternal(inflater, R.layout.activity_farmer_contact_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below expects the
   * binding type registered for activity_farmer_contact_details.
   */
  public static ActivityFarmerContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFarmerContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFarmerContactDetailsBinding)bind(component, view, R.layout.activity_farmer_contact_details);
  }
}
