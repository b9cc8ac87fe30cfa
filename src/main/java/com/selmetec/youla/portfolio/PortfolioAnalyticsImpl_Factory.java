/*
 * Supplies PortfolioAnalyticsImpl objects to Dagger. create wraps a Provider of AnalyticsHolder,
 * and get resolves one holder and passes it through newInstance to the constructor.
 */
package com.selmetec.youla.portfolio;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioAnalyticsImpl_Factory implements Factory<PortfolioAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PortfolioAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PortfolioAnalyticsImpl get() {
    // Nothing is cached here: each call makes a new PortfolioAnalyticsImpl and asks the provider
    // again for the holder.
    return newInstance(analyticsHolderProvider.get());
  }

  public static PortfolioAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PortfolioAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Usable without a provider when the caller already has an AnalyticsHolder.
   */
  public static PortfolioAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new PortfolioAnalyticsImpl(analyticsHolder);
  }
}
