/*
 * Dagger factory for InfoBlockAnalytics, which needs an AnalyticsTracker and a PixelEngine. create
 * captures the two providers, and the factory keeps them for its lifetime. get resolves both and
 * builds a new InfoBlockAnalytics, while newInstance builds one from values the caller already
 * has.
 */
package com.selmetec.youla.features.own_profile.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class InfoBlockAnalytics_Factory implements Factory<InfoBlockAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private InfoBlockAnalytics_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PixelEngine> pixelEngineProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  /**
   * Resolves the tracker before the pixel engine, matching the constructor's parameter order.
   * Because the type is unscoped, each call returns a new object.
   */
  @Override
  public InfoBlockAnalytics get() {
    return new InfoBlockAnalytics(analyticsTrackerProvider.get(), pixelEngineProvider.get());
  }

  public static InfoBlockAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PixelEngine> pixelEngineProvider) {
    return new InfoBlockAnalytics_Factory(analyticsTrackerProvider, pixelEngineProvider);
  }

  public static InfoBlockAnalytics newInstance(
      AnalyticsTracker analyticsTracker, PixelEngine pixelEngine) {
    return new InfoBlockAnalytics(analyticsTracker, pixelEngine);
  }
}
