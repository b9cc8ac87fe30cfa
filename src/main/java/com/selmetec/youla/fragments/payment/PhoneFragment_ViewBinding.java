/*
 * Connects a PhoneFragment to its inflated layout. The constructor finds the phone input and the
 * toolbar by id, stores them in the fragment's fields and sends clicks on the accept button to
 * acceptPhone. unbind undoes all three, and it can run only once per binding.
 */
package com.selmetec.youla.fragments.payment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  /**
   * The accept button is kept here so unbind can take its click listener off again.
   */
  private View view2131296283;

  @UiThread
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    View view;
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'userPhoneTextView'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.accept_phone, "method 'acceptPhone'");
    view2131296283 = view;
    // The debouncing listener drops taps that come too quickly after the previous one, so a double
    // tap does not call acceptPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneTextView = null;
    target.toolbar = null;

    view2131296283.setOnClickListener(null);
    view2131296283 = null;
  }
}
