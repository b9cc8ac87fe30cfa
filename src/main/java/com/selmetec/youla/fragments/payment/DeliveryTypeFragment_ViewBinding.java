/*
 * Wires DeliveryTypeFragment's fields to the views of its layout and sends taps on the self-pickup
 * row to onSelfPickupDeliveryClick through ButterKnife's debouncing listener. unbind clears the
 * fields and the listener, then drops the target, so a second call throws.
 */
package com.selmetec.youla.fragments.payment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class DeliveryTypeFragment_ViewBinding<T extends DeliveryTypeFragment> implements Unbinder {
  protected T target;

  private View selfPickupDeliveryView;

  public DeliveryTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewSeparator = Utils.findRequiredView(source, R.id.recycler_view_separator, "field 'recyclerViewSeparator'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A single view serves as both a field and a click target, so the description names both and a
    // failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.layout_self_pickup, "field 'selfPickupDeliveryWrapper' and method 'onSelfPickupDeliveryClick'");
    target.selfPickupDeliveryWrapper = view;
    selfPickupDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelfPickupDeliveryClick();
      }
    });
    target.deliveryDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'deliveryDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerViewSeparator = null;
    target.recyclerView = null;
    target.selfPickupDeliveryWrapper = null;
    target.deliveryDescriptionTextView = null;

    // Detaching the listener drops the row's reference to the fragment.
    selfPickupDeliveryView.setOnClickListener(null);
    selfPickupDeliveryView = null;

    this.target = null;
  }
}
