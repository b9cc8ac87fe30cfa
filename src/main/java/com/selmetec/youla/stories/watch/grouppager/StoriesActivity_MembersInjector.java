/*
 * Assigns four fields of StoriesActivity: its view model factory, app router, account cache and
 * image loader. Each method writes one non-private field directly and checks nothing, so a null
 * argument leaves that field null, and the activity must not read a field before its method has
 * run.
 */
package com.selmetec.youla.stories.watch.grouppager;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.repository.cache.AccountCache;

public final class StoriesActivity_MembersInjector {
  public static void injectViewModelFactory(StoriesActivity instance,
      ViewModelFactory<StoriesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(StoriesActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAccountCache(StoriesActivity instance, AccountCache accountCache) {
    instance.accountCache = accountCache;
  }

  public static void injectImageLoader(StoriesActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
