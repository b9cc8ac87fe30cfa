/*
 * Supplies PromotionsVasLotteryAnalyticsImpl objects to Dagger along the same
 * provider-to-constructor path as the other analytics factory. create wraps an AnalyticsHolder
 * provider, get resolves it, and newInstance builds the object.
 */
package com.selmetec.youla.lottery;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionsVasLotteryAnalyticsImpl_Factory implements Factory<PromotionsVasLotteryAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PromotionsVasLotteryAnalyticsImpl_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PromotionsVasLotteryAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static PromotionsVasLotteryAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PromotionsVasLotteryAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Lets callers that already hold an AnalyticsHolder build the object directly, skipping the
   * provider. get routes through here, so both paths run the same constructor.
   */
  public static PromotionsVasLotteryAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new PromotionsVasLotteryAnalyticsImpl(analyticsHolder);
  }
}
