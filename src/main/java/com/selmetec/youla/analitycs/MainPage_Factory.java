/*
 * Dagger factory for MainPage that depends on an AnalyticsHolder; get() resolves the holder from
 * its provider on each call and passes it to newInstance, which builds a new MainPage.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPage_Factory implements Factory<MainPage> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public MainPage_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public MainPage get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static MainPage_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new MainPage_Factory(analyticsHolderProvider);
  }

  public static MainPage newInstance(AnalyticsHolder analyticsHolder) {
    return new MainPage(analyticsHolder);
  }
}
