/*
 * Connects a purchase-entry activity to the views in its layout, using ButterKnife's
 * generated-binding pattern. The constructor finds each view by resource id under a root view,
 * casts it, and stores it in the activity's fields. It also wires the date button's clicks to the
 * activity's handler. A later call to unbind nulls those fields and detaches the click listener,
 * and it may run only once per binding.
 */
package brivotia.revenue.app.pendingworks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class MobilePurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private MobilePurchaseActivity target;

  /**
   * Holds the date button as a plain View so unbind can still remove its listener after the typed
   * field on the activity has been nulled.
   */
  private View btnSelectDateView;

  public MobilePurchaseActivity_ViewBinding(MobilePurchaseActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MobilePurchaseActivity_ViewBinding(final MobilePurchaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.txtManu = Utils.findRequiredViewAsType(source, R.id.txt_manufecturer, "field 'txtManu'", TextView.class);
    target.txtResolution = Utils.findRequiredViewAsType(source, R.id.txt_res, "field 'txtResolution'", TextView.class);
    target.txtModel = Utils.findRequiredViewAsType(source, R.id.txt_sub_model, "field 'txtModel'", TextView.class);
    target.txtMobileOs = Utils.findRequiredViewAsType(source, R.id.txt_model, "field 'txtMobileOs'", TextView.class);
    target.txtDisplay = Utils.findRequiredViewAsType(source, R.id.txt_display, "field 'txtDisplay'", TextView.class);
    target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txt_camera, "field 'txtCamera'", TextView.class);
    target.txtRam = Utils.findRequiredViewAsType(source, R.id.txt_ram, "field 'txtRam'", TextView.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edt_employee_name, "field 'edtEmployeeName'", EditText.class);
    target.edtEmployeeCode = Utils.findRequiredViewAsType(source, R.id.edt_employee_code, "field 'edtEmployeeCode'", EditText.class);
    target.edtAadharNumber = Utils.findRequiredViewAsType(source, R.id.edt_aadhar, "field 'edtAadharNumber'", EditText.class);
    target.edtMobileCost = Utils.findRequiredViewAsType(source, R.id.edt_mobile_cost, "field 'edtMobileCost'", EditText.class);
    target.edtBillNo = Utils.findRequiredViewAsType(source, R.id.edt_bill_number, "field 'edtBillNo'", EditText.class);
    target.edtSellerName = Utils.findRequiredViewAsType(source, R.id.edt_seller_name, "field 'edtSellerName'", EditText.class);
    target.edtPurchaseDate = Utils.findRequiredViewAsType(source, R.id.edt_purchase_date, "field 'edtPurchaseDate'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_detail, "field 'btnSubmit'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    // The view is looked up untyped first because it is needed twice: it is cast for the field and
    // it also receives the listener.
    View view = Utils.findRequiredView(source, R.id.btn_from_date, "field 'btnSelectDate' and method 'onButtonClick'");
    target.btnSelectDate = Utils.castView(view, R.id.btn_from_date, "field 'btnSelectDate'", Button.class);
    btnSelectDateView = view;
    // The debouncing listener passes a click on only when no other click was just handled, so
    // rapid taps call onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.photoPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'photoPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobilePurchaseActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtManu = null;
    target.txtResolution = null;
    target.txtModel = null;
    target.txtMobileOs = null;
    target.txtDisplay = null;
    target.txtCamera = null;
    target.txtRam = null;
    target.edtEmployeeName = null;
    target.edtEmployeeCode = null;
    target.edtAadharNumber = null;
    target.edtMobileCost = null;
    target.edtBillNo = null;
    target.edtSellerName = null;
    target.edtPurchaseDate = null;
    target.edtMobile = null;
    target.btnSubmit = null;
    target.btnClear = null;
    target.btnSelectDate = null;
    target.photoPreview = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btnSelectDateView.setOnClickListener(null);
    btnSelectDateView = null;
  }
}
