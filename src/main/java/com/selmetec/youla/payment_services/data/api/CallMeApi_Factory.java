/*
 * Builds CallMeApi for Dagger from an ApiUrlProvider provider and a RequestManager provider.
 * create stores both in a new factory. get resolves them and passes them to newInstance, which
 * calls the CallMeApi constructor with the URL provider first.
 */
package com.selmetec.youla.payment_services.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallMeApi_Factory implements Factory<CallMeApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public CallMeApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CallMeApi get() {
    // Argument order follows the constructor, URL provider then request manager. Every call
    // returns a fresh CallMeApi.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CallMeApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CallMeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * The parameter order is the reverse of FavoritesApi's, so swapping the two arguments would not
   * compile because their types differ.
   */
  public static CallMeApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CallMeApi(apiUrlProvider, requestManager);
  }
}
