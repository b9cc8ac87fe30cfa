/*
 * Dagger factory that builds an OAuthInteractorImpl from an OAuthRepository and a YAccountManager.
 * get resolves both providers on each call and forwards them to newInstance, so every call yields
 * a new interactor; create wraps providers, and newInstance takes ready instances directly.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.auth.OAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthInteractorImpl_Factory implements Factory<OAuthInteractorImpl> {
  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public OAuthInteractorImpl_Factory(Provider<OAuthRepository> oAuthRepositoryProvider, Provider<YAccountManager> accountManagerProvider) {
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public OAuthInteractorImpl get() {
    return newInstance(oAuthRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static OAuthInteractorImpl_Factory create(Provider<OAuthRepository> oAuthRepositoryProvider, Provider<YAccountManager> accountManagerProvider) {
    return new OAuthInteractorImpl_Factory(oAuthRepositoryProvider, accountManagerProvider);
  }

  /**
   * The two types differ, so swapping the arguments fails to compile.
   */
  public static OAuthInteractorImpl newInstance(OAuthRepository oAuthRepository, YAccountManager accountManager) {
    return new OAuthInteractorImpl(oAuthRepository, accountManager);
  }
}
