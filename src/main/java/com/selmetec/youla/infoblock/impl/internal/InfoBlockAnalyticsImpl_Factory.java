/*
 * Builds InfoBlockAnalyticsImpl objects for Dagger from an AnalyticsTracker provider. create wraps
 * the provider, get pulls a tracker and hands it to newInstance, and newInstance calls the
 * constructor directly.
 */
package com.selmetec.youla.infoblock.impl.internal;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoBlockAnalyticsImpl_Factory implements Factory<InfoBlockAnalyticsImpl> {
  /**
   * Held as a provider rather than a tracker, so the tracker is looked up only when get is called.
   */
  private final Provider<AnalyticsTracker> trackerProvider;

  private InfoBlockAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InfoBlockAnalyticsImpl get() {
    // Each call builds a new InfoBlockAnalyticsImpl; the factory keeps no instance of its own.
    return newInstance(trackerProvider.get());
  }

  public static InfoBlockAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new InfoBlockAnalyticsImpl_Factory(trackerProvider);
  }

  public static InfoBlockAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new InfoBlockAnalyticsImpl(tracker);
  }
}
