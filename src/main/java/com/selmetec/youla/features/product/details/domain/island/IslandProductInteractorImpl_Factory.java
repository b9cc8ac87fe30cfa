/*
 * Supplies IslandProductInteractorImpl objects from fifteen providers, the most of any factory in
 * this package. create stores the providers through the private constructor. get asks each
 * provider for a value only when called and passes the fifteen results to newInstance, which calls
 * the constructor with them in the same order. No instance is kept, so each get builds a new
 * interactor, and every dependency, from the cached repository to the tariff flow interactor, is
 * resolved again on that call. Whether those dependencies are shared objects is up to their own
 * bindings.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.categories.impl.internal.domain.legacy.SchemeRepository;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.delivery.DeliveryInteractor;
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper;
import com.selmetec.youla.features.service_request.data.ServiceRequestApi;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata makes the binding unscoped, and with no qualifiers listed each of the
 * fifteen dependencies is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductInteractorImpl_Factory implements Factory<IslandProductInteractorImpl> {
  /**
   * The call, delete and write factories request this repository type too; whether they all get
   * the same object depends on its binding, not on anything here.
   */
  private final Provider<IslandProductCachedRepository> repositoryProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  /**
   * AbConfigProvider is also passed to the call interactor; each factory fetches it separately on
   * its own get.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchemeRepository> schemeRepositoryProvider;

  private final Provider<DynamicItemCreator> dynamicItemCreatorProvider;

  /**
   * ProductDatabaseHelper is also requested by the delete factory; each factory fetches its own
   * value from its provider.
   */
  private final Provider<ProductDatabaseHelper> productDatabaseHelperProvider;

  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<ServiceRequestApi> serviceRequestApiProvider;

  /**
   * AuthStatusProvider is requested only by this factory in the package, next to
   * LoginIntentFactory, which the call and write factories also take.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Last in the list, so its provider is the last one queried in get.
   */
  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Private; only create calls it, and it just stores the providers, so a failing provider is not
   * noticed until get.
   */
  private IslandProductInteractorImpl_Factory(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schemeRepositoryProvider = schemeRepositoryProvider;
    this.dynamicItemCreatorProvider = dynamicItemCreatorProvider;
    this.productDatabaseHelperProvider = productDatabaseHelperProvider;
    this.addToFavoriteInteractorProvider = addToFavoriteInteractorProvider;
    this.serviceRequestApiProvider = serviceRequestApiProvider;
    this.authStatusProvider = authStatusProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  /**
   * Java evaluates the fifteen arguments left to right, so providers run in field order, starting
   * with the repository and ending with the tariff flow interactor; an exception stops the
   * sequence and no interactor is returned.
   */
  @Override
  public IslandProductInteractorImpl get() {
    return newInstance(repositoryProvider.get(), vasFlowInteractorProvider.get(), deliveryInteractorProvider.get(), abConfigProvider.get(), costFormatterProvider.get(), currentUserInfoProvider.get(), schemeRepositoryProvider.get(), dynamicItemCreatorProvider.get(), productDatabaseHelperProvider.get(), addToFavoriteInteractorProvider.get(), serviceRequestApiProvider.get(), authStatusProvider.get(), serviceRequestAnalyticsProvider.get(), loginIntentFactoryProvider.get(), tariffFlowInteractorProvider.get());
  }

  /**
   * Static entry point returning a new factory on each call; the fifteen providers are positional
   * and follow the constructor's order.
   */
  public static IslandProductInteractorImpl_Factory create(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new IslandProductInteractorImpl_Factory(repositoryProvider, vasFlowInteractorProvider, deliveryInteractorProvider, abConfigProvider, costFormatterProvider, currentUserInfoProvider, schemeRepositoryProvider, dynamicItemCreatorProvider, productDatabaseHelperProvider, addToFavoriteInteractorProvider, serviceRequestApiProvider, authStatusProvider, serviceRequestAnalyticsProvider, loginIntentFactoryProvider, tariffFlowInteractorProvider);
  }

  /**
   * Creates the interactor from fifteen ready values, for callers that hold them without
   * providers; it forwards them unchanged and in order, so any change to the constructor's
   * parameters has to be repeated here and in create and get.
   */
  public static IslandProductInteractorImpl newInstance(IslandProductCachedRepository repository,
      VasFlowInteractor vasFlowInteractor, DeliveryInteractor deliveryInteractor,
      AbConfigProvider abConfigProvider, CostFormatter costFormatter,
      CurrentUserInfoProvider currentUserInfoProvider, SchemeRepository schemeRepository,
      DynamicItemCreator dynamicItemCreator, ProductDatabaseHelper productDatabaseHelper,
      AddToFavoriteInteractor addToFavoriteInteractor, ServiceRequestApi serviceRequestApi,
      AuthStatusProvider authStatusProvider, ServiceRequestAnalytics serviceRequestAnalytics,
      LoginIntentFactory loginIntentFactory, TariffFlowInteractor tariffFlowInteractor) {
    return new IslandProductInteractorImpl(repository, vasFlowInteractor, deliveryInteractor, abConfigProvider, costFormatter, currentUserInfoProvider, schemeRepository, dynamicItemCreator, productDatabaseHelper, addToFavoriteInteractor, serviceRequestApi, authStatusProvider, serviceRequestAnalytics, loginIntentFactory, tariffFlowInteractor);
  }
}
