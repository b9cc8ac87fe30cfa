/*
 * Builds SavedSearchNotificationsInteractor for Dagger from three providers: the saved-search
 * repository, a SavedSearchesLoader from the savedsearches package, and the SavedSearchMapper.
 * Once create returns, the factory holds only those providers and its final fields never change.
 * Each get call resolves all three in repository, loader, mapper order and forwards them to
 * newInstance, which calls the interactor's constructor in that same order.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository;
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper;
import com.selmetec.youla.saved_search.savedsearches.domain.interactor.SavedSearchesLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchNotificationsInteractor_Factory implements Factory<SavedSearchNotificationsInteractor> {
  private final Provider<SavedSearchRepository> repositoryProvider;

  private final Provider<SavedSearchesLoader> loaderProvider;

  private final Provider<SavedSearchMapper> mapperProvider;

  private SavedSearchNotificationsInteractor_Factory(
      Provider<SavedSearchRepository> repositoryProvider,
      Provider<SavedSearchesLoader> loaderProvider, Provider<SavedSearchMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SavedSearchNotificationsInteractor get() {
    // Arguments are evaluated left to right. If the loader or mapper provider throws, the
    // providers before it have already run and no interactor is built.
    return newInstance(repositoryProvider.get(), loaderProvider.get(), mapperProvider.get());
  }

  public static SavedSearchNotificationsInteractor_Factory create(
      Provider<SavedSearchRepository> repositoryProvider,
      Provider<SavedSearchesLoader> loaderProvider, Provider<SavedSearchMapper> mapperProvider) {
    return new SavedSearchNotificationsInteractor_Factory(repositoryProvider, loaderProvider, mapperProvider);
  }

  /**
   * Direct construction path that takes the three dependencies positionally, in the same order
   * that get resolves them.
   */
  public static SavedSearchNotificationsInteractor newInstance(
      SavedSearchRepository repository, SavedSearchesLoader loader, SavedSearchMapper mapper) {
    return new SavedSearchNotificationsInteractor(repository, loader, mapper);
  }
}
