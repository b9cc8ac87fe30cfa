/*
 * Supplies MessengerApi objects built from three dependencies: an ApiUrlProvider, a
 * MyUserIdProvider and a RequestManager. create() stores one Provider for each, get() asks all
 * three for a value and hands them to newInstance, and newInstance calls the MessengerApi
 * constructor, giving a new instance on every get().
 */
package com.selmetec.youla.messenger.api;

import com.selmetec.youla.domain.provider.MyUserIdProvider;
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
public final class MessengerApi_Factory implements Factory<MessengerApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Private, so the only way to obtain a factory is create(), which takes the providers in the
   * same order as this constructor.
   */
  private MessengerApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<MyUserIdProvider> myUserIdProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public MessengerApi get() {
    // Java evaluates arguments left to right, so the URL provider is queried first, then the user
    // id provider, then the request manager. The three parameters have distinct types, so passing
    // them in the wrong order fails to compile rather than misbinding.
    return newInstance(apiUrlProvider.get(), myUserIdProvider.get(), requestManagerProvider.get());
  }

  public static MessengerApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<MyUserIdProvider> myUserIdProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new MessengerApi_Factory(apiUrlProvider, myUserIdProvider, requestManagerProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers, so tests or callers holding the objects
   * can build a MessengerApi the same way get() does.
   */
  public static MessengerApi newInstance(ApiUrlProvider apiUrlProvider,
      MyUserIdProvider myUserIdProvider, RequestManager requestManager) {
    return new MessengerApi(apiUrlProvider, myUserIdProvider, requestManager);
  }
}
