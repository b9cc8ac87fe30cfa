/*
 * Builds DiscountsApi for Dagger from five dependencies: a URL source, a request manager, Gson,
 * the products repository and the reset-counters repository. get() resolves each provider in field
 * order and hands the results to newInstance, which calls the DiscountsApi constructor in that
 * same order. The Singleton entry in the scope metadata is only a record for the component; this
 * class keeps no instance, so calling get() on it directly constructs a new DiscountsApi each
 * time.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DiscountsApi_Factory implements Factory<DiscountsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  public DiscountsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
  }

  /**
   * Providers are asked left to right, so dependencies that have side effects when created are
   * built in this order; if any get() throws, the exception escapes and no DiscountsApi is made.
   */
  @Override
  public DiscountsApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get(), productsRepositoryProvider.get(), resetCountersRepositoryProvider.get());
  }

  public static DiscountsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    return new DiscountsApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider, productsRepositoryProvider, resetCountersRepositoryProvider);
  }

  /**
   * Takes already-resolved objects, so a DiscountsApi can be built without any providers.
   */
  public static DiscountsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson, ProductsRepository productsRepository,
      ResetCountersRepository resetCountersRepository) {
    return new DiscountsApi(apiUrlProvider, requestManager, gson, productsRepository, resetCountersRepository);
  }
}
