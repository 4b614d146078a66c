/*
 * Binds the list screen's RecyclerView and its radio controls into PrativedanListActivity fields
 * by resource id, and clears them in unbind. No listeners are wired, so unbinding only nulls
 * fields.
 */
package brivotia.revenue.app.rcms.prativedan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class PrativedanListActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound flag: the constructor sets it, and unbind resets it to null.
     */
    private PrativedanListActivity target;

    public PrativedanListActivity_ViewBinding(PrativedanListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PrativedanListActivity_ViewBinding(PrativedanListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is not of
        // the given class.
        target.rvPrativedanList = Utils.findRequiredViewAsType(source, R.id.rvPrativedanList, "field 'rvPrativedanList'", RecyclerView.class);
        target.rgPrakaran = Utils.findRequiredViewAsType(source, R.id.rgPrakaran, "field 'rgPrakaran'", RadioGroup.class);
        target.rbPending = Utils.findRequiredViewAsType(source, R.id.rbPending, "field 'rbPending'", RadioButton.class);
        target.rbUploaded = Utils.findRequiredViewAsType(source, R.id.rbUploaded, "field 'rbUploaded'", RadioButton.class);
    }

    public void unbind() {
        PrativedanListActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvPrativedanList = null;
            target.rgPrakaran = null;
            target.rbPending = null;
            target.rbUploaded = null;
        }
    }
}
