/*
 * Supplies the SuggestionInteractor under the Feed qualifier. It resolves a
 * SuggestionInteractor.Provider and passes it to FeedModule.provideSearchSuggestionInteractor,
 * which produces the interactor from it. create only stores the module and the provider, and each
 * get repeats the lookup and the module call.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.suggests.SuggestionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Feed is the only qualifier recorded, so consumers must request the interactor with that
 * qualifier to receive this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class FeedModule_ProvideSearchSuggestionInteractorFactory
    implements Factory<SuggestionInteractor> {
  private final FeedModule module;

  /**
   * There are two provider layers here. The dagger Provider yields a
   * SuggestionInteractor.Provider, the nested type from the suggests package, and only the module
   * method turns that into an interactor.
   */
  private final Provider<SuggestionInteractor.Provider> suggestionInteractorProvider;

  private FeedModule_ProvideSearchSuggestionInteractorFactory(
      FeedModule module,
      Provider<SuggestionInteractor.Provider> suggestionInteractorProvider) {
    this.module = module;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
  }

  @Override
  public SuggestionInteractor get() {
    // Resolves the inner provider first and then hands it to the static method. Nothing is kept
    // between calls.
    return provideSearchSuggestionInteractor(module, suggestionInteractorProvider.get());
  }

  public static FeedModule_ProvideSearchSuggestionInteractorFactory create(
      FeedModule module,
      Provider<SuggestionInteractor.Provider> suggestionInteractorProvider) {
    return new FeedModule_ProvideSearchSuggestionInteractorFactory(
        module, suggestionInteractorProvider);
  }

  public static SuggestionInteractor
      provideSearchSuggestionInteractor(
          FeedModule instance, SuggestionInteractor.Provider suggestionInteractorProvider) {
    // A null interactor from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSearchSuggestionInteractor(suggestionInteractorProvider));
  }
}
