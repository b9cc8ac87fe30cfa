/*
 * Assembles PushSimilarProductsInteractor from four providers: current-user info, the
 * similar-products repository, a ProductTileFromEntityMapper and a YAdapterItemFactory.
 * Construction only stores the providers. get() resolves all four in the order the constructor
 * declares them and passes them to newInstance(). The qualifier metadata names MainQualifier, so
 * one or more of these inputs is bound under that qualifier rather than by type alone, and a plain
 * binding of the same type would not satisfy it. No scope is recorded, so every get() builds a new
 * interactor.
 */
package com.selmetec.youla.similars_list.domain;

import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.similars_list.data.SimilarProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class PushSimilarProductsInteractor_Factory implements Factory<PushSimilarProductsInteractor> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SimilarProductsRepository> repositoryProvider;

  private final Provider<ProductTileFromEntityMapper> mapperProvider;

  private final Provider<YAdapterItemFactory> itemFactoryProvider;

  public PushSimilarProductsInteractor_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SimilarProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  @Override
  public PushSimilarProductsInteractor get() {
    return newInstance(currentUserInfoProvider.get(), repositoryProvider.get(), mapperProvider.get(), itemFactoryProvider.get());
  }

  public static PushSimilarProductsInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SimilarProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    return new PushSimilarProductsInteractor_Factory(currentUserInfoProvider, repositoryProvider, mapperProvider, itemFactoryProvider);
  }

  /**
   * The parameter order mirrors both the interactor constructor and the provider calls in get();
   * when that constructor changes, all three must be kept in step.
   */
  public static PushSimilarProductsInteractor newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, SimilarProductsRepository repository,
      ProductTileFromEntityMapper mapper, YAdapterItemFactory itemFactory) {
    return new PushSimilarProductsInteractor(currentUserInfoProvider, repository, mapper, itemFactory);
  }
}
