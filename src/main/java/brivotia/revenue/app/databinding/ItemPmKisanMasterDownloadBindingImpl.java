/*
 * setItem and invalidateAll each set their own dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock and copies four getters of the held model into the
 * text views. The model is read when the pass runs, not when it is set.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brivotia.revenue.app.pmkisan.model.ModelMasterDownload;

/**
 * Writes gram, gram number, halka and download state from the item into four text views whenever
 * either dirty bit is set.
 */
public class ItemPmKisanMasterDownloadBindingImpl extends ItemPmKisanMasterDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; mapBindings finds all five through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPmKisanMasterDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPmKisanMasterDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card. Gram is slot 1, gram number 2, halka 3 and download state 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.card.setTag(null);
        // Clearing these tags leaves no lookup markers on the text views this binding now writes
        // to.
        this.itemTxtGram.setTag(null);
        this.itemTxtGramNo.setTag(null);
        this.itemTxtHalka.setTag(null);
        this.itemdownloadStithi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the whole-layout flag; executeBindings treats it the same as a new item
                // because both fall inside the 0x3L mask.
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
        // Variable id 5 is "item", as in the other item row bindings.
        if (5 == variableId) {
            setItem((ModelMasterDownload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelMasterDownload Item) {
        // Stored before the flag is set, so the pass triggered below sees the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 5 changed.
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
            // Copy and clear in one locked step, so a setItem arriving mid-pass sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelMasterDownload item = mItem;
        java.lang.String itemGram = null;
        java.lang.String itemGramNo = null;
        java.lang.String itemHalka = null;
        java.lang.String itemDownloadStithi = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four strings null, and those nulls are still written to
                // the views below.
                if (item != null) {
                    itemGram = item.getGram();
                    itemGramNo = item.getGramNo();
                    itemHalka = item.getHalka();
                    itemDownloadStithi = item.getDownloadStithi();
                }
        }
        // Example: after setItem only 0x1 is set, and 0x1 & 0x3 is 1, so the texts are written.
        // After invalidateAll, 0x2 & 0x3 is 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtGram, itemGram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtGramNo, itemGramNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTxtHalka, itemHalka);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemdownloadStithi, itemDownloadStithi);
        }
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
