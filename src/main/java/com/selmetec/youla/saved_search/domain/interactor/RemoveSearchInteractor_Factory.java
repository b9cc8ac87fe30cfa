/*
 * Creates RemoveSearchInteractor objects for Dagger from one SavedSearchRepository provider. The
 * private constructor leaves create as the only way to build the factory. get pulls a repository
 * and passes it through newInstance, which yields a new interactor on each call.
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
public final class RemoveSearchInteractor_Factory implements Factory<RemoveSearchInteractor> {
  private final Provider<SavedSearchRepository> repositoryProvider;

  private RemoveSearchInteractor_Factory(Provider<SavedSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveSearchInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveSearchInteractor_Factory create(
      Provider<SavedSearchRepository> repositoryProvider) {
    return new RemoveSearchInteractor_Factory(repositoryProvider);
  }

  /**
   * The repository is passed to the constructor unchanged, with no checks of its own.
   */
  public static RemoveSearchInteractor newInstance(SavedSearchRepository repository) {
    return new RemoveSearchInteractor(repository);
  }
}
