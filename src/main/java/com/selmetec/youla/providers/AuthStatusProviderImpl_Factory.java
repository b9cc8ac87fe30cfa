/*
 * Builds AuthStatusProviderImpl from an AccountCache provider and a YExecutors instance. The
 * executors are resolved on every get, but the AccountCache provider is handed over unresolved, so
 * the built object decides when the cache is fetched.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.repository.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata; get itself keeps no cached instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthStatusProviderImpl_Factory implements Factory<AuthStatusProviderImpl> {
  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<YExecutors> executorsProvider;

  private AuthStatusProviderImpl_Factory(Provider<AccountCache> accountCacheProvider,
      Provider<YExecutors> executorsProvider) {
    this.accountCacheProvider = accountCacheProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public AuthStatusProviderImpl get() {
    // The unresolved accountCacheProvider fits newInstance's javax.inject.Provider parameter
    // because dagger.internal.Provider is a subtype of it.
    return newInstance(accountCacheProvider, executorsProvider.get());
  }

  public static AuthStatusProviderImpl_Factory create(Provider<AccountCache> accountCacheProvider,
      Provider<YExecutors> executorsProvider) {
    return new AuthStatusProviderImpl_Factory(accountCacheProvider, executorsProvider);
  }

  public static AuthStatusProviderImpl newInstance(
      javax.inject.Provider<AccountCache> accountCacheProvider, YExecutors executors) {
    return new AuthStatusProviderImpl(accountCacheProvider, executors);
  }
}
