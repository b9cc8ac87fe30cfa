/*
 * Binds the app bar and recycler view of a FilterCategoryFragment's inflated layout into the
 * fragment's fields, and clears them again on unbind.
 */
package com.selmetec.youla.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class FilterCategoryFragment_ViewBinding implements Unbinder {
  private FilterCategoryFragment target;

  @UiThread
  public FilterCategoryFragment_ViewBinding(FilterCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or the view has another class, so the
    // layout must contain both views with these types.
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296589, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296593, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCategoryFragment target = this.target;
    // A second unbind() is rejected rather than ignored, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.recyclerView = null;
  }
}
