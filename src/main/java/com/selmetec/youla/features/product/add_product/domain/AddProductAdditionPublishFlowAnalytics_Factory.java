/*
 * Creates AddProductAdditionPublishFlowAnalytics for dependency injection and passes it the
 * AnalyticsTracker drawn from the held provider.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProductAdditionPublishFlowAnalytics_Factory implements Factory<AddProductAdditionPublishFlowAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private AddProductAdditionPublishFlowAnalytics_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AddProductAdditionPublishFlowAnalytics get() {
    // Nothing is cached here: every get() makes a new analytics object and asks the provider for a
    // tracker again. Whether the tracker is shared therefore depends only on how that provider is
    // scoped.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AddProductAdditionPublishFlowAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AddProductAdditionPublishFlowAnalytics_Factory(analyticsTrackerProvider);
  }

  /**
   * Builds the object directly from a ready tracker, without going through a provider.
   */
  public static AddProductAdditionPublishFlowAnalytics newInstance(
      AnalyticsTracker analyticsTracker) {
    return new AddProductAdditionPublishFlowAnalytics(analyticsTracker);
  }
}
