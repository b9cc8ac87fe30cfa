/*
 * Factory for AdditionalServicesAnalyticsProviderImpl, whose only constructor dependency is an
 * AnalyticDelegate from the tariff domain package. get() resolves the delegate through
 * analyticDelegateProvider on each call and builds a new instance via newInstance, so nothing is
 * cached here. create() just wraps the given provider in a new factory.
 */
package com.selmetec.youla.additional_services;

import com.selmetec.youla.tariff.domain.AnalyticDelegate;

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
public final class AdditionalServicesAnalyticsProviderImpl_Factory implements Factory<AdditionalServicesAnalyticsProviderImpl> {
  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  public AdditionalServicesAnalyticsProviderImpl_Factory(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    this.analyticDelegateProvider = analyticDelegateProvider;
  }

  @Override
  public AdditionalServicesAnalyticsProviderImpl get() {
    // If the AnalyticDelegate binding is unscoped, each call here also builds a new delegate.
    return newInstance(analyticDelegateProvider.get());
  }

  public static AdditionalServicesAnalyticsProviderImpl_Factory create(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    return new AdditionalServicesAnalyticsProviderImpl_Factory(analyticDelegateProvider);
  }

  public static AdditionalServicesAnalyticsProviderImpl newInstance(
      AnalyticDelegate analyticDelegate) {
    return new AdditionalServicesAnalyticsProviderImpl(analyticDelegate);
  }
}
