/*
 * Dagger factory for PromocionesAnalytics. The provider given to create() or the constructor is
 * stored and queried only inside get(), which builds a new PromocionesAnalytics around the
 * returned AnalyticsHolder through newInstance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocionesAnalytics_Factory implements Factory<PromocionesAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PromocionesAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PromocionesAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static PromocionesAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PromocionesAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static PromocionesAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new PromocionesAnalytics(analyticsHolder);
  }
}
