/*
 * Declares the typed view references and the model slot for the first form section of the water
 * body screen. A subclass fills these fields from the mapped views and implements setModel; the
 * static inflate and bind methods build the binding from this section's layout and return it as
 * this base type. The model is read back through getModel and is null until set.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public abstract class ActivityMicensusJalNikayLayoutFirstBinding extends ViewDataBinding {
    @NonNull
    public final TextView edtDistrict;
    @NonNull
    public final TextView edtKramankNumber;
    @NonNull
    public final TextView edtRU;
    @NonNull
    public final TextView edtState;
    @NonNull
    public final TextView edtTahsilCityBlock;
    @NonNull
    public final TextView edtVillageWard;
    @NonNull
    public final LinearLayout layOutfirst;
    @NonNull
    public final LinearLayout llWardLay;
    @NonNull
    public final RadioButton rbUrban;
    @NonNull
    public final RadioButton rbVillage;
    @NonNull
    public final RadioGroup rgYojnaType;
    @NonNull
    public final Spinner spWardNo;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDistrict;
    @NonNull
    public final TextView tvSerialNo;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTehsil;
    @NonNull
    public final TextView tvVillage;
    /**
     * Marked bindable so observers are told of changes under the model's property id; it stays
     * null until setModel runs.
     */
    @Bindable
    protected WaterBodyRequest mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views must be
     * passed in this declaration order, because the subclass fills them by position from its slot
     * array.
     */
    protected ActivityMicensusJalNikayLayoutFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView edtDistrict, TextView edtKramankNumber, TextView edtRU, TextView edtState
        , TextView edtTahsilCityBlock, TextView edtVillageWard, LinearLayout layOutfirst
        , LinearLayout llWardLay, RadioButton rbUrban, RadioButton rbVillage, RadioGroup rgYojnaType
        , Spinner spWardNo, TextView tvAccuracy, TextView tvDate, TextView tvDistrict
        , TextView tvSerialNo, TextView tvState, TextView tvTehsil, TextView tvVillage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtDistrict = edtDistrict;
        this.edtKramankNumber = edtKramankNumber;
        this.edtRU = edtRU;
        this.edtState = edtState;
        this.edtTahsilCityBlock = edtTahsilCityBlock;
        this.edtVillageWard = edtVillageWard;
        this.layOutfirst = layOutfirst;
        this.llWardLay = llWardLay;
        this.rbUrban = rbUrban;
        this.rbVillage = rbVillage;
        this.rgYojnaType = rgYojnaType;
        this.spWardNo = spWardNo;
        this.tvAccuracy = tvAccuracy;
        this.tvDate = tvDate;
        this.tvDistrict = tvDistrict;
        this.tvSerialNo = tvSerialNo;
        this.tvState = tvState;
        this.tvTehsil = tvTehsil;
        this.tvVillage = tvVillage;
    }

    /**
     * Each subclass stores the model, marks it dirty and schedules a rebind; a null model is
     * accepted.
     */
    public abstract void setModel(@Nullable WaterBodyRequest Model);

    @Nullable
    public WaterBodyRequest getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMicensusJalNikayLayoutFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicensusJalNikayLayoutFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMicensusJalNikayLayoutFirstBinding>inflateInternal(inflater, brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_first, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMicensusJalNikayLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicensusJalNikayLayoutFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMicensusJalNikayLayoutFirstBinding>inflateInternal(inflater, brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_first, null, false, component);
    }
    @NonNull
    public static ActivityMicensusJalNikayLayoutFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicensusJalNikayLayoutFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (ActivityMicensusJalNikayLayoutFirstBinding)bind(component, view, brivotia.revenue.app.R.layout.activity_micensus_jal_nikay_layout_first);
    }
}
