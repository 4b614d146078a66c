/*
 * Holds typed references to the views of the activity_add_prarup_gdetails layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each inflate overload without a component argument fetches DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload hands the layout id to
 * ViewDataBinding.inflateInternal, and bind works the same way through ViewDataBinding.bind. A
 * concrete subclass finds every view and passes it to the protected constructor, and the public
 * final fields are not reassigned after that.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityAddPrarupGdetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtArea;

    @NonNull
    public final EditText edtBlock;

    @NonNull
    public final EditText edtEast;

    @NonNull
    public final EditText edtEastLW;

    @NonNull
    public final EditText edtEastLW1;

    @NonNull
    public final EditText edtNorth;

    @NonNull
    public final EditText edtNorthLW;

    @NonNull
    public final EditText edtPlot;

    @NonNull
    public final EditText edtSouth;

    @NonNull
    public final EditText edtSouthLW;

    @NonNull
    public final EditText edtWest;

    @NonNull
    public final EditText edtWestLW;

    /**
     * header, lnrView, scroll and separator are containers and a plain View; this type only stores
     * them.
     */
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout lnrView;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtApplicationNo;

    @NonNull
    public final TextView txtFatherName;

    @NonNull
    public final TextView txtFullDetail;

    @NonNull
    public final TextView txtMobileNo;

    @NonNull
    public final TextView txtSamagraId;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtUpload;

    @NonNull
    public final TextView txtUser;

    /**
     * _localFieldCount tells the base class how many observable fields it must track. The view
     * parameters follow the field order, and many share a type, such as edtArea and edtBlock as
     * EditText. Passing two of them in swapped order would still compile but would wire the wrong
     * fields.
     */
    protected ActivityAddPrarupGdetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtArea, EditText edtBlock, EditText edtEast,
            EditText edtEastLW, EditText edtEastLW1, EditText edtNorth, EditText edtNorthLW,
            EditText edtPlot, EditText edtSouth, EditText edtSouthLW, EditText edtWest,
            EditText edtWestLW, LinearLayout header, LinearLayout lnrView, ScrollView scroll,
            View separator, TextView txtApplicationNo, TextView txtFatherName,
            TextView txtFullDetail, TextView txtMobileNo, TextView txtSamagraId, TextView txtTitle,
            TextView txtUpload, TextView txtUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtArea = edtArea;
        this.edtBlock = edtBlock;
        this.edtEast = edtEast;
        this.edtEastLW = edtEastLW;
        this.edtEastLW1 = edtEastLW1;
        this.edtNorth = edtNorth;
        this.edtNorthLW = edtNorthLW;
        this.edtPlot = edtPlot;
        this.edtSouth = edtSouth;
        this.edtSouthLW = edtSouthLW;
        this.edtWest = edtWest;
        this.edtWestLW = edtWestLW;
        this.header = header;
        this.lnrView = lnrView;
        this.scroll = scroll;
        this.separator = separator;
        this.txtApplicationNo = txtApplicationNo;
        this.txtFatherName = txtFatherName;
        this.txtFullDetail = txtFullDetail;
        this.txtMobileNo = txtMobileNo;
        this.txtSamagraId = txtSamagraId;
        this.txtTitle = txtTitle;
        this.txtUpload = txtUpload;
        this.txtUser = txtUser;
    }

    @NonNull
    public static ActivityAddPrarupGdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddPrarupGdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_add_prarup_gdetails and returns the binding
        // created for it, cast to this abstract type.
        return ViewDataBinding.<ActivityAddPrarupGdetailsBinding>inflateInternal(inflater, R.layout.activity_add_prarup_gdetails, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddPrarupGdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddPrarupGdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false inflates without a parent, so the root view gets no parent layout
        // parameters and stays detached.
        return ViewDataBinding.<ActivityAddPrarupGdetailsBinding>inflateInternal(inflater, R.layout.activity_add_prarup_gdetails, null, false, component);
    }

    public static ActivityAddPrarupGdetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddPrarupGdetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind checks the view's layout tag against this layout id and builds the
        // matching binding; the cast narrows it to this type.
        return (ActivityAddPrarupGdetailsBinding)bind(component, view, R.layout.activity_add_prarup_gdetails);
    }
}
