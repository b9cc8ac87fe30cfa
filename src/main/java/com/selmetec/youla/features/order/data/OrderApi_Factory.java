/*
 * Assembles OrderApi from four collaborators: an ApiUrlProvider, a Gson instance, a RequestManager
 * and the Android ContentResolver. create captures the providers. get resolves all four in
 * constructor order on every call and passes them to newInstance, and no OrderApi is kept between
 * calls. OrderApi is in turn a dependency of OrderRepository_Factory and
 * SingleOrderService_Factory.
 */
package com.selmetec.youla.features.order.data;

import android.content.ContentResolver;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderApi_Factory implements Factory<OrderApi> {
  // Named like the type it supplies, but it is the provider of ApiUrlProvider; it is resolved to
  // the actual object only in get.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ContentResolver> resolverProvider;

  private OrderApi_Factory(Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ContentResolver> resolverProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public OrderApi get() {
    // Four lookups per call, in this order: URL provider, Gson, request manager, content resolver.
    return newInstance(apiUrlProvider.get(), gsonProvider.get(), requestManagerProvider.get(), resolverProvider.get());
  }

  public static OrderApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<Gson> gsonProvider, Provider<RequestManager> requestManagerProvider,
      Provider<ContentResolver> resolverProvider) {
    return new OrderApi_Factory(apiUrlProvider, gsonProvider, requestManagerProvider, resolverProvider);
  }

  public static OrderApi newInstance(ApiUrlProvider apiUrlProvider, Gson gson,
      RequestManager requestManager, ContentResolver resolver) {
    return new OrderApi(apiUrlProvider, gson, requestManager, resolver);
  }
}
