/*
 * Dagger factory that builds UserLocationProviderImpl from an AccountCache. create() stores the
 * cache provider. get() resolves it on each call and passes it to newInstance, so every call
 * returns a new location provider.
 */
package com.selmetec.youla.location;

import com.selmetec.youla.repository.cache.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocationProviderImpl_Factory implements Factory<UserLocationProviderImpl> {
  private final Provider<AccountCache> accountCacheProvider;

  public UserLocationProviderImpl_Factory(Provider<AccountCache> accountCacheProvider) {
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public UserLocationProviderImpl get() {
    return newInstance(accountCacheProvider.get());
  }

  public static UserLocationProviderImpl_Factory create(
      Provider<AccountCache> accountCacheProvider) {
    return new UserLocationProviderImpl_Factory(accountCacheProvider);
  }

  // Takes an already-resolved cache, so callers can build the provider without Dagger. get()
  // delegates here as well.
  public static UserLocationProviderImpl newInstance(AccountCache accountCache) {
    return new UserLocationProviderImpl(accountCache);
  }
}
