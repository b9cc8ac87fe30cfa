/*
 * Supplies a SuggestionInteractor by delegating to StoreModule's
 * provideSearchSuggestionInteractor. The factory holds the module and three providers: a
 * SuggestionRepository, a SuggestionsMapper and an EmojiRemover. Each get() resolves all three in
 * that order and passes them, with the module, to the static provideSearchSuggestionInteractor,
 * which returns the module's result. If the module returns null, checkNotNull throws
 * NullPointerException. No interactor is cached here, so repeated get() calls ask the module each
 * time.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.contract.EmojiRemover;
import com.selmetec.youla.suggests.SuggestionRepository;
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor;
import com.selmetec.youla.filters.domain.mapper.SuggestionsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideSearchSuggestionInteractorFactory implements Factory<SuggestionInteractor> {
  /**
   * Module whose provideSearchSuggestionInteractor method creates the result; the same instance is
   * used for every call.
   */
  private final StoreModule module;

  private final Provider<SuggestionRepository> repositoryProvider;

  private final Provider<SuggestionsMapper> mapperProvider;

  private final Provider<EmojiRemover> emojiRemoverProvider;

  /**
   * Keeps the providers unresolved; construction has no side effects on the graph.
   */
  public StoreModule_ProvideSearchSuggestionInteractorFactory(StoreModule module,
      Provider<SuggestionRepository> repositoryProvider, Provider<SuggestionsMapper> mapperProvider,
      Provider<EmojiRemover> emojiRemoverProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.emojiRemoverProvider = emojiRemoverProvider;
  }

  @Override
  public SuggestionInteractor get() {
    // The repository is resolved first and the emoji remover last, following Java's left-to-right
    // argument order; an exception from any provider prevents the module call.
    return provideSearchSuggestionInteractor(module, repositoryProvider.get(), mapperProvider.get(), emojiRemoverProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static StoreModule_ProvideSearchSuggestionInteractorFactory create(StoreModule module,
      Provider<SuggestionRepository> repositoryProvider, Provider<SuggestionsMapper> mapperProvider,
      Provider<EmojiRemover> emojiRemoverProvider) {
    return new StoreModule_ProvideSearchSuggestionInteractorFactory(module, repositoryProvider, mapperProvider, emojiRemoverProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already at hand; a null from the
   * module becomes a NullPointerException carrying the message below.
   */
  public static SuggestionInteractor provideSearchSuggestionInteractor(StoreModule instance,
      SuggestionRepository repository, SuggestionsMapper mapper, EmojiRemover emojiRemover) {
    return Preconditions.checkNotNull(instance.provideSearchSuggestionInteractor(repository, mapper, emojiRemover), "Cannot return null from a non-@Nullable @Provides method");
  }
}
