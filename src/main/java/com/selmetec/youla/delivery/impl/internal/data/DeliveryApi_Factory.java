/*
 * Supplies DeliveryApi objects to Dagger from two stored providers, one for the API URL provider
 * and one for the request manager. get() resolves both and passes them to newInstance, which runs
 * the constructor, so every get() builds a new DeliveryApi, while create() only wraps the
 * providers and resolves nothing.
 */
package com.selmetec.youla.delivery.impl.internal.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryApi_Factory implements Factory<DeliveryApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private DeliveryApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DeliveryApi get() {
    // Java evaluates arguments left to right, so the URL provider is resolved before the request
    // manager, and both are fetched again on every call.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static DeliveryApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DeliveryApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static DeliveryApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new DeliveryApi(apiUrlProvider, requestManager);
  }
}
