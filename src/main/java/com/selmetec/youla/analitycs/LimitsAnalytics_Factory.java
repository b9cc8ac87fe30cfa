/*
 * Dagger factory that constructs LimitsAnalytics by passing an AnalyticsHolder, obtained from a
 * stored provider, to newInstance.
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
public final class LimitsAnalytics_Factory implements Factory<LimitsAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public LimitsAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public LimitsAnalytics get() {
    // The holder is requested from the provider on every call, and a separate LimitsAnalytics is
    // built each time.
    return newInstance(holderProvider.get());
  }

  public static LimitsAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new LimitsAnalytics_Factory(holderProvider);
  }

  public static LimitsAnalytics newInstance(AnalyticsHolder holder) {
    return new LimitsAnalytics(holder);
  }
}
