/*
 * Supplies ProductDraftMapper objects to Dagger, built from a CategoryRepository and a
 * CategoryInteractor. The factory keeps one provider for each. On each get() call it resolves
 * both, repository first, and passes them through newInstance to the mapper's constructor. create
 * wraps the providers in a factory, and newInstance allows direct construction.
 */
package com.selmetec.youla.productdraft;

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
public final class ProductDraftMapper_Factory implements Factory<ProductDraftMapper> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public ProductDraftMapper_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public ProductDraftMapper get() {
    // The repository provider is resolved before the interactor provider. Each call produces a new
    // mapper and caches nothing.
    return newInstance(categoryRepositoryProvider.get(), categoryInteractorProvider.get());
  }

  public static ProductDraftMapper_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    // The two parameters have different types, so passing them in the wrong order fails at compile
    // time.
    return new ProductDraftMapper_Factory(categoryRepositoryProvider, categoryInteractorProvider);
  }

  public static ProductDraftMapper newInstance(CategoryRepository categoryRepository,
      CategoryInteractor categoryInteractor) {
    return new ProductDraftMapper(categoryRepository, categoryInteractor);
  }
}
