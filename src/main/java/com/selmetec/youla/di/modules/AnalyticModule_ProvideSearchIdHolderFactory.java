/*
 * Supplies SearchIdHolder by routing each get() through the static provideSearchIdHolder to the
 * no-argument AnalyticModule.provideSearchIdHolder().
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.holder.SearchIdHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideSearchIdHolderFactory implements Factory<SearchIdHolder> {
  private final AnalyticModule module;

  public AnalyticModule_ProvideSearchIdHolderFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public SearchIdHolder get() {
    return provideSearchIdHolder(module);
  }

  public static AnalyticModule_ProvideSearchIdHolderFactory create(AnalyticModule module) {
    return new AnalyticModule_ProvideSearchIdHolderFactory(module);
  }

  public static SearchIdHolder provideSearchIdHolder(AnalyticModule instance) {
    // Each get() reaches the module again because nothing is cached here. A null return makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchIdHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
