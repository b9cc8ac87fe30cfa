/*
 * Dagger factory for CategoryInteractorFactory, whose binding carries javax.inject.Singleton scope
 * metadata. Its get() passes CategoryRepository and StoreCategoryRepositoryFactory on as providers
 * rather than instances, leaving CategoryInteractorFactory to call them when, and as often as, it
 * needs. ErrorReportHolder, by contrast, is resolved at once.
 */
package com.selmetec.youla.categories.impl.internal.domain;

import com.selmetec.youla.categories.api.data.CategoryRepository;
import com.selmetec.youla.categories.impl.dependencies.StoreCategoryRepositoryFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope means the component caches the built object, so get() normally runs once per
 * component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryInteractorFactory_Factory implements Factory<CategoryInteractorFactory> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<StoreCategoryRepositoryFactory> storeRepositoryFactoryProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private CategoryInteractorFactory_Factory(
      Provider<CategoryRepository> repositoryProvider,
      Provider<StoreCategoryRepositoryFactory> storeRepositoryFactoryProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeRepositoryFactoryProvider = storeRepositoryFactoryProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public CategoryInteractorFactory get() {
    // Only errorReportHolderProvider is called here. The other two go in as providers, which the
    // javax.inject.Provider parameters accept because dagger.internal.Provider extends that
    // interface.
    return newInstance(repositoryProvider, storeRepositoryFactoryProvider, errorReportHolderProvider.get());
  }

  public static CategoryInteractorFactory_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<StoreCategoryRepositoryFactory> storeRepositoryFactoryProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new CategoryInteractorFactory_Factory(repositoryProvider, storeRepositoryFactoryProvider, errorReportHolderProvider);
  }

  /**
   * Takes javax.inject.Provider, so code outside the component can pass any provider
   * implementation.
   */
  public static CategoryInteractorFactory newInstance(
      javax.inject.Provider<CategoryRepository> repositoryProvider,
      javax.inject.Provider<StoreCategoryRepositoryFactory> storeRepositoryFactoryProvider,
      ErrorReportHolder errorReportHolder) {
    return new CategoryInteractorFactory(repositoryProvider, storeRepositoryFactoryProvider, errorReportHolder);
  }
}
