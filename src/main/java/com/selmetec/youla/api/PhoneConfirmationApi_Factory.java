/*
 * Dagger factory for PhoneConfirmationApi. get() resolves an ApiUrlProvider, a RequestManager and
 * a Gson instance, then passes them to newInstance, which calls the constructor directly. create()
 * only stores the three providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneConfirmationApi_Factory implements Factory<PhoneConfirmationApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PhoneConfirmationApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PhoneConfirmationApi get() {
    // The URL provider comes first here, while PhoneAuthApi_Factory passes the request manager
    // first. Keep this order in step with the constructor. A new instance is built on every call.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get());
  }

  public static PhoneConfirmationApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    return new PhoneConfirmationApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider);
  }

  public static PhoneConfirmationApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson) {
    return new PhoneConfirmationApi(apiUrlProvider, requestManager, gson);
  }
}
