/*
 * Supplies the SuggestedCategoriesHolder for a category search tab by the same route as the other
 * module factories. create stores the module and a FeedContainer provider. Each get() then
 * resolves the container and hands it to CategorySearchModule.provideSuggestedCategoriesHolder.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.CategorySearchTabScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySearchModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> containerProvider;

  private CategorySearchModule_ProvideSuggestedCategoriesHolderFactory(
      CategorySearchModule module, Provider<FeedContainer> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // The container provider is asked on every call, so if it is unscoped a fresh FeedContainer
    // may be built each time.
    return provideSuggestedCategoriesHolder(module, containerProvider.get());
  }

  public static CategorySearchModule_ProvideSuggestedCategoriesHolderFactory create(
      CategorySearchModule module, Provider<FeedContainer> containerProvider) {
    return new CategorySearchModule_ProvideSuggestedCategoriesHolderFactory(module, containerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(
      CategorySearchModule instance, FeedContainer container) {
    // Rejects a null holder from the module with NullPointerException before it reaches any
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(container));
  }
}
