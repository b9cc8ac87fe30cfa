/*
 * Binds a MyProductListFragment's toolbar and LRV list from its inflated layout by id, and clears
 * both fields in unbind.
 */
package com.selmetec.youla.fragments.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class MyProductListFragment_ViewBinding implements Unbinder {
  private MyProductListFragment target;

  @UiThread
  public MyProductListFragment_ViewBinding(MyProductListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_active_products_toolbar, "field 'toolbar'", TintToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
