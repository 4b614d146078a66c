/*
 * Keeps a list-row card's text views in step with one ModelHitgrahiChayanSabhiKhate item. setItem
 * stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock. It then reads the item's
 * land usage, area, khasra number and survey and writes each to its TextView. The constructor must
 * run mapBindings first, because the views it hands to the superclass come from the slot array
 * that call fills.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.R;

public class ItemHitgrahiChayanPoorKhateBindingImpl extends ItemHitgrahiChayanPoorKhateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewStatusColor, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHitgrahiChayanPoorKhateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 holds the root card and slots 1 to 5 hold the views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHitgrahiChayanPoorKhateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that let mapBindings locate these views. It has to follow the superclass
        // call, since that is where these fields are assigned.
        this.itemTVKhasraNo.setTag(null);
        this.itemTVeLandUsage.setTag(null);
        this.itemTVeSurvey.setTag(null);
        this.itemTvArea.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings writes every text view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending Item bit is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the binding untouched and returns
        // false so the caller can tell.
        if (5 == variableId) {
            setItem((brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: on a fresh binding the flags hold 0x2 from the constructor, this makes them
            // 0x3, and the next executeBindings finds 0x3 & 0x3 != 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setItem that lands while views are
            // being written sets its bit after the reset and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetLandUsage = null;
        java.lang.String itemAreaItemGetArea = null;
        brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate item = mItem;
        java.lang.String itemKhasraNoItemGetKhasraNumber = null;
        java.lang.String itemSurveyitemGetSurvey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and is passed to setText as is.
                if (item != null) {
                    // read item.getLandUsage()
                    itemGetLandUsage = item.getLandUsage();
                    // read item.getArea()
                    itemAreaItemGetArea = item.getArea();
                    // read item.getKhasraNumber()
                    itemKhasraNoItemGetKhasraNumber = item.getKhasraNumber();
                    // read item.getSurvey()
                    itemSurveyitemGetSurvey = item.getSurvey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVKhasraNo, itemKhasraNoItemGetKhasraNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVeLandUsage, itemGetLandUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVeSurvey, itemSurveyitemGetSurvey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvArea, itemAreaItemGetArea);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
