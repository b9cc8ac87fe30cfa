/*
 * Dagger factory for UserApi, which takes an ApiUrlProvider, a RequestManager and a Gson instance.
 * get() resolves the three providers and passes them to newInstance, which calls the constructor
 * directly. create() only stores them.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApi_Factory implements Factory<UserApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> rmProvider;

  private final Provider<Gson> gsonProvider;

  public UserApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.rmProvider = rmProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserApi get() {
    // A new UserApi is built on every call, from freshly resolved values. The order is
    // ApiUrlProvider, RequestManager, then Gson, the same as the constructor.
    return newInstance(apiUrlProvider.get(), rmProvider.get(), gsonProvider.get());
  }

  public static UserApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider, Provider<Gson> gsonProvider) {
    return new UserApi_Factory(apiUrlProvider, rmProvider, gsonProvider);
  }

  public static UserApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager rm, Gson gson) {
    return new UserApi(apiUrlProvider, rm, gson);
  }
}
