/*
 * Supplies RecommendedProductsInteractor instances for Dagger from four providers: account
 * manager, products repository, tile mapper and adapter item factory. The constructor, or create,
 * stores the providers. The get method pulls one value from each provider and passes them to
 * newInstance, which calls the interactor constructor, so each get call yields a separate
 * interactor.
 */
package com.selmetec.youla.recommended_list.domain;

import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.recommended_list.repository.RecommendedProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProductsInteractor_Factory implements Factory<RecommendedProductsInteractor> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<RecommendedProductsRepository> repositoryProvider;

  private final Provider<ProductTileFromEntityMapper> mapperProvider;

  /**
   * Provides the YAdapterItemFactory that newInstance passes on as the throwableItemFactory
   * argument.
   */
  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  public RecommendedProductsInteractor_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<RecommendedProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
  }

  @Override
  public RecommendedProductsInteractor get() {
    // Values are fetched left to right in the interactor constructor's order. No result is kept,
    // so the next call asks every provider again.
    return newInstance(accountManagerProvider.get(), repositoryProvider.get(), mapperProvider.get(), throwableItemFactoryProvider.get());
  }

  public static RecommendedProductsInteractor_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<RecommendedProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    return new RecommendedProductsInteractor_Factory(accountManagerProvider, repositoryProvider, mapperProvider, throwableItemFactoryProvider);
  }

  /**
   * Direct construction path for callers that hold resolved dependencies. Its arguments must
   * follow the same order that get uses.
   */
  public static RecommendedProductsInteractor newInstance(YAccountManager accountManager,
      RecommendedProductsRepository repository, ProductTileFromEntityMapper mapper,
      YAdapterItemFactory throwableItemFactory) {
    return new RecommendedProductsInteractor(accountManager, repository, mapper, throwableItemFactory);
  }
}
