/*
 * Factory for BundleAnalytics, which is built from an AnalyticsHolder. get() asks
 * analyticsHolderProvider for a holder each time and returns a new BundleAnalytics via
 * newInstance. Unlike BundleAnalyticsModel_Factory, the dependency here is the analytics holder
 * rather than a Bundle.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleAnalytics_Factory implements Factory<BundleAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public BundleAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public BundleAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static BundleAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new BundleAnalytics_Factory(analyticsHolderProvider);
  }

  public static BundleAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new BundleAnalytics(analyticsHolder);
  }
}
