/*
 * Produces AnalyticDelegate objects, each wrapping a TariffAnalytics taken from the stored
 * provider at the moment get() is called. newInstance() is the single construction point, used by
 * get() and by callers that already hold a TariffAnalytics.
 */
package com.selmetec.youla.tariff.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticDelegate_Factory implements Factory<AnalyticDelegate> {
  private final Provider<TariffAnalytics> analyticsProvider;

  private AnalyticDelegate_Factory(Provider<TariffAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticDelegate get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticDelegate_Factory create(Provider<TariffAnalytics> analyticsProvider) {
    return new AnalyticDelegate_Factory(analyticsProvider);
  }

  public static AnalyticDelegate newInstance(TariffAnalytics analytics) {
    return new AnalyticDelegate(analytics);
  }
}
