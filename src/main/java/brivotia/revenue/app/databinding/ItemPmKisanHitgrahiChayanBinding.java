/*
 * Holds the card and three text views of the item_pm_kisan_hitgrahi_chayan layout, plus the
 * ModelHitgrahiChayan item they display. The views are fixed at construction. The item changes
 * only through the abstract setItem, which the implementing class uses to schedule a rebind. The
 * static inflate and bind overloads pass R.layout.item_pm_kisan_hitgrahi_chayan to
 * ViewDataBinding, and the short forms default the component through DataBindingUtil.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayan;

public abstract class ItemPmKisanHitgrahiChayanBinding extends ViewDataBinding {
  /**
   * Also the root of the layout; it is slot 0 in ItemPmKisanHitgrahiChayanBindingImpl.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView itemTxtGram;

  @NonNull
  public final TextView itemTxtHalka;

  @NonNull
  public final TextView itemTxtLGDCode;

  /**
   * Null until setItem is called; getItem then returns whatever was last passed, null included.
   */
  @Bindable
  protected ModelHitgrahiChayan mItem;

  protected ItemPmKisanHitgrahiChayanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, TextView itemTxtGram, TextView itemTxtHalka,
      TextView itemTxtLGDCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.itemTxtGram = itemTxtGram;
    this.itemTxtHalka = itemTxtHalka;
    this.itemTxtLGDCode = itemTxtLGDCode;
  }

  /**
   * ItemPmKisanHitgrahiChayanBindingImpl stores the item, marks it dirty and requests a rebind
   * here.
   */
  public abstract void setItem(@Nullable ModelHitgrahiChayan Item);

  @Nullable
  public ModelHitgrahiChayan getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPmKisanHitgrahiChayanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmKisanHitgrahiChayanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the returned binding to item_pm_kisan_hitgrahi_chayan; the component
    // argument is passed through unchanged.
    return ViewDataBinding.<ItemPmKisanHitgrahiChayanBinding>inflateInternal(inflater, R.layout.item_pm_kisan_hitgrahi_chayan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPmKisanHitgrahiChayanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmKisanHitgrahiChayanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ItemPmKisanHitgrahiChayanBinding>inflateInternal(inflater, R.layout.item_pm_kisan_hitgrahi_chayan, null, false, component);
  }

  public static ItemPmKisanHitgrahiChayanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPmKisanHitgrahiChayanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pm_kisan_hitgrahi_chayan.
    return (ItemPmKisanHitgrahiChayanBinding)bind(component, view, R.layout.item_pm_kisan_hitgrahi_chayan);
  }
}
