/*
 * Links each view field of ProductLimitsActivity to its view by resource ID, and clears all of
 * those links on unbind. The constructor must run after the activity's layout is set, because
 * every lookup is required to succeed; unbind may run only once.
 */
package com.selmetec.youla.activities.limits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import clearnet.android.R;

import com.selmetec.youla.views.ItemRowView;

/**
 * The only state is the target reference, and unbind uses it to detect a second call.
 */
public class ProductLimitsActivity_ViewBinding implements Unbinder {
  private ProductLimitsActivity target;

  /**
   * Each lookup fails at once with a message naming the field if the view is missing or has the
   * wrong type, so a layout change surfaces at binding time, not at first use.
   */
  @UiThread
  public ProductLimitsActivity_ViewBinding(ProductLimitsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.limitDescriptionTextView = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.limit_description_tv, "field 'limitDescriptionTextView'", TextView.class);
    target.limitsMoreWrapper = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.limits_more_wrapper, "field 'limitsMoreWrapper'", ItemRowView.class);
    target.addLimitWrapper = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.add_limit_wrapper, "field 'addLimitWrapper'", ItemRowView.class);
    // These three fields are declared as plain View, so they are looked up without a type check.
    target.productLimitsDummyWrapper = Utils.findRequiredView(source, com.selmetec.youla.R.id.product_limits_dummy_wrapper, "field 'productLimitsDummyWrapper'");
    target.activeLimitsTitleTextView = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.active_limits_title_text_view, "field 'activeLimitsTitleTextView'", TextView.class);
    target.activeLimitsSeparatorView = Utils.findRequiredView(source, com.selmetec.youla.R.id.active_limits_separator, "field 'activeLimitsSeparatorView'");
    target.activeLimitsRecyclerView = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.active_limits_recycler_view, "field 'activeLimitsRecyclerView'", RecyclerView.class);
    target.inactiveLimitsTitleTextView = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.inactive_limits_title_text_view, "field 'inactiveLimitsTitleTextView'", TextView.class);
    target.inactiveLimitsSeparatorView = Utils.findRequiredView(source, com.selmetec.youla.R.id.inactive_limits_separator, "field 'inactiveLimitsSeparatorView'");
    target.inactiveLimitsRecyclerView = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.inactive_limits_recycler_view, "field 'inactiveLimitsRecyclerView'", RecyclerView.class);
    // This ID comes from a different R class than the other views, so it must exist in that
    // package's resources.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLimitsActivity target = this.target;
    // A second call fails loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the view tree, so any later
    // use of these fields throws a NullPointerException.
    target.toolbar = null;
    target.limitDescriptionTextView = null;
    target.limitsMoreWrapper = null;
    target.addLimitWrapper = null;
    target.productLimitsDummyWrapper = null;
    target.activeLimitsTitleTextView = null;
    target.activeLimitsSeparatorView = null;
    target.activeLimitsRecyclerView = null;
    target.inactiveLimitsTitleTextView = null;
    target.inactiveLimitsSeparatorView = null;
    target.inactiveLimitsRecyclerView = null;
    target.scrollView = null;
  }
}
