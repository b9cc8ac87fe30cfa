/*
 * Builds IslandProductPublishInteractorImpl objects from fourteen dependencies covering products,
 * categories, limits, tariffs, paid services, analytics and the local product database. create
 * wraps the fourteen providers in a factory. get resolves each provider on every call and hands
 * the results to newInstance, which calls the constructor. newInstance can also be called directly
 * with objects already at hand, skipping the providers. The parameter order is the same in all
 * four lists and matches the interactor's constructor, so adding or removing a dependency means
 * editing each list in step.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.categories.api.data.CategoryConfigRepository;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.features.product.add_product.data.EditProductRepository;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper;
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPublishInteractorImpl_Factory implements Factory<IslandProductPublishInteractorImpl> {
  /**
   * Each field holds a provider, not a resolved object, so nothing is looked up until get runs,
   * and every call to get looks everything up again.
   */
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  private final Provider<EditProductRepository> editProductRepositoryProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<IslandProductInteractor> islandProductInteractorProvider;

  /**
   * Typed on the concrete PublishProductAnalyticsImpl, while the republish analytics field below
   * uses RepublishProductAnalytics, so the interactor receives this implementation class itself.
   */
  private final Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider;

  private final Provider<RepublishProductAnalytics> republishProductAnalyticsProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<ProductDatabaseHelper> productDatabaseHelperProvider;

  /**
   * Private, so code outside this class must go through create; it only stores references and
   * calls no provider.
   */
  private IslandProductPublishInteractorImpl_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider, Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider, Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider, Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider, Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider, Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider) {

    // Plain reference copies; a null provider is stored as is and only fails with a
    // NullPointerException once get calls it.
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.islandProductCachedRepositoryProvider = islandProductCachedRepositoryProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
    this.editProductRepositoryProvider = editProductRepositoryProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.islandProductInteractorProvider = islandProductInteractorProvider;
    this.publishProductAnalyticsProvider = publishProductAnalyticsProvider;
    this.republishProductAnalyticsProvider = republishProductAnalyticsProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.productDatabaseHelperProvider = productDatabaseHelperProvider;
  }

  /**
   * Builds a fresh interactor on each call; Java evaluates the arguments left to right, so
   * productsRepositoryProvider is asked first and productDatabaseHelperProvider last. If any
   * provider throws, no interactor is built, and the providers asked before it have already run.
   */
  @Override
  public IslandProductPublishInteractorImpl get() {
    return newInstance(productsRepositoryProvider.get(), islandProductCachedRepositoryProvider.get(), checkPaymentConfigInteractorProvider.get(), categoryInteractorProvider.get(), abConfigProviderProvider.get(), categoryConfigRepositoryProvider.get(), editProductRepositoryProvider.get(), limitsFlowInteractorProvider.get(), tariffFlowInteractorProvider.get(), islandProductInteractorProvider.get(), publishProductAnalyticsProvider.get(), republishProductAnalyticsProvider.get(), vasFlowInteractorProvider.get(), productDatabaseHelperProvider.get());
  }

  /**
   * Entry point for building the factory; it checks none of its arguments and returns a new
   * factory on every call, unlike dependency-free factories that share one instance.
   */
  public static IslandProductPublishInteractorImpl_Factory create(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<IslandProductCachedRepository> islandProductCachedRepositoryProvider, Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider, Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider, Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider, Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider, Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider) {
    return new IslandProductPublishInteractorImpl_Factory(productsRepositoryProvider, islandProductCachedRepositoryProvider, checkPaymentConfigInteractorProvider, categoryInteractorProvider, abConfigProviderProvider, categoryConfigRepositoryProvider, editProductRepositoryProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, islandProductInteractorProvider, publishProductAnalyticsProvider, republishProductAnalyticsProvider, vasFlowInteractorProvider, productDatabaseHelperProvider);
  }

  /**
   * Keeps construction in one place: get delegates here, and callers that already hold all
   * fourteen objects can build the interactor without any providers.
   */
  public static IslandProductPublishInteractorImpl newInstance(ProductsRepository productsRepository,
      IslandProductCachedRepository islandProductCachedRepository, CheckPaymentConfigInteractor checkPaymentConfigInteractor, CategoryInteractor categoryInteractor,
      AbConfigProvider abConfigProvider, CategoryConfigRepository categoryConfigRepository, EditProductRepository editProductRepository, LimitsFlowInteractor limitsFlowInteractor,
      TariffFlowInteractor tariffFlowInteractor, IslandProductInteractor islandProductInteractor, PublishProductAnalyticsImpl publishProductAnalytics,
      RepublishProductAnalytics republishProductAnalytics, VasFlowInteractor vasFlowInteractor, ProductDatabaseHelper productDatabaseHelper) {
    return new IslandProductPublishInteractorImpl(productsRepository, islandProductCachedRepository, checkPaymentConfigInteractor, categoryInteractor, abConfigProvider, categoryConfigRepository, editProductRepository, limitsFlowInteractor, tariffFlowInteractor, islandProductInteractor, publishProductAnalytics, republishProductAnalytics, vasFlowInteractor, productDatabaseHelper);
  }
}
