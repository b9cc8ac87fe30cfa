/*
 * Supplies a SchedulersFactory that the held UtilModule builds around an Executor taken from its
 * provider. The Executor provider is resolved on every get() before the module is called. The
 * static provideSchedulersFactory rejects a null factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UtilModule_ProvideSchedulersFactoryFactory implements Factory<SchedulersFactory> {
  private final UtilModule module;

  /**
   * Source of the Executor handed to provideSchedulersFactory on each get().
   */
  private final Provider<Executor> executorProvider;

  public UtilModule_ProvideSchedulersFactoryFactory(UtilModule module,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public SchedulersFactory get() {
    return provideSchedulersFactory(module, executorProvider.get());
  }

  public static UtilModule_ProvideSchedulersFactoryFactory create(UtilModule module,
      Provider<Executor> executorProvider) {
    return new UtilModule_ProvideSchedulersFactoryFactory(module, executorProvider);
  }

  public static SchedulersFactory provideSchedulersFactory(UtilModule instance,
      Executor executor) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulersFactory(executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
