/*
 * Builds RecommendedProductsInteractor objects from four dependencies: current user info, the
 * recommended products repository, a product tile mapper and an adapter item factory. create
 * stores the four providers, and get pulls one value from each and passes them to newInstance,
 * which calls the constructor in the same order. The QualifierMetadata annotation records the
 * MainQualifier name, so at least one of these dependencies is chosen by that qualifier and not by
 * type alone.
 */
package com.selmetec.youla.features.recommended_list.domain;

import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.recommended_list.data.RecommendedProductsRepository;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class RecommendedProductsInteractor_Factory implements Factory<RecommendedProductsInteractor> {
  /**
   * Each provider field is set once in the constructor and read on every get call, and because
   * newInstance always calls the constructor, each get yields a new interactor.
   */
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<RecommendedProductsRepository> repositoryProvider;

  private final Provider<ProductTileFromEntityMapper> mapperProvider;

  private final Provider<YAdapterItemFactory> itemFactoryProvider;

  private RecommendedProductsInteractor_Factory(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<RecommendedProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  @Override
  public RecommendedProductsInteractor get() {
    return newInstance(userInfoProvider.get(), repositoryProvider.get(), mapperProvider.get(), itemFactoryProvider.get());
  }

  public static RecommendedProductsInteractor_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<RecommendedProductsRepository> repositoryProvider,
      Provider<ProductTileFromEntityMapper> mapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    return new RecommendedProductsInteractor_Factory(userInfoProvider, repositoryProvider, mapperProvider, itemFactoryProvider);
  }

  /**
   * Lets tests or hand wiring build an interactor without providers when all four values already
   * exist.
   */
  public static RecommendedProductsInteractor newInstance(CurrentUserInfoProvider userInfoProvider,
      RecommendedProductsRepository repository, ProductTileFromEntityMapper mapper,
      YAdapterItemFactory itemFactory) {
    return new RecommendedProductsInteractor(userInfoProvider, repository, mapper, itemFactory);
  }
}
