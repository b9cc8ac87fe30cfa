/*
 * Binds ConfirmSmsFragment's code input, toolbar, resend text and validity text to layout views.
 * Clicks on the resend text go to resendCode and clicks on the submit button go to submitCode. The
 * constructor sets the fields and listeners from the inflated view. unbind nulls the fields,
 * detaches both click listeners and marks the binding as cleared, throwing if it is called again.
 */
package com.selmetec.youla.fragments.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class ConfirmSmsFragment_ViewBinding implements Unbinder {
  private ConfirmSmsFragment target;

  /**
   * Resend text view, kept so unbind can detach its click listener.
   */
  private View view2131298074;

  /**
   * Submit button, kept so unbind can detach its click listener.
   */
  private View view2131296865;

  @UiThread
  public ConfirmSmsFragment_ViewBinding(final ConfirmSmsFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.send_code_again_text_view, "field 'sendCodeAgainTextView' and method 'resendCode'");
    target.sendCodeAgainTextView = Utils.castView(view, R.id.send_code_again_text_view, "field 'sendCodeAgainTextView'", TextView.class);
    view2131298074 = view;
    // Debounced, so rapid taps request a new code only once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because both handlers take a View parameter.
        target.resendCode(p0);
      }
    });
    target.validityTextView = Utils.findRequiredViewAsType(source, R.id.validity_view, "field 'validityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitCode'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSmsFragment target = this.target;
    // A null target marks the binding as already cleared, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.toolbar = null;
    target.sendCodeAgainTextView = null;
    target.validityTextView = null;

    // Both listeners are removed so the views no longer hold references back to the fragment.
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
  }
}
