/*
 * Exposes an AppAlertManager as an AlertManagerProvider. get pulls the manager from its provider
 * and passes it to ManagerModule.provideAppAlertManager, whose return value becomes the binding's
 * value. The static method makes the same call with a module and manager supplied by the caller.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and get keeps nothing, so every call asks the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagerModule_ProvideAppAlertManagerFactory implements Factory<AlertManagerProvider> {
  private final ManagerModule module;

  private final Provider<AppAlertManager> managerProvider;

  private ManagerModule_ProvideAppAlertManagerFactory(
      ManagerModule module, Provider<AppAlertManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AlertManagerProvider get() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(
        module.provideAppAlertManager(managerProvider.get()));
  }

  public static ManagerModule_ProvideAppAlertManagerFactory create(
      ManagerModule module, Provider<AppAlertManager> managerProvider) {
    return new ManagerModule_ProvideAppAlertManagerFactory(module, managerProvider);
  }

  /** Proxies {@link ManagerModule#provideAppAlertManager(AppAlertManager)}. */
  public static AlertManagerProvider provideAppAlertManager(
      ManagerModule instance, AppAlertManager appAlertManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppAlertManager(appAlertManager));
  }
}
