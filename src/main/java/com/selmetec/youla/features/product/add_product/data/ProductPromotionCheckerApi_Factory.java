/*
 * Builds ProductPromotionCheckerApi from an ApiUrlProvider and a RequestManager. It receives both
 * as Providers from create, resolves them on every get call, and hands them to newInstance.
 */
package com.selmetec.youla.features.product.add_product.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionCheckerApi_Factory implements Factory<ProductPromotionCheckerApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private ProductPromotionCheckerApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ProductPromotionCheckerApi get() {
    // Each call yields a new ProductPromotionCheckerApi, and both dependencies are fetched fresh
    // from their providers at this point.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ProductPromotionCheckerApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ProductPromotionCheckerApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * The order is ApiUrlProvider first, then RequestManager, matching the
   * ProductPromotionCheckerApi constructor and PriceCommissionApi_Factory.
   */
  public static ProductPromotionCheckerApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ProductPromotionCheckerApi(apiUrlProvider, requestManager);
  }
}
