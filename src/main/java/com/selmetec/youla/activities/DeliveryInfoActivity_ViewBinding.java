/*
 * Connects a DeliveryInfoActivity to its layout by writing seventeen views, found under a source
 * view, into the activity's fields. No listeners are set, so the binding keeps no views of its
 * own, only the target. unbind nulls the same seventeen fields and may run only once. The class is
 * not final, and @CallSuper obliges any override of unbind to call this version.
 */
package com.selmetec.youla.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.DeliveryHistoryEmptyDummy;

public class DeliveryInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already cleared.
   */
  private DeliveryInfoActivity target;

  @UiThread
  public DeliveryInfoActivity_ViewBinding(DeliveryInfoActivity target, View source) {
    // Every lookup below is required: a missing id or a view of the wrong type throws, and the
    // fields set before the failure stay set.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // An untyped lookup is used because the field only needs to be a View; this also holds for the
    // two separators and the date wrapper below.
    target.deliveryPointWrapper = Utils.findRequiredView(source, R.id.deliveryPointWrapper, "field 'deliveryPointWrapper'");
    target.deliveryPointNameTextView = Utils.findRequiredViewAsType(source, R.id.deliveryPointNameTextView, "field 'deliveryPointNameTextView'", TextView.class);
    target.deliveryPointAddressTextView = Utils.findRequiredViewAsType(source, R.id.deliveryPointAddressTextView, "field 'deliveryPointAddressTextView'", TextView.class);
    target.deliveryPointWorktimeTextView = Utils.findRequiredViewAsType(source, R.id.deliveryPointWorktimeTextView, "field 'deliveryPointWorktimeTextView'", TextView.class);
    // NetworkImageView is checked as the view's type, so a plain ImageView at this id would throw.
    target.deliveryPointImageView = Utils.findRequiredViewAsType(source, R.id.deliveryPointImageView, "field 'deliveryPointImageView'", NetworkImageView.class);
    target.userFioTextView = Utils.findRequiredViewAsType(source, R.id.userFioTextView, "field 'userFioTextView'", TextView.class);
    target.userAddressTextView = Utils.findRequiredViewAsType(source, R.id.userAddressTextView, "field 'userAddressTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.userPhoneTextView, "field 'userPhoneTextView'", TextView.class);
    target.deliveryHistoryWrapper = Utils.findRequiredViewAsType(source, R.id.deliveryHistoryWrapper, "field 'deliveryHistoryWrapper'", ViewGroup.class);
    // DeliveryHistoryEmptyDummy must be the exact view class at this id, or a subclass of it.
    target.historyEmptyDummy = Utils.findRequiredViewAsType(source, R.id.historyEmptyDummy, "field 'historyEmptyDummy'", DeliveryHistoryEmptyDummy.class);
    target.transferTrackingWrapper = Utils.findRequiredView(source, R.id.transferTrackingWrapper, "field 'transferTrackingWrapper'");
    target.transferTrackingTopSeparator = Utils.findRequiredView(source, R.id.transferTrackingTopSeparator, "field 'transferTrackingTopSeparator'");
    target.transferTrackingBottomSeparator = Utils.findRequiredView(source, R.id.transferTrackingBottomSeparator, "field 'transferTrackingBottomSeparator'");
    target.transferNumberTextView = Utils.findRequiredViewAsType(source, R.id.transferNumberTextView, "field 'transferNumberTextView'", TextView.class);
    target.transferDateWrapper = Utils.findRequiredView(source, R.id.transferDateWrapper, "field 'transferDateWrapper'");
    target.transferDateTextView = Utils.findRequiredViewAsType(source, R.id.transferDateTextView, "field 'transferDateTextView'", TextView.class);
  }

  /**
   * A subclass override that skips this call would leave all seventeen fields pointing at the old
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled.
    this.target = null;

    target.toolbar = null;
    target.deliveryPointWrapper = null;
    target.deliveryPointNameTextView = null;
    target.deliveryPointAddressTextView = null;
    target.deliveryPointWorktimeTextView = null;
    target.deliveryPointImageView = null;
    target.userFioTextView = null;
    target.userAddressTextView = null;
    target.userPhoneTextView = null;
    target.deliveryHistoryWrapper = null;
    target.historyEmptyDummy = null;
    target.transferTrackingWrapper = null;
    target.transferTrackingTopSeparator = null;
    target.transferTrackingBottomSeparator = null;
    target.transferNumberTextView = null;
    target.transferDateWrapper = null;
    target.transferDateTextView = null;
  }
}
