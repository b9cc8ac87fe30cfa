/*
 * Builds MarkSearchAsReadInteractor objects for Dagger from two providers, one for the
 * saved-search repository and one for the interactor that decrements the saved-search counter. The
 * factory is built only through create, which just stores the two providers. Each get call then
 * asks both providers for an instance and passes them to newInstance, so every call yields a new
 * interactor. Nothing is cached here, so any sharing of instances is decided by the providers.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkSearchAsReadInteractor_Factory implements Factory<MarkSearchAsReadInteractor> {
  private final Provider<SavedSearchRepository> repositoryProvider;

  private final Provider<DecrementSavedSearchCounterInteractor> interactorProvider;

  private MarkSearchAsReadInteractor_Factory(Provider<SavedSearchRepository> repositoryProvider,
      Provider<DecrementSavedSearchCounterInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MarkSearchAsReadInteractor get() {
    // Both providers are queried on each call, repository first and decrement interactor second,
    // in the constructor's parameter order.
    return newInstance(repositoryProvider.get(), interactorProvider.get());
  }

  public static MarkSearchAsReadInteractor_Factory create(
      Provider<SavedSearchRepository> repositoryProvider,
      Provider<DecrementSavedSearchCounterInteractor> interactorProvider) {
    return new MarkSearchAsReadInteractor_Factory(repositoryProvider, interactorProvider);
  }

  /**
   * Builds the interactor directly from dependencies the caller already holds. get delegates here,
   * so both paths construct it the same way.
   */
  public static MarkSearchAsReadInteractor newInstance(SavedSearchRepository repository,
      DecrementSavedSearchCounterInteractor interactor) {
    return new MarkSearchAsReadInteractor(repository, interactor);
  }
}
