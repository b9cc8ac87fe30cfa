/*
 * Dagger factory that wires InfoBlockAnalytics to two dependencies, an AnalyticsHolder and a
 * PixelEngine. Each is kept as a Provider and resolved only when get() is called.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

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
public final class InfoBlockAnalytics_Factory implements Factory<InfoBlockAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  public InfoBlockAnalytics_Factory(Provider<AnalyticsHolder> holderProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.holderProvider = holderProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public InfoBlockAnalytics get() {
    // Arguments are evaluated left to right, holder first and pixel engine second, then passed to
    // newInstance in that same order. Each call builds a new object.
    return newInstance(holderProvider.get(), pixelEngineProvider.get());
  }

  public static InfoBlockAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new InfoBlockAnalytics_Factory(holderProvider, pixelEngineProvider);
  }

  public static InfoBlockAnalytics newInstance(AnalyticsHolder holder, PixelEngine pixelEngine) {
    return new InfoBlockAnalytics(holder, pixelEngine);
  }
}
