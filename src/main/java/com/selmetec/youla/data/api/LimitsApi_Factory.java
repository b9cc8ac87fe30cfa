/*
 * Creates LimitsApi objects from an API URL provider and a request manager provider. get reads
 * both providers and constructs a new LimitsApi on each call. newInstance constructs one from
 * values the caller already holds.
 */
package com.selmetec.youla.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LimitsApi_Factory implements Factory<LimitsApi> {
  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private LimitsApi_Factory(
      Provider<ApiUrlProvider> apiUrlProviderProvider, 
      Provider<RequestManager> requestManagerProvider) {  
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Reads the URL provider first, then the request manager. The result is not cached here, so any
   * sharing depends on how the caller scopes this binding.
   */
  @Override
  public LimitsApi get() {  
    return new LimitsApi(apiUrlProviderProvider.get(), requestManagerProvider.get());
  }

  public static LimitsApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProviderProvider, 
      Provider<RequestManager> requestManagerProvider) {  
    return new LimitsApi_Factory(apiUrlProviderProvider, requestManagerProvider);
  }

  public static LimitsApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager requestManager) {  
    return new LimitsApi(apiUrlProvider, requestManager);
  }
}
