/*
 * Dagger factory for DeliveryProductApi, built from an ApiUrlProvider and a RequestManager. create
 * stores the two providers, and get() resolves both and passes them through newInstance to the
 * constructor, yielding a new object per call.
 */
package com.selmetec.youla.features.delivery;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeliveryProductApi_Factory implements Factory<DeliveryProductApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManager;

  private DeliveryProductApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManager = requestManager;
  }

  @Override
  public DeliveryProductApi get() {
    // The URL provider is resolved before the request manager. If both providers would throw, the
    // URL provider's exception is the one seen.
    return newInstance(apiUrlProvider.get(), requestManager.get());
  }

  public static DeliveryProductApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    return new DeliveryProductApi_Factory(apiUrlProvider, requestManager);
  }

  /**
   * This path constructs the API directly from values already in hand, in the parameter order of
   * the DeliveryProductApi constructor.
   */
  public static DeliveryProductApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new DeliveryProductApi(apiUrlProvider, requestManager);
  }
}
