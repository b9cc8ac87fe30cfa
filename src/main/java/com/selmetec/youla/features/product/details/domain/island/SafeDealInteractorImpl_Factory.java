/*
 * Builds SafeDealInteractorImpl objects from eight dependencies: the cached island product
 * repository, current user info, a user suspect check, a payment manager, BuyerAnalytics,
 * CashbackAnalytics, SafeDealAnalytics and a resource provider. create stores the eight providers,
 * get resolves them in that order on each call, and newInstance passes them to the constructor. No
 * dependency is optional, because get calls every provider each time.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.analytics.BuyerAnalytics;
import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.analytics.SafeDealAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager;
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SafeDealInteractorImpl_Factory implements Factory<SafeDealInteractorImpl> {
  /**
   * The same cached repository type the publish and vacancy interactor factories here depend on,
   * so these interactors read the same product data whenever the graph gives them one instance.
   */
  private final Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider;

  private final Provider<ProductPaymentManager> productPaymentManagerProvider;

  /**
   * Three analytics providers follow in sequence; their types differ, so the compiler catches a
   * mix-up in their order rather than leaving it for run time.
   */
  private final Provider<BuyerAnalytics> buyerAnalyticsProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<SafeDealAnalytics> safeDealAnalyticsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Private; it only stores the providers and calls none of them, so building the factory never
   * triggers any dependency.
   */
  private SafeDealInteractorImpl_Factory(Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider, Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider, Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider, Provider<SafeDealAnalytics> safeDealAnalyticsProvider, Provider<ResourceProvider> resourceProviderProvider) {

    this.islandProductCachedRepositoryProvider = islandProductCachedRepositoryProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.productUserSuspectCheckInteractorProvider = productUserSuspectCheckInteractorProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.buyerAnalyticsProvider = buyerAnalyticsProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.safeDealAnalyticsProvider = safeDealAnalyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Builds a new interactor on every call; arguments are evaluated left to right, so the
   * repository provider runs first and the resource provider last, and an exception from any of
   * them stops construction.
   */
  @Override
  public SafeDealInteractorImpl get() {
    return newInstance(islandProductCachedRepositoryProvider.get(), currentUserInfoProviderProvider.get(), productUserSuspectCheckInteractorProvider.get(), productPaymentManagerProvider.get(), buyerAnalyticsProvider.get(), cashbackAnalyticsProvider.get(), safeDealAnalyticsProvider.get(), resourceProviderProvider.get());
  }

  /**
   * Returns a new factory on each call without checks; a null provider is only noticed once get
   * calls it.
   */
  public static SafeDealInteractorImpl_Factory create(Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider, Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider, Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider, Provider<SafeDealAnalytics> safeDealAnalyticsProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new SafeDealInteractorImpl_Factory(islandProductCachedRepositoryProvider, currentUserInfoProviderProvider, productUserSuspectCheckInteractorProvider, productPaymentManagerProvider, buyerAnalyticsProvider, cashbackAnalyticsProvider, safeDealAnalyticsProvider, resourceProviderProvider);
  }

  /**
   * Builds the interactor from already resolved objects; get uses it, and callers holding all
   * eight objects can call it too.
   */
  public static SafeDealInteractorImpl newInstance(IslandProductCachedRepository islandProductCachedRepository,
      CurrentUserInfoProvider currentUserInfoProvider, ProductUserSuspectCheckInteractor productUserSuspectCheckInteractor,
      ProductPaymentManager productPaymentManager, BuyerAnalytics buyerAnalytics, CashbackAnalytics cashbackAnalytics, SafeDealAnalytics safeDealAnalytics,
      ResourceProvider resourceProvider) {
    return new SafeDealInteractorImpl(islandProductCachedRepository, currentUserInfoProvider, productUserSuspectCheckInteractor, productPaymentManager, buyerAnalytics, cashbackAnalytics, safeDealAnalytics, resourceProvider);
  }
}
