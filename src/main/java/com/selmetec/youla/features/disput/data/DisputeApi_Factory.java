/*
 * Builds DisputeApi objects for Dagger from an ApiUrlProvider and a RequestManager provider.
 * create() stores the providers. get() resolves both on each call and hands them to newInstance(),
 * which invokes the DisputeApi constructor.
 */
package com.selmetec.youla.features.disput.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so nothing is cached and each get() returns a fresh DisputeApi.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisputeApi_Factory implements Factory<DisputeApi> {
  /**
   * Named without the usual suffix because the bound type already ends in Provider; get() yields
   * the ApiUrlProvider itself.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private DisputeApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DisputeApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static DisputeApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new DisputeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /** Proxies {@link DisputeApi#DisputeApi(ApiUrlProvider, RequestManager)}. */
  public static DisputeApi newInstance(
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new DisputeApi(apiUrlProvider, requestManager);
  }
}
