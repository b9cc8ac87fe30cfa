/*
 * Builds PortfolioAnalyticsImpl objects around an AnalyticsTracker: create() stores the tracker
 * provider, and each get() resolves it and calls newInstance, which runs the constructor, so every
 * call returns a fresh object.
 */
package com.selmetec.youla.portfolio.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioAnalyticsImpl_Factory implements Factory<PortfolioAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Private; the tracker provider is stored but not queried until get().
   */
  private PortfolioAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PortfolioAnalyticsImpl get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PortfolioAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PortfolioAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  public static PortfolioAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new PortfolioAnalyticsImpl(analyticsTracker);
  }
}
