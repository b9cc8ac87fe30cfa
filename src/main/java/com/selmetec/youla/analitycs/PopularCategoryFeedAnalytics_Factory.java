/*
 * Dagger factory for PopularCategoryFeedAnalytics with no scope, so it does not cache. A call to
 * get() resolves the AnalyticsHolder and builds a new instance around it.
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
public final class PopularCategoryFeedAnalytics_Factory implements Factory<PopularCategoryFeedAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PopularCategoryFeedAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PopularCategoryFeedAnalytics get() {
    // The holder is resolved on each call and is not cached in this factory.
    return newInstance(analyticsHolderProvider.get());
  }

  public static PopularCategoryFeedAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Stores the provider only; a new factory object is returned each time create() runs.
    return new PopularCategoryFeedAnalytics_Factory(analyticsHolderProvider);
  }

  public static PopularCategoryFeedAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    // Used when the holder is already at hand; no provider is involved.
    return new PopularCategoryFeedAnalytics(analyticsHolder);
  }
}
