/*
 * Wires FavoriteAnalytics into the graph. The constructor and create only store the module and the
 * holder provider. The static provideFavoriteAnalytics is the single place where the module is
 * called and its result is checked for null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.FavoriteAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to AnalyticModule.provideFavoriteAnalytics. The analytics holder is resolved anew on
 * each get().
 */
public final class AnalyticModule_ProvideFavoriteAnalyticsFactory implements Factory<FavoriteAnalytics> {
  /**
   * Held as an instance rather than a provider, so every get() calls the same module object.
   */
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvideFavoriteAnalyticsFactory(AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public FavoriteAnalytics get() {
    return provideFavoriteAnalytics(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvideFavoriteAnalyticsFactory create(AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvideFavoriteAnalyticsFactory(module, analyticsHolderProvider);
  }

  /**
   * Callable directly when a holder is already available, without going through a provider.
   */
  public static FavoriteAnalytics provideFavoriteAnalytics(AnalyticModule instance,
      AnalyticsHolder holder) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideFavoriteAnalytics(holder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
