/*
 * Connects an OrderDeliveryView's fields to its child views and later disconnects them. The
 * constructor looks up each required id under source and assigns the result to the matching field
 * of target. unbind sets those fields and the stored target back to null.
 */
package com.selmetec.youla.views.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;

public class OrderDeliveryView_ViewBinding<T extends OrderDeliveryView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDeliveryView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing or the view has another type. A layout lacking any of these
    // children therefore fails at bind time.
    target.deliveryNameWrapper = Utils.findRequiredViewAsType(source, R.id.order_delivery_name, "field 'deliveryNameWrapper'", ItemRowView.class);
    target.deliveryPointsWrapper = Utils.findRequiredViewAsType(source, R.id.order_delivery_points, "field 'deliveryPointsWrapper'", ItemRowView.class);
    target.deliveryInfoWrapper = Utils.findRequiredViewAsType(source, R.id.order_delivery_info, "field 'deliveryInfoWrapper'", ItemRowView.class);
    target.transferNumberWrapper = Utils.findRequiredView(source, R.id.adapter_order_transfer_number_wrapper, "field 'transferNumberWrapper'");
    target.transferNumberTextView = Utils.findRequiredViewAsType(source, R.id.adapter_order_transfer_number, "field 'transferNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deliveryNameWrapper = null;
    target.deliveryPointsWrapper = null;
    target.deliveryInfoWrapper = null;
    target.transferNumberWrapper = null;
    target.transferNumberTextView = null;

    this.target = null;
  }
}
