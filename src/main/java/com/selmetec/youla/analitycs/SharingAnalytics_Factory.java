/*
 * Dagger factory without scope that builds a fresh SharingAnalytics per get() call, using the
 * AnalyticsHolder resolved from its provider.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharingAnalytics_Factory implements Factory<SharingAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SharingAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SharingAnalytics get() {
    // The provider is queried on every call, so this factory holds no instance between calls.
    return newInstance(analyticsHolderProvider.get());
  }

  public static SharingAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new SharingAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Builds directly from a given holder, skipping the provider.
   */
  public static SharingAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new SharingAnalytics(analyticsHolder);
  }
}
