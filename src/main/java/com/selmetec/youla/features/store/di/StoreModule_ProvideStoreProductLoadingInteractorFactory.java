/*
 * Assembles the store product LoadingInteractor, marked with StoreQualifier, from seven inputs: a
 * products repository, a filter mapper, a schedulers factory, an empty-item factory, an edges
 * mapper, a viewed products filter and a store id String. create() keeps the seven providers.
 * get() resolves all of them in that order and passes the values to StoreModule.INSTANCE. No scope
 * is recorded and nothing is cached, so each get() asks the module for a new result.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.data.repository.StoreProductsRepository;
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper;
import com.selmetec.youla.store.domain.mapper.StoreProductEdgesMapper;
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideStoreProductLoadingInteractorFactory implements Factory<LoadingInteractor> {
  private final Provider<StoreProductsRepository> repositoryProvider;

  private final Provider<StoreFilterMapper> filterMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<StoreProductEdgesMapper> edgesMapperProvider;

  private final Provider<ViewedProductsFilter> viewedProductsFilterProvider;

  /**
   * The only plain value among the inputs. It is resolved on every get() like the others, so the
   * interactor receives whatever id the provider gives at that moment.
   */
  private final Provider<String> storeIdProvider;

  /**
   * Private, so instances come only from create(). The parameter order here must match create()
   * and the static method, because every call passes these positionally and several share no type
   * that would catch a swap.
   */
  private StoreModule_ProvideStoreProductLoadingInteractorFactory(
      Provider<StoreProductsRepository> repositoryProvider,
      Provider<StoreFilterMapper> filterMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<StoreProductEdgesMapper> edgesMapperProvider,
      Provider<ViewedProductsFilter> viewedProductsFilterProvider,
      Provider<String> storeIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.edgesMapperProvider = edgesMapperProvider;
    this.viewedProductsFilterProvider = viewedProductsFilterProvider;
    this.storeIdProvider = storeIdProvider;
  }

  @Override
  public LoadingInteractor get() {
    // Each provider is resolved once per call, from left to right. If any provider throws, the
    // module is never reached and no interactor is built.
    return provideStoreProductLoadingInteractor(repositoryProvider.get(), filterMapperProvider.get(), schedulersFactoryProvider.get(), emptyItemFactoryProvider.get(), edgesMapperProvider.get(), viewedProductsFilterProvider.get(), storeIdProvider.get());
  }

  public static StoreModule_ProvideStoreProductLoadingInteractorFactory create(
      Provider<StoreProductsRepository> repositoryProvider,
      Provider<StoreFilterMapper> filterMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<StoreProductEdgesMapper> edgesMapperProvider,
      Provider<ViewedProductsFilter> viewedProductsFilterProvider,
      Provider<String> storeIdProvider) {
    return new StoreModule_ProvideStoreProductLoadingInteractorFactory(repositoryProvider, filterMapperProvider, schedulersFactoryProvider, emptyItemFactoryProvider, edgesMapperProvider, viewedProductsFilterProvider, storeIdProvider);
  }

  /**
   * Callable directly with plain values, bypassing providers; a null interactor from the module
   * throws NullPointerException.
   */
  public static LoadingInteractor provideStoreProductLoadingInteractor(
      StoreProductsRepository repository, StoreFilterMapper filterMapper,
      SchedulersFactory schedulersFactory, StoreEmptyItemFactory emptyItemFactory,
      StoreProductEdgesMapper edgesMapper, ViewedProductsFilter viewedProductsFilter,
      String storeId) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStoreProductLoadingInteractor(repository, filterMapper, schedulersFactory, emptyItemFactory, edgesMapper, viewedProductsFilter, storeId));
  }
}
