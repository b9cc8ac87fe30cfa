/*
 * Supplies the OauthClientWrapper by pulling an OkHttpClient, YRequestManager, YExecutors and
 * YAccountManager from their Providers and asking ManagerModule to build the wrapper from them.
 * The factory holds only the module and the four Providers; each get() resolves them anew, and the
 * static provideOauthClient enforces a non-null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.OauthClientWrapper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ManagerModule_ProvideOauthClientFactory implements Factory<OauthClientWrapper> {
  private final ManagerModule module;
  /**
   * Stored as a Provider, so the client is looked up at each get(), and whether it is shared
   * depends on that Provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<YRequestManager> requestManagerProvider;
  private final Provider<YExecutors> executorsProvider;
  private final Provider<YAccountManager> accountManagerProvider;

  public ManagerModule_ProvideOauthClientFactory(
      ManagerModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.executorsProvider = executorsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public OauthClientWrapper get() {
    // Dependencies are resolved in the order client, request manager, executors, account manager,
    // matching the static method's parameters.
    return provideOauthClient(module, okHttpClientProvider.get(), requestManagerProvider.get(), executorsProvider.get(), accountManagerProvider.get());
  }

  public static ManagerModule_ProvideOauthClientFactory create(
      ManagerModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new ManagerModule_ProvideOauthClientFactory(module, okHttpClientProvider, requestManagerProvider, executorsProvider, accountManagerProvider);
  }

  public static OauthClientWrapper provideOauthClient(
      ManagerModule module,
      OkHttpClient okHttpClient,
      YRequestManager requestManager,
      YExecutors executors,
      YAccountManager accountManager) {
    // A null from the module makes checkNotNull throw NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideOauthClient(okHttpClient, requestManager, executors, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
