/*
 * Binds the status, button, payment, dispute, rating and tap-to-copy views of an order status
 * layout to fields of an OrderStatusView, and releases them on unbind. Each lookup searches inside
 * source by id and assigns directly into the target's package-visible fields. Construction fails
 * if any required view is missing or has the wrong class. unbind must run at most once: it
 * detaches the target before nulling the fields, so a repeat call throws.
 */
package com.selmetec.youla.views.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.features.order.presentation.view.TapToCopyDataView;

public class OrderStatusView_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private OrderStatusView target;

  @UiThread
  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    // All lookups run here in the constructor, so a layout lacking any of these ids fails at bind
    // time rather than on first use.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.statusDateTextView = Utils.findRequiredViewAsType(source, R.id.status_date_text_view, "field 'statusDateTextView'", TextView.class);
    target.statusDescTextView = Utils.findRequiredViewAsType(source, R.id.status_desc_text_view, "field 'statusDescTextView'", TextView.class);
    target.statusSecondaryDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.secondary_description_text_view, "field 'statusSecondaryDescriptionTextView'", TextView.class);
    target.statusTimerTextView = Utils.findRequiredViewAsType(source, R.id.status_timer_text_view, "field 'statusTimerTextView'", TextView.class);
    // The check is against ViewGroup only, so any ViewGroup subclass under this id is accepted.
    target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper_linear_layout, "field 'bottomWrapper'", ViewGroup.class);
    target.buttonsWrapper = Utils.findRequiredView(source, R.id.buttons_wrapper_linear_layout, "field 'buttonsWrapper'");
    // Both outline buttons are checked only as TextView, while the filled buttons must be Button.
    // The layout may use a plain TextView for the outline ones but not for the filled ones.
    target.outlineAccentButton = Utils.findRequiredViewAsType(source, R.id.outline_accent_button, "field 'outlineAccentButton'", TextView.class);
    target.filledButton = Utils.findRequiredViewAsType(source, R.id.filled_button, "field 'filledButton'", Button.class);
    target.outlineGrayButton = Utils.findRequiredViewAsType(source, R.id.outline_gray_button, "field 'outlineGrayButton'", TextView.class);
    target.paymentWrapper = Utils.findRequiredView(source, R.id.payment_wrapper_linear_layout, "field 'paymentWrapper'");
    target.paymentHelpTextView = Utils.findRequiredViewAsType(source, R.id.payment_help_text_view, "field 'paymentHelpTextView'", TextView.class);
    target.paymentFilledButton = Utils.findRequiredViewAsType(source, R.id.payment_filled_button, "field 'paymentFilledButton'", Button.class);
    target.paymentOutlineAccentButton = Utils.findRequiredViewAsType(source, R.id.payment_outline_accent_button, "field 'paymentOutlineAccentButton'", TextView.class);
    target.disputeWrapper = Utils.findRequiredView(source, R.id.dispute_wrapper_linear_layout, "field 'disputeWrapper'");
    target.disputeResolutionTextView = Utils.findRequiredViewAsType(source, R.id.dispute_resolution_text_view, "field 'disputeResolutionTextView'", TextView.class);
    // tapView must be a TapToCopyDataView or a subclass of it, because the check uses that class.
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", TapToCopyDataView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    target.ratingWrapper = Utils.findRequiredView(source, R.id.rating_wrapper_linear_layout, "field 'ratingWrapper'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.rateMessageTextView = Utils.findRequiredViewAsType(source, R.id.rate_message_text_view, "field 'rateMessageTextView'", TextView.class);
    target.rateButton = Utils.findRequiredViewAsType(source, R.id.rate_button, "field 'rateButton'", Button.class);
    // Like the wrapper lookups, no class check beyond View applies here.
    target.ratingTopSeparator = Utils.findRequiredView(source, R.id.rating_top_separator, "field 'ratingTopSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the field loop so that any further unbind call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding field needs a matching line
    // in both places.
    target.statusTextView = null;
    target.statusDateTextView = null;
    target.statusDescTextView = null;
    target.statusSecondaryDescriptionTextView = null;
    target.statusTimerTextView = null;
    target.bottomWrapper = null;
    target.buttonsWrapper = null;
    target.outlineAccentButton = null;
    target.filledButton = null;
    target.outlineGrayButton = null;
    target.paymentWrapper = null;
    target.paymentHelpTextView = null;
    target.paymentFilledButton = null;
    target.paymentOutlineAccentButton = null;
    target.disputeWrapper = null;
    target.disputeResolutionTextView = null;
    target.tapView = null;
    target.bottomBtn = null;
    target.ratingWrapper = null;
    target.ratingBar = null;
    target.rateMessageTextView = null;
    target.rateButton = null;
    target.ratingTopSeparator = null;
  }
}
