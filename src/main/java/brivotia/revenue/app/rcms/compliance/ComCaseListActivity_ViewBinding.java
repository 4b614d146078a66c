/*
 * Connects ComCaseListActivity's cyberCaseList and txt_noData fields to views looked up by id.
 * Building the binding fills both fields, and unbind clears them and may be called only once.
 */
package brivotia.revenue.app.rcms.compliance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class ComCaseListActivity_ViewBinding implements Unbinder {
  private ComCaseListActivity target;

  @UiThread
  public ComCaseListActivity_ViewBinding(ComCaseListActivity target) {
    // The window's decor view is the root used for the lookups, so setContentView must already
    // have run when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComCaseListActivity_ViewBinding(ComCaseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout without these views fails at bind time.
    target.cyberCaseList = Utils.findRequiredViewAsType(source, R.id.cyberCaseList, "field 'cyberCaseList'", RecyclerView.class);
    target.txt_noData = Utils.findRequiredViewAsType(source, R.id.txt_noData, "field 'txt_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComCaseListActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyberCaseList = null;
    target.txt_noData = null;
  }
}
