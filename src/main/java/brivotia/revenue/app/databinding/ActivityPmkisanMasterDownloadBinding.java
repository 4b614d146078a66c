/*
 * Exposes the master download screen's layout, activity_pmkisan_master_download, through three
 * final fields: a RecyclerView list, registrationLL and a LinearLayout holding the headings.
 * inflate builds a new view tree for the layout, and bind wraps one that already exists. Each
 * overload without a component argument uses DataBindingUtil's default component and forwards to
 * the overload that takes one. Those all call a ViewDataBinding helper with the layout id, and the
 * helper returns a subclass that fills the fields.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityPmkisanMasterDownloadBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listMasterDownload;
    @NonNull
    public final LinearLayout registrationLL;
    @NonNull
    public final LinearLayout tvMasterDownloadHeadings;
    /**
     * The views arrive as list, then registrationLL, then headings, and a subclass must pass them
     * in that order; all three fields are set only here.
     */
    protected ActivityPmkisanMasterDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.recyclerview.widget.RecyclerView listMasterDownload,
        LinearLayout registrationLL, LinearLayout tvMasterDownloadHeadings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listMasterDownload = listMasterDownload;
        this.registrationLL = registrationLL;
        this.tvMasterDownloadHeadings = tvMasterDownloadHeadings;
    }
    @NonNull
    public static ActivityPmkisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the tree to root; a null root gives no parent for layout
        // parameters.
        return ViewDataBinding.<ActivityPmkisanMasterDownloadBinding>inflateInternal(inflater, R.layout.activity_pmkisan_master_download, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPmkisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag leave the tree detached for the caller to place.
        return ViewDataBinding.<ActivityPmkisanMasterDownloadBinding>inflateInternal(inflater, R.layout.activity_pmkisan_master_download, null, false, component);
    }
    public static ActivityPmkisanMasterDownloadBinding bind(@NonNull View view) {
        // Wraps an existing tree that must be this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPmkisanMasterDownloadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding found for this view and layout id is this class.
        return (ActivityPmkisanMasterDownloadBinding)bind(component, view, R.layout.activity_pmkisan_master_download);
    }
}
