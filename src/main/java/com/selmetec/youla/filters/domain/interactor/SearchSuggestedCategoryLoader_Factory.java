/*
 * Creates SearchSuggestedCategoryLoader from a CategoryInteractor and a CategoryRepository
 * supplied through providers. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get fetches both values and passes them to newInstance, and each call
 * returns a new loader.
 */
package com.selmetec.youla.filters.domain.interactor;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.repository.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestedCategoryLoader_Factory implements Factory<SearchSuggestedCategoryLoader> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SearchSuggestedCategoryLoader_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SearchSuggestedCategoryLoader get() {
    // Argument order here must match newInstance, interactor first and repository second, because
    // both are passed by position.
    return newInstance(categoryInteractorProvider.get(), categoryRepositoryProvider.get());
  }

  public static SearchSuggestedCategoryLoader_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SearchSuggestedCategoryLoader_Factory(categoryInteractorProvider, categoryRepositoryProvider);
  }

  /**
   * Static constructor wrapper shared by get and by callers that already hold both dependencies.
   */
  public static SearchSuggestedCategoryLoader newInstance(CategoryInteractor categoryInteractor,
      CategoryRepository categoryRepository) {
    return new SearchSuggestedCategoryLoader(categoryInteractor, categoryRepository);
  }
}
