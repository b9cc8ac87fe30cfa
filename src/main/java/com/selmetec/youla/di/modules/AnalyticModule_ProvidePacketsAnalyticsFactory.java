/*
 * Supplies PacketsAnalytics. Each get() resolves an AnalyticsHolder from its provider and passes
 * it, with the stored AnalyticModule, to the static providePacketsAnalytics, which delegates to
 * the module and refuses null. The factory holds a Provider rather than an AnalyticsHolder, so the
 * holder is looked up on every get() and not once at construction.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.tariff.domain.PacketsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvidePacketsAnalyticsFactory implements Factory<PacketsAnalytics> {
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvidePacketsAnalyticsFactory(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PacketsAnalytics get() {
    return providePacketsAnalytics(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvidePacketsAnalyticsFactory create(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvidePacketsAnalyticsFactory(module, analyticsHolderProvider);
  }

  public static PacketsAnalytics providePacketsAnalytics(AnalyticModule instance,
      AnalyticsHolder analyticsHolder) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePacketsAnalytics(analyticsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
