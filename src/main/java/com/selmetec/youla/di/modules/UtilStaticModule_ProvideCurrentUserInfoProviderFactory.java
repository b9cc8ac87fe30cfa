/*
 * Produces the CurrentUserInfoProvider by combining a user service provider, the account cache and
 * an auth status provider through a static UtilStaticModule method. get() pulls one value from
 * each of the three providers in declaration order. It forwards them to
 * provideCurrentUserInfoProvider, which throws instead of returning null. The class holds only
 * those three providers and no module instance, since the module method is static.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilStaticModule_ProvideCurrentUserInfoProviderFactory implements Factory<CurrentUserInfoProvider> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private UtilStaticModule_ProvideCurrentUserInfoProviderFactory(
      Provider<UserServiceProvider> userServiceProvider, Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.userServiceProvider = userServiceProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public CurrentUserInfoProvider get() {
    // Each provider is asked once per call, so a failure in any of them aborts the build before
    // the module method runs.
    return provideCurrentUserInfoProvider(userServiceProvider.get(), accountCacheProvider.get(), authStatusProvider.get());
  }

  public static UtilStaticModule_ProvideCurrentUserInfoProviderFactory create(
      Provider<UserServiceProvider> userServiceProvider, Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new UtilStaticModule_ProvideCurrentUserInfoProviderFactory(userServiceProvider, accountCacheProvider, authStatusProvider);
  }

  public static CurrentUserInfoProvider provideCurrentUserInfoProvider(
      UserServiceProvider userServiceProvider, AccountCache accountCache,
      AuthStatusProvider authStatusProvider) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideCurrentUserInfoProvider(userServiceProvider, accountCache, authStatusProvider));
  }
}
