/*
 * Builds RecommendedGroupsApi objects from a RequestManager and an ApiUrlProvider. create stores a
 * provider for each dependency, and get resolves both and passes them to newInstance, which calls
 * the constructor directly, so every get returns a new object. Callers holding both dependencies
 * can call newInstance directly.
 */
package com.selmetec.youla.recommendedgroup.data;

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
public final class RecommendedGroupsApi_Factory implements Factory<RecommendedGroupsApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private RecommendedGroupsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public RecommendedGroupsApi get() {
    // Arguments are evaluated left to right, so the RequestManager is resolved before the
    // ApiUrlProvider on every call.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static RecommendedGroupsApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new RecommendedGroupsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static RecommendedGroupsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new RecommendedGroupsApi(requestManager, apiUrlProvider);
  }
}
