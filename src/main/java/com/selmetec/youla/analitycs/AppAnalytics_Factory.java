/*
 * Provides AppAnalytics for injection. Each get() requests an AnalyticsHolder from
 * analyticsHolderProvider and wraps it in a new AppAnalytics through newInstance. The factory
 * holds no state beyond that provider, so one factory can serve any number of get() calls.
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
public final class AppAnalytics_Factory implements Factory<AppAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AppAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AppAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static AppAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AppAnalytics_Factory(analyticsHolderProvider);
  }

  public static AppAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new AppAnalytics(analyticsHolder);
  }
}
