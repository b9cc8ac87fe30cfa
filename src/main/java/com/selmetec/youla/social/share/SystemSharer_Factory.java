package com.selmetec.youla.social.share;

import com.selmetec.youla.analytics.SharingAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With a single dependency, each get() builds a new SystemSharer around whatever SharingAnalytics
 * the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemSharer_Factory implements Factory<SystemSharer> {
  private final Provider<SharingAnalytics> analyticsProvider;

  public SystemSharer_Factory(Provider<SharingAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SystemSharer get() {
    return newInstance(analyticsProvider.get());
  }

  public static SystemSharer_Factory create(Provider<SharingAnalytics> analyticsProvider) {
    return new SystemSharer_Factory(analyticsProvider);
  }

  /**
   * This constructs directly, without a provider, for callers already holding the analytics
   * instance.
   */
  public static SystemSharer newInstance(SharingAnalytics analytics) {
    return new SystemSharer(analytics);
  }
}
