/*
 * Creates SubscriptionsAnalytics for dependency injection by resolving an AnalyticsHolder through
 * the held provider and constructing the analytics object with it. The scope metadata carries no
 * scope, and get() never reuses an earlier result.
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
public final class SubscriptionsAnalytics_Factory implements Factory<SubscriptionsAnalytics> {
  // Set once at construction and read on every get() call.
  private final Provider<AnalyticsHolder> holderProvider;

  public SubscriptionsAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public SubscriptionsAnalytics get() {
    return newInstance(holderProvider.get());
  }

  // Static entry point that only wraps the provider; no holder is resolved until get() runs.
  public static SubscriptionsAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new SubscriptionsAnalytics_Factory(holderProvider);
  }

  public static SubscriptionsAnalytics newInstance(AnalyticsHolder holder) {
    return new SubscriptionsAnalytics(holder);
  }
}
