/*
 * Produces UserCardApi objects for dependency injection from an ApiUrlProvider and a
 * RequestManager provider. The create method wraps the two providers in a factory, and get
 * resolves them and forwards the results to newInstance, which calls the constructor.
 */
package com.selmetec.youla.repository.user_card;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCardApi_Factory implements Factory<UserCardApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public UserCardApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public UserCardApi get() {
    // Here the URL provider comes first, unlike in the subscription API factory, because the
    // argument order follows the UserCardApi constructor. Both providers are queried again on each
    // call.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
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
