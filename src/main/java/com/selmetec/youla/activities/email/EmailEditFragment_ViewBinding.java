/*
 * Binds seven views of an EmailEditFragment layout to the fragment's fields. These are the app
 * bar, the toolbar, the email label and input, the description, and the send and confirm controls.
 * The constructor resolves each by id from the source view. unbind forgets the target and sets the
 * same seven fields to null, so the fragment stops holding the views. A second unbind throws.
 */
package com.selmetec.youla.activities.email;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class EmailEditFragment_ViewBinding implements Unbinder {
  private EmailEditFragment target;

  @UiThread
  public EmailEditFragment_ViewBinding(EmailEditFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.emailKey = Utils.findRequiredViewAsType(source, R.id.email_key, "field 'emailKey'", TextView.class);
    target.emailValue = Utils.findRequiredViewAsType(source, R.id.email_value, "field 'emailValue'", EditText.class);
    target.longDescription = Utils.findRequiredViewAsType(source, R.id.long_description, "field 'longDescription'", TextView.class);
    // sendButton is requested as a TextView rather than a Button, so any TextView subclass under
    // this id passes the type check.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailEditFragment target = this.target;
    // This check is reached with null only when unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.emailKey = null;
    target.emailValue = null;
    target.longDescription = null;
    target.sendButton = null;
    target.confirmButton = null;
  }
}
