/*
 * Dagger factory for RelatedSearchesAnalytics without scope. Each get() pulls the AnalyticsHolder
 * from its provider and returns a newly constructed instance.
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
public final class RelatedSearchesAnalytics_Factory implements Factory<RelatedSearchesAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public RelatedSearchesAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RelatedSearchesAnalytics get() {
    // Resolving here rather than in the constructor keeps factory creation free of side effects.
    return newInstance(analyticsHolderProvider.get());
  }

  public static RelatedSearchesAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Each call yields a distinct factory wrapping the given provider.
    return new RelatedSearchesAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Construction path for a holder that is already resolved.
   */
  public static RelatedSearchesAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new RelatedSearchesAnalytics(analyticsHolder);
  }
}
