/*
 * Supplies PartnerWebViewAnalytics instances to Dagger. Each get() call reads an AnalyticsTracker
 * from the stored provider and passes it to newInstance, which runs the constructor. The factory
 * caches nothing, so every get() builds a new object.
 */
package com.selmetec.youla.webview.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartnerWebViewAnalytics_Factory implements Factory<PartnerWebViewAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private PartnerWebViewAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PartnerWebViewAnalytics get() {
    // The tracker is resolved when get() runs, not when the factory is created.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PartnerWebViewAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PartnerWebViewAnalytics_Factory(analyticsTrackerProvider);
  }

  public static PartnerWebViewAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new PartnerWebViewAnalytics(analyticsTracker);
  }
}
