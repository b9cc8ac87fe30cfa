/*
 * Binds the toolbar and category list of a CategoryActivity to their fields by resource id through
 * ButterKnife's Finder, and nulls both in unbind.
 */
package com.selmetec.youla.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selmetec.youla.views.TintToolbar;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the field, if the layout lacks the id, so binding has to
    // run after the content view is set.
    view = finder.findRequiredView(source, 2131689753, "field 'toolbar'");
    target.toolbar = finder.<TintToolbar>castView(view, 2131689753, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689754, "field 'categoryRV'");
    target.categoryRV = finder.<RecyclerView>castView(view, 2131689754, "field 'categoryRV'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.categoryRV = null;
  }
}
