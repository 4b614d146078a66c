/*
 * Exposes three views of the layout activity_pmkisan_hit_grahi: a RecyclerView list and two
 * LinearLayouts, one of them a headings row. Static inflate overloads create the view tree, and
 * bind overloads wrap a tree that already exists. Every path calls a ViewDataBinding helper with
 * that layout id. Only the two-argument bind overload and the overloads without a component
 * argument fill in the default binding component from DataBindingUtil.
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

public abstract class ActivityPmkisanHitGrahiBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listHitgrahiChayan;
    @NonNull
    public final LinearLayout registrationLL;
    @NonNull
    public final LinearLayout tvHitgrahiChayanHeadings;
    /**
     * The views arrive in a fixed order, list then registrationLL then headings, and a subclass
     * must match it; the fields are final and set only here.
     */
    protected ActivityPmkisanHitGrahiBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.recyclerview.widget.RecyclerView listHitgrahiChayan,
        LinearLayout registrationLL, LinearLayout tvHitgrahiChayanHeadings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHitgrahiChayan = listHitgrahiChayan;
        this.registrationLL = registrationLL;
        this.tvHitgrahiChayanHeadings = tvHitgrahiChayanHeadings;
    }
    @NonNull
    public static ActivityPmkisanHitGrahiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, keeping root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanHitGrahiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when false, root at most
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPmkisanHitGrahiBinding>inflateInternal(inflater, R.layout.activity_pmkisan_hit_grahi, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPmkisanHitGrahiBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component; the overload below then uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanHitGrahiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag return a detached tree that the caller must add to a
        // parent.
        return ViewDataBinding.<ActivityPmkisanHitGrahiBinding>inflateInternal(inflater, R.layout.activity_pmkisan_hit_grahi, null, false, component);
    }
    public static ActivityPmkisanHitGrahiBinding bind(@NonNull View view) {
        // Wraps an existing tree that must come from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPmkisanHitGrahiBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding found for this view and layout id is this class.
        return (ActivityPmkisanHitGrahiBinding)bind(component, view, R.layout.activity_pmkisan_hit_grahi);
    }
}
