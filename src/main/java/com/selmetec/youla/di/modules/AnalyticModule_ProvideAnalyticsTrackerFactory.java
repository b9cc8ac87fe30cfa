/*
 * Supplies an AnalyticsTracker by calling AnalyticModule.provideAnalyticsTracker with an
 * AnalyticsHolder taken from its provider at each get() call. The static provideAnalyticsTracker
 * also serves callers that already hold the module and the holder. Both paths end in the same null
 * check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * Held directly rather than through a provider, so every get() calls the same module object.
   */
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvideAnalyticsTrackerFactory(AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvideAnalyticsTrackerFactory create(AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvideAnalyticsTrackerFactory(module, analyticsHolderProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AnalyticModule instance,
      AnalyticsHolder analyticsHolder) {
    // Throws a NullPointerException with this message if the module returns null, so a null
    // tracker never leaves this factory.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(analyticsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
