/*
 * Gives a SearchTabCategoryFeedFragment its feed list proxy and HomeVM factory, the same pair the
 * home-tab feed fragments receive, each written straight into one field.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;
import com.selmetec.youla.feed.contract.FeedListProxy;

public final class SearchTabCategoryFeedFragment_MembersInjector {
  public static void injectFeedListProxy(SearchTabCategoryFeedFragment instance,
      FeedListProxy feedListProxy) {
    instance.feedListProxy = feedListProxy;
  }

  public static void injectHVmFactory(SearchTabCategoryFeedFragment instance,
      ViewModelFactory<HomeVM> hVmFactory) {
    instance.hVmFactory = hVmFactory;
  }
}
