/*
 * Supplies VkBindingAnalyticsImpl by taking one AnalyticsTracker from its provider on each get()
 * call and passing it to the constructor through newInstance. The provider is the factory's only
 * state, so every get() returns a new analytics object.
 */
package com.selmetec.youla.auth.vkbinding.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkBindingAnalyticsImpl_Factory implements Factory<VkBindingAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private VkBindingAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VkBindingAnalyticsImpl get() {
    // The tracker is fetched here rather than in create(), so it is resolved once per built
    // instance.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static VkBindingAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VkBindingAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  public static VkBindingAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new VkBindingAnalyticsImpl(analyticsTracker);
  }
}
