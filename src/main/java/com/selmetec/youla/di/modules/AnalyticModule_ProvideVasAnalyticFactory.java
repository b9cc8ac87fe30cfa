/*
 * Supplies YVasAnalytics. Each get() takes an AnalyticsHolder from its provider and passes it with
 * the stored AnalyticModule to the static provideVasAnalytic, which calls the module's
 * provideVasAnalytic and rejects null. The static method can also be called directly with a module
 * and a holder, skipping the providers.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.domain.YVasAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideVasAnalyticFactory implements Factory<YVasAnalytics> {
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvideVasAnalyticFactory(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public YVasAnalytics get() {
    return provideVasAnalytic(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvideVasAnalyticFactory create(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvideVasAnalyticFactory(module, analyticsHolderProvider);
  }

  public static YVasAnalytics provideVasAnalytic(AnalyticModule instance,
      AnalyticsHolder analyticsHolder) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVasAnalytic(analyticsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
