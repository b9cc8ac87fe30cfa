/*
 * ButterKnife view binding for CategoryActivity. The constructor fills the toolbar and category
 * list fields from the given view, failing if either id is missing, and unbind clears them.
 */
package com.selmetec.youla.field_compat;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  public CategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.categoryRV = null;

    this.target = null;
  }
}
