/*
 * Dagger factory for CreditButtonAnalytics, whose only dependency is an AnalyticsHolder. That
 * holder comes through a Provider, which get() resolves at call time.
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
public final class CreditButtonAnalytics_Factory implements Factory<CreditButtonAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public CreditButtonAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public CreditButtonAnalytics get() {
    // The holder is fetched inside get() rather than in the constructor, so it is resolved only
    // when an instance is actually requested.
    return newInstance(holderProvider.get());
  }

  public static CreditButtonAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new CreditButtonAnalytics_Factory(holderProvider);
  }

  public static CreditButtonAnalytics newInstance(AnalyticsHolder holder) {
    return new CreditButtonAnalytics(holder);
  }
}
