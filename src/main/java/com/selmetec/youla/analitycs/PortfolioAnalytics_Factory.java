/*
 * Dagger factory that builds PortfolioAnalytics from an AnalyticsHolder. create() only wraps the
 * provider. Every get() takes a holder from it and hands it to newInstance, which calls the
 * constructor, so no instance is cached here.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioAnalytics_Factory implements Factory<PortfolioAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PortfolioAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PortfolioAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static PortfolioAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PortfolioAnalytics_Factory(analyticsHolderProvider);
  }

  public static PortfolioAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new PortfolioAnalytics(analyticsHolder);
  }
}
