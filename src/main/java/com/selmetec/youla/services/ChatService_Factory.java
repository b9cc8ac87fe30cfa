/*
 * Dagger factory for ChatService: it holds four providers and, on each get call, asks each one for
 * a value and passes the results to a new ChatService.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<YAccountManager> accMangerProvider;

  private final Provider<YRequestManager> yRequestManagerProvider;

  private final Provider<ProductService> productServiceProvider;

  public ChatService_Factory(
      Provider<MessengerDao> messengerDaoProvider,
      Provider<YAccountManager> accMangerProvider,
      Provider<YRequestManager> yRequestManagerProvider,
      Provider<ProductService> productServiceProvider) {
    this.messengerDaoProvider = messengerDaoProvider;
    this.accMangerProvider = accMangerProvider;
    this.yRequestManagerProvider = yRequestManagerProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public ChatService get() {
    // Each provider is asked at this call, not when the factory is created, so every new
    // ChatService gets whatever instances the providers return now.
    return new ChatService(
        messengerDaoProvider.get(),
        accMangerProvider.get(),
        yRequestManagerProvider.get(),
        productServiceProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it only stores the providers and creates no
   * ChatService.
   */
  public static ChatService_Factory create(
      Provider<MessengerDao> messengerDaoProvider,
      Provider<YAccountManager> accMangerProvider,
      Provider<YRequestManager> yRequestManagerProvider,
      Provider<ProductService> productServiceProvider) {
    return new ChatService_Factory(
        messengerDaoProvider,
        accMangerProvider,
        yRequestManagerProvider,
        productServiceProvider);
  }
}
