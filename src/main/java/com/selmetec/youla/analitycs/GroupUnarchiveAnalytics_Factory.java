/*
 * Dagger factory for GroupUnarchiveAnalytics with a single AnalyticsHolder dependency. create()
 * stores the provider, get() resolves it on each call and newInstance invokes the constructor, so
 * the factory keeps no instance between calls.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUnarchiveAnalytics_Factory implements Factory<GroupUnarchiveAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public GroupUnarchiveAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public GroupUnarchiveAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static GroupUnarchiveAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new GroupUnarchiveAnalytics_Factory(analyticsHolderProvider);
  }

  public static GroupUnarchiveAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new GroupUnarchiveAnalytics(analyticsHolder);
  }
}
