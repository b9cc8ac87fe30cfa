/*
 * Builds VkTokenAnalyticsImpl objects for Dagger: create wraps a tracker provider, and each get
 * asks that provider for a tracker and hands it to newInstance, so every get returns a new
 * VkTokenAnalyticsImpl.
 */
package com.selmetec.youla.auth.data.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkTokenAnalyticsImpl_Factory implements Factory<VkTokenAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Private, so other code obtains a factory only through create.
   */
  private VkTokenAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VkTokenAnalyticsImpl get() {
    // The tracker is requested on every call, not once when the factory is created.
    return newInstance(trackerProvider.get());
  }

  public static VkTokenAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new VkTokenAnalyticsImpl_Factory(trackerProvider);
  }

  public static VkTokenAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new VkTokenAnalyticsImpl(tracker);
  }
}
