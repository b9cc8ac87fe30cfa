/*
 * Supplies AdAnalytics objects from an AnalyticsHolder binding. get() pulls the holder from
 * analyticsHolderProvider at call time and passes it to newInstance, so every call returns a new
 * AdAnalytics. create() only wraps the provider and resolves nothing itself.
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
public final class AdAnalytics_Factory implements Factory<AdAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AdAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AdAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static AdAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AdAnalytics_Factory(analyticsHolderProvider);
  }

  public static AdAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new AdAnalytics(analyticsHolder);
  }
}
