/*
 * Dagger factory that builds ChatSimilarProductItemMapper from four injected dependencies. The
 * graph gets an instance through create, and each call to get asks every provider for a value and
 * passes the four values to the constructor. newInstance builds the mapper straight from given
 * arguments without providers.
 */
package com.selmetec.youla.models.chat.mappers;

import com.selmetec.youla.models.entity.BadgeCompatBuilder;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSimilarProductItemMapper_Factory implements Factory<ChatSimilarProductItemMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<FavoriteChatMapper> favMapperProvider;

  private final Provider<LabelListMapper> labelListMapperProvider;

  private final Provider<BadgeCompatBuilder> badgeBuilderProvider;

  public ChatSimilarProductItemMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<FavoriteChatMapper> favMapperProvider,
      Provider<LabelListMapper> labelListMapperProvider,
      Provider<BadgeCompatBuilder> badgeBuilderProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.favMapperProvider = favMapperProvider;
    this.labelListMapperProvider = labelListMapperProvider;
    this.badgeBuilderProvider = badgeBuilderProvider;
  }

  /**
   * Calls each provider on every invocation, so it can return a new mapper each time, depending on
   * how the providers are scoped.
   */
  @Override
  public ChatSimilarProductItemMapper get() {
    return newInstance(costFormatterProvider.get(), favMapperProvider.get(), labelListMapperProvider.get(), badgeBuilderProvider.get());
  }

  public static ChatSimilarProductItemMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider, Provider<FavoriteChatMapper> favMapperProvider,
      Provider<LabelListMapper> labelListMapperProvider,
      Provider<BadgeCompatBuilder> badgeBuilderProvider) {
    return new ChatSimilarProductItemMapper_Factory(costFormatterProvider, favMapperProvider, labelListMapperProvider, badgeBuilderProvider);
  }

  /**
   * The arguments go to the constructor in the order costFormatter, favMapper, labelListMapper,
   * badgeBuilder.
   */
  public static ChatSimilarProductItemMapper newInstance(CostFormatter costFormatter,
      FavoriteChatMapper favMapper, LabelListMapper labelListMapper,
      BadgeCompatBuilder badgeBuilder) {
    return new ChatSimilarProductItemMapper(costFormatter, favMapper, labelListMapper, badgeBuilder);
  }
}
