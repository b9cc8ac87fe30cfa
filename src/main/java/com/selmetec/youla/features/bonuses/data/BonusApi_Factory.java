/*
 * Builds BonusApi from an ApiUrlProvider and a RequestManager. create stores the two providers.
 * get pulls one value from each and hands them to newInstance, which calls the constructor. The
 * Singleton scope metadata lets the component keep a single instance; this factory itself creates
 * a new BonusApi on every get.
 */
package com.selmetec.youla.features.bonuses.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BonusApi_Factory implements Factory<BonusApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private BonusApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BonusApi get() {
    // Both dependencies are resolved on each call, in constructor order: the URL provider first,
    // then the request manager.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static BonusApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BonusApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers.
   */
  public static BonusApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new BonusApi(apiUrlProvider, requestManager);
  }
}
