/*
 * Builds ProductAdapterItemsFactory objects for Dagger from eleven providers. These cover price
 * and cost formatting, the product page manager, tile mapping, user actions, resources,
 * crossposting and recommended-group analytics, location items and the Application. The
 * constructor and create only store the providers, and get() resolves all eleven in declaration
 * order. It then passes them to newInstance, which calls the ProductAdapterItemsFactory
 * constructor in that same order. The ProductUserActionsHelper argument can come from
 * ProductUserActionsHelper_Factory below.
 */
package com.selmetec.youla.product.presentation;

import android.app.Application;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.product.LocationItemFabric;
import com.selmetec.youla.product.recommendedgroup.RecommendedGroupsAnalytics;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ProductCardPriceBuilder;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Similars")
@DaggerGenerated
public final class ProductAdapterItemsFactory_Factory implements Factory<ProductAdapterItemsFactory> {
  private final Provider<ProductCardPriceBuilder> productCardPriceBuilderProvider;

  /**
   * Holds the config.api AbConfigProvider type, which is a different type from the network-package
   * AbConfigProvider that ProductFooterSafeDealItemFactory_Factory takes.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ProductTileFromEntityMapper> productTileMapperProvider;

  /**
   * ProductUserActionsHelper_Factory can back this provider, in which case resolving it also
   * resolves that helper's page manager, resource and auth status providers.
   */
  private final Provider<ProductUserActionsHelper> userActionsHelperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider;

  private final Provider<LocationItemFabric> locationItemFabricProvider;

  private final Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the same parameter order as create and newInstance, and no provider is called here, so
   * nothing is built until get().
   */
  public ProductAdapterItemsFactory_Factory(Provider<ProductCardPriceBuilder> productCardPriceBuilderProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<ProductUserActionsHelper> userActionsHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider,
      Provider<Application> applicationProvider) {
    // Each field is assigned as passed without a null check, so a null provider only shows up as a
    // NullPointerException inside get().
    this.productCardPriceBuilderProvider = productCardPriceBuilderProvider;
    this.abConfigProvider = abConfigProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.productTileMapperProvider = productTileMapperProvider;
    this.userActionsHelperProvider = userActionsHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.vkCrosspostingAnalyticsProvider = vkCrosspostingAnalyticsProvider;
    this.locationItemFabricProvider = locationItemFabricProvider;
    this.recommendedGroupsAnalyticsProvider = recommendedGroupsAnalyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductAdapterItemsFactory get() {
    // Calls the eleven providers left to right, from productCardPriceBuilderProvider to
    // applicationProvider. If one throws, the later ones are not called and no factory is built.
    // Every call returns a new ProductAdapterItemsFactory, for example two get() calls give two
    // distinct instances.
    return newInstance(productCardPriceBuilderProvider.get(), abConfigProvider.get(), costFormatterProvider.get(), productPageManagerProvider.get(), productTileMapperProvider.get(), userActionsHelperProvider.get(), resourceProviderProvider.get(), vkCrosspostingAnalyticsProvider.get(), locationItemFabricProvider.get(), recommendedGroupsAnalyticsProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory, the same as calling the
   * constructor.
   */
  public static ProductAdapterItemsFactory_Factory create(
      Provider<ProductCardPriceBuilder> productCardPriceBuilderProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<ProductUserActionsHelper> userActionsHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider,
      Provider<Application> applicationProvider) {
    return new ProductAdapterItemsFactory_Factory(productCardPriceBuilderProvider, abConfigProvider, costFormatterProvider, productPageManagerProvider, productTileMapperProvider, userActionsHelperProvider, resourceProviderProvider, vkCrosspostingAnalyticsProvider, locationItemFabricProvider, recommendedGroupsAnalyticsProvider, applicationProvider);
  }

  /**
   * Builds from already resolved objects, passing them to the ProductAdapterItemsFactory
   * constructor in the order listed here, which is also the order get() uses.
   */
  public static ProductAdapterItemsFactory newInstance(
      ProductCardPriceBuilder productCardPriceBuilder, AbConfigProvider abConfigProvider,
      CostFormatter costFormatter, ProductPageManager productPageManager,
      ProductTileFromEntityMapper productTileMapper,
      ProductUserActionsHelper userActionsHelper, ResourceProvider resourceProvider,
      VkCrosspostingAnalytics vkCrosspostingAnalytics, LocationItemFabric locationItemFabric,
      RecommendedGroupsAnalytics recommendedGroupsAnalytics, Application application) {
    return new ProductAdapterItemsFactory(productCardPriceBuilder, abConfigProvider, costFormatter, productPageManager, productTileMapper, userActionsHelper, resourceProvider, vkCrosspostingAnalytics, locationItemFabric, recommendedGroupsAnalytics, application);
  }
}
