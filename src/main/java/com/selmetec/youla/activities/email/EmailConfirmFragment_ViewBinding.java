/*
 * Binds the eight views of an EmailConfirmFragment layout to the fragment's fields, then releases
 * them again. The constructor finds each view under the given root by resource id and assigns it
 * to the target. The ids are literal numbers, except for one named constant. unbind forgets the
 * target and sets the same eight fields to null, so the fragment stops holding the views. It works
 * once: afterwards the stored target is null.
 */
package com.selmetec.youla.activities.email;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import clearnet.android.R;

public class EmailConfirmFragment_ViewBinding implements Unbinder {
  private EmailConfirmFragment target;

  @UiThread
  public EmailConfirmFragment_ViewBinding(EmailConfirmFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception that is thrown when a view with this id is
    // absent or is not an ImageView.
    target.toolbarButton = Utils.findRequiredViewAsType(source, 2131298331, "field 'toolbarButton'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, 2131296912, "field 'email'", TextView.class);
    target.emailDescription = Utils.findRequiredViewAsType(source, 2131296906, "field 'emailDescription'", TextView.class);
    target.checkEmail = Utils.findRequiredViewAsType(source, 2131296630, "field 'checkEmail'", Button.class);
    target.okGotIt = Utils.findRequiredViewAsType(source, 2131297559, "field 'okGotIt'", Button.class);
    target.sendEmailAgain = Utils.findRequiredViewAsType(source, 2131298072, "field 'sendEmailAgain'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, 2131297289, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails the null check above.
    this.target = null;

    target.toolbarButton = null;
    target.email = null;
    target.emailDescription = null;
    target.checkEmail = null;
    target.okGotIt = null;
    target.sendEmailAgain = null;
    target.scrollView = null;
    target.linearLayout = null;
  }
}
