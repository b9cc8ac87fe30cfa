/*
 * Supplies UserCardApi instances to Dagger from the same two inputs that UserApi_Factory uses: an
 * ApiUrlProvider and a RequestManager. get() resolves both providers on each call and passes them
 * positionally to the constructor. create() only stores the providers, and newInstance() builds
 * the API from objects that are ready.
 */
package com.selmetec.youla.features.user_cards.data;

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
public final class UserCardApi_Factory implements Factory<UserCardApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private UserCardApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public UserCardApi get() {
    // Each call yields a separate UserCardApi; the two dependencies are shared only if their
    // bindings are.
    return new UserCardApi(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static UserCardApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new UserCardApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static UserCardApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new UserCardApi(apiUrlProvider, requestManager);
  }
}
