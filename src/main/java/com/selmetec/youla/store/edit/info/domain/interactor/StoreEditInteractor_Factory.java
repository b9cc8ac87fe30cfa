/*
 * Builds StoreEditInteractor instances for Dagger's object graph from eleven providers: resources,
 * a store repository, a field validator, six mappers, an update notifier and schedulers. create
 * keeps the providers without calling them. get pulls one value from each, left to right, and
 * hands them to newInstance, which calls the interactor's constructor in the same order. Each get
 * returns a new interactor; whether its dependencies are shared depends on how each provider is
 * bound.
 */
package com.selmetec.youla.store.edit.info.domain.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.mapper.StoreEditDataMapper;
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorsMapper;
import com.selmetec.youla.store.domain.mapper.StoreEditFormMapper;
import com.selmetec.youla.store.domain.mapper.StoreRequestMapper;
import com.selmetec.youla.store.domain.mapper.StoreSpecializationsMapper;
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so no dependency here is told apart by a qualifier and each
 * is matched by type alone. The factory also caches no interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditInteractor_Factory implements Factory<StoreEditInteractor> {
  /**
   * Each field holds a provider, so values are resolved only inside get, and resolved again on
   * every later get.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<StoreEditFieldValidator> fieldValidatorProvider;

  private final Provider<StoreEditDataMapper> dataMapperProvider;

  private final Provider<StoreEditFieldErrorsMapper> fieldErrorsMapperProvider;

  private final Provider<StoreSpecializationsMapper> specializationsMapperProvider;

  private final Provider<StoreEditFormMapper> formMapperProvider;

  private final Provider<StoreRequestMapper> requestMapperProvider;

  private final Provider<StorePremoderateDataMapper> premoderateDataMapperProvider;

  private final Provider<StoreUpdateNotifier> updateNotifierProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private, so instances come only from create; it stores the providers and creates no
   * dependency.
   */
  private StoreEditInteractor_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreRepository> repositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider,
      Provider<StoreEditDataMapper> dataMapperProvider,
      Provider<StoreEditFieldErrorsMapper> fieldErrorsMapperProvider,
      Provider<StoreSpecializationsMapper> specializationsMapperProvider,
      Provider<StoreEditFormMapper> formMapperProvider,
      Provider<StoreRequestMapper> requestMapperProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.fieldValidatorProvider = fieldValidatorProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.fieldErrorsMapperProvider = fieldErrorsMapperProvider;
    this.specializationsMapperProvider = specializationsMapperProvider;
    this.formMapperProvider = formMapperProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.premoderateDataMapperProvider = premoderateDataMapperProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public StoreEditInteractor get() {
    // Arguments are evaluated left to right, so the resource provider is requested first and the
    // schedulers factory last. An exception from any provider leaves get before the interactor is
    // constructed.
    return newInstance(resourceProviderProvider.get(), repositoryProvider.get(), fieldValidatorProvider.get(), dataMapperProvider.get(), fieldErrorsMapperProvider.get(), specializationsMapperProvider.get(), formMapperProvider.get(), requestMapperProvider.get(), premoderateDataMapperProvider.get(), updateNotifierProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the given providers. None of them are called here, so it can run
   * before any dependency can be created.
   */
  public static StoreEditInteractor_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreRepository> repositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider,
      Provider<StoreEditDataMapper> dataMapperProvider,
      Provider<StoreEditFieldErrorsMapper> fieldErrorsMapperProvider,
      Provider<StoreSpecializationsMapper> specializationsMapperProvider,
      Provider<StoreEditFormMapper> formMapperProvider,
      Provider<StoreRequestMapper> requestMapperProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreUpdateNotifier> updateNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreEditInteractor_Factory(resourceProviderProvider, repositoryProvider, fieldValidatorProvider, dataMapperProvider, fieldErrorsMapperProvider, specializationsMapperProvider, formMapperProvider, requestMapperProvider, premoderateDataMapperProvider, updateNotifierProvider, schedulersFactoryProvider);
  }

  /**
   * Builds the interactor from already resolved values, without providers. Every hand-off is
   * positional, so a new constructor parameter must be added here, to get, to create and as a
   * field, each at the same position.
   */
  public static StoreEditInteractor newInstance(ResourceProvider resourceProvider,
      StoreRepository repository, StoreEditFieldValidator fieldValidator,
      StoreEditDataMapper dataMapper, StoreEditFieldErrorsMapper fieldErrorsMapper,
      StoreSpecializationsMapper specializationsMapper, StoreEditFormMapper formMapper,
      StoreRequestMapper requestMapper, StorePremoderateDataMapper premoderateDataMapper,
      StoreUpdateNotifier updateNotifier, SchedulersFactory schedulersFactory) {
    // Makes a new interactor on every call; this class holds no reference to it.
    return new StoreEditInteractor(resourceProvider, repository, fieldValidator, dataMapper, fieldErrorsMapper, specializationsMapper, formMapper, requestMapper, premoderateDataMapper, updateNotifier, schedulersFactory);
  }
}
