/*
 * Exposes every view of bhujal_layout_fifth as a final field, so screen code can reach the
 * buttons, the contact and comment fields, the signature images and the section containers without
 * calling findViewById. The static inflate methods build the layout from
 * R.layout.bhujal_layout_fifth, and the bind methods wrap a view that is already inflated. Both go
 * through the data binding library, which returns the concrete subclass that fills these fields.
 * Each overload without a component forwards with DataBindingUtil's default component.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

/**
 * Views of the comment and signature page shared by the minor-irrigation forms and schedules. The
 * layout declares no binding variable.
 */
public abstract class BhujalLayoutFifthBinding extends ViewDataBinding {
  @NonNull
  public final Button addSchemeBtn;

  @NonNull
  public final Button btnFinalSubmit;

  @NonNull
  public final Button btnSupervisorApproved;

  @NonNull
  public final Button btnSupervisorReview;

  @NonNull
  public final EditText edtComments;

  @NonNull
  public final EditText edtInvestigatorDesignation;

  @NonNull
  public final EditText edtInvestigatorMobileNo;

  @NonNull
  public final EditText edtInvestigatorName;

  @NonNull
  public final EditText edtSupervisorComments;

  @NonNull
  public final EditText edtSupervisorDesignation;

  @NonNull
  public final EditText edtSupervisorMobileNo;

  @NonNull
  public final EditText edtSupervisorName;

  @NonNull
  public final Button gramAddSchemeBtn;

  @NonNull
  public final LinearLayout investigatorLay;

  @NonNull
  public final ImageView ivInvestigatorSignature;

  @NonNull
  public final ImageView ivSupervisorSignature;

  @NonNull
  public final ImageView ivUploadImg;

  /**
   * This is the root of the layout, taken from slot 0 rather than from an id lookup, so it is the
   * same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layOutfifth;

  @NonNull
  public final LinearLayout llPhotoUploadLay;

  @NonNull
  public final LinearLayout llSignatureLay;

  @NonNull
  public final LinearLayout supervisorLay;

  @NonNull
  public final TextView tvSupInv;

  @NonNull
  public final Button waterBodyUploadButton;

  /**
   * Views arrive in alphabetical field order, not in slot order; the subclass passes bindings[0]
   * as layOutfifth in the middle of the list. Several neighbouring parameters share a type, such
   * as the eight EditText fields, so a misplaced argument would compile and bind the wrong view.
   */
  protected BhujalLayoutFifthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addSchemeBtn,
      Button btnFinalSubmit,
      Button btnSupervisorApproved,
      Button btnSupervisorReview,
      EditText edtComments,
      EditText edtInvestigatorDesignation,
      EditText edtInvestigatorMobileNo,
      EditText edtInvestigatorName,
      EditText edtSupervisorComments,
      EditText edtSupervisorDesignation,
      EditText edtSupervisorMobileNo,
      EditText edtSupervisorName,
      Button gramAddSchemeBtn,
      LinearLayout investigatorLay,
      ImageView ivInvestigatorSignature,
      ImageView ivSupervisorSignature,
      ImageView ivUploadImg,
      LinearLayout layOutfifth,
      LinearLayout llPhotoUploadLay,
      LinearLayout llSignatureLay,
      LinearLayout supervisorLay,
      TextView tvSupInv,
      Button waterBodyUploadButton) {
    // The subclass passes 0 for _localFieldCount because no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSchemeBtn = addSchemeBtn;
    this.btnFinalSubmit = btnFinalSubmit;
    this.btnSupervisorApproved = btnSupervisorApproved;
    this.btnSupervisorReview = btnSupervisorReview;
    this.edtComments = edtComments;
    this.edtInvestigatorDesignation = edtInvestigatorDesignation;
    this.edtInvestigatorMobileNo = edtInvestigatorMobileNo;
    this.edtInvestigatorName = edtInvestigatorName;
    this.edtSupervisorComments = edtSupervisorComments;
    this.edtSupervisorDesignation = edtSupervisorDesignation;
    this.edtSupervisorMobileNo = edtSupervisorMobileNo;
    this.edtSupervisorName = edtSupervisorName;
    this.gramAddSchemeBtn = gramAddSchemeBtn;
    this.investigatorLay = investigatorLay;
    this.ivInvestigatorSignature = ivInvestigatorSignature;
    this.ivSupervisorSignature = ivSupervisorSignature;
    this.ivUploadImg = ivUploadImg;
    this.layOutfifth = layOutfifth;
    this.llPhotoUploadLay = llPhotoUploadLay;
    this.llSignatureLay = llSignatureLay;
    this.supervisorLay = supervisorLay;
    this.tvSupInv = tvSupInv;
    this.waterBodyUploadButton = waterBodyUploadButton;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new tree is added to it.
   * Both pass through unchanged.
   */
  @NonNull
  public static BhujalLayoutFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bhujal_layout_fifth through the library, which picks the binding
    // class mapped to that layout id.
    return ViewDataBinding.<BhujalLayoutFifthBinding>inflateInternal(inflater, R.layout.bhujal_layout_fifth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * tree itself.
   */
  @NonNull
  public static BhujalLayoutFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BhujalLayoutFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BhujalLayoutFifthBinding>inflateInternal(inflater, R.layout.bhujal_layout_fifth, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from bhujal_layout_fifth instead of inflating a new
   * tree.
   */
  @NonNull
  public static BhujalLayoutFifthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BhujalLayoutFifthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.bhujal_layout_fifth to a subclass of this
    // type.
    return (BhujalLayoutFifthBinding)bind(component, view, R.layout.bhujal_layout_fifth);
  }
}
