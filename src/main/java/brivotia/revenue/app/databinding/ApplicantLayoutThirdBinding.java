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

/**
 * Holds direct references to the views of applicant_layout_third and the bound
 * ResponseMessageItem. Subclasses supply setModel and the code that writes model values into the
 * views.
 */
public abstract class ApplicantLayoutThirdBinding extends ViewDataBinding {
  /**
   * Written only through setModel. Null is allowed and is read back unchanged by getModel.
   */
  @Bindable
  protected ResponseMessageItem mModel;

  public final LinearLayout layOutThird;

  public final TextView txtApptotalArea;

  public final TextView txtCityName;

  public final TextView txtDisName;

  public final TextView txtKhasaraNo;

  public final TextView txtSector;

  public final TextView txtTehsilName;

  public final TextView txtTotalArea;

  /**
   * Every view field is final, so these references are fixed for the life of the binding. A view
   * swapped out of the layout later is not reflected here.
   */
  protected ApplicantLayoutThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOutThird, TextView txtApptotalArea, TextView txtCityName,
      TextView txtDisName, TextView txtKhasaraNo, TextView txtSector, TextView txtTehsilName,
      TextView txtTotalArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layOutThird = layOutThird;
    this.txtApptotalArea = txtApptotalArea;
    this.txtCityName = txtCityName;
    this.txtDisName = txtDisName;
    this.txtKhasaraNo = txtKhasaraNo;
    this.txtSector = txtSector;
    this.txtTehsilName = txtTehsilName;
    this.txtTotalArea = txtTotalArea;
  }

  /**
   * Implementations must store the model and schedule a rebind. The new values reach the views
   * only when the pending bindings run.
   */
  public abstract void setModel(@Nullable ResponseMessageItem model);

  @Nullable
  public ResponseMessageItem getModel() {
    return mModel;
  }

  @NonNull
  public static ApplicantLayoutThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Prefer this method over {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * if you use a custom DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.applicant_layout_third, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ApplicantLayoutThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplicantLayoutThirdBinding>inflateInternal(inflater, R.layout.applicant_layout_third, root, attachToRoot, component);
  }

  @NonNull
  public static ApplicantLayoutThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.  Prefer this
   * method over {@link #inflate(LayoutInflater)} if you use a custom
   * DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.applicant_layout_third, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ApplicantLayoutThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicantLayoutThirdBinding>inflateInternal(inflater, R.layout.applicant_layout_third, null, false, component);
  }

  @NonNull
  public static ApplicantLayoutThirdBinding bind(@NonNull View view) {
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
  public static ApplicantLayoutThirdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ApplicantLayoutThirdBinding)bind(component, view, R.layout.applicant_layout_third);
  }
}
