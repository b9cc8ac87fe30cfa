/*
 * Builds StoreEditProductSelectInteractor objects from two repository providers. create wraps the
 * providers in a factory. Each get() then asks both providers for a repository, in the order the
 * constructor takes them, and passes them to newInstance, which calls the constructor. The factory
 * keeps no instance, so every get() returns a new interactor.
 */
package com.selmetec.youla.store.edit.product_select.domain.interactor;

import com.selmetec.youla.store.data.repository.StoreBlockProductsRepository;
import com.selmetec.youla.store.data.repository.StoreBlockRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditProductSelectInteractor_Factory implements Factory<StoreEditProductSelectInteractor> {
  /**
   * This provider is asked again on every get(). Whether it hands back a shared or a fresh
   * repository is up to the provider.
   */
  private final Provider<StoreBlockRepository> storeBlockRepositoryProvider;

  private final Provider<StoreBlockProductsRepository> storeBlockProductsRepositoryProvider;

  private StoreEditProductSelectInteractor_Factory(
      Provider<StoreBlockRepository> storeBlockRepositoryProvider,
      Provider<StoreBlockProductsRepository> storeBlockProductsRepositoryProvider) {
    this.storeBlockRepositoryProvider = storeBlockRepositoryProvider;
    this.storeBlockProductsRepositoryProvider = storeBlockProductsRepositoryProvider;
  }

  @Override
  public StoreEditProductSelectInteractor get() {
    return newInstance(storeBlockRepositoryProvider.get(), storeBlockProductsRepositoryProvider.get());
  }

  public static StoreEditProductSelectInteractor_Factory create(
      Provider<StoreBlockRepository> storeBlockRepositoryProvider,
      Provider<StoreBlockProductsRepository> storeBlockProductsRepositoryProvider) {
    return new StoreEditProductSelectInteractor_Factory(storeBlockRepositoryProvider, storeBlockProductsRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the interactor here without providers.
   * get() also goes through this method.
   */
  public static StoreEditProductSelectInteractor newInstance(
      StoreBlockRepository storeBlockRepository,
      StoreBlockProductsRepository storeBlockProductsRepository) {
    return new StoreEditProductSelectInteractor(storeBlockRepository, storeBlockProductsRepository);
  }
}
