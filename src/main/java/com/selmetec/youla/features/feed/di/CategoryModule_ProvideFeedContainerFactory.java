/*
 * Wraps CategoryModule.provideFeedContainer as a factory for the category tab: each get() resolves
 * a FeedContainerFactory, passes it to the module method and returns the non-null result. The
 * scope metadata records CategoryTabScope. This class keeps no instance, so any reuse of the
 * container within that scope happens outside it.
 */
package com.selmetec.youla.features.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.CategoryTabScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  private final CategoryModule module;

  // Resolved on every get(), so the FeedContainerFactory in use is whatever the provider returns
  // at that time.
  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  private CategoryModule_ProvideFeedContainerFactory(CategoryModule module,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    return provideFeedContainer(module, feedContainerFactoryProvider.get());
  }

  public static CategoryModule_ProvideFeedContainerFactory create(CategoryModule module,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new CategoryModule_ProvideFeedContainerFactory(module, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(CategoryModule instance,
      FeedContainerFactory feedContainerFactory) {
    // A null from the module method raises NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedContainer(feedContainerFactory));
  }
}
