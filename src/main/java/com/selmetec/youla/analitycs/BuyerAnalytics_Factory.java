/*
 * Dagger factory that builds BuyerAnalytics from an AnalyticsHolder. get() pulls a holder from the
 * stored provider and passes it to newInstance, while create() only wraps the provider in a new
 * factory.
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
public final class BuyerAnalytics_Factory implements Factory<BuyerAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public BuyerAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public BuyerAnalytics get() {
    // The provider is asked for a holder on every call, so each get() returns a new
    // BuyerAnalytics.
    return newInstance(holderProvider.get());
  }

  public static BuyerAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new BuyerAnalytics_Factory(holderProvider);
  }

  public static BuyerAnalytics newInstance(AnalyticsHolder holder) {
    return new BuyerAnalytics(holder);
  }
}
