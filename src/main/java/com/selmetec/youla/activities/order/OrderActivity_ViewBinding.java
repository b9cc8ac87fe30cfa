/*
 * Connects an OrderActivity's view fields to the views in its layout, and later releases them. The
 * constructor looks up each view by id in source, checks its type and stores it on the target.
 * unbind then nulls the same eight fields so the activity no longer holds the views. The two calls
 * form a pair: each binding instance can be unbound only once.
 */
package com.selmetec.youla.activities.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.order.OrderProductView;
import com.selmetec.youla.views.order.OrderStatusView;
import com.selmetec.youla.views.order.OrderUserView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.yToolbar, "field 'toolbar'", Toolbar.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", OrderStatusView.class);
    target.orderProductView = Utils.findRequiredViewAsType(source, R.id.order_product_view, "field 'orderProductView'", OrderProductView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderUserView = Utils.findRequiredViewAsType(source, R.id.order_user_view, "field 'orderUserView'", OrderUserView.class);
    target.cancelButtonWrapper = Utils.findRequiredView(source, R.id.cancel_button_wrapper, "field 'cancelButtonWrapper'");
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the activity's fields are reset.
    this.target = null;

    target.toolbar = null;
    target.orderStatusView = null;
    target.orderProductView = null;
    target.orderRv = null;
    target.orderUserView = null;
    target.cancelButtonWrapper = null;
    target.cancelButton = null;
    target.swipeRefreshLayout = null;
  }
}
