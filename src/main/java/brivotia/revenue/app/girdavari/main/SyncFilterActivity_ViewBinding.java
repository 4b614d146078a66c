/*
 * Assigns SyncFilterActivity's four Button fields by looking up their ids under a root view,
 * failing with the quoted field name when a required view is missing. The one-argument constructor
 * uses the window's decor view as that root, and unbind sets the fields back to null.
 */
package brivotia.revenue.app.girdavari.main;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class SyncFilterActivity_ViewBinding implements Unbinder {
  private SyncFilterActivity target;

  public SyncFilterActivity_ViewBinding(SyncFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncFilterActivity_ViewBinding(SyncFilterActivity target, View source) {
    this.target = target;

    target.btnSyncCrop = Utils.findRequiredViewAsType(source, R.id.btn_sync_crop, "field 'btnSyncCrop'", Button.class);
    target.btnSyncUploadedData = Utils.findRequiredViewAsType(source, R.id.btn_sync_village, "field 'btnSyncUploadedData'", Button.class);
    target.btnSyncNicWebGis = Utils.findRequiredViewAsType(source, R.id.btn_sync_nic_web_gis, "field 'btnSyncNicWebGis'", Button.class);
    target.btnKhasraAreaSync = Utils.findRequiredViewAsType(source, R.id.btn_khasra_area_sync, "field 'btnKhasraAreaSync'", Button.class);
  }

  @Override
  public void unbind() {
    SyncFilterActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSyncCrop = null;
    target.btnSyncUploadedData = null;
    target.btnSyncNicWebGis = null;
    target.btnKhasraAreaSync = null;
  }
}
