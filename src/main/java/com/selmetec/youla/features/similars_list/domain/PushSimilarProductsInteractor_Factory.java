/*
 * Builds PushSimilarProductsInteractor instances for Dagger from four providers: the current user
 * info, the similar-products repository, the product tile mapper and the adapter item factory. The
 * private constructor only stores the providers, so create is the way in from outside. Each get
 * call asks every provider for a value and passes the values to newInstance, which calls the
 * interactor constructor. No instance is cached here, so every get returns a new interactor.
 */
package com.selmetec.youla.features.similars_list.domain;

import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.similars_list.data.SimilarProductsRepository;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists MainQualifier as a qualifier among this type's injected
 * dependencies, and the empty scope metadata means the factory applies no scope of its own.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class PushSimilarProductsInteractor_Factory implements Factory<PushSimilarProductsInteractor> {
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<SimilarProductsRepository> similarProductsRepositoryProvider;

  private final Provider<ProductTileFromEntityMapper> productTileMapperProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private PushSimilarProductsInteractor_Factory(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.similarProductsRepositoryProvider = similarProductsRepositoryProvider;
    this.productTileMapperProvider = productTileMapperProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public PushSimilarProductsInteractor get() {
    // The providers are read in constructor parameter order, once per call, so the repeated get
    // calls re-resolve every dependency.
    return newInstance(userInfoProvider.get(), similarProductsRepositoryProvider.get(), productTileMapperProvider.get(), adapterItemFactoryProvider.get());
  }

  public static PushSimilarProductsInteractor_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    // Each call wraps the given providers in a new factory and does not share it between callers.
    return new PushSimilarProductsInteractor_Factory(userInfoProvider, similarProductsRepositoryProvider, productTileMapperProvider, adapterItemFactoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the interactor without going
   * through providers.
   */
  public static PushSimilarProductsInteractor newInstance(CurrentUserInfoProvider userInfoProvider,
      SimilarProductsRepository similarProductsRepository,
      ProductTileFromEntityMapper productTileMapper, YAdapterItemFactory adapterItemFactory) {
    return new PushSimilarProductsInteractor(userInfoProvider, similarProductsRepository, productTileMapper, adapterItemFactory);
  }
}
