/*
 * Supplies StoreEditBlockProductsSearchInteractor instances to Dagger. create() keeps three
 * providers, and each get() pulls one mapper, one repository and one String from them, then passes
 * the three to the interactor constructor through newInstance. Nothing is cached, so every get()
 * builds a new interactor.
 */
package com.selmetec.youla.store.edit.product_search.domain.interactor;

import com.selmetec.youla.store.data.repository.StoreBlockProductsRepository;
import com.selmetec.youla.store.edit.product_search.domain.mapper.StoreBlockProductsFilterMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata leaves this binding unscoped. StoreEditQualifier is recorded as a qualifier
 * carried by one of the requested dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@DaggerGenerated
public final class StoreEditBlockProductsSearchInteractor_Factory implements Factory<StoreEditBlockProductsSearchInteractor> {
  private final Provider<StoreBlockProductsFilterMapper> mapperProvider;

  private final Provider<StoreBlockProductsRepository> repositoryProvider;

  private final Provider<String> stringProvider;

  private StoreEditBlockProductsSearchInteractor_Factory(
      Provider<StoreBlockProductsFilterMapper> mapperProvider,
      Provider<StoreBlockProductsRepository> repositoryProvider,
      Provider<String> stringProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public StoreEditBlockProductsSearchInteractor get() {
    // Arguments are evaluated left to right, so the mapper provider is asked first. The String
    // reaches newInstance as its storeId parameter.
    return newInstance(mapperProvider.get(), repositoryProvider.get(), stringProvider.get());
  }

  public static StoreEditBlockProductsSearchInteractor_Factory create(
      Provider<StoreBlockProductsFilterMapper> mapperProvider,
      Provider<StoreBlockProductsRepository> repositoryProvider,
      Provider<String> stringProvider) {
    return new StoreEditBlockProductsSearchInteractor_Factory(mapperProvider, repositoryProvider, stringProvider);
  }

  /**
   * Public and static, so the interactor can be built from ready instances without any providers
   * or a factory object.
   */
  public static StoreEditBlockProductsSearchInteractor newInstance(
      StoreBlockProductsFilterMapper mapper, StoreBlockProductsRepository repository,
      String storeId) {
    return new StoreEditBlockProductsSearchInteractor(mapper, repository, storeId);
  }
}
