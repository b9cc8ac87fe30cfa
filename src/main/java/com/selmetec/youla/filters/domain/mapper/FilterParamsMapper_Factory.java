/*
 * Dagger Factory that builds a new FilterParamsMapper on each get(), passing it the EmojiRemover
 * resolved from removerProvider at that call.
 */
package com.selmetec.youla.filters.domain.mapper;

import com.selmetec.youla.feed.contract.EmojiRemover;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterParamsMapper_Factory implements Factory<FilterParamsMapper> {
  private final Provider<EmojiRemover> removerProvider;

  public FilterParamsMapper_Factory(Provider<EmojiRemover> removerProvider) {
    this.removerProvider = removerProvider;
  }

  @Override
  public FilterParamsMapper get() {
    return newInstance(removerProvider.get());
  }

  public static FilterParamsMapper_Factory create(Provider<EmojiRemover> removerProvider) {
    return new FilterParamsMapper_Factory(removerProvider);
  }

  /**
   * Static path for building the mapper from an EmojiRemover already at hand.
   */
  public static FilterParamsMapper newInstance(EmojiRemover remover) {
    return new FilterParamsMapper(remover);
  }
}
