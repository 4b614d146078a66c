/*
 * Gives typed access to the views of the dashboard layout, activity_pmkisan_new_dashboard. These
 * are two CardViews, a registration LinearLayout, a screen-name TextView and ten TextViews whose
 * names end in No, apart from tvTotalXMLSent. All fourteen views are final fields assigned in one
 * constructor that a subclass calls after locating them in the inflated tree. Static inflate
 * overloads build a new tree for the layout, and bind overloads wrap a tree that already exists.
 * Each overload without a component argument substitutes DataBindingUtil's default component, and
 * all paths then go through ViewDataBinding keyed on the layout id. The class writes no text
 * itself, so other code must fill the TextViews.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityPmkisanNewDashboardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardProfileUpdate;
    @NonNull
    public final CardView cardTotalLandOwners;
    @NonNull
    public final LinearLayout registrationLL;
    @NonNull
    public final TextView tvFamilyCreationEligibleNo;
    @NonNull
    public final TextView tvFamilyCreationIneligibleNo;
    @NonNull
    public final TextView tvFamilyCreationNo;
    @NonNull
    public final TextView tvPMKisanIDGeneratedNo;
    @NonNull
    public final TextView tvPendingForSamagraVerificationNo;
    @NonNull
    public final TextView tvProfileUpdateNo;
    @NonNull
    public final TextView tvSamagraNotMappedNo;
    @NonNull
    public final TextView tvSamagraVerifiedNo;
    @NonNull
    public final TextView tvScreenName;
    @NonNull
    public final TextView tvTotalLandOwnersNo;
    @NonNull
    public final TextView tvTotalXMLSent;
    /**
     * The fourteen views must be passed in exactly this order. Eleven of them are TextViews, so
     * swapping two would still compile but would point fields such as tvSamagraVerifiedNo and
     * tvSamagraNotMappedNo at each other's views. Every field is final and assigned only in this
     * constructor, so a binding keeps the same views for its whole life.
     */
    protected ActivityPmkisanNewDashboardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardProfileUpdate, CardView cardTotalLandOwners,
        LinearLayout registrationLL, TextView tvFamilyCreationEligibleNo,
        TextView tvFamilyCreationIneligibleNo, TextView tvFamilyCreationNo,
        TextView tvPMKisanIDGeneratedNo, TextView tvPendingForSamagraVerificationNo,
        TextView tvProfileUpdateNo, TextView tvSamagraNotMappedNo, TextView tvSamagraVerifiedNo,
        TextView tvScreenName, TextView tvTotalLandOwnersNo, TextView tvTotalXMLSent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardProfileUpdate = cardProfileUpdate;
        this.cardTotalLandOwners = cardTotalLandOwners;
        this.registrationLL = registrationLL;
        this.tvFamilyCreationEligibleNo = tvFamilyCreationEligibleNo;
        this.tvFamilyCreationIneligibleNo = tvFamilyCreationIneligibleNo;
        this.tvFamilyCreationNo = tvFamilyCreationNo;
        this.tvPMKisanIDGeneratedNo = tvPMKisanIDGeneratedNo;
        this.tvPendingForSamagraVerificationNo = tvPendingForSamagraVerificationNo;
        this.tvProfileUpdateNo = tvProfileUpdateNo;
        this.tvSamagraNotMappedNo = tvSamagraNotMappedNo;
        this.tvSamagraVerifiedNo = tvSamagraVerifiedNo;
        this.tvScreenName = tvScreenName;
        this.tvTotalLandOwnersNo = tvTotalLandOwnersNo;
        this.tvTotalXMLSent = tvTotalXMLSent;
    }
    @NonNull
    public static ActivityPmkisanNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; a null root means no
        // parent supplies layout parameters.
        return ViewDataBinding.<ActivityPmkisanNewDashboardBinding>inflateInternal(inflater, R.layout.activity_pmkisan_new_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPmkisanNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: it forwards with the default component, and the overload below
        // inflates with no root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag return a detached tree that the caller must add to a parent
        // or set as activity content.
        return ViewDataBinding.<ActivityPmkisanNewDashboardBinding>inflateInternal(inflater, R.layout.activity_pmkisan_new_dashboard, null, false, component);
    }
    public static ActivityPmkisanNewDashboardBinding bind(@NonNull View view) {
        // Wraps an existing view tree, which must be this dashboard layout for the lookup to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPmkisanNewDashboardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited bind finds the binding for this view and layout id, and the cast assumes
        // the result is this class.
        return (ActivityPmkisanNewDashboardBinding)bind(component, view, R.layout.activity_pmkisan_new_dashboard);
    }
}
