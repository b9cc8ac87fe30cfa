/*
 * Supplies the AuthTokenProvider by passing an AccountCache to
 * NetworkModule.provideAuthTokenProvider. Each get() resolves the cache and calls the module, and
 * a null result raises a NullPointerException. The Singleton scope metadata means the component is
 * expected to hold one instance, since this factory itself keeps none.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.data.repository.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideAuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  private final NetworkModule module;

  private final Provider<AccountCache> accountCacheProvider;

  private NetworkModule_ProvideAuthTokenProviderFactory(NetworkModule module,
      Provider<AccountCache> accountCacheProvider) {
    this.module = module;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public AuthTokenProvider get() {
    // The AccountCache is resolved on each call of get(). It is not captured when the factory is
    // built.
    return provideAuthTokenProvider(module, accountCacheProvider.get());
  }

  public static NetworkModule_ProvideAuthTokenProviderFactory create(NetworkModule module,
      Provider<AccountCache> accountCacheProvider) {
    return new NetworkModule_ProvideAuthTokenProviderFactory(module, accountCacheProvider);
  }

  public static AuthTokenProvider provideAuthTokenProvider(NetworkModule instance,
      AccountCache accountCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenProvider(accountCache));
  }
}
