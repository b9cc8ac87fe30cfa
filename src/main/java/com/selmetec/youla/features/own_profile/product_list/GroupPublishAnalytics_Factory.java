/*
 * Supplies GroupPublishAnalytics objects to Dagger's object graph, building each one from an
 * AnalyticsTracker taken from a provider. create only stores that provider. get resolves the
 * tracker at call time and builds a new object on each call. newInstance builds one directly from
 * a tracker.
 */
package com.selmetec.youla.features.own_profile.product_list;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPublishAnalytics_Factory implements Factory<GroupPublishAnalytics> {
  private final Provider<AnalyticsTracker> tracker;

  private GroupPublishAnalytics_Factory(Provider<AnalyticsTracker> tracker) {
    this.tracker = tracker;
  }

  @Override
  public GroupPublishAnalytics get() {
    return newInstance(tracker.get());
  }

  public static GroupPublishAnalytics_Factory create(Provider<AnalyticsTracker> tracker) {
    return new GroupPublishAnalytics_Factory(tracker);
  }

  public static GroupPublishAnalytics newInstance(AnalyticsTracker tracker) {
    return new GroupPublishAnalytics(tracker);
  }
}
