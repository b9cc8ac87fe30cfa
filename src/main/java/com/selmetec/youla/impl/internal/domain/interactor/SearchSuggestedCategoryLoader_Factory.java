/*
 * Creates SearchSuggestedCategoryLoader objects for Dagger, combining a CategoryInteractor and a
 * CategoryRepository. create() captures both providers, get() resolves them in that order and
 * passes them through newInstance, and no instance is cached between calls.
 */
package com.selmetec.youla.impl.internal.domain.interactor;

import com.selmetec.youla.categories.api.data.CategoryRepository;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestedCategoryLoader_Factory implements Factory<SearchSuggestedCategoryLoader> {
  private final Provider<CategoryInteractor> interactorProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  private SearchSuggestedCategoryLoader_Factory(Provider<CategoryInteractor> interactorProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchSuggestedCategoryLoader get() {
    // The interactor is resolved before the repository; each call asks both providers afresh, so
    // whether loaders share those objects depends on how the providers are bound.
    return newInstance(interactorProvider.get(), repositoryProvider.get());
  }

  public static SearchSuggestedCategoryLoader_Factory create(
      Provider<CategoryInteractor> interactorProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new SearchSuggestedCategoryLoader_Factory(interactorProvider, repositoryProvider);
  }

  /**
   * Lets a caller build a loader from objects it already has, without any providers.
   */
  public static SearchSuggestedCategoryLoader newInstance(CategoryInteractor interactor,
      CategoryRepository repository) {
    return new SearchSuggestedCategoryLoader(interactor, repository);
  }
}
