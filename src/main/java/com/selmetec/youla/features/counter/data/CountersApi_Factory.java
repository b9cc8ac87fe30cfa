/*
 * Supplies CountersApi objects. The factory stores providers for the API URL source and the
 * request manager. Each get() resolves both, URL provider first, and passes them to newInstance,
 * which calls the CountersApi constructor. The constructor is private, so create() is the entry
 * point.
 */
package com.selmetec.youla.features.counter.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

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
public final class CountersApi_Factory implements Factory<CountersApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private CountersApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CountersApi get() {
    // A new CountersApi is built on every call; the factory holds no instance of its own.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CountersApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CountersApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static CountersApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CountersApi(apiUrlProvider, requestManager);
  }
}
