/*
 * Fills the annotated scale label of ArcGisMapViewActivity from a given view or from the
 * activity's decor view, and clears it again on unbind.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class ArcGisMapViewActivity_ViewBinding implements Unbinder {
    private ArcGisMapViewActivity target;

    @UiThread
    public ArcGisMapViewActivity_ViewBinding(ArcGisMapViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArcGisMapViewActivity_ViewBinding(ArcGisMapViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or is not a TextView.
        target.tScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tScale'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArcGisMapViewActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tScale = null;
    }
}
