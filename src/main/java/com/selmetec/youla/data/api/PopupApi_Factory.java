/*
 * Supplies PopupApi instances built from an ApiUrlProvider and a RequestManager, resolved through
 * stored providers only when an instance is requested.
 */
package com.selmetec.youla.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupApi_Factory implements Factory<PopupApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PopupApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Pulls both dependencies at call time and constructs a new PopupApi on every call through
   * newInstance.
   */
  @Override
  public PopupApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PopupApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PopupApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Builds the api from dependencies the caller already has, with no provider lookup.
   */
  public static PopupApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PopupApi(apiUrlProvider, requestManager);
  }
}
