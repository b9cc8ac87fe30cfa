/*
 * Binds the views of a MainFragment's layout to its fields and clears them again. bind looks up
 * each view by id in the source through the ButterKnife finder, which throws if a required view is
 * missing, and casts it to the field's type before assigning it. unbind sets all twelve of those
 * fields back to null, so it belongs after bind, once the views are no longer used.
 */
package com.selmetec.youla.fragments.catalog;

import android.view.View;

import butterknife.ButterKnife;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field and appears in the error the finder raises when
   * that view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689607, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689607, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689887, "field 'productsLrv'");
    target.productsLrv = finder.castView(view, 2131689887, "field 'productsLrv'");
    view = finder.findRequiredView(source, 2131689890, "field 'categoriesViewGroup'");
    target.categoriesViewGroup = finder.castView(view, 2131689890, "field 'categoriesViewGroup'");
    view = finder.findRequiredView(source, 2131689895, "field 'addProductFab'");
    target.addProductFab = finder.castView(view, 2131689895, "field 'addProductFab'");
    view = finder.findRequiredView(source, 2131689889, "field 'baloonTextView'");
    target.baloonTextView = finder.castView(view, 2131689889, "field 'baloonTextView'");
    view = finder.findRequiredView(source, 2131689893, "field 'toSearchWrapper'");
    // This field, baloonViewGroup and mainFragmentRootView are assigned without castView, so they
    // take the plain View.
    target.toSearchWrapper = view;
    view = finder.findRequiredView(source, 2131689653, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, 2131689653, "field 'appBarLayout'");
    view = finder.findRequiredView(source, 2131689888, "field 'baloonViewGroup'");
    target.baloonViewGroup = view;
    view = finder.findRequiredView(source, 2131689884, "field 'mainFragmentRootView'");
    target.mainFragmentRootView = view;
    view = finder.findRequiredView(source, 2131689886, "field 'filterBaloonsView'");
    target.filterBaloonsView = finder.castView(view, 2131689886, "field 'filterBaloonsView'");
    view = finder.findRequiredView(source, 2131689885, "field 'listBehaviorWrapper'");
    target.listBehaviorWrapper = finder.castView(view, 2131689885, "field 'listBehaviorWrapper'");
    view = finder.findRequiredView(source, 2131689894, "field 'searchTextView'");
    target.searchTextView = finder.castView(view, 2131689894, "field 'searchTextView'");
  }

  /**
   * Drops the fragment's references to the old views, field for field with bind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.productsLrv = null;
    target.categoriesViewGroup = null;
    target.addProductFab = null;
    target.baloonTextView = null;
    target.toSearchWrapper = null;
    target.appBarLayout = null;
    target.baloonViewGroup = null;
    target.mainFragmentRootView = null;
    target.filterBaloonsView = null;
    target.listBehaviorWrapper = null;
    target.searchTextView = null;
  }
}
