/*
 * Builds VisitAdAnalytics objects for injection: the stored AnalyticsHolder provider is resolved
 * in each get() call and the holder passed to the constructor, so no instance is shared between
 * calls.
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
public final class VisitAdAnalytics_Factory implements Factory<VisitAdAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public VisitAdAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public VisitAdAnalytics get() {
    // Resolution happens here rather than in create().
    return newInstance(holderProvider.get());
  }

  public static VisitAdAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new VisitAdAnalytics_Factory(holderProvider);
  }

  // Same construction get() uses, minus the provider lookup.
  public static VisitAdAnalytics newInstance(AnalyticsHolder holder) {
    return new VisitAdAnalytics(holder);
  }
}
