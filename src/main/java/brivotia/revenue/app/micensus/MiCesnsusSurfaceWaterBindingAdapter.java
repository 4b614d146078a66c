/*
 * Selects spinner entries from stored numeric ids. Most methods scan a list of lookup items for
 * the one whose id equals the requested value and select that item's index with animation, so the
 * list must be the one that backs the spinner's adapter, in the same order. The last method
 * instead treats the value itself as a 1-based position. All methods are static and share no
 * state, so they can be called in any order. Most catch only ArrayIndexOutOfBoundsException, so a
 * null list or null item raises NullPointerException to the caller; bindSpinnerDataSWOwner catches
 * any Exception.
 */
package brivotia.revenue.app.micensus;

import android.widget.Spinner;

import java.util.List;

import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

public class MiCesnsusSurfaceWaterBindingAdapter {
    /**
     * Finds the item whose unused-scheme id equals newSelectedValue and selects its index. With
     * duplicate ids the last match stays selected, and with no match the spinner is untouched.
     */
    public static void bindSpinnerschemeUsedlessReason(Spinner spinner, int newSelectedValue,List<SchemeusedlesslistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeUsedlessId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on waterbody storage id; the chosen index is correct only if the spinner's adapter
     * lists the same items in the same order.
     */
    public static void bindSpinnerWaterbodyStorage(Spinner spinner, int newSelectedValue,List<SurfacewaterbodystoragelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getWaterbodyStorageId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches on storage status id, selecting nothing when no item carries that id.
     */
    public static void bindSpinnerswbStorageStatusAdapter(Spinner spinner, int newSelectedValue,List<SurfacestoragestatuslistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getStorageStatusId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on flow scheme id using int equality.
     */
    public static void bindSpinnerswbflowSchemeAdapter(Spinner spinner, int newSelectedValue,List<SurfaceflowschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getFlowSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on elevation flow scheme id; the last matching index is the one left selected.
     */
    public static void bindSpinnerswbElevationFlowAdapter(Spinner spinner, int newSelectedValue,List<SurfaceelevationflowschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getElevationFlowSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * This owner method is the only one here that catches every Exception, so a null list is
     * printed and ignored rather than thrown.
     */
    public static void bindSpinnerDataSWOwner(Spinner spinner, int newSelectedValue,List<OwnershiplistItem> mListData) {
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
     * Compares CastMasterResponse category ids; an empty list selects nothing.
     */
    public static void bindSpinnercastMasterAdapter(Spinner spinner, int newSelectedValue,List<CastMasterResponse> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getCategoryId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on establishment year id; the list index found becomes the spinner position.
     */
    public static void bindSpinnerschemeEstablishmentYearAdapter(Spinner spinner, int newSelectedValue,List<SchemeestablishmentyearlistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeEstablishmentYearId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on scheme status id; no match keeps the current selection.
     */
    public static void bindSpinnerSchemestatusAdapter(Spinner spinner, int newSelectedValue,List<SchemestatuslistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getSchemeStatusId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the temporarily-not-using id, scanning the whole list.
     */
    public static void bindSpinnerTemporarilyNotUseAdapter(Spinner spinner, int newSelectedValue,List<TemporarilynotusingschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getTemporarilyNotUsingSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the permanently-not-using id, scanning the whole list.
     */
    public static void bindSpinnerPermanentlyNotUseAdapter(Spinner spinner, int newSelectedValue,List<PermanentlynotusingschemelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getPermanentlyNotUsingSchemeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on method used id; duplicates leave the later index selected.
     */
    public static void bindSpinnerMethodusedAdapter(Spinner spinner, int newSelectedValue,List<MethodusedlistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getMethodUsedId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on upgrade plants type id.
     */
    public static void bindSpinnerUpgradePlantsTypeAdapter(Spinner spinner, int newSelectedValue,List<UpgradeplantstypelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getUpgradePlantsTypeId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches on energy source id.
     */
    public static void bindSpinnerEnergysourceAdapter(Spinner spinner, int newSelectedValue,List<EnergysourcelistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getEnergySourceId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on planning command area id; as with the other list methods that catch only
     * ArrayIndexOutOfBoundsException, a null list reaches the caller.
     */
    public static void bindSpinnerPlanningcommandareaAdapter(Spinner spinner, int newSelectedValue,List<PlanningcommandarealistItem> mListData) {
        try {
            for (int i=0;i<mListData.size();i++) {
                if(mListData.get(i).getPlanningCommandAreaId()==newSelectedValue){
                    spinner.setSelection(i, true);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    // Flow type ids are 1-based, spinner positions 0-based
    public static void bindSpinnerDataSWFlowType(Spinner spinner, int newSelectedValue) {
        try {
                // With no lookup list, the position is derived directly from the id: a stored id
                // of 3 selects position 2, and an id of 0 gives -1.
                spinner.setSelection(newSelectedValue-1, true);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
