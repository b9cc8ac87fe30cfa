/*
 * Supplies SettingsAnalytics objects for Dagger. create stores an AnalyticsTracker provider; get
 * resolves the tracker from it and hands it to newInstance, which constructs the analytics object.
 */
package com.selmetec.youla.features.settings.settings;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAnalytics_Factory implements Factory<SettingsAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SettingsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SettingsAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SettingsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsAnalytics_Factory(analyticsTrackerProvider);
  }

  public static SettingsAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new SettingsAnalytics(analyticsTracker);
  }
}
