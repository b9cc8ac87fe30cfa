/*
 * Supplies StoresFeedAnalytics objects to Dagger: create() wraps an AnalyticsHolder provider, and
 * each get() pulls a holder from it and passes it through newInstance() to the constructor,
 * building a fresh object per call.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoresFeedAnalytics_Factory implements Factory<StoresFeedAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public StoresFeedAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public StoresFeedAnalytics get() {
    return newInstance(holderProvider.get());
  }

  public static StoresFeedAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new StoresFeedAnalytics_Factory(holderProvider);
  }

  // Direct construction path for a holder that is already resolved; get() funnels through here as
  // well, so both paths build the object the same way.
  public static StoresFeedAnalytics newInstance(AnalyticsHolder holder) {
    return new StoresFeedAnalytics(holder);
  }
}
