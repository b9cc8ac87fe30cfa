/*
 * Supplies a LoadingInteractor to the Dagger graph by delegating to
 * StoreModule.provideStoreProductLoadingInteractor. The factory holds the module and seven
 * dependency providers. On each request, get resolves those providers and hands their values,
 * together with the module, to the static helper. The helper calls the module method and rejects a
 * null result. create and the public constructor build identical factories, and the static helper
 * can be called directly when all arguments are already resolved.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper;
import com.selmetec.youla.store.domain.mapper.StoreProductFromEdge;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreProductLoadingInteractorFactory implements Factory<LoadingInteractor> {
  private final StoreModule module;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreFilterMapper> filterMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> emptyFactoryProvider;

  private final Provider<StoreProductFromEdge> storeProductEdgesMapperProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  /**
   * The store identifier is a bare String binding, so the value the interactor receives depends
   * entirely on whichever binding the graph supplies for this String.
   */
  private final Provider<String> storeIdProvider;

  public StoreModule_ProvideStoreProductLoadingInteractorFactory(StoreModule module,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreFilterMapper> filterMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> emptyFactoryProvider,
      Provider<StoreProductFromEdge> storeProductEdgesMapperProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<String> storeIdProvider) {
    this.module = module;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.emptyFactoryProvider = emptyFactoryProvider;
    this.storeProductEdgesMapperProvider = storeProductEdgesMapperProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.storeIdProvider = storeIdProvider;
  }

  @Override
  public LoadingInteractor get() {
    // Every call asks all seven providers again, in the order of the module method's parameters,
    // and nothing is cached here; whether instances are shared is decided by the providers'
    // scoping and by the module method.
    return provideStoreProductLoadingInteractor(module, storeRepositoryProvider.get(), filterMapperProvider.get(), schedulersFactoryProvider.get(), emptyFactoryProvider.get(), storeProductEdgesMapperProvider.get(), rxFilterManagerProvider.get(), storeIdProvider.get());
  }

  public static StoreModule_ProvideStoreProductLoadingInteractorFactory create(StoreModule module,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreFilterMapper> filterMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> emptyFactoryProvider,
      Provider<StoreProductFromEdge> storeProductEdgesMapperProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<String> storeIdProvider) {
    // The arguments are passed through unchanged and unchecked, so a null provider only fails
    // later when get dereferences it.
    return new StoreModule_ProvideStoreProductLoadingInteractorFactory(module, storeRepositoryProvider, filterMapperProvider, schedulersFactoryProvider, emptyFactoryProvider, storeProductEdgesMapperProvider, rxFilterManagerProvider, storeIdProvider);
  }

  public static LoadingInteractor provideStoreProductLoadingInteractor(StoreModule instance,
      StoreRepository storeRepository, StoreFilterMapper filterMapper,
      SchedulersFactory schedulersFactory, YAdapterItemFactory emptyFactory,
      StoreProductFromEdge storeProductEdgesMapper, RxFilterManager rxFilterManager,
      String storeId) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so consumers of the binding never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideStoreProductLoadingInteractor(storeRepository, filterMapper, schedulersFactory, emptyFactory, storeProductEdgesMapper, rxFilterManager, storeId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
