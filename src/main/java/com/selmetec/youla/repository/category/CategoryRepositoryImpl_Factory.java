/*
 * Produces CategoryRepositoryImpl objects for Dagger by pairing a CategoryApi and a CategoryDao
 * taken from two stored providers, and builds a new repository on every get() call.
 */
package com.selmetec.youla.repository.category;

import com.selmetec.youla.api.CategoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryApi> apiProvider;

  private final Provider<CategoryDao> daoProvider;

  public CategoryRepositoryImpl_Factory(Provider<CategoryApi> apiProvider,
      Provider<CategoryDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override 
  public CategoryRepositoryImpl get() {
    // The API provider is queried before the DAO provider, which matches the constructor's
    // parameter order.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<CategoryApi> apiProvider,
      Provider<CategoryDao> daoProvider) {
    return new CategoryRepositoryImpl_Factory(apiProvider, daoProvider);
  }

  public static CategoryRepositoryImpl newInstance(CategoryApi api, CategoryDao dao) {
    return new CategoryRepositoryImpl(api, dao);
  }
}
