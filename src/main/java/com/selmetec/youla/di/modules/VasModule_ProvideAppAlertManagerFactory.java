/*
 * Supplies an AlertManagerProvider to Dagger. get() pulls an AppAlertManager from its provider and
 * passes it, with the module, to the static provideAppAlertManager, which can also be called
 * without a factory instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.providers.AlertManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VasModule_ProvideAppAlertManagerFactory implements Factory<AlertManagerProvider> {
  private final VasModule module;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  public VasModule_ProvideAppAlertManagerFactory(
      VasModule module, Provider<AppAlertManager> appAlertManagerProvider) {
    this.module = module;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public AlertManagerProvider get() {
    return provideAppAlertManager(module, appAlertManagerProvider.get());
  }

  public static VasModule_ProvideAppAlertManagerFactory create(
      VasModule module, Provider<AppAlertManager> appAlertManagerProvider) {
    return new VasModule_ProvideAppAlertManagerFactory(module, appAlertManagerProvider);
  }

  /**
   * Calls the module method only for its effect and discards its result, then returns the injected
   * appAlertManager itself, null-checked. That requires AppAlertManager to be assignable to
   * AlertManagerProvider.
   */
  public static AlertManagerProvider provideAppAlertManager(
      VasModule module, AppAlertManager appAlertManager) {
    module.provideAppAlertManager(appAlertManager);
    return Preconditions.checkNotNull(appAlertManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
