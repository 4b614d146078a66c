/*
 * Binds the registration screen's widgets to the fields of an AppRegisterationNew instance and
 * later clears them. The one-argument constructor passes the activity window's decor view to the
 * two-argument constructor. That constructor resolves each view id into its typed field on the
 * target. unbind is meant to run once, afterwards, to drop all of those references.
 */
package brivotia.revenue.app.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class AppRegisterationNew_ViewBinding implements Unbinder {
  private AppRegisterationNew target;

  public AppRegisterationNew_ViewBinding(AppRegisterationNew target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AppRegisterationNew_ViewBinding(AppRegisterationNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted field name appears in that error, so a layout mismatch fails here at construction
    // rather than later as a null field.
    target.spOfficeLevel = Utils.findRequiredViewAsType(source, R.id.sp_office_level, "field 'spOfficeLevel'", Spinner.class);
    target.layDivision = Utils.findRequiredViewAsType(source, R.id.lay_division, "field 'layDivision'", LinearLayout.class);
    target.layDistrict = Utils.findRequiredViewAsType(source, R.id.lay_district, "field 'layDistrict'", LinearLayout.class);
    target.laySubDivision = Utils.findRequiredViewAsType(source, R.id.lay_sub_division, "field 'laySubDivision'", LinearLayout.class);
    target.layTehsil = Utils.findRequiredViewAsType(source, R.id.lay_tehsil, "field 'layTehsil'", LinearLayout.class);
    target.layRICircle = Utils.findRequiredViewAsType(source, R.id.lay_ricircle, "field 'layRICircle'", LinearLayout.class);
    target.layHalka = Utils.findRequiredViewAsType(source, R.id.lay_halka, "field 'layHalka'", LinearLayout.class);
    target.spDivision = Utils.findRequiredViewAsType(source, R.id.sp_division, "field 'spDivision'", Spinner.class);
    target.spSubDivision = Utils.findRequiredViewAsType(source, R.id.sp_sub_division, "field 'spSubDivision'", Spinner.class);
    target.spRICircle = Utils.findRequiredViewAsType(source, R.id.sp_ricircle, "field 'spRICircle'", Spinner.class);
    target.spOffice = Utils.findRequiredViewAsType(source, R.id.sp_office, "field 'spOffice'", Spinner.class);
    target.etEmpId = Utils.findRequiredViewAsType(source, R.id.et_employee_id, "field 'etEmpId'", EditText.class);
    target.etCUGMobile = Utils.findRequiredViewAsType(source, R.id.et_cug_mobile, "field 'etCUGMobile'", EditText.class);
    target.etOfficialEmail = Utils.findRequiredViewAsType(source, R.id.et_official_email, "field 'etOfficialEmail'", EditText.class);
    target.ibProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ib_profile_photo, "field 'ibProfilePhoto'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AppRegisterationNew target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above already sees null if
    // anything re-enters during clearing.
    this.target = null;

    // Each field set in the constructor is nulled, so after unbind the activity holds no
    // references to these views.
    target.spOfficeLevel = null;
    target.layDivision = null;
    target.layDistrict = null;
    target.laySubDivision = null;
    target.layTehsil = null;
    target.layRICircle = null;
    target.layHalka = null;
    target.spDivision = null;
    target.spSubDivision = null;
    target.spRICircle = null;
    target.spOffice = null;
    target.etEmpId = null;
    target.etCUGMobile = null;
    target.etOfficialEmail = null;
    target.ibProfilePhoto = null;
  }
}
