/*
 * Produces StoreBlocksInteractor objects wired to the store and block repositories, the block
 * input mapper, the update notifier and the edit actions list provider. create() captures five
 * Providers, and get() resolves each once per call and forwards the values through newInstance.
 * Every call gives a new interactor, whose notifier is whatever updateNotifierProvider returns.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.common.domain.mapper.StoreBlockInputMapper;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.data.repository.StoreBlockRepository;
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
public final class StoreBlocksInteractor_Factory implements Factory<StoreBlocksInteractor> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreBlockRepository> blockRepositoryProvider;

  private final Provider<StoreBlockInputMapper> blockInputMapperProvider;

  // Through this provider the interactor receives its StoreUpdateNotifier; whether different
  // interactors share one notifier depends on what this provider hands back, since the notifier's
  // own factory builds a new one per get().
  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  private final Provider<StoreEditActionsListProvider> actionsListProviderProvider;

  private StoreBlocksInteractor_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StoreBlockInputMapper> blockInputMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.blockInputMapperProvider = blockInputMapperProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.actionsListProviderProvider = actionsListProviderProvider;
  }

  @Override
  public StoreBlocksInteractor get() {
    // Arguments are evaluated left to right, so the store repository is fetched first and the
    // actions list provider last; an exception from any provider aborts the call before the
    // interactor is constructed.
    return newInstance(storeRepositoryProvider.get(), blockRepositoryProvider.get(), blockInputMapperProvider.get(), updateNotifierProvider.get(), actionsListProviderProvider.get());
  }

  public static StoreBlocksInteractor_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StoreBlockInputMapper> blockInputMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider) {
    return new StoreBlocksInteractor_Factory(storeRepositoryProvider, blockRepositoryProvider, blockInputMapperProvider, updateNotifierProvider, actionsListProviderProvider);
  }

  // Direct constructor path used by get(); callers holding resolved dependencies may call it
  // without providers, passing them in the same order.
  public static StoreBlocksInteractor newInstance(StoreRepository storeRepository,
      StoreBlockRepository blockRepository, StoreBlockInputMapper blockInputMapper,
      StoreUpdateNotifier updateNotifier, StoreEditActionsListProvider actionsListProvider) {
    return new StoreBlocksInteractor(storeRepository, blockRepository, blockInputMapper, updateNotifier, actionsListProvider);
  }
}
