/*
 * Connects MainFragment's view fields to the views of an inflated layout and detaches them again.
 * The constructor looks up each view by id in the source view and stores it on the target. unbind
 * sets the same fields to null and drops the target reference, so a binding can be unbound only
 * once.
 */
package com.selmetec.youla.fragments.catalog;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.FilterBaloonsView;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: ButterKnife throws IllegalStateException naming the field when the
   * id is absent from source, and the typed variant also fails when the view is not of the given
   * class.
   */
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.productsLrv = Utils.findRequiredViewAsType(source, R.id.products_lrv, "field 'productsLrv'", LRV.class);
    target.baloonTextView = Utils.findRequiredViewAsType(source, R.id.baloon_text_view, "field 'baloonTextView'", TextView.class);
    // This field and baloonViewGroup are fetched as a plain View, with no type check.
    target.toSearchWrapper = Utils.findRequiredView(source, R.id.to_search_wrapper, "field 'toSearchWrapper'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.baloonViewGroup = Utils.findRequiredView(source, R.id.baloon_view_group, "field 'baloonViewGroup'");
    target.filterBaloonsView = Utils.findRequiredViewAsType(source, R.id.filters_view, "field 'filterBaloonsView'", FilterBaloonsView.class);
    target.listBehaviorWrapper = Utils.findRequiredViewAsType(source, R.id.list_behavior_wrapper, "field 'listBehaviorWrapper'", ViewGroup.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text, "field 'searchTextView'", TextView.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.search_mic, "field 'searchImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.productsLrv = null;
    target.baloonTextView = null;
    target.toSearchWrapper = null;
    target.appBarLayout = null;
    target.baloonViewGroup = null;
    target.filterBaloonsView = null;
    target.listBehaviorWrapper = null;
    target.searchTextView = null;
    target.searchImageView = null;

    this.target = null;
  }
}
