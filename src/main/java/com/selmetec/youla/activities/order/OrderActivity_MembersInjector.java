/*
 * Static setters that write each dependency directly into an OrderActivity field, one field per
 * method. No setter depends on another, so they can run in any order.
 */
package com.selmetec.youla.activities.order;

import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class OrderActivity_MembersInjector {
  /**
   * The factory is typed to OrderVm, so a factory for a different view model will not compile
   * here.
   */
  public static void injectViewModelFactory(OrderActivity instance,
      ViewModelFactory<OrderVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSupportLinkProvider(OrderActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  public static void injectSchedulersFactory(OrderActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectActivityWatcher(OrderActivity instance,
      ActivityWatcher activityWatcher) {
    instance.activityWatcher = activityWatcher;
  }

  public static void injectImageLoader(OrderActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
