/*
 * Unscoped Dagger factory that builds a new PromocodeCouponAnalytics on each get(), pulling its
 * only dependency, the AnalyticsHolder, from the stored provider.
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
public final class PromocodeCouponAnalytics_Factory implements Factory<PromocodeCouponAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PromocodeCouponAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PromocodeCouponAnalytics get() {
    // Resolution is deferred to here, so a failing holder provider surfaces on get(), not at
    // create().
    return newInstance(analyticsHolderProvider.get());
  }

  public static PromocodeCouponAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Returns a new factory per call, holding the same provider reference.
    return new PromocodeCouponAnalytics_Factory(analyticsHolderProvider);
  }

  public static PromocodeCouponAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    // Direct construction from an already resolved holder.
    return new PromocodeCouponAnalytics(analyticsHolder);
  }
}
