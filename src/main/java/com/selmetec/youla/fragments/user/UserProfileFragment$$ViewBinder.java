/*
 * Connects the profile layout to the fields of a UserProfileFragment. bind finds each view by
 * resource id in the given source and stores it on the target, cast to the field's type. unbind
 * clears those same eleven fields to null. The two methods must stay in step, so a field added to
 * one needs its matching line in the other. Binding must happen before the fragment reads any of
 * these fields.
 */
package com.selmetec.youla.fragments.user;

import android.view.View;

import butterknife.ButterKnife;

import com.selmetec.youla.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: if an id is missing from source, findRequiredView fails with the
   * quoted field description. Binding then stops partway, with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.user_photo, "field 'avatarNetworkImageView'");
    target.avatarNetworkImageView = finder.castView(view, R.id.user_photo, "field 'avatarNetworkImageView'");
    view = finder.findRequiredView(source, R.id.block_status, "field 'alertBlockIv'");
    target.alertBlockIv = finder.castView(view, R.id.block_status, "field 'alertBlockIv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.user_name, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.user_online, "field 'onlineTextView'");
    target.onlineTextView = finder.castView(view, R.id.user_online, "field 'onlineTextView'");
    view = finder.findRequiredView(source, R.id.user_online_image_view, "field 'onlineImageView'");
    target.onlineImageView = finder.castView(view, R.id.user_online_image_view, "field 'onlineImageView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Releases the references so the fragment no longer holds the views; every bound field then
   * reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.avatarNetworkImageView = null;
    target.alertBlockIv = null;
    target.userNameTextView = null;
    target.onlineTextView = null;
    target.onlineImageView = null;
    target.fab = null;
  }
}
