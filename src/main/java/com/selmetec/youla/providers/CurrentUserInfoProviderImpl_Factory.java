/*
 * Builds CurrentUserInfoProviderImpl for Dagger from three collaborators: a user service provider,
 * the account cache and an auth status provider. Each one is held as a provider and resolved only
 * inside get, which passes them in order to newInstance and from there to the constructor.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentUserInfoProviderImpl_Factory implements Factory<CurrentUserInfoProviderImpl> {
  /**
   * Holds a Provider of UserServiceProvider, and its get() returns the UserServiceProvider that is
   * passed on.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<AccountCache> accountCacheProvider;

  /**
   * Likewise holds a Provider, and the value passed on is the AuthStatusProvider returned by its
   * get().
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public CurrentUserInfoProviderImpl_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.userServiceProvider = userServiceProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public CurrentUserInfoProviderImpl get() {
    // Resolution follows the constructor order of user service, then cache, then auth status; a
    // failure in a later provider discards the values already resolved.
    return newInstance(userServiceProvider.get(), accountCacheProvider.get(), authStatusProvider.get());
  }

  public static CurrentUserInfoProviderImpl_Factory create(Provider<UserServiceProvider> userServiceProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new CurrentUserInfoProviderImpl_Factory(userServiceProvider, accountCacheProvider, authStatusProvider);
  }

  public static CurrentUserInfoProviderImpl newInstance(UserServiceProvider userService,
      AccountCache accountCache, AuthStatusProvider authStatusProvider) {
    // Can be called directly by generated component code that already has the three instances,
    // which skips the providers.
    return new CurrentUserInfoProviderImpl(userService, accountCache, authStatusProvider);
  }
}
