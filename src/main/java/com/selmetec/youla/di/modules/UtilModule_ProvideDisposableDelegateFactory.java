/*
 * Supplies a DisposableDelegate from UtilModule.provideDisposableDelegate. That method takes no
 * arguments, so the factory holds only the module and no providers, and each get call invokes the
 * method again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.utils.delegates.DisposableDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideDisposableDelegateFactory
    implements Factory<DisposableDelegate> {
  private final UtilModule module;

  public UtilModule_ProvideDisposableDelegateFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public DisposableDelegate get() {
    return provideDisposableDelegate(module);
  }

  public static UtilModule_ProvideDisposableDelegateFactory create(
      UtilModule module) {
    return new UtilModule_ProvideDisposableDelegateFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException carrying the message.
   */
  public static DisposableDelegate provideDisposableDelegate(UtilModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisposableDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
