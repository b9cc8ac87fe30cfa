/*
 * Dagger factory for SubscribeAnalyticsImpl, which needs an AnalyticsHolder and a YAccountManager.
 * Both providers are stored unresolved. get() asks the holder provider first and the account
 * manager provider second, then builds a new instance through newInstance with the same argument
 * order.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeAnalyticsImpl_Factory implements Factory<SubscribeAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public SubscribeAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SubscribeAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get(), accountManagerProvider.get());
  }

  /**
   * The parameter order, holder then account manager, is the same in create(), the constructor and
   * newInstance.
   */
  public static SubscribeAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new SubscribeAnalyticsImpl_Factory(analyticsHolderProvider, accountManagerProvider);
  }

  public static SubscribeAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder,
      YAccountManager accountManager) {
    return new SubscribeAnalyticsImpl(analyticsHolder, accountManager);
  }
}
