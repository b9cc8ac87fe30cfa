/*
 * Dagger factory that supplies CategoryInteractorFactory objects from four injected providers. get
 * asks each provider for an instance and hands all four to newInstance, which calls the
 * constructor; create builds the factory from providers, and newInstance also serves callers that
 * already hold the dependencies. Nothing is cached here, so whether dependencies are shared
 * depends on how the supplied providers are scoped.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.categories.impl.internal.data.CategoryRepositoryImpl;
import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.mapper.StoreCategoriesMapper;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryInteractorFactory_Factory implements Factory<CategoryInteractorFactory> {
  private final Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

  private final Provider<StoreApi> storeApiProvider;

  private final Provider<StoreCategoriesMapper> categoriesMapperProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  public CategoryInteractorFactory_Factory(Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider, Provider<StoreApi> storeApiProvider, Provider<StoreCategoriesMapper> categoriesMapperProvider, Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.categoryRepositoryImplProvider = categoryRepositoryImplProvider;
    this.storeApiProvider = storeApiProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public CategoryInteractorFactory get() {
    // Providers are queried in constructor parameter order on every call, and each call builds a
    // new CategoryInteractorFactory.
    return newInstance(categoryRepositoryImplProvider.get(), storeApiProvider.get(), categoriesMapperProvider.get(), errorReportHolderProvider.get());
  }

  public static CategoryInteractorFactory_Factory create(Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider, Provider<StoreApi> storeApiProvider, Provider<StoreCategoriesMapper> categoriesMapperProvider, Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new CategoryInteractorFactory_Factory(categoryRepositoryImplProvider, storeApiProvider, categoriesMapperProvider, errorReportHolderProvider);
  }

  /**
   * Arguments are passed by position; all four types differ, so a reordering fails to compile
   * instead of swapping dependencies.
   */
  public static CategoryInteractorFactory newInstance(CategoryRepositoryImpl categoryRepositoryImpl, StoreApi storeApi, StoreCategoriesMapper categoriesMapper, ErrorReportHolder errorReportHolder) {
    return new CategoryInteractorFactory(categoryRepositoryImpl, storeApi, categoriesMapper, errorReportHolder);
  }
}
