/*
 * Builds FastFiltersAnalyticsImpl for Dagger from one Provider of AnalyticsHolder. The get()
 * method resolves the holder and hands it to newInstance, and create() wraps a provider in a new
 * factory.
 */
package com.selmetec.youla.filters.fastfilters;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastFiltersAnalyticsImpl_Factory implements Factory<FastFiltersAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public FastFiltersAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public FastFiltersAnalyticsImpl get() {
    // The holder is fetched at call time rather than at construction, so each instance gets
    // whatever the provider returns at that moment.
    return newInstance(analyticsHolderProvider.get());
  }

  public static FastFiltersAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new FastFiltersAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Builds the object directly from a ready AnalyticsHolder without any Provider.
   */
  public static FastFiltersAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new FastFiltersAnalyticsImpl(analyticsHolder);
  }
}
