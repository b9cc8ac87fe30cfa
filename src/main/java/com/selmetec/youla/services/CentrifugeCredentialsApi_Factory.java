/*
 * Supplies CentrifugeCredentialsApi instances to the Dagger graph from an ApiUrlProvider and a
 * RequestManager, each held behind its own Provider. Nothing is cached: get() resolves both
 * providers and constructs a fresh object per call. The static create and newInstance methods
 * mirror the constructor, one taking providers and the other plain values.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CentrifugeCredentialsApi_Factory implements Factory<CentrifugeCredentialsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public CentrifugeCredentialsApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CentrifugeCredentialsApi get() {
    // The URL provider is resolved before the request manager, matching the argument order that
    // newInstance and the target constructor expect.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CentrifugeCredentialsApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CentrifugeCredentialsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static CentrifugeCredentialsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CentrifugeCredentialsApi(apiUrlProvider, requestManager);
  }
}
