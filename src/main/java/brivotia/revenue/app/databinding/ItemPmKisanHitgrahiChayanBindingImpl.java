/*
 * Shows a ModelHitgrahiChayan in a card row by putting getGram, getHalka and getLgdCode into three
 * text views. setItem and invalidateAll only raise dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings then clears the bits under the lock, reads the three getters when either bit was
 * set, and writes them with TextViewBindingAdapter.setText. Every bound view is found by tag, so
 * no id table is needed.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayan;

public class ItemPmKisanHitgrahiChayanBindingImpl extends ItemPmKisanHitgrahiChayanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPmKisanHitgrahiChayanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card in slot 0 and the three text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPmKisanHitgrahiChayanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself becomes the card field. Slot 2 is itemTxtLGDCode and slot 3 is
        // itemTxtHalka, the reverse of the argument order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only after the superclass has assigned the fields these calls go
        // through.
        this.card.setTag(null);
        this.itemTxtGram.setTag(null);
        this.itemTxtHalka.setTag(null);
        this.itemTxtLGDCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; this does not matter, since 0x2 alone passes the 0x3
                // check.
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
        if (5 == variableId) {
            setItem((ModelHitgrahiChayan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelHitgrahiChayan Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: if the item is set while a full refresh is pending, the flags go from 0x2
            // to 0x3. Either bit makes the next pass rewrite all three views.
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
            dirtyFlags = mDirtyFlags;
            // Take-and-reset is atomic, so a concurrent setItem is picked up by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemGetHalka = null;
        java.lang.String itemLgdCodeItemGetLgdCode = null;
        ModelHitgrahiChayan item = mItem;
        java.lang.String itemGramItemGetGram = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and those nulls are what setText
                // receives.
                if (item != null) {
                    // read item.getHalka()
                    itemGetHalka = item.getHalka();
                    // read item.getLgdCode()
                    itemLgdCodeItemGetLgdCode = item.getLgdCode();
                    // read item.getGram()
                    itemGramItemGetGram = item.getGram();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtGram, itemGramItemGetGram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtHalka, itemGetHalka);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtLGDCode, itemLgdCodeItemGetLgdCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
