/*
 * Supplies LoadingTimeHolder by routing each get() through the static provideLoadingTimeHolder to
 * AnalyticModule.provideLoadingTimeHolder(), which needs no other inputs.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideLoadingTimeHolderFactory implements Factory<LoadingTimeHolder> {
  private final AnalyticModule module;

  public AnalyticModule_ProvideLoadingTimeHolderFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public LoadingTimeHolder get() {
    return provideLoadingTimeHolder(module);
  }

  public static AnalyticModule_ProvideLoadingTimeHolderFactory create(AnalyticModule module) {
    return new AnalyticModule_ProvideLoadingTimeHolderFactory(module);
  }

  public static LoadingTimeHolder provideLoadingTimeHolder(AnalyticModule instance) {
    // Nothing is cached here, so every get() reaches the module again. A null result makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoadingTimeHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
