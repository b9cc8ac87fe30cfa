/*
 * Assigns an EnableDeliveryDialog's enable-delivery and cancel buttons from views found by id in
 * the source view, requiring each to exist as a TextView. unbind clears the target and both
 * fields; since target is set to null first, a second unbind throws IllegalStateException.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class EnableDeliveryDialog_ViewBinding implements Unbinder {
  private EnableDeliveryDialog target;

  @UiThread
  public EnableDeliveryDialog_ViewBinding(EnableDeliveryDialog target, View source) {
    this.target = target;

    target.enableDeliveryButton = Utils.findRequiredViewAsType(source, R.id.enable_delivery_button, "field 'enableDeliveryButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnableDeliveryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableDeliveryButton = null;
    target.cancelButton = null;
  }
}
