/*
 * Abstract binding for the activity_gram_anusuchi layout that gives typed access to a form. The
 * form has many EditText inputs, three RadioGroups with their RadioButtons, a LinearLayout, a
 * ScrollView, two TextViews and two nested bindings for included layouts. All references are final
 * and set once by the constructor, which a subclass calls with the views in declaration order. The
 * static inflate and bind overloads resolve the layout by its id through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed to the deprecated variants.
 */
package brivotia.revenue.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public abstract class ActivityGramAnusuchiBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a plain view; the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final BhujalLayoutFifthBinding commentSection;

  @NonNull
  public final EditText edtAgriArea;

  @NonNull
  public final EditText edtGeographicArea;

  @NonNull
  public final EditText edtHodge;

  @NonNull
  public final EditText edtKharifIrrigatedArea;

  @NonNull
  public final EditText edtLake;

  @NonNull
  public final EditText edtNetIrrigatedArea;

  @NonNull
  public final EditText edtNetSownArea;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final EditText edtOtherIrrigatedArea;

  @NonNull
  public final EditText edtPond;

  @NonNull
  public final EditText edtPostMansoon;

  @NonNull
  public final EditText edtPreMansoon;

  @NonNull
  public final EditText edtProjectName;

  @NonNull
  public final EditText edtRabiIrrigatedArea;

  @NonNull
  public final EditText edtReservoir;

  @NonNull
  public final EditText edtSurfaceWaterUnit;

  @NonNull
  public final EditText edtTotal;

  @NonNull
  public final EditText edtTotalIrrigatedArea;

  @NonNull
  public final EditText edtTotalMiCount;

  @NonNull
  public final EditText edtWaterBodies;

  @NonNull
  public final EditText edtWaterConservation;

  @NonNull
  public final EditText edtYearlyIrrigatedArea;

  /**
   * Second nested binding, of type GramLayoutFirstBinding; its inner views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final GramLayoutFirstBinding identityDetail;

  @NonNull
  public final LinearLayout llMajorMinorProjectName;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNonTribal;

  @NonNull
  public final RadioButton rbTribal;

  @NonNull
  public final RadioButton rbWugNo;

  @NonNull
  public final RadioButton rbWugNotKnow;

  @NonNull
  public final RadioButton rbWugYes;

  @NonNull
  public final RadioButton rbYes;

  /**
   * A RadioGroup allows one checked child, and getCheckedRadioButtonId returns -1 when none is
   * checked, so code reading a choice must handle that case.
   */
  @NonNull
  public final RadioGroup rgMajorMinor;

  @NonNull
  public final RadioGroup rgTribalVillage;

  @NonNull
  public final RadioGroup rgWugAvailable;

  @NonNull
  public final ScrollView svMain;

  /**
   * TextView rather than EditText, so unlike the edt fields these take no typed input by default;
   * tvNetIrrigatedArea and edtNetIrrigatedArea are separate views.
   */
  @NonNull
  public final TextView tvGrossIrrigatedArea;

  @NonNull
  public final TextView tvNetIrrigatedArea;

  /**
   * Parameter order matches field order; because most arguments share the EditText type, a swapped
   * pair would compile and bind the wrong input.
   */
  protected ActivityGramAnusuchiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BhujalLayoutFifthBinding commentSection, EditText edtAgriArea,
      EditText edtGeographicArea, EditText edtHodge, EditText edtKharifIrrigatedArea,
      EditText edtLake, EditText edtNetIrrigatedArea, EditText edtNetSownArea, EditText edtOther,
      EditText edtOtherIrrigatedArea, EditText edtPond, EditText edtPostMansoon,
      EditText edtPreMansoon, EditText edtProjectName, EditText edtRabiIrrigatedArea,
      EditText edtReservoir, EditText edtSurfaceWaterUnit, EditText edtTotal,
      EditText edtTotalIrrigatedArea, EditText edtTotalMiCount, EditText edtWaterBodies,
      EditText edtWaterConservation, EditText edtYearlyIrrigatedArea,
      GramLayoutFirstBinding identityDetail, LinearLayout llMajorMinorProjectName, RadioButton rbNo,
      RadioButton rbNonTribal, RadioButton rbTribal, RadioButton rbWugNo,
      RadioButton rbWugNotKnow, RadioButton rbWugYes, RadioButton rbYes, RadioGroup rgMajorMinor,
      RadioGroup rgTribalVillage, RadioGroup rgWugAvailable, ScrollView svMain,
      TextView tvGrossIrrigatedArea, TextView tvNetIrrigatedArea) {
    // The local field count goes to ViewDataBinding unchanged, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentSection = commentSection;
    this.edtAgriArea = edtAgriArea;
    this.edtGeographicArea = edtGeographicArea;
    this.edtHodge = edtHodge;
    this.edtKharifIrrigatedArea = edtKharifIrrigatedArea;
    this.edtLake = edtLake;
    this.edtNetIrrigatedArea = edtNetIrrigatedArea;
    this.edtNetSownArea = edtNetSownArea;
    this.edtOther = edtOther;
    this.edtOtherIrrigatedArea = edtOtherIrrigatedArea;
    this.edtPond = edtPond;
    this.edtPostMansoon = edtPostMansoon;
    this.edtPreMansoon = edtPreMansoon;
    this.edtProjectName = edtProjectName;
    this.edtRabiIrrigatedArea = edtRabiIrrigatedArea;
    this.edtReservoir = edtReservoir;
    this.edtSurfaceWaterUnit = edtSurfaceWaterUnit;
    this.edtTotal = edtTotal;
    this.edtTotalIrrigatedArea = edtTotalIrrigatedArea;
    this.edtTotalMiCount = edtTotalMiCount;
    this.edtWaterBodies = edtWaterBodies;
    this.edtWaterConservation = edtWaterConservation;
    this.edtYearlyIrrigatedArea = edtYearlyIrrigatedArea;
    this.identityDetail = identityDetail;
    this.llMajorMinorProjectName = llMajorMinorProjectName;
    this.rbNo = rbNo;
    this.rbNonTribal = rbNonTribal;
    this.rbTribal = rbTribal;
    this.rbWugNo = rbWugNo;
    this.rbWugNotKnow = rbWugNotKnow;
    this.rbWugYes = rbWugYes;
    this.rbYes = rbYes;
    this.rgMajorMinor = rgMajorMinor;
    this.rgTribalVillage = rgTribalVillage;
    this.rgWugAvailable = rgWugAvailable;
    this.svMain = svMain;
    this.tvGrossIrrigatedArea = tvGrossIrrigatedArea;
    this.tvNetIrrigatedArea = tvNetIrrigatedArea;
  }

  @NonNull
  public static ActivityGramAnusuchiBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGramAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must place the returned root
    // view.
    return androidx.databinding.ViewDataBinding.<ActivityGramAnusuchiBinding>inflateInternal(inflater, R.layout.activity_gram_anusuchi, null, false, component);
  }

  @NonNull
  public static ActivityGramAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGramAnusuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and attach choice straight to inflateInternal.
    return androidx.databinding.ViewDataBinding.<ActivityGramAnusuchiBinding>inflateInternal(inflater, R.layout.activity_gram_anusuchi, root, attachToRoot, component);
  }

  public static ActivityGramAnusuchiBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGramAnusuchiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view and layout is of this type.
    return (ActivityGramAnusuchiBinding)bind(component, view, R.layout.activity_gram_anusuchi);
  }
}
