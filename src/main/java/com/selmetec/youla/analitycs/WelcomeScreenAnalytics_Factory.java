/*
 * Supplies WelcomeScreenAnalytics to Dagger: create() stores an AnalyticsHolder provider, get()
 * resolves it and forwards to newInstance(), and newInstance() calls the constructor with that
 * holder.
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
public final class WelcomeScreenAnalytics_Factory implements Factory<WelcomeScreenAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public WelcomeScreenAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public WelcomeScreenAnalytics get() {
    // Builds a new object per call; this class keeps no reference to it.
    return newInstance(holderProvider.get());
  }

  public static WelcomeScreenAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new WelcomeScreenAnalytics_Factory(holderProvider);
  }

  // Also callable directly when a holder is already available.
  public static WelcomeScreenAnalytics newInstance(AnalyticsHolder holder) {
    return new WelcomeScreenAnalytics(holder);
  }
}
