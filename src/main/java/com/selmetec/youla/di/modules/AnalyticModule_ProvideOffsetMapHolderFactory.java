/*
 * Supplies OffsetMapHolder by routing each get() through the static provideOffsetMapHolder to
 * AnalyticModule.provideOffsetMapHolder(), which takes no arguments.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.holder.OffsetMapHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideOffsetMapHolderFactory implements Factory<OffsetMapHolder> {
  private final AnalyticModule module;

  public AnalyticModule_ProvideOffsetMapHolderFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public OffsetMapHolder get() {
    return provideOffsetMapHolder(module);
  }

  public static AnalyticModule_ProvideOffsetMapHolderFactory create(AnalyticModule module) {
    return new AnalyticModule_ProvideOffsetMapHolderFactory(module);
  }

  public static OffsetMapHolder provideOffsetMapHolder(AnalyticModule instance) {
    // No instance is kept here, so each get() calls the module anew. A null return is turned into
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOffsetMapHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
