/*
 * Dagger factory for PhoneAuthApi, which needs a RequestManager, an ApiUrlProvider and a Gson
 * instance. get() resolves all three and passes them to newInstance, which calls the constructor
 * directly. create() only stores the providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAuthApi_Factory implements Factory<PhoneAuthApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public PhoneAuthApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PhoneAuthApi get() {
    // The argument order is request manager, URL provider, then Gson, unlike
    // PhoneConfirmationApi_Factory, which passes the URL provider first. Each call builds a new
    // PhoneAuthApi.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static PhoneAuthApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    return new PhoneAuthApi_Factory(requestManagerProvider, apiUrlProvider, gsonProvider);
  }

  public static PhoneAuthApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider, Gson gson) {
    return new PhoneAuthApi(requestManager, apiUrlProvider, gson);
  }
}
