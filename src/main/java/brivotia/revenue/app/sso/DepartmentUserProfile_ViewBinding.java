/*
 * Connects the views of a DepartmentUserProfile screen to that screen's fields and implements
 * Butter Knife's Unbinder. The constructor looks up each view by id in a source view and assigns
 * it, and unbind clears every field again. The one-argument constructor uses the target's window
 * decor view as the source, so the content must already be set. unbind works once; a second call
 * throws IllegalStateException, because the first call clears the target reference.
 */
package brivotia.revenue.app.sso;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class DepartmentUserProfile_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private DepartmentUserProfile target;

  public DepartmentUserProfile_ViewBinding(DepartmentUserProfile target) {
    // The decor view is the root of the target's window, so each lookup searches the whole content
    // tree. If the layout is not yet inflated, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType. It throws an IllegalStateException,
   * quoting the field description passed here, when the id is not found or the view is not of the
   * requested class.
   */
  public DepartmentUserProfile_ViewBinding(DepartmentUserProfile target, View source) {
    this.target = target;

    // Assigning directly to the target's fields requires those fields to be non-private and
    // visible from this package.
    target.spDept = Utils.findRequiredViewAsType(source, R.id.sp_dept, "field 'spDept'", Spinner.class);
    target.spOfficeLevel = Utils.findRequiredViewAsType(source, R.id.sp_office_level, "field 'spOfficeLevel'", Spinner.class);
    target.spOffice = Utils.findRequiredViewAsType(source, R.id.sp_office, "field 'spOffice'", Spinner.class);
    target.designationSpinner = Utils.findRequiredViewAsType(source, R.id.designation_spinner, "field 'designationSpinner'", Spinner.class);
    target.authSpinner = Utils.findRequiredViewAsType(source, R.id.user_type_spinner, "field 'authSpinner'", Spinner.class);
    target.spDivision = Utils.findRequiredViewAsType(source, R.id.sp_division, "field 'spDivision'", Spinner.class);
    target.spSubDivision = Utils.findRequiredViewAsType(source, R.id.sp_sub_division, "field 'spSubDivision'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.district_spinner, "field 'districtSpinner'", Spinner.class);
    target.tehsilSpinner = Utils.findRequiredViewAsType(source, R.id.tehsil_spinner, "field 'tehsilSpinner'", Spinner.class);
    target.spBlock = Utils.findRequiredViewAsType(source, R.id.sp_block, "field 'spBlock'", Spinner.class);
    target.spRICircle = Utils.findRequiredViewAsType(source, R.id.sp_ricircle, "field 'spRICircle'", Spinner.class);
    target.villageSpinner = Utils.findRequiredViewAsType(source, R.id.village_spinner, "field 'villageSpinner'", Spinner.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.fullname_et, "field 'edtName'", EditText.class);
    target.edtemail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtemail'", EditText.class);
    target.edtOfficeName = Utils.findRequiredViewAsType(source, R.id.edt_office_name, "field 'edtOfficeName'", EditText.class);
    target.txtHalkas = Utils.findRequiredViewAsType(source, R.id.txt_halkas, "field 'txtHalkas'", TextView.class);
    target.txtHalkasCode = Utils.findRequiredViewAsType(source, R.id.txt_halkas_code, "field 'txtHalkasCode'", TextView.class);
    // This field is bound as an EditText. The class requested here must match the view in the
    // layout, or the type check throws.
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.mobile_no_et, "field 'txtMobile'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.linearDesignation = Utils.findRequiredViewAsType(source, R.id.linear_designation, "field 'linearDesignation'", LinearLayout.class);
    target.linearAuthLevel = Utils.findRequiredViewAsType(source, R.id.linear_auth_level, "field 'linearAuthLevel'", LinearLayout.class);
    target.linearNoHalka = Utils.findRequiredViewAsType(source, R.id.linear_no_halka, "field 'linearNoHalka'", LinearLayout.class);
    target.layDivision = Utils.findRequiredViewAsType(source, R.id.lay_division, "field 'layDivision'", LinearLayout.class);
    target.layDistrict = Utils.findRequiredViewAsType(source, R.id.lay_district, "field 'layDistrict'", LinearLayout.class);
    target.laySubDivision = Utils.findRequiredViewAsType(source, R.id.lay_sub_division, "field 'laySubDivision'", LinearLayout.class);
    target.layTehsil = Utils.findRequiredViewAsType(source, R.id.lay_tehsil, "field 'layTehsil'", LinearLayout.class);
    target.layBlock = Utils.findRequiredViewAsType(source, R.id.lay_block, "field 'layBlock'", LinearLayout.class);
    target.layRICircle = Utils.findRequiredViewAsType(source, R.id.lay_ricircle, "field 'layRICircle'", LinearLayout.class);
    target.layHalka = Utils.findRequiredViewAsType(source, R.id.lay_halka, "field 'layHalka'", LinearLayout.class);
    target.etEmpId = Utils.findRequiredViewAsType(source, R.id.et_employee_id, "field 'etEmpId'", EditText.class);
    target.etCUGMobile = Utils.findRequiredViewAsType(source, R.id.et_cug_mobile, "field 'etCUGMobile'", EditText.class);
    target.etOfficialEmail = Utils.findRequiredViewAsType(source, R.id.et_official_email, "field 'etOfficialEmail'", EditText.class);
    // The view with id ib_profile_photo must be an ImageButton or a subclass of it, or the type
    // check throws.
    target.ibProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ib_profile_photo, "field 'ibProfilePhoto'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so that one value is both checked and cleared. Clearing
    // this.target before the view fields makes any repeat call fail at the null check.
    DepartmentUserProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected even while the target is still
    // referenced. Any later use of these fields in the target sees null.
    target.spDept = null;
    target.spOfficeLevel = null;
    target.spOffice = null;
    target.designationSpinner = null;
    target.authSpinner = null;
    target.spDivision = null;
    target.spSubDivision = null;
    target.districtSpinner = null;
    target.tehsilSpinner = null;
    target.spBlock = null;
    target.spRICircle = null;
    target.villageSpinner = null;
    target.edtName = null;
    target.edtemail = null;
    target.edtOfficeName = null;
    target.txtHalkas = null;
    target.txtHalkasCode = null;
    target.txtMobile = null;
    target.btnRegister = null;
    target.linearDesignation = null;
    target.linearAuthLevel = null;
    target.linearNoHalka = null;
    target.layDivision = null;
    target.layDistrict = null;
    target.laySubDivision = null;
    target.layTehsil = null;
    target.layBlock = null;
    target.layRICircle = null;
    target.layHalka = null;
    target.etEmpId = null;
    target.etCUGMobile = null;
    target.etOfficialEmail = null;
    target.ibProfilePhoto = null;
  }
}
