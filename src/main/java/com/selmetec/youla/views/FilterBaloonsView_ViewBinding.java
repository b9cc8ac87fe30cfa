/*
 * Fills FilterBaloonsView's reset button, reset-filters wrapper, balloon RecyclerView and its
 * wrapper from the source view; each must exist, and the last two are also checked against
 * RecyclerView and ViewGroup. unbind drops the target and nulls all four fields, throwing
 * IllegalStateException if it already ran.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class FilterBaloonsView_ViewBinding implements Unbinder {
  private FilterBaloonsView target;

  @UiThread
  public FilterBaloonsView_ViewBinding(FilterBaloonsView target, View source) {
    this.target = target;

    // FilterBaloonsView calls ButterKnife.bind in prepare, which reaches this constructor, so
    // these fields are set before the view configures its list.
    target.resetButton = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton'");
    target.resetFiltersWrapper = Utils.findRequiredView(source, R.id.rel_reset_filters, "field 'resetFiltersWrapper'");
    target.baloonsRv = Utils.findRequiredViewAsType(source, R.id.rv_baloons, "field 'baloonsRv'", RecyclerView.class);
    target.filterBaloonsWrapper = Utils.findRequiredViewAsType(source, R.id.rv_baloons_wrapper, "field 'filterBaloonsWrapper'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBaloonsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;
    target.resetFiltersWrapper = null;
    target.baloonsRv = null;
    target.filterBaloonsWrapper = null;
  }
}
