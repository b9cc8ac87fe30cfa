/*
 * Builds VkCrosspostingAnalyticsImpl objects for Dagger by taking an AnalyticsTracker from the
 * held provider and passing it to the constructor.
 */
package com.selmetec.youla.crossposting.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkCrosspostingAnalyticsImpl_Factory implements Factory<VkCrosspostingAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private VkCrosspostingAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VkCrosspostingAnalyticsImpl get() {
    // Resolves the tracker on each call and creates a new instance, because the factory keeps no
    // object of its own between calls.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static VkCrosspostingAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VkCrosspostingAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  /**
   * Static entry that lets component code build the object straight from a tracker it has already
   * resolved, without going through the provider.
   */
  public static VkCrosspostingAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new VkCrosspostingAnalyticsImpl(analyticsTracker);
  }
}
