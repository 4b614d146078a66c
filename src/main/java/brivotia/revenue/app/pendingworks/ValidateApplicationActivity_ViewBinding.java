/*
 * Binds the validation screen's widgets into fields of a ValidateApplicationActivity and later
 * releases them. A constructor looks up each view by id inside a source view, casts it to TextView
 * or Button, and stores it in the activity field of the same name. The one-argument constructor
 * uses the activity window's decor view as that source. The binding keeps the activity until
 * unbind, which clears every bound field and its own reference, and a second unbind throws.
 */
package brivotia.revenue.app.pendingworks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

/**
 * Holds 24 bindings: 18 TextView fields for application and applicant details and 6 Button fields
 * for the validate actions.
 */
public class ValidateApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private ValidateApplicationActivity target;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set before
   * this runs, otherwise the required lookups fail.
   */
  public ValidateApplicationActivity_ViewBinding(ValidateApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must be present under source with the stated widget type;
   * findRequiredViewAsType throws instead of leaving a field null, and the quoted field name
   * appears in that error.
   */
  public ValidateApplicationActivity_ViewBinding(ValidateApplicationActivity target, View source) {
    this.target = target;

    target.tv_validate_application_id = Utils.findRequiredViewAsType(source, R.id.tv_validate_application_id, "field 'tv_validate_application_id'", TextView.class);
    target.tv_validate_application_date = Utils.findRequiredViewAsType(source, R.id.tv_validate_application_date, "field 'tv_validate_application_date'", TextView.class);
    target.tv_validate_applicant_name = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_name, "field 'tv_validate_applicant_name'", TextView.class);
    target.tv_validate_applicant_f_name = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_f_name, "field 'tv_validate_applicant_f_name'", TextView.class);
    target.tv_validate_applicant_gf_name = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_gf_name, "field 'tv_validate_applicant_gf_name'", TextView.class);
    target.tv_validate_applicant_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_mobile_no, "field 'tv_validate_applicant_mobile_no'", TextView.class);
    target.tv_validate_applicant_village_name = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_village_name, "field 'tv_validate_applicant_village_name'", TextView.class);
    target.tv_validate_applicant_address = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_address, "field 'tv_validate_applicant_address'", TextView.class);
    target.tv_validate_applicant_servey_no = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_servey_no, "field 'tv_validate_applicant_servey_no'", TextView.class);
    target.tv_validate_applicant_caste = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_caste, "field 'tv_validate_applicant_caste'", TextView.class);
    target.tv_validate_applicant_area = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_area, "field 'tv_validate_applicant_area'", TextView.class);
    target.tv_validate_applicant_social_status = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_social_status, "field 'tv_validate_applicant_social_status'", TextView.class);
    target.tv_validate_applicant_chaturseema = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_chaturseema, "field 'tv_validate_applicant_chaturseema'", TextView.class);
    target.tv_validate_applicant_east = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_east, "field 'tv_validate_applicant_east'", TextView.class);
    target.tv_validate_applicant_west = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_west, "field 'tv_validate_applicant_west'", TextView.class);
    target.tv_validate_applicant_north = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_north, "field 'tv_validate_applicant_north'", TextView.class);
    target.tv_validate_applicant_south = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_south, "field 'tv_validate_applicant_south'", TextView.class);
    target.tv_validate_applicant_latlong = Utils.findRequiredViewAsType(source, R.id.tv_validate_applicant_latlong, "field 'tv_validate_applicant_latlong'", TextView.class);
    // The remaining six lookups expect Button widgets, so an id bound to another view type fails
    // at the cast.
    target.btn_validate_applicant_name = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_name, "field 'btn_validate_applicant_name'", Button.class);
    target.btn_validate_applicant_servey_no = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_servey_no, "field 'btn_validate_applicant_servey_no'", Button.class);
    target.btn_validate_applicant_validate_address = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_validate_address, "field 'btn_validate_applicant_validate_address'", Button.class);
    target.btn_validate_applicant_caste = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_caste, "field 'btn_validate_applicant_caste'", Button.class);
    target.btn_validate_applicant_social_status = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_social_status, "field 'btn_validate_applicant_social_status'", Button.class);
    target.btn_validate_applicant_chaturseema = Utils.findRequiredViewAsType(source, R.id.btn_validate_applicant_chaturseema, "field 'btn_validate_applicant_chaturseema'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local so the field can be cleared first while the widget fields
    // are still reachable through the local.
    ValidateApplicationActivity target = this.target;
    // Guards against double unbinding; calling unbind twice is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not reachable
    // through the activity after teardown.
    target.tv_validate_application_id = null;
    target.tv_validate_application_date = null;
    target.tv_validate_applicant_name = null;
    target.tv_validate_applicant_f_name = null;
    target.tv_validate_applicant_gf_name = null;
    target.tv_validate_applicant_mobile_no = null;
    target.tv_validate_applicant_village_name = null;
    target.tv_validate_applicant_address = null;
    target.tv_validate_applicant_servey_no = null;
    target.tv_validate_applicant_caste = null;
    target.tv_validate_applicant_area = null;
    target.tv_validate_applicant_social_status = null;
    target.tv_validate_applicant_chaturseema = null;
    target.tv_validate_applicant_east = null;
    target.tv_validate_applicant_west = null;
    target.tv_validate_applicant_north = null;
    target.tv_validate_applicant_south = null;
    target.tv_validate_applicant_latlong = null;
    target.btn_validate_applicant_name = null;
    target.btn_validate_applicant_servey_no = null;
    target.btn_validate_applicant_validate_address = null;
    target.btn_validate_applicant_caste = null;
    target.btn_validate_applicant_social_status = null;
    target.btn_validate_applicant_chaturseema = null;
  }
}
