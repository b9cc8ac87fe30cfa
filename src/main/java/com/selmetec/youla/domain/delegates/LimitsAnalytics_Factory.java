/*
 * Produces LimitsAnalytics objects, each wrapping the AnalyticsTracker that its single provider
 * returns at the moment get is called.
 */
package com.selmetec.youla.domain.delegates;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsAnalytics_Factory implements Factory<LimitsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private LimitsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LimitsAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Only stores the provider and requests no tracker until get runs. A provider that is null or
   * that fails shows its error then, not here.
   */
  public static LimitsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new LimitsAnalytics_Factory(trackerProvider);
  }

  public static LimitsAnalytics newInstance(AnalyticsTracker tracker) {
    return new LimitsAnalytics(tracker);
  }
}
