/*
 * Fills the activity's view fields by looking up each bound id in a source view, and clears them
 * again on unbind. ButterKnife.bind in OtherUserLogin.onCreate reaches the one-argument
 * constructor, which uses the window's decor view as the source.
 */
package brivotia.revenue.app.sso;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class OtherUserLogin_ViewBinding implements Unbinder {
  private OtherUserLogin target;

  public OtherUserLogin_ViewBinding(OtherUserLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserLogin_ViewBinding(OtherUserLogin target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type, or an exception naming the field is
    // thrown, so a layout missing one of these ids fails at bind time.
    target.rgUserType = Utils.findRequiredViewAsType(source, R.id.rg_user_type, "field 'rgUserType'", RadioGroup.class);
    target.rbDeptUser = Utils.findRequiredViewAsType(source, R.id.rb_department_user, "field 'rbDeptUser'", RadioButton.class);
    target.rbVendor = Utils.findRequiredViewAsType(source, R.id.rb_vendor, "field 'rbVendor'", RadioButton.class);
    target.rbThirdParty = Utils.findRequiredViewAsType(source, R.id.rb_third_party, "field 'rbThirdParty'", RadioButton.class);
    target.bLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'bLogin'", Button.class);
    target.spDepartment = Utils.findRequiredViewAsType(source, R.id.sp_department, "field 'spDepartment'", Spinner.class);
    target.edt_dept_user_mobile = Utils.findRequiredViewAsType(source, R.id.edt_dept_user_mobile, "field 'edt_dept_user_mobile'", EditText.class);
  }

  @Override
  public void unbind() {
    OtherUserLogin target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgUserType = null;
    target.rbDeptUser = null;
    target.rbVendor = null;
    target.rbThirdParty = null;
    target.bLogin = null;
    target.spDepartment = null;
    target.edt_dept_user_mobile = null;
  }
}
