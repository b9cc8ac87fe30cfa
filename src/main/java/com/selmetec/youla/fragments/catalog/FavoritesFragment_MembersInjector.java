/*
 * Two static setters write a SchedulersFactory and an ImageLoaderProvider straight into
 * FavoritesFragment's package-visible fields, which must be filled before onActivityCreated and
 * makeParamsAndLoad use them.
 */
package com.selmetec.youla.fragments.catalog;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class FavoritesFragment_MembersInjector {
  public static void injectSchedulersFactory(FavoritesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoaderProvider(FavoritesFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
