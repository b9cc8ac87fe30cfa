/*
 * Supplies OrderApi instances wired with an ApiUrlProvider, a Gson instance, a RequestManager and
 * a ContentResolver. The four providers are captured in the constructor and resolved together in
 * get(). get() passes their values through newInstance to the OrderApi constructor and returns a
 * new object on each call. The static create and newInstance methods expose these two steps
 * separately, for callers holding providers or already-resolved values.
 */
package com.selmetec.youla.services;

import android.content.ContentResolver;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderApi_Factory implements Factory<OrderApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public OrderApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public OrderApi get() {
    // Values are fetched in the order URL provider, Gson, request manager, content resolver, which
    // is the parameter order that newInstance requires.
    return newInstance(apiUrlProvider.get(), gsonProvider.get(), requestManagerProvider.get(), contentResolverProvider.get());
  }

  public static OrderApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<Gson> gsonProvider, Provider<RequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new OrderApi_Factory(apiUrlProvider, gsonProvider, requestManagerProvider, contentResolverProvider);
  }

  public static OrderApi newInstance(ApiUrlProvider apiUrlProvider, Gson gson,
      RequestManager requestManager, ContentResolver contentResolver) {
    return new OrderApi(apiUrlProvider, gson, requestManager, contentResolver);
  }
}
