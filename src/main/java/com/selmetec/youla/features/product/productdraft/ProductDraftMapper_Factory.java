/*
 * Supplies ProductDraftMapper objects to a Dagger graph from two providers, one for a
 * CategoryRepository and one for a CategoryInteractor. Each get() reads both providers and passes
 * the values to newInstance, which calls the mapper constructor. The constructor is private, so
 * create() is the way to build the factory.
 */
package com.selmetec.youla.features.product.productdraft;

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
public final class ProductDraftMapper_Factory implements Factory<ProductDraftMapper> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<CategoryInteractor> interactorProvider;

  private ProductDraftMapper_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<CategoryInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductDraftMapper get() {
    // Each call reads both providers, repository first, and builds a new mapper; nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), interactorProvider.get());
  }

  public static ProductDraftMapper_Factory create(Provider<CategoryRepository> repositoryProvider,
      Provider<CategoryInteractor> interactorProvider) {
    return new ProductDraftMapper_Factory(repositoryProvider, interactorProvider);
  }

  public static ProductDraftMapper newInstance(CategoryRepository repository,
      CategoryInteractor interactor) {
    return new ProductDraftMapper(repository, interactor);
  }
}
