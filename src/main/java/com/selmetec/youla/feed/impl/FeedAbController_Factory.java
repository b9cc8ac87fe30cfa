/*
 * Dagger factory that builds a FeedAbController from an AbConfigProvider and a YAccountManager.
 * The two Providers are stored at construction and are queried only inside get. Each get therefore
 * asks both Providers again and returns a new controller. create is a static shortcut to the
 * constructor.
 */
package com.selmetec.youla.feed.impl;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedAbController_Factory implements Factory<FeedAbController> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public FeedAbController_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.abConfigProvider = abConfigProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public FeedAbController get() {
    return new FeedAbController(abConfigProvider.get(), yAccountManagerProvider.get());
  }

  public static FeedAbController_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new FeedAbController_Factory(abConfigProvider, yAccountManagerProvider);
  }
}
