/*
 * Builds StorePremoderateBlockFieldInteractor objects from the store repository, the block
 * repository and a field validator. create() holds the three Providers, and each get() resolves
 * them in that order and forwards them through newInstance, giving a new interactor on every call
 * with nothing cached.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.data.repository.StoreBlockRepository;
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
public final class StorePremoderateBlockFieldInteractor_Factory implements Factory<StorePremoderateBlockFieldInteractor> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreBlockRepository> blockRepositoryProvider;

  private final Provider<StoreEditFieldValidator> fieldValidatorProvider;

  // Private; create() is the only caller, and the providers are stored unchecked, so a null
  // provider shows up as an exception at get().
  private StorePremoderateBlockFieldInteractor_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.fieldValidatorProvider = fieldValidatorProvider;
  }

  @Override
  public StorePremoderateBlockFieldInteractor get() {
    return newInstance(storeRepositoryProvider.get(), blockRepositoryProvider.get(), fieldValidatorProvider.get());
  }

  public static StorePremoderateBlockFieldInteractor_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreBlockRepository> blockRepositoryProvider,
      Provider<StoreEditFieldValidator> fieldValidatorProvider) {
    return new StorePremoderateBlockFieldInteractor_Factory(storeRepositoryProvider, blockRepositoryProvider, fieldValidatorProvider);
  }

  // Takes the store repository first and the block repository second, opposite to the page-field
  // factory's order; the parameter named storeBlockRepository receives what get() takes from
  // blockRepositoryProvider.
  public static StorePremoderateBlockFieldInteractor newInstance(StoreRepository storeRepository,
      StoreBlockRepository storeBlockRepository, StoreEditFieldValidator fieldValidator) {
    return new StorePremoderateBlockFieldInteractor(storeRepository, storeBlockRepository, fieldValidator);
  }
}
