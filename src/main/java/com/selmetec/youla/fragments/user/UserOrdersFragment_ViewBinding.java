/*
 * Fills UserOrdersFragment's four view fields from a view hierarchy, and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing
 * or the view has another type, so a layout change fails at bind time.
 */
package com.selmetec.youla.fragments.user;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class UserOrdersFragment_ViewBinding<T extends UserOrdersFragment> implements Unbinder {
  protected T target;

  public UserOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_user_orders, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_user_orders, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_user_orders, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;

    this.target = null;
  }
}
