/*
 * Builds ChatApi objects from three providers: the URL provider, the request manager and the
 * current-user info provider. create stores the providers. Each get call asks every provider for a
 * value and passes the values to newInstance, which calls the ChatApi constructor directly.
 */
package com.selmetec.youla.features.messenger.chat;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatApi_Factory implements Factory<ChatApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private ChatApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  // Resolves all three dependencies on every call and returns a new ChatApi each time; this
  // factory does not cache the result.
  @Override
  public ChatApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), currentUserInfoProvider.get());
  }

  public static ChatApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ChatApi_Factory(apiUrlProvider, requestManagerProvider, currentUserInfoProvider);
  }

  // Values are passed by position, so the argument order must match the ChatApi constructor's
  // parameter order.
  public static ChatApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, CurrentUserInfoProvider currentUserInfoProvider) {
    return new ChatApi(apiUrlProvider, requestManager, currentUserInfoProvider);
  }
}
