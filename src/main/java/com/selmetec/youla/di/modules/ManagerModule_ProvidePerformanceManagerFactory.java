/*
 * Produces the PerformanceManager from ManagerModule.providePerformanceManager, which needs no
 * inputs, so the factory holds nothing but the module. get and the static proxy both call the
 * module and reject a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped according to its metadata; every get call asks the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagerModule_ProvidePerformanceManagerFactory
    implements Factory<PerformanceManager> {
  private final ManagerModule module;

  private ManagerModule_ProvidePerformanceManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public PerformanceManager get() {
    // A null return becomes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.providePerformanceManager());
  }

  public static ManagerModule_ProvidePerformanceManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvidePerformanceManagerFactory(module);
  }

  /** Proxies {@link ManagerModule#providePerformanceManager()}. */
  public static PerformanceManager providePerformanceManager(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformanceManager());
  }
}
