/*
 * Produces ClaimApi objects for Dagger from a RequestManager and an ApiUrlProvider; get resolves
 * both providers and delegates to newInstance, giving a new ClaimApi on every call.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClaimApi_Factory implements Factory<ClaimApi> {
  // Only providers are held, so what each ClaimApi receives depends on what the providers return
  // at the moment get runs.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public ClaimApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  // No caching here: calling get twice builds two ClaimApi objects.
  @Override
  public ClaimApi get() {
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static ClaimApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new ClaimApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Static path that skips providers and takes already resolved dependencies in constructor order.
  public static ClaimApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new ClaimApi(requestManager, apiUrlProvider);
  }
}
