/*
 * Builds VkLinkingAnalytics objects. create keeps a provider of AnalyticsTracker, and each get
 * call reads one tracker from it and passes it to newInstance, which calls the constructor
 * directly. Nothing is cached, so each get yields a new VkLinkingAnalytics.
 */
package com.selmetec.youla.profileconfirmation.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkLinkingAnalytics_Factory implements Factory<VkLinkingAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private VkLinkingAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VkLinkingAnalytics get() {
    // The class carries no scope metadata, so repeated get calls never return the same object.
    return newInstance(trackerProvider.get());
  }

  public static VkLinkingAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new VkLinkingAnalytics_Factory(trackerProvider);
  }

  public static VkLinkingAnalytics newInstance(AnalyticsTracker tracker) {
    return new VkLinkingAnalytics(tracker);
  }
}
