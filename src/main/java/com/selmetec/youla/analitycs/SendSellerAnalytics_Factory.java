/*
 * Unscoped Dagger factory for SendSellerAnalytics. Each get() resolves the AnalyticsHolder and
 * builds a new instance on top of it.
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
public final class SendSellerAnalytics_Factory implements Factory<SendSellerAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SendSellerAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SendSellerAnalytics get() {
    // A new SendSellerAnalytics is made per call; nothing is cached in the factory.
    return newInstance(analyticsHolderProvider.get());
  }

  public static SendSellerAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Returns a distinct factory that holds the provider until get() is called.
    return new SendSellerAnalytics_Factory(analyticsHolderProvider);
  }

  public static SendSellerAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new SendSellerAnalytics(analyticsHolder);
  }
}
