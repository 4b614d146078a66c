/*
 * Binds the ground-truthing detail screen's views to fields of a GTDetailActivity and clears them
 * again. The constructor finds each view by id under a root view and stores it in the matching
 * field. unbind nulls the same fields and may run only once per binding object.
 */
package brivotia.revenue.app.nagarettar.groundtruthing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class GTDetailActivity_ViewBinding implements Unbinder {
    private GTDetailActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout, which must already be set.
     */
    public GTDetailActivity_ViewBinding(GTDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GTDetailActivity_ViewBinding(GTDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so the layout must keep every one of these ids.
        target.rg_perimeter = Utils.findRequiredViewAsType(source, R.id.rg_perimeter, "field 'rg_perimeter'", RadioGroup.class);
        target.rg_area = Utils.findRequiredViewAsType(source, R.id.rg_area, "field 'rg_area'", RadioGroup.class);
        target.rg_shape = Utils.findRequiredViewAsType(source, R.id.rg_shape, "field 'rg_shape'", RadioGroup.class);
        target.edt_shape_remark = Utils.findRequiredViewAsType(source, R.id.edt_shape_remark, "field 'edt_shape_remark'", EditText.class);
        target.edt_perimeter_remark = Utils.findRequiredViewAsType(source, R.id.edt_perimeter_remark, "field 'edt_perimeter_remark'", EditText.class);
        target.edt_area_remark = Utils.findRequiredViewAsType(source, R.id.edt_area_remark, "field 'edt_area_remark'", EditText.class);
        target.edt_other_remark = Utils.findRequiredViewAsType(source, R.id.edt_other_remark, "field 'edt_other_remark'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        // The field name differs from the id here: tScale is filled from tv_scale.
        target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    }

    @Override
    public void unbind() {
        GTDetailActivity target = this.target;
        // Dropping the target reference first makes a second unbind call throw instead of
        // repeating the clearing.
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
