/*
 * Builds MyUserIdProviderImpl objects from an AccountCache. create keeps only the cache's
 * provider, and get resolves it and passes the result to newInstance, which calls the constructor
 * directly, so every get returns a new object.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.data.repository.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyUserIdProviderImpl_Factory implements Factory<MyUserIdProviderImpl> {
  private final Provider<AccountCache> accountCacheProvider;

  private MyUserIdProviderImpl_Factory(Provider<AccountCache> accountCacheProvider) {
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public MyUserIdProviderImpl get() {
    // The cache is fetched here, per call, rather than when the factory is created.
    return newInstance(accountCacheProvider.get());
  }

  public static MyUserIdProviderImpl_Factory create(Provider<AccountCache> accountCacheProvider) {
    return new MyUserIdProviderImpl_Factory(accountCacheProvider);
  }

  public static MyUserIdProviderImpl newInstance(AccountCache accountCache) {
    return new MyUserIdProviderImpl(accountCache);
  }
}
