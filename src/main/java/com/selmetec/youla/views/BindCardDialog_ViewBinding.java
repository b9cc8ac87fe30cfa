/*
 * Fills a BindCardDialog's bind-card button, cancel button and title fields from views found by id
 * in the source view, and each lookup throws if its view is missing or of the wrong type. unbind
 * clears the target reference and those fields once; calling it again throws
 * IllegalStateException.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class BindCardDialog_ViewBinding implements Unbinder {
  private BindCardDialog target;

  @UiThread
  public BindCardDialog_ViewBinding(BindCardDialog target, View source) {
    this.target = target;

    target.bindCardButton = Utils.findRequiredViewAsType(source, R.id.bind_card_button, "field 'bindCardButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popupTitleTextView = Utils.findRequiredViewAsType(source, R.id.popup_title, "field 'popupTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent.
    this.target = null;

    target.bindCardButton = null;
    target.cancelButton = null;
    target.popupTitleTextView = null;
  }
}
