/*
 * Binds a ModelMasterDownload to the card and four text views of the item_pm_kisan_master_download
 * layout. The constructor stores each view once as a final field. The item lives in the bindable
 * mItem, is replaced through the abstract setItem, and is handed back by getItem. The static
 * inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.item_pm_kisan_master_download, and the short forms supply DataBindingUtil's default
 * component.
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
import brivotia.revenue.app.pmkisan.model.ModelMasterDownload;

public abstract class ItemPmKisanMasterDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView itemTxtGram;

  @NonNull
  public final TextView itemTxtGramNo;

  @NonNull
  public final TextView itemTxtHalka;

  @NonNull
  public final TextView itemdownloadStithi;

  /**
   * Stays null until setItem runs; it is bindable, so observers can be told when it changes.
   */
  @Bindable
  protected ModelMasterDownload mItem;

  /**
   * Views arrive already located; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPmKisanMasterDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, TextView itemTxtGram, TextView itemTxtGramNo,
      TextView itemTxtHalka, TextView itemdownloadStithi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.itemTxtGram = itemTxtGram;
    this.itemTxtGramNo = itemTxtGramNo;
    this.itemTxtHalka = itemTxtHalka;
    this.itemdownloadStithi = itemdownloadStithi;
  }

  /**
   * The implementing class must refresh the views here, because mItem is only a field and changing
   * it alone redraws nothing.
   */
  public abstract void setItem(@Nullable ModelMasterDownload Item);

  @Nullable
  public ModelMasterDownload getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPmKisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmKisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPmKisanMasterDownloadBinding>inflateInternal(inflater, R.layout.item_pm_kisan_master_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPmKisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPmKisanMasterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ItemPmKisanMasterDownloadBinding>inflateInternal(inflater, R.layout.item_pm_kisan_master_download, null, false, component);
  }

  public static ItemPmKisanMasterDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPmKisanMasterDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pm_kisan_master_download.
    return (ItemPmKisanMasterDownloadBinding)bind(component, view, R.layout.item_pm_kisan_master_download);
  }
}
