/*
 * Supplies ChatRepository objects built from a products repository, a ChatApi, the messenger DAO
 * and the current-user info provider. The constructor is private, so create is the only way to
 * build the factory. get then pulls one value from each provider and hands them to newInstance,
 * which calls the ChatRepository constructor.
 */
package com.selmetec.youla.features.messenger.chat;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  // This field holds a provider rather than a ChatApi, so the API client is resolved only when get
  // runs, not when the factory is created.
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private ChatRepository_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ChatApi> chatApiProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  // Each call asks the four providers in the order of newInstance's parameters and builds a new
  // repository; no instance is kept between calls.
  @Override
  public ChatRepository get() {
    return newInstance(productsRepositoryProvider.get(), chatApiProvider.get(), messengerDaoProvider.get(), currentUserInfoProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ChatApi> chatApiProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ChatRepository_Factory(productsRepositoryProvider, chatApiProvider, messengerDaoProvider, currentUserInfoProvider);
  }

  public static ChatRepository newInstance(ProductsRepository productsRepository,
      ChatApi chatApi, MessengerDao messengerDao, CurrentUserInfoProvider currentUserInfoProvider) {
    return new ChatRepository(productsRepository, chatApi, messengerDao, currentUserInfoProvider);
  }
}
