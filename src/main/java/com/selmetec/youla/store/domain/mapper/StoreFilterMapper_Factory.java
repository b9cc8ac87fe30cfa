/*
 * Builds StoreFilterMapper objects for Dagger from an EmojiRemover provider; get resolves the
 * remover and passes it to newInstance, which constructs the mapper.
 */
package com.selmetec.youla.store.domain.mapper;

import com.selmetec.youla.domain.feed.EmojiRemover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreFilterMapper_Factory implements Factory<StoreFilterMapper> {
  private final Provider<EmojiRemover> emojiRemoverProvider;

  private StoreFilterMapper_Factory(Provider<EmojiRemover> emojiRemoverProvider) {
    this.emojiRemoverProvider = emojiRemoverProvider;
  }

  @Override
  public StoreFilterMapper get() {
    // Each call produces a new filter mapper. The EmojiRemover is fetched from the provider every
    // time rather than captured once in create.
    return newInstance(emojiRemoverProvider.get());
  }

  public static StoreFilterMapper_Factory create(Provider<EmojiRemover> emojiRemoverProvider) {
    return new StoreFilterMapper_Factory(emojiRemoverProvider);
  }

  public static StoreFilterMapper newInstance(EmojiRemover emojiRemover) {
    return new StoreFilterMapper(emojiRemover);
  }
}
