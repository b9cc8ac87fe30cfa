/*
 * Produces SaveSearchInteractor instances for Dagger, combining a SavedSearchRepository with a
 * SavedSearchMapper. create stores both providers. Each get call resolves them in turn and passes
 * them to newInstance, so every call yields a new interactor that holds whatever instances the
 * providers return.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository;
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveSearchInteractor_Factory implements Factory<SaveSearchInteractor> {
  private final Provider<SavedSearchRepository> repositoryProvider;

  private final Provider<SavedSearchMapper> mapperProvider;

  private SaveSearchInteractor_Factory(Provider<SavedSearchRepository> repositoryProvider,
      Provider<SavedSearchMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SaveSearchInteractor get() {
    // The repository is requested before the mapper, matching the constructor's parameter order.
    // Both providers run on every call, because nothing is cached between calls.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static SaveSearchInteractor_Factory create(
      Provider<SavedSearchRepository> repositoryProvider,
      Provider<SavedSearchMapper> mapperProvider) {
    return new SaveSearchInteractor_Factory(repositoryProvider, mapperProvider);
  }

  public static SaveSearchInteractor newInstance(SavedSearchRepository repository,
      SavedSearchMapper mapper) {
    return new SaveSearchInteractor(repository, mapper);
  }
}
