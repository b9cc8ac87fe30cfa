/*
 * Provides the SuggestedCategoriesHolder for the category tab by passing its FeedContainer to
 * CategoryModule.provideSuggestedCategoriesHolder. get() resolves the container, calls the module
 * method and null-checks the result. Scope metadata records CategoryTabScope, matching the
 * container and list proxy bindings of the same module.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;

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
public final class CategoryModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  // Module whose method produces the holder; it is set once by create.
  private final CategoryModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  private CategoryModule_ProvideSuggestedCategoriesHolderFactory(CategoryModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // Resolves the container on each call, so the holder follows whichever container the provider
    // returns.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static CategoryModule_ProvideSuggestedCategoriesHolderFactory create(CategoryModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new CategoryModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(CategoryModule instance,
      FeedContainer feedContainer) {
    // A null holder from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
