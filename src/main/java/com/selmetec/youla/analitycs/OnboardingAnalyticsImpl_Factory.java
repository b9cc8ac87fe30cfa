/*
 * Unscoped Dagger factory that wraps one AnalyticsHolder provider. Each get() fetches the holder
 * and builds a new OnboardingAnalyticsImpl.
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
public final class OnboardingAnalyticsImpl_Factory implements Factory<OnboardingAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public OnboardingAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public OnboardingAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static OnboardingAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Each call makes a separate factory around the given provider; no dependency is resolved at
    // this point.
    return new OnboardingAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Builds directly from a holder the caller already has, bypassing providers.
   */
  public static OnboardingAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new OnboardingAnalyticsImpl(analyticsHolder);
  }
}
