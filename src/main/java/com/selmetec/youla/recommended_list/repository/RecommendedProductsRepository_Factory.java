/*
 * Supplies RecommendedProductsRepository to Dagger and gives it a lazily resolved API instead of a
 * ready instance.
 */
package com.selmetec.youla.recommended_list.repository;

import com.selmetec.youla.recommended_list.api.RecommendedProductsApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProductsRepository_Factory implements Factory<RecommendedProductsRepository> {
  private final Provider<RecommendedProductsApi> apiProvider;

  public RecommendedProductsRepository_Factory(Provider<RecommendedProductsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendedProductsRepository get() {
    // DoubleCheck.lazy wraps the provider, so the API is not fetched when the repository is built.
    // It is fetched on the first Lazy.get(), and that same instance is returned after that. Each
    // factory get() makes a new Lazy, so repositories share an API only if the provider itself
    // does.
    return newInstance(DoubleCheck.lazy(apiProvider));
  }

  public static RecommendedProductsRepository_Factory create(
      Provider<RecommendedProductsApi> apiProvider) {
    return new RecommendedProductsRepository_Factory(apiProvider);
  }

  public static RecommendedProductsRepository newInstance(Lazy<RecommendedProductsApi> api) {
    return new RecommendedProductsRepository(api);
  }
}
