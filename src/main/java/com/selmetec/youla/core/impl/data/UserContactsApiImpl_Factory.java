/*
 * Creates UserContactsApiImpl instances for Dagger injection. The two stored providers,
 * ApiUrlProvider and RequestManager, are queried only inside get(). get() forwards their values to
 * newInstance and so to the constructor, which means each get() builds a fresh object.
 */
package com.selmetec.youla.core.impl.data;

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
public final class UserContactsApiImpl_Factory implements Factory<UserContactsApiImpl> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * The constructor is private, so create is the single entry point for building this factory.
   * Each stored provider is read later, once per get() call.
   */
  private UserContactsApiImpl_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public UserContactsApiImpl get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static UserContactsApiImpl_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new UserContactsApiImpl_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static UserContactsApiImpl newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new UserContactsApiImpl(apiUrlProvider, requestManager);
  }
}
