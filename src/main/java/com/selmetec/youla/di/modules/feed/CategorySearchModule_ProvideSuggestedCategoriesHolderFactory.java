/*
 * Supplies a SuggestedCategoriesHolder for the category search tab by resolving a FeedContainer
 * and passing it to CategorySearchModule.provideSuggestedCategoriesHolder. The scope metadata
 * records CategorySearchTabScope, and a null result from the module is rejected.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.feed.CategorySearchTabScope")
@QualifierMetadata
@DaggerGenerated
public final class CategorySearchModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  public CategorySearchModule_ProvideSuggestedCategoriesHolderFactory(
      CategorySearchModule module, Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // The container is fetched on every call rather than at construction, so the holder is built
    // from whatever the provider yields at that moment.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static CategorySearchModule_ProvideSuggestedCategoriesHolderFactory create(
      CategorySearchModule module, Provider<FeedContainer> feedContainerProvider) {
    return new CategorySearchModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(
      CategorySearchModule instance, FeedContainer feedContainer) {
    // The @Provides contract forbids null, so checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
