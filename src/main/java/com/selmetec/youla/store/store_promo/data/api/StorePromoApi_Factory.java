/*
 * Builds StorePromoApi objects for Dagger from a URL provider and a request manager. Callers
 * obtain the factory through create(), and each get() pulls both dependencies from their providers
 * and passes them to newInstance(), so no instance is cached here.
 */
package com.selmetec.youla.store.store_promo.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorePromoApi_Factory implements Factory<StorePromoApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private StorePromoApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public StorePromoApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static StorePromoApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new StorePromoApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static StorePromoApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new StorePromoApi(apiUrlProvider, requestManager);
  }
}
