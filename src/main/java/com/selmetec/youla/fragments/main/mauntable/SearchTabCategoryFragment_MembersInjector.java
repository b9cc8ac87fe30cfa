/*
 * Sets three fields of a SearchTabCategoryFragment: a view model container, an image loader and a
 * schedulers factory. Each static method is one unchecked assignment, independent of the others,
 * so calls may come in any order.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.feed.factory.MainViewModelContainer;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class SearchTabCategoryFragment_MembersInjector {
  public static void injectVmContainer(SearchTabCategoryFragment instance,
      MainViewModelContainer vmContainer) {
    instance.vmContainer = vmContainer;
  }

  public static void injectImageLoader(SearchTabCategoryFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSchedulersFactory(SearchTabCategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
