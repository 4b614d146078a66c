/*
 * Binds FeedbackActivity's views in the ButterKnife style. The constructor looks up the subject
 * spinner, the description field and the photo button in the given root and throws if any is
 * missing. It routes clicks on the photo and submit buttons to target.onClick through debouncing
 * listeners. unbind reverses this once, clearing the fields and click listeners so the views no
 * longer reach the activity; a second call throws.
 */
package brivotia.revenue.app.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ibPhotoSource;
  private View btnSubmitSource;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'spSubject'", Spinner.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_photo, "field 'ibPhoto' and method 'onClick'");
    target.ibPhoto = Utils.castView(view, R.id.ib_photo, "field 'ibPhoto'", ImageButton.class);
    ibPhotoSource = view;
    // The debouncing listener drops rapid repeated taps, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target also serves as the bound flag: it becomes null on the first unbind, which is what
    // makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spSubject = null;
    target.etDescription = null;
    target.ibPhoto = null;

    ibPhotoSource.setOnClickListener(null);
    ibPhotoSource = null;
    btnSubmitSource.setOnClickListener(null);
    btnSubmitSource = null;
  }
}
