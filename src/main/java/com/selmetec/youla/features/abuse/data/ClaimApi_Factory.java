/*
 * Builds ClaimApi instances for Dagger from a RequestManager and an ApiUrlProvider. create stores
 * the two providers, and each get() resolves both of them and passes them to the ClaimApi
 * constructor through newInstance.
 */
package com.selmetec.youla.features.abuse.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so the binding is unscoped and unqualified, and a new
 * ClaimApi is made on every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ClaimApi_Factory implements Factory<ClaimApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private ClaimApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
  }

  @Override
  public ClaimApi get() {
    // Both providers are resolved on each call, in constructor order.
    return newInstance(requestManagerProvider.get(), apiUrlProviderProvider.get());
  }

  // This is the only entry point, because the constructor is private.
  public static ClaimApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    return new ClaimApi_Factory(requestManagerProvider, apiUrlProviderProvider);
  }

  // This is the direct constructor call that get() routes through.
  public static ClaimApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new ClaimApi(requestManager, apiUrlProvider);
  }
}
