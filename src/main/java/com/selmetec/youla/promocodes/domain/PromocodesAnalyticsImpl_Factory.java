/*
 * Builds PromocodesAnalyticsImpl objects for the Dagger graph, with the AnalyticsHolder supplied
 * by the provider passed to create. get resolves that provider and hands the holder to
 * newInstance, and newInstance is the one place that calls the constructor.
 */
package com.selmetec.youla.promocodes.domain;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesAnalyticsImpl_Factory implements Factory<PromocodesAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PromocodesAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PromocodesAnalyticsImpl get() {
    // The holder is fetched again on every call, so a new analytics object is made each time, and
    // whether those objects share one holder depends on how the holder is bound.
    return newInstance(analyticsHolderProvider.get());
  }

  public static PromocodesAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PromocodesAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static PromocodesAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new PromocodesAnalyticsImpl(analyticsHolder);
  }
}
