/*
 * Sets SubscriptionsFragment's recyclerView from an inflated view and nulls it on unbind. Binding
 * throws when the id is missing or the view is not an LRV, and a repeated unbind also throws.
 * Because unbind nulls the field, the fragment's listeners check recyclerView for null.
 */
package com.selmetec.youla.fragments.catalog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class SubscriptionsFragment_ViewBinding<T extends SubscriptionsFragment> implements Unbinder {
  protected T target;

  public SubscriptionsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRV.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
