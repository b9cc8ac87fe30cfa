/*
 * Wraps a single PromocionesAnalytics provider to build PromocionesAnalyticsDelegateImpl objects.
 * get resolves the analytics object and passes it to newInstance, which calls the delegate's
 * constructor.
 */
package com.selmetec.youla.promociones.delegate;

import com.selmetec.youla.analitycs.PromocionesAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocionesAnalyticsDelegateImpl_Factory implements Factory<PromocionesAnalyticsDelegateImpl> {
  /**
   * This field is the factory's only state. It is set once in the constructor and never replaced,
   * so every delegate made here draws from the same provider.
   */
  private final Provider<PromocionesAnalytics> promocionesAnalyticsProvider;

  public PromocionesAnalyticsDelegateImpl_Factory(
      Provider<PromocionesAnalytics> promocionesAnalyticsProvider) {
    this.promocionesAnalyticsProvider = promocionesAnalyticsProvider;
  }

  @Override
  public PromocionesAnalyticsDelegateImpl get() {
    return newInstance(promocionesAnalyticsProvider.get());
  }

  public static PromocionesAnalyticsDelegateImpl_Factory create(
      Provider<PromocionesAnalytics> promocionesAnalyticsProvider) {
    return new PromocionesAnalyticsDelegateImpl_Factory(promocionesAnalyticsProvider);
  }

  public static PromocionesAnalyticsDelegateImpl newInstance(
      PromocionesAnalytics promocionesAnalytics) {
    return new PromocionesAnalyticsDelegateImpl(promocionesAnalytics);
  }
}
