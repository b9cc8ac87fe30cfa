/*
 * Writes the feed list proxy and HomeVM factory into a SearchTabCategorySearchFeedFragment's
 * fields; the methods neither validate arguments nor depend on each other, so their order is free.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;
import com.selmetec.youla.feed.contract.FeedListProxy;

public final class SearchTabCategorySearchFeedFragment_MembersInjector {
  public static void injectFeedListProxy(SearchTabCategorySearchFeedFragment instance,
      FeedListProxy feedListProxy) {
    instance.feedListProxy = feedListProxy;
  }

  public static void injectHVmFactory(SearchTabCategorySearchFeedFragment instance,
      ViewModelFactory<HomeVM> hVmFactory) {
    instance.hVmFactory = hVmFactory;
  }
}
