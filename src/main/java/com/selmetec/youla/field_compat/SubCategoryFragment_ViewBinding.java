/*
 * ButterKnife view binding for SubCategoryFragment. The constructor fills categoryRv from the
 * fragment's view, failing if the id is missing, and unbind clears it.
 */
package com.selmetec.youla.field_compat;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class SubCategoryFragment_ViewBinding<T extends SubCategoryFragment> implements Unbinder {
  protected T target;

  public SubCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryRv = null;

    this.target = null;
  }
}
