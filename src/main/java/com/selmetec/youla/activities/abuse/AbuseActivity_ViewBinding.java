/*
 * Binds the AbuseActivity toolbar, image, name and description labels and message field from a
 * view tree, and clears them again on unbind. The constructor must run before unbind, and unbind
 * may run only once for each binding.
 */
package com.selmetec.youla.activities.abuse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class AbuseActivity_ViewBinding implements Unbinder {
  private AbuseActivity target;

  @UiThread
  public AbuseActivity_ViewBinding(AbuseActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the layout lacks the id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.abuseImageView = Utils.findRequiredViewAsType(source, R.id.abuse_image_view, "field 'abuseImageView'", ImageView.class);
    target.abuseNameTextView = Utils.findRequiredViewAsType(source, R.id.abuse_name_text_view, "field 'abuseNameTextView'", TextView.class);
    target.abuseDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'abuseDescriptionTextView'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.abuse_message_edit_text, "field 'messageEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbuseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.abuseImageView = null;
    target.abuseNameTextView = null;
    target.abuseDescriptionTextView = null;
    target.messageEditText = null;
  }
}
