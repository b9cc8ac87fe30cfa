/*
 * Builds StoreInteractor objects from two providers, one for a StoreHeaderMapper and one for a
 * StoreRepository. The constructor and create only store the providers, and nothing is resolved
 * until get() runs, which pulls both dependencies and passes them to newInstance.
 */
package com.selmetec.youla.store.domain.interactor;

import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.mapper.StoreHeaderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInteractor_Factory implements Factory<StoreInteractor> {
  private final Provider<StoreHeaderMapper> mapperProvider;

  private final Provider<StoreRepository> repositoryProvider;

  public StoreInteractor_Factory(Provider<StoreHeaderMapper> mapperProvider,
      Provider<StoreRepository> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreInteractor get() {
    // Each call asks both providers again, the mapper first and then the repository, and
    // constructs a new StoreInteractor.
    return newInstance(mapperProvider.get(), repositoryProvider.get());
  }

  public static StoreInteractor_Factory create(Provider<StoreHeaderMapper> mapperProvider,
      Provider<StoreRepository> repositoryProvider) {
    return new StoreInteractor_Factory(mapperProvider, repositoryProvider);
  }

  public static StoreInteractor newInstance(StoreHeaderMapper mapper, StoreRepository repository) {
    return new StoreInteractor(mapper, repository);
  }
}
