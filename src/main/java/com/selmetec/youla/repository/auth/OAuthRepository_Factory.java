/*
 * Builds OAuthRepository objects for Dagger. The factory keeps one provider for the account
 * manager and one for the API, and each get() call asks both providers for a value and passes them
 * to a new OAuthRepository.
 */
package com.selmetec.youla.repository.auth;

import com.selmetec.youla.api.OAuthApi;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthRepository_Factory implements Factory<OAuthRepository> {
  private final Provider<YAccountManager> amProvider;

  private final Provider<OAuthApi> apiProvider;

  public OAuthRepository_Factory(Provider<YAccountManager> amProvider,
      Provider<OAuthApi> apiProvider) {
    this.amProvider = amProvider;
    this.apiProvider = apiProvider;
  }

  @Override 
  public OAuthRepository get() {
    // Providers are read in constructor order: the account manager first, then the API.
    return newInstance(amProvider.get(), apiProvider.get());
  }

  public static OAuthRepository_Factory create(Provider<YAccountManager> amProvider,
      Provider<OAuthApi> apiProvider) {
    return new OAuthRepository_Factory(amProvider, apiProvider);
  }

  public static OAuthRepository newInstance(YAccountManager am, OAuthApi api) {
    return new OAuthRepository(am, api);
  }
}
