/*
 * Fills the sabhi-khate list row from one ModelHitgrahiChayanSabhiKhate. setItem stores the item
 * and raises dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings swaps the bits out under the lock. When either bit is set, it copies
 * getLandUsage, getEkycStithi, getArea, getKhasraNumber and getSurvey from the item into five text
 * views. layoutAreaSurvey and viewStatusColor are mapped into fields but never written here.
 */
package brivotia.revenue.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate;

public class ItemHitgrahiChayanSabhiKhateBindingImpl extends ItemHitgrahiChayanSabhiKhateBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The two views located by resource id go to slots 6 and 7. The five tagged text views take
    // slots 1 to 5, and the root takes slot 0.
    sViewsWithIds.put(R.id.layoutAreaSurvey, 6);
    sViewsWithIds.put(R.id.viewStatusColor, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemHitgrahiChayanSabhiKhateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root card plus the seven views of the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemHitgrahiChayanSabhiKhateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: itemTVKhasraNo is slot 1, itemTVekycStithi 2,
    // itemTVeLandUsage 3, itemTvArea 4 and itemTVeSurvey 5. Changing one without the other would
    // put the wrong TextView into a field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.view.View) bindings[7]
        );
    // Only the tag-located views get their tags cleared; layoutAreaSurvey and viewStatusColor were
    // found by id.
    this.itemTVKhasraNo.setTag(null);
    this.itemTVeLandUsage.setTag(null);
    this.itemTVeSurvey.setTag(null);
    this.itemTVekycStithi.setTag(null);
    this.itemTvArea.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a full first pass, so all five text views are written once even before any item is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending 0x1 bit. No update is lost, because 0x2 alone satisfies
        // the 0x3 mask.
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
    // Any id other than 5 is refused with false, leaving mItem as it was.
    if (5 == variableId) {
      setItem((ModelHitgrahiChayanSabhiKhate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ModelHitgrahiChayanSabhiKhate Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps the 0x2 bit from a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear about the new item before the views are rewritten; that happens on the rebind
    // requested next.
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
      // Because the reset happens under the lock, a concurrent setItem re-marks the binding after
      // this point and triggers another pass rather than being cleared unseen.
      mDirtyFlags = 0;
    }
    java.lang.String itemGetLandUsage = null;
    java.lang.String itemGetEkycStithi = null;
    java.lang.String itemAreaItemGetArea = null;
    ModelHitgrahiChayanSabhiKhate item = mItem;
    java.lang.String itemKhasraNoItemGetKhasraNumber = null;
    java.lang.String itemSurveyitemGetSurvey = null;

    // Both bits lead to the same full read, so there is no per-field update: a new item always
    // rewrites all five text views.
    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.getLandUsage()
        itemGetLandUsage = item.getLandUsage();
        // read item.getEkycStithi()
        itemGetEkycStithi = item.getEkycStithi();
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
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTVekycStithi, itemGetEkycStithi);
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
