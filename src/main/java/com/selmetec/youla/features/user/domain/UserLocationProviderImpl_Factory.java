/*
 * Creates UserLocationProviderImpl objects from a single AccountCache dependency. get() pulls the
 * cache from its provider on each call and passes it to the constructor. create() only wraps the
 * provider, and newInstance() takes a cache that is already resolved.
 */
package com.selmetec.youla.features.user.domain;

import com.selmetec.youla.data.repository.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserLocationProviderImpl_Factory implements Factory<UserLocationProviderImpl> {
  private final Provider<AccountCache> accountCacheProvider;

  private UserLocationProviderImpl_Factory(Provider<AccountCache> accountCacheProvider) {
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public UserLocationProviderImpl get() {
    // The cache is looked up on each call, not when the factory is constructed.
    return new UserLocationProviderImpl(accountCacheProvider.get());
  }

  public static UserLocationProviderImpl_Factory create(
      Provider<AccountCache> accountCacheProvider) {
    return new UserLocationProviderImpl_Factory(accountCacheProvider);
  }

  public static UserLocationProviderImpl newInstance(AccountCache accountCache) {
    return new UserLocationProviderImpl(accountCache);
  }
}
