/*
 * Dagger factory for PushAnalytics, which depends on a ChatManager and an AnalyticsHolder. Both
 * providers are stored at construction and queried only in get(), the chat manager first and then
 * the holder. newInstance passes them on in that order, and each call builds a new object.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.utils.ChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushAnalytics_Factory implements Factory<PushAnalytics> {
  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public PushAnalytics_Factory(Provider<ChatManager> chatManagerProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public PushAnalytics get() {
    return newInstance(chatManagerProvider.get(), analyticsHolderProvider.get());
  }

  public static PushAnalytics_Factory create(Provider<ChatManager> chatManagerProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new PushAnalytics_Factory(chatManagerProvider, analyticsHolderProvider);
  }

  /**
   * Keeps the same argument order as create(): ChatManager before AnalyticsHolder.
   */
  public static PushAnalytics newInstance(ChatManager chatManager,
      AnalyticsHolder analyticsHolder) {
    return new PushAnalytics(chatManager, analyticsHolder);
  }
}
