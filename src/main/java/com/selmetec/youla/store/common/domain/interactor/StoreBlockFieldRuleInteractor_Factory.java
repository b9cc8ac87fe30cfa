/*
 * Assembles a StoreBlockFieldRuleInteractor from five dependencies: the store repository, the
 * edit-field entity mapper, the form-blocks mapper, the contact-address mapper and the
 * products-search-limit mapper. Each is held as a Provider; create() stores them, and get()
 * resolves all five and passes them to newInstance in the constructor's order. Nothing is cached,
 * so each get() yields a new interactor and triggers one get() on every provider.
 */
package com.selmetec.youla.store.common.domain.interactor;

import com.selmetec.youla.store.common.data.mapper.StoreEditFieldToStoreFieldEntityMapper;
import com.selmetec.youla.store.common.domain.mapper.StoreEditFormBlocksMapper;
import com.selmetec.youla.store.data.repository.StoreRepository;
import com.selmetec.youla.store.edit.add_address.domain.mapper.StoreEditFormBlockContactAddressMapper;
import com.selmetec.youla.store.edit.product_search.domain.mapper.StoreEditFormBlockProductsSearchLimitMapper;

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
public final class StoreBlockFieldRuleInteractor_Factory implements Factory<StoreBlockFieldRuleInteractor> {
  // Providers stay unresolved until get(), so building the factory costs nothing and never touches
  // the repository or mappers.
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider;

  private final Provider<StoreEditFormBlocksMapper> formBlocksMapperProvider;

  private final Provider<StoreEditFormBlockContactAddressMapper> contactAddressMapperProvider;

  private final Provider<StoreEditFormBlockProductsSearchLimitMapper> productsSearchLimitMapperProvider;

  // Private so that create() is the only way in; the five providers are stored as given, with no
  // null check.
  private StoreBlockFieldRuleInteractor_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider,
      Provider<StoreEditFormBlocksMapper> formBlocksMapperProvider,
      Provider<StoreEditFormBlockContactAddressMapper> contactAddressMapperProvider,
      Provider<StoreEditFormBlockProductsSearchLimitMapper> productsSearchLimitMapperProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.editFieldMapperProvider = editFieldMapperProvider;
    this.formBlocksMapperProvider = formBlocksMapperProvider;
    this.contactAddressMapperProvider = contactAddressMapperProvider;
    this.productsSearchLimitMapperProvider = productsSearchLimitMapperProvider;
  }

  @Override
  public StoreBlockFieldRuleInteractor get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order,
    // repository first and products-search-limit mapper last; if one throws, the rest are never
    // asked.
    return newInstance(storeRepositoryProvider.get(), editFieldMapperProvider.get(), formBlocksMapperProvider.get(), contactAddressMapperProvider.get(), productsSearchLimitMapperProvider.get());
  }

  public static StoreBlockFieldRuleInteractor_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreEditFieldToStoreFieldEntityMapper> editFieldMapperProvider,
      Provider<StoreEditFormBlocksMapper> formBlocksMapperProvider,
      Provider<StoreEditFormBlockContactAddressMapper> contactAddressMapperProvider,
      Provider<StoreEditFormBlockProductsSearchLimitMapper> productsSearchLimitMapperProvider) {
    return new StoreBlockFieldRuleInteractor_Factory(storeRepositoryProvider, editFieldMapperProvider, formBlocksMapperProvider, contactAddressMapperProvider, productsSearchLimitMapperProvider);
  }

  // Argument order must match the StoreBlockFieldRuleInteractor constructor. All five parameters
  // have distinct types, so swapping two would not compile, and get() depends on this exact order.
  public static StoreBlockFieldRuleInteractor newInstance(StoreRepository storeRepository,
      StoreEditFieldToStoreFieldEntityMapper editFieldMapper,
      StoreEditFormBlocksMapper formBlocksMapper,
      StoreEditFormBlockContactAddressMapper contactAddressMapper,
      StoreEditFormBlockProductsSearchLimitMapper productsSearchLimitMapper) {
    return new StoreBlockFieldRuleInteractor(storeRepository, editFieldMapper, formBlocksMapper, contactAddressMapper, productsSearchLimitMapper);
  }
}
