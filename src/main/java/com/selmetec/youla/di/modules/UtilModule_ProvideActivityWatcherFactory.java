/*
 * Exposes the module's ActivityWatcher as a Dagger factory. It takes no dependencies, so get()
 * just calls the module through the static provideActivityWatcher, which throws a
 * NullPointerException on a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.ActivityWatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is metadata only; this class calls the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideActivityWatcherFactory implements Factory<ActivityWatcher> {
  private final UtilModule module;

  private UtilModule_ProvideActivityWatcherFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public ActivityWatcher get() {
    return provideActivityWatcher(module);
  }

  public static UtilModule_ProvideActivityWatcherFactory create(UtilModule module) {
    return new UtilModule_ProvideActivityWatcherFactory(module);
  }

  public static ActivityWatcher provideActivityWatcher(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityWatcher());
  }
}
