/*
 * Supplies SelectMasterApi objects from an ApiUrlProvider and a RequestManager. create() keeps a
 * Provider for each, get() fetches one value from both and forwards them to newInstance, which
 * runs the constructor, so each get() produces a new SelectMasterApi with whatever dependencies
 * the providers return at that moment.
 */
package com.selmetec.youla.messenger.api;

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
public final class SelectMasterApi_Factory implements Factory<SelectMasterApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private SelectMasterApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SelectMasterApi get() {
    // The URL provider is read before the request manager, since arguments are evaluated left to
    // right.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SelectMasterApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SelectMasterApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, skipping the providers.
   */
  public static SelectMasterApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SelectMasterApi(apiUrlProvider, requestManager);
  }
}
