/*
 * Holds typed references to the views of the activity_cmkky_search layout, plus two bindable
 * variables: a CMkisanUpdatelocation model and a SearchCKKYViewModel. The static inflate and bind
 * overloads create or attach the binding through DataBindingUtil's default component. A concrete
 * subclass supplies the views to the protected constructor. Callers store the variables through
 * the abstract setters, which that subclass implements, and read them back through getters that
 * return the stored fields directly.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation;
import brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel;

public abstract class ActivityCmkkySearchBinding extends ViewDataBinding {
    /**
     * aadhar, pmkisan and samagra are RadioButtons and rgGrop is a RadioGroup. This type only
     * holds them; which buttons belong to the group is set by the layout.
     */
    @NonNull
    public final RadioButton aadhar;

    /**
     * btnYes and btnNo are RadioButtons, whereas btnUpdate and ivSearch are plain Buttons.
     */
    @NonNull
    public final RadioButton btnNo;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final RadioButton btnYes;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final CardView cardMapping;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final Button ivSearch;

    @NonNull
    public final LinearLayout layOurVisible;

    /**
     * As a RecyclerView, listviewVillage shows nothing until it is given an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView listviewVillage;

    @NonNull
    public final LinearLayout lnrSpinner;

    @NonNull
    public final RadioButton pmkisan;

    @NonNull
    public final LinearLayout registrationLL;

    @NonNull
    public final RadioGroup rgGrop;

    @NonNull
    public final RelativeLayout rlSearchKhasrabar;

    @NonNull
    public final RadioButton samagra;

    @NonNull
    public final TextView txtDistrict;

    @NonNull
    public final TextView txtHalka;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtTehsil;

    @NonNull
    public final TextView txtUserInfo;

    @NonNull
    public final TextView txtVerificationBy;

    @NonNull
    public final TextView txtVerificationOn;

    @NonNull
    public final TextView txtVerificationStatus;

    @NonNull
    public final TextView txtVillage;

    /**
     * As a Spinner, villageSpinner lists no entries until it is given an adapter.
     */
    @NonNull
    public final Spinner villageSpinner;

    @Bindable
    protected CMkisanUpdatelocation mModel;

    /**
     * Backing field for the viewmodel variable. Like mModel, it is only assigned through the
     * subclass's setter and is null before that.
     */
    @Bindable
    protected SearchCKKYViewModel mViewmodel;

    /**
     * The twenty-six views arrive in field order. Several share a type, such as the five
     * RadioButtons and the nine TextViews, so a swapped argument would still compile but would
     * wire the wrong field.
     */
    protected ActivityCmkkySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton aadhar, RadioButton btnNo, Button btnUpdate, RadioButton btnYes,
            LinearLayout card, CardView cardMapping, EditText edtSearch, Button ivSearch,
            LinearLayout layOurVisible, RecyclerView listviewVillage, LinearLayout lnrSpinner,
            RadioButton pmkisan, LinearLayout registrationLL, RadioGroup rgGrop,
            RelativeLayout rlSearchKhasrabar, RadioButton samagra, TextView txtDistrict,
            TextView txtHalka, TextView txtName, TextView txtTehsil, TextView txtUserInfo,
            TextView txtVerificationBy, TextView txtVerificationOn, TextView txtVerificationStatus,
            TextView txtVillage, Spinner villageSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aadhar = aadhar;
        this.btnNo = btnNo;
        this.btnUpdate = btnUpdate;
        this.btnYes = btnYes;
        this.card = card;
        this.cardMapping = cardMapping;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.layOurVisible = layOurVisible;
        this.listviewVillage = listviewVillage;
        this.lnrSpinner = lnrSpinner;
        this.pmkisan = pmkisan;
        this.registrationLL = registrationLL;
        this.rgGrop = rgGrop;
        this.rlSearchKhasrabar = rlSearchKhasrabar;
        this.samagra = samagra;
        this.txtDistrict = txtDistrict;
        this.txtHalka = txtHalka;
        this.txtName = txtName;
        this.txtTehsil = txtTehsil;
        this.txtUserInfo = txtUserInfo;
        this.txtVerificationBy = txtVerificationBy;
        this.txtVerificationOn = txtVerificationOn;
        this.txtVerificationStatus = txtVerificationStatus;
        this.txtVillage = txtVillage;
        this.villageSpinner = villageSpinner;
    }

    /**
     * Abstract, so the concrete subclass decides how the value is stored and what is refreshed.
     * The parameter accepts null.
     */
    public abstract void setModel(@Nullable CMkisanUpdatelocation model);

    @Nullable
    public CMkisanUpdatelocation getModel() {
        return mModel;
    }

    /**
     * Abstract like setModel; the subclass stores the view model and handles any refresh.
     */
    public abstract void setViewmodel(@Nullable SearchCKKYViewModel viewmodel);

    @Nullable
    public SearchCKKYViewModel getViewmodel() {
        // Returns mViewmodel as stored, or null if none has been assigned.
        return mViewmodel;
    }

    @NonNull
    public static ActivityCmkkySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot chooses whether the inflated tree
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCmkkySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_cmkky_search and returns the binding created
        // for it.
        return ViewDataBinding.<ActivityCmkkySearchBinding>inflateInternal(inflater, R.layout.activity_cmkky_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCmkkySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCmkkySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return ViewDataBinding.<ActivityCmkkySearchBinding>inflateInternal(inflater, R.layout.activity_cmkky_search, null, false, component);
    }

    public static ActivityCmkkySearchBinding bind(@NonNull View view) {
        // Attaches to a view tree already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCmkkySearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind finds the binding for this layout id from the view's layout tag; the cast
        // narrows it to this abstract type.
        return (ActivityCmkkySearchBinding)bind(component, view, R.layout.activity_cmkky_search);
    }
}
