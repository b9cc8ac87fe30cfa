/*
 * Builds StoreEditListPagesViewModel from seven service dependencies plus a String passed as the
 * store id. create stores eight providers. get resolves them left to right and passes the values
 * to newInstance, which calls the constructor, so each get returns a new view model.
 * QualifierMetadata records the StoreEditQualifier qualifier for a binding this factory consumes.
 * The graph uses it to pick the right binding when several of the same type exist.
 */
package com.selmetec.youla.store.edit.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.edit.data.mapper.StoreEditPageListMapper;
import com.selmetec.youla.store.edit.domain.interactor.StorePagesListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@ScopeMetadata
public final class StoreEditListPagesViewModel_Factory implements Factory<StoreEditListPagesViewModel> {
  /**
   * Resolved once per get call, first among the eight inputs, before any other provider is asked.
   */
  private final Provider<StorePagesListInteractor> storePagesListInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEditPageListMapper> storeEditPageListMapperProvider;

  private final Provider<StoreEditActionsListProvider> editActionsListProviderProvider;

  private final Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider;

  private final Provider<StoreUpdateNotifier> storeUpdateNotifierProvider;

  private final Provider<StorePagesInteractor> storePagesInteractorProvider;

  /**
   * Supplies the constructor's storeId argument. The factory does not check the value, so an empty
   * or null String from the graph reaches the view model unchanged.
   */
  private final Provider<String> stringProvider;

  /**
   * Private constructor; the graph reaches it only through create. Each provider is stored in its
   * matching field without checks.
   */
  private StoreEditListPagesViewModel_Factory(
      Provider<StorePagesListInteractor> storePagesListInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEditPageListMapper> storeEditPageListMapperProvider,
      Provider<StoreEditActionsListProvider> editActionsListProviderProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<String> stringProvider) {
    this.storePagesListInteractorProvider = storePagesListInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeEditPageListMapperProvider = storeEditPageListMapperProvider;
    this.editActionsListProviderProvider = editActionsListProviderProvider;
    this.storePageFieldRuleInteractorProvider = storePageFieldRuleInteractorProvider;
    this.storeUpdateNotifierProvider = storeUpdateNotifierProvider;
    this.storePagesInteractorProvider = storePagesInteractorProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Positional wiring: the eighth parameter must be the String provider, because it feeds the
   * storeId slot of newInstance. It is the only String-typed input, so mixing it up with another
   * provider fails to compile.
   */
  public static StoreEditListPagesViewModel_Factory create(
      Provider<StorePagesListInteractor> storePagesListInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEditPageListMapper> storeEditPageListMapperProvider,
      Provider<StoreEditActionsListProvider> editActionsListProviderProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<String> stringProvider) {
    return new StoreEditListPagesViewModel_Factory(storePagesListInteractorProvider, schedulersFactoryProvider, storeEditPageListMapperProvider, editActionsListProviderProvider, storePageFieldRuleInteractorProvider, storeUpdateNotifierProvider, storePagesInteractorProvider, stringProvider);
  }

  /**
   * Direct construction with no providers involved. Passing storeId explicitly here bypasses
   * whatever binding the graph would otherwise supply.
   */
  public static StoreEditListPagesViewModel newInstance(
      StorePagesListInteractor storePagesListInteractor, SchedulersFactory schedulersFactory,
      StoreEditPageListMapper storeEditPageListMapper,
      StoreEditActionsListProvider editActionsListProvider,
      StorePageFieldRuleInteractor storePageFieldRuleInteractor,
      StoreUpdateNotifier storeUpdateNotifier, StorePagesInteractor storePagesInteractor,
      String storeId) {
    return new StoreEditListPagesViewModel(storePagesListInteractor, schedulersFactory, storeEditPageListMapper, editActionsListProvider, storePageFieldRuleInteractor, storeUpdateNotifier, storePagesInteractor, storeId);
  }

  /**
   * Each call builds a new view model. If the String provider returns a different id between
   * calls, successive view models see different store ids.
   */
  @Override
  public StoreEditListPagesViewModel get() {
    return newInstance(storePagesListInteractorProvider.get(), schedulersFactoryProvider.get(), storeEditPageListMapperProvider.get(), editActionsListProviderProvider.get(), storePageFieldRuleInteractorProvider.get(), storeUpdateNotifierProvider.get(), storePagesInteractorProvider.get(), stringProvider.get());
  }
}
