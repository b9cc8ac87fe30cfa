/*
 * Binds SellOrderFragment's recyclerView from its layout when constructed and clears it again when
 * unbound.
 */
package com.selmetec.youla.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class SellOrderFragment_ViewBinding implements Unbinder {
  private SellOrderFragment target;

  @UiThread
  public SellOrderFragment_ViewBinding(SellOrderFragment target, View source) {
    this.target = target;

    // Throws if source has no view with R.id.recyclerView or if that view is not an LRV.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
