/*
 * Builds EditUserNameAnalytics from an enabled flag and an AnalyticsTracker. create stores the two
 * providers. Each get reads both providers afresh and passes the values to newInstance, so every
 * call yields a new object.
 */
package com.selmetec.youla.features.settings.user_name;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditUserNameAnalytics_Factory implements Factory<EditUserNameAnalytics> {
  private final Provider<Boolean> enabledProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private EditUserNameAnalytics_Factory(Provider<Boolean> enabledProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.enabledProvider = enabledProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EditUserNameAnalytics get() {
    // enabledProvider yields a Boolean that is unboxed for newInstance's boolean parameter, so a
    // null from that provider would throw NullPointerException here.
    return newInstance(enabledProvider.get(), analyticsTrackerProvider.get());
  }

  public static EditUserNameAnalytics_Factory create(Provider<Boolean> enabledProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new EditUserNameAnalytics_Factory(enabledProvider, analyticsTrackerProvider);
  }

  /**
   * Callable without any providers when the flag and tracker are already at hand.
   */
  public static EditUserNameAnalytics newInstance(boolean enabled,
      AnalyticsTracker analyticsTracker) {
    return new EditUserNameAnalytics(enabled, analyticsTracker);
  }
}
