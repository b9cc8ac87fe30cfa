/*
 * Supplies StoriesAnalyticsImpl to the injector: get() resolves an AnalyticsHolder from the stored
 * provider and passes it to newInstance, which only calls the constructor.
 */
package com.selmetec.youla.stories;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesAnalyticsImpl_Factory implements Factory<StoriesAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public StoriesAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public StoriesAnalyticsImpl get() {
    // Each call builds a new StoriesAnalyticsImpl; only the holder may be shared, depending on
    // what its provider returns.
    return newInstance(analyticsHolderProvider.get());
  }

  public static StoriesAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new StoriesAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static StoriesAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new StoriesAnalyticsImpl(analyticsHolder);
  }
}
