/*
 * Supplies an AuthStatusProvider by returning the bound YAccountManager under that interface type.
 * Each get() pulls a value from the account manager Provider and routes it through the static
 * method, which callers without a factory instance can also use directly.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAuthStatusProviderFactory implements Factory<AuthStatusProvider> {
  private final ManagerModule module;
  private final Provider<YAccountManager> accountManagerProvider;

  public ManagerModule_ProvideAuthStatusProviderFactory(ManagerModule module, Provider<YAccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AuthStatusProvider get() {
    return provideAuthStatusProvider(module, accountManagerProvider.get());
  }

  public static ManagerModule_ProvideAuthStatusProviderFactory create(ManagerModule module, Provider<YAccountManager> accountManagerProvider) {
    return new ManagerModule_ProvideAuthStatusProviderFactory(module, accountManagerProvider);
  }

  // The module hands the account manager itself back as the auth status provider
  public static AuthStatusProvider provideAuthStatusProvider(ManagerModule module, YAccountManager accountManager) {
    // The module method's return value is not used; the object returned is the account manager
    // argument itself.
    module.provideAuthStatusProvider(accountManager);
    Preconditions.checkNotNull(accountManager, "Cannot return null from a non-@Nullable @Provides method");
    // Needs the YAccountManager object to implement AuthStatusProvider; one that does not raises
    // ClassCastException here.
    return (AuthStatusProvider) accountManager;
  }
}
