/*
 * Binds the toolbar and refresh container of RealtyMapActivity and forwards clicks on the
 * pick-my-address view to pickMyLocation; unbind nulls the fields and detaches the click listener.
 */
package com.selmetec.youla.activities.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class RealtyMapActivity_ViewBinding implements Unbinder {
  private RealtyMapActivity target;

  private View pickMyLocationView;

  @UiThread
  public RealtyMapActivity_ViewBinding(final RealtyMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view is bound only for its click and is not assigned to any activity field, so only
    // this object keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.pick_my_address, "method 'pickMyLocation'");
    pickMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to pickMyLocation as its argument.
        target.pickMyLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtyMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;

    pickMyLocationView.setOnClickListener(null);
    pickMyLocationView = null;
  }
}
