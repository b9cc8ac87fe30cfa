/*
 * Builds StorePageFieldRuleInteractor objects from a store repository and the edit-field entity
 * mapper, both held as Providers. create() stores the two providers, and each get() resolves them
 * in that order and constructs a new interactor through newInstance; no instance is kept between
 * calls.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.common.data.mapper.StoreEditFieldToStoreFieldEntityMapper;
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
public final class StorePageFieldRuleInteractor_Factory implements Factory<StorePageFieldRuleInteractor> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider;

  // Private; create() is the sole entry point, and the providers are stored without checks, so a
  // null one surfaces only at get().
  private StorePageFieldRuleInteractor_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.editFieldMapperProvider = editFieldMapperProvider;
  }

  @Override
  public StorePageFieldRuleInteractor get() {
    return newInstance(storeRepositoryProvider.get(), editFieldMapperProvider.get());
  }

  public static StorePageFieldRuleInteractor_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider) {
    return new StorePageFieldRuleInteractor_Factory(storeRepositoryProvider, editFieldMapperProvider);
  }

  // Parameter order mirrors the interactor's constructor, and get() relies on it.
  public static StorePageFieldRuleInteractor newInstance(StoreRepository storeRepository,
      StoreEditFieldToStoreFieldEntityMapper editFieldMapper) {
    return new StorePageFieldRuleInteractor(storeRepository, editFieldMapper);
  }
}
