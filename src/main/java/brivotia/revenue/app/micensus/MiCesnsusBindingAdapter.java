/*
 * Static data binding adapters that layout attributes call to fill census form views. One formats
 * a number to three digits, and six show one key field from the first item of a water body
 * identification key list. The rest set spinner positions from stored values. Most spinner
 * adapters turn a 1-based value into a 0-based position, while the basin adapter looks the value
 * up among the spinner's BasinCode items through retrieveAllItems.
 */
package brivotia.revenue.app.micensus;

import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem;

public class MiCesnsusBindingAdapter {

    // Pads the number with leading zeros to three digits
    @BindingAdapter("bindCurrency")
    public static void wbbindCurrency(TextView textView, int value) {
        // Examples: 7 becomes "007" and 42 becomes "042", while 123 and 1234 are shown unchanged.
        if (value < 10) {
            textView.setText("00" +value);
        } else if (value < 100) {
            textView.setText("0"+value);
        } else {
            textView.setText(""+value);
        }


    }

    @BindingAdapter({"setText"})
    public static void setTextData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        // Only the first list item is read; a null or empty list leaves the view's current text as
        // it is.
        if (dataRU != null && !dataRU.isEmpty()) {
            view.setText(dataRU.get(0).getRU());
        }
    }
    @BindingAdapter({"setTextState"})
    public static void setTextStateData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        if (dataRU != null && !dataRU.isEmpty()) {
            // Concatenating with "" passes setText a String, whatever type the getter returns.
            view.setText(""+dataRU.get(0).getStateCode());
        }
    }

    @BindingAdapter({"setTextDistrict"})
    public static void setTextDistrictData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        if (dataRU != null && !dataRU.isEmpty()) {
            view.setText(dataRU.get(0).getDistrictCodeLGD());
        }
    }
    @BindingAdapter({"setTextTahsil"})
    public static void setTextTahsilData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        if (dataRU != null && !dataRU.isEmpty()) {
            view.setText(dataRU.get(0).getTehsilCodeLGD());
        }
    }


    @BindingAdapter({"setTextVillageWard"})
    public static void setTextVillageWardData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        if (dataRU != null && !dataRU.isEmpty()) {
            view.setText(dataRU.get(0).getVillageCodeLGD());
        }
    }

    @BindingAdapter({"setTextSerialNumber"})
    public static void setTextSerialNumberData(
            TextView view, List<WaterbodyuniqueidentificationkeylistItem> dataRU) {

        if (dataRU != null && !dataRU.isEmpty()) {
            // Same String conversion as the state code.
            view.setText(""+dataRU.get(0).getSerialNumber());

        }
    }





    @BindingAdapter({"selectedValue"})
    public static void bindSpinnerData(Spinner view, int newSelectedValue) {

        // Stored values start at 1 and positions at 0, so value 3 selects position 2; the true
        // argument asks the spinner to animate the change.
        view.setSelection(newSelectedValue - 1,true);


    }
    @BindingAdapter({"basin"})
    public static void bindSpinnerDatabasin(Spinner view, int newSelectedValue) {

        // The loop does not stop at a match, so the last item with that id is the one selected; if
        // nothing matches, the selection stays as it was.
        List<BasinCode> items = retrieveAllItems(view);
        for (int i = 0; i<items.size(); i++) {
            if (items.get(i).getmBasinCodeId() == newSelectedValue) {
                view.setSelection(i,true);
            }
        }
    }




    /**
     * Casts every adapter item to BasinCode. A single item of another type makes it return an
     * empty list, so the basin adapter then selects nothing.
     */
    public static List<BasinCode> retrieveAllItems(Spinner theSpinner) {


        final Adapter adapter = theSpinner.getAdapter();

        int count = adapter.getCount();

        final List<BasinCode> spinnerItems =
                new ArrayList<BasinCode>(count);


        for (int i = 0; i < count; i++) {
            try {
                spinnerItems.add((BasinCode) adapter.getItem(i));
            } catch (ClassCastException cce) {
                cce.printStackTrace();
                return new ArrayList<>();
            }
        }


        return spinnerItems;
    }

    @BindingAdapter({"wbArea"})
    public static void bindSpinnerDataArea(Spinner view, int newSelectedValue) {

        view.setSelection(newSelectedValue - 1,true);


    }
    @BindingAdapter({"wbOwner"})
    public static void bindSpinnerDataOwner(Spinner view, int newSelectedValue) {

        // Unlike selectedValue and wbArea, this and the adapters below catch and log any exception
        // from setSelection, so it does not reach the binding.
        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @BindingAdapter({"wbUse"})
    public static void bindSpinnerDataWBUse(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @BindingAdapter({"wbNotUse"})
    public static void bindSpinnerDataWBNotUse(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }   @BindingAdapter({"wbNatureType"})
    public static void bindSpinnerDataWBNaturetype(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @BindingAdapter({"wbHumanData"})
    public static void bindSpinnerDataWBHumantype(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @BindingAdapter({"wbStorage"})
    public static void bindSpinnerDataWBStorage(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @BindingAdapter({"wbLastStorageCondition"})
    public static void bindSpinnerDataWBStorageCondition(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @BindingAdapter({"wbAC"})
    public static void bindSpinnerDataWBAC(Spinner view, int newSelectedValue) {

        try {
            view.setSelection(newSelectedValue - 1,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



}
