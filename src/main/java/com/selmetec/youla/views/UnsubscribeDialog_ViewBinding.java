/*
 * Binds the dialog's name and button TextViews and its avatar NetworkImageView by id and type,
 * failing on a missing or mismatched view. unbind() nulls all four fields and throws if called
 * twice.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class UnsubscribeDialog_ViewBinding implements Unbinder {
  private UnsubscribeDialog target;

  @UiThread
  public UnsubscribeDialog_ViewBinding(UnsubscribeDialog target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'nameTextView'", TextView.class);
    // The dialog sets its own click listeners in onCreate, so this binding attaches none and has
    // nothing to detach in unbind().
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'avatarImageView'", NetworkImageView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.unsubscribeButton = Utils.findRequiredViewAsType(source, R.id.unsubscribe_button, "field 'unsubscribeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.avatarImageView = null;
    target.cancelButton = null;
    target.unsubscribeButton = null;
  }
}
