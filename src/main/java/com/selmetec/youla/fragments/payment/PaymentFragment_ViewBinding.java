/*
 * Binds a PaymentFragment's view fields and click handlers to an inflated layout, and undoes that
 * on unbind. The constructor looks up each view by id, casting it to the field's type, and
 * attaches debounced listeners to the four clickable views that call the fragment's click methods.
 * Each of those four views is also kept in its own field so unbind can remove its listener. unbind
 * nulls the target's view fields and this object's target, and works only once.
 */
package com.selmetec.youla.fragments.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PaymentFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same role for their views.
   */
  private View view2131296796;

  private View view2131298539;

  private View view2131297628;

  private View view2131296837;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so layout and field declarations must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImageView'", NetworkImageView.class);
    target.totalCostTextView = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCostTextView'", TextView.class);
    target.productCostTextView = Utils.findRequiredViewAsType(source, R.id.product_cost, "field 'productCostTextView'", TextView.class);
    target.deliveryCostWrapper = Utils.findRequiredView(source, R.id.delivery_cost_wrapper, "field 'deliveryCostWrapper'");
    target.labelDeliveryCostTextView = Utils.findRequiredViewAsType(source, R.id.label_delivery_cost, "field 'labelDeliveryCostTextView'", TextView.class);
    target.deliveryCostTextView = Utils.findRequiredViewAsType(source, R.id.delivery_cost, "field 'deliveryCostTextView'", TextView.class);
    target.paymentDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.payment_description, "field 'paymentDescriptionTextView'", TextView.class);
    target.deliveryTypeRow = Utils.findRequiredViewAsType(source, R.id.row_delivery_type, "field 'deliveryTypeRow'", ItemRowView.class);
    // A view with both a field and a click method is found once, cast into the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.row_delivery_point, "field 'deliveryPointRow' and method 'changeDeliveryPointClick'");
    target.deliveryPointRow = Utils.castView(view, R.id.row_delivery_point, "field 'deliveryPointRow'", ItemRowView.class);
    view2131296796 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // changeDeliveryPointClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDeliveryPointClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_user_data, "field 'userDeliveryDataRow' and method 'changeUserDataClick'");
    target.userDeliveryDataRow = Utils.castView(view, R.id.row_user_data, "field 'userDeliveryDataRow'", ItemRowView.class);
    view2131298539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserDataClick();
      }
    });
    target.lastSeparator = Utils.findRequiredView(source, R.id.last_separator, "field 'lastSeparator'");
    view = Utils.findRequiredView(source, R.id.pay, "field 'payButton' and method 'payButtonClick'");
    target.payButton = Utils.castView(view, R.id.pay, "field 'payButton'", Button.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_pay_button, "field 'discountPayButton' and method 'payMcButtonClick'");
    target.discountPayButton = Utils.castView(view, R.id.discount_pay_button, "field 'discountPayButton'", Button.class);
    view2131296837 = view;
    // The discount button calls payMcButtonClick, which logs analytics before paying.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payMcButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.toolbar = null;
    target.productNameTextView = null;
    target.productImageView = null;
    target.totalCostTextView = null;
    target.productCostTextView = null;
    target.deliveryCostWrapper = null;
    target.labelDeliveryCostTextView = null;
    target.deliveryCostTextView = null;
    target.paymentDescriptionTextView = null;
    target.deliveryTypeRow = null;
    target.deliveryPointRow = null;
    target.userDeliveryDataRow = null;
    target.lastSeparator = null;
    target.payButton = null;
    target.discountPayButton = null;

    // Removing the listeners stops clicks on any retained view from calling into the fragment
    // after unbind.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131298539.setOnClickListener(null);
    view2131298539 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
