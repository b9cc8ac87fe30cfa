/*
 * Supplies CategorySearchAnalytics instances through injection. Providers for the tracker, the
 * pixel engine and pixel analytics are stored at creation, and get() resolves all three and passes
 * them to the constructor. create() is the only way to obtain the factory, since its constructor
 * is private, and newInstance() is the shortcut when the three dependencies are already resolved.
 */
package com.selmetec.youla.categories.impl.internal.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategorySearchAnalytics_Factory implements Factory<CategorySearchAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  private CategorySearchAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PixelEngine> pixelEngineProvider, Provider<PixelAnalytics> pixelAnalyticsProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
  }

  @Override
  public CategorySearchAnalytics get() {
    // Providers are resolved in constructor-argument order, tracker first, and each call yields a
    // new unscoped object.
    return new CategorySearchAnalytics(analyticsTrackerProvider.get(), pixelEngineProvider.get(), pixelAnalyticsProvider.get());
  }

  public static CategorySearchAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PixelEngine> pixelEngineProvider, Provider<PixelAnalytics> pixelAnalyticsProvider) {
    return new CategorySearchAnalytics_Factory(analyticsTrackerProvider, pixelEngineProvider, pixelAnalyticsProvider);
  }

  /**
   * Argument order mirrors the CategorySearchAnalytics constructor; the three parameter types
   * differ, so a mismatched order fails to compile.
   */
  public static CategorySearchAnalytics newInstance(AnalyticsTracker analyticsTracker,
      PixelEngine pixelEngine, PixelAnalytics pixelAnalytics) {
    return new CategorySearchAnalytics(analyticsTracker, pixelEngine, pixelAnalytics);
  }
}
