/*
 * Builds UserRestrictionsApi objects for dagger from a RequestManager and an ApiUrlProvider.
 * create() only stores the two providers, and nothing is resolved until get(). get() asks each
 * provider in turn and passes the results to newInstance, so each call yields a separate api
 * object.
 */
package com.selmetec.youla.dome.data.api;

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
public final class UserRestrictionsApi_Factory implements Factory<UserRestrictionsApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private UserRestrictionsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public UserRestrictionsApi get() {
    // The providers are queried in argument order, request manager first; if either one throws, no
    // api object is built.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static UserRestrictionsApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new UserRestrictionsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static UserRestrictionsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new UserRestrictionsApi(requestManager, apiUrlProvider);
  }
}
