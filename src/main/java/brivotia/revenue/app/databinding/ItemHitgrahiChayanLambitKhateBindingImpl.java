/*
 * Keeps the lambit khate row in step with its ModelHitgrahiChayanSabhiKhate. The constructor maps
 * the six layout views, clears their tags and invalidates everything. setItem records the item and
 * requests a rebind. executeBindings, run later, copies the item's khasraNumber, landUsage, survey
 * and area strings into the four TextViews. The lock on this object guards mDirtyFlags, which
 * links the setters to the binding pass.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ItemHitgrahiChayanLambitKhateBindingImpl extends ItemHitgrahiChayanLambitKhateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only viewStatusColor is located by id, at slot 5; the other slots hold the views that
        // carry binding expressions, plus the root card at slot 0.
        sViewsWithIds.put(R.id.viewStatusColor, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHitgrahiChayanLambitKhateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHitgrahiChayanLambitKhateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the area and survey TextViews in that order, the reverse of the
        // parameter order; mixing them up would swap what the two views display.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // These tags existed only to locate views during mapping; clearing them frees each view's
        // tag.
        this.itemTVKhasraNo.setTag(null);
        this.itemTVeLandUsage.setTag(null);
        this.itemTVeSurvey.setTag(null);
        this.itemTvArea.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs before any item is set, which leaves all four TextViews with
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it falls inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, by casting to the model type and calling setItem. Other ids return
        // false, and a wrong object type raises ClassCastException.
        if (5 == variableId) {
            setItem((brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change, and the rebind request merges with any
        // pass already scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 nothing is observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step, so an item set during the pass schedules
        // a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemLandUsage = null;
        java.lang.String itemArea = null;
        java.lang.String itemKhasraNumber = null;
        brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate item = mItem;
        java.lang.String itemSurvey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and the TextViews are cleared.
                if (item != null) {
                    // read item.landUsage
                    javaLangStringItemLandUsage = item.getLandUsage();
                    // read item.area
                    itemArea = item.getArea();
                    // read item.khasraNumber
                    itemKhasraNumber = item.getKhasraNumber();
                    // read item.survey
                    itemSurvey = item.getSurvey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVKhasraNo, itemKhasraNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVeLandUsage, javaLangStringItemLandUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVeSurvey, itemSurvey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvArea, itemArea);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
