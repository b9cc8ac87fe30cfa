/*
 * Builds StorePremodaratePageFieldInteractor objects from a page repository, a store repository
 * and a field validator. create() keeps three Providers, and get() resolves them in that order and
 * passes them to newInstance, so each call yields a fresh interactor and a fresh lookup of each
 * dependency.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.data.repository.StorePageRepository;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator;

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
public final class StorePremodaratePageFieldInteractor_Factory implements Factory<StorePremodaratePageFieldInteractor> {
  private final Provider<StorePageRepository> pageRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  // The validator arrives through a provider, like the repositories; it is asked for a value once
  // per get(), not once per factory.
  private final Provider<StoreEditFieldValidator> fieldValidatorProvider;

  private StorePremodaratePageFieldInteractor_Factory(
      Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.fieldValidatorProvider = fieldValidatorProvider;
  }

  @Override
  public StorePremodaratePageFieldInteractor get() {
    return newInstance(pageRepositoryProvider.get(), storeRepositoryProvider.get(), fieldValidatorProvider.get());
  }

  public static StorePremodaratePageFieldInteractor_Factory create(
      Provider<StorePageRepository> pageRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider) {
    return new StorePremodaratePageFieldInteractor_Factory(pageRepositoryProvider, storeRepositoryProvider, fieldValidatorProvider);
  }

  // The order here is page repository before store repository, the reverse of the block-field
  // counterpart; both are distinct types, so a mismatch fails to compile rather than swapping them
  // silently.
  public static StorePremodaratePageFieldInteractor newInstance(
      StorePageRepository pageRepository, StoreRepository storeRepository,
      StoreEditFieldValidator fieldValidator) {
    return new StorePremodaratePageFieldInteractor(pageRepository, storeRepository, fieldValidator);
  }
}
