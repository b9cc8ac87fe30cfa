/*
 * Builds PriceCommissionApi for Dagger from an ApiUrlProvider and a RequestManager; create stores
 * both providers and get resolves them on every call, handing the results to newInstance for a
 * fresh object each time.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PriceCommissionApi_Factory implements Factory<PriceCommissionApi> {
  // Order here is URL provider first, then request manager, the reverse of several other API
  // factories in this package; newInstance keeps that order to match the target constructor.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PriceCommissionApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PriceCommissionApi get() {
    // URL provider is resolved before the request manager on each call.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PriceCommissionApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PriceCommissionApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  // Construction without providers, for callers that already hold both dependencies.
  public static PriceCommissionApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PriceCommissionApi(apiUrlProvider, requestManager);
  }
}
