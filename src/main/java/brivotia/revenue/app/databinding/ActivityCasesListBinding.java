/*
 * Holds typed references to the six views of the activity_cases_list layout and offers static
 * factories that either inflate that layout or attach to a view tree already built from it. The
 * overloads without a component use DataBindingUtil's default component and forward to deprecated
 * overloads. Those pass the layout id to the ViewDataBinding helpers. A subclass supplies the
 * views to the protected constructor, and the fields are not reassigned after that.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;

public abstract class ActivityCasesListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout header;

    /**
     * As a RecyclerView, listviewCases shows nothing until it is given an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView listviewCases;

    @NonNull
    public final TextView noData;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtAppVersion;

    /**
     * userSearch is the AndroidX SearchView rather than android.widget.SearchView, so any
     * listeners set on it must use the androidx.appcompat types.
     */
    @NonNull
    public final SearchView userSearch;

    /**
     * Views are assigned in parameter order. noData and txtAppVersion are both TextView, so
     * swapping them would compile but wire the wrong fields.
     */
    protected ActivityCasesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout header, RecyclerView listviewCases, TextView noData, View separator,
            TextView txtAppVersion, SearchView userSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.listviewCases = listviewCases;
        this.noData = noData;
        this.separator = separator;
        this.txtAppVersion = txtAppVersion;
        this.userSearch = userSearch;
    }

    @NonNull
    public static ActivityCasesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the inflated tree is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCasesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCasesListBinding>inflateInternal(inflater, R.layout.activity_cases_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCasesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCasesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityCasesListBinding>inflateInternal(inflater, R.layout.activity_cases_list, null, false, component);
    }

    public static ActivityCasesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCasesListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind checks the view's layout tag against R.layout.activity_cases_list before
        // it builds the binding.
        return (ActivityCasesListBinding)bind(component, view, R.layout.activity_cases_list);
    }
}
