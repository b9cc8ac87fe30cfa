/*
 * Supplies UserContactsApi objects to Dagger from an ApiUrlProvider and a RequestManager. create
 * stores the two providers; get resolves them on every call and passes them to newInstance, which
 * calls the constructor.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserContactsApi_Factory implements Factory<UserContactsApi> {
  // URL provider is first in this factory, and the constructor, create and newInstance keep that
  // order throughout.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public UserContactsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public UserContactsApi get() {
    // Resolves the URL provider, then the request manager; two get calls give two distinct
    // UserContactsApi objects.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static UserContactsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new UserContactsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  // Construction path without providers, taking resolved dependencies in constructor order.
  public static UserContactsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new UserContactsApi(apiUrlProvider, requestManager);
  }
}
