/*
 * Produces PopupApi objects for the object graph from an ApiUrlProvider supplier and a
 * RequestManager supplier. The graph wraps both suppliers once through create. Each get then pulls
 * one value from each supplier and passes them to newInstance, which builds a new PopupApi and can
 * also be called directly.
 */
package com.selmetec.youla.payment_services.data.api;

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
public final class PopupApi_Factory implements Factory<PopupApi> {
  /**
   * Read on every get call.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Read on every get call, after the URL supplier.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private PopupApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PopupApi get() {
    // Arguments are resolved left to right, so the URL supplier runs first, and every call yields
    // a separate PopupApi.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PopupApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PopupApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * The parameter order matches the PopupApi constructor.
   */
  public static PopupApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new PopupApi(apiUrlProvider, requestManager);
  }
}
