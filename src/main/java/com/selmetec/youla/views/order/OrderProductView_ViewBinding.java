/*
 * Binds the views of an order product layout to fields of an OrderProductView and later releases
 * them. The constructor looks up each view by id inside the given source view and writes it
 * straight into the target's fields, so those fields must stay reachable from this package. unbind
 * drops the held target first and then nulls every field, and it may run only once per binding.
 */
package com.selmetec.youla.views.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;

public class OrderProductView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared.
   */
  private OrderProductView target;

  @UiThread
  public OrderProductView_ViewBinding(OrderProductView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class, and the quoted field name goes into that message. If a
    // field's declared type changes, the class argument must change to match.
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_number_text_view, "field 'orderNumberTextView'", TextView.class);
    target.orderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'orderDateTextView'", TextView.class);
    target.productLocationTextView = Utils.findRequiredViewAsType(source, R.id.product_location_text_view, "field 'productLocationTextView'", TextView.class);
    // Wrapper layouts are looked up as plain View, so these fields give only View-level access
    // without a cast.
    target.productInfoWrapper = Utils.findRequiredView(source, R.id.product_info_linear_layout, "field 'productInfoWrapper'");
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", NetworkImageView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price_text_view, "field 'productPriceTextView'", TextView.class);
    target.productPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.product_price_label_text_view, "field 'productPriceLabelTextView'", TextView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_text_view, "field 'productNameTextView'", TextView.class);
    target.deliveryCostWrapper = Utils.findRequiredView(source, R.id.delivery_cost_linear_layout, "field 'deliveryCostWrapper'");
    target.deliveryCostTextView = Utils.findRequiredViewAsType(source, R.id.delivery_cost_text_view, "field 'deliveryCostTextView'", TextView.class);
    target.totalCostTextView = Utils.findRequiredViewAsType(source, R.id.total_cost_text_view, "field 'totalCostTextView'", TextView.class);
    target.deliveryCostTitleTextView = Utils.findRequiredViewAsType(source, R.id.delivery_cost_title_text_view, "field 'deliveryCostTitleTextView'", TextView.class);
    target.discountPriceWrapper = Utils.findRequiredView(source, R.id.discount_price_linear_layout, "field 'discountPriceWrapper'");
    target.discountPriceTextView = Utils.findRequiredViewAsType(source, R.id.discount_price_text_view, "field 'discountPriceTextView'", TextView.class);
    target.discountPriceTitleTextView = Utils.findRequiredViewAsType(source, R.id.discount_price_title_text_view, "field 'discountPriceTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductView target = this.target;
    // A second unbind reaches this check and throws, because the first call already set the held
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field on the target reads null. Any code in OrderProductView that touches
    // them after unbind must check for null.
    target.orderNumberTextView = null;
    target.orderDateTextView = null;
    target.productLocationTextView = null;
    target.productInfoWrapper = null;
    target.productImageView = null;
    target.productPriceTextView = null;
    target.productPriceLabelTextView = null;
    target.productNameTextView = null;
    target.deliveryCostWrapper = null;
    target.deliveryCostTextView = null;
    target.totalCostTextView = null;
    target.deliveryCostTitleTextView = null;
    target.discountPriceWrapper = null;
    target.discountPriceTextView = null;
    target.discountPriceTitleTextView = null;
  }
}
