/*
 * Fills the activity's tScale field from the tv_scale view inside a given root, the activity
 * window's decor view by default, and fails if that view is missing or is not a TextView; unbind
 * clears the field and the target.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class SoiDataVerificationDetail_ViewBinding implements Unbinder {
  private SoiDataVerificationDetail target;

  public SoiDataVerificationDetail_ViewBinding(SoiDataVerificationDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoiDataVerificationDetail_ViewBinding(SoiDataVerificationDetail target, View source) {
    this.target = target;

    target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
  }

  @Override
  public void unbind() {
    SoiDataVerificationDetail target = this.target;
    // A second unbind throws, since the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tScale = null;
  }
}
