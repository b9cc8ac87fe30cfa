/*
 * Supplies YLimitsAnalytics to the dependency graph. Each get() takes a fresh AnalyticsHolder from
 * its provider and passes it, with the stored AnalyticModule, to the static
 * provideLimitsAnalytics. That method calls the module method and rejects a null result. The
 * static create and the constructor are interchangeable ways to build the factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.domain.delegates.YLimitsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideLimitsAnalyticsFactory implements Factory<YLimitsAnalytics> {
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvideLimitsAnalyticsFactory(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public YLimitsAnalytics get() {
    return provideLimitsAnalytics(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvideLimitsAnalyticsFactory create(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvideLimitsAnalyticsFactory(module, analyticsHolderProvider);
  }

  public static YLimitsAnalytics provideLimitsAnalytics(AnalyticModule instance,
      AnalyticsHolder analyticsHolder) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideLimitsAnalytics(analyticsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
