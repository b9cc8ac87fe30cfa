package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.features.own_profile.domain.InfoBlockAnalytics;
import com.selmetec.youla.tariff.domain.AnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for MyUserProfileAnalytics. It is unscoped, so every get() builds a new instance and
 * pulls fresh values from all three providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyUserProfileAnalytics_Factory implements Factory<MyUserProfileAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AnalyticDelegate> delegateProvider;

  private final Provider<InfoBlockAnalytics> analyticsProvider;

  private MyUserProfileAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider,
      Provider<AnalyticDelegate> delegateProvider,
      Provider<InfoBlockAnalytics> analyticsProvider) {
    this.trackerProvider = trackerProvider;
    this.delegateProvider = delegateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyUserProfileAnalytics get() {
    return newInstance(trackerProvider.get(), delegateProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() is called.
   */
  public static MyUserProfileAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider,
      Provider<AnalyticDelegate> delegateProvider,
      Provider<InfoBlockAnalytics> analyticsProvider) {
    return new MyUserProfileAnalytics_Factory(trackerProvider, delegateProvider, analyticsProvider);
  }

  /**
   * Builds an instance directly from ready dependencies, without using any providers.
   */
  public static MyUserProfileAnalytics newInstance(AnalyticsTracker tracker,
      AnalyticDelegate delegate, InfoBlockAnalytics analytics) {
    return new MyUserProfileAnalytics(tracker, delegate, analytics);
  }
}
