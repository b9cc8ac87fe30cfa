/*
 * Dagger factory that builds FirePromoAnalytics around an AnalyticsHolder taken from a provider.
 * create() and the constructor only store that provider.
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
public final class FirePromoAnalytics_Factory implements Factory<FirePromoAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public FirePromoAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FirePromoAnalytics get() {
    // Resolves the holder and constructs through newInstance on each call. Nothing is cached, so
    // two calls return two distinct FirePromoAnalytics objects.
    return newInstance(holderProvider.get());
  }

  public static FirePromoAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new FirePromoAnalytics_Factory(holderProvider);
  }

  public static FirePromoAnalytics newInstance(AnalyticsHolder holder) {
    return new FirePromoAnalytics(holder);
  }
}
