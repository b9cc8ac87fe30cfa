/*
 * Builds the home tab's FeedContainer by asking HomeTabModule for it. get() resolves the
 * FeedContainerFactory at once. It passes the AbConfigProvider provider on without resolving it,
 * so the module decides when, or whether, the AB config is read. A null result is rejected.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.HomeTabScope")
public final class HomeTabModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  private final HomeTabModule module;

  /**
   * Kept as a provider and handed to the module as one; this class never calls get() on it.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<FeedContainerFactory> feedContainerFactory;

  private HomeTabModule_ProvideFeedContainerFactory(HomeTabModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<FeedContainerFactory> feedContainerFactory) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.feedContainerFactory = feedContainerFactory;
  }

  @Override
  public FeedContainer get() {
    // The scope metadata names HomeTabScope, but this class keeps no instance. Each call resolves
    // the FeedContainerFactory again and asks the module for a container again.
    return provideFeedContainer(module, abConfigProvider, feedContainerFactory.get());
  }

  public static HomeTabModule_ProvideFeedContainerFactory create(HomeTabModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<FeedContainerFactory> feedContainerFactory) {
    return new HomeTabModule_ProvideFeedContainerFactory(module, abConfigProvider, feedContainerFactory);
  }

  public static FeedContainer provideFeedContainer(HomeTabModule instance,
      javax.inject.Provider<AbConfigProvider> abConfigProvider, FeedContainerFactory feedContainerFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no injection site receives a null container.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedContainer(abConfigProvider, feedContainerFactory));
  }
}
