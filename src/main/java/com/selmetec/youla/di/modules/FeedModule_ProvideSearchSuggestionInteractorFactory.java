/*
 * Assembles a SuggestionInteractor through the module's provideSearchSuggestionInteractor from a
 * SuggestionRepository, a SuggestionsMapper and an EmojiRemover. Providers are held from
 * construction and resolved on each get(), while the static proxy takes resolved instances
 * instead. Both reject a null interactor with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.EmojiRemover;
import com.selmetec.youla.suggests.SuggestionRepository;
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor;
import com.selmetec.youla.filters.domain.mapper.SuggestionsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideSearchSuggestionInteractorFactory implements Factory<SuggestionInteractor> {
  private final FeedModule module;

  private final Provider<SuggestionRepository> repositoryProvider;

  private final Provider<SuggestionsMapper> mapperProvider;

  /**
   * Provides the EmojiRemover passed to the module as its third argument.
   */
  private final Provider<EmojiRemover> emojiRemoverProvider;

  public FeedModule_ProvideSearchSuggestionInteractorFactory(FeedModule module, Provider<SuggestionRepository> repositoryProvider, Provider<SuggestionsMapper> mapperProvider, Provider<EmojiRemover> emojiRemoverProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.emojiRemoverProvider = emojiRemoverProvider;
  }

  @Override 
  public SuggestionInteractor get() {  
    // The repository is requested first, then the mapper, then the emoji remover. Nothing is
    // cached, so each call returns whatever the module builds from the providers' current results.
    return Preconditions.checkNotNull(
        module.provideSearchSuggestionInteractor(repositoryProvider.get(), mapperProvider.get(), emojiRemoverProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor without checking any provider.
   */
  public static FeedModule_ProvideSearchSuggestionInteractorFactory create(FeedModule module, Provider<SuggestionRepository> repositoryProvider, Provider<SuggestionsMapper> mapperProvider, Provider<EmojiRemover> emojiRemoverProvider) {  
    return new FeedModule_ProvideSearchSuggestionInteractorFactory(module, repositoryProvider, mapperProvider, emojiRemoverProvider);
  }

  /** Proxies {@link FeedModule#provideSearchSuggestionInteractor}. */
  public static SuggestionInteractor provideSearchSuggestionInteractor(FeedModule instance, SuggestionRepository repository, SuggestionsMapper mapper, EmojiRemover emojiRemover) {  
    // Same null rule as get(), for use when the three dependencies are already at hand.
    return Preconditions.checkNotNull(
        instance.provideSearchSuggestionInteractor(repository, mapper, emojiRemover), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
