/*
 * Supplies IslandProductDeleteInteractorImpl objects from five providers, one per constructor
 * argument. create builds the factory, get fetches each dependency at call time and passes the
 * five values to newInstance, and newInstance calls the constructor in the same order. Nothing is
 * cached, so each get yields a new interactor.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper;
import com.selmetec.youla.features.product.details.domain.DeleteProductInteractor;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and with no qualifiers recorded, so all five dependencies are looked up by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductDeleteInteractorImpl_Factory implements Factory<IslandProductDeleteInteractorImpl> {
  /**
   * The call, product and write factories in this package request the same repository type;
   * whether they share one object is decided by its binding, not here.
   */
  private final Provider<IslandProductCachedRepository> repositoryProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<DeleteProductInteractor> deleteProductInteractorProvider;

  private final Provider<ProductDatabaseHelper> productDatabaseHelperProvider;

  private IslandProductDeleteInteractorImpl_Factory(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<DeleteProductInteractor> deleteProductInteractorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.deleteProductInteractorProvider = deleteProductInteractorProvider;
    this.productDatabaseHelperProvider = productDatabaseHelperProvider;
  }

  /**
   * Providers are called left to right in field order; an exception from one stops the rest and no
   * interactor is returned.
   */
  @Override
  public IslandProductDeleteInteractorImpl get() {
    return newInstance(repositoryProvider.get(), userServiceProvider.get(), productPageAnalyticsProvider.get(), deleteProductInteractorProvider.get(), productDatabaseHelperProvider.get());
  }

  /**
   * Returns a fresh factory per call; the providers are only stored, so a failing one surfaces on
   * the first get, not here.
   */
  public static IslandProductDeleteInteractorImpl_Factory create(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<DeleteProductInteractor> deleteProductInteractorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider) {
    return new IslandProductDeleteInteractorImpl_Factory(repositoryProvider, userServiceProvider, productPageAnalyticsProvider, deleteProductInteractorProvider, productDatabaseHelperProvider);
  }

  /**
   * Builds an interactor directly from ready values, forwarding all five positionally to the
   * constructor, so its parameter order must match the constructor's.
   */
  public static IslandProductDeleteInteractorImpl newInstance(
      IslandProductCachedRepository repository, UserServiceProvider userServiceProvider,
      ProductPageAnalytics productPageAnalytics,
      DeleteProductInteractor deleteProductInteractor,
      ProductDatabaseHelper productDatabaseHelper) {
    return new IslandProductDeleteInteractorImpl(repository, userServiceProvider, productPageAnalytics, deleteProductInteractor, productDatabaseHelper);
  }
}
