/*
 * Creates StorePagesInteractor objects from six dependencies: the page, store and block
 * repositories, the page-to-entity mapper, the update notifier and the edit actions list provider.
 * create() wraps six Providers, and get() resolves them in field order and hands the values to
 * newInstance, which calls the interactor's constructor. Every get() returns a new interactor and
 * calls get() once on each provider.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.data.repository.StoreBlockRepository;
import com.selmetec.youla.store.data.repository.StorePageRepository;
import com.selmetec.youla.store.data.repository.StoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePagesInteractor_Factory implements Factory<StorePagesInteractor> {
  private final Provider<StorePageRepository> pageRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreBlockRepository> blockRepositoryProvider;

  // The mapper reached through this provider itself needs a StoreEditFieldErrorMapper, so
  // resolving it may construct that error mapper too, depending on how the provider is built.
  private final Provider<StorePageToStorePageEntityMapper> pageMapperProvider;

  // StoreBlocksInteractor_Factory takes the same dependency type; each interactor gets a notifier
  // from its own provider, and the two see the same notifier only if those providers return one.
  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  private final Provider<StoreEditActionsListProvider> actionsListProviderProvider;

  // Private constructor; create() is the only way to build the factory, and it stores all six
  // providers without resolving or checking them.
  private StorePagesInteractor_Factory(Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StorePageToStorePageEntityMapper> pageMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.pageMapperProvider = pageMapperProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.actionsListProviderProvider = actionsListProviderProvider;
  }

  @Override
  public StorePagesInteractor get() {
    // Left-to-right evaluation fetches the page repository first and the actions list provider
    // last; a throwing provider stops the call before any interactor exists.
    return newInstance(pageRepositoryProvider.get(), storeRepositoryProvider.get(), blockRepositoryProvider.get(), pageMapperProvider.get(), updateNotifierProvider.get(), actionsListProviderProvider.get());
  }

  public static StorePagesInteractor_Factory create(
      Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StorePageToStorePageEntityMapper> pageMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider) {
    return new StorePagesInteractor_Factory(pageRepositoryProvider, storeRepositoryProvider, blockRepositoryProvider, pageMapperProvider, updateNotifierProvider, actionsListProviderProvider);
  }

  public static StorePagesInteractor newInstance(StorePageRepository pageRepository,
      StoreRepository storeRepository, StoreBlockRepository blockRepository,
      StorePageToStorePageEntityMapper pageMapper, StoreUpdateNotifier updateNotifier,
      StoreEditActionsListProvider actionsListProvider) {
    return new StorePagesInteractor(pageRepository, storeRepository, blockRepository, pageMapper, updateNotifier, actionsListProvider);
  }
}
