/*
 * Supplies LotteryVasAnalyticsImpl objects to Dagger from a single AnalyticsHolder provider.
 * create stores the provider, and each get resolves it and passes the holder to newInstance, which
 * calls the constructor.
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
public final class LotteryVasAnalyticsImpl_Factory implements Factory<LotteryVasAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public LotteryVasAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public LotteryVasAnalyticsImpl get() {
    // A new analytics object is built on every call; the holder is whatever the provider returns,
    // and this class does not cache it.
    return newInstance(analyticsHolderProvider.get());
  }

  public static LotteryVasAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new LotteryVasAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static LotteryVasAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new LotteryVasAnalyticsImpl(analyticsHolder);
  }
}
