/*
 * Wires every view field of AddCyberCaseDetailActivity to its widget by id, and clears them again.
 * The one-argument constructor searches from the activity's window decor view, so it needs
 * setContentView to have run first; the two-argument form searches any given root. Each lookup
 * uses findRequiredViewAsType, which throws, naming the field, when the id is absent or the view
 * has another class. unbind() nulls the same fields and may run only once.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class AddCyberCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); a null value afterwards marks this binding as cleared.
   */
  private AddCyberCaseDetailActivity target;

  public AddCyberCaseDetailActivity_ViewBinding(AddCyberCaseDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public AddCyberCaseDetailActivity_ViewBinding(AddCyberCaseDetailActivity target, View source) {
    this.target = target;

    // A missing id or wrong widget class fails here with the quoted field description, instead of
    // surfacing later as a null view.
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
    // The two radio buttons are bound separately; no grouping or checked state is set by this
    // class.
    target.radioB1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'radioB1'", RadioButton.class);
    target.radioB2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'radioB2'", RadioButton.class);
    target.tvPrativedanApplicationNo = Utils.findRequiredViewAsType(source, R.id.tvPrativedanApplicationNo, "field 'tvPrativedanApplicationNo'", TextView.class);
    target.tvChoosefile = Utils.findRequiredViewAsType(source, R.id.tvChooseFile, "field 'tvChoosefile'", TextView.class);
    target.tvViewDate = Utils.findRequiredViewAsType(source, R.id.tvViewDate, "field 'tvViewDate'", TextView.class);
    target.tvViewNagar = Utils.findRequiredViewAsType(source, R.id.tvViewNagar, "field 'tvViewNagar'", TextView.class);
    target.tvViewMobileNo = Utils.findRequiredViewAsType(source, R.id.tvViewMobileNo, "field 'tvViewMobileNo'", TextView.class);
    target.tvViewHalka = Utils.findRequiredViewAsType(source, R.id.tvViewHalka, "field 'tvViewHalka'", TextView.class);
    target.tvViewSector = Utils.findRequiredViewAsType(source, R.id.tvViewSector, "field 'tvViewSector'", TextView.class);
    target.tvViewTahsheel = Utils.findRequiredViewAsType(source, R.id.tvViewTahsheel, "field 'tvViewTahsheel'", TextView.class);
    target.tvViewDistrict = Utils.findRequiredViewAsType(source, R.id.tvViewDistrict, "field 'tvViewDistrict'", TextView.class);
    // Fields ending in 1 bind to ids without that suffix. The string names the Java field for
    // error messages, while the id names the layout view, so the two must be edited together.
    target.tvApplicantName1 = Utils.findRequiredViewAsType(source, R.id.tvApplicantName, "field 'tvApplicantName1'", TextView.class);
    target.tvApplicationnumb1 = Utils.findRequiredViewAsType(source, R.id.tvApplicationnumb, "field 'tvApplicationnumb1'", TextView.class);
    target.tvApplicantFatherName1 = Utils.findRequiredViewAsType(source, R.id.tvApplicantFatherName, "field 'tvApplicantFatherName1'", TextView.class);
    target.tvApplicantMobile1 = Utils.findRequiredViewAsType(source, R.id.tvApplicantMobile, "field 'tvApplicantMobile1'", TextView.class);
    target.tvBhucode1 = Utils.findRequiredViewAsType(source, R.id.tvBhucode, "field 'tvBhucode1'", TextView.class);
    target.tvCourtName1 = Utils.findRequiredViewAsType(source, R.id.tvCourtName, "field 'tvCourtName1'", TextView.class);
    target.tvCyberCaseid1 = Utils.findRequiredViewAsType(source, R.id.tvCyberCaseid, "field 'tvCyberCaseid1'", TextView.class);
    target.tvCyberTehsilDarName1 = Utils.findRequiredViewAsType(source, R.id.tvCyberTehsilDarName, "field 'tvCyberTehsilDarName1'", TextView.class);
    target.tvCyberTehsilName = Utils.findRequiredViewAsType(source, R.id.tvCyberTehsilName, "field 'tvCyberTehsilName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvVillagename = Utils.findRequiredViewAsType(source, R.id.tvVillagename, "field 'tvVillagename'", TextView.class);
    target.tvEstihartoDate = Utils.findRequiredViewAsType(source, R.id.tvEstihartoDate, "field 'tvEstihartoDate'", TextView.class);
    // These four text inputs are only looked up here; reading or validating their contents is left
    // to the activity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etRelation = Utils.findRequiredViewAsType(source, R.id.etRelation, "field 'etRelation'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Bound like any other view; its visibility is left entirely to the activity.
    target.lnr_type2 = Utils.findRequiredViewAsType(source, R.id.lnr_type2, "field 'lnr_type2'", LinearLayout.class);
    target.btnfullDetails = Utils.findRequiredViewAsType(source, R.id.btnfullDetails, "field 'btnfullDetails'", Button.class);
  }

  @Override
  public void unbind() {
    AddCyberCaseDetailActivity target = this.target;
    // A second call fails here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes any repeat call stop at the guard above.
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on. Any use of these fields after this point sees null.
    target.btnUpload = null;
    target.radioB1 = null;
    target.radioB2 = null;
    target.tvPrativedanApplicationNo = null;
    target.tvChoosefile = null;
    target.tvViewDate = null;
    target.tvViewNagar = null;
    target.tvViewMobileNo = null;
    target.tvViewHalka = null;
    target.tvViewSector = null;
    target.tvViewTahsheel = null;
    target.tvViewDistrict = null;
    target.tvApplicantName1 = null;
    target.tvApplicationnumb1 = null;
    target.tvApplicantFatherName1 = null;
    target.tvApplicantMobile1 = null;
    target.tvBhucode1 = null;
    target.tvCourtName1 = null;
    target.tvCyberCaseid1 = null;
    target.tvCyberTehsilDarName1 = null;
    target.tvCyberTehsilName = null;
    target.tvSubject = null;
    target.tvVillagename = null;
    target.tvEstihartoDate = null;
    target.etName = null;
    target.etRelation = null;
    target.etAddress = null;
    target.etRemark = null;
    target.lnr_type2 = null;
    target.btnfullDetails = null;
  }
}
