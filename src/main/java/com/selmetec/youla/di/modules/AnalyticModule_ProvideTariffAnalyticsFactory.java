/*
 * Supplies TariffAnalytics. get() resolves an AnalyticsHolder from its provider and hands it,
 * together with the stored AnalyticModule, to the static provideTariffAnalytics, which calls the
 * module method and rejects null. The holder is fetched on every get(), because the factory stores
 * the provider rather than a holder instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.tariff.domain.TariffAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideTariffAnalyticsFactory implements Factory<TariffAnalytics> {
  private final AnalyticModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AnalyticModule_ProvideTariffAnalyticsFactory(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public TariffAnalytics get() {
    return provideTariffAnalytics(module, analyticsHolderProvider.get());
  }

  public static AnalyticModule_ProvideTariffAnalyticsFactory create(
      AnalyticModule module,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AnalyticModule_ProvideTariffAnalyticsFactory(module, analyticsHolderProvider);
  }

  public static TariffAnalytics provideTariffAnalytics(AnalyticModule instance,
      AnalyticsHolder analyticsHolder) {
    // checkNotNull throws NullPointerException with this message if the module gives back null, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideTariffAnalytics(analyticsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
