/*
 * Fills BonusPopupDialog's title, message, button and rocket container fields by looking up their
 * ids in the source view, where a missing view or a wrong type makes the lookup throw. unbind
 * releases them exactly once: it drops the target reference and nulls each field, and a second
 * call throws IllegalStateException.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class BonusPopupDialog_ViewBinding implements Unbinder {
  private BonusPopupDialog target;

  @UiThread
  public BonusPopupDialog_ViewBinding(BonusPopupDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.popup_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.popup_message, "field 'messageTextView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.popup_button, "field 'button'", TextView.class);
    // The rocket container is cast to ViewGroup rather than TextView, so its layout element must
    // be a container.
    target.rocketContainerView = Utils.findRequiredViewAsType(source, R.id.rocket_container, "field 'rocketContainerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.button = null;
    target.rocketContainerView = null;
  }
}
