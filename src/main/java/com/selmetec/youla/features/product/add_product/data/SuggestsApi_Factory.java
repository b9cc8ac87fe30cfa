/*
 * Builds SuggestsApi from a RequestManager and an ApiUrlProvider. create stores a Provider for
 * each, and get resolves both on each call and delegates to newInstance.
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
public final class SuggestsApi_Factory implements Factory<SuggestsApi> {
  /**
   * Unlike the other Api factories in this package, this class puts RequestManager first
   * throughout, to match the SuggestsApi constructor.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SuggestsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SuggestsApi get() {
    // No instance is cached here, so each get call constructs a separate SuggestsApi.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SuggestsApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new SuggestsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SuggestsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SuggestsApi(requestManager, apiUrlProvider);
  }
}
