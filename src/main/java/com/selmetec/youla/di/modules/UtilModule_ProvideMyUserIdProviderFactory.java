/*
 * Supplies a MyUserIdProvider by resolving a YAccountManager and passing it to
 * UtilModule.provideMyUserIdProvider. The account manager is looked up anew on each get call, and
 * no MyUserIdProvider is stored, so every call yields a fresh module result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideMyUserIdProviderFactory
    implements Factory<MyUserIdProvider> {
  private final UtilModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  public UtilModule_ProvideMyUserIdProviderFactory(
      UtilModule module, Provider<YAccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MyUserIdProvider get() {
    return provideMyUserIdProvider(module, accountManagerProvider.get());
  }

  public static UtilModule_ProvideMyUserIdProviderFactory create(
      UtilModule module, Provider<YAccountManager> accountManagerProvider) {
    return new UtilModule_ProvideMyUserIdProviderFactory(
        module, accountManagerProvider);
  }

  /**
   * Static, so code that already holds a module and an account manager can use it directly; a null
   * from the module is turned into a NullPointerException with this message.
   */
  public static MyUserIdProvider provideMyUserIdProvider(
      UtilModule instance, YAccountManager accountManager) {
    return Preconditions.checkNotNull(
        instance.provideMyUserIdProvider(accountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
