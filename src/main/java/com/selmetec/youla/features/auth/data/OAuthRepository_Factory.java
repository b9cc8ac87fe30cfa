/*
 * Builds an OAuthRepository from a YAccountManager and an OAuthApi. get resolves both providers in
 * that order on each call and passes them to newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.features.auth.data;

import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata. This class keeps no instance, so get returns a
 * new repository each time, and one shared copy exists only if whoever uses the factory caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class OAuthRepository_Factory implements Factory<OAuthRepository> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<OAuthApi> apiProvider;

  private OAuthRepository_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<OAuthApi> apiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OAuthRepository get() {
    return newInstance(accountManagerProvider.get(), apiProvider.get());
  }

  public static OAuthRepository_Factory create(Provider<YAccountManager> accountManagerProvider,
      Provider<OAuthApi> apiProvider) {
    return new OAuthRepository_Factory(accountManagerProvider, apiProvider);
  }

  public static OAuthRepository newInstance(YAccountManager accountManager, OAuthApi api) {
    return new OAuthRepository(accountManager, api);
  }
}
