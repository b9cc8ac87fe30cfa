/*
 * Builds a new TariffApi on every get() call, passing it the URL provider and request manager that
 * the injected providers return at that moment.
 */
package com.selmetec.youla.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffApi_Factory implements Factory<TariffApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public TariffApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TariffApi get() {
    // Nothing is cached here, so two get() calls yield two distinct TariffApi objects, each built
    // with whatever the two providers hand back then.
    return new TariffApi(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static TariffApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new TariffApi_Factory(apiUrlProvider, requestManagerProvider);
  }
}
