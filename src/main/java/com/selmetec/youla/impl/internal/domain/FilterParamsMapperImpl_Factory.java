/*
 * Supplies FilterParamsMapperImpl instances for Dagger from an EmojiRemover dependency. The static
 * create method stores the provider, and get resolves it and constructs through newInstance.
 */
package com.selmetec.youla.impl.internal.domain;

import com.selmetec.youla.domain.feed.EmojiRemover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterParamsMapperImpl_Factory implements Factory<FilterParamsMapperImpl> {
  private final Provider<EmojiRemover> emojiRemoverProvider;

  private FilterParamsMapperImpl_Factory(Provider<EmojiRemover> emojiRemoverProvider) {
    this.emojiRemoverProvider = emojiRemoverProvider;
  }

  @Override
  public FilterParamsMapperImpl get() {
    // No mapper is cached, so each call resolves the EmojiRemover again and returns a new mapper.
    return newInstance(emojiRemoverProvider.get());
  }

  public static FilterParamsMapperImpl_Factory create(
      Provider<EmojiRemover> emojiRemoverProvider) {
    return new FilterParamsMapperImpl_Factory(emojiRemoverProvider);
  }

  public static FilterParamsMapperImpl newInstance(EmojiRemover emojiRemover) {
    return new FilterParamsMapperImpl(emojiRemover);
  }
}
