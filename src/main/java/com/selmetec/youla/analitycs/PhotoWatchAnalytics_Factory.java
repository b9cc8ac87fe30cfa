/*
 * Unscoped Dagger factory that creates a new PhotoWatchAnalytics per get() call, passing in the
 * holder freshly obtained from its single provider.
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
public final class PhotoWatchAnalytics_Factory implements Factory<PhotoWatchAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PhotoWatchAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PhotoWatchAnalytics get() {
    // The provider is queried here rather than in the constructor, so building the factory never
    // forces the holder into existence.
    return newInstance(analyticsHolderProvider.get());
  }

  public static PhotoWatchAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PhotoWatchAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Bypasses the provider and constructs directly from the given holder.
   */
  public static PhotoWatchAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new PhotoWatchAnalytics(analyticsHolder);
  }
}
