/*
 * Exposes BundlesModule.provideFeedContainer as a factory: get() resolves a FeedContainerFactory,
 * hands it to the module method and rejects a null result. The scope metadata names
 * BundlesTabScope. This class itself holds no instance and calls the module method anew on every
 * get().
 */
package com.selmetec.youla.features.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.BundlesTabScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlesModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  // Module instance whose method does the actual construction; it is supplied once through create.
  private final BundlesModule module;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  private BundlesModule_ProvideFeedContainerFactory(BundlesModule module,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    return provideFeedContainer(module, feedContainerFactoryProvider.get());
  }

  public static BundlesModule_ProvideFeedContainerFactory create(BundlesModule module,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new BundlesModule_ProvideFeedContainerFactory(module, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(BundlesModule instance,
      FeedContainerFactory feedContainerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null FeedContainer from here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedContainer(feedContainerFactory));
  }
}
