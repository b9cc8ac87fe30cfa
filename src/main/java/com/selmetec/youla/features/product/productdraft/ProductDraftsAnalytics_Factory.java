/*
 * Builds ProductDraftsAnalytics from a single AnalyticsTracker provider. get() fetches the tracker
 * and delegates to newInstance, which is public so code outside the graph can call the constructor
 * the same way.
 */
package com.selmetec.youla.features.product.productdraft;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsAnalytics_Factory implements Factory<ProductDraftsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ProductDraftsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductDraftsAnalytics get() {
    // Nothing is cached, so every get() yields a new analytics object.
    return newInstance(trackerProvider.get());
  }

  public static ProductDraftsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new ProductDraftsAnalytics_Factory(trackerProvider);
  }

  public static ProductDraftsAnalytics newInstance(AnalyticsTracker tracker) {
    return new ProductDraftsAnalytics(tracker);
  }
}
