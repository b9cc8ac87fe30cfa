/*
 * Creates ChatApi objects for Dagger from an ApiUrlProvider, a RequestManager and a
 * YAccountManager. The factory holds only Provider references. get() resolves all three at call
 * time, and newInstance constructs a new ChatApi from them, so two get() calls yield two distinct
 * ChatApi objects.
 */
package com.selmetec.youla.chat;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatApi_Factory implements Factory<ChatApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ChatApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ChatApi get() {
    // Resolution order is URL provider, request manager, then account manager, which matches the
    // ChatApi constructor's parameter order.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), accountManagerProvider.get());
  }

  public static ChatApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new ChatApi_Factory(apiUrlProvider, requestManagerProvider, accountManagerProvider);
  }

  /**
   * Entry point that skips the providers, for callers that already hold the three dependencies.
   */
  public static ChatApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, YAccountManager accountManager) {
    return new ChatApi(apiUrlProvider, requestManager, accountManager);
  }
}
