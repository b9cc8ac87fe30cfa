/*
 * Builds AdditionalServicesAnalyticsProviderImpl objects for Dagger from one AnalyticDelegate.
 * create() wraps the delegate's provider once. Each get() resolves that provider and passes the
 * result to newInstance(), which calls the constructor directly and can also be used without any
 * provider.
 */
package com.selmetec.youla.features.additional_services;

import com.selmetec.youla.tariff.domain.AnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalServicesAnalyticsProviderImpl_Factory implements Factory<AdditionalServicesAnalyticsProviderImpl> {
  // Queried on every get(), so whether the delegate is shared or fresh depends on the scope of the
  // provider passed to create().
  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  private AdditionalServicesAnalyticsProviderImpl_Factory(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    this.analyticDelegateProvider = analyticDelegateProvider;
  }

  @Override
  public AdditionalServicesAnalyticsProviderImpl get() {
    return newInstance(analyticDelegateProvider.get());
  }

  public static AdditionalServicesAnalyticsProviderImpl_Factory create(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    return new AdditionalServicesAnalyticsProviderImpl_Factory(analyticDelegateProvider);
  }

  // Does no caching: each call constructs a new object around the given delegate.
  public static AdditionalServicesAnalyticsProviderImpl newInstance(
      AnalyticDelegate analyticDelegate) {
    return new AdditionalServicesAnalyticsProviderImpl(analyticDelegate);
  }
}
