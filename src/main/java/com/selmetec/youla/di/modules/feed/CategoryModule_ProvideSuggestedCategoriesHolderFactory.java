/*
 * Supplies a SuggestedCategoriesHolder for the category tab by handing a FeedContainer to
 * CategoryModule.provideSuggestedCategoriesHolder and refusing a null result. The scope metadata
 * records CategoryTabScope for this binding, and the factory holds only the module and the
 * container provider.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.feed.CategoryTabScope")
@QualifierMetadata
@DaggerGenerated
public final class CategoryModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final CategoryModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  public CategoryModule_ProvideSuggestedCategoriesHolderFactory(CategoryModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // No instance is kept, so every get() resolves a new FeedContainer and calls the module method
    // once more.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static CategoryModule_ProvideSuggestedCategoriesHolderFactory create(CategoryModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new CategoryModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(CategoryModule instance,
      FeedContainer feedContainer) {
    // A null return from the module triggers a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
