/*
 * Supplies ProductDraftsAnalytics objects to Dagger. On each get() call the factory resolves its
 * AnalyticsHolder provider and hands the value through newInstance to the constructor. create
 * wraps a provider in a factory, and newInstance builds the object directly from a resolved
 * AnalyticsHolder.
 */
package com.selmetec.youla.productdraft;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsAnalytics_Factory implements Factory<ProductDraftsAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ProductDraftsAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ProductDraftsAnalytics get() {
    // Every call creates a separate analytics object. Whether they share one AnalyticsHolder
    // depends on the provider.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ProductDraftsAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ProductDraftsAnalytics_Factory(analyticsHolderProvider);
  }

  public static ProductDraftsAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new ProductDraftsAnalytics(analyticsHolder);
  }
}
