/*
 * Builds CategoryLoadInteractor objects for the Dagger graph from two stored providers. create
 * only stores the providers. Each get call resolves both and hands the results to newInstance,
 * which calls the constructor in the same argument order.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so nothing is cached and every get
 * returns a new interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryLoadInteractor_Factory implements Factory<CategoryLoadInteractor> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private CategoryLoadInteractor_Factory(Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
  }

  @Override
  public CategoryLoadInteractor get() {
    // The providers are resolved here rather than in create, so neither dependency is built until
    // an interactor is requested.
    return newInstance(categoryInteractorProvider.get(), pushImageLoaderProvider.get());
  }

  public static CategoryLoadInteractor_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    return new CategoryLoadInteractor_Factory(categoryInteractorProvider, pushImageLoaderProvider);
  }

  public static CategoryLoadInteractor newInstance(CategoryInteractor categoryInteractor,
      PushImageLoader pushImageLoader) {
    return new CategoryLoadInteractor(categoryInteractor, pushImageLoader);
  }
}
