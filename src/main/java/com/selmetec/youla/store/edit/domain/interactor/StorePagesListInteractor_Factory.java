/*
 * Assembles StorePagesListInteractor from five collaborators: the store and page repositories, an
 * edit-field error mapper, a mapper from store pages to page entities, and a store update
 * notifier. The factory keeps one provider for each, captured by create(). Each get() resolves all
 * five and forwards them to newInstance, which calls the interactor's constructor. No result is
 * cached, so every get() yields a new interactor object.
 */
package com.selmetec.youla.store.edit.domain.interactor;

import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.data.repository.StorePageRepository;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePagesListInteractor_Factory implements Factory<StorePagesListInteractor> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreEditFieldErrorMapper> editFieldErrorMapperProvider;

  private final Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider;

  private final Provider<StorePageRepository> pageRepositoryProvider;

  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  // The constructor is private, so the factory is reached only through create(). Arguments are
  // passed by position through the constructor, create() and newInstance. Because all five types
  // differ, a mismatched order fails to compile instead of silently swapping values.
  private StorePagesListInteractor_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldErrorMapper> editFieldErrorMapperProvider,
      Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider,
      Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.editFieldErrorMapperProvider = editFieldErrorMapperProvider;
    this.pageEntityMapperProvider = pageEntityMapperProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.updateNotifierProvider = updateNotifierProvider;
  }

  @Override
  public StorePagesListInteractor get() {
    // Providers are called left to right in constructor order. If any of them throws, the
    // interactor is not built and the exception reaches the caller of get().
    return newInstance(storeRepositoryProvider.get(), editFieldErrorMapperProvider.get(), pageEntityMapperProvider.get(), pageRepositoryProvider.get(), updateNotifierProvider.get());
  }

  public static StorePagesListInteractor_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldErrorMapper> editFieldErrorMapperProvider,
      Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider,
      Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider) {
    return new StorePagesListInteractor_Factory(storeRepositoryProvider, editFieldErrorMapperProvider, pageEntityMapperProvider, pageRepositoryProvider, updateNotifierProvider);
  }

  public static StorePagesListInteractor newInstance(StoreRepository storeRepository,
      StoreEditFieldErrorMapper editFieldErrorMapper,
      StorePageToStorePageEntityMapper pageEntityMapper, StorePageRepository pageRepository,
      StoreUpdateNotifier updateNotifier) {
    return new StorePagesListInteractor(storeRepository, editFieldErrorMapper, pageEntityMapper, pageRepository, updateNotifier);
  }
}
