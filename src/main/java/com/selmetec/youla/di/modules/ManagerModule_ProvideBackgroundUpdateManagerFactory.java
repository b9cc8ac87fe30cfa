/*
 * Produces the BackgroundUpdateManager from ManagerModule.provideBackgroundUpdateManager, which
 * takes no inputs, so the factory holds only the module. Singleton scope is recorded only as
 * metadata; the factory does not cache, so each get call runs the module method again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.BackgroundUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ManagerModule_ProvideBackgroundUpdateManagerFactory
    implements Factory<BackgroundUpdateManager> {
  private final ManagerModule module;

  private ManagerModule_ProvideBackgroundUpdateManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public BackgroundUpdateManager get() {
    // A null return from the module method becomes a NullPointerException here instead of being
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(module.provideBackgroundUpdateManager());
  }

  public static ManagerModule_ProvideBackgroundUpdateManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideBackgroundUpdateManagerFactory(module);
  }

  /** Proxies {@link ManagerModule#provideBackgroundUpdateManager()}. */
  public static BackgroundUpdateManager provideBackgroundUpdateManager(
      ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundUpdateManager());
  }
}
