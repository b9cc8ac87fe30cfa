/*
 * Dagger factory for LoyaltyAnalytics. create() wraps an AnalyticsHolder provider, and get()
 * resolves it and hands construction to newInstance.
 */
package com.selmetec.youla.analitycs;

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
public final class LoyaltyAnalytics_Factory implements Factory<LoyaltyAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public LoyaltyAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public LoyaltyAnalytics get() {
    // No instance is cached here; each call builds a new LoyaltyAnalytics around whatever holder
    // the provider returns.
    return newInstance(holderProvider.get());
  }

  public static LoyaltyAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new LoyaltyAnalytics_Factory(holderProvider);
  }

  public static LoyaltyAnalytics newInstance(AnalyticsHolder holder) {
    return new LoyaltyAnalytics(holder);
  }
}
