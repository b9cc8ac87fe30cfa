/*
 * Builds SupportAnalyticsImpl around a single AnalyticsTracker. create() stores the tracker
 * provider, and each get() resolves it and returns a new analytics object.
 */
package com.selmetec.youla.support.impl.internal.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportAnalyticsImpl_Factory implements Factory<SupportAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTracker;

  private SupportAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTracker) {
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public SupportAnalyticsImpl get() {
    return newInstance(analyticsTracker.get());
  }

  public static SupportAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTracker) {
    return new SupportAnalyticsImpl_Factory(analyticsTracker);
  }

  /**
   * Direct constructor call with an already resolved tracker, usable outside the graph.
   */
  public static SupportAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new SupportAnalyticsImpl(analyticsTracker);
  }
}
