/*
 * Moves stored values into Android widgets: one method writes a number as zero-padded text into a
 * TextView, and the rest select a Spinner entry from a stored value. Most spinner methods walk a
 * list of lookup items, compare each item's id with the requested value and select the matching
 * index. They therefore depend on that list having filled the spinner's adapter in the same order.
 * The gender method instead looks the value up as text in the spinner's own ArrayAdapter. All
 * methods are static and keep no state, and every spinner method prints and swallows exceptions
 * raised inside its try block.
 */
package brivotia.revenue.app.micensus;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundquetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

public class MiCesnsusGroundWaterBindingAdapter {
    /**
     * Writes value left-padded with zeros to at least four characters, choosing the prefix by
     * magnitude: 7 gives "0007", 42 gives "0042" and 123 gives "0123". The final branch adds no
     * padding, so 1234 and 12345 are written unchanged.
     */
    public static void bindCurrency(TextView textView, int value) {
        if(value<10){
            textView.setText("000" + value);
        }else if(value<100){
            textView.setText("00" + value);
        }else if(value<1000){
            textView.setText("0" + value);
        }else {
            textView.setText(String.valueOf(value));
        }
    }

    /**
     * Scans mListData for the item whose ground que type id equals newSelectedValue and selects
     * that index with animation. The index lands on the right entry only if the spinner's adapter
     * was filled from this same list in the same order. If no id matches, the current selection
     * stays. If several match, each match calls setSelection again, so the last one wins.
     */
    public static void bindSpinnerDataGWwellType(Spinner spinner, int newSelectedValue,List<GroundquetypelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getGroundQueTypeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null mListData or a null item, is printed and
            // dropped, leaving the spinner as it was.
            e.printStackTrace();
        }
    }


    /**
     * Same scan as the well-type method, keyed on the tubewell type id; no match leaves the
     * selection unchanged.
     */
    public static void bindSpinnerDataGWTwellType(Spinner spinner, int newSelectedValue,List<GroundtubewelltypelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getGroundTubewellTypeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on ownership id; with an empty list the loop body never runs and nothing is
     * selected.
     */
    public static void bindSpinnerDataGWOwner(Spinner spinner, int newSelectedValue,List<OwnershiplistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getOwnershipId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches CastMasterResponse items on their category id.
     */
    public static void bindSpinnerDataGWCategory(Spinner spinner, int newSelectedValue,List<CastMasterResponse> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getCategoryId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataGWGender(Spinner spinner, String newSelectedValue) {
        // The cast and getPosition run outside the try, so a spinner whose adapter is not an
        // ArrayAdapter, or that has no adapter, throws to the caller instead of being caught
        // below. getPosition returns -1 when the text is not among the adapter's items.
        ArrayAdapter myAdap = (ArrayAdapter) spinner.getAdapter();
        int spinnerPosition = myAdap.getPosition(newSelectedValue);
        try {
             // Values "1".."4" map to the first four positions when not found as text
             if (spinnerPosition < 0 && newSelectedValue != null) {
                 if (newSelectedValue.equals("1")) {
                     spinnerPosition = 0;
                 }
                 if (newSelectedValue.equals("2")) {
                     spinnerPosition = 1;
                 }
                 if (newSelectedValue.equals("3")) {
                     spinnerPosition = 2;
                 }
                 if (newSelectedValue.equals("4")) {
                     spinnerPosition = 3;
                 }
             }
            // Text found in the adapter takes priority over the numeric mapping, so if the adapter
            // holds the string "3" at index 5, index 5 is used. A value that is neither found as
            // text nor one of the four codes reaches setSelection as -1.
            spinner.setSelection(spinnerPosition, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The item's list index, not its id, becomes the spinner position: an establishment year id of
     * 5 stored at index 0 selects position 0.
     */
    public static void bindSpinnerDataSeYear(Spinner spinner, int newSelectedValue,List<SchemeestablishmentyearlistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeEstablishmentYearId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void bindSpinnerDataSchemeStatus(Spinner spinner, int newSelectedValue,List<SchemestatuslistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeStatusId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataTem(Spinner spinner, int newSelectedValue,List<TemporarilynotusingschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getTemporarilyNotUsingSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataPermanently(Spinner spinner, int newSelectedValue,List<PermanentlynotusingschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getPermanentlyNotUsingSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataUse(Spinner spinner, int newSelectedValue,List<MethodusedlistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getMethodUsedId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataPlantsType(Spinner spinner, int newSelectedValue, List<UpgradeplantstypelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getUpgradePlantsTypeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataES(Spinner spinner, int newSelectedValue,List<EnergysourcelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getEnergySourceId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindSpinnerDataSurfacePlanning(Spinner spinner, int newSelectedValue,List<PlanningcommandarealistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getPlanningCommandAreaId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As in the other list scans, the loop does not stop at the first match, so with duplicate ids
     * the later index ends up selected.
     */
    public static void bindSpinnerDataSchemeUsedless(Spinner spinner, int newSelectedValue,List<SchemeusedlesslistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeUsedlessId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
