/*
 * Dagger factory that assembles a StoreEditInteractor from nine dependencies: a resource provider,
 * the store repository, a field validator and six mappers. The constructor or create stores one
 * Provider per dependency. get resolves each of them in a fixed order and hands the values to
 * newInstance, which calls the interactor's constructor. Nothing is cached, so each get yields a
 * new interactor, and the dependencies are only as shared as their providers make them.
 */
package com.selmetec.youla.store.domain.interactor;

import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.mapper.StoreEditDataMapper;
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorsMapper;
import com.selmetec.youla.store.domain.mapper.StoreEditFormMapper;
import com.selmetec.youla.store.domain.mapper.StoreRequestMapper;
import com.selmetec.youla.store.domain.mapper.StoreSpecializationsMapper;
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreEditInteractor_Factory implements Factory<StoreEditInteractor> {
  /**
   * Each of the nine provider fields matches one constructor argument of the interactor. The
   * fields are assigned once and never change, so the factory can be reused for any number of get
   * calls.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreEditFieldValidator> storeEditFieldValidatorProvider;

  private final Provider<StoreEditDataMapper> storeEditDataMapperProvider;

  private final Provider<StoreEditFieldErrorsMapper> storeEditFieldErrorsMapperProvider;

  private final Provider<StoreSpecializationsMapper> storeSpecializationsMapperProvider;

  private final Provider<StoreEditFormMapper> storeEditFormMapperProvider;

  private final Provider<StoreRequestMapper> storeRequestMapperProvider;

  private final Provider<StorePremoderateDataMapper> storePremoderateDataMapperProvider;

  /**
   * The parameters follow the interactor's constructor argument order. Each has a distinct type,
   * so a misordered argument here, in create or in newInstance fails to compile rather than wiring
   * in the wrong object.
   */
  public StoreEditInteractor_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldValidator> storeEditFieldValidatorProvider,
      Provider<StoreEditDataMapper> storeEditDataMapperProvider,
      Provider<StoreEditFieldErrorsMapper> storeEditFieldErrorsMapperProvider,
      Provider<StoreSpecializationsMapper> storeSpecializationsMapperProvider,
      Provider<StoreEditFormMapper> storeEditFormMapperProvider,
      Provider<StoreRequestMapper> storeRequestMapperProvider,
      Provider<StorePremoderateDataMapper> storePremoderateDataMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeEditFieldValidatorProvider = storeEditFieldValidatorProvider;
    this.storeEditDataMapperProvider = storeEditDataMapperProvider;
    this.storeEditFieldErrorsMapperProvider = storeEditFieldErrorsMapperProvider;
    this.storeSpecializationsMapperProvider = storeSpecializationsMapperProvider;
    this.storeEditFormMapperProvider = storeEditFormMapperProvider;
    this.storeRequestMapperProvider = storeRequestMapperProvider;
    this.storePremoderateDataMapperProvider = storePremoderateDataMapperProvider;
  }

  @Override
  public StoreEditInteractor get() {
    // Java evaluates arguments left to right, so the providers are resolved from the resource
    // provider first to the premoderate data mapper last. If any get throws, the earlier ones have
    // already run and no interactor is built.
    return newInstance(resourceProviderProvider.get(), storeRepositoryProvider.get(), storeEditFieldValidatorProvider.get(), storeEditDataMapperProvider.get(), storeEditFieldErrorsMapperProvider.get(), storeSpecializationsMapperProvider.get(), storeEditFormMapperProvider.get(), storeRequestMapperProvider.get(), storePremoderateDataMapperProvider.get());
  }

  /**
   * This is equivalent to calling the constructor and returns a new factory each time, unlike
   * dependency-free factories that share one instance.
   */
  public static StoreEditInteractor_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldValidator> storeEditFieldValidatorProvider,
      Provider<StoreEditDataMapper> storeEditDataMapperProvider,
      Provider<StoreEditFieldErrorsMapper> storeEditFieldErrorsMapperProvider,
      Provider<StoreSpecializationsMapper> storeSpecializationsMapperProvider,
      Provider<StoreEditFormMapper> storeEditFormMapperProvider,
      Provider<StoreRequestMapper> storeRequestMapperProvider,
      Provider<StorePremoderateDataMapper> storePremoderateDataMapperProvider) {
    return new StoreEditInteractor_Factory(resourceProviderProvider, storeRepositoryProvider, storeEditFieldValidatorProvider, storeEditDataMapperProvider, storeEditFieldErrorsMapperProvider, storeSpecializationsMapperProvider, storeEditFormMapperProvider, storeRequestMapperProvider, storePremoderateDataMapperProvider);
  }

  /**
   * Builds an interactor from already resolved instances without touching any provider. Each call
   * constructs a new StoreEditInteractor with exactly the nine values given.
   */
  public static StoreEditInteractor newInstance(ResourceProvider resourceProvider,
      StoreRepository storeRepository, StoreEditFieldValidator storeEditFieldValidator,
      StoreEditDataMapper storeEditDataMapper,
      StoreEditFieldErrorsMapper storeEditFieldErrorsMapper,
      StoreSpecializationsMapper storeSpecializationsMapper, StoreEditFormMapper storeEditFormMapper,
      StoreRequestMapper storeRequestMapper, StorePremoderateDataMapper storePremoderateDataMapper) {
    return new StoreEditInteractor(resourceProvider, storeRepository, storeEditFieldValidator, storeEditDataMapper, storeEditFieldErrorsMapper, storeSpecializationsMapper, storeEditFormMapper, storeRequestMapper, storePremoderateDataMapper);
  }
}
