/*
 * Unscoped Dagger factory that returns a new RepublishProductAnalytics on every get() call, built
 * around the AnalyticsHolder its provider supplies at that time.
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
public final class RepublishProductAnalytics_Factory implements Factory<RepublishProductAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public RepublishProductAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RepublishProductAnalytics get() {
    // No caching here: calling get() twice creates two objects, which may share one holder if that
    // binding is scoped.
    return newInstance(analyticsHolderProvider.get());
  }

  public static RepublishProductAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new RepublishProductAnalytics_Factory(analyticsHolderProvider);
  }

  public static RepublishProductAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    // Static entry that skips providers entirely.
    return new RepublishProductAnalytics(analyticsHolder);
  }
}
