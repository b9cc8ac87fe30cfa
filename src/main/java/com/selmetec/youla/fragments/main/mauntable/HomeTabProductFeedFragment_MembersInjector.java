/*
 * Sets the feed list proxy and HomeVM factory fields of a HomeTabProductFeedFragment; each static
 * method overwrites one field and does nothing else, so calls can come in either order.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;
import com.selmetec.youla.feed.contract.FeedListProxy;

public final class HomeTabProductFeedFragment_MembersInjector {
  public static void injectFeedListProxy(HomeTabProductFeedFragment instance,
      FeedListProxy feedListProxy) {
    instance.feedListProxy = feedListProxy;
  }

  public static void injectHVmFactory(HomeTabProductFeedFragment instance,
      ViewModelFactory<HomeVM> hVmFactory) {
    instance.hVmFactory = hVmFactory;
  }
}
