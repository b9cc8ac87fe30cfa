/*
 * Supplies a FeedListProxy for the home start scope by pulling a FeedContainer from its provider
 * and passing it to the module's provideFeedListProxy method. get() is the instance path the graph
 * uses, while the static provideFeedListProxy lets callers skip the Provider and pass a container
 * directly, and both end in the same module call.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.HomeStartScope")
@QualifierMetadata
@DaggerGenerated
public final class HomeStartModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final HomeStartModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  public HomeStartModule_ProvideFeedListProxyFactory(HomeStartModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public FeedListProxy get() {
    // Resolves the FeedContainer from its provider on every call, and the factory itself caches
    // nothing, so any scoping is left to whatever wraps it.
    return provideFeedListProxy(module, feedContainerProvider.get());
  }

  public static HomeStartModule_ProvideFeedListProxyFactory create(HomeStartModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new HomeStartModule_ProvideFeedListProxyFactory(module, feedContainerProvider);
  }

  public static FeedListProxy provideFeedListProxy(HomeStartModule instance,
      FeedContainer feedContainer) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // proxy fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListProxy(feedContainer));
  }
}
