/*
 * Binds ProductStatisticsActivity's toolbar, tabs, pager, count texts, check marks and info icons
 * from the inflated layout. It routes clicks on the two row wrappers and the two info icons to the
 * activity's show methods. The four clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after nulling the activity's references.
 */
package com.selmetec.youla.activities.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.tabs.TabLayout;

public class ProductStatisticsActivity_ViewBinding implements Unbinder {
  private ProductStatisticsActivity target;

  /**
   * Kept apart from target, so unbind can still reach these views after target has been cleared.
   */
  private View showsRowWrapperView;
  private View viewsRowWrapperView;
  private View viewsInfoView;
  private View showsInfoView;

  @UiThread
  public ProductStatisticsActivity_ViewBinding(final ProductStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.shows_row_wrapper, "field 'showsRowWrapper' and method 'showShowsCount'");
    target.showsRowWrapper = view;
    showsRowWrapperView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a repeated tap
    // calls showShowsCount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShowsCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.views_row_wrapper, "field 'viewsRowWrapper' and method 'showViewsCount'");
    target.viewsRowWrapper = view;
    viewsRowWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showViewsCount();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewsCountTextView = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'viewsCountTextView'", TextView.class);
    target.showsCountTextView = Utils.findRequiredViewAsType(source, R.id.shows_count, "field 'showsCountTextView'", TextView.class);
    target.viewsRowCheckedImageView = Utils.findRequiredViewAsType(source, R.id.views_row_checked, "field 'viewsRowCheckedImageView'", ImageView.class);
    target.showsRowCheckedImageView = Utils.findRequiredViewAsType(source, R.id.shows_row_checked, "field 'showsRowCheckedImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.views_info, "field 'viewsInfoImageView' and method 'showViewsInfo'");
    // castView checks that the view already found is an ImageView; the untyped view stays in
    // viewsInfoView for later listener removal.
    target.viewsInfoImageView = Utils.castView(view, R.id.views_info, "field 'viewsInfoImageView'", ImageView.class);
    viewsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showViewsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.shows_info, "field 'showsInfoImageView' and method 'showShowsInfo'");
    target.showsInfoImageView = Utils.castView(view, R.id.shows_info, "field 'showsInfoImageView'", ImageView.class);
    showsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShowsInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStatisticsActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.showsRowWrapper = null;
    target.viewsRowWrapper = null;
    target.viewPager = null;
    target.viewsCountTextView = null;
    target.showsCountTextView = null;
    target.viewsRowCheckedImageView = null;
    target.showsRowCheckedImageView = null;
    target.viewsInfoImageView = null;
    target.showsInfoImageView = null;

    // The listeners are removed so the views no longer hold anonymous classes that capture target.
    showsRowWrapperView.setOnClickListener(null);
    showsRowWrapperView = null;
    viewsRowWrapperView.setOnClickListener(null);
    viewsRowWrapperView = null;
    viewsInfoView.setOnClickListener(null);
    viewsInfoView = null;
    showsInfoView.setOnClickListener(null);
    showsInfoView = null;
  }
}
