/*
 * Produces StoreEditModerationErrorsViewModel instances from eight providers supplied through
 * create. Each get resolves all eight dependencies and passes them to newInstance, which runs the
 * view model constructor. Results are not cached, so every get returns a new view model. Because
 * every value is fetched at call time, each view model sees whatever its bindings yield at that
 * moment.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.edit.moderation_errors.domain.mapper.ModerationErrorsEntityToAdapterItemMapper;
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata notes that StoreEditQualifier is used on one of the injected
 * dependencies, so the component must offer a binding for that qualified key before this factory
 * can be wired.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@ScopeMetadata
public final class StoreEditModerationErrorsViewModel_Factory implements Factory<StoreEditModerationErrorsViewModel> {
  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<ModerationErrorsEntityToAdapterItemMapper> errorsMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  private final Provider<StorePagesInteractor> pagesInteractorProvider;

  /**
   * Unlike the other fields, this one supplies a plain String. It is fetched on every get, so a
   * binding whose value changes gives each view model the string current at its creation.
   */
  private final Provider<String> stringProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor stores the providers without calling them, so building the factory cannot fail
   * because of a dependency.
   */
  private StoreEditModerationErrorsViewModel_Factory(
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ModerationErrorsEntityToAdapterItemMapper> errorsMapperProvider,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StorePagesInteractor> pagesInteractorProvider, Provider<String> stringProvider,
      Provider<ResourceProvider> resourceProvider) {this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.errorsMapperProvider = errorsMapperProvider;
    this.schedulersFactory = schedulersFactory;
    this.updateNotifierProvider = updateNotifierProvider;
    this.pagesInteractorProvider = pagesInteractorProvider;
    this.stringProvider = stringProvider;
    this.resourceProvider = resourceProvider;}

  @Override
  public StoreEditModerationErrorsViewModel get() {
    // The eight arguments must match newInstance's parameter order; since all eight types differ,
    // a mistake fails to compile. Providers are called left to right, and an exception from any of
    // them stops creation before the constructor is reached, leaving the earlier resolved values
    // unused.
    return newInstance(emptyItemFactoryProvider.get(), storeInteractorProvider.get(), errorsMapperProvider.get(), schedulersFactory.get(), updateNotifierProvider.get(), pagesInteractorProvider.get(), stringProvider.get(), resourceProvider.get());
  }

  public static StoreEditModerationErrorsViewModel_Factory create(
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ModerationErrorsEntityToAdapterItemMapper> errorsMapperProvider,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<StorePagesInteractor> pagesInteractorProvider, Provider<String> stringProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new StoreEditModerationErrorsViewModel_Factory(emptyItemFactoryProvider, storeInteractorProvider, errorsMapperProvider, schedulersFactory, updateNotifierProvider, pagesInteractorProvider, stringProvider, resourceProvider);
  }

  /**
   * Callers that already hold resolved values can construct the view model directly here, skipping
   * providers entirely.
   */
  public static StoreEditModerationErrorsViewModel newInstance(
      StoreEmptyItemFactory emptyItemFactory, StoreInteractor storeInteractor,
      ModerationErrorsEntityToAdapterItemMapper errorsMapper, SchedulersFactory schedulersFactory,
      StoreUpdateNotifier updateNotifier, StorePagesInteractor pagesInteractor, String string,
      ResourceProvider resourceProvider) {
    return new StoreEditModerationErrorsViewModel(emptyItemFactory, storeInteractor, errorsMapper, schedulersFactory, updateNotifier, pagesInteractor, string, resourceProvider);
  }
}
