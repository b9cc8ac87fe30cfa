/*
 * Dagger Factory for PaymentConfigApi, which needs only a request manager and an API URL provider.
 * get resolves both on every call and passes them to newInstance.
 */
package com.selmetec.youla.features.product.payment;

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
public final class PaymentConfigApi_Factory implements Factory<PaymentConfigApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private PaymentConfigApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public PaymentConfigApi get() {
    // Each call yields a new PaymentConfigApi, because newInstance always uses new and this
    // factory keeps no cached instance.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static PaymentConfigApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new PaymentConfigApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  /**
   * Does the same construction that PaymentConfigManager performs inline with new, so these two
   * paths stay equivalent only while the constructor signature matches both.
   */
  public static PaymentConfigApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new PaymentConfigApi(requestManager, apiUrlProvider);
  }
}
