/*
 * Binds the activity's tScale field to the tv_scale view found under a root view, which is the
 * window's decor view when none is given, and clears it in unbind.
 */
package brivotia.revenue.app.nagriya.activity;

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
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tScale = null;
  }
}
