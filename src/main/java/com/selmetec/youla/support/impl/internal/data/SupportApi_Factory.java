/*
 * Builds SupportApi from a URL provider and a request manager, in the same shape as the REST
 * suggestion factory. Each get() resolves both providers and constructs a fresh SupportApi, and
 * nothing is cached here.
 */
package com.selmetec.youla.support.impl.internal.data;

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
public final class SupportApi_Factory implements Factory<SupportApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManager;

  private SupportApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManager = requestManager;
  }

  @Override
  public SupportApi get() {
    return newInstance(apiUrlProvider.get(), requestManager.get());
  }

  public static SupportApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    return new SupportApi_Factory(apiUrlProvider, requestManager);
  }

  /**
   * Accepts plain instances, so tests or manual wiring can build a SupportApi without Dagger
   * providers.
   */
  public static SupportApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SupportApi(apiUrlProvider, requestManager);
  }
}
