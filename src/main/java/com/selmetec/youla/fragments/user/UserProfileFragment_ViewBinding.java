/*
 * Binds the profile screen of a UserProfileFragment. The constructor looks up 22 views by id and
 * assigns them to the fragment's fields: the refresh container, app bar, toolbar, tabs and pager,
 * avatar and status icons, name and location, subscribe and bonus buttons, follower and following
 * counters with their wrappers, and the rating bar. unbind sets each of them back to null. No
 * click listeners are attached, so there is nothing else to release.
 */
package com.selmetec.youla.fragments.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Declared final, and its unbind, unlike the other bindings here, carries no CallSuper
 * requirement.
 */
public final class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a view of the wrong type throws while the
    // binding is built, naming the field in its message, so the failure points to the layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.avatarNetworkImageView = Utils.findRequiredViewAsType(source, R.id.iv_profile_avatar, "field 'avatarNetworkImageView'", NetworkImageView.class);
    target.alertBlockIv = Utils.findRequiredViewAsType(source, R.id.alert_block, "field 'alertBlockIv'", ImageView.class);
    target.verifiedIv = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verifiedIv'", ImageView.class);
    target.onlineIv = Utils.findRequiredViewAsType(source, R.id.online, "field 'onlineIv'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'userNameTextView'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_profile_location, "field 'locationTv'", TextView.class);
    // This view and the two count wrappers are fetched without a type check, so a view of any
    // class with these ids is accepted.
    target.collapsingToolbarLayout = Utils.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    // Both the subscribe and the unsubscribe button are bound, and this class sets neither their
    // visibility nor any handler.
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.btn_profile_subscribe, "field 'subscribeButton'", Button.class);
    target.unsubscribeButton = Utils.findRequiredViewAsType(source, R.id.btn_profile_unsubscribe, "field 'unsubscribeButton'", Button.class);
    target.bonusCountButton = Utils.findRequiredViewAsType(source, R.id.btn_bonus_count, "field 'bonusCountButton'", Button.class);
    target.followersCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_followers_count, "field 'followersCountTextView'", TextView.class);
    target.followingsCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_followings_count, "field 'followingsCountTextView'", TextView.class);
    target.followersCountDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_followers_count_desc, "field 'followersCountDescTextView'", TextView.class);
    target.followingsCountDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_followings_count_desc, "field 'followingsCountDescTextView'", TextView.class);
    target.followersCountWrapper = Utils.findRequiredView(source, R.id.followers_count_wrapper, "field 'followersCountWrapper'");
    target.followingsCountWrapper = Utils.findRequiredView(source, R.id.followings_count_wrapper, "field 'followingsCountWrapper'");
    target.userRatingView = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRatingView'", RatingBar.class);
  }

  /**
   * Reads and clears target first, so a second unbind call throws instead of touching a fragment
   * that was already released.
   */
  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here in the same order, so the fragment keeps no
    // views from the destroyed layout. A field added to the constructor needs a matching line
    // here.
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.avatarNetworkImageView = null;
    target.alertBlockIv = null;
    target.verifiedIv = null;
    target.onlineIv = null;
    target.userNameTextView = null;
    target.locationTv = null;
    target.collapsingToolbarLayout = null;
    target.subscribeButton = null;
    target.unsubscribeButton = null;
    target.bonusCountButton = null;
    target.followersCountTextView = null;
    target.followingsCountTextView = null;
    target.followersCountDescTextView = null;
    target.followingsCountDescTextView = null;
    target.followersCountWrapper = null;
    target.followingsCountWrapper = null;
    target.userRatingView = null;
  }
}
