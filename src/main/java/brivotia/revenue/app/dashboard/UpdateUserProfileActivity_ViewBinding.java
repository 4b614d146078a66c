/*
 * Binds the profile-photo ImageButton of UpdateUserProfileActivity from a given view, by default
 * the window's decor view, and clears that field again on unbind.
 */
package brivotia.revenue.app.dashboard;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class UpdateUserProfileActivity_ViewBinding implements Unbinder {
  private UpdateUserProfileActivity target;

  public UpdateUserProfileActivity_ViewBinding(UpdateUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserProfileActivity_ViewBinding(UpdateUserProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not an ImageButton, naming the field
    // in the message.
    target.ibProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ib_profile_photo, "field 'ibProfilePhoto'", ImageButton.class);
  }

  @Override
  public void unbind() {
    UpdateUserProfileActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibProfilePhoto = null;
  }
}
