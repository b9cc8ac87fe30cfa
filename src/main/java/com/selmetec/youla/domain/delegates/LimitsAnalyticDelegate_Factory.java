/*
 * Supplies LimitsAnalyticDelegate objects by taking a YLimitsAnalytics from its one provider and
 * passing it to the constructor.
 */
package com.selmetec.youla.domain.delegates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LimitsAnalyticDelegate_Factory implements Factory<LimitsAnalyticDelegate> {
  private final Provider<YLimitsAnalytics> analyticsProvider;

  private LimitsAnalyticDelegate_Factory(Provider<YLimitsAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LimitsAnalyticDelegate get() {
    // The analytics dependency is resolved again on each call. Whether delegates share one
    // YLimitsAnalytics therefore depends on that provider's binding, not on this factory.
    return newInstance(analyticsProvider.get());
  }

  public static LimitsAnalyticDelegate_Factory create(
      Provider<YLimitsAnalytics> analyticsProvider) {
    return new LimitsAnalyticDelegate_Factory(analyticsProvider);
  }

  public static LimitsAnalyticDelegate newInstance(YLimitsAnalytics analytics) {
    return new LimitsAnalyticDelegate(analytics);
  }
}
