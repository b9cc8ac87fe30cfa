/*
 * Connects SellerInfoFragment's annotated fields and its accept-button handler to views in the
 * inflated layout, and undoes that on unbind. The constructor looks each view up by id, assigns it
 * to the fragment, then sets a debounced click listener that calls acceptCity. unbind clears those
 * fields and the listener; it may run only once per binding, and a second call throws.
 */
package com.selmetec.youla.fragments.add_product;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class SellerInfoFragment_ViewBinding implements Unbinder {
  private SellerInfoFragment target;

  /**
   * Keeps the accept button so unbind can remove its click listener.
   */
  private View view2131296283;

  @UiThread
  public SellerInfoFragment_ViewBinding(final SellerInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTextView'", EditText.class);
    target.userSurnameTextView = Utils.findRequiredViewAsType(source, R.id.user_surname, "field 'userSurnameTextView'", EditText.class);
    target.userLastnameTextView = Utils.findRequiredViewAsType(source, R.id.user_lastname, "field 'userLastnameTextView'", EditText.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneTextView'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.accept_city, "method 'acceptCity'");
    view2131296283 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls acceptCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerInfoFragment target = this.target;
    // A null target marks the binding as already cleared; it is nulled before the fields, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTextView = null;
    target.userSurnameTextView = null;
    target.userLastnameTextView = null;
    target.userPhoneTextView = null;
    target.toolbar = null;

    view2131296283.setOnClickListener(null);
    view2131296283 = null;
  }
}
