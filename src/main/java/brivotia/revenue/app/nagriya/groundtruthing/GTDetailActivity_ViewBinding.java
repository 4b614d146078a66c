/*
 * Binds nine views of the ground-truthing detail screen into fields of GTDetailActivity and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor accepts any root view and fills the three radio groups, four remark
 * fields, the submit button and the scale label. unbind nulls those same fields and may succeed
 * only once per binding object.
 */
package brivotia.revenue.app.nagriya.groundtruthing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class GTDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private GTDetailActivity target;

  public GTDetailActivity_ViewBinding(GTDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GTDetailActivity_ViewBinding(GTDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's required-view lookup fails if an id is absent or its view has another class,
    // and the quoted field name appears in the message.
    target.rg_perimeter = Utils.findRequiredViewAsType(source, R.id.rg_perimeter, "field 'rg_perimeter'", RadioGroup.class);
    target.rg_area = Utils.findRequiredViewAsType(source, R.id.rg_area, "field 'rg_area'", RadioGroup.class);
    target.rg_shape = Utils.findRequiredViewAsType(source, R.id.rg_shape, "field 'rg_shape'", RadioGroup.class);
    target.edt_shape_remark = Utils.findRequiredViewAsType(source, R.id.edt_shape_remark, "field 'edt_shape_remark'", EditText.class);
    target.edt_perimeter_remark = Utils.findRequiredViewAsType(source, R.id.edt_perimeter_remark, "field 'edt_perimeter_remark'", EditText.class);
    target.edt_area_remark = Utils.findRequiredViewAsType(source, R.id.edt_area_remark, "field 'edt_area_remark'", EditText.class);
    target.edt_other_remark = Utils.findRequiredViewAsType(source, R.id.edt_other_remark, "field 'edt_other_remark'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The field name differs from its id: tScale is filled from tv_scale.
    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
  }

  @Override
  public void unbind() {
    GTDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_perimeter = null;
    target.rg_area = null;
    target.rg_shape = null;
    target.edt_shape_remark = null;
    target.edt_perimeter_remark = null;
    target.edt_area_remark = null;
    target.edt_other_remark = null;
    target.btn_submit = null;
    target.tScale = null;
  }
}
