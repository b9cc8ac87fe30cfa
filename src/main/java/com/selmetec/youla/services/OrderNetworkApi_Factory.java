/*
 * Dagger factory for OrderNetworkApi that keeps providers for the API URL provider, Gson, request
 * manager and ContentResolver, and builds a new OrderNetworkApi from their current values on every
 * get call.
 */
package com.selmetec.youla.services;

import android.content.ContentResolver;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderNetworkApi_Factory implements Factory<OrderNetworkApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public OrderNetworkApi_Factory(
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
  public OrderNetworkApi get() {
    // Each get call makes a new OrderNetworkApi; whether the four dependencies are shared between
    // instances depends only on the providers passed in.
    return new OrderNetworkApi(
        apiUrlProvider.get(),
        gsonProvider.get(),
        requestManagerProvider.get(),
        contentResolverProvider.get());
  }

  public static OrderNetworkApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new OrderNetworkApi_Factory(
        apiUrlProvider, gsonProvider, requestManagerProvider, contentResolverProvider);
  }
}
