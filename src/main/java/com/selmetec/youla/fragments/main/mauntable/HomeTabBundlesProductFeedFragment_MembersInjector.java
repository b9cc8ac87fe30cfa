/*
 * Assigns a feed list proxy and a HomeVM factory to fields of a HomeTabBundlesProductFeedFragment,
 * one static method per field, with no checks and no dependency between the two calls.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;
import com.selmetec.youla.feed.contract.FeedListProxy;

public final class HomeTabBundlesProductFeedFragment_MembersInjector {
  public static void injectFeedListProxy(HomeTabBundlesProductFeedFragment instance,
      FeedListProxy feedListProxy) {
    instance.feedListProxy = feedListProxy;
  }

  public static void injectHVmFactory(HomeTabBundlesProductFeedFragment instance,
      ViewModelFactory<HomeVM> hVmFactory) {
    instance.hVmFactory = hVmFactory;
  }
}
