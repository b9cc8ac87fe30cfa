/*
 * Supplies the home tab's FeedListProxy, which HomeTabModule derives from the FeedContainer. Each
 * get() first resolves the container from its provider, then passes it to the module method and
 * rejects a null result.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.FeedListProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.HomeTabScope")
public final class HomeTabModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final HomeTabModule module;

  /**
   * The only dependency; the proxy is built from whatever container this provider returns.
   */
  private final Provider<FeedContainer> feedContainerProvider;

  private HomeTabModule_ProvideFeedListProxyFactory(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public FeedListProxy get() {
    // The container is fetched before the module is called, so a failure while building it
    // surfaces here before any proxy exists.
    return provideFeedListProxy(module, feedContainerProvider.get());
  }

  public static HomeTabModule_ProvideFeedListProxyFactory create(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new HomeTabModule_ProvideFeedListProxyFactory(module, feedContainerProvider);
  }

  public static FeedListProxy provideFeedListProxy(HomeTabModule instance,
      FeedContainer feedContainer) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListProxy(feedContainer));
  }
}
