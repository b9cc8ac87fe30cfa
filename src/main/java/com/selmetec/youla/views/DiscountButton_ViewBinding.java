/*
 * Binds a DiscountButton's root container, title text, discount badge and clickable view from its
 * source view; unbind nulls them again and throws if called a second time.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class DiscountButton_ViewBinding implements Unbinder {
  private DiscountButton target;

  @UiThread
  public DiscountButton_ViewBinding(DiscountButton target, View source) {
    this.target = target;

    // rootView and clickableView are taken as plain View with no cast, so any view type under
    // those ids is accepted, while textView and discountBadge must match their declared classes or
    // the lookup throws.
    target.rootView = Utils.findRequiredView(source, R.id.main_container, "field 'rootView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.button_title, "field 'textView'", TextView.class);
    target.discountBadge = Utils.findRequiredViewAsType(source, R.id.discount_badge, "field 'discountBadge'", DiscountBadge.class);
    target.clickableView = Utils.findRequiredView(source, R.id.clickable_view, "field 'clickableView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textView = null;
    target.discountBadge = null;
    target.clickableView = null;
  }
}
