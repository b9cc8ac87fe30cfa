/*
 * Builds MyUserProfileAnalytics for Dagger from three providers: an AnalyticsHolder, an
 * AnalyticDelegate from the tariff domain and an InfoBlockAnalytics. The scope metadata is empty,
 * so the binding is unscoped. Each get() asks every provider again and returns a new object. The
 * static newInstance() is the one construction path, and it takes values that are already
 * resolved.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.tariff.domain.AnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyUserProfileAnalytics_Factory implements Factory<MyUserProfileAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  private final Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider;

  public MyUserProfileAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.analyticDelegateProvider = analyticDelegateProvider;
    this.infoBlockAnalyticsProvider = infoBlockAnalyticsProvider;
  }

  @Override
  public MyUserProfileAnalytics get() {
    // Java evaluates arguments left to right, so the providers are queried in holder, delegate,
    // info-block order; if one throws, the later providers are never asked.
    return newInstance(analyticsHolderProvider.get(), analyticDelegateProvider.get(), infoBlockAnalyticsProvider.get());
  }

  /**
   * Each call returns a new factory that only stores the providers; nothing is resolved until
   * get().
   */
  public static MyUserProfileAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<AnalyticDelegate> analyticDelegateProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider) {
    return new MyUserProfileAnalytics_Factory(analyticsHolderProvider, analyticDelegateProvider, infoBlockAnalyticsProvider);
  }

  public static MyUserProfileAnalytics newInstance(AnalyticsHolder analyticsHolder,
      AnalyticDelegate analyticDelegate, InfoBlockAnalytics infoBlockAnalytics) {
    return new MyUserProfileAnalytics(analyticsHolder, analyticDelegate, infoBlockAnalytics);
  }
}
