/*
 * Unscoped Dagger factory for PageLoadedAnalytics. Every get() resolves the AnalyticsHolder
 * provider and constructs a fresh instance, so two injections get two objects.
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
public final class PageLoadedAnalytics_Factory implements Factory<PageLoadedAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PageLoadedAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PageLoadedAnalytics get() {
    // The holder is fetched on each call, so whatever scope the holder binding has decides whether
    // instances share it.
    return newInstance(analyticsHolderProvider.get());
  }

  public static PageLoadedAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PageLoadedAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Static constructor path for a holder that is already resolved.
   */
  public static PageLoadedAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new PageLoadedAnalytics(analyticsHolder);
  }
}
