/*
 * Supplies ProductPaymentManagerImpl objects to Dagger. create captures four providers for the API
 * URL provider, request manager, Gson and ContentResolver, and each get reads one value from each,
 * in that order, and passes them to newInstance, which calls the manager's constructor. Nothing
 * built is kept, so each get produces a separate manager, while sharing of the dependencies rests
 * with the providers.
 */
package com.selmetec.youla.features.product.details.domain;

import android.content.ContentResolver;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductPaymentManagerImpl_Factory implements Factory<ProductPaymentManagerImpl> {
  // The doubled "Provider" in the name comes from a Dagger Provider wrapping an ApiUrlProvider.
  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private ProductPaymentManagerImpl_Factory(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  // Java evaluates the four get calls left to right, so providers with side effects run in field
  // order.
  @Override
  public ProductPaymentManagerImpl get() {
    return newInstance(apiUrlProviderProvider.get(), requestManagerProvider.get(), gsonProvider.get(), contentResolverProvider.get());
  }

  public static ProductPaymentManagerImpl_Factory create(
      Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ProductPaymentManagerImpl_Factory(apiUrlProviderProvider, requestManagerProvider, gsonProvider, contentResolverProvider);
  }

  // Used when all four values are already at hand, skipping the providers.
  public static ProductPaymentManagerImpl newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson, ContentResolver contentResolver) {
    return new ProductPaymentManagerImpl(apiUrlProvider, requestManager, gson, contentResolver);
  }
}
