/*
 * Supplies ProductAdapterItemsFactory instances assembled from eleven dependencies: a card price
 * builder, A/B config, a cost formatter, a page manager, a tile mapper, a user actions helper,
 * resources, two analytics objects, a location item fabric and the Android Application. create
 * stores one provider per dependency. get reads all eleven on every call and hands them to
 * newInstance, which calls the constructor with them in the same order. No instance is cached and
 * the scope metadata is empty, so each get call builds a new object from freshly requested
 * dependencies.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.app.Application;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics;
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.product.details.presentation.recommendedgroup.RecommendedGroupsAnalytics;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Similars qualifier recorded below applies to one of the eleven dependencies, so the graph
 * must bind that type under Similars. An unqualified binding of the same type would not satisfy
 * it.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.features.product.details.di.Similars")
@DaggerGenerated
public final class ProductAdapterItemsFactory_Factory implements Factory<ProductAdapterItemsFactory> {
  /**
   * ProductCardPriceBuilder_Factory in the same package can build this dependency from just a
   * ResourceProvider.
   */
  private final Provider<ProductCardPriceBuilder> cardPriceBuilderProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ProductPageManager> pageManagerProvider;

  private final Provider<ProductTileFromEntityMapper> tileMapperProvider;

  private final Provider<ProductUserActionsHelper> userActionsHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider;

  /**
   * LocationItemFabric_Factory can build this dependency from just a ResourceProvider, the same
   * type that resourceProvider supplies directly.
   */
  private final Provider<LocationItemFabric> locationItemFabricProvider;

  private final Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider;

  /**
   * Supplies the android.app.Application, which is the last constructor argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from create. Every argument must be a non-null provider,
   * because get dereferences each one.
   */
  private ProductAdapterItemsFactory_Factory(
      Provider<ProductCardPriceBuilder> cardPriceBuilderProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageManager> pageManagerProvider,
      Provider<ProductTileFromEntityMapper> tileMapperProvider,
      Provider<ProductUserActionsHelper> userActionsHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider,
      Provider<Application> applicationProvider) {
    this.cardPriceBuilderProvider = cardPriceBuilderProvider;
    this.abConfigProvider = abConfigProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.pageManagerProvider = pageManagerProvider;
    this.tileMapperProvider = tileMapperProvider;
    this.userActionsHelperProvider = userActionsHelperProvider;
    this.resourceProvider = resourceProvider;
    this.vkCrosspostingAnalyticsProvider = vkCrosspostingAnalyticsProvider;
    this.locationItemFabricProvider = locationItemFabricProvider;
    this.recommendedGroupsAnalyticsProvider = recommendedGroupsAnalyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductAdapterItemsFactory get() {
    // Reads the eleven providers left to right in constructor order. If any provider throws, no
    // ProductAdapterItemsFactory is built and the exception reaches the caller.
    return newInstance(cardPriceBuilderProvider.get(), abConfigProvider.get(), costFormatterProvider.get(), pageManagerProvider.get(), tileMapperProvider.get(), userActionsHelperProvider.get(), resourceProvider.get(), vkCrosspostingAnalyticsProvider.get(), locationItemFabricProvider.get(), recommendedGroupsAnalyticsProvider.get(), applicationProvider.get());
  }

  public static ProductAdapterItemsFactory_Factory create(
      Provider<ProductCardPriceBuilder> cardPriceBuilderProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageManager> pageManagerProvider,
      Provider<ProductTileFromEntityMapper> tileMapperProvider,
      Provider<ProductUserActionsHelper> userActionsHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<RecommendedGroupsAnalytics> recommendedGroupsAnalyticsProvider,
      Provider<Application> applicationProvider) {
    return new ProductAdapterItemsFactory_Factory(cardPriceBuilderProvider, abConfigProvider, costFormatterProvider, pageManagerProvider, tileMapperProvider, userActionsHelperProvider, resourceProvider, vkCrosspostingAnalyticsProvider, locationItemFabricProvider, recommendedGroupsAnalyticsProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold all eleven values build the object without providers. Argument
   * order must match the constructor, and adding a dependency means changing the fields, both
   * constructors, create, get and this method together.
   */
  public static ProductAdapterItemsFactory newInstance(ProductCardPriceBuilder cardPriceBuilder,
      AbConfigProvider abConfigProvider, CostFormatter costFormatter,
      ProductPageManager pageManager, ProductTileFromEntityMapper tileMapper,
      ProductUserActionsHelper userActionsHelper, ResourceProvider resourceProvider,
      VkCrosspostingAnalytics vkCrosspostingAnalytics, LocationItemFabric locationItemFabric,
      RecommendedGroupsAnalytics recommendedGroupsAnalytics, Application application) {
    return new ProductAdapterItemsFactory(cardPriceBuilder, abConfigProvider, costFormatter, pageManager, tileMapper, userActionsHelper, resourceProvider, vkCrosspostingAnalytics, locationItemFabric, recommendedGroupsAnalytics, application);
  }
}
