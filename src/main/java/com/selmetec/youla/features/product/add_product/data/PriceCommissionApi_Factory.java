/*
 * Builds PriceCommissionApi from an ApiUrlProvider and a RequestManager. create stores a Provider
 * for each, and each get call resolves both and calls the constructor through newInstance.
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
public final class PriceCommissionApi_Factory implements Factory<PriceCommissionApi> {
  /**
   * Despite its shorter name, this field wraps ApiUrlProvider in a Provider; get unwraps it on
   * each call.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private PriceCommissionApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PriceCommissionApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PriceCommissionApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PriceCommissionApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * ApiUrlProvider comes first here, which is the reverse of the SuggestsApi constructor. Because
   * the two types differ, a swapped order fails to compile instead of binding the wrong objects.
   */
  public static PriceCommissionApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PriceCommissionApi(apiUrlProvider, requestManager);
  }
}
