/*
 * Builds DiscountsApi objects for Dagger from five dependency providers. create() stores the
 * providers in a new factory. Each get() call reads one value from every provider, in
 * constructor-argument order, and passes them to newInstance(), which calls the DiscountsApi
 * constructor directly. newInstance() can also be called with ready values, bypassing the
 * providers.
 */
package com.selmetec.youla.features.discount_management.data;

import com.selmetec.youla.features.counter.data.ResetCountersRepository;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata. This class keeps no instance, so sharing
 * one DiscountsApi depends on the caller wrapping the factory; calling get() directly builds a new
 * object each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DiscountsApi_Factory implements Factory<DiscountsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  /**
   * Private so that instances come only through create(). It stores the providers without calling
   * them.
   */
  private DiscountsApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
  }

  @Override
  public DiscountsApi get() {
    // Providers are queried on every call, not when the factory is built, so dependencies are
    // resolved only when a DiscountsApi is actually requested.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get(), productsRepositoryProvider.get(), resetCountersRepositoryProvider.get());
  }

  public static DiscountsApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    return new DiscountsApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider, productsRepositoryProvider, resetCountersRepositoryProvider);
  }

  /**
   * Proxies {@link DiscountsApi#DiscountsApi(ApiUrlProvider, RequestManager, Gson, ProductsRepository, ResetCountersRepository)}.
   */
  public static DiscountsApi newInstance(
      ApiUrlProvider apiUrlProvider,
      RequestManager requestManager,
      Gson gson,
      ProductsRepository productsRepository,
      ResetCountersRepository resetCountersRepository) {
    return new DiscountsApi(apiUrlProvider, requestManager, gson, productsRepository, resetCountersRepository);
  }
}
