/*
 * Supplies a MyUserInfoProvider built from a YAccountManager. The module method is static, so the
 * factory stores only the account manager's provider. Each get() resolves the account manager and
 * then calls UtilStaticModule.provideMyUserInfoProvider through the static helper.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.MyUserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideMyUserInfoProviderFactory implements Factory<MyUserInfoProvider> {
  private final Provider<YAccountManager> accountManagerProvider;

  public UtilStaticModule_ProvideMyUserInfoProviderFactory(
      Provider<YAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MyUserInfoProvider get() {
    return provideMyUserInfoProvider(accountManagerProvider.get());
  }

  public static UtilStaticModule_ProvideMyUserInfoProviderFactory create(
      Provider<YAccountManager> accountManagerProvider) {
    return new UtilStaticModule_ProvideMyUserInfoProviderFactory(accountManagerProvider);
  }

  public static MyUserInfoProvider provideMyUserInfoProvider(YAccountManager accountManager) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(UtilStaticModule.provideMyUserInfoProvider(accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
