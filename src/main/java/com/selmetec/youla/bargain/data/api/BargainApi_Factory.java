/*
 * Builds BargainApi from an ApiUrlProvider and a RequestManager, each supplied through a provider.
 * get resolves both again on every call, in that order, and passes them to newInstance, which
 * invokes the BargainApi constructor. create wraps the constructor as a static call.
 */
package com.selmetec.youla.bargain.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BargainApi_Factory implements Factory<BargainApi> {
  /**
   * Despite lacking a second Provider suffix, this field is a provider of ApiUrlProvider, not an
   * ApiUrlProvider itself.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public BargainApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BargainApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static BargainApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BargainApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static BargainApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new BargainApi(apiUrlProvider, requestManager);
  }
}
