/*
 * Supplies ReviewApi instances to Dagger by combining a RequestManager, an ApiUrlProvider and a
 * Gson, each taken from the providers given to create. get resolves all three on every call and
 * hands them to newInstance, which passes them to the ReviewApi constructor in that order.
 */
package com.selmetec.youla.review.data.api;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewApi_Factory implements Factory<ReviewApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  private ReviewApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReviewApi get() {
    // Each call yields a new ReviewApi. Nothing here caches it, so any sharing across callers has
    // to come from the scope where this factory is used.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static ReviewApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Gson> gsonProvider) {
    return new ReviewApi_Factory(requestManagerProvider, apiUrlProvider, gsonProvider);
  }

  // Takes plain values instead of providers, so a ReviewApi can be built from dependencies the
  // caller already has.
  public static ReviewApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider,
      Gson gson) {
    return new ReviewApi(requestManager, apiUrlProvider, gson);
  }
}
