/*
 * Builds ChooseProductsAnalyticsImpl objects that combine a LotteryVasAnalytics and an
 * ActiveSellerAnalytics. get() resolves the lottery provider first, then the active-seller
 * provider, and hands both to the constructor through newInstance. Nothing is cached, so each call
 * returns a separate analytics object.
 */
package com.selmetec.youla.choose_product;

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics;
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics;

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
public final class ChooseProductsAnalyticsImpl_Factory implements Factory<ChooseProductsAnalyticsImpl> {
  // Both analytics dependencies stay as providers until get() runs, so creating this factory
  // builds neither of them.
  private final Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider;

  private final Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider;

  public ChooseProductsAnalyticsImpl_Factory(
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider,
      Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider) {
    this.lotteryVasAnalyticsProvider = lotteryVasAnalyticsProvider;
    this.activeSellerAnalyticsProvider = activeSellerAnalyticsProvider;
  }

  @Override
  public ChooseProductsAnalyticsImpl get() {
    return newInstance(lotteryVasAnalyticsProvider.get(), activeSellerAnalyticsProvider.get());
  }

  public static ChooseProductsAnalyticsImpl_Factory create(
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider,
      Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider) {
    return new ChooseProductsAnalyticsImpl_Factory(lotteryVasAnalyticsProvider, activeSellerAnalyticsProvider);
  }

  // Parameter order, lottery then active seller, matches the constructor. The two types differ, so
  // a swapped call would not compile.
  public static ChooseProductsAnalyticsImpl newInstance(LotteryVasAnalytics lotteryVasAnalytics,
      ActiveSellerAnalytics activeSellerAnalytics) {
    return new ChooseProductsAnalyticsImpl(lotteryVasAnalytics, activeSellerAnalytics);
  }
}
