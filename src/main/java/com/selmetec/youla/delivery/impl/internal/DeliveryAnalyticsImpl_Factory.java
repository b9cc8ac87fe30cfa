/*
 * Supplies DeliveryAnalyticsImpl objects to Dagger from a stored tracker provider: get() resolves
 * the tracker and passes it to newInstance, which runs the constructor, so each get() builds a new
 * object.
 */
package com.selmetec.youla.delivery.impl.internal;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryAnalyticsImpl_Factory implements Factory<DeliveryAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private DeliveryAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeliveryAnalyticsImpl get() {
    // The tracker is looked up here on each call, not once in create(), so the factory itself
    // never holds a tracker.
    return newInstance(trackerProvider.get());
  }

  public static DeliveryAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new DeliveryAnalyticsImpl_Factory(trackerProvider);
  }

  public static DeliveryAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new DeliveryAnalyticsImpl(tracker);
  }
}
