/*
 * Creates RecommendedProductsRepository objects whose API dependency is deferred. get wraps the
 * API provider in a Lazy before calling the constructor, so no RecommendedProductsApi is obtained
 * until the repository first asks for it.
 */
package com.selmetec.youla.features.recommended_list.data;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedProductsRepository_Factory implements Factory<RecommendedProductsRepository> {
  private final Provider<RecommendedProductsApi> apiProvider;

  private RecommendedProductsRepository_Factory(Provider<RecommendedProductsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendedProductsRepository get() {
    // DoubleCheck.lazy calls the provider at most once and caches the result, so each repository
    // reuses a single API object.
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
