/*
 * Gives typed access to the activity_survey layout, a form built from edit texts, spinners, text
 * views, image views, a recycler view and a submit button. It also holds one bindable model of
 * type ResponseMessageItem. The static inflate overloads all resolve to
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps an already inflated root.
 * The constructor stores each view once in a final field. Setting the model is left abstract, so a
 * concrete subclass decides how mModel is stored and how it reaches the views, while getModel
 * simply reads the field back.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;

public abstract class ActivitySurveyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attchmentIv;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etApptotalArea;

  @NonNull
  public final EditText etMapAttached;

  @NonNull
  public final EditText etMapDetail;

  @NonNull
  public final EditText etMarketPrice;

  @NonNull
  public final EditText etMarketPriceDesc;

  @NonNull
  public final EditText etMarketPricePercent;

  /**
   * etNorth, etSouth, etWest and eteast are Spinners despite the et prefix. Each sits next to a
   * matching EditText field with the EditText suffix and a matching tv TextView.
   */
  @NonNull
  public final Spinner etNorth;

  @NonNull
  public final EditText etNorthEditText;

  @NonNull
  public final EditText etOccupancyArea;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final Spinner etSouth;

  @NonNull
  public final EditText etSouthEditText;

  @NonNull
  public final EditText etStatusStatement;

  @NonNull
  public final EditText etTip;

  @NonNull
  public final EditText etUseDetail;

  @NonNull
  public final Spinner etWest;

  @NonNull
  public final EditText etWestEditText;

  @NonNull
  public final Spinner eteast;

  @NonNull
  public final EditText eteastEditText;

  @NonNull
  public final RecyclerView rv;

  /**
   * The three showHidePage buttons are LinearLayouts, each paired with an ImageView. This class
   * wires no click behavior to them.
   */
  @NonNull
  public final LinearLayout showHidePage1Btn;

  @NonNull
  public final ImageView showHidePage1Img;

  @NonNull
  public final LinearLayout showHidePage2Btn;

  @NonNull
  public final ImageView showHidePage2Img;

  @NonNull
  public final LinearLayout showHidePage3Btn;

  @NonNull
  public final ImageView showHidePage3Img;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEast;

  @NonNull
  public final TextView tvNorth;

  @NonNull
  public final TextView tvSouth;

  @NonNull
  public final TextView tvWest;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtSerialNo;

  @NonNull
  public final TextView txtViewSatellite;

  /**
   * Starts null and stays null until setModel is called. Code reading it through getModel must
   * handle null.
   */
  @Bindable
  protected ResponseMessageItem mModel;

  /**
   * Parameter order must match the positional call in the concrete subclass exactly. Reordering
   * here without changing that call would assign views to the wrong fields, even where the types
   * still line up.
   */
  protected ActivitySurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attchmentIv, Button btnSubmit, EditText etApptotalArea, EditText etMapAttached,
      EditText etMapDetail, EditText etMarketPrice, EditText etMarketPriceDesc,
      EditText etMarketPricePercent, Spinner etNorth, EditText etNorthEditText,
      EditText etOccupancyArea, EditText etOpinion, Spinner etSouth, EditText etSouthEditText,
      EditText etStatusStatement, EditText etTip, EditText etUseDetail, Spinner etWest,
      EditText etWestEditText, Spinner eteast, EditText eteastEditText, RecyclerView rv,
      LinearLayout showHidePage1Btn, ImageView showHidePage1Img, LinearLayout showHidePage2Btn,
      ImageView showHidePage2Img, LinearLayout showHidePage3Btn, ImageView showHidePage3Img,
      TextView tvDistrict, TextView tvEast, TextView tvNorth, TextView tvSouth, TextView tvWest,
      TextView txtDate, TextView txtSerialNo, TextView txtViewSatellite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attchmentIv = attchmentIv;
    this.btnSubmit = btnSubmit;
    this.etApptotalArea = etApptotalArea;
    this.etMapAttached = etMapAttached;
    this.etMapDetail = etMapDetail;
    this.etMarketPrice = etMarketPrice;
    this.etMarketPriceDesc = etMarketPriceDesc;
    this.etMarketPricePercent = etMarketPricePercent;
    this.etNorth = etNorth;
    this.etNorthEditText = etNorthEditText;
    this.etOccupancyArea = etOccupancyArea;
    this.etOpinion = etOpinion;
    this.etSouth = etSouth;
    this.etSouthEditText = etSouthEditText;
    this.etStatusStatement = etStatusStatement;
    this.etTip = etTip;
    this.etUseDetail = etUseDetail;
    this.etWest = etWest;
    this.etWestEditText = etWestEditText;
    this.eteast = eteast;
    this.eteastEditText = eteastEditText;
    this.rv = rv;
    this.showHidePage1Btn = showHidePage1Btn;
    this.showHidePage1Img = showHidePage1Img;
    this.showHidePage2Btn = showHidePage2Btn;
    this.showHidePage2Img = showHidePage2Img;
    this.showHidePage3Btn = showHidePage3Btn;
    this.showHidePage3Img = showHidePage3Img;
    this.tvDistrict = tvDistrict;
    this.tvEast = tvEast;
    this.tvNorth = tvNorth;
    this.tvSouth = tvSouth;
    this.tvWest = tvWest;
    this.txtDate = txtDate;
    this.txtSerialNo = txtSerialNo;
    this.txtViewSatellite = txtViewSatellite;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the model in mModel. A null
   * model is allowed by the annotation.
   */
  public abstract void setModel(@Nullable ResponseMessageItem model);

  @Nullable
  public ResponseMessageItem getModel() {
    // Returns the field as is, with no copy and no null check.
    return mModel;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_survey through the library. attachToRoot follows normal LayoutInflater
    // rules for the given parent.
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and no parent layout
    // params are applied.
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, null, false, component);
  }

  public static ActivitySurveyBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_survey.
    return (ActivitySurveyBinding)bind(component, view, R.layout.activity_survey);
  }
}
