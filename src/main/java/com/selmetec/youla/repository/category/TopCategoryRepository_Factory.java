/*
 * Produces TopCategoryRepository objects that depend on a CategoryApi and an ActiveSellerApi. The
 * constructor keeps one Provider for each dependency, get() resolves both and passes them to
 * newInstance(), and create() is a static way to build the factory. Nothing is cached, so every
 * get() yields a separate repository.
 */
package com.selmetec.youla.repository.category;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerApi;
import com.selmetec.youla.api.CategoryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopCategoryRepository_Factory implements Factory<TopCategoryRepository> {
  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<ActiveSellerApi> activeSellerApiProvider;

  public TopCategoryRepository_Factory(Provider<CategoryApi> categoryApiProvider,
      Provider<ActiveSellerApi> activeSellerApiProvider) {
    this.categoryApiProvider = categoryApiProvider;
    this.activeSellerApiProvider = activeSellerApiProvider;
  }

  @Override
  public TopCategoryRepository get() {
    // The category API is resolved before the active-seller API; if the first provider throws, the
    // second is never asked.
    return newInstance(categoryApiProvider.get(), activeSellerApiProvider.get());
  }

  public static TopCategoryRepository_Factory create(
      Provider<CategoryApi> categoryApiProvider,
      Provider<ActiveSellerApi> activeSellerApiProvider) {
    return new TopCategoryRepository_Factory(categoryApiProvider, activeSellerApiProvider);
  }

  public static TopCategoryRepository newInstance(CategoryApi categoryApi,
      ActiveSellerApi activeSellerApi) {
    return new TopCategoryRepository(categoryApi, activeSellerApi);
  }
}
