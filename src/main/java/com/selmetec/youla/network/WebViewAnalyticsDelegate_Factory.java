/*
 * Builds WebViewAnalyticsDelegate objects for the injector, passing each one the BaseAnalytics
 * dependency drawn from a stored provider. Callers get the factory through create and then call
 * get, or call newInstance directly when they already hold the analytics object.
 */
package com.selmetec.youla.network;

import com.selmetec.youla.analitycs.BaseAnalytics;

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
    "rawtypes"
})
public final class WebViewAnalyticsDelegate_Factory implements Factory<WebViewAnalyticsDelegate> {
  private final Provider<BaseAnalytics> analyticsProvider;

  public WebViewAnalyticsDelegate_Factory(Provider<BaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebViewAnalyticsDelegate get() {
    // Analytics is resolved anew on every get, so each delegate receives whatever instance the
    // provider yields at that moment. Whether instances are shared depends on how that provider is
    // scoped.
    return newInstance(analyticsProvider.get());
  }

  public static WebViewAnalyticsDelegate_Factory create(Provider<BaseAnalytics> analyticsProvider) {
    return new WebViewAnalyticsDelegate_Factory(analyticsProvider);
  }

  // Skips the provider entirely, for callers that already have an analytics object.
  public static WebViewAnalyticsDelegate newInstance(BaseAnalytics analytics) {
    return new WebViewAnalyticsDelegate(analytics);
  }
}
