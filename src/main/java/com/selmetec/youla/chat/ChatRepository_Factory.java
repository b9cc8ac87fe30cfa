/*
 * Builds ChatRepository objects for Dagger from a ProductsRepository, a ChatApi, a MessengerDao
 * and a YAccountManager. Construction and create only keep the four providers. get() resolves them
 * in that order and passes them to newInstance, which calls the ChatRepository constructor.
 * Because each get() calls every provider again, the repository's collaborators are shared only as
 * far as their bindings make them so.
 */
package com.selmetec.youla.chat;

import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.product.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ChatRepository_Factory(Provider<ProductsRepository> productRepositoryProvider,
      Provider<ChatApi> chatApiProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call makes one new ChatRepository. All four lookups finish before construction, so an
    // exception from any provider leaves no partly built repository behind.
    return newInstance(productRepositoryProvider.get(), chatApiProvider.get(), messengerDaoProvider.get(), accountManagerProvider.get());
  }

  public static ChatRepository_Factory create(
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<ChatApi> chatApiProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new ChatRepository_Factory(productRepositoryProvider, chatApiProvider, messengerDaoProvider, accountManagerProvider);
  }

  public static ChatRepository newInstance(ProductsRepository productRepository, ChatApi chatApi,
      MessengerDao messengerDao, YAccountManager accountManager) {
    return new ChatRepository(productRepository, chatApi, messengerDao, accountManager);
  }
}
