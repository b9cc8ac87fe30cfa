/*
 * Wires an OrderListFragment's app bar, toolbar and loading recycler view to views found in its
 * layout. On unbind, those fields are set to null so the fragment no longer references them.
 */
package com.selmetec.youla.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296396, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297805, "field 'toolbar'", TintToolbar.class);
    // Each lookup throws if its view is absent from the layout or is not of the requested class,
    // so the layout and these types must change together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so any later unbind() fails at once with
    // IllegalStateException.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
