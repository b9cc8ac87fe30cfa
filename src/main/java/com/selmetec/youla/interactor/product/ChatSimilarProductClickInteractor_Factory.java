/*
 * Supplies ChatSimilarProductClickInteractor to Dagger, building a new instance on each get call
 * from the value of a single ChatAnalytics provider; create is a static shortcut for the
 * constructor.
 */
package com.selmetec.youla.interactor.product;

import com.selmetec.youla.analitycs.ChatAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSimilarProductClickInteractor_Factory implements Factory<ChatSimilarProductClickInteractor> {
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public ChatSimilarProductClickInteractor_Factory(
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public ChatSimilarProductClickInteractor get() {
    // The analytics provider is queried on each call, not when the factory is built.
    return new ChatSimilarProductClickInteractor(chatAnalyticsProvider.get());
  }

  public static ChatSimilarProductClickInteractor_Factory create(
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new ChatSimilarProductClickInteractor_Factory(chatAnalyticsProvider);
  }
}
