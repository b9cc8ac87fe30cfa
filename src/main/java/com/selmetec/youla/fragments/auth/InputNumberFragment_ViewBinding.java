/*
 * Binds InputNumberFragment's toolbar, phone input field, two description texts and submit text to
 * views in the inflated layout, and sends submit clicks to submitPhoneNumber. unbind nulls those
 * fields and the click listener, and throws if it is run twice.
 */
package com.selmetec.youla.fragments.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

import ru.galnorel.phone_input_field.PhoneInputField;

public class InputNumberFragment_ViewBinding implements Unbinder {
  private InputNumberFragment target;

  /**
   * Submit text view, kept so unbind can clear its click listener.
   */
  private View view2131298196;

  @UiThread
  public InputNumberFragment_ViewBinding(final InputNumberFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view at input_field must be a PhoneInputField, or binding throws.
    target.inputField = Utils.findRequiredViewAsType(source, R.id.input_field, "field 'inputField'", PhoneInputField.class);
    target.inputNumberDescription = Utils.findRequiredViewAsType(source, R.id.input_number_description, "field 'inputNumberDescription'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    // The submit view is both a field and the click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.submit_text_view, "field 'submitTextView' and method 'submitPhoneNumber'");
    target.submitTextView = Utils.castView(view, R.id.submit_text_view, "field 'submitTextView'", TextView.class);
    view2131298196 = view;
    // Debounced, so rapid taps submit the number once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitPhoneNumber(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNumberFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputField = null;
    target.inputNumberDescription = null;
    target.descriptionTextView = null;
    target.submitTextView = null;

    view2131298196.setOnClickListener(null);
    view2131298196 = null;
  }
}
