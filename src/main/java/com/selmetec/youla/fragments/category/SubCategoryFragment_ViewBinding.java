/*
 * Binder that fills the target fragment's categoryRv with view 2131755404 cast to RecyclerView on
 * construction, and nulls it again on unbind().
 */
package com.selmetec.youla.fragments.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubCategoryFragment_ViewBinding<T extends SubCategoryFragment> implements Unbinder {
  protected T target;

  public SubCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.categoryRv = Utils.findRequiredViewAsType(source, 2131755404, "field 'categoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryRv = null;

    this.target = null;
  }
}
