/*
 * Supplies the work Executor by delegating to UtilModule.provideWorkExecutor. Both get() and the
 * static helper go through a null check, so a module that returns null raises an exception instead
 * of handing null to consumers.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideWorkExecutorFactory implements Factory<Executor> {
  private final UtilModule module;

  private UtilModule_ProvideWorkExecutorFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // No result is kept, so each call reaches the module again.
    return provideWorkExecutor(module);
  }

  public static UtilModule_ProvideWorkExecutorFactory create(UtilModule module) {
    return new UtilModule_ProvideWorkExecutorFactory(module);
  }

  public static Executor provideWorkExecutor(UtilModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkExecutor());
  }
}
