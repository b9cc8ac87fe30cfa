/*
 * Supplies UserApi instances to Dagger from an ApiUrlProvider and a RequestManager. create() only
 * stores the two providers. get() resolves both when it is called and passes them to the UserApi
 * constructor in that order. newInstance() builds a UserApi directly from dependencies that are
 * already resolved.
 */
package com.selmetec.youla.features.user.data;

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
public final class UserApi_Factory implements Factory<UserApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private UserApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public UserApi get() {
    // Each call constructs a separate UserApi; the two dependencies are shared only if their own
    // bindings share them.
    return new UserApi(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static UserApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new UserApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static UserApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new UserApi(apiUrlProvider, requestManager);
  }
}
