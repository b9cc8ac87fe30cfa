/*
 * Exposes CategorySearchModule.provideFeedContainer as a factory for the category search tab:
 * get() resolves a FeedContainerFactory, lets the module build the container and rejects a null
 * result. The scope metadata records CategorySearchTabScope, a different name from the Bundles and
 * Category tab scopes, so this binding is recorded under its own scope.
 */
package com.selmetec.youla.features.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.CategorySearchTabScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySearchModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  private final CategorySearchModule module;

  // Resolved anew on every get() call.
  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  private CategorySearchModule_ProvideFeedContainerFactory(CategorySearchModule module,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    return provideFeedContainer(module, feedContainerFactoryProvider.get());
  }

  // The only way to obtain this factory, since the constructor is private.
  public static CategorySearchModule_ProvideFeedContainerFactory create(
      CategorySearchModule module, Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new CategorySearchModule_ProvideFeedContainerFactory(module, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(CategorySearchModule instance,
      FeedContainerFactory feedContainerFactory) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // container.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedContainer(feedContainerFactory));
  }
}
