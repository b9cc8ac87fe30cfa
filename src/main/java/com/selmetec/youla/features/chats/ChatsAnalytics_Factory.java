/*
 * Dagger factory for ChatsAnalytics. create stores the AnalyticsHolder provider, and each get asks
 * that provider for a holder and wraps it in a new ChatsAnalytics.
 */
package com.selmetec.youla.features.chats;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsAnalytics_Factory implements Factory<ChatsAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ChatsAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ChatsAnalytics get() {
    // Creates a new ChatsAnalytics on every call. The holder is shared only if its provider is
    // scoped.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ChatsAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ChatsAnalytics_Factory(analyticsHolderProvider);
  }

  public static ChatsAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new ChatsAnalytics(analyticsHolder);
  }
}
