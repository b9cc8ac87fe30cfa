/*
 * Connects Dagger's Factory interface to ManagerModule.provideLegacyPerformanceManager. It holds
 * the module passed to create and calls it on every get() through the static helper. No
 * PerformanceManager is kept here, whatever the Singleton scope metadata says.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.performance.PerformanceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModule_ProvideLegacyPerformanceManagerFactory implements Factory<PerformanceManager> {
  private final ManagerModule module;

  private ManagerModule_ProvideLegacyPerformanceManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public PerformanceManager get() {
    return provideLegacyPerformanceManager(module);
  }

  public static ManagerModule_ProvideLegacyPerformanceManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideLegacyPerformanceManagerFactory(module);
  }

  public static PerformanceManager provideLegacyPerformanceManager(ManagerModule instance) {
    // The module method takes no arguments, and a null result fails with NullPointerException
    // instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyPerformanceManager());
  }
}
