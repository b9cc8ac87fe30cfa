/*
 * Builds StoreEditListBlocksViewModel from eight dependencies supplied by Dagger providers. create
 * stores the providers. Each get call resolves all eight in constructor order and passes them to
 * newInstance, which invokes the constructor, so every get returns a new view model object.
 * newInstance is also public, so code that already holds the dependencies can build the view model
 * without providers. The annotation with no scope marks the binding as unscoped, which fits get
 * building a fresh object each time.
 */
package com.selmetec.youla.store.edit.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.data.mapper.StoreEditListBlocksMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditListBlocksViewModel_Factory implements Factory<StoreEditListBlocksViewModel> {
  /**
   * Each provider is asked exactly once per get call. Any caching across calls belongs to the
   * provider's own binding, not to this factory.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StorePagesInteractor> storePagesInteractorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreBlocksInteractor> storeBlocksInteractorProvider;

  private final Provider<StoreEditListBlocksMapper> storeEditListBlocksMapperProvider;

  private final Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider;

  private final Provider<StoreEditActionsListProvider> editActionsListProviderProvider;

  private final Provider<StoreChangesBlockNotifier> storeChangesBlockNotifierProvider;

  /**
   * Private, so create is the only entry point. The providers are only stored here; none of them
   * is called until get runs.
   */
  private StoreEditListBlocksViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlocksInteractor> storeBlocksInteractorProvider,
      Provider<StoreEditListBlocksMapper> storeEditListBlocksMapperProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<StoreEditActionsListProvider> editActionsListProviderProvider,
      Provider<StoreChangesBlockNotifier> storeChangesBlockNotifierProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storePagesInteractorProvider = storePagesInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.storeBlocksInteractorProvider = storeBlocksInteractorProvider;
    this.storeEditListBlocksMapperProvider = storeEditListBlocksMapperProvider;
    this.storeEmptyItemFactoryProvider = storeEmptyItemFactoryProvider;
    this.editActionsListProviderProvider = editActionsListProviderProvider;
    this.storeChangesBlockNotifierProvider = storeChangesBlockNotifierProvider;
  }

  /**
   * Arguments are matched by position, but all eight types differ, so any reordering fails to
   * compile. Building the factory does not resolve any dependency.
   */
  public static StoreEditListBlocksViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlocksInteractor> storeBlocksInteractorProvider,
      Provider<StoreEditListBlocksMapper> storeEditListBlocksMapperProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<StoreEditActionsListProvider> editActionsListProviderProvider,
      Provider<StoreChangesBlockNotifier> storeChangesBlockNotifierProvider) {
    return new StoreEditListBlocksViewModel_Factory(schedulersFactoryProvider, storePagesInteractorProvider, resourceProviderProvider, storeBlocksInteractorProvider, storeEditListBlocksMapperProvider, storeEmptyItemFactoryProvider, editActionsListProviderProvider, storeChangesBlockNotifierProvider);
  }

  /**
   * Skips the providers entirely and passes its arguments straight to the constructor, nulls
   * included. Any validation belongs to the view model's constructor.
   */
  public static StoreEditListBlocksViewModel newInstance(SchedulersFactory schedulersFactory,
      StorePagesInteractor storePagesInteractor, ResourceProvider resourceProvider,
      StoreBlocksInteractor storeBlocksInteractor,
      StoreEditListBlocksMapper storeEditListBlocksMapper,
      StoreEmptyItemFactory storeEmptyItemFactory,
      StoreEditActionsListProvider editActionsListProvider,
      StoreChangesBlockNotifier storeChangesBlockNotifier) {
    return new StoreEditListBlocksViewModel(schedulersFactory, storePagesInteractor, resourceProvider, storeBlocksInteractor, storeEditListBlocksMapper, storeEmptyItemFactory, editActionsListProvider, storeChangesBlockNotifier);
  }

  /**
   * Java evaluates the arguments left to right, schedulers first and the block notifier last. If
   * one provider throws, the ones after it are not asked and no view model is built.
   */
  @Override
  public StoreEditListBlocksViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), storePagesInteractorProvider.get(), resourceProviderProvider.get(), storeBlocksInteractorProvider.get(), storeEditListBlocksMapperProvider.get(), storeEmptyItemFactoryProvider.get(), editActionsListProviderProvider.get(), storeChangesBlockNotifierProvider.get());
  }
}
