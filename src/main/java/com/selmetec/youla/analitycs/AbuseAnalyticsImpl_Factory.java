/*
 * Supplies AbuseAnalyticsImpl objects, each built around an AnalyticsHolder. get() takes a holder
 * from analyticsHolderProvider and constructs a new AbuseAnalyticsImpl via newInstance. No result
 * is cached, so any sharing of the holder or of the analytics object depends on how those bindings
 * are scoped in the component.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbuseAnalyticsImpl_Factory implements Factory<AbuseAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AbuseAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AbuseAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static AbuseAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AbuseAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static AbuseAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new AbuseAnalyticsImpl(analyticsHolder);
  }
}
