/*
 * Builds ChatSimilarProductsInteractor instances for Dagger's object graph from seven providers.
 * The static create method wraps the providers into a factory. Each get call asks every provider
 * for its current value and passes the seven values to a new interactor, so every call yields a
 * fresh interactor. Whether the dependencies themselves are shared between interactors depends on
 * how each provider is bound.
 */
package com.selmetec.youla.interactor.chat;

import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.models.chat.mappers.ChatSimilarProductListMapper;
import com.selmetec.youla.repository.ChatSimilarSendStatesRepository;
import com.selmetec.youla.services.ChatService;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.ProductService;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSimilarProductsInteractor_Factory implements Factory<ChatSimilarProductsInteractor> {
  /**
   * Each dependency is held as an unresolved provider, so nothing is created or looked up until
   * get runs.
   */
  private final Provider<ProductService> productServiceProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<ChatSimilarProductListMapper> chatSimilarProductListMapperProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<ChatSimilarSendStatesRepository> sendStatesRepositoryProvider;

  /**
   * Only stores the providers and calls none of them; create is the static path to the same
   * result.
   */
  public ChatSimilarProductsInteractor_Factory(Provider<ProductService> productServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<ChatSimilarProductListMapper> chatSimilarProductListMapperProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<Formatter> formatterProvider,
      Provider<ChatSimilarSendStatesRepository> sendStatesRepositoryProvider) {
    this.productServiceProvider = productServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.chatSimilarProductListMapperProvider = chatSimilarProductListMapperProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.formatterProvider = formatterProvider;
    this.sendStatesRepositoryProvider = sendStatesRepositoryProvider;
  }

  @Override
  public ChatSimilarProductsInteractor get() {
    // The argument order must match the interactor constructor: product service, chat service,
    // favorites service, list mapper, filter manager, formatter, then send states repository.
    return new ChatSimilarProductsInteractor(productServiceProvider.get(), chatServiceProvider.get(), favoritesServiceProvider.get(), chatSimilarProductListMapperProvider.get(), filterManagerProvider.get(), formatterProvider.get(), sendStatesRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; this is the entry point Dagger's component code uses to
   * obtain the factory.
   */
  public static ChatSimilarProductsInteractor_Factory create(Provider<ProductService> productServiceProvider, Provider<ChatService> chatServiceProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<ChatSimilarProductListMapper> chatSimilarProductListMapperProvider, Provider<RxFilterManager> filterManagerProvider, Provider<Formatter> formatterProvider, Provider<ChatSimilarSendStatesRepository> sendStatesRepositoryProvider) {
    return new ChatSimilarProductsInteractor_Factory(productServiceProvider, chatServiceProvider, favoritesServiceProvider, chatSimilarProductListMapperProvider, filterManagerProvider, formatterProvider, sendStatesRepositoryProvider);
  }
}
