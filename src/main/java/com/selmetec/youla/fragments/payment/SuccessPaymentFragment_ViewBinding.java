/*
 * Connects a SuccessPaymentFragment to its inflated view tree. The constructor finds the toolbar,
 * the product name, price and image views and the order-number text by id and stores each in the
 * fragment's matching field. It also sends clicks on the show-order button to showOrderDetails.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.selmetec.youla.fragments.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;

public class SuccessPaymentFragment_ViewBinding implements Unbinder {
  private SuccessPaymentFragment target;

  /**
   * Holds the show-order button so unbind can remove its click listener.
   */
  private View view2131297584;

  @UiThread
  public SuccessPaymentFragment_ViewBinding(final SuccessPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type. A layout change therefore shows up when the binding is built, not later as a
    // null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_textView, "field 'productNameTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price_textView, "field 'productPriceTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", NetworkImageView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_number_textView, "field 'orderNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_order_btn, "method 'showOrderDetails'");
    view2131297584 = view;
    // Debounced, so rapid repeated taps on the button lead to one showOrderDetails call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productNameTextView = null;
    target.productPriceTextView = null;
    target.productImageView = null;
    target.orderNumberTextView = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener holds.
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
