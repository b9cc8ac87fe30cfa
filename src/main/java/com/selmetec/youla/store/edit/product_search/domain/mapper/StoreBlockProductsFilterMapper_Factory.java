/*
 * Dagger factory for StoreBlockProductsFilterMapper, whose only dependency is an EmojiRemover.
 * create() stores the remover provider, and each get() asks it for a remover and constructs a new
 * mapper with it.
 */
package com.selmetec.youla.store.edit.product_search.domain.mapper;

import com.selmetec.youla.domain.feed.EmojiRemover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockProductsFilterMapper_Factory implements Factory<StoreBlockProductsFilterMapper> {
  private final Provider<EmojiRemover> removerProvider;

  private StoreBlockProductsFilterMapper_Factory(Provider<EmojiRemover> removerProvider) {
    this.removerProvider = removerProvider;
  }

  @Override
  public StoreBlockProductsFilterMapper get() {
    // The provider is consulted on every call. Whether the remover itself is shared depends on how
    // that provider is bound, not on this factory.
    return newInstance(removerProvider.get());
  }

  public static StoreBlockProductsFilterMapper_Factory create(
      Provider<EmojiRemover> removerProvider) {
    return new StoreBlockProductsFilterMapper_Factory(removerProvider);
  }

  public static StoreBlockProductsFilterMapper newInstance(EmojiRemover remover) {
    return new StoreBlockProductsFilterMapper(remover);
  }
}
