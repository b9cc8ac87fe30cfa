/*
 * Dagger factory for ChatSimilarProductListMapper, whose only dependency is the item mapper from
 * its provider.
 */
package com.selmetec.youla.models.chat.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSimilarProductListMapper_Factory implements Factory<ChatSimilarProductListMapper> {
  private final Provider<ChatSimilarProductItemMapper> itemMapperProvider;

  public ChatSimilarProductListMapper_Factory(
      Provider<ChatSimilarProductItemMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  /**
   * Asks the provider anew on each call and wraps the result in a new list mapper.
   */
  @Override
  public ChatSimilarProductListMapper get() {
    return newInstance(itemMapperProvider.get());
  }

  public static ChatSimilarProductListMapper_Factory create(
      Provider<ChatSimilarProductItemMapper> itemMapperProvider) {
    return new ChatSimilarProductListMapper_Factory(itemMapperProvider);
  }

  public static ChatSimilarProductListMapper newInstance(
      ChatSimilarProductItemMapper itemMapper) {
    return new ChatSimilarProductListMapper(itemMapper);
  }
}
