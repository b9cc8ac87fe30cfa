/*
 * Builds SystemSharer instances for Dagger from a single SharingAnalytics provider. create wraps
 * that provider in a new factory. Each get reads the provider and passes the value to newInstance,
 * which calls the SystemSharer constructor, so every call yields a new sharer.
 */
package com.selmetec.youla.features.social.share;

import com.selmetec.youla.analytics.SharingAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemSharer_Factory implements Factory<SystemSharer> {
  private final Provider<SharingAnalytics> analyticsProvider;

  private SystemSharer_Factory(Provider<SharingAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SystemSharer get() {
    return newInstance(analyticsProvider.get());
  }

  public static SystemSharer_Factory create(Provider<SharingAnalytics> analyticsProvider) {
    return new SystemSharer_Factory(analyticsProvider);
  }

  public static SystemSharer newInstance(SharingAnalytics analytics) {
    return new SystemSharer(analytics);
  }
}
