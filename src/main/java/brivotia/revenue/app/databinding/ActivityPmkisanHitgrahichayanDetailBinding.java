/*
 * Exposes nine views of the layout activity_pmkisan_hitgrahichayan_detail as final fields. Among
 * them are a RecyclerView, a ViewPager, a FrameLayout container, the layoutBottom row, and a
 * button with an image beside it. Static inflate overloads build a new view tree for the layout,
 * and bind overloads wrap a tree that already exists. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to the form that takes one. Every path
 * then reaches a ViewDataBinding helper keyed on the layout id. The helper returns a subclass
 * whose constructor supplies all nine views.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityPmkisanHitgrahichayanDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAllKhasra;
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final ImageView imgAllKhasra;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final FrameLayout layoutFragmentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final LinearLayout registrationLL;
    @NonNull
    public final TextView tvScreenName;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * The parameter order is fixed and differs from the layout's own order: buttonAllKhasra comes
     * first and viewPager last. A subclass must pass the views in exactly this order, since
     * swapping two views of the same type would still compile but point the fields at the wrong
     * views. Each field is final and is assigned only in this constructor.
     */
    protected ActivityPmkisanHitgrahichayanDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonAllKhasra, LinearLayout cardContainer,
        ImageView imgAllKhasra, LinearLayout layoutBottom, FrameLayout layoutFragmentContainer,
        androidx.recyclerview.widget.RecyclerView recyclerView, LinearLayout registrationLL,
        TextView tvScreenName, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAllKhasra = buttonAllKhasra;
        this.cardContainer = cardContainer;
        this.imgAllKhasra = imgAllKhasra;
        this.layoutBottom = layoutBottom;
        this.layoutFragmentContainer = layoutFragmentContainer;
        this.recyclerView = recyclerView;
        this.registrationLL = registrationLL;
        this.tvScreenName = tvScreenName;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityPmkisanHitgrahichayanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil may be null when none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanHitgrahichayanDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; a null root means no parent
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPmkisanHitgrahichayanDetailBinding>inflateInternal(inflater, R.layout.activity_pmkisan_hitgrahichayan_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPmkisanHitgrahichayanDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The parentless form: it forwards with the default component and ends with no root and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPmkisanHitgrahichayanDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is returned detached, so the caller must add it to a parent or set it as
        // content.
        return ViewDataBinding.<ActivityPmkisanHitgrahichayanDetailBinding>inflateInternal(inflater, R.layout.activity_pmkisan_hitgrahichayan_detail, null, false, component);
    }
    public static ActivityPmkisanHitgrahichayanDetailBinding bind(@NonNull View view) {
        // Wraps an already inflated view that must come from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPmkisanHitgrahichayanDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited bind finds the binding for this view and layout id, and the cast assumes
        // the result is this class.
        return (ActivityPmkisanHitgrahichayanDetailBinding)bind(component, view, R.layout.activity_pmkisan_hitgrahichayan_detail);
    }
}
