/*
 * Binds CyberCaseListActivity's RecyclerView and no-data TextView by id, from the window decor
 * view by default or from a given root, and nulls both in unbind(), which throws if called twice.
 * Each lookup throws when the id is absent or the view has another class.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class CyberCaseListActivity_ViewBinding implements Unbinder {
  private CyberCaseListActivity target;

  public CyberCaseListActivity_ViewBinding(CyberCaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CyberCaseListActivity_ViewBinding(CyberCaseListActivity target, View source) {
    this.target = target;

    target.cyberCaseList = Utils.findRequiredViewAsType(source, R.id.cyberCaseList, "field 'cyberCaseList'", RecyclerView.class);
    target.txt_noData = Utils.findRequiredViewAsType(source, R.id.txt_noData, "field 'txt_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    CyberCaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyberCaseList = null;
    target.txt_noData = null;
  }
}
