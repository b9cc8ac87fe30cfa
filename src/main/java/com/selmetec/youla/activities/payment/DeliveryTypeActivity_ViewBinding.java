/*
 * Binds DeliveryTypeActivity's annotated view fields to the layout and wires the self-pickup row
 * to onSelfPickupDeliveryClick; unbind reverses all of it. The self-pickup wrapper is both a field
 * and the click target, so the same view is stored on the activity and in a private field of this
 * binding. The constructor looks up views in field order, and unbind may be called only once.
 */
package com.selmetec.youla.activities.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class DeliveryTypeActivity_ViewBinding implements Unbinder {
  private DeliveryTypeActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the view to drop its
   * listener after it has nulled the activity's reference.
   */
  private View view7f090711;

  @UiThread
  public DeliveryTypeActivity_ViewBinding(final DeliveryTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.yToolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewSeparator = Utils.findRequiredView(source, R.id.recycler_view_separator, "field 'recyclerViewSeparator'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so a missing id is reported with
    // both names.
    view = Utils.findRequiredView(source, R.id.self_pickup_delivery_wrapper, "field 'selfPickupDeliveryWrapper' and method 'onSelfPickupDeliveryClick'");
    target.selfPickupDeliveryWrapper = view;
    view7f090711 = view;
    // Debouncing keeps a quick double tap from calling onSelfPickupDeliveryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfPickupDeliveryClick();
      }
    });
    target.selfPickupDeliveryNameTextView = Utils.findRequiredViewAsType(source, R.id.self_pickup_delivery_name_text, "field 'selfPickupDeliveryNameTextView'", TextView.class);
    target.selfPickupDeliveryCostTextView = Utils.findRequiredViewAsType(source, R.id.self_pickup_delivery_cost_text, "field 'selfPickupDeliveryCostTextView'", TextView.class);
    target.deliveryDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.delivery_description_txt, "field 'deliveryDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.recyclerViewSeparator = null;
    target.recyclerView = null;
    target.selfPickupDeliveryWrapper = null;
    target.selfPickupDeliveryNameTextView = null;
    target.selfPickupDeliveryCostTextView = null;
    target.deliveryDescriptionTextView = null;

    // Detaching the listener means a tap after unbind does not call back into the activity.
    view7f090711.setOnClickListener(null);
    view7f090711 = null;
  }
}
