/*
 * Builds AnalyticDelegate objects for the dependency graph from two providers, one for
 * YVasAnalytics and one for VasAutoRenewalAnalytics. The graph calls create once to wrap the
 * providers, then calls get whenever it needs an object; get resolves both providers and passes
 * the results to newInstance, which calls the delegate's constructor.
 */
package com.selmetec.youla.domain.delegates;

import com.selmetec.youla.domain.YVasAnalytics;
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
public final class AnalyticDelegate_Factory implements Factory<AnalyticDelegate> {
  private final Provider<YVasAnalytics> analyticsProvider;

  private final Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider;

  private AnalyticDelegate_Factory(Provider<YVasAnalytics> analyticsProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vasAutoRenewalAnalyticsProvider = vasAutoRenewalAnalyticsProvider;
  }

  @Override
  public AnalyticDelegate get() {
    // Each call builds a new delegate, because the scope named on the class is only recorded here
    // and nothing in this factory caches. The providers are asked in argument order, so analytics
    // is resolved first.
    return newInstance(analyticsProvider.get(), vasAutoRenewalAnalyticsProvider.get());
  }

  public static AnalyticDelegate_Factory create(
      Provider<YVasAnalytics> analyticsProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider) {
    return new AnalyticDelegate_Factory(analyticsProvider, vasAutoRenewalAnalyticsProvider);
  }

  public static AnalyticDelegate newInstance(YVasAnalytics analytics,
      VasAutoRenewalAnalytics vasAutoRenewalAnalytics) {
    return new AnalyticDelegate(analytics, vasAutoRenewalAnalytics);
  }
}
