/*
 * Exposes the views of the village list screen's layout as final fields and gives static ways to
 * create or attach a binding for that layout. Each inflate overload and bind overload either
 * supplies the default binding component or takes one from the caller. All of them end in a
 * ViewDataBinding helper keyed on the layout id activity_pmkisan_all_village_list. That helper
 * returns a subclass that fills these fields.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityPmkisanAllVillageListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final RelativeLayout registrationLL;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtCropArea;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView villageList;
    /**
     * The subclass passes each view already looked up in the inflated tree, in this parameter
     * order; the fields are set once here and never reassigned.
     */
    protected ActivityPmkisanAllVillageListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutBottom, LinearLayout linearLayout1,
        RelativeLayout registrationLL, TextView tvTitle, TextView txtCropArea,
        androidx.recyclerview.widget.RecyclerView villageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.linearLayout1 = linearLayout1;
        this.registrationLL = registrationLL;
        this.tvTitle = tvTitle;
        this.txtCropArea = txtCropArea;
        this.villageList = villageList;
    }
    @NonNull
    public static ActivityPmkisanAllVillageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanAllVillageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
        // true; root may be null, in which case layout parameters come from no parent.
        return ViewDataBinding.<ActivityPmkisanAllVillageListBinding>inflateInternal(inflater, R.layout.activity_pmkisan_all_village_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPmkisanAllVillageListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: it delegates with the default component, and the overload below
        // inflates with no root and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanAllVillageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the new view tree is returned detached, and the caller must
        // add it to a parent itself.
        return ViewDataBinding.<ActivityPmkisanAllVillageListBinding>inflateInternal(inflater, R.layout.activity_pmkisan_all_village_list, null, false, component);
    }
    public static ActivityPmkisanAllVillageListBinding bind(@NonNull View view) {
        // For a view tree inflated elsewhere; the view must come from this layout for the lookup
        // below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPmkisanAllVillageListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited bind looks up the binding for this view and layout id, and the cast
        // assumes the result is this class.
        return (ActivityPmkisanAllVillageListBinding)bind(component, view, R.layout.activity_pmkisan_all_village_list);
    }
}
