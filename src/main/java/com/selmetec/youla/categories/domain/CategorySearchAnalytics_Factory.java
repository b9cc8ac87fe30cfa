/*
 * Assembles CategorySearchAnalytics from three dependencies: an AnalyticsHolder, a PixelEngine and
 * a PixelAnalytics. The constructor and create store a Provider for each one. get resolves them in
 * that order and hands them to newInstance, which calls the analytics constructor. Nothing is
 * cached, so every get creates a new CategorySearchAnalytics.
 */
package com.selmetec.youla.categories.domain;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.base.pixel.PixelAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySearchAnalytics_Factory implements Factory<CategorySearchAnalytics> {
  // Each of the three Provider fields is fixed when the factory is constructed and read again on
  // every get.
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  public CategorySearchAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
  }

  @Override
  public CategorySearchAnalytics get() {
    // The argument order must match newInstance and the constructor: holder first, then engine,
    // then pixel analytics.
    return newInstance(analyticsHolderProvider.get(), pixelEngineProvider.get(), pixelAnalyticsProvider.get());
  }

  public static CategorySearchAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider, Provider<PixelEngine> pixelEngineProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    return new CategorySearchAnalytics_Factory(analyticsHolderProvider, pixelEngineProvider, pixelAnalyticsProvider);
  }

  // Builds the analytics object from values already resolved. get uses it, and it can be called
  // with instances supplied by hand.
  public static CategorySearchAnalytics newInstance(AnalyticsHolder analyticsHolder,
      PixelEngine pixelEngine, PixelAnalytics pixelAnalytics) {
    return new CategorySearchAnalytics(analyticsHolder, pixelEngine, pixelAnalytics);
  }
}
